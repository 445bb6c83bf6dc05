/*
 * Retry button for the no-network dialog. It checks connectivity again; when online it dismisses
 * the dialog and starts LaunchLoadTask, and when still offline it dismisses and reshows the same
 * dialog, so the dialog stays on screen.
 */
package galvolin.LaughingColours.activity;

import android.app.Dialog;
import android.view.View;

final class LaunchDialogClickListener implements View.OnClickListener {
   final LaunchActivity activity;
   final Dialog dialog;

   LaunchDialogClickListener(LaunchActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The result is also stored in the activity's isOnline field.
      this.activity.isOnline = this.activity.isNetworkAvailable();
      if(this.activity.isOnline) {
         this.dialog.dismiss();
         new LaunchLoadTask(this.activity).execute();
      } else {
         this.dialog.dismiss();
         this.dialog.show();
      }

   }
}
