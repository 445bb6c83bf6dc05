/*
 * Handles a click by starting a view intent for a market details URI built from the hosting
 * ExitActivity's own package name, so it needs no list lookup.
 */
package galvolin.LaughingColours.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page.
 */
final class ExitRateListener implements View.OnClickListener {
   final ExitActivity activity;

   ExitRateListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
   }
}
