/*
 * Makes the sound name and sound variable name change callbacks final no-ops that subclasses
 * cannot override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractPGSoundSimpleListener implements PGSoundListener
	{
	@Override public final void soundNameChanged(PGSoundData blk, String newValue, Object chg) {}
	@Override public final void soundVariableNameChanged(PGSoundData blk, String newValue, Object chg) {}
	}
