/*
 * One step of a running script: it can print itself, run one update for a sprite or for the stage,
 * and be reset or copied back to its starting state. Each update receives the runner object, the
 * ProcessControl, the owning container, the manager and the local variables. It returns a
 * ProcessStatement, which may be null, or throws a ProcessException or an
 * AlgorithmHaltedException.
 */
package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public interface ProcessStatement {
	
	void prettyPrint(PrettyPrinter pp);
	
	default String toPrettyString() {
		SimpleStringBufferBasedPrettyPrinter ss = new SimpleStringBufferBasedPrettyPrinter();
		prettyPrint(ss);
		return ss.toString();
	}
	
	ProcessStatement doPrimaryUpdateSprite(
			RunnerSprite sprite,
			ProcessControl environment,
			SpriteContainerI container,
			ProcessManager manager, RunnerVariablesI localVariables) throws ProcessException, AlgorithmHaltedException;
	

	ProcessStatement doPrimaryUpdateStage(
			RunnerStage stage,
			ProcessControl environment,
			StageContainerI container,
			ProcessManager parent, RunnerVariablesI localVariables) throws ProcessException, AlgorithmHaltedException;
	
	void reset();
	
	ProcessStatement getResetCopy();
	
	/**
	 * Null-safe helper: a null statement prints nothing.
	 */
	static void doPrettyPrint(PrettyPrinter pp, ProcessStatement statementMaybeNull) {
		if (statementMaybeNull != null) {
			statementMaybeNull.prettyPrint(pp);
		}
	}
	/**
	 * Null passes through as null, so an optional child statement can be copied without a check.
	 */
	static ProcessStatement checkedGetResetCopy(final ProcessStatement statement) {
		if (statement == null) {
			return null;
		} 
		return statement.getResetCopy();
	}
	
	/**
	 * A statement with no state: its copy is itself, reset and printing do nothing, and both
	 * updates return null.
	 */
	public static final ProcessStatement EMPTY = new ProcessStatement() {

		@Override
		public ProcessStatement getResetCopy() {
			return this;
		}
		@Override
		public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite,
				ProcessControl environment, SpriteContainerI container,
				ProcessManager manager, RunnerVariablesI localVariables) {
			return null;
		}
		@Override
		public void prettyPrint(PrettyPrinter pp) {
		}
		@Override
		public void reset() {
		}
		@Override
		public ProcessStatement doPrimaryUpdateStage(RunnerStage stage,
				ProcessControl environment, StageContainerI container,
				ProcessManager parent, RunnerVariablesI localVariables) {
			return null;
		}
	};
}
