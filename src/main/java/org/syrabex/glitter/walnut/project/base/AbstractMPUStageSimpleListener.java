/*
 * Makes the primary script change callback a final no-op that subclasses cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractMPUStageSimpleListener implements MPUStageListener
	{
	@Override public final void primaryScriptChanged(MPUStageData blk, String newValue, Object chg) {}
	}
