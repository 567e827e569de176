/*
 * Drives FullImageF through its thirteen entries with the arrow buttons. assertShows checks one
 * month's label, its background colour, the img tag in the WebView page, and that the named asset
 * opens, so a missing file fails too. latestDialog checks the newest dialog's message and its OK
 * button. Both tests build a fresh activity but rely on the static monthIndex, which the second
 * test also writes directly.
 */
package com.bb.macalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FullImageFTest {

    private static void assertShows(FullImageF screen, String month, String color, String image) throws Exception {
        assertEquals(month, ((TextView) screen.findViewById(R.id.monthText)).getText().toString());
        assertEquals(Color.parseColor(color), ((ColorDrawable) screen.findViewById(R.id.main).getBackground()).getColor());
        String page = shadowOf((WebView) screen.findViewById(R.id.myWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<img src=\"file:///android_asset/" + image + "\"/>"));
        // open throws IOException if the asset is absent; closing it right away keeps the stream
        // from leaking.
        screen.getAssets().open(image).close();
    }

    private static AlertDialog latestDialog(String message) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    @Test
    public void opensAtDecember2021AndStepsToEachMonth() throws Exception {
        FullImageF screen = Robolectric.buildActivity(FullImageF.class).setup().get();
        assertShows(screen, "\u0d21\u0d3f\u0d38\u0d02\u0d2c\u0d7c 2021", "#02d0f5", "decf_2021.jpg");
        screen.findViewById(R.id.rightButton).performClick();
        assertShows(screen, "\u0d1c\u0d28\u0d41\u0d35\u0d30\u0d3f 2022", "#fad749", "janf.png");
        // Indices 2 to 12 are checked against the activity's own arrays; index 12 is then checked
        // again with literals, so the first two entries and the last one are pinned to fixed
        // values.
        for (int i = 2; i <= 12; i++) {
            screen.findViewById(R.id.rightButton).performClick();
            assertShows(screen, screen.monthNames[i], screen.monthColors[i], screen.imageNames[i]);
        }
        assertShows(screen, "\u0d21\u0d3f\u0d38\u0d02\u0d2c\u0d7c 2022", "#718f64", "decf.png");
    }

    @Test
    public void arrowsStopAtBothEndsWithADialog() throws Exception {
        FullImageF screen = Robolectric.buildActivity(FullImageF.class).setup().get();
        screen.findViewById(R.id.leftButton).performClick();
        latestDialog("Test data available only for 2015");
        assertEquals(0, FullImageF.monthIndex);

        // Setting the static index skips twelve clicks; from 12 the right arrow only shows the
        // dialog and leaves the index at 12.
        FullImageF.monthIndex = 12;
        screen.findViewById(R.id.rightButton).performClick();
        latestDialog("Oops! ..future is far far away");
        assertEquals(12, FullImageF.monthIndex);
    }
}
