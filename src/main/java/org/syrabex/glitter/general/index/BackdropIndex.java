/*
 * Immutable backdrop position; createNextIndex returns a new index one higher (3 gives 4), and
 * isMatches compares numbers only, throwing on null.
 */
package org.syrabex.glitter.general.index;

public final class BackdropIndex
{
    private final int index_;

    public BackdropIndex(int index)
    {
        index_ = index;
    }

    public int getLookupIndex()
    {
        return index_;
    }

    public BackdropIndex createNextIndex()
    {
        return new BackdropIndex(index_ + 1);
    }

    public boolean isMatches(BackdropIndex newIndex)
    {
        if (index_ == newIndex.index_)
        {
            return true;
        }

        return false;
    }
}
