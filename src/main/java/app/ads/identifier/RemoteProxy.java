/*
 * Base for Binder client proxies: a subclass fills a request from createRequest, sends it with a
 * method code through transact, then reads the reply it gets back and recycles it.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a Binder interface: each request starts with the interface token, and each
 * reply is checked for an exception the service wrote.
 */
public class RemoteProxy
{
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor)
    {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    protected final Parcel createRequest()
    {
        Parcel parcel = Parcel.obtain();
        // The token goes first so that the service's enforceInterface check against the same
        // descriptor accepts the call.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Recycles the request; the caller recycles the reply once it has read it.
     */
    protected final Parcel transact(int code, Parcel request)
        throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            // Flags 0 makes a two-way call that blocks until the service has written its reply.
            remote.transact(code, request, reply, 0);
            reply.readException();
        }
        finally
        {
            // Recycled even when transact throws, so a failed call does not leak the request.
            request.recycle();
        }
        return reply;
    }
}
