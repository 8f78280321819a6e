/*
 * Emits one statement that calls setCostumeByName on currentSpecifics and ends it with a newline.
 * The only argument is the printed name expression. The expression prints itself into the same
 * PrettyPrinter between the parentheses. After markForDeletion, outputTo prints nothing and
 * returns true; otherwise it returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetCostumeByNameRenoir implements SimpleCodeGroup {
  private boolean isToDelete = false;
  
  private HExpressionGroup index;
  public SetCostumeByNameRenoir(
    HExpressionGroup index
  ) {
    this.index = index;
  }
  
  @Override
  public final boolean outputTo(
    final PrettyPrinter target
  ) {
    if ( isToDelete ) {
      return true;
    }
    
    target.print( "currentSpecifics" );
    target.print( "." );
    target.print( "setCostumeByName" );
    target.print( "(" );
    
    {
      // The expression is used directly, so it must be set before output.
      HExpressionGroup expression = getIndex();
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
   * Returns 0 for any expression; among these views only the boolean one depends on the field,
   * through a null check.
   */
  public final int getIndexAsInt() {
    return 0;
  }
  public final long getIndexAsLong() {
    return 0;
  }
  public final double getIndexAsDouble() {
    return 0.0;
  }
  public final boolean getIndexAsBoolean() {
    if ( index != null ) {
      return true;
    }
    
    return false;
  }
  public final String getIndexAsString() {
    return "[GROUP]";
  }
  public final HExpressionGroup getIndex() {
    return index;
  }
  public final void setIndex(
    HExpressionGroup value
  ) {
    this.index = value;
  }
}
