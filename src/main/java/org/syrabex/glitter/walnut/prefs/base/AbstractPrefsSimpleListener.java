/*
 * Supplies empty final implementations for the general preference change callbacks of
 * PrefsListener: last-used costume and media folders, s3 import flags, generation and flag
 * defaults, dark mode, runtime and console limits, C64 run defaults, engine choice, terms display
 * and new-costume pixel densities. Every body ignores its arguments, so a concrete subclass only
 * needs to implement whatever PrefsListener methods are not covered here.
 */
package org.syrabex.glitter.walnut.prefs.base;

/**
 * Since every method here is final, a subclass cannot hook any of these individual preference
 * changes; overriding one fails to compile.
 */
public abstract class AbstractPrefsSimpleListener
    implements PrefsListener
{
    //
    // PrefsListener method implementations
    //

    public final void lastSpriteCostumeFileFolderChanged( PrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void lastBackgroundCostumeFileFolderChanged( PrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void legacyScratchMediaFolderChanged( PrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void s3ImportOrphansChanged( PrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void s3IsTurboWarpValueChanged( PrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void s3IsCompiledValueChanged( PrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void autoGenerateByDefaultChanged( PrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void autoFlagByDefaultChanged( PrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void darkModeChanged( PrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    /**
     * The int-valued callbacks receive limits and counts with no range check here, because nothing
     * reads them.
     */
    public final void maxBaseFrameRuntimeInMillisChanged( PrefsData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void maxTurboBlockCyclesChanged( PrefsData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void maxLinesConsoleOutputChanged( PrefsData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void defaultCreateJITAccessSVGChanged( PrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    /**
     * String-valued callbacks may be given null as the new value without harm, as the body never
     * dereferences it.
     */
    public final void defaultC64ExternalRunCommandChanged( PrefsData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void defaultC64BasicRunChanged( PrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void defaultC64TargetAddressChanged( PrefsData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void defaultC64RunExternalChanged( PrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void useLatestIREngineChanged( PrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void showTermsConditionsChanged( PrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void defaultNewBackdropPixelDensityChanged( PrefsData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void defaultNewCostumePixelDensityChanged( PrefsData baseData, int newValue, Object sourceMaybeNull )
    {}

} // end abstract class AbstractPrefsSimpleListener
