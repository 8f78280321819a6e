/*
 * Wraps a JavaFX Rectangle whose world width and height are kept in fields and converted to view
 * size through ElementAccess whenever they are set or the layout refreshes. The constructor
 * registers the node with ElementAccess together with two callbacks: a position manager that lays
 * out, rotates and bounds the rectangle and derives center and edge values from half its size, and
 * a size manager that lets adjusters read and change the world size one edge at a time. Position
 * lives in ElementAccess, while size, fill and the oval flag live here. Setters return this so
 * calls can be chained.
 */
package onion.fx.freepane;

import javafx.scene.effect.BlendMode;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;
import javafx.scene.transform.Rotate;

import onion.fx.FXDirectCanvasOperation;
import onion.fx.freepane.support.ZFP_ExtraSizeManager;

/** a rectangle that can be positioned and or resized (relative to outer)*/
public final class RectAccess {

  /**
   * Holds the position and the world-to-view conversion; every position read and move in this
   * class goes through it.
   */
  private final ElementAccess baseAccess_;
  private final Rectangle fxNode_;
  /**
   * World width; it starts at 10 while height starts at 0, and the edge adjusters treat a negative
   * width or height as a flipped side.
   */
  private double width_=10;
  private double height_;
  /**
   * Fill brought back when the selection highlight is removed; set from the node's default fill in
   * the constructor and from setFill.
   */
  private Paint baseFill_;
  /**
   * Added once to the node's transforms; each layout pass only changes its angle and pivot.
   */
  private final Rotate rotationTransform_;
  /**
   * Passed on when a canvas operation is formed; nothing in this class changes it from false.
   */
  private boolean isOval_ = false;

  /**
   * Package-private, so instances are made by freepane code that already holds an ElementAccess
   * for the new node.
   */
  RectAccess(final ElementAccess baseAccess) {
    baseAccess_ = baseAccess;
    fxNode_ = new Rectangle();

    // Captures the Rectangle's default fill so a deselect before any setFill call still has a fill
    // to restore.
    baseFill_ = fxNode_.getFill();
    rotationTransform_ = new Rotate();
    fxNode_.getTransforms().add(rotationTransform_);

    // Hands the node and both managers to ElementAccess, which calls them back for layout, bounds,
    // offsets and resizing.
    baseAccess.doSetComponentDirectFX(fxNode_, new ZFP_PositionManager() {

      @Override
      public void updatePosition(
          final double nodeWorldX, final double nodeWorldY,
          final double worldRotation,
          final ZFP_Alignment alignment,
          final ZFP_ItemBoundsTracker tracker, final FXFreePane parent) {
        // View size is computed from the world size, then the rotation is converted from radians,
        // e.g. a worldRotation of pi/2 gives a 90 degree angle about (nodeWorldX, nodeWorldY),
        // before alignment places the node using the view size.
        final double sceneWidth = baseAccess.getViewWidth(width_);
        fxNode_.setWidth(sceneWidth);
        final double sceneHeight = baseAccess.getViewHeight(height_);
        fxNode_.setHeight(sceneHeight);
        rotationTransform_.setAngle(Math.toDegrees(worldRotation)); //need to determine if this is ok for a resize - who cares?
        rotationTransform_.setPivotX(nodeWorldX);//used otherwise rotates from center when now just set rotation
        rotationTransform_.setPivotY(nodeWorldY);
        alignment.setRectanglePosition(fxNode_,
            nodeWorldX, nodeWorldY,
            sceneWidth, sceneHeight, worldRotation, tracker, parent);
      }

      /**
       * this is the place where the parent/alignment sets the original point
       * if it is something like the center (dialog rectangle) the original can be some other point
       * @param dialogCenterWorldPivotX
       * @param dialogCenterWorldPivotY
       * @return
       */
      @Override
      public double getWorldXXXFromCenter(final double dialogCenterWorldPivotX, final double dialogCenterWorldPivotY, final ZFP_Alignment alignment, final FXFreePane parent) {
        // Alignment receives half the size so it can offset from the center; a 10 by 4 rectangle
        // passes 5 and 2.
        return alignment.getWorldXFromCenter(dialogCenterWorldPivotX, dialogCenterWorldPivotY, width_ / 2, height_ / 2);
      }

      @Override
      public double getWorldYYYFromCenter(final double dialogCenterWorldPivotX, final double dialogCenterWorldPivotY, final ZFP_Alignment alignment, final FXFreePane parent) {
        return alignment.getWorldYFromCenter(dialogCenterWorldPivotX, dialogCenterWorldPivotY, width_ / 2, height_ / 2);
      }

      @Override
      public double getWorldCenterXXXFromGivenWorldPosition(final double worldXXX, final double worldYYY, final ZFP_Alignment alignment) {
        // The reverse direction, a given world position to its center, again uses half the width
        // and height.
        return alignment.getWorldCenterXXXFromBase(worldXXX, worldYYY, width_ / 2, height_ / 2);
      }

      @Override
      public double getWorldCenterYYYFromGivenWorldPosition(final double worldXXX, final double worldYYY, final ZFP_Alignment alignment) {
        return alignment.getWorldCenterYYYFromBase(worldXXX, worldYYY, width_ / 2, height_ / 2);
      }

      //WRONG: needs  to account for the base position !!!
      @Override
      public double getWorldLeft(final double worldXXX, final double worldYYY, final ZFP_Alignment alignment) {
        // Each edge query passes the half sizes to the alignment, which works out the edge from
        // its own anchor.
        return alignment.getWorldLeft(worldXXX, worldYYY, width_ / 2, height_ / 2);
      }

      @Override
      public double getWorldTop(final double worldXXX, final double worldYYY, final ZFP_Alignment alignment) {
        return alignment.getWorldTop(worldXXX, worldYYY, width_ / 2, height_ / 2);
      }

      @Override
      public double getWorldRight(final double worldXXX, final double worldYYY, final ZFP_Alignment alignment) {
        return alignment.getWorldRight(worldXXX, worldYYY, width_ / 2, height_ / 2);
      }

      @Override
      public double getWorldBottom(final double worldXXX, final double worldYYY, final ZFP_Alignment alignment) {
        return alignment.getWorldBottom(worldXXX, worldYYY, width_ / 2, height_ / 2);
      }

      @Override
      public void setIsSelected(boolean newValue) {
        // Red marks selection; deselecting restores baseFill_, not whatever fill the node had just
        // before.
        fxNode_.setFill(newValue ? Color.RED : RectAccess.this.baseFill_);
      }

      /**
       * offset from the origin
       */
      @Override
      public double getWorldXOffset(final double nodeWorldX, final double nodeWorldY, final double xViewWorldIncrease, final double yViewWorldIncrease, final ElementAccess parent) {
        // Offsets come only from the parent element; the node coordinates passed in are not used.
        return parent.getWorldXOffset(xViewWorldIncrease, yViewWorldIncrease);
      }

      @Override
      public double getWorldYOffset(final double nodeWorldX, final double nodeWorldY, final double xViewWorldIncrease, final double yViewWorldIncrease, final ElementAccess parent) {
        return parent.getWorldYOffset(xViewWorldIncrease, yViewWorldIncrease);
      }

      @Override
      public void refreshBounds(final double nodeWorldX, final double nodeWorldY, final double worldRotation, final ZFP_Alignment alignment, final FXFreePane parent) {
        // Bounds are added with the view-converted size.
        final double nodeWorldWidth = baseAccess.getViewWidth(width_);
        final double nodeWorldHeight = baseAccess.getViewHeight(height_);
        alignment.addBounds(nodeWorldX, nodeWorldY, nodeWorldWidth, nodeWorldHeight, parent);
      }

      @Override
      public double getLocalWorldX(final double nodeWorldX, final double nodeWorldY, final FXFreePane parent) {
        // Local coordinates are the parent's world scaling of the node position.
        return parent.getWorldScaledX(nodeWorldX, nodeWorldY);
      }

      @Override
      public double getLocalWorldY(final double nodeWorldX, final double nodeWorldY, final FXFreePane parent) {
        return parent.getWorldScaledY(nodeWorldX, nodeWorldY);
      }

      /**
       * @return the view width (ie including change of scale) of width_
       */
      @Override
      public double getViewWidth(final double nodeWorldX, final double nodeWorldY, final ZFP_Alignment parent, final FXFreePane fxParent) {
        // Position and alignment arguments are ignored; the size depends only on width_ and the
        // conversion.
        return baseAccess_.getViewWidth(width_);
      }

      @Override
      public double getViewHeight(final double nodeWorldX, final double nodeWorldY, final ZFP_Alignment parent, final FXFreePane fxParent) {
        return baseAccess_.getViewHeight(height_);
      }

      @Override
      public double getViewLeftX(final double nodeWorldX, final double nodeWorldY, final double xViewWorldIncrease, final double yViewWorldIncrease, final ZFP_Alignment alignment, final FXFreePane parent) {
        return alignment.getViewLeftX(nodeWorldX, nodeWorldY, xViewWorldIncrease, yViewWorldIncrease, parent);
      }

      @Override
      public double getViewRightX(final double nodeWorldX, final double nodeWorldY, final double xViewWorldIncrease, final double yViewWorldIncrease, final ZFP_Alignment alignment, final FXFreePane parent) {
        return alignment.getViewRightX(nodeWorldX, nodeWorldY, xViewWorldIncrease, yViewWorldIncrease, parent);
      }

      @Override
      public double getViewTopY(final double nodeWorldX, final double nodeWorldY, final double xViewWorldIncrease, final double yViewWorldIncrease, final ZFP_Alignment alignment, final FXFreePane parent) {
        return alignment.getViewTopY(nodeWorldX, nodeWorldY, xViewWorldIncrease, yViewWorldIncrease, parent);
      }

      @Override
      public double getViewBottomY(final double nodeWorldX, final double nodeWorldY, final double xViewWorldIncrease, final double yViewWorldIncrease, final ZFP_Alignment alignment, final FXFreePane parent) {
        return alignment.getViewBottomY(nodeWorldX, nodeWorldY, xViewWorldIncrease, yViewWorldIncrease, parent);
      }

      @Override
      public FXDirectCanvasOperation formCanvasOperation(final double x, final double y, final ZFP_Alignment parent) {
        // The canvas operation gets the world width and height, not the view size, together with
        // the oval flag.
        return parent.formRectangleOperation(x, y, width_, height_, isOval_);
      }
    }, new ZFP_ExtraSizeManager() {
      @Override
      public void setExtraWorldScale(final double xScalar, final double yScalar) {
        // Scalars become the world size as absolute values, so a scale of (-3, 2) gives width 3
        // and height 2.
        width_ = Math.abs(xScalar);
        height_ = Math.abs(yScalar);
      }

      @Override
      public double getWorldSizeX() {
        return width_;
      }

      @Override
      public double getWorldSizeY() {
        return height_;
      }

      // Each edge change is routed to a private helper that shifts position where needed so the
      // opposite edge stays put.
      @Override
      public void adjustLeft(final double worldChangeX) {
        doAdjustLeft(worldChangeX);
      }

      @Override
      public void adjustRight(final double worldChangeXR) {
        doAdjustRight(worldChangeXR);
      }

      @Override
      public void adjustTop(final double worldChangeYT) {
        doAdjustTop(worldChangeYT);
      }

      @Override
      public void adjustBottom(final double worldChangeYB) {
        doAdjustBottom(worldChangeYB);
      }

    });
  }

  public RectAccess setFill(final Paint fill) {
    baseFill_ = fill;
    fxNode_.setFill(fill);
    return this;
  }

  public RectAccess setStroke(final Paint stroke) {
    fxNode_.setStroke(stroke);
    return this;
  }

  public RectAccess setStrokeWidth(final double width) {
    fxNode_.setStrokeWidth(width);
    return this;
  }

  /**
   * simply to use the elementbased access methods to reposition etc this rect
   */
  public ElementAccess getBaseAccess() {
    return baseAccess_;
  }

  /**
   * Stores the width, refreshes the view through updateViewNonFX, then sets the node width from
   * the view conversion; setHeightFX and setSizeFX skip that refresh.
   */
  public RectAccess setWidthFX(double width_) {
    this.width_ = width_;
    baseAccess_.updateViewNonFX();
    fxNode_.setWidth(baseAccess_.getViewWidth(width_));
    return this;
  }

  /**
   * Both axes get the same world size, but each is converted by its own view method.
   */
  public RectAccess setSquareSizeFX(final double sceneWidth) {
    width_ = sceneWidth;
    height_ = sceneWidth;
    fxNode_.setWidth(baseAccess_.getViewWidth(sceneWidth));
    fxNode_.setHeight(baseAccess_.getViewHeight(sceneWidth));
    return this;
  }

  public RectAccess setSizeFX(final double sceneWidth, final double sceneHeight) {
    width_ = sceneWidth;
    height_ = sceneHeight;
    fxNode_.setWidth(baseAccess_.getViewWidth(sceneWidth));
    fxNode_.setHeight(baseAccess_.getViewHeight(sceneHeight));
    return this;
  }

  /**
   * With a positive width, moving the left edge by d shrinks the width by d and moves x by d, so
   * the right edge holds; width 10 and d 2 give width 8 and x plus 2. With a negative width only
   * the width changes, by adding d, and the view is refreshed.
   */
  private void doAdjustLeft(final double worldChangeX) {
    if (width_ < 0) {
      width_ += worldChangeX;
      baseAccess_.updateViewFX();//CHECK IF OK
    } else {
      width_ -= worldChangeX;
      baseAccess_.increaseXPositionFX(worldChangeX);//CHECK IF OK
    }
  }

  /**
   * Positive width grows by the change and only the view refreshes; negative width loses the
   * change and x moves by it.
   */
  private void doAdjustRight(final double worldChangeXR) {
    if (width_ < 0) {
      width_ -= worldChangeXR;
      baseAccess_.increaseXPositionFX(worldChangeXR);
    } else {
      width_ += worldChangeXR;
      baseAccess_.updateViewFX();
    }
  }

  /**
   * Positive height shrinks by the change and y moves down by it, e.g. height 6 and change 1 give
   * height 5 and y plus 1; negative height grows by the change while y moves by minus the change.
   */
  private void doAdjustTop(final double worldChangeYT) {
    if (height_ < 0) {
      height_ += worldChangeYT;
      baseAccess_.increaseYPositionFX(-worldChangeYT);
    } else {
      height_ -= worldChangeYT;
      baseAccess_.increaseYPositionFX(worldChangeYT);
    }
  }

  /**
   * Positive height grows and only the view refreshes; negative height loses the change and y
   * moves by it.
   */
  private void doAdjustBottom(final double worldChangeYB) {
    if (height_ < 0) {
      height_ -= worldChangeYB;
      baseAccess_.increaseYPositionFX(worldChangeYB);
    } else {
      height_ += worldChangeYB;
      baseAccess_.updateViewFX();//CHECK IF CALLED IN ADJUST OTHER END (really it should NOT be)
    }
  }

  /**
   * Sets world height and node height without the updateViewNonFX call made in setWidthFX.
   */
  public RectAccess setHeightFX(final double sceneHeight) {
    height_ = sceneHeight;
    fxNode_.setHeight(baseAccess_.getViewHeight(sceneHeight));
    return this;
  }

  /**
   * Scales the node directly, outside the world size; width_, height_ and the bounds ignore this
   * scale.
   */
  public RectAccess setTestScale(final double scale) {
    fxNode_.setScaleX(scale);
    fxNode_.setScaleY(scale);
    return this;
  }

  /**
   * x and y are the new left and top; size is stored here and position goes to ElementAccess.
   */
  public RectAccess setBoundsFX(final double x, final double y, final double width, final double height) {
    setSizeFX(width, height);
    baseAccess_.setPositionFX(x, y);
    return this;
  }

  /**
   * defined by 2 opposite (or not) corner points
   */
  public RectAccess setBoundingPointsFX(final double x1, final double y1, final double x2, final double y2) {
    // Orders each axis so width and height are never negative; corners (5, 8) and (2, 1) give left
    // 2, top 1, width 3, height 7, and equal coordinates give zero size.
    double minX;
    double maxX;
    if (x1 < x2) {
      minX = x1;
      maxX = x2;
    } else {
      minX = x2;
      maxX = x1;
    }
    double minY;
    double maxY;
    if (y1 < y2) {
      minY = y1;
      maxY = y2;
    } else {
      minY = y2;
      maxY = y1;
    }
    setBoundsFX(minX, minY, maxX - minX, maxY - minY);
    return this;
  }

  public double getWorldWidth() {
    return width_;
  }

  public double getWorldHeight() {
    return height_;
  }

  /**
   * Left and top come from the ElementAccess position; right and bottom add the world size, so a
   * negative width puts getRight below getLeft.
   */
  public double getLeft() {
    return baseAccess_.getWorldXXX();
  }

  public double getTop() {
    return baseAccess_.getWorldYYY();
  }

  public double getRight() {
    return baseAccess_.getWorldXXX() + width_;
  }

  public double getBottom() {
    return baseAccess_.getWorldYYY() + height_;
  }

  public RectAccess setDisable(final boolean value) {
    fxNode_.setDisable(value);
    return this;
  }

  /**
   * Leaves baseFill_ as it was, so a later deselect brings the earlier fill back.
   */
  public RectAccess clearFillFX() {
    fxNode_.setFill(null);
    return this;
  }

  public RectAccess setBlendModeFX(final BlendMode mode) {
    fxNode_.setBlendMode(mode);
    return this;
  }

  /**
   * Replaces the whole dash pattern with the given values.
   */
  public RectAccess setStrokeDashArrayFX(final Double... values) {
    fxNode_.getStrokeDashArray().setAll(values);
    return this;
  }

  /**
   * The proxy reads this rectangle's current edges when it is created.
   */
  public RectAsPointAccess createPointAccess() {
    return new RectAsPointAccess(this);
  }

}
