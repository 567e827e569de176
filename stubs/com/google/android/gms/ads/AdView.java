/*
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt: no network and no ads.
 * A banner view that shows nothing and keeps only its size.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Does nothing; the real loadAd fetches an ad and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
