/*
 * Function number paired with the object that holds it; createNextIndex keeps the same container
 * and adds one to the number, so successive local functions of one object count up by one.
 * toString shows only the number, not the container.
 */
package org.syrabex.glitter.general.index;

public class LocalFunctionIndex
{
    private final int index_; //In Parent Scope
    private final ObjectIndex containerIndex_;

    public LocalFunctionIndex(int index, ObjectIndex containerIndex)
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

    public LocalFunctionIndex createNextIndex()
    {
        return new LocalFunctionIndex(index_ + 1, containerIndex_);
    }

    @Override
    public String toString()
    {
        return "LocalFunctionIndex:" + index_;
    }
}
