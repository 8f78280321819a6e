package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Emits the argument-free statement currentGeneralHandler.clearGraphics(); on its own line.
 */
public final class ClearGraphicsRenoir
implements SimpleCodeGroup
{
/**
 * Since INSTANCE is shared, marking it for deletion suppresses output everywhere that instance is
 * used.
 */
private boolean isToDelete_ = false;

////////////////////////////////////////////////////////////////////////////////
/// Constructors
////////////////////////////////////////////////////////////////////////////////
public ClearGraphicsRenoir ( )
{
} //END of lightweight constructor

////////////////////////////////////////////////////////////////////////////////
/// Static Instances
////////////////////////////////////////////////////////////////////////////////

// class instance - INSTANCE
public static final ClearGraphicsRenoir INSTANCE = new ClearGraphicsRenoir();

////////////////////////////////////////////////////////////////////////////////
/// General Methods (Regular)
////////////////////////////////////////////////////////////////////////////////

@Override
public final boolean outputTo(PrettyPrinter target)
{
// A deleted node prints nothing and returns true for pruning.
if(isToDelete_)
{
return true;
} //END IF pruned branch

target.print ( "currentGeneralHandler" );
target.print ( ".clearGraphics();" );
target.newLine();
return false;
}

public final void reset()
{

} //END of reset

public final void markForDeletion()
{
isToDelete_ = true;
} //END of delete

//END of ClearGraphicsRenoir
}
