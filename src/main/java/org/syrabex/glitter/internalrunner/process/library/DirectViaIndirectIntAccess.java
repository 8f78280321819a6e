/*
 * Redirects a wrapped integer access to the variables of one fixed target object. Both value reads
 * and unexpected-string matching look up the target object's variable set in the environment
 * globals by the stored ObjectIndex. They pass that set to the variables-taking form of the base
 * access, so the result does not depend on the caller's variables or thread.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public class DirectViaIndirectIntAccess implements ProcessIntAccess {
	
	private final ObjectIndex targetObjectIndex_;
	private final ProcessIntAccess baseAccess_;
	
	public DirectViaIndirectIntAccess(final ObjectIndex targetObjectIndex, final ProcessIntAccess baseAccess) {
		this.targetObjectIndex_ = targetObjectIndex; this.baseAccess_ = baseAccess;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		// Output has the form directViaInt(base,lookupIndex).
		pp.print("directViaInt("); baseAccess_.prettyPrint(pp); pp.print(","); pp.pint(targetObjectIndex_.getLookupIndex()); pp.print(")");
	}

	@Override
	public long getIntValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		return baseAccess_.getIntValue(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_));
	}

	@Override
	public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
		// Evaluates the base access in the variables of the target object.
		return baseAccess_.getIntValue(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_));
	}

	@Override
	public boolean isMatchesUnexpectedString(IRProcessEnvironment environment,
			RunnerVariablesI variables, String query) {
		// String matching is delegated the same way as value reads, so the base access decides
		// whether the query matches, judged within the target object's variables.
		return baseAccess_.isMatchesUnexpectedString(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_), query);
	}

	@Override
	public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment environment, String query) {
		return baseAccess_.isMatchesUnexpectedString(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_), query);
	}

}
