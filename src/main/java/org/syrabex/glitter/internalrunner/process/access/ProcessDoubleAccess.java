/*
 * Defines a double-producing access, read with an environment and variables or with a thread and
 * an environment, from which boolean and general reads are derived by default. A value above zero
 * reads as true, and general reads wrap the double with a null mark. Negator and Notter wrap a
 * base and evaluate it again on every read. ZERO is a shared constant that always yields 0.
 */
package org.syrabex.glitter.internalrunner.process.access;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public interface ProcessDoubleAccess extends ProcessBooleanAccess, ProcessGeneralAccess {
	/**
	 * Strictly positive only: 0.5 is true, while 0, -2 and NaN are false.
	 */
	default boolean getBooleanValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		if(getDoubleValue(environment, variables) > 0) {
			return true;
		} else {
			return false;
		}
	}

	default boolean getBooleanValue(GGThread thread, IRProcessEnvironment environment) {
		if(getDoubleValue(thread, environment) > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	void prettyPrint(PrettyPrinter pp);

	/**
	 * The receiver is already a double access, so it is returned without a wrapper.
	 */
	default ProcessDoubleAccess toDoubleAccess() {
		return this;
	}

	double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables);

	double getDoubleValue(GGThread thread, IRProcessEnvironment environment);

	/**
	 * Fresh GRuntimeValue per call with a null mark; the Into variants overwrite a caller-supplied
	 * target instead.
	 */
	default GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		return new GRuntimeValue().setAsDouble(getDoubleValue(environment, variables), null);
	}

	default void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables, GRuntimeValue target) {
		target.setAsDouble(getDoubleValue(environment, variables), null);
	}

	default GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
		return new GRuntimeValue().setAsDouble(getDoubleValue(thread, environment), null);
	}

	default void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
		target.setAsDouble(getDoubleValue(thread, environment), null);
	}

	/**
	 * Builds a Negator; Negator overrides this to return its base, so negating twice yields the
	 * original object.
	 */
	default ProcessDoubleAccess toNegatedDouble() {
		return new Negator(this);
	}

	/**
	 * Shared stateless constant that reads 0 in both forms and prints as "0". Since 0 is not above
	 * zero, its boolean reads are false.
	 */
	ProcessDoubleAccess ZERO =
	new ProcessDoubleAccess() {

		@Override
		public double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
			return 0;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("0");
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment environment) {
			return 0;
		}
	};

	/**
	 * Arithmetic negation: a base reading 3.5 gives -3.5, and it prints with a leading "-".
	 */
	final class Negator implements ProcessDoubleAccess {

		private final ProcessDoubleAccess base_;

		public Negator(ProcessDoubleAccess base) {
			base_ = base;
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment environment) {
			return -base_.getDoubleValue(thread, environment);
		}

		@Override
		public double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
			return -base_.getDoubleValue(environment, variables);
		}

		@Override
		public ProcessDoubleAccess toNegatedDouble() {
			return base_;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("-");
			base_.prettyPrint(pp);
		}
	}

	/**
	 * Numeric not: a base reading exactly 0 or -0.0 gives 1, and any other reading, NaN included,
	 * gives 0. Because it keeps the default toNegatedDouble, negating it wraps it in a Negator.
	 */
	final class Notter implements ProcessDoubleAccess {

		private final ProcessDoubleAccess base_;

		public Notter(ProcessDoubleAccess base) {
			base_ = base;
		}

		@Override
		public double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
			return base_.getDoubleValue(environment, variables) == 0 ? 1 : 0;
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment environment) {

			return base_.getDoubleValue(thread, environment) == 0 ? 1 : 0;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("!");
			base_.prettyPrint(pp);
		}
	}
}
