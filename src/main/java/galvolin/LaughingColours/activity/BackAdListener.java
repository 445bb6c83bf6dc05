/*
 * Ad listener bound to the viewer activity; it overrides no callback, so every ad event gets
 * AdListener's empty default.
 */
package galvolin.LaughingColours.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Listener of the interstitial ad shown on back; onBackPressed shows it once it has loaded.
 */
final class BackAdListener extends AdListener {
   final SecondActivity activity;

   BackAdListener(SecondActivity activity) {
      this.activity = activity;
   }
}
