/*
 * Stand-in for the ad SDK's logger: error() logs an error with its cause.
 */
package uk.co.galtalor.a;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
