/*
 * Ties one element on a free-pane layer to a view that can be swapped and to a placement store
 * that can be swapped. A setAs view method drops the old view's node and builds a new view.
 * setFXNode adds the new node to the layer, or puts it in place of the old one, and wires mouse
 * handlers that forward to whichever position access is current. A setAs store method disengages
 * the old store and installs a new one. The store works out placement in world units and calls
 * back the setVia methods, which convert through the base pane, hand the result to the view and
 * record the last view bounds. The DisplayObject adapter lets the layer ask for redraws, bounds
 * and z-order changes.
 */
package onion.fx.freepane;

import java.util.function.Consumer;

import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.input.MouseEvent;

import onion.fx.FXElementTarget;
import onion.fx.FXMenu;
import onion.fx.FXWorldCanvasOperation;
import onion.fx.system.ContextMenuToFXMenu;
import onion.general.OPoint;
import onion.general.OSpan;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.event.GeneralRectListenerList;
import org.syrabex.onion.event.fx.event.WorldBoundsKiosk;
import org.syrabex.onion.event.fx.listeners.GeneralRectEventSource;
import org.syrabex.onion.event.fx.listeners.GeneralRectListener;
import org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource;
import org.syrabex.solar.general.Beacon;

/**
 * A rectangular element on a layer. What is shown (rectangle, circle, line, image, canvas) is the
 * current view; how it is placed (two points, pivot, simple pivot) is the current update store.
 * Both are picked with the setAs... methods. The store works in world units; this class turns its
 * placement into view (FX) units for the view.
 */
public class GeneralRect implements WorldBoundsEventSource, GeneralRectEventSource {

	/**
	 * Placement of the rectangle. The view is rebuilt through it.
	 */
	interface UpdateStore {
		void updateObjectViewFX();

		void refreshBounds();

		void disengageFX();
	}

	/**
	 * A do-nothing store, so the DisplayObject callbacks and changeStore can call through
	 * currentStore_ before any store has been picked.
	 */
	private static final UpdateStore NO_STORE = new UpdateStore() {
		@Override public void updateObjectViewFX() { }
		@Override public void refreshBounds() { }
		@Override public void disengageFX() { }
	};

	final ElementAccessX parent_;
	private final FPLayerX layer_;
	private final FXFreePaneX base_;
	private final DisplayObject meAsDisplayObject_;
	private final WorldBoundsKiosk boundsListenerKiosk_ = new WorldBoundsKiosk();
	/**
	 * Head of a linked list of rect listeners; null means there are none. Each addRectListener
	 * wraps the previous head in a new node.
	 */
	private GeneralRectListenerList rectListenersEnd_;

	/**
	 * These start as null objects, so calls through them before a view, store or position is
	 * chosen need no null check.
	 */
	private GeneralViewObject currentView_ = GeneralViewObject.NULL_OBJECT;
	private UpdateStore currentStore_ = NO_STORE;
	private PositionAccessI currentPosition_ = PositionAccessI.NULL_POSITION;
	/**
	 * Null until a view hands over a node, and again after a view is removed. All z-order, focus
	 * and mouse-transparency calls skip it while it is null.
	 */
	private Node currentNode_;
	/**
	 * The drag handler and context menu are kept here so they can be applied again to views and
	 * nodes set later.
	 */
	private GeneralViewObject.DragHandler dragHandlerMaybeNull_;
	private ContextMenu contextMenuMaybeNull_;
	private boolean mouseTransparent_ = false;
	private boolean visible_ = true;

	/**
	 * Empty until the store first reports bounds.
	 */
	private final OSpan<OWorld> worldBounds_ = new OSpan<OWorld>();
	/**
	 * The view-unit box last computed by the setVia and refresh methods; getLastViewBoundsRight
	 * and getLastViewBoundsY read it.
	 */
	private final OSpan<OView> lastViewBounds_ = new OSpan<OView>();
	/**
	 * A scratch point that setRotatedViewBounds reuses for each corner instead of allocating a new
	 * one.
	 */
	private final OPoint<OWorld> cornerWorkspace_ = new OPoint<OWorld>();

	GeneralRect(final ElementAccessX parent, final FPLayerX layer, final FXFreePaneX base) {
		parent_ = parent;
		layer_ = layer;
		base_ = base;
		// The adapter is built once and is the object the layer talks to. Each callback reaches
		// this instance's current store, view or node, so it stays valid after views and stores
		// are swapped.
		meAsDisplayObject_ = new DisplayObject() {
			@Override public void objectRemovedFX(final FPLayerX layer) { doClearObjectFX(layer); }
			@Override public void updateViewFX(final ElementAccessX access, final FXFreePaneX parent) { currentStore_.updateObjectViewFX(); }
			@Override public void refreshBoundsFX(final FXFreePaneX parent) { currentStore_.refreshBounds(); }
			@Override public void addBoundsToFX(final OSpan<OWorld> toExpand) {
				// An element whose store has not reported bounds yet adds nothing to the span.
				if (!worldBounds_.isEmpty()) {
					toExpand.ensureSpanInBounds(worldBounds_);
				}
			}
			@Override public void doMoveToFrontFX(final FPLayerX layer) { if (currentNode_ != null) layer.internal_moveToFrontFX(currentNode_); }
			@Override public void doMoveToBackFX(final FPLayerX layer) { if (currentNode_ != null) layer.internal_moveToBackFX(currentNode_); }
			@Override public void doMoveBackFX(final FPLayerX layer, final int numberOfSteps) { if (currentNode_ != null) layer.internal_moveBackLowerDownFX(currentNode_, numberOfSteps); }
			@Override public void doMoveForwardFX(final FPLayerX layer, final int numberOfSteps) { if (currentNode_ != null) layer.internal_moveForwardRaiseUpFX(currentNode_, numberOfSteps); }
			@Override public void doMarkInLayerReorder(final FPLayerX layer) { if (currentNode_ != null) layer.internal_addReorderNode(currentNode_); }
			@Override public void doMoveTargetBehindOf(final Node targetNode, final FPLayerX layer) { if (currentNode_ != null) layer.internal_moveBehindOf(targetNode, currentNode_); }
			// Direction is reversed here: the other object is asked to move itself behind this
			// element's node.
			@Override public void doMoveBehind(final DisplayObject currentObject, final FPLayerX layer) { if (currentNode_ != null) currentObject.doMoveTargetBehindOf(currentNode_, layer); }
		};
	}

	DisplayObject getDisplayObjectAccess() {
		return meAsDisplayObject_;
	}

	public ElementAccessX getElement() {
		return parent_;
	}

	public FXFreePaneX getBasePane() {
		return base_;
	}

	final void checkRemoved() {
		parent_.checkRemoved();
	}

	public WorldBoundsKiosk getWorldBoundsListeners() {
		return boundsListenerKiosk_;
	}

	public GeneralRect addRectListener(final GeneralRectListener listener, final boolean isWeakReference, final Beacon beaconMaybeNull) {
		// Prepends, so the newest listener is at the head and links to the older ones.
		rectListenersEnd_ = new GeneralRectListenerList(listener, isWeakReference, beaconMaybeNull, rectListenersEnd_);
		return this;
	}

	// ---------------------------------------------------------------- views

	/**
	 * Takes the old view off the layer before the new one is built, so the new node is added, not
	 * swapped in.
	 */
	private final void removeViewFX() {
		// Lets the old view remove its own node from the layer before the references are dropped.
		currentView_.objectRemovedFX(layer_);
		currentView_ = GeneralViewObject.NULL_OBJECT;
		currentNode_ = null;
	}

	/**
	 * The new view takes the drag handler and visibility set so far, and is placed by the current
	 * store.
	 */
	private final void useViewFX(final GeneralViewObject view) {
		currentView_ = view;
		// A null handler is not passed on, so a new view keeps whatever default it has.
		if (dragHandlerMaybeNull_ != null) {
			view.setDragHandler(dragHandlerMaybeNull_);
		}
		view.setVisibleFX(visible_);
		// Placing the view right away means a view chosen after the store starts at the store's
		// current placement.
		currentStore_.updateObjectViewFX();
	}

	public RectangleView setAsRectangle() {
		removeViewFX();
		final RectangleView result = new RectangleView(this);
		useViewFX(result.getViewAccess());
		return result;
	}

	public CircleView setAsCircle() {
		removeViewFX();
		final CircleView result = new CircleView(this);
		setFXNode(result.getFXNode());
		useViewFX(result.getViewAccess());
		return result;
	}

	public LineView setAsLine() {
		removeViewFX();
		final LineView result = new LineView(this);
		setFXNode(result.getFXNode());
		useViewFX(result.getViewAccess());
		return result;
	}

	public CanvasView setAsCanvas(final int canvasWidth, final int canvasHeight) {
		removeViewFX();
		final CanvasView result = new CanvasView(canvasWidth, canvasHeight, this);
		setFXNode(result.getFXNode());
		useViewFX(result.getViewAccess());
		return result;
	}

	/**
	 * A one pixel canvas; callers size it with setCanvasSize.
	 */
	public CanvasView setAsCanvas() {
		return setAsCanvas(1, 1);
	}

	public ImageRectView setAsImage() {
		removeViewFX();
		// The image view sets and removes its node through this target. A removal clears
		// currentNode_ only when it is the current node, so the next setComponentFX adds its node
		// instead of replacing one.
		final ImageRectView result = new ImageRectView(this, new FXElementTarget() {
			@Override public void setComponentFX(final Node component) { setFXNode(component); }
			@Override public void removeComponentFX(final Node component) {
				layer_.internal_removeNodeFX(component);
				if (currentNode_ == component) {
					currentNode_ = null;
				}
			}
		});
		useViewFX(result.getViewAccess());
		return result;
	}

	/**
	 * The first node is added to the layer; a later one takes the place of the node before it.
	 */
	void setFXNode(final Node node) {
		// The same node again changes nothing. A different node takes the old node's place in the
		// layer, while a first node is simply added.
		final Node old = currentNode_;
		if (old == node) {
			return;
		}
		if (old == null) {
			layer_.internal_addLayerNodeFX(node);
		} else {
			layer_.internal_replaceLayerNodeFX(node, old);
		}
		currentNode_ = node;
		// put returns null only the first time this key is stored on the node, so the mouse
		// handlers are added once per node even if it is set again. They read currentPosition_
		// when an event comes, so a later changeStore needs no rewiring.
		if (node.getProperties().put(GeneralRect.class, this) == null) {
			node.addEventHandler(MouseEvent.MOUSE_PRESSED, e -> currentPosition_.beInformedPressedFX(node, e));
			node.addEventHandler(MouseEvent.MOUSE_DRAGGED, e -> currentPosition_.beInformedDraggedFX(node, e));
			node.addEventHandler(MouseEvent.MOUSE_RELEASED, e -> currentPosition_.beInformedReleasedFX(node, e));
			node.addEventHandler(MouseEvent.MOUSE_CLICKED, e -> {
				// A click is consumed only when the position access reports that it handled it, so
				// other clicks still reach the nodes behind.
				if (currentPosition_.beInformedClickedFX()) {
					e.consume();
				}
			});
		}
		// A new node takes the transparency and context menu already set on this rect.
		node.setMouseTransparent(mouseTransparent_);
		if (contextMenuMaybeNull_ != null) {
			attachContextMenuFX(node, contextMenuMaybeNull_);
		}
	}

	void processCurrentNode(final Consumer<Node> user) {
		if (currentNode_ != null) {
			user.accept(currentNode_);
		}
	}

	// ---------------------------------------------------------------- stores

	/**
	 * Mouse presses, drags and releases on the view go to the new store's position access.
	 */
	private final void changeStore(final UpdateStore store, final PositionAccessI position) {
		// The old store is disengaged before it is replaced. The view is not placed here; the new
		// store places it the next time updateObjectViewFX runs.
		currentStore_.disengageFX();
		currentStore_ = store;
		currentPosition_ = position;
	}

	public TwoPointAccess setAsTwoPointAccess() {
		final GeneralRectTwoPointAccessImpl result = new GeneralRectTwoPointAccessImpl(this, base_);
		changeStore(result, result.getAsPositionAccess());
		return result;
	}

	public PivotPointAccess setAsPivotPointAccess() {
		final GeneralRectPivotPointAccess result = new GeneralRectPivotPointAccess(this, base_);
		changeStore(result, result.getAsPositionAccess());
		return result;
	}

	public SimplePivotPointAccess setAsSimplePivotPointAccess() {
		final GeneralRectSimplePivotPointAccess result = new GeneralRectSimplePivotPointAccess(this, base_);
		changeStore(result, result.getAsPositionAccess());
		return result;
	}

	// ---------------------------------------------------------------- placement (called by stores)

	/**
	 * Fills the view top-left and size stores with the view rectangle between a and b.
	 */
	void setViaTwoPointFX(final OPoint<OWorld> a, final OPoint<OWorld> b, final OVector<OWorld> fxToLocalWorldScaleStore,
			final OPoint<OView> boundsTopLeftStore, final OVector<OView> boundsSizeStore, final UpdateStore caller) {
		final double aX = base_.getViewXXX(a);
		final double aY = base_.getViewYYY(a);
		final double bX = base_.getViewXXX(b);
		final double bY = base_.getViewYYY(b);
		// The view also gets the world points and the pane's y direction, so it can orient itself
		// while the box below stays axis-aligned.
		currentView_.setViaTwoPointFX(base_, aX, aY, bX, bY, base_.isIncreasingYUp(), a, b, fxToLocalWorldScaleStore);
		// min and abs make the result the same whichever point comes first. For example, a at view
		// (10, 40) and b at (30, 20) give top-left (10, 20) and size 20 by 20.
		final double left = Math.min(aX, bX);
		final double top = Math.min(aY, bY);
		boundsTopLeftStore.set(left, top);
		boundsSizeStore.set(Math.abs(bX - aX), Math.abs(bY - aY));
		lastViewBounds_.setAsRect(left, top, Math.abs(bX - aX), Math.abs(bY - aY));
	}

	/**
	 * corner is the unrotated top-left in world units; rotation, shear and scale act about center.
	 */
	void setViaCenterPivotFX(final OPoint<OWorld> corner, final OVector<OWorld> size, final OPoint<OWorld> center,
			final double horizontalShear, final double verticalShear, final double rotationInRadians,
			final boolean flipHorizontal, final boolean flipVertical, final double horizontalScale, final double verticalScale,
			final UpdateStore caller) {
		// abs keeps the view size positive when the world size is negative or the pane flips an
		// axis.
		currentView_.setViaCenterPivotFX(base_, base_.getViewLeftXXX(center, size), base_.getViewTopYYY(center, size),
				Math.abs(base_.getViewWidth(size.getDX())), Math.abs(base_.getViewHeight(size.getDY())),
				base_.getViewXXX(center), base_.getViewYYY(center), base_.getViewAngleInRadians(rotationInRadians),
				base_.getHorizontalViewShear(horizontalShear), base_.getVerticalViewShear(verticalShear),
				flipHorizontal, flipVertical, horizontalScale, verticalScale);
		// The recorded bounds use the scaled size and rotation; shear and flips are not part of
		// them.
		setRotatedViewBounds(center, size.getDX() * horizontalScale, size.getDY() * verticalScale, rotationInRadians, lastViewBounds_);
	}

	/**
	 * The view bounds of the rotated rectangle go into viewBoundsStore; user is the pivot point.
	 */
	void setViaPivotFX(final OPoint<OWorld> corner, final OVector<OWorld> size, final OPoint<OWorld> center, final OPoint<OWorld> user,
			final double rotationInRadians, final OSpan<OView> viewBoundsStore, final boolean flipHorizontal, final boolean flipVertical,
			final UpdateStore caller) {
		currentView_.setViaGeneralPivotFX(base_, base_.getViewLeftXXX(center, size), base_.getViewTopYYY(center, size),
				Math.abs(base_.getViewWidth(size.getDX())), Math.abs(base_.getViewHeight(size.getDY())),
				base_.getViewXXX(center), base_.getViewYYY(center), base_.getViewAngleInRadians(rotationInRadians),
				flipHorizontal, flipVertical, base_.getViewXXX(user), base_.getViewYYY(user));
		// The same rotated box goes both to the caller's store and to lastViewBounds_.
		setRotatedViewBounds(center, size.getDX(), size.getDY(), rotationInRadians, viewBoundsStore);
		setRotatedViewBounds(center, size.getDX(), size.getDY(), rotationInRadians, lastViewBounds_);
	}

	/**
	 * Places the view again for the current mapping, without shear, scale or flips.
	 */
	void refreshPivotBoundsFX(final OPoint<OWorld> corner, final OVector<OWorld> size, final OPoint<OWorld> center, final double rotationInRadians) {
		final double centerX = base_.getViewXXX(center);
		final double centerY = base_.getViewYYY(center);
		// With the pivot passed as the center and both flips false, the view is placed for a plain
		// rotation about its center.
		currentView_.setViaGeneralPivotFX(base_, base_.getViewLeftXXX(center, size), base_.getViewTopYYY(center, size),
				Math.abs(base_.getViewWidth(size.getDX())), Math.abs(base_.getViewHeight(size.getDY())),
				centerX, centerY, base_.getViewAngleInRadians(rotationInRadians), false, false, centerX, centerY);
		setRotatedViewBounds(center, size.getDX(), size.getDY(), rotationInRadians, lastViewBounds_);
	}

	private final void setRotatedViewBounds(final OPoint<OWorld> center, final double width, final double height,
			final double rotationInRadians, final OSpan<OView> store) {
		// Reset so that bounds from an earlier placement do not widen the new box.
		store.reset();
		final double sin = Math.sin(rotationInRadians);
		final double cos = Math.cos(rotationInRadians);
		for (int i = 0; i < 4; i++) {
			// Bit 0 of i picks the left or right half-width and bit 1 picks the top or bottom
			// half-height, so i = 0..3 visits all four corners. Each offset is rotated about the
			// center in world units and then converted. With width 4, height 2 and a quarter turn,
			// the offsets become (1,-2), (1,2), (-1,-2) and (-1,2), giving a world box 2 wide and
			// 4 high.
			final double dx = ((i & 1) == 0 ? -0.5 : 0.5) * width;
			final double dy = ((i & 2) == 0 ? -0.5 : 0.5) * height;
			cornerWorkspace_.set(center.getX() + dx * cos - dy * sin, center.getY() + dx * sin + dy * cos);
			store.ensurePointInBounds(base_.getViewXXX(cornerWorkspace_), base_.getViewYYY(cornerWorkspace_));
		}
	}

	/**
	 * Keeps the world bounds for the pane and tells the bounds listeners.
	 */
	void boundsChangedFX(final double worldX, final double worldY, final double worldWidth, final double worldHeight) {
		// Stored before firing, so listeners and addBoundsToFX already see the new bounds.
		worldBounds_.setAsRect(worldX, worldY, worldWidth, worldHeight);
		boundsListenerKiosk_.fireBoundsChangedFX(worldX, worldY, worldWidth, worldHeight, this);
	}

	FXWorldCanvasOperation formCanvasOptionViaPivot(final OPoint<OWorld> center, final OVector<OWorld> size, final OVector<OWorld> shear,
			final double rotationInRadians) {
		// Flips are always passed as false here; shear goes through as given.
		return currentView_.formCanvasOperationViaPivot(base_, center, size, false, false, shear, rotationInRadians);
	}

	FXWorldCanvasOperation formCanvasOptionViaTwoPoint(final OPoint<OWorld> a, final OPoint<OWorld> b) {
		return currentView_.formCanvasOperationViaTwoPoint(base_, a, b);
	}

	void generalSetVisibleFX(final boolean isVisible) {
		// Kept so that a view set later starts with the same visibility.
		visible_ = isVisible;
		currentView_.setVisibleFX(isVisible);
	}

	void setViewObjectDragHandler(final GeneralViewObject.DragHandler handler) {
		// Stored for later views as well, and given to the current view as it is, null included.
		dragHandlerMaybeNull_ = handler;
		currentView_.setDragHandler(handler);
	}

	double getLastViewBoundsRight() {
		return lastViewBounds_.getMaxX();
	}

	double getLastViewBoundsY() {
		return lastViewBounds_.getMinY();
	}

	/**
	 * This element keeps no stamper of its own, so there is nothing to drop.
	 */
	void lostStamper(final ZFP_ObjectStamperX stamper) {
	}

	// ---------------------------------------------------------------- node access

	public GeneralRect setMouseTransparentFX(final boolean transparent) {
		mouseTransparent_ = transparent;
		// Stored first, so a node set later gets the same setting in setFXNode.
		if (currentNode_ != null) {
			currentNode_.setMouseTransparent(transparent);
		}
		return this;
	}

	public boolean isFocusedFX() {
		return currentNode_ != null && currentNode_.isFocused();
	}

	/**
	 * The menu opens where the request happens, on whichever node is current.
	 */
	public FXMenu setContextMenuFX() {
		// Each call makes a new menu and replaces the stored one. Attaching it sets the node's
		// single context-menu handler, so the old menu is no longer shown.
		final ContextMenu cm = contextMenuMaybeNull_ = new ContextMenu();
		if (currentNode_ != null) {
			attachContextMenuFX(currentNode_, cm);
		}
		return new ContextMenuToFXMenu(cm);
	}

	private static final void attachContextMenuFX(final Node node, final ContextMenu cm) {
		// The menu opens at the screen point of the request. Consuming the event keeps it from
		// going on to parent nodes.
		node.setOnContextMenuRequested(e -> {
			cm.show(node, e.getScreenX(), e.getScreenY());
			e.consume();
		});
	}

	/**
	 * Takes the view off its layer; the element stays and can take a new view.
	 */
	public GeneralRect clearCurrentFX() {
		parent_.clearCurrentFX();
		return this;
	}

	/**
	 * Removes the whole element from its layer.
	 */
	public void deleteNodeFX() {
		parent_.removeFromLayerFX();
	}

	/**
	 * Run when the layer removes this object. The store is disengaged but stays current, and the
	 * view and node are dropped. The listener helper returns the head to keep, which is stored
	 * back.
	 */
	private final void doClearObjectFX(final FPLayerX layer) {
		currentStore_.disengageFX();
		currentView_.objectRemovedFX(layer);
		currentView_ = GeneralViewObject.NULL_OBJECT;
		currentNode_ = null;
		rectListenersEnd_ = GeneralRectListenerList.doFireObjectDeletedFX(rectListenersEnd_, this);
	}
}
