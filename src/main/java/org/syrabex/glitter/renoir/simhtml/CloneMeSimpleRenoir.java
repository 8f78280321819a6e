package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Emits currentSpecifics.cloneSprite();, which goes through currentSpecifics rather than
 * currentGeneralHandler or currentStage.
 */
public final class CloneMeSimpleRenoir
implements SimpleCodeGroup
{
/**
 * Since INSTANCE is shared, marking it deleted silences every use of that instance.
 */
private boolean isToDelete_ = false;

////////////////////////////////////////////////////////////////////////////////
/// Constructors
////////////////////////////////////////////////////////////////////////////////
public CloneMeSimpleRenoir ( )
{
} //END of lightweight constructor

////////////////////////////////////////////////////////////////////////////////
/// Static Instances
////////////////////////////////////////////////////////////////////////////////

// class instance - INSTANCE
public static final CloneMeSimpleRenoir INSTANCE = new CloneMeSimpleRenoir();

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

target.print ( "currentSpecifics" );
target.print ( "." );
target.print("cloneSprite");
target.print ( "();" );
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

//END of CloneMeSimpleRenoir
}
