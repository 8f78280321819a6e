/*
 * Runs a block a number of times, with the count evaluated only once, before the first pass.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public final class JBRepeatCountStatement implements JBStatementI {
	public JBRepeatCountStatement(final JBIntExpressionI countBuild, final BlockStatement loopStatements) {
		countBuild_ = countBuild;
		loopStatements_ = loopStatements;
	}
	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI vars) {
		// The long count is truncated to int, and negative counts become zero. A count of 3 runs
		// the block three times, -2 runs it never, and 4294967297 truncates to 1.
		int count = (int)countBuild_.getIntValue(environment, vars);
		if(count<0) count = 0;
		
		while(count>0) {
			loopStatements_.execute(environment, vars);
			--count;
		}
	}	

	private final JBIntExpressionI countBuild_;
	private final BlockStatement loopStatements_;
	
}
