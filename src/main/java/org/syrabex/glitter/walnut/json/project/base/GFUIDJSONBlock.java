/*
 * Holds a numeric id paired with a text tag and moves them between a JSON-style parser and text
 * output. Input may be a keyed object or a two-element positional array. Values that don't fit a
 * field's type, booleans and nested content are ignored.
 */
package org.syrabex.glitter.walnut.json.project.base;

import org.syrabex.glitter.walnut.json.project.support.GFUtilBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class GFUIDJSONBlock implements JSONStyleObject, JSONStyleArray
{
    // Members
    private final GFUtilBuilderBase builderBase_;

    private boolean active_ = true;
    
    
    private long uidValue_;
    private String tagValue_;

    // Constructors
    public GFUIDJSONBlock(GFUtilBuilderBase builderBase, long uidValue, String tagValue)
    {
        builderBase_ = builderBase;
        uidValue_ = uidValue;
        tagValue_ = tagValue;
    }

    // Setting all values in single call
    public final void setAll(long uidValue, String tagValue)
    {
        uidValue_ = uidValue;
        tagValue_ = tagValue;
    }

    // Default construction
    public static final GFUIDJSONBlock createDefault(GFUtilBuilderBase builderBase)
    {
        // Defaults are id 0 and an empty tag.
        return new GFUIDJSONBlock(builderBase, 0, "");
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
        // Always true, so no id block is ever filtered out as invalid.
        return true;
    }

    // Output this structure back to JSON-style string form
    public final void outputJSON(PrettyPrinter pp)
    {
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        pp.print("{").newLine().increaseIndent();

        // The uid is written as a long and the tag as a string; these two entries match array
        // positions 0 and 1.
        dt.newItem().pstring("uid").print(": ").plong(uidValue_);
        dt.newItem().pstring("tag").print(": ").pstring(tagValue_);

        pp.newLine().decreaseIndent().print("}");
    }

    // Pretty printer
    public final void prettyPrint(PrettyPrinter pp)
    {
        pp.print("uid").print(" = ").plong(uidValue_).newLine();
        pp.print("tag").print(" = ").print(tagValue_).newLine();
    }

    // Builder access
    public final GFUtilBuilderBase getBuilderBase() { return builderBase_; }

    // Methods from JSONStyleObject
    public final void addIntMember(String name, long value)
    {
        // The id is taken only from an integer value; a numeric tag is stored as text, e.g. 7
        // becomes "7".
        if (name.equals("uid")) uidValue_ = value;
        if (name.equals("tag")) tagValue_ = String.valueOf(value);
    }
    public final void addRealMember(String name, double value)
    {
        // A real uid is ignored; only the tag accepts a real value, stored as text.
        if (name.equals("tag")) tagValue_ = String.valueOf(value);
    }
    public final void addStringMember(String name, String value)
    {
        if (name.equals("tag")) tagValue_ = value;
    }
    public final void addBooleanMember(String name, boolean value)
    {
    }
    public final void addNullMember(String name)
    {
        // Only the tag can be null; the id is a primitive long, so a null uid is ignored.
        if (name.equals("tag")) tagValue_ = null;
    }
    public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
    {
        return null;
    }
    public final JSONStyleObject addObjectMemberQuiet(String name)
    {
        return null;
    }

    // Methods from JSONStyleArray
    public final void addIntValue(int index, long value)
    {
        // Position 0 is the uid and position 1 the tag, with the same type rules as the member
        // callbacks; other indexes are ignored.
        if (index == 0) uidValue_ = value;
        if (index == 1) tagValue_ = String.valueOf(value);
    }
    public final void addRealValue(int index, double value)
    {
        if (index == 1) tagValue_ = String.valueOf(value);
    }
    public final void addStringValue(int index, String value)
    {
        if (index == 1) tagValue_ = value;
    }
    public final void addBooleanValue(int index, boolean value)
    {
    }
    public final void addNullValue(int index)
    {
        if (index == 1) tagValue_ = null;
    }
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
    {
        return null;
    }
    public final JSONStyleObject addObjectValueQuiet(int index)
    {
        return null;
    }

    // Properties
    public final long getUidValue() { return uidValue_; }
    public final void setUidValue(long value) { uidValue_ = value; }
    public final String getTagValue() { return tagValue_; }
    public final void setTagValue(String value) { tagValue_ = value; }
  

}
