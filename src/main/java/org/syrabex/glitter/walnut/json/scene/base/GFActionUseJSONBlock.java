/*
 * Holds one action-use entry: an actionID string and an optional array of GFActionValueJSONBlock
 * children that stays null until set. A JSON reader fills it through the JSONStyleObject callbacks
 * by member name ("actionID", "values") or through the JSONStyleArray callbacks by position (1 for
 * actionID, 0 for values). Code can also fill it with setAll, the setters and the add and create
 * methods. outputJSON writes it back as a JSON object and prettyPrint as indented name = value
 * lines. All of these share valuesValue_ and valuesCount_, and only the first valuesCount_ slots
 * count as stored values.
 */
package org.syrabex.glitter.walnut.json.scene.base;

import org.syrabex.glitter.walnut.json.scene.support.GFSceneInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * <p> Use action JSON block. </p>
 */
public final
class GFActionUseJSONBlock
implements JSONStyleObject, JSONStyleArray
{
	/**
	 * Passed on to every child value block this object creates, so the children share one builder
	 * base.
	 */
	private final GFSceneInfoBuilderBase builderBase_;

	
	
	/**
	 * The values array starts null; only actionID is set here.
	 */
	public GFActionUseJSONBlock( final GFSceneInfoBuilderBase builderBase,
	    final String actionIDValue )
	{
		builderBase_ = builderBase;

		actionIDValue_ = actionIDValue;
	}
	
	
	
	/**
	 * Replaces actionID only; any stored values are kept.
	 */
	public void setAll(  final String actionIDValue )
	{
		actionIDValue_ = actionIDValue;
	}
	

	/**
	 * Gives an empty actionID and no values array; the nested ArrayBuilder uses this for each
	 * element it creates.
	 */
	public static
	GFActionUseJSONBlock createDefault( final GFSceneInfoBuilderBase b )
	{
		return new GFActionUseJSONBlock( b, "");
	}
	
	
	public void setIsActive(boolean v) { active_ = v; }
	public boolean isActive() { return active_; }
	/**
	 * Returns true whatever the fields hold.
	 */
	public boolean isValid() { return true; }

	/**
	 * Writes "{", the optional values member, then actionID, then "}"; each member starts with
	 * dt.newItem() on one tracker, so both members go through the same ", " delimiter handling.
	 */
	public void outputJSON( final PrettyPrinter pp )
	{
		final DelimiterTracker dt = new DelimiterTracker( ", ", true , pp );
		
		pp.print( "{" ).newLine().increaseIndent();
		
		// The values member is left out when no array exists, but an existing array with a count
		// of zero still writes an empty bracket pair.
		if ( null != valuesValue_)
		{
			dt.newItem().pstring( "values" ).print( ": " ).increaseIndent();
			
			pp.newLine().print( "[ ");
			
			
			// Only the first valuesCount_ slots are written, so spare slots left by growth in
			// addValuesValue never reach the output; with a count of 2 it writes "[ ", v0, ", ",
			// v1 and then "]" on a new line.
			for
			( int
				i = 0;
				i < valuesCount_;
				i+=1
			)
			{
				if ( 0 != i )
				{
					pp.print( ", ");
				}

				{
					GFActionValueJSONBlock v = valuesValue_[i];
					v.outputJSON( pp );
				}
			
			
			}

			// Undoes the increaseIndent that followed the "values" key.
			pp.decreaseIndent().newLine().print( "]");
		}
		
		// actionID is written every time, as the last member.
		dt.newItem().pstring( "actionID" ).print( ": " ).pstring( actionIDValue_ );
		

		pp.newLine().decreaseIndent().print( "}" );

		
	}
	/**
	 * Each child gets an index line such as "0: " and is printed one indent deeper; with no array
	 * it prints "values = null " instead.
	 */
	public void prettyPrint( final PrettyPrinter pp )
	{
		
		if (null != valuesValue_ )
		{

			pp.print( "values" ).print( " = " ).newLine();
			
			
			for
			( int
				i = 0;
				i < valuesCount_;
				i+=1
			)
			{
				pp.pint( i ).print( ": " ).newLine();
				pp.increaseIndent();

					{
					GFActionValueJSONBlock v = valuesValue_[i];
					v.prettyPrint( pp );
				}

				pp.decreaseIndent();
			}
		
		
		}
		else
		{
			pp.print( "values" ).print( " = " ).print( "null " ).newLine();
			
		}
		

		pp.print( "actionID" ).print( " = " ).print( actionIDValue_ ).newLine();
		

	}
	
	
	public GFSceneInfoBuilderBase getBuilderBase() { return builderBase_; }
	
	/**
	 * Numbers are stored as text through String.valueOf, so 42 becomes "42" and 1.5 becomes "1.5";
	 * member names other than actionID are ignored.
	 */
	@Override public void addIntMember( final String name, final long value )
	{
		if ( name.equals( "actionID" ) ) { actionIDValue_ = String.valueOf( value ); return; }
	}
	@Override public void addRealMember( final String name, final double value )
	{
		if ( name.equals( "actionID" ) ) { actionIDValue_ = String.valueOf( value ); return; }
	}
	@Override public void addStringMember( final String name, final String value )
	{
		if ( name.equals( "actionID" ) ) { actionIDValue_ = value; return; }
	}
	/**
	 * Booleans are ignored, so actionID keeps its earlier value.
	 */
	@Override public void addBooleanMember( final String name, final boolean value )
	{
	}
	/**
	 * A JSON null clears actionID to null.
	 */
	@Override public void addNullMember( final String name )
	{
		if ( name.equals( "actionID" ) ) { actionIDValue_ = null; }
	}
	/**
	 * Allocates exactly expectedCount slots and sets the count to match before any element
	 * arrives, then returns an ArrayBuilder that writes into that same array; slots the reader
	 * never fills stay null but are still counted. Other names get null back.
	 */
	@Override public JSONStyleArray addArrayMemberQuiet( final String name, int expectedCount )
	{
		if ( name.equals( "values" )  )
		{
			valuesValue_ = new GFActionValueJSONBlock[ expectedCount ];
			valuesCount_ = expectedCount;
			
			return new GFActionValueJSONBlock.ArrayBuilder(valuesValue_, builderBase_ );

		}
		return null;
		
	}
	/**
	 * No object-valued member is accepted here.
	 */
	@Override public JSONStyleObject addObjectMemberQuiet( final String name )
	{
		return null;
		
	}
	/**
	 * In array form position 1 holds actionID, converted to text like the member callbacks; other
	 * positions are ignored.
	 */
	@Override public void addIntValue( final int index, final long value )
	{
		if ( 1 == index ) { actionIDValue_ = String.valueOf( value );  }
		
	}
	@Override public void addStringValue( final int index, final String value )
	{
		if ( 1 == index ) { actionIDValue_ = value;  }
		
	}
	@Override public void addRealValue( final int index, final double value )
	{
		if ( 1 == index ) { actionIDValue_ = String.valueOf( value );  }
		
	}
	@Override public void addBooleanValue( final int index, final boolean value )
	{
	}
	@Override public void addNullValue( final int index )
	{
		if ( 1 == index ) { actionIDValue_ = null;  }
		
	}
	/**
	 * Position 0 holds the values array and is handled the same way as the "values" member.
	 */
	@Override public JSONStyleArray addArrayValueQuiet( final int index, final int expectedCount )
	{
		if ( 0 == index )
		{
			valuesValue_ = new GFActionValueJSONBlock[ expectedCount ];
			valuesCount_ = expectedCount;
			
			return new GFActionValueJSONBlock.ArrayBuilder(valuesValue_, builderBase_ );
			
		}
		
		return null;
		
	}
	@Override public JSONStyleObject addObjectValueQuiet( final int index )
	{
		
		return null;
		
	}
	

	private boolean active_ = true;

	/**
	 * Backing store for values; it can be longer than valuesCount_ after addValuesValue grows it.
	 */
	private GFActionValueJSONBlock[] valuesValue_;
	/**
	 * Number of leading slots in valuesValue_ that hold stored values.
	 */
	private int valuesCount_ = 0;
	/**
	 * Returns the backing array itself when it is exactly full, so writes to the result change
	 * this block; otherwise it returns a copy trimmed to the count, for example a 3-element copy
	 * of a 5-slot array holding 3 values.
	 */
	public final GFActionValueJSONBlock[] getValuesValue()
	{
		if( null == valuesValue_) { return null; }
		if( valuesCount_ == valuesValue_.length ) {  return  valuesValue_; }
		GFActionValueJSONBlock[] result = new GFActionValueJSONBlock[ valuesCount_ ];
		System.arraycopy( valuesValue_, 0, result, 0, valuesCount_ );
		return result;
	}
	
	/**
	 * A first pass counts the entries whose isValid is true, and a second pass copies them in
	 * order into an array of exactly that size; null or zero-count storage gives an empty array.
	 */
	public final GFActionValueJSONBlock[] getValuesValueValidOnly()
	{
		if ( null == valuesValue_)
		{
			//
			// No data.
			///

			return new GFActionValueJSONBlock[ 0 ];
			
		}
		
		if ( 0 == valuesCount_ )
		{
			return new GFActionValueJSONBlock[0];
			
		}
		
		int validCount = 0;

		
		final int numberOfValues = valuesCount_;
		
		for
		( int
			i = 0;
			i < numberOfValues;
			i+=1
		)
		{
			GFActionValueJSONBlock v = valuesValue_[i];
			
			if ( v.isValid() )
			{
				validCount += 1;
			}
			
			
		}

		final GFActionValueJSONBlock[] result = new GFActionValueJSONBlock[ validCount ];

		
		int addIndex = 0;
		for
		( int
			i = 0;
			i < numberOfValues;
			i+=1
		)
		{
			GFActionValueJSONBlock v = valuesValue_[i];

			if ( v.isValid() )
			{
				result[ addIndex++ ] = valuesValue_[i];
			}
			
		}

		return result;
		
	}
	

	/**
	 * <p> Returns non-null value. Empty array if nothing stored. </p>
	 */
	public final GFActionValueJSONBlock[] getValuesValueNotNull()
	{
		if ( null == valuesValue_)
		{
			//
			// No data.
			///

			return new GFActionValueJSONBlock[ 0 ];
			
		}
		
		if ( 0 == valuesCount_ )
		{
			return new GFActionValueJSONBlock[0];
			
		}
		
		// Reached only with a non-null array and a positive count, so the result is never null.
		return getValuesValue();
		
	}
	
	/**
	 * The first add allocates 5 slots. When the array is full, the new length is twice the count,
	 * so 5 slots become 10 on the sixth add. The returned array is the backing store and can have
	 * unused trailing slots, so its length is not the number of values.
	 */
	public final GFActionValueJSONBlock[] addValuesValue( final GFActionValueJSONBlock newValue )
	{
		if( null == valuesValue_ )
		{
			valuesValue_ = new GFActionValueJSONBlock[5];
			valuesValue_[ 0 ] = newValue;
			
			valuesCount_ = 1;
			
		}
		else if ( valuesCount_ < valuesValue_.length )
		{
			valuesValue_[ valuesCount_ ] = newValue;
			valuesCount_+=1;
		}
		else
		{
			final int currentLength = valuesCount_;
			// The stored array may be empty, so grow to at least one slot.
			final GFActionValueJSONBlock[] newValues = new GFActionValueJSONBlock[Math.max( 1, currentLength * 2 )];

			System.arraycopy(valuesValue_, 0, newValues, 0, currentLength);

			valuesValue_ = newValues;
			
			valuesValue_[ currentLength ] = newValue;
			
			valuesCount_ = currentLength + 1;
			
		}	
		
		return valuesValue_;
		
	}
	
	/**
	 * Appends a default child that shares this block's builder base and returns it, so the caller
	 * can fill it in place.
	 */
	public final GFActionValueJSONBlock createValuesValue()
	{
		
		final GFActionValueJSONBlock result = GFActionValueJSONBlock.createDefault( builderBase_ );
		
		addValuesValue( result );
		
		return result;
		
		 
	}
	
	/**
	 * The arguments become the child's name, value and type, in that order.
	 */
	public final GFActionValueJSONBlock createValuesValueX(
			final String name, final String value, final String type
		)
	{
		
		final GFActionValueJSONBlock result = new GFActionValueJSONBlock( builderBase_, name, value, type );
		
		addValuesValue( result );
		
		return result;
		
		 
	}
	
	/**
	 * actionID kept as text; numeric JSON values are converted on the way in.
	 */
	private String actionIDValue_;
	public final String getActionIDValue() { return actionIDValue_; }
	public final void setActionIDValue( final String newValue ) { actionIDValue_  = newValue; }
	
	
	/////////////////////////////////////////////////////////////////////////////
	//
	// new Array Builder. ///
	///

	
	public static final
	class ArrayBuilder implements JSONStyleArray
	{
		/**
		 * Target array owned by the caller; elements are written at the reader's index, so each
		 * index must be below the array's length.
		 */
		private final GFActionUseJSONBlock[] array_;
		private final GFSceneInfoBuilderBase builderBase_;

		
		public ArrayBuilder( final GFActionUseJSONBlock[] array,
		    final GFSceneInfoBuilderBase builderBase ) { array_ = array; builderBase_ = builderBase; }
		



        /**
         * Scalar elements are ignored and leave their slot unchanged.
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
		 * Both nested arrays and objects become a fresh default block stored at the index; for an
		 * array element the block itself is returned as the target, so its positional callbacks
		 * fill it (0 for values, 1 for actionID).
		 */
		@Override public JSONStyleArray addArrayValueQuiet( final int index, final int expectedCount )
		{
			final GFActionUseJSONBlock result = GFActionUseJSONBlock.createDefault( builderBase_ );
			
			array_[ index ] = result;
			
			return result;
			
		}
		/**
		 * An object element is filled by member name through the returned block.
		 */
		@Override public JSONStyleObject addObjectValueQuiet( final int index )
		{
			final GFActionUseJSONBlock result = GFActionUseJSONBlock.createDefault( builderBase_ );
			
			array_[ index ] = result;
			
			return result;
			
		}
		
		
	}


}
