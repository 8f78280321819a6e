package org.syrabex.glitter.walnut.json.s3.base;

import org.syrabex.glitter.s3import.S3Fields;
import org.syrabex.glitter.s3import.S3Inputs;
import org.syrabex.glitter.walnut.json.s3.support.FieldsInS3BlockBuilder;
import org.syrabex.glitter.walnut.json.s3.support.InputsInS3BlockBuilder;
import org.syrabex.glitter.walnut.json.s3.support.Scratch3BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * <code>S3BlockJSONBlock</code> corresponds to a single
 * block in a <code>/targets/children</code> list.
 *
 */
public final class S3BlockJSONBlock
implements JSONStyleObject, JSONStyleArray {
    
    // The builder base of this class keeps track of the routines
    // used to output the block from this class to a JSON file.
    private final Scratch3BuilderBase builderBase_;
    
    // Flag specifying if S3BlockJSONBlock is active.
    private boolean active_ = true;
    
    // Variables for S3BlockJSONBlock's scalar values.
    private String nextValue_;
    /**
     * These three strings become null when the scanned JSON holds null for the member. The setters
     * and setAll also accept null.
     */
    private String parentValue_;
    private String opcodeValue_;
    /**
     * The two flags default to false and, unlike the strings, can never be null.
     */
    private boolean shadowValue_;
    private boolean topLevelValue_;
    
    // Variables for S3BlockJSONBlock's object values.
    private S3MutationJSONBlock mutationValue_;
    /**
     * Inputs and fields each have two sources: a value passed to the constructor, and a builder
     * created while scanning. A supplied value that is not null always wins in getInputsValue and
     * getFieldsValue, so scanning cannot override it.
     */
    private InputsInS3BlockBuilder inputsBuiltValue_;
    private S3Inputs inputsSupplied_;
    private FieldsInS3BlockBuilder fieldsBuiltValue_;
    private S3Fields fieldsSupplied_;
    
    /**
     * Constructs new <code>S3BlockJSONBlock</code> with 
     * the values specified in advance.
     * @param builderBase <code>Scratch3BuilderBase</code> used to initialize
     * <code>S3MutationJSONBlock</code> in <code>/targets/children</code>.
     * @param nextValue Value for <code>next</code>
     * in <code>/targets/children</code>.
     * @param parentValue Value for <code>parent</code>
     * in <code>/targets/children</code>.
     * @param opcodeValue Value for <code>opcode</code>
     * in <code>/targets/children</code>.
     * @param shadowValue Value for <code>shadow</code>
     * in <code>/targets/children</code>.
     * @param topLevelValue Value for <code>topLevel</code> 
     * in <code>/targets/children</code>.
     * @param inputsSupplied Value for <code>inputs</code>
     * in <code>/targets/children</code>.
     * @param fieldsSupplied Value for <code>fields</code> 
     * in <code>/targets/children</code>.
     */
    public S3BlockJSONBlock(
    Scratch3BuilderBase builderBase, 
    String nextValue, 
    String parentValue, 
    String opcodeValue, 
    boolean shadowValue, 
    boolean topLevelValue, 
    S3Inputs inputsSupplied, 
    S3Fields fieldsSupplied) {
        // The builder base is needed later to create the mutation, inputs and fields targets and
        // to write inputs and fields. Every method that calls it throws NullPointerException if it
        // is null.
        builderBase_ = builderBase;
        inputsSupplied_ = inputsSupplied;
        fieldsSupplied_ = fieldsSupplied;
        nextValue_ = nextValue;
        parentValue_ = parentValue;
        opcodeValue_ = opcodeValue;
        shadowValue_ = shadowValue;
        topLevelValue_ = topLevelValue;
    }
    
    /**
     * Sets the values for this instance.
     * @param nextValue Value for <code>next</code>
     * in <code>/targets/children</code>.
     * @param parentValue Value for <code>parent</code>
     * in <code>/targets/children</code>.
     * @param opcodeValue Value for <code>opcode</code>
     * in <code>/targets/children</code>.
     * @param shadowValue Value for <code>shadow</code>
     * in <code>/targets/children</code>.
     * @param topLevelValue Value for <code>topLevel</code> 
     * in <code>/targets/children</code>.
     */
    public final void setAll(
    String nextValue, 
    String parentValue, 
    String opcodeValue, 
    boolean shadowValue, 
    boolean topLevelValue) {
        nextValue_ = nextValue;
        parentValue_ = parentValue;
        opcodeValue_ = opcodeValue;
        shadowValue_ = shadowValue;
        topLevelValue_ = topLevelValue;
    }
    
    /**
     * Returns new <code>S3BlockJSONBlock</code> with 
     * all values initialized to their defaults.
     * @param builderBase Instance of <code>Scratch3BuilderBase</code>
     * to be used with methods of returned object that
     * create new builders.
     * @return New <code>S3BlockJSONBlock</code> instance.
     */
    public final static S3BlockJSONBlock
    createDefault(Scratch3BuilderBase builderBase) {
        // Defaults are empty strings for next, parent and opcode, false flags, no supplied inputs
        // or fields, and no mutation. getInputsValue and getFieldsValue therefore return null
        // until scanning builds them.
        return new S3BlockJSONBlock(builderBase, 
        "", "", "", false, false, null, null);
    }
    
    /**
     * Sets whether this instance is active.
     * @param i New block active state.
     */
    public final void setIsActive(boolean i) {
        active_ = i;
    }
    
    /**
     * Returns the active state of this block.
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
        // Every member starts with dt.newItem(), which leaves separator placement to the tracker.
        // A new member must go through it as well.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        pp.print("{").newLine().increaseIndent();
        
        dt.newItem().pstring("next").print(": ").pstring(nextValue_);
        
        dt.newItem().pstring("parent").print(": ").pstring(parentValue_);
        
        dt.newItem().pstring("opcode").print(": ").pstring(opcodeValue_);
        
        dt.newItem().pstring("shadow").print(": ").pboolean(shadowValue_);
        
        dt.newItem().pstring("topLevel").print(": ").pboolean(topLevelValue_);
        
        // The mutation key is written only when a mutation exists. Inputs and fields below are
        // always written.
        if (mutationValue_ != null) {
            // The indent raised here is lowered right after the nested object, so the following
            // members line up again.
            dt.newItem().pstring("mutation").print(": ").increaseIndent();
            mutationValue_.outputJSON(pp);
            pp.decreaseIndent();
        }
        
        dt.newItem().pstring("inputs").print(": ");
        // Writing is handed to the builder base, which receives null when neither a supplied nor a
        // built value exists.
        builderBase_.outputInputsInS3BlockJSON(pp, getInputsValue());
        
        dt.newItem().pstring("fields").print(": ");
        builderBase_.outputFieldsInS3BlockJSON(pp, getFieldsValue());
        
        // Closes the object opened at the start. The indent decrease here balances the increase
        // made there.
        pp.newLine().decreaseIndent().print("}");
    }
    
    /**
     * Pretty prints the contents of this data structure to the
     * specified pretty printer. Used mainly for debugging.
     * @param pp Pretty printer used to print the contents.
     */
    public final void prettyPrint(PrettyPrinter pp) {
        // inputs
        if (inputsBuiltValue_ == null && inputsSupplied_ == null) {
            // A member is reported as unassigned only when both sources are null. A builder that
            // exists but yields a null result takes the other branch.
            pp.print("inputs").print(" is not assigned").newLine();
        } else {
            pp.print("inputs").print(" = ").pobject(getInputsValue()).newLine();
        }
        
        // fields
        if (fieldsBuiltValue_ == null && fieldsSupplied_ == null) {
            pp.print("fields").print(" is not assigned").newLine();
        } else {
            pp.print("fields").print(" = ").pobject(getFieldsValue()).newLine();
        }
        
        // nextValue as string
        pp.print("next").print(" = ").print(nextValue_).newLine();
        
        // parentValue as string
        pp.print("parent").print(" = ").print(parentValue_).newLine();
        
        // opcodeValue as string
        pp.print("opcode").print(" = ").print(opcodeValue_).newLine();
        
        // shadowValue
        pp.print("shadow").print(" = ").pboolean(shadowValue_).newLine();
        
        // topLevelValue
        pp.print("topLevel").print(" = ").pboolean(topLevelValue_).newLine();
        
        // mutation
        if (mutationValue_ != null) {
            pp.print("mutation").print(" = ").newLine();
            // Nested contents are indented one level, and the level is restored afterwards.
            pp.increaseIndent(); mutationValue_.prettyPrint(pp);
            pp.decreaseIndent();
        } else {
            pp.print("mutation").print(" = null").newLine();
        }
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
        // Numeric ids are kept as decimal text, so 42 becomes "42". Numbers given for shadow and
        // topLevel are ignored.
        if (name.equals("next")) { nextValue_ = String.valueOf(value); }
        if (name.equals("parent")) { parentValue_ = String.valueOf(value); }
        if (name.equals("opcode")) { opcodeValue_ = String.valueOf(value); }
    }
    
    /**
     * Adds real value to a member titled <code>name</code>.
     * @param name Member name.
     * @param value Real member value.
     * @see JSONStyleObject.addRealMember
     */
    @Override
    public final void addRealMember(String name, double value) {
        // A real number keeps Java's text form, so 3.0 stays "3.0" rather than "3".
        if (name.equals("next")) { nextValue_ = String.valueOf(value); }
        if (name.equals("parent")) { parentValue_ = String.valueOf(value); }
        if (name.equals("opcode")) { opcodeValue_ = String.valueOf(value); }
    }
    
    /**
     * Adds string value to a member titled <code>name</code>.
     * @param name Member name.
     * @param value String member value.
     * @see JSONStyleObject.addStringMember
     */
    @Override
    public final void addStringMember(String name, String value) {
        if (name.equals("next")) { nextValue_ = value; }
        if (name.equals("parent")) { parentValue_ = value; }
        if (name.equals("opcode")) { opcodeValue_ = value; }
        // Any letter case of "true" sets true. Every other string, such as "1" or "yes", sets
        // false.
        if (name.equals("shadow")) { 
            shadowValue_ = value.equalsIgnoreCase("true"); 
        }
        if (name.equals("topLevel")) { 
            topLevelValue_ = value.equalsIgnoreCase("true"); 
        }
    }
    
    /**
     * Adds boolean value to a member titled <code>name</code>.
     * @param name Member name.
     * @param value Boolean member value.
     * @see JSONStyleObject.addBooleanMember
     */
    @Override
    public final void addBooleanMember(String name, boolean value) {
        // Boolean values for next, parent and opcode are ignored.
        if (name.equals("shadow")) { shadowValue_ = value; }
        if (name.equals("topLevel")) { topLevelValue_ = value; }
    }
    
    /**
     * Adds null to a member titled <code>name</code>.
     * @param name Member name.
     * @see JSONStyleObject.addNullMember
     */
    @Override
    public final void addNullMember(String name) {
        // Null clears only the three string members. A null shadow or topLevel keeps the earlier
        // flag.
        if (name.equals("next")) { nextValue_ = null; }
        if (name.equals("parent")) { parentValue_ = null; }
        if (name.equals("opcode")) { opcodeValue_ = null; }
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
        // Mutation, inputs and fields are accepted whether the JSON holds them as arrays or as
        // objects. Each call replaces the earlier target, so for a repeated member the last one
        // scanned is kept.
        if (name.equals("mutation")) {
            mutationValue_ = S3MutationJSONBlock.createDefault(builderBase_);
            return mutationValue_;
        }
        if (name.equals("inputs")) {
            inputsBuiltValue_ = builderBase_.createNewInputsInS3BlockBuilder();
            // The element count is passed through unchanged, including -1 for an unknown size.
            return inputsBuiltValue_.getJSONArrayTarget(elementCount);
        }
        if (name.equals("fields")) {
            fieldsBuiltValue_ = builderBase_.createNewFieldsInS3BlockBuilder();
            return fieldsBuiltValue_.getJSONArrayTarget(elementCount);
        }
        // Returning null makes the scanner skip any other member.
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
        if (name.equals("mutation")) {
            mutationValue_ = S3MutationJSONBlock.createDefault(builderBase_);
            return mutationValue_;
        }
        if (name.equals("inputs")) {
            inputsBuiltValue_ = builderBase_.createNewInputsInS3BlockBuilder();
            return inputsBuiltValue_.getJSONObjectTarget();
        }
        if (name.equals("fields")) {
            fieldsBuiltValue_ = builderBase_.createNewFieldsInS3BlockBuilder();
            return fieldsBuiltValue_.getJSONObjectTarget();
        }
        return null;
    }
    
    /**
     * Adds integer value.
     * @param value Integer member value.
     * @see JSONStyleArray.addIntValue
     */
    @Override
    public final void addIntValue(int index, long value) {
        // In the array form the positions are fixed: 0 next, 1 parent, 2 opcode, 3 shadow, 4
        // topLevel, 5 mutation, 6 inputs, 7 fields. This matches the key order written by
        // outputJSON.
        if (index == 0) { nextValue_ = String.valueOf(value); }
        if (index == 1) { parentValue_ = String.valueOf(value); }
        if (index == 2) { opcodeValue_ = String.valueOf(value); }
    }
    
    /**
     * Adds real value.
     * @param value Real member value.
     * @see JSONStyleArray.addRealValue
     */
    @Override
    public final void addRealValue(int index, double value) {
        if (index == 0) { nextValue_ = String.valueOf(value); }
        if (index == 1) { parentValue_ = String.valueOf(value); }
        if (index == 2) { opcodeValue_ = String.valueOf(value); }
    }
    
    /**
     * Adds string value.
     * @param value String member value.
     * @see JSONStyleArray.addStringValue
     */
    @Override
    public final void addStringValue(int index, String value) {
        if (index == 0) { nextValue_ = value; }
        if (index == 1) { parentValue_ = value; }
        if (index == 2) { opcodeValue_ = value; }
        if (index == 3) { 
            shadowValue_ = value.equalsIgnoreCase("true"); 
        }
        if (index == 4) { 
            topLevelValue_ = value.equalsIgnoreCase("true"); 
        }
    }
    
    /**
     * Adds boolean value.
     * @param value Boolean member value.
     * @see JSONStyleArray.addBooleanValue
     */
    @Override
    public final void addBooleanValue(int index, boolean value) {
        // Only positions 3 and 4 take booleans, and all others are ignored.
        if (index == 3) { shadowValue_ = value; }
        if (index == 4) { topLevelValue_ = value; }
    }
    
    /**
     * Adds null value.
     * @see JSONStyleArray.addNullValue
     */
    @Override
    public final void addNullValue(int index) {
        if (index == 0) { nextValue_ = null; }
        if (index == 1) { parentValue_ = null; }
        if (index == 2) { opcodeValue_ = null; }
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
        if (index == 6) {
            inputsBuiltValue_ = builderBase_.createNewInputsInS3BlockBuilder();
            return inputsBuiltValue_.getJSONArrayTarget(elementCount);
        }
        if (index == 7) {
            fieldsBuiltValue_ = builderBase_.createNewFieldsInS3BlockBuilder();
            return fieldsBuiltValue_.getJSONArrayTarget(elementCount);
        }
        if (index == 5) {
            mutationValue_ = S3MutationJSONBlock.createDefault(builderBase_);
            return mutationValue_;
        }
        // Positions beyond 7, and scalar positions given an array, are skipped.
        return null;
    }
    
    /**
     * Adds object value.
     * @param index Array element index.
     * @return Target of scanning, or <code>null</code> if the object
     * shall be skipped during scanning.
     * @see JSONStyleArray.addObjectValue
     */
    @Override
    public final JSONStyleObject addObjectValueQuiet(int index) {
        if (index == 5) {
            mutationValue_ = S3MutationJSONBlock.createDefault(builderBase_);
            return mutationValue_;
        }
        if (index == 6) {
            inputsBuiltValue_ = builderBase_.createNewInputsInS3BlockBuilder();
            return inputsBuiltValue_.getJSONObjectTarget();
        }
        if (index == 7) {
            fieldsBuiltValue_ = builderBase_.createNewFieldsInS3BlockBuilder();
            return fieldsBuiltValue_.getJSONObjectTarget();
        }
        return null;
    }
    
    /**
     * Returns string <code>next</code>, which represents
     * block id of next block in a <code>/targets/children</code>.
     * @return Next block id, represented as string.
     */
    public final String getNextValue() { return nextValue_; }
    
    /**
     * Sets string <code>next</code>, which represents
     * block id of next block in a <code>/targets/children</code>.
     * @param i New next block id, represented as string.
     */
    public final void setNextValue(String i) { nextValue_ = i; }
    
    /**
     * Returns string <code>parent</code>, which represents
     * block id of parent block in a <code>/targets/children</code>.
     * @return Parent block id, represented as string.
     */
    public final String getParentValue() { return parentValue_; }
    
    /**
     * Sets string <code>parent</code>, which represents
     * block id of parent block in a <code>/targets/children</code>.
     * @param i New parent block id, represented as string.
     */
    public final void setParentValue(String i) { parentValue_ = i; }
    
    /**
     * Returns string <code>opcode</code>, which represents
     * opcode of this block in a <code>/targets/children</code>.
     * @return Opcode of this block, represented as string.
     */
    public final String getOpcodeValue() { return opcodeValue_; }
    
    /**
     * Sets string <code>opcode</code>, which represents
     * opcode of this block in a <code>/targets/children</code>.
     * @param i New opcode of this block, represented as string.
     */
    public final void setOpcodeValue(String i) { opcodeValue_ = i; }
    
    /**
     * Returns <code>shadow</code> in a <code>/targets/children</code>.
     * @return The value of <code>shadow</code>.
     */
    public final boolean getShadowValue() { return shadowValue_; }
    
    /**
     * Sets <code>shadow</code> in a <code>/targets/children</code>.
     * @param i The new value of <code>shadow</code>.
     */
    public final void setShadowValue(boolean i) { shadowValue_ = i; }
    
    /**
     * Returns <code>topLevel</code> in a <code>/targets/children</code>.
     * @return The value of <code>topLevel</code>.
     */
    public final boolean getTopLevelValue() { return topLevelValue_; }
    
    /**
     * Sets <code>topLevel</code> in a <code>/targets/children</code>.
     * @param i The new value of <code>topLevel</code>.
     */
    public final void setTopLevelValue(boolean i) { topLevelValue_ = i; }
    
    /**
     * Returns <code>mutation</code> in a <code>/targets/children</code>.
     * @return Mutation with data.
     */
    public final S3MutationJSONBlock getMutationValue() { 
        return mutationValue_; 
    }
    
    /**
     * Returns <code>mutation</code> in a <code>/targets/children</code>,
     * or creates a new one if the mutation does not yet exist.
     * @return Mutation with data.
     */
    public final S3MutationJSONBlock getOrCreateMutationValue() { 
        // Creates the mutation on first use, so outputJSON writes a mutation key from then on.
        if (mutationValue_ == null) { mutationValue_ = 
        S3MutationJSONBlock.createDefault(builderBase_); }
        return mutationValue_; 
    }
    
    /**
     * Sets <code>mutation</code> in a <code>/targets/children</code>.
     * @param i New mutation.
     */
    public final void setMutationValue(S3MutationJSONBlock i) { mutationValue_ = i; }
    
    /**
     * Returns value of <code>inputs</code> in a <code>/targets/children</code>.
     * @return Value of <code>inputs</code>.
     */
    public final S3Inputs getInputsValue() {
        // A supplied value takes precedence over anything scanned. Null means neither source
        // exists. The built result is fetched from the builder again on every call.
        if (inputsSupplied_ != null) { return inputsSupplied_; }
        if (inputsBuiltValue_ == null) { return null; }
        return inputsBuiltValue_.getResult();
    }
    
    /**
     * Returns value of <code>fields</code> in a <code>/targets/children</code>.
     * @return Value of <code>fields</code>.
     */
    public final S3Fields getFieldsValue() {
        if (fieldsSupplied_ != null) { return fieldsSupplied_; }
        if (fieldsBuiltValue_ == null) { return null; }
        return fieldsBuiltValue_.getResult();
    }
}
