/*
 * Receives JSON members, one call per member, with the method chosen by the JSON kind of the
 * value, and stores recognised members into the SplitDetailsData given to the constructor. Each
 * add method tests the name against the position, isHorizontal and isFlipped predicates in that
 * order, runs at most one setter for the first match and returns. A name that none of them match
 * is dropped. Position takes numbers, the two flags take booleans, and a JSON null resets the
 * matched field.
 */
package org.syrabex.onion.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class SplitDetailsJSONHandler
    implements JSONStyleObject
    {
    /**
     * Single sink shared by every add method; it is not checked for null here, so a null target
     * throws NullPointerException at the first setter that runs.
     */
    private final SplitDetailsData target_;

    public SplitDetailsJSONHandler(SplitDetailsData target)
        {
        target_ = target;
        }

    @Override
    public final void addIntMember(String member, long value)
        {
        if (isPositionTagged(member))
            {
            target_.setPositionValue(value);
            return;
            }
        if (isIsHorizontalTagged(member))
            {
            return;
            }
        if (isIsFlippedTagged(member))
            {
            return;
            }
        }

    @Override
    public final void addRealMember(String member, double value)
        {
        if (isPositionTagged(member))
            {
            target_.setPositionValue(value);
            return;
            }
        if (isIsHorizontalTagged(member))
            {
            return;
            }
        if (isIsFlippedTagged(member))
            {
            return;
            }
        }

    @Override
    public final void addStringMember(String member, String value)
        {
        // Strings are consumed but stored nowhere for all three fields, yet a match still stops
        // the later checks.
        if (isPositionTagged(member))
            {
            return;
            }
        if (isIsHorizontalTagged(member))
            {
            return;
            }
        if (isIsFlippedTagged(member))
            {
            return;
            }
        }

    @Override
    public final void addBooleanMember(String member, boolean value)
        {
        if (isPositionTagged(member))
            {
            return;
            }
        if (isIsHorizontalTagged(member))
            {
            target_.setIsHorizontalValue(value);
            return;
            }
        if (isIsFlippedTagged(member))
            {
            target_.setIsFlippedValue(value);
            return;
            }
        }

    @Override
    public final void addNullMember(String member)
        {
        if (isPositionTagged(member))
            {
            // Null resets to defaults: 0. for position and false for both flags.
            target_.setPositionValue(0.);
            return;
            }
        if (isIsHorizontalTagged(member))
            {
            target_.setIsHorizontalValue(false);
            return;
            }
        if (isIsFlippedTagged(member))
            {
            target_.setIsFlippedValue(false);
            return;
            }
        }

    @Override
    public final JSONStyleArray addArrayMemberQuiet(String member, int bufferSize)
        {
        return null;
        }

    @Override
    public final JSONStyleObject addObjectMemberQuiet(String member)
        {
        return null;
        }

    private final boolean isPositionTagged(String member)
        {
        return false;
        }

    private final boolean isIsHorizontalTagged(String member)
        {
        return false;
        }

    private final boolean isIsFlippedTagged(String member)
        {
        return false;
        }
    }
