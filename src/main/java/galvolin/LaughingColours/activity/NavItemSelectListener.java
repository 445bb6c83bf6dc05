/*
 * Opens SecondActivity for a tapped navigation item and passes its adapter position as the int
 * extra "ItemPosition"; the drawer activity is not finished, so it stays on the back stack.
 */
package galvolin.LaughingColours.activity;

import android.content.Intent;

final class NavItemSelectListener implements OnNavItemSelectedListener {
   final NavDrawerActivity activity;

   NavItemSelectListener(NavDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemSelected(int position) {
      Intent intent = new Intent(this.activity, SecondActivity.class);
      intent.putExtra("ItemPosition", position);
      this.activity.startActivity(intent);
   }
}
