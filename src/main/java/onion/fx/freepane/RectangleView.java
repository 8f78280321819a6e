/*
 * Keeps one JavaFX shape on screen for a GeneralRect and lets the shape kind switch between plain,
 * rounded, oval and polygon-based kinds while its look and event handlers carry over. Each kind
 * lives in a TypeHandler that owns its own node. That node is a Path whose corners get the
 * placement transform applied point by point, or a Rectangle or Polygon that carries the shared
 * scale, rotation and shear objects in its transform list. Setters record each style or handler in
 * a field and also apply it to the current node, so setCurrentTypeFX can copy the recorded values
 * onto a newly built node before the parent receives it. Placement calls arrive through the
 * GeneralViewObject adapter, which sets the shared transforms and then asks the current handler to
 * lay out its node; the same adapter builds world canvas operations from the handler's kind.
 */
package onion.fx.freepane;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.Point2D;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.effect.BlendMode;
import javafx.scene.effect.Effect;
import javafx.scene.input.DragEvent;
import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Paint;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.PathElement;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.transform.Affine;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Scale;
import javafx.scene.transform.Shear;
import javafx.scene.transform.Transform;

import onion.base.OCursor;
import onion.fx.FXCursor;
import onion.fx.FXDragEventHandler;
import onion.fx.FXStandardRectParameters;
import onion.fx.FXWorldCanvasOperation;
import onion.fx.support.FXUtil;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleAction;

/**
 * Built only inside the package through its package-private constructor; the public setters each
 * return this so calls can be chained.
 */
public class RectangleView {
    /**
     * Owner that receives each new node through setFXNode and supplies the base pane used for
     * every world-to-view and view-to-world conversion here.
     */
    private final GeneralRect parent_;
    /**
     * Adapter handed out by getViewAccess; its methods reach the node through currentTypeX_ when
     * they are called, not when the adapter is built.
     */
    private final GeneralViewObject meAsViewObject_;
    /**
     * Rotation in degrees, set from radians in doSetViaPivotFX and reset to angle 0 for two-point
     * placement, where it is also passed as the view transform.
     */
    private final Rotate rotationTransformX_;
    private final Shear shearTransformX_;
    private final Scale postScaleX_;
    /**
     * Order is scale, rotation, shear in each node's transform list; JavaFX applies the last entry
     * to points first, so a node's points are sheared, then rotated, then scaled.
     */
    private final Transform[] allTransforms_;
    /**
     * Reused Affine, rebuilt from identity on each pivot placement and passed to setBoundsFX; of
     * the handlers shown, only the Path handler reads it.
     */
    private final Affine newStyleTransform_;
    /**
     * Corner arc sizes in world units, default 5; each is turned into view units through the base
     * pane whenever it reaches a node.
     */
    private double arcWidth_ = 5;
    private double arcHeight_ = 5;
    /**
     * Remembered visibility and focus traversal, reapplied by setCurrentTypeFX to each node built
     * by a shape change.
     */
    private boolean isFocusable_ = false;
    private boolean isVisible_ = true;
    /**
     * Handler for the current kind; replaced as a whole by the shape setters, never changed in
     * place by RectangleView.
     */
    private TypeHandler currentTypeX_;
    /**
     * The fields from here to currentBlendMode_ hold the last values given to the public setters,
     * so that a replacement node can be given them; null means never set.
     */
    private EventHandler<? super KeyEvent> currentOnKeyPressed_;
    /**
     * Kept as the raw world-coordinate handler, so setCurrentTypeFX wraps it afresh for each new
     * node.
     */
    private FXDragEventHandler currentDragOver_;
    private SimpleAction currentMouseExited_;
    private Effect currentEffect_;
    private Cursor currentCursor_;
    private EventHandler<? super KeyEvent> currentKeyTyped_;
    /**
     * These three are kept already wrapped by createDragEvent and are set unchanged on a new node.
     */
    private EventHandler<DragEvent> currentDragDropped_;
    private EventHandler<DragEvent> currentDragEntered_;
    private EventHandler<DragEvent> currentDragExited_;
    private Paint currentFill_;
    private Paint currentStroke_;
    private double currentStrokeWidth_ = 1D;
    private Double[] currentDashArray_;
    private BlendMode currentBlendMode_;
    /**
     * User listener that myFocusListener_ forwards to; it can be swapped without touching any
     * node.
     */
    private ChangeListener<? super Boolean> currentUserFocusListener_;
    private final ChangeListener<? super Boolean> myFocusListener_;

    /**
     * Callback for reporting the current kind: each kind's instruct calls exactly one of these
     * methods, and the star and polygon kinds also pass their side count and ratio.
     */
    public static interface RectangleSpaceObjectTypeUser {
        public void setIsOval();
        public void setIsRightAngleTriangle();
        public void setIsGeneralTriangle();
        public void setIsSimpleStar(final int sideCount, final double innerRatio);
        public void setIsSimplePolygon(final int sideCount);
        public void setIsRectangle();
        public void setIsRounded();
    }

    /**
     * Lays out a Path node from a view box and transform; used only by RectangleHandler.
     */
    private static interface PathBuilder {
        public void rebuildPathFX(final Path target, final double viewX, final double viewY, final double viewWidth, final double viewHeight, final Transform viewTransform);
        public void setArcHeightFX(final Path fxNode, final double viewHeight);
        public void setArcWidthFX(final Path fxNode, final double viewWidth);
    }

    /**
     * Supplies vertex lists for Polygon-backed kinds as flat x, y pairs in world units, and
     * reports which kind it is.
     */
    private static interface PolygonBuilder {
        public Double[] buildPoints(final OPoint<OWorld> center, final OVector<OWorld> size);
        public void instruct(final RectangleSpaceObjectTypeUser user);
    }

    /**
     * Per-kind behaviour for a Rectangle node, shared as the stateless constants ROUNDED, OVAL and
     * RECTANGLE; the handler passes its own node into each call.
     */
    private static interface RectangleBasedType {
        public void setArcWidthFX(final Rectangle fxNode, final double viewWidth);
        public void setBoundsFX(final Rectangle node, final double x, final double y, final double width, final double height, final double arcWidth, final double arcHeight);
        public void setArcHeightFX(final Rectangle fxNode, final double viewHeight);
        public FXWorldCanvasOperation formOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight);
        public FXWorldCanvasOperation formWorldOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight, final boolean flipHorizontal, final boolean flipVertical, final OVector<OWorld> shear, final double rotationInRadians);
        public void instruct(final RectangleSpaceObjectTypeUser user);
    }

    /**
     * One shape kind together with the node that draws it; RectangleView changes kind by swapping
     * whole handlers.
     */
    private static interface TypeHandler {
        public FXWorldCanvasOperation formOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight);
        public FXWorldCanvasOperation formWorldOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight, final boolean flipHorizontal, final boolean flipVertical, final OVector<OWorld> shear, final double rotationInRadians);
        public void instruct(final RectangleSpaceObjectTypeUser user);
        public Shape getNode();
        public void setArcWidthFX(final double viewWidth);
        public void setArcHeightFX(final double viewHeight);
        public void setBoundsFX(final double viewX, final double viewY, final double viewWidth, final double viewHeight, final double arcViewWidth, final double arcViewHeight, final Transform viewTransform);
        public void removeObjectFX(final FPLayerX layer);
    }

    /**
     * Rectangle-backed handler for the oval, rounded and plain kinds; bounds and arcs go through
     * the chosen RectangleBasedType, and the view transform given to setBoundsFX is not used
     * because the node carries the shared transforms itself.
     */
    private static final class RectangleXHandler implements TypeHandler {
        private final Rectangle fxNode_;
        private RectangleBasedType type_ = RECTANGLE;

        @SuppressWarnings({"unchecked"})
        public RectangleXHandler(final Transform[] allTransforms) {
            fxNode_ = new Rectangle();
            // The kind defaults to RECTANGLE before the shared transforms are attached; the shape
            // setters may then switch it.
            setToRectangleFX();
            fxNode_.getTransforms().addAll(allTransforms);
        }

        @Override
        public void instruct(final RectangleSpaceObjectTypeUser user) {
            type_.instruct(user);
        }

        @Override
        public FXWorldCanvasOperation formOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight) {
            return type_.formOperation(base, center, size, arcWidth, arcHeight);
        }

        @Override
        public FXWorldCanvasOperation formWorldOperation(FXFreePaneX base, OPoint<OWorld> center, OVector<OWorld> size, double arcWidth, double arcHeight, boolean flipHorizontal, boolean flipVertical, OVector<OWorld> shear, double rotationInRadians) {
            return type_.formWorldOperation(base, center, size, arcWidth, arcHeight, flipHorizontal, flipVertical, shear, rotationInRadians);
        }

        @Override
        public Shape getNode() {
            return fxNode_;
        }

        /**
         * Copies the node's present width and height into its arcs; on a freshly built node both
         * are 0 until a placement lays it out through OVAL.setBoundsFX.
         */
        public TypeHandler setToOvalFX() {
            type_ = OVAL;
            fxNode_.setArcWidth(fxNode_.getWidth());
            fxNode_.setArcHeight(fxNode_.getHeight());
            return this;
        }

        @Override
        public void setArcWidthFX(double viewWidth) {
            type_.setArcWidthFX(fxNode_, viewWidth);
        }

        @Override
        public void setArcHeightFX(double viewHeight) {
            type_.setArcHeightFX(fxNode_, viewHeight);
        }

        public TypeHandler setToRectangleFX() {
            type_ = RECTANGLE;
            return this;
        }

        /**
         * The arc arguments are not stored; arcs reach the node through setBoundsFX or the arc
         * setters.
         */
        public TypeHandler setToRoundedRectangleFX(final double currentArcViewWidth, final double currentArcViewHeight) {
            type_ = ROUNDED;
            return this;
        }

        /**
         * Arc sizes are passed on so the ROUNDED kind can size its corners during layout; the
         * other kinds drop them.
         */
        @Override
        public void setBoundsFX(double viewX, double viewY, double viewWidth, double viewHeight, double arcViewWidth, double arcViewHeight, Transform viewTransform) {
            type_.setBoundsFX(fxNode_, viewX, viewY, viewWidth, viewHeight, arcViewWidth, arcViewHeight);
        }

        @Override
        public void removeObjectFX(FPLayerX layer) {
            layer.internal_removeNodeFX(fxNode_);
        }
    }

    /**
     * Path-backed handler and the starting kind of every RectangleView. Its node gets nothing in
     * its transform list; placement transforms are applied to the corner points by the path
     * builder instead.
     */
    private static final class RectangleHandler implements TypeHandler {
        private final Path fxNode_;
        /**
         * Set to RECTANGLE by the constructor before any use, since instruct and the operation
         * builders dereference it.
         */
        private RectangleBasedType type_ = null;
        /**
         * Starts as NO_PATH and is replaced with a RectangleBuilder in the constructor.
         */
        private PathBuilder currentPathBuilder_ = NO_PATH;

        public RectangleHandler(final Transform[] allTransforms) {
            fxNode_ = new Path();
            setToRectangleFX();
        }

        @Override
        public void instruct(final RectangleSpaceObjectTypeUser user) {
            type_.instruct(user);
        }

        @Override
        public FXWorldCanvasOperation formOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight) {
            return type_.formOperation(base, center, size, arcWidth, arcHeight);
        }

        @Override
        public FXWorldCanvasOperation formWorldOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight, final boolean flipHorizontal, final boolean flipVertical, final OVector<OWorld> shear, final double rotationInRadians) {
            return type_.formWorldOperation(base, center, size, arcWidth, arcHeight, flipHorizontal, flipVertical, shear, rotationInRadians);
        }

        @Override
        public Shape getNode() {
            return fxNode_;
        }

        /**
         * Changes only the reported kind and canvas operation; the path builder, and so the drawn
         * outline, stay as they are.
         */
        public TypeHandler setToOvalFX() {
            type_ = OVAL;
            return this;
        }

        /**
         * Arcs go to the path builder; both builders shown ignore them.
         */
        @Override
        public void setArcWidthFX(double viewWidth) {
            currentPathBuilder_.setArcWidthFX(fxNode_, viewWidth);
        }

        @Override
        public void setArcHeightFX(double viewHeight) {
            currentPathBuilder_.setArcHeightFX(fxNode_, viewHeight);
        }

        public TypeHandler setToRectangleFX() {
            type_ = RECTANGLE;
            // A new RectangleBuilder each time, so each handler's path keeps its own set of path
            // elements.
            currentPathBuilder_ = new RectangleBuilder();
            return this;
        }

        public TypeHandler setToRoundedRectangleFX(final double currentArcViewWidth, final double currentArcViewHeight) {
            type_ = ROUNDED;
            return this;
        }

        @Override
        public void setBoundsFX(double viewX, double viewY, double viewWidth, double viewHeight, double arcViewWidth, double arcViewHeight, final Transform viewTransform) {
            // Rebuilds the outline from the view box and transform; a Path outline has no use for
            // the arc sizes.
            currentPathBuilder_.rebuildPathFX(fxNode_, viewX, viewY, viewWidth, viewHeight, viewTransform);
        }

        @Override
        public void removeObjectFX(FPLayerX layer) {
            layer.internal_removeNodeFX(fxNode_);
        }
    }

    /**
     * Polygon-backed handler whose vertices come from a PolygonBuilder; its node carries the
     * shared transforms in its list.
     */
    private static final class MultiSideHandler implements TypeHandler {
        private final Polygon fxNode_;
        private final PolygonBuilder builder_;

        @SuppressWarnings({"unchecked"})
        public MultiSideHandler(final PolygonBuilder builder, final Transform[] allTransforms) {
            builder_ = builder;
            fxNode_ = new Polygon();
            fxNode_.getTransforms().addAll(allTransforms);
        }

        @Override
        public void instruct(final RectangleSpaceObjectTypeUser user) {
            builder_.instruct(user);
        }

        @Override
        public FXWorldCanvasOperation formOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight) {
            // Builds world vertices from centre and size and unboxes them into a PolygonOp; base
            // and arc sizes are not used.
            final Double[] points = builder_.buildPoints(center, size);
            return new FXWorldCanvasOperation.PolygonOp(SUtils.convert(points));
        }

        @Override
        public FXWorldCanvasOperation formWorldOperation(FXFreePaneX base, OPoint<OWorld> center, OVector<OWorld> size, double arcWidth, double arcHeight, boolean flipHorizontal, boolean flipVertical, OVector<OWorld> shear, double rotationInRadians) {
            // Not supported yet.
            throw Debug.finishMeMarker();
        }

        @Override
        public Shape getNode() {
            return fxNode_;
        }

        @Override
        public void setArcWidthFX(double viewWidth) {
            // Nothing to do.
        }

        @Override
        public void setArcHeightFX(double viewHeight) {
            // Nothing to do.
        }

        @Override
        public void setBoundsFX(double viewX, double viewY, double viewWidth, double viewHeight, double arcViewWidth, double arcViewHeight, Transform transform) {
            // Not supported yet.
            throw Debug.finishMeMarker();
        }

        @Override
        public void removeObjectFX(FPLayerX layer) {
            layer.internal_removeNodeFX(fxNode_);
        }
    }

    /**
     * Regular polygon builder keeping the side count, the angle each side spans and the angle of
     * the first vertex.
     */
    private static final class GeneralPolygon implements PolygonBuilder {
        private final int sides_;
        private final double sideAngle_;
        private final double firstAngle_;

        public GeneralPolygon(int sides, final double firstAngle) {
            sides_ = sides;
            firstAngle_ = firstAngle;
            // Double division, so 6 sides gives π/3; 0 sides gives Infinity rather than an
            // exception.
            sideAngle_ = Math.PI * 2 / sides;
        }

        @Override
        public Double[] buildPoints(OPoint<OWorld> center, OVector<OWorld> size) {
            throw Debug.finishMeMarker();
        }

        @Override
        public void instruct(final RectangleSpaceObjectTypeUser user) {
            user.setIsSimplePolygon(sides_);
        }
    }

    /**
     * Star builder keeping the point count, the inner radius ratio and a segment angle.
     */
    private static final class GeneralStar implements PolygonBuilder {
        private final int sides_;
        private final double segmentAngle_;
        private final double insideRatio_;

        public GeneralStar(final int sides, final double insideRatio) {
            sides_ = sides;
            insideRatio_ = insideRatio;
            // Half of 2π divided by the count: 5 sides gives π/5, which is 36 degrees.
            segmentAngle_ = Math.PI / sides;
        }

        @Override
        public void instruct(RectangleSpaceObjectTypeUser user) {
            user.setIsSimpleStar(sides_, insideRatio_);
        }

        @Override
        public Double[] buildPoints(OPoint<OWorld> center, OVector<OWorld> size) {
            throw Debug.finishMeMarker();
        }
    }

    /**
     * Placeholder path builder that empties the target path on rebuild and ignores arcs.
     */
    private static final PathBuilder NO_PATH = new PathBuilder() {
        @Override
        public void rebuildPathFX(final Path target, final double viewX, final double viewY, final double viewWidth, final double viewHeight, final Transform viewTransform) {
            // Just clear the path, when requested.
            target.getElements().clear();
        }

        @Override
        public void setArcHeightFX(final Path fxNode_, final double viewHeight) {
            // Nothing.
        }

        @Override
        public void setArcWidthFX(final Path fxNode_, final double viewWidth) {
            // Nothing.
        }
    };

    /**
     * Reuses the same five path elements on every rebuild, moving them rather than creating new
     * ones.
     */
    private static final class RectangleBuilder implements PathBuilder {
        private final PathElement[] allElements_;
        private final MoveTo startMove_;
        private final LineTo topLine_;
        private final LineTo bottomLine_;
        private final LineTo rightLine_;
        private final LineTo leftLine_;

        public RectangleBuilder() {
            startMove_ = new MoveTo(0, 0);
            topLine_ = new LineTo();
            rightLine_ = new LineTo();
            bottomLine_ = new LineTo();
            leftLine_ = new LineTo();
            // Outline order: start at top-left, then lines to top-right, bottom-right, bottom-left
            // and back to top-left, which closes the outline without a ClosePath element.
            allElements_ = new PathElement[] { startMove_, topLine_, rightLine_, bottomLine_, leftLine_ };
        }

        @Override
        public void rebuildPathFX(final Path target, final double viewX, final double viewY, final double viewWidth, final double viewHeight, final Transform viewTransform) {
            // The transform is applied to the corner points before they are put in the path.
            final Point2D topLeft = viewTransform.transform(viewX, viewY);
            final Point2D topRight = viewTransform.transform(viewX + viewWidth, viewY);
            final Point2D bottomRight = viewTransform.transform(viewX + viewWidth, viewY + viewHeight);
            final Point2D bottomLeft = viewTransform.transform(viewX, viewY + viewHeight);
            startMove_.setX(topLeft.getX());
            startMove_.setY(topLeft.getY());
            setPoint(topLine_, topRight);
            setPoint(rightLine_, bottomRight);
            setPoint(bottomLine_, bottomLeft);
            setPoint(leftLine_, topLeft);
            // setAll replaces the element list each time. With a 100 by 50 box at (10, 20) and an
            // identity transform the points are (10,20), (110,20), (110,70), (10,70), (10,20).
            target.getElements().setAll(allElements_);
        }

        @Override
        public void setArcHeightFX(final Path fxNode_, final double viewHeight) {
        }

        @Override
        public void setArcWidthFX(final Path fxNode_, final double viewWidth) {
        }
    }

    /**
     * Starts with a Path-backed rectangle and gives its node to the parent; updateTypeHandlerFX
     * then applies the arcs and the initial style and registers the focus forwarder.
     */
    RectangleView(final GeneralRect parent) {
        parent_ = parent;
        newStyleTransform_ = new Affine();
        final Rotate allTransformX = new Rotate();
        rotationTransformX_ = new Rotate();
        postScaleX_ = new Scale();
        shearTransformX_ = new Shear(0, 0);
        // All placement goes through these three shared objects; every handler built later is
        // given this same array.
        allTransforms_ = new Transform[] { postScaleX_, rotationTransformX_, shearTransformX_ };
        currentTypeX_ = new RectangleHandler(allTransforms_);
        // Forwards to whichever user listener is set at event time, so one registration per node
        // serves every later setFocusListener call.
        myFocusListener_ = new ChangeListener<Boolean>() {
            @Override
            public void changed(final ObservableValue<? extends Boolean> observed, final Boolean oldValue, final Boolean newValue) {
                if (currentUserFocusListener_ != null) {
                    currentUserFocusListener_.changed(observed, oldValue, newValue);
                }
            }
        };
        meAsViewObject_ = new GeneralViewObject() {
            // Corner order is settled in doSetViaTwoPointFX, which sorts the view coordinates
            // itself.
            @Override
            public void setViaTwoPointFX(final FXFreePaneX base, final double aX, final double aY, final double bX, final double bY, final boolean mustIncreaseAlongYAxis,
                                         final OPoint<OWorld> pointA_NC, final OPoint<OWorld> pointB_NC, final OVector<OWorld> fxToLocalWorldScaleStore) {
                doSetViaTwoPointFX(base, aX, aY, bX, bY, pointA_NC, pointB_NC, fxToLocalWorldScaleStore);
            }

            // Three-point placement is converted by GeneralViewObject.convertToPivot, which is
            // handed this adapter.
            @Override
            public void setViaThreePointFX(final FXFreePaneX base, final double aX, final double aY, final double bX, final double bY, final double pivotX, final double pivotY) {
                GeneralViewObject.convertToPivot(base, aX, aY, bX, bY, pivotX, pivotY, this);
            }

            // Binds to the node current at this call; a later shape change builds a new node, and
            // setCurrentTypeFX does not carry this handler over to it.
            @Override
            public void setDragHandler(GeneralViewObject.DragHandler handler) {
                new GeneralViewObject.NodeDragHandler(getCurrentNode(), handler, parent.getBasePane());
            }

            // Places the shape rotated about centerX, centerY with unit scale and no shear.
            @Override
            public void setViaGeneralPivotFX(final FXFreePaneX base, final double leftX, final double topY, final double width, final double height, final double centerX, final double centerY, final double rotationAngleInRadians, final boolean wantsFlipHorizontal, final boolean wantsFlipVertical, final double pivotX, final double pivotY) {
                doSetViaPivotFX(base, leftX, topY, width, height, centerX, centerY, rotationAngleInRadians, 1, 1, 0, 0);
                Debug.finishMeMarker();
            }

            // Forwards rotation, shear and scale, all pivoting on centerX, centerY.
            @Override
            public void setViaCenterPivotFX(final FXFreePaneX base, final double leftX, final double topY, final double width, final double height,
                                            final double centerX, final double centerY, final double rotationAngleInRadians,
                                            final double horizontalShear, final double verticalShear, final boolean flipHorizontal, final boolean flipVertical,
                                            final double horizontalScale, final double verticalScale) {
                doSetViaPivotFX(base, leftX, topY, width, height, centerX, centerY,
                        rotationAngleInRadians, horizontalScale, verticalScale, horizontalShear, verticalShear);
            }
            @Override
            public void objectRemovedFX(final FPLayerX layer) {
                doObjectRemovedFX(layer);
            }

            // Unlike RectangleView.setVisibleFX, this does not record the value in isVisible_, so
            // a later shape change applies the recorded value instead.
            @Override
            public void setVisibleFX(final boolean isVisible) {
                getCurrentNode().setVisible(isVisible);
            }

            // Wraps the node current at this call in a new FXCursor.
            @Override
            public OCursor createOCursorFX() {
                return new FXCursor(getCurrentNode());
            }

            @Override
            public FXWorldCanvasOperation formCanvasOperationViaPivot(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final boolean flipHorizontal, final boolean flipVertical, final OVector<OWorld> shear, final double rotationAngleInRadians) {
                return doFormViaPivotFX(base, center, size, flipHorizontal, flipVertical, shear, rotationAngleInRadians);
            }

            // Canvas operations are built from world points, independent of the view layout.
            @Override
            public FXWorldCanvasOperation formCanvasOperationViaTwoPoint(FXFreePaneX base, OPoint<OWorld> pointA, OPoint<OWorld> pointB) {
                return doFormViaTwoPointFX(base, pointA, pointB);
            }
        };
        // updateTypeHandlerFX reads the parent's base pane to convert the arcs, after the parent
        // has received the first node.
        parent.setFXNode(currentTypeX_.getNode());
        updateTypeHandlerFX();
    }

    /**
     * The current kind calls exactly one method on the user, telling it which kind is active.
     */
    public void instructCurrentType(final RectangleSpaceObjectTypeUser user) {
        currentTypeX_.instruct(user);
    }

    public ElementAccessX getElement() {
        return parent_.getElement();
    }

    /**
     * Style is applied first, so the node already carries it when the parent receives it.
     */
    private final void changeNodeFX(final Shape newNode) {
        setupNodeFX(newNode);
        parent_.setFXNode(newNode);
    }

    /**
     * Adds the focus forwarder each time it runs on a node. Fill, stroke and the other values may
     * be null; a null dash array leaves the node's own list as it is.
     */
    private final void setupNodeFX(final Shape node) {
        node.setEffect(currentEffect_);
        node.focusedProperty().addListener(myFocusListener_);
        node.setFill(currentFill_);
        node.setStroke(currentStroke_);
        node.setStrokeWidth(currentStrokeWidth_);
        if (currentDashArray_ != null) {
            node.getStrokeDashArray().setAll(currentDashArray_);
        }
        node.setBlendMode(currentBlendMode_);
    }

    /**
     * Converts the world arc sizes to view units through the base pane before handing them to the
     * handler.
     */
    private final void updateTypeHandlerFX() {
        final FXFreePaneX basePane = parent_.getBasePane();
        currentTypeX_.setArcWidthFX(basePane.getViewWidth(arcWidth_));
        currentTypeX_.setArcHeightFX(basePane.getViewHeight(arcHeight_));
        final Shape node = currentTypeX_.getNode();
        setupNodeFX(node);
    }

    private final Node getCurrentNode() {
        return currentTypeX_.getNode();
    }

    private static final void setPoint(final LineTo lt, final double x, final double y) {
        lt.setX(x);
        lt.setY(y);
    }

    private static final void setPoint(final LineTo lt, final Point2D p) {
        lt.setX(p.getX());
        lt.setY(p.getY());
    }

    /**
     * This setter and the ones that follow store the value for later shape changes and apply it to
     * the current node.
     */
    public RectangleView setFocusableFX(final boolean f) {
        isFocusable_ = f;
        currentTypeX_.getNode().setFocusTraversable(f);
        return this;
    }

    public RectangleView setVisibleFX(final boolean newValue) {
        isVisible_ = newValue;
        currentTypeX_.getNode().setVisible(newValue);
        return this;
    }

    /**
     * Not recorded, so a shape change does not move focus to the new node.
     */
    public RectangleView requestFocusFX() {
        currentTypeX_.getNode().requestFocus();
        return this;
    }

    public RectangleView setOnKeyPressed(final EventHandler<? super KeyEvent> handler) {
        currentOnKeyPressed_ = handler;
        currentTypeX_.getNode().setOnKeyPressed(handler);
        return this;
    }

    /**
     * Wraps a world-coordinate handler: the event's x and y are turned into world x and y by the
     * base pane, and the handler gets those plus the event. The base pane is fetched at event time
     * and the wrapper holds no node, so one wrapper can serve each node built later.
     */
    private final EventHandler<DragEvent> createDragEvent(final FXDragEventHandler handler) {
        return new EventHandler<DragEvent>() {
            @Override
            public void handle(final DragEvent de) {
                final FXFreePaneX basePane = parent_.getBasePane();
                final double viewX = de.getX();
                final double viewY = de.getY();
                final double dropY = basePane.getWorldY(viewX, viewY);
                final double dropX = basePane.getWorldX(viewX, viewY);
                handler.eventHappened(dropX, dropY, de);
            }
        };
    }

    public RectangleView setOnDragOver(final FXDragEventHandler handler) {
        currentDragOver_ = handler;
        // The raw handler is stored above and this wrapper is not kept.
        currentTypeX_.getNode().setOnDragOver(createDragEvent(handler));
        return this;
    }

    public RectangleView setOnMouseExited(final SimpleAction exitAction) {
        currentMouseExited_ = exitAction;
        // The lambda captures this action; a later call replaces both the field and the node's
        // handler.
        currentTypeX_.getNode().setOnMouseExited(event -> exitAction.doAction());
        return this;
    }

    public RectangleView setEffectFX(final Effect effect) {
        currentEffect_ = effect;
        currentTypeX_.getNode().setEffect(effect);
        return this;
    }

    public RectangleView clearEffectFX() {
        return setEffectFX(null);
    }

    public RectangleView setOnDragEntered(final FXDragEventHandler handler) {
        // The wrapped handler is stored, so setCurrentTypeFX can set it on a new node unchanged.
        final EventHandler<DragEvent> createdHandler = createDragEvent(handler);
        currentDragEntered_ = createdHandler;
        currentTypeX_.getNode().setOnDragEntered(createdHandler);
        return this;
    }

    public RectangleView setOnDragExited(final FXDragEventHandler handler) {
        final EventHandler<DragEvent> createdHandler = createDragEvent(handler);
        currentDragExited_ = createdHandler;
        currentTypeX_.getNode().setOnDragExited(createdHandler);
        return this;
    }

    public RectangleView setOnDragDropped(final FXDragEventHandler handler) {
        final EventHandler<DragEvent> createdHandler = createDragEvent(handler);
        currentDragDropped_ = createdHandler;
        currentTypeX_.getNode().setOnDragDropped(createdHandler);
        return this;
    }

    public RectangleView setOnKeyTyped(final EventHandler<? super KeyEvent> handler) {
        currentKeyTyped_ = handler;
        currentTypeX_.getNode().setOnKeyTyped(handler);
        return this;
    }

    public RectangleView setFocusListener(final ChangeListener<? super Boolean> focusListener) {
        // Only stored; myFocusListener_ reads it on each focus change, and null stops forwarding.
        currentUserFocusListener_ = focusListener;
        return this;
    }

    public RectangleView setCursorFX(final Cursor c) {
        currentCursor_ = c;
        currentTypeX_.getNode().setCursor(c);
        return this;
    }

    public double getArcWidth() {
        return arcWidth_;
    }

    public double getArcHeight() {
        return arcHeight_;
    }

    /**
     * The handler gets the view value and the field keeps the world value; only the ROUNDED kind
     * applies it to its node, and the other kinds ignore it.
     */
    public RectangleView setCornerArcWidthFX(final double arcWidth) {
        final FXFreePaneX basePane = parent_.getBasePane();
        currentTypeX_.setArcWidthFX(basePane.getViewWidth(arcWidth));
        arcWidth_ = arcWidth;
        return this;
    }

    public RectangleView setCornerArcHeightFX(final double arcHeight) {
        final FXFreePaneX basePane = parent_.getBasePane();
        currentTypeX_.setArcHeightFX(basePane.getViewHeight(arcHeight));
        arcHeight_ = arcHeight;
        return this;
    }

    /**
     * Both arcs go to the handler first; the stored world values are then updated together.
     */
    public RectangleView setCornerArcFX(final double arcWidth, final double arcHeight) {
        final FXFreePaneX basePane = parent_.getBasePane();
        currentTypeX_.setArcWidthFX(basePane.getViewWidth(arcWidth));
        currentTypeX_.setArcHeightFX(basePane.getViewHeight(arcHeight));
        arcWidth_ = arcWidth;
        arcHeight_ = arcHeight;
        return this;
    }

    /**
     * Same size for both corners: setCornerArcFX(8) gives an 8 by 8 arc.
     */
    public RectangleView setCornerArcFX(final double size) {
        return setCornerArcFX(size, size);
    }

    /**
     * Every shape setter builds a new handler, so the identity check only skips a call that passes
     * the current handler itself. Visibility, focus traversal, cursor and the key, mouse-exit and
     * drag handlers are copied here. Effect, fill, stroke, stroke width, dash array and blend mode
     * are copied through changeNodeFX.
     */
    private final void setCurrentTypeFX(final TypeHandler newType) {
        if (newType != currentTypeX_) {
            currentTypeX_ = newType;
            final Shape node = newType.getNode();
            node.setVisible(isVisible_);
            node.setFocusTraversable(isFocusable_);
            node.setCursor(currentCursor_);
            node.setOnKeyPressed(currentOnKeyPressed_);
            node.setOnKeyTyped(currentKeyTyped_);
            // The drag-over field holds the raw handler, so it is wrapped again here for the new
            // node.
            if (currentDragOver_ != null) {
                node.setOnDragOver(createDragEvent(currentDragOver_));
            }
            // Copied to a local so the lambda captures the action as it is now.
            final SimpleAction exitAction = currentMouseExited_;
            if (exitAction != null) {
                node.setOnMouseExited(event -> exitAction.doAction());
            }
            // These fields already hold wrapped handlers; null clears the handler on the new node.
            node.setOnDragEntered(currentDragEntered_);
            node.setOnDragExited(currentDragExited_);
            node.setOnDragDropped(currentDragDropped_);
            // Style and parent hand-over come last, after the node has its handlers.
            changeNodeFX(node);
        }
    }

    /**
     * Each shape setter builds a new handler and node that share the transforms; changeNodeFX then
     * replaces the old node in the parent.
     */
    public RectangleView setToOvalFX() {
        setCurrentTypeFX(new RectangleXHandler(allTransforms_).setToOvalFX());
        return this;
    }

    public RectangleView setToRightAngleTriangleFX() {
        setCurrentTypeFX(new MultiSideHandler(RIGHT_ANGLE_TRIANGLE, allTransforms_));
        return this;
    }

    public RectangleView setToGeneralTriangleFX() {
        setCurrentTypeFX(new MultiSideHandler(GENERAL_TRIANGLE, allTransforms_));
        return this;
    }

    public RectangleView setToGeneralPolygonFX(final int sides) {
        final double firstAngle;
        // Even counts turn the first vertex half a side away from -π/2: 4 sides gives -π/2 + π/4 =
        // -π/4. Odd counts start at -π/2. A negative odd count such as -3 has remainder -1 here
        // and takes the odd branch.
        if (sides % 2 == 0) {
            firstAngle = -(Math.PI / 2) + (Math.PI / sides);
        } else {
            firstAngle = -(Math.PI / 2);
        }
        setCurrentTypeFX(new MultiSideHandler(new GeneralPolygon(sides, firstAngle), allTransforms_));
        return this;
    }

    public RectangleView setToGeneralStarFX(final int sides, final double innerRatio) {
        setCurrentTypeFX(new MultiSideHandler(new GeneralStar(sides, innerRatio), allTransforms_));
        return this;
    }

    /**
     * Returns to the Path-backed kind with a fresh RectangleBuilder.
     */
    public RectangleView setToRectangleFX() {
        setCurrentTypeFX(new RectangleHandler(allTransforms_).setToRectangleFX());
        return this;
    }

    /**
     * Arc sizes reach the new Rectangle node when the next placement calls ROUNDED.setBoundsFX
     * with arcWidth_ and arcHeight_, or through the corner arc setters.
     */
    public RectangleView setToRoundedRectangleFX() {
        final FXFreePaneX basePane = parent_.getBasePane();
        setCurrentTypeFX(new RectangleXHandler(allTransforms_).setToRoundedRectangleFX(
                basePane.getViewWidth(arcWidth_), basePane.getViewHeight(arcWidth_)));
        return this;
    }

    public GeneralRect getContainer() {
        return parent_;
    }

    public RectangleView setFillFX(final Paint fill) {
        currentFill_ = fill;
        currentTypeX_.getNode().setFill(fill);
        return this;
    }

    public RectangleView clearFillFX() {
        return setFillFX(null);
    }

    public RectangleView setStrokeFX(final Paint stroke) {
        currentStroke_ = stroke;
        currentTypeX_.getNode().setStroke(stroke);
        return this;
    }

    public RectangleView setStrokeWidthFX(final double strokeWidth) {
        currentStrokeWidth_ = strokeWidth;
        currentTypeX_.getNode().setStrokeWidth(strokeWidth);
        return this;
    }

    public RectangleView setStrokeDashArrayFX(final Double... dashArray) {
        currentDashArray_ = dashArray;
        currentTypeX_.getNode().getStrokeDashArray().setAll(dashArray);
        return this;
    }

    public RectangleView setBlendModeFX(final BlendMode mode) {
        currentBlendMode_ = mode;
        currentTypeX_.getNode().setBlendMode(mode);
        return this;
    }

    /**
     * Scale 1 on both axes; the scale pivot is left as it is, which has no effect while the scale
     * is 1.
     */
    private final void resetScale() {
        postScaleX_.setX(1);
        postScaleX_.setY(1);
    }

    /**
     * Lays out the shape from two view corners and stores the view-per-world scale in
     * fxToLocalWorldScaleStore. Example: view corners (300,150) and (100,50) sort to left 100, top
     * 50 and a size of 200 by 100; with world spans 40 and 20 the stored scale is 5 by 5. A zero
     * world span gives an infinite or NaN scale rather than an exception.
     */
    private void doSetViaTwoPointFX(final FXFreePaneX base, double viewAX, double viewAY, double viewBX, double viewBY, final OPoint<OWorld> pointA_NC, final OPoint<OWorld> pointB_NC,
                                    OVector<OWorld> fxToLocalWorldScaleStore) {
        // The rotation, shear and scale objects are shared with every Rectangle and Polygon node,
        // so values left by an earlier pivot placement would keep turning, shearing or scaling the
        // shape. Two-point placement starts them from angle 0, shear 0 and scale 1.
        rotationTransformX_.setAngle(0);
        shearTransformX_.setX(0);
        shearTransformX_.setY(0);
        resetScale();
        if (viewBY < viewAY) {
            // We'll sort our y if we need to.
            final double temp = viewBY;
            viewBY = viewAY;
            viewAY = temp;
        }
        if (viewBX < viewAX) {
            final double temp = viewBX;
            viewBX = viewAX;
            viewAX = temp;
        }
        // The world span is not sorted along with the view corners, so its sign carries into the
        // stored scale.
        final double xScale = (viewBX - viewAX) / pointB_NC.getMinusX(pointA_NC);
        final double yScale = (viewBY - viewAY) / pointB_NC.getMinusY(pointA_NC);
        fxToLocalWorldScaleStore.set(xScale, yScale);
        // The rotation at angle 0 is passed as the view transform, which leaves the Path corners
        // where they are.
        currentTypeX_.setBoundsFX(viewAX, viewAY, viewBX - viewAX, viewBY - viewAY, base.getViewWidth(arcWidth_), base.getViewHeight(arcHeight_), rotationTransformX_);
    }

    /**
     * Sets the shared rotation, scale and shear around one pivot, then builds the same three into
     * newStyleTransform_ for the Path handler. Rotate takes degrees, so π/2 radians becomes 90.
     */
    private void doSetViaPivotFX(final FXFreePaneX base, double leftX, double topY, double width, double height, final double pivotX, final double pivotY, final double rotationAngleInRadians, final double horizontalScale, final double verticalScale, final double horizontalShear, final double verticalShear) {
        rotationTransformX_.setAngle(Math.toDegrees(rotationAngleInRadians));
        rotationTransformX_.setPivotX(pivotX);
        rotationTransformX_.setPivotY(pivotY);
        postScaleX_.setX(horizontalScale);
        postScaleX_.setY(verticalScale);
        postScaleX_.setPivotX(pivotX);
        postScaleX_.setPivotY(pivotY);
        shearTransformX_.setPivotX(pivotX);
        shearTransformX_.setPivotY(pivotY);
        shearTransformX_.setX(horizontalShear);
        shearTransformX_.setY(verticalShear);
        // append makes the transform appended last act first on points, so points are scaled, then
        // sheared, then rotated.
        final Affine combined = newStyleTransform_;
        combined.setToIdentity();
        combined.append(rotationTransformX_);
        combined.append(shearTransformX_);
        combined.append(postScaleX_);
        // Negative sizes are flipped back to positive: left 100 with width -40 becomes left 60
        // with width 40. This runs after the pivots are set, so it does not move them.
        if (width < 0) {
            leftX += width;
            width = -width;
        }
        if (height < 0) {
            topY += height;
            height = -height;
        }
        currentTypeX_.setBoundsFX(leftX, topY, width, height, base.getViewWidth(arcWidth_), base.getViewHeight(arcHeight_), newStyleTransform_);
    }

    private FXWorldCanvasOperation doFormViaPivotFX(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final boolean flipHorizontal, final boolean flipVertical, final OVector<OWorld> shear, final double rotationAngleInRadians) {
        // Arc sizes are passed in world units here, without conversion to view units.
        return currentTypeX_.formWorldOperation(base, center, size, arcWidth_, arcHeight_, flipHorizontal, flipVertical, shear, rotationAngleInRadians);
    }

    private FXWorldCanvasOperation doFormViaTwoPointFX(final FXFreePaneX base, final OPoint<OWorld> pointA, final OPoint<OWorld> pointB) {
        // Centre is the midpoint and size the vector from getVectorTo, unsorted, unlike the
        // view-side two-point placement, which swaps corners.
        return currentTypeX_.formOperation(base, pointA.getMidPoint(pointB), pointB.getVectorTo(pointA), arcWidth_, arcHeight_);
    }

    private void doObjectRemovedFX(final FPLayerX layer) {
        // Removes only the current node; the handler owns it and knows its node type.
        currentTypeX_.removeObjectFX(layer);
    }

    GeneralViewObject getViewAccess() {
        return meAsViewObject_;
    }

    Node getFXNode() {
        // The node returned is replaced by each shape setter, so a reference held by a caller may
        // no longer be the one on screen.
        return getCurrentNode();
    }

    /**
     * Builder for the right-angle triangle kind; it reports itself through
     * setIsRightAngleTriangle.
     */
    private static final PolygonBuilder RIGHT_ANGLE_TRIANGLE = new PolygonBuilder() {
        @Override
        public Double[] buildPoints(OPoint<OWorld> center, OVector<OWorld> size) {
            final double topY = center.getY() + size.getDY() / 2;
            final double bottomY = center.getY() - size.getDY() / 2;
            final double leftX = center.getX() - size.getDX() / 2;
            final double rightX = center.getX() + size.getDX() / 2;
            throw Debug.finishMeMarker();
        }

        @Override
        public void instruct(RectangleSpaceObjectTypeUser user) {
            user.setIsRightAngleTriangle();
        }
    };

    /**
     * Isosceles triangle filling the box, with its apex at the centre of the larger-y edge and its
     * base along the smaller-y edge. With centre (10,10) and size (4,6) the points are (10,13),
     * (12,7) and (8,7).
     */
    private static final PolygonBuilder GENERAL_TRIANGLE = new PolygonBuilder() {
        @Override
        public Double[] buildPoints(OPoint<OWorld> center, OVector<OWorld> size) {
            final double topY = center.getY() + size.getDY() / 2;
            final double bottomY = center.getY() - size.getDY() / 2;
            final double leftX = center.getX() - size.getDX() / 2;
            final double rightX = center.getX() + size.getDX() / 2;
            return new Double[] {
                    center.getX(), topY, // Top.
                    rightX, bottomY, // Bottom right.
                    leftX, bottomY, // Bottom left.
            };
        }

        @Override
        public void instruct(RectangleSpaceObjectTypeUser user) {
            user.setIsGeneralTriangle();
        }
    };

    /**
     * Rounded-rectangle kind: the arc setters write straight to the node, and layout passes the
     * arcs to FXUtil.setBoundsRounded.
     */
    private static final RectangleBasedType ROUNDED = new RectangleBasedType() {
        @Override
        public void setArcWidthFX(Rectangle fxNode_, double viewWidth) {
            fxNode_.setArcWidth(viewWidth);
        }

        @Override
        public void setBoundsFX(final Rectangle node, final double x, final double y, final double width, final double height, final double arcWidth, final double arcHeight) {
            FXUtil.setBoundsRounded(node, x, y, width, height, arcWidth, arcHeight);
        }

        @Override
        public void setArcHeightFX(Rectangle fxNode_, double viewHeight) {
            fxNode_.setArcHeight(viewHeight);
        }

        @Override
        public FXWorldCanvasOperation formOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight) {
            // The canvas operation takes no arc sizes, so it is built the same way as RECTANGLE's.
            return new FXWorldCanvasOperation.SimpleRectangleOp(center, size, false);
        }

        @Override
        public void instruct(final RectangleSpaceObjectTypeUser user) {
            user.setIsRounded();
        }

        @Override
        public FXWorldCanvasOperation formWorldOperation(FXFreePaneX base, OPoint<OWorld> center, OVector<OWorld> size, double arcWidth, double arcHeight, boolean flipHorizontal, boolean flipVertical, OVector<OWorld> shear, double rotationInRadians) {
            final FXStandardRectParameters parameters = new FXStandardRectParameters(center, size, flipHorizontal, flipVertical, shear, rotationInRadians);
            // TODO: Go do this.
            throw Debug.finishMeMarker();
        }
    };

    /**
     * Oval kind: layout ignores the arc sizes, and the true flag in both canvas operations is what
     * separates its output from RECTANGLE's.
     */
    private static final RectangleBasedType OVAL = new RectangleBasedType() {
        @Override
        public void setArcWidthFX(Rectangle fxNode_, double viewWidth) {
            // No. This has to stay a perfect oval.
        }

        @Override
        public void setBoundsFX(final Rectangle node, final double x, final double y, final double width, final double height, final double arcWidth, final double arcHeight) {
            FXUtil.setBoundsOval(node, x, y, width, height);
        }

        @Override
        public void setArcHeightFX(Rectangle fxNode_, double viewHeight) {
            // No.
        }

        @Override
        public FXWorldCanvasOperation formOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight) {
            return new FXWorldCanvasOperation.SimpleRectangleOp(center, size, true);
        }

        @Override
        public void instruct(RectangleSpaceObjectTypeUser user) {
            user.setIsOval();
        }

        @Override
        public FXWorldCanvasOperation formWorldOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight, final boolean flipHorizontal, final boolean flipVertical, final OVector<OWorld> shear, final double rotationInRadians) {
            return new FXWorldCanvasOperation.RectangleOp(new FXStandardRectParameters(center, size, flipHorizontal, flipVertical, shear, rotationInRadians), true);
        }
    };

    /**
     * Plain rectangle kind: arcs are ignored, and both canvas operations pass false for the flag
     * that OVAL sets to true.
     */
    private static final RectangleBasedType RECTANGLE = new RectangleBasedType() {
        @Override
        public void setArcWidthFX(Rectangle fxNode_, double viewWidth) {
            // No.
        }

        @Override
        public void setBoundsFX(final Rectangle node, final double x, final double y, final double width, final double height, final double arcWidth, final double arcHeight) {
            FXUtil.setBoundsRectangle(node, x, y, width, height);
        }

        @Override
        public void setArcHeightFX(Rectangle fxNode_, double viewHeight) {
            // No.
        }

        @Override
        public FXWorldCanvasOperation formOperation(final FXFreePaneX base, final OPoint<OWorld> center, final OVector<OWorld> size, final double arcWidth, final double arcHeight) {
            return new FXWorldCanvasOperation.SimpleRectangleOp(center, size, false);
        }

        @Override
        public void instruct(RectangleSpaceObjectTypeUser user) {
            user.setIsRectangle();
        }

        @Override
        public FXWorldCanvasOperation formWorldOperation(FXFreePaneX base, OPoint<OWorld> center, OVector<OWorld> size, double arcWidth, double arcHeight, boolean flipHorizontal, boolean flipVertical, OVector<OWorld> shear, double rotationInRadians) {
            return new FXWorldCanvasOperation.RectangleOp(new FXStandardRectParameters(center, size, flipHorizontal, flipVertical, shear, rotationInRadians), false);
        }
    };
}
