/*
 * Wraps one child expression in a call to Math.round. The child prints itself between the prefix
 * and the closing parenthesis on the same PrettyPrinter. The child comes from the constructor or
 * setValue. markForDeletion turns off all later output. The typed getters return constants and do
 * not round anything themselves.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathRoundRenoir implements HExpressionGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup valueParameter_;

   public MathRoundRenoir(final HExpressionGroup value)
   {
      valueParameter_ = value;
   }

   /**
    * A deleted node prints nothing and returns true. Otherwise a child printing 2.5 yields
    * Math.round(2.5) and the method returns false. The child's return flag is not used.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("Math.round(");
      final HExpressionGroup value = getValue();
      // The child must be non-null here, or NullPointerException is thrown.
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
    * Reports child presence only.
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
