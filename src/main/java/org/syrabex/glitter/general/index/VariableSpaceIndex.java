/*
 * Variable space number. Instances come either from the public constructor or from createNext,
 * which draws on one static counter shared by the whole class and never reset within it. Numbers
 * built by the constructor do not advance that counter, so they can equal ones createNext hands
 * out. equals and isMatches compare numbers; isMatches throws on null.
 */
package org.syrabex.glitter.general.index;

public final class VariableSpaceIndex
{
    private final int index_;
    private static VariableSpaceIndex next = new VariableSpaceIndex(0);

    public VariableSpaceIndex(int index)
    {
        index_ = index;
    }

    @Override
    public String toString()
    {
        return "VSI(" + index_ + ")";
    }

    public int getLookupIndex()
    {
        return index_;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other instanceof VariableSpaceIndex)
        {
            if (((VariableSpaceIndex)other).index_ == index_)
            {
                return true;
            }

            return false;
        }

        return false;
    }

    public boolean isMatches(VariableSpaceIndex other)
    {
        if ((other == this) || (index_ == other.index_))
        {
            return true;
        }

        return false;
    }

    public final static VariableSpaceIndex createNext()
    {
        // Returns the current counter object and stores a new one a step higher, so the first call
        // yields 0 and leaves 1 for the next.
        VariableSpaceIndex toReturn = next;

        next = new VariableSpaceIndex(next.index_ + 1);

        return toReturn;
    }
}
