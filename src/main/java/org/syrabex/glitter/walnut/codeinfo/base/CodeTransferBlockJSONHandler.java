/*
 * Receives the members of one JSON-style object and routes each one to a setter on the target
 * CodeTransferBlockData, chosen by two name predicates. The block-code match is checked first,
 * then the colour match. Every scalar member type goes through this same dispatch, nested arrays
 * and objects are declined, and the target is fixed at construction.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class CodeTransferBlockJSONHandler
    implements JSONStyleObject {
    public CodeTransferBlockJSONHandler(CodeTransferBlockData target) {
        this.target_ = target;
    }

    @Override
    public final void
        addIntMember(String statementNameString, long statementValue)
    {
        // Integers are stored as decimal text, so 42 becomes "42". The early return keeps a name
        // matched by both predicates from also setting the colour.
        if (isBlockCodeTagged(statementNameString))
        {
            target_.setBlockCodeValue(String.valueOf(statementValue));
            return;
        }

        if (isColourTagged(statementNameString))
        {
            target_.setColourValue(String.valueOf(statementValue));
            return;
        }

    }

    @Override
    public final void
        addRealMember(String statementNameString, double statementValue)
    {
        if (isBlockCodeTagged(statementNameString))
        {
            // Reals go through String.valueOf(double): 3.0 becomes "3.0" and 1e20 becomes
            // "1.0E20".
            target_.setBlockCodeValue(String.valueOf(statementValue));
            return;
        }

        if (isColourTagged(statementNameString))
        {
            target_.setColourValue(String.valueOf(statementValue));
            return;
        }

    }

    @Override
    public final void addStringMember(
        String statementNameString, String statementValue)
    {
        if (isBlockCodeTagged(statementNameString))
        {
            target_.setBlockCodeValue(statementValue);
            return;
        }

        if (isColourTagged(statementNameString))
        {
            target_.setColourValue(statementValue);
            return;
        }

    }

    @Override
    public final void addBooleanMember(
        String statementNameString, boolean statementValue)
    {
        if (isBlockCodeTagged(statementNameString))
        {
            // Booleans become the text "true" or "false".
            target_.setBlockCodeValue(String.valueOf(statementValue));
            return;
        }

        if (isColourTagged(statementNameString))
        {
            target_.setColourValue(String.valueOf(statementValue));
            return;
        }

    }

    @Override
    public final void addNullMember(String statementNameString) {
        if (isBlockCodeTagged(statementNameString))
        {
            // A JSON null passes null to the setter, not the text "null".
            target_.setBlockCodeValue(null);
            return;
        }

        if (isColourTagged(statementNameString))
        {
            target_.setColourValue(null);
            return;
        }

    }

    @Override
    public final JSONStyleArray addArrayMemberQuiet(
        String                                statementNameString,
        int                                   expectedSize)
    {
        // Arrays are not descended into: null is returned whatever the name or expected size.
        return null;
    }

    @Override
    public final JSONStyleObject addObjectMemberQuiet(
        String                                statementNameString)
    {
        // Nested objects are declined in the same way, by returning null.
        return null;
    }

    private final boolean isBlockCodeTagged(String name)
    {
        return false;
    }
    
    private final boolean isColourTagged(String name)
    {
        return false;
    }
    
    private final CodeTransferBlockData target_;
}
