/*
 * Emits a two-argument Math.pow call. The first child is printed as the base and the second as the
 * exponent, with both printing into the same PrettyPrinter between fixed call text. Each child has
 * its own getter and setter, and both start from the constructor. markForDeletion silences all
 * later output. Every numeric and string getter returns a constant. The boolean getters report
 * only whether the matching child is set.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathPowerRenoir implements HExpressionGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup firstParameter_;
   private HExpressionGroup secondParameter_;

   public MathPowerRenoir(final HExpressionGroup first, final HExpressionGroup second)
   {
      firstParameter_ = first;
      secondParameter_ = second;
   }

   /**
    * Once marked for deletion, prints nothing and returns true. Otherwise, with a first child
    * printing a and a second printing b, it emits Math.pow(a, b) and returns false. The order is
    * fixed: the first child is printed before the comma and the second after it.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("Math.pow(");
      final HExpressionGroup firstValue = getFirst();
      // Both children must be non-null. A null first child throws NullPointerException before the
      // comma is printed, which leaves a partial call in the target.
      firstValue.outputTo(target);
      target.print(", ");
      final HExpressionGroup secondValue = getSecond();
      // The return values of both children's outputTo calls are ignored, like the first.
      secondValue.outputTo(target);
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

   public final int getFirstAsInt()
   {
      return 0;
   }

   public final long getFirstAsLong()
   {
      return 0L;
   }

   public final double getFirstAsDouble()
   {
      return 0.0D;
   }

   /**
    * Presence check only; no value of the base is computed.
    */
   public final boolean getFirstAsBoolean()
   {
      if (firstParameter_ != null)
         return true;

      return false;
   }

   public final String getFirstAsString()
   {
      return "[GROUP]";
   }

   public final HExpressionGroup getFirst()
   {
      return firstParameter_;
   }

   public final void setFirst(final HExpressionGroup value)
   {
      firstParameter_ = value;
   }

   public final int getSecondAsInt()
   {
      return 0;
   }

   public final long getSecondAsLong()
   {
      return 0L;
   }

   public final double getSecondAsDouble()
   {
      return 0.0D;
   }

   /**
    * Presence check only, matching getFirstAsBoolean.
    */
   public final boolean getSecondAsBoolean()
   {
      if (secondParameter_ != null)
         return true;

      return false;
   }

   public final String getSecondAsString()
   {
      return "[GROUP]";
   }

   public final HExpressionGroup getSecond()
   {
      return secondParameter_;
   }

   public final void setSecond(final HExpressionGroup value)
   {
      secondParameter_ = value;
   }

}
