/*
 * Stand-in for the ad SDK's activity overlay: keeps its activity and never shows an ad.
 */
package uk.co.galtalor.a;

import android.app.Activity;

public class eu implements ajv {
    final Activity a;

    public eu(Activity activity) {
        this.a = activity;
    }
}
