/*
 * Bundles one stage's object index, variable definitions, block definitions, event root items and
 * event info, all fixed at construction. instruct passes everything except the event info to a
 * BPAVRStageTargetI. The count getters report array lengths, which BPMPUProject uses for its
 * thread estimate.
 */
package org.syrabex.glitter.blueprint.mpu;

import org.syrabex.glitter.blueprint.BPEventInfo;
import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPVariableI;
import org.syrabex.glitter.general.index.ObjectIndex;

public class BPMPUStage
{
    private final BPFunctionDef blockDefs_[];
    private final BPRootItem[] eventDefs_;
    private final ObjectIndex index_;
    private final BPVariableI[] variables_;
    private final BPEventInfo eventInfo_;

    public BPMPUStage(ObjectIndex index, BPVariableI[] variables, BPFunctionDef[] blockDefs, BPEventInfo eventInfo, BPRootItem[] eventDefs)
    {
        index_ = index;
        variables_ = variables;
        blockDefs_ = blockDefs;
        eventInfo_ = eventInfo;
        eventDefs_ = eventDefs;
    }

    public BPEventInfo getEventInfo()
    {
        return eventInfo_;
    }

    /**
     * Hands over the stored arrays by reference, in the order index, variables, blocks, events.
     * eventInfo_ is reachable only through getEventInfo.
     */
    public void instruct(BPAVRStageTargetI target)
    {
        target.buildStage(index_, variables_, blockDefs_, eventDefs_);
    }

    public ObjectIndex getObjectIndex()
    {
        return index_;
    }

    public BPVariableI[] getVariableDefs()
    {
        return variables_;
    }

    /**
     * Counts block definitions, so blockDefs_ must be non-null.
     */
    public int getNumberOfProcedures()
    {
        return blockDefs_.length;
    }

    public BPFunctionDef[] getBlockDefs()
    {
        return blockDefs_;
    }

    public BPRootItem[] getEventDefs()
    {
        return eventDefs_;
    }

    public int getNumberOfEvents()
    {
        return eventDefs_.length;
    }
}
