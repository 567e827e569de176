/*
 * Home screen that opens the two month viewers and the festivals screen. When either month viewer
 * is opened and the preloaded interstitial is ready, the ad is shown. A back press shows an exit
 * dialog with exit, more-apps and rate buttons until the "ratedalready" preference has been
 * stored, after which back simply finishes. The dialog buttons call this activity's onClick, which
 * opens store pages and records in the activity's preferences that they were opened.
 */
package com.bb.macalendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;

public class HomeActivity extends Activity implements View.OnClickListener {

    private Button calendarButton, monthsButton, comingSoonButton, festivalsButton;
    private InterstitialAd interstitial;
    private Dialog exitDialog;
    private static String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String promoCode = "9VDCF9CJ9";


    /**
     * The preference is written only after startActivity succeeds. False means no app can handle
     * the intent, which lets the caller try another URI or show a toast. commit writes
     * synchronously.
     */
    final boolean openMoreApps(Intent intent) {
        try {
            startActivity(intent);
            SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("moreApps", "yes");
            editor.commit();
            return true;
        } catch (ActivityNotFoundException anfe) {
            return false;
        }
    }

    /**
     * Same pattern as openMoreApps, but it stores "ratedalready", which onBackPressed checks to
     * stop showing the exit dialog.
     */
    final boolean openRateApp(Intent intent) {
        try {
            startActivity(intent);
            SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("ratedalready", "yes");
            editor.commit();
            return true;
        } catch (ActivityNotFoundException anfe) {
            return false;
        }
    }

    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
    }

    /**
     * The activity is started first, and the interstitial is shown only if it has finished
     * loading; otherwise the viewer opens without an ad.
     */
    public void openFullImage() {
        Intent intent = new Intent(getApplicationContext(), FullImage.class);
        startActivity(intent);

        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void openFullImageF() {
        Intent intent = new Intent(getApplicationContext(), FullImageF.class);
        startActivity(intent);

        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    @Override
    public void onBackPressed() {

        // Each of these ids must exist in close_window, since the buttons found by them are used
        // without a null check.
        final int[] ids = new int[]{R.id.exit, R.id.moreApps, R.id.rateApp};
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        // ask for a rating on exit until the user has opened the rating page
        if (sharedPref.getString("ratedalready", null) == null) {
            // setContentView runs on every back press, so the buttons are looked up again and get
            // this activity as their listener each time.
            exitDialog.setContentView(R.layout.close_window);
            exitDialog.show();

            for (int id : ids) {
                Button button = exitDialog.findViewById(id);
                button.setOnClickListener(HomeActivity.this);
            }

            // The dialog is stretched to the full screen width and sized to its content in height.
            exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            exitDialog.show();
        } else {
            finish();
        }


    }

    /**
     * Only the exit dialog's buttons use this listener; the home buttons have their own. Any
     * exception inside the switch dismisses the dialog and finishes the activity.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            switch (id) {

                case R.id.exit:
                    exitDialog.dismiss();
                    finish();

                    break;
                case R.id.moreApps:
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                    if (openMoreApps(intent)) break;
                    Toast.makeText(getBaseContext(), "Currently More apps not available.Visit again", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.rateApp:
                    // The market: URI opens the store app. If no app handles it, the https page is
                    // tried in a browser, and the toast appears only when both attempts fail.
                    intent.setData(Uri.parse("market://details?id=com.bb.macalendar"));
                    if (openRateApp(intent)) break;//first try for market
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bb.macalendar"));
                    if (openRateApp(intent)) break;//second try for web browser
                    Toast.makeText(getBaseContext(), "Could not open Android market, please install the app from playstore.", Toast.LENGTH_SHORT).show();
                    break;

            }

        } catch (Exception e) {

            exitDialog.dismiss();
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        exitDialog = new Dialog(HomeActivity.this);
        // The dialog's title is removed here, before onBackPressed sets its content.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        calendarButton = findViewById(R.id.button1);
        monthsButton = findViewById(R.id.button2);
        comingSoonButton = findViewById(R.id.button3);
        festivalsButton = findViewById(R.id.festivals);

        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(outMetrics);

        // Used here only for logging.
        int heightPixels = outMetrics.heightPixels;
        int widthPixels = outMetrics.widthPixels;

        Log.d("alex hight", heightPixels + "");
        Log.d("alex width", widthPixels + "");

        TextView dateText = findViewById(R.id.date);
        // "MMM d, yyyy " gives a short month name, an unpadded day and a four-digit year, followed
        // by a trailing space.
        CharSequence todayDate = DateFormat.format("MMM d, yyyy ", new Date().getTime());
        dateText.setText("Today : " + todayDate);


        interstitial = new InterstitialAd(
                HomeActivity.this);

        // Set the Ad Unit ID for the interstitial ad.  Replace the following
        // with your own ad unit ID via the AdMob UI.
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Set the AdListener.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {

            }
        });

        // Started once here, after the ad unit ID and listener are set; the other methods only
        // check isLoaded.
        loadInterstitialAd();


        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFullImage();
            }
        });

        festivalsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The festivals screen opens without any interstitial.
                Intent intent = new Intent(getApplicationContext(), Festivals2022.class);
                startActivity(intent);
            }
        });

        monthsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFullImageF();
            }
        });

        // Has an empty handler, so a tap does nothing.
        comingSoonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
