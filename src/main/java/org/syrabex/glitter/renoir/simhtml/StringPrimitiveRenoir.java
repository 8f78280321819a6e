/*
 * Literal node that prints its string between double quotes; outputTo and asStringOutputTo produce
 * identical text under the same deletion check.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class StringPrimitiveRenoir implements PrimitiveValueGroup {
	private boolean isToDelete_ = false;
	
	private String value_;
	
	public StringPrimitiveRenoir(String value) {
		this.value_ = value;
	}
	
	public final boolean outputTo(PrettyPrinter p) {
		if( isToDelete_ ) { return true; }
		// The value is printed as is between the quotes, so the value ab prints "ab".
		p.print( "\"" );
		p.print( this.getValue() );
		p.print( "\"" );
		return false;
	}
	
	public final void reset() {
		
	}
	
	public final void markForDeletion() {
		isToDelete_ = true;
	}

	/**
	 * Numeric views are always zero whatever the text, so "42" yields 0; the boolean view only
	 * checks for null.
	 */
	public final int getValueAsInt() {
		return 0;
	}
	
	public final long getValueAsLong() {
		return 0L;
	}
	
	public final double getValueAsDouble() {
		return 0;
	}
	
	public final boolean getValueAsBoolean() {
		if( value_ != null ) { return true; } else { return false; }
	}
	
	public final String getValueAsString() {
		return this.value_;
	}
	
	public final String getValue() {
		return value_;
	}
	
	public final void setValue(String value) {
		this.value_ = value;
	}
	
	public final boolean asStringOutputTo(PrettyPrinter p) {
		if( isToDelete_ ) { return true; }
		p.print( "\"" );
		p.print( this.getValue() );
		p.print( "\"" );
		return false;
	}
}
