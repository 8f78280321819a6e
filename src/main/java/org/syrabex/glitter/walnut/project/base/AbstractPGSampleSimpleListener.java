/*
 * Makes the sample name and sample variable name change callbacks final no-ops that subclasses
 * cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGSampleSimpleListener implements PGSampleListener
	{
	@Override public final void sampleNameChanged(PGSampleData blk, String newValue, Object chg) {}
	@Override public final void sampleVariableNameChanged(PGSampleData blk, String newValue, Object chg) {}
	}
