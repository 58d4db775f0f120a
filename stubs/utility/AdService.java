/*
 * Stand-in for the studio's ad library, which is not to be had here. It shows no ads: it only
 * keeps what the game told it, so that the game runs and what it asked for can be read back.
 */
package utility;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdService {
	public boolean running, topAdVisible, bottomAdVisible;
	public int interstitials;

	public void addView(Activity activity, RelativeLayout layout, boolean top, boolean bottom,
			boolean interstitial, int cid, int pid, boolean test) {
		topAdVisible = top;
		bottomAdVisible = bottom;
	}

	public void StartAdService() {
		running = true;
	}

	public void StopAdService() {
		running = false;
	}

	public void isTopAdVisible(boolean visible) {
		topAdVisible = visible;
	}

	public void isBottomAdVisible(boolean visible) {
		bottomAdVisible = visible;
	}

	public void isInterstitial() {
		interstitials++;
	}
}
