/*
 * Prints a JavaScript expression that raises 10 to a power, as Math.pow(10,x), where x is whatever
 * the stored expression group prints into the same PrettyPrinter. The text has no statement
 * terminator or newline, so it can nest inside other expressions. The group must be non-null when
 * outputTo runs, and markForDeletion makes outputTo print nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class Math10ToPowerRenoir implements HExpressionGroup
   {
   private boolean isToDelete_=false;
   private HExpressionGroup valueParameter_;

   public Math10ToPowerRenoir( HExpressionGroup src1 )
      {
      valueParameter_ = src1;
      }

   @Override
   public final boolean outputTo( PrettyPrinter dest )
      {
      if (isToDelete_) return true;
         {
         dest.print("Math.pow(10,"); HExpressionGroup value=getValue();value.outputTo( dest ); dest.print(")");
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
