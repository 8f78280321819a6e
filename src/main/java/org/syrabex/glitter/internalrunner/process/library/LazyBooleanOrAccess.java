/*
 * Computes the logical OR of two boolean child accesses with short-circuiting: the right child is
 * evaluated only when the left one yields false. Both evaluation overloads keep this order, and
 * prettyPrint renders the node as lazyOr(left,right) by printing each child in turn.
 */
package org.syrabex.glitter.internalrunner.process.library;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.pretty.PrettyPrinter;

public class LazyBooleanOrAccess implements ProcessBooleanAccess {

	private final ProcessBooleanAccess left_;
	private final ProcessBooleanAccess right_;
	
	public LazyBooleanOrAccess(ProcessBooleanAccess left,
			ProcessBooleanAccess right) {
		left_ = left;
		right_ = right;
	}
	
	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("lazyOr(");
		left_.prettyPrint(pp);
		pp.print(",");
		right_.prettyPrint(pp);
		pp.print(")");
	}

	@Override
	public boolean getBooleanValue(IRProcessEnvironment environment,
			RunnerVariablesI variables) {
		boolean leftValue = left_.getBooleanValue(environment, variables);
		
		if (leftValue) {
			// Returning here skips the right child entirely; for example, a left value of true
			// gives true without calling right_.
			return true;
		} else {
			boolean rightValue = right_.getBooleanValue(environment, variables);
			return rightValue;
		}
		
	}

	@Override
	public boolean getBooleanValue(GGThread thread,
			IRProcessEnvironment environment) {
		boolean leftValue = left_.getBooleanValue(thread, environment);
		
		if (leftValue) {
			return true;
		} else {
			boolean rightValue = right_.getBooleanValue(thread, environment);
			return rightValue;
		}
	}
	
}
