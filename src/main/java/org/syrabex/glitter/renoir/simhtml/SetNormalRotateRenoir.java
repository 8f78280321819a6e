/*
 * Emits the fixed statement currentGeneralHandler.setNormalRotate(); and a newline. Once marked
 * for deletion, it prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetNormalRotateRenoir implements SimpleCodeGroup {
  private boolean isToDelete = false;
  
  /**
   * Shared instance; one call to markForDeletion stops every use of it from printing.
   */
  public static final SetNormalRotateRenoir INSTANCE = new SetNormalRotateRenoir();
  @Override
  public final boolean outputTo(
    final PrettyPrinter target
  ) {
    if ( isToDelete ) {
      return true;
    }
    
    target.print( "currentGeneralHandler" );
    target.print( ".setNormalRotate();" );
    target.newLine();
    return false;
  }
  public final void reset() {
    
  }
  public final void markForDeletion() {
    isToDelete = true;
  }
}
