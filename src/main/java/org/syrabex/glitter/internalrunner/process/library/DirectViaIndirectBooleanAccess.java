/*
 * Evaluates a wrapped boolean access against the variables of a fixed target object instead of the
 * caller's variables. Each call looks up that object's variable set in the environment globals by
 * the stored index. It then passes that set, with the environment, to the variables-taking form of
 * the base access.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public class DirectViaIndirectBooleanAccess implements ProcessBooleanAccess {
	
	private final ObjectIndex targetObjectIndex_;
	private final ProcessBooleanAccess baseAccess_;
	
	public DirectViaIndirectBooleanAccess(final ObjectIndex targetObjectIndex, final ProcessBooleanAccess baseAccess) {
		this.targetObjectIndex_ = targetObjectIndex; this.baseAccess_ = baseAccess;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("directViaBoolean("); baseAccess_.prettyPrint(pp); pp.print(","); pp.pint(targetObjectIndex_.getLookupIndex()); pp.print(")");
	}

	@Override
	public boolean getBooleanValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		// The supplied variables argument is not used; the target object's variables replace it.
		return baseAccess_.getBooleanValue(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_));
	}

	@Override
	public boolean getBooleanValue(GGThread thread, IRProcessEnvironment environment) {
		// The thread form also goes through the variables-taking form of the base access, using
		// the target object's variables.
		return baseAccess_.getBooleanValue(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_));
	}

}
