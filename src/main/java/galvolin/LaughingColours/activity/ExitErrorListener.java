/*
 * Failure callback for a request made from ExitActivity; it logs the VolleyError under the "Volley
 * Error" tag and does nothing else.
 */
package galvolin.LaughingColours.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ExitErrorListener implements Response.ErrorListener {
   final ExitActivity activity;

   ExitErrorListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      Log.d("Volley Error", "Error" + error);
   }
}
