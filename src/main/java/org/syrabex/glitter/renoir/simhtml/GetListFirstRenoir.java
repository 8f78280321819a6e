/*
 * Emits an expression for the first element of a list: the REF child prints itself, then the
 * suffix [0] is appended. Deletion turns outputTo into a no-op that returns true. The As-getters
 * report placeholders rather than evaluating REF.
 */
package org.syrabex.glitter.renoir.simhtml;

/**
 * Block: <param></param>
 * <blockparam name="REF">
 * <label>REF</label>
 * </blockparam>
 * 
 */
public final class GetListFirstRenoir extends Object implements HExpressionGroup
{
private boolean isToDelete_;

private HExpressionGroup refParameter_;

public GetListFirstRenoir(HExpressionGroup ref)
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
      {
      // REF must be set before output, because a null child would be dereferenced here.
      HExpressionGroup ref = getRef();
      ref.outputTo(target);
      }
      target.print("[0]");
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
 * Numeric views of a group parameter are always zero. Only AsBoolean (set or not) and AsString
 * (placeholder text) carry information.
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
