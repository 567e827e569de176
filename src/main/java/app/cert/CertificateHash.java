/*
 * Base for certificate data that is compared by content. The constructor accepts exactly 25 bytes
 * and caches their Arrays.hashCode, which hashCode and getCertHash both return. Subclasses supply
 * the bytes through certificateBytes, and getWrappedCertBytes wraps them so equals can match any
 * CertData: first by hash, then byte for byte after unwrapping.
 */
package app.cert;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.CertData;
import com.google.android.gms.common.internal.CertDataStub;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 *
 * 25 bytes data
 *
 */

abstract class CertificateHash extends CertDataStub
{

    private   int hash;

    protected CertificateHash(byte[] bytes)
    {
        Preconditions.checkArgument(bytes.length == 25);
        hash = Arrays.hashCode(bytes);
    }

    /**
     * ISO-8859-1 maps each char from 0 to 255 to one byte, and every Java runtime must support it,
     * so the checked exception is rethrown as an AssertionError rather than declared.
     */
    protected static byte[] latin1Bytes(String s)
    {
        try
        {
            return s.getBytes("ISO-8859-1");
        }
        catch(UnsupportedEncodingException e)
        {
            throw new AssertionError(e);
        }
    }

    abstract byte[] certificateBytes();

    @Override
    public final IObjectWrapper getWrappedCertBytes()
    {
        return ObjectWrapper.wrap(certificateBytes());
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == null || !(obj instanceof CertData))
            return false;
        try
        {
            CertData certData = (CertData)obj;
            // The cheap hash check runs first, so the remote byte fetch and the array compare
            // happen only when the hashes match.
            if(certData.getCertHash() != hashCode())
                return false;
            IObjectWrapper wrappedBytes = certData.getWrappedCertBytes();
            if(wrappedBytes == null)
                return false;
            byte[] otherBytes = (byte[])ObjectWrapper.unwrap(wrappedBytes);
            return Arrays.equals(certificateBytes(), otherBytes);
        }
        catch(RemoteException e)
        {
            // A failed remote call counts as not equal instead of propagating.
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return hash;
    }

    @Override
    public final int getCertHash()
    {
        return hashCode();
    }
}
