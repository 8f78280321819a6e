/*
 * Makes the two boolean flag callbacks, clicked and scene start, final no-ops that subclasses
 * cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGSceneEventSimpleListener implements PGSceneEventListener
	{
	@Override public final void isClickedChanged(PGSceneEventData blk, boolean newValue, Object chg) {}
	@Override public final void isSceneStartChanged(PGSceneEventData blk, boolean newValue, Object chg) {}
	}
