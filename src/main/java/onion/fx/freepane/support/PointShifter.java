/*
 * Accepts drag movement as a delta or an absolute point; ScaleTarget.generateScaler returns one.
 */
package onion.fx.freepane.support;

public interface PointShifter
{
	void shiftDragByDeltaFX(double deltaX, double deltaY, boolean unrestrictedDrag);

	void shiftDragByPointFX(double pointX, double pointY, boolean unrestrictedDrag);
}
