/*
 * On click, sends a broadcast with action "ACTION_CLOSE" to any receivers registered for it and
 * then finishes ExitActivity.
 */
package galvolin.LaughingColours.activity;

import android.content.Intent;
import android.view.View;

final class ExitBroadcastListener implements View.OnClickListener {
   final ExitActivity activity;

   ExitBroadcastListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent("ACTION_CLOSE");
      this.activity.sendBroadcast(intent);
      this.activity.finish();
   }
}
