/*
 * Shows and drives on-screen handles for an object defined by two world points, A and B, letting
 * the user drag either end, move the whole object, scale it about its midpoint, or rotate it. The
 * constructor builds the JavaFX handle nodes and adds them to the overlay, and linkTarget attaches
 * a TwoPointAdjusterTarget and shows them. Pressing a handle records where the drag started in
 * scene, view and world coordinates and installs a matching ZFP_AdjustmentTypeX strategy. Each
 * later drag or release event is turned into a world position and passed to that strategy, which
 * writes new points to the target and returns the strategy to keep. setViewBoundsFX places the
 * handles and must run before a move or rotate press, since those presses read the centre and grip
 * positions it leaves behind.
 */
package onion.fx.freepane;

import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.transform.Rotate;

import onion.fx.FXStage;
import onion.fx.OnionFXConstants;
import onion.fx.freepane.support.FreePaneAccess;
import onion.fx.freepane.support.ZFP_AdjustmentTypeX;
import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;
import onion.general.OPoint;
import onion.general.OQuad;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.event.AdjusterKiosk;
import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.solar.general.Debug;

/**
 * A line-type adjuster for a two point target, with handles for the
 * A and B points, moving, scaling and rotation.
 */
final class ZFP_TwoPointObjectAdjuster
        implements AdjustConnectionI, AdjusterEventSource {
    /**
     * Set by linkTarget and cleared by baseUnlinkFX; startCornerDrag and the scale, move and
     * rotate press handlers check it for null before installing an adjustment.
     */
    private TwoPointAdjusterTarget target_;

    /**
     * Drag and release subtract these from the current scene position, giving a delta that does
     * not depend on which handle node received the event.
     */
    private double dragStartSceneX_, dragStartSceneY_; // raw incoming, for relative purposes

    /**
     * Pre start coordinates in local (VIEW) space, of my area...
     */
    private double dragStartLocalViewX_, dragStartLocalViewY_;

    /**
     * Pre-start coordinates in world (IM) space
     */
    private double dragStartWorldX_,     // This one in drag mod coords
            dragStartWorldY_; // This one in drag mod coords

    /**
     * Pixels added on every side of the incoming view bounds in setViewBoundsFX, so a box 100 wide
     * becomes 120 wide and starts 10 further left.
     */
    private final int padding_ = 10;

    /**
     * The boundary rectangle outlining the target.
     */
    private final Rectangle boundsRectangle_;

    /**
     * The A point marker
     */
    private final Rectangle aPointControl_;

    /**
     * The B point marker
     */
    private final Rectangle bPointControl_;

    /**
     * The handle for scaling (diamond)
     */
    private final Rectangle fixedScaleControl_;

    /**
     * Current adjustment process
     */
    private ZFP_AdjustmentTypeX currentAdjustement_ = ZFP_AdjustmentTypeX.NO_ADJUSTMENT;

    /**
     * Converts view coordinates to world coordinates, applies point snapping and places the handle
     * nodes in the view.
     */
    private final FreePaneAccess basePane_;

    private final OQuad<OWorld> myRotatedCorners_;

    /**
     * Current drawn rotate circle
     */
    private final Circle rotateCircle_;

    /**
     * Current rotate hand.
     */
    private final Circle rotateGripCircle_;

    /**
     * control to drag a center to the mouse
     */
    private final Circle moveControl_;

    /**
     * Offset of the rotate grip from the center
     */
    private final OVector<OWorld> currentRotateGripObjectOffset_ = new OVector<OWorld>();

    /**
     * center of rotation handle
     */
    private final OPoint<OWorld> currentRotateGripCenter_ = new OPoint<OWorld>();

    /**
     * Added to half the padded diagonal so the rotate circle passes outside the corners of the
     * bounds rectangle rather than through them.
     */
    private final double margin_ = 4.0D;

    /**
     * The pivot of this transform is moved to the scale handle's position each time
     * setViewBoundsFX runs.
     */
    private final Rotate scaleRotate_;

    /**
     * Handle groups whose visibility setVisibleFX switches together; the rotate group follows
     * enableRotation_ and the base group is never held back by a flag.
     */
    private final Node rotateNodes_[];
    private final Node baseNodes_[];

    /**
     * Centerpoint of rotate purpose
     */
    private final OPoint<OWorld> myCenterPoint_ = new OPoint<OWorld>();

    /**
     * Reused buffer that the A and B press handlers fill with the current end position;
     * startCornerDrag copies it before handing it to an adjustment, so the next press cannot alter
     * a running one.
     */
    private final OPoint<OWorld> positionStore_;

    /**
     * Grip angle around the centre in radians; linkTarget resets it to 0, RotateAdjustment updates
     * it through setRotateGripAngle, and it is negated when converted into the grip offset.
     */
    private double currentRotateGripAngle_;

    /**
     * Last radius computed by setViewBoundsFX; setRotateGripAngle reuses it rather than
     * recomputing.
     */
    private double currentRotateRadius_;

    /**
     * Compared by identity in unlinkIfConnectedFX to decide whether an unlink request applies to
     * the current link.
     */
    private ElementAccessX relatedElement_;

    /**
     * Listener registry exposed through getAdjustmentListeners; positionSettledFX fires its
     * position-settled event with this adjuster as the source.
     */
    private final AdjusterKiosk adjustmentListeners_;

    /**
     * When false, setVisibleFX keeps the rotate circle and grip hidden whatever the overall
     * visibility.
     */
    private boolean enableRotation_ = true;

    /**
     * Last value passed to setVisibleFX; setEnableRotationFX only touches the rotate nodes while
     * this is true.
     */
    private boolean isVisible_;

    /**
     * When false, setVisibleFX keeps the bounds rectangle and scale handle hidden.
     */
    private boolean enableScale_ = true;

    private final Node scaleNodes_[];

    /**
     * When true, checkSnapX and checkSnapY round the current world drag position before any
     * adjustment sees it.
     */
    private boolean pixelSnap_ = false;

    /**
     * Builds every handle, adds them to the overlay, wires the mouse handlers and leaves
     * everything hidden until linkTarget is called.
     */
    public ZFP_TwoPointObjectAdjuster(ObservableList<Node> overlayChildren,
                                      FreePaneAccess basePane,
                                      FXStage parentStage,
                                      FXSpecs specs) {
        basePane_ = basePane;
        myRotatedCorners_ = new OQuad<OWorld>();

        boundsRectangle_ = new Rectangle();
        positionStore_ = new OPoint<OWorld>();
        // With no fill only the outline is drawn, so the target stays visible inside the box.
        boundsRectangle_.setFill(null);
        boundsRectangle_.setStroke(OnionFXConstants.GENERAL_BOUNDS_RECT_STROKE);

        // add the graphics control points
        aPointControl_ = createControlRect(Color.GREEN);
        // A and B markers differ only by fill colour; their positions are set later by
        // setViewBoundsFX.
        bPointControl_ = createControlRect(Color.RED);
        fixedScaleControl_ = createControlRect(Color.GREY, OnionFXConstants.FIXED_SCALE_HANDLE_SIZE);
        scaleRotate_ = new Rotate(Math.PI / 4.0);
        fixedScaleControl_.getTransforms().add(scaleRotate_);

        // The circle is centred on its own origin and later placed by translation, which is why
        // moveControlPressed adds a centre offset to the event's local coordinates.
        moveControl_ = new Circle();
        moveControl_.setStroke(OnionFXConstants.MOVE_MARKER_STROKE);
        moveControl_.setRadius(10.0D);
        moveControl_.setFill(OnionFXConstants.MOVE_MARKER_FILL);
        moveControl_.setCenterX(0.0D);
        moveControl_.setCenterY(0.0D);

        adjustmentListeners_ = new AdjusterKiosk();

        // Like the move circle, the rotate circle sits at its origin and is placed by translateX
        // and translateY in setViewBoundsFX.
        rotateCircle_ = new Circle();
        rotateCircle_.setFill(null);
        rotateCircle_.setStroke(Color.GREENYELLOW);

        rotateGripCircle_ = new Circle();
        rotateGripCircle_.setRadius(10.0);
        rotateGripCircle_.setFill(Color.WHITE);
        rotateGripCircle_.setStroke(Color.BLACK);
        rotateGripCircle_.setCenterX(0.0D);
        // Grouped so visibility can be switched per feature: rotation nodes, scale nodes and the
        // always-available base handles.
        rotateNodes_ = new Node[]{rotateCircle_, rotateGripCircle_};

        scaleNodes_ = new Node[]{boundsRectangle_, fixedScaleControl_};
        baseNodes_ = new Node[]{aPointControl_, bPointControl_, moveControl_};

        // Overlay children added later are drawn above earlier ones, so the rotate group ends up
        // on top, then the scale group, then the base handles.
        overlayChildren.addAll(baseNodes_);
        overlayChildren.addAll(scaleNodes_);
        overlayChildren.addAll(rotateNodes_);

        // establish the handlers
        aPointControl_.setOnMousePressed(this::aPointDragPressed);
        // Each handle has its own press handler, which picks the adjustment type; drag and release
        // are shared below.
        bPointControl_.setOnMousePressed(this::bPointDragPressed);
        rotateGripCircle_.setOnMousePressed(this::rotateDragPressed);
        fixedScaleControl_.setOnMousePressed(this::scaleControlPressed);
        moveControl_.setOnMousePressed(this::moveControlPressed);

        // One drag handler serves all handles because the press already stored the right strategy
        // in currentAdjustement_.
        EventHandler<? super MouseEvent> dragHandler = this::handleDrag;
        aPointControl_.setOnMouseDragged(dragHandler);
        bPointControl_.setOnMouseDragged(dragHandler);
        rotateGripCircle_.setOnMouseDragged(dragHandler);
        fixedScaleControl_.setOnMouseDragged(dragHandler);
        moveControl_.setOnMouseDragged(dragHandler);

        // The shared release handler lets the current strategy finish and replaces it with
        // whatever it returns.
        EventHandler<? super MouseEvent> releaseHandler = this::handleReleased;
        aPointControl_.setOnMouseReleased(releaseHandler);
        bPointControl_.setOnMouseReleased(releaseHandler);
        rotateGripCircle_.setOnMouseReleased(releaseHandler);
        fixedScaleControl_.setOnMouseReleased(releaseHandler);
        moveControl_.setOnMouseReleased(releaseHandler);

        enableRotation_ = true;
        enableScale_ = true;

        // Starts hidden; the handles show once linkTarget calls setVisibleFX(true).
        setVisibleFX(false);
    }


    /**
     * Only the release steps of MoveAdjustment and CornerShiftShift call this; scale and rotate
     * releases do not notify listeners.
     */
    private final void positionSettledFX() {
        adjustmentListeners_.firePositionSettled(this);
    }


    ////////////////////////
    // AdjusterEventSource
    public AdjusterKiosk getAdjustmentListeners() {
        return adjustmentListeners_;
    }
    // AdjusterEventSource
    ////////////////////////

    /**
     * Sets the pixel snap state. Normally set to false, if set
     * to true then stuff is rounded to the nearest pixel
     */
    public void setPixelSnap(boolean snap) {
        // Takes effect from the next drag or release event, as checkSnapX and checkSnapY read the
        // flag each time.
        pixelSnap_ = snap;
    }


    /**
     * Passes a zero offset, so the drag start is the handle-local mouse position; ScaleAdjustment
     * later measures that start point's distance from the target's midpoint as its reference
     * length.
     */
    private final void scaleControlPressed(MouseEvent me) {
        final TwoPointAdjusterTarget currentTarget = target_;

        if (currentTarget == null) {
            Debug.oddness("Odd, up pressed with no current element");
        } else {
            // ScaleAdjustment captures the target's A and B positions now, so all scaling is
            // relative to the shape at press time.
            setCurrentAdjustement(
                    new ScaleAdjustment(currentTarget, basePane_),
                    0.0,
                    0.0,
                    me);
            me.consume();
        }
    }

    /**
     * The move circle is drawn around its local origin, so the event's local coordinates are
     * offset by myCenterPoint_, which setViewBoundsFX last left at the padded bounds centre.
     */
    private final void moveControlPressed(MouseEvent me) {
        final TwoPointAdjusterTarget currentTarget = target_;

        if (currentTarget == null) {
            Debug.oddness("Odd, up pressed with no current element");
        } else {
            setCurrentAdjustement(new MoveAdjustment(currentTarget, basePane_, this),
                    myCenterPoint_.getX(),
                    myCenterPoint_.getY(),
                    me);
            me.consume();
        }
    }

    /**
     * Uses the grip centre as the offset for the same reason as the move circle, and passes the
     * current grip angle so rotation is measured from where the grip was at press time.
     */
    private final void rotateDragPressed(MouseEvent me) {
        final TwoPointAdjusterTarget currentTarget = target_;

        if (currentTarget == null) {
            Debug.oddness("Odd, up pressed with no current element");
        } else {
            myRotatedCorners_.calculateCenterPoint();
            setCurrentAdjustement(new RotateAdjustment(currentRotateGripAngle_, currentTarget, basePane_, this),
                    currentRotateGripCenter_.getX(),
                    currentRotateGripCenter_.getY(),
                    me);
            me.consume();
        }

    }

    /**
     * Snaps the pressed end position in place before the null check, then hands a copy to the
     * corner adjustment.
     */
    private final void startCornerDrag(boolean isPointA, OPoint<OWorld> pointOfInterest, MouseEvent me) {
        final TwoPointAdjusterTarget currentLink = target_;

        basePane_.adjustForSnap(pointOfInterest);
        if (currentLink == null) {
            Debug.oddness("Odd, up pressed with no current element");
        } else {
            setCurrentAdjustement(new CornerShiftShift(isPointA, pointOfInterest.getCopy(),
                            currentLink, basePane_, this),
                    0.0, 0.0, me);
            me.consume();
        }
    }


    /**
     * Reads A into the shared buffer before startCornerDrag; the true flag makes the corner
     * adjustment write only the A end.
     */
    private final void aPointDragPressed(MouseEvent me) {
        target_.getAPosition(positionStore_);
        startCornerDrag(true, positionStore_, me);
        me.consume();
    }


    /**
     * Same as the A handler but for the B end, selected by the false flag.
     */
    private final void bPointDragPressed(MouseEvent me) {
        target_.getBPosition(positionStore_);
        startCornerDrag(false, positionStore_, me);
        me.consume();

    }

    /**
     * Records the drag start positions and sets the current adjustment.
     */
    private final void setCurrentAdjustement(ZFP_AdjustmentTypeX adjustment, double objectX, double objectY, MouseEvent me) {
        // Scene coordinates are stored raw so later events can be compared by delta, regardless of
        // the node's local space.
        dragStartSceneX_ = me.getSceneX(); // raw incoming, for relative purposes
        dragStartSceneY_ = me.getSceneY(); // raw incoming, for relative purposes

        // Adds the caller's offset to the event's local coordinates to get the start point in view
        // space; handles placed by translation need this, while handles given a zero offset rely
        // on the local coordinates directly.
        dragStartLocalViewX_ = me.getX() + objectX;
        dragStartLocalViewY_ = me.getY() + objectY;

        // getWorldX and getWorldY each take both view coordinates, so the pair is converted
        // together.
        dragStartWorldX_ = basePane_.getWorldX(dragStartLocalViewX_, dragStartLocalViewY_);
        dragStartWorldY_ = basePane_.getWorldY(dragStartLocalViewX_, dragStartLocalViewY_);

        currentAdjustement_ = adjustment;
    }

    /**
     * Rounds by adding 0.5 and truncating to int, so 3.5 becomes 4 and 3.49 becomes 3; with
     * snapping off the value passes through unchanged.
     */
    private final double checkSnapX(double baseX) {
        return pixelSnap_ ? (int) (baseX + 0.5D) : baseX;
    }

    private final double checkSnapY(double baseY) {
        return pixelSnap_ ? (int) (baseY + 0.5D) : baseY;
    }

    /**
     * Rebuilds the current view position as start plus scene delta: a press at scene (200,150)
     * with view start (40,30), dragged to scene (210,145), gives delta (10,-5) and view point
     * (50,25), which is then converted to world and snapped.
     */
    private final void handleDrag(MouseEvent me) {
        OPoint<OWorld> currentDragPoint = new OPoint<OWorld>();

        double sceneDeltaX = me.getSceneX() - dragStartSceneX_,
                sceneDeltaY = me.getSceneY() - dragStartSceneY_,
                newLocalX = dragStartLocalViewX_ + sceneDeltaX,
                newLocalY = dragStartLocalViewY_ + sceneDeltaY,
                newWorldX = basePane_.getWorldX(newLocalX, newLocalY),
                newWorldY = basePane_.getWorldY(newLocalX, newLocalY);


        // The strategy returns the object to use for the next event, so an adjustment can replace
        // itself mid-drag.
        currentAdjustement_ = currentAdjustement_.handleDragX(basePane_,
                dragStartWorldX_,
                dragStartWorldY_,
                checkSnapX(newWorldX), checkSnapY(newWorldY),
                sceneDeltaX, sceneDeltaY);

        me.consume();
    }

    /**
     * Repeats the drag computation for the final mouse position so the strategy can apply it
     * before ending.
     */
    private final void handleReleased(MouseEvent me) {
        double sceneDeltaX = me.getSceneX() - dragStartSceneX_,
                sceneDeltaY = me.getSceneY() - dragStartSceneY_,
                newLocalX = dragStartLocalViewX_ + sceneDeltaX,
                newLocalY = dragStartLocalViewY_ + sceneDeltaY,
                newWorldX = basePane_.getWorldX(newLocalX, newLocalY),
                newWorldY = basePane_.getWorldY(newLocalX, newLocalY);


        // Every strategy in this file returns NO_ADJUSTMENT here, so later drag events with no new
        // press go to that no-op strategy.
        currentAdjustement_ = currentAdjustement_.handleReleaseX(basePane_,
                dragStartWorldX_,
                dragStartWorldY_,
                checkSnapX(newWorldX), checkSnapY(newWorldY),
                sceneDeltaX, sceneDeltaY);

        me.consume();
    }

    /**
     * Only acts on a real change; while the adjuster is hidden it just records the flag, and the
     * next setVisibleFX applies it.
     */
    public void setEnableRotationFX(boolean allowIt) {
        if (enableRotation_ != allowIt) {
            enableRotation_ = allowIt;
            if (isVisible_) {
                for (Node n : rotateNodes_) {
                    n.setVisible(allowIt);
                }
            }
        }
    }

    /**
     * Sets the overall visibility state.
     */
    public void setVisibleFX(boolean isVisibleNow) {
        // Stored so setEnableRotationFX knows whether changing the flag should touch the nodes
        // immediately.
        isVisible_ = isVisibleNow;

        for (Node n : baseNodes_) {
            n.setVisible(isVisibleNow);
        }

        // Scale nodes follow the overall visibility only when scaling is enabled; otherwise they
        // are forced hidden.
        if (enableScale_) {
            for (Node n : scaleNodes_) {
                n.setVisible(isVisibleNow);
            }
        } else {
            for (Node n : scaleNodes_) {
                n.setVisible(false);
            }
        }

        // Rotation nodes follow the same rule with enableRotation_.
        if (enableRotation_) {
            for (Node n : rotateNodes_) {
                n.setVisible(isVisibleNow);
            }
        } else {
            for (Node n : rotateNodes_) {
                n.setVisible(false);
            }
        }

    }


    /**
     * Translates both ends by the world drag delta, always starting from the positions captured at
     * press time so repeated events do not accumulate: with A(0,0), B(10,0), start (5,5) and
     * current (8,9), A becomes (3,4) and B (13,4).
     */
    private static final class MoveAdjustment implements ZFP_AdjustmentTypeX {
        private final TwoPointAdjusterTarget target_;
        private final FreePaneAccess basePane_;
        private final OPoint<OWorld> initialAPoint_ = new OPoint<OWorld>(),
                initialBPoint_ = new OPoint<OWorld>(),
                workAPoint_ = new OPoint<OWorld>(),
                workBPoint_ = new OPoint<OWorld>(),
                currentCenter_ = new OPoint<OWorld>();

        private final ZFP_TwoPointObjectAdjuster parent_;

        public MoveAdjustment(TwoPointAdjusterTarget target,
                              FreePaneAccess basePane, ZFP_TwoPointObjectAdjuster parent) {
            basePane_ = basePane;
            parent_ = parent;
            // Captures the starting ends once; every drag step is computed from these rather than
            // from the target's current state.
            target.getAPosition(initialAPoint_);
            target.getBPosition(initialBPoint_);
            target_ = target;
        }

        public ZFP_AdjustmentTypeX handleDragX(FreePaneAccess basePane,
                                               double dragStartX, double dragStartY,
                                               double dragCurrentX, double dragCurrentY,
                                               double sceneViewDeltaX, double sceneViewDeltaY) {
            // Work points are reused across events to avoid allocating on every drag.
            workAPoint_
                    .copyFrom(initialAPoint_)
                    .add(dragCurrentX - dragStartX, dragCurrentY - dragStartY);

            workBPoint_
                    .copyFrom(initialBPoint_)
                    .add(dragCurrentX - dragStartX, dragCurrentY - dragStartY);

            // Both ends are written in one call so the target never sees a half-moved state.
            target_.setPositions(workAPoint_, workBPoint_);

            return this;
        }


        /**
         * Applies the final position, then notifies listeners that the position has settled, and
         * ends the adjustment.
         */
        public ZFP_AdjustmentTypeX handleReleaseX(FreePaneAccess basePane,
                                                  double dragStartX, double dragStartY,
                                                  double dragCurrentX, double dragCurrentY,
                                                  double sceneViewDeltaX, double sceneViewDeltaY) {
            handleDragX(basePane, dragStartX, dragStartY, dragCurrentX, dragCurrentY, sceneViewDeltaX, sceneViewDeltaY);
            parent_.positionSettledFX();
            return ZFP_AdjustmentTypeX.NO_ADJUSTMENT;
        }
    }

    /**
     * Allows adjustment to scale the thing as a WHOLE
     */
    private static final class ScaleAdjustment implements ZFP_AdjustmentTypeX {
        /**
         * Scales A and B about their midpoint by the ratio of the pointer's current to starting
         * distance from that midpoint.
         */
        private final TwoPointAdjusterTarget target_;
        private final FreePaneAccess basePane_;
        private final OPoint<OWorld> initialCenter_ = new OPoint<OWorld>();
        /**
         * Vector from the midpoint to A; B is rebuilt as the same vector negated, which holds
         * because the centre is the exact midpoint of A and B.
         */
        private final OVector<OWorld> centerToABase_;

        private final OPoint<OWorld> initialAPoint_ = new OPoint<OWorld>(),
                initialBPoint_ = new OPoint<OWorld>(),
                workAPoint_ = new OPoint<OWorld>(),
                workBPoint_ = new OPoint<OWorld>();

        public ScaleAdjustment(TwoPointAdjusterTarget target, FreePaneAccess basePane) {
            basePane_ = basePane;
            target.getAPosition(initialAPoint_);
            target.getBPosition(initialBPoint_);

            // the initial center
            initialCenter_.toMidPoint(initialAPoint_, initialBPoint_);
            // Computed once at press time, so scaling always starts from the original length and
            // direction.
            centerToABase_ = initialCenter_.vectorTo(initialAPoint_);
            target_ = target;
        }

        public ZFP_AdjustmentTypeX handleDragX(FreePaneAccess basePane,
                                               double dragStartX, double dragStartY,
                                               double dragCurrentX, double dragCurrentY,
                                               double sceneViewDeltaX, double sceneViewDeltaY) {
            // With A(0,0) and B(10,0), centre (5,0) and vector (-5,0); a drag starting 10 from the
            // centre and now 15 away gives ratio 1.5, so A becomes (-2.5,0) and B (12.5,0).
            double initialDistance = initialCenter_.distanceTo(dragStartX, dragStartY),
                    currentDistance = initialCenter_.distanceTo(dragCurrentX, dragCurrentY),
                    ratio = currentDistance / initialDistance;


            workAPoint_
                    .copyFrom(initialCenter_)
                    .add(centerToABase_, ratio);

            // The negative ratio places B on the opposite side of the centre from A at the same
            // distance.
            workBPoint_
                    .copyFrom(initialCenter_)
                    .add(centerToABase_, -ratio);

            target_.setPositions(workAPoint_, workBPoint_);

            return this;
        }


        /**
         * Applies the final scale and ends the adjustment without firing a position-settled event.
         */
        public ZFP_AdjustmentTypeX handleReleaseX(FreePaneAccess basePane,
                                                  double dragStartX, double dragStartY,
                                                  double dragCurrentX, double dragCurrentY,
                                                  double sceneViewDeltaX, double sceneViewDeltaY) {
            handleDragX(basePane, dragStartX, dragStartY, dragCurrentX, dragCurrentY, sceneViewDeltaX, sceneViewDeltaY);
            return ZFP_AdjustmentTypeX.NO_ADJUSTMENT;
        }
    }


    /**
     * An inner class controlling the specific
     * process of rotation (as invoked by users)
     * on the original locations, rotating it around
     * the rotation center point
     */
    private static final class RotateAdjustment implements ZFP_AdjustmentTypeX {
        /**
         * Rotates A and B about their midpoint by how far the pointer's angle has turned from the
         * grip's angle at press time, keeping their distance fixed.
         */
        private final TwoPointAdjusterTarget target_;
        /**
         * Grip angle handed in by rotateDragPressed; the pointer's angle is compared against this.
         */
        private final double initialGuideRotationInRadians_;
        /**
         * A's angle around the midpoint at press time; the turn is added to this.
         */
        private final double initialAPointRotationFromCenterInRadians_;

        private final OPoint<OWorld> aPointWork_, bPointWork_, center_;
        private final FreePaneAccess basePane_;
        /**
         * Half the A-to-B distance, kept constant so rotation never changes the object's length.
         */
        private final double radius_;

        private final ZFP_TwoPointObjectAdjuster parent_;

        /**
         * Reads both ends once, then derives centre, radius and A's starting angle from them.
         */
        public RotateAdjustment(double currentRotationAngle, TwoPointAdjusterTarget target, FreePaneAccess basePane, ZFP_TwoPointObjectAdjuster parent) {
            initialGuideRotationInRadians_ = currentRotationAngle;
            basePane_ = basePane;
            parent_ = parent;
            aPointWork_ = new OPoint<OWorld>();
            bPointWork_ = new OPoint<OWorld>();

            target.getAPosition(aPointWork_);
            target.getBPosition(bPointWork_);
            center_ = aPointWork_.getMidPoint(bPointWork_);
            radius_ = center_.distanceTo(aPointWork_);

            initialAPointRotationFromCenterInRadians_ = center_.getAngleTo(aPointWork_);
            target_ = target;
        }

        /**
         * Rotates both points around the center by the angle the grip
         * has turned since the drag started.
         */
        public ZFP_AdjustmentTypeX handleDragX(FreePaneAccess basePane,
                                               double dragStartX, double dragStartY,
                                               double dragCurrentX, double dragCurrentY,
                                               double sceneViewDeltaX, double sceneViewDeltaY) {
            // Pointer angle from atan2 in world space; for example, with an initial grip angle of
            // 0, A at angle 0 and the pointer at angle pi/2, A moves to pi/2 and B to 3pi/2.
            double
                    shiftFromCenterX = dragCurrentX - center_.getX(),
                    shiftFromCenterY = dragCurrentY - center_.getY(),
                    currentGuideAngle = Math.atan2(shiftFromCenterY, shiftFromCenterX),
                    guideRotationAngle = currentGuideAngle - initialGuideRotationInRadians_,
                    newAngleForPoints = initialAPointRotationFromCenterInRadians_ + guideRotationAngle;

            // place the points opposite each other around the center
            aPointWork_.setAngledFrom(center_, newAngleForPoints, radius_);
            // Adding pi keeps B exactly opposite A across the centre.
            bPointWork_.setAngledFrom(center_, newAngleForPoints + Math.PI, radius_);

            target_.setPositions(aPointWork_, bPointWork_);

            // The grip follows the pointer's angle, and that value becomes the starting angle for
            // the next rotate press.
            parent_.setRotateGripAngle(currentGuideAngle);

            return this;
        }


        /**
         * Applies the last rotation and ends without firing a position-settled event.
         */
        public ZFP_AdjustmentTypeX
        handleReleaseX(FreePaneAccess basePane,
                       double dragStartX, double dragStartY,
                       double dragCurrentX, double dragCurrentY,
                       double sceneViewDeltaX, double sceneViewDeltaY) {
            handleDragX(basePane, dragStartX, dragStartY, dragCurrentX, dragCurrentY, sceneViewDeltaX, sceneViewDeltaY);
            return ZFP_AdjustmentTypeX.NO_ADJUSTMENT;
        }
    }


    /**
     * Moves a single end to the snapped pointer position, using the absolute drag point rather
     * than a delta.
     */
    private static final class CornerShiftShift implements ZFP_AdjustmentTypeX {
        private final double scaleAdjustmentRate_ = 1.0D;

        private final TwoPointAdjusterTarget target_;
        private final OPoint<OWorld> initialPosition_;
        private final OPoint<OWorld> movingPosition_;
        private final boolean isAPoint_;
        private final FreePaneAccess basePane_;


        private final ZFP_TwoPointObjectAdjuster parent_;


        /**
         * isAPoint selects which end doUpdateFX writes; the other end is left untouched.
         */
        public CornerShiftShift(boolean isAPoint, OPoint<OWorld> initialPosition, TwoPointAdjusterTarget target, FreePaneAccess basePane, ZFP_TwoPointObjectAdjuster parent) {
            isAPoint_ = isAPoint;
            initialPosition_ = initialPosition;
            target_ = target;
            basePane_ = basePane;
            parent_ = parent;
            movingPosition_ = new OPoint<OWorld>();
        }


        public ZFP_AdjustmentTypeX handleDragX(FreePaneAccess basePane,
                                               double dragStartX, double dragStartY,
                                               double dragCurrentX, double dragCurrentY,
                                               double sceneViewDeltaX, double sceneViewDeltaY) {
            // Absolute placement: the end jumps to the pointer, then basePane_ snaps it in place.
            movingPosition_.set(dragCurrentX, dragCurrentY);

            basePane_.adjustForSnap(movingPosition_);
            doUpdateFX();
            return this;
        }

        /**
         * Same placement as a drag, followed by the position-settled event and the end of the
         * adjustment.
         */
        public ZFP_AdjustmentTypeX handleReleaseX(FreePaneAccess basePane,
                                                  double dragStartX, double dragStartY,
                                                  double dragCurrentX, double dragCurrentY,
                                                  double sceneViewDeltaX, double sceneViewDeltaY) {
            movingPosition_.set(dragCurrentX, dragCurrentY);
            basePane_.adjustForSnap(movingPosition_);
            doUpdateFX();
            parent_.positionSettledFX();

            return ZFP_AdjustmentTypeX.NO_ADJUSTMENT;
        }


        /**
         * Writes only the chosen end, through the single-point setter rather than setPositions.
         */
        private final void doUpdateFX() {
            if (isAPoint_) {
                target_.setAPosition(movingPosition_);
            } else {
                target_.setBPosition(movingPosition_);
            }
        }
    }


    /**
     * Sets the on-screen viewer bounds.. So includes location (top left
     * of available) and size.<br>
     * Also positions the point markers, the scale handle and the
     * rotation circle and grip.
     */
    public void setViewBoundsFX(OPoint<OView> boundsTopLeft,
                                OVector<OView> boundsSize,
                                OPoint<OWorld> aPoint,
                                OPoint<OWorld> bPoint) {

        // Worked example: top-left (50,40) and size (100,60) become (40,30) and (120,80) after
        // padding.
        double
                boundsX = boundsTopLeft.getX(),
                boundsY = boundsTopLeft.getY(),
                width = boundsSize.getDX(),
                height = boundsSize.getDY();

        boundsX -= padding_;
        boundsY -= padding_;
        width += (padding_ * 2);
        height += (padding_ * 2);


        // The bounds rectangle takes the padded box; in the example, x 40 to 160 and y 30 to 110.
        FXUtil.setBounds(boundsRectangle_, boundsX, boundsY, width, height);
        // First holds the world midpoint of A and B, used for the move handle below, before being
        // overwritten with the view bounds centre.
        myCenterPoint_.toMidPoint(aPoint, bPoint);

        // The scale handle sits at the padded bottom-right corner, (160,110) in the example.
        final double scaleX = boundsX + width,
                scaleY = boundsY + height;

        fixedScaleControl_.setX(scaleX);
        fixedScaleControl_.setY(scaleY);
        scaleRotate_.setPivotX(scaleX);
        scaleRotate_.setPivotY(scaleY);

        // A and B markers are placed from their world points by basePane_.
        basePane_.setViewPosition(aPoint, aPointControl_);
        basePane_.setViewPosition(bPoint, bPointControl_);
        // Must run before myCenterPoint_ is overwritten, because it still holds the world midpoint
        // here.
        basePane_.setViewTranslatePosition(myCenterPoint_, moveControl_);


        // Centre of the padded box, (100,70) in the example; this is what rotation and the grip
        // use.
        final double centerX = boundsX + (width / 2.0),
                centerY = boundsY + (height / 2.0);

        // here centerX and centerY are our external bounds
        // note that this does not use the centerpoint of the "inner"
        // or "active" area.
        myCenterPoint_.set(centerX, centerY);

        rotateCircle_.setTranslateX(centerX);
        rotateCircle_.setTranslateY(centerY);
        // Half the padded diagonal plus margin: sqrt(120*120 + 80*80)/2 + 4 is about 76.1 in the
        // example.
        currentRotateRadius_ =
                Math.sqrt(width * width + height * height) / 2.0 + margin_;
        rotateCircle_.setRadius(currentRotateRadius_);

        // The grip sits on the rotate circle at the negated current angle, measured from the
        // padded bounds centre.
        currentRotateGripObjectOffset_.setPolar(-currentRotateGripAngle_, currentRotateRadius_);
        currentRotateGripCenter_.set(centerX, centerY).add(currentRotateGripObjectOffset_);
        rotateGripCircle_.setTranslateX(currentRotateGripCenter_.getX());
        rotateGripCircle_.setTranslateY(currentRotateGripCenter_.getY());
    }


    /**
     * Moves the grip to the new angle using the centre and radius left by the last setViewBoundsFX
     * call, without recomputing the bounds.
     */
    private final void setRotateGripAngle(double angleInRadians) {
        Debug.println("Doing set rotate grip angle:", angleInRadians);
        currentRotateGripAngle_ = angleInRadians;
        currentRotateGripObjectOffset_.setPolar(-angleInRadians, currentRotateRadius_);
        currentRotateGripCenter_.copyFrom(myCenterPoint_).add(currentRotateGripObjectOffset_);
        rotateGripCircle_.setTranslateX(currentRotateGripCenter_.getX());
        rotateGripCircle_.setTranslateY(currentRotateGripCenter_.getY());
    }

    private static final Rectangle createControlRect() {
        return createControlRect(OnionFXConstants.GENERAL_BOUNDS_HANDLE_FILL);
    }

    /**
     * Creates a little rectangle to use as a control handle
     */
    private static final Rectangle createControlRect(Paint fill) {
        return createControlRect(fill, OnionFXConstants.GENERAL_BOUNDS_HANDLE_SIZE);
    }

    /**
     * Builds a square handle of the given side; its position is always set later.
     */
    private static final Rectangle createControlRect(Paint fill, int size) {
        Rectangle r = new Rectangle(size, size);

        r.setFill(fill);
        r.setStroke(OnionFXConstants.GENERAL_BOUNDS_HANDLE_STROKE);

        // no actual position effects, the real position is set later
        r.setX(100.0);
        r.setY(100.0);

        return r;
    }


    ///////////////////////////////////////
    // AdjustConnectionI
    public ZFP_TwoPointObjectAdjuster linkTarget(TwoPointAdjusterTarget target,
                                                 ElementAccessX relatedElement,
                                                 boolean enableRotation,
                                                 boolean enableScale) {

        // Replaces any previous link directly, without calling baseUnlinkFX first.
        target_ = target;
        relatedElement_ = relatedElement;
        enableRotation_ = enableRotation;
        enableScale_ = enableScale;
        // Resets the grip to angle 0 so a new target starts with an unturned grip.
        currentRotateGripAngle_ = 0.0;
        // Shows the handles using the new enable flags; they only land in place once
        // setViewBoundsFX runs.
        setVisibleFX(true);

        return this;
    }

    /**
     * er, if we had it connected to our data requesting
     * this one then we need to unlink
     */
    void unlinkIfConnectedFX(ElementAccessX concernedElement) {
        // Unlinks only when the same element object is linked; a different linked element leaves
        // the link in place and prints a stack trace, and no link at all does nothing.
        if (relatedElement_ == concernedElement) {
            baseUnlinkFX();
        } else if (relatedElement_ != null) {
            Thread.dumpStack();
        }
    }

    /**
     * Clears both references and hides every handle, so later presses see a null target.
     */
    private final void baseUnlinkFX() {
        target_ = null;
        relatedElement_ = null;
        setVisibleFX(false);
    }

    public ZFP_TwoPointObjectAdjuster
    unlinkElementFX(TwoPointAdjusterTarget caller) {
        // Unlinks only for the linked target; a different caller is logged and ignored, and
        // returns this either way.
        if (target_ == caller) {
            baseUnlinkFX();
        } else if (target_ != null) {
            Debug.oddness("Not linked to caller!");
        }

        return this;
    }
    // AdjustConnectionI
    ///////////////////////////////////////


    public static interface TwoPointAdjusterTarget {
        /**
         * Move, scale and rotate write both ends together through this; corner drags use the
         * single-end setters.
         */
        void setPositions(OPoint<OWorld> aPoint,
                          OPoint<OWorld> bPoint);

        void setAPosition(OPoint<OWorld> workAPoint_);

        /**
         * Getters fill a caller-supplied point rather than returning a new one, which lets this
         * adjuster reuse its buffers.
         */
        void getBPosition(OPoint<OWorld> initialBPoint_);

        void getAPosition(OPoint<OWorld> initialAPoint_);

        void setBPosition(OPoint<OWorld> workBPoint_);

    }


}
