/*
 * Wraps one child expression in a call to Math.exp, printing the call text around whatever the
 * child prints to the same PrettyPrinter. The child comes from the constructor or setValue. Once
 * markForDeletion has run, nothing is printed. The numeric and string getters return fixed values
 * and never evaluate the child.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathEToPowerRenoir implements HExpressionGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup valueParameter_;

   public MathEToPowerRenoir(final HExpressionGroup value)
   {
      valueParameter_ = value;
   }

   /**
    * Once marked for deletion, prints nothing and returns true. Otherwise a child that prints x
    * gives Math.exp(x) and the method returns false. The child's own return value is not checked.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("Math.exp(");
      final HExpressionGroup value = getValue();
      // The child must be non-null by this point, because calling outputTo on a null field throws
      // NullPointerException.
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
    * True only when a child is set. No truth value is computed from the expression.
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
