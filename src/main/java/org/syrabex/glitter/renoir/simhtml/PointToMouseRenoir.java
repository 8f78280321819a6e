/*
 * Emits the statement currentGeneralHandler.pointToMouse(); and a newline; once markForDeletion
 * has run, outputTo prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class PointToMouseRenoir implements SimpleCodeGroup
{
    private boolean isToDelete_ = false;
    /**
     * Shared object, so marking it for deletion silences its output for every holder of INSTANCE.
     */
    public static final PointToMouseRenoir INSTANCE = new PointToMouseRenoir();
    
    public final boolean outputTo(PrettyPrinter target)
    {
        if (isToDelete_) return true;
        target.print( "currentGeneralHandler" );
        target.print( ".pointToMouse();" );
        target.newLine();
        return false;
    }
    
    public final void reset()
    {
    }
    
    public final void markForDeletion()
    {
        isToDelete_ = true;
    }
}
