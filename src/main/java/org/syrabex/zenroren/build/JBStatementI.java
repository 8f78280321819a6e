/*
 * Contract for a statement executed against a runtime environment and the current variables.
 * EMPTY_STATEMENT is a shared implementation that does nothing.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public interface JBStatementI {
	void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables);

	/**
	 * Executing it changes nothing, so it can fill any place where a statement object is required.
	 */
	public final static JBStatementI EMPTY_STATEMENT = new JBStatementI() {
		@Override
		public void execute(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables) {
		}
	};
	
}
