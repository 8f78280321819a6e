/*
 * Sets up a function parameter whose value may arrive later. setupParameter evaluates builder_ in
 * the caller's scope and registers a GDelayedValueUser on the result. When the value is delivered,
 * the callback forwards it to the parameter slot's delayed value and then marks the slot
 * initialised.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

public final class JBParameterDelayedGeneralBuilder implements JBParameterBuilderI {
	public JBParameterDelayedGeneralBuilder(final VariableIndex variableIndex, final JBDelayedGeneralExpressionI builder) {
		variableIndex_ = variableIndex;
		builder_ = builder;
	}
	
	@Override
	public void setupParameter(RuntimeVariableAccessI functionVariables, RuntimeEnvironment environment,
			RuntimeVariableAccessI callerVariables) {
		// The slot access is fetched before the request is registered so the callback can capture
		// it. The callback may run after setupParameter has returned, so it relies on this
		// captured access alone.
		final RuntimeVariableAccessI.AdvancedAccessI parameterAccess = functionVariables.getVariableAccess(variableIndex_);
		final GRuntimeValue valueAccess = builder_.getValueAccess(environment, callerVariables);
		
		valueAccess.requestDelayedValue(new GDelayedValueUser() {		
			@Override
			public void valueAvailable(final GRuntimeValue value) {
				// getOrCreateAsDelayedValue turns the slot into a delayed holder if it is not one
				// yet. The value is handed over before the notification, so the slot is filled
				// when it is marked initialised.
				parameterAccess.getBaseValue().getOrCreateAsDelayedValue().valueAvailable(value);
				parameterAccess.notifyInitialised();
			}
		});	
	}

		private final VariableIndex variableIndex_;
		private final JBDelayedGeneralExpressionI builder_;	
}
