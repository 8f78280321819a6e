/*
 * Makes the id, variable name, colour and position change callbacks final no-ops. The x and y
 * values arrive separately as doubles, and subclasses cannot override either callback.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGLayoutMarkerSimpleListener implements PGLayoutMarkerListener
	{
	@Override public final void idChanged(PGLayoutMarkerData blk, String newValue, Object chg) {}
	@Override public final void variableNameChanged(PGLayoutMarkerData blk, String newValue, Object chg) {}
	@Override public final void colourChanged(PGLayoutMarkerData blk, String newValue, Object chg) {}
	@Override public final void xChanged(PGLayoutMarkerData blk, double newValue, Object chg) {}
	@Override public final void yChanged(PGLayoutMarkerData blk, double newValue, Object chg) {}
	}
