/*
 * Emits an assignment to one element of an array, producing arrayRef[index] = value; and a
 * newline. The reference, index and value expressions each print themselves into the
 * PrettyPrinter. The integer arrayStart turns a source index into a zero-based one. When
 * arrayStart is 0, the index is printed as is; otherwise the literal start is subtracted inside
 * the brackets. So an array a, index i, value v and start 1 give a[i-1] = v;. Marked instances
 * print nothing and return true; otherwise outputTo returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetListElementVariableRenoir implements SimpleCodeGroup {
  private boolean isToDelete = false;
  
  private HExpressionGroup arrayRef;
  private HExpressionGroup index;
  private HExpressionGroup value;
  /**
   * Index base of the source list; only exactly 0 skips the subtraction, so a negative start also
   * takes the offset branch.
   */
  private int arrayStart;
  public SetListElementVariableRenoir(
    HExpressionGroup arrayRef,
    HExpressionGroup index,
    HExpressionGroup value,
    int arrayStart
  ) {
    this.arrayRef = arrayRef;
    this.index = index;
    this.value = value;
    this.arrayStart = arrayStart;
  }
  
  @Override
  public final boolean outputTo(
    final PrettyPrinter target
  ) {
    if ( isToDelete ) {
      return true;
    }
    
    
    // Zero-based arrays need no index offset
    boolean conditionalValue = getArrayStartAsInt() == 0;
    // The two branches print the same text except for the -arrayStart part inside the brackets.
    if ( conditionalValue ) {
      {
        {
          // The order is fixed as reference, index, value, since each writes straight into the
          // shared printer; all three must be non-null.
          HExpressionGroup expression = getArrayRef();
          expression.outputTo(target);
        }
        target.print( "[" );
        
        {
          HExpressionGroup expression = getIndex();
          expression.outputTo(target);
        }
        target.print( "] = " );
        
        {
          HExpressionGroup expression = getValue();
          expression.outputTo(target);
        }
        target.print( ";" );
        target.newLine();
      }
    } else {
      {
        {
          HExpressionGroup expression = getArrayRef();
          expression.outputTo(target);
        }
        target.print( "[" );
        
        {
          HExpressionGroup expression = getIndex();
          expression.outputTo(target);
        }
        // For a start of 1 and an index printed as n, this yields n-1 between the brackets.
        target.print( "-" );
        
        {
          int expression = getArrayStart();
          target.pint(expression);
        }
        target.print( "] = " );
        
        {
          HExpressionGroup expression = getValue();
          expression.outputTo(target);
        }
        target.print( ";" );
        target.newLine();
      }
    }
    return false;
  }
  public final void reset() {
    
  }
  public final void markForDeletion() {
    isToDelete = true;
  }
  
  /**
   * Expression fields report 0 from every numeric view and [GROUP] as text; only the boolean view
   * depends on them, by a null check.
   */
  public final int getArrayRefAsInt() {
    return 0;
  }
  public final long getArrayRefAsLong() {
    return 0;
  }
  public final double getArrayRefAsDouble() {
    return 0.0;
  }
  public final boolean getArrayRefAsBoolean() {
    if ( arrayRef != null ) {
      return true;
    }
    
    return false;
  }
  public final String getArrayRefAsString() {
    return "[GROUP]";
  }
  public final HExpressionGroup getArrayRef() {
    return arrayRef;
  }
  public final void setArrayRef(
    HExpressionGroup value
  ) {
    this.arrayRef = value;
  }
  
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
  
  /**
   * This is the value outputTo compares with 0 to choose its branch.
   */
  public final int getArrayStartAsInt() {
    return arrayStart;
  }
  public final long getArrayStartAsLong() {
    return arrayStart;
  }
  public final double getArrayStartAsDouble() {
    return arrayStart;
  }
  /**
   * True only for a start above 0; a start of 0 or below gives false.
   */
  public final boolean getArrayStartAsBoolean() {
    if ( arrayStart > 0 ) {
      return true;
    }
    
    return false;
  }
  public final String getArrayStartAsString() {
    return String.valueOf(arrayStart);
  }
  public final int getArrayStart() {
    return arrayStart;
  }
  /**
   * Changing the start after construction changes which branch the next outputTo takes.
   */
  public final void setArrayStart(
    int value
  ) {
    this.arrayStart = value;
  }
}
