/*
 * Wraps a prebuilt GRuntimeValue and serves it only through the general accessors, ignoring the
 * environment, variables and thread. Every read goes through copyTo into either a new object or
 * the caller's target, so the held value_ object itself is never returned.
 */
package org.syrabex.glitter.internalrunner.process.access;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class FixedGeneralAccess implements ProcessGeneralAccess {
	private final GRuntimeValue value_;

	/**
	 * Stored by reference, so later changes to the passed object show up in every later read.
	 */
	public FixedGeneralAccess(GRuntimeValue value) {
		value_ = value;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print(value_.toString());
	}


	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		final GRuntimeValue result = new GRuntimeValue();
		// Fills a new GRuntimeValue from value_ with copyTo, passing null as the second argument,
		// as every read here does.
		value_.copyTo(result, null);
		return result;
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables, GRuntimeValue target) {
		value_.copyTo(target, null);
	}

	@Override
	public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
		final GRuntimeValue result = new GRuntimeValue();
		value_.copyTo(result, null);
		return result;
	}

	@Override
	public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
		value_.copyTo(target, null);
	}

}
