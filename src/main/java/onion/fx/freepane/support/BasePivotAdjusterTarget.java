/*
 * Declares what a pivot adjuster needs from the object it edits: reading and setting rotation and
 * center in world coordinates, and being told when a ZFP_PivotAdjuster or ZFP_PivotCornerAdjuster
 * unlinks from it.
 */
package onion.fx.freepane.support;

import onion.general.OPoint;
import onion.general.OWorld;

public interface BasePivotAdjusterTarget
{
	double getCurrentRotationInRadians();

	void adjusterUnlinkingFX(ZFP_PivotAdjuster adjuster);

	void adjusterUnlinkingFX(ZFP_PivotCornerAdjuster adjuster);

	void setCurrentRotationInRadiansFX(double newRotation);

	void shiftCurrentRotationInDegrees(double shift, boolean useSnapping);

	void getCurrentCenter(OPoint<OWorld> targetCenter);

	void getCurrentUser(OPoint<OWorld> center);

	void setCenterLocationFX(OPoint<OWorld> newCenter);
}
