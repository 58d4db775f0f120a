/*
 * Animates a looping sprite sheet at full opacity. update wraps currentFrame through the sheet by
 * the clock, and draw cuts that frame out and stretches it to width by height at (x, y). draw2
 * also lowers the sprite, so calling it every frame moves it down steadily.
 */
package ci.combatwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A looping horizontal sprite sheet: the gun's firing sprite and the blood of a killed enemy.
 * spriteposition is the draw pass (lane or layer) the sprite belongs to.
 */
public class Testsprite {
	private Bitmap bitmap;
	private int fps, frameNr, currentFrame;
	private long frameTimer;
	private float width, height;
	private Rect src = new Rect();
	private RectF dst = new RectF();
	public int x, y, spriteposition;

	public Testsprite(Bitmap bitmap, int x, int y, int fps, int frameNr, int currentFrame,
			int spriteposition, float width, float height) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		this.fps = fps;
		this.frameNr = frameNr;
		this.currentFrame = currentFrame;
		this.spriteposition = spriteposition;
		this.width = width;
		this.height = height;
	}

	/**
	 * Steps to the next frame, wrapping to the first, once 1000 / fps milliseconds have passed.
	 */
	public void update(long now) {
		if (now > frameTimer + 1000 / fps) {
			frameTimer = now;
			// The modulo keeps the index in 0..frameNr-1, so with 4 frames, frame 3 steps back to
			// 0. frameTimer starts at 0, so the first update with now above 1000 / fps steps at
			// once.
			currentFrame = (currentFrame + 1) % frameNr;
		}
	}

	/**
	 * Draws the current frame at (x, y), stretched to width x height.
	 */
	public void draw(Canvas canvas) {
		int frameWidth = bitmap.getWidth() / frameNr;
		src.set(currentFrame * frameWidth, 0, (currentFrame + 1) * frameWidth, bitmap.getHeight());
		dst.set(x, y, x + width, y + height);
		// A null paint draws at full opacity, unlike Enemy, which applies value as alpha.
		canvas.drawBitmap(bitmap, src, dst, null);
	}

	/**
	 * Draws like draw and then moves the sprite down 1% of the screen height, so blood falls.
	 */
	public void draw2(Canvas canvas) {
		draw(canvas);
		// The cast truncates: an sh of 720 moves the sprite 7 px per call.
		y += (int) (GameCanvas.sh * 0.01f);
	}
}
