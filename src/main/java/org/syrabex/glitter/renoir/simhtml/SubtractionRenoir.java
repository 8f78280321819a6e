/*
 * Prints a subtraction of two expression groups inside parentheses, writing the left operand, the
 * text " - " and then the right operand through the shared PrettyPrinter. After markForDeletion,
 * outputTo prints nothing and returns true instead. The accessors expose the two child groups, and
 * their numeric conversions do not evaluate anything.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SubtractionRenoir implements HExpressionGroup
 {

  /**
   * Once markForDeletion sets this flag, nothing here clears it, and reset leaves it as it is.
   */
  private boolean isToDelete_ = false;

  private HExpressionGroup leftParameter_;
  private HExpressionGroup rightParameter_;

  // ***************************************************
  // * Constructor.
  // ***************************************************
  public SubtractionRenoir(HExpressionGroup left, HExpressionGroup right) {
    leftParameter_ = left;
    rightParameter_ = right;
  }

  // ***************************************************
  // * Outputs this element.
  // ***************************************************
  @Override
  public final boolean outputTo(PrettyPrinter target) {
    // A deleted element prints nothing and returns true, while a printed one returns false, so the
    // caller can tell the two cases apart.
    if (isToDelete_) {
     return true;
    }
    // The parentheses keep the grouping when this element is itself an operand: with a nested
    // subtraction of a and b on the left and c on the right, the output is ((a - b) - c), not a -
    // b - c.
    target.print("(");
    HExpressionGroup left = getLeft();
    // Both operands must be set before output, because a null left or right group throws
    // NullPointerException at its outputTo call.
    left.outputTo(target);
    target.print(" - ");
    HExpressionGroup right = getRight();
    right.outputTo(target);
    target.print(")");
    return false;
  }

  public final void reset() {
  }

  // ***************************************************
  // * Marks this part of the engine to be pruned from execution.
  // ***************************************************
  public final void markForDeletion() {
    isToDelete_ = true;
  }

  // ***************************************************
  // * Accessors for the left parameter.
  // ***************************************************
  public final int getLeftAsInt() {
    // A group operand has no numeric value here, so the int, long and double forms all return 0
    // whatever the operand is.
    return 0;
  }

  public final long getLeftAsLong() {
    return 0;
  }

  public final double getLeftAsDouble() {
    return 0;
  }

  public final boolean getLeftAsBoolean() {
    // The boolean form only tests whether a left group is present.
    if (leftParameter_ != null)  {
     return true;
    }
    return false;
  }

  public final String getLeftAsString() {
    // The string form is the fixed placeholder [GROUP], not the printed expression.
    return "[GROUP]";
  }

  public final HExpressionGroup getLeft() {
    return leftParameter_;
  }

  public final void setLeft(HExpressionGroup val) {
    leftParameter_ = val;
  }

  // ***************************************************
  // * Accessors for the right parameter.
  // ***************************************************
  public final int getRightAsInt() {
    return 0;
  }

  public final long getRightAsLong() {
    return 0;
  }

  public final double getRightAsDouble() {
    return 0;
  }

  public final boolean getRightAsBoolean() {
    if (rightParameter_ != null)  {
     return true;
    }
    return false;
  }

  public final String getRightAsString() {
    return "[GROUP]";
  }

  public final HExpressionGroup getRight() {
    return rightParameter_;
  }

  public final void setRight(HExpressionGroup val) {
    rightParameter_ = val;
  }


  }
