/*
 * Makes the cursor line, cursor character and top line callbacks final no-ops, so subclasses
 * cannot track any of these int positions.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGScriptEditDetailsSimpleListener implements PGScriptEditDetailsListener
	{
	@Override public final void cursorLineChanged(PGScriptEditDetailsData blk, int newValue, Object chg) {}
	@Override public final void cursorCharacterChanged(PGScriptEditDetailsData blk, int newValue, Object chg) {}
	@Override public final void topLineChanged(PGScriptEditDetailsData blk, int newValue, Object chg) {}
	}
