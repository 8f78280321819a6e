package org.syrabex.gamecom.walnut.base;

/**
 * Notifications about GCHitRectData entries: single additions and removals, additions that carry a
 * second GCHitRectData, and the removal of all entries at once.
 */
public interface RectsInGCHitsListener {
	
	void rectsAdded(GCHitRectData rectData);
	void rectsRemoved(GCHitRectData rectList);
	void rectsAddedAfter(GCHitRectData rectData, GCHitRectData startChecking);
	void rectsAddedBefore(GCHitRectData rectData, GCHitRectData stopChecking);
	void allRectsRemoved();
	
}
