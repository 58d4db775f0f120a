/*
 * Runs one level of a touch shooter: each draw call paints and advances one frame, and touch turns
 * taps into shots, reloads, pause and menu choices, and drags into aim. A tap only stores
 * coordinates and a fired flag. The lane passes in the next frame test them against each enemy's
 * box, remove hits, score them and spawn blood sprites. Spawning, pickups, health drain, blinking
 * and text animation are paced by counters that rise once per frame, so their timing is in frames,
 * not milliseconds. A level ends only by flipping GameCanvas page flags, and the level-complete
 * taps advance level and enemy count in place.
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
import android.graphics.Typeface;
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
import java.util.List;
import java.util.Vector;

/**
 * Most progress fields are static and the constructor does not reset them, so level, enemy, hits,
 * the spawn counter and the combo and blood counters keep their values when a new instance is
 * built.
 */
public class Level1 extends ScreenManager {


    /**
     * Paired with redvar: each enemy's health drain moves green down and red up by 10, and a
     * health pickup or the jump to the second screen sets them back to 255 and 0.
     */
    public static int greenvar = 255;
    public static boolean pausebool;
    /**
     * Either 0 or 1; it becomes 1 when the reserve runs out on levels 6, 8 or 10, and the three
     * time-limit checks in draw need it to be 0.
     */
    public static int bulletsout = 0;
    public static int hits;
    /**
     * Progress of the blood overlay that leads to the game-over page; blood counts up to past 50,
     * while the two alphas feed the two splash paints.
     */
    public static int blood, bloodalpha, blood2alpha;
    /**
     * Lowered once per kill; at 0 or below draw opens the level-complete page, and the next-level
     * tap reloads it from enemy.
     */
    public static int enemiesleft;
    int timecount;
    int addcounter;
    /**
     * Blood sprites, one per kill; drawblood drops a sprite once its y passes the screen height.
     */
    public static Vector<Testsprite> bloodobjlist;
    /**
     * Bullet marks added by taps in the ground regions; nothing removes them except the clear()
     * calls on level change or leaving.
     */
    public static List<Point> pointlist;
    /**
     * Enemies are removed only through itr in the lane pass, which is what lets removal happen in
     * the middle of that iteration.
     */
    public static ArrayList<Enemy> enemylist;
    public static Vector<Point> pointsobjlist;
    /**
     * Health pickups; drawhealth removes one when the aim point touches it or its alpha drops to 0
     * or below.
     */
    public static Vector<Point> healthobjlist;
    static Bitmap levelgun;
    /**
     * Enemies needed for the current level; the next-level tap adds 3 and copies it into
     * enemiesleft, so 10 becomes 13.
     */
    public static int enemy;
    /**
     * Spawn pacing counter; starting at 10 it reaches the spawn threshold of 13 on the fourth
     * createenemy call, after which spawns come every 13 calls.
     */
    public static int counter = 10;
    /**
     * Built when the class is first loaded, so GameCanvas.context must already be set by then or
     * the static initializer fails.
     */
    public static Typeface typeface1 = Typeface.createFromAsset(GameCanvas.context.getAssets(), "CooperBlackStd.otf");
    int grandtotal, reloadvar;
    /**
     * Rounds in the magazine; draw shows one icon per round, a shot lowers it, and a reload tap on
     * the empty magazine sets it back to 10.
     */
    public static int bulletcounter = 10;
    /**
     * touchX and touchY hold the last tap until a hit or a spawn clears them; gunX, gunY, aimX and
     * aimY come from move and release events.
     */
    float touchX, touchY, releaseX, releaseY, bulletx, gunX, gunY, aimX, aimY, spare1, spare2;

    Testsprite testsprite;
    public static int redvar = 0;
    /**
     * Screen size is captured once, when the object is constructed, and every layout in this class
     * scales from these two values.
     */
    float width = GameCanvas.sw;
    float height = GameCanvas.sh;
    Paint paint ;
    Paint bloodpaint;
    Paint bloodpaint2 ;
    Paint mpaint;
    Paint paint1;
    Paint paint4;
    /**
     * Most recent blood sprite; drawblood uses its spriteposition to decide in which lane pass the
     * whole blood list is drawn.
     */
    Testsprite bloodobj;
    Enemy enemyobj;
    Point pointobj;
    Point healthobj;
    int textvar;
    Iterator itr;
    Iterator itr1;
    boolean bullet;
    int redrgb, greenrgb = 255, sublevels = 1, glowColor;
    int glowRadius = 20;
    int time = 60;
    Rect src1 = new Rect();
    RectF dst1 = new RectF();
    public static int pointscounter;
    public static int endcounter;
    int alphacounter;
    int counterglow;
    int counterreload;
    int textcounter;
    boolean timer;
    boolean textboolean;
    boolean holebool;
    boolean bloodspritebool;
    /**
     * Frame counter of the combo text animation; it runs 0 to 40 and is then reset with
     * textboolean.
     */
    int counterduck;
    int texttimer;
    /**
     * Frames since the last health pickup; createhealth spawns one when it reaches 200.
     */
    public static int healthcounter;
    int width1;
    int texttime;
    boolean timebool;
    /**
     * Current stage, 1 to 10; it picks the side panel, which stats are shown and which loss rules
     * apply.
     */
    public static int level;
    int levelcounter;
    public static Paint combopaint;

    /**
     * Replaces the static lists with new empty ones, so enemies, marks and blood from an earlier
     * instance are dropped, and selects the normal rifle bitmaps with a 3-frame gun sprite.
     */
    public Level1() {

        enemylist = new ArrayList<Enemy>();
        pointlist = new ArrayList<Point>();
        bloodobjlist = new Vector<Testsprite>();
        healthobjlist = new Vector<Point>();
        mpaint = new Paint();
        bloodpaint = new Paint();
        bloodpaint2 = new Paint();
        paint = new Paint();
        paint1 = new Paint();
        combopaint = new Paint();
        paint4 = new Paint();
        textvar = (int) (width*0.04f);
        reloadvar = 10;
        GameCanvas.gunbitmap = GameCanvas.normalriffle;
        GameCanvas.targetpointer = GameCanvas.target;
        GameCanvas.gunbitmapsprite = GameCanvas.normalrifflesprite;
        // Frame count passed to every gun sprite built in touch.
        GameCanvas.frames = 3;
        // Reads Level2.typeface, so Level2's static fields are initialised before this constructor
        // finishes.
        paint.setTypeface(Level2.typeface);
        combopaint.setTypeface(Level2.typeface);
        // Used as the additive colour of a LightingColorFilter with a white multiplier, which
        // keeps the reload button's own colours and adds 100 to green.
        glowColor = Color.argb(255, 0, 100, 0);
        paint1.setTypeface(Level2.typeface);
    }

    @Override
    public void draw(Canvas canvas1) {
        try {

            // Ad visibility is set again on every frame: the bottom banner is shown and the top
            // banner is hidden.
            MainActivity.adservice.isBottomAdVisible(true);

            MainActivity.adservice.isTopAdVisible(false);

            // Spawn the next enemy at a random x inside the lane of the current spawn slot
            if (GameCanvas.spawnslot == 4) {
                // For slot 4 at width 1000 this is 450 plus (int)(random * 151), giving x in
                // 450..600; createenemy uses it only on the call where its counter lets a spawn
                // through.
                int a = (int) (width * 0.45f + (int) (Math.random() * (width * 0.6f - width * 0.45 + 1)));

                // Slots map to lanes as 4 to 1, 2 to 2, 3 to 3 and 1 to 4, and lanes 3 and 4 get
                // taller boxes (0.42 of the height against 0.31).
                createenemy(canvas1, a, (int) (0.43f * height), 0, 1, width * 0.11f, height * 0.31f);

            } else if (GameCanvas.spawnslot == 2) {
                int a = (int) (width * 0.75f + (int) (Math.random() * (width * 0.81f - width * 0.75f + 1)));
                createenemy(canvas1, a, (int) (height * 0.48f), 0, 2, width * 0.11f, height * 0.31f);

            } else if (GameCanvas.spawnslot == 3) {
                int a = (int) (width * 0.15f + (int) (Math.random() * (width * 0.2f - width * 0.15f + 1)));
                createenemy(canvas1, a, (int) (height * 0.51f), 0, 3, width * 0.13f, height * 0.42f);

            } else if (GameCanvas.spawnslot == 1) {
                int a = (int) (width * 0.78f + (int) (Math.random() * (width * 0.81f - width * 0.79f + 1)));
                createenemy(canvas1, a, (int) (height * 0.7f), 0, 4, width * 0.13f, height * 0.42f);

            }

            Draw_Bitmap(0, 0, width, height, canvas1, Assestsclass.bg, null);

            // Lanes 1 and 2 are drawn before layer1, so that layer can cover them, while lanes 4
            // and 3 sit between layer1 and layer2.
            draw(canvas1, 1);
            if (bloodspritebool) {
                drawblood(canvas1, 1);
            }
            draw(canvas1, 2);
            if (bloodspritebool) {
                drawblood(canvas1, 2);
            }
            Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, canvas1, Assestsclass.layer1, null);
            draw(canvas1, 4);
            draw(canvas1, 3);

            if (bloodspritebool) {
                drawblood(canvas1, 4);
                drawblood(canvas1, 3);
            }
            Draw_Bitmap(0, 0, width, height, canvas1, Assestsclass.layer2, null);
            Draw_Bitmap(0, 0, width, height * 0.2f, canvas1, GameCanvas.toppatch, null);
            Draw_Bitmap(width * 0.03f, height * 0.02f, width * 0.09f, height * 0.1f, canvas1, GameCanvas.pausebtn, null);
            Draw_Bitmap(width * 0.75f, height * 0.03f, width * 0.96f, height * 0.079f, canvas1, GameCanvas.barouter, null);
            // The gradient's right edge is Play.healthbar, so the bar shrinks and grows as health
            // drains and pickups refill it inside the frame drawn just before.
            Draw_Bitmap(width * 0.76f, height * 0.045f, Play.healthbar, height * 0.0612f, canvas1, GameCanvas.gradient, null);
            // Pickups are made before they are drawn, so a new one shows on the same frame; both
            // steps come after the scenery, so pickups sit on top of it.
            createhealth(canvas1);
            drawhealth(canvas1);


            // While paused, the background and pause screen are painted over the game, but the
            // side panel and stats below are still drawn on top of them.
            if (GameCanvas.drawresume) {
                Draw_Bitmap(0, 0, width, height, canvas1, Assestsclass.bg, null);
                Draw_Bitmap(0, 0, width, height, canvas1, GameCanvas.pausescreen, null);
                Draw_Bitmap(width * 0.36f, height * 0.52f, width * 0.46f, height * 0.58f, canvas1, GameCanvas.resume, null);
                Draw_Bitmap(width * 0.56f, height * 0.52f, width * 0.66f, height * 0.58f, canvas1, GameCanvas.home, null);
            }

            // The clock starts only on even levels and only while starttime is 0; the resets in
            // touch set it back to 0.
            if (GameCanvas.starttime == 0 && level % 2 == 0) {
                GameCanvas.starttime = System.currentTimeMillis();

            }


            if (!GameCanvas.ispause) {
                GameCanvas.currenttime = System.currentTimeMillis();
            }
            if (GameCanvas.ispause) {
                GameCanvas.pausetime = System.currentTimeMillis();
            }
            // currenttime stops moving while paused, and on resume the pause length in whole
            // seconds is added to differencetime. So after 10 s of play and a 15 s pause, seconds
            // still reads 10.
            GameCanvas.seconds = ((GameCanvas.currenttime - GameCanvas.starttime) / 1000) - GameCanvas.differencetime;
            // The panel bitmap grows with the number of stat rows: points only, points with time
            // on 4, points with bullets on 6, and all three on 8 and 10.
            if (level == 1 || level == 2 || level == 3 || level == 5 || level == 7 || level == 9) {
                Draw_Bitmap(width * 0.00001f, height * 0.2f, width * 0.1f, height * 0.5f, canvas1, GameCanvas.lvlpoint, null);

            }

            if (level == 4) {
                Draw_Bitmap(width * 0.00001f, height * 0.2f, width * 0.1f, height * 0.6f, canvas1, GameCanvas.lvlpnttime, null);

            }
            if (level == 6) {
                Draw_Bitmap(width * 0.00001f, height * 0.2f, width * 0.1f, height * 0.6f, canvas1, GameCanvas.lvlpntbullet, null);

            }
            if (level == 8 || level == 10) {
                Draw_Bitmap(width * 0.00001f, height * 0.2f, width * 0.1f, height * 0.7f, canvas1, GameCanvas.all, null);

            }

            if (level == 2 || level == 4 || level == 8 || level == 10) {
                timecount++;
                endcounter++;
            }


            if (level == 1 && level == 3 && level == 7 || level == 9) {
                timecount = 0;
            }
            if (level == 1 || level == 3 || level == 5 || level == 7 || level == 9||level==2) {
                // Each value is centred on x = width * 0.04 by shifting it left by half its
                // measured width.
                canvas1.drawText("" + level, width * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, height * 0.32f, GameCanvas.paint3);
                canvas1.drawText("" + GameCanvas.gunpoints, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, height * 0.42f, GameCanvas.paint3);
            }

            if (level == 4 ) {
                canvas1.drawText("" + level, width * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, height * 0.32f, GameCanvas.paint3);
                canvas1.drawText("" + GameCanvas.gunpoints, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, height * 0.42f, GameCanvas.paint3);
                canvas1.drawText("" + GameCanvas.seconds, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.seconds) / 2, height * 0.52f, GameCanvas.paint3);
            }

            if (level == 6 ) {
                canvas1.drawText("" + level, width * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, height * 0.32f, GameCanvas.paint3);
                canvas1.drawText("" + GameCanvas.gunpoints, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, height * 0.42f, GameCanvas.paint3);
                canvas1.drawText("" + Play.totalbullets, width * 0.04f - GameCanvas.paint3.measureText("" + Play.totalbullets) / 2, height * 0.52f, GameCanvas.paint3);

            }

            if (level == 8 || level == 10) {
                canvas1.drawText("" + level, width * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, height * 0.32f, GameCanvas.paint3);
                canvas1.drawText("" + GameCanvas.gunpoints, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, height * 0.42f, GameCanvas.paint3);
                canvas1.drawText("" + GameCanvas.seconds, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.seconds) / 2, height * 0.52f, GameCanvas.paint3);
                canvas1.drawText("" + Play.totalbullets, width * 0.04f - GameCanvas.paint3.measureText("" + Play.totalbullets) / 2, height * 0.62f, GameCanvas.paint3);
            }


            // aimX and aimY stay 0 until the first move. The crosshair is shown only between 20%
            // and 70% of the screen height.
            if (Play.play&&aimX != 0 && aimY != 0 && aimY < height * 0.7f && aimY > height * 0.2f) {
                canvas1.drawBitmap(GameCanvas.targetpointer, (aimX - (GameCanvas.targetpointer.getWidth() / 2)), (aimY - (GameCanvas.targetpointer.getHeight() / 2)), paint);
            }


            if (Play.play) {
                // Ammo icons are 1% of the width wide and 1.3% apart; at width 1000 the ten icons
                // start at x 55, 68, ..., 172.
                bulletx = width * 0.055f;
                for (int i = 1; i <= bulletcounter; i++) {
                    Draw_Bitmap(bulletx, height * 0.129f, bulletx + width * 0.01f, height * 0.173f, canvas1, GameCanvas.bullet, null);
                    bulletx += width * 0.013f;
                }

                // The gun follows the finger but is never drawn higher than 72% of the height.
                if (gunY > height * 0.72f) {
                    canvas1.drawBitmap(GameCanvas.gunbitmap, gunX, gunY, null);

                } else {
                    canvas1.drawBitmap(GameCanvas.gunbitmap, gunX, height * 0.72f, null);
                }

                itr1 = pointlist.iterator();

                while (itr1.hasNext()) {
                    Point e = (Point) itr1.next();
                    e.draw(canvas1);
                }
                // paint3 is resized here just before the enemy count; it is the same paint the
                // side panel text uses.
                GameCanvas.paint3.setTextSize(width*0.02f);
                canvas1.drawText("Enemy Left: " + enemiesleft, width*0.13f, height*0.07f, GameCanvas.paint3);
            }

            // enemycombocounter rises once per kill and bulletcombocounter once per round fired.
            // The lane passes earlier in this frame have already counted any kill from the latest
            // tap. So a miss makes the two differ and resets the streak: 3 shots with 3 kills keep
            // it, and a fourth missed shot gives 4 against 3, which sets both to 0.
            if (GameCanvas.enemycombocounter != GameCanvas.bulletcombocounter) {
                GameCanvas.enemycombocounter = 0;
                GameCanvas.bulletcombocounter = 0;

            }

            // The bonus fires on kill streaks that are a multiple of 5 (5, 10, ...). The +20 is
            // added only while addcounter is still 0, and it is cleared when the text ends.
            if ((textboolean == true) && (GameCanvas.enemycombocounter % 5 == 0) && (GameCanvas.enemycombocounter > 1)) {

                if (addcounter == 0) {
                    GameCanvas.gunpoints += 20;
                    addcounter++;
                }
                // counterduck stays below 40 here, so only the first two branches below run; the
                // check ends the animation once it reaches 40.
                if (counterduck < 40) {
                    paint.setTypeface(Level2.typeface);
                    combopaint.setColor(Color.RED);
                    combopaint.setTextAlign(Paint.Align.CENTER);

                    // The combo text grows one pixel a frame for 20 frames, from textvar (width *
                    // 0.04, e.g. 40 px at width 1000). It then shrinks back for the 20 frames up
                    // to counterduck 40.
                    if (counterduck < 20) {
                        combopaint.setTextSize(textvar);
                        canvas1.drawText("COMBO * " + GameCanvas.enemycombocounter, width * 0.5f, height * 0.5f, combopaint);
                        textvar++;

                        counterduck++;

                    } else if (counterduck < 40) {
                        combopaint.setTextSize(textvar);
                        canvas1.drawText("COMBO *" + GameCanvas.enemycombocounter, width * 0.5f, height * 0.5f, combopaint);
                        textvar--;

                        counterduck++;
                    } else if (counterduck <= 60) {

                        paint.setTextSize(textvar);
                        canvas1.drawText("COMBO *" + GameCanvas.enemycombocounter, width * 0.5f, height * 0.5f, combopaint);
                        textvar++;

                        counterduck++;
                    } else if (counterduck <= 100) {

                        paint.setTextSize(textvar);
                        canvas1.drawText("COMBO *" + GameCanvas.enemycombocounter, width * 0.5f, height * 0.5f, combopaint);
                        textvar--;

                        counterduck++;
                    }
                } else {
                    // Ends the combo display after 40 frames; textboolean is set again only by the
                    // next kill.
                    textboolean = false;
                    counterduck = 0;
                    addcounter = 0;

                }
            }

            // Shown only while the magazine is empty during play; the tint adds green to the
            // reload button.
            if ((Play.play == true) && (bulletcounter <= 0)) {
                mpaint.setDither(true);
                mpaint.setAntiAlias(true);
                mpaint.setFilterBitmap(true);
                ColorFilter colorFilterTint = new LightingColorFilter(0xffffffff, glowColor);
                mpaint.setColorFilter(colorFilterTint);
                // Blink the reload button while the magazine is empty
                if (counterglow < 10) {
                    canvas1.drawBitmap(GameCanvas.reloadbtn, width * 0.4f, height * 0.4f, mpaint);
                } else if (counterglow == 20) {

                    counterglow = 1;
                }
                counterglow++;
            }


            // Level 4 is lost when 20 s pass with enemies left. Like every loss check here, it is
            // skipped while Play.patch is true, and it is skipped after the bullet reserve has run
            // out.
            if (level == 4 && GameCanvas.seconds >= 20 && enemiesleft > 0 && Play.patch == false && bulletsout == 0) {
                // Stopping play also stops hit tests, shooting and the health drain for the frames
                // the overlay takes.
                Play.play = false;

                // blood rises by 11 each frame, 1 here and 10 below. From 0 it is 0, 11, 22, 33
                // and 44 on the five drawn frames, and it reaches 55 on the sixth, which switches
                // to the game-over page.
                if (blood <= 50) {
                    blood += 1;


                    bloodpaint.setAlpha(bloodalpha);
                    bloodpaint2.setAlpha(blood2alpha);
                    bloodalpha += 50;
                    // Over those five frames bloodalpha goes 50, 100, 150, 200, 250, and
                    // blood2alpha only reaches 20, so the second splash is drawn by the full-alpha
                    // branch.
                    if (bloodalpha > 200) {
                        blood2alpha += 20;
                    }
                    if (bloodalpha <= 255) {
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.oneblood, bloodpaint);
                    }
                    if (blood2alpha >= 50 && blood2alpha <= 255) {
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.twoblood, bloodpaint2);

                    } else {
                        bloodpaint2.setAlpha(255);
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.twoblood, bloodpaint2);
                    }
                    blood = blood + 10;
                } else {
                    GameCanvas.levelonepage = false;
                    GameCanvas.gameoverpage = true;

                }
            }



            // The same overlay sequence as level 4, with a 30 s limit on level 8.
            if (level == 8 && GameCanvas.seconds >= 30 && enemiesleft > 0 && Play.patch == false && bulletsout == 0) {
                Play.play = false;

                if (blood <= 50) {
                    blood += 1;


                    bloodpaint.setAlpha(bloodalpha);
                    bloodpaint2.setAlpha(blood2alpha);
                    bloodalpha += 50;
                    if (bloodalpha > 200) {
                        blood2alpha += 20;
                    }
                    if (bloodalpha <= 255) {
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.oneblood, bloodpaint);
                    }
                    if (blood2alpha >= 50 && blood2alpha <= 255) {
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.twoblood, bloodpaint2);

                    } else {
                        bloodpaint2.setAlpha(255);
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.twoblood, bloodpaint2);
                    }
                    blood = blood + 10;
                } else {
                    GameCanvas.levelonepage = false;
                    GameCanvas.gameoverpage = true;

                }
            }

            // The same sequence again, with a 35 s limit on level 10.
            if (level == 10 && GameCanvas.seconds >= 35 && enemiesleft > 0 && Play.patch == false && bulletsout == 0) {
                Play.play = false;

                if (blood <= 50) {
                    blood += 1;


                    bloodpaint.setAlpha(bloodalpha);
                    bloodpaint2.setAlpha(blood2alpha);
                    bloodalpha += 50;
                    if (bloodalpha > 200) {
                        blood2alpha += 20;
                    }
                    if (bloodalpha <= 255) {
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.oneblood, bloodpaint);
                    }
                    if (blood2alpha >= 50 && blood2alpha <= 255) {
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.twoblood, bloodpaint2);

                    } else {
                        bloodpaint2.setAlpha(255);
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.twoblood, bloodpaint2);
                    }
                    blood = blood + 10;
                } else {
                    GameCanvas.levelonepage = false;
                    GameCanvas.gameoverpage = true;

                }
            }



            // Play.healthbar is the right edge of the health bar, drawn from width * 0.76. Each
            // enemy takes width * 0.005 off it, so a full bar at width * 0.95 lasts 38 enemies.
            // Dropping it to width * 0.2 keeps this test true on the following frames until the
            // overlay finishes.
            if (Play.healthbar <= width * 0.76f && Play.patch == false) {
                Play.healthbar = width * 0.2f;
                Play.play = false;
                if (blood <= 50) {
                    blood += 1;


                    bloodpaint.setAlpha(bloodalpha);
                    bloodpaint2.setAlpha(blood2alpha);
                    bloodalpha += 50;
                    if (bloodalpha > 200) {
                        blood2alpha += 20;
                    }
                    if (bloodalpha <= 255) {
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.oneblood, bloodpaint);
                    }
                    if (blood2alpha >= 50 && blood2alpha <= 255) {
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.twoblood, bloodpaint2);

                    } else {
                        bloodpaint2.setAlpha(255);
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.twoblood, bloodpaint2);
                    }
                    blood = blood + 10;
                } else {
                    GameCanvas.levelonepage = false;
                    GameCanvas.gameoverpage = true;

                }
            }




            // Setting bulletsout to 1 stops the timed-out checks above from running on later
            // frames, so only this sequence keeps advancing blood.
            if ((level == 6 || level == 8 || level == 10) && Play.totalbullets <= 0 && Play.patch == false) {
                bulletsout = 1;
                Play.play = false;
                if (blood <= 50) {
                    blood += 1;


                    bloodpaint.setAlpha(bloodalpha);
                    bloodpaint2.setAlpha(blood2alpha);
                    bloodalpha += 50;
                    if (bloodalpha > 200) {
                        blood2alpha += 20;
                    }
                    if (bloodalpha <= 255) {
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.oneblood, bloodpaint);
                    }
                    if (blood2alpha >= 50 && blood2alpha <= 255) {
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.twoblood, bloodpaint2);

                    } else {
                        bloodpaint2.setAlpha(255);
                        Draw_Bitmap(width * 0.2f, height * 0.2f, width * 0.8f, height * 0.8f, canvas1, GameCanvas.twoblood, bloodpaint2);
                    }
                    blood = blood + 10;
                } else {
                    GameCanvas.levelonepage = false;
                    GameCanvas.gameoverpage = true;

                }
            }


            // Runs after the loss checks. The time checks need enemies left and cannot coincide
            // with this, but the health and reserve checks do not test enemiesleft.
            if (enemiesleft <= 0) {
                GameCanvas.levelonepage = false;
                GameCanvas.lvlcompletepage = true;

            }


            // The gun sprite exists only after the first move or release with rounds in the
            // magazine; it is drawn and then advanced by the current time.
            if (testsprite != null) {
                testsprite.draw(canvas1);
                testsprite.update(System.currentTimeMillis());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Draws each pickup and, during play, collects it when the aim point from move events lies
     * inside the life bitmap's box. A Vector enumeration does not fail on removal, but after a
     * removal the next element slides into the current slot and is not visited until the next
     * frame.
     */
    private void drawhealth(Canvas canvas1) {
        Enumeration<Point> healthenumerator = healthobjlist.elements();
        while (healthenumerator.hasMoreElements()) {
            Point blood = healthenumerator.nextElement();
            blood.drawhealth(canvas1);
            if (Play.play == true) {

                if ((aimX >= blood.x && aimX <= (blood.x + GameCanvas.life.getWidth())) && (aimY >= blood.y && aimY <= (blood.y + GameCanvas.life.getHeight())) && bulletcounter >= 0) {
                    // At width 1000 the bar is refilled to 950 only when it is below 930. A pickup
                    // taken with the bar above that is still removed and still plays its sound.
                    if(Play.healthbar<width*0.93f){
                         redvar = 0;
                         greenvar = 255;
                        Play.healthbar =  width* 0.95f;
                    }
                    SoundManager.playSound(4, 1);
                    healthobjlist.remove(blood);
                }
            }
        }

        // A second pass drops pickups whose alpha has reached 0 or below.
        Enumeration<Point> healthenumeratordelete = healthobjlist.elements();
        while (healthenumeratordelete.hasMoreElements()) {
            Point blood = healthenumeratordelete.nextElement();
            if (blood.alpha <= 0) {
                healthobjlist.remove(blood);
            }
        }
    }

    /**
     * Called once per frame from draw; healthcounter starts at its default 0, so the first pickup
     * comes on the 201st call and later ones every 200 calls.
     */
    private void createhealth(Canvas canvas1) {
        // A health pickup appears every 200 frames. At width 1000, x falls in 100..900, and y
        // falls in 0.01..0.71 of the height.
        if (healthcounter == 200) {
            int a = (int) (width * 0.1f + (int) (Math.random() * (width * 0.9f - width * 0.1f + 1)));
            int b = (int) (height * 0.01f + (int) (Math.random() * (height * 0.8f - height * 0.1f + 1)));
            healthobj = new Point(a, b, 0, 255);
            healthobjlist.add(healthobj);
            healthcounter = 0;
        }
        healthcounter++;
    }

    /**
     * Copies the given paint's colour into this.paint and returns the width of text from start to
     * end, plus this.paint's stroke width. fm is not used, and the result is also kept in width1.
     */
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        this.paint.setColor(paint.getColor());
        width1 = (int) (paint.measureText(text, start, end) + this.paint.getStrokeWidth());
        return width1;
    }


    /**
     * Lane pass: every enemy whose movement equals position is advanced, drawn and aged one frame.
     * It is then tested against the stored tap, drains health at age 10, fades from age 80, and is
     * removed when shot or faded out.
     */
    private void draw(Canvas canvas1, int position) {
        itr = enemylist.iterator();
        while (itr.hasNext()) {
            Enemy e = (Enemy) itr.next();
            if (e.movement == position) {
                paint.setTextSize(width*0.03f);
                e.update(System.currentTimeMillis());
                e.ondraw(canvas1);
                e.lifecounter++;

                // A hit needs the tap inside the upper half of the enemy box, a tap that fired a
                // round and an enemy younger than 180 frames. Clearing touchX and touchY afterwards
                // makes one tap kill at most one enemy.
                if (Play.play == true && (touchX >= e.x && touchX <= (e.x + e.recta)) && (touchY >= e.y && touchY <= (e.y + e.rectb/2)) && bullet && e.lifecounter < 180) {


                    textboolean = true;
                    bloodspritebool = true;
                    // count 1 marks the enemy as killed for the combo, blood and removal steps
                    // below, which still use e after it has left the list.
                    e.count = 1;

                    hits++;
                    // Each kill adds 4 points, and the combo bonus can add 20 more.
                    GameCanvas.gunpoints += 4;
                    enemiesleft--;
                    itr.remove();
                    touchX = 0;
                    touchY = 0;
                }
                if (e.count == 1) {
                    GameCanvas.enemycombocounter++;
                }
                if (e.count == 1) {
                    if (e.img == 1) {
                        // The splash uses the enemy's position, box size and lane, and its bitmap
                        // matches the enemy's image id set in createenemy.
                        bloodobj = new Testsprite(GameCanvas.blood, e.x, e.y, 20, 4, 0, position, e.recta, e.rectb);
                    } else if (e.img == 2) {
                        bloodobj = new Testsprite(GameCanvas.secondmanblood, e.x, e.y, 20, 4, 0, position, e.recta, e.rectb);
                    } else if (e.img == 3) {
                        bloodobj = new Testsprite(GameCanvas.thirdmanblood, e.x, e.y, 20, 4, 0, position, e.recta, e.rectb);
                    }
                    bloodobjlist.add(bloodobj);
                }

                // Each enemy drains the player's health bar once, ten frames after it appears
                if(MainActivity.paused==false){
                    if (Play.play == true) {
                        if (e.lifecounter == 10) {
                            if (redvar <= 240) {
                                Level1.greenvar -= 10;
                                redvar += 10;
                            }
                            Play.healthbar -= width * 0.005f;
                        }
                    }
                }

                // From 80 frames on, value falls by 5 each frame, and the enemy is dropped once
                // value reaches 0, unless the shot above has already removed it.
                if (e.lifecounter >= 80) {
                    e.value = e.value - 5;
                }
                // The count != 1 guard also stops a second itr.remove() for an enemy already
                // removed by the shot, which would throw IllegalStateException.
                if (e.value <= 0 && e.count != 1) {
                    itr.remove();
                }
                e.update(System.currentTimeMillis());
            }

        }

    }

    /**
     * Called only once bloodspritebool is true, which a kill sets. The whole blood list is drawn
     * and advanced only in the lane pass matching the newest sprite's lane, so every splash shares
     * that lane's depth.
     */
    private void drawblood(Canvas canvas1, int i) {


        if (bloodobj.spriteposition == i) {
            Enumeration<Testsprite> bloodenumerator = bloodobjlist.elements();
            while (bloodenumerator.hasMoreElements()) {
                Testsprite blood = bloodenumerator.nextElement();
                blood.draw2(canvas1);
                blood.update(System.currentTimeMillis());
            }
            Enumeration<Testsprite> bloodenumeratordelete = bloodobjlist.elements();
            while (bloodenumeratordelete.hasMoreElements()) {
                Testsprite blood = bloodenumeratordelete.nextElement();
                if(blood.y>height) {
                    bloodobjlist.remove(blood);
                }
            }
        }

    }

    /**
     * Called every frame while spawnslot is 1 to 4, but it spawns only when counter has reached
     * 13. With the reset to 0 and the increment after it, that gives one enemy every 13 calls.
     */
    private void createenemy(Canvas canvas1, int h, int i, int lifecounter, int movement, float recta, float rectb) {
        int randomenemyimage;
        if (counter >= 13) {
            // A tap that has not hit anything stops counting once a new enemy appears, because its
            // stored coordinates are cleared here.
            touchX = 0;
            touchY = 0;
            // Picks image 1, 2 or 3 with equal chance; the last constructor argument repeats that
            // id, and the lane pass uses it to choose the matching blood bitmap.
            randomenemyimage = (int) (Math.random() * 3) + 1;
            if (randomenemyimage == 1) {
                enemyobj = new Enemy(GameCanvas.enemysprite, h, i, 6, 6, true, lifecounter, movement, 0, 255, recta, rectb, 0, 0,1);
            }
            if (randomenemyimage == 2) {
                enemyobj = new Enemy(GameCanvas.secondman, h, i, 6, 6, true, lifecounter, movement, 0, 255, recta, rectb, 0, 0,2);
            }
            if (randomenemyimage == 3) {
                enemyobj = new Enemy(GameCanvas.thirdman, h, i, 6, 6, true, lifecounter, movement, 0, 255, recta, rectb, 0, 0,3);
            }

            // The slot cycles 1, 2, 3, 4, 1, so lanes are filled in the order 4, 2, 3, 1.
            GameCanvas.spawnslot++;
            if (GameCanvas.spawnslot == 5) {
                GameCanvas.spawnslot = 1;
            }
            enemylist.add(enemyobj);
            counter = 0;

        }
        counter++;
    }


    @Override
    public void touch(MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:

                touchX = motionEvent.getX();
                touchY = motionEvent.getY();

                // The level-complete buttons are live only once no enemies are left: next at x
                // 0.70..0.75 and home at x 0.57..0.62, both at y 0.53..0.61.
                if (enemiesleft <= 0) {
                    // After level 10, next resets this screen's and Level2's statics, restores
                    // full health and switches to the second screen's images.
                    if ((touchX >= width * 0.7f && touchX <= width * 0.75f) && (touchY >= height * 0.53f && touchY <= height * 0.61f)&&level>=10) {
                       GameCanvas.levelvar =2;
                        texttime=0;
                        redvar = 0;
                        greenvar = 255;
                        blood = 0;
                        bloodalpha = 0;
                        blood2alpha = 0;
                        enemylist.clear();
                        pointlist.clear();
                        bloodobjlist.clear();
                        hits = 0;
                        Level2.blood = 0;
                        Level2.bloodalpha = 0;
                        Level2.blood2alpha = 0;
                        Level2.level=1;
                        Level2.enemiesleft=10;
                        Level2.enemy=10;
                        Level2.endcounter=0;
                        Play.play=true;
                        Play.patch=true;
                        GameCanvas.currenttime = 0;
                        GameCanvas.starttime = 0;
                        Level2.bulletcounter=11;

                        Play.healthbar = width * 0.95f;
                        // The second screen's images are loaded before this level's are recycled,
                        // and the page changes only if Assestsclass.loadlevel2images is true, a
                        // flag cleared right after switching.
                        Assestsclass.loadlevel2images();
                        Assestsclass.recyclielevel1images();

                        GameCanvas.enemycombocounter=0;
                        GameCanvas.bulletcombocounter=0;

                        if (Assestsclass.loadlevel2images) {
                            GameCanvas.levelonepage = false;
                            GameCanvas.leveltwopage = true;
                            Assestsclass.loadlevel2images = false;

                        }
                    }

                    // This block comes after the level-10 one, so raising level from 9 to 10 here
                    // does not also trigger the jump to the second screen on the same tap.
                    if ((touchX >= width * 0.7f && touchX <= width * 0.75f) && (touchY >= height * 0.53f && touchY <= height * 0.61f)&&level<10) {
                        Play.patch=true;
                        enemy += 3;
                        level++;
                        enemiesleft = enemy;
                        levelcounter = 0;
                        if (level == 6) {
                            // Levels 6, 8 and 10 start with a reserve of 25, 35 and 40 rounds,
                            // which the shots below count down.
                            Play.totalbullets = 25;
                        }
                        if (level == 8) {
                            Play.totalbullets = 35;
                        }
                        if (level == 10) {
                            Play.totalbullets = 40;
                        }
                        enemylist.clear();
                        pointlist.clear();
                        bloodobjlist.clear();
                    }

                    if ((touchX >= width * 0.57f && touchX <= width * 0.62f)
                            && (touchY >= height * 0.53f && touchY <= height * 0.61f)) {
                        enemylist.clear();
                        pointlist.clear();
                        bloodobjlist.clear();
                        hits = 0;
                        Assestsclass.maipageimages();
                        Assestsclass.recyclielevel1images();
                        if (Assestsclass.loadmain) {
                            GameCanvas.levelonepage = false;
                            GameCanvas.mainpage = true;
                            Assestsclass.loadmain = false;
                        }

                    }
                }

                // A tap on the reload button only reloads when the magazine is empty. Any other
                // tap counts as a shot, and fires a round while the gun is loaded and in play.
                bullet = bulletcounter > 0 && Play.play;
                // The reload box matches where the reload button is drawn, at 40% of the width and
                // height and the button's own size. A tap there while the magazine is empty
                // reloads instead of shooting.
                if (touchX >= width * 0.4 && touchX <= width*0.4+GameCanvas.reloadbtn.getWidth() &&  touchY >= height * 0.4f && touchY <= height*0.4f+GameCanvas.reloadbtn.getHeight() && bulletcounter <= 0) {
                SoundManager.playSound(2, 1);
                bulletcounter = 10;
            }
            else {
                if (bullet) {
                    SoundManager.playSound(3, 1);
                    // Each fired round is matched against kills by the streak check in draw.
                    GameCanvas.bulletcombocounter++;
                    bulletcounter--;
                }
                // The reserve is not lowered while MainActivity.paused is true, although the
                // magazine still is.
                if ((level == 6 || level == 8 || level == 10) && bullet&&!MainActivity.paused) {
                    Play.totalbullets--;

                }
                }


            // Shots in these regions leave a mark, drawn each frame by the pointlist loop. The
            // regions share edges, so a tap exactly on x = width * 0.75 inside both bands adds two
            // marks.
            if ((touchX >= width * 0.0000 && touchX <= width * 0.4f) && (touchY >= height * 0.65f && touchY <= height)
                    && bullet) {
                pointlist.add(new Point((int) touchX, (int) touchY, 0, 0));

            }
            if ((touchX >= width * 0.75&& touchX <= width) && (touchY >= height * 0.8f && touchY <= height)
                    && bullet) {
                pointlist.add(new Point((int) touchX, (int) touchY, 0, 0));

            }
            if ((touchX >= width * 0.35&& touchX <= width * 0.75) && (touchY >= height * 0.55f && touchY <= height *0.8f)
                    && bullet) {
                pointlist.add(new Point((int) touchX, (int) touchY, 0, 0));
            }

            if ((touchX >= width * 0.75&& touchX <= width * 0.9f) && (touchY >= height * 0.55f && touchY <= height *0.8f)
                    && bullet) {
                pointlist.add(new Point((int) touchX, (int) touchY, 0, 0));
            }

            if ((touchX >= width * 0.9 && touchX <= width ) && (touchY >= height * 0.6f && touchY <= height )
                     && bullet) {
                pointlist.add(new Point((int) touchX, (int) touchY, 0, 0));
            }


            // The pause button's box matches its drawn area, and it works only while the pause
            // overlay is not already shown.
            if (GameCanvas.drawresume==false&&(touchX >= width * 0.03 && touchX <= width * 0.09 && touchY >= height * 0.02f && touchY <= height * 0.1f)) {
                GameCanvas.ispause = true;
                GameCanvas.drawresume = true;
                Play.play = false;

            }


            // The pause button area does not overlap resume or home, so the tap that opens the
            // overlay cannot also close it.
            if (GameCanvas.drawresume == true) {
                if (touchX >= width * 0.36f && touchX <= width * 0.46f && touchY >= height * 0.52f && touchY <= height * 0.58f) {
                    // Example: paused when currenttime was 10 000 ms and resumed when pausetime is
                    // 25 000 ms, this adds 15 s to the offset subtracted from seconds.
                    GameCanvas.differencetime += ((GameCanvas.pausetime - GameCanvas.currenttime) / 1000);
                    GameCanvas.ispause = false;
                    GameCanvas.drawresume = false;
                    Play.play = true;

                }
                // Home from the pause screen resets the clock fields and clears the lists before
                // returning to the main page.
                if (touchX >= width * 0.56f && touchX <= width * 0.66f && touchY >= height * 0.52f && touchY <= height * 0.58f) {
                    GameCanvas.ispause = false;
                    GameCanvas.differencetime = 0;
                    GameCanvas.starttime = 0;
                    enemylist.clear();
                    pointlist.clear();
                    bloodobjlist.clear();
                    GameCanvas.drawresume = false;

                    Assestsclass.maipageimages();
                    Assestsclass.recyclielevel1images();
                    GameCanvas.levelonepage = false;
                    GameCanvas.mainpage = true;
                }
            }
                break;

            case MotionEvent.ACTION_UP:
                releaseX = motionEvent.getX();
                releaseY = motionEvent.getY();
                // Falls through: a release also moves the gun
            case MotionEvent.ACTION_MOVE:
                // Only moves and releases set the aim, so pickups are collected by dragging over
                // them, not by tapping them.
                gunX = motionEvent.getX();
                gunY = motionEvent.getY();
                aimX = gunX;
                aimY = gunY;

                // While loaded and in play, each move event builds a new gun sprite at the finger,
                // held no higher than 72% of the height as in draw.
                if(Play.patch==false) {
                    if (Play.play == true && bulletcounter > 0) {
                        if (gunY > height * 0.72f) {
                            testsprite = new Testsprite(GameCanvas.gunbitmapsprite, (int) aimX, (int) aimY, 10, GameCanvas.frames, 0, 1, width * 0.17f, height * 0.37f);
                        } else {
                            testsprite = new Testsprite(GameCanvas.gunbitmapsprite, (int) aimX, (int) (height * 0.72f), 10, GameCanvas.frames, 0, 1, width * 0.17f, height * 0.37f);
                        }
                    }

                }
                break;
            default:
                break;


        }
    }
}
