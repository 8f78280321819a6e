/*
 * Builds a membership test for a list by printing a parenthesised expression that compares the
 * index of ITEM within REF against zero. The two child expression groups print themselves into the
 * same printer between the fixed fragments. The As-conversions evaluate nothing: the numeric ones
 * return zero, the boolean one tells only whether the child is set, and the string one returns a
 * placeholder.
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
 * 
 */
public final class GetListContainsRenoir extends Object implements HExpressionGroup
{
private boolean isToDelete_;

private HExpressionGroup refParameter_;

private HExpressionGroup itemParameter_;

public GetListContainsRenoir(HExpressionGroup ref, HExpressionGroup item)
   {
   super();

   isToDelete_ = false;

   refParameter_  = ref;

   itemParameter_  = item;

   }

/**
 * REF and ITEM must be non-null, since both are dereferenced here. Their own return values are
 * ignored, so only this block's flag decides the result. For example, if REF prints list and ITEM
 * prints x, the output is (list.indexOf(x)>=0).
 */
public final boolean outputTo(org.syrabex.solar.pretty.PrettyPrinter target)
   {

   if (isToDelete_)
      {
      return true;
      }
   else
      {
      target.print("(");
      {
      HExpressionGroup ref = getRef();
      ref.outputTo(target);
      }
      target.print(".indexOf(");
      {
      HExpressionGroup item = getItem();
      item.outputTo(target);
      }
      target.print(")>=0)");
      return false;
      }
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

/**
 * True exactly when a REF child is set.
 */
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

}
