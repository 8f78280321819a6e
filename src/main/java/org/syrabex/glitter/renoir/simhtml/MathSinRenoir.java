/*
 * Emits a sine call whose argument is first passed through toRadians. The child's text sits inside
 * both calls, all printed to one PrettyPrinter. The child comes from the constructor or setValue.
 * markForDeletion suppresses output. The numeric and string getters return constants.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathSinRenoir implements HExpressionGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup valueParameter_;

   public MathSinRenoir(final HExpressionGroup value)
   {
      valueParameter_ = value;
   }

   /**
    * Returns true without printing once marked for deletion. Otherwise a child printing 30 gives
    * Math.sin(toRadians(30)) and the method returns false.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("Math.sin(toRadians(");
      final HExpressionGroup value = getValue();
      value.outputTo(target);
      // Two closing parentheses balance the two calls opened in the prefix. Dropping one leaves
      // the emitted text unbalanced.
      target.print("))");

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
    * True only when a child is assigned.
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
