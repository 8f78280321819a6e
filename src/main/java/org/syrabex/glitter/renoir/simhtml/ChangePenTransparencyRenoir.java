/*
 * Emits one script statement that passes the alphaAdjust expression group to the handler's
 * changeLineTransparency call. outputTo prints the call text, lets the group print itself as the
 * argument, then closes the statement and ends the line. After markForDeletion it prints nothing
 * and returns true, so the caller can prune the node.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ChangePenTransparencyRenoir
implements SimpleCodeGroup
{
private boolean isToDelete_ = false;
private HExpressionGroup alphaAdjustParameter_;

public ChangePenTransparencyRenoir ( HExpressionGroup alphaAdjust )
{
alphaAdjustParameter_ = alphaAdjust ;

}

@Override
public final boolean outputTo(PrettyPrinter target)
{
if(isToDelete_)
{
return true;
} //END IF pruned branch

target.print ( "currentGeneralHandler" );
target.print ( ".changeLineTransparency(" );
HExpressionGroup value = getAlphaAdjust();
// If the constructor or setAlphaAdjust left alphaAdjust null, this call throws a
// NullPointerException.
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

//HExpressionGroup alphaAdjust
public final int getAlphaAdjustAsInt()
{
return 0;
}
public final long getAlphaAdjustAsLong()
{
return 0L;
}
public final double getAlphaAdjustAsDouble()
{
return 0;
}
public final boolean getAlphaAdjustAsBoolean()
{
if(alphaAdjustParameter_ !=null)
{
return true;
}
return false;
}
public final String getAlphaAdjustAsString()
{
return "[GROUP]";
}
public final HExpressionGroup getAlphaAdjust()
{
return alphaAdjustParameter_;
}
public final void setAlphaAdjust(HExpressionGroup value)
{
alphaAdjustParameter_ = value;
}
//END HExpressionGroup alphaAdjust

//END of ChangePenTransparencyRenoir
} //END of class
