/*
 * Ad listener that shows the viewer's interstitial from onAdLoaded. The isLoaded check skips
 * show() if the ad is not ready at that moment.
 */
package galvolin.LaughingColours.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the viewer's interstitial ad as soon as it has loaded.
 */
final class InterstitialAdListener extends AdListener {
   final SecondActivity activity;

   InterstitialAdListener(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdLoaded() {
      if(this.activity.interstitialAd.isLoaded()) {
         this.activity.interstitialAd.show();
      }
   }
}
