/*
 * Expression node that wraps one child expression in a stringLength(...) call, printed inline so
 * it can sit inside a larger expression.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class StringLengthRenoir implements HExpressionGroup {
	private boolean isToDelete_ = false;
	
	private HExpressionGroup stringSource_;

	public StringLengthRenoir( HExpressionGroup stringSource ) {
		this.stringSource_ = stringSource;
	}

	/**
	 * The source is dereferenced directly, so it must be set; once the node is marked for
	 * deletion, nothing is printed and true is returned.
	 */
	public final boolean outputTo(PrettyPrinter p) {
		if( isToDelete_ ){ return true; }
		p.print( "stringLength(" );
		HExpressionGroup stringSource = this.getStringSource();
		stringSource.outputTo( p );
		p.print( ")" );
		return false;
	}
	
	public final void reset() {
		
	}
	
	public final void markForDeletion() {
		isToDelete_ = true;
	}

	public final int getStringSourceAsInt() {
		return 0;
	}
	
	public final long getStringSourceAsLong() {
		return 0L;
	}
	
	public final double getStringSourceAsDouble() {
		return 0.0;
	}
	
	public final boolean getStringSourceAsBoolean() {
		if( stringSource_ != null ) { return true; } else { return false; }
	}
	
	public final String getStringSourceAsString() {
		return "[GROUP]";
	}
	
	public final HExpressionGroup getStringSource() {
		return this.stringSource_;
	}
	
	public final void setStringSource( HExpressionGroup value ) {
		this.stringSource_ = value;
	}
}
