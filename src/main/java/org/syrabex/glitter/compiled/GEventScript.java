/*
 * Compiled event block. On execution it creates a new command set and a child environment sized
 * for its local variables, runs its statements into that child, and then has its event type turn
 * the collected commands into an event block at its scratch position with its run style.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class GEventScript implements RootLevelMacroStatementI
{
    //The statements of this eventblock
    private final CompiledAppStatementI statements_;

    /**
     * Number of local variable slots the child environment is created with.
     */
    private final int localVariableCount_;
    private final VariableSpaceIndex variableSpaceID_;

    /**
     * Scratch coordinates are only passed on to setupBPEventBlock.
     */
    private final int scratchX_;
    private final int scratchY_;
    private final GEventTypeI eventType_;
    private final RootBlockIndex objectEventIndex_;
    private final BPEventRunStyle builtRunStyle_;

    public GEventScript(final GEventTypeI eventType,
    							final int scratchX, final int scratchY,
    							final VariableSpaceIndex variableSpaceID, final int localVariableCount,
    							final RootBlockIndex objectEventIndex,
                                final CompiledAppStatementI statements,final BPEventRunStyle builtRunStyle)
    {
    	eventType_ = eventType;
    	scratchX_ = scratchX;
    	scratchY_ = scratchY;
        variableSpaceID_ = variableSpaceID;
        localVariableCount_ = localVariableCount;
    	objectEventIndex_ = objectEventIndex;
    	statements_ = statements;
    	builtRunStyle_ = builtRunStyle;
    }
    
    public void executeToBlueprint(final ExecuteBlueprintRootEnvironmentI data,final AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
    {
		final BCommandSet commandSet = new BCommandSet();
		// The child shares commandSet, so commands produced by the statements collect there.
		final ExecuteBlueprintGeneralData childData = data.createChild(localVariableCount_, variableSpaceID_, commandSet);

		statements_.executeToBlueprint(childData, algorithmCallback);

        // Runs only after the statements finish so the command set is complete; if they halt, no
        // event block is set up.
        eventType_.setupBPEventBlock(objectEventIndex_, data, data.getPrimaryStructureSet(), childData, commandSet, scratchX_, scratchY_, builtRunStyle_);
    }
}
