/*
 * Reads component 0 of a value obtained through a wrapped general access. It has four forms:
 * returning or copying into a target, each with either explicit variables or a thread. A null base
 * value gives an empty result: a new GRuntimeValue for the returning forms and a void target for
 * the Into forms.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class FirstItemArrayAccess implements ProcessGeneralAccess {
	
	private final ProcessGeneralAccess variableAccess_;
	
	public FirstItemArrayAccess(final ProcessGeneralAccess variableAccess) {
		this.variableAccess_ = variableAccess;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("firstItem(");
		variableAccess_.prettyPrint(pp);
		pp.print(")");
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		final GRuntimeValue baseValue = variableAccess_.getGeneralValue(environment, variables);
		if(baseValue == null) return new GRuntimeValue();
		// The result is whatever getComponent(0) returns; no copy is taken here.
		return baseValue.getComponent(0);
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment,
			RunnerVariablesI variables, GRuntimeValue target) {
		final GRuntimeValue baseValue = variableAccess_.getGeneralValue(environment, variables);
		// Setting the target to void and returning early keeps a null base from reaching
		// getComponent.
		if(baseValue == null) { target.setAsVoid(); return; }
		// copyTo receives null as its second argument, as in the other Into forms of this package.
		baseValue.getComponent(0).copyTo(target, null);
	}

	@Override
	public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
		final GRuntimeValue baseValue = variableAccess_.getGeneralValue(thread, environment);
		if(baseValue == null) return new GRuntimeValue();
		return baseValue.getComponent(0);
	}

	@Override
	public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
		final GRuntimeValue baseValue = variableAccess_.getGeneralValue(thread, environment);
		if(baseValue == null) { target.setAsVoid(); return; }
		baseValue.getComponent(0).copyTo(target, null);
	}

}
