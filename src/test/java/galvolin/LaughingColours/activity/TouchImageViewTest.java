/*
 * Robolectric tests of TouchImageView's zoom and pan, driven by synthetic touch events on a 480 by
 * 800 bitmap in a bare activity. touch() builds each event from x, y pairs and moves a shared
 * clock 50 ms forward, so gestures keep their timing. doubleTap and the pinch test wait for the
 * view's state to return to IDLE, since zoom animations run after the fingers lift. assertInView
 * is the bound every gesture must respect.
 */
package galvolin.LaughingColours.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {
    private TouchImageView view;
    private long time;

    @Before
    public void showImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new TouchImageView(activity);
        view.setImageBitmap(Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565));
        activity.setContentView(view);
        // Waits for layout so that viewWidth is set before any gesture.
        Device.waitFor(() -> view.viewWidth > 0 && !view.isLayoutRequested());
        time = SystemClock.uptimeMillis();
    }

    private void touch(int action, float... xy) {
        // Coordinates come in x, y pairs: four floats make two pointers, with ids 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // 50 ms between events is above the 40 ms minimum and inside the 300 ms timeout that a
        // second tap needs to count as a double tap.
        time += 50;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void doubleTap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        Device.waitFor(() -> view.state == TouchState.IDLE);
    }

    private void assertInView() {
        float[] values = new float[9];
        view.matrix.getValues(values);
        // The translation must lie between 0 and the view size minus the image size: a 960-wide
        // image in a 480-wide view may sit from -480 to 0, with half a pixel allowed for rounding.
        assertTrue(values[Matrix.MTRANS_X] <= Math.max(0, view.viewWidth - view.getImageWidth()) + 0.5f);
        assertTrue(values[Matrix.MTRANS_X] >= Math.min(0, view.viewWidth - view.getImageWidth()) - 0.5f);
        assertTrue(values[Matrix.MTRANS_Y] <= Math.max(0, view.viewHeight - view.getImageHeight()) + 0.5f);
        assertTrue(values[Matrix.MTRANS_Y] >= Math.min(0, view.viewHeight - view.getImageHeight()) - 0.5f);
    }

    @Test
    public void doubleTapZoomsFromFitToMaxScaleAndBack() {
        // The view starts at exactly minScale, before any gesture.
        assertEquals(view.minScale, view.currentZoom, 0f);
        doubleTap(100, 100);
        assertEquals(view.maxScale, view.currentZoom, 0.01f);
        assertInView();
        doubleTap(100, 100);
        assertEquals(view.minScale, view.currentZoom, 0.01f);
    }

    @Test
    public void pinchEndingPastMaxScaleAnimatesBackToIt() {
        float x = view.viewWidth / 2f;
        float y = view.viewHeight / 2f;
        touch(MotionEvent.ACTION_DOWN, x - 100, y);
        // The second finger goes down as pointer index 1.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 100, y, x + 100, y);
        // The fingers spread from 200 to 2000 pixels apart, ten times the starting span.
        for (int spread = 150; spread <= 1000; spread += 50) {
            touch(MotionEvent.ACTION_MOVE, x - spread, y, x + spread, y);
        }
        // The scale may overshoot maxScale while the fingers are down.
        assertTrue(view.currentZoom > view.maxScale);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 1000, y, x + 1000, y);
        touch(MotionEvent.ACTION_UP, x - 1000, y);
        Device.waitFor(() -> view.state == TouchState.IDLE);
        assertEquals(view.maxScale, view.currentZoom, 0.01f);
        assertInView();
    }

    @Test
    public void dragNeverMovesTheImageOutOfView() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // At fit scale, even a far drag must leave the image in view.
        touch(MotionEvent.ACTION_MOVE, 3000, 3000);
        assertInView();
        touch(MotionEvent.ACTION_UP, 3000, 3000);

        doubleTap(100, 100);
        // Zoomed in, each drag goes 5000 pixels one way, then the other, in two moves.
        for (float to : new float[]{5000, -5000}) {
            touch(MotionEvent.ACTION_DOWN, 100, 100);
            touch(MotionEvent.ACTION_MOVE, 100 + to / 2, 100 + to / 2);
            touch(MotionEvent.ACTION_MOVE, 100 + to, 100 + to);
            assertInView();
            touch(MotionEvent.ACTION_UP, 100 + to, 100 + to);
        }
    }
}
