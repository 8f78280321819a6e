/*
 * Keeps an ordered, growable list of synth definition blocks under the single key "synths", filled
 * either by a parser or by code. Parsed input allocates an array of exactly the announced size and
 * hands back a GFSynthDefJSONBlock.ArrayBuilder that shares it, so elements are written straight
 * into this block's storage. Adds made from code go through addSynthsValue, which grows the array
 * with spare capacity, and synthsCount_ marks how many slots are in use. Output and the getters
 * read only the first synthsCount_ slots.
 */
package org.syrabex.glitter.walnut.json.project.base;

import org.syrabex.glitter.walnut.json.project.support.GFSynthBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class GFSynthListJSONBlock implements JSONStyleObject, JSONStyleArray
{
    // Members
    private final GFSynthBuilderBase builderBase_;

    /**
     * Only read and written through setIsActive and isActive; output and parsing ignore it.
     */
    private boolean active_ = true;
    
    
    /**
     * The array's length may exceed synthsCount_, and slots past the count are unused; null means
     * no list has been set.
     */
    private org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock[] synthsValue_;
    private int synthsCount_ = 0;

    // Constructors
    public GFSynthListJSONBlock(GFSynthBuilderBase builderBase)
    {
        builderBase_ = builderBase;
    }

    // Setting all values in single call
    public final void setAll()
    {
    }

    // Default construction
    public static final GFSynthListJSONBlock createDefault(GFSynthBuilderBase builderBase)
    {
        return new GFSynthListJSONBlock(builderBase);
    }

    // Toggling active state of this block
    public final void setIsActive(boolean active)
    {
        active_ = active;
    }

    // Test if block is active
    public final boolean isActive()
    {
        return active_;
    }

    // Used when this block belongs to a parent array (or object), so that the parent was to validate to decide whether or not this
    // block should be considered
    public final boolean isValid()
    {
        return true;
    }

    // Output this structure back to JSON-style string form
    public final void outputJSON(PrettyPrinter pp)
    {
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        pp.print("{").newLine().increaseIndent();

        // The synths entry is written only when an array exists; an empty parsed array still
        // prints as a pair of brackets.
        if (synthsValue_ != null)
        {
            dt.newItem().pstring("synths").print(": ").increaseIndent();
            pp.newLine().print("[ ");
            // Elements are separated by an explicit ", " here, while the tracker handles only the
            // member entry itself.
            for (int i = 0; i < synthsCount_; ++i)
            {
                if (i != 0)
                    pp.print(", ");
                GFSynthDefJSONBlock synths = synthsValue_[i];
                synths.outputJSON(pp);
            }
            pp.decreaseIndent().newLine().print("]");
        }

        pp.newLine().decreaseIndent().print("}");
    }

    // Pretty printer
    public final void prettyPrint(PrettyPrinter pp)
    {
        // Each element is listed under its index, e.g. "0: ", with its fields indented one level.
        if (synthsValue_ != null)
        {
            pp.print("synths").print(" = ").newLine();
            for (int i = 0; i < synthsCount_; ++i)
            {
                pp.pint(i).print(": ").newLine();
                pp.increaseIndent();
                GFSynthDefJSONBlock synths = synthsValue_[i];
                synths.prettyPrint(pp);
                pp.decreaseIndent();
            }
        }
        else
            pp.print("synths").print(" = null ").newLine();
    }

    // Builder access
    public final GFSynthBuilderBase getBuilderBase() { return builderBase_; }

    // Methods from JSONStyleObject
    public final void addIntMember(String name, long value)
    {
    }
    /**
     * As in addIntMember above, scalar members of every type are ignored, because this block holds
     * only the list.
     */
    public final void addRealMember(String name, double value)
    {
    }
    public final void addStringMember(String name, String value)
    {
    }
    public final void addBooleanMember(String name, boolean value)
    {
    }
    public final void addNullMember(String name)
    {
    }
    public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
    {
        // A "synths" array replaces any existing list with one sized exactly to elementCount and
        // counted as full, e.g. 3 announced elements give length 3 and count 3; the returned
        // ArrayBuilder writes into that same array.
        if (name.equals("synths")) { synthsValue_ = new GFSynthDefJSONBlock[elementCount]; synthsCount_ = elementCount; return new GFSynthDefJSONBlock.ArrayBuilder(synthsValue_, builderBase_); }
        return null;
    }
    public final JSONStyleObject addObjectMemberQuiet(String name)
    {
        // An object-form "synths" is not accepted, so this always returns null.
        return null;
    }

    // Methods from JSONStyleArray
    public final void addIntValue(int index, long value)
    {
    }
    public final void addRealValue(int index, double value)
    {
    }
    public final void addStringValue(int index, String value)
    {
    }
    public final void addBooleanValue(int index, boolean value)
    {
    }
    public final void addNullValue(int index)
    {
    }
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
    {
        // In positional form only index 0 holds the list, and it is handled exactly like the
        // "synths" member.
        if (index == 0) { synthsValue_ = new GFSynthDefJSONBlock[elementCount]; synthsCount_ = elementCount; return new GFSynthDefJSONBlock.ArrayBuilder(synthsValue_, builderBase_); }
        return null;
    }
    public final JSONStyleObject addObjectValueQuiet(int index)
    {
        return null;
    }

    // Properties
    public final GFSynthDefJSONBlock[] getSynthsValue()
    {
        if (synthsValue_ == null)
            return null;
        // When the array is exactly full, the internal array itself is returned, so changes to it
        // affect this block; otherwise a trimmed copy is made, e.g. a count of 6 in an array of
        // length 10 yields a new 6-element array.
        if (synthsCount_ == (synthsValue_.length))
            return synthsValue_;
        GFSynthDefJSONBlock[] result = new GFSynthDefJSONBlock[synthsCount_];
        System.arraycopy(synthsValue_, 0, result, 0, synthsCount_);
        return result;
    }
    
    // Gets all synths values added to the block that return true for isValid
    public final GFSynthDefJSONBlock[] getSynthsValueValidOnly()
    {
        if ((synthsValue_ == null) || (synthsCount_ == 0))
            return new GFSynthDefJSONBlock[0];
        
        // Two passes: the first counts valid blocks to size the result, and the second copies them
        // in order; the result is always a new array.
        int validCount = 0;
        int numberOfValues = (synthsCount_);
        for (int i = 0; i < numberOfValues; ++i)
        {
            GFSynthDefJSONBlock synths = synthsValue_[i];
            if (synths.isValid())
                validCount++;
        }
        GFSynthDefJSONBlock[] result = new GFSynthDefJSONBlock[validCount];
        int addIndex = 0;
        for (int i = 0; i < numberOfValues; ++i)
        {
            GFSynthDefJSONBlock synths = synthsValue_[i];
            if (synths.isValid())
                result[addIndex++] = synthsValue_[i];
        }
        return result;
    }
    
    // Gets all synths values added to the block, returning a zero sized array if there's no value
    public final GFSynthDefJSONBlock[] getSynthsValueNotNull()
    {
        // Unlike getSynthsValue, which returns null when no list was set, this returns an empty
        // array for both a null list and a zero count.
        if ((synthsValue_ == null) || (synthsCount_ == 0))
            return new org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock[0];
        
        return getSynthsValue();
    }

    public final org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock[] addSynthsValue(org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock newValue)
    {
        // The first add allocates a capacity of 5 and fills slot 0.
        if (synthsValue_ == null)
        {
            synthsValue_ = new org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock[5];
            synthsValue_[0] = newValue;
            synthsCount_ = 1;
        }
        else if (synthsCount_ < synthsValue_.length)
        {
            synthsValue_[synthsCount_] = newValue;
            ++synthsCount_;
        }
        else
        {
            // This branch runs only when the array is full, so the count equals the length;
            // capacity doubles with a floor of 5, e.g. a full array of 5 grows to 10.
            int currentLength = synthsCount_;
            // An empty array (e.g. parsed from JSON) must still grow
            org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock[] newValues = new org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock[Math.max(currentLength * 2, 5)];
            System.arraycopy(synthsValue_, 0, newValues, 0, currentLength);
            synthsValue_ = newValues;
            newValues[currentLength] = newValue;
            synthsCount_ = currentLength + 1;
        }
        // Returns the backing array itself, which may hold trailing null slots past the count;
        // getSynthsValue gives an exact-length view.
        return synthsValue_;
    }
    
    public final org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock createSynthsValue()
    {
        // Appends a default block and returns it for the caller to edit; the list holds the same
        // instance, so later edits show up in it.
        org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock result = org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock.createDefault(builderBase_);
        this.addSynthsValue(result);
        return result;
    }

    public final org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock createSynthsValueX(String soundName, String soundVariableName, int samplesPerSecond, double sampleLength, boolean isNormalise, boolean is16Bit)
    {
        // Works like createSynthsValue but takes all six scalar values; the new block has no base
        // sound.
        org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock result = new org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock(builderBase_, soundName, soundVariableName, samplesPerSecond, sampleLength, isNormalise, is16Bit);
        this.addSynthsValue(result);
        return result;
    }
  

}
