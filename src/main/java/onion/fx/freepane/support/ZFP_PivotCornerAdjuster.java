/*
 * Shows four coloured square controls at the corners of a rotated quad in an overlay and turns
 * mouse drags and arrow keys on them into resize calls on a linked target; it also offers a drag
 * that moves the target's centre. A press records where the drag started, in scene, view-local and
 * world coordinates, and installs a ZFP_AdjustmentTypeX as the current adjustment. Each drag or
 * release event is turned into world coordinates and handed to that adjustment, whose return value
 * becomes the next current adjustment. setViewBoundsFX must be called to place the controls and
 * refresh the shared corner quad before a corner press, because presses read their anchor and free
 * corners from that quad. linkTarget and the unlink methods keep the target in this object and in
 * each control set in step.
 */
package onion.fx.freepane.support;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

import onion.fx.FXCSS;
import onion.fx.FXStage;
import onion.fx.freepane.ElementAccessX;
import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;
import onion.general.OPoint;
import onion.general.OQuad;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.solar.general.Debug;

public class ZFP_PivotCornerAdjuster {

    /**
     * Target that receives resize and move calls; null while nothing is linked, in which case
     * presses log an oddness and start nothing.
     */
    private BasePivotAdjusterTarget target_;

    /**
     * Scene coordinates of the press; later events subtract these to get the drag delta in scene
     * pixels.
     */
    private double dragStartSceneX_;
    private double dragStartSceneY_;
    /**
     * View-local point where the drag started, adjusted so a corner drag counts from the centre of
     * the pressed control.
     */
    private double dragStartLocalViewX_;
    private double dragStartLocalViewY_;
    /**
     * World point matching the view-local start, passed to every handleDragX and handleReleaseX
     * call as the drag origin.
     */
    private double dragStartWorldX_;
    private double dragStartWorldY_;

    /**
     * Margin added on each side of the view bounds before they reach the control sets, so the
     * width and height grow by twice this value.
     */
    private final static int padding_ = 10;

    /**
     * Adjustment that receives the next drag or release; it is replaced by whatever that call
     * returns.
     */
    private ZFP_AdjustmentTypeX currentAdjustement_ = ZFP_AdjustmentTypeX.NO_ADJUSTMENT;

    private final FreePaneAccess basePane_;


    /**
     * Moves one corner by a world-space step and pushes the new span to the target; used by the
     * arrow-key handlers.
     */
    private interface CornerAdjuster {
        void shift(OVector<OWorld> delta, PivotAdjusterTarget target);
    }
    private static final CornerAdjuster NULL_CORNER_ADJUSTER = new CornerAdjuster() {
        @Override
        public void shift(OVector<OWorld> delta, PivotAdjusterTarget target) {

        }
    };

    /**
     * Contract for a group of controls: it supplies its nodes, wires the press, drag and release
     * handlers, follows the linked target and positions itself from the view bounds and rotated
     * corners.
     */
    private interface ControlSetHandler {
        Node[] getAllRelatedNodeSet();
        void clearAdjusterTarget();

        void setCurrentPivotAdjusterTarget(PivotAdjusterTarget currentTarget1);
        void setupOnMousePressed(ZFP_PivotCornerAdjuster zfp_PivotCornerAdjuster);
        void setupOnMouseDragged(EventHandler<? super MouseEvent> dragHandler);
        void setupOnMouseReleased(EventHandler<? super MouseEvent> releaseHandler);
        void setViewBoundsCSFX(double viewLeft, double viewTop, double width,
                double height, OPoint<OWorld> centerPoint,
                OQuad<OWorld> rotatedCorners, FreePaneAccess basePane);
        void setCurrentScalePivotAdjusterTarget(SimpleScalePivotAdjusterTarget currentTarget2);
    }

    /**
     * Corner quad shared with the control sets; setViewBoundsFX copies the latest corners into it
     * and corner presses read anchor and free points from it.
     */
    private final OQuad<OWorld> myRotatedCorners_;

    /**
     * Every control node of every set, in the order built by getNodeSet; used to add them to the
     * overlay and to toggle visibility.
     */
    private final Node[] allNodes_;
    private ElementAccessX releatedElement_;
    private final ControlSetHandler[] controlSets_;

    /**
     * Builds one node array per control set, at the same index as its handler, so they can be
     * joined into one list.
     */
    private static final Node[][] getNodeSet(ControlSetHandler[] controlSet) {
        Node[][] result = new Node[controlSet.length][];
        for (int i = controlSet.length - 1; i >= 0; --i) {
            result[i] = controlSet[i].getAllRelatedNodeSet();
        }
        return result;
    }

    /**
     * Four-corner control set: dragging or nudging a corner resizes the target between that corner
     * and the opposite one, which stays fixed.
     */
    static final class FreeScaleCornerHandler implements ControlSetHandler {
        @Override
        public void setupOnMousePressed(final ZFP_PivotCornerAdjuster parent) {
            // Each press picks its own anchor, free corner and side flags, and reads the parent's
            // corner quad at press time so it uses the last bounds given.
            lowerRightControl_.setOnMousePressed(e -> {
                lowerRightDragPressed(e, parent);
            });
            upperRightControl_.setOnMousePressed(e -> {
                upperRightDragPressed(e, parent);
            });
            lowerLeftControl_.setOnMousePressed(e -> {
                lowerLeftDragPressed(e, parent);
            });
            upperLeftControl_.setOnMousePressed(e -> {
                upperLeftDragPressed(e, parent);
            });
        }

        @Override
        public void setCurrentPivotAdjusterTarget(PivotAdjusterTarget target) {
            target_ = target;
        }

        /**
         * This handler takes no scale target, so after a scale link its corners have no target and
         * presses only log an oddness.
         */
        @Override
        public void setCurrentScalePivotAdjusterTarget(
                SimpleScalePivotAdjusterTarget target) {

        }

        /**
         * Example: the control is at x 100 and 12 wide, and the press is at local x 103, so the
         * shift is 106 minus 103, giving 3; adding it back to the press point makes the drag start
         * at the control centre, 106.
         */
        private final void startCornerDrag(Rectangle r, OPoint<OWorld> anchor, OPoint<OWorld> freeInitial, boolean isLeft, boolean isTop, MouseEvent me, ZFP_PivotCornerAdjuster parent) {
            // offset from the mouse position to the centre of the control
            double shiftX = (r.getX()+ r.getWidth()/2.0)-me.getX();
            double shiftY = (r.getY()+ r.getHeight()/2.0)-me.getY();

            startAdjustCornerDrag(shiftX, shiftY, anchor, freeInitial, isLeft, isTop, me, parent);
        }

        /**
         * Copies the anchor so later changes to the shared quad cannot move the fixed corner
         * during this drag; the free corner is read only once, for its coordinates.
         */
        private final void startAdjustCornerDrag(double viewAdjustX, double viewAdjustY, OPoint<OWorld> anchor, OPoint<OWorld> freeInitial, boolean isLeft, boolean isTop, MouseEvent me, ZFP_PivotCornerAdjuster parent) {
            PivotAdjusterTarget currentLink = target_;
            if (currentLink==null) {
                Debug.oddness("Odd, up pressed with no current element");
            } else {
                parent.setCurrentAdjustement(viewAdjustX, viewAdjustY, new CornerShiftShift(anchor.getCopy(), freeInitial, isLeft, isTop, currentLink), 0,0, me);
            }
        }

        private final Rectangle lowerRightControl_;

        private final Rectangle lowerLeftControl_;

        private final Rectangle upperRightControl_;

        private final Rectangle upperLeftControl_;
        private final FreePaneAccess basePane_;
        /**
         * Target of the corner controls, set through setCurrentPivotAdjusterTarget and cleared on
         * unlink; the key handlers read it again on every key press.
         */
        PivotAdjusterTarget target_;

        /**
         * Lower right is the dragged corner with the upper left as anchor; both side flags are
         * false because the corner is neither left nor top.
         */
        private final void lowerRightDragPressed(MouseEvent me, ZFP_PivotCornerAdjuster parent) {
            startCornerDrag(lowerRightControl_, parent.myRotatedCorners_.getTopLeft(),parent.myRotatedCorners_.getBottomRight(),false,false, me, parent);
        }
        /**
         * Lower left is the dragged corner with the upper right as anchor, and isLeft is true.
         */
        private final void lowerLeftDragPressed(MouseEvent me, ZFP_PivotCornerAdjuster parent) {
            startCornerDrag(lowerLeftControl_, parent.myRotatedCorners_.getTopRight(),parent.myRotatedCorners_.getBottomLeft(),true,false, me, parent);
        }
        /**
         * Upper right is the dragged corner with the lower left as anchor, and isTop is true.
         */
        private final void upperRightDragPressed(MouseEvent me, ZFP_PivotCornerAdjuster parent) {
            startCornerDrag(upperRightControl_, parent.myRotatedCorners_.getBottomLeft(),parent.myRotatedCorners_.getTopRight(),false,true, me, parent);
        }
        /**
         * Upper left is the dragged corner with the lower right as anchor, and both flags are
         * true.
         */
        private final void upperLeftDragPressed(MouseEvent me, ZFP_PivotCornerAdjuster parent) {
            startCornerDrag(upperLeftControl_, parent.myRotatedCorners_.getBottomRight(),parent.myRotatedCorners_.getTopLeft(),true,true, me, parent);
        }

        /**
         * Builds the four controls and gives each arrow-key handling for the same corner pairs the
         * mouse uses; the corner points for the keys are taken from the shared quad here, once,
         * not on each key press.
         */
        public FreeScaleCornerHandler(OQuad<OWorld> myRotatedCorners, FreePaneAccess basePane) {
            basePane_ = basePane;
            lowerRightControl_ = createControlRect(Color.GREEN);
            upperRightControl_ = createControlRect(Color.RED);
            lowerLeftControl_ = createControlRect(Color.BLUE);
            upperLeftControl_ = createControlRect(Color.YELLOW);

            // The target source reads target_ when a key is pressed, so the key handlers follow
            // later link and unlink calls without being rebuilt.
            setupControlKeys(lowerLeftControl_, createAdjuster(myRotatedCorners.getBottomLeft(), myRotatedCorners.getTopRight(), true, false), new PivotAdjusterTargetSource() {
                @Override
                public PivotAdjusterTarget getCurrentTargetMaybeNull() {
                    return FreeScaleCornerHandler.this.target_;
                }
            });
            setupControlKeys(lowerRightControl_, createAdjuster(myRotatedCorners.getBottomRight(), myRotatedCorners.getTopLeft(), false, false), new PivotAdjusterTargetSource() {
                @Override
                public PivotAdjusterTarget getCurrentTargetMaybeNull() {
                    return FreeScaleCornerHandler.this.target_;
                }
            });
            setupControlKeys(upperLeftControl_, createAdjuster(myRotatedCorners.getTopLeft(), myRotatedCorners.getBottomRight(), true, true), new PivotAdjusterTargetSource() {
                @Override
                public PivotAdjusterTarget getCurrentTargetMaybeNull() {
                    return FreeScaleCornerHandler.this.target_;
                }
            });
            setupControlKeys(upperRightControl_, createAdjuster(myRotatedCorners.getTopRight(), myRotatedCorners.getBottomLeft(), false, true), new PivotAdjusterTargetSource() {
                @Override
                public PivotAdjusterTarget getCurrentTargetMaybeNull() {
                    return FreeScaleCornerHandler.this.target_;
                }
            });
        }

        /**
         * All four controls share one drag handler, because the parent's current adjustment
         * already knows which corner is being moved.
         */
        @Override
        public void setupOnMouseDragged(
                EventHandler<? super MouseEvent> dragHandler) {
            lowerLeftControl_.setOnMouseDragged(dragHandler);
            upperLeftControl_.setOnMouseDragged(dragHandler);
            lowerRightControl_.setOnMouseDragged(dragHandler);
            upperRightControl_.setOnMouseDragged(dragHandler);
        }

        @Override
        public Node[] getAllRelatedNodeSet() {
            return new Node[] {lowerLeftControl_, lowerRightControl_, upperLeftControl_, upperRightControl_};
        }

        @Override
        public void setupOnMouseReleased(
                EventHandler<? super MouseEvent> releaseHandler) {
            lowerRightControl_.setOnMouseReleased(releaseHandler);
            upperRightControl_.setOnMouseReleased(releaseHandler);
            lowerLeftControl_.setOnMouseReleased(releaseHandler);
            upperLeftControl_.setOnMouseReleased(releaseHandler);
        }

        /**
         * Ignores the padded rectangle and the centre; each control is placed by the base pane at
         * its matching rotated corner.
         */
        @Override
        public void setViewBoundsCSFX(double viewLeft, double viewTop,
                double width, double height, OPoint<OWorld> centerPoint,
                OQuad<OWorld> rotatedCorners, FreePaneAccess basePane) {
            OPoint<OWorld> bottomRight = rotatedCorners.getBottomRight();
            OPoint<OWorld> bottomLeft = rotatedCorners.getBottomLeft();
            OPoint<OWorld> topLeft = rotatedCorners.getTopLeft();
            OPoint<OWorld> topRight = rotatedCorners.getTopRight();
            basePane.setViewPosition(bottomRight, lowerRightControl_);
            basePane.setViewPosition(bottomLeft, lowerLeftControl_);
            basePane.setViewPosition(topLeft, upperLeftControl_);
            basePane.setViewPosition(topRight, upperRightControl_);
        }

        @Override
        public void clearAdjusterTarget() {
            target_ = null;
        }
    }


    /**
     * Drag adjustment that keeps the anchor corner fixed and follows the pointer with the free
     * corner, sending the span between them to the target on every event.
     */
    private static class CornerShiftShift implements ZFP_AdjustmentTypeX {
        private final double scaleAdjustmentRate_ = 1.00;
        private final PivotAdjusterTarget target_;
        private final OPoint<OWorld> anchor_;
        private final OPoint<OWorld> free_;
        private final double initialFreeX_;
        private final double initialFreeY_;
        private final boolean isTop_;
        private final boolean isLeft_;

        public CornerShiftShift(OPoint<OWorld> anchor, double initialFreeX, double initialFreeY, boolean isLeft, boolean isTop, PivotAdjusterTarget target) {
            this.initialFreeX_ = initialFreeX;
            this.initialFreeY_ = initialFreeY;
            this.isLeft_ = isLeft;
            this.isTop_ = isTop;
            this.target_ = target;
            this.anchor_ = anchor;
            this.free_ = new OPoint<OWorld>();
        }

        public CornerShiftShift(OPoint<OWorld> anchor, OPoint<OWorld> freeInitial, boolean isLeft, boolean isTop, PivotAdjusterTarget target) {
            this(anchor, freeInitial.getX(), freeInitial.getY(), isLeft, isTop, target);
        }

        /**
         * Uses only the current world position, snapped by the base pane, so the free corner lands
         * on the pointer; the drag start and view deltas are not read.
         */
        @Override
        public ZFP_AdjustmentTypeX handleDragX(FreePaneAccess basePane, double dragStartX, double dragStartY, double dragCurrentX, double dragCurrentY, double viewDeltaX, double viewDeltaY) {
            free_.set(basePane.getSnappedWorldX(dragCurrentX),basePane.getSnappedWorldY(dragCurrentY));

            doUpdateFX();
            return this;
        }

        /**
         * Passes the anchor's getMidX and getMidY with the free point, together with the free
         * point and its side flags, to setSpanBetweenGeneralFX.
         */
        private final void doUpdateFX() {
            double newWidth = anchor_.getMidX(free_);
            double newHeight = anchor_.getMidY(free_);

            target_.setSpanBetweenGeneralFX(newWidth, newHeight, free_, isLeft_, isTop_, true);

            Debug.println("PLEASE FIX THIS");
        }

        /**
         * Applies the final snapped position once more, then returns NO_ADJUSTMENT so further drag
         * events no longer resize until the next press.
         */
        @Override
        public ZFP_AdjustmentTypeX handleReleaseX(FreePaneAccess basePane, double dragStartX, double dragStartY, double dragCurrentX, double dragCurrentY, double viewDeltaX, double viewDeltaY) {

            free_.set(basePane.getSnappedWorldX(dragCurrentX),basePane.getSnappedWorldY(dragCurrentY));

            doUpdateFX();
            return ZFP_AdjustmentTypeX.NO_ADJUSTMENT;
        }

    }

    /**
     * Factory for an adjuster with one free-corner control set; the same new quad goes to both the
     * handler and the adjuster so they share corner state.
     */
    public static final ZFP_PivotCornerAdjuster createWithFreeCorners(ObservableList<Node> overlayChildren, FreePaneAccess basePane, FXStage parentStage, FXSpecs specs) {

        OQuad<OWorld> myRotatedCorners = new OQuad<OWorld>();

        return new ZFP_PivotCornerAdjuster(myRotatedCorners, overlayChildren, new ControlSetHandler[] { new FreeScaleCornerHandler(myRotatedCorners, basePane) }, basePane, parentStage, specs);
    }

    /**
     * Adds every control to the overlay, wires each set's press, drag and release handlers to this
     * instance, and starts hidden until setVisibleFX(true) is called.
     */
    private ZFP_PivotCornerAdjuster(OQuad<OWorld> myRotatedCorners, ObservableList<Node> overlayChildren, ControlSetHandler[] controlSets, FreePaneAccess basePane, FXStage parentStage, FXSpecs specs) {
        controlSets_ = controlSets;
        basePane_ = basePane;
        myRotatedCorners_ = myRotatedCorners;

        allNodes_ = FXUtil.concatNodeSets(getNodeSet( controlSets));
        overlayChildren.addAll(allNodes_);

        EventHandler<? super MouseEvent> clickConsumer = e -> e.consume();
        EventHandler<? super MouseEvent> dragHandler = this::handleDrag;
        EventHandler<? super MouseEvent> releaseHandler = this::handleReleased;

        for (int i = controlSets.length-1; i >= 0; --i) {
            controlSets[i].setupOnMousePressed(this);
            controlSets[i].setupOnMouseDragged(dragHandler);
            controlSets[i].setupOnMouseReleased(releaseHandler);
        }

        setVisibleFX(false);
    }

    /**
     * Each call adds the delta to the stored corner, so a key press moves the corner one step from
     * where that point stands, and the span is then sent with the anchor.
     */
    private static final CornerAdjuster createAdjuster(OPoint<OWorld> toShift, OPoint<OWorld> anchor, boolean isLeft, boolean isTop) {
        return new CornerAdjuster() {
            @Override
            public void shift(OVector<OWorld> delta, PivotAdjusterTarget target) {
                OPoint<OWorld> shifted = toShift.add(delta);

                double midX = anchor.getMidX(shifted);
                double midY = anchor.getMidY(shifted);

                target.setSpanBetweenGeneralFX(midX, midY, shifted, isLeft, isTop, true);
                Debug.println("FIX ME!");
            }
        };
    }
    /**
     * With the objectX and viewAdjustX values from a corner press, the local start is me.getX()
     * plus the centre offset, which is the control centre; the world start is then taken from that
     * local point.
     */
    private final void setCurrentAdjustement(double viewAdjustX, double viewAdjustY, final ZFP_AdjustmentTypeX adjustment, double objectX, double objectY, MouseEvent me) {
        dragStartSceneX_ = me.getSceneX();
        dragStartSceneY_ = me.getSceneY();
        dragStartLocalViewX_ = me.getX()+ objectX + viewAdjustX;
        dragStartLocalViewY_ = me.getY()+ objectY + viewAdjustY;

        dragStartWorldX_ = basePane_.getWorldX(dragStartLocalViewX_, dragStartLocalViewY_);
        dragStartWorldY_ = basePane_.getWorldY(dragStartLocalViewX_, dragStartLocalViewY_);

        currentAdjustement_ = adjustment;

        // Consumed so the press does not also reach nodes under the control.
        me.consume();
    }

    /**
     * Starts a move of the linked target's centre from a press outside the controls; the caller
     * must forward later drag and release events through the returned object.
     */
    public final ExternalInteractionTargetI startExternalDrag(double objectX, double objectY, MouseEvent me) {
        BasePivotAdjusterTarget currentTarget = target_;
        if (currentTarget==null) {
            Debug.oddness("Odd, up pressed with no current element");
            // With no target no adjustment is installed, and the returned no-op target keeps the
            // caller's forwarding calls harmless.
            return ExternalInteractionTargetI.NULL_TARGET;
        } else {
            final MoveAdjustment adjustment = new MoveAdjustment(currentTarget, basePane_);

            setCurrentAdjustement(0, 0, adjustment, objectX, objectY, me);

            return new ExternalInteractionTargetI() {

                @Override
                public void setDragged(MouseEvent me) {
                    ZFP_PivotCornerAdjuster.this.handleDrag(me);
                }

                @Override
                public void setReleased(MouseEvent me) {
                    ZFP_PivotCornerAdjuster.this.handleReleased(me);
                }
            };
        }
    }

    /**
     * Adds the scene delta to the view-local start, so a scene pixel counts as one view-local
     * unit. Example: start local (106, 106) and a 4 by -2 scene move give local (110, 104), which
     * is turned into world coordinates for the adjustment.
     */
    private final void handleDrag(MouseEvent me) {
        double sceneDeltaX = me.getSceneX()-dragStartSceneX_;
        double sceneDeltaY = me.getSceneY()-dragStartSceneY_;

        double newLocalX = dragStartLocalViewX_+ sceneDeltaX;
        double newLocalY = dragStartLocalViewY_+ sceneDeltaY;

        double newWorldX = basePane_.getWorldX(newLocalX, newLocalY);
        double newWorldY = basePane_.getWorldY(newLocalX, newLocalY);

        currentAdjustement_ = currentAdjustement_.handleDragX(basePane_, dragStartWorldX_, dragStartWorldY_,newWorldX, newWorldY, sceneDeltaX, sceneDeltaY);

        me.consume();
    }

    /**
     * Same mapping as handleDrag, but the adjustment finishes and normally returns NO_ADJUSTMENT
     * as the next one.
     */
    private final void handleReleased(MouseEvent me) {
        double sceneDeltaX = me.getSceneX()-dragStartSceneX_;
        double sceneDeltaY = me.getSceneY()-dragStartSceneY_;

        double newLocalX = dragStartLocalViewX_+ sceneDeltaX;
        double newLocalY = dragStartLocalViewY_+ sceneDeltaY;

        double newWorldX = basePane_.getWorldX(newLocalX, newLocalY);
        double newWorldY = basePane_.getWorldY(newLocalX, newLocalY);

        currentAdjustement_ = currentAdjustement_.handleReleaseX(basePane_, dragStartWorldX_, dragStartWorldY_,newWorldX, newWorldY, sceneDeltaX, sceneDeltaY);

        me.consume();
    }

    public void setVisibleFX(boolean visible) {
        for (Node n : allNodes_) {
            n.setVisible(visible);
        }
    }



    /**
     * Must run when the target's bounds change; the controls are positioned first, then the
     * corners are copied into the shared quad that the next press reads.
     */
    public void setViewBoundsFX(double viewLeft, double viewTop,
                                double width, double height,
                                OPoint<OWorld> centerPoint,
                                OQuad<OWorld> rotatedCorners) {

        // Example: left 50, top 30 and width 200 become left 40, top 20 and width 220.
        viewLeft -= padding_;
        viewTop -= padding_;
        width += (2*padding_);
        height += (2*padding_);

        for (int i = controlSets_.length-1; i >= 0; --i) {
            controlSets_[i].setViewBoundsCSFX(viewLeft, viewTop, width, height, centerPoint, rotatedCorners, basePane_);
        }

        rotatedCorners.copyInto(myRotatedCorners_);



    }

    /**
     * Moves the target by the world delta of the drag, from the centre it had at the start of the
     * drag.
     */
    private static final class MoveAdjustment implements ZFP_AdjustmentTypeX {

        private final BasePivotAdjusterTarget target_;
        private final FreePaneAccess basePane_;
        private final OPoint<OWorld> initialCenter_ = new OPoint<OWorld>();
        private final OPoint<OWorld> initialUser_ = new OPoint<OWorld>();
        private final OPoint<OWorld> currentCenter_ = new OPoint<OWorld>();


        public MoveAdjustment(BasePivotAdjusterTarget target, FreePaneAccess basePane) {
            basePane_ = basePane;

            target_ = target;

            // Captures the start state once, so each drag event places the centre from this start,
            // not from the last event.
            target_.getCurrentCenter(initialCenter_);
            target_.getCurrentUser(initialUser_);

            Debug.println("Initial center:", initialCenter_);
            Debug.println("Initial user:", initialUser_);

        }


        @Override
        public ZFP_AdjustmentTypeX handleDragX(FreePaneAccess basePane,
                                               double dragStartX, double dragStartY,
                                               double dragCurrentX, double dragCurrentY,
                                               double viewDeltaX, double viewDeltaY) {
            // Example: start centre (50, 50), drag start (10, 10) and current (13, 8) give (53,
            // 48) before snapping.
            currentCenter_.copyFrom(initialCenter_).add(dragCurrentX-dragStartX, dragCurrentY-dragStartY);
            basePane.adjustForSnap(currentCenter_);

            target_.setCenterLocationFX(currentCenter_);

            return this;
        }

        @Override
        public ZFP_AdjustmentTypeX handleReleaseX(FreePaneAccess basePane,
                                                  double dragStartX, double dragStartY,
                                                  double dragCurrentX, double dragCurrentY,
                                                  double viewDeltaX, double viewDeltaY) {

            // Reuses the drag step for the final position and then ends the adjustment.
            handleDragX(basePane, dragStartX, dragStartY, dragCurrentX, dragCurrentY, viewDeltaX, viewDeltaY);

            return NO_ADJUSTMENT;
        }
    }

    /**
     * Default control size of 12 units.
     */
    private final static Rectangle createControlRect(Paint fill) {
        return createControlRect(fill, 12);
    }

    /**
     * Gives the control arrow-key nudging, focus on click, and a CSS focus pseudo-class.
     */
    private final static void setupControlKeys(final Rectangle r, final CornerAdjuster adjuster,
                                               final PivotAdjusterTargetSource adjusterTargetSource) {
        // arrow keys nudge the corner by one world unit
        r.setOnKeyPressed(e -> {
            PivotAdjusterTarget adjusterTarget = adjusterTargetSource.getCurrentTargetMaybeNull();
            // Keys do nothing while no target is linked; only the four arrow keys are consumed, so
            // other keys keep propagating.
            if (adjusterTarget!=null) {
                KeyCode code = e.getCode();
                switch (code) {
                    case LEFT:
                        adjuster.shift(LEFT_DELTA, adjusterTarget);
                        e.consume();
                        break;
                    case UP:
                        adjuster.shift(UP_DELTA, adjusterTarget);
                        e.consume();
                        break;
                    case RIGHT:
                        adjuster.shift(RIGHT_DELTA, adjusterTarget);
                        e.consume();
                        break;
                    case DOWN:
                        adjuster.shift(DOWN_DELTA, adjusterTarget);
                        e.consume();
                        break;
                    default:
                        break;
                }
            }
        });

        r.setOnMouseClicked(me -> {
            me.consume();
            r.requestFocus();
        });

        // Mirrors the control's focus in a pseudo-class so the corner-mover style can show which
        // corner takes the arrow keys.
        ChangeListener<? super Boolean> focusListener = new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                Debug.println("CORNER FOCUS CHANGED:", newValue);
                r.pseudoClassStateChanged(FXCSS.FOCUS_PSEUDO_CLASS, newValue);
            }
        };
        // Clicking the control gives it keyboard focus, which the arrow-key handler needs in order
        // to receive key events.
        r.focusedProperty().addListener(focusListener);

        r.setOnMouseClicked(createControlMousePressedHandler(r));

    }

    private static final EventHandler<? super MouseEvent> createControlMousePressedHandler(final Node relatedNode) {
        return new EventHandler<MouseEvent>() {

            @Override
            public void handle(MouseEvent me) {
                relatedNode.requestFocus();
            }
        };
    }

    /**
     * The fixed x and y of 100 are in the rectangle's own coordinates, and startCornerDrag uses
     * them to find the control centre.
     */
    private final static Rectangle createControlRect(Paint fill, int size) {
        Rectangle r;
        r = new Rectangle(size, size);
        r.setFill(fill);
        r.setX(100);
        r.setY(100);

        // Focus traversal lets the corners be reached with the keyboard as well as by clicking.
        r.setFocusTraversable(true);

        r.getStyleClass().add("corner-mover");

        return r;
    }

    /**
     * Compares by identity; when nothing is linked and the argument is null, it still unlinks,
     * which only clears state and hides the controls.
     */
    void unlinkIfConnectedFX(ElementAccessX removedElement) {
        if (releatedElement_==removedElement) {
            baseUnlinkFX();
        }
    }

    /**
     * Replaces the target without unlinking the previous one, so the old target gets no
     * adjusterUnlinkingFX call; the controls' visibility is left unchanged.
     */
    public ZFP_PivotCornerAdjuster linkTarget(PivotAdjusterTarget target, ElementAccessX releatedElement) {
        target_ = target;
        for (ControlSetHandler cs : controlSets_) {
            cs.setCurrentPivotAdjusterTarget(target);
        }
        releatedElement_ = releatedElement;


        return this;
    }

    /**
     * Unlinks the previous target first, then clears the corner targets; with the free-corner
     * handler only startExternalDrag acts on a target linked this way.
     */
    public ZFP_PivotCornerAdjuster linkTarget(SimpleScalePivotAdjusterTarget target, ElementAccessX releatedElement) {
        baseUnlinkFX();
        target_ = target;
        for (ControlSetHandler cs : controlSets_) {
            cs.clearAdjusterTarget();
        }
        for (ControlSetHandler cs : controlSets_) {
            cs.setCurrentScalePivotAdjusterTarget(target);
        }
        releatedElement_ = releatedElement;

        return this;
    }

    public void unlinkCurrentFX() {
        baseUnlinkFX();
    }

    /**
     * The old target is told before the reference is cleared, then every control set drops its
     * target and the controls are hidden.
     */
    private final void baseUnlinkFX() {
        Thread.dumpStack();
        if (target_!=null) {
            target_.adjusterUnlinkingFX(this);
        }
        target_ =null;
        for (ControlSetHandler cs : controlSets_) {
            cs.clearAdjusterTarget();
        }
        releatedElement_ = null;
        setVisibleFX(false);
    }

    /**
     * Unlinks only when the caller is the current target, compared by identity; a different linked
     * target is kept and logged, and with no target nothing happens.
     */
    public ZFP_PivotCornerAdjuster unlinkElementFX(PivotAdjusterTarget caller) {
        if (target_==caller) {
            baseUnlinkFX();
        } else if (target_!=null) {
            Debug.oddness("Not linked to caller!");
        }
        return this;
    }

    public ZFP_PivotCornerAdjuster unlinkElementFX(SimpleScalePivotAdjusterTarget caller) {
        if (target_==caller) {
            baseUnlinkFX();
        } else if (target_!=null) {
            Debug.oddness("Not linked to caller!");
        }
        return this;
    }

    /**
     * Looks up the current target at the moment of use, so key handlers built once follow later
     * link changes.
     */
    interface PivotAdjusterTargetSource {
        PivotAdjusterTarget getCurrentTargetMaybeNull();
    }

    /**
     * One-world-unit steps for the arrow keys; y grows downward, so UP is negative y.
     */
    private static final OVector<OWorld> LEFT_DELTA = new OVector<OWorld>(-1.0,0.0);
    private static final OVector<OWorld> RIGHT_DELTA = new OVector<OWorld>(1.0,0.0);
    private static final OVector<OWorld> DOWN_DELTA = new OVector<OWorld>(0.0,1.0);
    private static final OVector<OWorld> UP_DELTA = new OVector<OWorld>(0.0,-1.0);

}
