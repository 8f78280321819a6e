package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Interface used to listen for commits, parameter changes and deletion of an MPUStageData node
 */
public interface MPUStageListener {
    /**
     * Returning an option with isShouldKeep false unregisters this listener; returning null keeps
     * it.
     */
    public ListenerOption mPUStageSingleRefLost(MPUStageData sourceData, Object ref);
    public ListenerOption mPUStageCommitPerformed(MPUStageData sourceData, Object sourceMaybeNull);
    public void mPUStageDeleted(MPUStageData sourceData, Object sourceMaybeNull);
    public void primaryScriptChanged(MPUStageData sourceData, String newValue, Object sourceMaybeNull);
}
