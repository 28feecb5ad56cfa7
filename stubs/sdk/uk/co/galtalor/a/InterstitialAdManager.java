/*
 * Stand-in for the ad SDK's ad manager made when flag AdFlag.ae is off: never loads an ad.
 */
package uk.co.galtalor.a;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class InterstitialAdManager implements AdManager {
    public InterstitialAdManager(Context context, AdSizeParcel adSize, String adUnitId, AdapterSource adSpec, VersionInfoParcel versionParcel, AdDependencies dependencies) {
    }
}
