/*
 * Takes a drag delta in X and Y; ScaleRotateTarget.createMover builds one from a snap manager.
 */
package onion.fx.freepane.support;

public interface OriginMover
{
	void shiftFromInititialFX(double deltaX, double deltaY);
}
