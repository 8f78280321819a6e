/*
 * Applies a one-argument floating-point function, held as a UnaryFloatFunctionType, to the double
 * read from a single child access. Both evaluation overloads evaluate the child first and pass its
 * result to doFunction, returning the function's result unchanged.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

/* package */class UnaryFloatFunctionDoubleAccess implements
		ProcessDoubleAccess {

	/**
	 * Package-visible rather than private, so other classes in this package can read which
	 * function the node applies.
	 */
	final StandardIRExpressions.UnaryFloatFunctionType functionType;
	private final ProcessDoubleAccess valueAccess;

	/* package */UnaryFloatFunctionDoubleAccess(
			StandardIRExpressions.UnaryFloatFunctionType type, ProcessDoubleAccess valueAccess) {
		functionType = type;
		this.valueAccess = valueAccess;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("doubleUnitaryFunction()");
	}

	@Override
	public double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		return functionType.doFunction(valueAccess.getDoubleValue(environment, variables));
	}

	@Override
	public double getDoubleValue(
			GGThread thread, IRProcessEnvironment environment) {
		return functionType.doFunction(valueAccess.getDoubleValue(thread, environment));
	}
}
