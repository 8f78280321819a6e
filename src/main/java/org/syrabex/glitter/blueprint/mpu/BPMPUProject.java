/*
 * Immutable holder for a compiled project's settings: the object count, global messages, the
 * stage, debug tracks, and the turbo-cycle and frame-runtime limits. The constructor fixes every
 * field, and the getters return the stored arrays themselves.
 */
package org.syrabex.glitter.blueprint.mpu;

import org.syrabex.glitter.general.blueprint.BPMessage;
import org.syrabex.glitter.general.blueprint.BPTrack;

public class BPMPUProject
{
    private final int numberOfObjects_;
    private final BPMPUStage stage_;
    private final BPMessage[] globalMessages_;
    private final int maxTurboBlockCycles_;
    private final BPTrack[] debugMarks_;
    private final long maxFrameRuntimeInMillis_;

    public BPMPUProject(int numberOfObjects, BPMessage[] globalMessages, BPMPUStage stage, BPTrack[] debugMarks, int maxTurboBlockCycles, int maxFrameRuntimeInMillis)
    {
        numberOfObjects_ = numberOfObjects;
        globalMessages_ = globalMessages;
        stage_ = stage;
        debugMarks_ = debugMarks;
        maxTurboBlockCycles_ = maxTurboBlockCycles;
        maxFrameRuntimeInMillis_ = maxFrameRuntimeInMillis;
    }

    public int getNumberOfObjects()
    {
        return numberOfObjects_;
    }

    /**
     * Scales the number of event and message entries by four. For example, 3 events and 2 global
     * messages give (3 + 2) * 4 = 20. Both stage_ and globalMessages_ must be non-null.
     */
    public int getMaxThreadEstimate()
    {
        int count = stage_.getNumberOfEvents();
        count += globalMessages_.length;
        count *= 4;

        return count;
    }

    public BPTrack[] getAllDebugMarks()
    {
        return debugMarks_;
    }

    public int getNumberOfMessages()
    {
        return globalMessages_.length;
    }

    /**
     * Returns the constant 1 whatever numberOfObjects_ holds; getNumberOfObjects is the getter
     * that reports the constructor value.
     */
    public int getTotalObjects()
    {
        return 1;
    }

    public BPMessage[] getGlobalMessages()
    {
        return globalMessages_;
    }

    public BPMPUStage getStage()
    {
        return stage_;
    }

    public int getMaxTurboBlockCycles()
    {
        return maxTurboBlockCycles_;
    }

    public long getMaxFrameRuntimeInMillis()
    {
        return maxFrameRuntimeInMillis_;
    }
}
