/*
 * Stand-in for the ad SDK's version info parcel, passed through DefaultAdFactory to the ad loaders
 * and managers. No member of it is used.
 */
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
}
