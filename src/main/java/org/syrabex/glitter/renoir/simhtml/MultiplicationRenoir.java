/*
 * Emits a product of two child expressions inside its own parentheses, with the left child printed
 * before the operator and the right child after it. Both children print into the same
 * PrettyPrinter. Each child has its own getter and setter, and both start from the constructor.
 * markForDeletion silences later output. The numeric and string getters return constants rather
 * than multiplying anything. The boolean getters report only presence.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MultiplicationRenoir implements HExpressionGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup leftParameter_;
   private HExpressionGroup rightParameter_;

   public MultiplicationRenoir(final HExpressionGroup left, final HExpressionGroup right)
   {
      leftParameter_ = left;
      rightParameter_ = right;
   }

   /**
    * Once marked for deletion, prints nothing and returns true. Otherwise a left child printing a
    * and a right child printing b yield (a * b), and the method returns false. The outer
    * parentheses keep the product one operand when it is nested in a larger emitted expression.
    * For example, negating it gives (-(a * b)).
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("(");
      final HExpressionGroup leftValue = getLeft();
      // Both children must be non-null. A null left child throws NullPointerException after the
      // opening parenthesis is printed.
      leftValue.outputTo(target);
      target.print(" * ");
      final HExpressionGroup rightValue = getRight();
      // The children's outputTo results are ignored on both sides.
      rightValue.outputTo(target);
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

   public final int getLeftAsInt()
   {
      return 0;
   }

   public final long getLeftAsLong()
   {
      return 0L;
   }

   public final double getLeftAsDouble()
   {
      return 0.0D;
   }

   /**
    * True only when a left child is set.
    */
   public final boolean getLeftAsBoolean()
   {
      if (leftParameter_ != null)
         return true;

      return false;
   }

   public final String getLeftAsString()
   {
      return "[GROUP]";
   }

   public final HExpressionGroup getLeft()
   {
      return leftParameter_;
   }

   public final void setLeft(final HExpressionGroup value)
   {
      leftParameter_ = value;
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
    * True only when a right child is set.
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
