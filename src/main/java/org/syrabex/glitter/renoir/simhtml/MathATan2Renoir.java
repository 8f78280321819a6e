/*
 * Prints a JavaScript two-argument arctangent call, Math.atan2(first, second), with each argument
 * printed by its own stored expression group into the same PrettyPrinter. The first group fills
 * the y position and the second the x position, so for y and x the text is Math.atan2(y, x), an
 * angle in radians. Both groups must be non-null when outputTo runs. markForDeletion makes
 * outputTo print nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class MathATan2Renoir implements HExpressionGroup
   {
   private boolean isToDelete_=false;
   private HExpressionGroup firstParameter_;
   private HExpressionGroup secondParameter_;

   public MathATan2Renoir( HExpressionGroup src1, HExpressionGroup src2 )
      {
      firstParameter_ = src1;
      secondParameter_ = src2;
      }

   @Override
   public final boolean outputTo( PrettyPrinter dest )
      {
      if (isToDelete_) return true;
         {
         // The order matters: atan2(1, 0) is about 1.571, but atan2(0, 1) is 0, so swapping the
         // groups changes the result.
         dest.print("Math.atan2("); HExpressionGroup first=getFirst();first.outputTo( dest ); dest.print(", "); HExpressionGroup second=getSecond();second.outputTo( dest ); dest.print(")");
         }
      return false;
      }

   public final void reset()
      {
      }

   public final void markForDeletion() { isToDelete_=true; }

   public final int getFirstAsInt() { return 0; }
   public final long getFirstAsLong() { return 0; }
   public final double getFirstAsDouble() { return 0; }
   public final boolean getFirstAsBoolean() { if (firstParameter_!=null) return true; else return false; }
   public final String getFirstAsString() { return "[GROUP]"; }
   public final HExpressionGroup getFirst() { return firstParameter_; } public final void setFirst( HExpressionGroup value ) { firstParameter_ = value; }
   public final int getSecondAsInt() { return 0; }
   public final long getSecondAsLong() { return 0; }
   public final double getSecondAsDouble() { return 0; }
   public final boolean getSecondAsBoolean() { if (secondParameter_!=null) return true; else return false; }
   public final String getSecondAsString() { return "[GROUP]"; }
   public final HExpressionGroup getSecond() { return secondParameter_; } public final void setSecond( HExpressionGroup value ) { secondParameter_ = value; }
   }
