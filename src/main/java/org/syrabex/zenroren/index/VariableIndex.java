/*
 * Identifies a variable by its int position and owning ScopeIndex; space lookups and checks pass
 * through the scope to its VariableSpaceIndex.
 */
package org.syrabex.zenroren.index;

public class VariableIndex {

  private final int index_;
  private final ScopeIndex scopeIndex_;

  public VariableIndex(int index, ScopeIndex scopeIndex) {
    index_ = index;
    scopeIndex_ = scopeIndex;
  }

  public String toString() {
    return "Var Index:" + index_ + " in scope " + scopeIndex_;
  }

  public int getIndex() {
    return index_;
  }

  public ScopeIndex getRelatedScopeIndex() {
    return scopeIndex_;
  }

  public VariableSpaceIndex getVariableSpaceIndex() {
    return scopeIndex_.getVariableSpaceIndex();
  }

  /**
   * True when the owning scope's space has the same index as the argument.
   */
  public boolean spaceMatches(VariableSpaceIndex space) {
    return scopeIndex_.spaceMatches(space);
  }

}
