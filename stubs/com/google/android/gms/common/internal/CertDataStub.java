/*
 * Stand-in for Play services' com.google.android.gms.common.internal, which no registry here
 * serves: the base class of local CertData implementations.
 */
package com.google.android.gms.common.internal;

public abstract class CertDataStub implements CertData {
}
