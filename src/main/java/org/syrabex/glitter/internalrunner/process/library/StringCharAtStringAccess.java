/*
 * Returns a single character of a string, as a string, with the position taken from an int access
 * and shifted by a fixed start offset. The getStringValue overloads do the work; the general-value
 * methods wrap their result in a GRuntimeValue, either a new one or the caller's target.
 * Out-of-range handling is left to GlitterUtils.getNoErrorCharAt.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class StringCharAtStringAccess implements ProcessStringAccess {

	private final ProcessStringAccess baseAccess_;
	private final ProcessIntAccess indexAccess_;
	// Offset subtracted from the given index before the lookup
	private final int startIndex_;
	
	public StringCharAtStringAccess(ProcessStringAccess baseAccess, ProcessIntAccess indexAccess, int startIndex) {
		baseAccess_ = baseAccess;
		indexAccess_ = indexAccess;
		startIndex_ = startIndex;
	}
	@Override
	public void prettyPrint(PrettyPrinter pp) {
		// Only the base and index children are printed; startIndex_ does not appear in the output.
		pp.print("charAt(");
		baseAccess_.prettyPrint(pp);
		pp.print(",");
		indexAccess_.prettyPrint(pp);
		pp.print(")");
	}

	@Override
	public GRuntimeValue getGeneralValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		return new GRuntimeValue().setAsString(getStringValue(environment, variables), null);
	}
	@Override
	public void getGeneralValueInto(IRProcessEnvironment environment,
			RunnerVariablesI variables, GRuntimeValue target) {
		target.setAsString(getStringValue(environment, variables), null);
	}
	@Override
	public String getStringValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		String baseValue = baseAccess_.getStringValue(environment, variables);
		// The long from the index access is cast to int before the subtraction, so with
		// startIndex_ of 1 an index of 3 gives position 2; a long outside the int range wraps on
		// the cast.
		int index = (int) indexAccess_.getIntValue(environment, variables) - startIndex_;
		
		return GlitterUtils.getNoErrorCharAt(baseValue, index);
	}
	@Override
	public GRuntimeValue getGeneralValue(GGThread thread,
			IRProcessEnvironment environment) {
		// setAsString is used for its return value here, so the freshly built GRuntimeValue is
		// what the caller receives.
		return new GRuntimeValue().setAsString(getStringValue(thread, environment), null);
	}
	@Override
	public void getGeneralValueInto(GGThread thread,
			IRProcessEnvironment environment, GRuntimeValue target) {
		target.setAsString(getStringValue(thread, environment), null);
	}
	@Override
	public String getStringValue(GGThread thread,
			IRProcessEnvironment environment) {
		String baseValue = baseAccess_.getStringValue(thread, environment);
		int index = (int) indexAccess_.getIntValue(thread, environment) - startIndex_;
		
		return GlitterUtils.getNoErrorCharAt(baseValue, index);
	}

	
}
