/*
 * Gesture callbacks behind NavRecyclerTouchListener's detector. Because onSingleTapUp returns
 * true, the detector reports the finger-up that ends a tap as handled, and
 * NavRecyclerTouchListener takes that as the signal to select the row under the finger.
 */
package galvolin.LaughingColours.activity;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class NavRecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
   final NavRecyclerTouchListener touchListener;
   final RecyclerView recyclerView;
   final OnNavItemSelectedListener callback;

   NavRecyclerGestureListener(NavRecyclerTouchListener touchListener, RecyclerView recyclerView, OnNavItemSelectedListener callback) {
      this.touchListener = touchListener;
      this.recyclerView = recyclerView;
      this.callback = callback;
   }

   @Override
   public final void onLongPress(MotionEvent event) {
      View child = this.recyclerView.findChildViewUnder(event.getX(), event.getY());
      if(child != null && this.callback != null) {
         this.recyclerView.getChildAdapterPosition(child);
      }

   }

   /**
    * Only a finger-up that stayed inside the tap region, and did not end a long press or the
    * second tap of a double tap, gets here; downs, scrolls and flings keep the
    * SimpleOnGestureListener defaults and return false.
    */
   @Override
   public final boolean onSingleTapUp(MotionEvent event) {
      return true;
   }
}
