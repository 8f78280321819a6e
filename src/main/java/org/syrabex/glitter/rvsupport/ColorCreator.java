/*
 * Converts a runtime value into a JavaFX Color by acting as the visitor handed to
 * informUserOfValue. The value calls back one of the setIs methods, which stores a colour in
 * result_, and create then reads it back. Numbers are read as packed 0xRRGGBB, strings as web
 * colours or decimal numbers, and booleans as white or black.
 */
package org.syrabex.glitter.rvsupport;

import javafx.scene.paint.Color;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.GRuntimeValueUserI;

public class ColorCreator implements GRuntimeValueUserI
{
	private Color			result_;
	
	public  void			setAsArray ( GRuntimeValue[] values, int arrayLength) { result_ = Color.BLUE; }
	public  void          setIsVoid        ()                      { result_ = Color.RED; }
	/**
	 * Each mask keeps one byte, so 0x123456 gives r 18, g 52 and b 86; bits above the lowest 24
	 * are dropped.
	 */
	public  void          setIsIntValue    ( long value )          { result_ = Color.rgb( (int)((value >> 16) & 255 ), (int)((value >> 8) & 255 ), (int)(value & 255 )); }
	public  void          setIsDoubleValue ( double value )
   {
	   // The cast truncates toward zero before unpacking, so 255.9 becomes 255, which is pure
	   // blue.
	   long v = (long) value;
		result_ = Color.rgb( (int)((v >> 16) & 255 ), (int)((v >> 8) & 255 ), (int)(v & 255 )); 
   }
   private static final Color getStringValue ( String sValue )
   {
      String base = sValue.trim();
     
      // Color.web handles CSS names and hex forms; if it throws, the code falls through to the
      // decimal parse below.
      try { return Color.web(base); }
      catch (IllegalArgumentException e) {}
    
      try
      {
         // For example, "65280" is 0x00FF00 and gives green.
         long value = Long.parseLong(base );
         
         int r = (int)((value >> 16) & 255 );
         int g = (int)((value >> 8) & 255 );
         int b = (int)(value & 255 );
            
         return Color.rgb( r, g, b ); 
      }
      catch ( NumberFormatException e )
      {
         // Text that neither parser accepts is logged and turned into red instead of raising an
         // error.
         Debug.println ( "** Illegal colour value requested:", sValue, "  ( add code to report to app )" );
         return Color.RED;
      }
   }
	public  void          setIsStringValue ( String sValue )      
	{
		result_ = getStringValue ( sValue );
	}
	public  void          setIsBooleanValue( boolean value )  
	{ 
		result_ = value ? Color.WHITE : Color.BLACK; 
	}
	public  void		   setIsRuntimeObjectValue( GRuntimeObject value ) { throw Debug.finishMeMarker(); }
	public  void		   setIsDelayedValue	 ( GDelayedValue   value ) { throw Debug.finishMeMarker(); }
	public  void          setIsObjectValue ( Object value )   
	{ 
		// Any object that is not a Color, including null, becomes black.
		if ( value instanceof Color )
			result_ = (Color) value;
		else   
			result_ = Color.BLACK; 
	}
		
	/**
	 * The assertion only runs when assertions are enabled, so with them off this returns null if
	 * no setter was called.
	 */
	public Color			getResult() { assert result_ != null; return result_; }
	
	public static final Color create ( GRuntimeValue base )
	{
		ColorCreator c = new ColorCreator ();
		base.informUserOfValue(c);
		return c.getResult();
	}
}
