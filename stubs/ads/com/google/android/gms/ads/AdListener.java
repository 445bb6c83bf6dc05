// Stand-in for the ad SDK's AdListener (an ad service is not rebuilt): the stand-in never loads
// an ad, so it never calls onAdLoaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The SDK class also has onAdClosed and onAdFailedToLoad.
     */
    public void onAdLoaded() {
    }
}
