/*
 * Root block number inside the object given by the container index; createNext keeps the container
 * and adds one to the number, so successive blocks of one object count up by one.
 */
package org.syrabex.glitter.general.index;

public class RootBlockIndex
{
    private final int index_;
    private final ObjectIndex containerIndex_;

    public RootBlockIndex(int index, ObjectIndex containerIndex)
    {
        index_ = index;
        containerIndex_ = containerIndex;
    }

    public ObjectIndex getContainerIndex()
    {
        return containerIndex_;
    }

    public int getLookupIndex()
    {
        return index_;
    }

    public RootBlockIndex createNext()
    {
        return new RootBlockIndex(index_ + 1, containerIndex_);
    }
}
