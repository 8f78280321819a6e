/*
 * Holds a long constant and prints it either as a bare number through outputTo or wrapped in
 * double quotes through asStringOutputTo, so 42 becomes 42 or "42". Both printers read getValue,
 * so setValue changes what later calls print. Both return true without printing once
 * markForDeletion has been called.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class LongPrimitiveRenoir implements PrimitiveValueGroup
   {
   private boolean isToDelete_=false;
   private long valueParameter_;

   public LongPrimitiveRenoir( long src1 )
      {
      valueParameter_ = src1;
      }

   @Override
   public final boolean outputTo( PrettyPrinter dest )
      {
      if (isToDelete_) return true;
         {
         dest.plong( getValue() );
         }
      return false;
      }

   public final void reset()
      {
      }

   public final void markForDeletion() { isToDelete_=true; }

   public final int getValueAsInt() { return 0; }
   public final long getValueAsLong() { return valueParameter_; }
   public final double getValueAsDouble() { return valueParameter_; }
   /**
    * Only strictly positive values count as true; 0 and negatives give false.
    */
   public final boolean getValueAsBoolean() { if (valueParameter_>0) return true; else return false; }
   public final String getValueAsString() { return String.valueOf( valueParameter_ ); }
   public final long getValue() { return valueParameter_; } public final void setValue( long value ) { valueParameter_ = value; }
   @Override public final boolean asStringOutputTo( PrettyPrinter dest )
      {
      if (isToDelete_) return true;
         {
         dest.print("\""); dest.plong( getValue() ); dest.print("\"");
         }
      return false;
      }
   }
