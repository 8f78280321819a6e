/*
 * Emits a call to setLineColour on currentGeneralHandler with the printed colour expression as its
 * argument, then ); and a newline. A colour printed as c gives
 * currentGeneralHandler.setLineColour(c);. Marked instances print nothing and return true;
 * otherwise outputTo returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetPenColourRenoir implements SimpleCodeGroup {
  private boolean isToDelete = false;
  
  private HExpressionGroup newColour;
  public SetPenColourRenoir(
    HExpressionGroup newColour
  ) {
    this.newColour = newColour;
  }
  
  @Override
  public final boolean outputTo(
    final PrettyPrinter target
  ) {
    if ( isToDelete ) {
      return true;
    }
    
    target.print( "currentGeneralHandler" );
    target.print( ".setLineColour(" );
    
    {
      // newColour must be non-null at output time, because outputTo is called on it directly.
      HExpressionGroup expression = getNewColour();
      expression.outputTo(target);
    }
    target.print( ");" );
    target.newLine();
    return false;
  }
  public final void reset() {
    
  }
  public final void markForDeletion() {
    isToDelete = true;
  }
  
  /**
   * Returns 0 for any colour expression; only the boolean view depends on the field.
   */
  public final int getNewColourAsInt() {
    return 0;
  }
  public final long getNewColourAsLong() {
    return 0;
  }
  public final double getNewColourAsDouble() {
    return 0.0;
  }
  public final boolean getNewColourAsBoolean() {
    if ( newColour != null ) {
      return true;
    }
    
    return false;
  }
  public final String getNewColourAsString() {
    return "[GROUP]";
  }
  public final HExpressionGroup getNewColour() {
    return newColour;
  }
  public final void setNewColour(
    HExpressionGroup value
  ) {
    this.newColour = value;
  }
}
