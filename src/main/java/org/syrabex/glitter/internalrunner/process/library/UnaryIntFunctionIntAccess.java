/*
 * Turns a double read from a child double access into a long by applying a UnaryIntFunctionType,
 * so a floating-point child can stand where an int access is expected. Both evaluation overloads
 * read the child and pass its value to doFunction. The isMatchesUnexpectedString overloads always
 * return false.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

/* package */class UnaryIntFunctionIntAccess implements
		ProcessIntAccess {

	final StandardIRExpressions.UnaryIntFunctionType functionType;
	private final ProcessDoubleAccess valueAccess;

	/* package */UnaryIntFunctionIntAccess(
			StandardIRExpressions.UnaryIntFunctionType type, ProcessDoubleAccess valueAccess) {
		functionType = type;
		this.valueAccess = valueAccess;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		// toString is not overridden in this class, so this prints the default Object form of
		// class name and hash code rather than the function type.
		pp.print("Unitary:" + toString() + "()");
	}

	@Override
	public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
		return functionType.doFunction(valueAccess.getDoubleValue(thread, environment));
	}

	@Override
	public long getIntValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		return functionType.doFunction(valueAccess.getDoubleValue(environment, variables));
	}

	@Override
	public boolean isMatchesUnexpectedString(
			IRProcessEnvironment environment, RunnerVariablesI variables, String query) {
		return false;
	}

	@Override
	public boolean isMatchesUnexpectedString(GGThread thread,
			IRProcessEnvironment environment, String query) {
		return false;
	}
}
