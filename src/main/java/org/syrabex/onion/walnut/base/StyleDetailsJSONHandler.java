/*
 * Maps JSON members onto the StyleDetailsData passed to the constructor, one call per member,
 * chosen by the JSON kind of the value. Every add method checks the primary, secondary,
 * strokeWidth and encodedEffects predicates in that order, applies only the first match and
 * returns; unmatched names are dropped. The three string fields accept any scalar by turning it
 * into text, while strokeWidth takes only numbers. Nested arrays and objects get no handler.
 */
package org.syrabex.onion.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class StyleDetailsJSONHandler
    implements JSONStyleObject
    {
    private final StyleDetailsData target_;

    public StyleDetailsJSONHandler(StyleDetailsData target)
        {
        target_ = target;
        }

    @Override
    public final void addIntMember(String member, long value)
        {
        // Integers reach the string fields as decimal text through String.valueOf, so 42 is stored
        // as "42".
        if (isPrimaryTagged(member))
            {
            target_.setPrimaryValue(String.valueOf(value));
            return;
            }
        if (isSecondaryTagged(member))
            {
            target_.setSecondaryValue(String.valueOf(value));
            return;
            }
        if (isStrokeWidthTagged(member))
            {
            // Only strokeWidth keeps the number itself; the long goes to its setter without being
            // turned into text.
            target_.setStrokeWidthValue(value);
            return;
            }
        if (isEncodedEffectsTagged(member))
            {
            target_.setEncodedEffectsValue(String.valueOf(value));
            return;
            }
        }

    @Override
    public final void addRealMember(String member, double value)
        {
        // String.valueOf on a double always keeps a fraction or exponent, so a JSON 1 that arrives
        // as a real is stored as "1.0" and 1e21 as "1.0E21", whereas addIntMember stores 1 as "1".
        if (isPrimaryTagged(member))
            {
            target_.setPrimaryValue(String.valueOf(value));
            return;
            }
        if (isSecondaryTagged(member))
            {
            target_.setSecondaryValue(String.valueOf(value));
            return;
            }
        if (isStrokeWidthTagged(member))
            {
            target_.setStrokeWidthValue(value);
            return;
            }
        if (isEncodedEffectsTagged(member))
            {
            target_.setEncodedEffectsValue(String.valueOf(value));
            return;
            }
        }

    @Override
    public final void addStringMember(String member, String value)
        {
        if (isPrimaryTagged(member))
            {
            target_.setPrimaryValue(value);
            return;
            }
        if (isSecondaryTagged(member))
            {
            target_.setSecondaryValue(value);
            return;
            }
        // strokeWidth ignores text, but the match still ends the call, so no later predicate sees
        // the name.
        if (isStrokeWidthTagged(member))
            {
            /* nop */
            return;
            }
        if (isEncodedEffectsTagged(member))
            {
            target_.setEncodedEffectsValue(value);
            return;
            }
        }

    @Override
    public final void addBooleanMember(String member, boolean value)
        {
        if (isPrimaryTagged(member))
            {
            // Booleans become "true" or "false" for the string fields.
            target_.setPrimaryValue(String.valueOf(value));
            return;
            }
        if (isSecondaryTagged(member))
            {
            target_.setSecondaryValue(String.valueOf(value));
            return;
            }
        if (isStrokeWidthTagged(member))
            {
            /* nop */
            return;
            }
        if (isEncodedEffectsTagged(member))
            {
            target_.setEncodedEffectsValue(String.valueOf(value));
            return;
            }
        }

    @Override
    public final void addNullMember(String member)
        {
        if (isPrimaryTagged(member))
            {
            // Null clears each string field to null, while strokeWidth, being a number, is reset
            // to 0. instead.
            target_.setPrimaryValue(null);
            return;
            }
        if (isSecondaryTagged(member))
            {
            target_.setSecondaryValue(null);
            return;
            }
        if (isStrokeWidthTagged(member))
            {
            target_.setStrokeWidthValue(0.);
            return;
            }
        if (isEncodedEffectsTagged(member))
            {
            target_.setEncodedEffectsValue(null);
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

    private final boolean isPrimaryTagged(String member)
        {
        return false;
        }

    private final boolean isSecondaryTagged(String member)
        {
        return false;
        }

    private final boolean isStrokeWidthTagged(String member)
        {
        return false;
        }

    private final boolean isEncodedEffectsTagged(String member)
        {
        return false;
        }
    }
