/*
 * Emits currentGeneralHandler.setPenBrightness( followed by the printed new-value expression, then
 * ); and a newline. An expression printed as 50 gives currentGeneralHandler.setPenBrightness(50);.
 * Marked instances print nothing and return true; otherwise outputTo returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetPenBrightnessRenoir implements SimpleCodeGroup {
  private boolean isToDelete = false;
  
  private HExpressionGroup newValue;
  public SetPenBrightnessRenoir(
    HExpressionGroup newValue
  ) {
    this.newValue = newValue;
  }
  
  @Override
  public final boolean outputTo(
    final PrettyPrinter target
  ) {
    if ( isToDelete ) {
      return true;
    }
    
    target.print( "currentGeneralHandler" );
    target.print( ".setPenBrightness(" );
    
    {
      // newValue must be non-null when output runs, since it is printed by calling outputTo on it.
      HExpressionGroup expression = getNewValue();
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
   * Returns 0 for any expression; only the boolean view depends on newValue, reporting whether it
   * is set.
   */
  public final int getNewValueAsInt() {
    return 0;
  }
  public final long getNewValueAsLong() {
    return 0;
  }
  public final double getNewValueAsDouble() {
    return 0.0;
  }
  public final boolean getNewValueAsBoolean() {
    if ( newValue != null ) {
      return true;
    }
    
    return false;
  }
  public final String getNewValueAsString() {
    return "[GROUP]";
  }
  public final HExpressionGroup getNewValue() {
    return newValue;
  }
  public final void setNewValue(
    HExpressionGroup value
  ) {
    this.newValue = value;
  }
}
