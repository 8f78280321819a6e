/*
 * Produces the output for assigning a value to a single variable local to the current object, by
 * handing the work to the variable itself. outputTo passes the printer, the receiver name
 * currentSpecifics and the value expression to setLocalValueOutputTo. The exact text written is
 * therefore decided by SingleVariableRenoir. Once markForDeletion has run, nothing is delegated
 * and outputTo returns true; otherwise it returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetLocalSingleVariableRenoir implements SimpleCodeGroup {
  private boolean isToDelete = false;
  
  private SingleVariableRenoir variable;
  private HExpressionGroup value;
  public SetLocalSingleVariableRenoir(
    SingleVariableRenoir variable,
    HExpressionGroup value
  ) {
    this.variable = variable;
    this.value = value;
  }
  
  @Override
  public final boolean outputTo(
    final PrettyPrinter target
  ) {
    if ( isToDelete ) {
      return true;
    }
    
    {
      // variable must be non-null because the call is made on it; the value is passed on
      // unprinted, as stored.
      SingleVariableRenoir expression = getVariable();
  
      expression.setLocalValueOutputTo(target,"currentSpecifics",getValue());
    }
    return false;
  }
  public final void reset() {
    
  }
  public final void markForDeletion() {
    isToDelete = true;
  }
  
  /**
   * Returns 0 for any variable; the boolean view is the only one that checks the field.
   */
  public final int getVariableAsInt() {
    return 0;
  }
  public final long getVariableAsLong() {
    return 0;
  }
  public final double getVariableAsDouble() {
    return 0.0;
  }
  public final boolean getVariableAsBoolean() {
    if ( variable != null ) {
      return true;
    }
    
    return false;
  }
  /**
   * A variable reference is tagged [BLOCK], unlike the [GROUP] tag used for expression fields.
   */
  public final String getVariableAsString() {
    return "[BLOCK]";
  }
  public final SingleVariableRenoir getVariable() {
    return variable;
  }
  public final void setVariable(
    SingleVariableRenoir value
  ) {
    this.variable = value;
  }
  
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
