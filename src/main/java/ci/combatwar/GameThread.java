/*
 * Runs the frame loop on its own thread. While run is true it locks the holder's canvas, has
 * GameCanvas draw into it, posts it, and stores the frames drawn per second in the static frame.
 */
package ci.combatwar;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.SurfaceHolder;

class GameThread extends Thread {
	private SurfaceHolder surfaceHolder;
	private GameCanvas gameView;
	/**
	 * Volatile so that setRunning(false) from the UI thread is seen by the loop, letting it end
	 * and join return.
	 */
	private volatile boolean run = false;
	public int FRAME_DELAY = 10;
	public long mLastTime = 10;
	public long now, time1;
	boolean isGet, istime;
	static int frame, timecounter;

	public GameThread(SurfaceHolder surfaceHolder, GameCanvas gameView) {
		this.surfaceHolder = surfaceHolder;
		this.gameView = gameView;
	}

	public void setRunning(boolean run) {
		this.run = run;
	}

	public SurfaceHolder getSurfaceHolder() {
		return surfaceHolder;
	}

	@SuppressLint("WrongCall")
	@Override
	public void run() {
		Canvas c;
		while (run) {
			c = null;
			if (!isGet) {
				now = SystemClock.currentThreadTimeMillis();
				isGet = true;
			}

			// now is captured when isGet is false and cleared after each drawn frame, so each pass
			// takes a fresh time.
			if (SystemClock.currentThreadTimeMillis() >= now) {
				try {

					c = surfaceHolder.lockCanvas(null);
					synchronized (surfaceHolder) {

						this.gameView.onDraw(c);

						// count frames drawn within each one-second window
						if (!istime) {
							time1 = SystemClock.uptimeMillis();
							istime = true;
							timecounter++;
						} else if (istime
								&& SystemClock.uptimeMillis() <= (time1 + 1000)) {
							timecounter++;
						} else {
							istime = false;
							// When a draw comes more than a second after time1, the count is
							// published, e.g. 58 draws gives frame 58, and the count starts again.
							frame = timecounter;
							timecounter = 0;
							time1 = 0;
						}
					}
				} finally {
					// lockCanvas can return null when the surface is not ready, so only a canvas
					// that was really locked is posted.
					if (c != null)
						surfaceHolder.unlockCanvasAndPost(c);
				}

				isGet = false;
			}
		}

	}
}
