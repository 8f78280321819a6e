/*
 * Gives the length of a string read from a child string access as an int value, in both the
 * variables-based and thread-based evaluation paths. Both isMatchesUnexpectedString overloads
 * always return false without evaluating anything.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public class StringLengthIntAccess implements ProcessIntAccess {

	private final ProcessStringAccess baseAccess_;
	
	public StringLengthIntAccess(ProcessStringAccess baseAccess) {
		baseAccess_ = baseAccess;
	}
	
	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("stringLength(");
		baseAccess_.prettyPrint(pp);
		pp.print(")");		
	}

	@Override
	public long getIntValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		String baseValue = baseAccess_.getStringValue(environment, variables);
		// length() counts UTF-16 code units, so a character outside the Basic Multilingual Plane
		// counts as two.
		return baseValue.length();
	}

	@Override
	public boolean isMatchesUnexpectedString(
			IRProcessEnvironment environment, RunnerVariablesI variables, String query) {
		// The query is ignored; the result is false whatever string is passed.
		return false;
	}

	@Override
	public boolean isMatchesUnexpectedString(GGThread thread,
			IRProcessEnvironment environment, String query) {
		return false;
	}

	@Override
	public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
		String baseValue = baseAccess_.getStringValue(thread, environment);
		return baseValue.length();
	}
}
