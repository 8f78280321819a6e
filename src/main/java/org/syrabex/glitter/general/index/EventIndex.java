/*
 * Immutable event number. equals is true only for another EventIndex holding the same number and
 * false for null; isMatches gives the same answer for a non-null argument but throws
 * NullPointerException when given null.
 */
package org.syrabex.glitter.general.index;

public class EventIndex
{
    private final int index_;

    public EventIndex(int index)
    {
        index_ = index;
    }

    public int getLookupIndex()
    {
        return index_;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other instanceof EventIndex)
        {
            if (((EventIndex)other).index_ == index_)
            {
                return true;
            }

            return false;
        }

        return false;
    }

    public boolean isMatches(EventIndex other)
    {
        if ((other == this) || (index_ == other.index_))
        {
            return true;
        }

        return false;
    }
}
