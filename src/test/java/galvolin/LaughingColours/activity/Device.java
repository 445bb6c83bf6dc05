/*
 * Test helpers that drive the app under Robolectric. waitFor advances the main looper in 50 ms
 * steps, with short real sleeps so background threads can finish, until a condition holds or 20
 * seconds pass. launch starts GalleryServer and LaunchActivity and returns the intent
 * LaunchActivity starts next. mainScreen builds NavDrawerActivity from that intent and waits for
 * its grid, and tap sends a down/up pair at a child's centre.
 */
package galvolin.LaughingColours.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import galvolin.LaughingColours.GalleryServer;
import galvolin.LaughingColours.model.Wallpaper;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Runs the app as a device would: the main looper turns until a condition holds. */
final class Device {

    private Device() {
    }

    static void waitFor(BooleanSupplier condition) {
        // The deadline uses real time, not the looper's clock, so a condition that never holds
        // fails with "timed out" after 20 seconds.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives other threads time to post their results back to the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs until the activity starts another, and returns that one's intent. */
    static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek leaves the intent queued and get then removes it, so a second call waits for a
        // newer start.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the launcher activity and returns the next activity it starts. */
    static Intent launch() throws IOException {
        GalleryServer.start();
        return nextStarted(Robolectric.buildActivity(LaunchActivity.class).setup().get());
    }

    /** The main screen, reached from the launcher, once its grid shows the first wallpapers. */
    static NavDrawerActivity mainScreen() throws IOException {
        NavDrawerActivity activity = Robolectric.buildActivity(NavDrawerActivity.class, launch()).setup().get();
        // Both checks are needed: the dialog closes on the first laid-out child, while later
        // adapter updates may still be pending.
        waitFor(() -> !activity.progressDialog.isShowing() && !activity.recyclerView.hasPendingAdapterUpdates());
        return activity;
    }

    static List<String> shownIds() {
        List<String> ids = new ArrayList<>();
        // Reads the static list, so it reflects whatever last filled it.
        for (Object item : NavDrawerActivity.itemList) {
            ids.add(String.valueOf(((Wallpaper) item).id));
        }
        return ids;
    }

    /** A tap at the centre of a view, sent to its parent as touch events. */
    static void tap(View parent, View child) {
        long time = SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the parent, so the point is in the parent's space: a
        // child at 0,300 sized 200x200 is tapped at 100,400.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
