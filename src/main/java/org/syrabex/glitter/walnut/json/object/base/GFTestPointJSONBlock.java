/*
 * Holds an integer X/Y offset pair and moves it between a JSON parser, a PrettyPrinter and direct
 * Java calls. It accepts the pair either as an object with offsetX and offsetY members, or as a
 * two-element array where position 0 is X and position 1 is Y. Only integer values are taken;
 * every other value type is dropped. The nested ArrayBuilder fills a caller-supplied array of
 * these blocks: for each element written as an object or an array, it stores a default (0, 0)
 * block at that index and returns it for the parser to fill.
 */
package org.syrabex.glitter.walnut.json.object.base;

import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

// ================================================================================
public final class GFTestPointJSONBlock implements JSONStyleObject,
													JSONStyleArray {
// ================================================================================

    // =========================================================================
    
    private final GFObjectInfoBuilderBase builderBase_;
    /**
     * Set true by the constructor and changed only through setIsActive; neither output method
     * reads it.
     */
    private boolean active_;
    
    public GFTestPointJSONBlock(
    		GFObjectInfoBuilderBase builderBase,
    		
    		int offsetXValue,
    		int offsetYValue
    		) {
        this.active_ = true;
        this.builderBase_ = builderBase;

        offsetXValue_			= offsetXValue;
        offsetYValue_			= offsetYValue;
    }
    
    // resets them all together.
    public final void setAll(
    		int offsetXValue,
    		int offsetYValue
    		) {

        offsetXValue_			= offsetXValue;
        offsetYValue_			= offsetYValue;
    }
    
    // =================================================
    
    public static final GFTestPointJSONBlock createDefault(
    		GFObjectInfoBuilderBase builderBase) {
    	// The default point is (0, 0); ArrayBuilder creates every element through this method
    	// before the parser sets any values.
    	return new GFTestPointJSONBlock(
    			builderBase
    			
    			,0
    			,0);
    }
    
    public final void setIsActive(boolean active) {
        active_ = active;
    }
    
    // =================================================
    
    public final boolean isActive() {
        return active_;
    }
    // =================================================
    
    public final boolean isValid() {
		return true;
    }
    
    /**
     * Writes both offsets as an indented object, offsetX first; unlike the sample and stage
     * blocks, neither member is optional.
     */
    public final void outputJSON(final PrettyPrinter pp) {
    	
        DelimiterTracker dt  = new DelimiterTracker(
        		", "
        		,true
        		,pp);
        
        pp.print("{").newLine().increaseIndent();
        
        // offsetX
        
        // =======================
        
        dt.newItem().pstring("offsetX").print(": ").pint(offsetXValue_);
        
        // =======================
        
        dt.newItem().pstring("offsetY").print(": ").pint(offsetYValue_);
        
        // =======================
        
        pp.newLine().decreaseIndent().print("}");
    }
    
    // =================================================
    
    public final void prettyPrint(final PrettyPrinter pp) {
    	pp.print("offsetX").print(" = ").pint(offsetXValue_).newLine();
    	pp.print("offsetY").print(" = ").pint(offsetYValue_).newLine();
    }
    
    // =================================================
    
    public final GFObjectInfoBuilderBase getBuilderBase() {
        return builderBase_;
    }
    
    // =================================================
    
    @Override
    public final void addIntMember(
    		final String fieldName
    		,final long value
    		) {
    	if(fieldName.equals("offsetX")) {
    		// JSONUtil.toInt turns the parsed long into the int field.
    		offsetXValue_ = JSONUtil.toInt(value);
    	}
    	if(fieldName.equals("offsetY")) {
    		offsetYValue_ = JSONUtil.toInt(value);
    	}
    }
    
    /**
     * Real, string, boolean and null members are all ignored, so for example offsetX: 2.5 leaves
     * the previous value in place.
     */
    @Override
    public final void addRealMember(
    		final String fieldName
    		,final double value
    		) {
    	
    }
    
    @Override
    public final void addStringMember(
    		final String fieldName
    		,final String value
    		) {
    	
    }
    
    @Override
    public final void addBooleanMember(
    		final String fieldName
    		,final boolean value
    		) {
    	
    }
    
    @Override
    public final void addNullMember(
    		final String fieldName
    		) {
    	
    }
    
    @Override
    public final JSONStyleArray addArrayMemberQuiet(
    		final String fieldName,
    		int expectedElementCount
    		) {
    	
    	return null;
    }

    @Override
	public final JSONStyleObject addObjectMemberQuiet(final String fieldName) {
    	// NA
		return null;
	}

	// =================================================

    @Override
	public final void addIntValue(int valueIndex, long value) {
    	// Array form: [3, 4] sets offsetX to 3 and offsetY to 4; indices past 1 are ignored.
    	if(valueIndex == 0) {
    		offsetXValue_ = JSONUtil.toInt(value);
    	}
    	if(valueIndex == 1) {
    		offsetYValue_ = JSONUtil.toInt(value);
    	}
    }

	/**
	 * As in the member form, only integers are taken.
	 */
	@Override
	public final void addRealValue(int valueIndex, double value) {
		
	}

	@Override
	public final void addStringValue(int valueIndex, String value) {
		
	}

	@Override
	public final void addBooleanValue(int valueIndex, boolean value) {
		
	}

	@Override
	public final void addNullValue(int valueIndex) {
		
	}

	@Override
	public final JSONStyleArray addArrayValueQuiet(int valueIndex, int expectedElementCount) {
		
    	return null;
	}

	@Override
	public final JSONStyleObject addObjectValueQuiet(int valueIndex) {
		// NA
    	return null;
	}

	// =================================================
    
    //offsetX. 
    private int offsetXValue_;
    
    public final int getOffsetXValue() {
		return offsetXValue_;
	}

	public final void setOffsetXValue(int value) {
		offsetXValue_ = value;
	}
    
    // =================================================
    
    //offsetY. 
    private int offsetYValue_;
    
    public final int getOffsetYValue() {
		return offsetYValue_;
	}

	public final void setOffsetYValue(int value) {
		offsetYValue_ = value;
	}
    
    // =================================================
    // array builder
    
    // ================================================================================
    public final static class ArrayBuilder implements JSONStyleArray {
// ================================================================================
    	
    	private final GFTestPointJSONBlock[] array_;
    	
    	/**
    	 * Passed to createDefault, so each element shares the owner's builder base.
    	 */
    	private final GFObjectInfoBuilderBase builderBase_;

    	public ArrayBuilder(
        		GFTestPointJSONBlock[] array,
        		GFObjectInfoBuilderBase builderBase
        		) {
        	// Keeps the caller's array itself, so stores made here are seen by whoever allocated
        	// it. The array must be long enough for every index the parser sends, because an index
        	// past its end throws ArrayIndexOutOfBoundsException.
        	array_ = array;
        	
        	builderBase_ = builderBase;
        }

    	/**
    	 * Bare scalar elements have no block to go into and are dropped, leaving that slot
    	 * untouched.
    	 */
    	@Override
		public final void addIntValue(int valueIndex, long value) {
			
		}

		@Override
		public final void addStringValue(int valueIndex, String value) {
			
		}

		@Override
		public final void addRealValue(int valueIndex, double value) {
			
		}

		@Override
		public final void addBooleanValue(int valueIndex, boolean value) {
			
		}

		@Override
		public final void addNullValue(int valueIndex) {
	    	// A JSON null element clears that slot.
	    	array_[valueIndex] = null;
		}

		@Override
		public final JSONStyleArray addArrayValueQuiet(int valueIndex, int elementCount) {
			// An element written as a nested array, such as [3, 4], gets a fresh default block.
			// The block is returned as the JSONStyleArray that the parser then feeds by position
			// through addIntValue.
			GFTestPointJSONBlock result = GFTestPointJSONBlock.createDefault(builderBase_);
	    	
	    	array_[valueIndex] = result;
	    	
	    	return result;
		}

		@Override
		public final JSONStyleObject addObjectValueQuiet(int valueIndex) {
			// An element written as an object gets a fresh default block, which the parser fills
			// through the addXxxMember methods.
			GFTestPointJSONBlock result = GFTestPointJSONBlock.createDefault(builderBase_);
			
			array_[valueIndex] = result;
	    	
	    	return result;
		}
		
    // ================================================================================
    } // end Class ArrayBuilder
 	// ================================================================================
    
    // ================================================================================
} // end Class
// ================================================================================
