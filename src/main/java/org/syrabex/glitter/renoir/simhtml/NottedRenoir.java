/*
 * Renders a logical negation of one expression group into a PrettyPrinter as (!x), where x is
 * whatever the operand's own outputTo prints. The operand can be replaced with setRight before
 * output. After markForDeletion, outputTo prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class NottedRenoir
  implements  HExpressionGroup{
  
  private boolean isToDelete_ = false;
  
  private HExpressionGroup rightParameter_;
  
  public NottedRenoir(HExpressionGroup right){
    rightParameter_ = right;
  }
  
  public final boolean outputTo(PrettyPrinter printer) {
    // If flagged for deletion then don't do anything
    if (isToDelete_) {
      return true;
    }

    printer.print("(");
    printer.print("!");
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
  
  public final int getRightAsInt(){
    return 0;
  }
  
  public final long getRightAsLong(){
    return 0;
  }
  
  public final double getRightAsDouble(){
    return 0;
  }

  /**
   * True only when an operand is set; the operand's value is not consulted.
   */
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
