/*
 * Encodes JavaFX effects and fill/stroke settings as lines of text, and decodes such text back
 * into effects. The public add methods each append one call such as NAME(arg,arg) to a shared
 * buffer, followed by a newline; getEncodedString returns everything written so far. Decoding
 * splits the text into rows of strings, with the name in the first cell and the arguments after
 * it. The rows become either a chained JavaFX Effect or an array of FXEffect values. Rows that set
 * primary paint, secondary paint or stroke width are passed to a DecodeExtraTarget callback
 * instead of producing effects.
 */
package onion.fx;

import javafx.scene.effect.DropShadow;
import javafx.scene.effect.Effect;
import javafx.scene.effect.Glow;
import javafx.scene.effect.InnerShadow;
import javafx.scene.effect.Reflection;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.support.FXUtil;

import org.syrabex.onion.walnut.base.StyleDetailsData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.StringUtils;

/**
 * Build a string that represents a list of JavaFX Effects.
 * 
 *  e.g.
 *  <p> SHADOW(Black,1,1,2)\n
 *  <p> GLOW(Black,0.8)\n
 */
public class FXEffectEncoder {
  /**
   * Call names written by the encoder and matched exactly (case-sensitive) by both decoders.
   */
  private static final String GLOW_EFFECT_NAME            = "GLOW";
  private static final String SHADOW_EFFECT_NAME          = "SHADOW";
  private static final String REFLECTION_EFFECT_NAME      = "REFLECTION";
  private static final String INNER_SHADOW_EFFECT_NAME    = "INNER_SHADOW";
  
  /**
   * Names for rows that carry fill and stroke settings rather than effects; checkExtras handles
   * these.
   */
  private static final String PRIMARY_VALUE_NAME          = "PRIMARY";
  private static final String STROKE_WIDTH_VALUE_NAME     = "STROKE_WIDTH";
  private static final String SECONDARY_VALUE_NAME        = "SECONDARY";
  
  /**
   * Each encoding call appends to this buffer, so calls accumulate in order and nothing is ever
   * cleared.
   */
  private final SimpleStringBuffer encoded_;
  
  public FXEffectEncoder() {
    this( new SimpleStringBuffer() );
  }
  
  public String getEncodedString() {
    return encoded_.toString();
  }
  
  /**
   * Writes into the caller's buffer, so encoded effects follow whatever text the buffer already
   * holds.
   */
  public FXEffectEncoder( SimpleStringBuffer encoderBuffer ) {  
    encoded_ = encoderBuffer;
  }
  
  // Shortcuts
  
  private final FXEffectEncoder add( Paint paint ) {
    // The paint is written as the web string from FXUtil, which the decoders read back with
    // FXUtil.decodePaintString.
    encoded_.append( FXUtil.createWebStringFromPaint( paint ) );
    return this;
  }
  
  private final FXEffectEncoder add( String value ) {    
    encoded_.append( value );
    return this;
  }
  
  private final FXEffectEncoder add( double value ) {    
    encoded_.append( value );
    return this;
  }
  
  private final FXEffectEncoder add( int value ) {    
    encoded_.append( value );
    return this;
  }
  
  private final FXEffectEncoder c() { // comma separator
    encoded_.append( ',' );
    return this;
  }
  
  private final FXEffectEncoder nl() { // new line
    encoded_.newline();
    return this;
  }
  
  /**
   * Every call ends with a closing bracket and a newline, so each effect sits on its own line for
   * the multi-line decoder.
   */
  private final FXEffectEncoder end() { // end of call
    encoded_.append(')');
    return nl();
  }
  
  private final FXEffectEncoder start( String effectName ) {
    encoded_.append( effectName ).append('(');
    return this;
  }
  
  
  // Encode effects.
  
  public void addShadow( Paint paint, double offsetX, double offsetY, double radius ) {
    // Writes the colour, then offsetX, offsetY and radius as arguments 1 to 4, which is the order
    // the SHADOW decoders read them.
    start( SHADOW_EFFECT_NAME ).add( paint ).c().add( offsetX ).c().add(offsetY).c().add(radius).end();
  }
  
  public void addPrimaryValue( Paint p ) {
    start( PRIMARY_VALUE_NAME ).add( p ).end();
  }
  
  public void addSecondaryValue( Paint p ) {
    start( SECONDARY_VALUE_NAME ).add( p ).end();
  }
  
  public void addStrokeWidth( double width ) {
    start( STROKE_WIDTH_VALUE_NAME ).add( width ).end();
  }

  public void addInnerShadow( Paint paint, double offsetX, double offsetY, double radius ) {
    start( INNER_SHADOW_EFFECT_NAME ).add( paint ).c().add( offsetX ).c().add(offsetY).c().add(radius).end();
  }

  public void addGlow( Paint paint, double intensity ) {
    start( GLOW_EFFECT_NAME ).add( paint ).c().add( intensity ).end();
  }

  /**
   * Fraction comes first and opacity second, matching the argument indexes 1 and 2 that the
   * decoders use.
   */
  public void addReflection( double fraction, double opacity ) {
    start( REFLECTION_EFFECT_NAME ).add( fraction ).c().add(opacity).end();
  }
  
  /**
   * Returns def when argument i is absent; otherwise decodePaintString parses it with def as its
   * fallback.
   */
  private static final Paint getPaint( String[] parts, int i, Paint def ) {
    if( parts.length>i ) {
      return FXUtil.decodePaintString( parts[i], def );
    } else {
      return def ; 
    }
  }
  
  /**
   * A decoded paint that is not a plain Color, such as a gradient, is replaced by def, because
   * shadow colours must be Colors.
   */
  private static final Color getColor( String[] parts, int i, Color def ) {   
    if( parts.length>i ) {
      final Paint p = FXUtil.decodePaintString( parts[i], def );
      if( p instanceof Color ) {
        return (Color)p;
      }
    }
    return def;  
  }
  
  /**
   * Both a missing argument and an unparsable number give def, so a malformed row still yields an
   * effect with default values.
   */
  private static final double getDouble( String[] parts, int i, double def ) {
    if( parts.length>i ) {
      try {
        return Double.parseDouble( parts[i] );
      } catch( NumberFormatException nfe ) {
        // fall back to the default
      }
    }
    return def;  
  }
  
  
  /**
   * Support for any extra data we are encoding with effects.
   */
  public static final class SimpleDecodeExtraTarget implements DecodeExtraTarget{
    /**
     * Primary and secondary stay null until set; stroke width starts at 1.0, the same default that
     * a STROKE_WIDTH row without an argument uses.
     */
    private Paint    primary_;
    private Paint    secondary_;
    private double   strokeWidth_  = 1.0 ;
    

    @Override
    public void setPrimary(Paint p) {
      primary_=p;
    }

    @Override
    public void setSecondary(Paint p) {
      secondary_=p;
    }

    @Override
    public void setStrokeWidth(double width) {
      strokeWidth_=width;
    }

    public double getStrokeWidth() {
      return strokeWidth_;
    }

    public Paint getSecondary() {
      return secondary_;
    }

    public Paint getPrimary() {
      return primary_;
    }
    
    /**
     * True when at least one of primary or secondary has been set to a non-null paint.
     */
    public boolean isHasEitherStokeOrFill() {
      if( primary_==null && secondary_==null ) {
        return false;
      }
      return true;
    }
  }
  
  /**
   * Callback for any extra data in the decoded string. 
   */
  public static interface DecodeExtraTarget {
    /**
     * The decoders call these methods when they meet PRIMARY, SECONDARY or STROKE_WIDTH rows, in
     * row order, so a later row overwrites an earlier one.
     */
    public void setPrimary(   Paint p  );
    public void setSecondary( Paint p  );
    public void setStrokeWidth( double width );
  }
  
  /**
   * Returns null when the text contains no recognised effect rows.
   */
  public final static Effect decode( final String input, final DecodeExtraTarget target ) {
    final String[][] base = StringUtils.decodeMultiLineFunctionCall( input );  
    return decode( base, 0, target );    
  }

  public final static FXEffect[] decodeFXEffect( final String input, final DecodeExtraTarget target ) {
    final String[][] base = StringUtils.decodeMultiLineFunctionCall( input );  
    return decodeFXEffect( base, 0, target );    
  }
  
  /**
   * The style data's primary, secondary and stroke width are set on the target first. PRIMARY,
   * SECONDARY or STROKE_WIDTH rows in the encoded effects are processed later and therefore
   * override them.
   */
  public final static FXEffect[] decodeFXEffect( final StyleDetailsData input, final DecodeExtraTarget target ) {
    final String[][] base = StringUtils.decodeMultiLineFunctionCall( input.getEncodedEffectsValue() );
    // If decoding fails, primary falls back to white and secondary to black.
    target.setPrimary( FXUtil.decodePaintString( input.getPrimaryValue(),Color.WHITE) );
    target.setSecondary( FXUtil.decodePaintString( input.getSecondaryValue() , Color.BLACK) );
    target.setStrokeWidth( input.getStrokeWidthValue() );
    return decodeFXEffect( base, 0, target );    
  }
  
  /**
   * Builds a chain of effects: each new effect takes the previous one as its input. The effect
   * from the last row is returned and wraps all the earlier ones. For example, SHADOW then GLOW
   * returns a Glow whose input is the DropShadow.
   */
  public final static Effect decode( final String[][] input, final int startItem, final DecodeExtraTarget target ) {
    Effect currentEffect = null;    
    
    // Rows before startItem are ignored, and empty rows are skipped.
    for( int i=startItem ; i<input.length ; i++ ) {
      final String[] parts = input[i];
      if( parts.length>0 ) {
        final String typeName=parts[0];
        
        if( typeName.equals(GLOW_EFFECT_NAME) ) {
          final Paint p = getPaint( parts, 1, Color.YELLOW );       
          final Glow g = new Glow();
          g.setLevel(getDouble( parts, 2, 1.0 ));
          // The chain is built from the previous row's effect, which is null for the first effect.
          g.setInput( currentEffect );
          currentEffect = g;
          
        } else if( typeName.equals(SHADOW_EFFECT_NAME) ) {
          final DropShadow ds = new DropShadow();
          ds.setInput(currentEffect);
          // Defaults when arguments are missing: black, offsets of 4.0 and radius 5.0.
          ds.setColor( getColor( parts, 1, Color.BLACK ) );
          ds.setOffsetX( getDouble(parts,2, 4.0) );
          ds.setOffsetY( getDouble(parts,3, 4.0 ) );
          ds.setRadius( getDouble(parts,4, 5.0 ) );
          currentEffect = ds;
          
        } else if( typeName.equals(INNER_SHADOW_EFFECT_NAME) ) {
          final InnerShadow ds = new InnerShadow();
          ds.setInput(currentEffect);
          ds.setColor( getColor( parts, 1, Color.BLACK ) );
          ds.setOffsetX( getDouble(parts,2, 4.0) );
          ds.setOffsetY( getDouble(parts,3, 4.0 ) );
          ds.setRadius( getDouble(parts,4, 5.0 ) );
          currentEffect = ds;
          
        } else if( typeName.equals(REFLECTION_EFFECT_NAME) ) {
          final Reflection ds = new Reflection();
          ds.setInput( currentEffect);
          ds.setFraction(getDouble(parts,1, 0.2) );
          ds.setBottomOpacity( getDouble( parts, 2, 0.3 ) );
          currentEffect = ds;
          
        } else if(checkExtras( parts, typeName, target ) ){
          
          // OK!
        }
        else {
          // Unrecognised rows are logged and skipped, and the chain carries on unchanged.
          Debug.println("Unknown type:",typeName);
        }
      }
    }
    
    // Null if no rows produced an effect.
    return currentEffect;    
  }


  /**
   * Check for any extra commands (not for effects) and process them.
   */
  private static final boolean checkExtras( final String[] parts, final String typeName, DecodeExtraTarget target ) {
    // Returns true when the row was one of the three setting names and has been forwarded to the
    // target, otherwise false. Missing paints default to white for primary and black for
    // secondary.
    if( typeName.equals(PRIMARY_VALUE_NAME) ) {
      target.setPrimary(getPaint( parts, 1, Color.WHITE ) );
    } else if( typeName.equals(SECONDARY_VALUE_NAME) ) {
      target.setSecondary(getPaint( parts, 1, Color.BLACK ) );
    } else if( typeName.equals(STROKE_WIDTH_VALUE_NAME) ) {
      target.setStrokeWidth( getDouble(parts,1,1.0) );        
    } else {
      return false;
    }
    return true;
  }
  
  
  /**
   * Conver the decoded effects into a list of special FX effects we use (thos that implement FXEffect).
   */
  public final static FXEffect[] decodeFXEffect( final String[][] input, final int startItem, DecodeExtraTarget target ) {
    // Sized for one effect per row. Setting rows, unknown rows and empty rows fill no slot, so the
    // array is trimmed at the end.
    final FXEffect[] result = new FXEffect[ input.length-startItem ];
    int resultIndex = 0;
    
    for( int i=startItem ; i<input.length ; i++ ) {
      final String[] parts = input[i];
      if( parts.length>0 ) {
        final String typeName=parts[0];
        
        FXEffect value = null;
        
        if( typeName.equals(GLOW_EFFECT_NAME) ) {
          final Paint p = getPaint( parts, 1, Color.YELLOW );       
          // Unlike the chained decoder, this one keeps the glow paint, which defaults to yellow.
          value = new FXEffect.GlowEffect( p, getDouble(parts,2, 1.0 ) );
          
        } else if( typeName.equals(SHADOW_EFFECT_NAME) ) {
          
          final Color color = getColor( parts, 1, Color.BLACK );
          final double offsetX = getDouble(parts,2, 4.0);
          final double offsetY = getDouble(parts,3, 4.0 );
          final double radius = getDouble(parts,4, 5.0 );            
          
          value = new FXEffect.ShadowEffect( offsetX, offsetY, radius, color );
          
        } else if( typeName.equals(INNER_SHADOW_EFFECT_NAME) ) {
          
          final Color color = getColor( parts, 1, Color.BLACK );
          final double offsetX = getDouble(parts,2, 4.0);
          final double offsetY = getDouble(parts,3, 4.0 );
          final double radius = getDouble(parts,4, 5.0 );
          
          value = new FXEffect.InnerShadowEffect( offsetX, offsetY, radius, color );
       
        } else if( typeName.equals(REFLECTION_EFFECT_NAME) ) {
          final double fraction = getDouble(parts,1, 0.2);
          final double opacity = getDouble( parts, 2, 0.3 );
          
          // Opacity is passed before fraction, although the text stores fraction first.
          value = new FXEffect.ReflectionEffect(opacity, fraction);
          
        } else if(checkExtras( parts, typeName, target ) ){
          
          // OK!
        }
        else {
          Debug.println("Unknown type:",typeName);
        }
        
        // Only effect rows set value, so setting and unknown rows leave no gaps in the result.
        if( value!=null ) {
          result[resultIndex++] = value;
        }
      }
    }
    
    // For example, three rows made of SHADOW, PRIMARY and GLOW allocate 3 slots and fill 2, so a
    // copy of length 2 is returned.
    if( resultIndex == result.length ) {
      return result;
    } else {
      final FXEffect[] shortened = new FXEffect[resultIndex];
      System.arraycopy( result, 0, shortened, 0, resultIndex );
      return shortened;
    }
  }




}
