/*
 * Prints the literal null into a PrettyPrinter, unless markForDeletion was called, in which case
 * it prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class NullValueRenoir
  implements  HExpressionGroup{
  
  private boolean isToDelete_ = false;
  
  
  public final boolean outputTo(PrettyPrinter printer) {
    // If flagged for deletion then don't do anything
    if (isToDelete_) {
      return true;
    }

    printer.print("null");

    return false;
  }
  
  public final void reset(){
  }
  
  public final void markForDeletion() {
    isToDelete_ = true;
  }
  

  /**
   * Shared object, so calling markForDeletion on it affects every user of INSTANCE.
   */
  public static final NullValueRenoir INSTANCE = new NullValueRenoir(); 
}
