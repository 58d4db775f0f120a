/*
 * Runs one gameplay screen of a shooting game in which ondraw is called once per frame and onTouch
 * once per touch event. Each frame paints three backdrop layers, with the enemies and blood
 * sprites of layer 6 and layer 7 drawn between them. It then draws the HUD, health pickups and
 * combo text, and runs the loss and level-complete checks that switch GameCanvas to another page.
 * The two methods share state mostly through fields: onTouch stores the tap point, the bullet flag
 * and the aim point, and draw uses them on the next frame to score hits. Many counters are static
 * and are also read or reset by GameCanvas, Play and the level-complete code in onTouch.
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
import java.util.Vector;

/**
 * Many fields below are public static, so every instance shares them and other classes can read or
 * reset them, as onTouch does with Level3's.
 */
public class Level2 {

    int life=10;
    /**
     * enemy is the enemy total of the current sub-level and grows by 3 on each advance.
     * enemiesleft counts down by one per kill. bulletsout becomes 1 after a bullet-based loss.
     * endcounter only counts frames on levels 2, 4, 8 and 10.
     */
    public static int bulletsout,enemy,enemiesleft,endcounter;
    int counter2;
    /**
     * Sub-level number within this screen. It picks the HUD panel and the time and bullet limits,
     * and it decides whether Next advances a level or moves on to Level3.
     */
    public static int level;
    int texttime;
    /**
     * Health-bar colour pair. Each enemy that survives 10 frames moves 10 from green to red, and a
     * pickup or the move to Level3 sets them back to 0 and 255.
     */
    public static int redvar=0, greenvar=255;
    /**
     * bulletcounter is the magazine: one icon per round in the HUD, minus one per shot, set back
     * to 10 by the reload button.
     */
    public static  int statevarible = 0,bulletcounter=10;
    boolean timebool,timer,reloadbool=false,positionvar=true;
    public static boolean pausebool;
    /**
     * Last tap point. onTouch writes it and draw reads it on the next frame. 0 means no tap is
     * pending; it is cleared after a kill, on each spawn and on every frame while play is off.
     */
    float touchX,touchY;
    int timecount;
    int time=60;
    int levelcounter;
    /**
     * Loaded when the class is first initialised, so GameCanvas.context must already be set by
     * then.
     */
    public static Typeface typeface = Typeface.createFromAsset(GameCanvas.context.getAssets(), "YouRookMarbelous.ttf");
    /**
     * Live enemies. draw removes them through its iterator, and onTouch clears the list whenever
     * the screen is left or a new sub-level begins.
     */
    public static ArrayList<Enemy> enemylist;
    Enemy enemyobj;
    /**
     * Shared field, but it is only meaningful inside a single draw call, which replaces it at the
     * start.
     */
    Iterator itr;
    Rect src1=new Rect() ;
    RectF dst1=new RectF();
    /**
     * Screen size is captured once, when the object is built. Positions and hit areas below are
     * mostly fractions of these two values.
     */
    float width = GameCanvas.sw;
    float height = GameCanvas.sh;
    float releaseX,releaseY,p;
    int counterglow,glowColor;
    Paint barpaint=new Paint();
    float posx,posy,gunX,gunY;
    Paint paint=new Paint();
    Paint painttop=new Paint();
    Paint paint4=new Paint();
    Paint mpaint=new Paint();
    Paint bloodpaint=new Paint();
    Paint bloodpaint2=new Paint();
    /**
     * State of the loss overlay: blood counts its frames and the two alphas fade in the two
     * splatter images. They are static so that onTouch can zero them.
     */
    public static int blood,bloodalpha,blood2alpha;
    /**
     * Frames since the last pickup; createhealth adds a pickup when it reaches 200.
     */
    public static int healthcounter;
    boolean bloodspritebool, bullet;
    float headshotx;
    /**
     * Spawn timer; createenemy builds an enemy once it reaches 13.
     */
    public static int counter;
    /**
     * counterduck is the frame of the combo text animation, textvar its current text size in
     * pixels, and addcounter stops the combo bonus being paid more than once per animation.
     */
    int counter4=1,counterduck,textvar,addcounter,totalbullets;
    public static Bitmap gunbitmap;
    Point healthobj;
    Testsprite testsprite;
    Testsprite bloodobj;
    /**
     * Blood sprites of killed enemies. It is a Vector, walked through its Enumeration in
     * drawblood.
     */
    public static Vector<Testsprite> bloodobjlist;
    public static Vector<Point> healthobjlist;
    float bulletx;
     float aimX,aimY;

    boolean textboolean;

    /**
     * Kills on this screen. It is set back to 0 whenever the player leaves for another screen.
     */
    public static int hits;

    /**
     * counter starts at 10 rather than 0, so the first enemy appears on the fourth spawn call
     * (checks at 10, 11, 12, then 13) instead of after 13 frames. The three lists are created
     * fresh here, which replaces the static lists for every instance.
     */
    public Level2() {
        painttop.setAlpha(255);
        counter = 10;
        counter2 = 1;
        gunX = width*0.5f;
        healthobjlist = new Vector<>();
        enemylist = new ArrayList<>();
        bloodobjlist = new Vector<>();
        textvar = (int) (width*0.03f);
        paint.setTypeface(Level2.typeface);
    }


    /**
     * Draws one frame and advances all game logic. The whole body sits in one try, so an exception
     * skips the rest of the frame and only prints its stack trace; the next frame starts again
     * from the top.
     */
    public void ondraw(Canvas canvas)
    {
        try{

            paint.setColor(Color.RED);
            // Every frame the bottom ad is shown and the top ad hidden while this screen is up.
            MainActivity.adservice.isBottomAdVisible(true);
            MainActivity.adservice. isTopAdVisible(false);
            // The first backdrop layer is painted first, so everything after it covers it.
            ScreenManager.Draw_Bitmap(0, 0, width, height, canvas,Assestsclass.level2firstlayer,null);

            // GameCanvas.spawnslot picks one of eight spawn spots. Each spot passes a position,
            // a layer (6 or 7) and a hit box size. createenemy advances it from 1 to 8 and then
            // back to 1.
            if(GameCanvas.spawnslot==1) {
                createenemy(canvas,(int)(width*0.095f),(int)(height*.42f) , 0, 6,width*0.05f,height*0.15f);
            }
            else if(GameCanvas.spawnslot==2){
                createenemy(canvas,(int)(width*0.44f),(int)(height*.09f) , 0, 6,width*0.07f,height*0.23f);
            }
            else if(GameCanvas.spawnslot==3){
                createenemy(canvas,(int)(width*0.79f),(int)(height*.52f) , 0, 6,width*0.07f,height*0.22f);
            }

            else if(GameCanvas.spawnslot==4){
                createenemy(canvas,(int)(width*0.83f),(int)(height*.09f) , 0, 6,width*0.07f,height*0.23f);
            }
            else if(GameCanvas.spawnslot==5){
                createenemy(canvas,(int)(width*0.05f),(int)(height*.52f) ,0, 7,width*0.07f,height*0.23f);
            }

            else if(GameCanvas.spawnslot==6){
                createenemy(canvas,(int)(width*0.33f),(int)(height*.52f), 0, 7,width*0.09f,height*0.28f);
            }

            else if(GameCanvas.spawnslot==7){
                createenemy(canvas,(int)(width*0.43f),(int)(height*.5f) , 0, 7,width*0.08f,height*0.27f);
            }
            else if(GameCanvas.spawnslot==8){
                createenemy(canvas,(int)(width*0.92f),(int)(height*.51f) , 0, 6,width*0.07f,height*0.23f);
            }
             // Layer 6 enemies and their blood are drawn before the second backdrop layer, so that
             // layer paints over them wherever it is opaque.
             draw(canvas,6);
            if(bloodspritebool)
            {
                drawblood(canvas,6);
            }

            ScreenManager.Draw_Bitmap(0, 0,width, height, canvas,Assestsclass.level2secondlayer,null);
            // Layer 7 enemies sit between the second and third backdrop layers, so only the third
            // layer can cover them.
            draw(canvas,7);
            if(bloodspritebool)
            {
                drawblood(canvas,7);
            }
            ScreenManager.Draw_Bitmap(0,0,width,height,canvas,Assestsclass.level2thirdlayer,null);

            // The top strip is drawn over the scene, and the pause button and health bar frame are
            // placed on top of it.
            ScreenManager.Draw_Bitmap(0,0,width,height*0.2f,canvas,GameCanvas.toppatch,painttop);
            ScreenManager.Draw_Bitmap(width*0.03f,height*0.02f,width*0.09f,height*0.1f,canvas,GameCanvas.pausebtn,null);
            ScreenManager.Draw_Bitmap(width*0.75f,height*0.03f,width*0.96f,height*0.079f,canvas,GameCanvas.barouter,null);
            // The health bar's right edge is Play.healthbar, so the fill shrinks as Play.healthbar
            // drops toward 0.76 of the width.
            ScreenManager.Draw_Bitmap(width*0.76f,height*0.045f,Play.healthbar,height*0.0612f,canvas,GameCanvas.gradient,null);

            // createhealth runs before drawhealth, so a pickup made this frame is drawn and
            // hit-tested in the same frame.
            createhealth(canvas);
            drawhealth(canvas);
            // While the pause screen is up, the three backdrop layers are painted again over the
            // enemies and pickups to hide them, and then the overlay and its Resume and Home
            // buttons. The HUD drawing below still runs.
            if(GameCanvas.drawresume==true){

                ScreenManager.Draw_Bitmap(0, 0, width, height, canvas,Assestsclass.level2firstlayer,null);
                ScreenManager.Draw_Bitmap(0, 0,width, height, canvas,Assestsclass.level2secondlayer,null);
                ScreenManager.Draw_Bitmap(0, 0,width, height, canvas,Assestsclass.level2thirdlayer,null);
                ScreenManager.Draw_Bitmap(0,0,width,height,canvas,GameCanvas.pausescreen,null);
                ScreenManager.Draw_Bitmap(width*0.36f,height*0.52f,width*0.46f,height*0.58f,canvas,GameCanvas.resume,null);
                ScreenManager.Draw_Bitmap(width*0.56f,height*0.52f,width*0.66f,height*0.58f,canvas,GameCanvas.home,null);
            }

            // While play is off, the tap point is wiped on every frame, so a tap made during pause
            // or the loss overlay is never used by draw as a shot later.
            if(Play.play==false){
                touchX=0;
                touchY=0;
            }

            // The clock only starts on even levels (2, 4, 6, 8, 10). A starttime of 0 means it has
            // not started, and the Home buttons set it back to 0.
            if (GameCanvas.starttime==0 && level%2==0){
                GameCanvas.starttime =System.currentTimeMillis();
            }
            // currenttime stops moving while paused, so seconds freezes instead of counting the
            // pause.
            if (GameCanvas.ispause==false){
                GameCanvas.currenttime = System.currentTimeMillis();
            }

            // pausetime keeps moving during a pause. On resume, the gap between pausetime and the
            // frozen currenttime is the length of the pause.
            if (GameCanvas.ispause==true){
                GameCanvas.pausetime = System.currentTimeMillis();
            }
            // Elapsed seconds minus the paused seconds. For example, starttime 1000 ms,
            // currenttime 26000 ms and differencetime 3 give 25 − 3 = 22.
            GameCanvas.seconds = ((GameCanvas.currenttime-GameCanvas.starttime)/1000 - GameCanvas.differencetime);

            paint4.setColor(Color.GRAY);
            paint4.setAlpha(50);
            // The crosshair below is drawn with this paint, so an alpha of 150 makes it partly
            // see-through. The combo text reuses the same paint and alpha.
            paint.setColor(Color.BLACK);
            paint.setAlpha(150);
       // The side panel matches what the sub-level tracks: points only for 1, 2, 3, 5, 7 and 9,
       // time for 4, bullets for 6, and both for 8 and 10. Its bottom edge moves down as rows are
       // added.
       if(level==1 || level==2 || level==3 || level==5 || level==7 || level==9){
                ScreenManager.Draw_Bitmap(width*0.00001f,height*0.2f,width*0.1f,height*0.5f,canvas,GameCanvas.lvlpoint,null);

            }
            else if(level==4){
                ScreenManager.Draw_Bitmap(width*0.00001f,height*0.2f,width*0.1f,height*0.6f,canvas,GameCanvas.lvlpnttime,null);

            }
            else if(level==6)
            {
                ScreenManager.Draw_Bitmap(width*0.00001f,height*0.2f,width*0.1f,height*0.6f,canvas,GameCanvas.lvlpntbullet,null);

            }
            else if(level==8 || level==10)
            {
                ScreenManager.Draw_Bitmap(width*0.00001f,height*0.2f,width*0.1f,height*0.7f,canvas,GameCanvas.all,null);
            }


            if(level==2 || level==4 || level==8 || level==10){
                timecount++ ;
                endcounter++;

            }
            if(level == 1 && level == 3 && level == 7 || level == 9 || level == 2){
                timecount = 0;

            }
            // Each number is centred on 4% of the width by subtracting half its measured width.
            // The rows sit at 0.32, 0.42, 0.52 and 0.62 of the height for level, points, seconds
            // and total bullets.
            if((level == 1 || level == 3 || level == 5 || level == 7 || level == 9 || level == 2)) {

                canvas.drawText("" + level, width*0.04f-(GameCanvas.paint3.measureText(""+level)/2), height*0.32f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.gunpoints, width*0.04f-(GameCanvas.paint3.measureText(""+GameCanvas.gunpoints)/2), height*0.42f, GameCanvas.paint3);
            }

            if(level==4){
                canvas.drawText("" + level, width*0.04f-(GameCanvas.paint3.measureText(""+level)/2), height*0.32f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.gunpoints, width*0.04f-(GameCanvas.paint3.measureText(""+GameCanvas.gunpoints)/2), height*0.42f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.seconds, width*0.04f-(GameCanvas.paint3.measureText(""+GameCanvas.seconds)/2), height*0.52f, GameCanvas.paint3);
            }
            if(level==6){
                canvas.drawText("" + level, width*0.04f-(GameCanvas.paint3.measureText(""+level)/2), height*0.32f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.gunpoints, width*0.04f-(GameCanvas.paint3.measureText(""+GameCanvas.gunpoints)/2), height*0.42f, GameCanvas.paint3);
                canvas.drawText("" + Play.totalbullets, width*0.04f-(GameCanvas.paint3.measureText(""+Play.totalbullets)/2), height*0.52f, GameCanvas.paint3);
            }
            if(level==8 || level==10){
                canvas.drawText("" + level, width*0.04f-(GameCanvas.paint3.measureText(""+level)/2), height*0.32f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.gunpoints, width*0.04f-(GameCanvas.paint3.measureText(""+GameCanvas.gunpoints)/2), height*0.42f, GameCanvas.paint3);
                canvas.drawText("" + GameCanvas.seconds, width*0.04f-(GameCanvas.paint3.measureText(""+GameCanvas.seconds)/2), height*0.52f, GameCanvas.paint3);
                canvas.drawText("" + Play.totalbullets, width*0.04f-(GameCanvas.paint3.measureText(""+Play.totalbullets)/2), height*0.62f, GameCanvas.paint3);

            }
            // The crosshair shows only between 0.2 and 0.7 of the height. An aimX or aimY of 0
            // means there is no position yet.
            if(Play.play)
                if(aimX!=0 && aimY!=0 && aimY<height*0.7f && aimY > height*0.2f)
                    canvas.drawBitmap(GameCanvas.targetpointer, aimX - GameCanvas.targetpointer.getWidth() / 2, aimY - GameCanvas.targetpointer.getHeight() / 2,paint);
            if(Play.play){
                bulletx=width*0.055f;

                // One icon per round in the magazine. Each icon is 1% of the width wide and they
                // step by 1.3%, starting at 5.5%. At a width of 1000, the first two span 55–65 and
                // 68–78.
                for(int i=1;i<=bulletcounter;i++){
                    ScreenManager.Draw_Bitmap(bulletx,height*0.129f,bulletx+width*0.01f,height*0.173f,canvas,GameCanvas.bullet,null);
                    bulletx+=width*0.013f;

                }
                // The gun follows the touch, but its top edge is held at 0.72 of the height or
                // lower.
                if(gunY>height*0.72f)
                    canvas.drawBitmap(GameCanvas.gunbitmap,gunX,gunY,null);
                else
                    canvas.drawBitmap(GameCanvas.gunbitmap,gunX,height*0.72f,null);
                GameCanvas.paint3.setTextSize(width*0.02f);
                canvas.drawText("Enemy Left: "+ enemiesleft,width*0.13f, height*0.07f,GameCanvas.paint3);

            }
            // enemycombocounter counts kills and bulletcombocounter counts shots, so they only
            // stay equal while every shot has killed. Four shots with three kills reset both to 0.
            // A kill is counted in draw, earlier in the same frame, so a hit shot is matched
            // before this check runs.
            if((GameCanvas.enemycombocounter != GameCanvas.bulletcombocounter)){
                GameCanvas.enemycombocounter=0;
                GameCanvas.bulletcombocounter=0;
            }
            // A combo of 5, 10, 15 and so on awards 20 points once, gated by addcounter, and then
            // animates the text for 40 frames. addcounter is cleared when the text ends.
            if((textboolean==true && GameCanvas.enemycombocounter%5==0) && GameCanvas.enemycombocounter> 1 ) {
                if (addcounter == 0) {
                    GameCanvas.gunpoints = GameCanvas.gunpoints + 20;
                    addcounter++;
                }
                if (counterduck < 40 ){


                    paint.setTypeface(Level2.typeface);
                    paint.setTextAlign(Paint.Align.CENTER);

                    // The text grows 1 px per frame while counterduck is 0 to 19 and shrinks 1 px
                    // per frame from 20 to 39, back to where it began. textvar starts at 3% of the
                    // width.
                    if(counterduck<20){
                        paint.setTextSize(textvar);
                        canvas.drawText("COMBO * " + GameCanvas.enemycombocounter, width * 0.5f, height * 0.5f, paint);
                        textvar = textvar + 1;
                        counterduck++;
                    }

                    else if(counterduck < 40){
                        paint.setTextSize(textvar);
                        canvas.drawText("COMBO *" + GameCanvas.enemycombocounter, width * 0.5f, height * 0.5f, paint);
                        textvar = textvar - 1;
                        counterduck++;
                    }
                    else if(counterduck <= 60){
                        paint.setTextSize(textvar);
                        canvas.drawText("COMBO *" + GameCanvas.enemycombocounter, width * 0.5f, height * 0.5f, paint);
                        textvar = textvar + 1;
                        counterduck++;
                    }
                    else if(counterduck <= 100){
                        paint.setTextSize(textvar);
                        canvas.drawText("COMBO *" + GameCanvas.enemycombocounter, width * 0.5f, height * 0.5f, paint);
                        textvar = textvar - 1;
                        counterduck++;
                    }
                }
                else{

                    textboolean=false;
                    counterduck = 0;
                    addcounter = 0;
                }


            }
            // While the magazine is empty, the reload button is drawn in the middle of the screen
            // at the same spot onTouch tests for a reload tap.
            if(Play.play && bulletcounter<=0)
            {
                mpaint.setDither(true);
                mpaint.setAntiAlias(true);
                mpaint.setFilterBitmap(true);
                ColorFilter colorFilterTint = new LightingColorFilter(0xFFFFFFFF, glowColor);
                mpaint.setColorFilter(colorFilterTint);
                // blink the reload button while the magazine is empty
                if(counterglow < 10 )
                {

                    canvas.drawBitmap(GameCanvas.reloadbtn,width*0.4f,height*0.4f,mpaint);
                }
                else if (counterglow == 20)
                {
                    counterglow = 1;
                }
                // At 20 the counter restarts at 1, and this increment makes it 2. After the first
                // cycle the button is shown for 8 frames (2 to 9) and hidden for 11 (10 to 20).
                counterglow++;
            }
            if(level == 4) {
                // Level 4 has a 20-second limit. Losing needs enemies left, Play.patch false and
                // bulletsout still 0. bulletsout becomes 1 once bullets run out, so on later frames
                // the bullet branch takes over.
                if(GameCanvas.seconds >= 20 && (enemiesleft > 0 && Play.patch==false) && bulletsout==0){

                    Play.play=false;
                    // The overlay runs while blood is at most 50. Each frame adds 11 (++ then
                    // +10), so it draws at blood 0, 11, 22, 33 and 44, and the sixth frame, at 55,
                    // opens the game-over page. Starting from zeros, oneblood shows at alphas 0,
                    // 50, 100, 150 and 200. blood2alpha only reaches 20 on the fifth frame, so
                    // twoblood takes the else branch each time and is drawn at full alpha.
                    if(blood<=50){

                        blood++;
                        bloodpaint.setAlpha(bloodalpha);
                        bloodpaint2.setAlpha(blood2alpha);
                        bloodalpha += 50;
                        if(bloodalpha > 200)
                        {
                            blood2alpha += 20;
                        }
                        if(bloodalpha <= 255)
                        {
                            ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.oneblood,bloodpaint);
                        }

                        if((blood2alpha >= 50 && blood2alpha <= 255))
                        {
                            ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.twoblood,bloodpaint2);

                        }
                        else
                        {
                            bloodpaint2.setAlpha(255);
                            ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.twoblood,bloodpaint2);
                        }
                        blood = blood + 10;
                    }
                    else {

                        GameCanvas.leveltwopage=false;
                        GameCanvas.gameoverpage=true;
                    }
                }

            }

            if(level == 8) {

                // Level 8 has a 35-second limit, with the same conditions and the same overlay
                // sequence as level 4.
                if(GameCanvas.seconds >= 35 && (enemiesleft > 0 && Play.patch==false) && bulletsout==0){

                    Play.play = false;
                    if(blood<=50){
                        blood++;
                        bloodpaint.setAlpha(bloodalpha);
                        bloodpaint2.setAlpha(blood2alpha);
                        bloodalpha += 50;
                        if(bloodalpha > 200)
                        {
                            blood2alpha += 20;
                        }
                        if(bloodalpha <= 255)
                        {
                            ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.oneblood,bloodpaint);
                        }

                        if((blood2alpha >= 50 && blood2alpha <= 255))
                        {
                            ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.twoblood,bloodpaint2);

                        }
                        else
                        {
                            bloodpaint2.setAlpha(255);
                            ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.twoblood,bloodpaint2);

                        }
                        blood = blood + 10;
                    }
                    else {

                        GameCanvas.leveltwopage=false;
                        GameCanvas.gameoverpage=true;
                    }

                }

            }

            if(level == 10) {

                // Level 10 has a 40-second limit, again with the same conditions and overlay.
                if(GameCanvas.seconds >= 40 && (enemiesleft > 0 && Play.patch==false) && bulletsout==0){

                    Play.play = false;
                    if(blood<=50){
                        blood++;
                        bloodpaint.setAlpha(bloodalpha);
                        bloodpaint2.setAlpha(blood2alpha);
                        bloodalpha += 50;
                        if(bloodalpha > 200)
                        {
                            blood2alpha += 20;
                        }
                        if(bloodalpha <= 255)
                        {
                            ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.oneblood,bloodpaint);
                        }

                        if((blood2alpha >= 50 && blood2alpha <= 255))
                        {
                            ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.twoblood,bloodpaint2);

                        }
                        else
                        {
                            bloodpaint2.setAlpha(255);
                            ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.twoblood,bloodpaint2);

                        }
                        blood = blood + 10;
                    }
                    else {

                        GameCanvas.leveltwopage=false;
                        GameCanvas.gameoverpage=true;
                    }

                }

            }


            // The bar's left edge is at 0.76 of the width, so reaching it means no health is left.
            // Play.healthbar is pinned to 0.2 of the width so this stays true on the following
            // frames while the overlay plays.
            if(Play.healthbar <= width*0.76f && Play.patch==false){

                Play.healthbar = width*0.2f;
                Play.play = false;
                // Same five-frame overlay as the time-limit losses. It can begin on the same frame
                // as one of them, since each branch adds to the shared blood counter.
                if(blood<=50){
                    blood++;
                    bloodpaint.setAlpha(bloodalpha);
                    bloodpaint2.setAlpha(blood2alpha);
                    bloodalpha += 50;
                    if(bloodalpha > 200)
                    {
                        blood2alpha += 20;
                    }
                    if(bloodalpha <= 255)
                    {
                        ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.oneblood,bloodpaint);
                    }

                    if((blood2alpha >= 50 && blood2alpha <= 255))
                    {
                        ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.twoblood,bloodpaint2);

                    }
                    else
                    {
                        bloodpaint2.setAlpha(255);
                        ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.twoblood,bloodpaint2);

                    }
                    blood = blood + 10;
                }
                else{
                    GameCanvas.leveltwopage=false;
                    GameCanvas.gameoverpage=true;
                }


            }



            // Levels 6, 8 and 10 are also lost when Play.totalbullets reaches 0. Setting bulletsout
            // to 1 keeps the time-limit branches from running the overlay on later frames.
            if ((level == 6 || level == 8 || level == 10) && (Play.totalbullets <= 0 && Play.patch==false)) {

                bulletsout = 1;
                Play.play = false;
                // Same overlay sequence as the other losses. bulletsout is set before it starts,
                // so the time-limit branches stay off while it plays.
                if(blood<=50){
                    blood++;
                    bloodpaint.setAlpha(bloodalpha);
                    bloodpaint2.setAlpha(blood2alpha);
                    bloodalpha += 50;
                    if(bloodalpha > 200)
                    {
                        blood2alpha += 20;
                    }
                    if(bloodalpha <= 255)
                    {
                        ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.oneblood,bloodpaint);
                    }

                    if((blood2alpha >= 50 && blood2alpha <= 255))
                    {
                        ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.twoblood,bloodpaint2);

                    }
                    else
                    {
                        bloodpaint2.setAlpha(255);
                        ScreenManager.Draw_Bitmap(width*0.2f,height*0.2f,width*0.8f,height*0.8f,canvas,GameCanvas.twoblood,bloodpaint2);

                    }
                    blood = blood + 10;
                }
                else {

                    GameCanvas.leveltwopage=false;
                    GameCanvas.gameoverpage=true;
                }

            }

            // With all enemies down the level-complete page opens, and onTouch handles its buttons
            // while enemiesleft is 0 or less.
            if (enemiesleft <= 0) {

                // This is checked every frame after the loss checks, so the page flags can be set
                // by both on one frame when the last enemy falls just as a loss begins.
                GameCanvas.leveltwopage=false;
                GameCanvas.lvlcompletepage=true;

            }

            // The gun-fire animation built in onTouch is drawn last, on top of everything, and
            // advanced with the current time.
            if(testsprite!=null)
            {
                testsprite.draw(canvas);
                testsprite.update(System.currentTimeMillis());
            }
        }catch (Exception exception)
        {
            exception.printStackTrace();

        }

    }
    /**
     * A pickup is shot when the last gun position (aimX, aimY) falls inside it. That refills the
     * bar to 0.95 of the width and resets its color. The pickup is still used up, with its sound,
     * when the bar is already near full.
     */
    private void drawhealth(Canvas canvas) {

        // Each pickup is drawn first and then hit-tested. Its box is its top-left x, y plus the
        // size of GameCanvas.life: a pickup at (300, 200) with a 50 by 40 image covers x 300–350
        // and y 200–240.
        for(Enumeration<Point> healthenumerator = healthobjlist.elements(); healthenumerator.hasMoreElements(); ) {
            Point blood = healthenumerator.nextElement();

            blood.drawhealth(canvas);

            if (Play.play && aimX >= blood.x && aimX <= blood.x + GameCanvas.life.getWidth() && (aimY >= blood.y && aimY <= blood.y + GameCanvas.life.getHeight()) && bulletcounter >= 0) {

                // Refills only below 0.93 of the width, jumping straight to 0.95; a bar already at
                // 0.93 or more is left as it is.
                if(Play.healthbar < width*0.93f) {
                    redvar = 0;
                    greenvar = 255;

                    if (Play.healthbar < width*0.93f)
                        Play.healthbar = width*0.95f;
                }
                SoundManager.playSound(4, 1);

                healthobjlist.remove(blood);
            }
        }

        // A second pass drops pickups whose alpha is 0 or less, so faded pickups are no longer
        // drawn or hit-tested.
        for(Enumeration<Point> healthenumeratordelete = healthobjlist.elements(); healthenumeratordelete.hasMoreElements(); )
        {

            Point blood = healthenumeratordelete.nextElement();
            if (blood.alpha<=0)
                healthobjlist.remove(blood);
        }

    }


    /**
     * Counts frames for pickups. From a healthcounter of 0 the first pickup comes on the 201st
     * call; after that, one comes every 200 calls, because the reset to 0 is followed by the
     * increment.
     */
    private void createhealth(Canvas canvas) {
        // A pickup appears each time healthcounter reaches 200. For a width of 1000, x falls
        // between 100 and 900; y falls between 0.01 and 0.71 of the height.
        if(healthcounter==200){
            int posx = (int)(width*0.1f+ (int)(Math.random()*((width*0.9f-width*0.1f)+1)));
            int posy = (int)(height*0.01f + ((int)(Math.random() * ((height*0.8f - height*0.1f) + 1))));
            healthobj=new Point(posx,posy,0,255);
            healthobjlist.add(healthobj);
            healthcounter=0;
        }

        healthcounter++;
    }

    /**
     * Draws, scores and expires the enemies of one layer. ondraw calls it once for layer 6 and
     * once for layer 7, so each enemy is handled once per frame and its lifecounter grows by one
     * per frame.
     */
    private void draw(Canvas canvas,int position) {

        itr=enemylist.iterator();
        while (itr.hasNext()) {
            Enemy e = (Enemy) itr.next();
            if(e.movement==position){
                paint.setTextSize(width*0.03f);
                e.update(System.currentTimeMillis());
                e.ondraw(canvas);
                // lifecounter drives the enemy's life: damage to the player at 10, value decay
                // from 80, and no more hits from 180.
                e.lifecounter++;
                // A hit needs a touch inside the enemy's box that fired a round, and lifecounter
                // under 180. The touch is cleared afterwards so one tap kills at most
                // one enemy.
                if (Play.play && touchX >= e.x && touchX <= e.x + e.recta && touchY >= e.y && touchY <= e.y + e.rectb && bullet && e.lifecounter<180) {
                    textboolean = true;
                    bloodspritebool=true;
                    e.count=1;
                   hits++;
                    // Each kill is worth 4 points; a combo of five or more can add 20 more in
                    // ondraw.
                    GameCanvas.gunpoints = GameCanvas.gunpoints + 4;
                    enemiesleft--;
                    // Removing through the iterator keeps the loop valid. The rest of this pass
                    // still uses e to count the combo and make its blood sprite.
                    itr.remove();
                    touchX = 0;
                    touchY = 0;
                }

                // count is 1 only for the enemy just shot, and it has already left the list, so
                // each kill adds exactly once.
                if(e.count==1){
                    GameCanvas.enemycombocounter++;
                }

                // The blood sprite takes the enemy's position, layer and box size, and its image
                // matches e.img, the random 1 to 3 chosen in createenemy.
                if(e.count==1) {
                    // blood sprite matching the hit enemy's image

                    if(e.img==1)
                        bloodobj = new Testsprite(GameCanvas.blood, e.x,e.y, 20,4, 0, position, e.recta,e.rectb);
                    else if(e.img==2)
                        bloodobj = new Testsprite(GameCanvas.secondmanblood, e.x,e.y, 20,4, 0, position, e.recta,e.rectb);
                        else if(e.img==3)
                        bloodobj = new Testsprite(GameCanvas.thirdmanblood, e.x,e.y, 20,4, 0, position, e.recta,e.rectb);

                    bloodobjlist.add(bloodobj);
                }
            // An enemy that survives 10 frames hurts the player once. The damage is skipped if the
            // game is paused or play is off on that exact frame.
            if(MainActivity.paused== false && Play.play && e.lifecounter == 10)
               {
                   if(redvar <= 240) {
                       greenvar = greenvar - 10;
                       redvar = redvar + 10 ;
                   }
                   // Each hit moves the bar's right edge left by 0.5% of the width, which is 5 px
                   // at a width of 1000. From 0.95 to the 0.76 that ends the game takes about 38
                   // such hits.
                   Play.healthbar -= width*0.005f;


              }
                // From its 80th drawn frame an enemy's value drops 5 per frame, and the enemy is
                // removed once value reaches 0, unless the shot above has already removed it.
                if(e.lifecounter >= 80)
                    e.value -=5;

                if(e.value<=0 && e.count!=1)
                    itr.remove();
                e.update(System.currentTimeMillis());
}

        }

    }

    /**
     * Only the layer of the most recently made blood sprite is checked. When it matches i, every
     * sprite in the list is drawn and advanced, whatever layer it was made for.
     */
    private void drawblood(Canvas canvas,int i){

        if(bloodobj.spriteposition==i){
            for(Enumeration<Testsprite> bloodenumerator = bloodobjlist.elements(); bloodenumerator.hasMoreElements(); )
            {
                Testsprite blood = bloodenumerator.nextElement();

                blood.draw2(canvas);

                blood.update(System.currentTimeMillis());
            }

            for(Enumeration<Testsprite> bloodenumeratordelete = bloodobjlist.elements(); bloodenumeratordelete.hasMoreElements(); )
            {

                Testsprite blood = bloodenumeratordelete.nextElement();

                // Sprites whose y has passed the bottom of the screen are dropped from the list.
                if(blood.y>height)
                {
                    bloodobjlist.remove(blood);

                }
            }
        }
    }

    /**
     * Called every frame with the current spawn spot's position (h, i), its layer (movement) and
     * its hit box size (recta by rectb). It only builds an enemy once counter reaches 13.
     */
    private void createenemy(Canvas canvas,int h,int i, int lifecounter, int movement,float recta, float rectb) {

        // After a spawn counter is set to 0 and then incremented to 1, so it takes 13 frames
        // (checks at 1 to 13) to reach the next spawn.
        if(counter>=13){
            // Any tap draw has not used yet is thrown away when an enemy appears.
            touchX=0;
            touchY=0;
            // Math.random() is in [0, 1), so this gives 1, 2 or 3 with equal chance. The same
            // number is passed to the enemy and later picks its blood image.
            int randomenemyimage = (int)((Math.random() * 3)+1);


                if(randomenemyimage==1) {
                    enemyobj = new Enemy(GameCanvas.enemysprite, h,i ,6,6, true, lifecounter, movement, 0, 255,recta,rectb,0,0,1);
                }

                if(randomenemyimage==2) {
                    enemyobj = new Enemy(GameCanvas.secondman, h,i ,6,6, true, lifecounter, movement, 0, 255,recta,rectb,0,0,2);
                }
                if(randomenemyimage==3) {
                    enemyobj = new Enemy(GameCanvas.thirdman, h,i ,6,6, true, lifecounter, movement, 0, 255,recta,rectb,0,0,3);
                }
            GameCanvas.spawnslot++;
            if(GameCanvas.spawnslot==9)
                GameCanvas.spawnslot=1;

            // The enemy is added after spawnslot moves on, so the next spawn uses the next spot.
            enemylist.add(enemyobj);

            counter = 0;
        }
        counter++;
    }


    /**
     * Handles one touch event and always returns true. A press stores the tap and handles the
     * level-complete buttons, reload or shot, and pause. A release or drag moves the gun.
     */
    public boolean onTouch(MotionEvent event){
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();

                // Buttons of the level-complete page. Next covers 0.70–0.75 of the width and Home
                // 0.57–0.62, both between 0.53 and 0.61 of the height.
                if(enemiesleft<= 0 ){

                    // Next after level 10 leaves for Level3. It resets this screen's overlay,
                    // colours and lists, and starts Level3 at level 1 with 11 enemies and 11
                    // rounds.
                    if(touchX>=width*0.7f && touchX<=width*0.75f && touchY<=height*0.61f && touchY>=height*0.53f  && level >=10 ) {
                        GameCanvas.levelvar = 3;
                        touchX = 0;
                        touchY = 0;
                        texttime = 0;
                        redvar = 0;
                        greenvar = 255;
                        blood = 0;
                        bloodalpha = 0;
                        blood2alpha = 0;
                        enemylist.clear();
                        bloodobjlist.clear();
                        hits=0;

                            Level3.blood = 0;
                            Level3.bloodalpha = 0;
                            Level3.blood2alpha = 0;
                            Level3.level = 1;
                            Level3.enemiesleft = 11;
                            Level3.enemy = 11;
                            Level3.endcounter = 0;
                            Play.play = true;
                            Play.patch = true;

                            GameCanvas.currenttime=0;
                            GameCanvas.starttime=0;
                            Level3.bulletcounter=11;
                            Play.healthbar = width*0.95f;

                            // The page only switches if the loader has set loadlevel3images. The
                            // flag is then cleared.
                            Assestsclass.loadlevel3images();
                            Assestsclass.recyclielevel2images();
                            GameCanvas.enemycombocounter=0;
                            GameCanvas.bulletcombocounter=0;
                        if(Assestsclass.loadlevel3images==true) {
                            GameCanvas.leveltwopage=false;
                            GameCanvas.levelthreepage=true;
                            Assestsclass.loadlevel3images=false;
                        }




                }

                    // Next below level 10 goes to the following sub-level. The level 10 test above
                    // runs first, so going from 9 to 10 here cannot also leave for Level3 on the
                    // same tap.
                    if (touchX >= width * 0.7f && touchX <= width * 0.75f && touchY <= height * 0.61f && touchY >= height * 0.53f  && level < 10 ) {
                        Play.patch = true;
                        // Each sub-level has 3 more enemies than the one before; a level with 8
                        // makes the next one 11.
                        enemy = enemy + 3;
                        level = level + 1;
                        enemiesleft = enemy;
                        levelcounter = 0;
                        // Levels 6, 8 and 10 get a fresh shared total of rounds. ondraw ends the
                        // level as a loss when that total reaches 0.
                        if(level == 6 )
                            Play.totalbullets = 30;
                        if(level == 8)
                            Play.totalbullets = 35;
                        if(level == 10)
                            Play.totalbullets = 40;
                        enemylist.clear();
                        bloodobjlist.clear();
                    }
                    // Home on the completion page clears the lists and hits, loads the main page
                    // images and frees this screen's. The page switches only when loadmain is set.
                    if (touchX >= width * 0.57f && touchX <= width * 0.62f && touchY <= height * 0.61f && touchY >= height * 0.53f ) {
                        enemylist.clear();
                        bloodobjlist.clear();
                        hits=0;
                        Assestsclass.maipageimages();
                        Assestsclass.recyclielevel2images();
                        if(Assestsclass.loadmain==true) {
                            GameCanvas.leveltwopage=false;
                            GameCanvas.mainpage=true;
                            Assestsclass.loadmain=false;
                        }



                    }
                }
                 // Reload works only with an empty magazine and only inside the button drawn at
                 // 0.4 of the width and height. Any other tap is a shot, and fires a round while
                 // the gun is loaded and in play.
                 bullet = bulletcounter > 0 && Play.play;
                 // The reload area is the button's bitmap size placed at 0.4 of the width and
                 // height, the same spot where ondraw draws it.
                 if(touchX >= width*0.4 && touchX<= (width*0.4+GameCanvas.reloadbtn.getWidth()) && touchY >= height*0.4f && touchY<=(height*0.4f+GameCanvas.reloadbtn.getHeight()) && bulletcounter <= 0) {
                     SoundManager.playSound(2, 1);
                     bulletcounter = 10;

                 }

                  else {
                     if (bullet) {
                         SoundManager.playSound(3, 1);
                         // Each shot also counts toward the combo check in ondraw.
                         GameCanvas.bulletcombocounter++;
                         bulletcounter--;

                     }
                     // On levels 6, 8 and 10 a shot also uses up one of the level's total rounds,
                     // unless the game is paused.
                     if ((level == 6 || level == 8 || level == 10)  && bullet && MainActivity.paused==false)
                         Play.totalbullets--;
                 }

                    // The pause button is only checked while no pause screen is up. Pausing
                    // freezes the clock and stops play.
                    if(GameCanvas.drawresume==false) {

                        if(touchX>=width*0.03 && touchX<=width*0.09 && touchY>=height*0.02f && touchY<= height*0.1f) {
                            GameCanvas.ispause=true;
                            GameCanvas.drawresume=true;
                            Play.play=false;
                        }
                    }

                    if(GameCanvas.drawresume){
                        if(touchX>=width*0.36f && touchX<=width*0.46f && touchY>=height*0.52f && touchY<=height*0.58f)
                        {
                            // Adds the paused seconds to differencetime. A pause from currenttime
                            // 30000 ms to pausetime 42000 ms adds 12.
                            GameCanvas.differencetime = GameCanvas.differencetime + ((GameCanvas.pausetime-GameCanvas.currenttime)/1000);
                            GameCanvas.ispause = false;
                            GameCanvas.drawresume=false;
                            Play.play=true;
                        }
                        // Home from the pause screen resets the clock fields, clears the lists and
                        // switches to the main page once loadmain is set.
                        if(touchX>=width*0.56f && touchX<=width*0.66f && touchY>=height*0.52f && touchY<=height*0.58f ){
                            GameCanvas.differencetime = 0;
                            GameCanvas.ispause = false;
                            GameCanvas.starttime=0;
                            GameCanvas.drawresume=false;
                            enemylist.clear();
                            bloodobjlist.clear();
                            Assestsclass.maipageimages();
                            Assestsclass.recyclielevel2images();
                            if(Assestsclass.loadmain==true) {

                                GameCanvas.leveltwopage=false;
                                GameCanvas.mainpage=true;
                                Assestsclass.loadmain=false;
                            }


                        }}

                    break;

            case MotionEvent.ACTION_UP:
                releaseX = event.getX();
                releaseY = event.getY();
                // falls through: the release point also moves the gun
            case MotionEvent.ACTION_MOVE:
                // aimX and aimY keep the last gun position for the crosshair and pickup hits.
                gunX = event.getX();
                gunY = event.getY();
                aimX = gunX;
                aimY = gunY;
                // While play is on and the magazine is loaded, each move rebuilds the gun-fire
                // sprite at the touch point. Its y is held at 0.72 of the height or lower, like
                // the gun bitmap in ondraw.
                if(Play.patch==false && Play.play ) {
                    if (bulletcounter > 0) {
                        if(gunY>height*0.72f)
                            testsprite = new Testsprite(GameCanvas.gunbitmapsprite, (int) aimX, (int) aimY, 2, GameCanvas.frames, 0, 1,width*0.17f,height*0.37f);
                       else
                            testsprite = new Testsprite(GameCanvas.gunbitmapsprite, (int) aimX, (int) (height*0.72f), 10, GameCanvas.frames, 0, 1,width*0.17f,height*0.37f);
                    }
                }

                break;
        }
        // Every action, including ones not handled above, is reported as handled.
        return true;
    }



    }
