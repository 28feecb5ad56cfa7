/*
 * Stand-in for the ad SDK's remote native ad view delegate: a() sets the ad it shows.
 */
package uk.co.galtalor.a;

import android.os.RemoteException;

public interface abk {
    void a(we ad) throws RemoteException;
}
