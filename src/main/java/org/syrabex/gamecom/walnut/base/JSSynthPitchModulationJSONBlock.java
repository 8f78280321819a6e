/*
 * Holds one pitch modulation setting for the synth JSON builder: four scalars (isAdvanced,
 * baseFrequency, swing, inUse) and up to three nested blocks, a waveform plus a shape and a pitch
 * envelope. A JSON parser fills it either as an object keyed by those names or as an array holding
 * them in the fixed order isAdvanced, baseFrequency, swing, inUse, waveform, shapeEnvelope,
 * pitchEnvelope. Nested members are read by creating a default child block and handing it back to
 * the parser to fill. outputJSON writes the object form and prettyPrint a readable listing, each
 * handling null children in its own way.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.walnut.support.SynthJSBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class JSSynthPitchModulationJSONBlock implements JSONStyleObject, JSONStyleArray
{
   /**
    * Children are not taken here and start null; they appear only when parsed, set, or created
    * through a getOrCreate method.
    */
   public JSSynthPitchModulationJSONBlock( final SynthJSBuilderBase builderBase, final boolean isAdvanced, final double baseFrequency, final int swing, final boolean inUse )
   {
      builderBase_ = builderBase;
      isAdvancedValue_ = isAdvanced;
      baseFrequencyValue_ = baseFrequency;
      swingValue_ = swing;
      inUseValue_ = inUse;
   }

   /**
    * Replaces the four scalars only; children are left as they are.
    */
   public final void setAll( final boolean isAdvanced, final double baseFrequency, final int swing, final boolean inUse )
   {
      isAdvancedValue_ = isAdvanced;
      baseFrequencyValue_ = baseFrequency;
      swingValue_ = swing;
      inUseValue_ = inUse;
   }

   public static final JSSynthPitchModulationJSONBlock createDefault( final SynthJSBuilderBase builderBase )
   {
      // Defaults: not advanced, base frequency 20.0, swing 100, not in use, and no children.
      return new JSSynthPitchModulationJSONBlock( builderBase, false, 20.0, 100, false );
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
    * Reports true unconditionally; neither scalars nor children are checked.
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
         dt.newItem().pstring( "isAdvanced" ).print( ": " ).pboolean( isAdvancedValue_ );
      }
      {
         dt.newItem().pstring( "baseFrequency" ).print( ": " ).pdouble( baseFrequencyValue_ );
      }
      {
         dt.newItem().pstring( "swing" ).print( ": " ).pint( swingValue_ );
      }
      {
         dt.newItem().pstring( "inUse" ).print( ": " ).pboolean( inUseValue_ );
      }
      // Each child is written only when present, so a block with no waveform has no waveform key
      // at all, while prettyPrint prints waveform = null instead.
      if( waveformValue_ != null )
      {
         // The indent is raised only while the child writes itself and is lowered before the next
         // member.
         dt.newItem().pstring( "waveform" ).print( ": " ).increaseIndent();
         waveformValue_.outputJSON( output );
         output.decreaseIndent();
      }
      if( shapeEnvelopeValue_ != null )
      {
         dt.newItem().pstring( "shapeEnvelope" ).print( ": " ).increaseIndent();
         shapeEnvelopeValue_.outputJSON( output );
         output.decreaseIndent();
      }
      if( pitchEnvelopeValue_ != null )
      {
         dt.newItem().pstring( "pitchEnvelope" ).print( ": " ).increaseIndent();
         pitchEnvelopeValue_.outputJSON( output );
         output.decreaseIndent();
      }
      output.newLine().decreaseIndent().print( "}" );
   }
   public final void prettyPrint( final PrettyPrinter output )
   {
      output.print( "isAdvanced" ).print( " = " ).pboolean( isAdvancedValue_ ).newLine();
      output.print( "baseFrequency" ).print( " = " ).pdouble( baseFrequencyValue_ ).newLine();
      output.print( "swing" ).print( " = " ).pint( swingValue_ ).newLine();
      output.print( "inUse" ).print( " = " ).pboolean( inUseValue_ ).newLine();
      // Unlike outputJSON, a missing child is listed explicitly as name = null, so every field
      // appears in the listing.
      if( waveformValue_ != null )
      {
         output.print( "waveform" ).print( " = " ).newLine();
         output.increaseIndent();
         waveformValue_.prettyPrint( output );
         output.decreaseIndent();
      }
      else
      {
         output.print( "waveform" ).print( " = null" ).newLine();
      }
      if( shapeEnvelopeValue_ != null )
      {
         output.print( "shapeEnvelope" ).print( " = " ).newLine();
         output.increaseIndent();
         shapeEnvelopeValue_.prettyPrint( output );
         output.decreaseIndent();
      }
      else
      {
         output.print( "shapeEnvelope" ).print( " = null" ).newLine();
      }
      if( pitchEnvelopeValue_ != null )
      {
         output.print( "pitchEnvelope" ).print( " = " ).newLine();
         output.increaseIndent();
         pitchEnvelopeValue_.prettyPrint( output );
         output.decreaseIndent();
      }
      else
      {
         output.print( "pitchEnvelope" ).print( " = null" ).newLine();
      }
   }

   /**
    * Children created during parsing or by getOrCreate share this same builder base.
    */
   public final SynthJSBuilderBase getBuilderBase()
   {
      return builderBase_;
   }

   @Override
   public final void addIntMember( final String key, final long value )
   {
      if( key.equals( "baseFrequency" ) )
      {
         // An integer frequency is widened to double, e.g. 440 is stored as 440.0; a real value is
         // taken by addRealMember below.
         baseFrequencyValue_ = value;
      }
      if( key.equals( "swing" ) )
      {
         // Swing is an int, so the long passes through JSONUtil.toInt.
         swingValue_ = JSONUtil.toInt( value );
      }
   }
   @Override
   public final void addRealMember( final String key, final double value )
   {
      // Only baseFrequency takes a real; a real for swing is dropped rather than rounded.
      if( key.equals( "baseFrequency" ) )
      {
         baseFrequencyValue_ = value;
      }
   }
   @Override
   public final void addStringMember( final String key, final String value )
   {
      // Flags also accept text: any casing of "true" sets them, and any other string, such as
      // "yes" or "1", clears them.
      if( key.equals( "isAdvanced" ) )
      {
         isAdvancedValue_ = value.equalsIgnoreCase( "true" );
      }
      if( key.equals( "inUse" ) )
      {
         inUseValue_ = value.equalsIgnoreCase( "true" );
      }
   }
   @Override
   public final void addBooleanMember( final String key, final boolean value )
   {
      if( key.equals( "isAdvanced" ) )
      {
         isAdvancedValue_ = value;
      }
      if( key.equals( "inUse" ) )
      {
         inUseValue_ = value;
      }
   }
   /**
    * Null members are ignored, so a null for a child key keeps whatever child was there before.
    */
   @Override
   public final void addNullMember( final String key )
   {
   }
   @Override
   public final JSONStyleArray addArrayMemberQuiet( final String key, final int size )
   {
      // A child may arrive as an array or an object; either way a fresh default block replaces any
      // earlier child and is returned for the parser to fill.
      if( key.equals( "waveform" ) )
      {
         waveformValue_ = JSWaveformJSONBlock.createDefault( builderBase_ );
         return waveformValue_;
      }
      if( key.equals( "shapeEnvelope" ) )
      {
         shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault( builderBase_ );
         return shapeEnvelopeValue_;
      }
      if( key.equals( "pitchEnvelope" ) )
      {
         pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault( builderBase_ );
         return pitchEnvelopeValue_;
      }

      return null;
   }
   @Override
   public final JSONStyleObject addObjectMemberQuiet( final String key )
   {
      if( key.equals( "waveform" ) )
      {
         waveformValue_ = JSWaveformJSONBlock.createDefault( builderBase_ );
         return waveformValue_;
      }
      if( key.equals( "shapeEnvelope" ) )
      {
         shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault( builderBase_ );
         return shapeEnvelopeValue_;
      }
      if( key.equals( "pitchEnvelope" ) )
      {
         pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault( builderBase_ );
         return pitchEnvelopeValue_;
      }

      return null;
   }
   @Override
   public final void addIntValue( final int itemIndex, final long value )
   {
      // Array form positions: 0 isAdvanced, 1 baseFrequency, 2 swing, 3 inUse, 4 waveform, 5
      // shapeEnvelope, 6 pitchEnvelope; e.g. [false, 440, 100, true] sets swing from index 2 and
      // baseFrequency from index 1.
      if( itemIndex == 2 )
      {
         swingValue_ = JSONUtil.toInt( value );
      }
      if( itemIndex == 1 )
      {
         // Same widening as in addIntMember: 440 at index 1 becomes 440.0.
         baseFrequencyValue_ = value;
      }
   }
   @Override
   public final void addRealValue( final int itemIndex, final double value )
   {
      if( itemIndex == 1 )
      {
         baseFrequencyValue_ = value;
      }
   }
   @Override
   public final void addStringValue( final int itemIndex, final String value )
   {
      // Positions 0 and 3 hold the flags and accept strings the same way as the keyed form,
      // ignoring case.
      if( itemIndex == 0 )
      {
         isAdvancedValue_ = value.equalsIgnoreCase( "true" );
      }
      if( itemIndex == 3 )
      {
         inUseValue_ = value.equalsIgnoreCase( "true" );
      }
   }
   @Override
   public final void addBooleanValue( final int itemIndex, final boolean value )
   {
      if( itemIndex == 0 )
      {
         isAdvancedValue_ = value;
      }
      if( itemIndex == 3 )
      {
         inUseValue_ = value;
      }
   }
   /**
    * A null item is ignored, so e.g. null at index 4 leaves any existing waveform in place.
    */
   @Override
   public final void addNullValue( final int itemIndex )
   {
   }
   @Override
   public final JSONStyleArray addArrayValueQuiet( final int itemIndex, final int size )
   {
      // Children sit at positions 4 to 6 and, as in the keyed form, each may be an array or an
      // object and is replaced by a fresh default block.
      if( itemIndex == 4 )
      {
         waveformValue_ = JSWaveformJSONBlock.createDefault( builderBase_ );
         return waveformValue_;
      }
      if( itemIndex == 5 )
      {
         shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault( builderBase_ );
         return shapeEnvelopeValue_;
      }
      if( itemIndex == 6 )
      {
         pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault( builderBase_ );
         return pitchEnvelopeValue_;
      }

      return null;
   }
   @Override
   public final JSONStyleObject addObjectValueQuiet( final int itemIndex )
   {
      if( itemIndex == 4 )
      {
         waveformValue_ = JSWaveformJSONBlock.createDefault( builderBase_ );
         return waveformValue_;
      }
      if( itemIndex == 5 )
      {
         shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault( builderBase_ );
         return shapeEnvelopeValue_;
      }
      if( itemIndex == 6 )
      {
         pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault( builderBase_ );
         return pitchEnvelopeValue_;
      }

      return null;
   }
   public final boolean getIsAdvancedValue()
   {
      return isAdvancedValue_;
   }
   public final void setIsAdvancedValue( final boolean newValue )
   {
      isAdvancedValue_ = newValue;
   }
   public final double getBaseFrequencyValue()
   {
      return baseFrequencyValue_;
   }
   public final void setBaseFrequencyValue( final double newValue )
   {
      baseFrequencyValue_ = newValue;
   }
   public final int getSwingValue()
   {
      return swingValue_;
   }
   public final void setSwingValue( final int newValue )
   {
      swingValue_ = newValue;
   }
   public final boolean getInUseValue()
   {
      return inUseValue_;
   }
   public final void setInUseValue( final boolean newValue )
   {
      inUseValue_ = newValue;
   }
   public final JSWaveformJSONBlock getWaveformValue()
   {
      return waveformValue_;
   }
   /**
    * Creates and stores a default waveform on first use, so repeated calls return the same block
    * until setWaveformValue replaces it.
    */
   public final JSWaveformJSONBlock getOrCreateWaveformValue()
   {
      if( waveformValue_ == null )
      {
         waveformValue_ = JSWaveformJSONBlock.createDefault( builderBase_ );
      }
      return waveformValue_;
   }
   /**
    * Accepts null, which removes the waveform from outputJSON and prints it as null in
    * prettyPrint.
    */
   public final void setWaveformValue( final JSWaveformJSONBlock newValue )
   {
      waveformValue_ = newValue;
   }
   public final JSSynthEnvelopeJSONBlock getShapeEnvelopeValue()
   {
      return shapeEnvelopeValue_;
   }
   /**
    * Same lazy creation as for the waveform, here for the shape envelope.
    */
   public final JSSynthEnvelopeJSONBlock getOrCreateShapeEnvelopeValue()
   {
      if( shapeEnvelopeValue_ == null )
      {
         shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault( builderBase_ );
      }
      return shapeEnvelopeValue_;
   }
   public final void setShapeEnvelopeValue( final JSSynthEnvelopeJSONBlock newValue )
   {
      shapeEnvelopeValue_ = newValue;
   }
   public final JSSynthEnvelopeJSONBlock getPitchEnvelopeValue()
   {
      return pitchEnvelopeValue_;
   }
   /**
    * Same lazy creation again, for the pitch envelope.
    */
   public final JSSynthEnvelopeJSONBlock getOrCreatePitchEnvelopeValue()
   {
      if( pitchEnvelopeValue_ == null )
      {
         pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault( builderBase_ );
      }
      return pitchEnvelopeValue_;
   }
   public final void setPitchEnvelopeValue( final JSSynthEnvelopeJSONBlock newValue )
   {
      pitchEnvelopeValue_ = newValue;
   }
   private final SynthJSBuilderBase builderBase_;
   /**
    * Only stored and reported through isActive; outputJSON and prettyPrint write the block
    * whatever its value.
    */
   private boolean active_ = true;
   private boolean isAdvancedValue_;
   private double baseFrequencyValue_;
   private int swingValue_;
   private boolean inUseValue_;
   /**
    * Children are optional; null means absent rather than default.
    */
   private JSWaveformJSONBlock waveformValue_;
   private JSSynthEnvelopeJSONBlock shapeEnvelopeValue_;
   private JSSynthEnvelopeJSONBlock pitchEnvelopeValue_;
}
