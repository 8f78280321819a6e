/*
 * Gives a scope an int position and ties it to the VariableSpaceIndex level it sits in, so callers
 * can test whether things share a level.
 */
package org.syrabex.zenroren.index;

public class ScopeIndex
{
  private final int index_;
  private final VariableSpaceIndex variableSpace_;

  public ScopeIndex(int index, VariableSpaceIndex variableSpace)
  {
    super();
    index_ = index;
    variableSpace_ = variableSpace;
  }

  /**
   * Compares the raw space indices, which gives the same answer as spaceMatches.
   */
  public boolean isMatchingVariableSpace(VariableSpaceIndex query)
  {
    if (variableSpace_.getIndex() == query.getIndex())
    {
      return true;
    }
    return false;
  }

  public String toString()
  {
    return "[Scope index:" + index_ + "]";
  }

  public int getIndex()
  {
    return index_;
  }

  public int hashCode()
  {
    return index_;
  }

  public VariableSpaceIndex getVariableSpaceIndex()
  {
    return variableSpace_;
  }

  public boolean spaceMatches(VariableSpaceIndex space)
  {
    return variableSpace_.matches(space);
  }
}
