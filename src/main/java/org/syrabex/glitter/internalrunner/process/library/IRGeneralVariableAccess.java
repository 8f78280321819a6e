/*
 * Reads a variable addressed by a VariableIndex, which carries both the containing object's index
 * and the variable's own index. Every read first resolves the container's variable set through the
 * environment globals and then fetches the root-file variable. The returning forms hand back that
 * variable, and the Into forms copy it into the caller's target. Neither the supplied variables
 * nor the thread changes which variable is read.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class IRGeneralVariableAccess implements ProcessGeneralAccess {
	
	private final VariableIndex variableIndex_;
	
	public IRGeneralVariableAccess(final VariableIndex variableIndex) {
		this.variableIndex_ = variableIndex;
	}
	
	public final String toString() {
		// Including hashCode separates instances that point at the same variable index in debug
		// output.
		return "IRGeneralVariable(" + this.hashCode() + "):" + variableIndex_;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("generalVariable("); pp.pint(variableIndex_.getLookupIndex()); pp.print(")");
	}
	
	/**
	 * Used by all four reads, so the container lookup lives in one place.
	 */
	private final RunnerVariablesI getVariables(final IRProcessEnvironment environment) {
		return environment.getGlobals().getObjectVariables(variableIndex_.getContainerIndex());
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		return getVariables(environment).getRootFileVariable(variableIndex_);
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables, GRuntimeValue target) {
		getVariables(environment).getRootFileVariable(variableIndex_).copyTo(target, null);
	}

	@Override
	public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
		return getVariables(environment).getRootFileVariable(variableIndex_);
	}

	@Override
	public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
		getVariables(environment).getRootFileVariable(variableIndex_).copyTo(target, null);
	}

}
