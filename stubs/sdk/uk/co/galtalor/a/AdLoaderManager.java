/*
 * Stand-in for the ad SDK's ad loader: never loads an ad.
 */
package uk.co.galtalor.a;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class AdLoaderManager implements AdLoader {
    public AdLoaderManager(Context context, String adUnitId, AdapterSource adSpec, VersionInfoParcel versionParcel, AdDependencies dependencies) {
    }
}
