/*
 * A new animator is built for each zoom animation. It records the start time and zoom and puts the
 * view in ANIMATE_ZOOM. Each run() computes the zoom for the elapsed time, applies it through
 * scaleImage and setImageMatrix, and reposts itself until the time is up, then sets IDLE.
 */
package galvolin.LaughingColours.activity;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Runnable that zooms the image from its current zoom to targetZoom around the focus point, one
 * step per animation frame, over 500 ms.
 */
final class ZoomAnimator implements Runnable {
   private static final float DURATION = 500.0F;
   final TouchImageView owner;
   private final long startTime;
   private final float startZoom;
   private final float targetZoom;
   private final float focusX;
   private final float focusY;
   private final boolean stretchImageToSuper;
   private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

   ZoomAnimator(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
      this.owner = view;
      view.state = TouchState.ANIMATE_ZOOM;
      this.startTime = SystemClock.uptimeMillis();
      this.startZoom = view.currentZoom;
      this.targetZoom = targetZoom;
      this.focusX = focusX;
      this.focusY = focusY;
      this.stretchImageToSuper = stretchImageToSuper;
   }

   @Override
   public final void run() {
      // Elapsed time is capped at 1, so the last frame lands on targetZoom even when it runs late.
      float elapsed = Math.min(1.0F, (SystemClock.uptimeMillis() - this.startTime) / DURATION);
      // The interpolator makes the zoom start and end slowly.
      float t = this.interpolator.getInterpolation(elapsed);
      float zoom = this.startZoom + t * (this.targetZoom - this.startZoom);
      // scaleImage takes a ratio, so the wanted zoom is divided by the current one: current 1.5
      // and wanted 2 gives 1.333. Each frame's zoom is computed from startZoom, so a clamp in one
      // frame is corrected in the next.
      this.owner.scaleImage(zoom / this.owner.currentZoom, this.focusX, this.focusY, this.stretchImageToSuper);
      this.owner.setImageMatrix(this.owner.matrix);
      if(elapsed < 1.0F) {
         TouchImageView.postOnNextFrame(this.owner, this);
      } else {
         this.owner.state = TouchState.IDLE;
      }
   }
}
