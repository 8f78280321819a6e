/*
 * Renders an inequality between two expression groups into a PrettyPrinter as a parenthesized left
 * != right. The operands come from the constructor or the setters, and outputTo reads them through
 * getLeft and getRight, so a setter call before output changes what is printed. Once
 * markForDeletion is called, outputTo prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class NotEqualToRenoir
  implements  HExpressionGroup{
  
  private boolean isToDelete_ = false;
  
  private HExpressionGroup leftParameter_;
  private HExpressionGroup rightParameter_;
  
  public NotEqualToRenoir(HExpressionGroup left, HExpressionGroup right){
    leftParameter_ = left;
    rightParameter_ = right;
  }
  
  /**
   * Returns true only when output was skipped because of deletion. Otherwise it recurses into each
   * operand, so a left that prints a and a right that prints b give (a != b).
   */
  public final boolean outputTo(PrettyPrinter printer) {
    // If flagged for deletion then don't do anything
    if (isToDelete_) {
      return true;
    }

    printer.print("(");
    HExpressionGroup left = getLeft();
    left.outputTo(printer);
    printer.print(" != ");
    HExpressionGroup right = getRight();
    right.outputTo(printer);
    printer.print(")");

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
   * Reports only whether a left operand is set, never its value.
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
