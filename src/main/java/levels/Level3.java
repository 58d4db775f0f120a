/*
 * Runs one level screen that holds sub-levels 1 to 10: each frame, draw paints the scenery in
 * layers and spawns enemies into slot positions. It paints enemies and blood between the layers
 * and overlays the HUD, then checks the timer, health and ammo loss rules and the win rule. touch
 * records presses, releases and moves into fields that the next draw reads: touchX/touchY and
 * bullet feed the hit tests, and releaseX/releaseY feed the start button. Screen changes happen by
 * setting page flags on GameCanvas, and most game state is shared through static fields of this
 * class, GameCanvas and Play.
 */
package levels;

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
import java.util.Vector;

/**
 * The static level counter picks each sub-level's rules. Levels 4, 8 and 10 end after 30, 35 and
 * 40 seconds with enemies left. Levels 6, 8 and 10 also carry a total bullet supply of 35, 40 and
 * 45. Every level ends in game over when the health bar reaches 76% of the width.
 */
public class Level3 {
    /**
     * Health pickups added by createhealth; an entry leaves the list when the pointer collects it
     * or when its alpha falls to 0 or below.
     */
    public static Vector<Point> healthobjlist;
    Point healthobj;
    /**
     * level is the current sub-level (1 to 10), bulletcounter the rounds left in the clip
     * (refilled to 10), and blood, bloodalpha and blood2alpha the progress of the game-over
     * overlay fade.
     */
    public static int level, bulletcounter = 10, blood, bloodalpha, blood2alpha;
    boolean textboolean, bloodspritebool, bullet;
    /**
     * counterduck counts frames of the combo text animation, addcounter keeps the combo bonus to
     * one payment per animation, and textvar is the current combo text size in pixels.
     */
    int timecount, counterglow, counterduck, addcounter, textvar, texttime, countpos;
    /**
     * enemy is the enemy total for the current sub-level and enemiesleft the count still to shoot;
     * a hit decrements enemiesleft and reaching 0 completes the level. bulletsout set to 1 blocks
     * the timed loss checks.
     */
    public static int hits, enemy, bulletsout, levelcounter, endcounter, enemiesleft, healthcounter;
    /**
     * redvar and greenvar move 10 steps toward red with each damage tick (redvar capped once past
     * 240) and are reset to 0 and 255 by a pickup or a new round.
     */
    public static int redvar = 0;
    public static int greenvar = 255;
    public static boolean pausebool;
    float width, height;
    /**
     * Loaded once when the class is first used, so GameCanvas.context must already be set at that
     * point.
     */
    public static Typeface typeface = Typeface.createFromAsset(GameCanvas.context.getAssets(), "YouRookMarbelous.ttf");
    public static Vector<Testsprite> bloodobjlist;
    public static ArrayList<Enemy> enemylist;
    Paint paint, barpaint, paint1, painttop;
    Paint paint2, mpaint, paintnew, bloodpaint, bloodpaint2;
    static boolean patch;
    float releaseX, releaseY;
    float moveX, moveY;
    RectF dst1;
    Rect src1 = new Rect();
    /**
     * counter paces spawning in createenemy; a spawn happens when it reaches 10.
     */
    public static int counter, counter2, counter4;
    int life = 10;
    Enemy enemyobj;
    Testsprite testsprite, bloodobj;
    boolean timer, timebool;
    int time = 60;
    Iterator itr;
    float posx, posy, bulletx;
    float headshotx;
    float aimX, aimY;
    float spareValue;
    float touchX, touchY;
    public static int statevarible =0;
    boolean reloadbool = false;
    int glowColor;
    int totalbullets;
    /**
     * Reads the screen size from GameCanvas.sw and sh, so those must be set first. At width 1000
     * the combo text starts at 30 px, and the gun starts centred horizontally. The pickup, enemy
     * and blood lists are static, so building a new Level3 replaces the lists seen by all code
     * that reads them.
     */
    public Level3() {
        dst1 = new RectF();
        width = GameCanvas.sw;
        height = GameCanvas.sh;
        paint = new Paint();
        barpaint = new Paint();
        paint1 = new Paint();
        painttop = new Paint();
        painttop.setAlpha(255);
        paint2 = new Paint();
        mpaint = new Paint();
        paint2.setColor(Color.WHITE);
        paintnew = new Paint();
        bloodpaint = new Paint();
        bloodpaint2 = new Paint();
        counter = 5;
        counter2 = 1;
        counter4 = 1;
        moveX = width * 0.50f;
        healthobjlist = new Vector<>();
        enemylist = new ArrayList<>();
        bloodobjlist = new Vector<>();
        textvar = (int) (width * 0.03f);
        paint.setTypeface(typeface);
        paint1.setTypeface(typeface);
        paint2.setTypeface(typeface);
        paint1.setTextSize(width * 0.02f);
        paintnew.setTypeface(typeface);

    }

    /**
     * Order matters here: later drawing covers earlier drawing, so scenery, enemies, HUD, pause
     * overlay, crosshair, gun and prompts are painted back to front. Any exception during the
     * frame is caught and printed, so one bad frame does not stop the loop.
     */
    public void draw(Canvas canvas) {
        try {
            MainActivity.adservice.isBottomAdVisible(true);
            MainActivity.adservice.isTopAdVisible(false);
            paint.setColor(Color.RED);
            paintnew.setTextSize(width * 0.05f);
            paintnew.setColor(Color.GREEN);
            ScreenManager.Draw_Bitmap(0.0f, 0.0f, width, height, canvas, Assestsclass.firstlayer, null);
            // spawn position depends on the current enemy slot
            if (GameCanvas.spawnslot == 1) {

                // Arguments are x, y, starting lifecounter, the draw pass (movement) that will
                // paint the enemy, and its hit-box width and height. Example: slot 1 at width 1000
                // and height 600 places an enemy at (270, 90) with a 50 by 90 box, painted in pass
                // 10.
                createenemy(canvas, (int) (0.27f * width), (int) (height * 0.15f), 0, 10, width * 0.05f, height * 0.15f, 1);
            } else if (GameCanvas.spawnslot == 2) {
                createenemy(canvas, (int) (0.55f * width), (int) (height * 0.15f), 0, 10, width * 0.05f, height * 0.15f, 2);
            } else if (GameCanvas.spawnslot == 3) {
                createenemy(canvas, (int) (0.35f * width), (int) (height * 0.50f), 0, 15, width * 0.07f, height * 0.23f, 3);
            } else if (GameCanvas.spawnslot == 4) {
                createenemy(canvas, (int) (0.52f * width), (int) (height * 0.50f), 0, 14, width * 0.07f, height * 0.23f, 4);
            } else if (GameCanvas.spawnslot == 8) {
                // Slot 8 uses movement 9, so this enemy is painted after the fourth layer; slot 5
                // further down uses movement 3.
                createenemy(canvas, (int) (0.27f * width), (int) (height * 0.52f), 0, 9, width * 0.07f, height * 0.24f, 5);
            } else if (GameCanvas.spawnslot == 6) {
                createenemy(canvas, (int) (0.57f * width), (int) (height * 0.56f), 0, 16, width * 0.08f, height * 0.27f, 6);
            } else if (GameCanvas.spawnslot == 7) {
                createenemy(canvas, (int) (0.63f * width), (int) (height * 0.65f), 0, 2, width * 0.10f, height * 0.30f, 2);
            } else if (GameCanvas.spawnslot == 5) {
                createenemy(canvas, (int) (0.79f * width), (int) (height * 0.65f), 0, 3, width * 0.10f, height * 0.30f, 3);
            } else if (GameCanvas.spawnslot == 9) {
                createenemy(canvas, (int) (0.15f * width), (int) (height * 0.53f), 0, 17, width * 0.08f, height * 0.27f, 17);
            }
            // background layers are interleaved with enemies so that nearer scenery covers farther enemies
            ScreenManager.Draw_Bitmap(0.0f, 0.0f, width, height, canvas, Assestsclass.secondlayer, null);
            // Paints enemies whose movement is 10, which are the ones from slots 1 and 2, so only
            // the scenery drawn so far lies behind them.
            draw(canvas, 10);
            if (bloodspritebool) {
                drawblood(canvas, 10);
            }
            ScreenManager.Draw_Bitmap(0.0f, 0.0f, width, height, canvas, Assestsclass.thirdlayer, null);
            draw(canvas, 14);
            if (bloodspritebool) {
                drawblood(canvas, 14);
            }
            draw(canvas, 15);
            if (bloodspritebool) {
                drawblood(canvas, 15);
            }
            ScreenManager.Draw_Bitmap(0.0f, 0.0f, width, height, canvas, Assestsclass.fourthlayer, null);
            draw(canvas, 9);
            if (bloodspritebool) {
                drawblood(canvas, 9);
            }
            ScreenManager.Draw_Bitmap(0.0f, 0.0f, width, height, canvas, Assestsclass.fifthlayer, null);
            draw(canvas, 16);
            if (bloodspritebool) {
                drawblood(canvas, 16);
            }
            draw(canvas, 17);
            if (bloodspritebool) {
                drawblood(canvas, 17);
            }
            ScreenManager.Draw_Bitmap(0.0f, 0.0f, width, height, canvas, Assestsclass.sixthlayer, null);
            draw(canvas, 2);
            if (bloodspritebool) {
                drawblood(canvas, 2);
            }
            draw(canvas, 3);
            if (bloodspritebool) {
                drawblood(canvas, 3);
            }
            ScreenManager.Draw_Bitmap(0.0f, 0.0f, width, height, canvas, Assestsclass.seventhlayer, null);
            ScreenManager.Draw_Bitmap(0.0f, 0.0f, width, height * 0.20f, canvas, GameCanvas.toppatch, painttop);
            ScreenManager.Draw_Bitmap(width * 0.03f, height * 0.02f, width * 0.09f, height * 0.10f, canvas, GameCanvas.pausebtn, null);
            ScreenManager.Draw_Bitmap(width * 0.75f, height * 0.03f, width * 0.96f, height * 0.079f, canvas, GameCanvas.barouter, null);
            // The health bar fill runs from 76% of the width to Play.healthbar. The bar counts as
            // empty when Play.healthbar reaches 76%.
            ScreenManager.Draw_Bitmap(width * 0.76f, height * 0.045f, Play.healthbar, height * 0.0612f, canvas, GameCanvas.gradient, null);
            createhealth(canvas);
            // drawhealth both paints the pickups and checks whether the pointer has collected one.
            drawhealth(canvas);
            createhealth(canvas);
            drawhealth(canvas);

            if (GameCanvas.drawresume) {
                // The first layer is redrawn over the whole scene so that only the pause screen
                // and its two buttons are visible while paused.
                ScreenManager.Draw_Bitmap(0.0f, 0.0f, width, height, canvas, Assestsclass.firstlayer, null);
                ScreenManager.Draw_Bitmap(0.0f, 0.0f, width, height, canvas, GameCanvas.pausescreen, null);
                ScreenManager.Draw_Bitmap(width * 0.36f, height * 0.52f, width * 0.46f, height * 0.58f, canvas, GameCanvas.resume, null);
                ScreenManager.Draw_Bitmap(width * 0.56f, height * 0.52f, width * 0.66f, height * 0.58f, canvas, GameCanvas.home, null);
            }


            // On even sub-levels the clock starts on the first frame after starttime was cleared,
            // which the start button and the home button both do.
            if (GameCanvas.starttime == 0 && level % 2 == 0) {
                GameCanvas.starttime = System.currentTimeMillis();
            }
            // currenttime stops advancing while paused and pausetime follows the clock instead;
            // resuming adds their gap in whole seconds to differencetime. Example: a 4000 ms pause
            // adds 4, so seconds shows the same value as before the pause.
            if (!GameCanvas.ispause) {
                GameCanvas.currenttime = System.currentTimeMillis();
            }
            if (GameCanvas.ispause) {
                GameCanvas.pausetime = System.currentTimeMillis();
            }
            // Example: starttime 10000, currenttime 55000 and differencetime 5 give (45000 / 1000)
            // - 5 = 40 seconds of play.
            GameCanvas.seconds = ((GameCanvas.currenttime - GameCanvas.starttime) / 1000) - GameCanvas.differencetime;
            mpaint.setColor(Color.GRAY);
            mpaint.setAlpha(50);
            paint.setColor(Color.BLACK);
            paint.setAlpha(150);
            // The side panel grows with the rows it must hold: level and points only, then a timer
            // or bullet row on 4 and 6, and both rows on 8 and 10.
            if (level == 1 || level == 3 || level == 5 || level == 7 || level == 9 || level == 2) {
                ScreenManager.Draw_Bitmap(width * 0.00001f, height * 0.2f, width * 0.10f, height * 0.5f, canvas, GameCanvas.lvlpoint, null);

            }
            if (level == 4 || level == 6) {
                ScreenManager.Draw_Bitmap(width * 0.00001f, height * 0.2f, width * 0.10f, height * 0.6f, canvas, GameCanvas.lvlpnttime, null);

            }
            if (level == 6) {
                // On level 6 this bitmap is painted over the timer panel drawn just above, in the
                // same rectangle.
                ScreenManager.Draw_Bitmap(width * 0.00001f, height * 0.2f, width * 0.10f, height * 0.6f, canvas, GameCanvas.lvlpntbullet, null);

            }
            if (level == 8 || level == 10) {
                ScreenManager.Draw_Bitmap(width * 0.00001f, height * 0.2f, width * 0.10f, height * 0.7f, canvas, GameCanvas.all, null);
            }
            if (level == 2 || level == 4 || level == 8 || level == 10) {
                timecount++;
                endcounter++;
            }
            if (level == 1 && level == 3 && level == 7 || level == 9) {
                timecount = 0;
            }
            if (level == 1 || level == 3 || level == 5 || level == 7 || level == 9 || level == 2) {
                // Each number is centred on 4% of the width by subtracting half its measured text
                // width.
                canvas.drawText("" + level, width * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, height * 0.32f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.gunpoints, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, height * 0.42f, GameCanvas.paint3);
            }
            if (level == 4) {
                canvas.drawText("" + level, width * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, height * 0.32f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.gunpoints, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, height * 0.42f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.seconds, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.seconds) / 2, height * 0.52f, GameCanvas.paint3);
            }
            if (level == 6) {
                canvas.drawText("" + level, width * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, height * 0.32f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.gunpoints, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, height * 0.42f, GameCanvas.paint3);
                canvas.drawText("" + Play.totalbullets, width * 0.04f - GameCanvas.paint3.measureText("" + Play.totalbullets) / 2, height * 0.52f, GameCanvas.paint3);
            }
            if (level == 8 || level == 10) {
                canvas.drawText("" + level, width * 0.04f - GameCanvas.paint3.measureText("" + level) / 2, height * 0.32f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.gunpoints, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2, height * 0.42f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.seconds, width * 0.04f - GameCanvas.paint3.measureText("" + GameCanvas.seconds) / 2, height * 0.52f, GameCanvas.paint3);
                canvas.drawText("" + Play.totalbullets, width * 0.04f - GameCanvas.paint3.measureText("" + Play.totalbullets) / 2, height * 0.62f, GameCanvas.paint3);
            }

            if (Play.play) {
                // 0 in aimX or aimY means no pointer yet. The crosshair is shown only between
                // 20% and 70% of the height.
                if (aimX != 0 && aimY != 0 && (aimY < height * 0.70f && aimY > height * 0.20f)) {
                    canvas.drawBitmap(GameCanvas.targetpointer, aimX - (GameCanvas.targetpointer.getWidth() / 2), aimY - (GameCanvas.targetpointer.getHeight() / 2), paint);
                }
            }


            if (Play.play) {
                bulletx = width * 0.055f;
                // One icon per round left in the clip, each 1% of the width wide and 1.3% apart.
                // At width 1000, ten icons run from x = 55 to 55 + 9 * 13 + 10 = 182.
                for (int i = 1; i <= bulletcounter; i++) {
                    ScreenManager.Draw_Bitmap(bulletx, height * 0.129f, bulletx + (width * 0.01f), height * 0.173f, canvas, GameCanvas.bullet, null);
                    bulletx = bulletx + (width * 0.013f);
                }

                // The gun is never drawn higher than 72% of the height; moves above that line keep
                // it pinned there.
                if (moveY > height * 0.720f) {
                    canvas.drawBitmap(GameCanvas.gunbitmap, moveX, moveY, null);
                } else
                    canvas.drawBitmap(GameCanvas.gunbitmap, moveX, height * 0.720f, null);
                GameCanvas.paint3.setTextSize(width * 0.02f);
                canvas.drawText("Enemy Left: " + enemiesleft, width * 0.13f, height * 0.070f, GameCanvas.paint3);

            }


            // a missed shot breaks the combo
            if (GameCanvas.enemycombocounter != GameCanvas.bulletcombocounter) {
                GameCanvas.enemycombocounter = 0;
                GameCanvas.bulletcombocounter = 0;
            }
            // textboolean is set by a hit in the enemy pass and cleared here when the animation
            // ends.
            if (textboolean) {
                // The bonus fires at every fifth consecutive hit (5, 10, ...). The 20 points are
                // paid only while addcounter is 0, and it is cleared when the text ends.
                if (GameCanvas.enemycombocounter % 5 == 0 && GameCanvas.enemycombocounter > 1) {

                    if (addcounter == 0) {
                        GameCanvas.gunpoints += 20;
                        addcounter++;
                    }
                    if (counterduck < 40) {

                        paint.setTypeface(Level2.typeface);
                        paint.setTextAlign(Paint.Align.CENTER);
                        // The text grows by 1 px per frame while counterduck is 0..19 (20 frames),
                        // then shrinks by 1 px for 20 frames, back to its start. The outer
                        // counterduck < 40 limit ends the animation at 40 frames.
                        if (counterduck < 20) {
                            paint.setTextSize(textvar);
                            canvas.drawText("COMBO * " + GameCanvas.enemycombocounter, width * 0.50f, height * 0.50f, paint);
                            textvar++;
                            counterduck++;
                        } else if (counterduck < 40) {
                            paint.setTextSize(textvar);
                            canvas.drawText("COMBO *" + GameCanvas.enemycombocounter, width * 0.50f, height * 0.50f, paint);
                            textvar--;
                            counterduck++;
                        } else if (counterduck <= 60) {
                            paint.setTextSize(textvar);
                            canvas.drawText("COMBO *" + GameCanvas.enemycombocounter, width * 0.50f, height * 0.50f, paint);
                            textvar++;
                            counterduck++;
                        } else if (counterduck <= 100) {
                            paint.setTextSize(textvar);
                            canvas.drawText("COMBO *" + GameCanvas.enemycombocounter, width * 0.50f, height * 0.50f, paint);
                            textvar--;
                            counterduck++;
                        }


                    } else {
                        // After 20 frames of growth and 20 of shrinking, textvar is back at its
                        // starting size, so the next combo starts from the same size.
                        textboolean = false;
                        counterduck = 0;
                        addcounter = 0;
                    }

                }
            }
            if (Play.play) {
            // The reload prompt appears only while the clip is empty and play is active.
            if (bulletcounter <= 0) {
                mpaint.setDither(true);
                mpaint.setAntiAlias(true);
                mpaint.setFilterBitmap(true);
                ColorFilter colorFilterTint = new LightingColorFilter(0xFFFFFFFF, glowColor);
                mpaint.setColorFilter(colorFilterTint);


                // blink the reload prompt
                if (counterglow < 10) {
                    canvas.drawBitmap(GameCanvas.reload2, width * 0.40f, height * 0.40f, null);
                } else if (counterglow == 20) {
                    counterglow = 1;

                }
                counterglow++;

            }
        }


            ///// LEVEL 4
            if (level == 4 && GameCanvas.seconds >= 30 && enemiesleft > 0) {
                // Traced from blood, bloodalpha and blood2alpha all at 0: blood goes 0, 11, 22,
                // 33, 44, 55, so the overlay draws on five frames and the sixth sets game over.
                // The first overlay uses alpha 0, 50, 100, 150, 200 on those frames. blood2alpha
                // stays below 50 (it only reaches 20 on the fifth frame), so the second overlay is
                // drawn at full alpha each time.
                if (!Play.patch) {
                    if (bulletsout == 0) {
                        // Clearing Play.play stops hit tests, damage, shooting, the crosshair and
                        // the gun for the rest of the fade.
                        Play.play = false;
                        if (blood <= 50) {
                            blood++;
                            bloodpaint.setAlpha(bloodalpha);
                            bloodpaint2.setAlpha(blood2alpha);
                            bloodalpha = bloodalpha + 50;
                            if (bloodalpha > 200) {
                                blood2alpha = blood2alpha + (int) (20);
                            }
                            if (bloodalpha <= 255)
                                ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.oneblood, bloodpaint);

                            if (blood2alpha < 50 || blood2alpha > 255) {
                                bloodpaint2.setAlpha(255);
                                ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.twoblood, bloodpaint2);
                            } else
                                ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.twoblood, bloodpaint2);

                            blood += 10;
                        } else {
                            // Leaving this screen and showing game over is done only through these
                            // two GameCanvas flags.
                            GameCanvas.levelthreepage = false;
                            GameCanvas.gameoverpage = true;
                        }
                    }
                }
            }



        // Same five-frame fade and game-over switch as level 4, triggered after 35 seconds on
        // level 8.
        if (level == 8 && GameCanvas.seconds >= 35 && enemiesleft > 0) {
            if (!Play.patch) {
                if (bulletsout == 0) {
                    Play.play = false;
                    if (blood <= 50) {
                        blood++;
                        bloodpaint.setAlpha(bloodalpha);
                        bloodpaint2.setAlpha(blood2alpha);
                        bloodalpha = bloodalpha + 50;
                        if (bloodalpha > 200) {
                            blood2alpha = blood2alpha + (int) (20);
                        }
                        if (bloodalpha <= 255)
                            ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.oneblood, bloodpaint);

                        if (blood2alpha < 50 || blood2alpha > 255) {
                            bloodpaint2.setAlpha(255);
                            ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.twoblood, bloodpaint2);
                        } else
                            ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.twoblood, bloodpaint2);

                        blood += 10;
                    } else {
                        GameCanvas.levelthreepage = false;
                        GameCanvas.gameoverpage = true;
                    }
                }
            }
        }
        // Same fade again for level 10 with a 40-second limit. Level 6 has no time limit, only the
        // bullet supply check further down.
        if (level == 10 && GameCanvas.seconds >= 40 && enemiesleft > 0) {
            if (!Play.patch) {
                if (bulletsout == 0) {
                    Play.play = false;
                    if (blood <= 50) {
                        blood++;
                        bloodpaint.setAlpha(bloodalpha);
                        bloodpaint2.setAlpha(blood2alpha);
                        bloodalpha = bloodalpha + 50;
                        if (bloodalpha > 200) {
                            blood2alpha = blood2alpha + (int) (20);
                        }
                        if (bloodalpha <= 255)
                            ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.oneblood, bloodpaint);

                        if (blood2alpha < 50 || blood2alpha > 255) {
                            bloodpaint2.setAlpha(255);
                            ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.twoblood, bloodpaint2);
                        } else
                            ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.twoblood, bloodpaint2);

                        blood += 10;
                    } else {
                        GameCanvas.levelthreepage = false;
                        GameCanvas.gameoverpage = true;
                    }
                }
            }
        }

            // health bar ran out
            if (Play.healthbar <= width * 0.76f && !Play.patch) {
                    // Moving the bar to 20% keeps it below the 76% threshold, so this branch keeps
                    // running on following frames until the fade completes and game over is set.
                    Play.healthbar = width * 0.20f;
                    Play.play = false;
                    if (blood <= 50) {
                        blood++;
                        bloodpaint.setAlpha(bloodalpha);
                        bloodpaint2.setAlpha(blood2alpha);
                        bloodalpha = bloodalpha + 50;
                        if (bloodalpha > 200) {
                            blood2alpha = blood2alpha + 20;
                        }

                        if (bloodalpha <= 255)
                            ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.oneblood, bloodpaint);
                        if (blood2alpha < 50 || blood2alpha > 255) {
                            bloodpaint2.setAlpha(255);
                            ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.twoblood, bloodpaint2);
                        } else
                            ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.twoblood, bloodpaint2);
                        blood += 10;

                    } else {
                        GameCanvas.levelthreepage = false;
                        GameCanvas.gameoverpage = true;
                    }
            }


            // out of ammunition on the bullet-limited levels
            if (level == 6 || level == 8 || level == 10) {
                // Play.totalbullets is spent one per shot in touch on these levels and set to 35,
                // 40 or 45 when the level starts.
                if (Play.totalbullets <= 0) {
                    if (!Play.patch) {
                        // Setting bulletsout to 1 stops the timed-level checks above from also
                        // advancing blood in the same frames, so the fade is not stepped twice per
                        // frame.
                        bulletsout = 1;
                        Play.play = false;
                        if (blood <= 50) {
                            blood++;
                            bloodpaint.setAlpha(bloodalpha);
                            bloodpaint2.setAlpha(blood2alpha);
                            bloodalpha = bloodalpha + 50;
                            if (bloodalpha > 200) {
                                blood2alpha = blood2alpha + 20;
                            }

                            if (bloodalpha <= 255)
                                ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.oneblood, bloodpaint);
                            if (blood2alpha < 50 || blood2alpha > 255) {
                                bloodpaint2.setAlpha(255);
                                ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.twoblood, bloodpaint2);
                            } else
                                ScreenManager.Draw_Bitmap(width*0.20f, height*0.20f, width*0.80f, height*0.80f, canvas, GameCanvas.twoblood, bloodpaint2);
                            blood += 10;

                        } else {
                            GameCanvas.levelthreepage = false;
                            GameCanvas.gameoverpage = true;
                        }
                    }
                }
            }
        // The win check runs every frame after the loss checks, and it only switches page flags;
        // the next-level and home buttons in touch become active once enemiesleft is 0.
        if(enemiesleft<=0)
        {
            GameCanvas.levelthreepage = false;
            GameCanvas.lvlcompletepage = true;
        }


                // start of a new round once the start button is released
                if (Play.patch) {

                    // releaseX and releaseY come from ACTION_UP. A release inside 56–75% of the
                    // width and 70–80% of the height resets the clock, clip, health, enemy list
                    // and hit count. It also clears Play.patch, which lets the loss checks, aiming
                    // sprite and damage run again.
                    if (releaseX >= width * 0.56f && releaseX <= width * 0.75f) {
                        if (releaseY >= height * 0.70f && releaseY <= height * 0.8f) {

                            GameCanvas.seconds=0;
                            Play.play = true;
                            bulletsout=0;
                            GameCanvas.differencetime=0;
                            GameCanvas.starttime=0;
                            texttime=0;
                            redvar=0;
                            greenvar=255;
                            enemylist.clear();
                            endcounter = 0;
                            timebool=false;
                            Play.healthbar = width * 0.94f;
                            bulletcounter = 10;
                            hits = 0;
                            Play.patch = false;
                        }
                    }
                }

            // testsprite is the gun sprite built in touch on move or release; it is painted last
            // so it sits above the HUD, then advanced.
            if (testsprite != null) {
                testsprite.draw(canvas);
                testsprite.update(System.currentTimeMillis());
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Works in two passes over the pickup list: the first paints each pickup and checks
     * collection, and the second drops pickups whose alpha has reached 0 or below. Vector
     * enumerations do not throw when the vector is changed during the loop, which lets removal
     * happen inside it.
     */
    private void drawhealth(Canvas canvas) {
        Enumeration<Point> healthenumerator = healthobjlist.elements();
        while (healthenumerator.hasMoreElements()) {
            Point blood = healthenumerator.nextElement();
            blood.drawhealth(canvas);
            if (Play.play) {
                // A pickup is collected by the pointer position (aimX, aimY), the last move or
                // release point, not by a press. The bar is refilled to 95% only when it is below
                // 93%.
                if (aimX >= blood.x && aimX <= blood.x + GameCanvas.life.getWidth())
                    if (aimY >= blood.y && aimY <= blood.y + GameCanvas.life.getHeight()) {
                        if(bulletcounter>=0) {
                            if (Play.healthbar < width*0.93f) {
                                redvar = 0;
                                greenvar = 255;
                                Play.healthbar = width*0.95f;
                            }
                            // The pickup is removed and the sound played even when the bar was
                            // already at 93% or more and was not refilled.
                            SoundManager.playSound(4, 1);
                            healthobjlist.remove(blood);
                        }
                    }
            }

        }
        Enumeration<Point> healthenumeratordelete = healthobjlist.elements();
        while (healthenumeratordelete.hasMoreElements()) {
            Point blood = healthenumeratordelete.nextElement();
            if (blood.alpha <= 0) {
                healthobjlist.remove(blood);
            }
        }
    }


    /**
     * A position is drawn on every call but kept only on the 250th. draw calls this twice per
     * frame, so one pickup appears every 125 frames. At width 1000, posx is 100..900, and posy
     * is 0.01..0.71 of the height.
     */
    private void createhealth(Canvas canvas) {
        // Math.random() is in [0, 1), so the offset runs from 0 up to 0.8 of the width plus one
        // pixel, added to a 10% margin.
        int posx = (int) (width * 0.1f + (int) (Math.random() * (width * 0.9f - width * 0.1f + 1)));
        int posy = (int) (height * 0.01f + (int) (Math.random() * (height * 0.8f - height * 0.1f + 1)));
        // A new Point is built on every call, but it is only kept on the call that reaches the 250
        // count.
        healthobj = new Point(posx, posy, 0, 255);
        if (healthcounter == 250) {
            // Clearing the press position stops a press made before the pickup appeared from also
            // counting as a hit in the enemy pass.
            touchX = 0;
            touchY = 0;
            healthobjlist.add(healthobj);
            healthcounter = 0;
        }
        healthcounter++;
    }

    /**
     * Called once per scenery layer with that layer's pass number. Only enemies whose movement
     * equals position are painted, aged, hit-tested and allowed to deal damage there; the fading
     * and removal at the end apply to every enemy in every pass. An explicit Iterator is used so
     * enemies can be removed while walking the list.
     */
    private void draw(Canvas canvas, int position) {
        itr = enemylist.iterator();
        while (itr.hasNext()) {
            Enemy e = (Enemy) itr.next();
            if (e.movement == position) {
                paint.setTextSize(width * 0.03f);
                e.update(System.currentTimeMillis());
                e.ondraw(canvas);
                // Every spawn slot's movement matches exactly one of the eight passes in draw, so
                // each enemy ages by one per frame.
                e.lifecounter++;
                if (Play.play) {
                    // A hit needs the press to lie inside the box [x, x + recta] x [y, y + rectb],
                    // to have fired a round, and an enemy younger than 180 frames.
                    if (touchX >= e.x && touchX <= e.x + e.recta)
                        if (touchY >= e.y && touchY <= e.y + e.rectb)
                            if (bullet && e.lifecounter < 180) {
                                textboolean = true;
                                bloodspritebool = true;
                                e.count = 1;
                                hits++;
                                GameCanvas.gunpoints += 5;
                                enemiesleft--;
                                itr.remove();
                                // Zeroing the press means one tap can hit at most one enemy,
                                // because later boxes in this and later passes no longer contain
                                // the point.
                                touchX = 0;
                                touchY = 0;
                            }
                }
                // The hit enemy is removed at once, so its count of 1 raises the combo counter
                // only this one time.
                if (e.count == 1)
                    GameCanvas.enemycombocounter++;
                if (e.count == 1) {
                    // The blood sprite matches the enemy's image and carries the pass number,
                    // which drawblood compares to decide when to paint. bloodobj always refers to
                    // the most recent blood sprite.
                    if (e.img == 1)
                        bloodobj = new Testsprite(GameCanvas.blood, e.x, e.y, 20, 4, 0, position,e.recta, e.rectb);
                    else if (e.img == 2)
                        bloodobj = new Testsprite(GameCanvas.secondmanblood, e.x, e.y, 20, 4, 0, position,e.recta, e.rectb);
                    else if (e.img == 3)
                        bloodobj = new Testsprite(GameCanvas.thirdmanblood, e.x, e.y, 20, 4, 0, position,e.recta, e.rectb);
                    bloodobjlist.add(bloodobj);
                }
                // an enemy that stays alive long enough hurts the player
                if (!MainActivity.paused) {
                    // lifecounter rises by one per frame, so each enemy deals damage exactly once,
                    // on its seventh frame. If the game is paused or play is false on that frame,
                    // the damage is skipped for good. Each hit removes 0.5% of the width: with
                    // Play.healthbar starting at 94% and game over at 76%, 36 such hits empty the
                    // bar.
                    if (e.lifecounter == 7) {
                        if (Play.play) {
                            if (redvar <= 240) {
                                greenvar = greenvar - 10;
                                redvar = redvar + 10;
                            }
                            Play.healthbar = Play.healthbar - ((width * 0.005f));
                        }
                    }
                }

            }
            // This check runs on each of the eight draw passes per frame, not only the matching
            // one. So once lifecounter reaches 80, value falls by 5 x 8 = 40 per frame. An enemy
            // shot in this pass has already been removed.
            if (e.lifecounter >= 80)
                e.value -= 5;
            // Enemies that were shot were already removed through the iterator, and removing again
            // would throw IllegalStateException; the count check skips them.
            if (e.value <= 0 && e.count != 1) {
                itr.remove();
            }
            e.update(System.currentTimeMillis());
        }
    }

    /**
     * Called only after bloodspritebool is set, in the same hit branch that creates bloodobj when
     * the enemy image is 1, 2 or 3.
     */
    private void drawblood(Canvas canvas, int i) {
        // Only the newest blood sprite's pass is compared. When it matches, every blood sprite in
        // the list is drawn and advanced in this pass, whatever pass it was created in.
        if (bloodobj.spriteposition == i) {
            Enumeration<Testsprite> bloodenumerator = bloodobjlist.elements();
            while (bloodenumerator.hasMoreElements()) {
                Testsprite blood = bloodenumerator.nextElement();
                blood.draw2(canvas);
                blood.update(System.currentTimeMillis());
            }
            Enumeration<Testsprite> bloodenumeratordelete = bloodobjlist.elements();
            while (bloodenumeratordelete.hasMoreElements()) {
                Testsprite blood = bloodenumeratordelete.nextElement();
                // A blood sprite is dropped once its y is past the screen height.
                if (blood.y > height) {
                    bloodobjlist.remove(blood);
                }
            }
        }
    }


    /**
     * Called at most once per frame, and only when spawnslot is one of the slots handled in
     * draw. A spawn happens when counter reaches 10: counter starts at 5, so the first enemy comes
     * on the sixth call and later ones every tenth call. spawnslot cycles 1..9 and wraps from 10
     * back to 1.
     */
    private void createenemy(Canvas canvas, int h, int i, int lifecounter, int movement, float recta, float rectb, int obj) {
        if (counter >= 10) {
            touchX = 0;
            touchY = 0;
            // Math.random() * 3 lies in [0, 3), so the cast gives 0, 1 or 2, and the +1 makes the
            // image choice 1, 2 or 3.
            int randomenemyimage =  (int) (Math.random()*3) +1;

            if (randomenemyimage == 1)
                enemyobj = new Enemy(GameCanvas.enemysprite, h, i, 6, 6, true, lifecounter, movement, 0, 255,recta,rectb,0,0,1);
            if (randomenemyimage == 2)
                enemyobj = new Enemy(GameCanvas.secondman, h, i, 6, 6, true, lifecounter, movement, 0, 255,recta,rectb,0,0,2);
            if (randomenemyimage == 3)
                enemyobj = new Enemy(GameCanvas.thirdman, h, i, 6, 6, true, lifecounter, movement, 0, 255,recta,rectb,0,0,3);

            // spawnslot only advances when an enemy is actually spawned, so the position sequence
            // moves one slot per spawn, not per frame.
            GameCanvas.spawnslot++;
             if(GameCanvas.spawnslot==10)
                GameCanvas.spawnslot = 1;
            enemylist.add(enemyobj);
            counter = 0;

        }
        counter++;
    }


    /**
     * Always returns true, so every touch event is consumed. A press is stored in touchX/touchY
     * and judged by the next draw, while releases and moves only update the aim and gun position.
     */
    public boolean touch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();

                // The next-level and home buttons respond only once the level is complete.
                if (enemiesleft <= 0) {
                    if (touchX >= width * 0.70f && touchX <= width * 0.75f && touchY >= height * 0.53f && touchY <= height * 0.61f){
                        // After the tenth sub-level the next-level button hands over to Level4. It
                        // clears this screen's state, sets Level4's starting values, swaps the
                        // loaded images and flips the page flags.
                        if(level>=10) {
                            GameCanvas.levelvar = 4;
                            touchX = 0;
                            touchY = 0;
                            texttime=0;
                            redvar=0;
                            greenvar=255;
                            blood = 0;
                            bloodalpha = 0;
                            blood2alpha = 0;
                            enemylist.clear();
                            bloodobjlist.clear();
                            hits = 0;
                            Level4.blood = 0;
                            Level4.bloodalpha = 0;
                            Level4.blood2alpha = 0;
                            Level4.level = 1;
                            Level4.enemiesleft = 13;
                            Level4.enemy = 13;
                            Level4.endcounter = 0;
                            Play.play = true;
                            Play.patch = true;
                            GameCanvas.currenttime = 0;
                            GameCanvas.starttime =0;
                            Level4.bulletcounter =11;
                            Play.healthbar = width * 0.95f;
                            Assestsclass.loadlevel4images();
                            Assestsclass.recyclielevel3images();
                            GameCanvas.enemycombocounter = 0;
                            GameCanvas.bulletcombocounter = 0;
                            GameCanvas.levelthreepage = false;
                            GameCanvas.levelfourpage = true;
                        }
                    }
                    // The next-level box covers the same area as the Level4 button above.
                    if (touchX >= width * 0.70f && touchX <= width * 0.75f && touchY >= height * 0.53f && touchY <= height * 0.61f)  {
                    // The level >= 10 and level < 10 branches cannot both run, so one press either
                    // advances the sub-level or leaves the screen.
                    if(level<10) {
                        Play.patch = true;
                        // Each sub-level adds three enemies; for example, enemy 10 becomes 13 and
                        // enemiesleft is set to match. Play.patch set to true waits for the start
                        // button before play resumes.
                        enemy += 3;
                        level++;
                        enemiesleft = enemy;
                        levelcounter = 0;
                        if (level == 6)
                            Play.totalbullets = 35;
                        if (level == 8)
                            Play.totalbullets = 40;
                        if (level == 10)
                            Play.totalbullets = 45;
                        enemylist.clear();
                        bloodobjlist.clear();
                    }

                }
                    // The home button is at 57–62% of the width, left of the next-level button at
                    // 70–75%.
                    if (touchX >= width * 0.57f && touchX <= width * 0.62f && touchY >= height * 0.53f && touchY <= height * 0.61f) {
                        enemylist.clear();
                        bloodobjlist.clear();
                        hits = 0;
                            Assestsclass.maipageimages();
                            Assestsclass.recyclielevel3images();
                            if (Assestsclass.loadmain) {
                                GameCanvas.levelthreepage = false;
                                GameCanvas.mainpage = true;
                                Assestsclass.loadmain = false;
                            }
                    }
                }
                // bullet is read by the next enemy pass: a press only hits when a round was
                // available and play was active at the moment of pressing.
                bullet = bulletcounter > 0 && Play.play;
                // A reload happens only when the clip is empty and the press lies inside the
                // reload button's bitmap size anchored at 40% of the width and height; it refills
                // the clip to 10.
                if (touchX >= (width * 0.4) && touchX <= ((width * 0.4) + GameCanvas.reloadbtn.getWidth())
                        && touchY >= height * 0.4f && touchY <= (height * 0.4f) + GameCanvas.reloadbtn.getHeight()
                        && bulletcounter <= 0) {
                    SoundManager.playSound(2, 1);
                    bulletcounter = 10;
                } else {
                    // Every other press with a round available fires, including a press on the
                    // pause button. Each shot raises bulletcombocounter, which draw compares with
                    // the hit count to keep or break the combo.
                    if (bullet) {
                        SoundManager.playSound(3, 1);
                        GameCanvas.bulletcombocounter++;
                        bulletcounter--;
                    }
                    if (level == 6 || level == 8 || level == 10) {
                        // The total supply on levels 6, 8 and 10 is not spent while the activity
                        // is paused.
                        if (bullet && !MainActivity.paused) {
                            Play.totalbullets--;
                        }
                    }
                }

                // The pause box matches the drawn pause button, 3–9% of the width and 2–10% of the
                // height.
                if (!GameCanvas.drawresume) {
                    if (touchX >= width * 0.03 && touchX <= width * 0.09)
                        if (touchY >= height * 0.02f && touchY <= height * 0.1f) {
                            GameCanvas.ispause = true;
                            GameCanvas.drawresume = true;
                            Play.play = false;
                        }
                }
                if (GameCanvas.drawresume) {
                    // The resume box (36–46% of the width) does not overlap the pause button, so
                    // the press that opened the pause screen cannot also resume it in this same
                    // event.
                    if (touchX >= width * 0.36f && touchX <= width * 0.46f) {
                        if (touchY >= height * 0.52f && touchY <= height * 0.58f) {
                            // currenttime was frozen at the moment of pausing and pausetime
                            // tracked the clock since, so their gap is the paused time; whole
                            // seconds are added.
                            GameCanvas.differencetime += ((GameCanvas.pausetime - GameCanvas.currenttime) / 1000);
                            GameCanvas.ispause = false;
                            GameCanvas.drawresume = false;
                            Play.play = true;

                        }
                    }
                    // Home from the pause screen also clears the clock fields, so the timer
                    // restarts cleanly the next time a level is entered.
                    if (touchX >= width * 0.56f && touchX <= width * 0.66f) {
                        if (touchY >= height * 0.52f && touchY <= height * 0.58f) {
                            enemylist.clear();
                            bloodobjlist.clear();
                            GameCanvas.differencetime = 0;
                            GameCanvas.ispause = false;
                            GameCanvas.starttime = 0;
                            GameCanvas.drawresume = false;
                            Assestsclass.maipageimages();
                            Assestsclass.recyclielevel3images();
                            if (Assestsclass.loadmain) {
                                GameCanvas.levelthreepage = false;
                                GameCanvas.mainpage = true;
                                Assestsclass.loadmain = false;
                            }

                        }
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                // The release position is kept for the start-button check in draw.
                releaseX = event.getX();
                releaseY = event.getY();
                // fall through: a release also moves the crosshair and gun
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                aimX = moveX;
                aimY = moveY;
                // While play is active and rounds remain, each move or release rebuilds the gun
                // sprite at the pointer. Its y is pinned at 72% of the height when the pointer is
                // higher, matching the gun bitmap in draw.
                if (!Play.patch) {
                    if (Play.play) {
                        if (bulletcounter > 0) {
                            if (moveY > height * 0.720f) {
                                testsprite = new Testsprite(GameCanvas.gunbitmapsprite, (int) aimX, (int) aimY, 2, GameCanvas.frames, 0, 1,width*0.17f,height*0.37f);
                            } else
                                testsprite = new Testsprite(GameCanvas.gunbitmapsprite, (int) aimX, (int) (height * 0.720f), 10, GameCanvas.frames, 0, 1,width*0.17f,height*0.37f);
                        }
                    }
                }
                break;
        }
        return true;
    }
}
