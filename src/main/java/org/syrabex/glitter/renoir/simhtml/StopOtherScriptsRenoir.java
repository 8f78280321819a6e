/*
 * Singleton statement node that emits two steps: when currentEvent is truthy it calls
 * currentEvent.bumpValidtyIndex() inside a block, then it always calls
 * currentSpecifics.stopOtherObjectScripts().
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class StopOtherScriptsRenoir implements SimpleCodeGroup {
	private boolean isToDelete_ = false;
	
	public static final StopOtherScriptsRenoir INSTANCE = new StopOtherScriptsRenoir();
	
	public final boolean outputTo(PrettyPrinter p) {
		if( isToDelete_ ) { return true; }
		p.print( "if(" );
		p.print( "currentEvent" );
		p.print( ") " );
		// increaseIndent comes before newLine so the inner call starts indented, and
		// decreaseIndent comes before the closing brace so the brace lines up with the if.
		p.print( "{" ); p.increaseIndent(); p.newLine();
		p.print( "currentEvent" );
		p.print( "." );
		p.print( "bumpValidtyIndex" );
		p.print( "(); " );
		p.newLine();
		p.decreaseIndent(); p.print( "}" ); p.newLine();
		p.print( "currentSpecifics" );
		p.print( "." );
		p.print( "stopOtherObjectScripts" );
		p.print( "();" );
		p.newLine();
		return false;
	}
	
	public final void reset() {
		
	}
	
	public final void markForDeletion() {
		isToDelete_ = true;
	}
}
