package org.syrabex.zenroren.index;

public class VariableSpaceIndex {
  /**
   * Identifies the level of a scope. So any scopes with the same level are to be treated as siblings.
   */
  private final int index_;

  public VariableSpaceIndex(int index) {
    index_ = index;
  }

  public String toString() {
    return "[Variable space index:" + index_ + "]";
  }

  public int getIndex() {
    return index_;
  }

  public int hashCode() {
    return index_;
  }

  /**
   * Equal level numbers match even across separate instances. A null argument throws.
   */
  public boolean matches(VariableSpaceIndex space) {
    if (index_ == space.index_) {
      return true;
    }
    return false;
  }
}
