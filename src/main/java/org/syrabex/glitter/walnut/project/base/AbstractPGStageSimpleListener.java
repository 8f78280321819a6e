/*
 * Makes the stage name change callback a final no-op that subclasses cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGStageSimpleListener implements PGStageListener
	{
	@Override public final void stageNameChanged(PGStageData blk, String newValue, Object chg) {}
	}
