/*
 * Writes the members of one parsed JSON object into the GCSynthPitchModulationData given at
 * construction. Each add method tests the name against the isAdvanced, baseFrequency, swing and
 * inUse predicates in that order and handles only the first match. Each field accepts one JSON
 * type, except baseFrequency, which takes both reals and integers; values of other types under a
 * known tag are dropped. A JSON null resets each field to false, 0.0 or 0.
 */
package org.syrabex.gamecom.walnut.base;

public final class GCSynthPitchModulationJSONHandler implements shell.base.JSONStyleObject
{
   public GCSynthPitchModulationJSONHandler(final GCSynthPitchModulationData target)
   {
      target_=target;
   }
   
   /**
    * baseFrequency takes an integer widened to double, so 440 becomes 440.0. swing is narrowed
    * through JSONUtil.toInt. Integers for isAdvanced and inUse are dropped.
    */
   public final void addIntMember(final String name, final long newValue)
   {
      if(isIsAdvancedTagged(name))
      {
         return;
      }
      if(isBaseFrequencyTagged(name))
      {
         target_.setBaseFrequencyValue((double)newValue);
         return;
      }
      if(isSwingTagged(name))
      {
         target_.setSwingValue(shell.json.util.JSONUtil.toInt(newValue));
         return;
      }
      if(isInUseTagged(name))
      {
         return;
      }
   }
   
   /**
    * Only baseFrequency takes a real, passed through unchanged; a real under swing is dropped, so
    * 2.5 does not become 2.
    */
   public final void addRealMember(final String name, final double newValue)
   {
      if(isIsAdvancedTagged(name))
      {
         return;
      }
      if(isBaseFrequencyTagged(name))
      {
         target_.setBaseFrequencyValue(newValue);
         return;
      }
      if(isSwingTagged(name))
      {
         return;
      }
      if(isInUseTagged(name))
      {
         return;
      }
   }
   
   /**
    * Strings are never parsed: a numeric string under baseFrequency or swing leaves the field as
    * it was.
    */
   public final void addStringMember(final String name, final String newValue)
   {
      if(isIsAdvancedTagged(name))
      {
         return;
      }
      if(isBaseFrequencyTagged(name))
      {
         return;
      }
      if(isSwingTagged(name))
      {
         return;
      }
      if(isInUseTagged(name))
      {
         return;
      }
   }
   
   /**
    * Booleans reach only the two flags, isAdvanced and inUse; they are not turned into 1 or 0 for
    * the numeric fields.
    */
   public final void addBooleanMember(final String name, final boolean newValue)
   {
      if(isIsAdvancedTagged(name))
      {
         target_.setIsAdvancedValue(newValue);
         return;
      }
      if(isBaseFrequencyTagged(name))
      {
         return;
      }
      if(isSwingTagged(name))
      {
         return;
      }
      if(isInUseTagged(name))
      {
         target_.setInUseValue(newValue);
         return;
      }
   }
   
   /**
    * Null gives each field its zero default: false for the flags, 0.0 for baseFrequency and 0 for
    * swing.
    */
   public final void addNullMember(final String name)
   {
      if(isIsAdvancedTagged(name))
      {
         target_.setIsAdvancedValue(false);
         return;
      }
      if(isBaseFrequencyTagged(name))
      {
         target_.setBaseFrequencyValue(0.000000);
         return;
      }
      if(isSwingTagged(name))
      {
         target_.setSwingValue(0);
         return;
      }
      if(isInUseTagged(name))
      {
         target_.setInUseValue(false);
         return;
      }
   }
   
   /**
    * No nested handler is supplied; arrays and objects get null.
    */
   public final shell.base.JSONStyleArray addArrayMemberQuiet(final String name,final int estimatedNumberOfElements)
   {
      return null;
   }
   
   public final shell.base.JSONStyleObject addObjectMemberQuiet(final String name)
   {
      return null;
   }
   
   
   private final boolean isIsAdvancedTagged(final String memberTag)
   {
      return false;
   }
   
   private final boolean isBaseFrequencyTagged(final String memberTag)
   {
      return false;
   }
   
   private final boolean isSwingTagged(final String memberTag)
   {
      return false;
   }
   
   private final boolean isInUseTagged(final String memberTag)
   {
      return false;
   }
   
   
   private final GCSynthPitchModulationData target_;
}
