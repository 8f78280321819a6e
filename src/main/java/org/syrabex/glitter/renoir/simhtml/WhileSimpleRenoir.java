/*
 * Prints a while loop from a condition expression group and a block of simple statements, placing
 * the body between braces one indentation level deeper. outputTo writes the header, raises the
 * indent, lets the block print itself, lowers the indent and closes the brace. After
 * markForDeletion it prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class WhileSimpleRenoir implements SimpleCodeGroup
 {

  private boolean isToDelete_ = false;

  /**
   * Both the condition and the block must be non-null before outputTo runs, because each is
   * printed without a check.
   */
  private HExpressionGroup conditionalParameter_;
  private SimpleCodeMultiRenoir subBlockParameter_;

  // ***************************************************
  // * Constructor.
  // ***************************************************
  public WhileSimpleRenoir(HExpressionGroup conditional, SimpleCodeMultiRenoir subBlock) {
    conditionalParameter_ = conditional;
    subBlockParameter_ = subBlock;
  }

  // ***************************************************
  // * Outputs this element.
  // ***************************************************
  @Override
  public final boolean outputTo(PrettyPrinter target) {
    // A deleted element returns true before writing anything; a printed loop returns false.
    if (isToDelete_) {
     return true;
    }
    // A condition that prints (a - b) gives the header while((a - b)) {.
    target.print("while(");
    HExpressionGroup conditional = getConditional();
    conditional.outputTo(target);
    target.print(") ");
    target.print("{");
    // Raising the indent before newLine applies the deeper level to the body's lines.
    // decreaseIndent then runs before the closing brace, so the brace is not printed at the body's
    // level.
    target.increaseIndent();
    target.newLine();
    SimpleCodeMultiRenoir subBlock = getSubBlock();
    subBlock.outputTo(target);
    target.decreaseIndent();
    target.print("}");
    target.newLine();
    return false;
  }

  public final void reset() {
  }

  // ***************************************************
  // * Marks this part of the engine to be pruned from execution.
  // ***************************************************
  public final void markForDeletion() {
    isToDelete_ = true;
  }

  // ***************************************************
  // * Accessors for the conditional parameter.
  // ***************************************************
  public final int getConditionalAsInt() {
    // The numeric forms of both parameters return 0, and the boolean forms only test whether the
    // parameter is present.
    return 0;
  }

  public final long getConditionalAsLong() {
    return 0;
  }

  public final double getConditionalAsDouble() {
    return 0;
  }

  public final boolean getConditionalAsBoolean() {
    if (conditionalParameter_ != null)  {
     return true;
    }
    return false;
  }

  public final String getConditionalAsString() {
    // The condition's string form is the fixed placeholder [GROUP], not the printed expression.
    return "[GROUP]";
  }

  public final HExpressionGroup getConditional() {
    return conditionalParameter_;
  }

  public final void setConditional(HExpressionGroup val) {
    conditionalParameter_ = val;
  }

  // ***************************************************
  // * Accessors for the sub block parameter.
  // ***************************************************
  public final int getSubBlockAsInt() {
    return 0;
  }

  public final long getSubBlockAsLong() {
    return 0;
  }

  public final double getSubBlockAsDouble() {
    return 0;
  }

  public final boolean getSubBlockAsBoolean() {
    if (subBlockParameter_ != null)  {
     return true;
    }
    return false;
  }

  public final String getSubBlockAsString() {
    // The block's string form is the fixed placeholder [BLOCK], not the printed statements.
    return "[BLOCK]";
  }

  public final SimpleCodeMultiRenoir getSubBlock() {
    return subBlockParameter_;
  }

  public final void setSubBlock(SimpleCodeMultiRenoir val) {
    subBlockParameter_ = val;
  }


  }
