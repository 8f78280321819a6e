/*
 * Holds one fixed true or false and serves it through the double, int, boolean and general
 * accessors, so one literal can stand wherever any of those access kinds is expected. Numeric
 * reads give 1 for true and 0 for false. General reads fill a GRuntimeValue as a boolean that
 * carries the optional parse mark. The value never changes after construction, and the shared TRUE
 * and FALSE constants, which carry no mark, are what the getInstance factories return.
 */
package org.syrabex.glitter.internalrunner.process.access;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class FixedBooleanAccess implements ProcessDoubleAccess, ProcessIntAccess, ProcessGeneralAccess, ProcessBooleanAccess {
	private final boolean value_;
	/**
	 * Source mark passed on with every general value; it is null for the shared TRUE and FALSE.
	 */
	private final CompileObjectMark parseMarkOrNull_;

	/**
	 * Only the exact text "true" gives TRUE, so "True" or " true" gives FALSE, while the String
	 * constructor below ignores case. A null argument throws at equals.
	 */
	public static FixedBooleanAccess getInstance(String stringValue) {
		return stringValue.equals("true") ? TRUE : FALSE;
	}
	public static FixedBooleanAccess getInstance(boolean value) {
		return (value ? TRUE : FALSE);
	}
	/**
	 * Positive means true: 0.5 gives TRUE, while 0, -1 and NaN give FALSE, since NaN > 0 is false.
	 */
	public static FixedBooleanAccess getInstance(double value) {
		return (value > 0 ? TRUE : FALSE);
	}
	public static FixedBooleanAccess getInstance(int value) {
		return (value > 0 ? TRUE : FALSE);
	}
	public static final FixedBooleanAccess TRUE = new FixedBooleanAccess(true, null);
	public static final FixedBooleanAccess FALSE = new FixedBooleanAccess(false, null);

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.pboolean(value_);
	}

	@Override
	public boolean isMatchesUnexpectedString(IRProcessEnvironment environment, RunnerVariablesI variables, String query) {
		return false;
	}

	@Override
	public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment environment, String query) {
		return false;
	}

	/**
	 * Compares ignoring case, so "TRUE" and "True" give true, and any other text gives false.
	 */
	public FixedBooleanAccess(String stringValue, CompileObjectMark parseMarkOrNull) {
		parseMarkOrNull_ = parseMarkOrNull;
		value_ = stringValue.equalsIgnoreCase("true");
	}

	public FixedBooleanAccess(boolean value, CompileObjectMark parseMarkOrNull) {
		parseMarkOrNull_ = parseMarkOrNull;
		value_ = value;
	}

	/**
	 * Same positive rule as getInstance(double): 2.0 is true and -3.0 is false.
	 */
	public FixedBooleanAccess(double value, CompileObjectMark parseMarkOrNull) {
		parseMarkOrNull_ = parseMarkOrNull;
		value_ = value > 0;
	}

	@Override
	public double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		return (value_ ? 1.0 : 0.0);
	}

	@Override
	public long getIntValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		return (value_ ? 1 : 0);
	}

	@Override
	public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
		return (value_ ? 1 : 0);
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		// Builds a fresh GRuntimeValue on each call; the getGeneralValueInto variants overwrite a
		// caller-owned target instead.
		return new GRuntimeValue().setAsBoolean(value_, parseMarkOrNull_);
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables, GRuntimeValue target) {
		target.setAsBoolean(value_, parseMarkOrNull_);
	}

	@Override
	public boolean getBooleanValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		return value_;
	}

	@Override
	public boolean getBooleanValue(GGThread thread, IRProcessEnvironment environment) {
		return value_;
	}

	@Override
	public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
		return new GRuntimeValue().setAsBoolean(value_, parseMarkOrNull_);
	}

	@Override
	public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
		target.setAsBoolean(value_, parseMarkOrNull_);
	}
}
