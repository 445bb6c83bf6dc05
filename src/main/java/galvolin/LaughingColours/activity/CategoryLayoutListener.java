/*
 * Global layout callback that closes the category screen's progress dialog as soon as its grid
 * holds a child view.
 */
package galvolin.LaughingColours.activity;

import android.view.ViewTreeObserver;

/**
 * Dismisses the loading dialog once the grid has been laid out with the category's wallpapers.
 */
final class CategoryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final CategoryLoadTask task;

   CategoryLayoutListener(CategoryLoadTask task) {
      this.task = task;
   }

   @Override
   public final void onGlobalLayout() {
      NavDrawerActivity activity = this.task.activity;
      // Layout passes that happen before any child exists are ignored, so the dialog stays up.
      // Removing the listener afterwards makes the dismiss run once.
      if(activity.recyclerView.getChildCount() > 0) {
         activity.progressDialog.dismiss();
         activity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
   }
}
