/*
 * Empty marker interface; it declares no methods for implementers.
 */
package onion.fx.support;

public interface FXDragGroupI {
}
