/*
 * Pager callback on the viewer activity.
 */
package galvolin.LaughingColours.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the viewer's current position and asks for an interstitial ad every pageSize page
 * changes.
 */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
   final SecondActivity activity;

   PageChangeListener(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPageSelected(int position) {
      this.activity.currentPosition = position;
      // currentIndex counts selections, not positions. With a pageSize of 3, the 3rd, 6th and 9th
      // page changes each load an ad, whatever page they land on.
      this.activity.currentIndex++;
      if(this.activity.currentIndex % this.activity.pageSize == 0) {
         this.activity.loadInterstitialAd();
      }
   }
}
