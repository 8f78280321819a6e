package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Listener interface used to notify observers of changes to PGSceneValue state.
 */
public interface PGSceneValueListener {

	/**
	 * Notifies this listener a commit was performed.
	 * @param value value new state was taken from
	 * @param source object which caused the commit to occur
	 * @return listener result options
	 */
	public ListenerOption pGSceneValueCommitPerformed(final PGSceneValueData value, final Object source);

	/**
	 * Notifies this listener a target or subtarget was lost.
	 * @param value this data object notifying consumer
	 * @param lostObject object which was lost
	 * @return options for this delete request
	 */
	public ListenerOption pGSceneValueSingleRefLost(final PGSceneValueData value, final Object lostObject);

	/**
	 * Delete notification, value is being removed.
	 * Should remove any references to this if exists.
	 * @param value this value being targeted
	 * @param source source object which requested deletion
	 */
	public void pGSceneValueDeleted(final PGSceneValueData value, final Object source);

}
