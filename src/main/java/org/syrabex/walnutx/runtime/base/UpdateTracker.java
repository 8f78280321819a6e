/*
 * Two-call contract: notifyOfChange on each change, disengage to stop tracking.
 */
package org.syrabex.walnutx.runtime.base;

public interface UpdateTracker{

	public void notifyOfChange();
	public void disengage();

}
