/*
 * Stand-in for the ad SDK's activity overlay: never shows an ad.
 */
package uk.co.galtalor.a;

import android.app.Activity;

public class ActivityAdOverlay implements AdOverlay {
    public ActivityAdOverlay(Activity activity) {
    }
}
