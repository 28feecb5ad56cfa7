/*
 * Stand-in for the ad SDK's ad loader: keeps what it was made with and never loads an ad.
 */
package uk.co.galtalor.a;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class jg implements dd {
    final Context a;
    final String b;
    final ahy c;
    final VersionInfoParcel d;
    final iv e;

    public jg(Context context, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel, iv dependencies) {
        this.a = context;
        this.b = adUnitId;
        this.c = adSpec;
        this.d = versionParcel;
        this.e = dependencies;
    }
}
