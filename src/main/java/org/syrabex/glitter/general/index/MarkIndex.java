/*
 * Tracking-mark number, as assigned from list position by ExecuteBlueprintProjectData. equals and
 * isMatches both compare the number alone; equals returns false for null while isMatches throws on
 * it. getNext returns a new index one higher.
 */
package org.syrabex.glitter.general.index;

public final class MarkIndex
{
    private final int index_;

    public MarkIndex(int index)
    {
        index_ = index;
    }

    public int getIndex()
    {
        return index_;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other instanceof MarkIndex)
        {
            if (((MarkIndex)other).index_ == index_)
            {
                return true;
            }

            return false;
        }

        return false;
    }

    public boolean isMatches(MarkIndex other)
    {
        if ((other == this) || (index_ == other.index_))
        {
            return true;
        }

        return false;
    }

    public MarkIndex getNext()
    {
        return new MarkIndex(index_ + 1);
    }
}
