/*
 * Makes the name and int value change callbacks final no-ops that subclasses cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGSimpleIntDataSimpleListener implements PGSimpleIntDataListener
	{
	@Override public final void nameChanged(PGSimpleIntDataData blk, String newValue, Object chg) {}
	@Override public final void valueChanged(PGSimpleIntDataData blk, int newValue, Object chg) {}
	}
