package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Callbacks for one MPUStageData: commit, single-reference loss, deletion, and changes to
 * primaryScript. Only the commit and single-ref-lost callbacks return a ListenerOption, which
 * decides whether the listener stays registered. eSourceMaybeNull may be null in every callback.
 */
public interface AVRStageListener {
//----- Start Walnut Generated Code

	/**
	 * notify that changes should be committed, may "alter" the notification chain - this can not be called inside a callback.
	 * use AUTO: to be called before notifyReleaseWrites / notifyReleasesWithLock 
	 * do NOT change event watchers from this!
	 * @param eSourceMaybeNull The source that made the change
	 * @return KEEP listener should persist, REMOVE if it's no longer needed, and it can unregister itself from the AVRStage
	 */
	ListenerOption aVRStageCommitPerformed(MPUStageData baseData, Object eSourceMaybeNull);
	/**
	 * called from WalnutXStructureBase.ConditionalDestructor BEFORE the final listener removal and destruction of items
	 * may be useful for commit/flush operations 
	 * @param eSourceMaybeNull source of the event action, that may match with an incoming event
	 * @return KEEP listener should persist, REMOVE if it's no longer needed, and it can unregister itself from the AVRStage
	 */
	ListenerOption aVRStageSingleRefLost(MPUStageData baseData, Object eSourceMaybeNull);
	/**
	 * will be called when AVRStage is under the control of a ConditionalDestructor, and the last user is potentially being disconnected
	 * any processing for deletion should be done here.  need to know how your related AVRStageID is used, in order to unregister
	 * @param eSourceMaybeNull source of the event action, that may match with an incoming event
	 */
	void aVRStageDeleted(MPUStageData baseData, Object eSourceMaybeNull);
	/**
	 * Informs that the member "primaryScript" has changed, and provides the new value.  This is directly faster than querying through references
	 * since you may already have the value processed.
	 * @param baseData - Source data
	 * @param newValue - The new value, you can get this from the data block.
	 * @param eSourceMaybeNull - source of the event action.
	 */
	void primaryScriptChanged(MPUStageData baseData, String newValue, Object eSourceMaybeNull);
	
	
//----- End Walnut Generated Code
}
