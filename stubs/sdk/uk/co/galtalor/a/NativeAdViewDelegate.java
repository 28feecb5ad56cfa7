/*
 * Stand-in for the ad SDK's remote native ad view delegate: setNativeAd() sets the ad it shows.
 */
package uk.co.galtalor.a;

import android.os.RemoteException;

public interface NativeAdViewDelegate {
    void setNativeAd(ObjectWrapper ad) throws RemoteException;
}
