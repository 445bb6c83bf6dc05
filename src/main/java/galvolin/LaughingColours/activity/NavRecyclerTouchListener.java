/*
 * Turns taps on navigation list rows into onItemSelected calls carrying the row's adapter
 * position. onInterceptTouchEvent passes each event to a GestureDetector and selects only when the
 * detector reports the event as handled, which NavRecyclerGestureListener does for a single
 * tap-up.
 */
package galvolin.LaughingColours.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class NavRecyclerTouchListener extends RecyclerView.SimpleOnItemTouchListener {
   private OnNavItemSelectedListener listener;
   private GestureDetector gestureDetector;

   public NavRecyclerTouchListener(Context context, RecyclerView recyclerView, OnNavItemSelectedListener listener) {
      this.listener = listener;
      this.gestureDetector = new GestureDetector(context, new NavRecyclerGestureListener(this, recyclerView, listener));
   }

   @Override
   public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
      View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
      // Because of short-circuiting, the detector only sees events that land on a row while a
      // listener is set; events over empty space never reach it.
      if(child != null && this.listener != null && this.gestureDetector.onTouchEvent(event)) {
         this.listener.onItemSelected(recyclerView.getChildAdapterPosition(child));
      }

      // Returning false means the touch is never intercepted, so the rows and the list's own
      // scrolling still receive every event.
      return false;
   }
}
