/*
 * Stand-in for the ad SDK's ad size parcel, passed through DefaultAdFactory to the ad managers. No
 * member of it is used.
 */
package com.google.android.gms.ads.internal.client;

public final class AdSizeParcel {
}
