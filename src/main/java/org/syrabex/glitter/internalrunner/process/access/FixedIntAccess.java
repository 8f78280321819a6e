/*
 * Holds one fixed long and serves it as a double, a long, a boolean that is true only above zero,
 * or a general value set with setAsInt and the optional parse mark. The constructors accept text,
 * a boolean as 1 or 0, a double that is truncated, or a long, and the double constructor delegates
 * to the long one. Reads ignore the environment, variables and thread.
 */
package org.syrabex.glitter.internalrunner.process.access;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class FixedIntAccess implements ProcessDoubleAccess, ProcessIntAccess, ProcessGeneralAccess, ProcessBooleanAccess {
	private final long value_;
	private final CompileObjectMark valueParseMarkOrNull_;

	/**
	 * The text is trimmed and then parsed as an int, so " 42 " gives 42. "4.2", "abc" and text
	 * outside the int range, such as "3000000000", throw and leave 0. A null string throws, since
	 * only NumberFormatException is caught.
	 */
	public FixedIntAccess(String stringValue, CompileObjectMark valueParseMarkOrNull) {
		valueParseMarkOrNull_ = valueParseMarkOrNull;
		int value = 0;
		try {
			value = Integer.parseInt(stringValue.trim());
		} catch (NumberFormatException e) {
			// unparsable text falls back to zero
		}
		value_ = value;
	}

	public FixedIntAccess(boolean value, CompileObjectMark valueParseMarkOrNull) {
		valueParseMarkOrNull_ = valueParseMarkOrNull;
		value_ = (value ? 1 : 0);
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.plong(value_);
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
	 * Truncates toward zero through the long constructor: 7.8 gives 7 and -7.8 gives -7.
	 */
	public FixedIntAccess(double value, CompileObjectMark valueParseMarkOrNull) {
		this((long)value, valueParseMarkOrNull);
	}

	public FixedIntAccess(long value, CompileObjectMark valueParseMarkOrNull) {
		valueParseMarkOrNull_ = valueParseMarkOrNull;
		value_ = value;
	}

	@Override
	public double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		// Widened to double; longs with magnitude beyond 2^53 may lose precision.
		return value_;
	}

	@Override
	public long getIntValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		return value_;
	}

	@Override
	public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
		return value_;
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		// Fresh object per call; the Into variants overwrite the caller's target.
		return new GRuntimeValue().setAsInt(value_, valueParseMarkOrNull_);
	}

	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables, GRuntimeValue target) {
		target.setAsInt(value_, valueParseMarkOrNull_);
	}

	@Override
	public boolean getBooleanValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		// Only values above zero are true, so 0 and every negative value give false.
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
		return new GRuntimeValue().setAsInt(value_, valueParseMarkOrNull_);
	}

	@Override
	public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
		target.setAsInt(value_, valueParseMarkOrNull_);
	}
}
