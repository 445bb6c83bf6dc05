/*
 * Receives failures of the category JSON request that CategoryLoadTask queues and only writes the
 * error to the debug log under the "Volley Error" tag; the grid is left unchanged.
 */
package galvolin.LaughingColours.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CategoryErrorListener implements Response.ErrorListener {
   final CategoryLoadTask task;

   CategoryErrorListener(CategoryLoadTask task) {
      this.task = task;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      Log.d("Volley Error", "Error" + error);
   }
}
