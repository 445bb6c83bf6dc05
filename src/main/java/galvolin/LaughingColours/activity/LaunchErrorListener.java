package galvolin.LaughingColours.activity;

import android.util.Log;

final class LaunchErrorListener implements com.android.volley.u {
   final LaunchActivity activity;

   LaunchErrorListener(LaunchActivity activity) {
      this.activity = activity;
   }

   /**
    * Only logs the error. Nothing else reacts to a failed request here.
    */
   @Override
   public final void a(com.android.volley.aa error) {
      Log.d("Volley Error", "Error" + error);
   }
}
