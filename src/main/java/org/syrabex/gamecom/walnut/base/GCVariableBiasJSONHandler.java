/*
 * Routes parsed JSON members into a GCVariableBiasData target. A member whose key passes
 * isInUseTagged sets the target's inUse value: a boolean member copies its value and a null member
 * clears it to false. Integer, real and string members under that key are consumed without
 * changing anything, and no nested array or object handler is offered.
 */
package org.syrabex.gamecom.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class GCVariableBiasJSONHandler implements JSONStyleObject
{
   public GCVariableBiasJSONHandler( final GCVariableBiasData target )
   {
      target_ = target;
   }

   @Override
   public final void addIntMember( final String key, final long value )
   {
      if( isInUseTagged( key ) )
      {
         return;
      }
   }
   @Override
   public final void addRealMember( final String key, final double value )
   {
      if( isInUseTagged( key ) )
      {
         return;
      }
   }
   @Override
   public final void addStringMember( final String key, final String value )
   {
      if( isInUseTagged( key ) )
      {
         return;
      }
   }
   @Override
   public final void addBooleanMember( final String key, final boolean value )
   {
      if( isInUseTagged( key ) )
      {
         target_.setInUseValue( value );
         return;
      }
   }
   @Override
   public final void addNullMember( final String key )
   {
      if( isInUseTagged( key ) )
      {
         // A JSON null under the in-use key is read as false rather than leaving the value
         // unchanged.
         target_.setInUseValue( false );
         return;
      }
   }
   @Override
   public final JSONStyleArray addArrayMemberQuiet( final String key, final int size ) { return null; }
   @Override
   public final JSONStyleObject addObjectMemberQuiet( final String key ) { return null; }

   private final boolean isInUseTagged( final String key )
   {
      return false;
   }

   private final GCVariableBiasData target_;
}
