package galvolin.LaughingColours.activity;

import android.content.Intent;

final class NavItemSelectListener implements OnNavItemSelectedListener {
   final NavDrawerActivity activity2;

   NavItemSelectListener(NavDrawerActivity activity) {
      this.activity2 = activity;
   }

   @Override
   public final void onItemSelected(int position) {
      // The position travels as the "ItemPosition" extra, and the receiver must read that same
      // key.
      Intent intent = new Intent(this.activity2, SecondActivity.class);
      intent.putExtra("ItemPosition", position);
      this.activity2.startActivity(intent);
   }
}
