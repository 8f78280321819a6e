/*
 * Makes the action ID change callback a final no-op that subclasses cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGActionUseSimpleListener implements PGActionUseListener
	{
	@Override public final void actionIDChanged(PGActionUseData blk, String newValue, Object chg) {}
	}
