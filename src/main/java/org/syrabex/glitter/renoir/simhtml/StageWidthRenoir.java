/*
 * Singleton expression that prints currentDisplaySet.getStageWidth() inline, with no semicolon or
 * newline; because INSTANCE is shared, one markForDeletion call silences every use.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class StageWidthRenoir implements HExpressionGroup {
	private boolean isToDelete_ = false;
		
	public static final StageWidthRenoir INSTANCE = new StageWidthRenoir();
	
	public final boolean outputTo(PrettyPrinter p) {
		if( isToDelete_ ) { return true; }
		p.print( "currentDisplaySet" );
		p.print( "." );
		p.print( "getStageWidth" );
		p.print( "()" );
		return false;
	}
	
	public final void reset() {

	}
	
	public final void markForDeletion() {
		this.isToDelete_ = true;
	}

}
