/*
 * Emits a tangent call whose argument is passed through toRadians first. The child's text is
 * nested inside both calls on a single PrettyPrinter. The child comes from the constructor or
 * setValue. markForDeletion silences later output. The numeric and string getters return
 * constants.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathTanRenoir implements HExpressionGroup
{
   private boolean isToDelete_ = false;
   private HExpressionGroup valueParameter_;

   public MathTanRenoir(final HExpressionGroup value)
   {
      valueParameter_ = value;
   }

   /**
    * A deleted node prints nothing and returns true. Otherwise a child printing 45 yields
    * Math.tan(toRadians(45)) and the method returns false.
    */
   public final boolean outputTo(final PrettyPrinter target)
   {
      if (isToDelete_)
         return true;

      target.print("Math.tan(toRadians(");
      final HExpressionGroup value = getValue();
      value.outputTo(target);
      // Closes both the toRadians call and the Math.tan call opened in the prefix.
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
    * Presence of a child only.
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
