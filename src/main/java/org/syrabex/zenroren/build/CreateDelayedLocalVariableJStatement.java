/*
 * Declares a local variable whose value arrives later. When the statement runs, it installs a new
 * delayed value in the variable slot and then requests the value of the initial-value expression.
 * When that value is delivered, a copy carrying the parse mark is handed to the delayed value, and
 * only then is the variable marked initialised.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

public final class CreateDelayedLocalVariableJStatement implements JBStatementI {
	private final String variableName_;
	private final VariableIndex variableIndex_;
	private final JBDelayedGeneralExpressionI initialValue_;
	private final CompileObjectMark parseMark_;
	
	public CreateDelayedLocalVariableJStatement(String variableName, VariableIndex variableIndex, JBDelayedGeneralExpressionI initialValue, CompileObjectMark parseMark) {
		variableName_ = variableName;
		variableIndex_ = variableIndex;
		initialValue_ = initialValue;
		parseMark_ = parseMark;
	}
	
	@Override
	public void execute(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		final RuntimeVariableAccessI.AdvancedAccessI variableAccess = variables.getVariableAccess(variableIndex_);
		GDelayedValue delayedValue = new GDelayedValue();
		// The placeholder is installed before the request, so the delayed value is already in the
		// slot even if requestDelayedValue calls back immediately.
		variableAccess.getBaseValue().setAsDelayedValue(delayedValue, parseMark_);
		
		if (initialValue_ == null) {
			Debug.println("Null initial vlaue:", variableName_);
		}
		
		GRuntimeValue initialValueAccess = initialValue_.getValueAccess(environment, variables);
		initialValueAccess.requestDelayedValue(new GDelayedValueUser() {
			@Override
			public void valueAvailable(GRuntimeValue value) {
				// Copying into a freshly created value stops the variable from sharing the
				// delivered value object, and the copy is stamped with this declaration's parse
				// mark.
				GRuntimeValue result = new GRuntimeValue();
				value.copyTo(result, parseMark_);
				delayedValue.valueAvailable(result);
				// Only initialised once the delayed value has arrived
				variableAccess.notifyInitialised();
			}
		});
	}
}
