/*
 * Reads a root-file variable by VariableIndex from a variable set the caller determines. The
 * variables-taking forms read slot indexValue_ from the variables they are handed. The
 * thread-taking forms pass the full VariableIndex to the environment, which selects the variable
 * set itself. Returning forms give back the stored value; Into forms copy it into the target.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class IRInObjectVariableAccess implements ProcessGeneralAccess {
	
	private final VariableIndex variableIndex_;
	private final int indexValue_;

	public IRInObjectVariableAccess(final VariableIndex variableIndex) {
		// The lookup index is cached once at construction, so the variables-taking reads avoid
		// calling getLookupIndex each time.
		this.variableIndex_ = variableIndex; this.indexValue_ = variableIndex.getLookupIndex();
	}
	
	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("objectVariable("); pp.pint(variableIndex_.getLookupIndex()); pp.print(")");
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		return variables.getRootFileVariable(indexValue_);
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment,
			RunnerVariablesI variables, GRuntimeValue target) {
		variables.getRootFileVariable(indexValue_).copyTo(target, null);
	}

	@Override
	public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
		return environment.getRootFileVariable(variableIndex_);
	}

	@Override
	public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
		environment.getRootFileVariable(variableIndex_).copyTo(target, null);
	}

}
