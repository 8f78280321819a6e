/*
 * Hands all output to the wrapped PBParameterRenoir, asking it to write its value with
 * currentFunction as the context name, so the printed text is whatever that object produces. The
 * deletion flag skips the call entirely and makes outputTo return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetSingleParameterRenoir implements HExpressionGroup
{
	private       boolean     isToDelete_      = false;

	private                   PBParameterRenoir     parameterParameter_;

	public GetSingleParameterRenoir(final PBParameterRenoir parameter)
	{
		parameterParameter_ = parameter;
	}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		final PBParameterRenoir parameter = getParameter();
		// The parameter must be set before output, because it is dereferenced without a null
		// check.
		parameter.getValueOutputTo(target, "currentFunction");

		return false;
	}

	public final void reset()
	{
		// Nothing to reset currently
	}

	public final void markForDeletion() {isToDelete_ = true;}

	public final int getParameterAsInt() {return 0;}
	public final long getParameterAsLong() {return 0;}
	public final double getParameterAsDouble() {return 0.0;}
	/**
	 * Only the AsBoolean form reads the field, true when a parameter is set; the other forms
	 * return fixed values.
	 */
	public final boolean getParameterAsBoolean() {if(parameterParameter_ != null) return true;return false;}
	public final String getParameterAsString() {return "[BLOCK]";}
	public final PBParameterRenoir getParameter() {return parameterParameter_;}
	public final void setParameter(final PBParameterRenoir value) {parameterParameter_ = value;}
}
