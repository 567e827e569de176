/*
 * Stand-in for Play services' com.google.android.gms.common.internal, which no registry here
 * serves: the argument check that CertificateHash calls.
 */
package com.google.android.gms.common.internal;

public final class Preconditions {

    private Preconditions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
