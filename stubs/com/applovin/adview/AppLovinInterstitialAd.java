/*
 * Stand-in for the AppLovin interstitial ad: no ad network is reachable here, so no ad is ever
 * ready and show displays nothing.
 */
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {
	public static boolean isAdReadyToDisplay(Context context) {
		return false;
	}

	public static void show(Context context) {
	}
}
