/*
 * Keeps one name string and one int value, filled in by JSON parse callbacks and written back out
 * through a PrettyPrinter. Object input is matched by member key ("name", "value") and array input
 * by position (0 for the name, 1 for the value). Only integer numbers reach the value, narrowed
 * through JSONUtil.toInt. Reals and strings reach only the name, and booleans are ignored.
 * ArrayBuilder takes the callbacks of an outer array, putting a default block into the caller's
 * slot for each array or object element and returning it so that element's callbacks go into it.
 */
package org.syrabex.glitter.walnut.json.project.base;

import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

/*
    Simple structure that stores data! 
*/

public final class GFSimpleIntDataJSONBlock implements JSONStyleObject, JSONStyleArray{
    /* Base project info builder */
    private final GFProjectInfoBuilderBase builderBase_;
    
    /* Internal active state */
    private boolean active_ = true;
    
    
    /*Name = String*/
    private String nameValue_;
    
    /*Value = int*/
    private int valueValue_;
    

    
    
    /**
     * The active flag is not set here, so every new block starts active; neither output method
     * reads it.
     */
    public GFSimpleIntDataJSONBlock(GFProjectInfoBuilderBase builderBase, String nameValue, int valueValue){
        builderBase_ = builderBase;
        

        nameValue_ = nameValue;
        valueValue_ = valueValue;
    }
    
    public final void setAll(String nameValue, int valueValue){
        nameValue_ = nameValue;
        valueValue_ = valueValue;
    }
    
    public static final GFSimpleIntDataJSONBlock createDefault(GFProjectInfoBuilderBase builderBase){
        // Empty name and 0 are what an element keeps if its callbacks never set a field;
        // ArrayBuilder creates every element this way.
        return new GFSimpleIntDataJSONBlock(builderBase, "", 0);
    }
    
    public final void setIsActive(boolean v){
        this.active_ = v;
    }
    
    public final boolean isActive(){
        return active_;
    }
    
    public final boolean isValid(){
        // Returns true without looking at the fields, so a null name also passes.
        return true; //always
    }
    
    public final void outputJSON(PrettyPrinter pp){
      

        // Prints the opening brace and a new line, raises the indent for the name and value
        // entries, then lowers it again before the closing brace; the DelimiterTracker built with
        // ", " handles what goes before each entry.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        pp.print("{").newLine().increaseIndent();
                dt.newItem().pstring("name").print(": ").pstring(nameValue_);
                dt.newItem().pstring("value").print(": ").pint(valueValue_);
            pp.newLine().decreaseIndent().print("}");
    }
    
    public final void prettyPrint(PrettyPrinter pp){
        
        // The name goes through print here, not pstring as in outputJSON.
        pp.print("name").print(" = ").print(this.nameValue_).newLine();
        pp.print("value").print(" = ").pint(this.valueValue_).newLine();
        
    }
    
    public final GFProjectInfoBuilderBase getBuilderBase(){ return this.builderBase_; }
    
    
    
    
    
    @Override
    public final void addIntMember(String name, long value){
        // The parser delivers integers as long, so the value goes through JSONUtil.toInt to fit
        // the int field; for "name" the number becomes its decimal text, for example 7 becomes
        // "7".
        if (name.equals("value"))
            valueValue_ = JSONUtil.toInt(value);
        if (name.equals("name"))
        nameValue_ = String.valueOf(value);
        
    }
    
    @Override
    public final void addRealMember(String name, double value){
        // A real is never taken as the value, so "value": 2.0 leaves the int unchanged; for
        // "name", 2.0 becomes the text "2.0".
        if (name.equals("name"))
            nameValue_ = String.valueOf(value);
            
    }
    
    @Override
    public final void addStringMember(String name, String value){
        // Numeric text is not parsed, so "value": "5" is ignored.
        if (name.equals("name"))
            nameValue_ = value;
            
    }
    
    @Override
    public final void addBooleanMember(String name, boolean value){}
    
    @Override
    public final void addNullMember(String name){
        // Only the name can be set to null; a null "value" leaves the int as it was.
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
        // Positional form of addIntMember: in ["count", 5] index 1 sets the value through
        // JSONUtil.toInt and index 0 sets the name.
        if (index == 1)
            valueValue_ = JSONUtil.toInt(value);
        
        if (index == 0)
            nameValue_ = String.valueOf(value);
    }
    
    @Override
    public final void addRealValue(int index, double value){
        // A real at index 1 is dropped, as in addRealMember.
        if (index == 0)
            nameValue_ = String.valueOf(value);
    }
    
    @Override
    public final void addStringValue(int index, String value){
        if (index == 0)
            nameValue_ = value;
        
    }
    
    @Override
    public final void addBooleanValue(int index, boolean value){
        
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

    
     /*Value = int*/
     public final int getValueValue(){
         return this.valueValue_;
     }

    
    public final void setValueValue(int value){
        this.valueValue_ = value;
    }

    
    
    
    /* Array builder */
    public static final class ArrayBuilder implements JSONStyleArray {
        /**
         * The caller owns and sizes this array; elements are written in place at the parser's
         * index, so an index past its length throws ArrayIndexOutOfBoundsException.
         */
        private final GFSimpleIntDataJSONBlock[] array_;
        private final GFProjectInfoBuilderBase builderBase_;
        public ArrayBuilder(GFSimpleIntDataJSONBlock[] array, GFProjectInfoBuilderBase builderBase){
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
            GFSimpleIntDataJSONBlock result = GFSimpleIntDataJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }
        
        @Override
        public final shell.base.JSONStyleObject addObjectValueQuiet(int index){
            // Object elements get the same default block, which then fills by member name instead
            // of by position.
            GFSimpleIntDataJSONBlock result = GFSimpleIntDataJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }
        
        
    }
    
}
