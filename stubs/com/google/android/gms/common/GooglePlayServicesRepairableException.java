/* Stand-in for Google Play services' exception: Play services need repair on this device. */
package com.google.android.gms.common;

/**
 * Extends Exception directly, without Play services' status code or intent.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
