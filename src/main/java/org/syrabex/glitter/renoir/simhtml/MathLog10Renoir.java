/*
 * Wraps one child expression in a call to Math.log10, printing the prefix, the child's output and
 * the closing parenthesis on one PrettyPrinter. The child is set by the constructor or setValue. A
 * deletion flag, set once by markForDeletion, turns output off. The numeric and string getters are
 * fixed constants.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathLog10Renoir implements HExpressionGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup valueParameter_;

   public MathLog10Renoir(final HExpressionGroup value)
   {
      valueParameter_ = value;
   }

   /**
    * Returns true with no output when marked for deletion. Otherwise a child printing n yields
    * Math.log10(n) and the method returns false. The child's result flag is ignored.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("Math.log10(");
      final HExpressionGroup value = getValue();
      // The child must already be non-null, or this call throws NullPointerException.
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
    * Reflects only whether a child is assigned, not the value of the logarithm.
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
