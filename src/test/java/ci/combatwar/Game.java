/*
 * Base class for the Robolectric tests. launch resets the game's static state and starts
 * MainActivity. The helpers then drive the game by hand: they draw frames with onDraw onto a
 * bitmap canvas and send touches, keys and taps at fractions of the screen. The level helpers pick
 * Level1 to Level4 by GameCanvas.levelvar, so they follow whichever world is playing. screen names
 * the visible page, and drawn and played expose what was drawn and heard.
 */
package ci.combatwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLegacyCanvas;

import levels.Level1;
import levels.Level2;
import levels.Level3;
import levels.Level4;
import levels.SoundManager;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Launches the real MainActivity at 1280x720 and plays the display's part: it draws GameCanvas
 * frames onto a bitmap and sends taps to GameCanvas. The game keeps its state in static fields,
 * so each launch first puts back the values a fresh process starts with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class Game {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected GameCanvas view;
	protected Bitmap frame;
	private Canvas canvas;

	@Before
	public void launch() {
		// Statics outlive a single test, so the flags, unlocks and points are put back before
		// setup; otherwise the activity would start on whatever the last test left.
		GameCanvas.issplashscreen = true;
		GameCanvas.mainpage = GameCanvas.playpage = GameCanvas.leveltwopage = GameCanvas.gunpage = false;
		GameCanvas.levelthreepage = GameCanvas.gameoverpage = GameCanvas.levelonepage = false;
		GameCanvas.aboutpage = GameCanvas.lvlcompletepage = GameCanvas.levelfourpage = GameCanvas.helppage = false;
		GameCanvas.ispause = GameCanvas.drawresume = false;
		GameCanvas.gunpoints = GameCanvas.levelvar = 0;
		Play.play = false;
		Play.patch = true;
		Play.lvl1 = true;
		Play.lvl2 = Play.lvl3 = Play.lvl4 = Play.second = Play.third = Play.fourth = false;
		Play.game2 = Play.game3 = Play.game4 = Play.totalbullets = 0;
		Gun.gun2var = Gun.gun3var = Gun.gun4var = 0;
		MainActivity.isShow = false;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The levels' classes load fonts through GameCanvas.context, so they are reset after it.
		Level1.level = Level2.level = Level3.level = Level4.level = 0;
		Level1.enemiesleft = Level2.enemiesleft = Level3.enemiesleft = Level4.enemiesleft = 0;
		view = (GameCanvas) ((ViewGroup) activity.findViewById(R.id.rl)).getChildAt(0);
		// sw and sh are read only after setup, so the frame has the size the game uses for its
		// layout.
		frame = Bitmap.createBitmap((int) GameCanvas.sw, (int) GameCanvas.sh, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(frame);
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			// No game thread runs here: each call is one onDraw, so a test sets exactly how many
			// frames pass.
			view.onDraw(canvas);
		}
	}

	/** Draws one frame and returns what it drew: Robolectric's description, then each text quoted. */
	protected String drawn() {
		ShadowLegacyCanvas shadow = (ShadowLegacyCanvas) Shadows.shadowOf(canvas);
		// Clearing the history first keeps earlier frames out, so the result describes this one
		// frame only.
		shadow.resetCanvasHistory();
		frames(1);
		StringBuilder drawn = new StringBuilder(shadow.getDescription());
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
			// Each text goes on its own line in quotes, so a test can match a whole text and not a
			// longer one that contains it.
			drawn.append("\n\"").append(shadow.getDrawnTextEvent(i).text).append('"');
		}
		return drawn.toString();
	}

	/** Draws one frame and returns the size of the first text drawn that starts with prefix, or 0. */
	protected float drawnTextSize(String prefix) {
		ShadowLegacyCanvas shadow = (ShadowLegacyCanvas) Shadows.shadowOf(canvas);
		shadow.resetCanvasHistory();
		frames(1);
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
			if (shadow.getDrawnTextEvent(i).text.startsWith(prefix)) {
				return shadow.getDrawnTextEvent(i).paint.getTextSize();
			}
		}
		// 0 is also the result when the frame drew no text at all.
		return 0;
	}

	/** Draws until the splash has handed over to the main menu. */
	protected void pastSplash() {
		// The 200-frame cap stops a splash that never ends from hanging the test; the caller then
		// still sees "splash" from screen().
		for (int i = 0; i < 200 && GameCanvas.issplashscreen; i++) {
			frames(1);
		}
	}

	/** A press and release at fractions of the screen, then a few frames. */
	protected void tap(float fx, float fy) {
		touch(MotionEvent.ACTION_DOWN, fx, fy);
		// Press and release go to the same point. The three frames after let the game act on the
		// touch before the caller checks.
		touch(MotionEvent.ACTION_UP, fx, fy);
		frames(3);
	}

	protected void touch(int action, float fx, float fy) {
		long now = SystemClock.uptimeMillis();
		// fx and fy are scaled to pixels: if sw is 1280 and sh 720, (0.85, 0.36) lands at (1088,
		// 259.2).
		MotionEvent e = MotionEvent.obtain(now, now, action, fx * GameCanvas.sw, fy * GameCanvas.sh, 0);
		view.onTouchEvent(e);
		e.recycle();
	}

	protected boolean key(int keyCode) {
		// Returns whether the activity consumed the key.
		return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/** From the main menu through the level select to world n's briefing, world n unlocked. */
	protected void briefing(int world) {
		// Setting game2 to game4 to 1 unlocks every world, so the centre tap that starts the world
		// is never refused.
		Play.game2 = Play.game3 = Play.game4 = 1;
		pastSplash();
		tap(0.85f, 0.36f);
		// Each tap on the right arrow moves one world on, so world 3 takes two taps from world 1.
		for (int i = 1; i < world; i++) {
			tap(0.9f, 0.52f);
		}
		tap(0.5f, 0.5f);
	}

	/** Into world n's first stage: the briefing, then its Play button. */
	protected void playWorld(int world) {
		briefing(world);
		tap(0.65f, 0.75f);
	}

	protected static List<Enemy> enemies() {
		switch (GameCanvas.levelvar) {
			case 1: return Level1.enemylist;
			case 2: return Level2.enemylist;
			case 3: return Level3.enemylist;
			// Any levelvar other than 1, 2 or 3 maps to Level4, 0 included; the three helpers
			// below do the same.
			default: return Level4.enemylist;
		}
	}

	protected static int enemiesLeft() {
		switch (GameCanvas.levelvar) {
			case 1: return Level1.enemiesleft;
			case 2: return Level2.enemiesleft;
			case 3: return Level3.enemiesleft;
			default: return Level4.enemiesleft;
		}
	}

	protected static void enemiesLeft(int n) {
		switch (GameCanvas.levelvar) {
			case 1: Level1.enemiesleft = n; break;
			case 2: Level2.enemiesleft = n; break;
			case 3: Level3.enemiesleft = n; break;
			default: Level4.enemiesleft = n;
		}
	}

	protected static int bullets() {
		switch (GameCanvas.levelvar) {
			case 1: return Level1.bulletcounter;
			case 2: return Level2.bulletcounter;
			case 3: return Level3.bulletcounter;
			default: return Level4.bulletcounter;
		}
	}

	/** Draws until an enemy is out and returns the newest. */
	protected Enemy nextEnemy() {
		// If no enemy shows within 100 frames, get(size - 1) becomes get(-1) and throws
		// IndexOutOfBoundsException.
		for (int i = 0; i < 100 && enemies().isEmpty(); i++) {
			frames(1);
		}
		return enemies().get(enemies().size() - 1);
	}

	/** Waits for the next enemy and shoots it in the upper part of its box. */
	protected Enemy killOne() {
		Enemy e = nextEnemy();
		// Only a press is sent, at mid-width and a quarter of the way down. For a box at (100,
		// 200) of 80 by 120, that is (140, 230), inside the upper part where presses count.
		touchPx(MotionEvent.ACTION_DOWN, e.x + e.recta / 2, e.y + e.rectb / 4);
		frames(1);
		return e;
	}

	/** Shoots every enemy of the stage as it appears, reloading when the clip is empty. */
	protected void clearStage() {
		// Stops on the summary, when no enemy is left, or after 200 shots, so a stage that never
		// ends cannot hang the test.
		for (int i = 0; i < 200 && !GameCanvas.lvlcompletepage && enemiesLeft() > 0; i++) {
			if (bullets() == 0) {
				// (0.45, 0.43) is the reload button; it is pressed only when the clip is empty.
				tap(0.45f, 0.43f);
			}
			killOne();
		}
		// One more frame draws the page that follows the last kill before the caller checks.
		frames(1);
	}

	/** Ends the stage at once (no enemy left), then Next on the summary: the next briefing. */
	protected void skipStage() {
		// With no enemy left, one frame ends the stage. (0.725, 0.57) is the summary's Next, which
		// leads to the next stage's briefing.
		enemiesLeft(0);
		frames(1);
		tap(0.725f, 0.57f);
	}

	protected void touchPx(int action, float x, float y) {
		touch(action, x / GameCanvas.sw, y / GameCanvas.sh);
	}

	/** Whether the game's sound pool has played the raw resource. */
	protected static boolean played(int rawId) throws Exception {
		// soundPool is private and static, so reflection reads it with a null receiver.
		Field f = SoundManager.class.getDeclaredField("soundPool");
		f.setAccessible(true);
		return Shadows.shadowOf((SoundPool) f.get(null)).wasResourcePlayed(rawId);
	}

	/** The screen that shows, named from the page flags in GameCanvas.onDraw's order. */
	public static String screen() {
		// When several flags are set, the first one checked here wins. lvlcompletepage reads as
		// the briefing while Play.patch is true and as the summary otherwise.
		if (GameCanvas.issplashscreen) return "splash";
		if (GameCanvas.mainpage) return "main menu";
		if (GameCanvas.aboutpage) return "about";
		if (GameCanvas.playpage) return "level select, world " + (Play.lvl1 ? 1 : Play.lvl2 ? 2 : Play.lvl3 ? 3 : 4);
		if (GameCanvas.gameoverpage) return "game over";
		if (GameCanvas.lvlcompletepage) return (Play.patch ? "briefing" : "summary") + ", world " + GameCanvas.levelvar;
		if (GameCanvas.helppage) return "help page " + (Help.i + 1);
		if (GameCanvas.levelonepage || GameCanvas.leveltwopage || GameCanvas.levelthreepage || GameCanvas.levelfourpage)
			return (GameCanvas.drawresume ? "paused, world " : "playing, world ") + GameCanvas.levelvar;
		if (GameCanvas.gunpage) return "weapon store";
		return "none";
	}
}
