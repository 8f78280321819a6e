/*
 * Declares a local variable with an initial value computed on the spot. The initial-value
 * expression writes straight into the slot's base value, and the slot is then marked initialised.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.general.Debug;

public final class CreateLocalVariableJStatement implements JBStatementI {
	private final String variableName_;
	private final VariableIndex variableIndex_;
	private final JBGeneralExpressionI initialValue_;
	
	public CreateLocalVariableJStatement(String variableName, VariableIndex variableIndex, JBGeneralExpressionI initialValue) {
		variableName_ = variableName;
		variableIndex_ = variableIndex;
		initialValue_ = initialValue;
	}
	
	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		RuntimeVariableAccessI.AdvancedAccessI variableAccess = variables.getVariableAccess(variableIndex_);

		if (variableAccess == null) {
			Debug.println("Null variable access:", variableName_);
		}

		if (initialValue_ == null) {
			Debug.println("Null initial vlaue:", variableName_);
		}

		initialValue_.getValueInto(environment, variables, variableAccess.getBaseValue());
		// Notification comes only after the value has been written, so anything woken by
		// initialisation reads the final value.
		variableAccess.notifyInitialised();
	}
}
