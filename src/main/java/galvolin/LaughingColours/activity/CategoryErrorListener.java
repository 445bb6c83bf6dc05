package galvolin.LaughingColours.activity;

import android.util.Log;

final class CategoryErrorListener implements com.android.volley.u {
   final CategoryLoadTask task;

   CategoryErrorListener(CategoryLoadTask task) {
      this.task = task;
   }

   /**
    * Only logs the error. The progress dialog is not touched here.
    */
   @Override
   public final void a(com.android.volley.aa error) {
      Log.d("Volley Error", "Error" + error);
   }
}
