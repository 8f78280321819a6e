/*
 * Runtime statement that binds a label to the current output address. It reads the cursor address,
 * stores it as an int in the delayed value held by the label's variable, and then marks that
 * variable as initialised.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GDelayedValue;

public final class SetLabelValueJStatement implements JBStatementI
{
	private final String labelID_;
	private final VariableIndex variableIndex_;
	private final CompileObjectMark parseMark_;

	public SetLabelValueJStatement(String labelID, VariableIndex variableIndex,
			CompileObjectMark parseMark)
	{
		labelID_ = labelID;
		variableIndex_ = variableIndex;
		parseMark_ = parseMark;
	}
	
	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables)
	{
		final int cursorAddress = environment.getCursorAddress();

		RuntimeVariableAccessI.AdvancedAccessI variableAccess = variables.getVariableAccess(variableIndex_);

		// The delayed value must already be in the variable, made when the enclosing scope
		// started.
		final GDelayedValue dv = variableAccess.getBaseValue().getAsDelayedValueOrNull();
		// When it is missing, the label name and source reference are printed first, so the report
		// is not lost when assertions are disabled.
		if(dv == null)
			Debug.println("Delayed value not created - should have be created when scope started:", labelID_,
					" L:", parseMark_.createRefString());
		assert dv != null : "Delayed value not created - should have be created when scope started:" + labelID_;

		dv.setAsInt(cursorAddress, null);
		// Called only after the value is set, so the variable never counts as initialised before
		// it holds the address.
		variableAccess.notifyInitialised();
	}
}
