package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Callbacks for one MPUProjectData: commit, single-reference loss, deletion, and one change notice
 * each for projectName, projectAuthor and primaryActionSetScript. Only the commit and
 * single-ref-lost callbacks return a ListenerOption, and that value decides whether the listener
 * stays registered. eSourceMaybeNull may be null in every callback. The commit callback must not
 * be invoked from inside another callback, and it must not change event watchers.
 */
public interface AVRProjectListener {
//----- Start Walnut Generated Code

	/**
	 * notify that changes should be committed, may "alter" the notification chain - this can not be called inside a callback.
	 * use AUTO: to be called before notifyReleaseWrites / notifyReleasesWithLock 
	 * do NOT change event watchers from this!
	 * @param eSourceMaybeNull The source that made the change
	 * @return KEEP listener should persist, REMOVE if it's no longer needed, and it can unregister itself from the AVRProject
	 */
	ListenerOption aVRProjectCommitPerformed(MPUProjectData baseData, Object eSourceMaybeNull);
	/**
	 * called from WalnutXStructureBase.ConditionalDestructor BEFORE the final listener removal and destruction of items
	 * may be useful for commit/flush operations 
	 * @param eSourceMaybeNull source of the event action, that may match with an incoming event
	 * @return KEEP listener should persist, REMOVE if it's no longer needed, and it can unregister itself from the AVRProject
	 */
	ListenerOption aVRProjectSingleRefLost(MPUProjectData baseData, Object eSourceMaybeNull);
	/**
	 * will be called when AVRProject is under the control of a ConditionalDestructor, and the last user is potentially being disconnected
	 * any processing for deletion should be done here.  need to know how your related AVRProjectID is used, in order to unregister
	 * @param eSourceMaybeNull source of the event action, that may match with an incoming event
	 */
	void aVRProjectDeleted(MPUProjectData baseData, Object eSourceMaybeNull);
	/**
	 * Informs that the member "projectName" has changed, and provides the new value.  This is directly faster than querying through references
	 * since you may already have the value processed.
	 * @param baseData - Source data
	 * @param newValue - The new value, you can get this from the data block.
	 * @param eSourceMaybeNull - source of the event action.
	 */
	void projectNameChanged(MPUProjectData baseData, String newValue, Object eSourceMaybeNull);
	
	/**
	 * Informs that the member "projectAuthor" has changed, and provides the new value.  This is directly faster than querying through references
	 * since you may already have the value processed.
	 * @param baseData - Source data
	 * @param newValue - The new value, you can get this from the data block.
	 * @param eSourceMaybeNull - source of the event action.
	 */
	void projectAuthorChanged(MPUProjectData baseData, String newValue, Object eSourceMaybeNull);
	
	/**
	 * Informs that the member "primaryActionSetScript" has changed, and provides the new value.  This is directly faster than querying through references
	 * since you may already have the value processed.
	 * @param baseData - Source data
	 * @param newValue - The new value, you can get this from the data block.
	 * @param eSourceMaybeNull - source of the event action.
	 */
	void primaryActionSetScriptChanged(MPUProjectData baseData, String newValue, Object eSourceMaybeNull);
	
	
//----- End Walnut Generated Code
}
