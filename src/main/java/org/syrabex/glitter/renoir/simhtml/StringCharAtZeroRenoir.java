/*
 * Expression node that prints stringCharAt(str, index), passing the index expression through
 * unchanged, unlike the general variant, which subtracts an offset. The As* accessors for the two
 * children return fixed placeholders, except the boolean ones, which report whether each child is
 * set.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class StringCharAtZeroRenoir implements HExpressionGroup {
	private boolean isToDelete_ = false;
	
	private HExpressionGroup str_;
	private HExpressionGroup index_;

	public StringCharAtZeroRenoir( HExpressionGroup str , HExpressionGroup index ) {
		this.str_ = str;
		this.index_ = index;
	}

	/**
	 * Both children must be non-null; with str printing s and index printing i the output is
	 * stringCharAt(s, i), written inline with no semicolon or newline.
	 */
	public final boolean outputTo(PrettyPrinter p) {
		if( isToDelete_ ){ return true; }
		p.print( "stringCharAt(" );
		HExpressionGroup str = this.getStr();
		str.outputTo( p );
		p.print( ", " );
		HExpressionGroup index = this.getIndex();
		index.outputTo( p );
		p.print( ")" );
		return false;
	}
	
	public final void reset() {
		
	}
	
	public final void markForDeletion() {
		isToDelete_ = true;
	}

	public final int getStrAsInt() {
		return 0;
	}
	
	public final long getStrAsLong() {
		return 0L;
	}
	
	public final double getStrAsDouble() {
		return 0.0;
	}
	
	public final boolean getStrAsBoolean() {
		if( str_ != null ) { return true; } else { return false; }
	}
	
	public final String getStrAsString() {
		return "[GROUP]";
	}
	
	public final HExpressionGroup getStr() {
		return this.str_; 
	}
	
	public final void setStr( HExpressionGroup value ) {
		this.str_ = value;
	}
	
	public final int getIndexAsInt() {
		return 0;
	}
	
	public final long getIndexAsLong() {
		return 0L;
	}
	
	public final double getIndexAsDouble() {
		return 0.0;
	}
	
	public final boolean getIndexAsBoolean() {
		if( index_ != null ) { return true; } else { return false; }
	}
	
	public final String getIndexAsString() {
		return "[GROUP]";
	}
	
	public final HExpressionGroup getIndex() {
		return this.index_;
	}
	
	public final void setIndex( HExpressionGroup value ) {
		this.index_ = value;
	}
}
