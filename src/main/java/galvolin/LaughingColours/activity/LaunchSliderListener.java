/*
 * Stores slider categories from a response's "data" array in the poke_category table. For each
 * entry it builds a row from id, slider_name, php_name and img_url, queries by id to see whether
 * that row already exists, and updates it if so or inserts it otherwise. The parsed array is also
 * kept in activity.jsonArray. This runs on the main thread, where Volley delivers responses, and a
 * database handle is opened and closed for each entry.
 */
package galvolin.LaughingColours.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class LaunchSliderListener implements Response.Listener {
   final LaunchActivity activity;

   LaunchSliderListener(LaunchActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(Object response) {
      JSONObject json = (JSONObject)response;
      Log.d("LOdda", json.toString());

      try {
         this.activity.jsonArray = json.getJSONArray("data");
         Log.d("LOdda2", "" + this.activity.jsonArray.length());

         // A missing key throws JSONException, which ends the loop; rows written for earlier
         // entries stay in the table.
         for(int index = 0; index < this.activity.jsonArray.length(); ++index) {
            JSONObject item = this.activity.jsonArray.getJSONObject(index);
            int id = item.getInt("id");
            String sliderName = item.getString("slider_name");
            String phpName = item.getString("php_name");
            String imgUrl = item.getString("img_url");
            ContentValues values = new ContentValues();
            values.put("id", Integer.valueOf(id));
            values.put("slider_name", sliderName);
            values.put("php_name", phpName);
            values.put("img_url", imgUrl);
            // look up whether a row with this id is already stored
            String idText = String.valueOf(id);
            // The cursor is only used for its count and is closed in both branches before the
            // decision is made.
            Cursor cursor = this.activity.storage.getReadableDatabase().rawQuery("Select * from poke_category where id = " + idText, null);
            boolean stored;
            // A count of 0 means no stored row, so the entry is inserted; any positive count leads
            // to an update.
            if(cursor.getCount() <= 0) {
               cursor.close();
               stored = false;
            } else {
               cursor.close();
               stored = true;
            }
            Boolean exists = stored;
            Log.v("", String.valueOf(exists));
            if(exists) {
               Log.i("Upadate", "");
               String whereId = String.valueOf(id);
               SQLiteDatabase readableDatabase = this.activity.storage.getReadableDatabase();
               try {
                  // The id is bound as a where argument, for example {"7"} for id 7; values also
                  // contain the id, which is rewritten with the same value.
                  readableDatabase.update("poke_category", values, "id" + "=?", new String[]{whereId});
               } catch (SQLiteException e) {
                  Log.e("Upadte Error : - ", e.toString());
               } finally {
                  if(readableDatabase != null) {
                     // Closing in finally releases the handle after each entry, whether the update
                     // succeeded or threw SQLiteException.
                     readableDatabase.close();
                  }

               }
            } else {
               Log.i("Insert", "");
               SQLiteDatabase writableDatabase = this.activity.storage.getWritableDatabase();

               try {
                  // values always holds four columns, so the null nullColumnHack is never needed;
                  // SQLiteDatabase.insert returns -1 on failure instead of throwing.
                  writableDatabase.insert("poke_category", (String)null, values);
                  Log.d("Insert Value :: ", String.valueOf(values));
               } catch (SQLiteException e) {
               } finally {
                  if(writableDatabase != null) {
                     writableDatabase.close();
                  }

               }
            }
         }
      } catch (JSONException e) {
         // A parse error is only printed; rows already written are kept.
         e.printStackTrace();
      }

   }
}
