/*
 * Binder client for a remote advertising-ID service, bound to the interface descriptor passed to
 * RemoteProxy. Each call builds a request parcel with createRequest and sends it through transact
 * under a fixed code: 1 reads the ID string, 2 writes the opt-out flag and reads a boolean back,
 * and 6 reads the limit-ad-tracking flag. The call then decodes the reply and recycles it.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteProxy implements AdvertisingIdService
{

    AdvertisingIdProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean setOptOut(boolean flag)
        throws RemoteException
    {
        Parcel parcel = createRequest();
        ParcelCodec.writeBoolean(parcel, flag);
        parcel = transact(2, parcel);
        boolean result = ParcelCodec.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final String getId()
        throws RemoteException
    {
        Parcel parcel = transact(1, createRequest());
        String id = parcel.readString();
        parcel.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled()
        throws RemoteException
    {
        Parcel parcel = transact(6, createRequest());
        boolean flag = ParcelCodec.readBoolean(parcel);
        parcel.recycle();
        return flag;
    }
}
