/*
 * Emits the fixed statement currentGeneralHandler.penDown(); and a newline. Once marked for
 * deletion, it prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetPenDownRenoir implements SimpleCodeGroup {
  private boolean isToDelete = false;
  
  /**
   * Shared instance, so marking it for deletion affects every place that uses it.
   */
  public static final SetPenDownRenoir INSTANCE = new SetPenDownRenoir();
  @Override
  public final boolean outputTo(
    final PrettyPrinter target
  ) {
    if ( isToDelete ) {
      return true;
    }
    
    target.print( "currentGeneralHandler" );
    target.print( ".penDown();" );
    target.newLine();
    return false;
  }
  public final void reset() {
    
  }
  public final void markForDeletion() {
    isToDelete = true;
  }
}
