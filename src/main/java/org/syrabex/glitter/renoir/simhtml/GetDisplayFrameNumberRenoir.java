/*
 * Emits a call to getFrameNumber on the identifier currentSpecifics, printed in four pieces. After
 * markForDeletion, outputTo prints nothing and returns true instead of false.
 */
package org.syrabex.glitter.renoir.simhtml;

/**
 * Block: <param></param>
 * No parameters for this block.
 * 
 */
public final class GetDisplayFrameNumberRenoir extends Object implements HExpressionGroup
{
private boolean isToDelete_;

/**
 * Shared instance: marking it for deletion affects every place that holds it.
 */
public static final GetDisplayFrameNumberRenoir INSTANCE = new GetDisplayFrameNumberRenoir();

public GetDisplayFrameNumberRenoir()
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
      target.print("currentSpecifics");
      target.print(".");
      target.print("getFrameNumber");
      target.print("()");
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
