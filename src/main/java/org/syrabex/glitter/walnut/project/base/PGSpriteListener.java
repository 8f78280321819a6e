package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

/**
 * Base listener for PGSpriteObjects.
**/
public interface PGSpriteListener
{
	/**
	 * Notification that the reference count of 'referenced object' has just changed to value '1'.
	 * The return value (either null, or an instance of ListenerOption) gives advice as to
	 * what action, if any, should be taken as a result.
	 * Note: The notification will not be made if/when the reference count changes from
	 * '0' to '1', the intention being that the client object does not really care when
	 * it (the client) is the only remaining interested party.
	**/
	public ListenerOption pGSpriteSingleRefLost(PGSpriteData pData,Object objNotificationParam);

	/**
	 * Notification used to make it possible to delete a referenced object, at a judicious
	 * time chosen by the referenced object.
	 * The return value is used to advise, similar to 'singleRefLost()'.
	 * The reference count of the client object would be zero when this function is called.
	 * Clients (listeners), if they themselves are referenced, may then, in turn, think about
	 * deleting themselves.
	**/
	public ListenerOption pGSpriteCommitPerformed(PGSpriteData pData,Object objNotificationParam);

	/**
	 * Notification that a data object has been deleted.
	**/
	public void pGSpriteDeleted(PGSpriteData pData,Object objNotificationParam);

	/**
	 * Notification that the value of 'spriteBaseName' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be null.
	**/
	public void spriteBaseNameChanged(PGSpriteData pData,String strOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'spriteVariableName' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be null.
	**/
	public void spriteVariableNameChanged(PGSpriteData pData,String strOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'spriteX' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be '0'.
	**/
	public void spriteXChanged(PGSpriteData pData,double dOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'spriteY' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be '0'.
	**/
	public void spriteYChanged(PGSpriteData pData,double dOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'scale' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be '0'.
	**/
	public void scaleChanged(PGSpriteData pData,double dOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'clockAngle' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be '0'.
	**/
	public void clockAngleChanged(PGSpriteData pData,double dOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'isVisible' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be 'false'.
	**/
	public void isVisibleChanged(PGSpriteData pData,boolean bOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'isDraggable' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be 'false'.
	**/
	public void isDraggableChanged(PGSpriteData pData,boolean bOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'layerIndex' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be '0'.
	**/
	public void layerIndexChanged(PGSpriteData pData,int iOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'libraryIndex' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be '0'.
	**/
	public void libraryIndexChanged(PGSpriteData pData,int iOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'spriteRotateStyle' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be null.
	**/
	public void spriteRotateStyleChanged(PGSpriteData pData,String strOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'uid' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be null.
	**/
	public void uidChanged(PGSpriteData pData,ShellGUID guidOldValue,Object objNotificationParam);

	/**
	 * Notification that the value of 'pGSpriteActiveState' has just changed.
	 * In cases where the signal is sent because of a delete operation the new value will be 'false'.
	 * Note that this launches if either active or inactive and that a proxy for a transaction is active when
	 * either the current transaction or the base transaction is active.
	**/
	public void pGSpriteActiveStateChanged(PGSpriteData pData,boolean bOldValue,Object objNotificationParam);

}// end of class
