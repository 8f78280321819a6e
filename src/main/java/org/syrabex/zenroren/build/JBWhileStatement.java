/*
 * Runs a block repeatedly while a boolean expression holds. The condition is evaluated again
 * before every pass, including the first, so a condition that starts false runs the block zero
 * times.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public class JBWhileStatement implements JBStatementI {
	public JBWhileStatement(final JBBooleanExpressionI conditionalBuild, final BlockStatement loopStatements) {
		conditionalBuild_ = conditionalBuild;
		loopStatements_ = loopStatements;
	}
	
	// Part of JBStatementI
	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI vars) {
		do {
			// The condition and the block share the same vars, so the condition sees any changes
			// made by the previous pass.
			final boolean doLoop = conditionalBuild_.getBooleanValue(environment, vars);

			if(!doLoop) {
				break;
			}
			
			loopStatements_.execute(environment, vars);
		} while(true);
		
		return;
	}

	private final JBBooleanExpressionI conditionalBuild_;
	private final BlockStatement loopStatements_;
}
