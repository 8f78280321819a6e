/*
 * Binds one stage object to the IRObjectPassUpdater role by forwarding each timestep or quantum
 * call to the given statement or thread. Each call is supplied with the stage, its parent, the
 * process manager and the variables fixed at construction. Thread validity reads and bumps go to
 * the parent, so the parent's index is the state that decides whether a caller's saved index still
 * holds.
 */
package org.syrabex.glitter.internalrunner.thread;

import org.syrabex.glitter.internalrunner.IRStageObject;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.ProcessStatement;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.glitter.internalrunner.processx.PSRunState;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public final class StageObjectPassUpdater implements IRObjectPassUpdater
{
	   public StageObjectPassUpdater(final IRStageObject parent, final RunnerStage stageObject,
			  final ProcessManager manager, final RunnerVariablesI variables) {
		  parent_ = parent;
		  stageObject_ = stageObject;
		  manager_ = manager;
		  variables_ = variables;
	   }
	   private final IRStageObject parent_;
	   private final RunnerStage stageObject_;
	   private final ProcessManager manager_;
	   private final RunnerVariablesI variables_;
	   
	   public int getCurrentObjectThreadValidityIndex() {
		   return parent_.getCurrentThreadValidityIndex();
	   }
	   
	   /**
	    * The frame update index is accepted but not passed on; the statement gets only the stage,
	    * the control, the parent, the manager and the variables.
	    */
	   public ProcessStatement doPrimaryTimestep(final ProcessStatement currentStatement,
			   int currentFrameUpdateIndex, ProcessControl pc) throws ProcessException, AlgorithmHaltedException {

	        return currentStatement.doPrimaryUpdateStage(stageObject_, pc, parent_, manager_, variables_);
	   }
	   
	   public PSRunState doPrimaryQuantum(final ProcessStatementXYielding currentStatement,
			   int currentFrameUpdateIndex, ProcessControl pc) throws ProcessException, AlgorithmHaltedException {

	        return currentStatement.doUpdateStage(stageObject_, pc, parent_, manager_, variables_);
	   }

	   /**
	    * The thread's process context is set before its top code stage runs, so that stage sees
	    * this call's control, manager and variables; the boolean result comes straight from
	    * doTopCodeStage.
	    */
	   public boolean doPrimaryQuantum(final GGThread thread,
			   int currentFrameUpdateIndex, ProcessControl pc) throws ProcessException, AlgorithmHaltedException {
		   thread.setProcessRelated(pc, manager_, variables_);
	        return thread.doTopCodeStage(stageObject_, parent_);
	   }
	   
	   public long getDisplayUpdateIndex() {
		   return stageObject_.getDisplayUpdateIndex();
	   }
	   
	   /**
	    * True only when the given index equals the parent's current one, so an index read before a
	    * bump no longer matches.
	    */
	   public boolean isMatchingValidityIndex(int currentThreadValidityIndex) {
		   if(parent_.getCurrentThreadValidityIndex() == currentThreadValidityIndex) {
			   return true;
		   } else {
			   return false;
		   }
	   }
		
	   public int bumpObjectThreadValidityIndex() {
		   return parent_.bumpThreadValidityIndex();
	   }

}
