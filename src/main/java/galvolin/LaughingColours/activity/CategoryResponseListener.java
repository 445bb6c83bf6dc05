/*
 * Parses a category response on the main thread into Wallpaper objects and stores the raw array in
 * a static field shared with the rest of the app. It clamps activity.endIndex to the array length
 * and advances activity.nextIndex once for each item it adds.
 */
package galvolin.LaughingColours.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import galvolin.LaughingColours.model.Wallpaper;

/**
 * Appends the response's images to NavDrawerActivity.itemList and keeps the whole array in
 * Config.wallpaperArray.
 */
final class CategoryResponseListener implements Response.Listener {
   final CategoryLoadTask task;

   CategoryResponseListener(CategoryLoadTask task) {
      this.task = task;
   }

   @Override
   public final void onResponse(Object response) {
      JSONObject json = (JSONObject)response;
      Log.d("LOdda", json.toString());

      try {
         Config.wallpaperArray = json.getJSONArray("data");
         Log.d("LOdda2", "" + Config.wallpaperArray.length());
         // Clamping keeps the loop inside the array: with endIndex 10 and a 6-item array, endIndex
         // becomes 6, so getJSONObject is called only for indexes 0 to 5.
         if(Config.wallpaperArray.length() < this.task.activity.endIndex) {
            this.task.activity.endIndex = Config.wallpaperArray.length();
         }

         // The loop always starts at index 0 and reads the first endIndex entries; nextIndex only
         // counts along and does not choose the start.
         for(int index = 0; index < this.task.activity.endIndex; index++) {
            Wallpaper image = new Wallpaper();
            JSONObject item = Config.wallpaperArray.getJSONObject(index);
            int id = item.getInt("id");
            String thumbImage = item.getString("thumb_image");
            String originalImage = item.getString("original_image");
            int catId = item.getInt("cat_id");
            image.id = id;
            image.catId = catId;
            image.thumbImage = thumbImage;
            image.originalImage = originalImage;
            NavDrawerActivity.itemList.add(image);
            this.task.activity.nextIndex++;
         }
      } catch (JSONException e) {
         // A missing key or a non-array "data" stops parsing at that point; items already appended
         // stay in itemList.
         e.printStackTrace();
      }
      // The notify sits outside the try, so the grid refreshes even after a parse error; it uses
      // the gridAdapter that CategoryLoadTask.onPostExecute assigned.
      this.task.activity.gridAdapter.notifyDataSetChanged();

   }
}
