package galvolin.LaughingColours.activity;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Connects paging to the task's activity: each onLoadMore calls loadMoreItems on it.
 */
final class CategoryScrollListener extends EndlessScrollListener {
   final CategoryLoadTask task;

   CategoryScrollListener(CategoryLoadTask task, LinearLayoutManager layoutManager) {
      super(task.activity, layoutManager);
      this.task = task;
   }

   @Override
   public final void onLoadMore() {
      NavDrawerActivity.loadMoreItems(this.task.activity);
   }
}
