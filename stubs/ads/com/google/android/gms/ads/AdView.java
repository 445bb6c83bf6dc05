// Stand-in for the ad SDK's banner AdView (an ad service is not rebuilt): an empty view that
// takes the banner calls and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View here; the SDK's AdView is a ViewGroup.
 */
public final class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
