/*
 * Makes the name and boolean value change callbacks final no-ops that subclasses cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGSimpleBooleanDataSimpleListener implements PGSimpleBooleanDataListener
	{
	@Override public final void nameChanged(PGSimpleBooleanDataData blk, String newValue, Object chg) {}
	@Override public final void valueChanged(PGSimpleBooleanDataData blk, boolean newValue, Object chg) {}
	}
