/*
 * Produces the output for assigning a value to a single variable that belongs to another sprite,
 * chosen by an integer sprite index. outputTo hands the printer, the sprite index, the receiver
 * name currentSpecifics and the value expression to the variable's setSpriteValueOutputTo. That
 * method decides the text written. A marked instance delegates nothing and returns true; otherwise
 * outputTo returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetOtherSpriteSingleVariableRenoir implements SimpleCodeGroup {
  private boolean isToDelete = false;
  
  private SingleVariableRenoir variable;
  /**
   * Passed to the variable as an int at output time; setSpriteIndex changes which sprite the next
   * output refers to.
   */
  private int spriteIndex;
  private HExpressionGroup value;
  public SetOtherSpriteSingleVariableRenoir(
    SingleVariableRenoir variable,
    int spriteIndex,
    HExpressionGroup value
  ) {
    this.variable = variable;
    this.spriteIndex = spriteIndex;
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
      // variable must be non-null since the call is made on it; the value expression is passed on
      // as stored, not printed here.
      SingleVariableRenoir expression = getVariable();
  
      expression.setSpriteValueOutputTo(target,getSpriteIndex(),"currentSpecifics",getValue());
    }
    return false;
  }
  public final void reset() {
    
  }
  public final void markForDeletion() {
    isToDelete = true;
  }
  
  /**
   * Returns 0 for any variable; only the boolean view inspects the field.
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
  
  public final int getSpriteIndexAsInt() {
    return spriteIndex;
  }
  public final long getSpriteIndexAsLong() {
    return spriteIndex;
  }
  public final double getSpriteIndexAsDouble() {
    return spriteIndex;
  }
  /**
   * True only for an index above 0, so an index of 0 or a negative index gives false.
   */
  public final boolean getSpriteIndexAsBoolean() {
    if ( spriteIndex > 0 ) {
      return true;
    }
    
    return false;
  }
  public final String getSpriteIndexAsString() {
    return String.valueOf(spriteIndex);
  }
  public final int getSpriteIndex() {
    return spriteIndex;
  }
  public final void setSpriteIndex(
    int value
  ) {
    this.spriteIndex = value;
  }
  
  /**
   * Returns 0 whatever the value expression holds; the boolean view is the only one that inspects
   * it.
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
