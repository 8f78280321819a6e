/*
 * Keeps one JavaFX Polygon or Polyline node in a layer in step with polygon data and its peer.
 * Listeners on the data, on its point list and on the peer's kiosk call doRebuildFX. That method
 * converts the peer's points to view coordinates, pushes them into the node, and hides and
 * disables the node when there are no points. Every node operation goes through the NodeHandler
 * held in node_, which is swapped when switching between polygon and polyline or when the node is
 * removed. The DisplayObject handed to the layer forwards removal, bounds and z-order requests,
 * and clearing the object also unlinks any linked adjusters.
 */
package onion.fx.freepane;

import javafx.scene.Node;
import javafx.scene.effect.BlendMode;
import javafx.scene.effect.Effect;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;

import onion.fx.FXDirectCanvasOperation;
import onion.fx.FXWorldCanvasOperation;
import onion.fx.freepane.support.ZFP_GeneralScaleRotateObjectAdjuster;
import onion.fx.freepane.support.ZFP_PolygonPointAdjuster;
import onion.fx.support.FXUtil;
import onion.general.OSpan;
import onion.general.OWorld;
import onion.shape.PolyPointPeer;
import onion.shape.PolygonPeer;
import onion.shape.WorldConverter;
import onion.shape.WorldViewConverter;

import org.syrabex.onion.event.fx.listeners.PolygonPeerEventSource;
import org.syrabex.onion.event.fx.listeners.PolygonPeerListener;
import org.syrabex.onion.walnut.base.FXPolyPointData;
import org.syrabex.onion.walnut.base.FXPolygonData;
import org.syrabex.onion.walnut.base.FXPolygonListener;
import org.syrabex.onion.walnut.base.PointsInFXPolygonListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Several listeners and the display object share one mutable handler and two adjuster slots, so
 * node_ must always be reassigned from whatever handler call returns a NodeHandler.
 */
public class GeneralPoly {
	private final ElementAccessX parent_;
	private final FXFreePaneX base_;
	private final DisplayObject meAsDisplayObject_;
	/**
	 * Never null: it starts as a PolygonNodeHandler and is later replaced by
	 * setToPolygon/setToPolyline results or by NO_NODE after removal.
	 */
	private NodeHandler node_;
	private final FPLayerX layer_;
	// is enable/disable switch ?
	private final boolean isDisabled_ = false;
	// should be visible or not
	private final boolean isVisible_ = true;
	private final FXPolygonData relatedData_;
	private final FXPolygonListener meAsPolygonListener_;
	private final PointsInFXPolygonListener meAsPolygonPointsListener_;
	/**
	 * Null while no points adjuster is linked; set by linkPointsAdjuster and cleared by
	 * doClearObjectFX or unlinkAdjusterFX.
	 */
	private ZFP_PolygonPointAdjuster currentPointsAdjuster_;
	/**
	 * Null while no rotate/scale adjuster is linked; only doClearObjectFX clears it again.
	 */
	private ZFP_GeneralScaleRotateObjectAdjuster currentRotateScaleAdjuster_;
	private final PolygonPeer polyPeer_;
	private final WorldViewConverter viewConverter_;
	private final PolygonPeerListener meAsPolygonPeerListener_;

	public GeneralPoly(FXPolygonData relatedData, ElementAccessX parent, FPLayerX layer, FXFreePaneX base, WorldViewConverter viewConverter) {
		parent_ = parent;
		relatedData_ = relatedData;
		viewConverter_ = viewConverter;

		// The peer is needed before the listeners are built, since the kiosk registration and the
		// bounds and canvas methods all read it.
		polyPeer_ = PolygonPeer.checkPeer(relatedData_);
		layer_ = layer;
		base_ = base;

		// Of these callbacks only commit and deletion do anything; scale, rotation and origin
		// changes are ignored here.
		meAsPolygonListener_ = new FXPolygonListener() {

			@Override
			public void yScaleChanged(FXPolygonData baseData, double newValue, Object sourceMaybeNull) {

			}

			@Override
			public void xScaleChanged(FXPolygonData baseData, double newValue, Object sourceMaybeNull) {

			}

			@Override
			public void rotationInRadiansChanged(FXPolygonData baseData, double newValue, Object sourceMaybeNull) {

			}

			@Override
			public ListenerOption fXPolygonSingleRefLost(FXPolygonData baseData, Object ref) {
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void fXPolygonDeleted(FXPolygonData baseData, Object source) {
				// Only prints the current call stack to standard error; the node is removed
				// through objectRemovedFX, not here.
				Thread.dumpStack();
			}

			@Override
			public ListenerOption fXPolygonCommitPerformed(FXPolygonData baseData, Object sourceMaybeNull) {
				// Commits whose source is this object are skipped, so a change this object
				// committed does not trigger a second rebuild.
				if (sourceMaybeNull != GeneralPoly.this) {
					doRebuildFX();
				}
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void originXChanged(FXPolygonData baseData, double newValue, Object sourceMaybeNull) {

			}

			@Override
			public void originYChanged(FXPolygonData baseData, double newValue, Object sourceMaybeNull) {

			}

		};
		// Any change to the peer's real points redraws the node at once.
		meAsPolygonPeerListener_ = new PolygonPeerListener() {
			@Override
			public ListenerOption realPointsChanged(PolygonPeerEventSource source) {
				doRebuildFX();
				return ListenerOption.IS_KEEP;
			}
		};
		// Point additions do nothing here, while removals redraw immediately so the node drops the
		// removed coordinates.
		meAsPolygonPointsListener_ = new PointsInFXPolygonListener() {

			@Override
			public void pointsRemoved(FXPolyPointData child) {
				rebuildDisplayFX();
			}

			@Override
			public void pointsAddedAfter(FXPolyPointData baseNode, FXPolyPointData addedNode) {

			}

			@Override
			public void pointsAdded(FXPolyPointData child) {

			}

			@Override
			public void allPointsRemoved() {
				rebuildDisplayFX();
			}

			@Override
			public void pointsAddedBefore(FXPolyPointData baseNode, FXPolyPointData addedNode) {

			}
		};
		relatedData.addListener(meAsPolygonListener_, true);
		relatedData.addPointsListener(meAsPolygonPointsListener_);
		polyPeer_.getGeneralKiosk().addListener(meAsPolygonPeerListener_, true);

		// Bridge used by the layer; every z-order call goes to node_, so after removal, when node_
		// is NO_NODE, they all do nothing.
		meAsDisplayObject_ = new DisplayObject() {
			@Override
			public void objectRemovedFX(FPLayerX layer) {
				doClearObjectFX();
			}

			@Override
			public void updateViewFX(ElementAccessX elementAccessX, FXFreePaneX paneBase) {
				// no-op
			}

			@Override
			public void refreshBoundsFX(FXFreePaneX parent) {
				doRebuildFX();
			}

			@Override
			public void addBoundsToFX(OSpan<OWorld> worldBounds) {
				// Widens the given world span so it contains the peer's minimum and maximum real
				// points.
				worldBounds.ensureSpanInBounds(polyPeer_.getMinRealPoint(), polyPeer_.getMaxRealPoint());
			}

			@Override
			public void doMoveToFrontFX(FPLayerX layer) {
				node_.moveToFrontFX(layer);
			}

			@Override
			public void doMoveToBackFX(FPLayerX layer) {
				node_.moveToBackFX(layer);
			}

			@Override
			public void doMoveBackFX(FPLayerX layer, int numberOfSteps) {
				node_.moveBackLowerDownFX(layer, numberOfSteps);
			}

			@Override
			public void doMoveForwardFX(FPLayerX layer, int numberOfSteps) {
				node_.moveForwardRaiseUpFX(layer, numberOfSteps);
			}

			@Override
			public void doMarkInLayerReorder(FPLayerX layer) {
				node_.markInLayerReorder(layer);
			}

			@Override
			public void doMoveTargetBehindOf(javafx.scene.Node targetNode, FPLayerX layer) {
				// Called back by another object's handler: this object's handler receives the
				// target node and hands it, with its own node, to the layer's
				// internal_moveBehindOf.
				node_.moveInFrontOf(targetNode, layer);

			}


			@Override
			public void doMoveBehind(DisplayObject currentObject, FPLayerX layer) {
				// Double dispatch: the handler asks currentObject to call doMoveTargetBehindOf
				// with this object's node, so the other object's handler talks to the layer.
				node_.moveBehind(currentObject, layer);
			}

		};

		// The initial triangle and red fill are set while the node is hidden and disabled;
		// rebuildDisplayFX below replaces the points and shows the node only if the peer yields
		// any view points.
		Polygon p = new Polygon(new double[] { 10, 10, 20, 20, 50, 10 });
		node_ = new PolygonNodeHandler(p);
		node_.setFillFX(Color.RED);
		node_.setVisibleFX(false);
		node_.setDisableFX(true);
		// The node must be in the layer before the first rebuild so later reorder and remove calls
		// find it there.
		layer.internal_addLayerNodeFX(p);
		rebuildDisplayFX();
	}

	/**
	 * Shared, stateless handler used after removal: styling, points and ordering calls are
	 * ignored, canvas operations return the NULL_OPERATION constants, and the shape switches add a
	 * new empty node to the layer so the object can be shown again.
	 */
	private final static NodeHandler NO_NODE = new NodeHandler() {
		public void setFillFX(Paint p) {

		}

		public void setDisableFX(boolean disable) {
		}

		public void setVisibleFX(boolean visible) {
		}

		public NodeHandler removeFX(FPLayerX layer) {
			return this;
		}

		public void moveToFrontFX(FPLayerX layer) {

		}

		public void moveToBackFX(FPLayerX layer) {

		}

		public void moveBackLowerDownFX(FPLayerX layer, int numberOfSteps) {

		}

		public void moveForwardRaiseUpFX(FPLayerX layer, int numberOfSteps) {

		}

		public void markInLayerReorder(FPLayerX layer) {

		}

		public void setStrokeWidthFX(double width) {

		}

		public void setStrokeFX(Paint stroke) {

		}

		public void setEffectFX(Effect e) {

		}

		public void setBlendModeFX(BlendMode mode) {

		}

		public boolean isFocused() {
			return false;
		}

		public void requestFocusFX() {

		}

		public void setPointsFX(Double[] newPoints) {

		}

		@Override
		public boolean isFullPolygon() {
			return false;
		}

		@Override
		public boolean isPolyline() {
			return false;
		}

		@Override
		public NodeHandler setToPolyline(FPLayerX layer) {
			Polyline newPolyline = new Polyline();
			layer.internal_addLayerNodeFX(newPolyline);
			return new PolylineNodeHandler(newPolyline);
		}

		@Override
		public NodeHandler setToPolygon(FPLayerX layer) {
			Polygon newPolygon = new Polygon();
			layer.internal_addLayerNodeFX(newPolygon);
			return new PolygonNodeHandler(newPolygon);
		}

		@Override
		public FXDirectCanvasOperation formCanvasOperation(double[] realPointsX) {
			return FXDirectCanvasOperation.NULL_OPERATION;
		}

		@Override
		public FXWorldCanvasOperation formWorldCanvasOperation(double[] worldPoints) {
			return FXWorldCanvasOperation.NULL_OPERATION;
		}

		@Override
		public void moveBehind(DisplayObject currentObject, FPLayerX layer) {

		}

		@Override
		public void moveInFrontOf(javafx.scene.Node targetNode, FPLayerX layer) {

		}
	};

	/**
	 * Open shape: fill is cleared in the constructor and setFillFX is ignored, so a polyline never
	 * shows a fill.
	 */
	private static final class PolylineNodeHandler implements NodeHandler {
		private final Polyline base_;

		public PolylineNodeHandler(Polyline base) {
			base_ = base;
			base.setFill(null);
		}

		@Override
		public boolean isFullPolygon() {
			return false;
		}

		@Override
		public boolean isPolyline() {
			return true;
		}

		@Override
		public FXDirectCanvasOperation formCanvasOperation(double[] realPointsX) {
			// Same operation class as the polygon handler; the only difference is the flag, true
			// here and false there.
			return new FXDirectCanvasOperation.PolygonOp(realPointsX, true);
		}

		@Override
		public FXWorldCanvasOperation formWorldCanvasOperation(double[] worldPoints) {
			return new FXWorldCanvasOperation.PolygonOp(worldPoints, true);
		}

		@Override
		public NodeHandler setToPolyline(FPLayerX layer) {
			return this;
		}

		/**
		 * Builds a polygon from the current points, swaps it into the layer in place of this node
		 * and copies styles; the caller must store the returned handler, because this one still
		 * refers to the old node.
		 */
		@Override
		public NodeHandler setToPolygon(FPLayerX layer) {
			Polygon newPolygon = new Polygon();
			newPolygon.getPoints().setAll(base_.getPoints());
			layer.internal_replaceLayerNodeFX(newPolygon, base_);
			FXUtil.transferStyles(base_, newPolygon);
			return new PolygonNodeHandler(newPolygon);
		}

		@Override
		public void setFillFX(Paint p) {

		}

		@Override
		public void setDisableFX(boolean disable) {
			base_.setDisable(disable);
		}

		@Override
		public void setVisibleFX(boolean visible) {
			base_.setVisible(visible);
		}

		@Override
		public NodeHandler removeFX(FPLayerX layer) {
			// Returns NO_NODE so the caller's next assignment turns every later call into a no-op.
			layer.internal_removeNodeFX(base_);
			return NO_NODE;
		}

		@Override
		public void moveBackLowerDownFX(FPLayerX layer, int numberOfSteps) {
			layer.internal_moveBackLowerDownFX(base_, numberOfSteps);
		}

		@Override
		public void moveForwardRaiseUpFX(FPLayerX layer, int numberOfSteps) {
			layer.internal_moveForwardRaiseUpFX(base_, numberOfSteps);
		}

		@Override
		public void markInLayerReorder(FPLayerX layer) {
			layer.internal_addReorderNode(base_);

		}

		@Override
		public void moveToFrontFX(FPLayerX layer) {
			layer.internal_moveToFrontFX(base_);
		}

		@Override
		public void moveToBackFX(FPLayerX layer) {
			layer.internal_moveToBackFX(base_);
		}

		@Override
		public void setStrokeWidthFX(double width) {
			base_.setStrokeWidth(width);
		}

		@Override
		public void setStrokeFX(Paint stroke) {
			base_.setStroke(stroke);
		}

		@Override
		public void setEffectFX(Effect e) {
			base_.setEffect(e);
		}

		@Override
		public void setBlendModeFX(BlendMode mode) {
			base_.setBlendMode(mode);
		}

		@Override
		public boolean isFocused() {
			return base_.isFocused();
		}

		@Override
		public void requestFocusFX() {
			base_.requestFocus();
		}

		@Override
		public void setPointsFX(Double[] newPoints) {
			// replaces the content of the node's point list
			base_.getPoints().setAll(newPoints);
		}

		@Override
		public void moveBehind(DisplayObject currentObject, FPLayerX layer) {
			currentObject.doMoveTargetBehindOf(base_, layer);
		}

		@Override
		public void moveInFrontOf(javafx.scene.Node targetNode, FPLayerX layer) {
			layer.internal_moveBehindOf(targetNode, base_);
		}

	}

	/**
	 * Closed shape; unlike the polyline handler it applies fill.
	 */
	private static final class PolygonNodeHandler implements NodeHandler {
		private final Polygon base_;

		public PolygonNodeHandler(Polygon base) {
			base_ = base;
		}

		@Override
		public boolean isFullPolygon() {
			return true;
		}

		@Override
		public boolean isPolyline() {
			return false;
		}

		@Override
		public void moveBehind(DisplayObject currentObject, FPLayerX layer) {
			currentObject.doMoveTargetBehindOf(base_, layer);
		}

		@Override
		public void moveInFrontOf(javafx.scene.Node targetNode, FPLayerX layer) {
			layer.internal_moveBehindOf(targetNode, base_);
		}

		@Override
		public FXDirectCanvasOperation formCanvasOperation(double[] realPointsX) {
			return new FXDirectCanvasOperation.PolygonOp(realPointsX, false);
		}

		@Override
		public FXWorldCanvasOperation formWorldCanvasOperation(double[] worldPoints) {
			return new FXWorldCanvasOperation.PolygonOp(worldPoints, false);
		}

		@Override
		public void setFillFX(Paint p) {
			base_.setFill(p);
		}

		@Override
		public void setDisableFX(boolean disable) {
			base_.setDisable(disable);
		}

		@Override
		public void setVisibleFX(boolean visible) {
			base_.setVisible(visible);
		}

		@Override
		public NodeHandler removeFX(FPLayerX layer) {
			layer.internal_removeNodeFX(base_);
			return NO_NODE;
		}

		/**
		 * Fill is not kept: the PolylineNodeHandler constructor sets the new node's fill to null
		 * after transferStyles has run.
		 */
		@Override
		public NodeHandler setToPolyline(FPLayerX layer) {
			Polyline newPolyline = new Polyline();
			newPolyline.getPoints().setAll(base_.getPoints());
			layer.internal_replaceLayerNodeFX(newPolyline, base_);
			FXUtil.transferStyles(base_, newPolyline);
			return new PolylineNodeHandler(newPolyline);
		}

		@Override
		public NodeHandler setToPolygon(FPLayerX layer) {
			return this;
		}

		@Override
		public void moveBackLowerDownFX(FPLayerX layer, int numberOfSteps) {
			layer.internal_moveBackLowerDownFX(base_, numberOfSteps);
		}

		@Override
		public void moveForwardRaiseUpFX(FPLayerX layer, int numberOfSteps) {
			layer.internal_moveForwardRaiseUpFX(base_, numberOfSteps);
		}

		@Override
		public void markInLayerReorder(FPLayerX layer) {
			layer.internal_addReorderNode(base_);

		}

		@Override
		public void moveToFrontFX(FPLayerX layer) {
			layer.internal_moveToFrontFX(base_);
		}

		@Override
		public void moveToBackFX(FPLayerX layer) {
			layer.internal_moveToBackFX(base_);
		}

		@Override
		public void setStrokeWidthFX(double width) {
			base_.setStrokeWidth(width);
		}

		@Override
		public void setStrokeFX(Paint stroke) {
			base_.setStroke(stroke);
		}

		@Override
		public void setEffectFX(Effect e) {
			base_.setEffect(e);
		}

		@Override
		public void setBlendModeFX(BlendMode mode) {
			base_.setBlendMode(mode);
		}

		@Override
		public boolean isFocused() {
			return base_.isFocused();
		}

		@Override
		public void requestFocusFX() {
			base_.requestFocus();
		}

		@Override
		public void setPointsFX(Double[] newPoints) {
			// replaces the content of the node's point list
			base_.getPoints().setAll(newPoints);
		}
	}

	/**
	 * Methods that return a NodeHandler give back the handler to use next, either itself or a new
	 * one around a different node.
	 */
	private static interface NodeHandler {
		void setFillFX(Paint fill);

		void moveBehind(DisplayObject currentObject, FPLayerX layer);

		void moveInFrontOf(javafx.scene.Node targetNode, FPLayerX layer);

		void moveToFrontFX(FPLayerX layer);

		void moveToBackFX(FPLayerX layer);

		void moveBackLowerDownFX(FPLayerX layer, int numberOfSteps);

		void moveForwardRaiseUpFX(FPLayerX layer, int numberOfSteps);

		void markInLayerReorder(FPLayerX layer);

		void setDisableFX(boolean disable);

		void setVisibleFX(boolean visible);

		NodeHandler removeFX(FPLayerX layer);

		NodeHandler setToPolyline(FPLayerX layer);

		NodeHandler setToPolygon(FPLayerX layer);

		void setStrokeWidthFX(double width);

		void setStrokeFX(Paint stroke);

		void setEffectFX(Effect e);

		void setBlendModeFX(BlendMode mode);

		boolean isFocused();

		void requestFocusFX();

		void setPointsFX(Double[] newPoints);

		FXDirectCanvasOperation formCanvasOperation(double[] realPointsX);

		FXWorldCanvasOperation formWorldCanvasOperation(double[] worldPoints);

		boolean isFullPolygon();

		boolean isPolyline();
	}

	public ElementAccessX getParent() {
		return parent_;
	}

	/**
	 * Converts the peer's real points with the given converter; the handler then decides whether
	 * the operation is open, closed or NULL_OPERATION after removal.
	 */
	public FXDirectCanvasOperation formCanvasOperationFX(WorldConverter baseToOutputConverter) {
		double[] realPointsX = polyPeer_.generalPolygonRealPoints(baseToOutputConverter);
		return node_.formCanvasOperation(realPointsX);
	}

	/**
	 * Uses the pane's base-to-raster converter as the default output converter.
	 */
	public FXDirectCanvasOperation formCanvasOperationFX() {
		return formCanvasOperationFX(base_.getBaseToRasterConverter());
	}

	/**
	 * Uses the peer's world points unconverted, with the same handler-based choice of operation as
	 * the raster version.
	 */
	public FXWorldCanvasOperation formWorldCanvasOperationFX() {
		double[] worldPoints = polyPeer_.generalPolygonWorldPoints();
		return node_.formWorldCanvasOperation(worldPoints);
	}

	/**
	 * Removes the node first, so rebuilds that still arrive through the data listeners reach
	 * NO_NODE and do nothing. Each adjuster is then unlinked once and nulled.
	 */
	private final void doClearObjectFX() {
		node_ = node_.removeFX(layer_);
		if (currentPointsAdjuster_ != null) {
			currentPointsAdjuster_.unlinkTargetFX(polyPeer_);
			currentPointsAdjuster_ = null;
		}

		if (currentRotateScaleAdjuster_ != null) {
			currentRotateScaleAdjuster_.unlinkIfConnectedFX(parent_);
			currentRotateScaleAdjuster_ = null;
		}

	}

	/**
	 * Does nothing if the node is already a polygon; otherwise the node in the layer is replaced.
	 */
	public void setToPolygonFX() {
		node_ = node_.setToPolygon(layer_);
	}

	/**
	 * Does nothing if the node is already a polyline; the new node has no fill.
	 */
	public void setToPolylineFX() {
		node_ = node_.setToPolyline(layer_);
		Debug.println("SET TO POLYLINE!!!:", node_);
	}

	public boolean isFullPolygon() {
		return node_.isFullPolygon();
	}

	public boolean isPolyline() {
		return node_.isPolyline();
	}

	DisplayObject getDisplayObjectAccess() {
		return meAsDisplayObject_;
	}

	/**
	 * Fluent setters that delegate to the current handler; setFillFX has no effect while the node
	 * is a polyline or has been removed.
	 */
	public GeneralPoly setFillFX(Paint fill) {
		node_.setFillFX(fill);
		return this;
	}

	public GeneralPoly setStrokeFX(Paint stroke) {
		node_.setStrokeFX(stroke);
		return this;
	}

	public GeneralPoly setStrokeWidthFX(double width) {
		node_.setStrokeWidthFX(width);
		return this;
	}

	public GeneralPoly setEffectFX(Effect e) {
		node_.setEffectFX(e);
		return this;
	}

	public GeneralPoly clearEffectFX() {
		node_.setEffectFX(null);
		return this;
	}

	public GeneralPoly setBlendModeFX(BlendMode mode) {
		node_.setBlendModeFX(mode);
		return this;
	}

	public boolean isFocusedFX() {
		return node_.isFocused();
	}

	public GeneralPoly requestFocusFX() {
		node_.requestFocusFX();
		return this;
	}

	// PUBLIC

	public double[] generateAdjustedPointsFX(double[] oldOrNull) {
		// Uses the same view converter as doRebuildFX but only returns the coordinates and never
		// touches the node.
		return polyPeer_.generateViewPoints(viewConverter_, oldOrNull);
	}

	private final void doRebuildFX() {
		// Boxed Double[] goes straight into the node's point list as flat x,y values, so a
		// three-point peer gives six entries and an empty peer gives length zero.
		Double[] newPoints = polyPeer_.generateViewPoints(viewConverter_);
		if (newPoints.length > 0) {
			node_.setPointsFX(newPoints);
			// make it enabled/visible if were previously
			// disabled/invisible
			node_.setDisableFX(false);
			node_.setVisibleFX(true);
		} else {
			// make it disabled/invisible if have zero points
			node_.setDisableFX(true);
			node_.setVisibleFX(false);
		}
	}

	/**
	 * Passes null as the point to add after; the new point goes into the peer, and any redraw
	 * comes from the listeners rather than from this method.
	 */
	public PolyPointPeer addNewPoint(double worldX, double worldY) {
		return addNewPoint(worldX, worldY, null);
	}

	public PolyPointPeer addNewPoint(double worldX, double worldY, FXPolyPointData toAddAfterMaybeNull) {
		return polyPeer_.addNewPoint(worldX, worldY, toAddAfterMaybeNull);
	}

	// this will rebuild display points into FX runtime polygon/polyline
	public void rebuildDisplayFX() {
		doRebuildFX();
	}

	public FXPolygonData getRelatedData() {
		return relatedData_;
	}

	/**
	 * set specified adjuster to this polygon shape and enable it
	 * 
	 * @return the linked points adjuster
	 */
	public AdjustConnectionI linkPointsAdjuster() {
		// first obtain adjuster
		currentPointsAdjuster_ = base_.requestMyPolygonPointsAdjuster();
		// The adjuster is requested from the pane and remembered, so doClearObjectFX and
		// unlinkAdjusterFX can unlink it from the peer later.
		currentPointsAdjuster_.linkTargetFX(polyPeer_);
		return currentPointsAdjuster_;
	}

	public AdjustConnectionI linkRotateScaleAdjuster() {
		// first obtain adjuster
		currentRotateScaleAdjuster_ = base_.requestMyPolygonRotateScaleAdjuster();
		// Also receives the parent, which doClearObjectFX later passes to unlinkIfConnectedFX.
		currentRotateScaleAdjuster_.linkTargetFX(polyPeer_, parent_);
		return currentRotateScaleAdjuster_;
	}

	// PACKAGE

	void unlinkAdjusterFX(ZFP_PolygonPointAdjuster adjuster) {
		// unlink only if the given adjuster is the one currently linked
		if (adjuster == currentPointsAdjuster_) {
			// The field is nulled before unlinkTargetFX runs, so it is already clear by the time
			// the adjuster is detached from the peer.
			currentPointsAdjuster_ = null;
			adjuster.unlinkTargetFX(polyPeer_);
		}
	}

}
