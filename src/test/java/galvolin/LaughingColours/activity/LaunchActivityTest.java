/*
 * Robolectric tests of the launch screen, run against the local HTTP gallery that
 * GalleryServer.start brings up once for the class. The online test checks several things about
 * one launch: that it hands off to NavDrawerActivity and finishes, that it saves half the display
 * width under two preference keys, and that it copies the server's category rows into the
 * database. It then edits a stored row and launches again to show that rows are updated, not added
 * twice. The offline test clears the active network and checks that the connection dialog stays up
 * through OK presses until the network is back.
 */
package galvolin.LaughingColours.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import galvolin.LaughingColours.GalleryServer;
import galvolin.LaughingColours.R;
import galvolin.LaughingColours.database.DatabaseHelper;
import galvolin.LaughingColours.model.CategoryItem;

import java.io.IOException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Runs once per class; start() itself returns at once when a server exists, so every test
     * class calling it shares one server and one proxy setting.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        GalleryServer.start();
    }

    @Test
    public void onlineLaunchStoresSizesAndCategoriesThenOpensMainScreen() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = Device.nextStarted(activity);
        assertEquals(NavDrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Integer division: a 481-pixel-wide display gives 240.
        int half = activity.getWindowManager().getDefaultDisplay().getWidth() / 2;
        assertEquals(half, activity.getSharedPreferences("MyPref", 0).getInt("Size_Imagew", -1));
        assertEquals(half, activity.getSharedPreferences("MyPref", 0).getInt("Size_Imagewexit", -1));

        DatabaseHelper storage = new DatabaseHelper(activity);
        assertStoredAsServed(storage.getCategoryList());

        // A second launch updates the stored rows instead of adding them again.
        ContentValues stale = new ContentValues();
        stale.put("slider_name", "stale");
        // If the second launch inserted rows the count would double, and if it skipped existing
        // ids row 1 would still read stale; either way the check after it fails.
        storage.getWritableDatabase().update("poke_category", stale, "id=?", new String[]{"1"});
        Device.nextStarted(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        assertStoredAsServed(storage.getCategoryList());
    }

    private static void assertStoredAsServed(List<CategoryItem> stored) {
        List<String[]> served = GalleryServer.rows("category");
        assertEquals(served.size(), stored.size());
        for (int i = 0; i < served.size(); i++) {
            // Rows are compared by position, so the database must return categories in the data
            // file's order.
            assertEquals(served.get(i)[0], String.valueOf(stored.get(i).id));
            assertEquals(served.get(i)[1], stored.get(i).sliderName);
            assertEquals(served.get(i)[2], stored.get(i).phpName);
            // The URL's start comes from the server, so only its ending is checked, e.g. id 1 must
            // end in /category/1.png.
            assertTrue(stored.get(i).imgUrl.endsWith("/category/" + served.get(i)[0] + ".png"));
        }
    }

    @Test
    public void offlineLaunchKeepsAskingUntilTheNetworkIsBack() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is kept first so it can be restored; a null active network is the
        // offline case.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back or an outside touch can't dismiss it and OK is the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Check Your Connection And Try Again", ((TextView) dialog.findViewById(R.id.text)).getText().toString());

        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(NavDrawerActivity.class.getName(), Device.nextStarted(activity).getComponent().getClassName());
    }
}
