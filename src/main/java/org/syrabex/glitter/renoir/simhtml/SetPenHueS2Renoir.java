/*
 * Emits currentGeneralHandler.setPenHueS2( with the printed new-value expression inside, then );
 * and a newline. A value printed as h gives currentGeneralHandler.setPenHueS2(h);. Marked
 * instances print nothing and return true; otherwise outputTo returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetPenHueS2Renoir implements SimpleCodeGroup {
  private boolean isToDelete = false;
  
  private HExpressionGroup newValue;
  public SetPenHueS2Renoir(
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
    target.print( ".setPenHueS2(" );
    
    {
      // newValue must be non-null when output runs, because outputTo is called on it directly.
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
   * Returns 0 for any expression; only the boolean view depends on newValue, through a null check.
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
