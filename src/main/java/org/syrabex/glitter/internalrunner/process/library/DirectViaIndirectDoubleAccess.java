/*
 * Redirects a wrapped double access so that it reads from the variables of one fixed target
 * object. Both forms look up that object's variable set in the environment globals by the stored
 * ObjectIndex and evaluate the base access with it. The caller's variables therefore do not affect
 * the result.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public class DirectViaIndirectDoubleAccess implements ProcessDoubleAccess {
	
	private final ObjectIndex targetObjectIndex_;
	private final ProcessDoubleAccess baseAccess_;
	
	public DirectViaIndirectDoubleAccess(final ObjectIndex targetObjectIndex, final ProcessDoubleAccess baseAccess) {
		this.targetObjectIndex_ = targetObjectIndex; this.baseAccess_ = baseAccess;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		// Prints as directViaDouble(base,lookupIndex), with the target's lookup index emitted
		// through pp.pint.
		pp.print("directViaDouble("); baseAccess_.prettyPrint(pp); pp.print(","); pp.pint(targetObjectIndex_.getLookupIndex()); pp.print(")");
	}

	@Override
	public double getDoubleValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		// The variables parameter is replaced by the target object's variables, not combined with
		// them.
		return baseAccess_.getDoubleValue(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_));
	}

	@Override
	public double getDoubleValue(GGThread thread, IRProcessEnvironment environment) {
		// This form also evaluates the base access in the variables of the target object.
		return baseAccess_.getDoubleValue(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_));
	}

}
