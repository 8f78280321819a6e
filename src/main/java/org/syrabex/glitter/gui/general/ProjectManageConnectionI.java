/*
 * Declares save and compile entry points for the two project kinds, app and C64. Saves report back
 * through a SaveCompletedAction, and compiles take a forceRebuild flag.
 */
package org.syrabex.glitter.gui.general;

import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;

public interface ProjectManageConnectionI {

    void saveAppProject(AppProjectData project, ApplicationHub.SaveCompletedAction completedAction);

    void compileAppProjectFX(AppProjectData project, boolean forceRebuild);

    void saveC64Project(C64ProjectData project, ApplicationHub.SaveCompletedAction completedAction);

    void compileC64ProjectFX(C64ProjectData project, boolean forceRebuild);
    
}
