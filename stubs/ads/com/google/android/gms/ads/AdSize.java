// Stand-in for the ad SDK's AdSize (an ad service is not rebuilt): only the banner size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    /**
     * Private here; the SDK's public AdSize(width, height) makes custom sizes.
     */
    private AdSize() {
    }
}
