/*
 * Hands all output to the wrapped SingleVariableRenoir, asking it to write its stage value with
 * currentSpecifics as the context name, so the printed text is whatever that object produces. The
 * deletion flag skips the call entirely and makes outputTo return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetStageListRefRenoir implements HExpressionGroup
{
	private       boolean     isToDelete_      = false;

	private                   SingleVariableRenoir     variableParameter_;

	public GetStageListRefRenoir(final SingleVariableRenoir variable)
	{
		variableParameter_ = variable;
	}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		final SingleVariableRenoir parameter = getVariable();
		// The variable must be set before output, because it is dereferenced without a null check.
		parameter.getStageValueOutputTo(target, "currentSpecifics");

		return false;
	}

	public final void reset()
	{
		// Nothing to reset currently
	}

	public final void markForDeletion() {isToDelete_ = true;}

	public final int getVariableAsInt() {return 0;}
	public final long getVariableAsLong() {return 0;}
	public final double getVariableAsDouble() {return 0.0;}
	/**
	 * Only the AsBoolean form reads the field, true when a variable is set; the other forms return
	 * fixed values.
	 */
	public final boolean getVariableAsBoolean() {if(variableParameter_ != null) return true;return false;}
	public final String getVariableAsString() {return "[BLOCK]";}
	public final SingleVariableRenoir getVariable() {return variableParameter_;}
	public final void setVariable(final SingleVariableRenoir value) {variableParameter_ = value;}
}
