/*
 * Stand-in for Play services' certificate data base class, which play-services-basement keeps
 * internal under no public name: the base class of local CertData implementations.
 */
package com.google.android.gms.common.internal;

public abstract class CertDataStub implements CertData {
}
