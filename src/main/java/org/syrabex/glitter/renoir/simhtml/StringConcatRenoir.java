/*
 * Expression node that prints stringJoin(left,right), letting each operand print itself in place
 * so that nested joins become nested calls. The numeric and string views of the operands are
 * placeholders, and the boolean views report whether each operand is present.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class StringConcatRenoir implements HExpressionGroup {
	private boolean isToDelete_ = false;
	
	private HExpressionGroup left_;
	
	private HExpressionGroup right_;

	public StringConcatRenoir( HExpressionGroup left , HExpressionGroup right ) {
		this.left_ = left;
		this.right_ = right;
	}

	/**
	 * Example: a join of the literal a with a join of b and c prints
	 * stringJoin("a",stringJoin("b","c")). Both operands must be non-null.
	 */
	public final boolean outputTo(PrettyPrinter p) {
		if( isToDelete_ ) { return true; }
		p.print( "stringJoin(" );
		HExpressionGroup left = this.getLeft();
		left.outputTo( p );
		p.print( "," );
		HExpressionGroup right = this.getRight();
		right.outputTo( p );
		p.print( ")" );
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
		return 0L;
	}
	
	public final double getLeftAsDouble() {
		return 0.0;
	}
	
	public final boolean getLeftAsBoolean() {
		if( left_ != null ) { return true; } else { return false; }
	}
	
	public final String getLeftAsString() {
		return "[GROUP]";
	}
	
	public final HExpressionGroup getLeft() {
		return this.left_;
	}
	
	public final void setLeft( HExpressionGroup value ) {
		this.left_ = value;
	}
	
	public final int getRightAsInt() {
		return 0;
	}
	
	public final long getRightAsLong() {
		return 0L;
	}
	
	public final double getRightAsDouble() {
		return 0.0;
	}
	
	public final boolean getRightAsBoolean() {
		if( right_ != null ) { return true; } else { return false; }
	}
	
	public final String getRightAsString() {
		return "[GROUP]";
	}
	
	public final HExpressionGroup getRight() {
		return this.right_;
	}
	
	public final void setRight( HExpressionGroup value ) {
		this.right_ = value;
	}
}
