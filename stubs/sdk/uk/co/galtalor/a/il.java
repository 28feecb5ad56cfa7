/*
 * Stand-in for the ad SDK's logger: b() logs an error with its cause.
 */
package uk.co.galtalor.a;

import android.util.Log;

public final class il {
    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
