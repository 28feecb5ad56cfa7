package uk.co.galtalor.a;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/**
 * Factory whose register() records this class's name in AdFactoryName.className. The other methods
 * build the listed objects.
 */
public class DefaultAdFactory implements AdFactory {

    public static void register() {
        AdFactoryName.className = DefaultAdFactory.class.getName();
    }

    @Override
    public AdLoader createAdLoader(Context context, String adUnitId, AdapterSource adSpec, VersionInfoParcel versionParcel) {
        return new AdLoaderManager(context, adUnitId, adSpec, versionParcel, AdDependencies.getInstance());
    }

    @Override
    public AdManager createBannerAdManager(Context context, AdSizeParcel adSize, String adUnitId, AdapterSource adSpec, VersionInfoParcel versionParcel) {
        return new BannerAdManager(context, adSize, adUnitId, adSpec, versionParcel, AdDependencies.getInstance());
    }

    @Override
    public AdManager createInterstitialAdManager(Context context, AdSizeParcel adSize, String adUnitId, AdapterSource adSpec, VersionInfoParcel versionParcel) {
        // When flag AdFlag.ae is true, this returns a FlagInterstitialAdManager. Otherwise it returns
        // an InterstitialAdManager, which also takes adSize.
        if (((Boolean)AdFlag.ae.get()).booleanValue()) {
            return new FlagInterstitialAdManager(context, adUnitId, adSpec, versionParcel, AdDependencies.getInstance());
        }
        return new InterstitialAdManager(context, adSize, adUnitId, adSpec, versionParcel, AdDependencies.getInstance());
    }

    @Override
    public AdOverlay createAdOverlay(Activity activity) {
        return new ActivityAdOverlay(activity);
    }
}
