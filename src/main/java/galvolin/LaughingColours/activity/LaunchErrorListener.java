/*
 * Logs failures of a request made from LaunchActivity under the "Volley Error" tag; the failure is
 * not retried and is not reported to the launch steps.
 */
package galvolin.LaughingColours.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LaunchErrorListener implements Response.ErrorListener {
   final LaunchActivity activity;

   LaunchErrorListener(LaunchActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      Log.d("Volley Error", "Error" + error);
   }
}
