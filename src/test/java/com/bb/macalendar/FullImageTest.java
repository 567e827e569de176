/*
 * Checks FullImage's starting entry, its banner and page, and how the arrows move the static
 * monthIndex between 0 and 12. The start index depends on the clock when the test runs, so the
 * test works out the expected value from the current date instead of fixing one.
 */
package com.bb.macalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FullImageTest {

    private static String page(FullImage screen) {
        return shadowOf((WebView) screen.findViewById(R.id.myWebView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void opensAtTodaysEntryWithBannerAndPage() {
        FullImage screen = Robolectric.buildActivity(FullImage.class).setup().get();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so outside December 2021 the entry is the month plus one:
        // a run in March (MONTH 2) expects index 3, while December 2021 maps to index 0.
        int expected = now.get(Calendar.YEAR) == 2021 && now.get(Calendar.MONTH) == 11 ? 0 : now.get(Calendar.MONTH) + 1;
        assertEquals(expected, FullImage.monthIndex);

        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        AdView banner = (AdView) ((FrameLayout) screen.findViewById(R.id.adView_container)).getChildAt(0);
        // The banner width is in dp: 720 pixels at density 2.0 expects an AdSize width of 360,
        // which the AdSize stub keeps as given.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
        // No decoder ships for the hidden month images, so the image source stays "null".
        assertTrue(page(screen).contains("<img src=\"null\" />"));
    }

    @Test
    public void arrowsStepAndStopAtBothEnds() {
        FullImage screen = Robolectric.buildActivity(FullImage.class).setup().get();
        FullImage.monthIndex = 11;
        screen.findViewById(R.id.rightButton).performClick();
        assertEquals(12, FullImage.monthIndex);
        // A second right click at 12 leaves the index at 12; no dialog is checked at this end.
        screen.findViewById(R.id.rightButton).performClick();
        assertEquals(12, FullImage.monthIndex);
        screen.findViewById(R.id.leftButton).performClick();
        assertEquals(11, FullImage.monthIndex);

        FullImage.monthIndex = 0;
        screen.findViewById(R.id.leftButton).performClick();
        assertEquals(0, FullImage.monthIndex);
        assertEquals("Test data available only for previous year",
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }
}
