/*
 * Robolectric tests of the main screen: its two-column wallpaper grid, its paging, its category
 * drawer and the tap that opens the viewer, all checked against the ids GalleryServer serves. The
 * grid's content is read through the static NavDrawerActivity.itemList, which the adapter's item
 * count follows. scrollToEnd serves both the paging test and the category test. It scrolls to the
 * last shown item until a pass adds nothing, and checks the order after every pass.
 */
package galvolin.LaughingColours.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import galvolin.LaughingColours.GalleryServer;
import galvolin.LaughingColours.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavDrawerActivityTest {

    @Test
    public void gridShowsPopularWallpapersInTwoColumnsOnceLoaded() throws Exception {
        // Only create() runs here, so the loading dialog is seen before the remaining lifecycle
        // steps.
        ActivityController<NavDrawerActivity> controller = Robolectric.buildActivity(NavDrawerActivity.class, Device.launch()).create();
        NavDrawerActivity activity = controller.get();
        assertTrue(activity.progressDialog.isShowing());
        assertEquals("Its loading....", shadowOf(activity.progressDialog).getMessage().toString());
        controller.start().postCreate(null).resume().visible();

        Device.waitFor(() -> !activity.progressDialog.isShowing());
        assertTrue(activity.recyclerView.getChildCount() > 0);
        assertEquals(2, ((GridLayoutManager) activity.layoutManager).getSpanCount());
        // popular.php sorts by likes, most first, with ties by ascending id: likes 9 on id 4, 9 on
        // id 2 and 7 on id 1 give 2, 4, 1.
        assertEquals(GalleryServer.popularIds().subList(0, 10), Device.shownIds().subList(0, 10));
        assertEquals(NavDrawerActivity.itemList.size(), activity.gridAdapter.getItemCount());
    }

    /**
     * Scrolls the grid to its end until no page is added; what it shows must stay in order, and
     * each wallpaper added must have been announced to the grid's adapter.
     */
    private static void scrollToEnd(NavDrawerActivity activity, List<String> expected) {
        // A one-slot array, because the anonymous observer can't assign a local; it starts at the
        // current size since the first page is shown before the observer exists.
        int[] announced = {NavDrawerActivity.itemList.size()};  // the first page, already shown
        activity.gridAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged is overridden, so only whole-set notifications update this; range
                // notifications leave it behind.
                announced[0] = NavDrawerActivity.itemList.size();
            }
        });
        int shown;
        do {
            shown = NavDrawerActivity.itemList.size();
            activity.recyclerView.scrollToPosition(shown - 1);
            Device.waitFor(() -> !activity.recyclerView.isLayoutRequested());
            // After every pass the shown ids must be a prefix of the expected list, so pages
            // arrive in order with no gaps or repeats.
            assertEquals(expected.subList(0, NavDrawerActivity.itemList.size()), Device.shownIds());
        } while (NavDrawerActivity.itemList.size() > shown);
        assertEquals(expected, Device.shownIds());
        assertEquals(expected.size(), announced[0]);
    }

    @Test
    public void scrollingToTheEndPagesThroughTheWholeListInOrder() throws Exception {
        scrollToEnd(Device.mainScreen(), GalleryServer.popularIds());
    }

    /** A device draws each frame of the drawer's slide; Robolectric draws none, so this does. */
    private static void waitForDrawer(NavDrawerActivity activity, boolean open) {
        Device.waitFor(() -> {
            activity.drawerLayout.computeScroll();
            return activity.drawerLayout.isDrawerOpen(activity.navigationView) == open;
        });
    }

    @Test
    public void choosingACategoryShowsItsWallpapersFromTheFirst() throws Exception {
        NavDrawerActivity activity = Device.mainScreen();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is clicked; the navigation button is among them, and
        // its click opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        waitForDrawer(activity, true);
        ListView drawerList = (ListView) activity.findViewById(R.id.listnav);
        List<String[]> categories = GalleryServer.rows("category");
        assertEquals(categories.size(), drawerList.getAdapter().getCount());
        // The drawer lists categories in the data file's order.
        assertEquals(categories.get(0)[1], ((TextView) drawerList.getChildAt(0).findViewById(R.id.drawer_name)).getText().toString());

        // The largest category, longer than the main screen has paged, then the smallest: each
        // starts from its first wallpaper and pages to its end.
        for (int position : new int[]{0, 2}) {
            // The position doubles as the item id.
            drawerList.performItemClick(drawerList.getChildAt(position), position, position);
            Device.waitFor(() -> !activity.progressDialog.isShowing());
            scrollToEnd(activity, GalleryServer.categoryIds(categories.get(position)[0]));
            // The chosen row stays checked after its wallpapers load.
            assertEquals(position, drawerList.getCheckedItemPosition());
            waitForDrawer(activity, false);
        }
    }

    @Test
    public void tappingAThumbnailOpensTheViewerAtItsPosition() throws Exception {
        NavDrawerActivity activity = Device.mainScreen();
        Device.tap(activity.recyclerView, activity.recyclerView.getChildAt(3));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), viewer.getComponent().getClassName());
        // Child 3, the fourth thumbnail, must arrive as ItemPosition 3.
        assertEquals(3, viewer.getIntExtra("ItemPosition", -1));
    }
}
