/*
 * Wraps one child expression in a call to Math.log, so the emitted text is a natural logarithm.
 * The child prints itself into the same PrettyPrinter between the prefix and the closing
 * parenthesis. The child comes from the constructor or setValue. markForDeletion makes later
 * output calls print nothing.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathNaturalLogRenoir implements HExpressionGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup valueParameter_;

   public MathNaturalLogRenoir(final HExpressionGroup value)
   {
      valueParameter_ = value;
   }

   /**
    * When marked for deletion, prints nothing and returns true. Otherwise a child printing y gives
    * Math.log(y) and the method returns false. The child's return flag is not checked.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("Math.log(");
      final HExpressionGroup value = getValue();
      // A null child here throws NullPointerException.
      value.outputTo(target);
      target.print(")");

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

   public final int getValueAsInt()
   {
      return 0;
   }

   public final long getValueAsLong()
   {
      return 0L;
   }

   public final double getValueAsDouble()
   {
      return 0.0D;
   }

   /**
    * True exactly when a child is set.
    */
   public final boolean getValueAsBoolean()
   {
      if (valueParameter_ != null)
         return true;

      return false;
   }

   public final String getValueAsString()
   {
      return "[GROUP]";
   }

   public final HExpressionGroup getValue()
   {
      return valueParameter_;
   }

   public final void setValue(final HExpressionGroup value)
   {
      valueParameter_ = value;
   }

}
