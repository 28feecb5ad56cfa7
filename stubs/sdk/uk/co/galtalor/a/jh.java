/*
 * Stand-in for the ad SDK's ad manager made when flag aah.ae is off: never loads an ad.
 */
package uk.co.galtalor.a;

import android.content.Context;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class jh implements dj {
    public jh(Context context, AdSizeParcel adSize, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel, iv dependencies) {
    }
}
