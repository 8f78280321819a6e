/*
 * Receiver for BPStage.instruct, which calls buildStage once. The call carries the stage's index,
 * backgrounds, initial background, variables, function definitions and root event items.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.ObjectIndex;

public interface BPStageTargetI {
	void buildStage(ObjectIndex index, BPCostume[] backgroundBuilds, CostumeIndex currentBackgroundIndexValue, BPVariableI[] variables, BPFunctionDef[] blockDefs, BPRootItem[] eventDefs);
}
