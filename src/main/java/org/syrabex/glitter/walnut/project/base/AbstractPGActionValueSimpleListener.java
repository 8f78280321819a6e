/*
 * Turns the name, value, type and error-or-null change callbacks into final no-ops, so every
 * subclass ignores these four notifications and cannot override them.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGActionValueSimpleListener implements PGActionValueListener
	{
	@Override public final void nameChanged(PGActionValueData blk, String newValue, Object chg) {}
	@Override public final void valueChanged(PGActionValueData blk, String newValue, Object chg) {}
	@Override public final void typeChanged(PGActionValueData blk, String newValue, Object chg) {}
	@Override public final void errorOrNullChanged(PGActionValueData blk, String newValue, Object chg) {}
	}
