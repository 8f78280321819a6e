/*
 * Receives notifications when point data is added, removed, inserted after or before a reference
 * entry, or when all points are cleared.
 */
package org.syrabex.onion.walnut.base;

public interface PointsInFXPolygonListener {
	public void     pointsAdded(final FXPolyPointData data);
	public void  pointsRemoved(final FXPolyPointData data);
	public void pointsAddedAfter (final FXPolyPointData reference, final FXPolyPointData data);
	public void pointsAddedBefore(final FXPolyPointData reference, final FXPolyPointData data);
	public void allPointsRemoved();
}
