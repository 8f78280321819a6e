/*
 * Holds a stage's name, two costume GUID references and a growable list of costume info blocks,
 * and moves them between a JSON parser, a PrettyPrinter and direct Java calls. A parser sets the
 * scalar fields by member name or by position (0 stageName, 1 currentCostumeRef, 2
 * currentEditedCostumeIndex). It opens the costumeInfo array as the member "costumeInfo" or at
 * position 3; this sizes costumeInfoValue_ and hands it to a GFCostumeInfoJSONBlock.ArrayBuilder
 * to fill. Code can instead append blocks with addCostumeInfoValue or the two create methods. In
 * both cases costumeInfoCount_ marks how many leading slots are in use, and the output and getter
 * methods stop there rather than at the array length.
 */
package org.syrabex.glitter.walnut.json.object.base;

import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;

// ================================================================================
public final class GFStageRootJSONBlock implements JSONStyleObject,
													JSONStyleArray {
// ================================================================================

    // =========================================================================
    
    private final GFObjectInfoBuilderBase builderBase_;
    /**
     * Set true by the constructor and changed only through setIsActive; outputJSON and prettyPrint
     * don't read it.
     */
    private boolean active_;
    
    public GFStageRootJSONBlock(
    		GFObjectInfoBuilderBase builderBase,
    		
    		final String stageNameValue,
    		final ShellGUIDRef currentCostumeRefValue,
    		final ShellGUIDRef currentEditedCostumeIndexValue
    		) {
        this.active_ = true;
        this.builderBase_ = builderBase;

        stageNameValue_							= stageNameValue;
        currentCostumeRefValue_					= currentCostumeRefValue;
        currentEditedCostumeIndexValue_			= currentEditedCostumeIndexValue;
    }
    
    // resets them all together.
    public final void setAll(
    		final String stageNameValue,
    		final ShellGUIDRef currentCostumeRefValue,
    		final ShellGUIDRef currentEditedCostumeIndexValue
    		) {
        stageNameValue_							= stageNameValue;
        currentCostumeRefValue_					= currentCostumeRefValue;
        currentEditedCostumeIndexValue_			= currentEditedCostumeIndexValue;
    }
    
    // =================================================
    
    public static final GFStageRootJSONBlock createDefault(
    		GFObjectInfoBuilderBase builderBase) {
    	// Starts both references from ShellGUIDRef.getNotSet() and the name empty.
    	// costumeInfoValue_ stays null, so outputJSON omits the costumeInfo member and prettyPrint
    	// shows "costumeInfo = null".
    	return new GFStageRootJSONBlock(
    			builderBase
    			
    			,""
    			,ShellGUIDRef.getNotSet()
    			,ShellGUIDRef.getNotSet()
    			);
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
     * Member order is stageName, currentCostumeRef, currentEditedCostumeIndex, costumeInfo, which
     * is also the positional order 0 to 3. The two references and the array are left out when
     * null; the name is always written.
     */
    public final void outputJSON(final PrettyPrinter pp) {
    	
        DelimiterTracker dt  = new DelimiterTracker(
        		", "
        		,true
        		,pp);
        
        pp.print("{").newLine().increaseIndent();
        
        // stageName
        
        // =======================
        
        dt.newItem().pstring("stageName").print(": ").pstring(stageNameValue_);
        
        // =======================
        
        if(currentCostumeRefValue_ != null) {
        	currentCostumeRefValue_.appendTo(dt.newItem().pstring("currentCostumeRef").print(": "));
        }
        
        // =======================
        
        if(currentEditedCostumeIndexValue_ != null) {
        	currentEditedCostumeIndexValue_.appendTo(dt.newItem().pstring("currentEditedCostumeIndex").print(": "));
        }
        
        // =======================
        
        // costume info
        
        {
        	
        // =======================
        
        if(costumeInfoValue_ != null) {
        	
	        // The array member is opened through the tracker like the scalar members. The elements
	        // themselves are separated by printing ", " directly on pp before every element except
	        // the first.
	        dt.newItem().pstring("costumeInfo").print(": ").increaseIndent();
	        
	        pp.newLine().print("[ ");
	        
	        // Loops to costumeInfoCount_, not the array length, so spare capacity left by
	        // addCostumeInfoValue is never written; it expects every slot below the count to hold
	        // a block.
	        for(int i=0;
	        		i<costumeInfoCount_;
	        		i++) {
	        	if(i != 0) {
	        		pp.print(", ");
	        	}
	        	GFCostumeInfoJSONBlock costumeInfo = costumeInfoValue_[i];
	        	
	        	costumeInfo.outputJSON(pp);
	        }
	        
	        // Closes the extra indent opened with the array along with the bracket; the object's
	        // own indent is closed below.
	        pp.decreaseIndent().newLine().print("]");
        }
        
        }
        
        // =======================
        
        pp.newLine().decreaseIndent().print("}");
    }
    
    // =================================================
    
    public final void prettyPrint(final PrettyPrinter pp) {
    	pp.print("stageName").print(" = ").print(stageNameValue_).newLine();
    	if(currentCostumeRefValue_ != null) {
    		pp.print("currentCostumeRef").print(" = ").print(currentCostumeRefValue_.toStringVersion()).newLine();
    	}
    	else{
    		pp.print("currentCostumeRef").print(" = null").newLine();
    	}
    	if(currentEditedCostumeIndexValue_ != null) {
    		pp.print("currentEditedCostumeIndex").print(" = ").print(currentEditedCostumeIndexValue_.toStringVersion()).newLine();
    	}
    	else{
    		pp.print("currentEditedCostumeIndex").print(" = null").newLine();
    	}
    	
    	{ // scope
    	// Each element is listed under its index, for example "0: ", with that block's own lines
    	// indented one level beneath it.
    	if(costumeInfoValue_ != null) {
    		pp.print("costumeInfo").print(" = ").newLine();
    		for(int i=0; i<costumeInfoCount_; i++) {
	        	pp.pint(i).print(": ").newLine();
	        	pp.increaseIndent();

	        	GFCostumeInfoJSONBlock costumeInfo = costumeInfoValue_[i];
	        	
	        	costumeInfo.prettyPrint(pp);
	        	
	        	pp.decreaseIndent();
	        }
    	}
    	else{
    		pp.print("costumeInfo").print(" = null ").newLine();
    	}
    	}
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
    	// A numeric stage name is stored as its text, for example 7 becomes "7"; this block has no
    	// numeric field.
    	if(fieldName.equals("stageName")) {
    		stageNameValue_ = String.valueOf(value);
    	}
    }
    
    @Override
    public final void addRealMember(
    		final String fieldName
    		,final double value
    		) {
    	if(fieldName.equals("stageName")) {
    		stageNameValue_ = String.valueOf(value);
    	}
    }
    
    @Override
    public final void addStringMember(
    		final String fieldName
    		,final String value
    		) {
    	if(fieldName.equals("stageName")) {
    		stageNameValue_ = value;
    	}
    	
    	// Both references are accepted only as strings and are parsed with
    	// ShellGUIDRef.createFromString.
    	if(fieldName.equals("currentCostumeRef")) {
    		currentCostumeRefValue_ = ShellGUIDRef.createFromString(value);
    	}
    	if(fieldName.equals("currentEditedCostumeIndex")) {
    		currentEditedCostumeIndexValue_ = ShellGUIDRef.createFromString(value);
    	}
    }
    
    @Override
    public final void addBooleanMember(
    		final String fieldName
    		,final boolean value
    		) {
    	// NA
    }
    
    @Override
    public final void addNullMember(
    		final String fieldName
    		) {
    	// Only the name can be nulled by name; a JSON null for a reference or for costumeInfo
    	// leaves the current value.
    	if(fieldName.equals("stageName")) {
    		stageNameValue_ = null;
    	}
    }
    
    @Override
    public final JSONStyleArray addArrayMemberQuiet(
    		final String fieldName,
    		int expectedElementCount
    		) {
    	if(fieldName.equals("costumeInfo")) {
    		// The array is sized to the parser's expected element count, and the count is set to
    		// that value up front, so every slot counts as used before the builder fills any. Any
    		// earlier list is replaced.
    		costumeInfoValue_ = new GFCostumeInfoJSONBlock[expectedElementCount];
    		costumeInfoCount_ = expectedElementCount;
            // The builder gets this same array object, so what it stores into the slots is what
            // this block later reads. It is also given builderBase_.
            return new GFCostumeInfoJSONBlock.ArrayBuilder(
            		costumeInfoValue_,
            		builderBase_
            		);
    	}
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
    	if(valueIndex == 0) {
    		stageNameValue_ = String.valueOf(value);
    	}
    }

	@Override
	public final void addRealValue(int valueIndex, double value) {
		if(valueIndex == 0) {
    		stageNameValue_ = String.valueOf(value);
    	}
	}

	@Override
	public final void addStringValue(int valueIndex, String value) {
		if(valueIndex == 0) {
    		stageNameValue_ = value;
    	}
		if(valueIndex == 1) {
    		currentCostumeRefValue_ = ShellGUIDRef.createFromString(value);
    	}
		if(valueIndex == 2) {
    		currentEditedCostumeIndexValue_ = ShellGUIDRef.createFromString(value);
    	}
	}

	@Override
	public final void addBooleanValue(int valueIndex, boolean value) {
		// NA
	}

	@Override
	public final void addNullValue(int valueIndex) {
		if(valueIndex == 0) {
    		stageNameValue_ = null;
    	}
	}

	@Override
	public final JSONStyleArray addArrayValueQuiet(int valueIndex, int expectedElementCount) {
		// Positional form of the same setup: slot 3 is costumeInfo, matching that member's place
		// in outputJSON.
		if(valueIndex == 3) {
    		costumeInfoValue_ = new GFCostumeInfoJSONBlock[expectedElementCount];
    		costumeInfoCount_ = expectedElementCount;
            return new GFCostumeInfoJSONBlock.ArrayBuilder(
            		costumeInfoValue_,
            		builderBase_
            		);
    	}
    	return null;
	}

	@Override
	public final JSONStyleObject addObjectValueQuiet(int valueIndex) {
		// NA
    	return null;
	}

	// =================================================
    
    //stageName. 
    private String stageNameValue_;
    
    public final String getStageNameValue() {
		return stageNameValue_;
	}

	public final void setStageNameValue(String value) {
		stageNameValue_ = value;
	}
    
    // =================================================
    
    //currentCostumeRef. 
    private ShellGUIDRef currentCostumeRefValue_;
    
    public final ShellGUIDRef getCurrentCostumeRefValue() {
		return currentCostumeRefValue_;
	}

	public final void setCurrentCostumeRefValue(ShellGUIDRef value) {
		currentCostumeRefValue_ = value;
	}
    
    // =================================================
    
    //currentEditedCostumeIndex. 
    private ShellGUIDRef currentEditedCostumeIndexValue_;
    
    public final ShellGUIDRef getCurrentEditedCostumeIndexValue() {
		return currentEditedCostumeIndexValue_;
	}

	public final void setCurrentEditedCostumeIndexValue(ShellGUIDRef value) {
		currentEditedCostumeIndexValue_ = value;
	}
    
    // =================================================
    // costumeInfo
    
    private GFCostumeInfoJSONBlock[] costumeInfoValue_;
    /**
     * Number of leading slots of costumeInfoValue_ in use; the array can be longer once
     * addCostumeInfoValue has grown it.
     */
    private int costumeInfoCount_ = 0;
    
    public final GFCostumeInfoJSONBlock[] getCostumeInfoValue() {
		// When the array is exactly full, the backing array itself is returned, so writes into the
		// result reach this block. Otherwise a trimmed copy is made: length 10 with count 6 gives
		// a new 6-element array.
		if(costumeInfoValue_ == null) {
			return null;
		}
		if(costumeInfoCount_ == costumeInfoValue_.length) {
			return costumeInfoValue_;
		}
		GFCostumeInfoJSONBlock[] result = new GFCostumeInfoJSONBlock[costumeInfoCount_];
        System.arraycopy(
        		costumeInfoValue_
        		, 0
        		, result
        		, 0
        		, costumeInfoCount_
        		);
        
        return result;
	}
    
    public final GFCostumeInfoJSONBlock[] getCostumeInfoValueValidOnly() {
		// A null or empty list gives a fresh zero-length array rather than null.
		if(costumeInfoValue_ == null || costumeInfoCount_ == 0) {
			return new GFCostumeInfoJSONBlock[0];
		}
		
		// Works in two passes: the first counts blocks whose isValid() is true so the result is
		// sized exactly, and the second copies those blocks in their original order.
		int numberOfValues = costumeInfoCount_;
		int countOfValid = 0;
		for(int i=0; i<numberOfValues; i++) {
			GFCostumeInfoJSONBlock  costumeInfo = costumeInfoValue_[i];
			if (costumeInfo.isValid()) {
				countOfValid++;
			}
		}
		
		GFCostumeInfoJSONBlock [] result = new GFCostumeInfoJSONBlock [countOfValid];
		
		int addIndex = 0;
		for(int i=0; i<numberOfValues; i++) {
			GFCostumeInfoJSONBlock item = costumeInfoValue_[i];
			if(item.isValid()) {
				result[addIndex++] = costumeInfoValue_[i];
			}
		}
		
		return result;
	}

    public final GFCostumeInfoJSONBlock[] getCostumeInfoValueNotNull() {
		// Same as getCostumeInfoValue, except that a null array or a zero count yields an empty
		// array, so callers can iterate without a null check.
		if(costumeInfoValue_ == null || costumeInfoCount_ == 0) {
			return new GFCostumeInfoJSONBlock[0];
		}
		return getCostumeInfoValue();
	}
    
    public final GFCostumeInfoJSONBlock[] addCostumeInfoValue(
    		GFCostumeInfoJSONBlock newValue
			) {
    	if(costumeInfoValue_ == null) {
    		
    		// The first append allocates five slots, so the next four appends need no copy.
    		final int defaultLength = 5;
    		costumeInfoValue_ = new GFCostumeInfoJSONBlock[defaultLength];
            costumeInfoValue_[0] = newValue;
            costumeInfoCount_ = 1;
    		
    	}
    	else if (costumeInfoCount_ < costumeInfoValue_.length) {
            // There is room left, so the block goes into the next free slot.
            costumeInfoValue_[costumeInfoCount_] = newValue;
            costumeInfoCount_++;
        } else {
            // The array is full, so capacity doubles from the current count. For example, count 5
            // in a 5-slot array copies into 10 slots, stores the new block at index 5 and sets the
            // count to 6.
            final int currentLength = costumeInfoCount_;
            // at least one slot, so growing an empty array still has room
        	GFCostumeInfoJSONBlock[] newValues = new GFCostumeInfoJSONBlock[Math.max(currentLength * 2, 1)];
            
            System.arraycopy(
            		costumeInfoValue_
            		, 0
            		, newValues
            		, 0
            		, currentLength
            		);
            
            costumeInfoValue_ = newValues;
            newValues[currentLength] = newValue;
            costumeInfoCount_ = currentLength + 1;
        }
    	
    	// Returns the backing array, which may be longer than the count, and is the same object
    	// this block keeps using.
    	return costumeInfoValue_;
	}
    
    public final GFCostumeInfoJSONBlock createCostumeInfoValue() {
    	
    	// Builds a default costume block sharing this stage's builderBase_, appends it and returns
    	// it, so the caller can fill it in place.
    	GFCostumeInfoJSONBlock result = GFCostumeInfoJSONBlock.createDefault(
    			builderBase_
    			);
    	
    	addCostumeInfoValue(
    			result
    			);
		
		return result;
	}
    
    
    public final GFCostumeInfoJSONBlock createCostumeInfoValueX(
    		ShellGUID costumeUID,
    		final String costumeName,
    		final String costumeVariableName,
    		int imageIndex,
    		int bitmapResolution,
    		double centerInImageX,
    		double centerInImageY,
    		final String originType,
    		int maximumWidth,
    		int maximumHeight
    		) {
    	
    	// Same as createCostumeInfoValue, but every field is given up front through the full
    	// constructor.
    	GFCostumeInfoJSONBlock result = 
    	new GFCostumeInfoJSONBlock(
    			builderBase_,
    			
    			costumeUID,
    			costumeName,
    			costumeVariableName,
    			imageIndex,
    			bitmapResolution,
    			
    			centerInImageX,
    			centerInImageY,
    			originType,
    			
    			maximumWidth,
    			maximumHeight
    			);
    	
    	addCostumeInfoValue(
    			result
    			);
		
		return result;
	}
    
    // ================================================================================
} // end Class
// ================================================================================
