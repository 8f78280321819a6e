/*
 * Makes the name and double value change callbacks final no-ops that subclasses cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGSimpleDoubleDataSimpleListener implements PGSimpleDoubleDataListener
	{
	@Override public final void nameChanged(PGSimpleDoubleDataData blk, String newValue, Object chg) {}
	@Override public final void valueChanged(PGSimpleDoubleDataData blk, double newValue, Object chg) {}
	}
