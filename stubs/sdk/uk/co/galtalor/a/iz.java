/*
 * Stand-in for the ad SDK's banner ad manager: keeps what it was made with and never loads an ad.
 */
package uk.co.galtalor.a;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class iz implements dj {
    final Context a;
    final AdSizeParcel b;
    final String c;
    final ahy d;
    final VersionInfoParcel e;
    final iv f;

    public iz(Context context, AdSizeParcel adSize, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel, iv dependencies) {
        this.a = context;
        this.b = adSize;
        this.c = adUnitId;
        this.d = adSpec;
        this.e = versionParcel;
        this.f = dependencies;
    }
}
