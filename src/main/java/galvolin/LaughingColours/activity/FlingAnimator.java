/*
 * Animates a fling of a TouchImageView frame by frame. The constructor sets the view's state to
 * FLING, works out the allowed translation range and starts the scroller at the matrix's current
 * translation; run() is posted with postOnNextFrame and, on each frame, advances the scroller,
 * moves the matrix by the change since the previous frame, calls fixTranslation, and reposts
 * itself until the scroller finishes. cancelFling forces the scroller to finish and sets the state
 * to IDLE; ImageTouchListener calls it on a new touch down, and TouchGestureListener calls it
 * before starting another fling. Every scroller call is routed to whichever of CompatScroller's
 * two scrollers usePrimary selects.
 */
package galvolin.LaughingColours.activity;

import android.graphics.Matrix;

final class FlingAnimator implements Runnable {
    final TouchImageView owner;
    /**
     * currX and currY hold the last scroller position applied, so each frame translates only by
     * the difference.
     */
    int currX;
    int currY;
    /**
     * Set to null by run() once the fling has finished.
     */
    CompatScroller scroller;

    FlingAnimator(TouchImageView view, int velocityX, int velocityY) {
        this.owner = view;
        view.state = TouchState.FLING;
        this.scroller = new CompatScroller(view, view.context);
        // Copies the matrix into matrixValues so the current translation can be read as the
        // fling's start point.
        view.matrix.getValues(view.matrixValues);
        int startX = (int) view.matrixValues[Matrix.MTRANS_X];
        int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
        int minX;
        int maxX;
        // A wider image may slide from viewWidth - imageWidth up to 0, which keeps its edges
        // outside the view; for a 1080 view and a 2160 image that is -1080 to 0. Otherwise min and
        // max both equal startX, so there is no horizontal motion.
        if (view.getImageWidth() > view.viewWidth) {
            minX = view.viewWidth - (int) view.getImageWidth();
            maxX = 0;
        } else {
            maxX = startX;
            minX = startX;
        }

        int maxY;
        int minY;
        // Same rule vertically: the range is viewHeight - imageHeight to 0 for a taller image, and
        // a single point otherwise.
        if (view.getImageHeight() > view.viewHeight) {
            minY = view.viewHeight - (int) view.getImageHeight();
            maxY = 0;
        } else {
            maxY = startY;
            minY = startY;
        }

        CompatScroller compat = this.scroller;
        if (compat.usePrimary) {
            compat.primaryScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        } else {
            compat.secondaryScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }

        // Starting from startX and startY makes the first frame's delta relative to where the
        // scroller began.
        this.currX = startX;
        this.currY = startY;
    }

    public final void cancelFling() {
        // After run() has nulled the scroller, cancelFling does nothing and leaves the state
        // alone.
        if (this.scroller != null) {
            TouchImageView view = this.owner;
            view.state = TouchState.IDLE;
            CompatScroller compat = this.scroller;
            if (compat.usePrimary) {
                compat.primaryScroller.forceFinished(true);
            } else {
                compat.secondaryScroller.forceFinished(true);
            }
        }

    }

    @Override
    public final void run() {
        CompatScroller compat = this.scroller;
        boolean done;
        if (compat.usePrimary) {
            done = compat.primaryScroller.isFinished();
        } else {
            done = compat.secondaryScroller.isFinished();
        }

        // Once finished, the scroller is dropped and the runnable is not reposted, which ends the
        // frame chain.
        if (done) {
            this.scroller = null;
        } else {
            CompatScroller current = this.scroller;
            if (current.usePrimary) {
                // computeScrollOffset returns true while the animation is still running and
                // updates the current position.
                done = current.primaryScroller.computeScrollOffset();
            } else {
                current.secondaryScroller.computeScrollOffset();
                done = current.secondaryScroller.computeScrollOffset();
            }

            // "done" now tells whether the fling is still moving
            if (done) {
                int newX;
                CompatScroller position = this.scroller;
                if (position.usePrimary) {
                    newX = position.primaryScroller.getCurrX();
                } else {
                    newX = position.secondaryScroller.getCurrX();
                }

                final int newY;
                position = this.scroller;
                if (position.usePrimary) {
                    newY = position.primaryScroller.getCurrY();
                } else {
                    newY = position.secondaryScroller.getCurrY();
                }

                // Example: last frame at x 100, scroller now at 140, so the matrix moves by 40.
                int deltaX = newX - this.currX;
                int deltaY = newY - this.currY;
                this.currX = newX;
                this.currY = newY;
                this.owner.matrix.postTranslate(deltaX, deltaY);
                this.owner.fixTranslation();
                this.owner.setImageMatrix(this.owner.matrix);
                // Reposting schedules the next frame; the chain stops when the scroller finishes
                // on its own or cancelFling forces it to finish.
                TouchImageView.postOnNextFrame(this.owner, this);
            }
        }

    }
}
