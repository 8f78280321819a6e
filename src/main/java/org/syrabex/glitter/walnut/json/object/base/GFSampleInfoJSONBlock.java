/*
 * Holds one sample's UID, name, variable name and index, and moves them between a JSON parser, a
 * PrettyPrinter and direct Java calls. A parser fills it either by member name through the
 * addXxxMember methods, for a JSON object, or by position through the addXxxValue methods, for a
 * JSON array where 0 is the UID, 1 the name, 2 the variable name and 3 the index. outputJSON
 * writes the object form, and prettyPrint writes a "name = value" listing. Booleans, nested arrays
 * and nested objects are ignored, and the quiet array and object hooks return null. The builder
 * base is only stored and handed back.
 */
package org.syrabex.glitter.walnut.json.object.base;

import org.syrabex.glitter.walnut.json.object.support.GFObjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;
import shell.json.util.JSONUtil;

// ================================================================================
public final class GFSampleInfoJSONBlock implements JSONStyleObject,
													JSONStyleArray {
// ================================================================================

    // =========================================================================
    
    private final GFObjectInfoBuilderBase builderBase_;
    /**
     * Set true by the constructor and changed only through setIsActive; neither outputJSON nor
     * prettyPrint reads it, so toggling it doesn't change what they write.
     */
    private boolean active_;
    
    // ================================================
    
    public GFSampleInfoJSONBlock(
    		GFObjectInfoBuilderBase builderBase,
    		
    		ShellGUID sammpleUIDValue,
    		final String sampleNameValue,
    		final String sampleVariableNameValue,
    		int sampleIndexValue
    		) {
        this.active_ = true;
        this.builderBase_ = builderBase;

        // The four value fields are declared further down beside their accessors; the constructor
        // and setAll assign the same four.
        sammpleUIDValue_			= sammpleUIDValue;
        sampleNameValue_			= sampleNameValue;
        sampleVariableNameValue_			= sampleVariableNameValue;
        sampleIndexValue_			= sampleIndexValue;
    }
    
    // resets them all together.
    public final void setAll(
    		ShellGUID sammpleUIDValue,
    		final String sampleNameValue,
    		final String sampleVariableNameValue,
    		int sampleIndexValue
    		) {

        sammpleUIDValue_			= sammpleUIDValue;
        sampleNameValue_			= sampleNameValue;
        sampleVariableNameValue_			= sampleVariableNameValue;
        sampleIndexValue_			= sampleIndexValue;
    }
    
    // =================================================
    
    public static final GFSampleInfoJSONBlock createDefault(
    		GFObjectInfoBuilderBase builderBase) {
    	// Starts the UID from ShellGUID.getNotSet() rather than null, both strings empty and the
    	// index 0; a parser then overwrites these through the add methods.
    	return new GFSampleInfoJSONBlock(
    			builderBase
    			
    			,ShellGUID.getNotSet()
    			,""
    			,""
    			,0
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
     * Writes a brace-wrapped, indented object whose member order is sammpleUID, sampleName,
     * sampleVariableName, sampleIndex, the same order as positional indices 0 to 3 in the
     * addXxxValue methods; the UID member is left out when the field is null, while the two
     * strings and the index are always written.
     */
    public final void outputJSON(final PrettyPrinter pp) {
    	
        DelimiterTracker dt  = new DelimiterTracker(
        		", "
        		,true
        		,pp);
        
        pp.print("{").newLine().increaseIndent();
        
        // =======================
        
        if(sammpleUIDValue_ != null) {
        	// The key and ": " are printed first, and the GUID then appends its own text to that
        	// same chain.
        	sammpleUIDValue_.appendTo(dt.newItem().pstring("sammpleUID").print(": "));
        }
        
        // =======================
        
        dt.newItem().pstring("sampleName").print(": ").pstring(sampleNameValue_);
        
        // =======================
        
        dt.newItem().pstring("sampleVariableName").print(": ").pstring(sampleVariableNameValue_);
        
        // =======================
        
        dt.newItem().pstring("sampleIndex").print(": ").pint(sampleIndexValue_);
        
        // =======================
        
        pp.newLine().decreaseIndent().print("}");
    }
    
    // =================================================
    
    public final void prettyPrint(final PrettyPrinter pp) {
    	// Unlike outputJSON, a null UID is still listed, as "sammpleUID = null", so this listing
    	// always has four lines.
    	if(sammpleUIDValue_ != null) {
    		pp.print("sammpleUID").print(" = ").print(sammpleUIDValue_.toStringVersion()).newLine();
    	}
    	else{
    		pp.print("sammpleUID").print(" = null").newLine();
    	}
    	
    	pp.print("sampleName").print(" = ").print(sampleNameValue_).newLine();
    	
    	pp.print("sampleVariableName").print(" = ").print(sampleVariableNameValue_).newLine();
    	
    	pp.print("sampleIndex").print(" = ").pint(sampleIndexValue_).newLine();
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
    	if(fieldName.equals("sampleIndex")) {
    		// The parsed integer arrives as a long, and JSONUtil.toInt turns it into the int
    		// field.
    		sampleIndexValue_ = JSONUtil.toInt(value);
    	}
    	if(fieldName.equals("sampleName")) {
    		// A numeric sampleName is kept as its decimal text, for example 42 becomes "42".
    		sampleNameValue_ = String.valueOf(value);
    	}
    	if(fieldName.equals("sampleVariableName")) {
    		sampleVariableNameValue_ = String.valueOf(value);
    	}
    }
    
    /**
     * Real numbers only land in the two string fields, as Java's double text: 2.5 becomes "2.5"
     * and 3.0 becomes "3.0". A real sampleIndex is ignored.
     */
    @Override
    public final void addRealMember(
    		final String fieldName
    		,final double value
    		) {
    	if(fieldName.equals("sampleName")) {
    		sampleNameValue_ = String.valueOf(value);
    	}
    	if(fieldName.equals("sampleVariableName")) {
    		sampleVariableNameValue_ = String.valueOf(value);
    	}
    }
    
    @Override
    public final void addStringMember(
    		final String fieldName
    		,final String value
    		) {
    	if(fieldName.equals("sampleName")) {
    		sampleNameValue_ = value;
    	}
    	if(fieldName.equals("sampleVariableName")) {
    		sampleVariableNameValue_ = value;
    	}
    	// Among the by-name methods, this string path is the only one that sets the UID; the text
    	// is parsed with ShellGUID.createFromString.
    	if(fieldName.equals("sammpleUID")) {
    		sammpleUIDValue_ = ShellGUID.createFromString(value);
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
    	// Only the two string fields can be nulled by name; a null for sammpleUID or sampleIndex
    	// leaves the current value in place.
    	if(fieldName.equals("sampleName")) {
    		sampleNameValue_ = null;
    	}
    	if(fieldName.equals("sampleVariableName")) {
    		sampleVariableNameValue_ = null;
    	}
    }
    
    /**
     * Nested arrays and objects have no field to go into here, so the parser gets null back for
     * them.
     */
    @Override
    public final JSONStyleArray addArrayMemberQuiet(
    		final String fieldName,
    		int expectedElementCount
    		) {
    	// NA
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
    	// Positional form: index 3 is sampleIndex, 1 is sampleName and 2 is sampleVariableName,
    	// matching the order outputJSON writes; other indices are ignored.
    	if(valueIndex == 3) {
    		sampleIndexValue_ = JSONUtil.toInt(value);
    	}
    	if(valueIndex == 1) {
    		sampleNameValue_ = String.valueOf(value);
    	}
    	if(valueIndex == 2) {
    		sampleVariableNameValue_ = String.valueOf(value);
    	}
	}

	@Override
	public final void addRealValue(int valueIndex, double value) {
		if(valueIndex == 1) {
    		sampleNameValue_ = String.valueOf(value);
    	}
    	if(valueIndex == 2) {
    		sampleVariableNameValue_ = String.valueOf(value);
    	}
	}

	@Override
	public final void addStringValue(int valueIndex, String value) {
		// Index 0 is the UID, which is accepted only as a string.
		if(valueIndex == 0) {
    		sammpleUIDValue_ = ShellGUID.createFromString(value);
    	}
		if(valueIndex == 1) {
    		sampleNameValue_ = value;
    	}
    	if(valueIndex == 2) {
    		sampleVariableNameValue_ = value;
    	}
	}

	@Override
	public final void addBooleanValue(int valueIndex, boolean value) {
		// NA
	}

	@Override
	public final void addNullValue(int valueIndex) {
		// As with addNullMember, only the string slots 1 and 2 can be cleared.
		if(valueIndex == 1) {
    		sampleNameValue_ = null;
    	}
    	if(valueIndex == 2) {
    		sampleVariableNameValue_ = null;
    	}
	}

	@Override
	public final JSONStyleArray addArrayValueQuiet(int valueIndex, int expectedElementCount) {
		// NA
    	return null;
	}

	@Override
	public final JSONStyleObject addObjectValueQuiet(int valueIndex) {
		// NA
    	return null;
	}

	// =================================================
    
    //sammpleUID.
    private ShellGUID sammpleUIDValue_;
    
    public final ShellGUID getSammpleUIDValue() {
		return sammpleUIDValue_;
	}

	public final void setSammpleUIDValue(ShellGUID value) {
		sammpleUIDValue_ = value;
	}
    
    // =================================================
    
    //sampleName.
    private String sampleNameValue_;
    
    public final String getSampleNameValue() {
		return sampleNameValue_;
	}

	public final void setSampleNameValue(String value) {
		sampleNameValue_ = value;
	}
    
    // =================================================
    
    //sampleVariableName.
    private String sampleVariableNameValue_;
    
    public final String getSampleVariableNameValue() {
		return sampleVariableNameValue_;
	}

	public final void setSampleVariableNameValue(String value) {
		sampleVariableNameValue_ = value;
	}
    
    // =================================================
    
    //sampleIndex.
    private int sampleIndexValue_;
    
    public final int getSampleIndexValue() {
		return sampleIndexValue_;
	}

	public final void setSampleIndexValue(int value) {
		sampleIndexValue_ = value;
	}
    
    // ================================================================================
} // end Class
// ================================================================================
