package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Callbacks for one RecentSpriteSheetData: commit, single-reference loss, deletion, and then one
 * change notice per member (fileName, x1, y1, x2, y2, colCount, rowCount). Every callback receives
 * the data block and a source that may be null. Only the commit and single-ref-lost callbacks
 * return a ListenerOption, and that value decides whether the listener stays registered; the other
 * callbacks cannot ask to be removed. Numeric members arrive as int and fileName as String. The
 * commit callback must not be invoked from inside another callback, and it must not change event
 * watchers.
 */
public interface RecentSpriteSheetListener {
//----- Start Walnut Generated Code

	/**
	 * notify that changes should be committed, may "alter" the notification chain - this can not be called inside a callback.
	 * use AUTO: to be called before notifyReleaseWrites / notifyReleasesWithLock 
	 * do NOT change event watchers from this!
	 * @param eSourceMaybeNull The source that made the change
	 * @return KEEP listener should persist, REMOVE if it's no longer needed, and it can unregister itself from the RecentSpriteSheet
	 */
	ListenerOption recentSpriteSheetCommitPerformed(RecentSpriteSheetData baseData, Object eSourceMaybeNull);
	/**
	 * called from WalnutXStructureBase.ConditionalDestructor BEFORE the final listener removal and destruction of items
	 * may be useful for commit/flush operations 
	 * @param eSourceMaybeNull source of the event action, that may match with an incoming event
	 * @return KEEP listener should persist, REMOVE if it's no longer needed, and it can unregister itself from the RecentSpriteSheet
	 */
	ListenerOption recentSpriteSheetSingleRefLost(RecentSpriteSheetData baseData, Object eSourceMaybeNull);
	/**
	 * will be called when RecentSpriteSheet is under the control of a ConditionalDestructor, and the last user is potentially being disconnected
	 * any processing for deletion should be done here.  need to know how your related RecentSpriteSheetID is used, in order to unregister
	 * @param eSourceMaybeNull source of the event action, that may match with an incoming event
	 */
	void recentSpriteSheetDeleted(RecentSpriteSheetData baseData, Object eSourceMaybeNull);
	/**
	 * Informs that the member "fileName" has changed, and provides the new value.  This is directly faster than querying through references
	 * since you may already have the value processed.
	 * @param baseData - Source data
	 * @param newValue - The new value, you can get this from the data block.
	 * @param eSourceMaybeNull - source of the event action.
	 */
	void fileNameChanged(RecentSpriteSheetData baseData, String newValue, Object eSourceMaybeNull);
	
	/**
	 * Informs that the member "x1" has changed, and provides the new value.  This is directly faster than querying through references
	 * since you may already have the value processed.
	 * @param baseData - Source data
	 * @param newValue - The new value, you can get this from the data block.
	 * @param eSourceMaybeNull - source of the event action.
	 */
	void x1Changed(RecentSpriteSheetData baseData, int newValue, Object eSourceMaybeNull);
	
	/**
	 * Informs that the member "y1" has changed, and provides the new value.  This is directly faster than querying through references
	 * since you may already have the value processed.
	 * @param baseData - Source data
	 * @param newValue - The new value, you can get this from the data block.
	 * @param eSourceMaybeNull - source of the event action.
	 */
	void y1Changed(RecentSpriteSheetData baseData, int newValue, Object eSourceMaybeNull);
	
	/**
	 * Informs that the member "x2" has changed, and provides the new value.  This is directly faster than querying through references
	 * since you may already have the value processed.
	 * @param baseData - Source data
	 * @param newValue - The new value, you can get this from the data block.
	 * @param eSourceMaybeNull - source of the event action.
	 */
	void x2Changed(RecentSpriteSheetData baseData, int newValue, Object eSourceMaybeNull);
	
	/**
	 * Informs that the member "y2" has changed, and provides the new value.  This is directly faster than querying through references
	 * since you may already have the value processed.
	 * @param baseData - Source data
	 * @param newValue - The new value, you can get this from the data block.
	 * @param eSourceMaybeNull - source of the event action.
	 */
	void y2Changed(RecentSpriteSheetData baseData, int newValue, Object eSourceMaybeNull);
	
	/**
	 * Informs that the member "colCount" has changed, and provides the new value.  This is directly faster than querying through references
	 * since you may already have the value processed.
	 * @param baseData - Source data
	 * @param newValue - The new value, you can get this from the data block.
	 * @param eSourceMaybeNull - source of the event action.
	 */
	void colCountChanged(RecentSpriteSheetData baseData, int newValue, Object eSourceMaybeNull);
	
	/**
	 * Informs that the member "rowCount" has changed, and provides the new value.  This is directly faster than querying through references
	 * since you may already have the value processed.
	 * @param baseData - Source data
	 * @param newValue - The new value, you can get this from the data block.
	 * @param eSourceMaybeNull - source of the event action.
	 */
	void rowCountChanged(RecentSpriteSheetData baseData, int newValue, Object eSourceMaybeNull);
	
	
//----- End Walnut Generated Code
}
