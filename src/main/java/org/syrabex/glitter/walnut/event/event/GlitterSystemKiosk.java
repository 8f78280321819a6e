/*
 * Gives the application one place to register system listeners and to send them events about App,
 * C64 and MPU projects being added or closed, about compiles starting and finishing, about compile
 * errors changing and about requests to update data. Each fire method passes the current end of
 * the chain to the static method of GlitterSystemListenerList with the matching name. It then
 * hands both the old end and the returned end to storeAfterFire. addListener and createAccess
 * return a GlitterSystemKioskAccess bound to this kiosk, which fires the same events while leaving
 * out one listener.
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
import org.syrabex.solar.general.Debug;

/**
 * Holds the system listeners as a chain referenced by its newest node. Every fire method stores
 * back the end that the list call returns, unless a callback changed the chain meanwhile, because
 * firing can drop listeners, including the end node.
 */
public final class GlitterSystemKiosk
{
    // =========================================================================
    // Fields

    private GlitterSystemListenerList listeners_;

    // =========================================================================
    // Constructors

    public GlitterSystemKiosk()
    {
    }

    // =========================================================================
    // Methods

    public final void clearListeners()
    {
        // Drops the whole chain at once without unlinking the nodes one by one; Access objects
        // made earlier still point to this kiosk and fire into whatever chain it holds later.
        listeners_ = null;
    }

    /**
     * Walks from the end toward older nodes and compares each one by identity through isMatching,
     * a linear search over the chain.
     */
    public final boolean containsListener(GlitterSystemListener listener)
    {
        GlitterSystemListenerList current = listeners_;
        while (current != null) {
            if (current.isMatching(listener)) {
                return true;
            }
            current = current.getPrevious();
        }
        return false;
    }

    public final GlitterSystemKioskAccess addListener(
            GlitterSystemListener listener,
            boolean isWeakReference)
    {
        // A duplicate is not added a second time; the message goes to Debug and an Access is still
        // returned.
        if (containsListener(listener)) {
            Debug.println("Kiosk already contains listener:", listener);
        } else {
            // The new node links onto the old end and becomes the end itself, so this listener is
            // the newest in the chain.
            listeners_ = new GlitterSystemListenerList(listener, isWeakReference, listeners_);
        }
        // The returned Access excludes the listener that was just added, so events fired through
        // it skip their own sender; its source is null.
        return new GlitterSystemKioskAccess(this,
                        listener,
                        null);
    }

    public final void removeListener(GlitterSystemListener listener)
    {
        // The returned end replaces the stored one, because the end node itself may be the one
        // removed; an empty chain stays null.
        listeners_ = GlitterSystemListenerList.doGetRemoved(listeners_, listener);
    }

    /**
     * Unlike addListener, the caller chooses both the excluded listener and the source.
     */
    public final GlitterSystemKioskAccess createAccess(
            GlitterSystemListener toExclude,
            GlitterSystemEventSource normSource)
    {
        return new GlitterSystemKioskAccess(this, toExclude, normSource);
    }

    public final void fireAppProjectAddedFXWithExclude(
            AppProjectData newProject,
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        // listeners_ is read as the first argument before the list call runs, because Java
        // evaluates arguments from left to right, so storeAfterFire receives the end as it was
        // before any callback ran.
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireAppProjectAddedFXWithExclude(listeners_,
                        newProject,
                        callerListenerToExclude,
                        normSource));
    }

    public final void fireAppProjectAddedFX(
            AppProjectData newProject,
            GlitterSystemEventSource normSource)
    {
        // The plain form excludes no listener; otherwise it stores the end the same way as the
        // WithExclude form.
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireAppProjectAddedFX(listeners_,
                        newProject,
                        normSource));
    }

    public final void fireAppProjectClosedFXWithExclude(
            AppProjectData closingProject,
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireAppProjectClosedFXWithExclude(listeners_,
                        closingProject,
                        callerListenerToExclude,
                        normSource));
    }

    public final void fireAppProjectClosedFX(
            AppProjectData closingProject,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireAppProjectClosedFX(listeners_,
                        closingProject,
                        normSource));
    }

    public final void fireC64ProjectAddedFXWithExclude(
            C64ProjectData newProject,
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        // Same read-fire-store sequence as the App project events, for C64 project data.
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireC64ProjectAddedFXWithExclude(listeners_,
                        newProject,
                        callerListenerToExclude,
                        normSource));
    }

    public final void fireC64ProjectAddedFX(
            C64ProjectData newProject,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireC64ProjectAddedFX(listeners_,
                        newProject,
                        normSource));
    }

    public final void fireC64ProjectClosedFXWithExclude(
            C64ProjectData closingProject,
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireC64ProjectClosedFXWithExclude(listeners_,
                        closingProject,
                        callerListenerToExclude,
                        normSource));
    }

    public final void fireC64ProjectClosedFX(
            C64ProjectData closingProject,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireC64ProjectClosedFX(listeners_,
                        closingProject,
                        normSource));
    }

    public final void fireMpuProjectAddedFXWithExclude(
            MPUProjectData newProject,
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        // MPU project events follow the same read-fire-store sequence.
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireMpuProjectAddedFXWithExclude(listeners_,
                        newProject,
                        callerListenerToExclude,
                        normSource));
    }

    public final void fireMpuProjectAddedFX(
            MPUProjectData newProject,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireMpuProjectAddedFX(listeners_,
                        newProject,
                        normSource));
    }

    public final void fireMpuProjectClosedFXWithExclude(
            MPUProjectData closingProject,
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireMpuProjectClosedFXWithExclude(listeners_,
                        closingProject,
                        callerListenerToExclude,
                        normSource));
    }

    public final void fireMpuProjectClosedFX(
            MPUProjectData closingProject,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireMpuProjectClosedFX(listeners_,
                        closingProject,
                        normSource));
    }

    public final void fireCompileAppErrorsChangedWithExclude(
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        // Takes no event payload; only the exclusion and the source travel with it.
        storeAfterFire(listeners_, GlitterSystemListenerList
                .doFireCompileAppErrorsChangedWithExclude(listeners_,
                    callerListenerToExclude,
                    normSource));
    }

    public final void fireCompileAppErrorsChanged(
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireCompileAppErrorsChanged(listeners_,
                        normSource));
    }

    public final void fireCompileStartedWithExclude(
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireCompileStartedWithExclude(listeners_,
                        callerListenerToExclude,
                        normSource));
    }

    public final void fireCompileStarted(
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireCompileStarted(listeners_,
                        normSource));
    }

    /**
     * buildIfSuccessful goes unchanged to the list call; this class never inspects it.
     */
    public final void fireCompileFinishedWithExclude(
            GAppBuild buildIfSuccessful,
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireCompileFinishedWithExclude(listeners_,
                        buildIfSuccessful,
                        callerListenerToExclude,
                        normSource));
    }

    public final void fireCompileFinished(
            GAppBuild buildIfSuccessful,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireCompileFinished(listeners_,
                        buildIfSuccessful,
                        normSource));
    }

    public final void fireC64CompileFinishedWithExclude(
            GC64Build buildIfSuccessful,
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        // Same sequence for a C64 build; the build object is passed through untouched.
        storeAfterFire(listeners_, GlitterSystemListenerList
                .doFireC64CompileFinishedWithExclude(listeners_,
                        buildIfSuccessful,
                        callerListenerToExclude,
                        normSource));
    }

    public final void fireC64CompileFinished(
            GC64Build buildIfSuccessful,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireC64CompileFinished(listeners_,
                        buildIfSuccessful,
                        normSource));
    }

    public final void fireMpuCompileFinishedWithExclude(
            GMPUBuild buildIfSuccessful,
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        // Same sequence for an MPU build.
        storeAfterFire(listeners_, GlitterSystemListenerList
                .doFireMpuCompileFinishedWithExclude(listeners_,
                        buildIfSuccessful,
                        callerListenerToExclude,
                        normSource));
    }

    public final void fireMpuCompileFinished(
            GMPUBuild buildIfSuccessful,
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireMpuCompileFinished(listeners_,
                        buildIfSuccessful,
                        normSource));
    }

    public final void fireRequestUpdateDataFXWithExclude(
            GlitterSystemListener callerListenerToExclude,
            GlitterSystemEventSource normSource)
    {
        // The last event kind; it follows the same read-fire-store sequence as all the others.
        storeAfterFire(listeners_, GlitterSystemListenerList
                .doFireRequestUpdateDataFXWithExclude(listeners_,
                        callerListenerToExclude,
                        normSource));
    }

    public final void fireRequestUpdateDataFX(
            GlitterSystemEventSource normSource)
    {
        storeAfterFire(listeners_, GlitterSystemListenerList.doFireRequestUpdateDataFX(listeners_,
                        normSource));
    }

    /**
     * The start is read before the fire runs; a chain changed from inside a callback is kept.
     */
    private void storeAfterFire(GlitterSystemListenerList start, GlitterSystemListenerList end)
    {
        // Example: the end is B and a callback drops B, so the list call returns A; listeners_
        // still equals B, so A is stored. If a callback had called addListener, listeners_ would
        // be the new node C instead of B, so C is kept and the returned end is ignored.
        if (listeners_ == start)
        {
            listeners_ = end;
        }
    }
}
