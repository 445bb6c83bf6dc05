/*
 * Waits three seconds on a background thread, then opens NavDrawerActivity from the main thread
 * and finishes LaunchActivity. The intent is built in onPreExecute, so it already exists when
 * onPostExecute uses it.
 */
package galvolin.LaughingColours.activity;

import android.content.Intent;
import android.os.AsyncTask;

final class LaunchDelayTask extends AsyncTask {
   Intent intent;
   final LaunchActivity activity;

   LaunchDelayTask(LaunchActivity activity) {
      this.activity = activity;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      try {
         // An interrupt only prints the trace; the switch to the next screen still happens, just
         // earlier.
         Thread.sleep(3000L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      return null;
   }

   @Override
   protected final void onPostExecute(Object result) {
      super.onPostExecute(result);
      this.activity.startActivity(this.intent);
      this.activity.finish();
   }

   @Override
   protected final void onPreExecute() {
      super.onPreExecute();
      this.intent = new Intent(this.activity, NavDrawerActivity.class);
   }
}
