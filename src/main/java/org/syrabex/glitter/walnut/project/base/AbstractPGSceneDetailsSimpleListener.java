/*
 * Makes the scene name, scene variable name and uid change callbacks final no-ops, so subclasses
 * never observe renames or uid changes.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.ShellGUID;

public abstract class AbstractPGSceneDetailsSimpleListener implements PGSceneDetailsListener
	{
	@Override public final void sceneNameChanged(PGSceneDetailsData blk, String newValue, Object chg) {}
	@Override public final void sceneVariableNameChanged(PGSceneDetailsData blk, String newValue, Object chg) {}
	@Override public final void uidChanged(PGSceneDetailsData blk, ShellGUID newValue, Object chg) {}
	}
