/*
 * Adds sizing to the pivot adjuster target: size read into a vector, location and size set
 * together, span set from a corner with ratio options, and one quad side shifted with optional
 * fixed ratio.
 */
package onion.fx.freepane.support;

import onion.general.OPoint;
import onion.general.OQuadSide;
import onion.general.OVector;
import onion.general.OWorld;

public interface PivotAdjusterTarget extends BasePivotAdjusterTarget
{
	void setSpanBetweenGeneralFX(double spanX, double spanY, OPoint<OWorld> topLeft, boolean strictRatio,
			boolean fixRatio, boolean negativeAllowed);

	void getCurrentSize(OVector<OWorld> targetSize);

	void setLocationAndSize(OPoint<OWorld> location, OVector<OWorld> spanVector);

	void shiftSide(double deltaWorldX, double deltaWorldY, OQuadSide side, boolean fixedRatio, double deltaForRatio, double negativeDeltaForRatio);
}
