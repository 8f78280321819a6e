/*
 * Renders a greater-than-or-equal comparison of two expression groups as an infix expression,
 * (left >= right), through a PrettyPrinter. outputTo prints the opening bracket, has the left
 * group print itself, prints the operator, has the right group print itself, then closes the
 * bracket. After markForDeletion, every later outputTo prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GreaterThanEqualsStrictRenoir implements HExpressionGroup {

	/**
	 * Only markForDeletion sets this, and the empty reset does not clear it.
	 */
	private boolean isToDelete_ = false;

	// Parameterised Constructor
	public GreaterThanEqualsStrictRenoir (HExpressionGroup left, HExpressionGroup right) {

		this.leftParameter_ = left;
		this.rightParameter_ = right;

	}

	// ---------- MANDATORY (ABSTRACT) METHODS BELOW THIS LINE (AND THIS LINE) ---------- //

	@Override
	public final boolean outputTo (PrettyPrinter output) {
		// Returning true tells the caller nothing was printed; the operands are not visited.
		if (isToDelete_) {
			// Variable or value is to be ignored
			return true;
		}
		
		// The outer brackets keep the comparison a single unit when it is nested; operands a and b
		// print as (a >= b).
		output.print ("(");
		HExpressionGroup leftItem = getLeft();
		// The left group must be non-null, because it is dereferenced without a check; the right
		// group below has the same precondition.
		leftItem.outputTo (output);
		output.print (" >= ");
		HExpressionGroup rightItem = getRight();
		rightItem.outputTo (output);
		output.print (")");
		
		return false;
	}

	public final void reset () {

	}

	public final void markForDeletion () {
		isToDelete_ = true;
	}

	// ----------MANDATORY (ABSTRACT) METHODS ABOVE THIS LINE (AND THIS LINE) ---------- //

	// Methods
	private HExpressionGroup leftParameter_;

	/**
	 * Returns 0 whatever the left group holds; the long and double forms below do the same.
	 */
	public final int getLeftAsInt () {
		return  0;
	}

	public final long getLeftAsLong () {
		return 0L;
	}

	public final double getLeftAsDouble () {
		return 0.0;
	}

	/**
	 * True for any non-null left group, false for null.
	 */
	public final boolean getLeftAsBoolean () {
		if (leftParameter_ != null) {
			return true;
		}
		return false;
	}

	public final String getLeftAsString () {
		
		// A fixed placeholder; only outputTo produces the group's text.
		return "[GROUP]";
	}

	// Getter, does not cast constant
	public final HExpressionGroup getLeft () {
		return leftParameter_;
	}

	// Setter
	public final void setLeft (HExpressionGroup value) {
		leftParameter_ = value;
	}
	private HExpressionGroup rightParameter_;

	public final int getRightAsInt () {
		return  0;
	}

	public final long getRightAsLong () {
		return 0L;
	}

	public final double getRightAsDouble () {
		return 0.0;
	}

	public final boolean getRightAsBoolean () {
		if (rightParameter_ != null) {
			return true;
		}
		return false;
	}

	public final String getRightAsString () {
		
		return "[GROUP]";
	}

	// Getter, does not cast constant
	public final HExpressionGroup getRight () {
		return rightParameter_;
	}

	// Setter
	public final void setRight (HExpressionGroup value) {
		rightParameter_ = value;
	}
}
