/*
 * Level-select screen: draw shows one level preview at a time, chosen by the static flags lvl1 to
 * lvl4, along with a gun button and previous/next arrows. touch either moves between previews,
 * opens the gun page, or resets a level's static state and leaves this page. Levels 2 to 4 show a
 * locked image and keep the page unchanged while game2, game3 or game4 is 0. draw and touch also
 * share the flags second and fourth: draw sets them when it shows levels 2 and 3, and touch reads
 * them to decide how far one next tap advances, so which previews have been drawn affects where a
 * tap lands.
 */
package ci.combatwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import levels.Level1;
import levels.Level2;
import levels.Level3;
import levels.Level4;

public class Play extends ScreenManager
{
	public static boolean play = false;
	public static boolean patch = true;
	/**
	 * Starting from lvl1, the arrow handlers in touch always leave exactly one of lvl1 to lvl4
	 * true. That flag picks the preview draw shows and the level a centre tap starts. second and
	 * fourth are set only by draw and cleared only by previous taps.
	 */
	public static boolean lvl1 = true ,lvl2,lvl3,second,third;
    public static boolean lvl4 , fourth;
    /**
     * A value of 0 draws the locked image and keeps a centre tap from loading images or changing
     * page, while 1 does both. Nothing in this file changes these counters.
     */
    public static int game2=0,game3=0;
    public static int game4=0;
	float pressX,pressY;

	Paint paint = new Paint();
	int count;

	Bitmap lvlbg;
	Bitmap bitmap;
	Bitmap pp;
	Bitmap wall;

	
	public Play()
	{		
		
	}


	/**
	 * Reset to 95% of the screen width whenever any level is started, so for sw = 1080 it becomes
	 * 1026.
	 */
	public static float healthbar;

	public static int totalbullets=0;
public static int level=1;
	/**
	 * Repaints everything on each call. It draws a full-screen background, then the gun button in
	 * the strip from 0.65*sw to sw and 0 to 0.15*sh, then the selected preview in the box 0.22 to
	 * 0.77 of the width by 0.18 to 0.82 of the height.
	 */
	public void draw(Canvas canvas) 
	{
		// Shows the bottom ad and hides the top one on every frame this page is drawn.
		MainActivity.adservice.isBottomAdVisible(true);
		MainActivity.adservice.isTopAdVisible(false);
		Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, Assestsclass.lvlbg,  paint);
		Draw_Bitmap(GameCanvas.sw*0.65f, GameCanvas.sh*0.0001f, GameCanvas.sw, GameCanvas.sh*0.15f, canvas, GameCanvas.gunbtn, null);

		if(lvl1){
			Draw_Bitmap(GameCanvas.sw*0.22f, GameCanvas.sh*0.18f, GameCanvas.sw*0.77f, GameCanvas.sh*0.82f, canvas, Assestsclass.lvl1bg, paint);
		}

		if(lvl2){
			// Showing level 2 sets second, which lets the next tap in touch carry on from lvl2
			// into lvl3.
			second = true;
            if(game2==0)
            {
                Draw_Bitmap(GameCanvas.sw*0.22f, GameCanvas.sh*0.18f, GameCanvas.sw*0.77f, GameCanvas.sh*0.82f, canvas, Assestsclass.lvl2locked, paint);
            }
            else
            {
                Draw_Bitmap(GameCanvas.sw*0.22f, GameCanvas.sh*0.18f, GameCanvas.sw*0.77f, GameCanvas.sh*0.82f, canvas, Assestsclass.lvl2bg, paint);
            }
			// Previous arrow at 0.05 to 0.15 of the width and 0.45 to 0.6 of the height, the same
			// box touch tests for previous taps on levels 2 to 4.
			Draw_Bitmap(GameCanvas.sw*0.05f, GameCanvas.sh*0.45f, GameCanvas.sw*0.15f, GameCanvas.sh*0.6f, canvas, GameCanvas.prv, null);
		}


		if(lvl3){
            // Showing level 3 sets fourth, which lets a next tap carry on through to lvl4.
            fourth = true;
            if(game3==0)
            {
                Draw_Bitmap(GameCanvas.sw*0.22f, GameCanvas.sh*0.18f, GameCanvas.sw*0.77f, GameCanvas.sh*0.82f, canvas, Assestsclass.lvl3locked, paint);
            }
            else {
                Draw_Bitmap(GameCanvas.sw * 0.22f, GameCanvas.sh * 0.18f, GameCanvas.sw * 0.77f, GameCanvas.sh * 0.82f, canvas, Assestsclass.lvl3bg, paint);
            }
				Draw_Bitmap(GameCanvas.sw*0.05f, GameCanvas.sh*0.45f, GameCanvas.sw*0.15f, GameCanvas.sh*0.6f, canvas, GameCanvas.prv, null);
		}

        if(lvl4){
            if(game4==0)
            {
                Draw_Bitmap(GameCanvas.sw*0.22f, GameCanvas.sh*0.18f, GameCanvas.sw*0.77f, GameCanvas.sh*0.82f, canvas, Assestsclass.stage4locked, paint);
            }
            else {
                Draw_Bitmap(GameCanvas.sw * 0.22f, GameCanvas.sh * 0.18f, GameCanvas.sw * 0.77f, GameCanvas.sh * 0.82f, canvas, Assestsclass.stage4, paint);
            }
            Draw_Bitmap(GameCanvas.sw*0.05f, GameCanvas.sh*0.45f, GameCanvas.sw*0.15f, GameCanvas.sh*0.6f, canvas, GameCanvas.prv, null);
        }

		// The next arrow is drawn on every level except 4, in the box 0.85 to 0.95 of the width
		// that touch tests.
		if(!lvl4)
        {
            Draw_Bitmap(GameCanvas.sw*0.85f, GameCanvas.sh*0.45f, GameCanvas.sw*0.95f, GameCanvas.sh*0.6f, canvas, GameCanvas.next, null);
        }

	}
	
	/**
	 * Only ACTION_DOWN is handled. The checks below run in order with no else, so one tap can
	 * satisfy several of them, and a flag changed by an earlier check is seen by a later one.
	 */
	public void touch(MotionEvent event) 
	{
		switch (event.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:

			pressX = event.getX();
			pressY = event.getY();
			
		{	
			// Level 1 has no unlock check. Shared counters and the level's own state are reset
			// before the page changes. enemy and enemiesleft start at 7 here, and at 9, 11 and 13
			// for levels 2 to 4.
			if(pressX>=GameCanvas.sw*0.2f && pressX<=GameCanvas.sw*0.8f && pressY>=GameCanvas.sh*0.18f && pressY<=GameCanvas.sh*0.82f && lvl1)
			{
                // The tap box spans 0.2 to 0.8 of the width, slightly wider than the 0.22 to 0.77
                // preview that draw paints.
                GameCanvas.spawnslot = 1;
				Play.patch=true;
				GameCanvas.enemycombocounter=0;
				GameCanvas.bulletcombocounter = 0;
				GameCanvas.levelvar = 1;
				Level1.pausebool = false;
				Level1.blood = 0;
				Level1.bloodalpha = 0;
				Level1.blood2alpha = 0;
				Level1.level = 1;
				Level1.enemiesleft = 7;
				Level1.enemy = 7;
				Level1.endcounter = 0;
				GameCanvas.currenttime = 0;
				GameCanvas.starttime = 0;
				Level1.healthcounter = 0;
				Level1.bulletcounter = 11;
                Play.healthbar = GameCanvas.sw*0.95f;
                Assestsclass.loadlevel1images();
                Assestsclass.recyclieallmages();
                // Leaves this page by clearing playpage and setting lvlcompletepage.
                GameCanvas.playpage = false;
                GameCanvas.lvlcompletepage = true;
            }
			if(pressX>=GameCanvas.sw*0.2f && pressX<=GameCanvas.sw*0.8f && pressY>=GameCanvas.sh*0.18f && pressY<=GameCanvas.sh*0.82f && lvl2){

				// For levels 2 to 4 this reset runs on every centre tap, locked or not. Only the
				// image load and page switch wait for the level's counter to equal 1.
				GameCanvas.spawnslot = 1;
				GameCanvas.levelvar = 2;
				Play.patch=true;
                GameCanvas.enemycombocounter=0;
                GameCanvas.bulletcombocounter = 0;
                Level2.blood = 0;
                Level2.bloodalpha = 0;
                Level2.blood2alpha = 0;
                Level2.level = 1;
                Level2.enemiesleft = 9;
                Level2.enemy = 9;
                Level2.endcounter = 0;
                GameCanvas.currenttime = 0;
                GameCanvas.starttime = 0;
                Level2.healthcounter = 0;
                Level2.bulletcounter = 11;
                Play.healthbar = GameCanvas.sw*0.95f;
                if(game2==1) {
                    Assestsclass.loadlevel2images();
                    Assestsclass.recyclieallmages();
                    GameCanvas.playpage = false;
                    GameCanvas.lvlcompletepage = true;
                }
			}
			if(pressX>=GameCanvas.sw*0.2f && pressX<=GameCanvas.sw*0.8f && pressY>=GameCanvas.sh*0.18f && pressY<=GameCanvas.sh*0.82f && lvl3){
				GameCanvas.spawnslot = 1;
				GameCanvas.levelvar = 3;
				Play.patch=true;
    			GameCanvas.enemycombocounter=0;
	    		GameCanvas.bulletcombocounter = 0;
                Level3.blood = 0;
                Level3.bloodalpha = 0;
                Level3.blood2alpha = 0;
                Level3.level = 1;
                Level3.enemiesleft = 11;
                Level3.enemy = 11;
                Level3.endcounter = 0;
                GameCanvas.currenttime = 0;
                GameCanvas.starttime = 0;
                Level3.healthcounter = 0;
                Level3.bulletcounter = 11;
                Play.healthbar = GameCanvas.sw*0.95f;
                if(game3==1)
                {
                    Assestsclass.loadlevel3images();
                    Assestsclass.recyclieallmages();
                    // Level 3 changes page only if the loadlevel3images flag is true after
                    // loading. The flag is then cleared, so it has to be set again before the next
                    // start can switch.
                    if(Assestsclass.loadlevel3images) {
                        GameCanvas.playpage = false;
                        GameCanvas.lvlcompletepage = true;
                        Assestsclass.loadlevel3images = false;
                    }
                }

            }

            if(pressX>=GameCanvas.sw*0.2f && pressX<=GameCanvas.sw*0.8f && pressY>=GameCanvas.sh*0.18f && pressY<=GameCanvas.sh*0.82f && lvl4){
                // Level4.reset is set only when level 4 is started.
                Level4.reset = true;
                GameCanvas.spawnslot = 1;
                GameCanvas.levelvar = 4;
                Play.patch=true;
                GameCanvas.enemycombocounter=0;
                GameCanvas.bulletcombocounter = 0;
                Level4.blood = 0;
                Level4.bloodalpha = 0;
                Level4.blood2alpha = 0;
                Level4.level = 1;
                Level4.enemiesleft = 13;
                Level4.enemy = 13;
                Level4.endcounter = 0;
                GameCanvas.currenttime = 0;
                GameCanvas.starttime = 0;
                Level4.healthcounter = 0;
                Level4.bulletcounter = 11;
                Play.healthbar = GameCanvas.sw*0.95f;
                if(game4==1)
                {
                    Assestsclass.loadlevel4images();
                    Assestsclass.recyclieallmages();
                    GameCanvas.playpage = false;
                    GameCanvas.lvlcompletepage = true;
                }
            }






			// Same rectangle as the gun button in draw. The page moves to the gun page only if
			// loadgunimages is true after the load, and the flag is cleared afterwards.
			// levelonepage and levelthreepage are cleared along with playpage.
			if(pressX>=GameCanvas.sw*0.65f && pressX<=GameCanvas.sw && pressY>=GameCanvas.sh*0.0001f && pressY<=GameCanvas.sh*0.15f)
			{
                Assestsclass.loadgunimages();
                if(Assestsclass.loadgunimages) {
                    GameCanvas.levelthreepage = false;
                    GameCanvas.levelonepage = false;
                    GameCanvas.playpage = false;
                    GameCanvas.gunpage = true;
                    Assestsclass.loadgunimages = false;
                }

            }
			


			// next / previous arrows step through the level previews
			if(pressX>=GameCanvas.sw*0.85f && pressX<=GameCanvas.sw*0.95f && pressY>=GameCanvas.sh*0.45f && pressY<=GameCanvas.sh*0.6f ){
				// A next tap always forces lvl2 first, then the following checks cascade. With
				// second true it moves to lvl3, and with fourth also true it moves to lvl4. For
				// example, from lvl1 with neither flag set, the result is lvl2. After draw has
				// shown level 2, the next tap goes lvl2 then lvl3. After level 3 is shown, a tap
				// goes lvl2, lvl3, lvl4.
				lvl1 = false;
				lvl2 = true;
                lvl4 = false;
                lvl3 = false;
				lvlbg = Assestsclass.lvl2bg;
			}
			if(pressX>=GameCanvas.sw*0.85f && pressX<=GameCanvas.sw*0.95f && pressY>=GameCanvas.sh*0.45f && pressY<=GameCanvas.sh*0.6f && second){
					lvl2 = false;
					lvl3 = true;
					lvlbg = Assestsclass.lvl3bg;
			}
			// A previous tap steps back one level and clears the flag that let next go past it.
			// The lvl2 and lvl3 checks come before the lvl4 check, so the lvl2 set here is not
			// seen again and a step back never repeats in the same tap.
			if(pressX>=GameCanvas.sw*0.05f && pressX<=GameCanvas.sw*0.15f && pressY>= GameCanvas.sh*0.45f && pressY<=GameCanvas.sh*0.6f && lvl2){
					second = false;
					lvl2 = false;
					lvl1 = true;
			}
			if(pressX>=GameCanvas.sw*0.05f && pressX<=GameCanvas.sw*0.15f && pressY>= GameCanvas.sh*0.45f && pressY<=GameCanvas.sh*0.6f && lvl3){
                fourth = false;
                lvl3 = false;
                lvl2 = true;
            }

            // This next-arrow check sits after the previous-arrow checks, but their boxes do not
            // overlap, so only one side acts on a tap.
            if(pressX>=GameCanvas.sw*0.85f && pressX<=GameCanvas.sw*0.95f && pressY>=GameCanvas.sh*0.45f && pressY<=GameCanvas.sh*0.6f && fourth){
                lvl3 = false;
                lvl4 = true;
            }
            if(pressX>=GameCanvas.sw*0.05f && pressX<=GameCanvas.sw*0.15f && pressY>= GameCanvas.sh*0.45f && pressY<=GameCanvas.sh*0.6f && lvl4){
                fourth = false;
                lvl4 = false;
                lvl3 = true;
            }
		}
		// ACTION_DOWN falls through to here, and every other action does nothing.
		default:
			break;
		}
	}



}
