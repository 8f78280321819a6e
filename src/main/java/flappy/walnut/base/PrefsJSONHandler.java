package flappy.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * Receives JSON-style members for a PrefsData, which has no attributes. Scalar members are
 * ignored, and nested arrays and objects return null, so their contents are not read through this
 * handler.
 */
public final class PrefsJSONHandler implements JSONStyleObject
{
    private final PrefsData target_;
    
    public PrefsJSONHandler(PrefsData target)
    {
        target_ = target;
    }
    
    public final void addIntMember(String nameEscaped, long value)
    {
        // There are no attributes under this node to set anything
    }

    public final void addRealMember(String nameEscaped, double value)
    {
        // There are no attributes under this node to set anything
    }

    public final void addStringMember(String nameEscaped, String value)
    {
        // There are no attributes under this node to set anything
    }

    public final void addBooleanMember(String nameEscaped, boolean value)
    {
        // There are no attributes under this node to set anything
    }

    public final void addNullMember(String nameEscaped)
    {
        // There are no attributes under this node to set anything
    }

    public final JSONStyleArray addArrayMemberQuiet(String nameEscaped, int elementCount)
    {
        // There are no array children under this node
        return null;
    }

    public final JSONStyleObject addObjectMemberQuiet(String nameEscaped)
    {
        // Object children are not handled here
        return null;
    }
}
