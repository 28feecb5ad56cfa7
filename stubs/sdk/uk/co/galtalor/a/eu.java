/*
 * Stand-in for the ad SDK's activity overlay: never shows an ad.
 */
package uk.co.galtalor.a;

import android.app.Activity;

public class eu implements ajv {
    public eu(Activity activity) {
    }
}
