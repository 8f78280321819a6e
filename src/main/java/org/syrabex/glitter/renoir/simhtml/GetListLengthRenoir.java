/*
 * Emits the length of a list by letting the REF child print itself and appending .length, e.g.
 * list.length. After markForDeletion, outputTo skips printing and returns true; otherwise it
 * returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

/**
 * Block: <param></param>
 * <blockparam name="REF">
 * <label>REF</label>
 * </blockparam>
 * 
 */
public final class GetListLengthRenoir extends Object implements HExpressionGroup
{
private boolean isToDelete_;

private HExpressionGroup refParameter_;

public GetListLengthRenoir(HExpressionGroup ref)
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
      // There is no null check, so REF must be assigned before output.
      HExpressionGroup ref = getRef();
      ref.outputTo(target);
      }
      target.print(".length");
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

/**
 * Returns placeholder text, not the rendered REF expression; render through outputTo instead.
 */
public final String getRefAsString()
   {
   return "[GROUP]";
   }

public final HExpressionGroup getRef()
   {
   return refParameter_;
   }

/**
 * Replaces REF; takes effect at the next outputTo, since nothing is cached.
 */
public final void setRef(HExpressionGroup value)
   {
   this.refParameter_ = value;
   }

}
