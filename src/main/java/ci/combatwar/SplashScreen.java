/*
 * Draws the loading splash. The constructor decodes and scales the logo and sets up the text
 * paint. SplashCanvas, called once per frame, paints the logo and reveals "Loading" one letter
 * every 15 calls. On the 105th call it clears GameCanvas.issplashscreen, loads the main page
 * images and sets GameCanvas.mainpage.
 */
package ci.combatwar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

public class SplashScreen
{
	private Context ctx;
	private Paint paint = new Paint();
	private Bitmap comp_logo;
	private int count = 0;
	float textOffset, factor;
	private ArrayList<String> text = new ArrayList<String>();
	private ArrayList<Float> x = new ArrayList<Float>();

	public SplashScreen(Context context, float W, float H) 
	{
		ctx = context;
		
		comp_logo = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ci);
		// The logo is scaled to a square with a side of half the height, so for H = 720 it is 360
		// by 360 pixels.
		comp_logo = Bitmap.createScaledBitmap(comp_logo, (int)(H * 0.50), (int)(H * 0.50), true);
		
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setTextSize((float) (H * 0.060));
		paint.setColor(Color.YELLOW);
	
		textOffset = 0f;
		// textOffset starts at 0, so factor is 0/50 = 0, and the subtraction in SplashCanvas keeps
		// the offset at 0, which means the text never moves.
		factor = textOffset/50f;

		text.add(0, "L");
		text.add(1, "o");
		text.add(2, "a");
		text.add(3, "d");
		text.add(4, "i");
		text.add(5, "n");
		text.add(6, "g");
		
		float tempx = W / 2 + textOffset - paint.measureText("LOADING") / 2; 
		
		x.add(0, tempx);
		x.add(0, tempx + W*0.01f);
		x.add(0, tempx + W*0.02f);
		x.add(0, tempx + W*0.03f);
		x.add(0, tempx + W*0.04f);
		x.add(0, tempx + W*0.05f);
		x.add(0, tempx + W*0.01f);
	}

	
	/**
	 * count is incremented before the checks, so the first call has count 1. "L" shows for counts
	 * 1 to 15, one letter is added per 15 calls, and "Loading" shows from 91 to 105. The x
	 * position is centred on the width of uppercase "LOADING", so the left edge stays fixed as
	 * letters appear.
	 */
	public void SplashCanvas(Canvas canvas, float W, float H) 
	{
		canvas.drawColor(Color.BLACK);
		canvas.drawBitmap(comp_logo, W / 2 - comp_logo.getWidth() / 2, H * 0.20f, null);  
		count++;
		
		if(count <= 15){
			canvas.drawText("L", W / 2 + textOffset - paint.measureText("LOADING") / 2, H * 0.85f, paint);
			textOffset -= factor;
			textOffset = (int)textOffset;
		}else if(count <= 30){
			canvas.drawText("Lo", W / 2 + textOffset - paint.measureText("LOADING") / 2, H * 0.85f, paint);
			textOffset -= factor;
			textOffset = (int)textOffset;
		}else if(count <= 45){
			canvas.drawText("Loa", W / 2 + textOffset - paint.measureText("LOADING") / 2, H * 0.85f, paint);
			textOffset -= factor;
			textOffset = (int)textOffset;
		}else if(count <= 60){
			canvas.drawText("Load", W / 2 + textOffset - paint.measureText("LOADING") / 2, H * 0.85f, paint);
			textOffset -= factor;
			textOffset = (int)textOffset;
		}else if(count <= 75){
			canvas.drawText("Loadi", W / 2 + textOffset - paint.measureText("LOADING") / 2, H * 0.85f, paint);
			textOffset -= factor;
			textOffset = (int)textOffset;
		}else if(count <= 90){
			canvas.drawText("Loadin", W / 2 + textOffset - paint.measureText("LOADING") / 2, H * 0.85f, paint);
			textOffset -= factor;
			textOffset = (int)textOffset;
		}else if(count > 90 && count <= 105){
			canvas.drawText("Loading", W / 2 + textOffset - paint.measureText("LOADING") / 2, H * 0.85f, paint);
			textOffset -= factor;
			textOffset = (int)textOffset;
		}else{
			canvas.drawText("Loading", W / 2 - paint.measureText("LOADING") / 2, H * 0.85f, paint);
		}

		// At count 105 the full word is drawn and the switch to the main page happens in the same
		// call.
		if(count >= 105){
			GameCanvas.issplashscreen = false;
			Assestsclass.maipageimages();
			GameCanvas.mainpage = true;
		}
		
	}
}
