/*
 * Expression node that prints a stringCharAt call whose index argument is shifted down by a fixed
 * offset, turning an index counted from startIndex into the zero-based index the printed call
 * takes. Both child expressions print themselves in place, and the offset is subtracted in the
 * printed text rather than computed here.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class StringCharAtGeneralRenoir implements HExpressionGroup {
	private boolean isToDelete_ = false;
	
	// Assume scratch is 1-indexed
	// html is 0-indexed
	private HExpressionGroup str_;
	private HExpressionGroup index_;
	
	/**
	 * Offset subtracted from the printed index; 1 matches the 1-indexed input noted above, while 0
	 * leaves the value unchanged but still prints a trailing -0.
	 */
	private int startIndex_;
	
	public StringCharAtGeneralRenoir( HExpressionGroup str , HExpressionGroup index , int startIndex ) {
		this.str_ = str;
		this.index_ = index;
		this.startIndex_ = startIndex;
	}

	/**
	 * Example: str printing s, index printing 3 and startIndex 1 give stringCharAt(s, 3-1). str
	 * and index must be non-null, because both are dereferenced directly.
	 */
	public final boolean outputTo(PrettyPrinter p) {
		if( isToDelete_ ){ return true; }
		p.print( "stringCharAt(" );
		HExpressionGroup str = this.getStr();
		str.outputTo( p );
		p.print( ", " );
		HExpressionGroup index = this.getIndex();
		index.outputTo( p );
		p.print( "-" );
		p.pint( this.getStartIndex() );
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
	
	public final int getStartIndexAsInt() {
		return this.startIndex_;
	}
	
	public final long getStartIndexAsLong() {
		return this.startIndex_;
	}
	
	public final double getStartIndexAsDouble() {
		return (double) this.startIndex_;
	}
	
	/**
	 * True only for a positive offset, so 0 and negative values both read as false.
	 */
	public final boolean getStartIndexAsBoolean() {
		if( this.startIndex_ > 0 ) { return true; } else { return false; }
	}
	
	public final String getStartIndexAsString() {
		return String.valueOf( this.startIndex_ );
	}
	
	public final int getStartIndex() {
		return this.startIndex_;
	}
	
	public final void setStartIndex( int value ) {
		this.startIndex_ = value;
	}
}
