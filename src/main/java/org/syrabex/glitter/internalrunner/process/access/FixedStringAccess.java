/*
 * Holds one fixed string and serves it only as a general value, set with setAsString and a null
 * mark, ignoring the environment, variables and thread. The non-string constructors first turn
 * their argument into text with String.valueOf and then delegate to the String constructor.
 */
package org.syrabex.glitter.internalrunner.process.access;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

@Deprecated
public class FixedStringAccess implements ProcessGeneralAccess {
	private final String value_;

	public FixedStringAccess(String stringValue) {
		value_ = stringValue;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.pstring(value_);
	}

	/**
	 * Stores exactly "true" or "false".
	 */
	public FixedStringAccess(boolean value) {
		this(String.valueOf(value));
	}

	/**
	 * String.valueOf always gives a double a decimal point or exponent, so 2 is stored as "2.0".
	 */
	public FixedStringAccess(double value) {
		this(String.valueOf(value));
	}

	public FixedStringAccess(int value) {
		this(String.valueOf(value));
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		// No parse mark is kept here, so every general value carries a null mark.
		return new GRuntimeValue().setAsString(value_, null);
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables, GRuntimeValue target) {
		target.setAsString(value_, null);
	}

	@Override
	public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
		return new GRuntimeValue().setAsString(value_, null);
	}

	@Override
	public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
		target.setAsString(value_, null);
	}

}
