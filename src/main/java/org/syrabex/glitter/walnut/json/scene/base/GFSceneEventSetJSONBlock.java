/*
 * Holds a scene's list of events and moves it between JSON text and objects. A JSON reader hands
 * it the events array, either as the member "events" or at position 0. The block allocates that
 * array at the reported size and lets GFSceneEventJSONBlock.ArrayBuilder create and store each
 * event, which then reads its own flags and actions. outputJSON and prettyPrint walk the first
 * eventsCount_ entries and call the same method on each event. eventsValue_ and eventsCount_ are
 * shared by the readers, getters and addEventsValue, and code should go by the count because the
 * array can be longer after appends.
 */
package org.syrabex.glitter.walnut.json.scene.base;

import org.syrabex.glitter.walnut.json.scene.support.GFSceneInfoBuilderBase;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class GFSceneEventSetJSONBlock
    implements JSONStyleObject, JSONStyleArray
{
    public GFSceneEventSetJSONBlock(        
        GFSceneInfoBuilderBase builderBase)
    {
        builderBase_=builderBase;
    }
    
    /**
     * Takes no values and does nothing, because the block has no scalar members.
     */
    public final void setAll(
        )
    {
    }
    
    /**
     * The events array stays null until one is read or the first event is added.
     */
    public final static GFSceneEventSetJSONBlock createDefault(
        GFSceneInfoBuilderBase builderBase)
    {
        return new GFSceneEventSetJSONBlock(builderBase);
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
     * Always true, whatever the events hold.
     */
    public final boolean isValid()
    {
        return true;
    }
    
    // JSON writer method.
    
    public final void outputJSON(
        org.syrabex.solar.pretty.PrettyPrinter pp)
    {
        org.syrabex.solar.pretty.DelimiterTracker dt=
        new org.syrabex.solar.pretty.DelimiterTracker(", ",true,pp);

        // Start.
        
        pp.print("{").newLine().increaseIndent();
        
        // Child elements.
        
        {
            // The events member is left out when no array has been set, but an empty array still
            // writes its brackets.
            if (eventsValue_!=null)
            {
                // The extra indent raised here is dropped before the closing bracket, so the final
                // decreaseIndent balances the opening one.
                dt.newItem().pstring("events").print(": ").increaseIndent();
                pp.newLine().print("[ ");
            
                // Only the first eventsCount_ events are written, each after a separator except
                // the first.
                for (int i=0;i<eventsCount_;++i)
                {
                    if (i!=0)
                    {
                        pp.print(", ");
                    }
                
                    GFSceneEventJSONBlock event=eventsValue_[i];
                    event.outputJSON(pp);
                }
            
                pp.decreaseIndent().newLine().print("]");
            }
        }
        
        // End.
        
        pp.newLine().decreaseIndent().print("}");
    }
    
    /**
     * Unlike outputJSON, shows a missing list as "events = null", and labels each event with its
     * index and indents it one level.
     */
    public final void prettyPrint(
        org.syrabex.solar.pretty.PrettyPrinter pp)
    {
        // Child elements.
        
        if (eventsValue_!=null)
        {
            pp.print("events").print(" = ").newLine();

            for (int i=0;i<eventsCount_;++i)
            {
                pp.pint(i).print(": ").newLine();
                pp.increaseIndent();
                GFSceneEventJSONBlock event=eventsValue_[i];
                event.prettyPrint(pp);
                pp.decreaseIndent();
            }
        }
        else
        {
            pp.print("events").print(" = null ").newLine();
        }
    }
    
    public final GFSceneInfoBuilderBase getBuilderBase()
    {
        return builderBase_;
    }
    
    /**
     * All scalar members are ignored, since the only member this block reads is the events array.
     */
    public final void addIntMember(String name,long value)
    {
    }
    
    public final void addRealMember(String name,double value)
    {
    }
    
    public final void addStringMember(String name,String value)
    {
    }
    
    public final void addBooleanMember(String name,boolean value)
    {
    }
    
    public final void addNullMember(String name)
    {
    }
    
    /**
     * Allocates the array at exactly the reported size and sets the count up front, so every slot
     * counts before it is filled. The builder returned fills this same array. Any other name
     * returns null.
     */
    public final JSONStyleArray addArrayMemberQuiet(String name,int elementCount)
    {
        JSONStyleArray arrayType=null;
        
        if (name.equals("events"))
        {
            eventsValue_=new GFSceneEventJSONBlock[elementCount];
            eventsCount_=elementCount;
            arrayType=new GFSceneEventJSONBlock.ArrayBuilder(eventsValue_,
                builderBase_);
        }
        
        return arrayType;
    }
    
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
    
    public final void addStringValue(int index,String value)
    {
    }
    
    public final void addBooleanValue(int index,boolean value)
    {
    }
    
    public final void addNullValue(int index)
    {
    }
    
    /**
     * In positional form the events array is at index 0, and any other index returns null.
     */
    public final JSONStyleArray addArrayValueQuiet(int index,int elementCount)
    {
        JSONStyleArray arrayType=null;
        
        if (index==0)
        {
            eventsValue_=new GFSceneEventJSONBlock[elementCount];
            eventsCount_=elementCount;
            arrayType=new GFSceneEventJSONBlock.ArrayBuilder(eventsValue_,
                builderBase_);
        }
        
        return arrayType;
    }
    
    public final JSONStyleObject addObjectValueQuiet(int index)
    {
        final JSONStyleObject objectType=null;
        
        return objectType;
    }
    
    /**
     * Returns the backing array itself when it is full, otherwise a trimmed copy. For example,
     * after two createEventsValue calls the array has length 5 and count 2, so a new length-2
     * array comes back.
     */
    public final GFSceneEventJSONBlock[] getEventsValue()
    {
        if (eventsValue_==null)
        {
            return null;
        }
        
        if (eventsCount_==eventsValue_.length)
        {
            return eventsValue_;
        }
        
        GFSceneEventJSONBlock[] result=
            new GFSceneEventJSONBlock[eventsCount_];
        System.arraycopy(eventsValue_,0,result,0,eventsCount_);
        return result;
    }
    
    /**
     * Counts the events whose isValid is true, then copies them in order into an array of that
     * exact size. It returns an empty array, not null, when there are no events.
     */
    public final GFSceneEventJSONBlock[] getEventsValueValidOnly()
    {
        if ((eventsValue_==null)||(eventsCount_==0))
        {
            return new GFSceneEventJSONBlock[0];
        }
        
        int validCount=0;
        
        int numberOfValues=eventsCount_;
        
        for (int i=0;i<numberOfValues;++i)
        {
            GFSceneEventJSONBlock event=eventsValue_[i];
            
            if (event.isValid())
            {
                ++validCount;
            }
        }
        
        GFSceneEventJSONBlock[] result=
            new GFSceneEventJSONBlock[validCount];
        
        int addIndex=0;
        
        for (int j=0;j<numberOfValues;++j)
        {
            GFSceneEventJSONBlock event=eventsValue_[j];
            
            if (event.isValid())
            {
                result[addIndex++]=eventsValue_[j];
            }
        }
        
        return result;
    }
    
    /**
     * Same as getEventsValue, but gives an empty array where that method would give null, and also
     * for a list read as empty.
     */
    public final GFSceneEventJSONBlock[] getEventsValueNotNull()
    {
        if ((eventsValue_!=null)&&(eventsCount_!=0))
        {
            return getEventsValue();
        }
        
        return new GFSceneEventJSONBlock[0];
    }
    
    /**
     * Appends one event and returns the backing array, which can have null slots past the count.
     * The first add allocates 5 slots, and a full array grows to twice the count, so 5 grows to 10
     * slots.
     */
    public final GFSceneEventJSONBlock[] addEventsValue(
        GFSceneEventJSONBlock newValue)
    {
        if (eventsValue_==null)
        {
            eventsValue_=new GFSceneEventJSONBlock[5];
            eventsValue_[0]=newValue;
            eventsCount_=1;
        }
        else
        {
            if (eventsCount_<eventsValue_.length)
            {
                eventsValue_[eventsCount_]=newValue;
                ++eventsCount_;
            }
            else
            {
                int currentLength=eventsCount_;
                // An empty array read from JSON must still grow.
                GFSceneEventJSONBlock[] newValues=
                    new GFSceneEventJSONBlock[Math.max(5,currentLength*2)];
                System.arraycopy(eventsValue_,0,newValues,0,currentLength);
                eventsValue_=newValues;
                newValues[currentLength]=newValue;
                eventsCount_=currentLength+1;
            }
        }
        
        return eventsValue_;
    }

    /**
     * The new event has both flags false and no actions, and it is returned so the caller can set
     * it up in place.
     */
    public final GFSceneEventJSONBlock createEventsValue()
    {
        GFSceneEventJSONBlock result=GFSceneEventJSONBlock.createDefault(
            builderBase_);
       
        addEventsValue(result);
        
        return result;
    }
    
    /**
     * Creates an event with the given flags and no actions, then appends it.
     */
    public final GFSceneEventJSONBlock createEventsValueX(
        boolean isClicked,
        boolean isSceneStart)
    {
        GFSceneEventJSONBlock result=new GFSceneEventJSONBlock(
            builderBase_,
            isClicked,
            isSceneStart);
       
        addEventsValue(result);
        
        return result;
    }
    
    private final GFSceneInfoBuilderBase builderBase_;
    
    /**
     * Starts true and changes only through setIsActive. Neither output method reads it.
     */
    private boolean active_=true;
    
    /**
     * Only the first eventsCount_ entries are meaningful, because the array can be longer than the
     * count after appends.
     */
    private GFSceneEventJSONBlock[] eventsValue_;
    private int eventsCount_=0;
}
