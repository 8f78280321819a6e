/*
 * Prints a JavaScript statement that removes one array element by position, as the array
 * expression, then .splice(index,1); and a newline. The constructor stores the array and index
 * expression groups plus an integer base. outputTo asks each group to print itself into the same
 * PrettyPrinter, so the statement is built left to right in one pass, and both groups must be
 * non-null by then. After markForDeletion, outputTo prints nothing.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ListDeleteElementVariableRenoir implements SimpleCodeGroup
   {
   /**
    * Set only by markForDeletion and never cleared, since reset does nothing; once true, outputTo
    * skips all printing.
    */
   private boolean isToDelete_=false;
   private HExpressionGroup arrayRefParameter_;
   private HExpressionGroup indexParameter_;
   /**
    * Base that source indexes count from; 0 prints the index unchanged, and any other value is
    * subtracted in the emitted code.
    */
   private int arrayStartParameter_;

   public ListDeleteElementVariableRenoir( HExpressionGroup src1, HExpressionGroup src2,int src3 )
      {
      arrayRefParameter_ = src1;
      indexParameter_ = src2;
      arrayStartParameter_ = src3;
      }

   @Override
   public final boolean outputTo( PrettyPrinter dest )
      {
      // Returns true to signal a skipped node; the printing path returns false.
      if (isToDelete_) return true;
         {
         // Picks the plain index for a zero base, so no useless "-0" appears in the output.
         boolean conditionalValue=getArrayStartAsInt()==0;
         if( conditionalValue )
            {
            HExpressionGroup arrayRef=getArrayRef();
            arrayRef.outputTo( dest ); dest.print(".splice("); HExpressionGroup index=getIndex();index.outputTo( dest ); dest.print(",1);");dest.newLine();
            }
         else
            {
            HExpressionGroup arrayRef=getArrayRef();
            // With base 1, array a and index i this prints a.splice(i-1,1); so a one-based
            // position becomes the zero-based position that splice takes.
            arrayRef.outputTo( dest ); dest.print(".splice("); HExpressionGroup index=getIndex();index.outputTo( dest ); dest.print("-");dest.pint( getArrayStart() ); dest.print(",1);");dest.newLine();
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
   public final int getArrayStartAsInt() { return arrayStartParameter_; }
   public final long getArrayStartAsLong() { return arrayStartParameter_; }
   public final double getArrayStartAsDouble() { return arrayStartParameter_; }
   public final boolean getArrayStartAsBoolean() { if (arrayStartParameter_>0) return true; else return false; }
   public final String getArrayStartAsString() { return String.valueOf( arrayStartParameter_ ); }
   public final int getArrayStart() { return arrayStartParameter_; } public final void setArrayStart( int value ) { arrayStartParameter_ = value; }
   }
