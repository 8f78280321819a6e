/*
 * Implements FXStyleTargetI for a two-corner rectangle operation, drawing the owning
 * General2RectOp's start_ to end_ rectangle into the AWT context in the style that the callback
 * selects. Every callback follows the same order: bring the AWT image up to date, draw, then mark
 * the rectangle's block as updated through setAWTBlockUpdated.
 */
package org.syrabex.gamecom.gui.imageedit2;

import onion.fx.support.FXStyleTargetI;
import onion.general.OPaint;

class FXAWTCanvasManager$General2RectOp$1 implements FXStyleTargetI
{
  final FXAWTCanvasManager.General2RectOp owner;
  private final FXAWTCanvasManager.OperationEnvironmentI environment;
  
  FXAWTCanvasManager$General2RectOp$1(FXAWTCanvasManager.General2RectOp rectOp, FXAWTCanvasManager.OperationEnvironmentI operationEnvironment)
  {
    this.owner = rectOp;
    this.environment = operationEnvironment;
  }
  
  @Override
  public void setIsStrokeOnly(double lineWidth, OPaint primary)
  {
    this.environment.ensureAWTUptoDate();
    this.environment.getAWTContext().xDrawRectFX(this.owner.start_, this.owner.end_, primary, lineWidth, this.owner.pixelArt_);
    // The block is marked with the stroke width, whereas the fill-only and erase paths pass a
    // fixed 1.0 because they draw no stroke.
    this.environment.setAWTBlockUpdated(this.owner.start_, this.owner.end_, lineWidth);
  }
  
  @Override
  public void setIsFillOnly(OPaint primary)
  {
    this.environment.ensureAWTUptoDate();
    this.environment.getAWTContext().xFillRectFX(this.owner.start_, this.owner.end_, primary, this.owner.pixelArt_);
    this.environment.setAWTBlockUpdated(this.owner.start_, this.owner.end_, 1.0D);
  }
  
  @Override
  public void setIsFillAndStroke(double lineWidth, OPaint primary, OPaint secondary)
  {
    this.environment.ensureAWTUptoDate();
    // Primary and secondary are forwarded in the same order this method receives them.
    this.environment.getAWTContext().xOutlineFillRectFX(this.owner.start_, this.owner.end_, primary, secondary, lineWidth, this.owner.pixelArt_);
    this.environment.setAWTBlockUpdated(this.owner.start_, this.owner.end_, lineWidth);
  }
  
  @Override
  public void setIsEraseFill()
  {
    this.environment.ensureAWTUptoDate();
    this.environment.getAWTContext().xFillRectFX(this.owner.start_, this.owner.end_, OPaint.CLEAR, this.owner.pixelArt_);
    this.environment.setAWTBlockUpdated(this.owner.start_, this.owner.end_, 1.0D);
  }
}
