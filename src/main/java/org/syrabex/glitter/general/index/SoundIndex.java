/*
 * Sound position as a value: ZERO is the first position, getNext returns a new index one higher,
 * and isMatches compares numbers, throwing NullPointerException for a null argument.
 */
package org.syrabex.glitter.general.index;

public class SoundIndex
{
    private final int index_;

    public final static SoundIndex ZERO = new SoundIndex(0);

    public SoundIndex(int index)
    {
        index_ = index;
    }

    public SoundIndex getNext()
    {
        return new SoundIndex(index_ + 1);
    }

    public int getIndex()
    {
        return index_;
    }

    public boolean isMatches(SoundIndex otherIndex)
    {
        if (otherIndex.index_ == index_)
        {
            return true;
        }
        return false;
    }
}
