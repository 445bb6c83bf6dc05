/*
 * Feeds pinch gestures to a TouchImageView. onScaleBegin sets the state to ZOOM, which stops
 * ImageTouchListener from dragging, and each onScale passes the frame's scale factor and focus
 * point to scaleImage. onScaleEnd returns the state to IDLE and, when the zoom ended outside
 * minScale to maxScale, animates back to the nearer limit around the view's centre.
 */
package galvolin.LaughingColours.activity;

import android.view.ScaleGestureDetector;

final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
   final TouchImageView imageView;

   ScaleGestureListener(TouchImageView view) {
      this.imageView = view;
   }

   @Override
   public final boolean onScale(ScaleGestureDetector detector) {
      // The factor compares the current span with the previous one, so each call scales relative
      // to the last frame; 1.05 enlarges by 5 percent. Returning true tells the detector the event
      // was used, so it measures the next factor from this frame.
      this.imageView.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
      return true;
   }

   @Override
   public final boolean onScaleBegin(ScaleGestureDetector detector) {
      this.imageView.state = TouchState.ZOOM;
      return true;
   }

   @Override
   public final void onScaleEnd(ScaleGestureDetector detector) {
      super.onScaleEnd(detector);
      this.imageView.state = TouchState.IDLE;
      boolean animateBack = false;
      float targetZoom = 0.0F;
      // zoom back into the allowed range when the gesture ended outside it
      if(this.imageView.currentZoom > this.imageView.maxScale) {
         targetZoom = this.imageView.maxScale;
         animateBack = true;
      } else if(this.imageView.currentZoom < this.imageView.minScale) {
         targetZoom = this.imageView.minScale;
         animateBack = true;
      }

      if(animateBack) {
         TouchImageView view = this.imageView;
         // The centre uses integer division, so a width of 1081 gives 540.
         ZoomAnimator zoom = new ZoomAnimator(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2, true);
         TouchImageView.postOnNextFrame(view, zoom);
      }

   }
}
