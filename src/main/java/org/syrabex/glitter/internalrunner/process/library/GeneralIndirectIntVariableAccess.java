/*
 * Reads one root-file variable of a fixed target object as an integer, addressed by the object's
 * ObjectIndex and a plain int variable slot. The variables-taking read and both string-match
 * methods go through the environment globals to the object's variables and then to the slot. The
 * thread-taking read instead asks the environment for the same object and slot directly. The
 * caller's variables argument is never consulted.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public class GeneralIndirectIntVariableAccess implements ProcessIntAccess {

	private final ObjectIndex targetObjectIndex_;
	private final int variableIndex_;

	public GeneralIndirectIntVariableAccess(final ObjectIndex targetObjectIndex, final int variableIndex) {
		this.targetObjectIndex_ = targetObjectIndex; this.variableIndex_ = variableIndex;
	}
	
	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("generalIndirect("); pp.pint(targetObjectIndex_.getLookupIndex()); pp.print(")");
	}
	
	@Override
	public long getIntValue(final IRProcessEnvironment environment, final RunnerVariablesI variables) {
		// getIntValue on the stored variable gives the result; the chain relies on the target
		// object's variable set and the slot both existing.
		return environment.getGlobals().getObjectVariables(targetObjectIndex_).getRootFileVariable(variableIndex_).getIntValue();
	}

	@Override
	public long getIntValue(final GGThread thread, final IRProcessEnvironment environment) {
		// Same object and slot as the form above, but resolved by the environment's own
		// getRootFileVariable overload.
		return environment.getRootFileVariable(targetObjectIndex_, variableIndex_).getIntValue();
	}

	@Override
	public boolean isMatchesUnexpectedString(IRProcessEnvironment environment,
			RunnerVariablesI variables, String query) {
		// Matching calls isMatchesString on the stored variable itself with the raw query.
		return environment.getGlobals().getObjectVariables(targetObjectIndex_).getRootFileVariable(variableIndex_).isMatchesString(query);
	}

	@Override
	public boolean isMatchesUnexpectedString(GGThread thread,
			IRProcessEnvironment environment, String query) {
		return environment.getGlobals().getObjectVariables(targetObjectIndex_).getRootFileVariable(variableIndex_).isMatchesString(query);
	}

}
