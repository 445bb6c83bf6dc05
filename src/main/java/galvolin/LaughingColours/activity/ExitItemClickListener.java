/*
 * Handles a tap on a list position by looking up the AppItem at that index in ExitActivity's
 * static items and starting a view intent for a market details URI built from its packageName.
 */
package galvolin.LaughingColours.activity;

import android.content.Intent;
import android.net.Uri;

import galvolin.LaughingColours.model.AppItem;

/**
 * Opens the store page of the tapped app.
 */
final class ExitItemClickListener implements ItemClickCallback {
   final ExitActivity activity;

   ExitItemClickListener(ExitActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(int position) {
      // The element at this position must be an AppItem, or the cast throws ClassCastException.
      AppItem app = (AppItem)ExitActivity.items.get(position);
      this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName)));
   }
}
