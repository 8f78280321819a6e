/*
 * Copies one field of a group-class object into a variable slot of a child scope. doVariableBuild
 * reads the field at classVariableIndex_, copies it into the slot at variableIndex_ without
 * notification, and then signals that the slot is initialised.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public class JBOnGroupClassVariable {
	public JBOnGroupClassVariable(final String variableName, final VariableIndex variableIndex, final int classVariableIndex) {
		variableName_ = variableName;
		variableIndex_ = variableIndex;
		classVariableIndex_ = classVariableIndex;
	}
	public void doVariableBuild(final GRuntimeObject groupClassValue, final RuntimeVariableAccessI childVariables) {
		final GRuntimeValue source = groupClassValue.getField(classVariableIndex_);
		
		final RuntimeVariableAccessI.AdvancedAccessI variableAccess = childVariables.getVariableAccess(variableIndex_);
		
		// The copy comes before notifyInitialised so that the slot already holds the field value
		// when initialisation is signalled.
		source.copyToNoNotify(variableAccess.getBaseValue(), null);
		variableAccess.notifyInitialised();

		
	}
	
	
	private final VariableIndex variableIndex_;
	private final int classVariableIndex_;
	private final String variableName_;
}
