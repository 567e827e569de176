/*
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt: no network and no ads.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Always builds an empty request; the real Builder also takes keywords and other
         * targeting.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
