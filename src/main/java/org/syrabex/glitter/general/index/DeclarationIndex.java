/*
 * Immutable declaration number; toString prints it as "DCI:" plus the number, for example "DCI:7".
 */
package org.syrabex.glitter.general.index;

public class DeclarationIndex
{
    private final int index_;

    public DeclarationIndex(int index)
    {
        index_ = index;
    }

    @Override
    public String toString()
    {
        return "DCI:" + index_;
    }

    public int getIndex()
    {
        return index_;
    }
}
