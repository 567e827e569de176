/*
 * Stand-in for Play services' certificate data interface, which play-services-basement keeps
 * internal under no public name: the interface that app.cert's CertificateHash implements.
 */
package com.google.android.gms.common.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CertData {

    int getCertHash() throws RemoteException;

    IObjectWrapper getWrappedCertBytes() throws RemoteException;
}
