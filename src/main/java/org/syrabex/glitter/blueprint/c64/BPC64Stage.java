/*
 * Holds the parts that describe one C64 stage: object index, variable definitions, block
 * definitions, event definitions and event info. The getters expose each part, and instruct hands
 * all but the event info to a BPC64StageTargetI in one call.
 */
package org.syrabex.glitter.blueprint.c64;

import org.syrabex.glitter.blueprint.BPEventInfo;
import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPVariableI;
import org.syrabex.glitter.general.index.ObjectIndex;

public class BPC64Stage
{
    private final BPFunctionDef[] blockDefs_;
    private final BPRootItem[] eventDefs_;
    private final ObjectIndex index_;
    private final BPVariableI[] variables_;
    private final BPEventInfo eventInfo_;

    /**
     * Stores the arrays as given, without copying, so later changes a caller makes to them show
     * through the getters.
     */
    public BPC64Stage(
        ObjectIndex index,
        BPVariableI[] variables,
        BPFunctionDef[] blockDefs,
        BPEventInfo eventInfo,
        BPRootItem[] eventDefs
    )
    {
        index_ = index;
        variables_ = variables;
        blockDefs_ = blockDefs;
        eventInfo_ = eventInfo;
        eventDefs_ = eventDefs;
    }
    
    public BPEventInfo getEventInfo() {return eventInfo_;}
    
    /**
     * Passes the stored parts in the order index, variables, block definitions, event definitions;
     * the event info is left out and is only reachable through getEventInfo.
     */
    public void instruct(BPC64StageTargetI target)
    {
        target.buildStage(index_,variables_,blockDefs_,eventDefs_);
    }

    public ObjectIndex getObjectIndex() {return index_;}
    public BPVariableI[] getVariableDefs() {return variables_;}
    /**
     * Counts procedures as the number of block definitions; this method and getNumberOfEvents
     * throw NullPointerException if the matching array was null.
     */
    public int getNumberOfProcedures() {return blockDefs_.length;}
    public BPFunctionDef[] getBlockDefs() {return blockDefs_;}
    public BPRootItem[] getEventDefs() {return eventDefs_;}
    public int getNumberOfEvents() {return eventDefs_.length;}
}
