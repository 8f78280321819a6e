/*
 * Makes the name, type, value and uid change callbacks final no-ops, so subclasses of this
 * variable listener never see these four notifications.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.ShellGUID;

public abstract class AbstractPGGUIVariableSimpleListener implements PGGUIVariableListener
	{
	@Override public final void nameChanged(PGGUIVariableData blk, String newValue, Object chg) {}
	@Override public final void typeChanged(PGGUIVariableData blk, String newValue, Object chg) {}
	@Override public final void valueChanged(PGGUIVariableData blk, String newValue, Object chg) {}
	@Override public final void uidChanged(PGGUIVariableData blk, ShellGUID newValue, Object chg) {}
	}
