package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Base listener for PGStageObjects.
**/
public interface PGStageListener
{
	/**
	 * Notification that the reference count of 'referenced object' has just changed to value '1'.
	 * The return value (either null, or an instance of ListenerOption) gives advice as to
	 * what action, if any, should be taken as a result.
	 * Note: The notification will not be made if/when the reference count changes from
	 * '0' to '1', the intention being that the client object does not really care when
	 * it (the client) is the only remaining interested party.
	**/
	public ListenerOption pGStageSingleRefLost(PGStageData pData,Object objNotificationParam);

	/**
	 * Notification used to make it possible to delete a referenced object, at a judicious
	 * time chosen by the referenced object.
	 * The return value is used to advise, similar to 'singleRefLost()'.
	 * The reference count of the client object would be zero when this function is called.
	 * Clients (listeners), if they themselves are referenced, may then, in turn, think about
	 * deleting themselves.
	**/
	public ListenerOption pGStageCommitPerformed(PGStageData pData,Object objNotificationParam);

	/**
	 * Notification that a data object has been deleted.
	**/
	public void pGStageDeleted(PGStageData pData,Object objNotificationParam);

	/**
	 * Notification that the value of 'stageName' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be null.
	**/
	public void stageNameChanged(PGStageData pData,String strOldValue,Object objNotificationParam);

}// end of class
