/*
 * Stand-in for the ad SDK's banner ad manager: never loads an ad.
 */
package uk.co.galtalor.a;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class BannerAdManager implements AdManager {
    public BannerAdManager(Context context, AdSizeParcel adSize, String adUnitId, AdapterSource adSpec, VersionInfoParcel versionParcel, AdDependencies dependencies) {
    }
}
