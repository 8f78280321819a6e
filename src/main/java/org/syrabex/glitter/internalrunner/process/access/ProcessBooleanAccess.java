/*
 * Defines a boolean-producing access that is read either with an environment and variables or with
 * a thread and an environment, and lets it stand in where other access kinds are needed. The
 * conversion defaults wrap the receiver in AccessConverter, which reads the base boolean again on
 * every call and maps it to 1 or 0, "true" or "false", or a boolean general value. toNottedBoolean
 * wraps the receiver in NegatorAndNottor, whose own toNottedBoolean unwraps, so negating twice
 * returns the original object. The static getInstance factories match those of FixedBooleanAccess
 * and return its shared constants.
 */
package org.syrabex.glitter.internalrunner.process.access;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public interface ProcessBooleanAccess {
	boolean getBooleanValue(IRProcessEnvironment environment, RunnerVariablesI variables);

	boolean getBooleanValue(GGThread thread, IRProcessEnvironment environment);

	/**
	 * Each call builds a new AccessConverter, and the one adapter type serves all four
	 * conversions.
	 */
	default ProcessDoubleAccess booleanToDoubleAccess() {
		return new AccessConverter(this);
	}

	default ProcessIntAccess booleanToIntAccess() {
		return new AccessConverter(this);
	}

	default ProcessStringAccess booleanToStringAccess() {
		return new AccessConverter(this);
	}

	default ProcessGeneralAccess booleanToGeneralAccess() {
		return new AccessConverter(this);
	}

	void prettyPrint(PrettyPrinter pp);

	/**
	 * Adapter with no stored value: every read evaluates base_ afresh, so a base whose result
	 * changes is always read in its current state.
	 */
	class AccessConverter implements ProcessDoubleAccess, ProcessIntAccess, ProcessGeneralAccess, ProcessStringAccess {

		private final ProcessBooleanAccess base_;

		public AccessConverter(ProcessBooleanAccess base) {
			base_ = base;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			base_.prettyPrint(pp);
		}

		/**
		 * Returns false whatever the query.
		 */
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment environment, RunnerVariablesI variables, String query) {
			return false;
		}

		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment environment, String query) {
			return false;
		}

		@Override
		public double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
			// true gives 1.0 and false gives 0.0; the int reads below use the same mapping.
			return (base_.getBooleanValue(environment, variables) ? 1 : 0);
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
			return (base_.getBooleanValue(thread, environment) ? 1 : 0);
		}

		@Override
		public boolean getBooleanValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
			return base_.getBooleanValue(environment, variables);
		}

		@Override
		public boolean getBooleanValue(GGThread thread, IRProcessEnvironment environment) {
			return base_.getBooleanValue(thread, environment);
		}

		@Override
		public long getIntValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
			return (base_.getBooleanValue(environment, variables) ? 1 : 0);
		}

		@Override
		public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
			// The mark is always null, since this interface exposes no mark of the base.
			return new GRuntimeValue().setAsBoolean(base_.getBooleanValue(environment, variables), null);
		}

		@Override
		public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables, GRuntimeValue target) {
			target.setAsBoolean(base_.getBooleanValue(environment, variables), null);
		}


		@Override
		public String getStringValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
			// String.valueOf yields exactly "true" or "false".
			return String.valueOf(base_.getBooleanValue(environment, variables));
		}


		@Override
		public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
			target.setAsBoolean(base_.getBooleanValue(thread, environment), null);
		}


		@Override
		public String getStringValue(GGThread thread, IRProcessEnvironment environment) {
			return String.valueOf(base_.getBooleanValue(thread, environment));
		}


		@Override
		public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
			return new GRuntimeValue().setAsBoolean(base_.getBooleanValue(thread, environment), null);
		}
	}

	/**
	 * Exact-case match: only "true" gives TRUE, and a null argument throws at equals.
	 */
	static FixedBooleanAccess getInstance(String stringValue) {
		return stringValue.equals("true") ? FixedBooleanAccess.TRUE : FixedBooleanAccess.FALSE;
	}
	static FixedBooleanAccess getInstance(boolean value) {
		return (value ? FixedBooleanAccess.TRUE : FixedBooleanAccess.FALSE);
	}
	/**
	 * Positive means true: 0.1 gives TRUE, while 0, negatives and NaN give FALSE.
	 */
	static FixedBooleanAccess getInstance(double value) {
		return (value > 0 ? FixedBooleanAccess.TRUE : FixedBooleanAccess.FALSE);
	}
	static FixedBooleanAccess getInstance(int value) {
		return (value > 0 ? FixedBooleanAccess.TRUE : FixedBooleanAccess.FALSE);
	}

	/**
	 * Logical negation of a base boolean, evaluated fresh on each read and printed with a leading
	 * "!".
	 */
	final class NegatorAndNottor implements  ProcessBooleanAccess {

		private final ProcessBooleanAccess base_;

		public NegatorAndNottor(ProcessBooleanAccess base) {
			base_ = base;
		}

		@Override
		public boolean getBooleanValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
			return !base_.getBooleanValue(environment, variables);
		}

		@Override
		public boolean getBooleanValue(GGThread thread, IRProcessEnvironment environment) {
			return !base_.getBooleanValue(thread, environment);
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("!");
			base_.prettyPrint(pp);
		}

		/**
		 * Undoes the negation instead of wrapping again, so x.toNottedBoolean().toNottedBoolean()
		 * returns x itself.
		 */
		@Override
		public ProcessBooleanAccess toNottedBoolean() {
			return base_;
		}
	}
	/**
	 * Wraps the receiver in a new NegatorAndNottor, which overrides this method to unwrap.
	 */
	default ProcessBooleanAccess toNottedBoolean() {
		return new NegatorAndNottor(this);
	}
}
