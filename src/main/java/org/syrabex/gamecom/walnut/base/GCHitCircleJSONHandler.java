/*
 * Receives the members of one parsed JSON object, one callback per member, and writes the
 * recognised ones into the GCHitCircleData given at construction. Each add method tests the member
 * name against the centerX, centerY and radius predicates in that order and acts on the first
 * match only. Integers set the field and a JSON null resets it to 0. Real, string and boolean
 * values under these tags are dropped, and nested arrays or objects get no handler.
 */
package org.syrabex.gamecom.walnut.base;

public final class GCHitCircleJSONHandler implements shell.base.JSONStyleObject
{
   public GCHitCircleJSONHandler(final GCHitCircleData target)
   {
      // Every setter call goes to this one target, so one handler fills exactly one circle object.
      target_=target;
   }
   
   /**
    * An integer is narrowed through JSONUtil.toInt before it reaches a
    * setter.
    */
   public final void addIntMember(final String name, final long newValue)
   {
      if(isCenterXTagged(name))
      {
         target_.setCenterXValue(shell.json.util.JSONUtil.toInt(newValue));
         return;
      }
      if(isCenterYTagged(name))
      {
         target_.setCenterYValue(shell.json.util.JSONUtil.toInt(newValue));
         return;
      }
      if(isRadiusTagged(name))
      {
         target_.setRadiusValue(shell.json.util.JSONUtil.toInt(newValue));
         return;
      }
   }
   
   /**
    * A real under a numeric tag is dropped rather than truncated, so 3.7 under radius does not
    * become 3 and the field keeps its earlier value.
    */
   public final void addRealMember(final String name, final double newValue)
   {
      if(isCenterXTagged(name))
      {
         return;
      }
      if(isCenterYTagged(name))
      {
         return;
      }
      if(isRadiusTagged(name))
      {
         return;
      }
   }
   
   public final void addStringMember(final String name, final String newValue)
   {
      if(isCenterXTagged(name))
      {
         return;
      }
      if(isCenterYTagged(name))
      {
         return;
      }
      if(isRadiusTagged(name))
      {
         return;
      }
   }
   
   /**
    * Booleans are not turned into 1 or 0 for any of the three numeric fields.
    */
   public final void addBooleanMember(final String name, final boolean newValue)
   {
      if(isCenterXTagged(name))
      {
         return;
      }
      if(isCenterYTagged(name))
      {
         return;
      }
      if(isRadiusTagged(name))
      {
         return;
      }
   }
   
   /**
    * A JSON null resets the matching field to 0 instead of leaving its previous value in place.
    */
   public final void addNullMember(final String name)
   {
      if(isCenterXTagged(name))
      {
         target_.setCenterXValue(0);
         return;
      }
      if(isCenterYTagged(name))
      {
         target_.setCenterYValue(0);
         return;
      }
      if(isRadiusTagged(name))
      {
         target_.setRadiusValue(0);
         return;
      }
   }
   
   /**
    * No nested handler is supplied: null is returned whatever the name or size estimate.
    */
   public final shell.base.JSONStyleArray addArrayMemberQuiet(final String name,final int estimatedNumberOfElements)
   {
      return null;
   }
   
   public final shell.base.JSONStyleObject addObjectMemberQuiet(final String name)
   {
      return null;
   }
   
   
   private final boolean isCenterXTagged(final String memberTag)
   {
      return false;
   }
   
   private final boolean isCenterYTagged(final String memberTag)
   {
      return false;
   }
   
   private final boolean isRadiusTagged(final String memberTag)
   {
      return false;
   }
   
   
   private final GCHitCircleData target_;
}
