/*
 * Pairs a sprite number with its related ObjectIndex. ERROR is a shared marker holding -1 and no
 * object index, so getRelatedObjectIndex returns null for it; toString prints only the number, as
 * in "Sprite:5".
 */
package org.syrabex.glitter.general.index;

public final class BaseSpriteIndexType
{
    public static final BaseSpriteIndexType ERROR = new BaseSpriteIndexType(-1, null);
    private final int value_;
    private final ObjectIndex relatedObjectIndex_;

    public BaseSpriteIndexType(int value, ObjectIndex relatedObjectIndex)
    {
        value_ = value;
        relatedObjectIndex_ = relatedObjectIndex;
    }

    public final int getValue()
    {
        return value_;
    }

    @Override
    public final String toString()
    {
        return "Sprite:" + value_;
    }

    public ObjectIndex getRelatedObjectIndex()
    {
        return relatedObjectIndex_;
    }
}
