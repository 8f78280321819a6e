/*
 * Pairs a net message number, handed out in sequence by allocatedNetMessageIndex, with the
 * MessageIndex it was made for, which getRelatedVariable returns.
 */
package org.syrabex.glitter.general.index;

public class NetMessageIndex
{
    private final int index_;
    private final MessageIndex relatedIndex_;

    public NetMessageIndex(int index, MessageIndex relatedIndex)
    {
        index_ = index;
        relatedIndex_ = relatedIndex;
    }

    @Override
    public String toString()
    {
        return "NetMessageIndex:" + index_ + ",related message:" + relatedIndex_;
    }

    public MessageIndex getRelatedVariable()
    {
        return relatedIndex_;
    }

    public int getLookupIndex()
    {
        return index_;
    }
}
