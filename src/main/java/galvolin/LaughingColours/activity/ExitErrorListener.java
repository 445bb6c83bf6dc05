package galvolin.LaughingColours.activity;

import android.util.Log;

final class ExitErrorListener implements com.android.volley.u {
   final ExitActivity activity;

   ExitErrorListener(ExitActivity activity) {
      this.activity = activity;
   }

   /**
    * Only logs the error. There is no retry and nothing is shown.
    */
   @Override
   public final void a(com.android.volley.aa error) {
      Log.d("Volley Error", "Error" + error);
   }
}
