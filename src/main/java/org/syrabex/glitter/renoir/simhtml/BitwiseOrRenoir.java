/*
 * Renders a binary bitwise-OR node of an expression tree as text. outputTo wraps the two operands
 * in parentheses with " | " between them, and each child prints itself through its own outputTo.
 * The constructor or the setters fill the two child fields. After markForDeletion, outputTo prints
 * nothing and returns true. The typed getLeftAs and getRightAs accessors return fixed
 * placeholders, except that the boolean form reports whether the child is non-null.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

// Bitwise OR
public final class BitwiseOrRenoir implements HExpressionGroup
{
	private boolean isToDelete_ = false;
	public BitwiseOrRenoir(HExpressionGroup aLeft,
							HExpressionGroup aRight)
	{
		leftParameter_ = aLeft;
		rightParameter_ = aRight;
	}

	
	// Basic support.
	@Override
	public final boolean outputTo(PrettyPrinter aPp)
	{
		// A deleted node returns true before printing anything, so the caller can tell that no
		// text was written.
		if(this.isToDelete_) return true;
		aPp.print("(");
		{
			HExpressionGroup left = getLeft();
			// A null child here throws NullPointerException. With left a and right b, the output
			// is (a | b).
			left.outputTo(aPp);
		}
		aPp.print(" | ");
		{
			HExpressionGroup right = getRight();
			right.outputTo(aPp);
		}
		// Each node adds its own parentheses, so nested nodes keep their grouping without any
		// precedence rules.
		aPp.print(")");
		return false;
	}
	
	
	public final void reset() { }
	
	public final void markForDeletion() { this.isToDelete_ = true; }
	
	
	// Int (bit-wise width ok)
	public final int getLeftAsInt() { return 0; }
	// Long
	public final long getLeftAsLong() { return 0L; }
	// Double
	public final double getLeftAsDouble() { return 0.0; }
	// Boolean (false only if default)
	public final boolean getLeftAsBoolean() { if(leftParameter_!=null) return true; return false; }
	// (String)
	public final String getLeftAsString() { return "[GROUP]"; }
	
	private HExpressionGroup leftParameter_;
	// parameter left
	public final HExpressionGroup getLeft() { return this.leftParameter_; }
	public final void setLeft(HExpressionGroup a) { this.leftParameter_ = a; }
	
	// Int (bit-wise width ok)
	public final int getRightAsInt() { return 0; }
	// Long
	public final long getRightAsLong() { return 0L; }
	// Double
	public final double getRightAsDouble() { return 0.0; }
	// Boolean (false only if default)
	public final boolean getRightAsBoolean() { if(rightParameter_!=null) return true; return false; }
	// (String)
	public final String getRightAsString() { return "[GROUP]"; }
	
	private HExpressionGroup rightParameter_;
	// parameter right
	public final HExpressionGroup getRight() { return this.rightParameter_; }
	public final void setRight(HExpressionGroup a) { this.rightParameter_ = a; }
	
	

}
