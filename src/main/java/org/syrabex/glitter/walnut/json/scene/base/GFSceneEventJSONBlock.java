/*
 * Holds one scene event, made of two boolean flags and a growable list of action blocks, and moves
 * it between JSON text and objects. A JSON reader fills it through the by-name member callbacks or
 * the by-position value callbacks. For the actions list, the block allocates the array at the size
 * the reader reports and hands it to GFActionUseJSONBlock.ArrayBuilder, which stores each action.
 * outputJSON writes the block back as JSON, and prettyPrint writes a key = value listing. The
 * nested ArrayBuilder lets a parent such as the event set fill an array of these blocks.
 * actionsValue_ and actionsCount_ are shared by the readers, getters and appenders, and the array
 * can be longer than the count.
 */
package org.syrabex.glitter.walnut.json.scene.base;

import org.syrabex.glitter.walnut.json.scene.support.GFSceneInfoBuilderBase;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * Implements both callback interfaces, so the block can be filled from a JSON object by member
 * name or from a JSON array by position.
 */
public final class GFSceneEventJSONBlock
    implements JSONStyleObject, JSONStyleArray
{
    /**
     * builderBase_ is fixed here and passed on to every action block this event creates.
     */
    public GFSceneEventJSONBlock(        
        GFSceneInfoBuilderBase builderBase,
        boolean isClickedValue,
        boolean isSceneStartValue)
    {
        builderBase_=builderBase;
        isClickedValue_=isClickedValue;
        isSceneStartValue_=isSceneStartValue;
    }
    
    /**
     * Replaces both flags but leaves the actions list and the active flag as they are.
     */
    public final void setAll(
        boolean isClickedValue,
        boolean isSceneStartValue)
    {
        isClickedValue_=isClickedValue;
        isSceneStartValue_=isSceneStartValue;
    }
    
    /**
     * Both flags start false, and actionsValue_ stays null until an actions array is read or the
     * first action is added.
     */
    public final static GFSceneEventJSONBlock createDefault(
        GFSceneInfoBuilderBase builderBase)
    {
        return new GFSceneEventJSONBlock(builderBase,false,false);
    }
    
    public final void setIsActive(boolean v)
    {
        active_=v;
    }
    
    public final boolean isActive()
    {
        return active_;
    }
    
    /**
     * Always true, so getEventsValueValidOnly in the event set keeps every event it scans.
     */
    public final boolean isValid()
    {
        return true;
    }
    
    // JSON writer method.
    
    public final void outputJSON(
        org.syrabex.solar.pretty.PrettyPrinter pp)
    {
        // Each member below starts with dt.newItem(), and the tracker is given the ", " separator
        // here.
        org.syrabex.solar.pretty.DelimiterTracker dt=
        new org.syrabex.solar.pretty.DelimiterTracker(", ",true,pp);

        // Start.
        
        pp.print("{").newLine().increaseIndent();
        
        // Child elements.
        
        dt.newItem().pstring("isClicked").print(": ").pboolean(
            isClickedValue_);
        dt.newItem().pstring("isSceneStart").print(": ").pboolean(
            isSceneStartValue_);
        {
            // The actions member is left out entirely when no array has been set, but an empty
            // array still writes its brackets.
            if (actionsValue_!=null)
            {
                // The extra indent level raised here is dropped again just before the closing
                // bracket, so the outer indent is balanced at the end.
                dt.newItem().pstring("actions").print(": ").increaseIndent();
                pp.newLine().print("[ ");
            
                // Only the first actionsCount_ slots are written, so spare capacity left by
                // addActionsValue is skipped.
                for (int i=0;i<actionsCount_;++i)
                {
                    // A separator goes before every action but the first, so three actions come
                    // out as a, b, c.
                    if (i!=0)
                    {
                        pp.print(", ");
                    }
                
                    GFActionUseJSONBlock action=actionsValue_[i];
                    action.outputJSON(pp);
                }
            
                pp.decreaseIndent().newLine().print("]");
            }
        }
        
        // End.
        
        pp.newLine().decreaseIndent().print("}");
    }
    
    /**
     * Gives a readable listing rather than JSON. Unlike outputJSON, it shows a missing actions
     * array as "actions = null", and it labels each action with its index and indents it one
     * level.
     */
    public final void prettyPrint(
        org.syrabex.solar.pretty.PrettyPrinter pp)
    {
        // Child elements.
        
        pp.print("isClicked").
                print(" = ").pboolean(isClickedValue_).newLine();
        pp.print("isSceneStart").
                print(" = ").pboolean(isSceneStartValue_).newLine();
        if (actionsValue_!=null)
        {
            pp.print("actions").print(" = ").newLine();

            for (int i=0;i<actionsCount_;++i)
            {
                pp.pint(i).print(": ").newLine();
                pp.increaseIndent();
                GFActionUseJSONBlock action=actionsValue_[i];
                action.prettyPrint(pp);
                pp.decreaseIndent();
            }
        }
        else
        {
            pp.print("actions").print(" = null ").newLine();
        }
    }
    
    public final GFSceneInfoBuilderBase getBuilderBase()
    {
        return builderBase_;
    }
    
    /**
     * Numeric members are ignored because every scalar in this block is a boolean.
     */
    public final void addIntMember(String name,long value)
    {
    }
    
    public final void addRealMember(String name,double value)
    {
    }
    
    /**
     * Accepts the flags as strings too. Only a case-insensitive "true" sets a flag, so "TRUE"
     * gives true and "yes" or "1" gives false. Other names are ignored.
     */
    public final void addStringMember(String name,String value)
    {
        if (name.equals("isClicked"))
        {
            isClickedValue_=value.equalsIgnoreCase("true");
        }
        
        if (name.equals("isSceneStart"))
        {
            isSceneStartValue_=value.equalsIgnoreCase("true");
        }
    }
    
    /**
     * Names other than the two flags are ignored.
     */
    public final void addBooleanMember(String name,boolean value)
    {
        if (name.equals("isClicked"))
        {
            isClickedValue_=value;
        }
        
        if (name.equals("isSceneStart"))
        {
            isSceneStartValue_=value;
        }
    }
    
    public final void addNullMember(String name)
    {
    }
    
    /**
     * Allocates the array at exactly the reported size and sets the count to match, so every slot
     * counts even before it is filled. The returned builder writes into this same array. Any other
     * name returns null.
     */
    public final JSONStyleArray addArrayMemberQuiet(String name,int elementCount)
    {
        JSONStyleArray arrayType=null;
        
        if (name.equals("actions"))
        {
            actionsValue_=new GFActionUseJSONBlock[elementCount];
            actionsCount_=elementCount;
            arrayType=new GFActionUseJSONBlock.ArrayBuilder(actionsValue_,
                builderBase_);
        }
        
        return arrayType;
    }
    
    /**
     * The block has no object members, so the reader always gets null.
     */
    public final JSONStyleObject addObjectMemberQuiet(String name)
    {
        final JSONStyleObject objectType=null;
        
        return objectType;
    }
    
    public final void addIntValue(int index,long value)
    {
    }
    
    public final void addRealValue(int index,double value)
    {
    }
    
    /**
     * Positional form used when the block is read as a JSON array: index 0 is isClicked and index
     * 1 is isSceneStart, the same order outputJSON writes them.
     */
    public final void addStringValue(int index,String value)
    {
        if (index==0)
        {
            isClickedValue_=value.equalsIgnoreCase("true");
        }
        
        if (index==1)
        {
            isSceneStartValue_=value.equalsIgnoreCase("true");
        }
    }
    
    public final void addBooleanValue(int index,boolean value)
    {
        if (index==0)
        {
            isClickedValue_=value;
        }
        
        if (index==1)
        {
            isSceneStartValue_=value;
        }
    }
    
    public final void addNullValue(int index)
    {
    }
    
    /**
     * Index 2 is the actions list, following the two flags.
     */
    public final JSONStyleArray addArrayValueQuiet(int index,int elementCount)
    {
        JSONStyleArray arrayType=null;
        
        if (index==2)
        {
            actionsValue_=new GFActionUseJSONBlock[elementCount];
            actionsCount_=elementCount;
            arrayType=new GFActionUseJSONBlock.ArrayBuilder(actionsValue_,
                builderBase_);
        }
        
        return arrayType;
    }
    
    public final JSONStyleObject addObjectValueQuiet(int index)
    {
        final JSONStyleObject objectType=null;
        
        return objectType;
    }
    
    public final boolean getIsClickedValue()
    {
        return isClickedValue_;
    }
    
    public final void setIsClickedValue(boolean value)
    {
        isClickedValue_=value;
    }
    
    public final boolean getIsSceneStartValue()
    {
        return isSceneStartValue_;
    }
    
    public final void setIsSceneStartValue(boolean value)
    {
        isSceneStartValue_=value;
    }
        
    /**
     * Returns the backing array itself when it is full, otherwise a copy trimmed to the count. For
     * example, after one addActionsValue the array has length 5 and count 1, so a new length-1
     * array comes back. Writes into the result therefore reach this block only in the full case.
     */
    public final GFActionUseJSONBlock[] getActionsValue()
    {
        if (actionsValue_==null)
        {
            return null;
        }
        
        if (actionsCount_==actionsValue_.length)
        {
            return actionsValue_;
        }
        
        GFActionUseJSONBlock[] result=
            new GFActionUseJSONBlock[actionsCount_];
        System.arraycopy(actionsValue_,0,result,0,actionsCount_);
        return result;
    }
    
    /**
     * Works in two passes: it first counts the entries whose isValid is true, then copies those in
     * order into an array of exactly that size. It returns an empty array, not null, when there
     * are no actions.
     */
    public final GFActionUseJSONBlock[] getActionsValueValidOnly()
    {
        if ((actionsValue_==null)||(actionsCount_==0))
        {
            return new GFActionUseJSONBlock[0];
        }
        
        int validCount=0;
        
        int numberOfValues=actionsCount_;
        
        for (int i=0;i<numberOfValues;++i)
        {
            GFActionUseJSONBlock action=actionsValue_[i];
            
            if (action.isValid())
            {
                ++validCount;
            }
        }
        
        GFActionUseJSONBlock[] result=
            new GFActionUseJSONBlock[validCount];
        
        int addIndex=0;
        
        for (int j=0;j<numberOfValues;++j)
        {
            GFActionUseJSONBlock action=actionsValue_[j];
            
            if (action.isValid())
            {
                result[addIndex++]=actionsValue_[j];
            }
        }
        
        return result;
    }
    
    /**
     * Same as getActionsValue, but gives an empty array instead of null, including for an array
     * that was read as empty.
     */
    public final GFActionUseJSONBlock[] getActionsValueNotNull()
    {
        if ((actionsValue_!=null)&&(actionsCount_!=0))
        {
            return getActionsValue();
        }
        
        return new GFActionUseJSONBlock[0];
    }
    
    /**
     * Appends one action and returns the backing array, which can be longer than the count with
     * null slots at the end. The first add allocates 5 slots. A full array grows to twice the
     * count, so a count of 5 grows to 10 slots and the sixth action goes into slot 5.
     */
    public final GFActionUseJSONBlock[] addActionsValue(
        GFActionUseJSONBlock newValue)
    {
        if (actionsValue_==null)
        {
            actionsValue_=new GFActionUseJSONBlock[5];
            actionsValue_[0]=newValue;
            actionsCount_=1;
        }
        else
        {
            if (actionsCount_<actionsValue_.length)
            {
                actionsValue_[actionsCount_]=newValue;
                ++actionsCount_;
            }
            else
            {
                int currentLength=actionsCount_;
                // An empty array read from JSON must still grow.
                GFActionUseJSONBlock[] newValues=
                    new GFActionUseJSONBlock[Math.max(5,currentLength*2)];
                System.arraycopy(actionsValue_,0,newValues,0,currentLength);
                actionsValue_=newValues;
                newValues[currentLength]=newValue;
                actionsCount_=currentLength+1;
            }
        }
        
        return actionsValue_;
    }

    /**
     * Builds a default action that shares this block's builder base, appends it, and returns it so
     * the caller can fill it in place.
     */
    public final GFActionUseJSONBlock createActionsValue()
    {
        GFActionUseJSONBlock result=GFActionUseJSONBlock.createDefault(
            builderBase_);
       
        addActionsValue(result);
        
        return result;
    }
    
    public final GFActionUseJSONBlock createActionsValueX(
        String actionID)
    {
        GFActionUseJSONBlock result=new GFActionUseJSONBlock(
            builderBase_,
            actionID);
       
        addActionsValue(result);
        
        return result;
    }
    
    /**
     * Fills an array of event blocks supplied by the caller while a JSON array is read. The array
     * reference is kept, so each store lands directly in the owner's array, such as the event
     * set's events list. Scalar values are ignored.
     */
    public final static class ArrayBuilder
        implements JSONStyleArray
    {
        private final GFSceneEventJSONBlock[] array_;
        private final GFSceneInfoBuilderBase builderBase_;
        
        public ArrayBuilder(GFSceneEventJSONBlock[] array,
            GFSceneInfoBuilderBase builderBase)
        {
            array_=array;
            builderBase_=builderBase;
        }
        
        public final void addIntValue(int index,long value)
        {
        }
    
        public final void addStringValue(int index,String value)
        {
        }
    
        public final void addRealValue(int index,double value)
        {
        }
    
        public final void addBooleanValue(int index,boolean value)
        {
        }
    
        /**
         * A JSON null at a position is stored as a null entry.
         */
        public final void addNullValue(int index)
        {
            array_[index]=null;
        }
    
        /**
         * A nested array and an object at a position both become a fresh default event block,
         * which is returned so the reader fills it by index or by name.
         */
        public final JSONStyleArray addArrayValueQuiet(int index,int elementCount)
        {
            final GFSceneEventJSONBlock result=GFSceneEventJSONBlock.createDefault(
                builderBase_);
            array_[index]=result;
            return result;
        }
    
        public final JSONStyleObject addObjectValueQuiet(int index)
        {
            final GFSceneEventJSONBlock result=GFSceneEventJSONBlock.createDefault(
                builderBase_);
            array_[index]=result;
            return result;
        }
    }        
    
    private final GFSceneInfoBuilderBase builderBase_;
    
    /**
     * Starts true and changes only through setIsActive. Neither output method reads it.
     */
    private boolean active_=true;
    private boolean isClickedValue_;
    private boolean isSceneStartValue_;
    
    /**
     * Only the first actionsCount_ entries are meaningful. After appends the array can be longer
     * than the count.
     */
    private GFActionUseJSONBlock[] actionsValue_;
    private int actionsCount_=0;
}
