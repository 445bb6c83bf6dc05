package galvolin.LaughingColours.activity;

import android.view.View;

/**
 * Click handler whose only action is drawerLayout.a().
 */
final class NavRefreshClickListener implements View.OnClickListener {
   final NavDrawerActivity activity;

   NavRefreshClickListener(NavDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.drawerLayout.a();
   }
}
