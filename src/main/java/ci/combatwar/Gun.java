/*
 * Draws the weapon selection screen and handles taps on it. ondraw paints a full-screen backdrop,
 * then a column of four weapon icons at 8% of the screen width, then a detail panel on the right
 * for the selected weapon. Weapons two to four show locked icons and panels while their static
 * gunNvar counter is 0. touch hit-tests a tap against the icons and moves the selection flags that
 * ondraw reads. For the pistol, or for an unlocked weapon, it also writes the active gun into
 * GameCanvas's shared fields.
 */
package ci.combatwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import levels.Level2;

public class Gun {

	/**
	 * Coordinates of the latest ACTION_DOWN, kept between the hit tests in touch.
	 */
	float a, b;
	/**
	 * Unlock counters shared across screens: 0 keeps a weapon's locked icon and panel and blocks
	 * the switch to it, and any other value unlocks it; MainActivity restores and saves them as
	 * strings.
	 */
	static public int gun2var, gun3var, gun4var;
	/**
	 * Panel selection: it starts on the pistol, and every icon tap sets all four flags so exactly
	 * one stays true.
	 */
	boolean gunbool = true, gun1bool = true, gun2bool, gun3bool, gun4bool;
	static public Bitmap biggun;
	Paint paint = new Paint();

	/**
	 * GameCanvas.sw must already hold the screen width here, since the text size is 2% of it (a
	 * width of 1280 gives 25.6).
	 */
	public Gun() {
		paint.setTypeface(Level2.typeface);
		paint.setTextSize(GameCanvas.sw * 0.02f);
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
	}

	/**
	 * Layer order matters: the backdrop first, then the icons, then the panel in the box from
	 * (0.33 sw, 0.2 sh) to (0.95 sw, 0.8 sh); any exception, such as a null asset, silently ends
	 * the frame's drawing.
	 */
	public void ondraw(Canvas canvas) {
		try {
			
			ScreenManager.Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh,
					canvas, Assestsclass.gun, null);
			// Icons are drawn at their natural bitmap size, and touch uses that same width and
			// height as each icon's hit box.
			canvas.drawBitmap(Assestsclass.pistal, GameCanvas.sw * 0.08f,
					GameCanvas.sh * 0.2f, null);
			if (gun2var == 0)
				canvas.drawBitmap(Assestsclass.riffle2locked, GameCanvas.sw
						* 0.08f, GameCanvas.sh * 0.37f, null);

			else
				canvas.drawBitmap(Assestsclass.riffle2, GameCanvas.sw * 0.08f,
						GameCanvas.sh * 0.37f, null);
			if (gun3var == 0)
				canvas.drawBitmap(Assestsclass.riffle3locked, GameCanvas.sw
						* 0.08f, GameCanvas.sh * 0.52f, null);
			else
				canvas.drawBitmap(Assestsclass.riffle3, GameCanvas.sw * 0.08f,
						GameCanvas.sh * 0.52f, null);
			if (gun4var == 0)
				canvas.drawBitmap(Assestsclass.riffle4locked, GameCanvas.sw
						* 0.08f, GameCanvas.sh * 0.67f, null);
			else
				canvas.drawBitmap(Assestsclass.riffle4, GameCanvas.sw * 0.08f,
						GameCanvas.sh * 0.67f, null);

			paint.setColor(Color.RED);
			// The pistol needs no unlock, so its panel has no locked variant.
			if (gun1bool) {
				ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.33f, GameCanvas.sh * 0.2f, GameCanvas.sw * 0.95f, GameCanvas.sh * 0.8f, canvas, Assestsclass.firstpatch, null);
			}
			if (gun2bool) {
				if (gun2var == 0)
					ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.33f, GameCanvas.sh * 0.2f, GameCanvas.sw * 0.95f, GameCanvas.sh * 0.8f, canvas, Assestsclass.secondlock, null);
				else
					ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.33f, GameCanvas.sh * 0.2f, GameCanvas.sw * 0.95f, GameCanvas.sh * 0.8f, canvas, Assestsclass.secondpatch, null);
			}
					
			if (gun3bool) {
				if (gun3var == 0)
					ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.33f, GameCanvas.sh * 0.2f, GameCanvas.sw * 0.95f, GameCanvas.sh * 0.8f, canvas, Assestsclass.thirdlock, null);
				else
					ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.33f, GameCanvas.sh * 0.2f, GameCanvas.sw * 0.95f, GameCanvas.sh * 0.8f, canvas, Assestsclass.thirdpatch, null);
			}
			if (gun4bool) {
				if (gun4var == 0)
					ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.33f, GameCanvas.sh * 0.2f, GameCanvas.sw * 0.95f, GameCanvas.sh * 0.8f, canvas, Assestsclass.fourlock, null);
				else
					ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.33f, GameCanvas.sh * 0.2f, GameCanvas.sw * 0.95f, GameCanvas.sh * 0.8f, canvas, Assestsclass.fourthpatch, null);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Only ACTION_DOWN is handled, and the four boxes are tested in turn, not as else-if, so if
	 * boxes overlap the last match sets the final selection. Example: with sw 1000, sh 600 and a
	 * 200x80 pistol bitmap, its box spans x 80..280 and y 120..200.
	 */
	public void touch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			a = event.getX();
			b = event.getY();
			if (a >= GameCanvas.sw * 0.08f
					&& a <= GameCanvas.sw * 0.08f
							+ Assestsclass.pistal.getWidth()
					&& b >= GameCanvas.sh * 0.2f
					&& b <= GameCanvas.sh * 0.2f
							+ Assestsclass.pistal.getHeight()) {
				// The pistol switches at once and uses 3 frames, while the other weapons use 2.
				GameCanvas.targetpointer = GameCanvas.target;
				GameCanvas.frames = 3;
				GameCanvas.gunbitmap = GameCanvas.normalriffle;
				GameCanvas.gunbitmapsprite = GameCanvas.normalrifflesprite;

				gun1bool = true;
				gun2bool = gun3bool = gun4bool = false;
			}
			// The locked bitmap's size is the hit box whether or not the weapon is unlocked.
			if (a >= GameCanvas.sw * 0.08f
					&& a <= GameCanvas.sw * 0.08f
							+ Assestsclass.riffle2locked.getWidth()
					&& b >= GameCanvas.sh * 0.37f
					&& b <= GameCanvas.sh * 0.37f
							+ Assestsclass.riffle2locked.getHeight()) {

				// The game weapon is switched only when it is unlocked (gun2var not 0), but the
				// panel selection below changes either way.
				if (gun2var != 0) {
					GameCanvas.targetpointer = GameCanvas.target2;
					GameCanvas.frames = 2;
					GameCanvas.gunbitmap = GameCanvas.normalgun;
					GameCanvas.gunbitmapsprite = GameCanvas.gunsprite;
				}
				gun1bool = false;
				gun2bool = true;
				gun3bool = gun4bool = false;
			}
			if (a >= GameCanvas.sw * 0.08f
					&& a <= GameCanvas.sw * 0.08f
							+ Assestsclass.riffle3locked.getWidth()
					&& b >= GameCanvas.sh * 0.52f
					&& b <= GameCanvas.sh * 0.52f
							+ Assestsclass.riffle3locked.getHeight()) {

				// Same rule as weapon two: the weapon switches only once gun3var unlocks it,
				// while the panel is chosen regardless.
				if (gun3var != 0) {
					GameCanvas.targetpointer = GameCanvas.target3;
					GameCanvas.frames = 2;
					GameCanvas.gunbitmap = GameCanvas.gun3;
					GameCanvas.gunbitmapsprite = GameCanvas.gun3sprite;
				}

				gun1bool = false;
				gun2bool = false;
				gun3bool = true;
				gun4bool = false;
			}
			if (a >= GameCanvas.sw * 0.08f
					&& a <= GameCanvas.sw * 0.08f
							+ Assestsclass.riffle3locked.getWidth()
					&& b >= GameCanvas.sh * 0.67f
					&& b <= GameCanvas.sh * 0.67f
							+ Assestsclass.riffle4locked.getHeight()) {

				// Same rule: the weapon switches only once gun4var unlocks it, while the panel is
				// chosen regardless.
				if (gun4var != 0) {
					GameCanvas.targetpointer = GameCanvas.target4;
					GameCanvas.frames = 2;
					GameCanvas.gunbitmap = GameCanvas.gun4;
					GameCanvas.gunbitmapsprite = GameCanvas.gun4sprite;
				}

				gun1bool = false;
				gun2bool = false;
				gun3bool = false;
				gun4bool = true;
			}

			break;

		default:
			break;
		}
	}
}
