/*
 * Checks CertificateHash equality against local certificates and against remote CertData.
 * Certificate feeds the base class a fixed byte array and hands the same array back from
 * certificateBytes. remote builds an anonymous CertData whose hash call can be made to throw and
 * whose wrapped bytes can be null, so each way a remote comparison can fail is tried on its own.
 */
package app.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.os.RemoteException;

import com.google.android.gms.common.internal.CertData;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertificateHashTest {

    private static final class Certificate extends CertificateHash {
        private final byte[] bytes;

        Certificate(String latin1) {
            // Going through the private constructor lets one converted array reach both super and
            // the field, which a single constructor could not do before super runs.
            this(latin1Bytes(latin1));
        }

        private Certificate(byte[] bytes) {
            super(bytes);
            this.bytes = bytes;
        }

        @Override
        byte[] certificateBytes() {
            return bytes;
        }
    }

    private static CertData remote(int hash, IObjectWrapper wrapper, boolean fails) {
        return new CertData() {
            @Override
            public int getCertHash() throws RemoteException {
                if (fails) throw new RemoteException("service gone");
                return hash;
            }

            @Override
            public IObjectWrapper getWrappedCertBytes() {
                return wrapper;
            }
        };
    }

    @Test
    public void equalBytesMatchAndOtherBytesDoNot() {
        Certificate certificate = new Certificate("0123456789abcdefghijklmno");
        Certificate same = new Certificate("0123456789abcdefghijklmno");
        assertEquals(certificate, same);
        assertEquals(certificate.getCertHash(), same.getCertHash());
        assertNotEquals(certificate, new Certificate("0123456789abcdefghijklmnX"));
        // 24 characters give 24 bytes, one short of the 25 used above, and the test expects the
        // base constructor to reject that length.
        assertThrows(IllegalArgumentException.class, () -> new Certificate("0123456789abcdefghijklmn"));
    }

    @Test
    public void remoteCertDataThatFailsOrHasNoBytesIsNotEqual() {
        Certificate certificate = new Certificate("0123456789abcdefghijklmno");
        IObjectWrapper bytes = ObjectWrapper.wrap(certificate.certificateBytes());
        assertEquals(certificate, remote(certificate.getCertHash(), bytes, false));
        assertNotEquals(certificate, remote(certificate.getCertHash(), bytes, true));
        assertNotEquals(certificate, remote(certificate.getCertHash(), null, false));
    }
}
