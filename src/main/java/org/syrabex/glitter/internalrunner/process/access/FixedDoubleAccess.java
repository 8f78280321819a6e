/*
 * Holds one fixed double and serves it as a double, a truncated long, a boolean that is true only
 * above zero, or a general value set with setAsDouble and the optional parse mark. The value is
 * set once at construction, from text, from a boolean as 1 or 0, or from a double, and reads
 * ignore the environment, variables and thread.
 */
package org.syrabex.glitter.internalrunner.process.access;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class FixedDoubleAccess implements ProcessDoubleAccess, ProcessIntAccess, ProcessGeneralAccess, ProcessBooleanAccess {
	private final double value_;
	private final CompileObjectMark parseMarkOrNull_;

	/**
	 * Text that Double.parseDouble rejects, such as "abc" or "", leaves the value at 0 instead of
	 * throwing. The parser itself ignores leading and trailing whitespace.
	 */
	public FixedDoubleAccess(String stringValue, CompileObjectMark parseMarkOrNull) {
		parseMarkOrNull_ = parseMarkOrNull;
		double value = 0;
		try {
			value = Double.parseDouble(stringValue);
		} catch (NumberFormatException e) {
			// unparsable text falls back to zero
		}
		value_ = value;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.pdouble(value_);
	}

	@Override
	public boolean isMatchesUnexpectedString(IRProcessEnvironment environment, RunnerVariablesI variables, String query) {
		return false;
	}

	@Override
	public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment environment, String query) {
		return false;
	}

	public FixedDoubleAccess(boolean value, CompileObjectMark parseMarkOrNull) {
		parseMarkOrNull_ = parseMarkOrNull;
		value_ = (value ? 1 : 0);
	}

	public FixedDoubleAccess(double value, CompileObjectMark parseMarkOrNull) {
		parseMarkOrNull_ = parseMarkOrNull;
		value_ = value;
	}

	@Override
	public double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		return value_;
	}

	@Override
	public long getIntValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		// The cast truncates toward zero: 2.9 gives 2, -2.9 gives -2, and NaN gives 0.
		return ((long)value_);
	}

	@Override
	public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
		return ((long)value_);
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		// Fresh object per call; the Into variants overwrite the caller's target.
		return new GRuntimeValue().setAsDouble(value_, parseMarkOrNull_);
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables, GRuntimeValue target) {
		target.setAsDouble(value_, parseMarkOrNull_);
	}

	@Override
	public boolean getBooleanValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		// Only strictly positive values count as true, so 0.0, -0.0, negatives and NaN give false.
		if(value_ > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean getBooleanValue(GGThread thread, IRProcessEnvironment environment) {
		if(value_ > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
		return new GRuntimeValue().setAsDouble(value_, parseMarkOrNull_);
	}

	@Override
	public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
		target.setAsDouble(value_, parseMarkOrNull_);
	}
}
