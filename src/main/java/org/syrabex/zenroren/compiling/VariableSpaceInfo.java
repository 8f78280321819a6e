/*
 * Hands out variable slots within one variable space: each allocation takes the next number from a
 * counter starting at zero, and createSubSpace opens a child space with a fresh index from the
 * files environment and its own counter.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.index.ScopeIndex;
import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.index.VariableSpaceIndex;

public final class VariableSpaceInfo
{
    private final VariableSpaceInfo parentScopeOrNull_;
    private final VariableSpaceIndex myIndex_;
    private int nextVariableIndex_;

    public VariableSpaceInfo(final VariableSpaceInfo parentScopeOrNull,
                             final VariableSpaceIndex myIndex)
    {
        parentScopeOrNull_ = parentScopeOrNull;
        myIndex_ = myIndex;
        nextVariableIndex_ = 0;
    }

    public VariableSpaceInfo createSubSpace(final FilesResolutionEnvironmentI filesEnvironment)
    {
        return new VariableSpaceInfo(this, filesEnvironment.allocateVariableSpaceIndex());
    }

    /**
     * Indices run 0, 1, 2 and so on in call order; after three calls getVariableCount returns 3.
     */
    public VariableIndex allocateIntVariableAccess(final ScopeIndex scope)
    {
        return new VariableIndex(nextVariableIndex_++, scope);
    }

    public int getVariableCount()
    {
        return nextVariableIndex_;
    }

    public VariableSpaceIndex getIndex()
    {
        return myIndex_;
    }
}
