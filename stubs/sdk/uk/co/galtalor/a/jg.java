/*
 * Stand-in for the ad SDK's ad loader: never loads an ad.
 */
package uk.co.galtalor.a;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class jg implements dd {
    public jg(Context context, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel, iv dependencies) {
    }
}
