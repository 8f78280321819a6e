/*
 * Declares the stage-level selection callbacks for MPU projects. They mirror the stage methods of
 * ItemSelectionListener but take MPUProjectData and MPUStageData, and ItemSelectionListener hands
 * out an implementation through getMpuListenerOrNull.
 */
package org.syrabex.glitter.walnut.project.listeners;

import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.MPUStageData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface BlockMpuXItemSelectionListener {
    public ListenerOption stageCodeSelectedLastPositionFX(MPUProjectData mpuDetails, MPUStageData stageData, ItemSelectionEventSource source);
    /**
     * linenum and charnum give a position in the stage code; stageCodeSelectedLastPositionFX is
     * the same event without a position.
     */
    public ListenerOption stageCodeSelectedFX(MPUProjectData mpuDetails, MPUStageData stageData, int linenum, int charnum,
            ItemSelectionEventSource source);
    public ListenerOption stageSelectedFX(MPUProjectData mpuDetails, MPUStageData stageData, ItemSelectionEventSource source);
    public ListenerOption designSelectedFX(MPUProjectData mpuDetails, ItemSelectionEventSource source);
    public ListenerOption targetsSelectedFX(MPUProjectData mpuDetails, ItemSelectionEventSource source);
}
