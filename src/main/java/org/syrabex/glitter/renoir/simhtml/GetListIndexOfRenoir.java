/*
 * Emits the position of ITEM within the REF list, shifted to the block's ARRAY_START numbering.
 * outputTo checks the integer start once: at zero it prints the plain indexOf call. Otherwise it
 * appends a plus sign and the start value, so a zero-based position becomes one counted from that
 * start. REF and ITEM are child expression groups that print themselves inline; ARRAY_START is a
 * plain int that can be read back in several forms.
 */
package org.syrabex.glitter.renoir.simhtml;

/**
 * Block: <param></param>
 * <blockparam name="REF">
 * <label>REF</label>
 * </blockparam>
 * <blockparam name="ITEM">
 * <label>ITEM</label>
 * </blockparam>
 * <blockparam name="ARRAY_START">
 * <label>ARRAY_START</label>
 * </blockparam>
 * 
 */
public final class GetListIndexOfRenoir extends Object implements HExpressionGroup
{
private boolean isToDelete_;

private HExpressionGroup refParameter_;

private HExpressionGroup itemParameter_;

/**
 * Base of the list numbering seen by the generated code; zero means no adjustment is printed.
 */
private int arrayStartParameter_;

public GetListIndexOfRenoir(HExpressionGroup ref, HExpressionGroup item, int arrayStart)
   {
   super();

   isToDelete_ = false;

   refParameter_  = ref;

   itemParameter_  = item;

   arrayStartParameter_  = arrayStart;

   }

public final boolean outputTo(org.syrabex.solar.pretty.PrettyPrinter target)
   {

   if (isToDelete_)
      {
      return true;
      }
   else
      {
      // Example: with start 1, REF printing list and ITEM printing x, the output is
      // list.indexOf(x)+1. A match at offset 2 then yields 3, and a miss (-1) yields 0.
      boolean conditionalValue = (getArrayStartAsInt() == 0);
      if (conditionalValue)
         {
         {
         HExpressionGroup ref = getRef();
         ref.outputTo(target);
         }
         target.print(".indexOf(");
         {
         // ITEM is printed inside the call's parentheses, so whatever it emits becomes the
         // searched value.
         HExpressionGroup item = getItem();
         item.outputTo(target);
         }
         target.print(")");
         }
      else
         {
         {
         HExpressionGroup ref = getRef();
         ref.outputTo(target);
         }
         target.print(".indexOf(");
         {
         HExpressionGroup item = getItem();
         item.outputTo(target);
         }
         target.print(")+");
         // The start value is written through pint rather than print, as an int.
         target.pint(getArrayStart());
         }
      }
   // Reached from both branches; the deleted case has already returned.
   return false;
   }

public final void reset()
   {
   }

public final void markForDeletion()
   {
   isToDelete_ = true;
   }

public final int getRefAsInt()
   {
   return 0;
   }

public final long getRefAsLong()
   {
   return 0;
   }

public final double getRefAsDouble()
   {
   return 0.0;
   }

public final boolean getRefAsBoolean()
   {
   if (refParameter_ != null)
      {
      return true;
      }
   else
      {
      return false;
      }
   }

public final String getRefAsString()
   {
   return "[GROUP]";
   }

/**
 * Returned as stored; it is null if constructed or set that way.
 */
public final HExpressionGroup getRef()
   {
   return refParameter_;
   }

public final void setRef(HExpressionGroup value)
   {
   this.refParameter_ = value;
   }

public final int getItemAsInt()
   {
   return 0;
   }

public final long getItemAsLong()
   {
   return 0;
   }

public final double getItemAsDouble()
   {
   return 0.0;
   }

public final boolean getItemAsBoolean()
   {
   if (itemParameter_ != null)
      {
      return true;
      }
   else
      {
      return false;
      }
   }

public final String getItemAsString()
   {
   return "[GROUP]";
   }

public final HExpressionGroup getItem()
   {
   return itemParameter_;
   }

public final void setItem(HExpressionGroup value)
   {
   this.itemParameter_ = value;
   }

public final int getArrayStartAsInt()
   {
   return arrayStartParameter_;
   }

public final long getArrayStartAsLong()
   {
   return (long) arrayStartParameter_;
   }

public final double getArrayStartAsDouble()
   {
   return (double) arrayStartParameter_;
   }

/**
 * Only positive starts count as true; zero and negative starts give false.
 */
public final boolean getArrayStartAsBoolean()
   {
   if (arrayStartParameter_ > 0)
      {
      return true;
      }
   else
      {
      return false;
      }
   }

public final String getArrayStartAsString()
   {
   return String.valueOf(arrayStartParameter_);
   }

public final int getArrayStart()
   {
   return arrayStartParameter_;
   }

public final void setArrayStart(int value)
   {
   this.arrayStartParameter_= value;
   }

}
