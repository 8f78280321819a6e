package org.syrabex.glitter.walnut.codeinfo.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

/** Handler for JSON objects for the SubCodeBlockInputData object.*/
public final class SubCodeBlockInputJSONHandler implements JSONStyleObject 
{     
    /** Object being loaded. */
    private final SubCodeBlockInputData target_;
    
    /** Construct a SubCodeBlockInputJSONHandler.
     * @param target target object to load.
     */
    public SubCodeBlockInputJSONHandler(SubCodeBlockInputData target)
    {
        this.target_ = target;
    }
    
    /** Add an integer member. */
    public final void addIntMember(final String name, final long value)
    {
        if (isIndexTagged(name)) { target_.setIndexValue(JSONUtil.toInt(value)); return; }
    }
    
    /** Add a real member. */
    public final void addRealMember(final String name, final double value)
    {
        if (isIndexTagged(name)) {  return; }
    }
    
    /** Add a string member. */
    public final void addStringMember(final String name, final String value)
    {
        if (isIndexTagged(name)) {  return; }
    }
    
    /** Add a boolean member. */
    public final void addBooleanMember(final String name, final boolean value)
    {
        if (isIndexTagged(name)) {  return; }
    }
    
    /** Add a null member. */
    public final void addNullMember(final String name)
    {
        // A null index would map to 0, but isIndexTagged never lets this run.
        if (isIndexTagged(name)) { target_.setIndexValue(0); return; }
    }
    
    /** Add an array member. */
    public final JSONStyleArray addArrayMemberQuiet(final String name, final int elementCount)
    {
        // No nested handler is supplied for array or object members.
        return null;
    }
    
    /** Add an object member. */
    public final JSONStyleObject addObjectMemberQuiet(final String name)
    {
        return null;
    }
    
    /** See if a tag is an index tag. */
    private final boolean isIndexTagged(final String tag)
    {
        // Returns false for every name, so none of the member handlers below changes the target.
        return false;
    }
}
