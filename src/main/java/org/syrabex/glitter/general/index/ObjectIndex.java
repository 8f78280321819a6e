/*
 * Immutable object number, printed as for example "OI(2)". equals, isMatches and isNotMatches all
 * compare the number alone, and isNotMatches always returns the opposite of isMatches. Given null,
 * equals returns false, while isMatches and isNotMatches throw NullPointerException.
 */
package org.syrabex.glitter.general.index;

public class ObjectIndex
{
    private final int index_;

    public ObjectIndex(int index)
    {
        index_ = index;
    }

    @Override
    public String toString()
    {
        return "OI(" + index_ + ")";
    }

    public int getLookupIndex()
    {
        return index_;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other instanceof ObjectIndex)
        {
            if (((ObjectIndex)other).index_ == index_)
            {
                return true;
            }

            return false;
        }

        return false;
    }

    public boolean isMatches(ObjectIndex other)
    {
        if ((other == this) || (index_ == other.index_))
        {
            return true;
        }

        return false;
    }

    public boolean isNotMatches(ObjectIndex other)
    {
        if ((other == this) || (index_ == other.index_))
        {
            return false;
        }

        return true;
    }
}
