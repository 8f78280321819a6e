/*
 * Emits one statement line that calls moveTowardFront on currentGeneralHandler, passing the
 * printed levels expression as its argument. The levels child writes into the same PrettyPrinter.
 * This class implements SimpleCodeGroup, and its output ends with a semicolon and a newline.
 * markForDeletion turns output off. The numeric and string getters return fixed values.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MoveTowardFrontRenoir implements SimpleCodeGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup levelsParameter_;

   public MoveTowardFrontRenoir(final HExpressionGroup levels)
   {
      levelsParameter_ = levels;
   }

   /**
    * A deleted node prints nothing and returns true. Otherwise a levels child printing 3 yields
    * currentGeneralHandler.moveTowardFront(3); followed by a newline, and the method returns
    * false.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("currentGeneralHandler");
      target.print(".moveTowardFront(");
      final HExpressionGroup value = getLevels();
      // Requires a non-null levels child; a null one throws NullPointerException after the prefix
      // is printed.
      value.outputTo(target);
      target.print(");");
      target.newLine();

      return false;
   }

   public final void reset()
   {
      return;
   }

   public final void markForDeletion()
   {
      isToDelete_ = true;
   }

   public final int getLevelsAsInt()
   {
      return 0;
   }

   public final long getLevelsAsLong()
   {
      return 0L;
   }

   public final double getLevelsAsDouble()
   {
      return 0.0D;
   }

   /**
    * True only when a levels child is set.
    */
   public final boolean getLevelsAsBoolean()
   {
      if (levelsParameter_ != null)
         return true;

      return false;
   }

   public final String getLevelsAsString()
   {
      return "[GROUP]";
   }

   public final HExpressionGroup getLevels()
   {
      return levelsParameter_;
   }

   public final void setLevels(final HExpressionGroup value)
   {
      levelsParameter_ = value;
   }

}
