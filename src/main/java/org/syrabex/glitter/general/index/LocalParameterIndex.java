/*
 * Immutable parameter position; createNextIndex returns a new object one higher, and toString
 * prints for example "Local Parameter Index:2".
 */
package org.syrabex.glitter.general.index;

public class LocalParameterIndex
{
    private final int index_;

    public LocalParameterIndex(int index)
    {
        index_ = index;
    }

    @Override
    public String toString()
    {
        return "Local Parameter Index:" + index_;
    }

    public int getLookupIndex()
    {
        return index_;
    }

    public LocalParameterIndex createNextIndex()
    {
        return new LocalParameterIndex(index_ + 1);
    }
}
