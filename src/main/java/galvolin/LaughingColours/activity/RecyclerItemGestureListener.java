/*
 * Gesture callbacks for RecyclerItemTouchListener's detector. Because onSingleTapUp returns true,
 * the detector marks the finger-up of a plain tap as handled, and that is what makes
 * RecyclerItemTouchListener report an item click.
 */
package galvolin.LaughingColours.activity;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class RecyclerItemGestureListener extends GestureDetector.SimpleOnGestureListener {
   final RecyclerItemTouchListener touchListener;
   final RecyclerView recyclerView;
   final ItemClickCallback callback;

   RecyclerItemGestureListener(RecyclerItemTouchListener touchListener, RecyclerView recyclerView, ItemClickCallback callback) {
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

   @Override
   public final boolean onSingleTapUp(MotionEvent event) {
      // Only an up event that stays inside the tap region and ends no long press or double tap
      // reaches this callback; every other gesture keeps the default false result.
      return true;
   }
}
