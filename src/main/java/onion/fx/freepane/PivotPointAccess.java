package onion.fx.freepane;

import onion.fx.FXStandardRectParameters;
import onion.fx.FXWorldCanvasOperation;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;
import onion.shape.WorldConverter;

import org.syrabex.onion.event.fx.event.GeneralPivotKiosk;

/**
 * useful for controlling a rectangle default pivot is topleft
 *
 */
public interface PivotPointAccess {

  /**
   *
   * @return width at present (shear/rotation does not affect width/height alone)
   */
  public double getWidth();

  /**
   *
   * @return height at present (shear/rotation does not affect width/height alone)
   */
  public double getHeight();

  /**
   *
   * @return (baseline) center x
   */
  public double getCenterX();

  /**
   *
   * @return (baseline) center y
   */
  public double getCenterY();

  /**
   *
   * @return rotation of angled form (if any)
   */
  public double getRotation();

  /**
   * The four getResult corners are world points, as against getWidth/getHeight, which the
   * interface notes ignore shear and rotation.
   */
  public OPoint<OWorld> getResultTopLeft();

  public OPoint<OWorld> getResultTopRight();

  public OPoint<OWorld> getResultBottomLeft();

  public OPoint<OWorld> getResultBottomRight();

  /**
   * set the start/end position - shearing appropriately
   *
   * respect any rotations
   *
   * @param startOfX
   * @param endOfX
   * @param lastWorldSpanPoint
   * @param snapStart if snapStart is true, at entry, we can snap spans that have length>0
   * @param autoDegreeSnap
   * @param doRefresh
   */
  public void setSpanBetweenGeneralFX(
      final double startOfX, final double endOfX, final OPoint<OWorld> lastWorldSpanPoint, final boolean snapStart, final boolean autoDegreeSnap, final boolean doRefresh);

  /**
   * set relative to new position... maintain the rotation applied etc
   *
   * @param position
   */
  public PivotPointAccess setCenter(final FreePoint position);

  /**
   * Scene coordinates for the new center; unlike setCenter(FreePoint) this takes raw values and an
   * updateSnaps flag.
   */
  public PivotPointAccess setAtCenterFX(final double sceneNewX, final double sceneNewY, final boolean updateSnaps);

  /**
   * set/update with the centerX/centerY unchanged - it is tracked automatically
   *
   * @param newTopLeftXXX
   * @param newTopLeftYYY
   * @return
   */
  public PivotPointAccess setAtTopLeftFX(final double newTopLeftXXX, final double newTopLeftYYY, final boolean updateSnaps);

  /**
   * Sets both dimensions at once; setWidthFX and setHeightFX change only one of them.
   */
  public PivotPointAccess setSizeFX(final double newSceneWidth, final double newSceneHeight, final boolean updateSnaps);

  /**
   * eg fly out origin rectangle
   *
   * @param newTopLeftXXX
   * @param newTopLeftYYY
   * @param newSceneWidth
   * @param newSceneHeight
   * @return
   */
  public PivotPointAccess setBoundsFX(final double newTopLeftXXX, final double newTopLeftYYY, final double newSceneWidth, final double newSceneHeight, final double newSceneRotation,
      final boolean updateSnaps);

  /**
   * Same inputs as setBoundsFX, except the position given is the center rather than the top left.
   */
  public PivotPointAccess setCenteredBoundsFX(final double newSceneCenterXXX, final double newSceneCenterYYY, double newSceneWidth, final double newSceneHeight,
      final double newSceneRotation, final boolean updateSnaps);

  /**
   * a rectangle scale/shear
   *
   * a kind of adjust-all method (very useful for the dialog-based adjustments)
   *
   * @param newTopLeftXXX
   * @param newTopLeftYYY
   * @param newSceneWidth
   * @param newSceneHeight
   * @return
   */
  public PivotPointAccess setBoundsSnappedFX(final double newTopLeftXXX, final double newTopLeftYYY, final double newSceneWidth, final double newSceneHeight, final boolean updateSnaps);

  /**
   * The unit is not named here; setRotationDegreesFX takes degrees and
   * setCurrentRotationInRadiansShiftingScalesFX takes radians.
   */
  public PivotPointAccess setRotationFX(final double newSceneRotation, final boolean updateSnaps);

  /**
   * set the point for the pivotpoint at its left center and the point for the pivotpoint at its right center
   *
   * do angle compensation and leftcenter point reset (such that it stays the same)
   *
   * @param leftSideCenter
   * @param rightSideCenter
   * @param autoDegreeSnap
   */
  public PivotPointAccess setBetweenA(
      final OPoint<OWorld> leftSideCenter, final OPoint<OWorld> rightSideCenter, final boolean autoDegreeSnap);

  /**
   * Returns PivotPointAccess, like most setters here, so calls can be written as a chain.
   */
  public PivotPointAccess setVisibleFX(final boolean newValue);

  /**
   * NEED TO ADJUST THE FX NODE TOO !!
   *
   * simple attach/detach to get the fx/delta values etc as though on a simply accessed thing
   * (serves as a simple a listener really). It does nothing else (it does not even initialise from 'this')
   *
   * @return the info that can be compensated with... must carry out parity etc itself
   */
  public PivotPointAccess linkGeneralResizeAdjusterFX();

  /**
   * NEED TO ADJUST THE FX NODE TOO !!
   *
   * simple attach/detach to get the fx/delta values etc as though on a simply accessed thing
   * (serves as a simple a listener really). It does nothing else (it does not even initialise from 'this')
   *
   *
   * @return the info that can be compensated with... must carry out parity etc itself
   */
  public AdjustConnectionI linkObjectAdjusterFX();

  /**
   * Variant of linkObjectAdjusterFX with a flag for treating the link as fixed to its parent.
   */
  public AdjustConnectionI linkObjectAdjusterFX(boolean isFixedAsParent);

  /**
   * mark position for 'doOnMins' type autoadjustment (using changes from this)
   */
  public PivotPointAccess markPosition();

  /**
   * NEED TO ADJUST THE FX NODE TOO !!
   *
   * simple attach/detach to get the fx/delta values etc as though on a simply accessed thing
   * (serves as a simple a listener really). It does nothing else (it does not even initialise from 'this')
   *
   *
   * maintains a rect corner position such that it always tracks a corner (even if another shape passes it)
   *
   * @return the info that can be compensated with... must carry out parity etc itself
   */
  public PivotPointAccess linkRectCornerAdjusterFX();

  /**
   * Source of the pivot events raised by this rectangle.
   */
  public GeneralPivotKiosk getListenerKiosk();

  public FXWorldCanvasOperation formCanvasOperation();

  public FXStandardRectParameters formRectParameters();

  /**
   * The converter is passed in rather than kept, so callers choose the world-to-view mapping used
   * for the select operation.
   */
  public FXSelectOperation formRectangleSelectOperation(final WorldConverter worldConverter);

  /**
   * set between two points each with half width (standard do bounds)
   *
   * @param start
   * @param end
   * @param fullWidth
   */
  public void setBoundsFX(final OPoint<OWorld> start, final OPoint<OWorld> end, final double fullWidth, final boolean updateSnaps);

  /**
   * Changes width only; the height stays as it was.
   */
  public PivotPointAccess setWidthFX(final double newSceneWidth, final boolean updateSnaps);

  public PivotPointAccess setHeightFX(final double newSceneHeight, final boolean updateSnaps);

  /**
   * Takes degrees; rotateDegreesFX also takes degrees but is named as a relative change.
   */
  public PivotPointAccess setRotationDegreesFX(final double newRotationDegrees, final boolean updateSnaps);

  /**
   * useful for the ink brush
   *
   * @param yStep
   */
  public void shiftYFX(final double yStep, boolean updateSnaps);

  /**
   * Horizontal counterpart of shiftYFX; the parameter keeps the name ySide.
   */
  public void shiftXFX(final double ySide, boolean updateSnaps);

  /**
   * shift independent of rotation etc
   *
   * @param xShift
   * @param yShift
   */
  public void shiftFX(final double xShift, final double yShift, final boolean updateSnaps);

  /**
   * Changes relative to the current size, not new absolute values.
   */
  public void adjustSizeFX(final double widthChange, final double heightChang, final boolean updateSnaps);

  public PivotPointAccess rotateDegreesFX(final double rotationDegrees, final boolean updateSnaps);

  public void refreshLayoutFX();

  /**
   * Radians; the name says scales shift along with the rotation.
   */
  public void setCurrentRotationInRadiansShiftingScalesFX(final double newRotationInRadians);

  /**
   * calculates rotation of draw frame only from positions - may differ from the rotation property
   *
   * @return
   */
  public double getTopLeftAngleInRadians();

  /**
   * Setter paired with getTopLeftAngleInRadians, which reads the angle from positions, not from
   * the rotation property.
   */
  public void setTopLeftAngleInRadiansFX(final double radians, boolean updateSnaps);

  public void setShearFX(final double shearX, final double shearY, boolean updateSnaps);

  public void setFromFX(final FXStandardRectParameters movePars);

  /**
   * Center as a single world point; getCenterX/getCenterY give the same coordinates one at a time.
   */
  public OPoint<OWorld> getCenter();

  /**
   * width/height (no shear) and not allowing for a rotation
   */
  public OVector<OWorld> getSize();
}
