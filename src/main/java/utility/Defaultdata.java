/*
 * Fills the static defaultUrl and RateUrl with store links chosen by the constant cid, which is
 * 101, so only the Google Play case runs. RateUrl appends the app's package name from the Context.
 * store must run before either URL is read, or they still hold their initial values.
 */
package utility;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Iterator;
import java.util.List;

public class Defaultdata {
	public static final int cid = 101, pid_game = 174;
	public static String defaultUrl = "", RateUrl = "";

	public static void store(Context context) {

		// Any cid outside 101 to 104 falls to default and leaves both URLs unchanged.
		switch (cid) {

		case 101:// google play url
			defaultUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
			RateUrl = "https://play.google.com/store/apps/details?id="
					+ context.getPackageName();
			break;
		case 102: // Amazon url
			defaultUrl = "http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Example%20Studio&node=2350149011";
			RateUrl = "http://www.amazon.com/gp/mas/dl/android?p="
					+ context.getPackageName();
			break;
		case 103: // Samsung url
			RateUrl = "http://apps.samsung.com/appquery/appDetail.as?appId="
					+ context.getPackageName();
			defaultUrl = "http://apps.samsung.com/appquery/sellerProductList.as?SellerID=EXAMPLE_SELLER_ID";
			break;
		case 104: // Slide Me url
			if (isApplicationIstalledByPackageName("com.slideme.sam.manager",
					context)) {
				RateUrl = "sam://details?id=" + context.getPackageName();
				defaultUrl = "sam://search?q=pub:ExampleStudio";

			} else {
				RateUrl = "http://slideme.org/app/" + context.getPackageName();
				defaultUrl = "http://slideme.org/user/ExampleStudio";
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Scans every installed package for an exact name match and stops at the first one; a null
	 * name or null list gives false.
	 */
	public static boolean isApplicationIstalledByPackageName(
			final String packageName, Context context) {
		boolean status = false;
		List<PackageInfo> packs = context.getPackageManager()
				.getInstalledPackages(0);
		if ((packs != null) && (packageName != null)) {
			Iterator<PackageInfo> iterator = packs.iterator();
			while (iterator.hasNext()) {
				PackageInfo info = iterator.next();
				if (packageName.equals(info.packageName)) {
					status = true;
					break;
				}
			}
		}
		return status;
	}
}
