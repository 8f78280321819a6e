/*
 * Costume position as a value: ZERO is the first position, getNext returns a new index one higher,
 * and isMatches compares numbers, throwing NullPointerException for a null argument.
 */
package org.syrabex.glitter.general.index;

public class CostumeIndex
{
    private int index_;

    public final static CostumeIndex ZERO = new CostumeIndex(0);

    public CostumeIndex(int index)
    {
        index_ = index;
    }

    public CostumeIndex getNext()
    {
        return new CostumeIndex(index_ + 1);
    }

    public int getIndex()
    {
        return index_;
    }

    public boolean isMatches(CostumeIndex otherIndex)
    {
        if (otherIndex.index_ == index_)
        {
            return true;
        }
        return false;
    }
}
