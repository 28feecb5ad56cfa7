/*
 * Stand-in for the ad SDK's ad manager made when flag AdFlag.ae is on: never loads an ad.
 */
package uk.co.galtalor.a;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class FlagInterstitialAdManager implements AdManager {
    public FlagInterstitialAdManager(Context context, String adUnitId, AdapterSource adSpec, VersionInfoParcel versionParcel, AdDependencies dependencies) {
    }
}
