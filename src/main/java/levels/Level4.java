/*
 * Runs one stage of a touch shooter: each frame, ondraw spawns enemies at rotating spots, moves a
 * train that slows, stops and drives on, draws enemies, blood, health pickups and the HUD, and
 * then checks for a win or a loss. touch records taps, fires or reloads, handles pause, resume and
 * the level-complete buttons, and moves the gun with the finger. The two meet through fields: a
 * tap leaves touchX, touchY and bullet set, and drawenemy tests them on the next frame. Much of
 * the state is static here or in GameCanvas and Play, so it lasts beyond one Level4 object.
 */
package levels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import ci.combatwar.Assestsclass;
import ci.combatwar.Enemy;
import ci.combatwar.GameCanvas;
import ci.combatwar.MainActivity;
import ci.combatwar.Play;
import ci.combatwar.ScreenManager;
import ci.combatwar.Testsprite;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

public class Level4 {

	static Bitmap levelgun;

	/**
	 * timebool starts the stop timer once the train has halted. reset is set by a tap on the
	 * level-complete screen and makes the next ondraw put the train back at its start.
	 */
	public static boolean timebool,reset;
	/**
	 * One list holds every layer of enemies. drawenemy picks out one layer at a time by its
	 * movement value.
	 */
	public static ArrayList<Enemy> enemylist;
	public static Vector<Testsprite> bloodobjlist;
	public static Vector<Point> healthobjlist;
	/**
	 * drawenemy removes enemies through this shared iterator while walking enemylist.
	 */
	public static Iterator itr;
	/**
	 * Stays 0 until the combo bonus for the current combo display has been paid, and is cleared
	 * when that display ends.
	 */
	int addcounter;
	Iterator itr1;
	/**
	 * counterglow times the reload button blink, and counterduck counts frames of the combo text
	 * animation.
	 */
	int counterglow,reloadvar,glowColor,counterduck;
	Testsprite testsprite,bloodobj;
	Enemy enemyobj;
	/**
	 * Frames since the last pair of train spawns while the train is held.
	 */
	public static int holdcounter;
	/**
	 * x2 is the engine's left edge, and the trolleys follow it, each 0.57 sw wide with 0.02 sw
	 * gaps. With sw=1000 they start at x2=1000, x1=1260, x3=1850, x4=2440 and x5=3030, so the
	 * whole train begins off the right edge.
	 */
	public static float x1=GameCanvas.sw+GameCanvas.sw*0.26f,x3=x1+GameCanvas.sw*0.59f,x4=x3+GameCanvas.sw*0.59f,x5=x4+GameCanvas.sw*0.59f,x2=GameCanvas.sw;
	public static boolean pausebool,hold;
	/**
	 * counter counts createenemy calls since the last spawn. bulletcounter is the magazine, from 0
	 * to 10. level selects the HUD layout and the loss rules.
	 */
	public static int counter=5,bulletcounter=10,level,levelcounter;
	int width1,timecount;
	public static int endcounter,traincounter;
	/**
	 * Wall-clock times for the train's stop. seconds holds whole seconds since the train halted.
	 */
	public static long starttime=0L, currenttime=0L, differencetime, seconds;
	/**
	 * Pixels per frame that the train moves left.
	 */
	public static float speedcounter;
	public static int redvar=0,greenvar=255;
	/**
	 * blood and bloodalpha drive the blood overlay shown before the game-over page.
	 */
	public static int blood, bloodalpha,blood2alpha;
	int  grandtotal;
	public static Paint combopaint;float width,height;
	/**
	 * enemy is the stage's enemy total, and enemiesleft counts down to zero on kills to win.
	 */
	public static int enemy,enemiesleft,hits;
	int sublevels=1;
	Paint paint,bloodpaint,bloodpaint2,mpaint;
	Rect src1 = new Rect();
	RectF dst1 = new RectF();
	Paint paint1;int glowRadius = 20;
	int alphacounter,counterreload,time=60;

	/**
	 * Sets up a fresh stage: new enemy, blood and pickup lists, the first spawn spot, the train
	 * speed and the normal rifle as the gun.
	 */
	public Level4()
	{
		enemylist=new ArrayList<Enemy>();
		bloodobjlist=new Vector<Testsprite>();
		GameCanvas.spawnslot=1;
		holdcounter=0;
		// With sw=1000 the train starts at 20 px per frame.
		speedcounter=GameCanvas.sw*0.02f;
		// Since createenemy spawns once counter passes 14, starting at 5 puts the first enemy
		// after ten calls.
		counter=5;
		width=GameCanvas.sw;
		height=GameCanvas.sh;

		healthobjlist=new Vector<Point>();
		paint=new Paint();
		bloodpaint=new Paint();
		bloodpaint2=new Paint();
		mpaint=new Paint();
		paint1=new Paint();
		combopaint=new Paint();
		paint4=new Paint();
		reloadvar=10;
		GameCanvas.gunbitmap=GameCanvas.normalriffle;
		GameCanvas.targetpointer=GameCanvas.target;
		GameCanvas.gunbitmapsprite=GameCanvas.normalrifflesprite;
		GameCanvas.frames=3;

		paint.setTypeface(Level2.typeface);
		combopaint.setTypeface(Level2.typeface);
		glowColor = Color.argb(255, 0, 100, 0);paint1.setTypeface(Level2.typeface);
		// Starting size of the combo text, 4% of the width, which the combo animation then grows
		// and shrinks.
		textvar= (int) (width*0.04f);
	}

	boolean timer;
	int texttime,texttimer;
	/**
	 * Draws one frame and advances the game state. The draw order sets the depth: the background,
	 * then the enemies that come off the train (movement 3), then the train, then the layers 1 and
	 * 20 in front. Any exception ends the frame quietly, because of the catch at the end.
	 */
	public void ondraw(Canvas canvas)
	{
		try {
		MainActivity.adservice.isBottomAdVisible(true);
		MainActivity.adservice.isTopAdVisible(false);
		// spawn point cycles through five fixed spots
		if(GameCanvas.spawnslot==1)
		{
			// The cast applies to the random product, so x is 0.30 sw plus a whole number below
			// 0.05 sw + 1. With sw=1000 that gives 300 to 350.
			float posx=GameCanvas.sw*0.30f+(int)(Math.random()*((GameCanvas.sw*0.35f-GameCanvas.sw*0.30)+1));
			createenemy(canvas, (int)posx, (int)(GameCanvas.sh*0.42f), 0, 1,GameCanvas.sw*0.11f,GameCanvas.sh*0.30f);
		}
		else if(GameCanvas.spawnslot==2)
		{
			float posx=GameCanvas.sw*0.18f+(int)(Math.random()*((GameCanvas.sw*0.25f-GameCanvas.sw*0.18)+1));
			createenemy(canvas, (int)posx, (int)(GameCanvas.sh*0.32f), 0, 1,GameCanvas.sw*0.11f,GameCanvas.sh*0.30f);
		}
		else if(GameCanvas.spawnslot==3)
		{
			// The random span here is 0 + 1, so the product always truncates to 0 and this spot is
			// fixed at 0.81 sw. Slot 5 is fixed at 0.70 sw the same way.
			float posx2=GameCanvas.sw*0.81f+(int)(Math.random()*((GameCanvas.sw*0.81f-GameCanvas.sw*0.81)+1));
			createenemy(canvas, (int)posx2, (int)(GameCanvas.sh*0.38f), 0, 1,GameCanvas.sw*0.11f,GameCanvas.sh*0.30f);
		}
		else if(GameCanvas.spawnslot==4)
		{
			float posx4=GameCanvas.sw*0.55f+(int)(Math.random()*((GameCanvas.sw*0.60f-GameCanvas.sw*0.55)+1));
			createenemy(canvas, (int)posx4, (int)(GameCanvas.sh*0.50f), 0, 1,GameCanvas.sw*0.11f,GameCanvas.sh*0.30f);
		}
		else if(GameCanvas.spawnslot==5)
		{
			float posx4=GameCanvas.sw*0.70f+(int)(Math.random()*((GameCanvas.sw*0.70f-GameCanvas.sw*0.70)+1));
			// Movement 20 puts this enemy in the last-drawn layer, above the train and the other
			// enemies.
			createenemy(canvas, (int)posx4, (int)(GameCanvas.sh*0.40), 0, 20,GameCanvas.sw*0.11f,GameCanvas.sh*0.30f);
		}

        // Puts the train back at its starting positions and speed and clears the stop timer, so a
        // new stage starts with the train arriving.
        if(reset)
        {
			holdcounter=0;
			hold=false;
	    	starttime=0L;
			currenttime=0L;
			seconds=0L;
			x1=GameCanvas.sw+GameCanvas.sw*0.26f;
			x3=x1+GameCanvas.sw*0.59f;
			x4=x3+GameCanvas.sw*0.59f;
			x5=x4+GameCanvas.sw*0.59f;
			x2=GameCanvas.sw;
			speedcounter=GameCanvas.sw*0.02f;
			timebool=false;
			reset=false;
		}
		// while the train stands still, enemies come out of it
		if(hold)
		{
			// Each createenemy call also advances the shared spawn counter, so these pair calls
			// yield an enemy only when that counter has passed 14. Whichever call passes it
			// spawns, and it also moves spawnslot on.
			holdcounter++;

			if(holdcounter>5)
			{
				float posx2=GameCanvas.sw*0.50f+(int)(Math.random()*((GameCanvas.sw*0.70f-GameCanvas.sw*0.50)+1));
				// The span is 0 + 1, so the second spot is fixed at 0.10 sw.
				float posx3=GameCanvas.sw*0.10f+(int)(Math.random()*((GameCanvas.sw*0.10f-GameCanvas.sw*0.10)+1));
				createenemy(canvas, (int)posx2, (int)(GameCanvas.sh*0.45f), 0, 3,GameCanvas.sw*0.08f,GameCanvas.sh*0.27f);
				createenemy(canvas, (int)posx3, (int)(GameCanvas.sh*0.45f), 0, 3,GameCanvas.sw*0.08f,GameCanvas.sh*0.27f);
				holdcounter=0;
			}
		}
		ScreenManager.Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, Assestsclass.level4bg, null);
		drawenemy(canvas,3);
		if(bloodspritebool)
		{
			drawblood(canvas, 3);
		}
		ScreenManager.Draw_Bitmap(x2, GameCanvas.sh*0.354f, x2+GameCanvas.sw*0.24f, GameCanvas.sh*0.62f, canvas, Assestsclass.engine, null);
		ScreenManager.Draw_Bitmap(x1, GameCanvas.sh*0.5f, x1+GameCanvas.sw*0.57f, GameCanvas.sh*0.62f, canvas, Assestsclass.trolley, null);
		ScreenManager.Draw_Bitmap(x3, GameCanvas.sh*0.5f, x3+GameCanvas.sw*0.57f, GameCanvas.sh*0.62f, canvas, Assestsclass.trolley, null);
		ScreenManager.Draw_Bitmap(x4, GameCanvas.sh*0.5f, x4+GameCanvas.sw*0.57f, GameCanvas.sh*0.62f, canvas, Assestsclass.trolley, null);
		ScreenManager.Draw_Bitmap(x5, GameCanvas.sh*0.5f, x5+GameCanvas.sw*0.57f, GameCanvas.sh*0.62f, canvas, Assestsclass.trolley, null);
		drawenemy(canvas,1);
		if(bloodspritebool)
		{
			drawblood(canvas, 1);
		}
		drawenemy(canvas,20);
		if(bloodspritebool)
		{
			drawblood(canvas, 20);
		}
		// train slows down, stops, then speeds off again
		if(speedcounter>0)
		{
			 // Braking costs 0.0001 sw per frame. With sw=1000 the speed falls from 20 by 0.1 per
			 // frame and reaches zero after about 200 frames, about 2000 px of travel.
			 speedcounter-=(GameCanvas.sw*0.0001f);
		}
		 if(speedcounter>0)
			{
			 x1-=speedcounter;
			 x2-=speedcounter;
			 x4-=speedcounter;
			 x5-=speedcounter;
			 x3-=speedcounter;
			}
			else
			{
				// Once the speed is zero or less, the train counts as stopped, the timer starts
				// and enemies begin to come out.
				timebool=true;
				hold=true;
			}

		 	if(timebool)
		 	{
		    	// A zero starttime means the timer has not started, so it is stamped only once per
		    	// stop.
		    	if(starttime==0)
		    	{
		    		starttime=System.currentTimeMillis();
		    	}
		    	currenttime=System.currentTimeMillis();
				seconds=(currenttime-starttime)/1000;

		 	}
			if(seconds>10)
			{
				 // Together with the braking above, the net change is +0.00005 sw per frame, so
				 // the train creeps off again. Clearing hold ends the train spawns.
				 speedcounter+=(GameCanvas.sw*0.00015f);
				 hold=false;
			}

			if(seconds>20)
			{
			    	// After 20 s the train jumps back to its starting positions and full speed,
			    	// and the next stop is timed from scratch.
			    	starttime=0L;
					currenttime=0L;
					seconds=0l;
					x1=GameCanvas.sw+GameCanvas.sw*0.26f;
					x3=x1+GameCanvas.sw*0.59f;
					x4=x3+GameCanvas.sw*0.59f;
					x5=x4+GameCanvas.sw*0.59f;
					x2=GameCanvas.sw;
					holdcounter=0;
					speedcounter=GameCanvas.sw*0.02f;
					timebool=false;
			}

		ScreenManager.Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, Assestsclass.box, null);
		ScreenManager.Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh*0.2f, canvas, GameCanvas.toppatch, null);
		ScreenManager.Draw_Bitmap(GameCanvas.sw*0.03f, GameCanvas.sh*0.02f, GameCanvas.sw*0.09f, GameCanvas.sh*0.1f, canvas, GameCanvas.pausebtn, null);
		ScreenManager.Draw_Bitmap(GameCanvas.sw*0.75f, GameCanvas.sh*0.03f, GameCanvas.sw*0.96f, GameCanvas.sh*0.079f, canvas, GameCanvas.barouter, null);
		ScreenManager.Draw_Bitmap(GameCanvas.sw*0.76f, GameCanvas.sh*0.045f,Play.healthbar , GameCanvas.sh*0.0612f, canvas, GameCanvas.gradient, null);
		createhealth(canvas);
		drawhealth(canvas);


		if(GameCanvas.drawresume)
		{
		ScreenManager.Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, Assestsclass.level4bg, null);
		ScreenManager.Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, Assestsclass.box, null);
		ScreenManager.Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas, GameCanvas.pausescreen, null);
		ScreenManager.Draw_Bitmap(GameCanvas.sw*0.36f, GameCanvas.sh*0.52f, GameCanvas.sw*0.46f, GameCanvas.sh*0.58f, canvas, GameCanvas.resume, null);
		ScreenManager.Draw_Bitmap(GameCanvas.sw*0.56f, GameCanvas.sh*0.52f, GameCanvas.sw*0.66f, GameCanvas.sh*0.58f, canvas, GameCanvas.home, null);
		}

		// Only even levels stamp a start time here. While paused, currenttime stays frozen, so the
		// shown time does not grow.
		if( GameCanvas.starttime== 0L && level%2 == 0)
		{
			GameCanvas.starttime = System.currentTimeMillis();
		}
		if( GameCanvas.ispause == false)
		{
			GameCanvas.currenttime = System.currentTimeMillis();
		}
		if( GameCanvas.ispause == true)
		{
			GameCanvas.pausetime = System.currentTimeMillis();
		}
		// Elapsed stage time minus the seconds spent paused. With starttime 0, currenttime 45000
		// and differencetime 5, this gives 45 - 5 = 40.
		GameCanvas.seconds= (GameCanvas.currenttime - GameCanvas.starttime) / 1000 - GameCanvas.differencetime;
		if(level ==1||level ==2||level ==3||level ==5||level ==7||level ==9)
		{
			ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.00001f, GameCanvas.sh * 0.2f, GameCanvas.sw * 0.1f, GameCanvas.sh * 0.5f, canvas, GameCanvas.lvlpoint, null);
		}

		if(level ==4)
		{
			ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.00001f, GameCanvas.sh * 0.2f, GameCanvas.sw * 0.1f, GameCanvas.sh * 0.6f, canvas, GameCanvas.lvlpnttime, null);
		}
		if(level ==6)
		{
			ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.00001f, GameCanvas.sh * 0.2f, GameCanvas.sw * 0.1f, GameCanvas.sh * 0.6f, canvas, GameCanvas.lvlpntbullet, null);
		}
		if(level ==8||level ==10)
		{
			ScreenManager.Draw_Bitmap(GameCanvas.sw * 0.00001f, GameCanvas.sh * 0.2f, GameCanvas.sw * 0.1f, GameCanvas.sh * 0.7f, canvas, GameCanvas.all, null);
		}

		if(level ==2||level ==4||level ==8||level ==10)
		{
			timecount++;
			endcounter++;
		}
		if(level ==1 &&level ==3 &&level ==7 ||level ==9  )
		{
			timecount=0;
		}

 		if(level ==1 ||level ==3  ||level ==5 ||level ==7 ||level ==9 ||level==2)
		{

			// Text is centred on x = 0.04 sw by subtracting half its measured width.
			canvas.drawText("" + level, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, GameCanvas.sh * 0.32f, GameCanvas.paint3);
			canvas.drawText("" + GameCanvas.gunpoints, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, GameCanvas.sh * 0.42f, GameCanvas.paint3);
		}
		 if(level ==4 )
		{

			canvas.drawText("" + level, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, GameCanvas.sh * 0.32f, GameCanvas.paint3);
			canvas.drawText("" + GameCanvas.gunpoints, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, GameCanvas.sh * 0.42f, GameCanvas.paint3);
			canvas.drawText("" + GameCanvas.seconds, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.seconds) / 2, GameCanvas.sh * 0.52f, GameCanvas.paint3);
		}
		if(level ==6 )
		{

			canvas.drawText("" + level, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, GameCanvas.sh * 0.32f, GameCanvas.paint3);
			canvas.drawText("" + GameCanvas.gunpoints, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, GameCanvas.sh * 0.42f, GameCanvas.paint3);
			canvas.drawText(""+Play.totalbullets, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText(""+Play.totalbullets) / 2, GameCanvas.sh * 0.52f, GameCanvas.paint3);
		}
		if(level ==8 ||level == 10)
		{

			canvas.drawText("" + level, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, GameCanvas.sh * 0.32f, GameCanvas.paint3);
			canvas.drawText("" + GameCanvas.gunpoints, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, GameCanvas.sh * 0.42f, GameCanvas.paint3);
			canvas.drawText("" + GameCanvas.seconds, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.seconds) / 2, GameCanvas.sh * 0.52f, GameCanvas.paint3);
			canvas.drawText(""+Play.totalbullets, GameCanvas.sw * 0.04f - GameCanvas.paint3.measureText(""+Play.totalbullets) / 2, GameCanvas.sh * 0.62f, GameCanvas.paint3);

			}

	 // The crosshair is drawn only when an aim point exists and lies between 20% and 70% of the
	 // height.
	 if( Play.play&&aimX!=0&&aimY!=0&&aimY<height*0.7f&&aimY>height*0.2f)
		{
		 canvas.drawBitmap(GameCanvas.targetpointer, aimX-GameCanvas.targetpointer.getWidth()/2, aimY-GameCanvas.targetpointer.getHeight()/2, paint);
		}
	 if( Play.play)
		{
		 // Draws one icon per round in the magazine, each 0.010 w wide and 0.013 w apart. With
		 // width 1000 they start at 55, 68, 81 and so on.
		 bulletx=width*0.055f;
		 for(int i=1;i<=bulletcounter;i++)
		 {
			 ScreenManager.Draw_Bitmap(bulletx, height*0.129f,bulletx+width*0.010f, height*0.173f, canvas, GameCanvas.bullet, null);
			 bulletx+=width*0.013f;
		 }
		 // The gun is never drawn above 72% of the height.
		 if(gunY>height*0.72f)
		    canvas.drawBitmap(GameCanvas.gunbitmap, gunX, gunY, null);
		 else
			 canvas.drawBitmap(GameCanvas.gunbitmap, gunX, height*0.72f, null);
		 GameCanvas.paint3.setTextSize(width*0.020f);
		 canvas.drawText("Enemy Left: "+enemiesleft, width*0.13f, height*0.07f, GameCanvas.paint3);
		}
		// a missed shot breaks the combo
		if(GameCanvas.enemycombocounter!=GameCanvas.bulletcombocounter)
		{
			GameCanvas.enemycombocounter=0;
			GameCanvas.bulletcombocounter=0;
		}
		// The bonus fires at combo counts of 5, 10 and so on. It is paid only while addcounter is
		// still 0, and it is cleared when the text ends.
		if(textboolean&&GameCanvas.enemycombocounter%5==0&&GameCanvas.enemycombocounter>1)
		{
			if(addcounter==0)
			{
			GameCanvas.gunpoints+=20;
			addcounter++;
			}
		if(counterduck<40)
		{
			paint.setTypeface(Level2.typeface);
			combopaint.setColor(Color.RED);
			combopaint.setTextAlign(Paint.Align.CENTER);

			// The text grows one unit per frame for 20 frames, then shrinks back for 20, and then
			// the combo display ends.
			if(counterduck<20)
			{
				combopaint.setTextSize(textvar);
				canvas.drawText("COMBO * "+GameCanvas.enemycombocounter, width*0.50f, height*0.50f, combopaint);
				textvar++;
				counterduck++;
			}
			else if(counterduck<40)
			{
				 combopaint.setTextSize( textvar );
					canvas.drawText("COMBO *"+GameCanvas.enemycombocounter, width*0.50f, height*0.50f, combopaint);
				 textvar--;
				 counterduck++;
			}
			else if(counterduck<=60)
			{
		           paint.setTextSize( textvar );
				canvas.drawText("COMBO *"+GameCanvas.enemycombocounter, width*0.50f, height*0.50f, combopaint);
				 textvar++;
				 counterduck++;
			}
			else if(counterduck<=100)
			{
				 paint.setTextSize( textvar );
					canvas.drawText("COMBO *"+GameCanvas.enemycombocounter, width*0.50f, height*0.50f, combopaint);
				 textvar--;
				 counterduck++;
			}
		}
		else
		{
			// The combo display ends once counterduck reaches 40, which also frees the bonus for
			// the next multiple of 5.
			textboolean=false;
			counterduck=0;
			addcounter=0;

		}}
		 // blinking reload button when the magazine is empty
		 if(Play.play&&bulletcounter<=0)
		 {
		     mpaint.setDither(true);
		     mpaint.setAntiAlias(true);
		     mpaint.setFilterBitmap(true);
		     // The multiply colour is white, so the bitmap keeps its colours, and the dark green
		     // is added to each pixel to give the glow tint.
		     ColorFilter colorFilterTint = new LightingColorFilter(Color.WHITE, glowColor);
		     mpaint.setColorFilter(colorFilterTint);

		     // After the first cycle counterglow runs 2 to 9 drawn and 10 to 20 hidden, then goes
		     // back to 1 and then 2: 8 frames on and 11 off.
		     if(counterglow<10)
		     {
		     canvas.drawBitmap(GameCanvas.reloadbtn, width*0.40f, height*0.40f, mpaint);

		     }
		     else if(counterglow==20)
		    	 counterglow=1;
			 counterglow++;
		 }

		 // Level 4 is lost at 30 s with enemies left. Levels 8 and 10 below use 35 and 40 s. The
		 // bulletsout==0 test keeps these off once the out-of-bullets branch has run.
		 if(level ==4 && GameCanvas.seconds>=30 && enemiesleft>0&&!Play.patch&&bulletsout==0)
		 {
			 Play.play=false;
		      if(blood<=50)
		      {
		          blood++;
		       	bloodpaint.setAlpha(bloodalpha);
		       	bloodpaint2.setAlpha(blood2alpha);
		          bloodalpha+=50;
		          if(bloodalpha>200)
		          {
		        	  blood2alpha+=20;
		          }
		          if(bloodalpha<=255)
		          ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.oneblood, bloodpaint);
		           if(blood2alpha>=50&&blood2alpha<=255)
		        	   ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.twoblood, bloodpaint2);
		           else
		           {
		        	   bloodpaint2.setAlpha(255);
		        	   ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.twoblood, bloodpaint2);
		           }
		        blood+=10;
		      }
		      else
		      {
		    	 GameCanvas.levelfourpage=false;
		    	 GameCanvas.gameoverpage=true;
		      }
		 }
		 if(level ==8 && GameCanvas.seconds>=35 && enemiesleft>0&&!Play.patch&&bulletsout==0)
		 {
			 Play.play=false;
		      if(blood<=50)
		      {
		          blood++;
		       	bloodpaint.setAlpha(bloodalpha);
		       	bloodpaint2.setAlpha(blood2alpha);
		          bloodalpha+=50;
		          if(bloodalpha>200)
		          {
		        	  blood2alpha+=20;
		          }
		          if(bloodalpha<=255)
		          ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.oneblood, bloodpaint);
		           if(blood2alpha>=50&&blood2alpha<=255)
		        	   ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.twoblood, bloodpaint2);
		           else
		           {
		        	   bloodpaint2.setAlpha(255);
		        	   ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.twoblood, bloodpaint2);
		           }
		        blood+=10;
		      }
		      else
		      {
		    	 GameCanvas.levelfourpage=false;
		    	 GameCanvas.gameoverpage=true;
		      }
		 }
		 if(level ==10 && GameCanvas.seconds>=40 && enemiesleft>0&&!Play.patch&&bulletsout==0)
		 {
			 Play.play=false;
		      if(blood<=50)
		      {
		          blood++;
		       	bloodpaint.setAlpha(bloodalpha);
		       	bloodpaint2.setAlpha(blood2alpha);
		          bloodalpha+=50;
		          if(bloodalpha>200)
		          {
		        	  blood2alpha+=20;
		          }
		          if(bloodalpha<=255)
		          ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.oneblood, bloodpaint);
		           if(blood2alpha>=50&&blood2alpha<=255)
		        	   ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.twoblood, bloodpaint2);
		           else
		           {
		        	   bloodpaint2.setAlpha(255);
		        	   ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.twoblood, bloodpaint2);
		           }
		        blood+=10;
		      }
		      else
		      {
		    	 GameCanvas.levelfourpage=false;
		    	 GameCanvas.gameoverpage=true;
		      }
		 }
		 // Play.healthbar is the right edge of the health bar, which starts at sw*0.76. Reaching
		 // that edge means no health left. Setting it to width*0.2 keeps this branch true until the
		 // page changes.
		 if( Play.healthbar <= width*0.760f&&!Play.patch)
		 {
			 Play.healthbar=width * 0.2f;
			 Play.play=false;
		      if(blood<=50)
		      {
		          blood++;
		       	bloodpaint.setAlpha(bloodalpha);
		       	bloodpaint2.setAlpha(blood2alpha);
		          bloodalpha+=50;
		          if(bloodalpha>200)
		          {
		        	  blood2alpha+=20;
		          }
		          if(bloodalpha<=255)
		          ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.oneblood, bloodpaint);
		           if(blood2alpha>=50&&blood2alpha<=255)
		        	   ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.twoblood, bloodpaint2);
		           else
		           {
		        	   bloodpaint2.setAlpha(255);
		        	   ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.twoblood, bloodpaint2);
		           }
		        blood+=10;
		      }
		      else
		      {
		    	 GameCanvas.levelfourpage=false;
		    	 GameCanvas.gameoverpage=true;
		      }
		 }
		 // Only levels 6, 8 and 10 count total bullets. Setting bulletsout to 1 stops the time-out
		 // branches from running the fade a second time in the same frame.
		 if((level ==6 || level==8||level==10) && Play.totalbullets<=0&&!Play.patch)
		 {
			 bulletsout=1;
			 Play.play=false;
		      if(blood<=50)
		      {
		          blood++;
		       	bloodpaint.setAlpha(bloodalpha);
		       	bloodpaint2.setAlpha(blood2alpha);
		          bloodalpha+=50;
		          if(bloodalpha>200)
		          {
		        	  blood2alpha+=20;
		          }
		          if(bloodalpha<=255)
		          ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.oneblood, bloodpaint);
		           if(blood2alpha>=50&&blood2alpha<=255)
		        	   ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.twoblood, bloodpaint2);
		           else
		           {
		        	   bloodpaint2.setAlpha(255);
		        	   ScreenManager.Draw_Bitmap(width*0.2f, height*0.2f, width*0.8f, height*0.8f, canvas, GameCanvas.twoblood, bloodpaint2);
		           }
		        blood+=10;
		      }
		      else
		      {
		    	 GameCanvas.levelfourpage=false;
		    	 GameCanvas.gameoverpage=true;
		      }
		 }

		 // Once every enemy is killed the stage hands over to the level-complete page.
		 if(enemiesleft<=0)
		 {
		 GameCanvas.levelfourpage=false;
		 GameCanvas.lvlcompletepage=true;
		 }

		 // testsprite is the gun animation that touch creates on each move while loaded.
		 if(testsprite!=null)
			{
		 		testsprite.draw(canvas);
		 		testsprite.update(System.currentTimeMillis());
			 }
		}catch(Exception e){}
	}

	/**
	 * Pickups are hit-tested against aimX/aimY, the last move position, not the tap position.
	 */
	private void drawhealth(Canvas canvas) {
		// First pass: draws each pickup and collects it when the aim point lies inside the life
		// bitmap's bounds.
		for(Enumeration<Point> healthenumerator=healthobjlist.elements();healthenumerator.hasMoreElements();)
		{
			Point blood=healthenumerator.nextElement();
			blood.drawhealth(canvas);
			if( Play.play&&aimX>=blood.x&&aimX<=blood.x+GameCanvas.life.getWidth()
					&&aimY>=blood.y&&aimY<=blood.y+GameCanvas.life.getHeight()
					&&bulletcounter>=0)
			{
				// refill the health bar
				if( Play.healthbar<width*0.930f)
				{
						redvar=0;
						greenvar=255;
					Play.healthbar=width*0.950f;
				}
				 SoundManager.playSound(4, 1.0f);
				healthobjlist.remove(blood);
			 }
		}
		// Second pass: drops every pickup whose alpha has fallen to zero or below.
		for(Enumeration<Point> healthenumeratordelete=healthobjlist.elements();healthenumeratordelete.hasMoreElements();)
		{
			Point blood=healthenumeratordelete.nextElement();
			if(blood.alpha<=0)
			{
				healthobjlist.remove(blood);
			}
		}
	}

		int greenrgb=255;
	/**
	 * Adds one health pickup every 200 frames at a random spot on the screen.
	 */
	private void createhealth(Canvas canvas) {


		 if(healthcounter==200)
		 {
			 // With width 1000 posx is 100 + a whole number up to 800, so 100 to 900. With height
			 // 600 posy is 6 + a whole number up to 420, so 6 to 426.
			 int posx=(int)(width*0.1f+(int)(Math.random()*((width*0.90f-width*0.1f)+1)));
			 int posy=(int)(height*0.01f+(int)(Math.random()*((height*0.80f-height*0.1f)+1)));
			 healthobj=new Point(posx, posy, 0, 255);
			 healthobjlist.add(healthobj);
			 healthcounter=0;
		 }
		 healthcounter++;
	}

	/**
	 * Updates, draws and ages only the enemies whose movement equals position, and handles hits,
	 * damage and expiry for them. It is called once for each of the layers 3, 1 and 20 per frame.
	 */
	private void drawenemy(Canvas canvas, int position) {
		for(itr=enemylist.iterator();itr.hasNext();)
		{
			Enemy e = (Enemy) itr.next();
			if(e.movement==position)
			{
				e.update(System.currentTimeMillis());
				e.ondraw(canvas);
				e.lifecounter+=1;
				// Only the upper two thirds of the sprite (rectb/1.5) counts as a hit, by a tap that
				// fired a round. Enemies aged 180 frames or more can no longer be shot.
				if(Play.play&&touchX>=e.x&&touchX<=e.x+e.recta&&touchY>=e.y&&touchY<=e.y+e.rectb/1.5
						&&bullet&&e.lifecounter<180)
				{
		            // Zeroing touchX and touchY below uses up the tap, so enemies checked later,
		            // in this pass or a later layer's, do not match it.
		            textboolean=true;
					 bloodspritebool=true;
					e.count=1;
					hits++;
					GameCanvas.gunpoints+=4;
					enemiesleft--;
					itr.remove();
					 touchX=0;
					 touchY=0;
				}
 				// The enemy shot in this pass is still handled in this pass. Its blood sprite
 				// starts at its position, in its layer, using the blood image for its look.
 				if(e.count==1)
				{
					// The kill feeds the combo count, as in the other worlds.
					GameCanvas.enemycombocounter++;
					if(e.img ==1)
					bloodobj=new Testsprite(GameCanvas.blood, e.x, e.y,20 , 4, 0, position, e.recta,e.rectb);
					else
						if(e.img ==2)
						bloodobj=new Testsprite(GameCanvas.secondmanblood, e.x, e.y,20 , 4, 0, position, e.recta,e.rectb);
						else
							if(e.img ==3)
							bloodobj=new Testsprite(GameCanvas.thirdmanblood, e.x, e.y,20 , 4, 0, position, e.recta,e.rectb);
						bloodobjlist.add(bloodobj);

				}
				// an enemy that lives long enough hurts the player
				if(!MainActivity.paused&& Play.play)
				{
					// Damage happens once per enemy, on exactly its tenth frame alive. With width
					// 1000 each costs 5 px, so 38 such hits take a bar refilled to 950 down to the
					// 760 edge.
					if(e.lifecounter==10)
					{
						if(redvar<=240)
						{
						greenvar-=10;
						 redvar+=10;
						}
						 Play.healthbar-=width*0.005f;
					}
				}
				// From frame 80 on, value falls by 3 per frame until the enemy is removed, unless the
				// shot above has already removed it.
				if(e.lifecounter>=80)
				{
					e.value-=3;
				}
				// The count check keeps a shot enemy, already removed through itr, from being
				// removed a second time, which the iterator would reject.
				if(e.value<=0&&e.count!=1)
				{
					itr.remove();
				}
				e.update(System.currentTimeMillis());
			}
		}
	}

	private void drawblood(Canvas canvas, int i) {
		// Blood is drawn only in the layer of the most recent kill, so all blood sprites follow
		// that enemy's depth.
		if(bloodobj.spriteposition==i)
		{
			for(Enumeration<Testsprite> bloodenumerator=bloodobjlist.elements();bloodenumerator.hasMoreElements();)
			{
				Testsprite blood=bloodenumerator.nextElement();
				blood.draw2(canvas);
				blood.update(System.currentTimeMillis());
			}
			for(Enumeration<Testsprite> bloodenumeratordelete=bloodobjlist.elements();bloodenumeratordelete.hasMoreElements();)
			{
				Testsprite blood=bloodenumeratordelete.nextElement();
				// A blood sprite is dropped once it has moved below the bottom of the screen.
				if(blood.y>GameCanvas.sh)
				{
				bloodobjlist.remove(blood);
				}
			}
		}
	}

	/**
	 * Spawns an enemy at (h, i) only when counter has passed 14, then restarts the count. Every
	 * call advances counter, whether it spawns or not.
	 */
	private void createenemy(Canvas canvas, int h, int i, int lifecounter, int movement,float recta,float rectb) {

		if(counter>14)
		{
		    // (int)(random*3) is 0, 1 or 2, so the look is 1 to 3. Each look matches one of the
		    // three blood images in drawenemy.
		    int randomenemyimage=(int) (Math.random() * 3)+1;
		    if(randomenemyimage==1)
		    enemyobj=new Enemy(GameCanvas.enemysprite, h, i, 6, 6, true, lifecounter,movement,0,255,recta,rectb,0,0,1);
		    if(randomenemyimage==2)
		    enemyobj=new Enemy(GameCanvas.secondman, h, i, 6, 6, true, lifecounter,movement,0,255,recta,rectb,0,0,2);
		    if(randomenemyimage==3)
			enemyobj=new Enemy(GameCanvas.thirdman, h, i, 6, 6, true, lifecounter,movement,0,255,recta,rectb,0,0,3);
		    // Moves the next slot spawn on to the next of the five spots, wrapping 5 back to 1.
		    GameCanvas.spawnslot++;
		    if(GameCanvas.spawnslot==6)
		    {
		    GameCanvas.spawnslot=1;
		    }
		    enemylist.add(enemyobj);
			counter=0;
		}
		counter++;

	}

	/**
	 * touchX and touchY hold the last tap until drawenemy uses it up. aimX and aimY follow the
	 * finger for the crosshair and the pickups.
	 */
	public static float touchX,touchY;float releaseX,releaseY,gunX,gunY,aimX,aimY,j,k,bulletx;
	Point pointobj;Point healthobj;
	public static Vector<Point> pointsobjlist;
	int redrgb;
	/**
	 * bulletsout becomes 1 once the out-of-bullets loss has started. healthcounter counts frames
	 * toward the next pickup.
	 */
	public static int bulletsout,pointscounter,healthcounter;
	/**
	 * bullet is true when the last tap fired a round. bloodspritebool turns on blood drawing after
	 * the first kill.
	 */
	boolean  holebool,bloodspritebool,bullet;
	Paint paint4;
	int textcounter;
	boolean textboolean;
	int textvar;

	/**
	 * Handles one touch event. A press shoots, reloads, pauses or uses screen buttons. A release
	 * or move moves the gun and the aim. Returns true for every action.
	 */
	public boolean touch(MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				touchX=event.getX();
				touchY=event.getY();

            // These button areas work only once the stage is won. Any press on that screen also
            // sets reset, so the train restarts.
            if(enemiesleft<=0)
            {
            	reset=true;
            	 if(touchX>=width*0.700f&&touchX<=width*0.750f&&touchY>=height*0.530f&&touchY<=height*0.610f
 						&&level>=10) {
 					enemylist.clear();
 					bloodobjlist.clear();
 					hits = 0;
 					Assestsclass.maipageimages();
 					Assestsclass.recyclefour();
 					if (Assestsclass.loadmain) {
 						GameCanvas.levelfourpage = false;
 						GameCanvas.mainpage = true;
 						Assestsclass.loadmain = false;
 					}
 				}
 				{
            	// Next-level button: each level adds three enemies to the total. With enemy at 10,
            	// the next level starts with 13 left. Levels 6, 8 and 10 get a bullet budget of
            	// 35, 40 and 45.
            	if(touchX>=width*0.700f&&touchX<=width*0.750f&&touchY>=height*0.530f&&touchY<=height*0.610f
                    		&&level<10)
                    {
                        Play.patch=true;
                        enemy+=3;
                        level++;
                        enemiesleft=enemy;
                        levelcounter=0;
                        if(level==6)
                    	    Play.totalbullets=35;
                        if(level==8)
                    	    Play.totalbullets=40;
                        if(level==10)
                    	    Play.totalbullets=45;
                        enemylist.clear();
                        bloodobjlist.clear();
                    }
            	// Home button: loads the main page images and switches to the main page once
            	// Assestsclass.loadmain is set.
            	if(touchX>=width*0.570f&&touchX<=width*0.620f&&touchY>=height*0.530f&&touchY<=height*0.610f
                    	)
                    {
					enemylist.clear();
					bloodobjlist.clear();
					hits = 0;
					Assestsclass.maipageimages();
					Assestsclass.recyclefour();
					if (Assestsclass.loadmain) {
						GameCanvas.levelonepage = false;
						GameCanvas.mainpage = true;
						Assestsclass.loadmain = false;
					}
                    }

				}}
            	// A tap on the reload button with an empty magazine refills it to 10. Any other
            	// tap fires while the gun is loaded and in play.
            	bullet=bulletcounter>0&& Play.play;
            	// The hit box uses the reload bitmap's own size at 0.40 w and 0.40 h, where ondraw
            	// draws the blinking button.
            	if(touchX>=width*0.4&&touchX<=(width*0.4)+GameCanvas.reloadbtn.getWidth()
    			&&touchY>=(height*0.40f)&&touchY<=(height*0.40f)+GameCanvas.reloadbtn.getHeight()&&bulletcounter<=0)
    	    	{
					SoundManager.playSound(2, 1.0f);
    			  bulletcounter=10;
    			 }
    			else
 				{
    				if(bullet){
 					SoundManager.playSound(3, 1.0f);
 			  		  bulletcounter--;
 			  		 // Paired with the kill count in ondraw, so a shot that kills nothing breaks
 			  		 // the combo.
 			  		 GameCanvas.bulletcombocounter++;
					}
 					// Only a tap that fired takes one from the stage's bullets.
 					if((level ==6|| level ==8|| level ==10) && bullet&&!MainActivity.paused)
 					Play.totalbullets--;
 				}
				// Pausing freezes GameCanvas.currenttime in ondraw while pausetime keeps tracking
				// the clock.
				if(!GameCanvas.drawresume&&touchX>=width*0.03&&touchX<=width*0.09
	    				&&touchY>=(height*0.02f)&&touchY<=height*0.1f)
	    		{
					GameCanvas.ispause=true;
					GameCanvas.drawresume=true;
					Play.play=false;
	    		}

	    		if(GameCanvas.drawresume)
	    		{
	    	    	if(touchX>=width*0.360f&&touchX<=width*0.460f
					&&touchY>=(height*0.520f)&&touchY<=(height*0.580f))
					{
	    	    		// Adds the paused whole seconds to the offset. Frozen at 30000 and resumed
	    	    		// at 37000, that adds 7, so the level timer skips the pause.
	    	    		GameCanvas.differencetime=GameCanvas.differencetime+((GameCanvas.pausetime-GameCanvas.currenttime)/1000);
						GameCanvas.ispause=false;
						GameCanvas.drawresume=false;
						Play.play=true;
					}
	    	    	if(touchX>=width*0.560f&&touchX<=width*0.660f
							&&touchY>=(height*0.520f)&&touchY<=(height*0.580f))
					{
						// Leaving from the pause screen clears the timer and the offset, so the
						// next timed stage starts from zero.
						GameCanvas.ispause=false;
						GameCanvas.differencetime=0;
						GameCanvas.starttime = 0;
						enemylist.clear();
						bloodobjlist.clear();
						GameCanvas.drawresume=false;
						Assestsclass.maipageimages();
						Assestsclass.recyclefour();
						GameCanvas.levelfourpage=false;
						GameCanvas.mainpage=true;
					}
	    		}
				break;

			case MotionEvent.ACTION_UP:
				releaseX=event.getX();
				releaseY=event.getY();

			// ACTION_UP has no break, so a release also runs this case and moves the gun to the
			// release point.
			case MotionEvent.ACTION_MOVE:

				gunX=event.getX();
				gunY=event.getY();
				aimX=gunX;
				aimY=gunY;
				// While loaded and in play, each move builds a new gun animation. Its y is held at
				// 72% of the height or lower, as in ondraw.
				if(!Play.patch&& Play.play)
				if(bulletcounter>0)
				{
					if(gunY>height*0.720f)
  		             	testsprite=new Testsprite(GameCanvas.gunbitmapsprite, (int)aimX, (int)aimY,10, GameCanvas.frames, 0, 1, width*0.170f,height*0.370f);
					else
		             	testsprite=new Testsprite(GameCanvas.gunbitmapsprite, (int)aimX, (int)(height*0.720f),10, GameCanvas.frames, 0, 1, width*0.170f,height*0.370f);
				}
				break;

		}
		return true;
	}


}
