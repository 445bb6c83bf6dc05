/*
 * Callback given the adapter position of a tapped navigation row; NavItemSelectListener implements
 * it to open SecondActivity.
 */
package galvolin.LaughingColours.activity;

public interface OnNavItemSelectedListener {
   void onItemSelected(int position);
}
