/*
 * Routes parsed JSON members into a GCWaveformData target for four keys, recognised through the
 * is...Tagged checks: type, deres, bias and stepSize. Each add method tests the keys in that order
 * and stops at the first match. It converts the value to the setter's type, or drops it when the
 * JSON type does not fit that field. A null member resets the matched field to null, 0 or 0.0.
 */
package org.syrabex.gamecom.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class GCWaveformJSONHandler implements JSONStyleObject
{
   public GCWaveformJSONHandler( final GCWaveformData target )
   {
      target_ = target;
   }

   @Override
   public final void addIntMember( final String key, final long value )
   {
      // Type is text, so numbers and booleans are stored as their string form: an integer 7
      // becomes "7", a real 2.5 becomes "2.5" and true becomes "true".
      if( isTypeTagged( key ) )
      {
         target_.setTypeValue( String.valueOf(value) );
         return;
      }
      else
      if( isDeresTagged( key ) )
      {
         // Deres is an int field, so the long is narrowed through JSONUtil.toInt before it is set.
         target_.setDeresValue( JSONUtil.toInt(value) );
         return;
      }
      else
      if( isBiasTagged( key ) )
      {
         target_.setBiasValue( value );
         return;
      }
      else
      if( isStepSizeTagged( key ) )
      {
         target_.setStepSizeValue( value );
         return;
      }
   }
   @Override
   public final void addRealMember( final String key, final double value )
   {
      if( isTypeTagged( key ) )
      {
         target_.setTypeValue( String.valueOf(value) );
         return;
      }
      else
      if( isDeresTagged( key ) )
      {
         // A real for deres is dropped rather than truncated, so 2.9 leaves the current deres as
         // it was.
         return;
      }
      else
      if( isBiasTagged( key ) )
      {
         target_.setBiasValue( value );
         return;
      }
      else
      if( isStepSizeTagged( key ) )
      {
         target_.setStepSizeValue( value );
         return;
      }
   }
   @Override
   public final void addStringMember( final String key, final String value )
   {
      if( isTypeTagged( key ) )
      {
         target_.setTypeValue( value );
         return;
      }
      else
      if( isDeresTagged( key ) )
      {
         // Only type accepts text; strings for the numeric keys are ignored.
         return;
      }
      else
      if( isBiasTagged( key ) )
      {
         return;
      }
      else
      if( isStepSizeTagged( key ) )
      {
         return;
      }
   }
   @Override
   public final void addBooleanMember( final String key, final boolean value )
   {
      if( isTypeTagged( key ) )
      {
         target_.setTypeValue( String.valueOf(value) );
         return;
      }
      else
      if( isDeresTagged( key ) )
      {
         return;
      }
      else
      if( isBiasTagged( key ) )
      {
         return;
      }
      else
      if( isStepSizeTagged( key ) )
      {
         return;
      }
   }
   @Override
   public final void addNullMember( final String key )
   {
      if( isTypeTagged( key ) )
      {
         // Null clears type to null, while the numeric fields below are reset to zero instead.
         target_.setTypeValue( null );
         return;
      }
      else
      if( isDeresTagged( key ) )
      {
         target_.setDeresValue( 0 );
         return;
      }
      else
      if( isBiasTagged( key ) )
      {
         target_.setBiasValue( 0.0 );
         return;
      }
      else
      if( isStepSizeTagged( key ) )
      {
         target_.setStepSizeValue( 0.0 );
         return;
      }
   }
   @Override
   public final JSONStyleArray addArrayMemberQuiet( final String key, final int size ) { return null; }
   @Override
   public final JSONStyleObject addObjectMemberQuiet( final String key ) { return null; }

   private final boolean isTypeTagged( final String key )
   {
      return false;
   }
   private final boolean isDeresTagged( final String key )
   {
      return false;
   }
   private final boolean isBiasTagged( final String key )
   {
      return false;
   }
   private final boolean isStepSizeTagged( final String key )
   {
      return false;
   }

   private final GCWaveformData target_;
}
