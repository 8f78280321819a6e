/*
 * Exposes the array length of a value read through another general access as an integer access.
 * Both evaluation forms forward to the matching form of the wrapped access, one with explicit
 * variables and one with a thread. A null result becomes 0. String matching against this value
 * never succeeds.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class ArrayLengthIntAccess implements ProcessIntAccess {

	private final ProcessGeneralAccess variableAccess_;
	
	public ArrayLengthIntAccess(final ProcessGeneralAccess variableAccess) {
		this.variableAccess_ = variableAccess;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("arrayLength(");
		variableAccess_.prettyPrint(pp);
		pp.print(")");
	}

	@Override
	public boolean isMatchesUnexpectedString(IRProcessEnvironment environment,
			RunnerVariablesI variables, String query) {
		// An array length is treated as never matching an unexpected string query. The thread
		// overload below does the same.
		return false;
	}

	@Override
	public boolean isMatchesUnexpectedString(GGThread thread,
			IRProcessEnvironment environment, String query) {
		return false;
	}

	@Override
	public long getIntValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		final GRuntimeValue baseValue = variableAccess_.getGeneralValue(environment, variables);
		// A null base value gives length 0 rather than an exception; otherwise getArrayLength on
		// the value supplies the result.
		return baseValue != null ? baseValue.getArrayLength() : 0;
	}

	@Override
	public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
		final GRuntimeValue baseValue = variableAccess_.getGeneralValue(thread, environment);
		return baseValue != null ? baseValue.getArrayLength() : 0;
	}
	
}
