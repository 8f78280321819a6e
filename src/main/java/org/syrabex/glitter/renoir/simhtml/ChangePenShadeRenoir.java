/*
 * Emits one script statement that passes an expression group to the handler's addPenShade call.
 * outputTo prints the call text, lets the stored group print itself as the argument, then closes
 * the statement and ends the line. After markForDeletion it prints nothing and returns true, so
 * the caller can prune the node.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ChangePenShadeRenoir
implements SimpleCodeGroup
{
private boolean isToDelete_ = false;
private HExpressionGroup newValueParameter_;

public ChangePenShadeRenoir ( HExpressionGroup newValue )
{
newValueParameter_ = newValue ;

}

@Override
public final boolean outputTo(PrettyPrinter target)
{
if(isToDelete_)
{
return true;
} //END IF pruned branch

target.print ( "currentGeneralHandler" );
target.print ( ".addPenShade(" );
HExpressionGroup value = getNewValue();
// Printing is handed to the group, so whatever text it writes becomes the argument as it stands; a
// null group throws here.
value.outputTo(target);
target.print ( ");" );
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

//HExpressionGroup newValue
public final int getNewValueAsInt()
{
return 0;
}
public final long getNewValueAsLong()
{
return 0L;
}
public final double getNewValueAsDouble()
{
return 0;
}
public final boolean getNewValueAsBoolean()
{
if(newValueParameter_ !=null)
{
return true;
}
return false;
}
public final String getNewValueAsString()
{
return "[GROUP]";
}
public final HExpressionGroup getNewValue()
{
return newValueParameter_;
}
public final void setNewValue(HExpressionGroup value)
{
newValueParameter_ = value;
}
//END HExpressionGroup newValue

//END of ChangePenShadeRenoir
} //END of class
