/*
 * Stand-in for Play services' com.google.android.gms.common.internal, which no registry here
 * serves: the certificate data interface that app.cert's CertificateHash implements.
 */
package com.google.android.gms.common.internal;

import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface CertData {

    int getCertHash() throws RemoteException;

    ObjectWrapper getWrappedCertBytes() throws RemoteException;
}
