/*
 * Variable number within a container object, plus a flag set at construction that
 * isObjectGloballyVisible reports. isInObject compares the container's lookup number rather than
 * the ObjectIndex reference, so a different ObjectIndex with the same number still counts, and a
 * null query throws. Index 3 in object 1 prints as "VariableIndex:3,container:OI(1)".
 */
package org.syrabex.glitter.general.index;

public class VariableIndex
{
    private final int index_;
    private final ObjectIndex containerIndex_;
    private final boolean globallyVisible_;

    public VariableIndex(int index, ObjectIndex containerIndex, boolean globallyVisible)
    {
        index_ = index;
        containerIndex_ = containerIndex;
        globallyVisible_ = globallyVisible;
    }

    @Override
    public String toString()
    {
        return "VariableIndex:" + index_ + ",container:" + containerIndex_;
    }

    public ObjectIndex getContainerIndex()
    {
        return containerIndex_;
    }

    public int getLookupIndex()
    {
        return index_;
    }

    public boolean isObjectGloballyVisible()
    {
        return globallyVisible_;
    }

    public boolean isInObject(ObjectIndex queryContainer)
    {
        if (queryContainer.getLookupIndex() == containerIndex_.getLookupIndex())
        {
            return true;
        }
        return false;
    }
}
