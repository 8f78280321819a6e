/*
 * Sets up a function parameter by evaluating builder_ against the caller's variables and writing
 * the result straight into the slot at variableIndex_. The slot is then marked initialised, all
 * before setupParameter returns.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public final class JBParameterGeneralBuilder implements JBParameterBuilderI {
	public JBParameterGeneralBuilder(final VariableIndex variableIndex, final JBGeneralExpressionI builder) {
		variableIndex_ = variableIndex;
		builder_ = builder;
	}
	
	@Override
	public void setupParameter(RuntimeVariableAccessI functionVariables, RuntimeEnvironment environment,
			RuntimeVariableAccessI callerVariables) {
		final RuntimeVariableAccessI.AdvancedAccessI parameterAccess = functionVariables.getVariableAccess(variableIndex_);
		// getValueInto writes into the slot's existing value rather than allocating a new one, and
		// the notification follows so the slot is filled first.
		builder_.getValueInto(environment, callerVariables, parameterAccess.getBaseValue());
		parameterAccess.notifyInitialised();
		
	}

		private final VariableIndex variableIndex_;
		private final JBGeneralExpressionI builder_;	
}
