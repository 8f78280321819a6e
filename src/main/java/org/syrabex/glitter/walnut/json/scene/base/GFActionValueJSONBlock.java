/*
 * Holds one named value as three strings: name, value and type. A JSON reader fills it by member
 * name through the JSONStyleObject callbacks, or by position 0, 1 and 2 through the JSONStyleArray
 * callbacks. Numbers arrive as text and booleans are dropped. It has no nested members, so its
 * array and object callbacks return null. outputJSON writes the three members back as a JSON
 * object and prettyPrint as name = value lines. The nested ArrayBuilder fills an array of these
 * blocks, as GFActionUseJSONBlock does for its values member.
 */
package org.syrabex.glitter.walnut.json.scene.base;

import org.syrabex.glitter.walnut.json.scene.support.GFSceneInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * <p> Value JSON block. </p>
 */
public final
class GFActionValueJSONBlock
implements JSONStyleObject, JSONStyleArray
{
	/**
	 * Only stored and returned by getBuilderBase; the nested ArrayBuilder passes its own base to
	 * the blocks it creates.
	 */
	private final GFSceneInfoBuilderBase builderBase_;

	
	
	public GFActionValueJSONBlock( final GFSceneInfoBuilderBase builderBase,
	    final String nameValue,
	    final String valueValue,
	    final String typeValue )
	{
		builderBase_ = builderBase;

		nameValue_ = nameValue;
		valueValue_ = valueValue;
		typeValue_ = typeValue;
	}
	
	
	
	/**
	 * Replaces all three strings at once.
	 */
	public void setAll(  final String nameValue,
	    final String valueValue,
	    final String typeValue )
	{
		nameValue_ = nameValue;
		valueValue_ = valueValue;
		typeValue_ = typeValue;
	}
	

	/**
	 * All three fields start as empty strings rather than null.
	 */
	public static
	GFActionValueJSONBlock createDefault( final GFSceneInfoBuilderBase b )
	{
		return new GFActionValueJSONBlock( b, "", "", "");
	}
	
	
	public void setIsActive(boolean v) { active_ = v; }
	public boolean isActive() { return active_; }
	public boolean isValid() { return true; }

	/**
	 * Writes all three members every time, in the fixed order name, value, type, even after a
	 * field has been set to null; each is preceded by dt.newItem() on one tracker.
	 */
	public void outputJSON( final PrettyPrinter pp )
	{
		final DelimiterTracker dt = new DelimiterTracker( ", ", true , pp );
		
		pp.print( "{" ).newLine().increaseIndent();

		dt.newItem().pstring( "name" ).print( ": " ).pstring( nameValue_ );
		
		dt.newItem().pstring( "value" ).print( ": " ).pstring( valueValue_ );
		
		dt.newItem().pstring( "type" ).print( ": " ).pstring( typeValue_ );
		

		pp.newLine().decreaseIndent().print( "}" );

		
	}
	/**
	 * Prints one line per field, with no braces and no change of indent.
	 */
	public void prettyPrint( final PrettyPrinter pp )
	{

		pp.print( "name" ).print( " = " ).print( nameValue_ ).newLine();
		

		pp.print( "value" ).print( " = " ).print( valueValue_ ).newLine();
		

		pp.print( "type" ).print( " = " ).print( typeValue_ ).newLine();
		

	}
	
	
	public GFSceneInfoBuilderBase getBuilderBase() { return builderBase_; }
	
	/**
	 * Numbers are stored as text through String.valueOf, so a value of 3 becomes "3"; unknown
	 * member names are ignored, and the method returns after the first match.
	 */
	@Override public void addIntMember( final String name, final long value )
	{
		if ( name.equals( "name" ) ) { nameValue_ = String.valueOf( value ); return; }
		if ( name.equals( "value" ) ) { valueValue_ = String.valueOf( value ); return; }
		if ( name.equals( "type" ) ) { typeValue_ = String.valueOf( value ); return; }
	}
	/**
	 * A real such as 2.0 is stored as "2.0", so it differs in text from the same number sent as an
	 * int, which would give "2".
	 */
	@Override public void addRealMember( final String name, final double value )
	{
		if ( name.equals( "name" ) ) { nameValue_ = String.valueOf( value ); return; }
		if ( name.equals( "value" ) ) { valueValue_ = String.valueOf( value ); return; }
		if ( name.equals( "type" ) ) { typeValue_ = String.valueOf( value ); return; }
	}
	@Override public void addStringMember( final String name, final String value )
	{
		if ( name.equals( "name" ) ) { nameValue_ = value; return; }
		if ( name.equals( "value" ) ) { valueValue_ = value; return; }
		if ( name.equals( "type" ) ) { typeValue_ = value; return; }
	}
	/**
	 * Booleans are not stored, so the field keeps whatever it held before.
	 */
	@Override public void addBooleanMember( final String name, final boolean value )
	{
	}
	/**
	 * The matching name clears its field to null.
	 */
	@Override public void addNullMember( final String name )
	{
		if ( name.equals( "name" ) ) { nameValue_ = null; }
		if ( name.equals( "value" ) ) { valueValue_ = null; }
		if ( name.equals( "type" ) ) { typeValue_ = null; }
	}
	/**
	 * No member of this block holds an array or object.
	 */
	@Override public JSONStyleArray addArrayMemberQuiet( final String name, int expectedCount )
	{
		return null;
		
	}
	@Override public JSONStyleObject addObjectMemberQuiet( final String name )
	{
		return null;
		
	}
	/**
	 * In array form index 0 is name, 1 is value and 2 is type, so ["n", "v", "t"] fills all three;
	 * indexes from 3 upward are ignored.
	 */
	@Override public void addIntValue( final int index, final long value )
	{
		if ( 0 == index ) { nameValue_ = String.valueOf( value );  }
		if ( 1 == index ) { valueValue_ = String.valueOf( value );  }
		if ( 2 == index ) { typeValue_ = String.valueOf( value );  }
	}
	@Override public void addStringValue( final int index, final String value )
	{
		if ( 0 == index ) { nameValue_ = value;  }
		if ( 1 == index ) { valueValue_ = value;  }
		if ( 2 == index ) { typeValue_ = value;  }
	}
	@Override public void addRealValue( final int index, final double value )
	{
		if ( 0 == index ) { nameValue_ = String.valueOf( value );  }
		if ( 1 == index ) { valueValue_ = String.valueOf( value );  }
		if ( 2 == index ) { typeValue_ = String.valueOf( value );  }
	}
	@Override public void addBooleanValue( final int index, final boolean value )
	{
	}
	/**
	 * Clears the field at that position to null.
	 */
	@Override public void addNullValue( final int index )
	{
		if ( 0 == index ) { nameValue_ = null;  }
		if ( 1 == index ) { valueValue_ = null;  }
		if ( 2 == index ) { typeValue_ = null;  }
	}
	@Override public JSONStyleArray addArrayValueQuiet( final int index, final int expectedCount )
	{
		return null;
		
	}
	@Override public JSONStyleObject addObjectValueQuiet( final int index )
	{
		return null;
		
	}
	

	/**
	 * Starts true and changes only through setIsActive.
	 */
	private boolean active_ = true;

	/**
	 * Each of the three fields can be null after a JSON null or a setter call with null.
	 */
	private String nameValue_;
	public final String getNameValue() { return nameValue_; }
	public final void setNameValue( final String newValue ) { nameValue_  = newValue; }
	
	private String valueValue_;
	public final String getValueValue() { return valueValue_; }
	public final void setValueValue( final String newValue ) { valueValue_  = newValue; }
	
	private String typeValue_;
	public final String getTypeValue() { return typeValue_; }
	public final void setTypeValue( final String newValue ) { typeValue_  = newValue; }
	
	
	/////////////////////////////////////////////////////////////////////////////
	//
	// new Array Builder. ///
	///

	
	public static final
	class ArrayBuilder implements JSONStyleArray
	{
		/**
		 * Target array owned by the caller; it is the same array GFActionUseJSONBlock keeps as its
		 * values, so every slot written here is visible there at once, and the index must be below
		 * its length.
		 */
		private final GFActionValueJSONBlock[] array_;
		private final GFSceneInfoBuilderBase builderBase_;

		
		public ArrayBuilder( final GFActionValueJSONBlock[] array,
		    final GFSceneInfoBuilderBase builderBase ) { array_ = array; builderBase_ = builderBase; }
		



        /**
         * Scalar elements are ignored, leaving the slot as it was, which is null in a freshly
         * allocated array.
         */
        @Override public void addIntValue( final int index, final long value ) { }
		@Override public void addStringValue( final int index, final String value ) { }
		@Override public void addRealValue( final int index, final double value ) { }
		@Override public void addBooleanValue( final int index, final boolean value ) { }
		/**
		 * A JSON null clears the slot.
		 */
		@Override public void addNullValue( final int index )
		{
			
			array_[ index ] = null;	
		}
		/**
		 * A nested array or object element becomes a default block stored at that index and
		 * returned, so the reader fills its three fields by position or by name.
		 */
		@Override public JSONStyleArray addArrayValueQuiet( final int index, final int expectedCount )
		{
			final GFActionValueJSONBlock result = GFActionValueJSONBlock.createDefault( builderBase_ );
			
			array_[ index ] = result;
			
			return result;
			
		}
		@Override public JSONStyleObject addObjectValueQuiet( final int index )
		{
			final GFActionValueJSONBlock result = GFActionValueJSONBlock.createDefault( builderBase_ );
			
			array_[ index ] = result;
			
			return result;
			
		}
		
		
	}


}
