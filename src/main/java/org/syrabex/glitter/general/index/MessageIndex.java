/*
 * Immutable message number, used as the slot in the built-message table; createNextIndex adds one
 * and toString prints for example "MI=3".
 */
package org.syrabex.glitter.general.index;

public class MessageIndex
{
    private final int index_;

    public MessageIndex(int index)
    {
        index_ = index;
    }

    public int getLookupIndex()
    {
        return index_;
    }

    public MessageIndex createNextIndex()
    {
        return new MessageIndex(index_ + 1);
    }

    @Override
    public String toString()
    {
        return "MI=" + index_;
    }
}
