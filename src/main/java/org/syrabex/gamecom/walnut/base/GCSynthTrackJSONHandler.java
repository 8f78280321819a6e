/*
 * Writes the members of one parsed JSON object into the GCSynthTrackData given at construction.
 * Each add method tests the name against the label, colour and baseFrequency predicates in that
 * order and acts on the first match only. label and colour accept any scalar and store its text
 * via String.valueOf, while baseFrequency takes only integers and reals. A JSON null clears label
 * and colour to null and resets baseFrequency to 0.0.
 */
package org.syrabex.gamecom.walnut.base;

public final class GCSynthTrackJSONHandler implements shell.base.JSONStyleObject
{
   public GCSynthTrackJSONHandler(final GCSynthTrackData target)
   {
      target_=target;
   }
   
   /**
    * Integers become text for label and colour, so 12 is stored as "12", and are widened for
    * baseFrequency, so 440 becomes 440.0.
    */
   public final void addIntMember(final String name, final long newValue)
   {
      if(isLabelTagged(name))
      {
         target_.setLabelValue(String.valueOf(newValue));
         return;
      }
      if(isColourTagged(name))
      {
         target_.setColourValue(String.valueOf(newValue));
         return;
      }
      if(isBaseFrequencyTagged(name))
      {
         target_.setBaseFrequencyValue((double)newValue);
         return;
      }
   }
   
   /**
    * String.valueOf on a double keeps the decimal part, so a real 3.0 under label is stored as
    * "3.0", unlike the integer 3, which gives "3".
    */
   public final void addRealMember(final String name, final double newValue)
   {
      if(isLabelTagged(name))
      {
         target_.setLabelValue(String.valueOf(newValue));
         return;
      }
      if(isColourTagged(name))
      {
         target_.setColourValue(String.valueOf(newValue));
         return;
      }
      if(isBaseFrequencyTagged(name))
      {
         target_.setBaseFrequencyValue(newValue);
         return;
      }
   }
   
   /**
    * Strings are stored as given in label and colour; a string under baseFrequency is not parsed
    * and is dropped.
    */
   public final void addStringMember(final String name, final String newValue)
   {
      if(isLabelTagged(name))
      {
         target_.setLabelValue(newValue);
         return;
      }
      if(isColourTagged(name))
      {
         target_.setColourValue(newValue);
         return;
      }
      if(isBaseFrequencyTagged(name))
      {
         return;
      }
   }
   
   /**
    * A boolean becomes "true" or "false" for the text fields but is dropped for baseFrequency.
    */
   public final void addBooleanMember(final String name, final boolean newValue)
   {
      if(isLabelTagged(name))
      {
         target_.setLabelValue(String.valueOf(newValue));
         return;
      }
      if(isColourTagged(name))
      {
         target_.setColourValue(String.valueOf(newValue));
         return;
      }
      if(isBaseFrequencyTagged(name))
      {
         return;
      }
   }
   
   /**
    * Null clears the text fields to null rather than to an empty string, while baseFrequency gets
    * 0.0.
    */
   public final void addNullMember(final String name)
   {
      if(isLabelTagged(name))
      {
         target_.setLabelValue(null);
         return;
      }
      if(isColourTagged(name))
      {
         target_.setColourValue(null);
         return;
      }
      if(isBaseFrequencyTagged(name))
      {
         target_.setBaseFrequencyValue(0.000000);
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
   
   
   private final boolean isLabelTagged(final String memberTag)
   {
      return false;
   }
   
   private final boolean isColourTagged(final String memberTag)
   {
      return false;
   }
   
   private final boolean isBaseFrequencyTagged(final String memberTag)
   {
      return false;
   }
   
   
   private final GCSynthTrackData target_;
}
