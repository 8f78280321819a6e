/*
 * Global object ID numbers, built only from ZERO through createNext because the constructor is
 * private, so a chain of calls yields 0, 1, 2 and so on. isMatches and equals both compare numbers
 * alone; isMatches returns false for null rather than throwing, and equals returns false for
 * anything that is not a GlobalObjectIDIndex.
 */
package org.syrabex.glitter.general.index;

public class GlobalObjectIDIndex
{
    public final static GlobalObjectIDIndex ZERO = new GlobalObjectIDIndex(0);

    private final int index_;

    private GlobalObjectIDIndex(int index)
    {
        index_ = index;
    }

    public GlobalObjectIDIndex createNext()
    {
        return new GlobalObjectIDIndex(index_ + 1);
    }

    public boolean isMatches(GlobalObjectIDIndex other)
    {
        if ((other != null) && (index_ == other.index_))
        {
            return true;
        }

        return false;
    }

    public int getLookupIndex()
    {
        return index_;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other instanceof GlobalObjectIDIndex)
        {
            if (((GlobalObjectIDIndex)other).index_ == index_)
            {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public String toString()
    {
        return "GlobalObjectUID:" + index_;
    }
}
