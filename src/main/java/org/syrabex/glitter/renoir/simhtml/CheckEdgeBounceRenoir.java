package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Emits the argument-free statement currentGeneralHandler.checkEdgeBounce(); on its own line.
 */
public final class CheckEdgeBounceRenoir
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
public CheckEdgeBounceRenoir ( )
{
} //END of lightweight constructor

////////////////////////////////////////////////////////////////////////////////
/// Static Instances
////////////////////////////////////////////////////////////////////////////////

// class instance - INSTANCE
public static final CheckEdgeBounceRenoir INSTANCE = new CheckEdgeBounceRenoir();

////////////////////////////////////////////////////////////////////////////////
/// General Methods (Regular)
////////////////////////////////////////////////////////////////////////////////

@Override
public final boolean outputTo(PrettyPrinter target)
{
// Returns true without printing so the caller can prune this node.
if(isToDelete_)
{
return true;
} //END IF pruned branch

target.print ( "currentGeneralHandler" );
target.print ( ".checkEdgeBounce();" );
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

//END of CheckEdgeBounceRenoir
}
