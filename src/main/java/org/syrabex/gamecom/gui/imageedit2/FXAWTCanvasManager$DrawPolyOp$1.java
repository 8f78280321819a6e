/*
 * Implements FXStyleTargetI for a polygon drawing operation: each style callback renders the
 * owning DrawPolyOp's points into the AWT context. Every method first brings the AWT image up to
 * date through the environment. It then strokes, fills, fills and strokes, or fills with
 * OPaint.CLEAR to erase. Each uses the owner's point array, point count and pixelArt_ flag.
 */
package org.syrabex.gamecom.gui.imageedit2;

import onion.fx.support.FXStyleTargetI;
import onion.general.OPaint;

class FXAWTCanvasManager$DrawPolyOp$1 implements FXStyleTargetI
{
  final FXAWTCanvasManager.DrawPolyOp owner;
  private final FXAWTCanvasManager.OperationEnvironmentI environment;
  
  FXAWTCanvasManager$DrawPolyOp$1(FXAWTCanvasManager.DrawPolyOp drawPolyOp, FXAWTCanvasManager.OperationEnvironmentI operationEnvironment)
  {
    this.owner = drawPolyOp;
    this.environment = operationEnvironment;
  }
  
  @Override
  public void setIsStrokeOnly(double lineWidth, OPaint primary)
  {
    this.environment.ensureAWTUptoDate();
    this.environment.getAWTContext().xStrokePolyFX(this.owner.points_, this.owner.pointCount_, primary, lineWidth, this.owner.pixelArt_);
  }
  
  @Override
  public void setIsFillOnly(OPaint primary)
  {
    this.environment.ensureAWTUptoDate();
    this.environment.getAWTContext().xFillPolyFX(this.owner.points_, this.owner.pointCount_, primary, this.owner.pixelArt_);
  }
  
  @Override
  public void setIsFillAndStroke(double lineWidth, OPaint primary, OPaint secondary)
  {
    this.environment.ensureAWTUptoDate();
    // xFillAndStrokePolyFX is handed secondary first and primary second.
    this.environment.getAWTContext().xFillAndStrokePolyFX(this.owner.points_, this.owner.pointCount_, secondary, primary, lineWidth, this.owner.pixelArt_);
  }
  
  @Override
  public void setIsEraseFill()
  {
    this.environment.ensureAWTUptoDate();
    // Erasing is a fill with OPaint.CLEAR, so it covers the polygon's interior and draws no
    // outline.
    this.environment.getAWTContext().xFillPolyFX(this.owner.points_, this.owner.pointCount_, OPaint.CLEAR, this.owner.pixelArt_);
  }
}
