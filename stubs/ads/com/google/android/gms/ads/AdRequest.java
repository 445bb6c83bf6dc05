// Stand-in for the ad SDK's AdRequest (an ad service is not rebuilt): a request that carries
// nothing and serves no ad.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The SDK's Builder also takes keywords and test devices; this one only builds.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
