/*
 * Stand-in for the ad SDK's factory interface that DefaultAdFactory implements: it makes an ad
 * loader, two kinds of ad manager and an activity overlay.
 */
package uk.co.galtalor.a;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public interface AdFactory {
    AdLoader createAdLoader(Context context, String adUnitId, AdapterSource adSpec, VersionInfoParcel versionParcel);

    AdManager createBannerAdManager(Context context, AdSizeParcel adSize, String adUnitId, AdapterSource adSpec, VersionInfoParcel versionParcel);

    AdManager createInterstitialAdManager(Context context, AdSizeParcel adSize, String adUnitId, AdapterSource adSpec, VersionInfoParcel versionParcel);

    AdOverlay createAdOverlay(Activity activity);
}
