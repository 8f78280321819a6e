/*
 * Callbacks raised for an MPUProjectData: commit, loss of a single reference and deletion of the
 * whole object, plus one notification per field change carrying the new value; each receives an
 * opaque param.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface MPUProjectListener {

    /**
     * Only the commit and lost-reference callbacks return a ListenerOption; the rest return
     * nothing.
     */
    ListenerOption mPUProjectCommitPerformed(MPUProjectData mPUProjectCommitted,
            Object param);

    ListenerOption mPUProjectSingleRefLost(MPUProjectData mPUProjectLostRef,
            Object param);

    void mPUProjectDeleted(MPUProjectData mPUProjectDeleted,
            Object param);

    void projectNameChanged(MPUProjectData mPUProjectAltered,
            String projectNameNew,
            Object param);

    void projectAuthorChanged(MPUProjectData mPUProjectAltered,
            String projectAuthorNew,
            Object param);

    void primaryActionSetScriptChanged(MPUProjectData mPUProjectAltered,
            String primaryActionSetScriptNew,
            Object param);
}
