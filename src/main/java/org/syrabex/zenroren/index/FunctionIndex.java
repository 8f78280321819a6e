/*
 * Pairs a function's int position with the ScopeIndex it belongs to, and reaches the variable
 * space through that scope.
 */
package org.syrabex.zenroren.index;

public class FunctionIndex {

  private final int index_;
  private final ScopeIndex scopeIndex_;

  public FunctionIndex(int index, ScopeIndex scopeIndex) {
    index_ = index;
    scopeIndex_ = scopeIndex;
  }

  public String toString() {
    return "Function Index:" + index_ + " in scope " + scopeIndex_;
  }

  public int getIndex() {
    return index_;
  }

  public ScopeIndex getRelatedScopeIndex() {
    return scopeIndex_;
  }

  /**
   * Needs a non-null scope, since the space comes from it.
   */
  public VariableSpaceIndex getVariableSpaceIndex() {
    return scopeIndex_.getVariableSpaceIndex();
  }

}
