/*
 * Makes the six synth callbacks final no-ops, none of which a subclass can override. They cover
 * both names, samples per second as an int, sample length as a double, and the normalise and
 * 16-bit flags.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGSynthSimpleListener implements PGSynthListener
	{
	@Override public final void soundNameChanged(PGSynthData blk, String newValue, Object chg) {}
	@Override public final void soundVariableNameChanged(PGSynthData blk, String newValue, Object chg) {}
	@Override public final void samplesPerSecondChanged(PGSynthData blk, int newValue, Object chg) {}
	@Override public final void sampleLengthChanged(PGSynthData blk, double newValue, Object chg) {}
	@Override public final void isNormaliseChanged(PGSynthData blk, boolean newValue, Object chg) {}
	@Override public final void is16BitChanged(PGSynthData blk, boolean newValue, Object chg) {}
	}
