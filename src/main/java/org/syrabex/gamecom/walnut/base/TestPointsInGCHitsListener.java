package org.syrabex.gamecom.walnut.base;

/**
 * Notifications about GCTestPointData entries: single additions and removals, additions that carry
 * a second GCTestPointData, and the removal of all entries at once.
 */
public interface TestPointsInGCHitsListener {
	
	void testPointsAdded(GCTestPointData testpointData);
	void testPointsRemoved(GCTestPointData testPointList);
	void testPointsAddedAfter(GCTestPointData testPointData, GCTestPointData startChecking);
	void testPointsAddedBefore(GCTestPointData testPointData, GCTestPointData stopChecking);
	void allTestPointsRemoved();
	
}
