package org.syrabex.zenroren.statement;

import org.syrabex.zenroren.build.JBStatementI;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

/**
 * Important standard statements to reduce object creation.
 */
public class StandardJStatements
{
	/**
	 * Stateless, so this single shared instance can be reused wherever nothing should happen.
	 */
	static final public JBStatementI NOP = new JBStatementI()
	{
		@Override
		public void execute(RuntimeEnvironment env, RuntimeVariableAccessI accessI)
		{
			// Do nowt!
		}
	};
}
