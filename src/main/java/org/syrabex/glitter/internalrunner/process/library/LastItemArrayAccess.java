/*
 * Yields the last component of a value read from a wrapped general access, in both the
 * variables-based and thread-based evaluation paths. Each path comes in two forms: one returns a
 * value, the other writes into a caller-supplied target. When the base value is null, the
 * returning form gives an empty GRuntimeValue and the writing form sets the target void.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class LastItemArrayAccess implements ProcessGeneralAccess {

	private final ProcessGeneralAccess variableAccess_;
	
	public LastItemArrayAccess(ProcessGeneralAccess variableAccess) {
		variableAccess_ = variableAccess;
	}
	
	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("lastItem(");
		variableAccess_.prettyPrint(pp);
		pp.print(")");
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		GRuntimeValue baseValue = variableAccess_.getGeneralValue(environment, variables);
		// A missing base value gives a freshly constructed GRuntimeValue rather than null, so
		// callers need no null check on the result.
		if (baseValue == null) {
			return new GRuntimeValue();
		} else {
			return baseValue.getLastComponent();
		}
			
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment,
			RunnerVariablesI variables, GRuntimeValue target) {
		GRuntimeValue baseValue = variableAccess_.getGeneralValue(environment, variables);
		if (baseValue == null) {
			target.setAsVoid();
			return;
		}
		
		// Writes the component into the caller's target through copyTo instead of handing back the
		// component object itself.
		baseValue.getLastComponent().copyTo(target, null);
	}

	@Override
	public GRuntimeValue getGeneralValue(GGThread thread,
			IRProcessEnvironment environment) {
		GRuntimeValue baseValue = variableAccess_.getGeneralValue(thread, environment);
		if (baseValue == null) {
			return new GRuntimeValue();
		} else {
			return baseValue.getLastComponent();
		}
	}

	@Override
	public void getGeneralValueInto(GGThread thread,
			IRProcessEnvironment environment, GRuntimeValue target) {
		GRuntimeValue baseValue = variableAccess_.getGeneralValue(thread, environment);
		if (baseValue == null) {
			target.setAsVoid();
			return;
		}
		
		baseValue.getLastComponent().copyTo(target, null);
	}

}
