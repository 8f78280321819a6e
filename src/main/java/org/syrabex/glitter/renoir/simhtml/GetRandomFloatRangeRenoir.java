/*
 * Emits a call to randomFloat whose two arguments are the text of two nested expression groups,
 * printed in order from, then to. The nested groups write into the same PrettyPrinter, so the
 * result is one inline expression with no semicolon or newline. Once the deletion flag is set,
 * nothing is printed.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetRandomFloatRangeRenoir implements HExpressionGroup
{
	private       boolean     isToDelete_      = false;

	private                   HExpressionGroup     fromParameter_;
	private                   HExpressionGroup     toParameter_;

	public GetRandomFloatRangeRenoir(final HExpressionGroup from, final HExpressionGroup to)
	{
		fromParameter_ = from;toParameter_ = to;
	}

	public final boolean outputTo(final PrettyPrinter target)
	{
		// When marked for deletion nothing is printed and true is returned, while a normal write
		// returns false. Both operands must be set, since each is dereferenced; from printing 1
		// and to printing 10 gives randomFloat(1, 10).
		if(isToDelete_) return true;

		target.print("randomFloat");

		target.print("(");

		final HExpressionGroup fromValue = getFrom();
		fromValue.outputTo(target);

		target.print(", ");

		final HExpressionGroup toValue = getTo();
		toValue.outputTo(target);
		target.print(")");

		return false;
	}

	public final void reset()
	{
		// Nothing to reset currently
	}

	public final void markForDeletion() {isToDelete_ = true;}

	public final int getFromAsInt() {return 0;}
	public final long getFromAsLong() {return 0;}
	public final double getFromAsDouble() {return 0.0;}
	/**
	 * Only the AsBoolean forms read the operand, reporting whether it is set; the numeric forms
	 * return 0 and the string form a fixed placeholder.
	 */
	public final boolean getFromAsBoolean() {if(fromParameter_ != null) return true;return false;}
	public final String getFromAsString() {return "[GROUP]";}
	public final HExpressionGroup getFrom() {return fromParameter_;}
	public final void setFrom(final HExpressionGroup value) {fromParameter_ = value;}

	public final int getToAsInt() {return 0;}
	public final long getToAsLong() {return 0;}
	public final double getToAsDouble() {return 0.0;}
	public final boolean getToAsBoolean() {if(toParameter_ != null) return true;return false;}
	public final String getToAsString() {return "[GROUP]";}
	public final HExpressionGroup getTo() {return toParameter_;}
	public final void setTo(final HExpressionGroup value) {toParameter_ = value;}
}
