/*
 * Volley response handler for the exit screen's app list. It stores the response's "data" array on
 * the activity, turns each entry into an AppItem and appends it to ExitActivity's static items
 * list. It then tells the adapter the data changed. Entries whose id is 39 are left out.
 */
package galvolin.LaughingColours.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import galvolin.LaughingColours.model.AppItem;

/**
 * Fills ExitActivity.items from the "data" array of a JSON response.
 */
final class ExitResponseListener implements Response.Listener {
   final ExitActivity activity;

   ExitResponseListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(Object response) {
      // The response is cast to JSONObject, so this listener fits only a request that answers a
      // JSON object.
      JSONObject json = (JSONObject)response;
      Log.d("LOdda", json.toString());

      try {
         // A response without a "data" array throws here, so no item is added and the adapter is
         // still notified with the list unchanged.
         this.activity.jsonArray = json.getJSONArray("data");
         Log.d("LOdda2", "" + this.activity.jsonArray.length());

         // Entries are handled in array order, so the items keep the server's order.
         for(int index = 0; index < this.activity.jsonArray.length(); ++index) {
            AppItem app = new AppItem();
            JSONObject item = this.activity.jsonArray.getJSONObject(index);
            // All four keys are read before the id check. A missing key in any entry, even one
            // with id 39, throws and ends the loop.
            int id = item.getInt("id");
            String packageName = item.getString("pkname");
            String icon = item.getString("icon");
            String appName = item.getString("appname");
            if(id != 39) {
               app.id = id;
               app.packageName = packageName;
               app.iconUrl = icon;
               app.appName = appName;
               // Items are appended without clearing, so each response adds its items again.
               ExitActivity.items.add(app);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      // On JSONException, items added before the failure stay and are shown too.
      this.activity.adapter.notifyDataSetChanged();

   }
}
