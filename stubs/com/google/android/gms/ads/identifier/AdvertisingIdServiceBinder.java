/*
 * Stand-in for Google Play services' advertising-id service, an ad service that is not rebuilt:
 * a local Binder made with an id. Code 1 answers the id; code 2 reads a boolean, keeps it as the
 * limit-ad-tracking flag and answers it; code 6 answers that flag.
 */
package com.google.android.gms.ads.identifier;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceBinder extends Binder {

    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private final String id;
    private boolean limitAdTracking;

    public AdvertisingIdServiceBinder(String id) {
        this.id = id;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2 && code != 6) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (code == 2) {
            limitAdTracking = data.readInt() != 0;
        }
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(id);
        } else {
            reply.writeInt(limitAdTracking ? 1 : 0);
        }
        return true;
    }
}
