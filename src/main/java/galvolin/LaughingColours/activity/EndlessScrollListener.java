/*
 * Watches a RecyclerView's scrolling and calls onLoadMore when the first visible position comes
 * within visibleThreshold items of the end. The loading flag makes this fire once for each growth
 * in item count: after onLoadMore it stays true until the layout manager reports more items than
 * previousTotal, the total recorded when the flag last cleared. It starts true with previousTotal
 * 0, so the first scroll over a non-empty list only records the total. If a load adds no items, no
 * further load is triggered.
 */
package galvolin.LaughingColours.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
   public String tag = EndlessScrollListener.class.getSimpleName();
   int totalItemCount;
   final NavDrawerActivity activity;
   int firstVisibleItem;
   int visibleItemCount;
   private int previousTotal;
   private boolean loading;
   private int visibleThreshold;
   private int currentPage;
   private LinearLayoutManager layoutManager;

   public EndlessScrollListener(NavDrawerActivity activity, LinearLayoutManager layoutManager) {
      this.previousTotal = 0;
      this.loading = true;
      this.visibleThreshold = 5;
      this.currentPage = 1;
      this.activity = activity;
      this.layoutManager = layoutManager;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      // getChildCount counts the children currently laid out, which serves as the visible count.
      this.visibleItemCount = recyclerView.getChildCount();
      this.totalItemCount = this.layoutManager.getItemCount();
      this.firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
      if(this.loading && this.totalItemCount > this.previousTotal) {
         this.loading = false;
         this.previousTotal = this.totalItemCount;
      }

      if(!this.loading) {
         int total = this.totalItemCount;
         int visible = this.visibleItemCount;
         int first = this.firstVisibleItem;
         int threshold = this.visibleThreshold;
         // near the end of the list: request the next page
         if(total - visible <= first + threshold) {
            int nextPage = this.currentPage + 1;
            this.currentPage = nextPage;
            this.onLoadMore();
            // Set after onLoadMore so that scroll events arriving before the new items are counted
            // cannot trigger the same load again.
            this.loading = true;
         }
      }

   }

   public abstract void onLoadMore();
}
