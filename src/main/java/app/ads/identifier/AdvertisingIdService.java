/*
 * Declares the three advertising-id calls a Binder client makes; each may fail with
 * RemoteException.
 */
package app.ads.identifier;

import android.os.RemoteException;

public interface AdvertisingIdService
{
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setOptOut(boolean flag) throws RemoteException;
}
