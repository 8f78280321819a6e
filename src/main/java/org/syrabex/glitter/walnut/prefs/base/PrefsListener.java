/*
 * Declares the callbacks a PrefsData instance reports to: three lifecycle events and one change
 * event for each of the twenty-one fields that PrefsJSONHandler writes. Each callback receives the
 * source PrefsData and a context object chosen by whoever triggers the event.
 */
package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PrefsListener {
	
	// methods
	
	public ListenerOption prefsCommitPerformed(final PrefsData source, final Object commitContext);
	public ListenerOption prefsSingleRefLost(final PrefsData source, final Object deletionContext);
	/**
	 * The deletionContext here is the same kind of caller-supplied object passed to
	 * prefsSingleRefLost, carried through unchanged.
	 */
	public void prefsDeleted(final PrefsData source, final Object deletionContext);
	
	/**
	 * Each change callback gets the field's new value in the type its setter takes: String for the
	 * folders and the C64 run command, boolean for the flags, and int for the counts, the target
	 * address and the densities.
	 */
	public void lastSpriteCostumeFileFolderChanged(final PrefsData source, final String fieldValue, final Object changeContext);
	public void lastBackgroundCostumeFileFolderChanged(final PrefsData source, final String fieldValue, final Object changeContext);
	public void legacyScratchMediaFolderChanged(final PrefsData source, final String fieldValue, final Object changeContext);
	public void s3ImportOrphansChanged(final PrefsData source, final boolean fieldValue, final Object changeContext);
	public void s3IsTurboWarpValueChanged(final PrefsData source, final boolean fieldValue, final Object changeContext);
	public void s3IsCompiledValueChanged(final PrefsData source, final boolean fieldValue, final Object changeContext);
	public void autoGenerateByDefaultChanged(final PrefsData source, final boolean fieldValue, final Object changeContext);
	public void autoFlagByDefaultChanged(final PrefsData source, final boolean fieldValue, final Object changeContext);
	public void darkModeChanged(final PrefsData source, final boolean fieldValue, final Object changeContext);
	/**
	 * These int callbacks carry the value after any narrowing, so they report what the field
	 * holds, not the JSON long it came from.
	 */
	public void maxBaseFrameRuntimeInMillisChanged(final PrefsData source, final int fieldValue, final Object changeContext);
	public void maxTurboBlockCyclesChanged(final PrefsData source, final int fieldValue, final Object changeContext);
	public void maxLinesConsoleOutputChanged(final PrefsData source, final int fieldValue, final Object changeContext);
	public void defaultCreateJITAccessSVGChanged(final PrefsData source, final boolean fieldValue, final Object changeContext);
	public void defaultC64ExternalRunCommandChanged(final PrefsData source, final String fieldValue, final Object changeContext);
	public void defaultC64BasicRunChanged(final PrefsData source, final boolean fieldValue, final Object changeContext);
	public void defaultC64TargetAddressChanged(final PrefsData source, final int fieldValue, final Object changeContext);
	public void defaultC64RunExternalChanged(final PrefsData source, final boolean fieldValue, final Object changeContext);
	public void useLatestIREngineChanged(final PrefsData source, final boolean fieldValue, final Object changeContext);
	public void showTermsConditionsChanged(final PrefsData source, final boolean fieldValue, final Object changeContext);
	public void defaultNewBackdropPixelDensityChanged(final PrefsData source, final int fieldValue, final Object changeContext);
	public void defaultNewCostumePixelDensityChanged(final PrefsData source, final int fieldValue, final Object changeContext);
}
