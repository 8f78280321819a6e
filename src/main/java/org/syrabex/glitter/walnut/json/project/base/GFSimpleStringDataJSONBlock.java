/*
 * Keeps a name string and a value string, filled in by JSON parse callbacks and written back out
 * through a PrettyPrinter. Object input is matched by member key ("name", "value") and array input
 * by position (0 for the name, 1 for the value). Both fields take integers, reals and strings,
 * with numbers stored as their text, and both can be set to null. Booleans are ignored, and nested
 * arrays or objects get null. ArrayBuilder takes the callbacks of an outer array, putting a
 * default block into the caller's slot for each array or object element and returning it so that
 * element's callbacks go into it.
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

public final class GFSimpleStringDataJSONBlock implements JSONStyleObject, JSONStyleArray{
    /* Base project info builder */
    private final GFProjectInfoBuilderBase builderBase_;
    
    /* Internal active state */
    private boolean active_ = true;
    
    
    /*Name = String*/
    private String nameValue_;
    
    /*Value = String*/
    private String valueValue_;
    

    
    
    /**
     * The active flag is not set here, so every new block starts active; neither output method
     * reads it.
     */
    public GFSimpleStringDataJSONBlock(GFProjectInfoBuilderBase builderBase, String nameValue, String valueValue){
        builderBase_ = builderBase;
        

        nameValue_ = nameValue;
        valueValue_ = valueValue;
    }
    
    public final void setAll(String nameValue, String valueValue){
        nameValue_ = nameValue;
        valueValue_ = valueValue;
    }
    
    public static final GFSimpleStringDataJSONBlock createDefault(GFProjectInfoBuilderBase builderBase){
        // Both fields default to the empty string, which is what an element keeps if its callbacks
        // never set them; ArrayBuilder creates every element this way.
        return new GFSimpleStringDataJSONBlock(builderBase, "", "");
    }
    
    public final void setIsActive(boolean v){
        this.active_ = v;
    }
    
    public final boolean isActive(){
        return active_;
    }
    
    public final boolean isValid(){
        // Returns true without looking at the fields, so null name or value also passes.
        return true; //always
    }
    
    public final void outputJSON(PrettyPrinter pp){
      

        // Prints the opening brace and a new line, raises the indent for the two entries, then
        // lowers it again before the closing brace; both fields go through pstring, and the
        // DelimiterTracker built with ", " handles what goes before each entry.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        pp.print("{").newLine().increaseIndent();
                dt.newItem().pstring("name").print(": ").pstring(nameValue_);
                dt.newItem().pstring("value").print(": ").pstring(valueValue_);
            pp.newLine().decreaseIndent().print("}");
    }
    
    public final void prettyPrint(PrettyPrinter pp){
        
        // Both fields go through print here, not pstring as in outputJSON.
        pp.print("name").print(" = ").print(this.nameValue_).newLine();
        pp.print("value").print(" = ").print(this.valueValue_).newLine();
        
    }
    
    public final GFProjectInfoBuilderBase getBuilderBase(){ return this.builderBase_; }
    
    
    
    
    
    @Override
    public final void addIntMember(String name, long value){
        // Numbers become their decimal text under either key: "value": 42 stores "42".
        if (name.equals("name"))
            nameValue_ = String.valueOf(value);
        if (name.equals("value"))
            valueValue_ = String.valueOf(value);
            
        
    }
    
    @Override
    public final void addRealMember(String name, double value){
        // Reals use Double.toString, so 2.0 is stored as "2.0", not "2".
        if (name.equals("name"))
            nameValue_ = String.valueOf(value);
        if (name.equals("value"))
            valueValue_ = String.valueOf(value);
    }
    
    @Override
    public final void addStringMember(String name, String value){
        if (name.equals("name"))
            nameValue_ = value;
        if (name.equals("value"))
            valueValue_ = value;
    }
    
    @Override
    public final void addBooleanMember(String name, boolean value){}
    
    @Override
    public final void addNullMember(String name){
        // Unlike the numeric blocks, a null "value" clears the value field too.
        if (name.equals("name"))
            nameValue_ = null;
        if (name.equals("value"))
            valueValue_ = null;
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
        // Positional form of the member callbacks: in ["id", 7] index 0 sets the name and index 1
        // stores "7".
        if (index == 0)
            nameValue_ = String.valueOf(value);
            
        if (index == 1)
            valueValue_ = String.valueOf(value);
    }
    
    @Override
    public final void addRealValue(int index, double value){
        if (index == 0)
            nameValue_ = String.valueOf(value);
            
        if (index == 1)
            valueValue_ = String.valueOf(value);
    }
    
    @Override
    public final void addStringValue(int index, String value){
        if (index == 0)
            nameValue_ = value;
            
        if (index == 1)
            valueValue_ = value;
    }
    
    /**
     * Boolean elements are ignored at every index, so ["flag", true] sets only the name.
     */
    @Override
    public final void addBooleanValue(int index, boolean value){
        
    }
    
    @Override
    public final void addNullValue(int index){
        // Index 0 clears the name and index 1 clears the value; any other index changes nothing.
        if (index == 0)
            nameValue_ = null;
            
        if (index == 1)
            valueValue_ = null;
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

    
     /*Value = String*/
     public final String getValueValue(){
         return this.valueValue_;
     }

    
    public final void setValueValue(String value){
        this.valueValue_ = value;
    }

    
    
    
    /* Array builder */
    public static final class ArrayBuilder implements JSONStyleArray {
        /**
         * The caller owns and sizes this array; elements are written in place at the parser's
         * index, so an index past its length throws ArrayIndexOutOfBoundsException.
         */
        private final GFSimpleStringDataJSONBlock[] array_;
        private final GFProjectInfoBuilderBase builderBase_;
        public ArrayBuilder(GFSimpleStringDataJSONBlock[] array, GFProjectInfoBuilderBase builderBase){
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
            GFSimpleStringDataJSONBlock result = GFSimpleStringDataJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }
        
        @Override
        public final shell.base.JSONStyleObject addObjectValueQuiet(int index){
            // Object elements get the same default block, which then fills by member name instead
            // of by position.
            GFSimpleStringDataJSONBlock result = GFSimpleStringDataJSONBlock.createDefault(builderBase_);
            array_[index] = result;
            return result;
        }
        
        
    }
    
}
