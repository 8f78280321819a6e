/*
 * Emits one script statement that passes the sizeAdjust expression group to the handler's
 * changeLineWidth call. outputTo prints the call text, lets the group print itself as the
 * argument, then closes the statement and ends the line. After markForDeletion it prints nothing
 * and returns true, so the caller can prune the node.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ChangePenSizeRenoir
implements SimpleCodeGroup
{
private boolean isToDelete_ = false;
private HExpressionGroup sizeAdjustParameter_;

public ChangePenSizeRenoir ( HExpressionGroup sizeAdjust )
{
sizeAdjustParameter_ = sizeAdjust ;

}

@Override
public final boolean outputTo(PrettyPrinter target)
{
// Nothing clears the deletion flag, not even reset, so a marked node stays silent for good.
if(isToDelete_)
{
return true;
} //END IF pruned branch

target.print ( "currentGeneralHandler" );
target.print ( ".changeLineWidth(" );
HExpressionGroup value = getSizeAdjust();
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

//HExpressionGroup sizeAdjust
public final int getSizeAdjustAsInt()
{
return 0;
}
public final long getSizeAdjustAsLong()
{
return 0L;
}
public final double getSizeAdjustAsDouble()
{
return 0;
}
public final boolean getSizeAdjustAsBoolean()
{
if(sizeAdjustParameter_ !=null)
{
return true;
}
return false;
}
public final String getSizeAdjustAsString()
{
return "[GROUP]";
}
public final HExpressionGroup getSizeAdjust()
{
return sizeAdjustParameter_;
}
public final void setSizeAdjust(HExpressionGroup value)
{
sizeAdjustParameter_ = value;
}
//END HExpressionGroup sizeAdjust

//END of ChangePenSizeRenoir
} //END of class
