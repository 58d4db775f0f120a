/*
 * Paints the about image over the screen area sized by GameCanvas, and records where a touch goes
 * down; other touch actions are ignored.
 */
package ci.combatwar;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class About extends ScreenManager {

	float downX, downY;
	
	
	@Override
	public void draw(Canvas canvas) {

	
		Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, Assestsclass.about, null);
		
		
		}

	@Override
	public void touch(MotionEvent event) {
			switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();		
			break;

		}
		
	}

}
