/*
 * Shows a two-page help screen. The static i picks the page: 0 is the first page with a next
 * button, and 1 is the second page with a back button. Mainpage sets i to 0 on entry.
 */
package ci.combatwar;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class Help extends ScreenManager {
	float a, b;
	/**
	 * Starts at 1, but Mainpage resets it to 0 before opening help, and MainActivity's back key
	 * leaves help only when it is 0.
	 */
	public static int i = 1;
	public static int j;

	@Override
	public void draw(Canvas canvas) {
		if (i == 0) {
			ScreenManager.Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh,
					canvas, Assestsclass.help1, null);
			ScreenManager.Draw_Bitmap(GameCanvas.sw * .85f,
					GameCanvas.sh * 0.45f, GameCanvas.sw * 0.95f,
					GameCanvas.sh * 0.6f, canvas, GameCanvas.next, null);
		}

		if (i == 1) {

			ScreenManager.Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh,
					canvas, Assestsclass.help2, null);
			ScreenManager.Draw_Bitmap(GameCanvas.sw * .02f,
					GameCanvas.sh * 0.15f, GameCanvas.sw * 0.1f,
					GameCanvas.sh * 0.25f, canvas, GameCanvas.backbtnnew, null);
		}
	}

	@Override
	public void touch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			a = event.getX();
			b = event.getY();
			if (i == 0) {
				if (a >= GameCanvas.sw * .85f
						&& a <= GameCanvas.sw * 0.95f
						&& b >= GameCanvas.sh * 0.45f
						&& b <= GameCanvas.sh * 0.6f) {
					i = 1;
				}
			}
			// Both checks run on the same tap, but a tap inside the next box (x 0.85..0.95 sw)
			// cannot also fall in the back box (x 0.02..0.1 sw), so a page change is not undone at
			// once.
			if (i == 1) {
				if (a >= GameCanvas.sw * .02f
						&& a <= GameCanvas.sw * 0.1f
						&& b >= GameCanvas.sh * 0.15f
						&& b <= GameCanvas.sh * 0.25f) {
					i = 0;
				}
			}
			break;

		default:
			break;
		}
	}

}
