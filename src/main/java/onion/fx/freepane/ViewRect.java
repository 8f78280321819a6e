/*
 * Shows one world-positioned shape, either a rectangle or an ellipse, on a free-pane layer and
 * keeps it in step with the pane's world-to-view mapping. ViewRect holds the state: world pivot,
 * view size, fill, stroke, and the disabled and visible flags. It forwards each visual operation
 * to the current TypeHandler, which stays the do-nothing NOTHING handler until setAsRectangle or
 * setAsOval builds a real node. Rebuilds happen when the pane's view mapping changes, when the
 * pivot reports a change from another source, and after size or shape changes. Mouse press and
 * drag on the node go through the handler back into doDragFX, which moves the pivot by the
 * converted screen delta.
 */
package onion.fx.freepane;

import javafx.scene.Node;
import javafx.scene.effect.BlendMode;
import javafx.scene.effect.Effect;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Rectangle;

import onion.fx.FXMenu;
import onion.fx.SimpleActionFX;
import onion.fx.support.FXUtil;
import onion.general.OPoint;
import onion.general.OSpan;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;
import onion.shape.WorldViewConverter;

import org.syrabex.onion.event.fx.listeners.FreePaneEventSource;
import org.syrabex.onion.event.fx.listeners.FreePaneListener;
import org.syrabex.onion.event.fx.listeners.OPointEventSource;
import org.syrabex.onion.event.fx.listeners.OPointListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class ViewRect implements OPointEventSource {
	/**
	 * World anchor point of the shape: a rectangle is centred on it and an ellipse has its centre
	 * there, both converted to view coordinates on each rebuild.
	 */
	private final OPoint<OWorld> pivot_;
	/**
	 * Copy of the pivot taken by markPosition; shiftPositionFromMarkFX uses it as its base.
	 */
	private final OPoint<OWorld> pivotMark_;
	/**
	 * Size in view units, so it does not scale with the world mapping; ellipses use half of each
	 * component as a radius.
	 */
	private final OVector<OView> size_;
	private final DisplayObject meAsDisplayObject_;
	private final ElementAccessX elementAccessX_;
	/**
	 * Handler in use before any shape is chosen and after removal. Every setter and move does
	 * nothing, and both conversions build a fresh node that is added to the layer, since the old
	 * node passed is null.
	 */
	private static final TypeHandler NOTHING = new TypeHandler() {
		@Override public void setFillFX(Paint fill) {}
		@Override public void setStrokeFX(Paint stroke) {}
		@Override public void setDisableFX(boolean b) {}
		@Override public void rebuildNodeFX(WorldViewConverter vc, OPoint<OWorld> pivot, double offsetX, double offsetY,
				double width, double height) {}
		@Override public void setVisibleFX(boolean isVisible) {}
		@Override public void disengageFX() {}
		@Override public void setSizeFX(double viewWidth, double viewHeight) {}
		@Override
		public TypeHandler toRectangle(double width, double height, Paint fill, Paint stroke, boolean disable,
				boolean visible, FPLayerX layer, ViewRect parent) {
			return new RectangleHandler(width, height, fill, stroke, disable, visible, layer, null, parent);
		}
		@Override public TypeHandler doObjectRemovedFX(FPLayerX layer) { return NOTHING; }
		@Override public void doMoveBackFX(FPLayerX layer, int numberOfSteps) {}
		@Override public void doMoveToBackFX(FPLayerX layer) {}
		@Override public void doMoveToFront(FPLayerX layer) {}
		@Override public void doMoveForwardFX(FPLayerX layer, int numberOfSteps) {}
		@Override public void doMarkInLayerReorder(FPLayerX layer) {}
		@Override public void doMoveTargetBehindOf(Node currentNode, FPLayerX layer) {}
		@Override public void doMoveBehind(DisplayObject currentObject, FPLayerX layer) {}
		@Override
		public TypeHandler toOval(double width, double height, Paint fill, Paint stroke, boolean disable,
				boolean visible, FPLayerX layer, ViewRect parent) {
			return new OvalHandler(width, height, fill, stroke, disable, visible, layer, null, parent);
		}
		@Override public void setEffectFX(Effect effect) {}
		@Override public FXMenu createMenuFX() { return FXMenu.NULL_MENU; }
	};
	/**
	 * Shape strategy object. It is swapped for the value returned by toRectangle, toOval or
	 * doObjectRemovedFX, so each caller must store that result here.
	 */
	private TypeHandler currentTypeHandler_ = NOTHING;
	/**
	 * These paints and flags keep the last values set, so that a new handler can be built with
	 * them when the shape type changes.
	 */
	private Paint fill_;
	private Paint stroke_;
	private boolean disabled_;
	private final FXFreePaneX parent_;
	private boolean visible_;
	private final FPLayerX layer_;
	private FreePaneListener meAsFreePaneListener_;
	private boolean xDraggable_;
	private boolean yDraggable_;
	private OPointListener mePointListener_;
	/**
	 * Runs on each mouse press on the node, before any drag start is recorded; null means no
	 * action.
	 */
	public SimpleActionFX pressedAction_;

	public ViewRect(ElementAccessX elementAccessX, FPLayerX layer, FXFreePaneX parent) {
		fill_ = Color.WHITE;
		stroke_ = Color.BLACK;
		disabled_ = false;
		visible_ = true;
		xDraggable_ = false;
		yDraggable_ = false;

		elementAccessX_ = elementAccessX;
		layer_ = layer;
		parent_ = parent;

		// Rebuilds whenever the pane's view mapping changes, so the node stays at its world
		// position on screen; IS_KEEP keeps the listener registered.
		meAsFreePaneListener_ = new FreePaneListener() {
			@Override public ListenerOption viewMappingChangedFX(FreePaneEventSource source) {
				doRebuildFX();
				return ListenerOption.IS_KEEP;
			} };
		parent.getListeners().addListener(meAsFreePaneListener_, true);

		parent.getAsViewConverter();
		pivot_ = new OPoint<OWorld>();
		// Rebuilds on pivot changes reported by other sources; events whose source is this
		// ViewRect are not rebuilt here.
		mePointListener_ = new OPointListener() {
			@Override
			public ListenerOption positionChanged(double newX, double newY, OPointEventSource source) {
				if (source != getOPointEventSource()) {
					doRebuildFX();
				}
				return ListenerOption.IS_KEEP;
			} };
		pivot_.getKiosk().addListener(mePointListener_, true);

		pivotMark_ = new OPoint<OWorld>();
		size_ = new OVector<>();

		// View of this object handed to the layer. Reordering and removal pass to whichever
		// handler is current, and world bounds are widened only by the pivot point, not by the
		// shape's extent.
		meAsDisplayObject_ = new DisplayObject() {
			@Override public void objectRemovedFX(FPLayerX layer) {
				// After removal the handler becomes NOTHING, so later setters and moves do
				// nothing, and a later setAsRectangle or setAsOval adds a new node.
				currentTypeHandler_ = currentTypeHandler_.doObjectRemovedFX(layer);
			}
			@Override public void updateViewFX(ElementAccessX elementAccessX, FXFreePaneX paneBase) {
				doRebuildFX();
			}
			@Override public void refreshBoundsFX(FXFreePaneX parent) {
				doRebuildFX();
			}
			@Override public void addBoundsToFX(OSpan<OWorld> worldBounds) {
				worldBounds.ensurePointInBounds(pivot_);
			}
			@Override public void doMoveToFrontFX(FPLayerX layer) {
				currentTypeHandler_.doMoveToFront(layer);
			}
			@Override public void doMoveToBackFX(FPLayerX layer) {
				currentTypeHandler_.doMoveToBackFX(layer);
			}
			@Override public void doMoveBackFX(FPLayerX layer, int numberOfSteps) {
				currentTypeHandler_.doMoveBackFX(layer, numberOfSteps);
			}
			@Override public void doMoveForwardFX(FPLayerX layer, int numberOfSteps) {
				currentTypeHandler_.doMoveForwardFX(layer, numberOfSteps);
			}
			@Override public void doMarkInLayerReorder(FPLayerX layer) {
				currentTypeHandler_.doMarkInLayerReorder(layer);
			}
			@Override public void doMoveBehind(DisplayObject targetObject, FPLayerX layer) {
				currentTypeHandler_.doMoveBehind(targetObject, layer);
			}
			@Override public void doMoveTargetBehindOf(Node targetNode, FPLayerX layer) {
				currentTypeHandler_.doMoveTargetBehindOf(targetNode, layer);
			} };

		// The handler is still NOTHING at this point, so nothing is drawn until a shape type is
		// chosen.
		doRebuildFX();
	}

	public void setOnPressed(SimpleActionFX action) {
		pressedAction_ = action;
	}

	private OPointEventSource getOPointEventSource() {
		return this;
	}

	public OPoint<OWorld> getPivotAccess() {
		return pivot_;
	}

	/**
	 * Sets the pivot to the drag-start pivot plus the world delta instead of adding to the current
	 * pivot, so repeated drag events do not pile up. Example: start pivot (10, 5), only x
	 * draggable, converter gives world dx 2; the pivot becomes (12, 5).
	 */
	private final void doDragFX(double viewDeltaX, double viewDeltaY, OPoint<OWorld> dragPivotStart) {
		// Only the axes that are draggable move
		double worldDeltaX = xDraggable_ ? parent_.getWorldDeltaX(viewDeltaX, viewDeltaY): 0;
		double worldDeltaY = yDraggable_ ? parent_.getWorldDeltaY(viewDeltaX, viewDeltaY): 0;
		dragPivotStart.copyTo(pivot_);
		pivot_.add(worldDeltaX, worldDeltaY);
		doRebuildFX();
	}

	DisplayObject getDisplayObjectAccess() {
		return meAsDisplayObject_;
	}

	/**
	 * Stores the size and resizes the node, then rebuilds so that a rectangle is centred on the
	 * pivot again with its new half-size.
	 */
	public ViewRect setSizeFX(double viewWidth, double viewHeight) {
		size_.set(viewWidth, viewHeight);
		currentTypeHandler_.setSizeFX(viewWidth, viewHeight);
		doRebuildFX();
		return this;
	}

	/**
	 * An existing rectangle is updated in place, an oval's node is handed to the layer to be
	 * replaced by a new rectangle, and NOTHING adds a new one. The stored paints and flags carry
	 * over.
	 */
	public ViewRect setAsRectangle(int initialWidth, int initialHeight) {
		size_.set(initialWidth, initialHeight);
		currentTypeHandler_ =
				currentTypeHandler_.toRectangle(initialWidth, initialHeight, fill_, stroke_, disabled_, visible_, layer_, this);
		doRebuildFX();
		return this;
	}

	/**
	 * Mirror of setAsRectangle: an existing ellipse is reused, and any other handler yields a new
	 * OvalHandler built from the stored state.
	 */
	public ViewRect setAsOval(int initialWidth, int initialHeight) {
		size_.set(initialWidth, initialHeight);
		currentTypeHandler_ =
				currentTypeHandler_.toOval(initialWidth, initialHeight, fill_, stroke_, disabled_, visible_, layer_, this);
		doRebuildFX();
		return this;
	}

	/**
	 * Shared behaviour of node-backed handlers: layer ordering and removal go through the node,
	 * and press/drag handling records where a drag started.
	 */
	private static abstract class AbstractSimpleShapeHandler implements TypeHandler {
		private final ViewRect parent_;
		/**
		 * Pivot copied at press time. Each drag event works from this copy and the press screen
		 * point, never from the previous drag event.
		 */
		private final OPoint<OWorld> dragPivotStart_;
		private double dragStartScreenX_;
		private double dragStartScreenY_;
		protected abstract Node getNode();
		protected AbstractSimpleShapeHandler(ViewRect parent) {
			dragPivotStart_ = new OPoint<>();
			dragStartScreenX_ = 0;
			dragStartScreenY_ = 0;
			parent_ = parent;
		}
		protected ViewRect getParent() { return parent_; }
		@Override
		public void doMoveTargetBehindOf(Node targetNode, FPLayerX layer) {
			layer.internal_moveBehindOf(targetNode, getNode());
		}
		@Override public void doMoveBehind(DisplayObject targetObject, FPLayerX layer) {
			targetObject.doMoveTargetBehindOf(getNode(), layer);
		}
		@Override public TypeHandler doObjectRemovedFX(FPLayerX layer) {
			layer.internal_removeNodeFX(getNode());
			return NOTHING;
		}
		/**
		 * The pressed action runs for any button, even when dragging is off. The event is consumed
		 * only when a primary-button drag can start.
		 */
		protected final void handlePressedFX(MouseEvent me) {
			SimpleActionFX pressed = parent_.pressedAction_;
			if (pressed != null) {
				pressed.doActionFX();
			}
			if (parent_.xDraggable_ || parent_.yDraggable_) {
				if (me.getButton() == MouseButton.PRIMARY) {
					dragStartScreenX_ = me.getScreenX();
					dragStartScreenY_ = me.getScreenY();
					parent_.pivot_.copyTo(dragPivotStart_);
					me.consume();
				}
			}
		}
		/**
		 * Screen-coordinate differences are passed on as view deltas. Nothing happens for
		 * non-primary buttons or when neither axis is draggable.
		 */
		protected final void handleDraggedFX(MouseEvent me) {
			if (parent_.xDraggable_ || parent_.yDraggable_) {
				if (me.getButton() == MouseButton.PRIMARY) {
					double viewDeltaX = me.getScreenX() - dragStartScreenX_;
					double viewDeltaY = me.getScreenY() - dragStartScreenY_;
					parent_.doDragFX(viewDeltaX, viewDeltaY, dragPivotStart_);
					me.consume();
				}
			}
		}
		@Override public void setDisableFX(boolean b) {
			getNode().setDisable(b);
		}
		@Override public void setVisibleFX(boolean isVisible) {
			getNode().setVisible(isVisible);
		}
		@Override public void doMoveBackFX(FPLayerX layer, int numberOfSteps) {
			layer.internal_moveBackLowerDownFX(getNode(), numberOfSteps);
		}
		@Override public void doMoveToBackFX(FPLayerX layer) {
			layer.internal_moveToBackFX(getNode());
		}
		@Override
		public void doMoveToFront(FPLayerX layer) {
			layer.internal_moveToFrontFX(getNode());
		}
		@Override public void doMoveForwardFX(FPLayerX layer, int numberOfSteps) {
			layer.internal_moveForwardRaiseUpFX(getNode(), numberOfSteps);
		}
		@Override public void doMarkInLayerReorder(FPLayerX layer) {
			layer.internal_addReorderNode(getNode());
		}
		@Override public void disengageFX() {
		}
	}

	private static final class RectangleHandler extends AbstractSimpleShapeHandler implements TypeHandler {
		private Rectangle node_;
		/**
		 * When an old node is given, the layer is asked to replace it with the new one; otherwise
		 * the new node is added.
		 */
		public RectangleHandler(double width, double height, Paint fill,
				Paint stroke, boolean disable, boolean visible, FPLayerX layer, Node oldNodeMaybeNull, ViewRect parent) {
			super(parent);
			Rectangle r = node_ = new Rectangle();
			r.setWidth(width);
			r.setHeight(height);
			r.setFill(fill);
			r.setStroke(stroke);
			r.setDisable(disable);
			r.setVisible(visible);
			r.setOnMousePressed(this::handlePressedFX);
			r.setOnMouseDragged(this::handleDraggedFX);
			if (oldNodeMaybeNull != null) {
				layer.internal_replaceLayerNodeFX(r, oldNodeMaybeNull);
			} else {
				layer.internal_addLayerNodeFX(r);
			}
		}
		@Override public FXMenu createMenuFX() { return FXUtil.createContextMenu(node_); }
		@Override protected Node getNode() { return node_; }
		/**
		 * A Rectangle is placed by its top-left corner, so half the size is taken off to centre it
		 * on the pivot. Example: pivot at view (100, 50), size 40x20, zero offsets gives x = 80, y
		 * = 40.
		 */
		@Override public void rebuildNodeFX(WorldViewConverter vc, OPoint<OWorld> pivot, double offsetX, double offsetY,
				double viewWidth, double viewHeight) {
			offsetX -= viewWidth / 2;
			offsetY -= viewHeight / 2;
			double viewX = vc.getViewX(pivot) + offsetX;
			double viewY = vc.getViewY(pivot) + offsetY;
			node_.setX(viewX);
			node_.setY(viewY);
		}

		@Override public void setFillFX(Paint fill) {
			node_.setFill(fill);
		}
		@Override
		public void setStrokeFX(Paint stroke) {
			node_.setStroke(stroke);
		}

		@Override
		public void setSizeFX(double viewWidth, double viewHeight) {
			node_.setWidth(viewWidth);
			node_.setHeight(viewHeight);
		}

		/**
		 * Same shape type: the existing node is updated in place and this handler is kept.
		 */
		@Override
		public TypeHandler toRectangle(double width, double height, Paint fill, Paint stroke, boolean disable,
				boolean visible, FPLayerX layer, ViewRect parent) {
			Rectangle r = node_;
			r.setWidth(width);
			r.setHeight(height);
			r.setFill(fill);
			r.setStroke(stroke);
			r.setDisable(disable);
			r.setVisible(visible);
			return this;
		}

		/**
		 * Swaps shape type: the rectangle node is handed to the new OvalHandler, which replaces it
		 * in the layer.
		 */
		@Override
		public TypeHandler toOval(double width, double height, Paint fill, Paint stroke, boolean disable,
				boolean visible, FPLayerX layer, ViewRect parent) {
			disengageFX();
			return new OvalHandler(width, height, fill, stroke, disable, visible, layer, node_, parent);
		}

		@Override
		public void setEffectFX(Effect effect) {
			node_.setEffect(effect);
		}
	}

	private static final class OvalHandler extends AbstractSimpleShapeHandler implements TypeHandler {
		private Ellipse node_;
		/**
		 * An Ellipse is sized by its radii, so width and height are halved.
		 */
		public OvalHandler(double width, double height, Paint fill,
				Paint stroke, boolean disable, boolean visible, FPLayerX layer, Node oldNodeMaybeNull, ViewRect parent) {
			super(parent);
			Ellipse r = node_ = new Ellipse();
			r.setRadiusX(width / 2);
			r.setRadiusY(height / 2);
			r.setFill(fill);
			r.setStroke(stroke);
			r.setDisable(disable);
			r.setVisible(visible);
			r.setOnMousePressed(this::handlePressedFX);
			r.setOnMouseDragged(this::handleDraggedFX);
			if (oldNodeMaybeNull != null) {
				layer.internal_replaceLayerNodeFX(r, oldNodeMaybeNull);
			} else {
				layer.internal_addLayerNodeFX(r);
			}
		}

		@Override
		protected Node getNode() {
			return node_;
		}

		@Override public void setEffectFX(Effect effect) {
			node_.setEffect(effect);
		}

		/**
		 * An Ellipse is placed by its centre, so no half-size shift is applied; width and height
		 * are not used here.
		 */
		@Override
		public void rebuildNodeFX(WorldViewConverter vc, OPoint<OWorld> pivot, double offsetX, double offsetY,
				double width, double height) {
			double viewX = vc.getViewX(pivot) + offsetX;
			double viewY = vc.getViewY(pivot) + offsetY;
			node_.setCenterX(viewX);
			node_.setCenterY(viewY);
		}

		@Override
		public void setFillFX(Paint fill) {
			node_.setFill(fill);
		}

		@Override
		public void setStrokeFX(Paint stroke) {
			node_.setStroke(stroke);
		}

		@Override
		public void setSizeFX(double viewWidth, double viewHeight) {
			// Example: a 40x20 view size gives radii 20 and 10, which covers the same box as a
			// 40x20 rectangle.
			node_.setRadiusX(viewWidth / 2);
			node_.setRadiusY(viewHeight / 2);
		}

		/**
		 * Swaps shape type: the ellipse node is handed to the new RectangleHandler, which replaces
		 * it in the layer.
		 */
		@Override
		public TypeHandler toRectangle(double width, double height, Paint fill, Paint stroke, boolean disable,
				boolean visible, FPLayerX layer, ViewRect parent) {
			disengageFX();
			return new RectangleHandler(width, height, fill, stroke, disable, visible, layer, node_, parent);
		}
		@Override
		public TypeHandler toOval(double width, double height, Paint fill, Paint stroke, boolean disable,
				boolean visible, FPLayerX layer, ViewRect parent) {
			Ellipse r = node_;
			r.setRadiusX(width / 2);
			r.setRadiusY(height / 2);
			r.setFill(fill);
			r.setStroke(stroke);
			r.setDisable(disable);
			r.setVisible(visible);
			return this;
		}

		@Override public FXMenu createMenuFX() {
			return FXUtil.createContextMenu(node_);
		}
	}

	/**
	 * Fetches the converter from the pane on each call, so mapping changes are picked up, and
	 * always passes zero offsets to the handler.
	 */
	private final void doRebuildFX() {
		double viewWidth = size_.getDX();
		double viewHeight = size_.getDY();
		double offsetX = 0;
		double offsetY = 0;
		currentTypeHandler_.rebuildNodeFX(parent_.getAsViewConverter(), pivot_, 0.0, 0.0, viewWidth, viewHeight);
	}

	/**
	 * Stores the paint for later shape changes and applies it to the current node; no rebuild
	 * follows, because position is not affected.
	 */
	public ViewRect setFillFX(Paint fill) {
		this.fill_ = fill;
		currentTypeHandler_.setFillFX(fill);
		return this;
	}

	public ViewRect setStrokeFX(Paint stroke) {
		this.stroke_ = stroke;
		currentTypeHandler_.setStrokeFX(stroke);
		return this;
	}

	public ViewRect setDisableFX(boolean b) {
		this.disabled_ = b;
		currentTypeHandler_.setDisableFX(b);
		return this;
	}

	public ViewRect setCenterAlignment() {
		return this;
	}

	/**
	 * The flags are read on each press and drag event, so a change applies from the next event.
	 */
	public ViewRect setDraggable(boolean isDraggable) {
		yDraggable_ = isDraggable;
		xDraggable_ = isDraggable;
		return this;
	}

	public ViewRect setDraggable(boolean isXDraggable, boolean isYDraggable) {
		xDraggable_ = isXDraggable;
		yDraggable_ = isYDraggable;
		return this;
	}

	public ViewRect markPosition() {
		pivot_.copyTo(pivotMark_);
		return this;
	}

	public ElementAccessX getElement() {
		return elementAccessX_;
	}

	public ViewRect setVisibleFX(boolean isVisible) {
		this.visible_ = isVisible;
		currentTypeHandler_.setVisibleFX(isVisible);
		return this;
	}

	/**
	 * No rebuild is called here; any redraw comes from the pivot listener registered in the
	 * constructor.
	 */
	public ViewRect setWorldPositionFX(double x, double y) {
		pivot_.set(x, y);
		return this;
	}

	/**
	 * Always starts from the mark, so repeated calls do not add up. Example: mark (3, 4) with
	 * shift (1, -2) gives a pivot of (4, 2).
	 */
	public ViewRect shiftPositionFromMarkFX(double deltaX, double deltaY) {
		pivot_.copyFrom(pivotMark_).add(deltaX, deltaY);
		return this;
	}

	public ViewRect setStrokeDashArrayFX(double...dashes) {
		throw Debug.finishMeMarker();
	}
	public ViewRect setBlendModeFX(BlendMode mode) {
		throw Debug.finishMeMarker();
	}

	public ViewRect setStrokeWidth(double width) {
		throw Debug.finishMeMarker();
	}

	/**
	 * x and y are world coordinates, while the size is in view units.
	 */
	public ViewRect setBoundsFX(double x, double y, double viewWidth, double viewHeight) {
		size_.set(viewWidth, viewHeight);
		currentTypeHandler_.setSizeFX(viewWidth, viewHeight);
		pivot_.set(x, y);
		return this;
	}

	public ViewRect setBoundsFX(OPoint<OWorld> pivot, OVector<OView> size) {
		size_.copyFrom(size);
		currentTypeHandler_.setSizeFX(size.getDX(), size.getDY());
		pivot_.copyFrom(pivot);
		return this;
	}

	public ViewRect setEffectFX(Effect effect) {
		currentTypeHandler_.setEffectFX(effect);
		return this;
	}

	/**
	 * Returns NULL_MENU while no shape exists.
	 */
	public FXMenu createMenuFX() {
		return currentTypeHandler_.createMenuFX();
	}

	public double getWorldX() {
		return pivot_.getX();
	}

	public double getWorldY() {
		return pivot_.getY();
	}

	/**
	 * Strategy for one shape kind. The conversion and removal methods return the handler to use
	 * next; the other methods act on the current node.
	 */
	private static interface TypeHandler {
		TypeHandler toRectangle(double width, double height, Paint fill,
				Paint stroke, boolean disable, boolean visible, FPLayerX layer, ViewRect parent);
		TypeHandler toOval(double width, double height, Paint fill,
				Paint stroke, boolean disable, boolean visible, FPLayerX layer, ViewRect parent);
		void doMoveTargetBehindOf(Node targetNode, FPLayerX layer);
		void doMoveBehind(DisplayObject targetObject, FPLayerX layer);
		void doMarkInLayerReorder(FPLayerX layer);
		void doMoveBackFX(FPLayerX layer, int numberOfSteps);
		void doMoveForwardFX(FPLayerX layer, int numberOfSteps);
		void doMoveToBackFX(FPLayerX layer);
		void doMoveToFront(FPLayerX layer);
		TypeHandler doObjectRemovedFX(FPLayerX layer);
		void setFillFX(Paint fill);
		void setStrokeFX(Paint stroke);
		void setDisableFX(boolean disable);
		void rebuildNodeFX(WorldViewConverter vc, OPoint<OWorld> pivot,
				double offsetX, double offsetY, double width, double height);
		void setVisibleFX(boolean isVisible);
		void disengageFX();
		void setSizeFX(double viewWidth, double viewHeight);
		void setEffectFX(Effect effect);
		FXMenu createMenuFX();
	}
}
