/*
 * Prints a JavaScript statement that inserts one value into an array at a position, as array, then
 * .splice(index,0,value); and a newline. It holds three expression groups and an integer base.
 * outputTo prints them in that order into one PrettyPrinter, each group printing itself, so none
 * may be null when it runs. A splice delete count of 0 removes nothing, which makes the call an
 * insertion before the given position. markForDeletion turns outputTo into a no-op that returns
 * true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ListInsertElementVariableRenoir implements SimpleCodeGroup
   {
   private boolean isToDelete_=false;
   private HExpressionGroup arrayRefParameter_;
   private HExpressionGroup indexParameter_;
   private HExpressionGroup valueParameter_;
   /**
    * Base that source indexes count from; 0 leaves the printed index as is, and any other value is
    * subtracted from it in the output.
    */
   private int arrayStartParameter_;

   public ListInsertElementVariableRenoir( HExpressionGroup src1, HExpressionGroup src2, HExpressionGroup src3, int src4 )
      {
      arrayRefParameter_ = src1;
      indexParameter_ = src2;
      valueParameter_ = src3;
      arrayStartParameter_ = src4;
      }

   @Override
   public final boolean outputTo( PrettyPrinter dest )
      {
      // True means nothing was printed; reset leaves the flag set, so a marked node stays silent.
      if (isToDelete_) return true;
         {
         // A zero base takes the shorter form without a subtraction.
         boolean conditionalValue=getArrayStartAsInt()==0;
         if( conditionalValue )
            {
            HExpressionGroup arrayRef=getArrayRef();
            // Zero base: array a, index i and value v give a.splice(i,0,v); with the index printed
            // as given.
            arrayRef.outputTo( dest ); dest.print(".splice("); HExpressionGroup index=getIndex();index.outputTo( dest ); dest.print(",0,");HExpressionGroup element=getValue();element.outputTo( dest );dest.print(");");dest.newLine();
            }
         else
            {
            HExpressionGroup arrayRef=getArrayRef();
            // Base 1 with the same groups gives a.splice(i-1,0,v); so v lands before the element
            // at one-based position i.
            arrayRef.outputTo( dest ); dest.print(".splice("); HExpressionGroup index=getIndex();index.outputTo( dest ); dest.print("-");dest.pint( getArrayStart() ); dest.print(",0,");HExpressionGroup element=getValue();element.outputTo( dest );dest.print(");");dest.newLine();
            }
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
   public final int getIndexAsInt() { return 0; }
   public final long getIndexAsLong() { return 0; }
   public final double getIndexAsDouble() { return 0; }
   public final boolean getIndexAsBoolean() { if (indexParameter_!=null) return true; else return false; }
   public final String getIndexAsString() { return "[GROUP]"; }
   public final HExpressionGroup getIndex() { return indexParameter_; } public final void setIndex( HExpressionGroup value ) { indexParameter_ = value; }
   public final int getValueAsInt() { return 0; }
   public final long getValueAsLong() { return 0; }
   public final double getValueAsDouble() { return 0; }
   public final boolean getValueAsBoolean() { if (valueParameter_!=null) return true; else return false; }
   public final String getValueAsString() { return "[GROUP]"; }
   public final HExpressionGroup getValue() { return valueParameter_; } public final void setValue( HExpressionGroup value ) { valueParameter_ = value; }
   public final int getArrayStartAsInt() { return arrayStartParameter_; }
   public final long getArrayStartAsLong() { return arrayStartParameter_; }
   public final double getArrayStartAsDouble() { return arrayStartParameter_; }
   public final boolean getArrayStartAsBoolean() { if (arrayStartParameter_>0) return true; else return false; }
   public final String getArrayStartAsString() { return String.valueOf( arrayStartParameter_ ); }
   public final int getArrayStart() { return arrayStartParameter_; } public final void setArrayStart( int value ) { arrayStartParameter_ = value; }
   }
