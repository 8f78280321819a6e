/*
 * Prints a JavaScript arctangent call, Math.atan(x), with x printed by the stored expression group
 * into the same PrettyPrinter. No unit conversion is printed, so the value is what Math.atan
 * returns, in radians. Nothing terminates the text, which lets it nest in larger expressions. The
 * group must be set before outputTo runs, and markForDeletion makes outputTo print nothing and
 * return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathATanRenoir implements HExpressionGroup
   {
   private boolean isToDelete_=false;
   private HExpressionGroup valueParameter_;

   public MathATanRenoir( HExpressionGroup src1 )
      {
      valueParameter_ = src1;
      }

   @Override
   public final boolean outputTo( PrettyPrinter dest )
      {
      if (isToDelete_) return true;
         {
         dest.print("Math.atan("); HExpressionGroup value=getValue();value.outputTo( dest ); dest.print(")");
         }
      return false;
      }

   public final void reset()
      {
      }

   public final void markForDeletion() { isToDelete_=true; }

   public final int getValueAsInt() { return 0; }
   public final long getValueAsLong() { return 0; }
   public final double getValueAsDouble() { return 0; }
   public final boolean getValueAsBoolean() { if (valueParameter_!=null) return true; else return false; }
   public final String getValueAsString() { return "[GROUP]"; }
   public final HExpressionGroup getValue() { return valueParameter_; } public final void setValue( HExpressionGroup value ) { valueParameter_ = value; }
   }
