/*
 * Stand-in for the ad SDK's ad manager made when flag aah.ae is on: keeps what it was made with and never loads an ad.
 */
package uk.co.galtalor.a;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class afr implements dj {
    final Context a;
    final String b;
    final ahy c;
    final VersionInfoParcel d;
    final iv e;

    public afr(Context context, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel, iv dependencies) {
        this.a = context;
        this.b = adUnitId;
        this.c = adSpec;
        this.d = versionParcel;
        this.e = dependencies;
    }
}
