/*
 * Holds the game's bitmaps as static fields, grouped by screen, so any class can draw them without
 * passing references around. Each load method decodes one group from the app's assets through
 * getBitmapFromAsset, and each matching recycle method frees that group's pixel memory and sets
 * the fields to null. A recycle method must run only after its load, because it calls recycle() on
 * each field directly, and a null field throws NullPointerException. Most load methods also set a
 * public boolean flag, which callers can test to see whether a group has been loaded.
 */
package ci.combatwar;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Assestsclass {

	public static Bitmap level1bg;
	/**
	 * Set by loadlevel1images; unlike the other flags it has package access only.
	 */
	static boolean loadimages=false;
	public static Bitmap bg;
	public static Bitmap trolley;
	public static Bitmap firstlayer;
	public static Bitmap secondlayer;
	public static Bitmap sixthlayer;
	public static Bitmap seventhlayer;
	public static Bitmap box;
	public static Bitmap engine;
	public static Bitmap thirdlayer;
	public static Bitmap fourthlayer;
	public static Bitmap fifthlayer;
	public static Bitmap layer1;
	public static Bitmap layer2;
	public static Bitmap lvlbg;
	public static Bitmap lvl1bg;
	public static Bitmap lvl2bg;
	public static Bitmap lvl3bg;
	public static Bitmap lvl3locked;
	public static Bitmap lvl2locked;
	public static Bitmap comming;
	public static Bitmap mbg;
	public static Bitmap playbtn;
	public static boolean loadlevel2images=false;
	public static Bitmap level2firstlayer;
	public static Bitmap level2secondlayer;
	public static Bitmap level2thirdlayer;
	public static Bitmap abt;
	public static Bitmap help;
	public static Bitmap more;
	public static Bitmap help1;
	public static Bitmap help2;
	public static Bitmap gun;
	public static Bitmap fourthriffle;
	public static Bitmap pistal;
	public static Bitmap riffle2locked;
	public static Bitmap riffle3locked;
	public static Bitmap riffle4locked;
	public static Bitmap riffle2;
	public static Bitmap riffle3;
	public static Bitmap riffle4;
	public static Bitmap secondlock;
	public static Bitmap thirdlock;
	public static Bitmap fourlock;
	public static Bitmap firstpatch;
	public static Bitmap secondpatch;
	public static Bitmap thirdpatch;
	public static Bitmap fourthpatch;
	public static boolean loadplay=false;
	public static boolean loadmain=false;
	public static boolean loadgunimages=false;
	public static boolean loadlevel3images=false;
	public static boolean loadall=false;
	public static Bitmap about;
	public static Bitmap stage4;
	public static Bitmap stage4locked;
	public static Bitmap sack;
	public static Bitmap window;
	public static Bitmap level4bg;

	/**
	 * Opens the named file relative to the assets root, for example "all/lvlbg.png", and decodes
	 * it into a full-size bitmap.
	 */
	public static Bitmap getBitmapFromAsset(String strName) {
		// GameCanvas.context must already be set before any load method runs, or this line throws
		// NullPointerException.
		AssetManager assetManager = GameCanvas.context.getAssets();
		InputStream istr = null;
		Bitmap bitmap = null;
		try {
			 istr = assetManager.open(strName);
			 // BitmapFactory returns null if the stream cannot be decoded, so a bad image also
			 // yields null.
			 bitmap = BitmapFactory.decodeStream(istr);
			 istr.close();
		} catch (IOException e) {
		}
		// Returns null when the asset is missing, because the IOException is caught and bitmap
		// keeps its initial null.
		return bitmap;
	}
	/**
	 * Loads the nine stage-selection images: the background, the stage tiles, their locked
	 * versions and the more-stages tile.
	 */
	public static void alllevel(){
		lvlbg=getBitmapFromAsset("all/lvlbg.png");
		lvl1bg=getBitmapFromAsset("all/lvl1.png");
		lvl2bg=getBitmapFromAsset("all/lvl2.png");
		lvl3bg=getBitmapFromAsset("all/lvl3.png");
		lvl3locked=getBitmapFromAsset("all/lvl3locked.png");
		lvl2locked=getBitmapFromAsset("all/lvl2locked.png");
		stage4 = getBitmapFromAsset("all/stage4.png");
		stage4locked = getBitmapFromAsset("all/stage4locked.png");
		comming=getBitmapFromAsset("all/morestages.png");
		// Set after all nine decode calls return, even if some of them returned null.
		loadall=true;
	}
	/**
	 * Frees the stage-selection images from alllevel; calling it before alllevel, or twice, throws
	 * on the first null field.
	 */
	public static void recyclieallmages(){
		lvlbg.recycle();
		// Nulling each field after recycle() keeps later code from drawing a recycled bitmap,
		// which Android rejects with an exception.
		lvlbg=null;
		lvl1bg.recycle();
		lvl1bg=null;
		lvl2bg.recycle();
		lvl2bg=null;
		lvl3bg.recycle();
		lvl3bg=null;
		lvl3locked.recycle();
		lvl3locked=null;
		lvl2locked.recycle();
		lvl2locked=null;
		comming.recycle();
		comming=null;
		stage4.recycle();
		stage4=null;
		stage4locked.recycle();
		stage4locked=null;
	}
	/**
	 * Loads the six level-one images from the level1 folder; the window image is a JPEG and the
	 * rest are PNGs.
	 */
	public static void loadlevel1images() {
		level1bg = getBitmapFromAsset("level1/wal1.png");
		sack = getBitmapFromAsset("level1/sack.png");
		window = getBitmapFromAsset("level1/window.jpg");
		layer2 = getBitmapFromAsset("level1/layer2.png");
		bg = getBitmapFromAsset("level1/bg.png");
		layer1 = getBitmapFromAsset("level1/layer1.png");
		loadimages=true;
	}
	public static void recyclielevel1images(){
		level1bg.recycle();
		level1bg=null;
		sack.recycle();
		sack=null;
		window.recycle();
		window=null;
	}
	
	/**
	 * Loads the three level-two background layers and then sets loadlevel2images.
	 */
	public static void loadlevel2images() {
		level2firstlayer = getBitmapFromAsset("level2/firstlayer.png");
		level2secondlayer = getBitmapFromAsset("level2/secondlayer.png");
		level2thirdlayer = getBitmapFromAsset("level2/thirdlayer.png");
		loadlevel2images=true;
	}
	
	public static void recyclielevel2images(){
		level2firstlayer.recycle();
		level2firstlayer=null;
		level2secondlayer.recycle();
		level2secondlayer=null;
		level2thirdlayer.recycle();
		level2thirdlayer=null;
	}

	/**
	 * Loads the seven level-three layers into the shared layer fields, from firstlayer to
	 * seventhlayer.
	 */
	public static void loadlevel3images() {
		firstlayer = getBitmapFromAsset("level3/firstlayer.png");
		secondlayer = getBitmapFromAsset("level3/secondlayer.png");
		thirdlayer = getBitmapFromAsset("level3/thirdlayer.png");
		fourthlayer = getBitmapFromAsset("level3/fourthlayer.png");
		fifthlayer = getBitmapFromAsset("level3/fifhlayer.png");
		sixthlayer = getBitmapFromAsset("level3/sixthlayer.png");
		seventhlayer = getBitmapFromAsset("level3/seventhlayer.png");
		loadlevel3images=true;
	}
	/**
	 * Frees all seven level-three layers; each one must be non-null, so loadlevel3images has to
	 * run first.
	 */
	public static void recyclielevel3images(){
		firstlayer.recycle();
		firstlayer=null;
		secondlayer.recycle();
		secondlayer=null;
		thirdlayer.recycle();
		thirdlayer=null;
		fourthlayer.recycle();
		fourthlayer=null;
		fifthlayer.recycle();
		fifthlayer=null;
		sixthlayer.recycle();
		sixthlayer=null;
		seventhlayer.recycle();
		seventhlayer=null;
	}


	/**
	 * Loads the sixteen gun-store images: the store background, the weapon images with their
	 * locked versions, the patch images and the lock images.
	 */
	public static void loadgunimages() {

		gun = getBitmapFromAsset("gun/gunstorebg_1.png");
		fourthriffle = getBitmapFromAsset("gun/fourthriffle.png");
		pistal = getBitmapFromAsset("gun/pistal.png");
		riffle2locked = getBitmapFromAsset("gun/riffle2locked.png");
		riffle3locked = getBitmapFromAsset("gun/riffle3locked.png");
		riffle4locked = getBitmapFromAsset("gun/riffle4locked.png");
		riffle2 = getBitmapFromAsset("gun/riffle2.png");
		riffle3 = getBitmapFromAsset("gun/riffle3.png");
		riffle4 = getBitmapFromAsset("gun/riffle4.png");
		firstpatch = getBitmapFromAsset("gun/1pistalpatch.png");
		secondpatch = getBitmapFromAsset("gun/2rifflepatch.png");
		thirdpatch = getBitmapFromAsset("gun/3rifflepatch.png");
		fourthpatch = getBitmapFromAsset("gun/4rifflepatch.png");
		secondlock = getBitmapFromAsset("gun/2rifflelocked.png");
		thirdlock = getBitmapFromAsset("gun/3rifflelocked.png");
		fourlock = getBitmapFromAsset("gun/4rifflelocked.png");
		// Set after all sixteen decode calls return, even if some of them returned null.
		loadgunimages=true;
	}
	public static void recycliegunimages(){
		gun.recycle();
		gun=null;
		fourthriffle.recycle();
		fourthriffle=null;
		pistal.recycle();
		pistal=null;
		riffle2locked.recycle();
		riffle2locked=null;
		riffle3locked.recycle();
		riffle3locked=null;
		riffle4locked.recycle();
		riffle4locked=null;
		riffle2.recycle();
		riffle2=null;
		riffle3.recycle();
		riffle3=null;
		riffle4.recycle();
		riffle4=null;
	}
	/**
	 * Loads the five main-menu images: the background and the play, about, help and more buttons.
	 */
	public static void maipageimages() {
		mbg = getBitmapFromAsset("mainpage/mbg.png");
		playbtn = getBitmapFromAsset("mainpage/playbtn.png");
		abt = getBitmapFromAsset("mainpage/aboutbtn.png");
		help = getBitmapFromAsset("mainpage/helpbtn.png");
		more = getBitmapFromAsset("mainpage/morebtn.png");
		loadmain=true;
	}
	/**
	 * Frees all five main-menu images; maipageimages must have run first.
	 */
	public static void recycliemainimages(){
		mbg.recycle();
		mbg=null;
		playbtn.recycle();
		playbtn=null;
		abt.recycle();
		abt=null;
		help.recycle();
		help=null;
		more.recycle();
		more=null;
	}
	/**
	 * Loads the two help pages and sets no flag, so callers cannot check a flag to learn whether
	 * these are loaded.
	 */
	public static void helpimages(){
		help1 = getBitmapFromAsset("Help/help1.png");
		help2 = getBitmapFromAsset("Help/help2.png");
	}
	public static void recyclehelp(){
		help1.recycle();
		help1=null;
		help2.recycle();
		help2=null;
	}
	/**
	 * Loads the single image that About draws full-screen; no flag records whether it is loaded.
	 */
	public static void aboutimages(){
		about = getBitmapFromAsset("about/about.png");
	}
	
	/**
	 * Must run only after aboutimages, because about is recycled without a null check.
	 */
	public static void recycleabout(){
		about.recycle();
		about=null;
	}
	/**
	 * Loads the four level-four images and sets no load flag.
	 */
	public static void loadlevel4images(){
		level4bg = getBitmapFromAsset("level4/level4bg.png");
		box = getBitmapFromAsset("level4/box.png");
		engine = getBitmapFromAsset("level4/engine.png");
		trolley = getBitmapFromAsset("level4/trolley.png");
	}
	/**
	 * Frees all four level-four images; loadlevel4images must run first.
	 */
	public static void recyclefour(){
		level4bg.recycle();
		level4bg=null;
		box.recycle();
		box=null;
		engine.recycle();
		engine=null;
		trolley.recycle();
		trolley=null;
	}
}
