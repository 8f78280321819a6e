/*
 * Singleton statement node that prints currentGeneralHandler.stampCostume(); and a newline; since
 * INSTANCE is shared, one markForDeletion call stops this output everywhere it is used.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class StampCostumeRenoir implements SimpleCodeGroup {
	private boolean isToDelete_ = false;
	
	public static final StampCostumeRenoir INSTANCE = new StampCostumeRenoir();
	
	public final boolean outputTo(PrettyPrinter p) {
		if( isToDelete_ ) { return true; }
		p.print( "currentGeneralHandler" );
		p.print( ".stampCostume();" ); p.newLine();
		return false;
	}
	
	public final void reset() {
		
	}
	
	public final void markForDeletion() {
		isToDelete_ = true;
	}
}
