/*
 * On click, opens NavDrawerActivity and finishes ExitActivity, so pressing back from the drawer
 * screen does not lead back to the exit screen.
 */
package galvolin.LaughingColours.activity;

import android.content.Intent;
import android.view.View;

final class ExitToNavListener implements View.OnClickListener {
   final ExitActivity activity;

   ExitToNavListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.activity, NavDrawerActivity.class);
      this.activity.startActivity(intent);
      this.activity.finish();
   }
}
