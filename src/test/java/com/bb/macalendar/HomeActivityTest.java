/*
 * Launches HomeActivity as the launcher would and checks each button, the back-press dialog and
 * the options menu. Started activities are read from Robolectric's queue of started intents, and
 * dialogs from the latest one shown. What HomeActivity remembers is read from its own private
 * preferences, where the moreApps and ratedalready keys hold "yes" once the matching page has
 * opened. The back dialog is reused across clicks in the same test, so a failed attempt can be
 * retried after the environment changes. checkActivities(true) makes Robolectric throw
 * ActivityNotFoundException for intents that nothing resolves, which is how the toast paths are
 * reached.
 */
package com.bb.macalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static HomeActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher entry ever points at another activity.
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing is
        // queued, so a button that starts nothing yields null.
        return shadowOf(home).getNextStartedActivity();
    }

    private static Dialog pressBack(HomeActivity home) {
        home.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    private static String stored(HomeActivity home, String key) {
        // getPreferences opens the preferences file named after the activity's class; null means
        // the key was never written.
        return home.getPreferences(Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void launcherOpensHomeWithTodaysDateAndLoadedInterstitial() throws Exception {
        HomeActivity home = launch();
        // The pattern keeps a trailing space, so the label must end with one too.
        CharSequence today = DateFormat.format("MMM d, yyyy ", new Date().getTime());
        assertEquals("Today : " + today, ((TextView) home.findViewById(R.id.date)).getText().toString());
        // The interstitial field is read by reflection; the stub marks it loaded as soon as loadAd
        // is called.
        assertTrue(ReflectionHelpers.<InterstitialAd>getField(home, "interstitial").isLoaded());
        assertNull(click(home, R.id.button3));
    }

    @Test
    public void calendarButtonOpensFullImageAndShowsTheInterstitial() throws Exception {
        HomeActivity home = launch();
        assertEquals(FullImage.class.getName(), click(home, R.id.button1).getComponent().getClassName());
        // The stub clears loaded only in show(), so this proves the click displayed the
        // interstitial.
        assertFalse(ReflectionHelpers.<InterstitialAd>getField(home, "interstitial").isLoaded());
    }

    @Test
    public void monthsButtonOpensFullImageF() throws Exception {
        assertEquals(FullImageF.class.getName(), click(launch(), R.id.button2).getComponent().getClassName());
    }

    @Test
    public void festivalsButtonListsTheFestivalsOf2022() throws Exception {
        Intent intent = click(launch(), R.id.festivals);
        Activity festivals = Robolectric.buildActivity(Festivals2022.class, intent).setup().get();
        ListView list = (ListView) ((ViewGroup) festivals.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(8, list.getCount());
        assertEquals("Republic Day 26 Jan", list.getItemAtPosition(0).toString());
        assertEquals("Thiruvonam 8 Sep", list.getItemAtPosition(4).toString());
    }

    @Test
    public void backAsksUntilRatedAndExitFinishes() throws Exception {
        HomeActivity home = launch();
        Dialog dialog = pressBack(home);
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreAppsShowsAToastUntilTheStoreOpens() throws Exception {
        HomeActivity home = launch();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Dialog dialog = pressBack(home);
        dialog.findViewById(R.id.moreApps).performClick();
        assertEquals("Currently More apps not available.Visit again", ShadowToast.getTextOfLatestToast());
        // The toast came from the failed start, and nothing is stored, so the preference is
        // written only after the page opens.
        assertNull(stored(home, "moreApps"));

        // With checks off every intent starts, so the same dialog's button now opens the developer
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        dialog.findViewById(R.id.moreApps).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", intent.getDataString());
        assertEquals("yes", stored(home, "moreApps"));
    }

    @Test
    public void rateAppOpensTheMarketAndBackThenFinishes() throws Exception {
        HomeActivity home = launch();
        pressBack(home).findViewById(R.id.rateApp).performClick();
        assertEquals("market://details?id=com.bb.macalendar", shadowOf(home).getNextStartedActivity().getDataString());
        assertEquals("yes", stored(home, "ratedalready"));
        // Once rated, a back press is expected to finish the activity rather than wait on the
        // dialog.
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateAppShowsAToastUntilTheWebPageOpens() throws Exception {
        HomeActivity home = launch();
        // With checks on and nothing registered, neither the market link nor the web page
        // resolves, so the first click only shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Dialog dialog = pressBack(home);
        dialog.findViewById(R.id.rateApp).performClick();
        assertEquals("Could not open Android market, please install the app from playstore.", ShadowToast.getTextOfLatestToast());
        assertNull(stored(home, "ratedalready"));

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bb.macalendar"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the web page alone, with package and class names set, lets the
        // second click fall back from the still unresolved market link to that page.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        dialog.findViewById(R.id.rateApp).performClick();
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
        assertEquals("yes", stored(home, "ratedalready"));
    }

    @Test
    public void eachScreenInflatesItsMenuAndHandlesSettings() throws Exception {
        Activity[] screens = {launch(),
                Robolectric.buildActivity(FullImage.class).setup().get(),
                Robolectric.buildActivity(FullImageF.class).setup().get()};
        for (Activity screen : screens) {
            Menu menu = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            // RoboMenu lets the menu inflate without a real window; settings must report handled
            // on every screen.
            assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        }
    }
}
