/*
 * Loads one category's wallpapers into the activity's grid. onPreExecute shows a progress dialog,
 * doInBackground queues a JSON request whose response CategoryResponseListener appends to the
 * shared NavDrawerActivity.itemList, and onPostExecute builds the grid adapter over that list and
 * installs the paging scroll listener and a layout listener. doInBackground returns as soon as the
 * request is queued, not when it completes, so the items reach the grid later, when the response
 * listener calls notifyDataSetChanged on the gridAdapter assigned here.
 */
package galvolin.LaughingColours.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import galvolin.LaughingColours.adapter.WallpaperGridAdapter;

final class CategoryLoadTask extends AsyncTask {
   final NavDrawerActivity activity;

   CategoryLoadTask(NavDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      this.activity.requestQueue = Volley.newRequestQueue(this.activity.getApplicationContext());
      // The path ends with activity.endpoint, which NavDrawerItemClickListener sets to the chosen
      // category's phpName before it starts this task.
      String url = "http://api.example/photos/funny_post/Php_All_Cat/" + this.activity.endpoint;
      JsonObjectRequest request = new JsonObjectRequest(url, new CategoryResponseListener(this), new CategoryErrorListener(this));
      // Each attempt times out after 3000 ms; the retry count and backoff multiplier are Volley's
      // defaults.
      request.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      AppController.getInstance().addToRequestQueue(request);
      return null;
   }

   @Override
   protected final void onPostExecute(Object result) {
      // The adapter wraps the static itemList itself, so entries appended later by the response
      // listener show up once it is notified.
      this.activity.gridAdapter = new WallpaperGridAdapter(this.activity.getApplicationContext(), NavDrawerActivity.itemList, this.activity.imageWidth);
      this.activity.gridAdapter.notifyDataSetChanged();
      this.activity.recyclerView.setAdapter(this.activity.gridAdapter);
      // Each run installs a new scroll listener with fresh paging state, replacing the one set by
      // an earlier run.
      this.activity.recyclerView.setOnScrollListener(new CategoryScrollListener(this, this.activity.layoutManager));
      this.activity.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new CategoryLayoutListener(this));
   }

   @Override
   protected final void onPreExecute() {
      super.onPreExecute();
      this.activity.progressDialog = new ProgressDialog(this.activity);
      this.activity.progressDialog.setMessage("Its loading....");
      this.activity.progressDialog.show();
   }
}
