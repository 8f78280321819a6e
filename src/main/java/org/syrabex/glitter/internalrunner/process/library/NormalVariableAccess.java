/*
 * Reads a root-file variable by its VariableIndex, either from the supplied RunnerVariablesI or,
 * in the thread-based overloads, from the IRProcessEnvironment itself. The returning methods hand
 * back whatever the lookup gives. The Into methods copy that value into a caller-supplied target.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class NormalVariableAccess implements ProcessGeneralAccess {

	// Index of the variable being read
	private final VariableIndex variableIndex_;
	
	/**
	 * Basic Constructor
	 * @param variableIndex
	 */
	public NormalVariableAccess(VariableIndex variableIndex) {
		variableIndex_ = variableIndex;
	}
	
	/**
	 * For print debugging
	 */
	@Override
	public void prettyPrint(PrettyPrinter writer) {
		writer.print("normalVariable(");
		// Prints the lookup index of the variable, not its current value, so the output identifies
		// which slot is read.
		writer.pint(variableIndex_.getLookupIndex());
		writer.print(")");
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment codeRunnerBehaviour,
			RunnerVariablesI variables) {
		return variables.getRootFileVariable(variableIndex_);
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment codeRunnerBehaviour,
			RunnerVariablesI variables, GRuntimeValue target) {
		variables.getRootFileVariable(variableIndex_).copyTo(target, null);
	}

	@Override
	public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment codeRunnerBehaviour) {
		// The thread argument plays no part here; the variable comes from the environment rather
		// than from a RunnerVariablesI.
		return codeRunnerBehaviour.getRootFileVariable(variableIndex_);
	}

	@Override
	public void getGeneralValueInto(GGThread thread,
			IRProcessEnvironment environment, GRuntimeValue target) {
		environment.getRootFileVariable(variableIndex_).copyTo(target, null);
	}		
}
