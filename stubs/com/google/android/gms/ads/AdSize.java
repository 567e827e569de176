/*
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt: no network and no ads.
 * An anchored adaptive banner size keeps the width in dp it was asked for.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * Ignores context and sets no height; the real method works out a height for the device.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
