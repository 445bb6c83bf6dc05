/*
 * Callback that RecyclerItemTouchListener calls with the adapter position of the tapped grid item.
 */
package galvolin.LaughingColours.activity;

public interface ItemClickCallback {
   void onItemClick(int position);
}
