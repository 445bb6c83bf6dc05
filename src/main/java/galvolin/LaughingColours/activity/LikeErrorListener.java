/*
 * Error callback paired with the like request's response listener, created for one viewer
 * activity.
 */
package galvolin.LaughingColours.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LikeErrorListener implements Response.ErrorListener {
   final SecondActivity activity;

   LikeErrorListener(SecondActivity activity) {
      this.activity = activity;
   }

   /**
    * Only logs the error. The like count is left as it was.
    */
   @Override
   public final void onErrorResponse(VolleyError error) {
      Log.d("Volley Error", "Error" + error);
   }
}
