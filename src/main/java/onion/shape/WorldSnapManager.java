/*
 * Declares how world-space points are snapped: either a whole point is written into an output
 * point, or each axis is snapped from a point or from raw coordinates; NO_SNAP is the identity
 * case and returns every input unchanged.
 */
package onion.shape;

import onion.general.OPoint;
import onion.general.OWorld;

public interface WorldSnapManager {
	/**
	 * Stateless, so one shared instance serves every caller.
	 */
	public static final WorldSnapManager NO_SNAP = new WorldSnapManager() {
		@Override public void getSnapped(final OPoint<OWorld> inputPoint, final OPoint<OWorld> outputPoint) {inputPoint.copyTo(outputPoint);}
		@Override public double getSnapY(final OPoint<OWorld> worldPoint) {return worldPoint.getY();}
		@Override public double getSnapX(final OPoint<OWorld> worldPoint) {return worldPoint.getX();}
		@Override public double getSnapY(double worldX, double worldY) {return worldY;}
		@Override public double getSnapX(double worldX, double worldY) {return worldX;}
	};
	
	void getSnapped(OPoint<OWorld> inputPoint, OPoint<OWorld> outputPoint);
	double getSnapX(OPoint<OWorld> worldPoint);
	double getSnapY(OPoint<OWorld> worldPoint);
	double getSnapX(double worldX, double worldY);
	double getSnapY(double worldX, double worldY);
}
