/*
 * Shows the game-over screen for whichever of the four levels just ended and turns taps on it into
 * either a restart of that level or a return to the main page. GameCanvas.levelvar picks both the
 * background layers that ondraw paints and the branch that touch runs, so it must still name the
 * finished level while this screen is up. Screens are switched by clearing GameCanvas.gameoverpage
 * and raising another page flag. A retry rewrites static state in Play, GameCanvas and the chosen
 * Level class so the level starts again from zero. A home tap loads main-page images and frees
 * that level's images before the switch.
 */
package ci.combatwar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import levels.Level1;
import levels.Level2;
import levels.Level3;
import levels.Level4;

/**
 * Extends ScreenManager, so Draw_Bitmap and the inherited width and height used in the level 1
 * branch come from there. All counters it resets are static fields on other classes, not state
 * held by this object.
 */
public class Gameover extends ScreenManager {

    /**
     * Set up in the constructor, but every label below is drawn with GameCanvas.paint3 instead.
     */
    Paint paint = new Paint();
    /**
     * Position of the latest ACTION_DOWN, kept in fields and then compared against the button
     * rectangles.
     */
    float touchX, touchY;

    public Gameover() {
        // Text size scales with screen width. On a 1280-pixel-wide screen it is 1280 × 0.05 = 64
        // pixels.
        paint.setTextSize(GameCanvas.sw * 0.05f);
        paint.setColor(Color.RED);
        paint.setTypeface(Level2.typeface);
    }

    /**
     * Left empty. The game-over frame is painted by ondraw, so callers must use that method to see
     * anything.
     */
    @Override
    public void draw(Canvas c) {

    }

    /**
     * Each level branch paints from back to front: that level's background layers, then the
     * full-screen gameover overlay, the overtext banner, the home and retry buttons, and last the
     * four score lines. The button rectangles here must match the hit boxes in touch. If levelvar
     * is not 1 to 4, nothing is drawn.
     */
    public void ondraw(Canvas c) {
        if(GameCanvas.levelvar == 1) {
            // Only this branch sizes its background with the inherited width and height. The
            // others use GameCanvas.sw and sh.
            Draw_Bitmap(0, 0, width, height, c, Assestsclass.bg, null);
            Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, c, GameCanvas.gameover, null);
            Draw_Bitmap(GameCanvas.sw * 0.58f, GameCanvas.sh * 0.42f, GameCanvas.sw * 0.82f, GameCanvas.sh * 0.47f, c, GameCanvas.overtext, null);
            Draw_Bitmap(GameCanvas.sw * 0.57f, GameCanvas.sh * 0.53f, GameCanvas.sw * 0.62f, GameCanvas.sh * 0.61f, c, GameCanvas.homebtn, null);
            Draw_Bitmap(GameCanvas.sw * 0.7f, GameCanvas.sh * 0.53f, GameCanvas.sw * 0.75f, GameCanvas.sh * 0.61f, c, GameCanvas.retry, null);

            // Subtracting half the measured text width centres each label on x = 0.15 × sw. With
            // sw = 1000 and a 200-pixel-wide label, it starts at 150 − 100 = 50.
            c.drawText("Terrorist Killed", GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("Terrorist Killed") / 2), GameCanvas.sh * 0.6f, GameCanvas.paint3);
            // The empty-string prefix turns the int kill count into text so it can be measured and
            // drawn. The points line below works the same way with GameCanvas.gunpoints, which is
            // shared by all four levels.
            c.drawText("" + Level1.hits, GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("" + Level1.hits) / 2), GameCanvas.sh * 0.66f, GameCanvas.paint3);
            c.drawText("Points Earned", GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("Points Earned") / 2), GameCanvas.sh * 0.74f, GameCanvas.paint3);
            c.drawText("" + GameCanvas.gunpoints, GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2), GameCanvas.sh * 0.8f, GameCanvas.paint3);
        }
        if(GameCanvas.levelvar == 2) {
            // Three full-screen layers drawn in this order rebuild the level 2 scene behind the
            // overlay.
            Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, c, Assestsclass.level2firstlayer, null);
            Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, c, Assestsclass.level2secondlayer, null);
            Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, c, Assestsclass.level2thirdlayer, null);
            Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, c, GameCanvas.gameover, null);
            Draw_Bitmap(GameCanvas.sw * 0.58f, GameCanvas.sh * 0.42f, GameCanvas.sw * 0.82f, GameCanvas.sh * 0.47f, c, GameCanvas.overtext, null);
            Draw_Bitmap(GameCanvas.sw * 0.57f, GameCanvas.sh * 0.53f, GameCanvas.sw * 0.62f, GameCanvas.sh * 0.61f, c, GameCanvas.homebtn, null);
            Draw_Bitmap(GameCanvas.sw * 0.7f, GameCanvas.sh * 0.53f, GameCanvas.sw * 0.75f, GameCanvas.sh * 0.61f, c, GameCanvas.retry, null);

            c.drawText("Terrorist Killed", GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("Terrorist Killed") / 2), GameCanvas.sh * 0.6f, GameCanvas.paint3);
            c.drawText("" + Level2.hits, GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("" + Level2.hits) / 2), GameCanvas.sh * 0.66f, GameCanvas.paint3);
            c.drawText("Points Earned", GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("Points Earned") / 2), GameCanvas.sh * 0.74f, GameCanvas.paint3);
            c.drawText("" + GameCanvas.gunpoints, GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2), GameCanvas.sh * 0.8f, GameCanvas.paint3);
        }
        // Level 3 draws a single background layer before the same overlay, buttons and score lines
        // as the other levels.
        if(GameCanvas.levelvar == 3) {
            Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, c, Assestsclass.firstlayer, null);
            Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, c, GameCanvas.gameover, null);
            Draw_Bitmap(GameCanvas.sw * 0.58f, GameCanvas.sh * 0.42f, GameCanvas.sw * 0.82f, GameCanvas.sh * 0.47f, c, GameCanvas.overtext, null);
            Draw_Bitmap(GameCanvas.sw * 0.57f, GameCanvas.sh * 0.53f, GameCanvas.sw * 0.62f, GameCanvas.sh * 0.61f, c, GameCanvas.homebtn, null);
            Draw_Bitmap(GameCanvas.sw * 0.7f, GameCanvas.sh * 0.53f, GameCanvas.sw * 0.75f, GameCanvas.sh * 0.61f, c, GameCanvas.retry, null);


            c.drawText("Terrorist Killed", GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("Terrorist Killed") / 2), GameCanvas.sh * 0.6f, GameCanvas.paint3);
            c.drawText("" + Level3.hits, GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("" + Level3.hits) / 2), GameCanvas.sh * 0.66f, GameCanvas.paint3);
            c.drawText("Points Earned", GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("Points Earned") / 2), GameCanvas.sh * 0.74f, GameCanvas.paint3);
            c.drawText("" + GameCanvas.gunpoints, GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2), GameCanvas.sh * 0.8f, GameCanvas.paint3);

        }
        if(GameCanvas.levelvar == 4) {
            // The box image is drawn full-screen over level4bg, so both layers appear behind the
            // overlay.
            Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, c, Assestsclass.level4bg, null);
            Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, c, Assestsclass.box, null);
            Draw_Bitmap(0, 0, GameCanvas.sw, GameCanvas.sh, c, GameCanvas.gameover, null);
            Draw_Bitmap(GameCanvas.sw * 0.58f, GameCanvas.sh * 0.42f, GameCanvas.sw * 0.82f, GameCanvas.sh * 0.47f, c, GameCanvas.overtext, null);
            Draw_Bitmap(GameCanvas.sw * 0.57f, GameCanvas.sh * 0.53f, GameCanvas.sw * 0.62f, GameCanvas.sh * 0.61f, c, GameCanvas.homebtn, null);
            Draw_Bitmap(GameCanvas.sw * 0.7f, GameCanvas.sh * 0.53f, GameCanvas.sw * 0.75f, GameCanvas.sh * 0.61f, c, GameCanvas.retry, null);

            c.drawText("Terrorist Killed", GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("Terrorist Killed") / 2), GameCanvas.sh * 0.6f, GameCanvas.paint3);
            c.drawText("" + Level4.hits, GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("" + Level4.hits) / 2), GameCanvas.sh * 0.66f, GameCanvas.paint3);
            c.drawText("Points Earned", GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("Points Earned") / 2), GameCanvas.sh * 0.74f, GameCanvas.paint3);
            c.drawText("" + GameCanvas.gunpoints, GameCanvas.sw * 0.15f - (GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2), GameCanvas.sh * 0.8f, GameCanvas.paint3);
        }
    }

    /**
     * Only ACTION_DOWN is handled, so a single press acts at once and move or up events do
     * nothing. The if blocks below are not chained with else. Only one runs because nothing inside
     * them changes levelvar.
     */
    @Override
    public void touch(MotionEvent m) {

        switch(m.getAction()) {

            case MotionEvent.ACTION_DOWN:
                touchX = m.getX();
                touchY = m.getY();
                // Retry spans x 0.70–0.75 sw and home spans x 0.57–0.62 sw, both over y 0.53–0.61
                // sh, so one tap can hit at most one of them. On a 1280×720 screen, retry covers x
                // 896–960 and y 381.6–439.2.
                if(GameCanvas.levelvar == 1) {
                    // retry button
                    if (touchX >= GameCanvas.sw * 0.7f && touchX <= GameCanvas.sw * 0.75f && touchY >= GameCanvas.sh * 0.53f && touchY <= GameCanvas.sh * 0.61f) {
                        // Retry works on every stage up to 10, as in the other levels.
                        if (Level1.level <= 10) {
                            // Sets the pause flag back to playing before the level screen is shown
                            // again.
                            Play.play = true;
                            // Combo counters and timing values live on GameCanvas and are shared
                            // by all levels, so each retry branch zeroes them.
                            GameCanvas.enemycombocounter = 0;
                            GameCanvas.bulletcombocounter = 0;
                            GameCanvas.differencetime = 0;
                            GameCanvas.starttime = 0;
                            // redvar 0 and greenvar 255 set the starting colour values. The blood
                            // and alpha fields are also cleared so no leftover damage effect shows
                            // at the restart.
                            Level1.redvar = 0;
                            Level1.greenvar = 255;
                            Level1.blood = 0;
                            Level1.bloodalpha = 0;
                            Level1.blood2alpha = 0;
                            Level1.hits = 0;
                            // Level 1 and level 2 restart this counter at 10, while levels 3 and 4
                            // use 5.
                            Level1.counter = 10;
                            Level1.enemylist.clear();
                            Level1.pointlist.clear();
                            Level1.bloodobjlist.clear();
                            Level1.endcounter = 0;
                            // totalbullets is reassigned only for stages 6, 8 and 10. On any other
                            // stage it keeps whatever value it already had. The three checks test
                            // different values, so their order does not matter.
                            if (Level1.level == 8)
                                Play.totalbullets = 35;

                            if (Level1.level == 10)
                                Play.totalbullets = 40;

                            // Resets the per-round bullet counter to 10. The level 2 branch does
                            // not touch this field.
                            Level1.bulletcounter = 10;
                            // Restores the enemy count to the level's enemy value, so a partly
                            // cleared wave starts over in full.
                            Level1.enemiesleft = Level1.enemy;
                            // The health bar is reset to 94% of screen width, the same value every
                            // level's retry uses.
                            Play.healthbar = GameCanvas.sw * 0.94f;
                            Level1.bulletsout = 0;
                            if (Level1.level == 6)
                                Play.totalbullets = 25;

                            // Leaving this screen means clearing gameoverpage and raising the
                            // target page's flag. Level 1 returns through levelonepage, level 2
                            // through leveltwopage, level 3 through levelthreepage and level 4
                            // through levelfourpage.
                            GameCanvas.gameoverpage = false;
                            // Runs only when level is at most 10. On a higher stage, a retry tap
                            // changes nothing and the game-over screen stays up.
                            GameCanvas.levelonepage = true;
                        }
                    }
                    // home button
                    if (touchX >= GameCanvas.sw * 0.57f && touchX <= GameCanvas.sw * 0.62f && touchY >= GameCanvas.sh * 0.53f && touchY <= GameCanvas.sh * 0.61f) {
                        // Kill count, enemies, points and blood objects are cleared before
                        // leaving, so the next entry into level 1 starts empty.
                        Play.play = true;
                        Level1.hits = 0;
                        Level1.enemylist.clear();
                        Level1.pointlist.clear();
                        Level1.bloodobjlist.clear();
                        // Loads the main-page images first, then frees level 1's images.
                        Assestsclass.maipageimages();
                        Assestsclass.recyclielevel1images();
                        // The page switch waits on loadmain. If it is still false, the state above
                        // has already been cleared but the game-over screen stays up until a later
                        // tap. loadmain is set back to false after the switch so the next visit
                        // has to load again.
                        if (Assestsclass.loadmain) {
                            GameCanvas.gameoverpage = false;
                            GameCanvas.mainpage = true;
                            Assestsclass.loadmain = false;
                        }
                    }
                }
                // Same two hit boxes as level 1, with Level2 state and leveltwopage as the target.
                if(GameCanvas.levelvar == 2) {
                    if (touchX >= GameCanvas.sw * 0.7f && touchX <= GameCanvas.sw * 0.75f && touchY >= GameCanvas.sh * 0.53f && touchY <= GameCanvas.sh * 0.61f) {
                        if (Level2.level <= 10) {
                            Play.play = true;
                            GameCanvas.enemycombocounter = 0;
                            GameCanvas.bulletcombocounter = 0;
                            GameCanvas.differencetime = 0;
                            GameCanvas.starttime = 0;
                            Level2.redvar = 0;
                            Level2.greenvar = 255;
                            Level2.blood = 0;
                            Level2.bloodalpha = 0;
                            Level2.blood2alpha = 0;
                            Level2.hits = 0;
                            // The level 2 retry clears enemylist and bloodobjlist but leaves
                            // pointlist and bulletcounter unchanged.
                            Level2.counter = 10;
                            Level2.enemylist.clear();
                            Level2.bloodobjlist.clear();
                            Level2.endcounter = 0;
                            // Level 2 sets 30 bullets for stage 6, 35 for stage 8 and 40 for stage
                            // 10.
                            if (Level2.level == 6)
                                Play.totalbullets = 30;

                            if (Level2.level == 8)
                                Play.totalbullets = 35;

                            if (Level2.level == 10)
                                Play.totalbullets = 40;

                            Level2.enemiesleft = Level2.enemy;
                            Play.healthbar = GameCanvas.sw * 0.94f;
                            Level2.bulletsout = 0;
                            GameCanvas.gameoverpage = false;
                            GameCanvas.leveltwopage = true;
                        }
                    }
                    // This home branch clears Level1's hits and lists, not Level2's, and then
                    // frees the level 2 images.
                    if (touchX >= GameCanvas.sw * 0.57f && touchX <= GameCanvas.sw * 0.62f && touchY >= GameCanvas.sh * 0.53f && touchY <= GameCanvas.sh * 0.61f) {
                        Play.play = true;
                        Level1.hits = 0;
                        Level1.enemylist.clear();
                        Level1.pointlist.clear();
                        Level1.bloodobjlist.clear();
                        Assestsclass.maipageimages();
                        Assestsclass.recyclielevel2images();
                        if (Assestsclass.loadmain) {
                            GameCanvas.gameoverpage = false;
                            GameCanvas.mainpage = true;
                            Assestsclass.loadmain = false;
                        }
                    }
                }
                // The level 3 branch follows the level 1 pattern and targets levelthreepage.
                if(GameCanvas.levelvar == 3) {
                    if (touchX >= GameCanvas.sw * 0.7f && touchX <= GameCanvas.sw * 0.75f && touchY >= GameCanvas.sh * 0.53f && touchY <= GameCanvas.sh * 0.61f) {
                        if (Level3.level <= 10) {
                            Play.play = true;
                            GameCanvas.enemycombocounter = 0;
                            GameCanvas.bulletcombocounter = 0;
                            GameCanvas.differencetime = 0;
                            GameCanvas.starttime = 0;
                            Level3.redvar = 0;
                            Level3.greenvar = 255;
                            Level3.blood = 0;
                            Level3.bloodalpha = 0;
                            Level3.blood2alpha = 0;
                            Level3.hits = 0;
                            // Starts the counter at 5 rather than 10.
                            Level3.counter = 5;
                            Level3.enemylist.clear();
                            Level3.bloodobjlist.clear();
                            Level3.endcounter = 0;

                            // Level 3 bullet totals are 35 for stage 6, 40 for stage 8 and 45 for
                            // stage 10. Other stages keep the current totalbullets.
                            if (Level3.level == 8)
                                Play.totalbullets = 40;

                            if(Level3.level == 10)
                                Play.totalbullets = 45;

                            Level3.bulletcounter = 10;
                            Level3.enemiesleft = Level3.enemy;
                            Play.healthbar = GameCanvas.sw * 0.94f;
                            Level3.bulletsout = 0;
                            if(Level3.level == 6)
                                Play.totalbullets = 35;

                            GameCanvas.gameoverpage = false;
                            GameCanvas.levelthreepage = true;
                        }
                    }
                    // Clears Level3's hits and enemy list, but the blood-object list it clears is
                    // Level1's.
                    if (touchX >= GameCanvas.sw * 0.57f && touchX <= GameCanvas.sw * 0.62f && touchY >= GameCanvas.sh * 0.53f && touchY <= GameCanvas.sh * 0.61f) {
                        Play.play = true;
                        Level3.hits = 0;
                        Level3.enemylist.clear();
                        Level1.bloodobjlist.clear();
                        Assestsclass.maipageimages();
                        Assestsclass.recyclielevel3images();
                        if (Assestsclass.loadmain) {
                            GameCanvas.gameoverpage = false;
                            GameCanvas.mainpage = true;
                            Assestsclass.loadmain = false;
                        }
                    }
                }
                // Level 4 is the only branch that raises a flag on every touch-down, whether or
                // not a button was hit.
                if(GameCanvas.levelvar == 4) {
                    // Level4.reset becomes true even when the tap lands outside both buttons.
                    Level4.reset = true;
                    if (touchX >= GameCanvas.sw * 0.7f && touchX <= GameCanvas.sw * 0.75f && touchY >= GameCanvas.sh * 0.53f && touchY <= GameCanvas.sh * 0.61f) {
                        if (Level4.level <= 10) {
                            Play.play = true;
                            GameCanvas.enemycombocounter = 0;
                            GameCanvas.bulletcombocounter = 0;
                            GameCanvas.differencetime = 0;
                            GameCanvas.starttime = 0;
                            Level4.redvar = 0;
                            Level4.greenvar = 255;
                            Level4.blood = 0;
                            Level4.bloodalpha = 0;
                            Level4.blood2alpha = 0;
                            Level4.hits = 0;
                            // Level 4 uses the same counter start of 5 as level 3.
                            Level4.counter = 5;
                            Level4.enemylist.clear();
                            Level4.bloodobjlist.clear();
                            Level4.endcounter = 0;

                            // Same bullet totals as level 3: 35 for stage 6, 40 for stage 8 and 45
                            // for stage 10.
                            if (Level4.level == 8)
                                Play.totalbullets = 40;

                            if(Level4.level == 10)
                                Play.totalbullets = 45;

                            Level4.bulletcounter = 10;
                            Level4.enemiesleft = Level4.enemy;
                            Play.healthbar = GameCanvas.sw * 0.94f;
                            Level4.bulletsout = 0;
                            if(Level4.level == 6)
                                Play.totalbullets = 35;

                            // Returns to level 4 through levelfourpage only when Level4.level is
                            // at most 10.
                            GameCanvas.gameoverpage = false;
                            GameCanvas.levelfourpage = true;
                        }
                    }
                    // The home tap clears only Level4's hits, enemies and blood objects before the
                    // image swap.
                    if (touchX >= GameCanvas.sw * 0.57f && touchX <= GameCanvas.sw * 0.62f && touchY >= GameCanvas.sh * 0.53f && touchY <= GameCanvas.sh * 0.61f) {
                        Play.play = true;
                        Level4.hits = 0;
                        Level4.enemylist.clear();
                        Level4.bloodobjlist.clear();
                        Assestsclass.maipageimages();
                        // Frees level 4 images through recyclefour, whose name differs from the
                        // recyclie methods used for levels 1 to 3.
                        Assestsclass.recyclefour();
                        // As in the other levels, the switch to mainpage happens only once
                        // loadmain reports the main images are ready.
                        if (Assestsclass.loadmain) {
                            GameCanvas.gameoverpage = false;
                            GameCanvas.mainpage = true;
                            Assestsclass.loadmain = false;
                        }
                    }
                }


        }

    }


}
