/*
 * Receives a stage's object index, variable definitions, function definitions and event root items
 * in one call; BPMPUStage.instruct is the caller shown here.
 */
package org.syrabex.glitter.blueprint.mpu;

import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPVariableI;
import org.syrabex.glitter.general.index.ObjectIndex;

public interface BPAVRStageTargetI
{
    public void buildStage(ObjectIndex index, BPVariableI[] variables, BPFunctionDef[] blockDefs, BPRootItem[] eventDefs);
}
