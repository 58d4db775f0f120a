/*
 * A full-screen SurfaceView that loads sounds and bitmaps into static fields and builds one object
 * per game screen. Once the surface exists, a GameThread calls onDraw each frame. onDraw first
 * unlocks guns and later games from scores and level progress, then lets the screen whose static
 * flag is set draw. onTouchEvent sends touches to the screen chosen by the same flags. Many of
 * these statics are read and written by the screen and level classes, so the screen flags act as
 * the shared navigation state.
 */
package ci.combatwar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import levels.Level1;
import levels.Level2;
import levels.Level3;
import levels.Level4;
import levels.SoundManager;

public class GameCanvas extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Created fresh in surfaceCreated, so it is null until the first surface exists.
	 */
	GameThread thread;
	/**
	 * Coordinates of the most recent touch, set at the start of onTouchEvent.
	 */
	float x, y;
	/**
	 * Set by the constructor before loadbitmap runs, because every decode in loadbitmap reads
	 * resources through it.
	 */
	public static Context context;
	public static Bitmap topscroll,bottomscroll,toppatch,bg2,topadd,overtext;
	/**
	 * Screen width and height in pixels, used to scale bitmaps and text sizes.
	 */
	public static float sw, sh;
	/**
	 * Screen flags: onDraw and onTouchEvent check them in a fixed if-else order, so if more than
	 * one is true only the first one in that order is used; the game starts on the splash screen.
	 */
	public static boolean issplashscreen = true, mainpage = false,
			playpage = false, leveltwopage = false, gunpage = false,levelthreepage=false,
			gameoverpage = false, levelonepage = false,aboutpage=false,
			lvlcompletepage = false,levelfourpage=false,
			helppage = false;
	/**
	 * Bitmaps shared with the screen classes; loadbitmap decodes many of them and replaces some
	 * with copies scaled to fractions of sw and sh.
	 */
	public static Bitmap background, gameover,easy,reloadbtn,reload,reload2,pausebtn,resume,pausescreen,frame,hard,homebtn,normalgun,
			barouter, blood, patch, hole, gun,playbtn,door,lvlpoint,point,next,oneblood,twoblood,
			normalriffle,pp,prv,gradient,normalrifflesprite,retry,home,all,gunbtn,lvlpntbullet,lvlpnttime,enemypatch,enemytime,enemybullet,
			gunsprite, sprite, headshot, enemysprite, bullet, target, character,play;
	public static Bitmap gun3,gun3sprite,gun4,target2,target3,target4,gun4sprite,gunbitmap,gunbitmapsprite,thirdman,thirdmanblood,secondman,secondmanblood,
	targetpointer,backbtnnew,man,life,soldier;
	public static Paint paint, paint2, paint3, paint4;
	private static SplashScreen splashobj;
	public static Mainpage mainobj;
	public static Play playobj;
	public static Gun gunobj;
	public static Levelcomplete levelobj;
	public static Gameover gameoverobj;
	public static Help helpobj;
	public static About aboutobj;
	public static Level2 leveltwoobj;
	public static Level1 leveloneobj;
	public static Level3 levelthreeobj;
	public static Level4 levelfourobj;
	public static int levelvar=0;
	public static int spawnslot;
	public static int frames;
	/**
	 * gunpoints is compared with 1000, 3000 and 5000 in onDraw to unlock guns.
	 */
	public static int bulletcombocounter=0,enemycombocounter=0,gunpoints;
	public static long starttime,currenttime,differencetime,seconds,pausetime;
	public static boolean firstlevel,secondlevel,thirdlevel;
	public static float q,w;
	static float s;
	public static boolean ispause=false,drawresume=false;

	/**
	 * The order of steps matters: context, sw and sh must be set before loadbitmap and the paints,
	 * which scale from them, and the screen objects are built only after all bitmaps and paints
	 * exist.
	 */
	public GameCanvas(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Registering this view as the surface callback is what makes surfaceCreated and
		// surfaceDestroyed start and stop the frame thread.
		getHolder().addCallback(this);

		setFocusable(true);

		this.context = context;

		DisplayMetrics metrics =context.getResources().getDisplayMetrics();
		// The sound manager is set up in three ordered steps: instance, init with the context,
		// then load.
		SoundManager.getInstance();
		SoundManager.initSounds(context);
		SoundManager.loadSounds();
		sw = metrics.widthPixels;
		sh = metrics.heightPixels;
		Assestsclass.loadlevel4images();
		loadbitmap();
		paint2=new Paint();	
		paint3=new Paint();
		paint4=new Paint();
		paint=new Paint();
		paint3.setColor(Color.WHITE);
		// White text sized to 2.5% of the width, e.g. 1280 px wide gives 32 px text.
		paint3.setTextSize(sw*0.025f);
		paint4.setColor(Color.GRAY);
		// Alpha 50 of 255 makes a faint gray wash; paint below is black at alpha 150 for a darker
		// overlay.
		paint4.setAlpha(50);
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		// Both text paints take their typeface from the static Level3.typeface.
		paint2.setTypeface(Level3.typeface);
		paint3.setTypeface(Level3.typeface);
		paint2.setTextSize(sw*0.03f);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		levelobj=new Levelcomplete();
		helpobj=new Help();
		aboutobj=new About();
		leveltwoobj=new Level2();
		// The splash screen is the only screen given the context and screen size directly.
		splashobj = new SplashScreen(context, sw, sh);
		gunobj = new Gun();
		playobj=new Play();
		gameoverobj=new Gameover();
		leveloneobj=new Level1();
		levelthreeobj =new Level3();
		levelfourobj =new Level4();
		mainobj=new Mainpage();	
	}

	/**
	 * Each bitmap is decoded from a drawable resource by BitmapFactory. Button and gun images are
	 * then replaced by copies scaled to a fixed fraction of the screen, with filtering off.
	 */
	private void loadbitmap() {
		gradient=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.gradient);
		overtext=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.gameovrtext);
		lvlpoint=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.lvlpnts);
		lvlpnttime=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.lvlpnttime);
		lvlpntbullet=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.lvlpntbullets);
		all=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.all);
		enemypatch=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.enemypatch );
		enemytime=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.enemytime);
		enemybullet=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.enemybullet);
		patch=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.patch);
		backbtnnew=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.backbtnnew);
		bottomscroll=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.bottompannelscroll);
		topscroll=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.toppannelscroll);
		playbtn=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.playbtn);
		reload2=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.reload2);
		pausescreen=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.pausescreen);
		target2=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.target2);
		target3=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.target3);
		target4=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.target4);
		reloadbtn=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.reload);
		// Both reload images become 20% by 10% of the screen, e.g. 1280x720 gives 256x72 px.
		reloadbtn=Bitmap.createScaledBitmap(reloadbtn, (int) (sw *0.2f), (int) (sh*0.1f), false);
		reload2=Bitmap.createScaledBitmap(reload2, (int) (sw *0.2f), (int) (sh*0.1f), false);

		resume=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.resume);
		thirdman=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.man3sprite);
		thirdmanblood=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.man3blood);
		secondman=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.mansprite2);
		secondmanblood=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.man2blood);
		life=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.lifebtn);
		oneblood=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.oneblood);
		twoblood=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.twoblood);
	
		gun4=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.gun4);
		gun4sprite=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.gun4sprite);
		gun3=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.gun3);
		gun3sprite=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.gun3sprite);
		// Gun images are scaled to 22% by 30% of the screen, e.g. 1280x720 gives 281x216 px after
		// the int cast drops 281.6 to 281.
		gun3=Bitmap.createScaledBitmap(gun3, (int) (sw *0.22f), (int) (sh*0.3f), false);
		gun4=Bitmap.createScaledBitmap(gun4, (int) (sw *0.22f), (int) (sh*0.3f), false);

		
		normalriffle=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.normalriffle);
		normalrifflesprite=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.normalrifflesprite);

		gameover=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.gameovrbg);
		homebtn=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.homebtn);
		next=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.nextbtn);
		prv=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.prvbtn);
		gunbtn=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.gunstorebtn);
		// play is decoded from the same drawable as next.
		play=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.nextbtn);
		home=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.home);
		retry=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.reloadbtn);
		frame=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.lvlcompbg);
		barouter=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.barouter);
		toppatch=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.toppanel);
		pausebtn=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.pausebtn);
		hole=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.hole);
		blood=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.manblood2);
		normalgun=BitmapFactory.decodeResource(context.getResources(),
				R.drawable.normalgun);
		// The two starting guns get the same 22% by 30% size as gun3 and gun4.
		normalriffle=Bitmap.createScaledBitmap(normalriffle, (int) (sw *0.22f), (int) (sh*0.3f), false);
		normalgun=Bitmap.createScaledBitmap(normalgun, (int) (sw *0.22f), (int) (sh*0.3f), false);
		gunsprite = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.lightgunsprite);
		sprite = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.sprite);

		bullet = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.bullet);
		target = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.target_1);
		enemysprite = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.terroristsprite);

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	/**
	 * A new thread is made on each surface creation, because a Java Thread cannot be started again
	 * once its run has returned.
	 */
	public void surfaceCreated(SurfaceHolder holder) {

		thread = new GameThread(getHolder(), this);

		thread.setRunning(true);

		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the frame loop and waits for it, so a new surface never has two threads drawing.
		thread.setRunning(false);
		try {
			thread.join();
		} catch (InterruptedException e) {
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		// While MainActivity.paused is set, nothing is drawn to the canvas.
		if(!MainActivity.paused){
		// An exception in any screen is printed and that frame ends, so the frame loop keeps
		// running.
		try {
			super.onDraw(canvas);
			// The unlock checks add up: with 3500 points gun2var and gun3var are both set, and
			// gun4var is not. They only ever set a value to 1 here, so a lower score later does
			// not lock a gun again.
			if(gunpoints>=1000){
			Gun.gun2var=1;}
			if(gunpoints>=3000){
				Gun.gun3var=1;}
			if(gunpoints>=5000){
				Gun.gun4var=1;}
			// The next game opens once a level's enemiesleft is 0 and its level count reaches 9.
			// The == 0 test means the flag is set only once.
			if(Level1.enemiesleft==0&&Level1.level>=9&&Play.game2==0){Play.game2=1;}
			if(Level2.enemiesleft==0&&Level2.level>=9&&Play.game3==0){Play.game3=1;}
			if(Level3.enemiesleft==0&&Level3.level>=9&&Play.game4==0){Play.game4=1;}

				// The splash screen is checked first and the level-four screen last.
				if (issplashscreen) {
				splashobj.SplashCanvas(canvas, sw, sh);
			} else if (mainpage) {

				mainobj.draw(canvas);
			} else if (aboutpage) {
				aboutobj.draw(canvas);
			}
			else if (playpage) {
				playobj.draw(canvas);
			}
			else if (gameoverpage) {
				gameoverobj.ondraw(canvas);
			}
			else if (lvlcompletepage) {
				levelobj.draw(canvas);
			}
			else if (helppage) {
				helpobj.draw(canvas);
			}
			else if (levelonepage) {
				leveloneobj.draw(canvas);
			}
			else if (leveltwopage) {
				leveltwoobj.ondraw(canvas);
			}
			else if (levelthreepage) {
				levelthreeobj.draw(canvas);
			}
			else if (gunpage) {
				gunobj.ondraw(canvas);
			}
			else if (levelfourpage) {
				levelfourobj.ondraw(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}}

	// for checking on touch
	public boolean onTouchEvent(MotionEvent event) {

		// The x and y values are stored before dispatch, whichever screen handles the event.
		x = event.getX();
		y = event.getY();

		// The order differs from onDraw: playpage comes first, and there is no splash branch, so
		// touches during the splash screen go to no screen.
		if (playpage) {
				playobj.touch(event);
			}
			else if (mainpage) {
			mainobj.touch(event);
			}
			else if (aboutpage) {
				aboutobj.touch(event);
			}
			else if (gameoverpage) {
				gameoverobj.touch(event);
			}
			else if (lvlcompletepage) {
				levelobj.touch(event);
			}
			else if (helppage) {
				helpobj.touch(event);
			}
			else if (levelonepage) {
				leveloneobj.touch(event);
			}
			else if (leveltwopage) {
				leveltwoobj.onTouch(event);
			}
			else if (levelthreepage) {
				levelthreeobj.touch(event);
			}
			else if (gunpage) {
				gunobj.touch(event);
			}
			else if (levelfourpage) {
				levelfourobj.touch(event);
			}

		// Returning true, even when no screen handled the event, keeps the later move and up
		// events of the same gesture coming to this view.
		return true;

	}

}
