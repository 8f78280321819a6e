package onion.fx.freepane.support;

import onion.general.OPoint;
import onion.general.OWorld;
import onion.shape.WorldSnapManager;

import org.syrabex.onion.event.fx.event.WorldBoundsKiosk;

/**
 * Re-declares ScaleTarget methods so they can be satisfied by inherited methods, and adds
 * rotation, centre of gravity and moving.
 */
public interface ScaleRotateTarget extends ScaleTarget
{
	//satisfied by inherited
	@Override
	public double getMaximumY();

	//satisfied by inherited
	@Override
	public double getMinimumY();

	//satisfied by inherited
	@Override
	public double getLeftX();

	//satisfied by inherited
	@Override
	public double getRightX();

	/**
	 * getMidX and getMidY are new here; ScaleTarget has no counterpart.
	 */
	public double getMidX();

	public double getMidY();

	//satisfied by inherited
	@Override
	public double getScaleAdjustedWorldLeft();

	//satisfied by inherited
	@Override
	public double getScaleAdjustedWorldMinY();

	//satisfied by inherited
	@Override
	public double getScaleAdjustedWorldWidth();

	//satisfied by inherited
	@Override
	public double getScaleAdjustedWorldHeight();

	double getCenterOfGravityRadius();

	/**
	 * Takes radians around a given center, while the COG variant takes a delta in degrees; both
	 * return the target so calls can chain.
	 */
	public ScaleRotateTarget setRotatedAroundInRadiansFX(OPoint<OWorld> center, double radians);

	public ScaleRotateTarget setRotatedAroundCOGInDegreesFX(double deltaInDegrees);

	//satisfied by inherited
	@Override
	public WorldBoundsKiosk getBoundsListenerKiosk();

	void shiftPoints(double deltaWorldX, double deltaWorldY);

	double getRotationInRadians();

	double getRotationInDegrees();

	//satisfied by inherited
	@Override
	public OPoint<OWorld> generateMinYRight();

	//satisfied by inherited
	@Override
	public OPoint<OWorld> generateMaxYLeft();

	//satisfied by inherited
	@Override
	public OPoint<OWorld> generateMinYLeft();

	//satisfied by inherited
	@Override
	public OPoint<OWorld> generateMaxYRight();

	//satisfied by inherited
	@Override
	public PointShifter generateScaler(OPoint<OWorld> startSnapped, OPoint<OWorld> currentSnapped);

	//satisfied by inherited
	@Override
	public PointShifter generateScaler(double snapManagerXShift, double snapManagerYShift, double snapManagerScale,
			double snappedScale);

	//satisfied by inherited
	@Override
	public OPoint<OWorld> createCenterOfGravity();

	/**
	 * Fills target, unlike createCenterOfGravity, which returns a point.
	 */
	void getRealCenterOfGravityTo(OPoint<OWorld> target);

	OriginMover createMover(WorldSnapManager snapManager);
}
