/*
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt: no network and no ads.
 * Each request is filled at once, so loadAd leaves the ad loaded; show() leaves it no longer
 * loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, so onAdClosed never fires, unlike the real ad when it is dismissed.
     */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
