/*
 * Volley string request sent as a POST to the given url, carrying the wallpaper id as the form
 * field "id". The listener and error listener passed in receive the answer.
 */
package galvolin.LaughingColours.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the id of a liked wallpaper; the server answers the new like count.
 */
final class LikeCountRequest extends StringRequest {
   final SecondActivity activity;
   final String id;

   LikeCountRequest(SecondActivity activity, String url, Response.Listener listener, Response.ErrorListener errorListener, String id) {
      super(Method.POST, url, listener, errorListener);
      this.activity = activity;
      this.id = id;
   }

   @Override
   protected final Map<String, String> getParams() {
      // Volley calls getParams to build the POST body, so this returns a fresh map holding only
      // the id entry.
      Map<String, String> params = new HashMap<>();
      params.put("id", this.id);
      return params;
   }
}
