/*
 * Fixes the project name, author and primary action set script change callbacks as final no-ops,
 * so no subclass can ever react to them.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractMPUProjectSimpleListener implements MPUProjectListener
	{
	@Override public final void projectNameChanged(MPUProjectData blk, String newValue, Object chg) {}
	@Override public final void projectAuthorChanged(MPUProjectData blk, String newValue, Object chg) {}
	@Override public final void primaryActionSetScriptChanged(MPUProjectData blk, String newValue, Object chg) {}
	}
