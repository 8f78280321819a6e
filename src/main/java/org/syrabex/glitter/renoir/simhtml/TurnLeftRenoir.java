/*
 * Emits the statement currentGeneralHandler.turnLeft(...); with the angle expression group printed
 * between the parentheses, then ends the line. The angle can be any expression group, so it may
 * itself be a compound such as a subtraction.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class TurnLeftRenoir implements SimpleCodeGroup
 {

  private boolean isToDelete_ = false;

  private HExpressionGroup angleParameter_;

  // ***************************************************
  // * Constructor.
  // ***************************************************
  public TurnLeftRenoir(HExpressionGroup angle) {
    angleParameter_ = angle;
  }

  // ***************************************************
  // * Outputs this element.
  // ***************************************************
  @Override
  public final boolean outputTo(PrettyPrinter target) {
    // A deleted element writes nothing and returns true; otherwise it prints the statement and
    // returns false.
    if (isToDelete_) {
     return true;
    }
    target.print("currentGeneralHandler");
    target.print(".turnLeft(");
    HExpressionGroup angle = getAngle();
    // The angle must be set, because a null group throws NullPointerException here. An angle that
    // prints (a - b) gives currentGeneralHandler.turnLeft((a - b));.
    angle.outputTo(target);
    target.print(");");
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
  // * Accessors for the angle parameter.
  // ***************************************************
  public final int getAngleAsInt() {
    // The numeric forms return 0 for any angle group, the boolean form only checks that an angle
    // is present, and the string form is [GROUP].
    return 0;
  }

  public final long getAngleAsLong() {
    return 0;
  }

  public final double getAngleAsDouble() {
    return 0;
  }

  public final boolean getAngleAsBoolean() {
    if (angleParameter_ != null)  {
     return true;
    }
    return false;
  }

  public final String getAngleAsString() {
    return "[GROUP]";
  }

  public final HExpressionGroup getAngle() {
    return angleParameter_;
  }

  public final void setAngle(HExpressionGroup val) {
    angleParameter_ = val;
  }


  }
