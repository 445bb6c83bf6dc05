/*
 * Image view that draws through its own Matrix. onMeasure fits the drawable inside the view at
 * zoom 1. scaleImage multiplies currentZoom and scales the matrix around a focus point, and
 * fixTranslation clamps the translation so the image never leaves the view. currentZoom is
 * relative to the fitted size in matchViewWidth and matchViewHeight, so getImageWidth and
 * getImageHeight give the on-screen size. The constructor sends touches to ImageTouchListener and
 * builds detectors around ScaleGestureListener and TouchGestureListener; ZoomAnimator drives
 * scaleImage frame by frame.
 */
package galvolin.LaughingColours.activity;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView that fits its image to the view and lets it be zoomed by pinch and double tap, and
 * dragged and flung while zoomed, never out of view.
 */
public class TouchImageView extends ImageView {
    /**
     * ZoomAnimator sets this to ANIMATE_ZOOM and back to IDLE when it ends.
     */
    TouchState state = TouchState.IDLE;
    Context context;
    Matrix matrix = new Matrix();
    /**
     * Scratch array that each method fills from the matrix before reading or editing it.
     */
    float[] matrixValues = new float[9];
    int viewWidth;
    int viewHeight;
    ScaleGestureDetector scaleDetector;
    GestureDetector gestureDetector;
    View.OnTouchListener userTouchListener;
    GestureDetector.OnDoubleTapListener doubleTapListener;
    FlingAnimator fling;
    float currentZoom = 1.0F;
    float minScale = 1.0F;
    float maxScale = 3.0F;
    // A pinch may go this far past the limits; ScaleGestureListener then animates back.
    private float superMinScale = 0.75F * minScale;
    /**
     * Both are fixed from the starting limits when the view is built, giving 0.75 and 3.75.
     * Changing minScale or maxScale later leaves them as they are.
     */
    private float superMaxScale = 1.25F * maxScale;
    // The image's size at zoom 1, when it fits the view.
    private float matchViewWidth;
    private float matchViewHeight;

    public TouchImageView(Context context) {
        super(context);
        this.context = context;
        // The MATRIX scale type makes the view draw with whatever setImageMatrix sets, which every
        // zoom and drag here relies on.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this));
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
        setOnTouchListener(new ImageTouchListener(this));
    }

    /**
     * The drag offset that keeps the image in view: none when the image fits on that axis.
     */
    static float dragOffset(float delta, float viewSize, float contentSize) {
        // For example, in a 1080 px view, a 1200 px wide image passes a 30 px delta through, while
        // an 800 px wide image gets 0.
        return contentSize <= viewSize ? 0.0F : delta;
    }

    /**
     * Runs action on the view's next animation frame.
     */
    static void postOnNextFrame(TouchImageView view, Runnable action) {
        // The action runs once on the UI thread at the next frame. An animator that needs more
        // frames posts itself again.
        view.postOnAnimation(action);
    }

    /**
     * Zero until onMeasure has seen a drawable, since matchViewWidth starts at zero.
     */
    float getImageWidth() {
        return matchViewWidth * currentZoom;
    }

    float getImageHeight() {
        return matchViewHeight * currentZoom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view size is refreshed on every measure, before the drawable check, so it is current
        // even while the view is empty.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        Drawable drawable = getDrawable();
        // With no drawable or no intrinsic size, the matrix and zoom are left as they were, for
        // example while the view is empty.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Fit the image inside the view and centre it, at zoom 1.
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Example: a 2000x1000 image in a 1080x1920 view takes min(0.54, 1.92) = 0.54. That gives
        // 1080x540, moved down by (1920 - 540) / 2 = 690.
        float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        matchViewWidth = scale * drawableWidth;
        matchViewHeight = scale * drawableHeight;
        // Any zoom is dropped, so every remeasure returns the image to its fitted state.
        currentZoom = 1.0F;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Scales the image by deltaScale around the focus point, within minScale and maxScale, or the
     * wider super limits when stretchImageToSuper, then puts it back in view.
     */
    void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale = stretchImageToSuper ? superMinScale : minScale;
        float upperScale = stretchImageToSuper ? superMaxScale : maxScale;
        float origScale = currentZoom;
        // Example without stretch: zoom 2.5 times deltaScale 1.5 gives 3.75, past maxScale 3. Zoom
        // becomes 3 and deltaScale is cut to 3 / 2.5 = 1.2, keeping the matrix and currentZoom in
        // step.
        currentZoom *= deltaScale;
        if (currentZoom > upperScale) {
            currentZoom = upperScale;
            deltaScale = upperScale / origScale;
        } else if (currentZoom < lowerScale) {
            currentZoom = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        // Scaling around the focus point keeps that screen point over the same image point.
        matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        // Clamping comes before centring. On an axis where the image is smaller than the view,
        // fixOffset allows any offset inside the view, and the next lines replace it with the
        // centre.
        fixTranslation();
        // An image smaller than the view on an axis stays centred on it.
        matrix.getValues(matrixValues);
        if (getImageWidth() < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }
        if (getImageHeight() < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        // Only the matrix changes here; callers apply it with setImageMatrix, as ZoomAnimator
        // does.
        matrix.setValues(matrixValues);
    }

    /**
     * Moves the image back so that no gap shows between it and the view's edges where it is larger
     * than the view, and so that it stays inside the view where it is smaller.
     */
    void fixTranslation() {
        matrix.getValues(matrixValues);
        float fixX = fixOffset(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
        float fixY = fixOffset(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    private static float fixOffset(float trans, float viewSize, float contentSize) {
        // Allowed offsets run from viewSize - contentSize up to 0 when the content is larger, and
        // from 0 up to the gap when it is smaller. For a 1620 image in a 1080 view the range is
        // [-540, 0], so trans 20 returns -20 and trans -600 returns 60.
        float minTrans = Math.min(0, viewSize - contentSize);
        float maxTrans = Math.max(0, viewSize - contentSize);
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > maxTrans) {
            return maxTrans - trans;
        }
        return 0;
    }
}
