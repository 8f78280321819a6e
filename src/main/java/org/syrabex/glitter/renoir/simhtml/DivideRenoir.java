/*
 * Emits a division as (left / right), printing the left operand, then the operator, then the right
 * operand, each through its own outputTo. The operands get no parentheses of their own, so any
 * grouping inside an operand comes from that operand's own output. After markForDeletion, outputTo
 * prints nothing and returns true; otherwise it returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class DivideRenoir 
implements HExpressionGroup {

	public DivideRenoir(final HExpressionGroup left, final HExpressionGroup right) {
		leftParameter_ = left;
		rightParameter_ = right;
	}
	
	@Override
	public final boolean outputTo(final PrettyPrinter target) {
        if(isToDelete_) return true;
		// The outer parentheses keep nested divisions in order: a Divide whose left operand is
		// Divide(a, b) and whose right operand is c prints ((a / b) / c).
		target.print("(");
		{
			final HExpressionGroup left = getLeft();
			// A null operand, which the constructor and setLeft accept, makes this call throw
			// NullPointerException.
			left.outputTo(target);
		}
		target.print(" / ");
		{
			final HExpressionGroup right = getRight();
			right.outputTo(target);
		}
		target.print(")");
        return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	
	}

	public final int getLeftAsInt() {
		return 0;
	}
	public final long getLeftAsLong() {
		return 0;
	}
	public final double getLeftAsDouble() {
		return 0;
	}
	public final boolean getLeftAsBoolean() {
		// True only when a left operand is set; the int, long and double forms return 0 whatever
		// the operand is.
		if(leftParameter_ != null)	{
			return true;
		}
		else {
			return false;
		}
	}
	public final String getLeftAsString() {
		return "[GROUP]";
	}
	public final HExpressionGroup getLeft() {
		return leftParameter_;
	}
	public final void setLeft(final HExpressionGroup value) {
		leftParameter_ = value;
	}
	public final int getRightAsInt() {
		return 0;
	}
	public final long getRightAsLong() {
		return 0;
	}
	public final double getRightAsDouble() {
		return 0;
	}
	public final boolean getRightAsBoolean() {
		// True only when a right operand is set; the int, long and double forms return 0 whatever
		// the operand is.
		if(rightParameter_ != null)	{
			return true;
		}
		else {
			return false;
		}
	}
	public final String getRightAsString() {
		return "[GROUP]";
	}
	public final HExpressionGroup getRight() {
		return rightParameter_;
	}
	public final void setRight(final HExpressionGroup value) {
		rightParameter_ = value;
	}
	
	private boolean isToDelete_ = false;
	
	private HExpressionGroup leftParameter_;
	private HExpressionGroup rightParameter_;
}
