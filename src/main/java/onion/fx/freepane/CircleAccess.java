/*
 * Binds a JavaFX Circle to a free-pane element so the element can be positioned, measured,
 * selected and resized as a circle. The constructor hands the element two callbacks: a position
 * manager that places the node at a view-space center, converts the world radius to a view radius
 * through the element, and widens the parent pane's viewport span to the circle's bounding box;
 * and a size manager that reads and changes the world radius. radius_ is the shared state: the
 * callbacks, the fluent setters and the canvas operation all read it, and every setter here that
 * changes it also resizes the node at once.
 */
package onion.fx.freepane;

import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;

import onion.fx.FXDirectCanvasOperation;
import onion.fx.freepane.support.ZFP_ExtraSizeManager;

import org.syrabex.solar.general.Debug;

/**
 * Fluent wrapper whose setters return this so calls can be chained; the radius is kept in world
 * units and converted to view units only when the node is sized.
 */
public final class CircleAccess {
    /**
     * Element that receives the position and size callbacks and supplies the world-to-view radius
     * conversion through getViewRadius.
     */
    private final ElementAccess baseAccess_;
    private final Circle fxNode_;
    /**
     * World-space radius; the node's own radius property holds the converted view value. Starts at
     * 10 until something sets it.
     */
    private double radius_ = 10.0;
    /**
     * Fill restored when the circle is deselected; seeded from the new Circle's default fill and
     * replaced by setFill.
     */
    private Paint baseFill_;

    /**
     * Package-private, so only code in onion.fx.freepane creates it from an existing element. The
     * node is registered with the element before the mouse handlers are attached.
     */
    CircleAccess(ElementAccess baseAccess) {
        baseAccess_ = baseAccess;
        fxNode_ = new Circle();
        baseFill_ = fxNode_.getFill();
        baseAccess.doSetComponentDirectFX(fxNode_, new ZFP_PositionManager() {
            @Override
            public void updatePosition(double viewX, double viewY, double viewRotationInRadians, ZFP_Alignment alignment, ZFP_ItemBoundsTracker itemBoundsTracker, FXFreePane parent) {
                // these are center values here
                fxNode_.setCenterX(viewX);
                fxNode_.setCenterY(viewY);
                // The view radius is recomputed from radius_ on each update rather than cached, so
                // it follows the element's current conversion.
                double viewRadius = baseAccess.getViewRadius(radius_);
                fxNode_.setRadius(viewRadius);
                // Reports the bounding box to the pane; e.g. center (100, 50) with a view radius
                // of 10 gives an x span of 90..110 and a y span of 40..60.
                parent.ensureSpanInViewPortBounds(viewX - viewRadius, viewX + viewRadius, viewY - viewRadius, viewY + viewRadius);
            }

            @Override
            public void setIsSelected(boolean selected) {
                // Selection paints the circle red; deselection restores baseFill_, so a fill set
                // through setFill survives a select and deselect.
                fxNode_.setFill(selected ? Color.RED : baseFill_);
            }

            @Override
            public double getWorldCenterXXXFromGivenWorldPosition(double worldX, double worldY, ZFP_Alignment alignment) {
                // The world radius is passed for both size arguments because a circle's extent is
                // the same on both axes; the four world edge methods below do the same.
                return alignment.getWorldCenterXXXFromBase(worldX, worldY, radius_, radius_);
            }

            @Override
            public double getWorldCenterYYYFromGivenWorldPosition(double worldX, double worldY, ZFP_Alignment alignment) {
                return alignment.getWorldCenterYYYFromBase(worldX, worldY, radius_, radius_);
            }

            @Override
            public double getWorldXOffset(double worldX, double worldY, double offsetViewX, double offsetViewY, ElementAccess parent) {
                // Offsets ignore the circle's world position and geometry; the parent element
                // converts the view offset alone.
                return parent.getWorldXOffset(offsetViewX, offsetViewY);
            }

            @Override
            public double getWorldYOffset(double worldX, double worldY, double offsetViewX, double offsetViewY, ElementAccess parent) {
                return parent.getWorldYOffset(offsetViewX, offsetViewY);
            }

            @Override
            public double getWorldLeft(double worldXXX, double worldYYY, ZFP_Alignment alignment) {
                return alignment.getWorldLeft(worldXXX, worldYYY, radius_, radius_);
            }

            @Override
            public double getWorldTop(double worldXXX, double worldYYY, ZFP_Alignment alignment) {
                return alignment.getWorldTop(worldXXX, worldYYY, radius_, radius_);
            }

            @Override
            public double getWorldRight(double worldXXX, double worldYYY, ZFP_Alignment alignment) {
                return alignment.getWorldRight(worldXXX, worldYYY, radius_, radius_);
            }

            @Override
            public double getWorldBottom(double worldXXX, double worldYYY, ZFP_Alignment alignment) {
                return alignment.getWorldBottom(worldXXX, worldYYY, radius_, radius_);
            }

            @Override
            public double getWorldXXXFromCenter(double centerX, double centerY, ZFP_Alignment alignment, FXFreePane parent) {
                // Uses radius_ for both axes; the pane argument is not consulted.
                return alignment.getWorldXFromCenter(centerX, centerY, radius_, radius_);
            }

            @Override
            public double getWorldYYYFromCenter(double centerX, double centerY, ZFP_Alignment alignment, FXFreePane parent) {
                return alignment.getWorldYFromCenter(centerX, centerY, radius_, radius_);
            }

            @Override
            public void refreshBounds(double viewX, double viewY, double viewRotationInRadians, ZFP_Alignment alignment, FXFreePane parent) {
                // Computes the same bounding box as updatePosition without moving the node, so the
                // pane's viewport span can be refreshed on its own.
                double viewRadius = baseAccess.getViewRadius(radius_);
                Debug.println("Doing refresh bounds:", viewX - viewRadius, "   ", viewY - viewRadius, "   ", (2 * viewRadius), "   ", (2 * viewRadius));
                parent.ensureSpanInViewPortBounds(viewX - viewRadius, viewX + viewRadius, viewY - viewRadius, viewY + viewRadius);
            }

            @Override
            public double getLocalWorldX(double baseViewX, double baseViewY, FXFreePane parent_) {
                return parent_.getWorldScaledX(baseViewX, baseViewY);
            }

            @Override
            public double getLocalWorldY(double baseViewX, double baseViewY, FXFreePane parent_) {
                return parent_.getWorldScaledY(baseViewX, baseViewY);
            }

            @Override
            public double getViewWidth(double viewX, double viewY, ZFP_Alignment alignment, FXFreePane parent) {
                // Width and height are both the view diameter, e.g. a view radius of 10 reports 20
                // for each.
                return 2 * baseAccess.getViewRadius(radius_);
            }

            @Override
            public double getViewHeight(double viewX, double viewY, ZFP_Alignment alignment, FXFreePane parent) {
                return 2 * baseAccess.getViewRadius(radius_);
            }

            @Override
            public double getViewLeftX(double baseViewX, double baseViewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent) {
                // View edges are left wholly to the alignment, using the width and height supplied
                // by the caller.
                return alignment.getViewLeftX(baseViewX, baseViewY, viewWidth, viewHeight, parent);
            }

            @Override
            public double getViewTopY(double baseViewX, double baseViewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent) {
                return alignment.getViewTopY(baseViewX, baseViewY, viewWidth, viewHeight, parent);
            }

            @Override
            public double getViewRightX(double baseViewX, double baseViewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent) {
                return alignment.getViewRightX(baseViewX, baseViewY, viewWidth, viewHeight, parent);
            }

            @Override
            public double getViewBottomY(double baseViewX, double baseViewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent) {
                return alignment.getViewBottomY(baseViewX, baseViewY, viewWidth, viewHeight, parent);
            }

            @Override
            public FXDirectCanvasOperation formCanvasOperation(double worldX, double worldY, ZFP_Alignment alignment) {
                // The operation ignores the given world position and alignment and draws at the
                // element's current world center with the world radius.
                return new FXDirectCanvasOperation.SimpleCircleOp(baseAccess_.getWorldCenterXXX(), baseAccess_.getWorldCenterYYY(), radius_);
            }
        }, new ZFP_ExtraSizeManager() {
            @Override
            public void setExtraWorldScale(double xScale, double yScale) {
                // The radius becomes the mean of the two scales, e.g. 4 and 6 give a radius of 5;
                // the node is not resized here.
                radius_ = ((xScale + yScale) / 2);
            }

            @Override
            public double getWorldSizeX() {
                // World size on both axes is reported as the radius, not the diameter.
                return radius_;
            }

            @Override
            public double getWorldSizeY() {
                return radius_;
            }

            @Override
            public void adjustLeft(double worldIncrease) {
                // Dragging any of the four sides changes the radius by the same world amount; a
                // negative worldIncrease shrinks it.
                increaseRadiusFX(worldIncrease);
            }

            @Override
            public void adjustRight(double worldIncrease) {
                increaseRadiusFX(worldIncrease);
            }

            @Override
            public void adjustTop(double worldIncrease) {
                increaseRadiusFX(worldIncrease);
            }

            @Override
            public void adjustBottom(double worldIncrease) {
                increaseRadiusFX(worldIncrease);
            }
        });
        // Enter and exit handlers only write debug output.
        fxNode_.setOnMouseEntered((MouseEvent me) -> Debug.println("Entered circle"));
        fxNode_.setOnMouseExited((MouseEvent me) -> Debug.println("Exited circle"));
    }

    /**
     * Also records the fill as baseFill_ so deselecting returns to it rather than to the default
     * fill.
     */
    public CircleAccess setFill(Paint fill) {
        baseFill_ = fill;
        fxNode_.setFill(fill);
        return this;
    }

    public CircleAccess setStroke(Paint stroke) {
        fxNode_.setStroke(stroke);
        return this;
    }

    public CircleAccess setStrokeWidth(double strokeWidth) {
        fxNode_.setStrokeWidth(strokeWidth);
        return this;
    }

    public ElementAccess getBaseAccess() {
        return baseAccess_;
    }

    /**
     * Resizes the node immediately instead of waiting for the next position update; the center and
     * viewport span are left as they were.
     */
    public CircleAccess setRadiusFX(double radius) {
        radius_ = radius;
        fxNode_.setRadius(baseAccess_.getViewRadius(radius));
        return this;
    }

    /**
     * Moves the radius away from zero whatever its sign: 4 increased by 2 becomes 6, and -4
     * becomes -6. The node is resized right after.
     */
    public CircleAccess increaseRadiusFX(double radiusAdjust) {
        if (radius_ < 0) {
            radius_ -= radiusAdjust;
        } else {
            radius_ += radiusAdjust;
        }
        fxNode_.setRadius(baseAccess_.getViewRadius(radius_));
        return this;
    }

    /**
     * Moves the radius toward zero whatever its sign: 4 decreased by 1 becomes 3, and -4 becomes
     * -3. An adjustment larger than the magnitude crosses zero, e.g. 1 decreased by 3 gives -2.
     */
    public CircleAccess decreaseRadiusFX(double radiusAdjust) {
        if (radius_ < 0) {
            radius_ += radiusAdjust;
        } else {
            radius_ -= radiusAdjust;
        }
        fxNode_.setRadius(baseAccess_.getViewRadius(radius_));
        return this;
    }

    /**
     * Applies JavaFX node scaling; radius_ and the view sizes reported to the pane stay unchanged.
     */
    public CircleAccess setTestScale(double scale) {
        fxNode_.setScaleX(scale);
        fxNode_.setScaleY(scale);
        return this;
    }
}
