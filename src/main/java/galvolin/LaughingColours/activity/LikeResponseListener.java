/*
 * Volley listener for the like request, bound to the viewer activity whose likeCount it sets.
 */
package galvolin.LaughingColours.activity;

import android.util.Log;

import com.android.volley.Response;

/**
 * Keeps the like count that the server answers in the activity.
 */
final class LikeResponseListener implements Response.Listener {
   final SecondActivity activity;

   LikeResponseListener(SecondActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(Object response) {
      Log.d("Like", response.toString());
      // The answer must be a bare integer; trim drops surrounding spaces and line ends, so " 12\n"
      // becomes 12.
      this.activity.likeCount = Integer.parseInt(response.toString().trim());
   }
}
