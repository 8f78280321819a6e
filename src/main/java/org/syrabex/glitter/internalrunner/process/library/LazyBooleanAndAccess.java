/*
 * Computes the logical AND of two boolean child accesses with short-circuiting: the right child is
 * evaluated only when the left one yields true. The variables-based and thread-based overloads
 * follow the same steps and differ only in the arguments passed down to the children.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public class LazyBooleanAndAccess implements ProcessBooleanAccess {

	private final ProcessBooleanAccess left_;
	private final ProcessBooleanAccess right_;
	
	public LazyBooleanAndAccess(ProcessBooleanAccess left,
			ProcessBooleanAccess right) {
		left_ = left;
		right_ = right;
	}
	
	@Override
	public boolean getBooleanValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		boolean leftValue = left_.getBooleanValue(environment, variables);
		
		if (leftValue) {
			boolean rightValue = right_.getBooleanValue(environment, variables);
			return rightValue;
		} else {
			// The right side is skipped here, so any side effects it has do not happen when the
			// left side is false.
			return false;
		}
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("lazyBooleanAnd()");
	}

	@Override
	public boolean getBooleanValue(GGThread thread,
			IRProcessEnvironment environment) {
		boolean leftValue = left_.getBooleanValue(thread, environment);
		
		if (leftValue) {
			boolean rightValue = right_.getBooleanValue(thread, environment);
			return rightValue;
		} else {
			return false;
		}
	}
	
}
