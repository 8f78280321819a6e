/*
 * Emits the expression currentGeneralHandler.getLastMouseX(), printed in two pieces. After
 * markForDeletion, outputTo prints nothing and returns true instead of false.
 */
package org.syrabex.glitter.renoir.simhtml;

/**
 * Block: <param></param>
 * No parameters for this block.
 * 
 */
public final class GetMouseXRenoir extends Object implements HExpressionGroup
{
private boolean isToDelete_;

/**
 * Shared instance, so deleting it affects every block that reuses it.
 */
public static final GetMouseXRenoir INSTANCE = new GetMouseXRenoir();

public GetMouseXRenoir()
   {
   super();
   isToDelete_ = false;
   }

public final boolean outputTo(org.syrabex.solar.pretty.PrettyPrinter target)
   {

   if (isToDelete_)
      {
      return true;
      }
   else
      {
      target.print("currentGeneralHandler");
      target.print(".getLastMouseX()");
      return false;
      }
   }

public final void reset()
   {
   }

public final void markForDeletion()
   {
   isToDelete_ = true;
   }

}
