package ci.combatwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import levels.Level1;
import levels.Level2;
import levels.Level3;
import levels.Level4;

/**
 * Launches the real MainActivity at 1280x720 and plays the display's part: it draws GameCanvas
 * frames onto a bitmap and sends taps to GameCanvas. The game keeps its state in static fields,
 * so each launch first puts back the values a fresh process starts with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class Game {
	protected MainActivity activity;
	protected GameCanvas view;
	protected Bitmap frame;
	private Canvas canvas;

	@Before
	public void launch() {
		GameCanvas.issplashscreen = true;
		GameCanvas.mainpage = GameCanvas.playpage = GameCanvas.gameplaypage = GameCanvas.gunpage = false;
		GameCanvas.levelthreepage = GameCanvas.gameoverpage = GameCanvas.levelonepage = false;
		GameCanvas.aboutpage = GameCanvas.lvlcompletepage = GameCanvas.levelfourbool = GameCanvas.helppage = false;
		GameCanvas.ispause = GameCanvas.drawresume = false;
		GameCanvas.gunpoints = GameCanvas.levelvar = 0;
		Play.play = false;
		Play.patch = true;
		Play.lvl1 = true;
		Play.lvl2 = Play.lvl3 = Play.lvl4 = Play.second = Play.third = Play.fourth = false;
		Play.game2 = Play.game3 = Play.game4 = Play.totalbullets = 0;
		Gun.gun2var = Gun.gun3var = Gun.gun4var = 0;
		MainActivity.isShow = false;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The levels' classes load fonts through GameCanvas.context, so they are reset after it.
		Level1.level = Level2.level = Level3.level = Level4.level = 0;
		Level1.totalpoints = Level2.totalpoints = Level3.totalpoints = Level4.totalpoints = 0;
		view = (GameCanvas) ((ViewGroup) activity.findViewById(R.id.rl)).getChildAt(0);
		frame = Bitmap.createBitmap((int) GameCanvas.sw, (int) GameCanvas.sh, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(frame);
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.onDraw(canvas);
		}
	}

	/** Draws until the splash has handed over to the main menu. */
	protected void pastSplash() {
		for (int i = 0; i < 200 && GameCanvas.issplashscreen; i++) {
			frames(1);
		}
	}

	/** A press and release at fractions of the screen, then a few frames. */
	protected void tap(float fx, float fy) {
		touch(MotionEvent.ACTION_DOWN, fx, fy);
		touch(MotionEvent.ACTION_UP, fx, fy);
		frames(3);
	}

	protected void touch(int action, float fx, float fy) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, fx * GameCanvas.sw, fy * GameCanvas.sh, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	/** The screen that shows, named from the page flags in GameCanvas.onDraw's order. */
	public static String screen() {
		if (GameCanvas.issplashscreen) return "splash";
		if (GameCanvas.mainpage) return "main menu";
		if (GameCanvas.aboutpage) return "about";
		if (GameCanvas.playpage) return "level select, world " + (Play.lvl1 ? 1 : Play.lvl2 ? 2 : Play.lvl3 ? 3 : 4);
		if (GameCanvas.gameoverpage) return "game over";
		if (GameCanvas.lvlcompletepage) return (Play.patch ? "briefing" : "summary") + ", world " + GameCanvas.levelvar;
		if (GameCanvas.helppage) return "help page " + (Help.i + 1);
		if (GameCanvas.levelonepage || GameCanvas.gameplaypage || GameCanvas.levelthreepage || GameCanvas.levelfourbool)
			return (GameCanvas.drawresume ? "paused, world " : "playing, world ") + GameCanvas.levelvar;
		if (GameCanvas.gunpage) return "weapon store";
		return "none";
	}
}
