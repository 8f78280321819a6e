package org.syrabex.glitter.walnut.json.s3.base;

import org.syrabex.glitter.walnut.json.s3.support.Scratch3BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

/**
 * <code>S3CostumeJSONBlock</code> corresponds to a single
 * costume in a <code>/targets/costumes</code> list.
 *
 */
public final class S3CostumeJSONBlock
implements JSONStyleObject, JSONStyleArray {
    
    // The builder base of this class keeps track of the routines
    // used to output the value from this class to a JSON file.
    private final Scratch3BuilderBase builderBase_;
    
    // Flag specifying if S3CostumeJSONBlock is active.
    private boolean active_ = true;
    
    // Variables for S3CostumeJSONBlock's values.
    private String assetIdValue_;
    /**
     * bitmapResolution is the only int member. The rotation centre is kept as double so that both
     * integer and real JSON numbers fit.
     */
    private int bitmapResolutionValue_;
    private String dataFormatValue_;
    private String md5extValue_;
    private String costumeNameValue_;
    private double rotationCenterXValue_;
    private double rotationCenterYValue_;
    
    /**
     * Constructs new <code>S3CostumeJSONBlock</code> with 
     * the values specified in advance.
     * @param builderBase <code>Scratch3BuilderBase</code> used by
     * this costume.
     * @param assetIdValue Value for <code>assetId</code>
     * in <code>/targets/costumes</code>.
     * @param bitmapResolutionValue Value for <code>bitmapResolution</code>
     * in <code>/targets/costumes</code>.
     * @param dataFormatValue Value for <code>dataFormat</code>
     * in <code>/targets/costumes</code>.
     * @param md5extValue Value for <code>md5ext</code>
     * in <code>/targets/costumes</code>.
     * @param costumeNameValue Value for <code>name</code> 
     * in <code>/targets/costumes</code>.
     * @param rotationCenterXValue Value for <code>rotationCenterX</code>
     * in <code>/targets/costumes</code>.
     * @param rotationCenterYValue Value for <code>rotationCenterY</code>
     * in <code>/targets/costumes</code>.
     */
    public S3CostumeJSONBlock(
    Scratch3BuilderBase builderBase,  
    String assetIdValue, 
    int bitmapResolutionValue, 
    String dataFormatValue, 
    String md5extValue, 
    String costumeNameValue, 
    double rotationCenterXValue, 
    double rotationCenterYValue) {
        // In this class the builder base is stored only to be returned by getBuilderBase. No
        // costume member creates a nested target from it.
        builderBase_ = builderBase;
        assetIdValue_ = assetIdValue;
        bitmapResolutionValue_ = bitmapResolutionValue;
        dataFormatValue_ = dataFormatValue;
        md5extValue_ = md5extValue;
        costumeNameValue_ = costumeNameValue;
        rotationCenterXValue_ = rotationCenterXValue;
        rotationCenterYValue_ = rotationCenterYValue;
    }
    
    /**
     * Sets the values for this instance.
     * @param assetIdValue Value for <code>assetId</code>
     * in <code>/targets/costumes</code>.
     * @param bitmapResolutionValue Value for <code>bitmapResolution</code>
     * in <code>/targets/costumes</code>.
     * @param dataFormatValue Value for <code>dataFormat</code>
     * in <code>/targets/costumes</code>.
     * @param md5extValue Value for <code>md5ext</code>
     * in <code>/targets/costumes</code>.
     * @param costumeNameValue Value for <code>name</code> 
     * in <code>/targets/costumes</code>.
     * @param rotationCenterXValue Value for <code>rotationCenterX</code>
     * in <code>/targets/costumes</code>.
     * @param rotationCenterYValue Value for <code>rotationCenterY</code>
     * in <code>/targets/costumes</code>.
     */
    public final void setAll(
    String assetIdValue, 
    int bitmapResolutionValue, 
    String dataFormatValue, 
    String md5extValue, 
    String costumeNameValue, 
    double rotationCenterXValue, 
    double rotationCenterYValue) {
        assetIdValue_ = assetIdValue;
        bitmapResolutionValue_ = bitmapResolutionValue;
        dataFormatValue_ = dataFormatValue;
        md5extValue_ = md5extValue;
        costumeNameValue_ = costumeNameValue;
        rotationCenterXValue_ = rotationCenterXValue;
        rotationCenterYValue_ = rotationCenterYValue;
    }
    
    /**
     * Returns new <code>S3CostumeJSONBlock</code> with 
     * all values initialized to their defaults.
     * @param builderBase Instance of <code>Scratch3BuilderBase</code>
     * to be used with methods of returned object that
     * create new builders.
     * @return New <code>S3CostumeJSONBlock</code> instance.
     */
    public final static S3CostumeJSONBlock
    createDefault(Scratch3BuilderBase builderBase) {
        // Defaults are empty strings, resolution 0 and rotation centre (0.0, 0.0). outputJSON
        // writes every member, so a default costume still outputs all seven keys.
        return new S3CostumeJSONBlock(builderBase, "", 0, "", "", "", 0.0, 0.0);
    }
    
    /**
     * Sets whether this instance is active.
     * @param i New costume active state.
     */
    public final void setIsActive(boolean i) {
        active_ = i;
    }
    
    /**
     * Returns the active state of this costume.
     * @return Active state.
     */
    public final boolean isActive() {
        return active_;
    }
    
    /**
     * Tells if this data structure represents a valid structure.
     * There are no checks implemented yet. Returns <code>true</code>.
     * @return <code>true</code> if this data structure is valid. 
     */
    public final boolean isValid() {
        return true;
    }
    
    /**
     * Outputs JSON-formatted contents to the
     * specified pretty printer.
     * @param pp Pretty printer to be used.
     */
    public final void outputJSON(PrettyPrinter pp) {
        // Keys are written in the same order as the array-form positions read below, so output and
        // array scanning agree.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        pp.print("{").newLine().increaseIndent();
        
        dt.newItem().pstring("assetId").print(": ").pstring(assetIdValue_);
        
        // Resolution is written as an integer, while the rotation centre below is written as a
        // double.
        dt.newItem().pstring("bitmapResolution")
        .print(": ")
        .pint(bitmapResolutionValue_);
        
        dt.newItem().pstring("dataFormat").print(": ").pstring(dataFormatValue_);
        
        dt.newItem().pstring("md5ext").print(": ").pstring(md5extValue_);
        
        dt.newItem().pstring("name").print(": ").pstring(costumeNameValue_);
        
        dt.newItem().pstring("rotationCenterX")
        .print(": ")
        .pdouble(rotationCenterXValue_);
        
        dt.newItem().pstring("rotationCenterY")
        .print(": ")
        .pdouble(rotationCenterYValue_);
        
        pp.newLine().decreaseIndent().print("}");
    }
    
    /**
     * Pretty prints the contents of this data structure to the
     * specified pretty printer. Used mainly for debugging.
     * @param pp Pretty printer used to print the contents.
     */
    public final void prettyPrint(PrettyPrinter pp) {
        // assetIdValue
        pp.print("assetId").print(" = ").print(assetIdValue_).newLine();
        
        // bitmapResolutionValue
        pp.print("bitmapResolution").print(" = ").pint(bitmapResolutionValue_).newLine();
        
        // dataFormatValue
        pp.print("dataFormat").print(" = ").print(dataFormatValue_).newLine();
        
        // md5extValue
        pp.print("md5ext").print(" = ").print(md5extValue_).newLine();
        
        // costumeNameValue
        pp.print("costumeName").print(" = ").print(costumeNameValue_).newLine();
        
        // rotationCenterXValue
        pp.print("rotationCenterX").print(" = ").pdouble(rotationCenterXValue_).newLine();
        
        // rotationCenterYValue
        pp.print("rotationCenterY").print(" = ").pdouble(rotationCenterYValue_).newLine();
    }
    
    /**
     * Returns the builder base used by this
     * data structure to create objects and output JSON.
     * @return Builder base used by this reader.
     */
    public final Scratch3BuilderBase getBuilderBase() {
        return builderBase_;
    }
    
    /**
     * Adds integer value to a member titled <code>name</code>.
     * @param name Member name.
     * @param value Integer member value.
     * @see JSONStyleObject.addIntMember
     */
    @Override
    public final void addIntMember(String name, long value) {
        // Integer JSON numbers are widened to double, so 240 becomes 240.0.
        if (name.equals("rotationCenterX")) { 
            rotationCenterXValue_ = value; 
        }
        if (name.equals("rotationCenterY")) { 
            rotationCenterYValue_ = value; 
        }
        if (name.equals("bitmapResolution")) { 
            // The long is narrowed to the int field through JSONUtil.toInt.
            bitmapResolutionValue_ = JSONUtil.toInt(value); 
        }
        // Numeric values for text members are stored as decimal text, so 7 becomes "7".
        if (name.equals("assetId")) { assetIdValue_ = String.valueOf(value); }
        if (name.equals("dataFormat")) { dataFormatValue_ = String.valueOf(value); }
        if (name.equals("md5ext")) { md5extValue_ = String.valueOf(value); }
        if (name.equals("name")) { costumeNameValue_ = String.valueOf(value); }
    }
    
    /**
     * Adds real value to a member titled <code>name</code>.
     * @param name Member name.
     * @param value Real member value.
     * @see JSONStyleObject.addRealMember
     */
    @Override
    public final void addRealMember(String name, double value) {
        // Real numbers set only the rotation centre and the text members. A real bitmapResolution
        // such as 2.0 matches no branch and leaves the earlier value.
        if (name.equals("rotationCenterX")) { 
            rotationCenterXValue_ = value; 
        }
        if (name.equals("rotationCenterY")) { 
            rotationCenterYValue_ = value; 
        }
        if (name.equals("assetId")) { assetIdValue_ = String.valueOf(value); }
        if (name.equals("dataFormat")) { dataFormatValue_ = String.valueOf(value); }
        if (name.equals("md5ext")) { md5extValue_ = String.valueOf(value); }
        if (name.equals("name")) { costumeNameValue_ = String.valueOf(value); }
    }
    
    /**
     * Adds string value to a member titled <code>name</code>.
     * @param name Member name.
     * @param value String member value.
     * @see JSONStyleObject.addStringMember
     */
    @Override
    public final void addStringMember(String name, String value) {
        // Strings set only the text members. A numeric member given as text, such as "2" for
        // bitmapResolution, is not parsed and stays unchanged.
        if (name.equals("assetId")) { assetIdValue_ = value; }
        if (name.equals("dataFormat")) { dataFormatValue_ = value; }
        if (name.equals("md5ext")) { md5extValue_ = value; }
        if (name.equals("name")) { costumeNameValue_ = value; }
    }
    
    /**
     * Adds boolean value to a member titled <code>name</code>.
     * @param name Member name.
     * @param value Boolean member value.
     * @see JSONStyleObject.addBooleanMember
     */
    @Override
    public final void addBooleanMember(String name, boolean value) {
        // A costume has no boolean members, so every boolean is ignored.
        return;
    }
    
    /**
     * Adds null to a member titled <code>name</code>.
     * @param name Member name.
     * @see JSONStyleObject.addNullMember
     */
    @Override
    public final void addNullMember(String name) {
        // Null clears only the text members. Numeric members keep their earlier value because an
        // int or double cannot hold null.
        if (name.equals("assetId")) { assetIdValue_ = null; }
        if (name.equals("dataFormat")) { dataFormatValue_ = null; }
        if (name.equals("md5ext")) { md5extValue_ = null; }
        if (name.equals("name")) { costumeNameValue_ = null; }
    }
    
    /**
     * Adds array member titled <code>name</code> of a specified size.
     * @param name Member name.
     * @param elementCount Number of array elements. If -1, the array has unknown size.
     * @return An object that implements <code>JSONStyleArray</code> interface
     * and serves as the target of scanning. Returns <code>null</code> if the array
     * shall be skipped during scanning.
     * @see JSONStyleObject.addArrayMember
     */
    @Override
    public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
        // A costume has no nested members, so every nested array or object is skipped by returning
        // null.
        return null;
    }
    
    /**
     * Adds object member titled <code>name</code>.
     * @param name Member name.
     * @return An object that implements <code>JSONStyleObject</code> interface
     * and serves as the target of scanning. Returns <code>null</code> if the object
     * shall be skipped during scanning.
     * @see JSONStyleObject.addObjectMember
     */
    @Override
    public final JSONStyleObject addObjectMemberQuiet(String name) {
        return null;
    }
    
    /**
     * Adds integer value.
     * @param value Integer member value.
     * @see JSONStyleArray.addIntValue
     */
    @Override
    public final void addIntValue(int index, long value) {
        // In the array form the positions are fixed: 0 assetId, 1 bitmapResolution, 2 dataFormat,
        // 3 md5ext, 4 name, 5 rotationCenterX, 6 rotationCenterY. This matches the key order of
        // outputJSON, and other positions are ignored.
        if (index == 1) { bitmapResolutionValue_ = JSONUtil.toInt(value); }
        if (index == 5) { rotationCenterXValue_ = value; }
        if (index == 6) { rotationCenterYValue_ = value; }
        if (index == 0) { assetIdValue_ = String.valueOf(value); }
        if (index == 2) { dataFormatValue_ = String.valueOf(value); }
        if (index == 3) { md5extValue_ = String.valueOf(value); }
        if (index == 4) { costumeNameValue_ = String.valueOf(value); }
    }
    
    /**
     * Adds real value.
     * @param value Real member value.
     * @see JSONStyleArray.addRealValue
     */
    @Override
    public final void addRealValue(int index, double value) {
        // As in the member form, a real value at position 1 is not taken.
        if (index == 5) { rotationCenterXValue_ = value; }
        if (index == 6) { rotationCenterYValue_ = value; }
        if (index == 0) { assetIdValue_ = String.valueOf(value); }
        if (index == 2) { dataFormatValue_ = String.valueOf(value); }
        if (index == 3) { md5extValue_ = String.valueOf(value); }
        if (index == 4) { costumeNameValue_ = String.valueOf(value); }
    }
    
    /**
     * Adds string value.
     * @param value String member value.
     * @see JSONStyleArray.addStringValue
     */
    @Override
    public final void addStringValue(int index, String value) {
        // Strings at positions 1, 5 and 6 are not parsed into numbers and leave those values
        // unchanged.
        if (index == 0) { assetIdValue_ = value; }
        if (index == 2) { dataFormatValue_ = value; }
        if (index == 3) { md5extValue_ = value; }
        if (index == 4) { costumeNameValue_ = value; }
    }
    
    /**
     * Adds boolean value.
     * @param value Boolean member value.
     * @see JSONStyleArray.addBooleanValue
     */
    @Override
    public final void addBooleanValue(int index, boolean value) {
        return;
    }
    
    /**
     * Adds null value.
     * @see JSONStyleArray.addNullValue
     */
    @Override
    public final void addNullValue(int index) {
        // Null clears only the text positions. Positions 1, 5 and 6 keep their numbers.
        if (index == 0) { assetIdValue_ = null; }
        if (index == 2) { dataFormatValue_ = null; }
        if (index == 3) { md5extValue_ = null; }
        if (index == 4) { costumeNameValue_ = null; }
    }
    
    /**
     * Adds array value of a specified size.
     * @param index Array element index.
     * @param elementCount Number of array elements. If -1, the array has unknown size.
     * @return An object that implements <code>JSONStyleArray</code> interface
     * and serves as the target of scanning. Returns <code>null</code> if the array
     * shall be skipped during scanning.
     * @see JSONStyleArray.addArrayValue
     */
    @Override
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
        return null;
    }
    
    /**
     * Adds object value. Always skipped.
     * @param index Array element index.
     * @return <code>null</code>.
     * @see JSONStyleArray.addObjectValue
     */
    @Override
    public final JSONStyleObject addObjectValueQuiet(int index) {
        return null;
    }
    
    /**
     * Returns string <code>assetId</code>, 
     * which represents asset id in <code>/targets/costumes</code>.
     * @return Asset id, represented as string.
     */
    public final String getAssetIdValue() { return assetIdValue_; }
    
    /**
     * Sets string <code>assetId</code>, 
     * which represents asset id in <code>/targets/costumes</code>.
     * @param i New asset id, represented as string.
     */
    public final void setAssetIdValue(String i) { assetIdValue_ = i; }
    
    /**
     * Returns <code>bitmapResolution</code>, which represents 
     * bitmap resolution in <code>/targets/costumes</code>.
     * @return Bitmap resolution.
     */
    public final int getBitmapResolutionValue() { 
        return bitmapResolutionValue_; 
    }
    
    /**
     * Sets <code>bitmapResolution</code>, which represents 
     * bitmap resolution in <code>/targets/costumes</code>.
     * @param i New bitmap resolution.
     */
    public final void setBitmapResolutionValue(int i) { 
        bitmapResolutionValue_ = i; 
    }
    
    /**
     * Returns <code>dataFormat</code>, which represents 
     * data format in <code>/targets/costumes</code>.
     * @return Data format, represented as string.
     */
    public final String getDataFormatValue() { return dataFormatValue_; }
    
    /**
     * Sets <code>dataFormat</code>, which represents 
     * data format in <code>/targets/costumes</code>.
     * @param i New data format, represented as string.
     */
    public final void setDataFormatValue(String i) { dataFormatValue_ = i; }
    
    /**
     * Returns <code>md5ext</code>, which represents 
     * md5 hash and file extension in <code>/targets/costumes</code>.
     * @return Md5 hash and file extension, represented as string.
     */
    public final String getMd5extValue() { return md5extValue_; }
    
    /**
     * Sets <code>md5ext</code>, which represents 
     * md5 hash and file extension in <code>/targets/costumes</code>.
     * @param i New md5 hash and file extension, represented as string.
     */
    public final void setMd5extValue(String i) { md5extValue_ = i; }
    
    /**
     * Returns <code>name</code>, which represents costume
     * name in <code>/targets/costumes</code>.
     * @return Costume name.
     */
    public final String getCostumeNameValue() { return costumeNameValue_; }
    
    /**
     * Sets <code>name</code>, which represents costume
     * name in <code>/targets/costumes</code>.
     * @param i New costume name.
     */
    public final void setCostumeNameValue(String i) { costumeNameValue_ = i; }
    
    /**
     * Returns <code>rotationCenterX</code>, which represents 
     * rotation center X in <code>/targets/costumes</code>.
     * @return Rotation center X.
     */
    public final double getRotationCenterXValue() { return rotationCenterXValue_; }
    
    /**
     * Sets <code>rotationCenterX</code>, which represents 
     * rotation center X in <code>/targets/costumes</code>.
     * @param i New rotation center X.
     */
    public final void setRotationCenterXValue(double i) { rotationCenterXValue_ = i; }
    
    /**
     * Returns <code>rotationCenterY</code>, which represents 
     * rotation center Y in <code>/targets/costumes</code>.
     * @return Rotation center Y.
     */
    public final double getRotationCenterYValue() { return rotationCenterYValue_; }
    
    /**
     * Sets <code>rotationCenterY</code>, which represents 
     * rotation center Y in <code>/targets/costumes</code>.
     * @param i New rotation center Y.
     */
    public final void setRotationCenterYValue(double i) { rotationCenterYValue_ = i; }
    
    /**
     * JSON target array builder that scans into a costume array.
     *
     */
    public final static class ArrayBuilder
    implements JSONStyleArray {
        // Target costume array.
        private final S3CostumeJSONBlock[] array_;
        // The builder base that defines how costumes are constructed.
        private final Scratch3BuilderBase builderBase_;
        
        /**
         * Constructs new costume array builder for scanning into a
         * costume array.
         * @param array Target costume array.
         * @param builderBase The builder base that can create members of this array.
         */
        public ArrayBuilder(
        S3CostumeJSONBlock[] array, 
        Scratch3BuilderBase builderBase) {
            // The array is held by reference, not copied, so scanning writes costumes straight
            // into the caller's array. Its length must exceed every index the scanner passes,
            // otherwise ArrayIndexOutOfBoundsException is thrown.
            array_ = array;
            builderBase_ = builderBase;
        }
        
        /**
         * Ignored as a costume cannot be represented by
         * an integer number.
         * @see JSONStyleArray.addIntValue
         */
        @Override
        public final void addIntValue(int index, long value) {
            // Primitive elements leave the slot as it was, which is null for a newly allocated
            // array.
            return;
        }
        
        /**
         * Ignored as a costume cannot be represented by
         * a string.
         * @see JSONStyleArray.addStringValue
         */
        @Override
        public final void addStringValue(int index, String value) {
            return;
        }
        
        /**
         * Ignored as a costume cannot be represented by
         * a real number.
         * @see JSONStyleArray.addRealValue
         */
        @Override
        public final void addRealValue(int index, double value) {
            return;
        }
        
        /**
         * Ignored as a costume cannot be represented by
         * a boolean.
         * @see JSONStyleArray.addBooleanValue
         */
        @Override
        public final void addBooleanValue(int index, boolean value) {
            return;
        }
        
        /**
         * Sets <code>null</code> as the value of an array
         * element identified by <code>index</code>. No object
         * created.
         * @see JSONStyleArray.addNullValue
         */
        @Override
        public final void addNullValue(int index) {
            // An explicit null element clears the slot, replacing any costume placed there
            // earlier.
            array_[index] = null;
        }
        
        /**
         * Constructs and sets new target object for 
         * array member element.
         * @see JSONStyleArray.addArrayValue
         */
        @Override
        public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
            // A costume given in array form is filled through the positional methods, and
            // elementCount is not checked. Each call creates a fresh default costume, so a
            // repeated index keeps only the last one.
            S3CostumeJSONBlock result = S3CostumeJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }
        
        /**
         * Constructs and sets new target object for 
         * array member element.
         * @see JSONStyleArray.addObjectValue
         */
        @Override
        public final JSONStyleObject addObjectValueQuiet(int index) {
            // The object form gets the same fresh default costume, filled through the named-member
            // methods.
            S3CostumeJSONBlock result = S3CostumeJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }
    }
}
