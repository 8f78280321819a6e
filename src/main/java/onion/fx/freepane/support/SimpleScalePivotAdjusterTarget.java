/*
 * A pivot adjuster target sized by one uniform scale instead of a span, with location and scale
 * settable in a single call.
 */
package onion.fx.freepane.support;

import onion.general.OPoint;
import onion.general.OWorld;

public interface SimpleScalePivotAdjusterTarget extends BasePivotAdjusterTarget
{
	void setScaleFX(double scale);

	double getCurrentScale();

	void setLocationAndScale(OPoint<OWorld> newTopLeft, double scale);
}
