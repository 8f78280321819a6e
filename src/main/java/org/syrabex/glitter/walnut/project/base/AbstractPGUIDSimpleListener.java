/*
 * Makes the long uid and tag change callbacks final no-ops that subclasses cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGUIDSimpleListener implements PGUIDListener
	{
	@Override public final void uidChanged(PGUIDData blk, long newValue, Object chg) {}
	@Override public final void tagChanged(PGUIDData blk, String newValue, Object chg) {}
	}
