/*
 * Handles every touch on a TouchImageView. Each event first goes to the scale and gesture
 * detectors, then, while the view is idle, dragging or flinging, to one-finger drag handling that
 * pans the image matrix. A pinch sets the state to ZOOM through ScaleGestureListener, and that
 * makes this listener skip the drag switch. Afterwards the matrix is applied, the event is passed
 * on to userTouchListener, and the event is consumed.
 */
package galvolin.LaughingColours.activity;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class ImageTouchListener implements View.OnTouchListener {
	final TouchImageView imageView;
	private PointF lastTouch;

	ImageTouchListener(TouchImageView view) {
		this.imageView = view;
		this.lastTouch = new PointF();
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// The detectors run before the state check, so a pinch that begins with this event
		// switches the state to ZOOM before any drag code runs.
		this.imageView.scaleDetector.onTouchEvent(event);
		this.imageView.gestureDetector.onTouchEvent(event);
		PointF current = new PointF(event.getX(), event.getY());
		if (this.imageView.state == TouchState.IDLE || this.imageView.state == TouchState.DRAG || this.imageView.state == TouchState.FLING) {
			PointF last;
			switch (event.getAction()) {
			// Remember the point, stop any fling and start dragging.
			case MotionEvent.ACTION_DOWN:
				last = this.lastTouch;
				last.set(current);
				if (this.imageView.fling != null) {
					this.imageView.fling.cancelFling();
				}

				this.imageView.state = TouchState.DRAG;
				break;
			// Lifting the finger, or one finger of several, ends the drag.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				this.imageView.state = TouchState.IDLE;
				break;
			// lastTouch is updated after each move, so every move uses the delta
			// from the previous event.
			case MotionEvent.ACTION_MOVE:
				if (this.imageView.state == TouchState.DRAG) {
					float currentX = current.x;
					last = this.lastTouch;
					float deltaX = currentX - last.x;
					float deltaY = current.y - this.lastTouch.y;
					// Each axis's movement is passed through dragOffset together with that axis's
					// view and image sizes, and fixTranslation is called after the move.
					float fixTransX = TouchImageView.dragOffset(deltaX, this.imageView.viewWidth, this.imageView.getImageWidth());
					float fixTransY = TouchImageView.dragOffset(deltaY, this.imageView.viewHeight, this.imageView.getImageHeight());
					this.imageView.matrix.postTranslate(fixTransX, fixTransY);
					this.imageView.fixTranslation();
					last = this.lastTouch;
					last.set(current.x, current.y);
				}
				break;
			default:
				break;
			}
		}

		// The matrix is applied on every event, including events that did not change it.
		this.imageView.setImageMatrix(this.imageView.matrix);
		if (this.imageView.userTouchListener != null) {
			this.imageView.userTouchListener.onTouch(view, event);
		}

		// Returning true consumes the event, including the initial down, so the view keeps
		// receiving the rest of the gesture.
		return true;
	}
}
