package onion.fx.freepane;

import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;

import onion.fx.freepane.support.ZFP_GeneralResizeObjectAdjuster;
import onion.fx.freepane.support.ZFP_PivotAdjuster;
import onion.fx.freepane.support.ZFP_PivotCornerAdjuster;
import onion.general.OSpan;
import onion.general.OWorld;

import org.syrabex.onion.walnut.base.FXPolygonData;
import org.syrabex.solar.general.Debug;

/**
 * Access for an element on a layer: holds the current display object
 * (rect, circle, polygon, grid, canvas window...) and links to the
 * neighbouring elements of the pane.
 */
public final class ElementAccessX {
	/** What is the parent? */
	final FXFreePaneX parent_;
	/** Previous object in the chain.*/
	private ElementAccessX previous_;
	/** Next object in the chain.*/
	private ElementAccessX next_;
	/** Drag set this belongs to (can be null if none)*/
	final DragSetX dragSetIfUsed_;
	/** If TRUE, this will trigger a event on links in a drag set*/
	private boolean connectToDragSet_ = true;
	/** A selection marker*/
	final ZFP_Selection asSelection_;
	/** The owner layer of this element */
	final FPLayerX layer_;
	/** This will be TRUE if removed.*/
	private boolean removed_ = false;
	/** Does this display rect bounds?*/
	private ZFP_BoundsDebug boundsDebugMaybeNull_;
	/** Does this element display debug - such as position? (Can be null)*/
	private Circle debugCircleMaybeNull_;

	private double markWorldX_; //this is on a per element basis 
	private double markWorldY_;
	
	/**
	 * Until a setAs... call, every view operation on this element does nothing.
	 */
	private DisplayObject currentObject_ = DisplayObject.NULL_OBJECT;
	
	ElementAccessX(
			FXFreePaneX parent,
			FPLayerX layer,
			DragSetX dragSetIfUsed,
			ElementAccessX previous) {
		parent_ = parent;
		layer_ = layer;
		dragSetIfUsed_ = dragSetIfUsed;
		previous_ = previous;
		// Only appends. next_ of this starts null, and any earlier successor of previous is
		// replaced by this.
		if(previous != null) previous.next_ = this;
		asSelection_ = new ZFP_Selection() {
			@Override
			public void clearAllSelectionFX() {
			}
		};
	}

	final ZFP_PivotAdjuster requestMyPivotAdjuster() {
		return parent_.requestMyPivotAdjuster();
	}
	
	final ZFP_PivotAdjuster requestMyPivotAdjuster(boolean allowShear) {
		return parent_.requestMyPivotAdjuster(allowShear);
	}
	
	final ZFP_GeneralResizeObjectAdjuster requestMyResizeAdjuster() {
		return parent_.requestMyResizeAdjuster();
	}
	
	final ZFP_PivotCornerAdjuster requestMyCornerAdjuster() {
		return parent_.requestMyCornerAdjuster();
	}
	
	final ZFP_PivotAdjuster requestSimpleScalePivotAdjuster() {
		return parent_.requestSimpleScalePivotAdjuster();
	}
	
	final ZFP_TwoPointObjectAdjuster requestMyTwoPointAdjuster() {
		return parent_.requestMyTwoPointAdjuster();
	}

	void childNotifyIsClearedFX() {
		parent_.clearAdjustersForThisElementFX(this);
	}
	
	public void moveBehind(ElementAccessX clonedElement) {
		currentObject_.doMoveBehind(clonedElement.currentObject_, layer_);
	}

	public void moveToFrontFX() {
		currentObject_.doMoveToFrontFX(layer_);
	}

	public void moveToBackFX() {
		currentObject_.doMoveToBackFX(layer_);
	}

	/**
	 * The value is passed on unchanged as the layer step count.
	 */
	public void moveBackFX(int directionAndSteps) {
		currentObject_.doMoveBackFX(layer_, directionAndSteps);
	}

	public void raiseUpFX(int directionAndSteps) {
		currentObject_.doMoveForwardFX(layer_, directionAndSteps);
	}
	
	public void markInLayerReorderer() {
		currentObject_.doMarkInLayerReorder(layer_);
	}

	/**
	 * Clear the current display object, if any. 
	 * @return this element
	 */
	public ElementAccessX clearCurrentFX() {
		// The view is taken off the layer before adjusters are dropped. The element stays linked
		// and can take a new view.
		currentObject_.objectRemovedFX(layer_);
		currentObject_ = DisplayObject.NULL_OBJECT;
		//This information does not get connected to any other element: clear
		//if this happens
		parent_.clearAdjustersForThisElementFX(this);
		return this;
	}
	
	public void removeFromLayerFX() {
		// The view is cleared first, then the element is unlinked. A second call throws from
		// checkRemoved.
		clearCurrentFX();
		removeLinkFX();
	}

	/**
	 * Rotates (vecX, vecY) by the angle whose sin/cos are given, then offsets by the reference.
	 * For a 90 degree turn (sin 1, cos 0), vector (1, 0) becomes (refX, refY + 1).
	 */
	private static final double getRotatedX(double refX, double vecX, double vecY, double sin, double cos) {
		double rotX = cos * vecX - sin * vecY;
		return rotX + refX;
	}
	
	private static final double getRotatedY(double refY, double vecX, double vecY, double sin, double cos) {
		double rotY = sin * vecX + cos * vecY;
		return rotY + refY;
	}

	ElementAccessX getNext() {
		return next_;
	}

	void doClearSelectionFX() {
		Debug.println("CLearing selection");
	}

	void refreshBoundsFX(FXFreePaneX parent) {
		checkRemoved();
		currentObject_.refreshBoundsFX(parent);
	}

	void checkSecondaryDragStartedFX(ElementAccessX source) {
		//nothing
	}

	void checkSecondaryDraggingFX(ElementAccessX source, double viewDeltaX, double viewDeltaY) {
		//nothing
	}

	void checkSecondaryDragFinishedFX(ElementAccessX source, double viewDeltaX,
			double viewDeltaY) {
		//nothing
	}

	public final boolean isConnectedToDragSet() {
		return connectToDragSet_;
	}

	public ElementAccessX setConnectToDragSet(boolean connect) {
		connectToDragSet_ = connect;
		return this;
	}

	//*******
	//Initilization
	//*******
	public GeneralRect setAsGeneral() {
		// Each setAs... makes the new object's view current and returns the object for further
		// setup.
		GeneralRect result = new GeneralRect(this, layer_, parent_);
		currentObject_ = result.getDisplayObjectAccess();
		return result;
	}
	
	public CanvasWindow setAsCanvasWindow(FXCanvasWindowDisplaySource user) {
		CanvasWindow result = new CanvasWindow(user, this, layer_, parent_);
		currentObject_ = result.getDisplayObjectAccess();
		return result;
	}
	
	public GeneralCircle setAsGeneralCircle() {
		GeneralCircle result = new GeneralCircle(0, 0, 10, this, layer_, parent_);
		currentObject_ = result.getDisplayObjectAccess();
		return result;
	}
	
	public StrictGrid setAsStrictGrid() {
		StrictGrid result = new StrictGrid(0, 0, this, layer_, parent_);
		currentObject_ = result.getDisplayObjectAccess();
		return result;
	}
	
	public GeneralPoly setAsGeneralPolygon(FXPolygonData data) {
		GeneralPoly result = new GeneralPoly(data, this, layer_, parent_, parent_.getAsViewConverter());
		currentObject_ = result.getDisplayObjectAccess();
		return result;
	}
	
	public ViewRect setAsViewSizedRect() {
		ViewRect result = new ViewRect(this, layer_, parent_);
		currentObject_ = result.getDisplayObjectAccess();
		return result;
	}
	
	//*******
	//END Initilization
	//*******
	
	public ElementAccessX showDebugFX() {
		// The circle is created once; later calls return without redrawing.
		if(debugCircleMaybeNull_ == null) {
			debugCircleMaybeNull_ = new Circle();
			debugCircleMaybeNull_.setStroke(Color.BLACK);
			debugCircleMaybeNull_.setFill(null);
			debugCircleMaybeNull_.setRadius(5);
			parent_.getOverlayPaneChildren().add(debugCircleMaybeNull_);
			
			updateViewFX();
		}
		return this;
	}
	
	public void updateViewFX() {
		checkRemoved();
		currentObject_.updateViewFX(this, parent_);
	}
	
	void removeCurrentObjectFX() {
		currentObject_.objectRemovedFX(layer_);
		currentObject_ = DisplayObject.NULL_OBJECT;
	}
	
	void removeLinkFX() {
		checkRemoved();
		if(boundsDebugMaybeNull_ != null) {
			boundsDebugMaybeNull_.removeFX();
			boundsDebugMaybeNull_ = null;
		}
		// Neighbours are joined before the parent is told, and the parent still receives the old
		// neighbours.
		if(previous_ != null) previous_.next_ = next_;
		if(next_ != null) next_.previous_ = previous_;
		
		parent_.childElementIsRemoved(this, previous_, next_);
		
		previous_ = null;
		next_ = null;
		
		removeCurrentObjectFX();
		// Set last. After this, refreshBoundsFX, updateViewFX and removeLinkFX throw.
		removed_ = true;
	}
	
	final void checkRemoved() {
		if(removed_) throw new RuntimeException("Element has been removed");
	}

	void addBoundsToFX(OSpan<OWorld> worldBounds) {
		currentObject_.addBoundsToFX(worldBounds);
	}
	
	
}
