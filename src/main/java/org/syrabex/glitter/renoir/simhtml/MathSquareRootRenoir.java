/*
 * Wraps one child expression in a call to Math.sqrt. The prefix, the child's own output and the
 * closing parenthesis all go to one PrettyPrinter. The child is set by the constructor or
 * setValue. markForDeletion makes later output calls print nothing. The typed getters return fixed
 * values.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathSquareRootRenoir implements HExpressionGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup valueParameter_;

   public MathSquareRootRenoir(final HExpressionGroup value)
   {
      valueParameter_ = value;
   }

   /**
    * When marked for deletion, prints nothing and returns true. Otherwise a child printing 9
    * yields Math.sqrt(9) and the method returns false. The child's return flag is ignored.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("Math.sqrt(");
      final HExpressionGroup value = getValue();
      // Requires a non-null child; a null one throws NullPointerException.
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
    * True when a child is present, whatever its value.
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
