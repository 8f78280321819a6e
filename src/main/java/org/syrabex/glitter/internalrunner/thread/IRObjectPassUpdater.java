/*
 * Provides the per-object services a thread handler needs. These are running one step or quantum
 * of a process for the object, and a display update counter that handlers compare before and after
 * a quantum. The object thread validity index is one that handlers snapshot, compare and bump.
 */
package org.syrabex.glitter.internalrunner.thread;

import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessStatement;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.glitter.internalrunner.processx.PSRunState;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public interface IRObjectPassUpdater
{
    /**
     * Run one instruction from a process (i.e. one step) and return any
     * statements that must be executed next.
     */
    public ProcessStatement doPrimaryTimestep(ProcessStatement baseProcess, int currentFrameUpdateIndex,
            ProcessControl environment) 
            throws ProcessException, AlgorithmHaltedException;
    
    public PSRunState doPrimaryQuantum(ProcessStatementXYielding baseProcess, int currentFrameUpdateIndex,
            ProcessControl environment) 
            throws ProcessException, AlgorithmHaltedException;
    
    /**
     * The GGThread form returns whether the thread still runs after the quantum;
     * GGObjectIRThreadHandlerX ends the thread when it returns false.
     */
    public boolean doPrimaryQuantum(GGThread thread, int currentFrameUpdateIndex,
            ProcessControl environment) 
            throws ProcessException, AlgorithmHaltedException;
    
    public long getDisplayUpdateIndex();
    public boolean isMatchingValidityIndex(int validityIndex);
    /**
     * Returns the new index, which GGObjectIRThreadHandlerX stores as its own snapshot.
     */
    public int bumpObjectThreadValidityIndex();
    public int getCurrentObjectThreadValidityIndex();
}
