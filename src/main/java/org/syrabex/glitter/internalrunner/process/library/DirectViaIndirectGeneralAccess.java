/*
 * Redirects a wrapped general-value access to the variables of one fixed target object. It covers
 * both returning a value and writing a value into a caller-supplied target. Each of the four
 * evaluation methods looks up the target object's variable set in the environment globals by the
 * stored ObjectIndex. It then forwards to the variables-taking form of the base access, ignoring
 * the variables or thread it was given.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class DirectViaIndirectGeneralAccess implements ProcessGeneralAccess {
	
	private final ObjectIndex targetObjectIndex_;
	private final ProcessGeneralAccess baseAccess_;
	
	public DirectViaIndirectGeneralAccess(final ObjectIndex targetObjectIndex, final ProcessGeneralAccess baseAccess) {
		this.targetObjectIndex_ = targetObjectIndex; this.baseAccess_ = baseAccess;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("directViaGeneral("); baseAccess_.prettyPrint(pp); pp.print(","); pp.pint(targetObjectIndex_.getLookupIndex()); pp.print(")");
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		// Whatever GRuntimeValue the base access returns is passed straight back, unchanged by
		// this class.
		return baseAccess_.getGeneralValue(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_));
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment,
			RunnerVariablesI variables, GRuntimeValue target) {
		// Filling target is left entirely to the base access, so what target holds afterwards
		// depends on that access alone.
		baseAccess_.getGeneralValueInto(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_), target);	
	}

	@Override
	public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
		return baseAccess_.getGeneralValue(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_));
	}

	@Override
	public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
		baseAccess_.getGeneralValueInto(environment, environment.getGlobals().getObjectVariables(targetObjectIndex_), target);	
	}

}
