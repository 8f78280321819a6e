/*
 * Holds an integer x and prints a greeting line that combines a supplied GeneralOutput with that
 * number; the plain outputTo prints nothing. withThingOutputTo first stores the given output in a
 * field and then reads it back to print it, so the field keeps the last value passed in. Once
 * markForDeletion has run, both output methods print nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class TestRenoir
 {

  private boolean isToDelete_ = false;

  private int xParameter_;
  /**
   * Only withThingOutputTo sets this field, and the value stays after the call returns.
   */
  private GeneralOutput mooForWithThingValue_;

  // ***************************************************
  // * Constructor.
  // ***************************************************
  public TestRenoir(int x) {
    xParameter_ = x;
  }

  // ***************************************************
  // * Outputs this element.
  // ***************************************************
  public final boolean outputTo(PrettyPrinter target) {
    // Returns true only when deleted; otherwise it writes nothing and returns false.
    if (isToDelete_) {
     return true;
    }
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
  // * Accessors for the x parameter.
  // ***************************************************
  public final int getXAsInt() {
    return xParameter_;
  }

  public final long getXAsLong() {
    return xParameter_;
  }

  public final double getXAsDouble() {
    return xParameter_;
  }

  public final boolean getXAsBoolean() {
    // Only positive values count as true, so 0 and every negative x give false.
    if (xParameter_ > 0)  {
     return true;
    }
    return false;
  }

  public final String getXAsString() {
    return String.valueOf(xParameter_);
  }

  public final int getX() {
    return xParameter_;
  }

  public final void setX(int val) {
    xParameter_ = val;
  }

  // ***************************************************
  // * Outputs the greeting with the given moo value.
  // ***************************************************
  public final boolean withThingOutputTo(PrettyPrinter target, GeneralOutput mooValue) {
    if (isToDelete_) {
     return true;
    }
    // The value is stored before printing because the lines below read it back through the private
    // getter.
    mooForWithThingValue_ = mooValue;
    target.print("HELLO ");
    final GeneralOutput mooVal = getMooForWithThingValue();
    // mooValue must not be null, because its output method is called here without a check.
    mooVal.output(target);
    target.print(" my number is ");
    final int xInt = getX();
    // For an x of 7, the whole line reads HELLO, then whatever mooValue prints, then my number is
    // 7, followed by a line break.
    target.pint(xInt);
    target.newLine();
    return false;
  }

  private final GeneralOutput getMooForWithThingValue() {
    return mooForWithThingValue_;
  }

  }
