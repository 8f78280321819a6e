/*
 * Makes the name and type change callbacks final no-ops that subclasses cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGExportSimpleListener implements PGExportListener
	{
	@Override public final void nameChanged(PGExportData blk, String newValue, Object chg) {}
	@Override public final void typeChanged(PGExportData blk, String newValue, Object chg) {}
	}
