/*
 * Emits currentGeneralHandler.pointToRandom(); and a newline; once marked for deletion, outputTo
 * writes nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class PointToRandomRenoir implements SimpleCodeGroup
{
    private boolean isToDelete_ = false;
    /**
     * Shared object, so markForDeletion on it silences output wherever INSTANCE is used.
     */
    public static final PointToRandomRenoir INSTANCE = new PointToRandomRenoir();
    
    public final boolean outputTo(PrettyPrinter target)
    {
        if (isToDelete_) return true;
        target.print( "currentGeneralHandler" );
        target.print( ".pointToRandom();" );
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
