/*
 * allocateNext returns the current count and then increments it, so successive calls yield 0, 1, 2
 * and the count always equals the number of calls.
 */
package org.syrabex.solar.general;

/**
 * Hands out consecutive indices from zero and remembers how many were handed out.
 */
public final class CountTracker
{
    private int numberAllocated_ = 0;

    public int allocateNext()
    {
        return numberAllocated_++;
    }

    public int getNumberAllocated()
    {
        return numberAllocated_;
    }
}
