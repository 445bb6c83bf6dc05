/*
 * The values held in TouchImageView.state, switched by ZoomAnimator among others.
 */
package galvolin.LaughingColours.activity;

/**
 * What a TouchImageView is doing: nothing, following a drag, pinching, flinging or animating a
 * zoom.
 */
enum TouchState {
   IDLE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
