/*
 * Evaluates a two-argument floating-point function over two child double accesses, as one node in
 * a tree of process accesses. Each evaluation overload reads the first operand, then the second,
 * and passes both to the function type held in functionType. The thread-based and variables-based
 * paths differ only in which arguments are forwarded to the children.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

/* package */class BinaryFloatFunctionDoubleAccess implements
		ProcessDoubleAccess {

	final StandardIRExpressions.BinaryFloatFunctionType functionType;
	private final ProcessDoubleAccess firstAccess;
	private final ProcessDoubleAccess secondAccess;

	/* package */BinaryFloatFunctionDoubleAccess(
			StandardIRExpressions.BinaryFloatFunctionType type, ProcessDoubleAccess firstAccess, ProcessDoubleAccess secondAccess) {
		functionType = type;
		this.firstAccess = firstAccess;
		this.secondAccess = secondAccess;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("doubleUnitaryFunction()");
	}

	@Override
	public double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
		// Java evaluates arguments left to right, so firstAccess is always read before
		// secondAccess; this order matters if either child has side effects.
		return functionType.doFunction(firstAccess.getDoubleValue(environment, variables), secondAccess.getDoubleValue(environment, variables));
	}

	@Override
	public double getDoubleValue(
			GGThread thread, IRProcessEnvironment environment) {
		return functionType.doFunction(firstAccess.getDoubleValue(thread, environment), secondAccess.getDoubleValue(thread, environment));
	}
}
