/*
 * Stores a screen position with a frame counter (health) and an opacity, and draws one of three
 * shared bitmaps from GameCanvas at that position.
 */
package levels;

import android.graphics.Canvas;
import android.graphics.Paint;

import ci.combatwar.GameCanvas;

public class Point {
	public int x, y, alpha, health;
	Paint paint;

	public Point(int x, int y, int health, int alpha) {
		if (paint == null) {
			paint = new Paint();
		}
		this.x = x;
		this.y = y;
		this.health = health;
		this.alpha = alpha;
	}

	public void draw(Canvas canvas) {

		canvas.drawBitmap(GameCanvas.hole, x, y, null);
	}

	/**
	 * Each call counts one frame; from health 40 to 41 on, alpha drops by 5 per call, and the
	 * paint uses the alpha from before the drop.
	 */
	public void drawhealth(Canvas canvas) {

		paint.setAlpha(alpha);
		health++;

		if (health > 40) {
			alpha = alpha - 5;
		}
		canvas.drawBitmap(GameCanvas.life, x, y, paint);
	}

	public void drawhealth2(Canvas canvas) {

		canvas.drawBitmap(GameCanvas.life, x, y, null);
	}

	public void drawpoint(Canvas canvas) {
		canvas.drawBitmap(GameCanvas.point, x, y, null);
	}
}
