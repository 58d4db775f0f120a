/*
 * Keeps one enemy's sprite-sheet state and draws it. update moves currentFrame forward on a
 * millisecond clock, and ondraw cuts that frame from the sheet and stretches it into a recta by
 * rectb box at (x, y), using value as the alpha. The public fields can be written from outside
 * between calls, so each draw uses the last position, size and fade set.
 */
package ci.combatwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * An enemy drawn from a horizontal sprite sheet of frameNr frames. The levels age it through
 * lifecounter, fade it through value (its alpha, from 255) and draw it in the pass whose number
 * equals movement; img tells which of the three enemy sheets it uses.
 */
public class Enemy {
	private Bitmap bitmap;
	/**
	 * update keeps currentFrame in 0..frameNr-1, and frameNr must be at least 1 because ondraw
	 * divides the sheet width by it.
	 */
	private int fps, frameNr, currentFrame;
	private long frameTimer;
	private boolean loop;
	private Paint paint = new Paint();
	private Rect src = new Rect();
	private RectF dst = new RectF();
	/**
	 * Within this class lifecounter, movement, count and img are only stored; code outside reads
	 * and changes them.
	 */
	public int x, y, lifecounter, movement, count, value, img;
	public float recta, rectb;

	public Enemy(Bitmap bitmap, int x, int y, int fps, int frameNr, boolean loop, int lifecounter,
			int movement, int count, int value, float recta, float rectb, int currentFrame,
			int frameTimer, int img) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		this.fps = fps;
		this.frameNr = frameNr;
		this.loop = loop;
		this.lifecounter = lifecounter;
		this.movement = movement;
		this.count = count;
		this.value = value;
		this.recta = recta;
		this.rectb = rectb;
		this.currentFrame = currentFrame;
		this.frameTimer = frameTimer;
		this.img = img;
	}

	/**
	 * Steps to the next frame once 1000 / fps milliseconds have passed since the last step. A
	 * sheet that does not loop stays on its last frame.
	 */
	public void update(long now) {
		// fps must not be 0, or 1000 / fps throws ArithmeticException. The division is integer, so
		// fps 6 gives 166, and a step needs more than 166 ms since the last one.
		if (now > frameTimer + 1000 / fps) {
			frameTimer = now;
			if (currentFrame < frameNr - 1) {
				currentFrame++;
			} else if (loop) {
				currentFrame = 0;
			}
		}
	}

	/**
	 * Draws the current frame at (x, y), stretched to recta x rectb, with value as its alpha.
	 */
	public void ondraw(Canvas canvas) {
		// Integer division: a 600 px sheet of 6 frames gives 100 px frames, so frame 2 is cut from
		// x 200 to 300. Pixels left over from an uneven width are never drawn.
		int frameWidth = bitmap.getWidth() / frameNr;
		src.set(currentFrame * frameWidth, 0, (currentFrame + 1) * frameWidth, bitmap.getHeight());
		dst.set(x, y, x + recta, y + rectb);
		paint.setAlpha(value);
		canvas.drawBitmap(bitmap, src, dst, paint);
	}
}
