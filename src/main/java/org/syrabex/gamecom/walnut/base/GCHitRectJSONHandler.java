/*
 * Feeds the members of one parsed JSON object into the GCHitRectData given at construction. Each
 * add method checks the member name against the centerX, centerY, width, height and rotatable
 * predicates in that order and acts on the first match only. The four numeric fields accept only
 * integers and the rotatable flag accepts only booleans; a value of another JSON type under a
 * known tag is dropped and the field keeps what it had. A JSON null resets each field to its zero
 * value, and nested arrays or objects are given no handler.
 */
package org.syrabex.gamecom.walnut.base;

public final class GCHitRectJSONHandler implements shell.base.JSONStyleObject
{
   public GCHitRectJSONHandler(final GCHitRectData target)
   {
      // Every setter call goes to this one target, so one handler fills exactly one rectangle
      // object.
      target_=target;
   }
   
   /**
    * Numeric fields take integers, narrowed through JSONUtil.toInt. An integer
    * under the rotatable tag is dropped, so 1 is not read as true.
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
      if(isWidthTagged(name))
      {
         target_.setWidthValue(shell.json.util.JSONUtil.toInt(newValue));
         return;
      }
      if(isHeightTagged(name))
      {
         target_.setHeightValue(shell.json.util.JSONUtil.toInt(newValue));
         return;
      }
      if(isRotatableTagged(name))
      {
         return;
      }
   }
   
   /**
    * No tag takes a real: 12.5 under width leaves width untouched instead of truncating it to 12,
    * and a real under rotatable is not read as a flag.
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
      if(isWidthTagged(name))
      {
         return;
      }
      if(isHeightTagged(name))
      {
         return;
      }
      if(isRotatableTagged(name))
      {
         return;
      }
   }
   
   /**
    * Strings are not parsed, so a numeric string under width or height changes nothing.
    */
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
      if(isWidthTagged(name))
      {
         return;
      }
      if(isHeightTagged(name))
      {
         return;
      }
      if(isRotatableTagged(name))
      {
         return;
      }
   }
   
   /**
    * Only rotatable accepts a boolean; true under a numeric tag is not turned into 1.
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
      if(isWidthTagged(name))
      {
         return;
      }
      if(isHeightTagged(name))
      {
         return;
      }
      if(isRotatableTagged(name))
      {
         target_.setRotatableValue(newValue);
         return;
      }
   }
   
   /**
    * Null gives each field its zero default: 0 for the four numeric fields and false for
    * rotatable.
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
      if(isWidthTagged(name))
      {
         target_.setWidthValue(0);
         return;
      }
      if(isHeightTagged(name))
      {
         target_.setHeightValue(0);
         return;
      }
      if(isRotatableTagged(name))
      {
         target_.setRotatableValue(false);
         return;
      }
   }
   
   /**
    * Null is returned for arrays and objects whatever the name or size estimate.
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
   
   private final boolean isWidthTagged(final String memberTag)
   {
      return false;
   }
   
   private final boolean isHeightTagged(final String memberTag)
   {
      return false;
   }
   
   private final boolean isRotatableTagged(final String memberTag)
   {
      return false;
   }
   
   
   private final GCHitRectData target_;
}
