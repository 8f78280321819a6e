/*
 * Gives a body to each of the twelve GlitterSystemListener callbacks, so a subclass overrides only
 * the events it needs. This covers project added and closed for the app, C64 and MPU kinds, the
 * compile callbacks and requestUpdateDataFX. Every default does the same two steps in the same
 * order: it calls eventDefaultHandled, then returns ListenerOption.IS_KEEP. The abstract
 * eventDefaultHandled is therefore the single hook through which a subclass sees any event that
 * reached a callback it did not override. It takes no arguments, so it cannot tell which event,
 * project or build caused the call.
 */
package org.syrabex.glitter.walnut.event.listeners;

import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public abstract class GlitterSystemAdapter implements GlitterSystemListener
{

    /**
     * Runs before the return in every default callback. A subclass that overrides a callback
     * without calling super will not reach this hook for that event.
     */
    public abstract void eventDefaultHandled();

    @Override
    public ListenerOption appProjectAddedFX(AppProjectData newProject, GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption c64ProjectAddedFX(C64ProjectData newProject, GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject, GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject, GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption compileAppErrorsChanged(GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption compileStarted(GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption c64CompileFinished(GC64Build buildIfSuccessful, GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

    @Override
    public ListenerOption requestUpdateDataFX(GlitterSystemEventSource event)
    {
        eventDefaultHandled();
        return ListenerOption.IS_KEEP;
    }

}
