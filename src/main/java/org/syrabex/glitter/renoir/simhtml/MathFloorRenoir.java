/*
 * Wraps one child expression in a call to Math.floor, printing the call text around the child's
 * own output on the same PrettyPrinter. The child comes from the constructor or setValue. After
 * markForDeletion, output is suppressed. The typed getters return constants rather than evaluating
 * anything.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathFloorRenoir implements HExpressionGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup valueParameter_;

   public MathFloorRenoir(final HExpressionGroup value)
   {
      valueParameter_ = value;
   }

   /**
    * A node marked for deletion prints nothing and returns true. Otherwise a child printing 2.7
    * yields Math.floor(2.7) and the method returns false. Whatever the child's outputTo returns is
    * ignored.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("Math.floor(");
      final HExpressionGroup value = getValue();
      // Needs a non-null child; a null field here throws NullPointerException.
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
    * Tells only whether a child is present.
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
