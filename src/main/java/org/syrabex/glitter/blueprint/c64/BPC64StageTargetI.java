/*
 * Receiver for BPC64Stage.instruct, which passes the object index, variable definitions, block
 * definitions and event definitions, but not the event info.
 */
package org.syrabex.glitter.blueprint.c64;

import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPVariableI;
import org.syrabex.glitter.general.index.ObjectIndex;

public interface BPC64StageTargetI
{
    void buildStage(
        ObjectIndex index,
        BPVariableI[] variables,
        BPFunctionDef[] blockDefs,
        BPRootItem[] eventDefs
    );
}
