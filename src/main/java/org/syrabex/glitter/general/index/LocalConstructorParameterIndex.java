/*
 * Immutable position of a constructor parameter; createNextIndex returns a new index one higher,
 * so 0 gives 1.
 */
package org.syrabex.glitter.general.index;

public class LocalConstructorParameterIndex
{
    private final int index_;

    public LocalConstructorParameterIndex(int index)
    {
        index_ = index;
    }

    public int getLookupIndex()
    {
        return index_;
    }

    public LocalConstructorParameterIndex createNextIndex()
    {
        return new LocalConstructorParameterIndex(index_ + 1);
    }
}
