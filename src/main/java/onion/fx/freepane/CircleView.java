/*
 * Draws a circle whose geometry comes from two points and exposes it to the free pane through a
 * GeneralViewObject built in the constructor. Two-point placement, canvas operations, bounding
 * corners, center and radius are delegated to the current LayoutType, which reads the points
 * either as a center and an edge point or as the two ends of a diameter. The layout is picked by
 * setCenterToRadiusFX or setBetweenTwoPointsFX and applies to every later call. Styling setters
 * act directly on the JavaFX node and return this for chaining.
 */
package onion.fx.freepane;

import javafx.css.PseudoClass;
import javafx.scene.Node;
import javafx.scene.effect.BlendMode;
import javafx.scene.effect.Effect;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;

import onion.base.OCursor;
import onion.fx.FXCursor;
import onion.fx.FXDirectCanvasOperation;
import onion.fx.FXWorldCanvasOperation;
import onion.fx.support.FXUtil;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.solar.general.Debug;

public class CircleView {
    /**
     * Callbacks handed to the pane through getViewAccess; they close over fxNode_ and read
     * twoPointLayout_ at call time.
     */
    private final GeneralViewObject meAsViewObject_;
    /**
     * Container that supplies the element and the base pane whose y direction the corner methods
     * use.
     */
    private final GeneralRect generalRect_;
    private final Circle fxNode_;
    /**
     * Each constant reads the two points differently: CENTER_TO_RADIUS treats A as the center and
     * B as a point on the edge, TWO_POINT treats A and B as opposite ends of a diameter.
     */
    private enum LayoutType {
        CENTER_TO_RADIUS {
            protected OPoint<OWorld> createTwoPointStartPoint(TwoPointAccess positionAccess, boolean isYIncreasingUp) {
                double midX = positionAccess.getPointAX();
                double midY = positionAccess.getPointAY();
                double radius = FXUtil.getDistance(midX, midY, positionAccess.getPointBX(), positionAccess.getPointBY());
                // Returns one corner of the bounding square, with isYIncreasingUp choosing the y
                // side. Example: center (10, 10) and B at (13, 14) give radius 5 and a start of
                // (5, 5) when y increases up, (5, 15) otherwise.
                return new OPoint<>(midX - radius, isYIncreasingUp ? midY - radius : midY + radius);
            }
            protected OPoint<OWorld> createTwoPointEndPoint(TwoPointAccess positionAccess, boolean isYIncreasingUp) {
                double midX = positionAccess.getPointAX();
                double midY = positionAccess.getPointAY();
                double radius = FXUtil.getDistance(midX, midY, positionAccess.getPointBX(), positionAccess.getPointBY());
                // Opposite corner of the same square: with the numbers above, (15, 15) when y
                // increases up, (15, 5) otherwise.
                return new OPoint<>(midX + radius, isYIncreasingUp ? midY + radius : midY - radius);
            }

            @Override
            double getTwoPointRadius(TwoPointAccess positionAccess) {
                // Radius is the plain distance from A to B.
                return FXUtil.getDistance(positionAccess.getPointAX(), positionAccess.getPointAY(), positionAccess.getPointBX(), positionAccess.getPointBY());
            }

            @Override
            OPoint<OWorld> getTwoPointCenter(TwoPointAccess positionAccess) {
                return positionAccess.getFreshStart();
            }

            protected FXWorldCanvasOperation formOperation(FXFreePaneX base, OPoint<OWorld> pointA, OPoint<OWorld> pointB) {
                // The radius is the full A-to-B distance, and the center passed on is
                // pointA.getCopy() rather than pointA itself.
                double radius = pointA.distanceTo(pointB);
                return new FXWorldCanvasOperation.CircleOp(pointA.getCopy(), radius);
            }

            // The scale store receives the signed view-per-world ratio along each axis, so its
            // sign follows the direction from A to B. Example: view A (0, 0) and B (30, 40) with a
            // world radius of 5 give scales 6 and 8. If A and B coincide in world space,
            // worldRadius is 0 and the scales are not finite.
            protected void setViaTwoPointsFX(double viewAX, double viewAY, double viewBX, double viewBY, OPoint<OWorld> pointA_NC, OPoint<OWorld> pointB_NC,
                                                    OVector<OWorld> fxToLocalWorldScaleStore, Circle fxNode) {
                // point A is the center, point B lies on the edge
                double midX = viewAX;
                double midY = viewAY;
                // The node is sized from view coordinates directly, so it lines up with the drawn
                // points whatever the world scale is.
                double radius = FXUtil.getDistance(midX, midY, viewBX, viewBY);
                double worldRadius = pointA_NC.distanceTo(pointB_NC);
                double xScale = (viewBX - viewAX) / worldRadius;
                double yScale = (viewBY - viewAY) / worldRadius;
                fxToLocalWorldScaleStore.set(xScale, yScale);
                fxNode.setCenterX(midX);
                fxNode.setCenterY(midY);
                fxNode.setRadius(radius);
            }
        },
        TWO_POINT {
            @Override
            double getTwoPointRadius(TwoPointAccess positionAccess) {
                // Unlike CENTER_TO_RADIUS, the radius runs from the center reported by
                // positionAccess to B, not from A.
                return FXUtil.getDistance(positionAccess.getCenterX(), positionAccess.getCenterY(), positionAccess.getPointBX(), positionAccess.getPointBY());
            }

            @Override
            OPoint<OWorld> getTwoPointCenter(TwoPointAccess positionAccess) {
                return new OPoint<>(positionAccess.getCenterX(), positionAccess.getCenterY());
            }

            protected FXWorldCanvasOperation formOperation(FXFreePaneX base, OPoint<OWorld> pointA, OPoint<OWorld> pointB) {
                // Center is the midpoint and the radius half the A-to-B distance: A (0, 0) and B
                // (6, 8) give center (3, 4) and radius 5.
                OPoint<OWorld> midPoint = pointA.getMidPoint(pointB);
                double radius = pointA.distanceTo(midPoint);
                return new FXWorldCanvasOperation.CircleOp(midPoint, radius);
            }

            protected void setViaTwoPointsFX(double viewAX, double viewAY, double viewBX, double viewBY, OPoint<OWorld> pointA_NC, OPoint<OWorld> pointB_NC,
                                                    OVector<OWorld> fxToLocalWorldScaleStore, Circle fxNode) {
                // View center is the midpoint of the two view points, and the view radius runs
                // from there to B.
                double midX = (viewAX + viewBX) / 2;
                double midY = (viewAY + viewBY) / 2;
                double radius = FXUtil.getDistance(midX, midY, viewBX, viewBY);
                // World radius runs from A to the world midpoint, so it is half the A-to-B
                // distance.
                double worldRadius = pointA_NC.distanceTo(pointA_NC.getMidX(pointB_NC), pointA_NC.getMidY(pointB_NC));
                // Dividing the view span by the world diameter gives the same signed
                // view-per-world ratio as CENTER_TO_RADIUS: view A (0, 0) and B (60, 80) with
                // world A (0, 0) and B (6, 8) give worldRadius 5 and scales 6 and 8. Coincident
                // world points give non-finite scales here too.
                double xScale = (viewBX - viewAX) / (2 * worldRadius);
                double yScale = (viewBY - viewAY) / (2 * worldRadius);
                fxToLocalWorldScaleStore.set(xScale, yScale);
                fxNode.setCenterX(midX);
                fxNode.setCenterY(midY);
                fxNode.setRadius(radius);
            }

            protected OPoint<OWorld> createTwoPointStartPoint(TwoPointAccess positionAccess, boolean isYIncreasingUp) {
                // Same corner logic as CENTER_TO_RADIUS, but built around the access's center
                // instead of point A.
                double midX = positionAccess.getCenterX();
                double midY = positionAccess.getCenterY();
                double radius = FXUtil.getDistance(midX, midY, positionAccess.getPointBX(), positionAccess.getPointBY());
                return new OPoint<>(midX - radius, isYIncreasingUp ? midY - radius : midY + radius);
            }

            protected OPoint<OWorld> createTwoPointEndPoint(TwoPointAccess positionAccess, boolean isYIncreasingUp) {
                double midX = positionAccess.getCenterX();
                double midY = positionAccess.getCenterY();
                double radius = FXUtil.getDistance(midX, midY, positionAccess.getPointBX(), positionAccess.getPointBY());
                return new OPoint<>(midX + radius, isYIncreasingUp ? midY + radius : midY - radius);
            }
        };

        /**
         * Each constant supplies all six operations, so a new layout must implement every abstract
         * method below.
         */
        abstract double getTwoPointRadius(TwoPointAccess positionAccess);
        abstract OPoint<OWorld> getTwoPointCenter(TwoPointAccess positionAccess);
        protected abstract FXWorldCanvasOperation formOperation(FXFreePaneX base, OPoint<OWorld> pointA, OPoint<OWorld> pointB);
        protected abstract void setViaTwoPointsFX(double viewAX, double viewAY, double viewBX, double viewBY, OPoint<OWorld> pointA_NC, OPoint<OWorld> pointB_NC,
                                                  OVector<OWorld> fxToLocalWorldScaleStore, Circle fxNode);
        protected abstract OPoint<OWorld> createTwoPointStartPoint(TwoPointAccess positionAccess, boolean isYIncreasingUp);
        protected abstract OPoint<OWorld> createTwoPointEndPoint(TwoPointAccess positionAccess, boolean isYIncreasingUp);
    }
    /**
     * Defaults to CENTER_TO_RADIUS; changing it does not move the node until the next two-point
     * placement.
     */
    private LayoutType twoPointLayout_ = LayoutType.CENTER_TO_RADIUS;

    /**
     * Builds the node and its callbacks; nothing is added to a layer here, and the node is exposed
     * through getFXNode.
     */
    public CircleView(GeneralRect generalRect) {
        generalRect_ = generalRect;
        fxNode_ = new Circle();
        meAsViewObject_ = new GeneralViewObject() {
            @Override
            public void setViaTwoPointFX(FXFreePaneX base, double aX, double aY, double bX, double bY, boolean increasingYUp, OPoint<OWorld> pointA_NC, OPoint<OWorld> pointB_NC, OVector<OWorld> fxToLocalWorldScaleStore) {
                // base and increasingYUp are not passed on; placement uses only the view and world
                // points and the current layout.
                doSetViaTwoPointFX(aX, aY, bX, bY, pointA_NC, pointB_NC, fxToLocalWorldScaleStore);
            }

            @Override
            public void setViaThreePointFX(FXFreePaneX base, double aX, double aY, double bX, double bY, double pivotX, double pivotY) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void setViaGeneralPivotFX(FXFreePaneX base, double leftX, double topY, double width, double height, double centerX, double centerY, double rotationAngleInRadians, boolean flipHorizontal, boolean flipVertical, double pivotX, double pivotY) {
                throw Debug.finishMeMarker();
            }

            @Override
            public void objectRemovedFX(FPLayerX layer) {
                // On removal the node is taken out of the layer passed in.
                layer.internal_removeNodeFX(fxNode_);
            }

            @Override
            public void setVisibleFX(boolean isVisible) {
                fxNode_.setVisible(isVisible);
            }

            @Override
            public void setDragHandler(DragHandler handler) {
                throw Debug.finishMeMarker();
            }

            @Override
            public FXWorldCanvasOperation formCanvasOperationViaTwoPoint(FXFreePaneX base, OPoint<OWorld> pointA, OPoint<OWorld> pointB) {
                return doFormViaTwoPointFX(base, pointA, pointB);
            }

            @Override
            public void setViaCenterPivotFX(FXFreePaneX base, double leftX, double topY, double width, double height, double centerX, double centerY, double rotationAngleInRadians, double horizontalShear, double verticalShear, boolean flipHorizontal, boolean flipVertical, double horizontalScale, double verticalScale) {
                throw Debug.finishMeMarker();
            }

            @Override
            public FXWorldCanvasOperation formCanvasOperationViaPivot(FXFreePaneX base, OPoint<OWorld> center, OVector<OWorld> size, boolean flipHorizontal, boolean flipVertical, OVector<OWorld> shear, double rotationAngleInRadians) {
                throw Debug.finishMeMarker();
            }

            @Override
            public OCursor createOCursorFX() {
                // Each call wraps the same node in a new FXCursor.
                return new FXCursor(fxNode_);
            }
        };
    }

    private void doSetViaTwoPointFX(double viewAX, double viewAY, double viewBX, double viewBY, OPoint<OWorld> pointA_NC, OPoint<OWorld> pointB_NC, OVector<OWorld> fxToLocalWorldScaleStore) {
        // Dispatches to whichever layout is current when the call is made.
        twoPointLayout_.setViaTwoPointsFX(viewAX, viewAY, viewBX, viewBY, pointA_NC, pointB_NC, fxToLocalWorldScaleStore, fxNode_);
    }

    private FXDirectCanvasOperation doFormViaPivotFX(FXFreePaneX base, double leftX, double topY, double width, double height, double pivotX, double pivotY, double rotationAngleInRadians) {
        throw Debug.finishMeMarker();
    }

    private FXWorldCanvasOperation doFormViaTwoPointFX(FXFreePaneX base, OPoint<OWorld> pointA, OPoint<OWorld> pointB) {
        return twoPointLayout_.formOperation(base, pointA, pointB);
    }

    public CircleView setStrokeFX(Paint stroke) {
        fxNode_.setStroke(stroke);
        return this;
    }

    public CircleView setFillFX(Paint stroke) {
        fxNode_.setFill(stroke);
        return this;
    }

    public CircleView setEffectFX(Effect effect) {
        fxNode_.setEffect(effect);
        return this;
    }

    public CircleView clearEffectFX() {
        // Null removes any effect set through setEffectFX.
        fxNode_.setEffect(null);
        return this;
    }

    public CircleView setStrokeWidthFX(double strokeWidth) {
        fxNode_.setStrokeWidth(strokeWidth);
        return this;
    }

    public CircleView setBlendModeFX(BlendMode mode) {
        fxNode_.setBlendMode(mode);
        return this;
    }

    /**
     * Affects later placements, canvas operations and the center, radius and corner queries.
     */
    public CircleView setCenterToRadiusFX() {
        twoPointLayout_ = LayoutType.CENTER_TO_RADIUS;
        return this;
    }

    public CircleView setBetweenTwoPointsFX() {
        twoPointLayout_ = LayoutType.TWO_POINT;
        return this;
    }

    public GeneralRect getContainer() {
        return generalRect_;
    }

    public ElementAccessX getElement() {
        return generalRect_.getElement();
    }

    /**
     * Package-private: code in this package reaches the callbacks and the node through these two
     * accessors.
     */
    GeneralViewObject getViewAccess() {
        return meAsViewObject_;
    }

    Node getFXNode() {
        return fxNode_;
    }

    /**
     * Toggles a CSS pseudo-class on the node so stylesheets can restyle it, e.g. for a selected
     * hit.
     */
    public void pseudoClassStateChangedFX(PseudoClass selectedHitClass, boolean active) {
        fxNode_.pseudoClassStateChanged(selectedHitClass, active);
    }

    /**
     * Center and radius follow the current layout, so the same positionAccess can give different
     * answers after a layout switch.
     */
    public OPoint<OWorld> getTwoPointCenter(TwoPointAccess positionAccess) {
        return twoPointLayout_.getTwoPointCenter(positionAccess);
    }

    public double getTwoPointRadius(TwoPointAccess positionAccess) {
        return twoPointLayout_.getTwoPointRadius(positionAccess);
    }

    public OPoint<OWorld> createTwoPointStartPoint(TwoPointAccess positionAccess) {
        // The corner points use the base pane's y direction, looked up on every call.
        return twoPointLayout_.createTwoPointStartPoint(positionAccess, generalRect_.getBasePane().isIncreasingYUp());
    }

    public OPoint<OWorld> createTwoPointEndPoint(TwoPointAccess positionAccess) {
        return twoPointLayout_.createTwoPointEndPoint(positionAccess, generalRect_.getBasePane().isIncreasingYUp());
    }
}
