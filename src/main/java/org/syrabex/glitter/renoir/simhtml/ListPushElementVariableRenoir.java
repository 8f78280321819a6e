/*
 * Prints a JavaScript statement that appends a value to the end of an array, as array.push(value);
 * followed by a newline. Two expression groups, set by the constructor or setters, print
 * themselves into the shared PrettyPrinter in the order array, then value, between fixed text, so
 * both must be non-null when outputTo runs. markForDeletion makes outputTo print nothing and
 * return true; otherwise it returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ListPushElementVariableRenoir implements SimpleCodeGroup
   {
   private boolean isToDelete_=false;
   private HExpressionGroup arrayRefParameter_;
   private HExpressionGroup valueParameter_;

   public ListPushElementVariableRenoir( HExpressionGroup src1, HExpressionGroup src2 )
      {
      arrayRefParameter_ = src1;
      valueParameter_ = src2;
      }

   @Override
   public final boolean outputTo( PrettyPrinter dest )
      {
      // The true result marks a skipped node; reset leaves the flag untouched, so the node stays
      // skipped.
      if (isToDelete_) return true;
         {
         HExpressionGroup arrayRef=getArrayRef();
         // For array list and value x this prints list.push(x); on its own line.
         arrayRef.outputTo( dest ); dest.print(".push("); HExpressionGroup element=getValue();element.outputTo( dest ); dest.print(");");dest.newLine();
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
   public final int getValueAsInt() { return 0; }
   public final long getValueAsLong() { return 0; }
   public final double getValueAsDouble() { return 0; }
   public final boolean getValueAsBoolean() { if (valueParameter_!=null) return true; else return false; }
   public final String getValueAsString() { return "[GROUP]"; }
   public final HExpressionGroup getValue() { return valueParameter_; } public final void setValue( HExpressionGroup value ) { valueParameter_ = value; }
   }
