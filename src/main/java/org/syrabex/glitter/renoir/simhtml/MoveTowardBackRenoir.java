/*
 * Emits one statement line that calls moveTowardBack on currentGeneralHandler, passing the levels
 * expression as its argument. The levels child prints itself into the same PrettyPrinter. Unlike
 * the expression nodes, this class implements SimpleCodeGroup and ends its output with a semicolon
 * and a newline. markForDeletion suppresses output. The typed getters return constants.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MoveTowardBackRenoir implements SimpleCodeGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup levelsParameter_;

   public MoveTowardBackRenoir(final HExpressionGroup levels)
   {
      levelsParameter_ = levels;
   }

   /**
    * Returns true with no output when marked for deletion. Otherwise a levels child printing 2
    * gives currentGeneralHandler.moveTowardBack(2); then a newline, and the method returns false.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("currentGeneralHandler");
      target.print(".moveTowardBack(");
      final HExpressionGroup value = getLevels();
      // The levels child must be non-null, or NullPointerException is thrown mid-statement.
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
    * Presence of a levels child only.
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
