/*
 * Marker interface with no methods, so implementing it adds no behaviour.
 */
package galvolin.LaughingColours.activity;

public interface OnTouchImageListener {
}
