/*
 * Implements the JSON member callbacks for a GCHitsData target but acts on none of them. Every
 * scalar callback has an empty body and both nested-value callbacks return null, so feeding an
 * object through this handler leaves the target unchanged.
 */
package org.syrabex.gamecom.walnut.base;

public final class GCHitsJSONHandler implements shell.base.JSONStyleObject
{
   public GCHitsJSONHandler(final GCHitsData target)
   {
      target_=target;
   }
   
   public final void addIntMember(final String name, final long newValue)
   {
   }
   
   public final void addRealMember(final String name, final double newValue)
   {
   }
   
   public final void addStringMember(final String name, final String newValue)
   {
   }
   
   public final void addBooleanMember(final String name, final boolean newValue)
   {
   }
   
   public final void addNullMember(final String name)
   {
   }
   
   /**
    * Null is returned for any array or object member, whatever its name or estimated element
    * count.
    */
   public final shell.base.JSONStyleArray addArrayMemberQuiet(final String name,final int estimatedNumberOfElements)
   {
      return null;
   }
   
   public final shell.base.JSONStyleObject addObjectMemberQuiet(final String name)
   {
      return null;
   }
   
   
   private final GCHitsData target_;
}
