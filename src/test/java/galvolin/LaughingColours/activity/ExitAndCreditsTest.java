/*
 * Robolectric tests of the exit and credits screens, run against GalleryServer through Device.
 * They reach the exit screen by pressing back on the main screen and build ExitActivity from the
 * intent it started. They check the app list against the server's "app" rows without id 39, and
 * check that app, rate, no and yes lead to the expected intent, broadcast or finish. The credits
 * test opens CreditActivity from the toolbar's first menu item and checks its text.
 */
package galvolin.LaughingColours.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import galvolin.LaughingColours.GalleryServer;
import galvolin.LaughingColours.R;
import galvolin.LaughingColours.model.AppItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitAndCreditsTest {

    /** The exit screen as back on the main screen opens it, once it lists the apps. */
    private static ExitActivity exitScreen() throws Exception {
        NavDrawerActivity main = Device.mainScreen();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // getNextStartedActivity removes the intent from the queue, so later checks see only
        // starts that follow.
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerviewexit);
        // The grid fills only after the app list answer arrives, so this waits for a child and for
        // no pending updates.
        Device.waitFor(() -> grid.getChildCount() > 0 && !grid.hasPendingAdapterUpdates());
        return activity;
    }

    private static String nextStarted(ExitActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void exitScreenListsTheOtherAppsAndItsButtonsWork() throws Exception {
        ExitActivity activity = exitScreen();
        List<String> expected = new ArrayList<>();
        for (String[] app : GalleryServer.rows("app")) {
            // Mirrors the listener's filter: the id in column 0 is compared as text, and the name
            // comes from column 2.
            if (!app[0].equals("39")) {
                expected.add(app[2]);
            }
        }
        List<String> shown = new ArrayList<>();
        for (Object app : ExitActivity.items) {
            shown.add(((AppItem) app).appName);
        }
        assertEquals(expected, shown);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerviewexit);
        // Child 1 is the second item, so this checks that the bound name follows list order.
        assertEquals(expected.get(1), ((TextView) grid.getChildAt(1).findViewById(R.id.exit_name)).getText().toString());

        // The tap reaches the grid as touch events at child 1's centre, so the expected intent
        // uses the package of items.get(1).
        Device.tap(grid, grid.getChildAt(1));
        assertEquals("android.intent.action.VIEW market://details?id=" + ((AppItem) ExitActivity.items.get(1)).packageName, nextStarted(activity));
        activity.findViewById(R.id.txt_rate).performClick();
        // The expected id is the test app's own package, since ExitRateListener uses
        // getPackageName.
        assertEquals("android.intent.action.VIEW market://details?id=galvolin.LaughingColours", nextStarted(activity));

        activity.findViewById(R.id.txt_no).performClick();
        // No returns to the main screen and finishes the exit screen.
        assertEquals(NavDrawerActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void yesBroadcastsCloseAndFinishes() throws Exception {
        ExitActivity activity = exitScreen();
        activity.findViewById(R.id.txt_yes).performClick();
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the most recent broadcast is compared, which is the one sent by yes.
        assertEquals("ACTION_CLOSE", broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void creditsMenuItemOpensTheCreditsScreen() throws Exception {
        NavDrawerActivity main = Device.mainScreen();
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        // Waits until the toolbar menu has been populated before reading its first item.
        Device.waitFor(() -> toolbar.getMenu().size() > 0);
        assertEquals("Credits", toolbar.getMenu().getItem(0).getTitle().toString());
        // performIdentifierAction runs the item's handler as if it had been selected, with no
        // flags.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        Intent credits = shadowOf(main).getNextStartedActivity();
        assertEquals(CreditActivity.class.getName(), credits.getComponent().getClassName());

        CreditActivity activity = Robolectric.buildActivity(CreditActivity.class, credits).setup().get();
        String text = ((TextView) activity.findViewById(R.id.text_credit)).getText().toString();
        // Only the start of the text is compared, and it begins with a line break.
        assertTrue(text.startsWith("\nSpecial thanks to the following for making this app possible!"));
    }
}
