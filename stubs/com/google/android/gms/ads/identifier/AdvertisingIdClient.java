/*
 * Stand-in for Google Play services' advertising id lookup: this device has no Play services, so
 * the lookup always fails as it does on such a device.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {
	/**
	 * Returns void here, while Play services' method returns an AdvertisingIdClient.Info.
	 */
	public static void getAdvertisingIdInfo(Context context) throws IOException,
			GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		throw new GooglePlayServicesNotAvailableException();
	}
}
