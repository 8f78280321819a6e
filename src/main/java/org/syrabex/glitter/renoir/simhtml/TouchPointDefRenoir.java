/*
 * Keeps an x offset and a y offset as doubles, and createOutputTo prints a constructor call for a
 * TouchPoint from them; outputTo itself writes nothing. Both methods stop and return true once
 * markForDeletion has been called. The accessors convert each offset to other types, but only the
 * double and string forms carry the real value.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class TouchPointDefRenoir
 {

  private boolean isToDelete_ = false;

  private double xOffsetParameter_;
  private double yOffsetParameter_;

  // ***************************************************
  // * Constructor.
  // ***************************************************
  public TouchPointDefRenoir(double xOffset, double yOffset) {
    xOffsetParameter_ = xOffset;
    yOffsetParameter_ = yOffset;
  }

  // ***************************************************
  // * Outputs this element.
  // ***************************************************
  public final boolean outputTo(PrettyPrinter target) {
    // Returns true only when deleted, and prints nothing in either case.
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
  // * Accessors for the x offset parameter.
  // ***************************************************
  public final int getXOffsetAsInt() {
    // The int and long forms return 0 for every offset, so a caller that needs the number must use
    // the double form.
    return 0;
  }

  public final long getXOffsetAsLong() {
    return 0;
  }

  public final double getXOffsetAsDouble() {
    return xOffsetParameter_;
  }

  public final boolean getXOffsetAsBoolean() {
    // Only strictly positive offsets give true, so 0.0, negative values and NaN all give false.
    if (xOffsetParameter_ > 0)  {
     return true;
    }
    return false;
  }

  public final String getXOffsetAsString() {
    // String.valueOf keeps the double format, so an offset of 2 becomes 2.0 and 1.5 stays 1.5.
    return String.valueOf(xOffsetParameter_);
  }

  public final double getXOffset() {
    return xOffsetParameter_;
  }

  public final void setXOffset(double val) {
    xOffsetParameter_ = val;
  }

  // ***************************************************
  // * Accessors for the y offset parameter.
  // ***************************************************
  public final int getYOffsetAsInt() {
    return 0;
  }

  public final long getYOffsetAsLong() {
    return 0;
  }

  public final double getYOffsetAsDouble() {
    return yOffsetParameter_;
  }

  public final boolean getYOffsetAsBoolean() {
    // As for x, only a strictly positive y offset gives true.
    if (yOffsetParameter_ > 0)  {
     return true;
    }
    return false;
  }

  public final String getYOffsetAsString() {
    return String.valueOf(yOffsetParameter_);
  }

  public final double getYOffset() {
    return yOffsetParameter_;
  }

  public final void setYOffset(double val) {
    yOffsetParameter_ = val;
  }

  // ***************************************************
  // * Outputs the creation expression.
  // ***************************************************
  public final boolean createOutputTo(PrettyPrinter target) {
    if (isToDelete_) {
     return true;
    }
    // Offsets of 1.5 and -2.0 produce new TouchPoint(, then the two values as pdouble writes them,
    // separated by a comma and a space, then the closing parenthesis, with no line break.
    target.print("new TouchPoint(");
    final double xOffset = getXOffset();
    target.pdouble(xOffset);
    target.print(", ");
    final double yOffset = getYOffset();
    target.pdouble(yOffset);
    target.print(")");
    return false;
  }

  }
