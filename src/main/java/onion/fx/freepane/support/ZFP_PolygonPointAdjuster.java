/*
 * Shows and runs edit handles for the points of one linked polygon. linkTargetFX registers a
 * listener on the polygon and builds one square handle per point in controls_, and any change to
 * the polygon's real points rebuilds every handle. Dragging a handle turns the mouse position into
 * a snapped world position and writes it to that point; releasing also tells the adjuster
 * listeners that the position is settled. handleOverFX and handleDoubleClickFX both call
 * findEdgeStart, which leaves the nearest point on the nearest edge in tracker_, so they read
 * tracker_ straight after that call.
 */
package onion.fx.freepane.support;

import javafx.collections.ObservableList;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;

import onion.fx.FXStage;
import onion.fx.freepane.AdjustConnectionI;
import onion.fx.system.FXSpecs;
import onion.general.OPoint;
import onion.general.OWorld;
import onion.shape.PolyPointPeer;
import onion.shape.PolygonPeer;
import onion.util.ClosePointTracker;

import org.syrabex.onion.event.fx.event.AdjusterKiosk;
import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.onion.event.fx.listeners.PolygonPeerEventSource;
import org.syrabex.onion.event.fx.listeners.PolygonPeerListener;
import org.syrabex.onion.walnut.base.FXPolyPointData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Shows a control on every point of the linked polygon. Dragging a control moves its point; a
 * double click near an edge adds a point there, and moving the pointer near an edge marks where
 * that point would go.
 */
public final class ZFP_PolygonPointAdjuster implements AdjustConnectionI, AdjusterEventSource {

    /**
     * How close, in view pixels, the pointer must be to an edge for it to count.
     */
    private static final double EDGE_DISTANCE = 8;

    /**
     * Converts between world and view coordinates and applies snapping, for the handles, the
     * marker and the mouse.
     */
    private final FreePaneAccess basePane_;
    /**
     * Holds only the point handles, so a rebuild can clear them all without touching the edge
     * marker.
     */
    private final Group controls_ = new Group();
    /**
     * Radius 4 marker; it is made mouse transparent below so it never takes the pointer events
     * near the spot it marks.
     */
    private final Circle edgeMarker_ = new Circle(4, Color.ORANGE);
    private final AdjusterKiosk adjusterListeners_ = new AdjusterKiosk();
    /**
     * Reused by every edge search; its closest distance and point are valid only until the next
     * findEdgeStart call.
     */
    private final ClosePointTracker<FXPolyPointData, Object> tracker_ = new ClosePointTracker<>();
    /**
     * Reused scratch point for the mouse position, so a drag creates no new point objects.
     */
    private final OPoint<OWorld> mouseStore_ = new OPoint<OWorld>();
    /**
     * Kept as one instance so unlinkTargetFX can remove the same object that linkTargetFX added.
     */
    private final PolygonPeerListener meAsPeerListener_;
    private PolygonPeer target_;

    public ZFP_PolygonPointAdjuster(ObservableList<Node> overlayChildren, FreePaneAccess basePane, FXStage parentStage, FXSpecs specs) {
        basePane_ = basePane;
        edgeMarker_.setStroke(Color.BLACK);
        edgeMarker_.setMouseTransparent(true);
        edgeMarker_.setVisible(false);
        meAsPeerListener_ = new PolygonPeerListener() {
            @Override
            public ListenerOption realPointsChanged(PolygonPeerEventSource source) {
                // Any change to the real points rebuilds all handles from scratch, so their
                // positions follow the polygon.
                rebuildControlsFX();
                return ListenerOption.IS_KEEP;
            }
        };
        // Both go in the overlay once; edgeMarker_ is added after controls_, so JavaFX draws it
        // above the handles.
        overlayChildren.addAll(controls_, edgeMarker_);
    }

    @Override
    public AdjusterKiosk getAdjustmentListeners() {
        return adjusterListeners_;
    }

    /**
     * Replaces any earlier target.
     */
    public ZFP_PolygonPointAdjuster linkTargetFX(PolygonPeer target) {
        // A different earlier target is unlinked first, so its listener does not keep rebuilding
        // handles for this adjuster.
        if (target_ != null && target_ != target) {
            unlinkTargetFX(target_);
        }
        target_ = target;
        target.getGeneralKiosk().addListener(meAsPeerListener_, false);
        rebuildControlsFX();
        return this;
    }

    /**
     * Only the linked polygon can unlink; the controls are then removed.
     */
    public ZFP_PolygonPointAdjuster unlinkTargetFX(PolygonPeer target) {
        // A call naming any polygon other than the linked one, or null, changes nothing.
        if (target_ == target && target != null) {
            target.getGeneralKiosk().removeListener(meAsPeerListener_);
            target_ = null;
            controls_.getChildren().clear();
            edgeMarker_.setVisible(false);
        }
        return this;
    }

    /**
     * One control a point, at the point's result world position.
     */
    private final void rebuildControlsFX() {
        // With no target the handles are cleared and none are built.
        final PolygonPeer target = target_;
        controls_.getChildren().clear();
        if (target == null) {
            return;
        }
        for (FXPolyPointData p : target.getRelatedData().getPoints(false)) {
            final PolyPointPeer peer = p.getRelatedPointPeer();
            final Rectangle r = new Rectangle(8, 8, Color.WHITE);
            r.setStroke(Color.BLACK);
            r.getStyleClass().add("corner-mover");
            // The 8 by 8 handle is shifted by half its size so it is centred on the point: a point
            // at view x 100 gives a square from 96 to 104.
            r.setX(basePane_.getViewXXX(peer.getResultWorldX()) - 4);
            r.setY(basePane_.getViewYYY(peer.getResultWorldY()) - 4);
            // Consuming the press stops it from reaching the pane's own handlers, so pressing a
            // handle starts only this drag.
            r.setOnMousePressed(MouseEvent::consume);
            r.setOnMouseDragged(me -> {
                movePointFX(peer, me);
                me.consume();
            });
            // The release moves the point once more to the final pointer position, then fires
            // position settled once for the whole drag.
            r.setOnMouseReleased(me -> {
                movePointFX(peer, me);
                adjusterListeners_.firePositionSettled(this);
                me.consume();
            });
            controls_.getChildren().add(r);
        }
    }

    /**
     * The world position from the mouse is snapped before it is written, so a dragged point always
     * lands on a snapped position.
     */
    private final void movePointFX(PolyPointPeer peer, MouseEvent me) {
        basePane_.getWorldPositionFromMouse(me, mouseStore_);
        basePane_.adjustForSnap(mouseStore_);
        peer.setResultWorldPosition(mouseStore_.getX(), mouseStore_.getY());
    }

    /**
     * Finds the edge closest to the given world point, or null when none is within reach.
     */
    private final FXPolyPointData findEdgeStart(double worldX, double worldY) {
        final PolygonPeer target = target_;
        // A polygon with fewer than two points has no edge to find.
        if (target == null || target.getPointCount() < 2) {
            return null;
        }
        final FXPolyPointData start = target.findClosestLineStart(worldX, worldY, tracker_);
        if (start == null) {
            return null;
        }
        // The 8 pixel allowance is turned into a world distance; abs keeps the reach positive
        // whatever the sign of the conversion.
        final double reach = Math.abs(basePane_.getWorldDeltaX(EDGE_DISTANCE, 0));
        // The check is inclusive, so a pointer exactly at the reach still counts as near the edge.
        return tracker_.getClosestDistance() <= reach ? start : null;
    }

    /**
     * Marks the nearest point on an edge under the pointer. True when the pointer is near an edge,
     * so the pane takes the event as handled.
     */
    public boolean handleOverFX(double worldX, double worldY, double snappedWorldX, double snappedWorldY) {
        final FXPolyPointData start = findEdgeStart(worldX, worldY);
        if (start == null) {
            edgeMarker_.setVisible(false);
            return false;
        }
        // The marker goes at the nearest edge point that findEdgeStart just left in tracker_,
        // converted back to view coordinates.
        edgeMarker_.setCenterX(basePane_.getViewXXX(tracker_.getPointX()));
        edgeMarker_.setCenterY(basePane_.getViewYYY(tracker_.getPointY()));
        edgeMarker_.setVisible(true);
        return true;
    }

    /**
     * Adds a point on the nearest edge, after that edge's start point. True when a point was added.
     */
    public boolean handleDoubleClickFX(double worldX, double worldY, MouseEvent me) {
        final FXPolyPointData start = findEdgeStart(worldX, worldY);
        if (start == null) {
            return false;
        }
        // target_ is not null here, because findEdgeStart returns a start point only while a
        // target is linked.
        target_.addNewPoint(tracker_.getPointX(), tracker_.getPointY(), start);
        // The marked spot now holds the new point, so the marker is hidden until the pointer moves
        // again.
        edgeMarker_.setVisible(false);
        adjusterListeners_.firePositionSettled(this);
        return true;
    }
}
