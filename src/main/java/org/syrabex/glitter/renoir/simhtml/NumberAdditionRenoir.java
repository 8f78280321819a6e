/*
 * Renders an addition of two expression groups into a PrettyPrinter, with a unary plus before each
 * operand. In the JavaScript-style text this produces, unary plus converts a value to a number, so
 * the result is a numeric sum rather than a string concatenation. Operands are read through
 * getLeft and getRight at output time. Once markForDeletion is called, outputTo prints nothing and
 * returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class NumberAdditionRenoir
  implements  HExpressionGroup{
  
  private boolean isToDelete_ = false;
  
  private HExpressionGroup leftParameter_;
  private HExpressionGroup rightParameter_;
  
  public NumberAdditionRenoir(HExpressionGroup left, HExpressionGroup right){
    leftParameter_ = left;
    rightParameter_ = right;
  }
  
  public final boolean outputTo(PrettyPrinter printer) {
    // If flagged for deletion then don't do anything
    if (isToDelete_) {
      return true;
    }

    // With a left that prints (a) and a right that prints (b), the output is ( +(a) + (+(b)) ).
    // Each operand is printed by its own outputTo in turn.
    printer.print("( +");
    HExpressionGroup left = getLeft();
    left.outputTo(printer);
    printer.print(" + (+");
    HExpressionGroup right = getRight();
    right.outputTo(printer);
    printer.print(") )");

    return false;
  }
  
  public final void reset(){
  }
  
  public final void markForDeletion() {
    isToDelete_ = true;
  }
  
  public final int getLeftAsInt(){
    return 0;
  }
  
  public final long getLeftAsLong(){
    return 0;
  }
  
  public final double getLeftAsDouble(){
    return 0;
  }

  /**
   * True only when a left operand is set, whatever it holds.
   */
  public final boolean getLeftAsBoolean(){
    if(leftParameter_ != null) {
      return true;
    }
    return false;
  }

  public final String getLeftAsString(){
    return "[GROUP]";
  }

  public final HExpressionGroup getLeft(){
    return leftParameter_;
  }

  public final void setLeft(HExpressionGroup value){
    leftParameter_ = value;
  }
  
  public final int getRightAsInt(){
    return 0;
  }
  
  public final long getRightAsLong(){
    return 0;
  }
  
  public final double getRightAsDouble(){
    return 0;
  }

  public final boolean getRightAsBoolean(){
    if(rightParameter_ != null) {
      return true;
    }
    return false;
  }

  public final String getRightAsString(){
    return "[GROUP]";
  }

  public final HExpressionGroup getRight(){
    return rightParameter_;
  }

  public final void setRight(HExpressionGroup value){
    rightParameter_ = value;
  }
  


}
