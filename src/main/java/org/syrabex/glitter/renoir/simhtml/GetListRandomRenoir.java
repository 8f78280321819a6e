/*
 * Emits a call to listGetRandom around the REF child's printed expression, e.g.
 * listGetRandom(list). Deletion makes outputTo print nothing and return true. Otherwise it returns
 * false without consulting REF's own result.
 */
package org.syrabex.glitter.renoir.simhtml;

/**
 * Block: <param></param>
 * <blockparam name="REF">
 * <label>REF</label>
 * </blockparam>
 * 
 */
public final class GetListRandomRenoir extends Object implements HExpressionGroup
{
private boolean isToDelete_;

private HExpressionGroup refParameter_;

public GetListRandomRenoir(HExpressionGroup ref)
   {
   super();

   isToDelete_ = false;

   refParameter_  = ref;

   }

public final boolean outputTo(org.syrabex.solar.pretty.PrettyPrinter target)
   {

   if (isToDelete_)
      {
      return true;
      }
   else
      {
      target.print("listGetRandom(");
      {
      // REF must be non-null, since it is dereferenced without a check.
      HExpressionGroup ref = getRef();
      ref.outputTo(target);
      }
      target.print(")");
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

/**
 * Group parameters have no numeric value here, so these return zero.
 */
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
 * True only when a REF child is present; its content is not inspected.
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

}
