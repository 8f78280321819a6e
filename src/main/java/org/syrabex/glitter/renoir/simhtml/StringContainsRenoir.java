/*
 * Expression node that prints stringContains(str,item), always str first and item second, so
 * swapping the constructor arguments swaps the printed arguments. The numeric and string accessor
 * views are placeholders, while the boolean views tell whether each child is set.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class StringContainsRenoir implements HExpressionGroup {
	private boolean isToDelete_ = false;
	
	private HExpressionGroup str_;
	private HExpressionGroup item_;
	
	public StringContainsRenoir( HExpressionGroup str , HExpressionGroup item ) {
		this.str_ = str;
		this.item_ = item;
	}
	
	/**
	 * Output is inline with no trailing separator; for example, stringContains(s,"x") when str
	 * prints s and item is the literal x. A null child fails here.
	 */
	public final boolean outputTo(PrettyPrinter p) {
		if( isToDelete_ ) { return true; }
		p.print( "stringContains(" );
		HExpressionGroup str = this.getStr();
		str.outputTo( p );
		p.print( "," );
		HExpressionGroup item = this.getItem();
		item.outputTo( p );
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
	
	public final int getItemAsInt() {
		return 0;
	}
	
	public final long getItemAsLong() {
		return 0L;
	}
	
	public final double getItemAsDouble() {
		return 0.0;
	}
	
	public final boolean getItemAsBoolean() {
		if( item_ != null ) { return true; } else { return false; }
	}
	
	public final String getItemAsString() {
		return "[GROUP]";
	}
	
	public final HExpressionGroup getItem() {
		return this.item_;
	}
	
	public final void setItem( HExpressionGroup value ) {
		this.item_ = value;
	}
}
