/*
 * Picks a component of a value read from a wrapped general access through getRandomComponent, in
 * both the variables-based and thread-based evaluation paths. Each path has a returning form and a
 * form that writes into a caller-supplied target. When the base value is null, the returning form
 * gives an empty GRuntimeValue and the writing form sets the target void.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class RandomItemArrayAccess implements ProcessGeneralAccess {

	private final ProcessGeneralAccess variableAccess_;
	
	public RandomItemArrayAccess(ProcessGeneralAccess variableAccess) {
		variableAccess_ = variableAccess;
	}
	
	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("randomItem(");
		variableAccess_.prettyPrint(pp);
		pp.print(")");
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		GRuntimeValue baseValue = variableAccess_.getGeneralValue(environment, variables);
		if (baseValue == null) {
			return new GRuntimeValue();
		} else {
			// The choice is made by getRandomComponent on each evaluation; this node keeps no
			// state between calls.
			return baseValue.getRandomComponent();
		}
			
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment,
			RunnerVariablesI variables, GRuntimeValue target) {
		GRuntimeValue baseValue = variableAccess_.getGeneralValue(environment, variables);
		if (baseValue == null) {
			// Setting the target void here keeps it from holding a value left over from an earlier
			// evaluation.
			target.setAsVoid();
			return;
		}
		
		baseValue.getRandomComponent().copyTo(target, null);
	}

	@Override
	public GRuntimeValue getGeneralValue(GGThread thread,
			IRProcessEnvironment environment) {
		GRuntimeValue baseValue = variableAccess_.getGeneralValue(thread, environment);
		if (baseValue == null) {
			return new GRuntimeValue();
		} else {
			return baseValue.getRandomComponent();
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
		
		baseValue.getRandomComponent().copyTo(target, null);
	}

}
