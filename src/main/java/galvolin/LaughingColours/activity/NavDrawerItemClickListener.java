package galvolin.LaughingColours.activity;

import android.view.View;
import android.widget.AdapterView;

import galvolin.LaughingColours.model.CategoryItem;

final class NavDrawerItemClickListener implements AdapterView.OnItemClickListener {
   final NavDrawerActivity activity;

   NavDrawerItemClickListener(NavDrawerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // The selection is stored in Config before the reload.
      Config.selectedPosition = position;
      CategoryItem category = (CategoryItem)this.activity.categoryList.get(position);
      // The list is cleared, paging restarts and endpoint is set before the task starts, because
      // the task builds its URL from endpoint and its response appends to itemList.
      NavDrawerActivity.itemList.clear();
      this.activity.nextIndex = 0;
      this.activity.endIndex = 10;
      this.activity.endpoint = category.phpName;
      new CategoryLoadTask(this.activity).execute();
      this.activity.drawerLayout.closeDrawer(this.activity.navigationView);
   }
}
