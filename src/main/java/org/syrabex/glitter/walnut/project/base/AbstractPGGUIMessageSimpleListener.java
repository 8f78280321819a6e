/*
 * Makes the name and uid change callbacks final no-ops; the uid callback receives a ShellGUID.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.ShellGUID;

public abstract class AbstractPGGUIMessageSimpleListener implements PGGUIMessageListener
	{
	@Override public final void nameChanged(PGGUIMessageData blk, String newValue, Object chg) {}
	@Override public final void uidChanged(PGGUIMessageData blk, ShellGUID newValue, Object chg) {}
	}
