/*
 * Binds a kiosk, one listener to leave out and one event source, so that code can fire system
 * events without passing those values every time. Each method forwards its own arguments, plus the
 * stored exclusion and source, to the kiosk's WithExclude method with the matching name. All
 * events fired through one instance therefore skip the same listener and carry the same source.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;

public final class GlitterSystemKioskAccess
{
    // =========================================================================
    // Fields

    private final GlitterSystemKiosk base_;
    /**
     * Listener skipped by every fire made through this object; when addListener creates the
     * object, it is the listener just added.
     */
    private final GlitterSystemListener toExclude_;
    /**
     * Source passed along with every event; null when addListener created this object.
     */
    private final GlitterSystemEventSource normSource_;

    // =========================================================================
    // Constructors

    public GlitterSystemKioskAccess(
            GlitterSystemKiosk base,
            GlitterSystemListener toExclude,
            GlitterSystemEventSource normSource)
    {
        // All three values are stored as given, with no checks; a null base_ fails only when a
        // fire method runs.
        base_ = base;
        toExclude_ = toExclude;
        normSource_ = normSource;
    }

    // =========================================================================
    // Methods

    public final void fireAppProjectAddedFX(
            AppProjectData newProject)
    {
        // Goes through the kiosk rather than the list, so the kiosk updates its stored end after
        // the fire.
        base_.fireAppProjectAddedFXWithExclude(newProject,
                        toExclude_,
                        normSource_);
    }

    public final void fireAppProjectClosedFX(
            AppProjectData closingProject)
    {
        base_.fireAppProjectClosedFXWithExclude(closingProject,
                        toExclude_,
                        normSource_);
    }

    public final void fireC64ProjectAddedFX(
            C64ProjectData newProject)
    {
        base_.fireC64ProjectAddedFXWithExclude(newProject,
                        toExclude_,
                        normSource_);
    }

    public final void fireC64ProjectClosedFX(
            C64ProjectData closingProject)
    {
        base_.fireC64ProjectClosedFXWithExclude(closingProject,
                        toExclude_,
                        normSource_);
    }

    public final void fireMpuProjectAddedFX(
            MPUProjectData newProject)
    {
        base_.fireMpuProjectAddedFXWithExclude(newProject,
                        toExclude_,
                        normSource_);
    }

    public final void fireMpuProjectClosedFX(
            MPUProjectData closingProject)
    {
        base_.fireMpuProjectClosedFXWithExclude(closingProject,
                        toExclude_,
                        normSource_);
    }

    /**
     * No payload; only the stored exclusion and source are forwarded.
     */
    public final void fireCompileAppErrorsChanged()
    {
        base_.fireCompileAppErrorsChangedWithExclude(toExclude_, normSource_);
    }

    public final void fireCompileStarted()
    {
        base_.fireCompileStartedWithExclude(toExclude_, normSource_);
    }

    /**
     * The kiosk reads its current chain on each call, so listeners added after this object was
     * made are reached too.
     */
    public final void fireCompileFinished(GAppBuild buildIfSuccessful)
    {
        base_.fireCompileFinishedWithExclude(buildIfSuccessful, toExclude_, normSource_);
    }

    public final void fireC64CompileFinished(GC64Build buildIfSuccessful)
    {
        base_.fireC64CompileFinishedWithExclude(buildIfSuccessful, toExclude_, normSource_);
    }

    public final void fireMpuCompileFinished(GMPUBuild buildIfSuccessful)
    {
        base_.fireMpuCompileFinishedWithExclude(buildIfSuccessful, toExclude_, normSource_);
    }

    public final void fireRequestUpdateDataFX()
    {
        // Forwards with the same stored exclusion and source as every other method here.
        base_.fireRequestUpdateDataFXWithExclude(toExclude_, normSource_);
    }

}
