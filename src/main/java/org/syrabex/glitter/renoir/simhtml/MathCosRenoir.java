/*
 * Prints a JavaScript cosine call whose argument is first passed through a bare-name toRadians
 * call, as Math.cos(toRadians(x)), with x printed by the stored expression group into the same
 * PrettyPrinter. toRadians is not part of Math, so it must resolve in the scope where the emitted
 * code runs. The group must be set before outputTo runs, and markForDeletion makes outputTo print
 * nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathCosRenoir implements HExpressionGroup
   {
   private boolean isToDelete_=false;
   private HExpressionGroup valueParameter_;

   public MathCosRenoir( HExpressionGroup src1 )
      {
      valueParameter_ = src1;
      }

   @Override
   public final boolean outputTo( PrettyPrinter dest )
      {
      if (isToDelete_) return true;
         {
         dest.print("Math.cos(toRadians("); HExpressionGroup value=getValue();value.outputTo( dest ); dest.print("))");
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
