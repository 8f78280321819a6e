/*
 * Exposes an object's world extent, scale-adjusted bounds, corner points and bounds listener kiosk
 * to scaling code. generateScaler builds a PointShifter either from start and current snapped
 * points or from explicit size and scale numbers. ScaleRotateTarget redeclares these methods and
 * adds rotation.
 */
package onion.fx.freepane.support;

import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.event.WorldBoundsKiosk;

public interface ScaleTarget
{
	double getMaximumY();

	double getMinimumY();

	double getLeftX();

	double getRightX();

	double getScaleAdjustedWorldLeft();

	double getScaleAdjustedWorldMinY();

	double getScaleAdjustedWorldWidth();

	double getScaleAdjustedWorldHeight();

	public WorldBoundsKiosk getBoundsListenerKiosk();

	public OPoint<OWorld> generateMinYRight();

	public OPoint<OWorld> generateMaxYLeft();

	public OPoint<OWorld> generateMinYLeft();

	public OPoint<OWorld> generateMaxYRight();

	public PointShifter generateScaler(OPoint<OWorld> startSnapped, OPoint<OWorld> currentSnapped);

	public PointShifter generateScaler(double worldWidth, double worldHeight, double currentHypotenuse, double rescale);

	public OPoint<OWorld> createCenterOfGravity();
}
