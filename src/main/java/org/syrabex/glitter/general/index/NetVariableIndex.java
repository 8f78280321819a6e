/*
 * Pairs a net variable number with the VariableIndex it was made for; toString nests that index's
 * text, for example "NetVariableIndex:0,related variable:VariableIndex:3,container:OI(1)".
 */
package org.syrabex.glitter.general.index;

public final class NetVariableIndex
{
    private final int index_;
    private final VariableIndex relatedIndex_;

    public NetVariableIndex(int index, VariableIndex relatedIndex)
    {
        index_ = index;
        relatedIndex_ = relatedIndex;
    }

    @Override
    public String toString()
    {
        return "NetVariableIndex:" + index_ + ",related variable:" + relatedIndex_;
    }

    public VariableIndex getRelatedVariable()
    {
        return relatedIndex_;
    }

    public int getLookupIndex()
    {
        return index_;
    }
}
