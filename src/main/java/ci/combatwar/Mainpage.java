/*
 * Runs the main menu. Each frame shows the bottom ad, hides the top ad, and draws a background
 * with four stacked buttons in the right 30% of the screen, each 12% of its height. A tap on Play
 * resets the level flags and loads level assets. About and Help load their images and switch
 * pages. More opens Defaultdata.defaultUrl.
 */
package ci.combatwar;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;

import utility.Defaultdata;

public class Mainpage extends ScreenManager {
    float a,b;
    Testsprite gunsprite;
    
    @Override
    public void draw(Canvas canvas) {
	try {
	    
		// Ad visibility is set again on every frame, so returning to the menu restores it.
		MainActivity.adservice.isBottomAdVisible(true);
		MainActivity.adservice.isTopAdVisible(false);
		MainActivity.isShow=false;
		ScreenManager.Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas,
				Assestsclass.mbg, null);
		
	    
	ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.7f, GameCanvas.sh * 0.3f,
		GameCanvas.sw , GameCanvas.sh * 0.42f,
		canvas, Assestsclass.playbtn, null);
	ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.7f, GameCanvas.sh * 0.42f,
		GameCanvas.sw , GameCanvas.sh * 0.54f, canvas,
		Assestsclass.abt, null);
	ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.7f, GameCanvas.sh * 0.54f,
		GameCanvas.sw, GameCanvas.sh * 0.66f, canvas,
		Assestsclass.help, null);
	ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.7f, GameCanvas.sh * 0.66f,
		GameCanvas.sw , GameCanvas.sh * 0.78f, canvas,
		Assestsclass.more, null);
	
	} catch (Exception e) {
	}
    }
    
    @Override
    public void touch(MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN:
	    a = event.getX();
	    b = event.getY();
	    // The bands share edges: with sh 600, Play spans y 180..252 and About 252..324, so a tap
	    // at exactly y 252 runs both branches.
	    if (a >= GameCanvas.sw * 0.7f
		    && a <= GameCanvas.sw
		    && b >= GameCanvas.sh * 0.3f
		    && b <= GameCanvas.sh * 0.42f) {
		// Entering play always starts at the first level with all later level flags cleared.
		Play.lvl1 = true;
		Play.lvl2 = false;
                Play.lvl3 = false;
                Play.lvl4 = false;
                Play.second=false;
                Play.third=false;
                Play.fourth=false;
		// Level images are loaded before menu images are released.
		Assestsclass.alllevel();
		Assestsclass.recycliemainimages();
		GameCanvas.mainpage = false;
		GameCanvas.playpage = true;
		
	    }
	    
	    if (a >= GameCanvas.sw * 0.7f
		    && a <= GameCanvas.sw
		    && b >= GameCanvas.sh * 0.42f
		    && b <= GameCanvas.sh * 0.54f) {
		Assestsclass.aboutimages();
		GameCanvas.mainpage = false;
	        GameCanvas.aboutpage = true;
		
	    }
	    if (a >= GameCanvas.sw * 0.7f
		    && a <= GameCanvas.sw
		    && b >= GameCanvas.sh * 0.66f
		    && b <= GameCanvas.sh * 0.78f) {
		Intent viewIntent = new Intent("android.intent.action.VIEW",
			Uri.parse(Defaultdata.defaultUrl));
		// Started through GameCanvas.context, because this class is not a Context.
		GameCanvas.context.startActivity(viewIntent);
	    }
	    if (a >= GameCanvas.sw * 0.7f
		    && a <= GameCanvas.sw
		    && b >= GameCanvas.sh * 0.54f
		    && b <= GameCanvas.sh * 0.66f) {
		// Help opens on its first page, the only page from which the back key returns here.
		Help.i = 0;
		Assestsclass.helpimages();
		GameCanvas.mainpage = false;
		GameCanvas.helppage = true;
		
	    }
	    
	    break;
	default:
	    break;
	}
    }
    
}
