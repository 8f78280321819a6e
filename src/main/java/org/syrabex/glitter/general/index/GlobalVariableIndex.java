/*
 * Global variable numbers, made only through createZero and allocateNext because the constructor
 * is private; allocateNext returns a new object one higher and leaves the receiver unchanged.
 */
package org.syrabex.glitter.general.index;

public class GlobalVariableIndex
{
    private final int index_;

    private GlobalVariableIndex(int index)
    {
        index_ = index;
    }

    public int getIndex()
    {
        return index_;
    }

    public GlobalVariableIndex allocateNext()
    {
        return new GlobalVariableIndex(index_ + 1);
    }

    public static final GlobalVariableIndex createZero()
    {
        return new GlobalVariableIndex(0);
    }
}
