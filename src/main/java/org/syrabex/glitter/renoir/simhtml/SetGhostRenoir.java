/*
 * Emits a statement that sets alpha on currentGeneralHandler from a ghost amount. The printed
 * value expression is subtracted from 100, divided by 100 and wrapped in getBounded. For a value
 * printed as 30, the output is currentGeneralHandler.setAlpha(getBounded((100-(30))/100));
 * followed by a newline. Marked instances print nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetGhostRenoir implements SimpleCodeGroup {
  private boolean isToDelete = false;
  
  private HExpressionGroup value;
  public SetGhostRenoir(
    HExpressionGroup value
  ) {
    this.value = value;
  }
  
  @Override
  public final boolean outputTo(
    final PrettyPrinter target
  ) {
    if ( isToDelete ) {
      return true;
    }
    
    target.print( "currentGeneralHandler" );
    target.print( ".setAlpha(getBounded((100-(" );
    
    {
      // The inner parentheses keep a compound value such as a+b subtracted from 100 as a whole.
      HExpressionGroup expression = getValue();
      expression.outputTo(target);
    }
    target.print( "))/100));" );
    target.newLine();
    return false;
  }
  public final void reset() {
    
  }
  public final void markForDeletion() {
    isToDelete = true;
  }
  
  /**
   * Returns 0 whatever the expression holds; only the boolean view looks at the field.
   */
  public final int getValueAsInt() {
    return 0;
  }
  public final long getValueAsLong() {
    return 0;
  }
  public final double getValueAsDouble() {
    return 0.0;
  }
  public final boolean getValueAsBoolean() {
    if ( value != null ) {
      return true;
    }
    
    return false;
  }
  public final String getValueAsString() {
    return "[GROUP]";
  }
  public final HExpressionGroup getValue() {
    return value;
  }
  public final void setValue(
    HExpressionGroup value
  ) {
    this.value = value;
  }
}
