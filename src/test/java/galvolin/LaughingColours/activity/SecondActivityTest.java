/*
 * Robolectric tests of the full-screen viewer, checking its pages, its ad requests and its
 * download against what GalleryServer serves and counts. viewer() replays the intent from a tap on
 * the main screen's fourth thumbnail, so both tests start at position 3.
 */
package galvolin.LaughingColours.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import galvolin.LaughingColours.GalleryServer;
import galvolin.LaughingColours.R;
import galvolin.LaughingColours.model.Wallpaper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    /** The viewer as a tap on the main screen's fourth thumbnail opens it. */
    private static SecondActivity viewer() throws Exception {
        NavDrawerActivity main = Device.mainScreen();
        Device.tap(main.recyclerView, main.recyclerView.getChildAt(3));
        return Robolectric.buildActivity(SecondActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void viewerShowsTheTappedWallpaperAndAsksForAnAdEverySecondPage() throws Exception {
        SecondActivity activity = viewer();
        assertEquals(3, activity.viewPager.getCurrentItem());
        String original = ((Wallpaper) activity.items.get(3)).originalImage;
        Device.waitFor(() -> {
            // Pages are tagged with their original image URL.
            View page = activity.viewPager.findViewWithTag(original);
            return page instanceof TouchImageView && ((TouchImageView) page).getDrawable() != null;
        });
        // GalleryServer draws originals 480 by 800 and thumbs 160 square, so a width of 480 shows
        // the full image is in place.
        assertEquals(480, ((TouchImageView) activity.viewPager.findViewWithTag(original)).getDrawable().getIntrinsicWidth());

        activity.viewPager.setCurrentItem(4);
        assertEquals(4, activity.currentPosition);
        assertNull(activity.interstitialAd);
        activity.viewPager.setCurrentItem(3);
        assertEquals(3, activity.currentPosition);
        // Moving from 3 to 4 made no ad and moving back to 3 made one: an ad is asked on every
        // second page change.
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void downloadSavesTheOriginalImageAndKeepsTheServersLikeCount() throws Exception {
        SecondActivity activity = viewer();
        activity.viewPager.setCurrentItem(5);
        Wallpaper wallpaper = (Wallpaper) activity.items.get(5);
        String id = String.valueOf(wallpaper.id);
        int likes = GalleryServer.likes(id);

        activity.findViewById(R.id.dtown).performClick();
        assertTrue(activity.progressDialog.isShowing());
        // The dialog closing and the count arriving are awaited together, as either may come
        // first.
        Device.waitFor(() -> !activity.progressDialog.isShowing() && activity.likeCount != 0);

        assertEquals(likes + 1, activity.likeCount);
        // like_count.php adds one per POSTed id and replies with the new total, e.g. 12 becomes 13
        // on both sides.
        assertEquals(likes + 1, GalleryServer.likes(id));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), id + ".png");
        // Byte equality with the served PNG means the file is written exactly as downloaded.
        assertArrayEquals(GalleryServer.image("original", id), Files.readAllBytes(saved.toPath()));
    }
}
