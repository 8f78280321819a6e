/*
 * Immutable variable-set number; isMatching compares numbers and dereferences its argument, so it
 * must not be null. toString prints for example "Variable Set Index:2".
 */
package org.syrabex.glitter.general.index;

public final class VariableSetIndex
{
    private final int setIndex_;

    @Override
    public String toString()
    {
        return "Variable Set Index:" + setIndex_;
    }

    public VariableSetIndex(int setIndex)
    {
        setIndex_ = setIndex;
    }

    public int getIndex()
    {
        return setIndex_;
    }

    public boolean isMatching(VariableSetIndex query)
    {
        if (query.setIndex_ == setIndex_)
        {
            return true;
        }

        return false;
    }
}
