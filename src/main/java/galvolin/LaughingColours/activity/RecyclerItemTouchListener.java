/*
 * Reports taps on grid rows to an ItemClickCallback as adapter positions. Each event over a row is
 * given to a GestureDetector, and onItemClick fires only when the detector returns true, which
 * RecyclerItemGestureListener arranges for a single tap-up.
 */
package galvolin.LaughingColours.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecyclerItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
   private ItemClickCallback listener;
   private GestureDetector gestureDetector;

   public RecyclerItemTouchListener(Context context, RecyclerView recyclerView, ItemClickCallback listener) {
      this.listener = listener;
      this.gestureDetector = new GestureDetector(context, new RecyclerItemGestureListener(this, recyclerView, listener));
   }

   @Override
   public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
      View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
      // The && order means the detector is skipped for events over empty space or when no callback
      // is set.
      if(child != null && this.listener != null && this.gestureDetector.onTouchEvent(event)) {
         this.listener.onItemClick(recyclerView.getChildAdapterPosition(child));
      }

      // Never intercepting leaves scrolling and child views working; click detection only observes
      // events.
      return false;
   }
}
