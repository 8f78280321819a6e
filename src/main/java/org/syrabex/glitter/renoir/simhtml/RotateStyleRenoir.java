/*
 * Picks one of three rotation modes from two flags and writes that mode either as a constant name
 * or as a setter call on a sprite handler expression. The left-right flag takes precedence over
 * the normal flag, and with both flags off the mode is no rotation. outputTo writes nothing and
 * only reports the deletion flag; the printing is done by outputBaseConstantOutputTo and
 * callSetOnSpriteHandlerOutputTo.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class RotateStyleRenoir {

  /* Constructors */


  public RotateStyleRenoir(boolean leftRightRotate, boolean normalRotate) {
    leftRightRotateParameter_ = leftRightRotate;
    normalRotateParameter_ = normalRotate;
    return ;
  }


  /* Creation Methods */


  public final boolean outputTo(PrettyPrinter target) {
    if (isToDelete_) { return true; }
    return false;
  }


  /* Groundlying Code */


  public final void reset() { return; /* Empty. */ }


  public final void markForDeletion() { isToDelete_=true; return; }


  /* Parameters */


  public final int getLeftRightRotateAsInt() { return 0; }
  public final long getLeftRightRotateAsLong() { return 0; }
  public final double getLeftRightRotateAsDouble() { return 0.0d; }
  public final boolean getLeftRightRotateAsBoolean() { return leftRightRotateParameter_; }
  public final String getLeftRightRotateAsString() { return String.valueOf(leftRightRotateParameter_); }
  public final boolean getLeftRightRotate() { return leftRightRotateParameter_; }
  public final void setLeftRightRotate(boolean value) { leftRightRotateParameter_=value; return; }
  public final int getNormalRotateAsInt() { return 0; }
  public final long getNormalRotateAsLong() { return 0; }
  public final double getNormalRotateAsDouble() { return 0.0d; }
  public final boolean getNormalRotateAsBoolean() { return normalRotateParameter_; }
  public final String getNormalRotateAsString() { return String.valueOf(normalRotateParameter_); }
  public final boolean getNormalRotate() { return normalRotateParameter_; }
  public final void setNormalRotate(boolean value) { normalRotateParameter_=value; return; }


  /* Base Output Methods */


  public final boolean outputBaseConstantOutputTo(PrettyPrinter target) {
    if (isToDelete_) { return true; }
    // Example: left-right true and normal true prints SP_LEFT_RIGHT_ROTATE; left-right false and
    // normal true prints SP_NORMAL_ROTATE; both false prints SP_NO_ROTATE.
    boolean conditionalValue = getLeftRightRotateAsBoolean();
    if (conditionalValue) {
      target.print("SP_LEFT_RIGHT_ROTATE");
    } else {
      boolean normalRotateValue = getNormalRotateAsBoolean();
      if (normalRotateValue) {
        target.print("SP_NORMAL_ROTATE");
      } else {
        target.print("SP_NO_ROTATE");
      }
    }
    return false;
  }


  public final boolean callSetOnSpriteHandlerOutputTo(PrettyPrinter target, String spriteHandlerAccessValue) {
    if (isToDelete_) { return true; }
    // The handler expression is kept in a field and read back through the private getter. It stays
    // there after the call and is replaced on the next call. With "h" and only the normal flag
    // set, the output is h.setNormalRotate(); with no line break.
    spriteHandlerAccessForCallSetOnSpriteHandlerValue_ = spriteHandlerAccessValue;
    boolean conditionalValue = getLeftRightRotateAsBoolean();
    if (conditionalValue) {
      target.print(getSpriteHandlerAccessForCallSetOnSpriteHandlerValue()); target.print(".setLeftRightRotate();");
    } else {
      boolean normalRotateValue = getNormalRotateAsBoolean();
      if (normalRotateValue) {
        target.print(getSpriteHandlerAccessForCallSetOnSpriteHandlerValue()); target.print(".setNormalRotate();");
      } else {
        target.print(getSpriteHandlerAccessForCallSetOnSpriteHandlerValue()); target.print(".setNoRotate();");
      }
    }
    return false;
  }


  private final String getSpriteHandlerAccessForCallSetOnSpriteHandlerValue() {
    return spriteHandlerAccessForCallSetOnSpriteHandlerValue_;
  }


  /* Private Data */


  private boolean isToDelete_ = false;
  private boolean leftRightRotateParameter_ ;
  private boolean normalRotateParameter_ ;
  /**
   * Holds the last handler expression passed to callSetOnSpriteHandlerOutputTo; it is null until
   * that method first runs.
   */
  private String spriteHandlerAccessForCallSetOnSpriteHandlerValue_ ;

}
