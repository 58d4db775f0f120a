/*
 * Abstract base for game screens. The constructor reads the display size from GameCanvas.context
 * and sets up antialiased paints, subclasses supply draw and touch, and the static Draw_Bitmap
 * stretches a bitmap into a rectangle.
 */
package ci.combatwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

public abstract class ScreenManager 
{
	DisplayMetrics DisplayMetrics = new DisplayMetrics();

	protected Paint paint = new Paint();
	protected Paint text_paint = new Paint();
	protected Paint text_stroke = new Paint();

	protected float width,height;
	protected float touchx,touchy;
	

	public ScreenManager() 
	{
		DisplayMetrics = GameCanvas.context.getResources().getDisplayMetrics();
		width = DisplayMetrics.widthPixels;
		height = DisplayMetrics.heightPixels;
		
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		
		text_paint.setAntiAlias(true);
		text_stroke.setAntiAlias(true);
		text_stroke.setStyle(Paint.Style.STROKE);
		text_stroke.setStrokeWidth(2);
	}
	
	public abstract void draw(Canvas canvas);
	public abstract void touch(MotionEvent event);
	
	/**
	 * Scales the whole image into the box with corners (x1, y1) and (x2, y2), not an origin plus a
	 * size. The image must be non-null, while p may be null, as Play passes.
	 */
	public static void Draw_Bitmap(float x1, float y1, float x2, float y2, Canvas canvas, Bitmap image, Paint p){
		
		Rect src = new Rect(0, 0, image.getWidth(), image.getHeight());
		RectF dst = new RectF(x1, y1, x2, y2);
		canvas.drawBitmap(image, src, dst,p);
		
	}

}
