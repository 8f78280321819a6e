/*
 * Keeps one name string and one double value, filled in by JSON parse callbacks and written back
 * out through a PrettyPrinter. Object input is matched by member key ("name", "value") and array
 * input by position (0 for the name, 1 for the value). Callbacks for other keys, other positions
 * or unsupported types leave the fields as they are, and nested arrays or objects get null.
 * ArrayBuilder takes the callbacks of an outer array: for each element that opens an array or
 * object it puts a default block into the caller's array slot and returns it, so the parser can
 * send that element's callbacks into it.
 */
package org.syrabex.glitter.walnut.json.project.base;

import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/*
    Simple structure that stores data! 
*/

public final class GFSimpleBooleanDataJSONBlock implements JSONStyleObject, JSONStyleArray{
    /* Base project info builder */
    private final GFProjectInfoBuilderBase builderBase_;
    
    /* Internal active state */
    private boolean active_ = true;
    
    
    /*Name = String*/
    private String nameValue_;
    
    /*Value = boolean*/
    private boolean valueValue_;
    

    
    
    /**
     * The active flag is not set here, so every new block starts active; neither output method
     * reads it.
     */
    public GFSimpleBooleanDataJSONBlock(GFProjectInfoBuilderBase builderBase, String nameValue, boolean valueValue){
        builderBase_ = builderBase;
        

        nameValue_ = nameValue;
        valueValue_ = valueValue;
    }
    
    public final void setAll(String nameValue, boolean valueValue){
        nameValue_ = nameValue;
        valueValue_ = valueValue;
    }
    
    /**
     * Empty name and false are what an element keeps if its callbacks never set a field;
     * ArrayBuilder creates every element this way.
     */
    public static final GFSimpleBooleanDataJSONBlock createDefault(GFProjectInfoBuilderBase builderBase){
        return new GFSimpleBooleanDataJSONBlock(builderBase, "", false);
    }
    
    public final void setIsActive(boolean v){
        this.active_ = v;
    }
    
    public final boolean isActive(){
        return active_;
    }
    
    /**
     * Returns true without looking at the fields, so even a null name passes.
     */
    public final boolean isValid(){
        return true; //always
    }
    
    /**
     * Prints the opening brace and a new line, raises the indent for the two entries, then lowers
     * it again before the closing brace; the DelimiterTracker built with ", " handles what goes
     * before each entry.
     */
    public final void outputJSON(PrettyPrinter pp){
      

        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        pp.print("{").newLine().increaseIndent();
                dt.newItem().pstring("name").print(": ").pstring(nameValue_);
                dt.newItem().pstring("value").print(": ").pboolean(valueValue_);
            pp.newLine().decreaseIndent().print("}");
    }
    
    public final void prettyPrint(PrettyPrinter pp){
        
        // Plain key = value lines, with the name written through print rather than pstring as in
        // outputJSON.
        pp.print("name").print(" = ").print(this.nameValue_).newLine();
        pp.print("value").print(" = ").pboolean(this.valueValue_).newLine();
        
    }
    
    public final GFProjectInfoBuilderBase getBuilderBase(){ return this.builderBase_; }
    
    
    
    
    
    @Override
    public final void addIntMember(String name, long value){
        // Only the name takes a number, as its decimal text (42 becomes "42"); a number for
        // "value" is dropped because the field is boolean.
        if (name.equals("name"))
            nameValue_ = String.valueOf(value);
        
    }
    
    @Override
    public final void addRealMember(String name, double value){
        if (name.equals("name"))
            nameValue_ = String.valueOf(value);
    }
    
    @Override
    public final void addStringMember(String name, String value){
        if (name.equals("name"))
            nameValue_ = value;
        // Case-insensitive: "true" or "TRUE" gives true, while any other text, such as "yes" or
        // "1", gives false rather than leaving the field unchanged.
        if (name.equals("value"))
            valueValue_ = value.equalsIgnoreCase("true");
    }
    
    @Override
    public final void addBooleanMember(String name, boolean value){
        if (name.equals("value"))
            valueValue_ = value;
    }
    
    @Override
    public final void addNullMember(String name){
        // Only the name can be set to null; a null "value" leaves the boolean as it was.
        if (name.equals("name"))
            nameValue_ = null;
    }
    
    @Override
    public final shell.base.JSONStyleArray addArrayMemberQuiet(String name, int elementCount){
        // Returning null gives the parser no target for nested content under any key.
        return null;
    }
    @Override
    public final shell.base.JSONStyleObject addObjectMemberQuiet(String name){
        return null;
    }
    
    
    //Array section
    
    @Override
    public final void addIntValue(int index, long value){
        // Array form is positional: in ["flag", true] index 0 sets the name and index 1 the value,
        // matching the member keys.
        if (index == 0)
            nameValue_ = String.valueOf(value);
    }
    
    @Override
    public final void addRealValue(int index, double value){
        if (index == 0)
            nameValue_ = String.valueOf(value);
    }
    
    @Override
    public final void addStringValue(int index, String value){
        if (index == 0)
            nameValue_ = value;
        
        // Read the same way as addStringMember, so ["flag", "True"] yields true.
        if (index == 1)
            valueValue_ = value.equalsIgnoreCase("true");
    }
    
    @Override
    public final void addBooleanValue(int index, boolean value){
        if (index == 1)
            valueValue_ = value;
    }
    
    @Override
    public final void addNullValue(int index){
        if (index == 0)
            nameValue_ = null;
    }
    
    @Override
    public final shell.base.JSONStyleArray addArrayValueQuiet(int index, int elementCount){
        return null;
    }
    
    @Override
    public final shell.base.JSONStyleObject addObjectValueQuiet(int index){
        return null;
    }
    


    
     /* Getters and Setters */
     
     /*Name = String*/
     public final String getNameValue(){
         return this.nameValue_;
     }

    
    public final void setNameValue(String value){
        this.nameValue_ = value;
    }

    
     /*Value = boolean*/
     public final boolean getValueValue(){
         return this.valueValue_;
     }

    
    public final void setValueValue(boolean value){
        this.valueValue_ = value;
    }

    
    
    
    /* Array builder */
    public static final class ArrayBuilder implements JSONStyleArray {
        /**
         * The caller owns and sizes this array; elements are written in place at the parser's
         * index, so an index past its length throws ArrayIndexOutOfBoundsException.
         */
        private final GFSimpleBooleanDataJSONBlock[] array_;
        private final GFProjectInfoBuilderBase builderBase_;
        public ArrayBuilder(GFSimpleBooleanDataJSONBlock[] array, GFProjectInfoBuilderBase builderBase){
            array_ = array;
            builderBase_ = builderBase;
        }
        
        /**
         * Scalar elements have no block to go into and are dropped, leaving the slot as it was.
         */
        @Override
        public final void addIntValue(int index, long value){
            
        }
        
        @Override
        public final void addStringValue(int index, String value){
           
        }
        
        @Override
        public final void addRealValue(int index, double value){

        }
        
        @Override
        public final void addBooleanValue(int index, boolean value){

        }
        
        @Override
        public final void addNullValue(int index){
            // A null element clears the slot.
            array_[index] = null;
        }
        
        @Override
        public final shell.base.JSONStyleArray addArrayValueQuiet(int index, int elementCount){
            // elementCount is not used; the default block is stored before it is returned, so the
            // slot is filled even if no further callbacks arrive.
            GFSimpleBooleanDataJSONBlock result = GFSimpleBooleanDataJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }
        
        @Override
        public final shell.base.JSONStyleObject addObjectValueQuiet(int index){
            // Object elements get the same default block, which then fills by member name instead
            // of by position.
            GFSimpleBooleanDataJSONBlock result = GFSimpleBooleanDataJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }
        
        
    }
    
}
