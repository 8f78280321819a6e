/*
 * Turns a costume-by-index statement into one line of output that calls setCostumeIndex on
 * currentSpecifics. The argument is the printed index expression minus a fixed integer start
 * offset. The index is an HExpressionGroup that prints itself into the same PrettyPrinter, and the
 * offset is written as a plain int through pint. An index printed as n with a start of 1 gives
 * currentSpecifics.setCostumeIndex(n-1); and a newline. After markForDeletion, outputTo prints
 * nothing and returns true; otherwise it returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetCostumeByIndexRenoir implements SimpleCodeGroup {
  /**
   * Set only by markForDeletion and never cleared here; reset leaves it as it is.
   */
  private boolean isToDelete = false;
  
  private HExpressionGroup index;
  /**
   * Subtracted from the printed index, so a start of 1 turns a one-based index into a zero-based
   * one.
   */
  private int startCostumeIndex;
  public SetCostumeByIndexRenoir(
    HExpressionGroup index,
    int startCostumeIndex
  ) {
    this.index = index;
    this.startCostumeIndex = startCostumeIndex;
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
    target.print( "setCostumeIndex" );
    target.print( "(" );
    
    {
      // index must be non-null here, because outputTo is called on it directly.
      HExpressionGroup expression = getIndex();
      expression.outputTo(target);
    }
    target.print( "-" );
    
    {
      int expression = getStartCostumeIndex();
      target.pint(expression);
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
   * An expression group has no numeric value at this stage, so each numeric view returns 0
   * whatever the index holds.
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
  /**
   * Reports only whether an index expression is present, not its value.
   */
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
  
  public final int getStartCostumeIndexAsInt() {
    return startCostumeIndex;
  }
  public final long getStartCostumeIndexAsLong() {
    return startCostumeIndex;
  }
  public final double getStartCostumeIndexAsDouble() {
    return startCostumeIndex;
  }
  public final boolean getStartCostumeIndexAsBoolean() {
    if ( startCostumeIndex > 0 ) {
      return true;
    }
    
    return false;
  }
  public final String getStartCostumeIndexAsString() {
    return String.valueOf(startCostumeIndex);
  }
  public final int getStartCostumeIndex() {
    return startCostumeIndex;
  }
  public final void setStartCostumeIndex(
    int value
  ) {
    this.startCostumeIndex = value;
  }
}
