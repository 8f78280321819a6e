/*
 * Emits a read of one list element through sGetList, passing the REF list and the INDEX expression
 * as two arguments. When ARRAY_START is nonzero, the start value is subtracted from the printed
 * index, so an index counted from that start is shifted down by it. REF and INDEX are child groups
 * printed inline. ARRAY_START is an int that the accessor family can return as int, long, double,
 * boolean or string.
 */
package org.syrabex.glitter.renoir.simhtml;

/**
 * Block: <param></param>
 * <blockparam name="REF">
 * <label>REF</label>
 * </blockparam>
 * <blockparam name="INDEX">
 * <label>INDEX</label>
 * </blockparam>
 * <blockparam name="ARRAY_START">
 * <label>ARRAY_START</label>
 * </blockparam>
 * 
 */
public final class GetListValueRenoir extends Object implements HExpressionGroup
{
private boolean isToDelete_;

private HExpressionGroup refParameter_;

private HExpressionGroup indexParameter_;

/**
 * Numbering base for INDEX; zero means the index is passed through unchanged.
 */
private int arrayStartParameter_;

public GetListValueRenoir(HExpressionGroup ref, HExpressionGroup index, int arrayStart)
   {
   super();

   isToDelete_ = false;

   refParameter_  = ref;

   indexParameter_  = index;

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
      // Example: start 1, with REF printing list and INDEX printing i, yields sGetList(list,i-1).
      // Start 0 yields sGetList(list,i).
      boolean conditionalValue = (getArrayStartAsInt() == 0);
      if (conditionalValue)
         {
         target.print("sGetList(");
         {
         HExpressionGroup ref = getRef();
         ref.outputTo(target);
         }
         target.print(",");
         {
         HExpressionGroup index = getIndex();
         index.outputTo(target);
         }
         target.print(")");
         }
      else
         {
         target.print("sGetList(");
         {
         HExpressionGroup ref = getRef();
         ref.outputTo(target);
         }
         target.print(",");
         {
         HExpressionGroup index = getIndex();
         index.outputTo(target);
         }
         // The subtraction is printed after the whole INDEX text, with no parentheses added around
         // it.
         target.print("-");
         target.pint(getArrayStart());
         target.print(")");
         }
      }
   // Shared exit for both branches; only the deleted case returns true, and it does so earlier.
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

public final HExpressionGroup getRef()
   {
   return refParameter_;
   }

public final void setRef(HExpressionGroup value)
   {
   this.refParameter_ = value;
   }

/**
 * INDEX is a group, so its numeric forms are fixed at zero and not evaluated.
 */
public final int getIndexAsInt()
   {
   return 0;
   }

public final long getIndexAsLong()
   {
   return 0;
   }

public final double getIndexAsDouble()
   {
   return 0.0;
   }

public final boolean getIndexAsBoolean()
   {
   if (indexParameter_ != null)
      {
      return true;
      }
   else
      {
      return false;
      }
   }

public final String getIndexAsString()
   {
   return "[GROUP]";
   }

public final HExpressionGroup getIndex()
   {
   return indexParameter_;
   }

/**
 * Replaces INDEX; the new child is used at the next outputTo.
 */
public final void setIndex(HExpressionGroup value)
   {
   this.indexParameter_ = value;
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
 * Positive starts are true; zero and negative starts are false.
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
