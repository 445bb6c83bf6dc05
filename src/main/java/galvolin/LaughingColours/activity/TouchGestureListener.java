/*
 * Handles the non-pinch gestures on a TouchImageView. A double tap toggles the zoom between
 * minScale and maxScale with an animation centred on the tap, a fling starts a FlingAnimator, a
 * long press becomes performLongClick, and tap events go to doubleTapListener when one is set.
 * Zoom and fling animations run as runnables posted with postOnNextFrame.
 */
package galvolin.LaughingColours.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
   final TouchImageView imageView;

   TouchGestureListener(TouchImageView view) {
      this.imageView = view;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      boolean handled = false;
      // The user's listener is told first; its result stands only if no zoom starts below.
      if(this.imageView.doubleTapListener != null) {
         handled = this.imageView.doubleTapListener.onDoubleTap(event);
      }

      // ImageTouchListener passes events to the detector before its own ACTION_DOWN handling sets
      // DRAG, so a double tap after the finger lifted still sees IDLE; during a fling the state is
      // FLING and no zoom starts.
      if(this.imageView.state == TouchState.IDLE) {
         float targetZoom;
         // The exact-equality test sends any zoom other than exactly minScale, such as 1.5 between
         // 1 and 3, back to minScale; only a view at exactly minScale zooms to maxScale.
         if(this.imageView.currentZoom == this.imageView.minScale) {
            targetZoom = this.imageView.maxScale;
         } else {
            targetZoom = this.imageView.minScale;
         }

         float focusX = event.getX();
         float focusY = event.getY();
         TouchImageView view = this.imageView;
         ZoomAnimator zoom = new ZoomAnimator(view, targetZoom, focusX, focusY, false);
         TouchImageView.postOnNextFrame(view, zoom);
         handled = true;
      }

      return handled;
   }

   @Override
   public final boolean onDoubleTapEvent(MotionEvent event) {
      boolean handled;
      if(this.imageView.doubleTapListener != null) {
         handled = this.imageView.doubleTapListener.onDoubleTapEvent(event);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      // Cancelling the running fling first keeps two animators from moving the matrix at the same
      // time.
      if(this.imageView.fling != null) {
         this.imageView.fling.cancelFling();
      }

      // The velocities are truncated to int, so 1234.7 becomes 1234.
      this.imageView.fling = new FlingAnimator(this.imageView, (int)velocityX, (int)velocityY);
      TouchImageView.postOnNextFrame(this.imageView, this.imageView.fling);
      // Returns the SimpleOnGestureListener default, which is false.
      return super.onFling(start, end, velocityX, velocityY);
   }

   @Override
   public final void onLongPress(MotionEvent event) {
      this.imageView.performLongClick();
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      boolean handled;
      if(this.imageView.doubleTapListener != null) {
         handled = this.imageView.doubleTapListener.onSingleTapConfirmed(event);
      } else {
         // Without a user listener, a confirmed single tap runs the view's click handling through
         // performClick and returns its result.
         handled = this.imageView.performClick();
      }

      return handled;
   }
}
