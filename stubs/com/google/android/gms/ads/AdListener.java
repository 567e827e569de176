/*
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt: no network and no ads.
 */
package com.google.android.gms.ads;

/**
 * The real AdListener also has onAdLoaded and other callbacks; only onAdClosed exists here.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
