/*
 * Emits the fixed statement currentGeneralHandler.setLeftRightRotate(); and a newline. Once marked
 * for deletion, it prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetLeftRightRotateRenoir implements SimpleCodeGroup {
  private boolean isToDelete = false;
  
  /**
   * Shared instance; marking it for deletion silences every place that prints it.
   */
  public static final SetLeftRightRotateRenoir INSTANCE = new SetLeftRightRotateRenoir();
  @Override
  public final boolean outputTo(
    final PrettyPrinter target
  ) {
    if ( isToDelete ) {
      return true;
    }
    
    target.print( "currentGeneralHandler" );
    target.print( ".setLeftRightRotate();" );
    target.newLine();
    return false;
  }
  public final void reset() {
    
  }
  public final void markForDeletion() {
    isToDelete = true;
  }
}
