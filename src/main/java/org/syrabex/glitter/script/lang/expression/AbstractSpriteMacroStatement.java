/*
 * Base for macro statements that do no stage or blueprint execution of their own. Each of the
 * three execute methods is final and only prints the current thread's stack trace to standard
 * error.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public abstract class AbstractSpriteMacroStatement extends AbstractMacroStatement {

    /**
     * Because these are final, subclasses cannot replace this behaviour with real execution.
     */
    @Override
    public final void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
        Thread.dumpStack();
    }

    @Override
    public final void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
        Thread.dumpStack();
    }

    @Override
    public final void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
        Thread.dumpStack();
    }

}
