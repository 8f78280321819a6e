/*
 * Carries a long uid and a String tag that a JSON-style reader fills in and the output methods
 * write back. Fields are set by member name through the JSONStyleObject callbacks or by position
 * through the JSONStyleArray callbacks, with index 0 for uid and index 1 for tag. outputJSON emits
 * a two-member JSON object and prettyPrint emits one "name = value" line per field. Both
 * nested-builder callbacks return null, so the block has no nested content.
 */
package org.syrabex.glitter.walnut.json.general.base;

import org.syrabex.glitter.walnut.json.general.support.GFUtilBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class GFUIDRefJSONBlock implements JSONStyleObject, JSONStyleArray
{

    private final GFUtilBuilderBase builderBase_;

    private boolean active_ = true;
    
    private long
        uidValue_;
    private String
        tagValue_;

    public GFUIDRefJSONBlock(GFUtilBuilderBase builderBase, long uidValue, String tagValue)
    {
        builderBase_ = builderBase;
        uidValue_ = uidValue;
        tagValue_ = tagValue;

    }

    public final void setAll(long uidValue, String tagValue)
    {
        uidValue_ = uidValue;
        tagValue_ = tagValue;

    }

    public static final GFUIDRefJSONBlock createDefault(GFUtilBuilderBase builderBase)
    {
        // A default block has uid 0 and an empty tag, so both members still appear in output when
        // the reader sets neither.
        return new GFUIDRefJSONBlock(builderBase, 0L, "");
    }

    public final void setIsActive(boolean active)
    {
        active_ = active;
    }

    /**
     * Only stored and reported; outputJSON and prettyPrint ignore it.
     */
    public final boolean isActive()
    {
        return active_;
    }

    public final boolean isValid()
    {
        // Always true, as no field is checked.
        return true;
    }

    public final void outputJSON(PrettyPrinter pp)
    {
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);

        pp.print("{").newLine().increaseIndent();

        // uid goes through plong and tag through pstring, so both members are written every time,
        // uid before tag.
        dt.newItem().pstring("uid").print(": ").plong(uidValue_);
        dt.newItem().pstring("tag").print(": ").pstring(tagValue_);


        pp.newLine().decreaseIndent().print("}");

    }

    public final void prettyPrint(PrettyPrinter pp)
    {

        pp.print("uid").print(" = ").plong(uidValue_).newLine();
        pp.print("tag").print(" = ").print(tagValue_).newLine();

    }

    public final GFUtilBuilderBase getBuilderBase()
    {
        return builderBase_;
    }


    // JSONStyleObject implementation

    @Override
    public final void addIntMember(String name, long value)
    {
        // uid is set only from an integer; a real, string or null named "uid" is ignored and the
        // old uid stays.
        if (name.equals("uid"))
        {
            uidValue_ = value;
        }

        if (name.equals("tag"))
        {
            // An integer given for "tag" is stored as its decimal text, e.g. 42 becomes "42".
            tagValue_ = String.valueOf(value);
        }

    }

    @Override
    public final void addRealMember(String name, double value)
    {
        if (name.equals("tag"))
        {
            // A real given for "tag" is stored as text, e.g. 0.5 becomes "0.5".
            tagValue_ = String.valueOf(value);
        }

    }

    @Override
    public final void addStringMember(String name, String value)
    {
        if (name.equals("tag"))
        {
            tagValue_ = value;
        }

    }

    @Override
    public final void addBooleanMember(String name, boolean value)
    {
    }

    @Override
    public final void addNullMember(String name)
    {
        if (name.equals("tag"))
        {
            // Only the tag can be set to null; the primitive uid is left as it was.
            tagValue_ = null;
        }

    }

    @Override
    public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
    {
        // Null means the reader gets no builder for a nested array here, since the block holds
        // none.
        return null;
    }

    @Override
    public final JSONStyleObject addObjectMemberQuiet(String name)
    {
        return null;
    }




    // JSONStyleArray implementation

    @Override
    public final void addIntValue(int index, long value)
    {
        // Positions match the member order of outputJSON, 0 for uid and 1 for tag; indexes beyond
        // these are ignored.
        if (index == 0)
        {
            uidValue_ = value;
        }

        if (index == 1)
        {
            tagValue_ = String.valueOf(value);
        }

    }

    @Override
    public final void addRealValue(int index, double value)
    {
        // A real at index 0 is dropped, just as one named "uid" is.
        if (index == 1)
        {
            tagValue_ = String.valueOf(value);
        }

    }

    @Override
    public final void addStringValue(int index, String value)
    {
        if (index == 1)
        {
            tagValue_ = value;
        }

    }

    @Override
    public final void addBooleanValue(int index, boolean value)
    {
    }

    @Override
    public final void addNullValue(int index)
    {
        // A null at index 0 does not change uid.
        if (index == 1)
        {
            tagValue_ = null;
        }

    }

    @Override
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
    {
        return null;
    }

    @Override
    public final JSONStyleObject addObjectValueQuiet(int index)
    {
        return null;
    }






    // Get / Set accessors

    /**
     * @return the value of uidValue
     */
    public final long getUidValue()
    {
        return uidValue_;
    }

    /**
     * Assign a value to uidValue
     * @param value the value to assign
     */
    public final void setUidValue(long value)
    {
        // No range check; any long, negative values included, is kept as given.
        uidValue_ = value;
    }

    /**
     * @return the value of tagValue
     */
    public final String getTagValue()
    {
        return tagValue_;
    }

    /**
     * Assign a value to tagValue
     * @param value the value to assign
     */
    public final void setTagValue(String value)
    {
        // Accepts null, as the null callbacks do.
        tagValue_ = value;
    }



}
