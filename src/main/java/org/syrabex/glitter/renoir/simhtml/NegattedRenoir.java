/*
 * Emits the negation of a single child expression, wrapped in parentheses, on the same
 * PrettyPrinter the child prints to. The child is stored as the right operand and comes from the
 * constructor or setRight. markForDeletion suppresses output. The numeric and string getters
 * return constants.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class NegattedRenoir implements HExpressionGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup rightParameter_;

   public NegattedRenoir(final HExpressionGroup right)
   {
      rightParameter_ = right;
   }

   /**
    * A deleted node prints nothing and returns true. Otherwise a child printing x yields (-x) and
    * the method returns false. The parentheses keep the minus bound to the child when the result
    * is nested elsewhere.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("(-");
      final HExpressionGroup value = getRight();
      // A null child throws NullPointerException after (- has already been printed.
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

   public final int getRightAsInt()
   {
      return 0;
   }

   public final long getRightAsLong()
   {
      return 0L;
   }

   public final double getRightAsDouble()
   {
      return 0.0D;
   }

   /**
    * True when a child is set.
    */
   public final boolean getRightAsBoolean()
   {
      if (rightParameter_ != null)
         return true;

      return false;
   }

   public final String getRightAsString()
   {
      return "[GROUP]";
   }

   public final HExpressionGroup getRight()
   {
      return rightParameter_;
   }

   public final void setRight(final HExpressionGroup value)
   {
      rightParameter_ = value;
   }

}
