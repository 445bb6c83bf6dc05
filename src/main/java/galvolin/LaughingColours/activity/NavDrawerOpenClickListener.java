/*
 * Click handler that slides the activity's drawer open from the start edge: left in left-to-right
 * layouts, right in right-to-left ones.
 */
package galvolin.LaughingColours.activity;

import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * Click handler whose only action is opening the drawer.
 */
final class NavDrawerOpenClickListener implements View.OnClickListener {
   final NavDrawerActivity activity;

   NavDrawerOpenClickListener(NavDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.drawerLayout.openDrawer(GravityCompat.START);
   }
}
