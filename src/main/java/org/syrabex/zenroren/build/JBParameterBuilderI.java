/*
 * Contract for filling parameter slots of a called function from expressions evaluated against the
 * caller's variables. EMPTY is a shared implementation that does nothing.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public interface JBParameterBuilderI {
	/**
	 * Implementations read through callerVariables and write into functionVariables, so the two
	 * scopes must not be swapped.
	 */
	void setupParameter(RuntimeVariableAccessI functionVariables, RuntimeEnvironment environment,
			RuntimeVariableAccessI callerVariables);

	public final static JBParameterBuilderI EMPTY = new JBParameterBuilderI() {
		@Override
		public void setupParameter(final RuntimeVariableAccessI functionVariables, final RuntimeEnvironment environment, final RuntimeVariableAccessI callerVariables) {
		}
	};
}
