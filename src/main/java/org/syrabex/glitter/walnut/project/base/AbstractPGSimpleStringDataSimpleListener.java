/*
 * Makes the name and String value change callbacks final no-ops that subclasses cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGSimpleStringDataSimpleListener implements PGSimpleStringDataListener
	{
	@Override public final void nameChanged(PGSimpleStringDataData blk, String newValue, Object chg) {}
	@Override public final void valueChanged(PGSimpleStringDataData blk, String newValue, Object chg) {}
	}
