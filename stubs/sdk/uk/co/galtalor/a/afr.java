/*
 * Stand-in for the ad SDK's ad manager made when flag aah.ae is on: never loads an ad.
 */
package uk.co.galtalor.a;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class afr implements dj {
    public afr(Context context, String adUnitId, ahy adSpec, VersionInfoParcel versionParcel, iv dependencies) {
    }
}
