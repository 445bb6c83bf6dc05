/*
 * Chains the launch steps: LaunchDialogClickListener starts this task once the network is up, and
 * onPostExecute runs on the main thread only after loadSlider has returned, so the three-second
 * delay starts after it.
 */
package galvolin.LaughingColours.activity;

import android.os.AsyncTask;

/**
 * Runs LaunchActivity.loadSlider off the main thread, then starts LaunchDelayTask.
 */
final class LaunchLoadTask extends AsyncTask {
   final LaunchActivity activity;

   LaunchLoadTask(LaunchActivity activity) {
      this.activity = activity;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      LaunchActivity.loadSlider(this.activity);
      return null;
   }

   @Override
   protected final void onPostExecute(Object result) {
      super.onPostExecute(result);
      new LaunchDelayTask(this.activity).execute();
   }

   @Override
   protected final void onPreExecute() {
      // Only calls the base implementation; nothing is prepared before the background step.
      super.onPreExecute();
   }
}
