/*
 * Stand-in for the ad SDK's factory interface that br implements: it makes an ad loader, two kinds
 * of ad manager and an activity overlay.
 */
package uk.co.galtalor.a;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public interface cr {
    dd a(Context context, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel);

    dj a(Context context, AdSizeParcel adSize, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel);

    dj b(Context context, AdSizeParcel adSize, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel);

    ajv a(Activity activity);
}
