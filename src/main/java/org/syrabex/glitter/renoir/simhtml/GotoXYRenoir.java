/*
 * Emits the statement currentGeneralHandler.setPosition(x, y); and a newline, where x and y are
 * the text of two nested expression groups printed into the same PrettyPrinter in that order. The
 * arguments are inline expressions, while the whole is a complete statement as a SimpleCodeGroup.
 * The deletion flag suppresses the entire statement.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GotoXYRenoir implements SimpleCodeGroup
{
	private       boolean     isToDelete_      = false;

	private                   HExpressionGroup     xValueParameter_;
	private                   HExpressionGroup     yValueParameter_;

	public GotoXYRenoir(final HExpressionGroup xValue, final HExpressionGroup yValue)
	{
		xValueParameter_ = xValue;yValueParameter_ = yValue;
	}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		target.print("currentGeneralHandler");

		target.print(".");

		target.print("setPosition");
		target.print("(");

		final HExpressionGroup xValueGroup = getXValue();
		// Both coordinates must be set before output, since each is dereferenced; x printing 10
		// and y printing 20 gives currentGeneralHandler.setPosition(10, 20); on its own line.
		xValueGroup.outputTo(target);

		target.print(", ");

		final HExpressionGroup yValueGroup = getYValue();
		yValueGroup.outputTo(target);
		target.print(");");

		target.newLine();

		return false;
	}

	public final void reset()
	{
		// Nothing to reset currently
	}

	public final void markForDeletion() {isToDelete_ = true;}

	public final int getXValueAsInt() {return 0;}
	public final long getXValueAsLong() {return 0;}
	public final double getXValueAsDouble() {return 0.0;}
	/**
	 * The numeric and string forms return fixed values; only the boolean form reads the field,
	 * reporting whether the coordinate is set.
	 */
	public final boolean getXValueAsBoolean() {if(xValueParameter_ != null) return true;return false;}
	public final String getXValueAsString() {return "[GROUP]";}
	public final HExpressionGroup getXValue() {return xValueParameter_;}
	public final void setXValue(final HExpressionGroup value) {xValueParameter_ = value;}

	public final int getYValueAsInt() {return 0;}
	public final long getYValueAsLong() {return 0;}
	public final double getYValueAsDouble() {return 0.0;}
	public final boolean getYValueAsBoolean() {if(yValueParameter_ != null) return true;return false;}
	public final String getYValueAsString() {return "[GROUP]";}
	public final HExpressionGroup getYValue() {return yValueParameter_;}
	public final void setYValue(final HExpressionGroup value) {yValueParameter_ = value;}
}
