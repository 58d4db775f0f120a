/*
 * Draws the screen shown after a stage ends and handles its taps, for whichever of four worlds
 * GameCanvas.levelvar selects (1 to 4). Play.patch picks between two views. When it is false, a
 * result screen shows kills, points, a home button and a next button, and may trigger one
 * interstitial ad. When it is true, a briefing panel lists the next stage's enemy count and bullet
 * or time figures, with a top and bottom bar sliding in. A next tap sets patch to move from result
 * to briefing, and the briefing's play tap clears patch and raises the matching level page flag.
 * All of this state lives in static fields of GameCanvas, Play, Level1 to Level4, Assestsclass and
 * MainActivity, so every change here is seen by the rest of the game.
 */
package ci.combatwar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.applovin.adview.AppLovinInterstitialAd;

import java.util.Random;

import levels.Level1;
import levels.Level2;
import levels.Level3;
import levels.Level4;

public class Levelcomplete extends ScreenManager {
	/**
	 * Shared dim paint. draw sets its colour and alpha at the start of every frame, because the
	 * world 1 briefing calls reset() on it after use.
	 */
	public static Paint paint = new Paint();
	/**
	 * Kept as fields rather than locals so the world 2 final-stage branch can zero them before the
	 * world 3 checks run in the same touch call.
	 */
	float touchX,touchY;
	// random pick (0 or 1) deciding whether an interstitial is shown on this screen
	int choice;
	/**
	 * 0 means choice has not been drawn for the current visit. Transitions that leave this screen
	 * set it back to 0 so the next visit rolls again.
	 */
	int rolled=0;
	Random random=new Random();
	/**
	 * Start positions for the sliding bars: the top bar begins half a screen to the right and the
	 * bottom bar half a screen to the left. The result-screen branches restore these values every
	 * frame, so each briefing slides in from the start.
	 */
	float f1=GameCanvas.sw,w2=GameCanvas.sh*0.7f,topbarx=GameCanvas.sw*0.5f,topbary=GameCanvas.sh*0.001f,bottombarx=-GameCanvas.sw*0.5f,w6=GameCanvas.sh*0.9f;
	/**
	 * Reused for the bottom bar every briefing frame instead of allocating new rectangles.
	 */
	Rect src1 = new Rect();
	RectF dst1 = new RectF();
	/**
	 * Screen size captured once when the object is built. All layout and touch areas below are
	 * fractions of these.
	 */
	float w=GameCanvas.sw,h=GameCanvas.sh;

	/**
	 * Runs every frame, so the one-time work here is guarded by rolled and by MainActivity.isShow.
	 */
	@Override
	public void draw(Canvas canvas) {

        // Both banner ads are requested visible on every frame this screen draws, whichever view
        // is showing.
        MainActivity.adservice.isBottomAdVisible(true);
        MainActivity.adservice.isTopAdVisible(true);

		// The roll happens once per visit, so choice stays fixed while the screen redraws. With
		// nextInt(2), about half of visits attempt a full-page ad.
		if(rolled==0){
			choice=random.nextInt(2);
			rolled=1;
		}


		// Levels 2 to 4 draw their briefing overlay with this paint without setting it again, so
		// these two lines must stay before those branches.
		paint.setColor(Color.DKGRAY);
		paint.setAlpha(70);

		// World 1 result screen: background, game-over art, a frame, then the home button (left)
		// and next button (right). Their rectangles match the touch tests in touch().
		if(GameCanvas.levelvar==1&&!Play.patch){
			Draw_Bitmap(0, 0,width,h, canvas, Assestsclass.bg, null);
			Draw_Bitmap(0, 0,w,h, canvas, GameCanvas.gameover, null);
			Draw_Bitmap(w*0.52f, h*0.42f, w*0.82f, h*0.47f, canvas, GameCanvas.frame, null);
			Draw_Bitmap(w*0.57f, h*0.53f, w*0.62f, h*0.61f, canvas, GameCanvas.homebtn, null);
			Draw_Bitmap(w*0.7f, h*0.53f, w*0.75f, h*0.61f, canvas, GameCanvas.play, null);
			// Each text line is centred on x = 0.15w by subtracting half its measured width. For
			// example, with w = 1000 and a text width of 200, drawing starts at x = 50.
			canvas.drawText("Terrorist Killed",w*0.15f - GameCanvas.paint3.measureText("Terrorist Killed") / 2 ,h*0.6f, GameCanvas.paint3);
			canvas.drawText("" + Level1.hits,w*0.15f - GameCanvas.paint3.measureText("" + Level1.hits) / 2 ,h*0.66f, GameCanvas.paint3);
			canvas.drawText("Points Earned",w*0.15f - GameCanvas.paint3.measureText("Points Earned") / 2 ,h*0.74f, GameCanvas.paint3);
			canvas.drawText("" + GameCanvas.gunpoints,w*0.15f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2 ,h*0.8f, GameCanvas.paint3);

			// fullpageadd is called every frame while choice is 0, and relies on
			// MainActivity.isShow to act only once.
			if(choice==0){fullpageadd();}
		}


		if(GameCanvas.levelvar==1) {
			if (Play.patch) {
				Draw_Bitmap(0, 0, width, h, canvas, Assestsclass.bg, null);
				// Sets the text size on the shared GameCanvas.paint3, so the size stays in effect
				// for later text drawn with that paint elsewhere.
				GameCanvas.paint3.setTextSize(w*0.03f);
				Draw_Bitmap(w*0.25f, h*0.15f, w*0.75f, h*0.9f, canvas,  GameCanvas.patch, null);
				paint.setColor(Color.DKGRAY);
				paint.setAlpha(70);
				// Dims the whole screen at alpha 70. Then paint.reset() clears colour and alpha,
				// which is why draw sets them again at the top of each frame.
				canvas.drawRect(0, 0, w, h, paint);
				paint.reset();
				// Briefing rows depend on the stage. Stages 1, 2, 3, 5, 7 and 9 show only the
				// enemy row, stage 4 adds the bullet row, stage 6 adds the time row, and stages 8
				// and 10 show all three. A stage outside 1 to 10 shows the panel with no rows.
				if (Level1.level == 1||Level1.level == 3||Level1.level == 5||Level1.level == 7||Level1.level == 9||Level1.level == 2) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
				}
				if (Level1.level == 4) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemybullet, null);
				}
				if (Level1.level == 6) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemytime, null);
				}
				if (Level1.level == 8||Level1.level == 10) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemybullet, null);
					Draw_Bitmap(w*0.27f, h*0.61f, w*0.52f, h*0.65f, canvas,  GameCanvas.enemytime, null);
				}
				// The play button's rectangle (0.56w to 0.75w, 0.7h to 0.8h) is the area touch()
				// tests to start the stage.
				Draw_Bitmap(w*0.56f, h*0.7f, w*0.75f, h*0.8f, canvas,  GameCanvas.playbtn, null);
				// The top bar slides left by 0.04w per frame while its x is not negative. With w =
				// 1000 it goes 500, 460 … 20, then one last step to -20, where it stops. Its width
				// of 1.025w still covers the screen from there.
				if(topbarx>=0){topbarx=topbarx-w*0.04f;}
				Rect src = new Rect();
				src.set(0, 0, GameCanvas.topscroll.getWidth(),GameCanvas.topscroll.getHeight());
				RectF dst = new RectF();
				dst.set(topbarx, topbary, topbarx + (w*1.025f), h*0.1f);
				canvas.drawBitmap(GameCanvas.topscroll, src, dst, null);
				// The bottom bar slides right by 0.04w per frame while x <= -0.015w. With w = 1000
				// it goes -500, -460 … -20, then to 20, where it stops.
				if(bottombarx<=-w*0.015f){bottombarx+=w*0.04f;}
				src1.set(0, 0, GameCanvas.bottomscroll.getWidth(),GameCanvas.bottomscroll.getHeight());
				dst1.set(bottombarx, h*0.9f, bottombarx+(w*1.075f), h);
				canvas.drawBitmap(GameCanvas.bottomscroll, src1, dst1, null);
				// The enemy count for the coming stage is centred on 0.55w in the first row.
				canvas.drawText(" "+ Level1.enemy, w*0.55f - GameCanvas.paint3.measureText(" "+ Level1.enemy) / 2 , h*0.545f, GameCanvas.paint3);
				// The bullet and time figures are fixed strings chosen per stage, not read from
				// game state.
				if(Level1.level==4){
					canvas.drawText("20 ", w*0.45f - GameCanvas.paint3.measureText(" 20 ") / 2 , h*0.6f, GameCanvas.paint3);
				}
				if(Level1.level==6){
					canvas.drawText(" 25 ", w*0.52f - GameCanvas.paint3.measureText(" 25 ") / 2 , h*0.6f, GameCanvas.paint3);
				}
				if(Level1.level==8){
					canvas.drawText(" 30 ", w*0.45f - GameCanvas.paint3.measureText(" 30 ") / 2 , h*0.6f, GameCanvas.paint3);
					canvas.drawText(" 35 ", w*0.52f - GameCanvas.paint3.measureText(" 35 ") / 2 , h*0.66f, GameCanvas.paint3);
				}
				if(Level1.level==10){
					canvas.drawText(" 35 ", w*0.45f - GameCanvas.paint3.measureText(" 35 ") / 2 , h*0.6f, GameCanvas.paint3);
					canvas.drawText(" 40 ", w*0.52f - GameCanvas.paint3.measureText(" 40 ") / 2 , h*0.65f, GameCanvas.paint3);
				}

			} else {
				// While the result screen shows, the slide positions are reset every frame so the
				// next briefing starts its animation from the beginning.
				f1 = w;
				w2=h*0.7f;
				topbarx=w*0.5f;
				topbary=h*0.001f;
				bottombarx=-w*0.5f;
				w6=h*0.9f;

			}
		}


		// World 2 result screen. Its background is three full-screen layers drawn back to front
		// before the same buttons and text as world 1.
		if(GameCanvas.levelvar==2&&!Play.patch){
			Draw_Bitmap(0, 0,w,h, canvas, Assestsclass.level2firstlayer, null);
			Draw_Bitmap(0, 0,w,h, canvas, Assestsclass.level2secondlayer, null);
			Draw_Bitmap(0, 0,w,h, canvas, Assestsclass.level2thirdlayer, null);
			Draw_Bitmap(0, 0,w,h, canvas, GameCanvas.gameover, null);
			Draw_Bitmap(w*0.52f, h*0.42f, w*0.82f, h*0.47f, canvas, GameCanvas.frame, null);
			Draw_Bitmap(w*0.57f, h*0.53f, w*0.62f, h*0.61f, canvas, GameCanvas.homebtn, null);
			Draw_Bitmap(w*0.7f, h*0.53f, w*0.75f, h*0.61f, canvas, GameCanvas.play, null);
			canvas.drawText("Terrorist Killed",w*0.15f - GameCanvas.paint3.measureText("Terrorist Killed") / 2 ,h*0.6f, GameCanvas.paint3);
			canvas.drawText("" + Level2.hits,w*0.15f - GameCanvas.paint3.measureText("" + Level2.hits) / 2 ,h*0.66f, GameCanvas.paint3);
			canvas.drawText("Points Earned",w*0.15f - GameCanvas.paint3.measureText("Points Earned") / 2 ,h*0.74f, GameCanvas.paint3);
			canvas.drawText("" + GameCanvas.gunpoints,w*0.15f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2 ,h*0.8f, GameCanvas.paint3);

			if(choice==0){fullpageadd();}
		}




		if(GameCanvas.levelvar==2) {
			if (Play.patch) {
				// Sets the text size before the layers and panel, as in world 1.
				GameCanvas.paint3.setTextSize(w*0.03f);
				Draw_Bitmap(0, 0,w,h, canvas, Assestsclass.level2firstlayer, null);
				Draw_Bitmap(0, 0,w,h, canvas, Assestsclass.level2secondlayer, null);
				Draw_Bitmap(0, 0,w,h, canvas, Assestsclass.level2thirdlayer, null);
				Draw_Bitmap(w*0.25f, h*0.15f, w*0.75f, h*0.9f, canvas,  GameCanvas.patch, null);
				// The overlay here uses the colour and alpha set at the top of draw, and this
				// branch does not reset the paint.
				canvas.drawRect(0, 0, w, h, paint);
				// Same stage-to-row rules as world 1.
				if (Level2.level == 1||Level2.level == 3||Level2.level == 5||Level2.level == 7||Level2.level == 9||Level2.level == 2) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
				}
				if (Level2.level == 4) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemybullet, null);
				}
				if (Level2.level == 6) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemytime, null);
				}
				if (Level2.level == 8||Level2.level == 10) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemybullet, null);
					Draw_Bitmap(w*0.27f, h*0.61f, w*0.52f, h*0.65f, canvas,  GameCanvas.enemytime, null);
				}
				Draw_Bitmap(w*0.56f, h*0.7f, w*0.75f, h*0.78f, canvas,  GameCanvas.playbtn, null);
				// Same slide steps as world 1. The bar positions are shared fields, so whichever
				// world is active continues the same animation.
				if(topbarx>=0){topbarx=topbarx-w*0.04f;}
				Rect src = new Rect();
				src.set(0, 0, GameCanvas.topscroll.getWidth(),GameCanvas.topscroll.getHeight());
				RectF dst = new RectF();
				dst.set(topbarx, topbary, topbarx + (w*1.025f), h*0.1f);
				canvas.drawBitmap(GameCanvas.topscroll, src, dst, null);
				if(bottombarx<=-w*0.015f){bottombarx+=w*0.04f;}
				src1.set(0, 0, GameCanvas.bottomscroll.getWidth(),GameCanvas.bottomscroll.getHeight());
				dst1.set(bottombarx, h*0.9f, bottombarx+(w*1.075f), h);
				canvas.drawBitmap(GameCanvas.bottomscroll, src1, dst1, null);
				// The enemy count comes from Level2, and the figures below are this world's fixed
				// per-stage values.
				canvas.drawText(" "+ Level2.enemy, w*0.55f - GameCanvas.paint3.measureText(" "+ Level2.enemy) / 2 , h*0.545f, GameCanvas.paint3);
				if(Level2.level==4){
					canvas.drawText("20 ", w*0.45f - GameCanvas.paint3.measureText(" 25 ") / 2 , h*0.6f, GameCanvas.paint3);
				}
				if(Level2.level==6){
					canvas.drawText(" 30 ", w*0.52f - GameCanvas.paint3.measureText(" 35 ") / 2 , h*0.6f, GameCanvas.paint3);
				}
				if(Level2.level==8){
					canvas.drawText(" 35 ", w*0.45f - GameCanvas.paint3.measureText(" 35 ") / 2 , h*0.6f, GameCanvas.paint3);
					canvas.drawText(" 35 ", w*0.52f - GameCanvas.paint3.measureText(" 40 ") / 2 , h*0.66f, GameCanvas.paint3);
				}
				if(Level2.level==10){
					canvas.drawText(" 40 ", w*0.45f - GameCanvas.paint3.measureText(" 40 ") / 2 , h*0.6f, GameCanvas.paint3);
					canvas.drawText(" 40 ", w*0.52f - GameCanvas.paint3.measureText(" 45 ") / 2 , h*0.65f, GameCanvas.paint3);
				}

			} else {
				// Restores the slide start positions while the world 2 result screen is showing.
				f1 = w;
				w2=h*0.7f;
				topbarx=w*0.5f;
				topbary=h*0.001f;
				bottombarx=-w*0.5f;
				w6=h*0.9f;

			}
		}



		// World 3 result screen, drawn over a single background layer.
		if(GameCanvas.levelvar==3&&!Play.patch){
			Draw_Bitmap(0, 0,w,h, canvas, Assestsclass.firstlayer, null);
			Draw_Bitmap(0, 0,w,h, canvas, GameCanvas.gameover, null);
			Draw_Bitmap(w*0.52f, h*0.42f, w*0.82f, h*0.47f, canvas, GameCanvas.frame, null);
			Draw_Bitmap(w*0.57f, h*0.53f, w*0.62f, h*0.61f, canvas, GameCanvas.homebtn, null);
			Draw_Bitmap(w*0.7f, h*0.53f, w*0.75f, h*0.61f, canvas, GameCanvas.play, null);
			canvas.drawText("Terrorist Killed",w*0.15f - GameCanvas.paint3.measureText("Terrorist Killed") / 2 ,h*0.6f, GameCanvas.paint3);
			canvas.drawText("" + Level3.hits,w*0.15f - GameCanvas.paint3.measureText("" + Level3.hits) / 2 ,h*0.66f, GameCanvas.paint3);
			canvas.drawText("Points Earned",w*0.15f - GameCanvas.paint3.measureText("Points Earned") / 2 ,h*0.74f, GameCanvas.paint3);
			canvas.drawText("" + GameCanvas.gunpoints,w*0.15f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2 ,h*0.8f, GameCanvas.paint3);

			if(choice==0){fullpageadd();}
		}





		// World 3 briefing. It follows the world 1 layout, with the overlay drawn using the paint
		// set at the top of draw.
		if(GameCanvas.levelvar==3) {
			if (Play.patch) {
				Draw_Bitmap(0, 0,w,h, canvas, Assestsclass.firstlayer, null);
				GameCanvas.paint3.setTextSize(w*0.03f);
				Draw_Bitmap(w*0.25f, h*0.15f, w*0.75f, h*0.9f, canvas,  GameCanvas.patch, null);
				canvas.drawRect(0, 0, w, h, paint);
				if (Level3.level == 1||Level3.level == 3||Level3.level == 5||Level3.level == 7||Level3.level == 9||Level3.level == 2) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
				}
				if (Level3.level == 4) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemybullet, null);
				}
				if (Level3.level == 6) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemytime, null);
				}
				if (Level3.level == 8||Level3.level == 10) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemybullet, null);
					Draw_Bitmap(w*0.27f, h*0.61f, w*0.52f, h*0.65f, canvas,  GameCanvas.enemytime, null);
				}
				Draw_Bitmap(w*0.56f, h*0.7f, w*0.75f, h*0.8f, canvas,  GameCanvas.playbtn, null);
				if(topbarx>=0){topbarx=topbarx-w*0.04f;}
				Rect src = new Rect();
				src.set(0, 0, GameCanvas.topscroll.getWidth(),GameCanvas.topscroll.getHeight());
				RectF dst = new RectF();
				dst.set(topbarx, topbary, topbarx + (w*1.025f), h*0.1f);
				canvas.drawBitmap(GameCanvas.topscroll, src, dst, null);
				if(bottombarx<=-w*0.015f){bottombarx+=w*0.04f;}
				src1.set(0, 0, GameCanvas.bottomscroll.getWidth(),GameCanvas.bottomscroll.getHeight());
				dst1.set(bottombarx, h*0.9f, bottombarx+(w*1.075f), h);
				canvas.drawBitmap(GameCanvas.bottomscroll, src1, dst1, null);
				// Enemy count for the coming world 3 stage.
				canvas.drawText(" "+ Level3.enemy, w*0.55f - GameCanvas.paint3.measureText(" "+ Level3.enemy) / 2 , h*0.545f, GameCanvas.paint3);

				if(Level3.level==4){
					canvas.drawText("30 ", w*0.45f - GameCanvas.paint3.measureText(" 30 ") / 2 , h*0.6f, GameCanvas.paint3);
				}
				if(Level3.level==6){
					canvas.drawText(" 35 ", w*0.52f - GameCanvas.paint3.measureText(" 35 ") / 2 , h*0.6f, GameCanvas.paint3);
				}
				if(Level3.level==8){
					canvas.drawText(" 35 ", w*0.45f - GameCanvas.paint3.measureText(" 35 ") / 2 , h*0.6f, GameCanvas.paint3);
					canvas.drawText(" 40 ", w*0.52f - GameCanvas.paint3.measureText(" 40 ") / 2 , h*0.66f, GameCanvas.paint3);
				}
				if(Level3.level==10){
					canvas.drawText(" 40 ", w*0.45f - GameCanvas.paint3.measureText(" 40 ") / 2 , h*0.6f, GameCanvas.paint3);
					canvas.drawText(" 45 ", w*0.52f - GameCanvas.paint3.measureText(" 45 ") / 2 , h*0.65f, GameCanvas.paint3);
				}
			} else {
				// Restores the slide start positions while the world 3 result screen is showing.
				f1 = w;
				w2=h*0.7f;
				topbarx=w*0.5f;
				topbary=h*0.001f;
				bottombarx=-w*0.5f;
				w6=h*0.9f;

			}
		}





		// World 4 result screen. The box layer is sized with GameCanvas.sw and GameCanvas.sh
		// directly rather than w and h.
		if(GameCanvas.levelvar==4&&!Play.patch){
			Draw_Bitmap(0, 0,w,h, canvas, Assestsclass.level4bg, null);
			Draw_Bitmap(0, 0,GameCanvas.sw,GameCanvas.sh, canvas, Assestsclass.box, null);
			Draw_Bitmap(0, 0,w,h, canvas, GameCanvas.gameover, null);
			Draw_Bitmap(w*0.52f, h*0.42f, w*0.82f, h*0.47f, canvas, GameCanvas.frame, null);
			Draw_Bitmap(w*0.57f, h*0.53f, w*0.62f, h*0.61f, canvas, GameCanvas.homebtn, null);
			Draw_Bitmap(w*0.7f, h*0.53f, w*0.75f, h*0.61f, canvas, GameCanvas.play, null);
			canvas.drawText("Terrorist Killed",w*0.15f - GameCanvas.paint3.measureText("Terrorist Killed") / 2 ,h*0.6f, GameCanvas.paint3);
			canvas.drawText("" + Level4.hits,w*0.15f - GameCanvas.paint3.measureText("" + Level4.hits) / 2 ,h*0.66f, GameCanvas.paint3);
			canvas.drawText("Points Earned",w*0.15f - GameCanvas.paint3.measureText("Points Earned") / 2 ,h*0.74f, GameCanvas.paint3);
			canvas.drawText("" + GameCanvas.gunpoints,w*0.15f - GameCanvas.paint3.measureText("" + GameCanvas.gunpoints) / 2 ,h*0.8f, GameCanvas.paint3);

			if(choice==0){fullpageadd();}
		}





		// World 4 briefing, laid out the same as the other worlds over the world 4 background and
		// box layers.
		if(GameCanvas.levelvar==4) {
			if (Play.patch) {
				Draw_Bitmap(0, 0,w,h, canvas, Assestsclass.level4bg, null);
				Draw_Bitmap(0, 0,GameCanvas.sw,GameCanvas.sh, canvas, Assestsclass.box, null);
				GameCanvas.paint3.setTextSize(w*0.03f);
				Draw_Bitmap(w*0.25f, h*0.15f, w*0.75f, h*0.9f, canvas,  GameCanvas.patch, null);
				canvas.drawRect(0, 0, w, h, paint);
				if (Level4.level == 1||Level4.level == 3||Level4.level == 5||Level4.level == 7||Level4.level == 9||Level4.level == 2) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
				}
				if (Level4.level == 4) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemybullet, null);
				}
				if (Level4.level == 6) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemytime, null);
				}
				if (Level4.level == 8||Level4.level == 10) {
					Draw_Bitmap(w*0.27f, h*0.51f, w*0.52f, h*0.55f, canvas,  GameCanvas.enemypatch, null);
					Draw_Bitmap(w*0.27f, h*0.56f, w*0.5f, h*0.6f, canvas,  GameCanvas.enemybullet, null);
					Draw_Bitmap(w*0.27f, h*0.61f, w*0.52f, h*0.65f, canvas,  GameCanvas.enemytime, null);
				}
				Draw_Bitmap(w*0.56f, h*0.7f, w*0.75f, h*0.8f, canvas,  GameCanvas.playbtn, null);
				if(topbarx>=0){topbarx=topbarx-w*0.04f;}
				Rect src = new Rect();
				src.set(0, 0, GameCanvas.topscroll.getWidth(),GameCanvas.topscroll.getHeight());
				RectF dst = new RectF();
				dst.set(topbarx, topbary, topbarx + (w*1.025f), h*0.1f);
				canvas.drawBitmap(GameCanvas.topscroll, src, dst, null);
				if(bottombarx<=-w*0.015f){bottombarx+=w*0.04f;}
				src1.set(0, 0, GameCanvas.bottomscroll.getWidth(),GameCanvas.bottomscroll.getHeight());
				dst1.set(bottombarx, h*0.9f, bottombarx+(w*1.075f), h);
				canvas.drawBitmap(GameCanvas.bottomscroll, src1, dst1, null);
				// Enemy count for the coming world 4 stage.
				canvas.drawText(" "+ Level4.enemy, w*0.55f - GameCanvas.paint3.measureText(" "+ Level4.enemy) / 2 , h*0.545f, GameCanvas.paint3);

				if(Level4.level==4){
					canvas.drawText("30 ", w*0.45f - GameCanvas.paint3.measureText(" 30 ") / 2 , h*0.6f, GameCanvas.paint3);
				}
				if(Level4.level==6){
					canvas.drawText(" 35 ", w*0.52f - GameCanvas.paint3.measureText(" 35 ") / 2 , h*0.6f, GameCanvas.paint3);
				}
				if(Level4.level==8){
					canvas.drawText(" 35 ", w*0.45f - GameCanvas.paint3.measureText(" 35 ") / 2 , h*0.6f, GameCanvas.paint3);
					canvas.drawText(" 40 ", w*0.52f - GameCanvas.paint3.measureText(" 40 ") / 2 , h*0.66f, GameCanvas.paint3);
				}
				if(Level4.level==10){
					canvas.drawText(" 40 ", w*0.45f - GameCanvas.paint3.measureText(" 40 ") / 2 , h*0.6f, GameCanvas.paint3);
					canvas.drawText(" 45 ", w*0.52f - GameCanvas.paint3.measureText(" 45 ") / 2 , h*0.65f, GameCanvas.paint3);
				}
			} else {
				// Restores the slide start positions while the world 4 result screen is showing.
				f1 = w;
				w2=h*0.7f;
				topbarx=w*0.5f;
				topbary=h*0.001f;
				bottombarx=-w*0.5f;
				w6=h*0.9f;

			}
		}

	}





	/**
	 * Attempts an interstitial at most once per visit. It acts only while MainActivity.isShow is
	 * false and the level-complete page flag is set. If no AppLovin interstitial is ready it calls
	 * adservice.isInterstitial(); otherwise it shows the ad. Both paths set isShow, so later
	 * frames do nothing until a transition clears it.
	 */
	private void fullpageadd() {
		if(!MainActivity.isShow){
			if(GameCanvas.lvlcompletepage) {
				if (!AppLovinInterstitialAd.isAdReadyToDisplay(MainActivity.mainact)) {
					MainActivity.adservice.isInterstitial();
					MainActivity.isShow = true;
				}
				else{
					AppLovinInterstitialAd.show(MainActivity.mainact);
					MainActivity.isShow = true;

				}
			}
		}
	}



	/**
	 * Only ACTION_DOWN is handled, and any other action is ignored. Each world's block runs in
	 * order within the same call, so a change to levelvar in one block affects which later block
	 * runs.
	 */
	@Override
	public void touch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = event.getX();
			touchY = event.getY();


			// World 1. The next button (0.7w to 0.75w, 0.53h to 0.61h) and home button (0.57w to
			// 0.62w, same height) are tested only when patch is false. The briefing play button is
			// tested only when patch is true. This keeps one tap from acting on both views.
			if(GameCanvas.levelvar==1){
				if(Play.patch){
					// Starting the stage clears timers, combo counters and the enemy and point
					// lists, refills health to 0.94w and the bullet counter to 10, and zeroes
					// hits. It then switches to the world 1 level page.
					if(touchX>=w*0.56f&&touchX<=w*0.75f&&touchY>=h*0.7f&&touchY<=h*0.8f){
						GameCanvas.seconds = 0;
						GameCanvas.enemycombocounter =0;
						GameCanvas.bulletcombocounter =0;
						Level1.bulletsout = 0;
						GameCanvas.differencetime = 0;
						GameCanvas.starttime = 0;
						Level1.redvar =0;
						Level1.greenvar = 255;
						Level1.enemylist.clear();
						Level1.pointlist.clear();
						Level1.endcounter = 0;
						Play.healthbar=w*0.94f;
						Level1.bulletcounter = 10;
						Level1.hits = 0;
						// Clearing patch here also stops the next and home checks below from
						// matching, since they require patch to be false.
						Play.patch = false;
						Play.play = true;
						rolled=0;
						MainActivity.isShow = false;
						GameCanvas.lvlcompletepage = false;
						GameCanvas.levelonepage = true;
					}}

				// Next button after the final stage. It moves on to the next world: 1 to 2, 2 to 3,
				// 3 to 4, and 4 back to 1. It does this through the play page and resets rolled and
				// isShow for the next visit. It comes before the stage advance, so a tap that
				// raises the stage to 10 does not also change the world.
				if(touchX>=w*0.7f&&touchX<=w*0.75f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch&&Level1.level>=10){
					GameCanvas.enemycombocounter =0;
					GameCanvas.bulletcombocounter =0;
					Level1.enemylist.clear();
					Level1.pointlist.clear();
					Level1.bloodobjlist.clear();
					Level1.hits = 0;
					Assestsclass.alllevel();
					Assestsclass.recyclielevel1images();
					Play.lvl4 = false;
					Play.lvl1 = false;
					Play.lvl2 = true;
					Play.lvl3 = false;
					rolled=0;
					MainActivity.isShow = false;
					GameCanvas.lvlcompletepage = false;
					GameCanvas.playpage = true;
				}



				// Next button before the final stage. It advances one stage, adds 3 enemies, and
				// switches to the briefing for that stage. For example, a stage with 10 enemies
				// becomes the next stage with 13, and enemiesleft is set to 13.
				if(touchX>=w*0.7f&&touchX<=w*0.75f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch&&Level1.level<10){
					GameCanvas.enemycombocounter =0;
					GameCanvas.bulletcombocounter =0;
					Play.patch=true;
					Level1.enemy=Level1.enemy+3;
					Level1.level=Level1.level+1;
					Level1.enemiesleft=Level1.enemy;
					// Play.totalbullets changes only when the stage reaches 6, 8 or 10. For the
					// other stages it keeps its previous value.
					if(Level1.level==6){
						Play.totalbullets=25;
					}
					if(Level1.level==8){
						Play.totalbullets=35;
					}
					if(Level1.level==10){
						Play.totalbullets=40;
					}
					Level1.enemylist.clear();
					Level1.pointlist.clear();
					Level1.bloodobjlist.clear();
				}



				// Home button: it clears the world's object lists and hits, loads main page images
				// and recycles world 1 images. The page switches only if Assestsclass.loadmain is
				// true. Otherwise the screen stays, and a later tap repeats the loading and
				// recycling.
				if(touchX>=w*0.57f&&touchX<=w*0.62f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch){
					Level1.enemylist.clear();
					Level1.pointlist.clear();
					Level1.bloodobjlist.clear();
					Level1.hits = 0;
					Assestsclass.maipageimages();
					Assestsclass.recyclielevel1images();
					// loadmain is cleared after it is used, so the next return to the main page
					// depends on it being set again.
					if(Assestsclass.loadmain){
						GameCanvas.lvlcompletepage = false;
						GameCanvas.mainpage = true;
						rolled=0;
						MainActivity.isShow = false;
						Assestsclass.loadmain = false;}



				}
			}

			// World 2. Its play tap mirrors world 1 but does not clear the point list, and it
			// switches to the world 2 level page.
			if(GameCanvas.levelvar==2){if(Play.patch){
				if(touchX>=w*0.56f&&touchX<=w*0.75f&&touchY>=h*0.7f&&touchY<=h*0.8f){
					GameCanvas.seconds = 0;
					Level2.bulletsout = 0;
					GameCanvas.differencetime = 0;
					GameCanvas.starttime = 0;
					Level2.redvar =0;
					Level2.greenvar = 255;
					Level2.enemylist.clear();
					Level2.endcounter = 0;
					Play.healthbar=w*0.94f;
					Level2.bulletcounter = 10;
					Level2.hits = 0;
					Play.patch = false;
					Play.play = true;
					rolled=0;
					MainActivity.isShow = false;
					GameCanvas.lvlcompletepage = false;
					GameCanvas.leveltwopage = true;
				}
			}


				// After the final world 2 stage, this block goes straight to world 3 stage 1 in
				// briefing mode. It sets levelvar, seeds the Level3 counters, swaps the image sets
				// and opens the play page.
				if(touchX>=w*0.7f&&touchX<=w*0.75f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch&&Level2.level>=10){
					GameCanvas.enemycombocounter =0;
					GameCanvas.bulletcombocounter =0;
					// levelvar becomes 3 here, so the world 3 block below also runs for this same
					// tap.
					GameCanvas.levelvar=3;
					// Zeroing the touch point means the world 3 block's button tests, which now
					// see patch set to true, cannot match this tap.
					touchX=0;
					touchY=0;
					Level2.redvar =0;
					Level2.greenvar = 255;
					Level2.blood = 0;
					Level2.bloodalpha = 0;
					Level2.blood2alpha = 0;
					Level2.enemylist.clear();
					Level2.bloodobjlist.clear();
					Level2.hits = 0;
					Level3.blood = 0;
					Level3.bloodalpha = 0;
					Level3.blood2alpha = 0;
					// Seeds world 3 stage 1 with enemy 10, enemiesleft 11 and bulletcounter 11,
					// and health at 0.95w.
					Level3.level = 1;
					Level3.enemiesleft =11;
					Level3.enemy =10;
					Level3.endcounter = 0;
					Play.play = true;
					Play.patch = true;
					GameCanvas.currenttime = 0;
					GameCanvas.starttime = 0;
					Level3.bulletcounter = 11;
					Play.healthbar=w*0.95f;
					Assestsclass.alllevel();
					Assestsclass.recyclielevel2images();
					Play.lvl4 = false;
					Play.lvl1 = false;
					Play.lvl2 = false;
					Play.lvl3 = true;
					rolled=0;
					MainActivity.isShow = false;
					GameCanvas.lvlcompletepage = false;
					GameCanvas.playpage = true;

				}




				// Stage advance for world 2, with the same +3 enemy step as world 1 and its own
				// bullet totals at stages 6, 8 and 10.
				if(touchX>=w*0.7f&&touchX<=w*0.75f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch&&Level2.level<10){

					GameCanvas.enemycombocounter =0;
					GameCanvas.bulletcombocounter =0;
					Play.patch=true;
					Level2.enemy=Level2.enemy+3;
					Level2.level=Level2.level+1;
					Level2.enemiesleft=Level2.enemy;
					if(Level2.level==6){
						Play.totalbullets=30;
					}
					if(Level2.level==8){
						Play.totalbullets=35;
					}
					if(Level2.level==10){
						Play.totalbullets=40;
					}
					Level2.enemylist.clear();
					Level2.bloodobjlist.clear();
				}






				// Home button for world 2. Here isShow is cleared whether or not loadmain allows
				// the page switch.
				if(touchX>=w*0.57f&&touchX<=w*0.62f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch){
					MainActivity.isShow = false;
					Level2.enemylist.clear();
					Level2.bloodobjlist.clear();
					Level2.hits = 0;
					Assestsclass.maipageimages();
					Assestsclass.recyclielevel2images();
					if(Assestsclass.loadmain){GameCanvas.lvlcompletepage = false;GameCanvas.mainpage = true; Assestsclass.loadmain = false;}
				}
			}










			// World 3. Its play tap also clears the combo counters before starting the world 3
			// level page.
			if(GameCanvas.levelvar==3){
				if(Play.patch){
					if(touchX>=w*0.56f&&touchX<=w*0.75f&&touchY>=h*0.7f&&touchY<=h*0.8f){
						GameCanvas.enemycombocounter =0;
						GameCanvas.bulletcombocounter =0;
						GameCanvas.seconds = 0;
						Play.play = true;
						Level3.bulletsout = 0;
						GameCanvas.differencetime = 0;
						GameCanvas.starttime = 0;
						Level3.redvar =0;
						Level3.greenvar = 255;
						Level3.enemylist.clear();
						Level3.endcounter = 0;
						Play.healthbar=w*0.94f;
						Level3.bulletcounter = 10;
						Level3.hits = 0;
						rolled=0;
						Play.patch = false;
						GameCanvas.lvlcompletepage = false;
						GameCanvas.levelthreepage = true;
					}}

				// After the final world 3 stage, this sets Play.lvl4 and opens the play page, with
				// world 3 images recycled.
				if(touchX>=w*0.7f&&touchX<=w*0.75f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch&&Level3.level>=10){
					GameCanvas.enemycombocounter =0;
					GameCanvas.bulletcombocounter =0;
					Level3.enemylist.clear();
					Level3.bloodobjlist.clear();
					Level3.hits = 0;
					Assestsclass.alllevel();
					Assestsclass.recyclielevel3images();
					Play.lvl4 = true;
					Play.lvl1 = false;
					Play.lvl2 = false;
					Play.lvl3 = false;
					MainActivity.isShow = false;
					GameCanvas.lvlcompletepage = false;
					GameCanvas.playpage = true;
				}





				// Stage advance for world 3. It also zeroes Level3.levelcounter along with the +3
				// enemy step.
				if(touchX>=w*0.7f&&touchX<=w*0.75f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch&&Level3.level<10){
					GameCanvas.enemycombocounter =0;
					GameCanvas.bulletcombocounter =0;
					Play.patch=true;
					Level3.enemy=Level3.enemy+3;
					Level3.level=Level3.level+1;
					Level3.enemiesleft=Level3.enemy;
					Level3.levelcounter = 0;
					if(Level3.level==6){
						Play.totalbullets=35;
					}
					if(Level3.level==8){
						Play.totalbullets=40;
					}
					if(Level3.level==10){
						Play.totalbullets=45;
					}
					Level3.enemylist.clear();
					Level3.bloodobjlist.clear();
				}




				// Home button for world 3. It clears rolled and isShow before the loadmain check.
				if(touchX>=w*0.57f&&touchX<=w*0.62f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch){
					rolled=0;
					MainActivity.isShow = false;
					Level3.enemylist.clear();
					Level3.bloodobjlist.clear();
					Level3.hits = 0;
					Assestsclass.maipageimages();
					Assestsclass.recyclielevel3images();
					if(Assestsclass.loadmain){GameCanvas.lvlcompletepage = false;GameCanvas.mainpage = true; Assestsclass.loadmain = false;}

				}
			}






			// World 4. Any touch while the briefing shows sets Level4.reset, even one outside the
			// play button.
			if(GameCanvas.levelvar==4){
				if(Play.patch){
					Level4.reset = true;
					if(touchX>=w*0.56f&&touchX<=w*0.75f&&touchY>=h*0.7f&&touchY<=h*0.8f){
						GameCanvas.enemycombocounter =0;
						GameCanvas.bulletcombocounter =0;
						GameCanvas.seconds = 0;
						Play.play = true;
						Level4.bulletsout = 0;
						GameCanvas.differencetime = 0;
						GameCanvas.starttime = 0;
						Level4.redvar =0;
						Level4.greenvar = 255;
						Level4.enemylist.clear();
						Level4.endcounter = 0;
						Play.healthbar=w*0.94f;
						Level4.bulletcounter = 10;
						Level4.hits = 0;
						rolled=0;
						Play.patch = false;
						GameCanvas.lvlcompletepage = false;
						GameCanvas.levelfourpage = true;
					}}





				// After the final world 4 stage, this sets Play.lvl1 to go back to world 1 and
				// recycles the world 4 images.
				if(touchX>=w*0.7f&&touchX<=w*0.75f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch&&Level4.level>=10){
					Level4.reset = true;
					GameCanvas.enemycombocounter =0;
					GameCanvas.bulletcombocounter =0;
					Level4.enemylist.clear();
					Level4.bloodobjlist.clear();
					Level4.hits = 0;
					Assestsclass.alllevel();
					Assestsclass.recyclefour();
					Play.lvl1 = true;
					Play.lvl4 = false;
					Play.lvl2 = false;
					Play.lvl3 = false;
					rolled=0;
					MainActivity.isShow = false;
					GameCanvas.lvlcompletepage = false;
					GameCanvas.playpage = true;
				}





				// Stage advance for world 4. It sets Level4.reset and zeroes levelcounter along
				// with the +3 enemy step.
				if(touchX>=w*0.7f&&touchX<=w*0.75f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch&&Level4.level<10){
					Level4.reset = true;
					GameCanvas.enemycombocounter =0;
					GameCanvas.bulletcombocounter =0;
					Play.patch=true;
					Level4.enemy=Level4.enemy+3;
					Level4.level=Level4.level+1;
					Level4.enemiesleft=Level4.enemy;
					Level4.levelcounter = 0;
					if(Level4.level==6){
						Play.totalbullets=35;
					}
					if(Level4.level==8){
						Play.totalbullets=40;
					}
					if(Level4.level==10){
						Play.totalbullets=45;
					}
					Level4.enemylist.clear();
					Level4.bloodobjlist.clear();
				}




				// Home button for world 4. It sets Level4.reset, clears the lists and hits, and
				// recycles the world 4 images before the loadmain check.
				if(touchX>=w*0.57f&&touchX<=w*0.62f&&touchY>=h*0.53f&&touchY<=h*0.61f&&!Play.patch){
					rolled=0;
					MainActivity.isShow = false;
					Level4.reset = true;
					Level4.enemylist.clear();
					Level4.bloodobjlist.clear();
					Level4.hits = 0;
					Assestsclass.maipageimages();
					Assestsclass.recyclefour();
					if(Assestsclass.loadmain){GameCanvas.lvlcompletepage = false;GameCanvas.mainpage = true; Assestsclass.loadmain = false;}

				}
			}

			// Every handled down event ends here, after all four world blocks have been checked in
			// order.
			break;

		}
	}
}
