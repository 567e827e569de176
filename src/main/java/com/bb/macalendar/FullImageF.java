/*
 * Pages through thirteen month images bundled as plain assets, each with its own title and
 * background color. onCreate starts a banner and an interstitial ad, sets the static monthIndex to
 * 0 and calls updateMonthView. The left and right buttons move monthIndex within 0..12 and redraw,
 * or show a dialog at either end. updateMonthView reads the title, the color and the asset name
 * from three parallel arrays at monthIndex and loads a small HTML page that shows that asset in
 * the WebView.
 */
package com.bb.macalendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Calendar;

public class FullImageF extends Activity {

    private WebView webView;
    private ImageButton rightButton;
    private ImageButton leftButton;
    private LinearLayout mainLayout;
    private TextView monthText;
    /**
     * Static, shared across instances. The buttons keep it within 0..12.
     */
    static int monthIndex;
    static int counter;
    private int screenHeight;
    private int screenWidth;
    /**
     * Set to 0 by showInterstitial once an interstitial is shown.
     */
    private int showAdFlag=1;
    private FrameLayout adContainer;
    private AdView adView;
    private InterstitialAd interstitial;

    /**
     * Entry i is drawn together with monthNames[i] and monthColors[i], so all three arrays must
     * keep 13 entries in the same order; only index 0 is a .jpg.
     */
    String[] imageNames = {"decf_2021.jpg","janf.png","febf.png","marf.png","aprf.png","mayf.png","junf.png",
            "julf.png","augf.png","sepf.png","octf.png","novf.png","decf.png"};

    String[] monthNames = {"\u0d21\u0d3f\u0d38\u0d02\u0d2c\u0d7c 2021","\u0d1c\u0d28\u0d41\u0d35\u0d30\u0d3f 2022",
                           "\u0d2b\u0d2c\u0d4d\u0d30\u0d41\u0d35\u0d30\u0d3f 2022","\u0d2e\u0d3e\u0d7c\u0d1a\u0d4d\u0d1a\u0d4d 2022",
                           "\u0d0f\u0d2a\u0d4d\u0d30\u0d3f\u0d7d 2022","\u0d2e\u0d46\u0d2f\u0d4d 2022","\u0d1c\u0d42\u0d7a 2022",
                           "\u0d1c\u0d42\u0d32\u0d2f\u0d3f 2022","\u0d13\u0d17\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4d 2022",
                           "\u0d38\u0d46\u0d2a\u0d4d\u0d31\u0d4d\u0d31\u0d02\u0d2c\u0d7c 2022",
                           "\u0d12\u0d15\u0d4d\u0d31\u0d4d\u0d31\u0d4b\u0d2c\u0d7c 2022","\u0d28\u0d35\u0d02\u0d2c\u0d30\u0d4d 2022",
                           "\u0d21\u0d3f\u0d38\u0d02\u0d2c\u0d7c 2022"};

    /**
     * Each value is parsed with Color.parseColor in #RRGGBB form; a malformed string throws
     * IllegalArgumentException when that month is shown.
     */
    String[] monthColors = {"#02d0f5","#fad749","#fad749","#61d2c7","#d77833","#fff552","#57962b",
                            "#fad749","#fad749","#469b31","#9a1e13","#f4cc45","#718f64"};

    /**
     * Expects monthIndex in 0..12, because an index outside that range throws
     * ArrayIndexOutOfBoundsException on the first array read; the callers check bounds before
     * calling.
     */
    final void updateMonthView(){

        monthText.setText(monthNames[monthIndex]);
        mainLayout.setBackgroundColor(Color.parseColor(monthColors[monthIndex]));

        String src = "file:///android_asset/"+imageNames[monthIndex];

        // max-width: 100% fits the image to the page width with its height kept in proportion;
        // zoom is capped at 3 times.
        final String html = "<html><head><style>img{display: inline;height: auto;max-width: 100%;}</style>"+
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=-5, maximum-scale=3\"></head>"+
                "<body><center><img src=\""+src+"\"/></center></body></html>";

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setPadding(0, 0, 0, 0);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setBackgroundColor(Color.TRANSPARENT);
        // Loaded with a null base URL and an empty history URL; the asset URL is absolute inside
        // the HTML.
        webView.loadDataWithBaseURL(null,html,"text/html","UTF-8", "");

    }
    private AdSize buildAdSize() {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density give the width in density-independent pixels, truncated: 720
        // pixels at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Return the new instance.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads a banner ad sized to the screen width into {@link #adView}.
     */
    private void loadBannerAd() {

        // Build an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Determine the ad size.
        AdSize adSize = buildAdSize();

        // Set the ad size.
        adView.setAdSize(adSize);

        // Load the banner ad.
        adView.loadAd(adRequest);
    }

    /**
     * Called once from onCreate, after the ad unit ID and listener are set.
     */
    final void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
    }

    public void showInterstitial() {
        // Show the ad only if it has finished loading.
        if(interstitial.isLoaded())
        {
            showAdFlag = 0;
            interstitial.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_imagef);

        monthText = findViewById(R.id.monthText);
        rightButton = findViewById(R.id.rightButton);
        leftButton = findViewById(R.id.leftButton);
        webView = findViewById(R.id.myWebView);
        mainLayout = findViewById(R.id.main);
        // Colors the layout with the first entry before updateMonthView runs, which sets the same
        // color again for index 0.
        mainLayout.setBackgroundColor(Color.parseColor(monthColors[0]));

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });


        adContainer = findViewById(R.id.adView_container);
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(adView);
        // Runs only after adView exists and sits in its container, since it sizes and loads
        // adView.
        loadBannerAd();

        // Interstitial Ad
        interstitial = new InterstitialAd(
                FullImageF.this);

        // Set the Ad Unit ID for the interstitial ad.  Replace the following
        // with your own ad unit ID via the AdMob UI.
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");


        // Set the AdListener.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {

            }
        });

        loadInterstitialAd();


            int cm;  // cm- current month
            // The current month and year are only logged; the start index does not depend on them.
            cm = Calendar.getInstance().get(Calendar.MONTH);
            Log.d("cy",String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
            Log.d("cm",String.valueOf(cm));
            // Resetting the static index here means each new instance starts at the first entry,
            // even if an earlier one left it elsewhere.
            monthIndex = 0;
            monthText.setText(monthNames[monthIndex]);

            //screen height and width
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
            // Draws the first month once the WebView, the title and the layout have been looked
            // up.
            updateMonthView();


            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Pressing left at 0 takes the index to -1, so the dialog is shown and the
                    // index is put back to 0 without redrawing. From 3 it becomes 2 and that month
                    // is drawn.
                    monthIndex--;
                    if (monthIndex < 0) {
                        //display screen with alert dialog.
                        AlertDialog.Builder build = new AlertDialog.Builder(FullImageF.this);
                        build.setMessage("Test data available only for 2015");
                        // The button's listener is empty; AlertDialog dismisses the dialog on a
                        // button press by itself.
                        build.setPositiveButton(R.string.okstring, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        build.create().show();
                        monthIndex = 0;
                    } else {
                        updateMonthView();
                    }
                }
            });
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monthIndex++;
                    // The upper stop is 12. Past it the index goes back to 12 and a dialog is
                    // shown, without redrawing the view.
                    if (monthIndex > 12) {
                        // display alert using alert dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(FullImageF.this);
                        build.setMessage("Oops! ..future is far far away");
                        build.setPositiveButton(R.string.okstring, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        build.create().show();

                        monthIndex = 12;
                    } else {
                        updateMonthView();
                    }
                }
            });


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.full_imagef, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action; other items fall through to the
            // default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
