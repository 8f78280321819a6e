/*
 * Prepares a label's variable slot by storing a new delayed value in it with no parse mark, so a
 * value can be supplied later through that delayed value.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GDelayedValue;

public class CreateLabelValueJStatement implements JBStatementI {
	private final String labelID_;
	private final VariableIndex variableIndex_;

	public CreateLabelValueJStatement(String labelID, VariableIndex variableIndex) {
		labelID_ = labelID;
		variableIndex_ = variableIndex;
	}

	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		// Only the slot's base value is replaced here; unlike the local-variable statements, this
		// one never calls notifyInitialised.
		RuntimeVariableAccessI.AdvancedAccessI va = variables.getVariableAccess(variableIndex_);
		va.getBaseValue().setAsDelayedValue(new GDelayedValue(), null);
	}

}
