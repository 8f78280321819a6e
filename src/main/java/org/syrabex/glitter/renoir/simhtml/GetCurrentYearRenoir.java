/*
 * Emits the script expression that reads the current date's full year. outputTo prints it and
 * returns false, or prints nothing and returns true once markForDeletion has run.
 */
package org.syrabex.glitter.renoir.simhtml;

/**
 * Block: <param></param>
 * No parameters for this block.
 * 
 */
public final class GetCurrentYearRenoir extends Object implements HExpressionGroup
{
private boolean isToDelete_;

/**
 * Shared instance, so one deletion affects every holder.
 */
public static final GetCurrentYearRenoir INSTANCE = new GetCurrentYearRenoir();

public GetCurrentYearRenoir()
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
      target.print("(new Date().getFullYear())");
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
