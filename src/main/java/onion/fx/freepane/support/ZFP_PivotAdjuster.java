/*
 * Shows draggable controls over a linked target placed by pivot and turns their drags into changes
 * of that target. A press on a control records the world pointer position and picks an Adjustment
 * closure. Drags and the release pass later world positions to that closure; the release then
 * clears it and fires position settled. setViewBoundsFX must have been called with the target's
 * current rotated corners before a press, because the closures read the corners snapshot when the
 * press starts. Linking a target unlinks the previous one first. The pivot kind and the
 * proportional-scale kind share target_, and only the matching typed field is set with it.
 */
package onion.fx.freepane.support;

import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;

import onion.fx.FXStage;
import onion.fx.freepane.AdjustConnectionI;
import onion.fx.freepane.ElementAccessX;
import onion.fx.freepane.FXFreePaneMouseEventHandler;
import onion.fx.system.FXSpecs;
import onion.general.OPoint;
import onion.general.OQuad;
import onion.general.OQuadSide;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.event.AdjusterKiosk;
import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.solar.general.Debug;

/**
 * Pivot adjuster: corner controls resize the linked target against the opposite corner, a grip
 * turns it about its center, and startExternalDrag moves it. With shear allowed, side controls
 * move one side at a time. A proportional-scale adjuster drives a SimpleScalePivotAdjusterTarget:
 * its corners change the single scale by the distance from the center.
 */
public final class ZFP_PivotAdjuster implements AdjustConnectionI, AdjusterEventSource {

    /**
     * Distance in view pixels from the top side to the rotate grip.
     */
    private static final double ROTATE_GRIP_DISTANCE = 25;

    /**
     * Side i runs from corner i to corner i + 1 (top-left, top-right, bottom-right, bottom-left).
     */
    private static final OQuadSide[] SIDE_ORDER = { OQuadSide.TOP, OQuadSide.RIGHT, OQuadSide.BOTTOM, OQuadSide.LEFT };

    /**
     * A closure built at press time that maps each later world pointer position to a change of the
     * target.
     */
    private interface Adjustment {
        void dragTo(OPoint<OWorld> worldPoint);
    }

    /**
     * Used while no press is active, so stray drags and releases move nothing.
     */
    private static final Adjustment NO_ADJUSTMENT = p -> { };

    private final FreePaneAccess basePane_;
    private final boolean proportional_;
    /**
     * corners_ runs top-left, top-right, bottom-right, bottom-left, matching getCorner. sides_ is
     * empty unless side controls were asked for. allNodes_ holds every control so they can be
     * shown, hidden or removed together.
     */
    private final Rectangle[] corners_;
    private final Rectangle[] sides_;
    private final Circle rotateGrip_;
    private final Node[] allNodes_;
    private final AdjusterKiosk adjusterListeners_ = new AdjusterKiosk();

    /**
     * Either both target_ and one typed field are set, or none of them is. linkTargetFX sets the
     * pivot field and linkTarget sets the scale field.
     */
    private BasePivotAdjusterTarget target_;
    private PivotAdjusterTarget pivotTargetMaybeNull_;
    private SimpleScalePivotAdjusterTarget scaleTargetMaybeNull_;
    private ElementAccessX relatedElement_;

    /**
     * Snapshot of the last setViewBoundsFX, read when a press starts.
     */
    private final OQuad<OWorld> corners = new OQuad<OWorld>();
    private final OPoint<OWorld> center_ = new OPoint<OWorld>();
    /**
     * A world point reused for every event: setupControl fills it on a press, and dragTo fills it
     * on each drag or release.
     */
    private final OPoint<OWorld> mouseStore_ = new OPoint<OWorld>();
    private Adjustment currentAdjustment_ = NO_ADJUSTMENT;
    /**
     * Mirrors setVisibleFX; the mouse-over handler uses it to skip cursor changes while the
     * controls are hidden.
     */
    private boolean visible_ = false;

    private ZFP_PivotAdjuster(ObservableList<Node> overlayChildren, FreePaneAccess basePane, boolean withSides, boolean proportional) {
        basePane_ = basePane;
        proportional_ = proportional;
        corners_ = new Rectangle[] { createControl(Color.YELLOW), createControl(Color.RED), createControl(Color.GREEN), createControl(Color.BLUE) };
        sides_ = withSides ? new Rectangle[] { createControl(Color.WHITE), createControl(Color.WHITE), createControl(Color.WHITE), createControl(Color.WHITE) } : new Rectangle[0];
        rotateGrip_ = new Circle(6, Color.WHITE);
        rotateGrip_.setStroke(Color.BLACK);

        // One slot for each corner, one for each side and one for the grip.
        allNodes_ = new Node[corners_.length + sides_.length + 1];
        int index = 0;
        for (int i = 0; i < corners_.length; i++) {
            final int corner = i;
            setupControl(corners_[i], me -> startCornerDrag(corner));
            allNodes_[index++] = corners_[i];
        }
        for (int i = 0; i < sides_.length; i++) {
            final OQuadSide side = SIDE_ORDER[i];
            setupControl(sides_[i], me -> startSideDrag(side));
            allNodes_[index++] = sides_[i];
        }
        setupControl(rotateGrip_, me -> startRotateDrag());
        allNodes_[index] = rotateGrip_;
        // The controls are added to the overlay once and start hidden until setVisibleFX(true).
        overlayChildren.addAll(allNodes_);
        setVisibleFX(false);
    }

    /**
     * Corner and side controls, so a side drag can move one side at a time.
     */
    public static final ZFP_PivotAdjuster createWithFreeCorners(ObservableList<Node> overlayChildren, FreePaneAccess basePane, FXStage parentStage, FXSpecs specs) {
        return new ZFP_PivotAdjuster(overlayChildren, basePane, true, false);
    }

    /**
     * Corner controls and the grip only, with no side controls.
     */
    public static final ZFP_PivotAdjuster createWithFreeCornersNoShear(ObservableList<Node> overlayChildren, FreePaneAccess basePane, FXStage parentStage, FXSpecs specs) {
        return new ZFP_PivotAdjuster(overlayChildren, basePane, false, false);
    }

    /**
     * Corner drags change the single scale of a SimpleScalePivotAdjusterTarget instead of moving
     * corners.
     */
    public static final ZFP_PivotAdjuster createWithProportionalScale(ObservableList<Node> overlayChildren, FreePaneAccess basePane, FXStage parentStage, FXSpecs specs) {
        return new ZFP_PivotAdjuster(overlayChildren, basePane, false, true);
    }

    private static final Rectangle createControl(Color fill) {
        final Rectangle r = new Rectangle(10, 10, fill);
        r.setStroke(Color.BLACK);
        r.getStyleClass().add("corner-mover");
        return r;
    }

    /**
     * Every control reports its press, drag and release here; the press picks the adjustment.
     */
    private final void setupControl(Node control, java.util.function.Consumer<MouseEvent> pressed) {
        control.setOnMousePressed(me -> {
            // A press with no linked target is reported and still consumed, and no adjustment is
            // picked.
            if (target_ == null) {
                Debug.oddness("Odd, pressed with no current element");
            } else {
                // The world position is stored before the start method runs, because
                // startRotateDrag takes its starting angle from mouseStore_.
                basePane_.getWorldPositionFromMouse(me, mouseStore_);
                pressed.accept(me);
            }
            me.consume();
        });
        control.setOnMouseDragged(me -> {
            dragTo(me);
            me.consume();
        });
        control.setOnMouseReleased(me -> {
            // The release first applies the last position, then clears the adjustment, then tells
            // listeners that the position has settled.
            dragTo(me);
            currentAdjustment_ = NO_ADJUSTMENT;
            adjusterListeners_.firePositionSettled(this);
            me.consume();
        });
    }

    private final void dragTo(MouseEvent me) {
        basePane_.getWorldPositionFromMouse(me, mouseStore_);
        currentAdjustment_.dragTo(mouseStore_);
    }

    /**
     * Indexes 0 to 3 give the corners in clockwise order from top-left; any other index gives
     * bottom-left.
     */
    private final OPoint<OWorld> getCorner(int index) {
        switch (index) {
            case 0: return corners.getTopLeft();
            case 1: return corners.getTopRight();
            case 2: return corners.getBottomRight();
            default: return corners.getBottomLeft();
        }
    }

    private final void startCornerDrag(int corner) {
        // The opposite corner: 0 with 2 and 1 with 3. It is copied so a setViewBoundsFX during the
        // drag does not move the anchor.
        final OPoint<OWorld> anchor = getCorner((corner + 2) % 4).getCopy();
        // Left and top are taken in the target's own axes, with y growing upward, whichever way
        // the pane shows y.
        final double back = -target_.getCurrentRotationInRadians();
        final double dx = getCorner(corner).getX() - anchor.getX();
        final double dy = getCorner(corner).getY() - anchor.getY();
        // The corner's offset from the anchor is turned back by the target's rotation, and its
        // signs decide the sides. With no rotation, a corner at (0,10) and anchor (10,0) give dx
        // -10 and dy 10, so isLeft and isTop are both true.
        final boolean isLeft = Math.cos(back) * dx - Math.sin(back) * dy < 0;
        final boolean isTop = Math.sin(back) * dx + Math.cos(back) * dy > 0;
        if (proportional_) {
            final SimpleScalePivotAdjusterTarget target = scaleTargetMaybeNull_;
            if (target == null) {
                return;
            }
            final OPoint<OWorld> center = new OPoint<OWorld>();
            target.getCurrentCenter(center);
            final double initialScale = target.getCurrentScale();
            // The floor keeps the division finite when the pressed corner lies on the center.
            final double initialDistance = Math.max(center.distanceTo(getCorner(corner)), 1e-9);
            // The scale grows with the pointer's distance from the center. With scale 2 and the
            // corner 10 from the center, a pointer 15 from the center gives scale 3.
            currentAdjustment_ = p -> target.setScaleFX(initialScale * center.distanceTo(p) / initialDistance);
        } else {
            final PivotAdjusterTarget target = pivotTargetMaybeNull_;
            if (target == null) {
                return;
            }
            final OPoint<OWorld> free = new OPoint<OWorld>();
            currentAdjustment_ = p -> {
                // The pointer is snapped first. The target gets the midpoint between the anchor
                // and the snapped corner as its new center, together with the free corner itself.
                free.set(basePane_.getSnappedWorldX(p.getX()), basePane_.getSnappedWorldY(p.getY()));
                target.setSpanBetweenGeneralFX(anchor.getMidX(free), anchor.getMidY(free), free, isLeft, isTop, true);
            };
        }
    }

    /**
     * The opposite side stays put; the dragged side follows the pointer.
     */
    private final void startSideDrag(OQuadSide side) {
        final PivotAdjusterTarget target = pivotTargetMaybeNull_;
        if (target == null) {
            return;
        }
        final OPoint<OWorld> fixed;
        switch (side) {
            // The fixed point is the middle of the side opposite the dragged one.
            case TOP: fixed = corners.getBottomLeft().getMidPoint(corners.getBottomRight()); break;
            case BOTTOM: fixed = corners.getTopLeft().getMidPoint(corners.getTopRight()); break;
            case LEFT: fixed = corners.getTopRight().getMidPoint(corners.getBottomRight()); break;
            default: fixed = corners.getTopLeft().getMidPoint(corners.getBottomLeft()); break;
        }
        // As with the corners, the target names top and bottom in its own axes, with y growing
        // upward: where the pane shows y growing downward, the top side on screen is its bottom.
        final boolean flip = basePane_.isHigherThanY(0, 1) && (side == OQuadSide.TOP || side == OQuadSide.BOTTOM);
        final OQuadSide targetSide = flip ? (side == OQuadSide.TOP ? OQuadSide.BOTTOM : OQuadSide.TOP) : side;
        currentAdjustment_ = p -> {
            // The moved side's new middle is halfway between the fixed point and the pointer, and
            // the offset from that middle to the pointer is passed on. With the fixed point at
            // (0,0) and the pointer at (0,10), the middle is (0,5) and the offset is (0,5).
            final double midX = fixed.getMidX(p);
            final double midY = fixed.getMidY(p);
            target.shiftSide(midX, midY, targetSide, true, p.getX() - midX, p.getY() - midY);
        };
    }

    /**
     * The target turns by the angle the pointer sweeps about the center.
     */
    private final void startRotateDrag() {
        // target_ is not null here, because setupControl calls the press action only when a target
        // is linked.
        final BasePivotAdjusterTarget target = target_;
        final OPoint<OWorld> center = new OPoint<OWorld>();
        target.getCurrentCenter(center);
        final double initialRotation = target.getCurrentRotationInRadians();
        // The starting angle comes from the press position that setupControl stored in
        // mouseStore_.
        final double startAngle = Math.atan2(mouseStore_.getY() - center.getY(), mouseStore_.getX() - center.getX());
        currentAdjustment_ = p -> {
            final double angle = Math.atan2(p.getY() - center.getY(), p.getX() - center.getX());
            // The new rotation is the start rotation plus the angle swept since the press, and it
            // is snapped. A pointer that moves from angle 0 to a quarter turn adds π/2.
            target.setCurrentRotationInRadiansFX(basePane_.getSnappedWorldAngle(initialRotation + angle - startAngle));
        };
    }

    /**
     * Moves the linked target with a drag that started outside the controls, for example on the
     * element itself. With no target, NULL_TARGET is returned and nothing moves.
     */
    public final ExternalInteractionTargetI startExternalDrag(double objectX, double objectY, MouseEvent me) {
        final BasePivotAdjusterTarget target = target_;
        if (target == null) {
            Debug.oddness("Odd, external drag with no current element");
            return ExternalInteractionTargetI.NULL_TARGET;
        }
        final OPoint<OWorld> initialCenter = new OPoint<OWorld>();
        final OPoint<OWorld> start = new OPoint<OWorld>();
        final OPoint<OWorld> moved = new OPoint<OWorld>();
        target.getCurrentCenter(initialCenter);
        basePane_.getWorldPositionFromMouse(me, start);
        currentAdjustment_ = p -> {
            // The center moves by the pointer's offset from the drag start, so the element keeps
            // its place relative to the pointer. A center at (5,5) with the drag starting at (6,6)
            // and the pointer now at (10,6) gives (9,5), before snapping.
            moved.copyFrom(initialCenter).add(p.getX() - start.getX(), p.getY() - start.getY());
            basePane_.adjustForSnap(moved);
            target.setCenterLocationFX(moved);
        };
        // Drags and the release come through the same dragTo as the controls; the release clears
        // the adjustment and fires settled in the same way.
        return new ExternalInteractionTargetI() {
            @Override
            public void setDragged(MouseEvent me) {
                dragTo(me);
            }

            @Override
            public void setReleased(MouseEvent me) {
                dragTo(me);
                currentAdjustment_ = NO_ADJUSTMENT;
                adjusterListeners_.firePositionSettled(ZFP_PivotAdjuster.this);
            }
        };
    }

    /**
     * Pointer movement over the pane shows the move cursor while it is over the linked element's
     * bounds.
     */
    public FXFreePaneMouseEventHandler getMouseOverHandler() {
        return (worldPoint, snappedPoint, me) -> {
            if (target_ != null && visible_) {
                // The test uses the axis-aligned box around the rotated corners, so for a rotated
                // target it also counts points outside the shape but inside that box.
                final double minX = Math.min(Math.min(corners.getTopLeft().getX(), corners.getTopRight().getX()), Math.min(corners.getBottomLeft().getX(), corners.getBottomRight().getX()));
                final double maxX = Math.max(Math.max(corners.getTopLeft().getX(), corners.getTopRight().getX()), Math.max(corners.getBottomLeft().getX(), corners.getBottomRight().getX()));
                final double minY = Math.min(Math.min(corners.getTopLeft().getY(), corners.getTopRight().getY()), Math.min(corners.getBottomLeft().getY(), corners.getBottomRight().getY()));
                final double maxY = Math.max(Math.max(corners.getTopLeft().getY(), corners.getTopRight().getY()), Math.max(corners.getBottomLeft().getY(), corners.getBottomRight().getY()));
                final boolean over = worldPoint.getX() >= minX && worldPoint.getX() <= maxX && worldPoint.getY() >= minY && worldPoint.getY() <= maxY;
                // The grip always shows a hand; only the corner controls switch between crosshair
                // and default.
                rotateGrip_.setCursor(javafx.scene.Cursor.HAND);
                for (Rectangle r : corners_) {
                    r.setCursor(over ? javafx.scene.Cursor.CROSSHAIR : javafx.scene.Cursor.DEFAULT);
                }
            }
        };
    }

    @Override
    public AdjusterKiosk getAdjustmentListeners() {
        return adjusterListeners_;
    }

    public void setVisibleFX(boolean visible) {
        visible_ = visible;
        for (Node n : allNodes_) {
            n.setVisible(visible);
        }
    }

    /**
     * The controls sit on the rotated corners and side middles; the grip sits beyond the top side.
     */
    public void setViewBoundsFX(double viewLeft, double viewTop, double width, double height, OPoint<OWorld> centerPoint, OQuad<OWorld> rotatedCorners) {
        // Copied in, so the caller can reuse its quad and point afterwards.
        rotatedCorners.copyInto(corners);
        center_.copyFrom(centerPoint);
        for (int i = 0; i < corners_.length; i++) {
            placeCentered(corners_[i], getCorner(i));
        }
        for (int i = 0; i < sides_.length; i++) {
            // Side i sits at the middle between corner i and the next corner, wrapping from
            // bottom-left back to top-left.
            placeCentered(sides_[i], getCorner(i).getMidPoint(getCorner((i + 1) % 4)));
        }
        final OPoint<OWorld> topMiddle = corners.getTopLeft().getMidPoint(corners.getTopRight());
        final double viewCenterX = basePane_.getViewXXX(center_.getX());
        final double viewCenterY = basePane_.getViewYYY(center_.getY());
        final double viewTopX = basePane_.getViewXXX(topMiddle.getX());
        final double viewTopY = basePane_.getViewYYY(topMiddle.getY());
        final double dx = viewTopX - viewCenterX;
        final double dy = viewTopY - viewCenterY;
        final double length = Math.sqrt(dx * dx + dy * dy);
        // The grip lies on the line from the center through the top-side middle, 25 view pixels
        // beyond that middle. With the center at (100,100) and the top middle at (100,60), the
        // length is 40, the scale is 65/40 and the grip lands at (100,35). When the length is
        // zero, the grip goes 25 pixels above the center.
        final double scale = length == 0 ? 0 : (length + ROTATE_GRIP_DISTANCE) / length;
        rotateGrip_.setCenterX(viewCenterX + dx * scale);
        rotateGrip_.setCenterY(viewCenterY + (length == 0 ? -ROTATE_GRIP_DISTANCE : dy * scale));
    }

    private final void placeCentered(Rectangle r, OPoint<OWorld> worldPoint) {
        // The control's top-left is moved back by half its size, so the control is centered on the
        // point.
        r.setX(basePane_.getViewXXX(worldPoint.getX()) - r.getWidth() / 2);
        r.setY(basePane_.getViewYYY(worldPoint.getY()) - r.getHeight() / 2);
    }

    public ZFP_PivotAdjuster linkTargetFX(PivotAdjusterTarget target, ElementAccessX relatedElement) {
        // Unlinking first tells the previous target and hides the controls; they stay hidden until
        // setVisibleFX(true).
        baseUnlinkFX();
        target_ = pivotTargetMaybeNull_ = target;
        relatedElement_ = relatedElement;
        return this;
    }

    public ZFP_PivotAdjuster linkTarget(SimpleScalePivotAdjusterTarget target, ElementAccessX relatedElement) {
        baseUnlinkFX();
        target_ = scaleTargetMaybeNull_ = target;
        relatedElement_ = relatedElement;
        return this;
    }

    public void unlinkCurrentFX() {
        baseUnlinkFX();
    }

    /**
     * The old target is told while it is still linked; the controls are then hidden.
     */
    private final void baseUnlinkFX() {
        final BasePivotAdjusterTarget target = target_;
        // target_ is cleared before the callback. If the target calls unlinkElementFX from inside
        // adjusterUnlinkingFX, that call finds nothing linked and does nothing. Resetting the
        // adjustment also stops any drag in progress.
        target_ = null;
        pivotTargetMaybeNull_ = null;
        scaleTargetMaybeNull_ = null;
        relatedElement_ = null;
        currentAdjustment_ = NO_ADJUSTMENT;
        if (target != null) {
            target.adjusterUnlinkingFX(this);
        }
        setVisibleFX(false);
    }

    public void unlinkIfConnectedFX(ElementAccessX removedElement) {
        // Compared by reference, so only the element given when linking unlinks the adjuster.
        if (relatedElement_ == removedElement) {
            baseUnlinkFX();
        }
    }

    /**
     * Only the linked target can unlink; any other caller is reported and ignored.
     */
    public ZFP_PivotAdjuster unlinkElementFX(BasePivotAdjusterTarget caller) {
        if (target_ == caller) {
            baseUnlinkFX();
        } else if (target_ != null) {
            Debug.oddness("Not linked to caller!");
        }
        return this;
    }

    /**
     * Takes the controls out of the given children list, for when a new adjuster replaces this one.
     */
    public void removeFX(ObservableList<Node> overlayChildren) {
        // Unlinked first, so the target is told before the controls leave the overlay.
        baseUnlinkFX();
        overlayChildren.removeAll(allNodes_);
    }
}
