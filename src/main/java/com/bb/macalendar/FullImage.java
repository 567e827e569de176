/*
 * Shows one month's calendar image at a time, decrypted from app assets. onCreate starts a banner
 * and an interstitial ad, picks a starting month in the static monthIndex from the current date
 * and calls loadImage. The left and right buttons move monthIndex within 0..12 and call loadImage
 * again. loadImage decrypts the asset with ImageCipher using a secret string from the native
 * library, writes the bitmap as a JPEG into private app storage with saveBitmap, and shows it in
 * the WebView through a small HTML page that points at that file.
 */
package com.bb.macalendar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class FullImage extends Activity {

    private ImageView imageView;
    private WebView webView;
    private ImageButton rightButton;
    private ImageButton leftButton;
    /**
     * Static, so it is shared by all instances and outlives a single activity; it indexes both
     * name arrays, which have 13 entries (0..12).
     */
    static int monthIndex;
    static int counter;
    private int screenHeight;
    private int screenWidth;
    /**
     * Set to 0 by showInterstitial once an interstitial is shown.
     */
    int showAdFlag=1;
    private FrameLayout adContainer;
    private AdView adView;
    private InterstitialAd interstitial;

    // Used to load the 'native-lib' library on application startup.
    static{
        // Runs once when the class loads, before any instance exists, so stringFromJNI is bound
        // before loadImage calls it; a missing library fails the class load with
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }


    /**
     * Read in parallel with imageNames by monthIndex: entry i here is the encrypted asset whose
     * decrypted image is saved as imageNames[i], so both arrays must keep the same length and
     * order.
     */
    String[] encryptedImageNames = {"december_2021.jpg.enc","january.jpg.enc","february.jpg.enc","march.jpg.enc","april.jpg.enc","may.jpg.enc","june.jpg.enc",
            "july.jpg.enc","august.jpg.enc","september.jpg.enc","october.jpg.enc",
            "november.jpg.enc","december.jpg.enc"};
    String[] imageNames = {"december_2021.jpg","january.jpg","february.jpg","march.jpg","april.jpg","may.jpg","june.jpg",
            "july.jpg","august.jpg","september.jpg","october.jpg",
            "november.jpg", "december.jpg"};

    /**
     * Always 0; within this class it is only written to the debug log.
     */
    public static int  defaultIndex() {
        return 0;
    }



    /**
     * Returns the directory path, not the file path, and loadImage appends the name itself. An
     * existing file with the same name is overwritten. Any failure is only printed, so the path is
     * returned even when nothing was written.
     */
    private String saveBitmap(Bitmap bitmap, String imageName) {

        ContextWrapper cw = new ContextWrapper(getApplicationContext()); //creating a directory using a context
        File imageDir = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File imageFile=new File(imageDir, imageName);
        FileOutputStream outputStream = null;
        try{
            outputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream); //100 is the JPEG quality

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return imageDir.getAbsolutePath();
    }

    /**
     * Uses the same private directory as saveBitmap; File.delete returns false when the file is
     * absent, and that result is ignored.
     */
    final void deleteImage(String name){

        ContextWrapper cw = new ContextWrapper(getApplicationContext()); //creating a directory using a context
        File imageDir = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File imageFile=new File(imageDir, name);
        imageFile.delete();
    }

    /**
     * Decrypts the asset for monthIndex, writes it out, and shows it in the WebView. If any step
     * throws, the exception is only printed and imageUrl stays null, so the img src
     * becomes the text "null".
     */
    final void loadImage(){



        String imageUrl = null;
        ImageCipher cipher;


        try {
            cipher= ImageCipher.getInstance();
            // the native string holds the 16-character prefix first, then the rest
            String secret=stringFromJNI();
            // Needs a secret of at least 16 characters; a shorter one throws
            // StringIndexOutOfBoundsException, which none of the catch clauses below handle.
            cipher.init(secret.substring(16),secret.substring(0,16));
            // Opening a missing asset throws an IOException, which is caught below and leaves
            // imageUrl null.
            Bitmap bitmap=cipher.decryptBitmap(getAssets().open(encryptedImageNames[monthIndex]));
            imageUrl = "file://" + saveBitmap(bitmap,imageNames[monthIndex]) + "/" + imageNames[monthIndex];

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // max-width: 100% scales the image down to the page width while height: auto keeps its
        // aspect ratio; the viewport allows zooming in up to 5 times.
        final String html = "<html><head><style>img{display: inline;height: auto;max-width: 100%;}</style>"+
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=-5, maximum-scale=5\"></head>"+
                "<body><center>"+
                "<img src=\""+imageUrl+"\" />"+
                "</center></body></html>";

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
        webView.getSettings().setAllowFileAccess(true);
        // A null base URL and an empty history URL are passed; the image source is the absolute
        // URL inside the HTML.
        webView.loadDataWithBaseURL(null,html,"text/html","UTF-8", "");

    }
    public native String stringFromJNI();
    private AdSize buildAdSize() {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels and truncates the result: a
        // 1080-pixel-wide screen at density 2.625 gives 411.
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
            // showAdFlag is cleared only when a loaded ad is actually shown.
            showAdFlag = 0;
            interstitial.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(                                                       //block screenshots of the calendar images
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_full_image);

        imageView = findViewById(R.id.imageView1);
        rightButton = findViewById(R.id.rightButton);
        leftButton = findViewById(R.id.leftButton);
        webView = findViewById(R.id.myWebView);

        // The completion listener is empty, so the ad loads below start without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });


        adContainer = findViewById(R.id.adView_container);
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(adView);
        // Runs after adView is created and added to its container, because it sets the size on
        // adView and starts the load.
        loadBannerAd();

        // Interstitial Ad
        interstitial = new InterstitialAd(
                FullImage.this);

        // Set the Ad Unit ID for the interstitial ad.  Replace the following
        // with your own ad unit ID via the AdMob UI.
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Set the AdListener.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
            }
        });

        loadInterstitialAd();


        // cy- current year cm- current month
        int cm, cy;
        // Calendar.MONTH is zero-based: January is 0 and December is 11.
        cm = Calendar.getInstance().get(Calendar.MONTH);
        cy = Calendar.getInstance().get(Calendar.YEAR);
        Log.d("cy", String.valueOf(cy));
        Log.d("cm", String.valueOf(cm));
        // This year-and-month pair selects index 0, the first array entry. Any other date uses cm
        // + 1, which skips that entry: cm 2 (March) gives monthIndex 3, "march.jpg.enc", and cm 11
        // gives 12.
        if(cy == 2021 && cm == 11){
            monthIndex = 0;
        } else {
            monthIndex = cm + 1;
        }

        // Guards the array bounds by sending any index outside 0..12 to the last entry.
        if(monthIndex > 12 || monthIndex < 0){
            monthIndex = 12;
        }

        //screen height and width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Runs after webView is found, since loadImage configures and loads it.
        loadImage();

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At index 0 a press takes it to -1, so the dialog is shown and the index is
                // restored to 0 without reloading. From 5 it becomes 4 and that month loads.
                monthIndex--;
                if (monthIndex < 0){
                    //display screen with alert dialog.
                    AlertDialog.Builder build = new AlertDialog.Builder(FullImage.this);
                    build.setMessage("Test data available only for previous year");
                    build.setPositiveButton("ok",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    build.create().show();
                    monthIndex=0;
                } else{
                    loadImage();
                }


            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The index stops at 12, but loadImage still runs, so pressing right on the last
                // month decrypts and reloads the same image.
                monthIndex++;
                if (monthIndex > 12) {
                    monthIndex=12;
                }

                loadImage();
            }
        });

        Log.d("DEBUG:",String.valueOf(defaultIndex()));

        // Returning true cancels navigations the page starts, such as link clicks, so the WebView
        // stays on the current image page.
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.full_image, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; other items go to the default
            // handling.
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
