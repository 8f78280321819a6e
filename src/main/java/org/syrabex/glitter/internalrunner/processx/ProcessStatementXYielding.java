/*
 * Declares a process statement that runs against either a sprite or the stage through two call
 * styles. The doUpdate methods take a ProcessControl, a manager and variables and report a
 * PSRunState. The doGG methods take a GGThread and an initial-call flag and report a boolean.
 * reset() and getResetCopy() are the hooks used before a statement runs again, and EMPTY finishes
 * at once on every path.
 */
package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.pretty.PrettyPrinter;

public interface ProcessStatementXYielding extends ProcessStatementXBase 
{
    /**
     * Stateless no-op statement: it prints nothing, both doUpdate calls return DONE and both doGG
     * calls return false, so it ends on its first step.
     */
    public final ProcessStatementXYielding EMPTY = new ProcessStatementXYielding()
    {
        @Override public void prettyPrint(PrettyPrinter pp) {}
        // Returning the same instance is enough because it has no fields to reset.
        @Override public ProcessStatementXYielding getResetCopy() { return this; }
        @Override public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException 
        { 
            return PSRunState.DONE;
        }
        @Override
        public PSRunState doUpdateStage(RunnerStage sprite, ProcessControl environment, StageContainerI container, ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException 
        {
            return PSRunState.DONE;
        }
        @Override 
        public void reset() {}
        @Override
        public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) 
                throws ProcessException, AlgorithmHaltedException 
        {
            return false;
        }
        @Override
        public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage sprite, StageContainerI container) 
                throws ProcessException, AlgorithmHaltedException 
        {
            return false;
        }
    };
    
    public ProcessStatementXYielding getResetCopy();
    
    /**
     * The sprite and stage variants share one contract and differ only in the target and container
     * types they receive.
     */
    public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) 
            throws ProcessException, AlgorithmHaltedException;
    public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage sprite, StageContainerI container) 
            throws ProcessException, AlgorithmHaltedException;
    
    /**
     * PSRunState form of the update; EMPTY answers DONE here, so a caller sees it complete on the
     * first call.
     */
    public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, 
            RunnerVariablesI variables) 
            throws ProcessException, AlgorithmHaltedException;
    public PSRunState doUpdateStage(RunnerStage sprite, ProcessControl environment, StageContainerI container, ProcessManager manager, 
            RunnerVariablesI variables) 
            throws ProcessException, AlgorithmHaltedException;
    public void reset();
}
