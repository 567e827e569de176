/*
 * Runs AdvertisingIdProxy straight against the local stub Binder, with no service connection, and
 * checks that each call round-trips.
 */
package app.ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.identifier.AdvertisingIdServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {

    @Test
    public void readsTheIdAndTheOptOutFlagThroughTheBinder() throws Exception {
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(new AdvertisingIdServiceBinder("38400000-8cf0-11bd-b23e-10b96e40000d"));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", proxy.getId());
        // The stub keeps the flag sent with setOptOut and answers it back, so the result equals
        // the argument and the next read sees it.
        assertTrue(proxy.setOptOut(true));
        assertTrue(proxy.isLimitAdTrackingEnabled());
        assertFalse(proxy.setOptOut(false));
        assertFalse(proxy.isLimitAdTrackingEnabled());
    }
}
