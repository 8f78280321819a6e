/*
 * Holds an envelope as a point count and an array of doubles, read from and written to JSON. As a
 * JSONStyleObject it takes the members pointCount and points. As a JSONStyleArray it takes the
 * same two fields by position, index 0 then index 1. outputJSON writes the object form, and
 * prettyPrint writes one name = value line per field. The count is stored as given, separately
 * from the points array's length.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.walnut.support.SynthJSBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONDoubleArrayReader;
import shell.json.util.JSONUtil;

public final class JSSynthEnvelopeJSONBlock implements JSONStyleObject, JSONStyleArray
{
   public JSSynthEnvelopeJSONBlock( final SynthJSBuilderBase builderBase, final int pointCount )
   {
      builderBase_ = builderBase;
      pointCountValue_ = pointCount;
   }

   /**
    * Replaces both fields at once; the array is kept by reference, so later changes made by the
    * caller to it show through here.
    */
   public final void setAll( final int pointCount, final double[] points )
   {
      pointCountValue_ = pointCount;
      pointsValue_ = points;
   }

   public static final JSSynthEnvelopeJSONBlock createDefault( final SynthJSBuilderBase builderBase )
   {
      // A default envelope has count 0, a null points array and is active.
      return new JSSynthEnvelopeJSONBlock( builderBase, 0 );
   }

   public final void setIsActive( final boolean isActive )
   {
      active_ = isActive;
   }
   public final boolean isActive()
   {
      return active_;
   }
   /**
    * Reports true unconditionally; no field is checked.
    */
   public final boolean isValid()
   {
      return true;
   }
   public final void outputJSON( final PrettyPrinter output )
   {
      final DelimiterTracker dt = new DelimiterTracker( ", ", true, output );
      output.print( "{" ).newLine().increaseIndent();
      {
         dt.newItem().pstring( "pointCount" ).print( ": " ).pint( pointCountValue_ );
      }
      {
         // Points are wrapped in brackets here but printed bare in prettyPrint, e.g. [a, b] here
         // versus a, b there.
         dt.newItem().pstring( "points" ).print( ": " ).print( "[" ).pdoubles( pointsValue_, ", " ).print( "]" );
      }
      output.newLine().decreaseIndent().print( "}" );
   }
   public final void prettyPrint( final PrettyPrinter output )
   {
      output.print( "pointCount" ).print( " = " ).pint( pointCountValue_ ).newLine();
      output.print( "points" ).print( " = " ).pdoubles( pointsValue_, ", " ).newLine();
   }

   public final SynthJSBuilderBase getBuilderBase()
   {
      return builderBase_;
   }

   @Override
   public final void addIntMember( final String key, final long value )
   {
      if( key.equals( "pointCount" ) )
      {
         pointCountValue_ = JSONUtil.toInt( value );
      }
   }
   @Override
   public final void addRealMember( final String key, final double value )
   {
   }
   @Override
   public final void addStringMember( final String key, final String value )
   {
   }
   @Override
   public final void addBooleanMember( final String key, final boolean value )
   {
   }
   @Override
   public final void addNullMember( final String key )
   {
   }
   @Override
   public final JSONStyleArray addArrayMemberQuiet( final String key, final int size )
   {
      if( key.equals( "points" ) )
      {
         // A fresh array of the announced size replaces any earlier one, and the returned
         // JSONDoubleArrayReader is handed this same array to receive the items; e.g. "points"
         // with two items yields a length-2 array.
         pointsValue_ = new double[size];
         return new JSONDoubleArrayReader(pointsValue_);
      }

      return null;
   }
   @Override
   public final JSONStyleObject addObjectMemberQuiet( final String key )
   {
      return null;
   }
   @Override
   public final void addIntValue( final int itemIndex, final long value )
   {
      // In array form the count is the first item, so an array starting with 4 sets pointCount to
      // 4.
      if( itemIndex == 0 )
      {
         pointCountValue_ = JSONUtil.toInt( value );
      }
   }
   @Override
   public final void addRealValue( final int itemIndex, final double value )
   {
   }
   @Override
   public final void addStringValue( final int itemIndex, final String value )
   {
   }
   @Override
   public final void addBooleanValue( final int itemIndex, final boolean value )
   {
   }
   @Override
   public final void addNullValue( final int itemIndex )
   {
   }
   @Override
   public final JSONStyleArray addArrayValueQuiet( final int itemIndex, final int size )
   {
      if( itemIndex == 1 )
      {
         pointsValue_ = new double[size];
         return new JSONDoubleArrayReader(pointsValue_);
      }

      return null;
   }
   @Override
   public final JSONStyleObject addObjectValueQuiet( final int itemIndex )
   {
      return null;
   }
   public final int getPointCountValue()
   {
      return pointCountValue_;
   }
   public final void setPointCountValue( final int newValue )
   {
      pointCountValue_ = newValue;
   }
   public final double[] getPointsValue()
   {
      return pointsValue_;
   }
   public final double[] getPointsValueNotNull()
   {
      // A missing array is reported as a new empty array, which is not stored, so getPointsValue
      // still returns null afterwards.
      if( pointsValue_ == null )
      {
         return new double[0];
      }
      return pointsValue_;
   }
   public final void setPointsValue( final double[] newValue )
   {
      pointsValue_ = newValue;
   }
   private final SynthJSBuilderBase builderBase_;
   private boolean active_ = true;
   private int pointCountValue_;
   private double[] pointsValue_;
}
