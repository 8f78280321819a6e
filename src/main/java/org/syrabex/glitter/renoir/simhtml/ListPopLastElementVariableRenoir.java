/*
 * Prints a JavaScript statement that removes the last element of an array, as the array expression
 * followed by .pop(); and a newline. The single stored expression group prints itself into the
 * same PrettyPrinter, so it must be set, through the constructor or setArrayRef, before outputTo
 * runs. After markForDeletion, outputTo prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ListPopLastElementVariableRenoir implements SimpleCodeGroup
   {
   private boolean isToDelete_=false;
   private HExpressionGroup arrayRefParameter_;

   public ListPopLastElementVariableRenoir( HExpressionGroup src1 )
      {
      arrayRefParameter_ = src1;
      }

   @Override
   public final boolean outputTo( PrettyPrinter dest )
      {
      if (isToDelete_) return true;
         {
         HExpressionGroup arrayRef=getArrayRef();
         arrayRef.outputTo( dest ); dest.print(".pop();");dest.newLine();
         }
      return false;
      }

   public final void reset()
      {
      }

   public final void markForDeletion() { isToDelete_=true; }

   public final int getArrayRefAsInt() { return 0; }
   public final long getArrayRefAsLong() { return 0; }
   public final double getArrayRefAsDouble() { return 0; }
   public final boolean getArrayRefAsBoolean() { if (arrayRefParameter_!=null) return true; else return false; }
   public final String getArrayRefAsString() { return "[GROUP]"; }
   public final HExpressionGroup getArrayRef() { return arrayRefParameter_; } public final void setArrayRef( HExpressionGroup value ) { arrayRefParameter_ = value; }
   }
