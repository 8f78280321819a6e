package org.syrabex.glitter.walnut.event.listeners;

import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * System-wide notifications for App, C64 and MPU projects and their compiles. GlitterSystemAdapter
 * gives a default for each callback.
 */
public interface GlitterSystemListener
{

    public ListenerOption appProjectAddedFX(AppProjectData newProject, GlitterSystemEventSource event);

    /**
     * Receives the project that is being closed.
     */
    public ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource event);

    public ListenerOption c64ProjectAddedFX(C64ProjectData newProject, GlitterSystemEventSource event);

    public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject, GlitterSystemEventSource event);

    public ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource event);

    public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject, GlitterSystemEventSource event);

    /** Called when the compile errors of the app have changed. */
    public ListenerOption compileAppErrorsChanged(GlitterSystemEventSource event);

    // Called when a compile starts.
    public ListenerOption compileStarted(GlitterSystemEventSource event);

    // Called when a compile is finished; the build is given if the compile was successful.
    public ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource event);

    /**
     * Same contract as compileFinished, for C64 builds.
     */
    public ListenerOption c64CompileFinished(GC64Build buildIfSuccessful, GlitterSystemEventSource event);

    /**
     * Same contract as compileFinished, for MPU builds.
     */
    public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource event);

    /** Signals to the given listener that their current or saved source data may be out of
        date and should be replaced or updated. */
    public ListenerOption requestUpdateDataFX(GlitterSystemEventSource event);

}
