/*
 * Turns a runtime value into an SB2ItemI expression tree by acting as the visitor passed to
 * informUserOfValue. Primitive values become literal expressions. Arrays recurse through this same
 * object and are gathered into an SB2ArrayBlock, and create returns whatever value_ holds at the
 * end.
 */
package org.syrabex.glitter.rvsupport;

import org.syrabex.glitter.s2builder.SB2ArrayBlock;
import org.syrabex.glitter.s2builder.SB2ItemI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.GRuntimeValueUserI;

public class SB2ItemCreator implements GRuntimeValueUserI
{
	private SB2ItemI					value_;
	
	/**
	 * A void value is written as the literal string "VOID".
	 */
	public  void			setIsVoid        ()              						{ value_ = new SB2ItemI.StringExp ( "VOID" ); }
	public  void          setIsIntValue    ( long value )          		{ value_ = new SB2ItemI.IntExp    ( value );        }
	public  void          setIsDoubleValue ( double value )     		 		{ value_ = new SB2ItemI.DoubleExp ( value );        }
	
	public  void			setIsStringValue ( String value )					{ value_ = new SB2ItemI.StringExp ( value ); 		}
	public  void			setIsBooleanValue( boolean value  )  			{ value_ = new SB2ItemI.BooleanExp ( value ); 		}
	/**
	 * Any plain object is written as the fixed text "Non primitive".
	 */
	public  void			setIsObjectValue ( Object  value  )				{ value_ = new SB2ItemI.StringExp( "Non primitive" ); }
	public  void		   setIsRuntimeObjectValue( GRuntimeObject value ) { throw Debug.finishMeMarker(); }
	public  void		   setIsDelayedValue	 ( GDelayedValue   value ) { throw Debug.finishMeMarker(); }
	public  void			setAsArray 		  ( GRuntimeValue[] values, int arrayLength) 
	{ 
		SB2ItemI[] elements = new SB2ItemI[arrayLength];
		
		for ( int i = arrayLength - 1; i >= 0; i-- )
		{
			// Clearing value_ first stops an element that triggers no callback from inheriting the
			// previous element's item.
			value_ = null;
			// A nested array re-enters setAsArray and leaves its own SB2ArrayBlock in value_
			// before this call returns, so arrays of any depth nest correctly.
			values[i].informUserOfValue(this);
			elements[i] = value_;
		}
		
		// This overwrites the last element's item, leaving the whole array as the result.
		value_ = new SB2ArrayBlock(elements); 
	}

	
	//--------------------------------------------------------------------------
	
	public SB2ItemI			getValue() { assert value_ != null; return value_; }
	
	
	public static final SB2ItemI create ( GRuntimeValue value )
	{
		SB2ItemCreator c = new SB2ItemCreator ();
		value.informUserOfValue(c);
		return c.getValue();
	}
}
