/*
 * Holds a view object's geometry as two world points A and B and pushes each change to the parent
 * GeneralRect. Either endpoint can follow an external FreePoint through a listener, and direct
 * coordinate setters drop that link. Each coordinate change ends in updateViewFX. It recomputes
 * the rotation, asks the parent to lay out the view, which fills the scale and bounds stores,
 * passes those bounds to any linked adjuster, reports axis-aligned bounds, and fires kiosk
 * listeners, skipping one excluded listener. Mouse and drag events on the parent's current node
 * are turned into input coordinates using the scale store filled by the most recent layout.
 */
package onion.fx.freepane;

import javafx.scene.Node;
import javafx.scene.input.DragEvent;
import javafx.scene.input.MouseEvent;

import onion.base.OMouseMotionListener;
import onion.fx.FXDragEventHandler;
import onion.fx.FXMouseEventDetails;
import onion.fx.FXMouseEventHandler;
import onion.fx.FXSimpleDragUser;
import onion.fx.FXWorldCanvasOperation;
import onion.fx.event.FXModifierConverter;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.event.TwoPointKiosk;
import org.syrabex.onion.event.fx.listeners.FreePointEventSource;
import org.syrabex.onion.event.fx.listeners.FreePointListener;
import org.syrabex.onion.event.fx.listeners.TwoPointEventSource;
import org.syrabex.onion.event.fx.listeners.TwoPointListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * The instance is also the source passed with every event it fires through its own kiosk.
 */
final class GeneralRectTwoPointAccessImpl implements TwoPointAccess, GeneralRect.UpdateStore, ZFP_TwoPointObjectAdjuster.TwoPointAdjusterTarget, TwoPointEventSource {

	@Override
	public String toString() {
		// Shows only the stored coordinates, not the rotation or any attached FreePoints.
		return "GeneralTwoPoint[A:"+currentA_+", B:"+currentB_+"]";
	}
	
	private final GeneralRect parent_;

	/** free endpoint, maybe-null.
	 * 
	 */
	private FreePoint aFree_;

	/** free endpoint, maybe-null.
	 * 
	 */
	private FreePoint bFree_;
	
	/**
	 * Created lazily on the first FreePoint attachment and kept after detaching, so later
	 * attachments reuse the same listener object.
	 */
	private FreePointListener meAsAListenerMaybeNull_;
	private FreePointListener meAsBListenerMaybeNull_;

	/**
	 * Mutated in place and never replaced; getters that hand positions out copy them first.
	 */
	private final OPoint<OWorld> currentA_;
	private final OPoint<OWorld> currentB_;

	/** When the two-point rotation are temporarily zero, the rotation is set to this.
	 */
	private double lastValidRotation_;

	/**
	 * Scratch midpoint shared by setRotationAroundCenter and setCenterBased, overwritten on each
	 * call.
	 */
	private final OPoint<OWorld> workspace_;

	
	/**
	 * Written by setMouseMotionListener and read when a move event arrives.
	 */
	private OMouseMotionListener currentMotionListener_;
	
	private final FXFreePaneX basePane_;

	GeneralRectTwoPointAccessImpl(GeneralRect parent, FXFreePaneX basePane) {
		parent_ = parent;
		basePane_ = basePane;
		// All mutable stores are allocated once here, and updateViewFX and the event code write
		// into them in place.
		fxToLocalWorldScaleStore_ = new OVector<OWorld>();
		currentA_ = new OPoint<OWorld>();
		workspace_ = new OPoint<OWorld>();
		currentB_ = new OPoint<OWorld>();
		lastValidRotation_ = 0;
		boundsTopLeftStore_  = new OPoint<onion.general.OView>();
		boundsSizeStore_  = new OVector<onion.general.OView>();
		myListenerKiosk_ = new TwoPointKiosk();
		// Ignores all values and always answers IS_KEEP, so it stays registered on the kiosk.
		meAsEeventListener_ = new TwoPointListener() {
			
			@Override
			public ListenerOption valuesChangedFX(double x1, double y1, double x2, double y2, double centerX, double centerY,
					double rotation, double length, TwoPointEventSource source) {
				return ListenerOption.IS_KEEP;
			}
		};
		
		myListenerKiosk_.addListener(meAsEeventListener_, true);
		
	}
	
	public TwoPointKiosk getListenerKiosk() {
		return myListenerKiosk_;
	}
	/**
	 * Filled by parent_.setViaTwoPointFX during each update; event conversion multiplies
	 * node-local coordinates by it, so events before the first update use the vector as
	 * constructed.
	 */
	private final OVector<OWorld> fxToLocalWorldScaleStore_;
	
	/**
	 * Null until linkObjectAdjusterFX runs and again after unlinkObjectAdjusterFX.
	 */
	private ZFP_TwoPointObjectAdjuster objectAdjusterMaybeNull_;
	
	/**
	 * Each call returns a new accessor whose press, drag and release callbacks do nothing and
	 * whose click query answers false.
	 */
	PositionAccessI getAsPositionAccess() {
		return new PositionAccessI() {
			
			@Override
			public boolean beInformedClickedFX() { return false; }
			
			@Override
			public void beInformedPressedFX(Node n, MouseEvent me) {
			}
			
			@Override
			public void beInformedDraggedFX(Node n, MouseEvent me) {
			}
			
			@Override
			public void beInformedReleasedFX(Node n, MouseEvent me) {
			}
		};
	}
	
	@Override
	public TwoPointAccess setDraggableFX(FXSimpleDragUser simpleDebug) {
		// Replaces the parent's drag handler with one that moves both endpoints together and
		// reports to the given drag user.
		parent_.setViewObjectDragHandler(new DragHandlerConnection(simpleDebug, this));
		return this;
	}
	
	/**
	 * The offsets passed to dragging are applied to the points saved at dragStarted, not to the
	 * current ones; with A at (10,5) at the start, dragging(3,-2) puts A at (13,3), and a later
	 * dragging(4,-2) puts it at (14,3), not (17,1).
	 */
	private final static class DragHandlerConnection implements GeneralViewObject.DragHandler {

		private final GeneralRectTwoPointAccessImpl parent_;
		private final FXSimpleDragUser simpleDebug_;
		private final OPoint<OWorld> dragStartA_;
		private final OPoint<OWorld> dragStartB_;
		private final OPoint<OWorld> dragCurrentA_;
		private final OPoint<OWorld> dragCurrentB_;

		DragHandlerConnection(FXSimpleDragUser simpleDebug, GeneralRectTwoPointAccessImpl parent) {
			simpleDebug_ = simpleDebug;
			parent_ = parent;
			dragStartA_ = new OPoint<>();
			dragStartB_ = new OPoint<>();
			dragCurrentA_ = new OPoint<>();
			dragCurrentB_ = new OPoint<>();
		}

		@Override
		public void dragStarted() {
			// Must run before dragging, otherwise the offsets are added to the start points as
			// constructed.
			parent_.currentA_.copyTo(dragStartA_);
			parent_.currentB_.copyTo(dragStartB_);
		}

		private final void doDragBase(double dx, double dy) {
			
			dragCurrentA_.copyFrom(dragStartA_).add(dx, dy);
			dragCurrentB_.copyFrom(dragStartB_).add(dx, dy);

			// setPositions does not detach attached FreePoints, so a later FreePoint event can
			// still move an endpoint after a drag.
			parent_.setPositions(dragCurrentA_, dragCurrentB_);
		}
		
		@Override
		public void dragging(double dx, double dy) {
			doDragBase( dx, dy);
			// The drag user receives only A's new position.
			simpleDebug_.dragging(dragCurrentA_.getX(), dragCurrentA_.getY());
		}

		@Override
		public void draggingFinished(double dx, double dy) {
			doDragBase( dx, dy);
			simpleDebug_.dragFinished(dragCurrentA_.getX(), dragCurrentA_.getY());
		}
		
	}

	/** Copy self's data into another TwoPointAccess.
	 * 
	 * @param other
	 */
	public void copyTo(TwoPointAccess other) {
		// Copies coordinates only, with no listener excluded; FreePoint attachments are not
		// carried over, and the target's own setters decide whether its links are dropped.
		other.setPointA(getPointAX(), getPointAY(), null);
		other.setPointB(getPointBX(), getPointBY(), null);
	}
	
	@Override
	public OPoint<OWorld> getFreshStart() {
		// A new point each call, so callers may change it without touching currentA_.
		return new OPoint<>(getPointAX(), getPointAY());
	}
	
	@Override
	public OPoint<OWorld> getFreshEnd() {
		return new OPoint<>(getPointBX(), getPointBY());
	}

	@Override
	public final void updateObjectViewFX() {
		// Refreshes the view without firing kiosk listeners.
		updateViewFX(null, false);
	}
	
	private final OPoint<OView> boundsTopLeftStore_;
	private final OVector<OView> boundsSizeStore_;
	

	private final TwoPointKiosk myListenerKiosk_;

	private final TwoPointListener meAsEeventListener_;

	
	private final void updateViewFX(TwoPointListener listenerToExclude) {
		updateViewFX(listenerToExclude, true);
	}

	/**
	 * Rotation is updated first because the fired event carries lastValidRotation_, and the layout
	 * call must come before the adjuster because the adjuster reads the bounds stores it fills.
	 */
	private final void updateViewFX(TwoPointListener listenerToExclude, boolean bFireListenerEvent) {
		
		updateRotation();
		final OPoint<OWorld> a = currentA_;
		final OPoint<OWorld> b = currentB_;
		
		
		parent_.setViaTwoPointFX(a, b, fxToLocalWorldScaleStore_, boundsTopLeftStore_, boundsSizeStore_, this);
		if(objectAdjusterMaybeNull_ != null) {
			objectAdjusterMaybeNull_.setViewBoundsFX(boundsTopLeftStore_, boundsSizeStore_, currentA_, currentB_);
		}

		
		// Min and max make the bounds independent of which endpoint is where; A (4,1) and B (1,3)
		// give x 1, y 1, width 3, height 2.
		final double minX = a.getMinX(b);
		final double minY = a.getMinY(b);
		final double maxX = a.getMaxX(b);
		final double maxY = a.getMaxY(b);
		parent_.boundsChangedFX(minX, minY, maxX-minX, maxY-minY);

		final double dx = maxX-minX;
		final double dy = maxY-minY;

		// The diagonal of the bounding box has the same length as the segment A to B, because only
		// the absolute differences enter.
		final double length = Math.sqrt(dx*dx+dy*dy);
		if(bFireListenerEvent) {
			// The bounds center is also the midpoint of A and B; the excluded listener is skipped
			// and this object is the source.
			myListenerKiosk_.fireValuesChangedFXWithExclude(a.getX(), a.getY(), b.getX(), b.getY(), (minX+maxX)/2, (minY+maxY)/2, lastValidRotation_, length, listenerToExclude, this);
		}
	}

	public AdjustConnectionI linkObjectAdjusterFX() {
		// Links with rotation and scale adjustment both on, then refreshes without firing, so the
		// adjuster gets the current bounds at once.
		objectAdjusterMaybeNull_ = parent_.getElement().requestMyTwoPointAdjuster().linkTarget(this, parent_.parent_, true, true);
		updateViewFX(null, false);
		return objectAdjusterMaybeNull_;
	}
	
	public AdjustConnectionI linkObjectAdjusterFX(boolean bAdjustRotation, boolean bAdjustScale, boolean bUsePixelSnap) {
		ZFP_TwoPointObjectAdjuster oa = objectAdjusterMaybeNull_ = parent_.getElement().requestMyTwoPointAdjuster().linkTarget(this, parent_.parent_, bAdjustRotation, bAdjustScale);
		// Pixel snap is set before the refresh, so the first bounds the adjuster receives already
		// use it.
		oa.setPixelSnap(bUsePixelSnap);
		updateViewFX(null, false);
		return oa;
	}

	
	public void unlinkObjectAdjusterFX() {
		// Does nothing when no adjuster is linked.
		if(objectAdjusterMaybeNull_ !=null) {
			objectAdjusterMaybeNull_.unlinkElementFX(this);
			objectAdjusterMaybeNull_ = null;
		}
	}

	private final void updateRotation() {
		// 0.0001 on the squared distance means a 0.01 gap; A (0,0) and B (0.005,0.005) give
		// 0.00005, so the old rotation is kept.
		if(currentA_.distanceSquaredTo(currentB_) > 0.0001) {
			// only when the two points are distant enough to reasonably make a line are they rotatable,
			// else just leave the current rotation as is.
			
			final double theta = currentA_.getAngleTo(currentB_);
			// NaN or infinite angles are ignored and the last finite rotation stays.
			if(Double.isFinite(theta)) {
				lastValidRotation_ = theta;
			}
		}
	}

	/**
	 * Unlike the public setters it leaves any FreePoint attached, which lets the FreePoint
	 * listener call it without unlinking itself.
	 */
	private final void updateA(double x, double y, TwoPointListener listenerToExclude) {
		currentA_.set(x, y);
		updateViewFX(listenerToExclude);
	}
	private final void updateB(double x, double y, TwoPointListener listenerToExclude) {
		currentB_.set(x, y);
		updateViewFX(listenerToExclude);
	}

	@Override
	public void setPointAShiftB(double x, double y, TwoPointListener listenerToExclude) {
		// The B minus A offset is taken before the move and keeps its sign; A (0,0) and B (5,2)
		// with A set to (10,10) give B (15,12).
		final double sizeX = currentB_.getMinusX(currentA_);
		final double sizeY = currentB_.getMinusY(currentA_);
		clearExternalA();
		clearExternalB();
		
		currentA_.set(x,y);
		currentB_.set(x+sizeX,y+sizeY);
		updateViewFX(listenerToExclude);
	}

	@Override
	public TwoPointAccess setSizeFX(double width, double height, TwoPointListener listenerToExclude) {
		// TODO: This is DESTRUCTIVE, B will not be attached to an external point anymore!
		setPointB(currentA_.getX()+width, currentA_.getY()+height, listenerToExclude);
		return this;
	}
	
	/**
	 * Coordinates are not read from the point here; A changes only when the point later reports
	 * positionChanged. The point must not be null, and attaching the already attached point does
	 * nothing.
	 */
	public TwoPointAccess setPointA(FreePoint point) {
		if(aFree_ != point) {
			
			if(meAsAListenerMaybeNull_ == null) {
				meAsAListenerMaybeNull_ = new FreePointListener() {
					
					@Override
					public ListenerOption positionChanged(double x, double y, FreePointEventSource source) {
						// Null exclusion, so every kiosk listener hears FreePoint-driven moves.
						updateA(x, y, null);
						return ListenerOption.IS_KEEP;
					}
				};
			}else {
				// The old point is detached first so it no longer drives A once the new one is
				// attached.
				if(aFree_ != null) {
					aFree_.removePointListener(meAsAListenerMaybeNull_);
				}
			}
			
			point.addPointListener(meAsAListenerMaybeNull_);
			
			aFree_ = point;
		}
		return this;
	}
	
	public TwoPointAccess setPointB(FreePoint point) {
		if(bFree_ != point) {
			
			if(meAsBListenerMaybeNull_ == null) {
				meAsBListenerMaybeNull_ = new FreePointListener() {
					
					@Override
					public ListenerOption positionChanged(double x, double y, FreePointEventSource source) {
						updateB(x, y, null);
						return ListenerOption.IS_KEEP;
					}
				};
			}else {
				if(bFree_ != null) {
					bFree_.removePointListener(meAsBListenerMaybeNull_);
				}
			}
			
			point.addPointListener(meAsBListenerMaybeNull_);
			
			bFree_ = point;
		}
		return this;
	}
	
	/**
	 * The listener object is kept so a later attachment can reuse it.
	 */
	private void clearExternalA() {
		if(aFree_ != null) {
			aFree_.removePointListener(meAsAListenerMaybeNull_);
			aFree_ = null;
		}
	}
	
	@Override
	public TwoPointAccess setRectCenter(double rectCenterX, double rectCenterY, double sizeX, double sizeY, TwoPointListener listenerToExclude) {
		clearExternalA();
		clearExternalB();
		// Center (10,10) with size (4,2) gives A (8,9) and B (12,11); a negative size swaps the
		// corners' sides.
		final double sizeHalfY = sizeY/2;
		final double sizeHalfX = sizeX/2;

		currentA_.set(rectCenterX-sizeHalfX, rectCenterY-sizeHalfY );
		currentB_.set(rectCenterX+sizeHalfX, rectCenterY+sizeHalfY );

		updateViewFX(listenerToExclude);
		return this;
	}
	
	public final TwoPointAccess setRectBounds(double topLeftX, double topLeftY, double sizeX, double sizeY
			, TwoPointListener listenerToExclude) {
		clearExternalA();
		clearExternalB();
		
		// A becomes the given corner and B the opposite one, whatever the pane's y direction.
		currentA_.set(topLeftX, topLeftY );
		currentB_.set(topLeftX+sizeX, topLeftY+sizeY );
		updateViewFX(listenerToExclude);
		
		return this;
	}
	
	public TwoPointAccess setPointA(double x, double y, TwoPointListener listenerToExclude) {
		// The link is dropped first so a later FreePoint event cannot overwrite the value set
		// here.
		clearExternalA();
		updateA(x, y, listenerToExclude);
		
		return this;
	}
	
	public TwoPointAccess setPoints(double x1, double y1, double x2, double y2, TwoPointListener listenerToExclude) {
		clearExternalA();
		clearExternalB();
		currentA_.set(x1, y1);
		currentB_.set(x2, y2);
		
		updateViewFX(listenerToExclude);

		return this;
	}

	@Override
	public TwoPointAccess setPoints(OPoint<OWorld> aPoint, OPoint<OWorld> bPoint, TwoPointListener listenerToExclude) {
		clearExternalA();
		clearExternalB();
		// Values are copied, so the caller keeps ownership of its points.
		currentA_.copyFrom(aPoint);
		currentB_.copyFrom(bPoint);
		
		updateViewFX(listenerToExclude);

		return this;
	}

	private final void clearExternalB() {
		if(bFree_ != null) {
			bFree_.removePointListener(meAsBListenerMaybeNull_);
			bFree_ = null;
		}
	}

	
	public TwoPointAccess setPointB(double x, double y, TwoPointListener listenerToExclude) {
		clearExternalB();
		updateB(x, y, listenerToExclude);
		
		return this;
	}

	public TwoPointAccess setPointB(OPoint<OWorld> pb, TwoPointListener listenerToExclude) {
		clearExternalB();
		updateB(pb.getX(), pb.getY(), listenerToExclude);
		
		return this;
	}

	public TwoPointAccess setPointA(OPoint<OWorld> pb, TwoPointListener listenerToExclude) {
		clearExternalA();
		updateA(pb.getX(), pb.getY(), listenerToExclude);
		
		return this;
	}

	@Override
	public void refreshBounds() {
		// do nothing
	}
	
	/**
	 * Only the listeners are removed; aFree_ and bFree_ keep their references.
	 */
	public void disengageFX() {
		if(aFree_ != null) {
			aFree_.removePointListener(meAsAListenerMaybeNull_);
		}
		if(bFree_ != null) {
			bFree_.removePointListener(meAsBListenerMaybeNull_);
		}
	}
	
	@Override
	public TwoPointAccess setVisibleFX(boolean bYes) {
		parent_.generalSetVisibleFX(bYes);
		return this;
	}
	
	
	/**
	 * Left and right do not depend on the y direction, unlike top and bottom below.
	 */
	public double getLeftX() {
		return currentA_.getMinX(currentB_);
	}
	public double getRightX() {
		return currentA_.getMaxX(currentB_);
	}

	@Override
	public double getPointAX() {
		return currentA_.getX();
	}

	@Override
	public double getPointBX() {
		return currentB_.getX();
	}

	public double getBottomY() {
		// With y up, A.y 2 and B.y 7 give bottom 2 and top 7; with y down they give bottom 7 and
		// top 2.
		return basePane_.isIncreasingYUp()
				?currentA_.getMinY(currentB_)
				:currentA_.getMaxY(currentB_)
				;
	}
	public double getTopY() {
		return basePane_.isIncreasingYUp()
		?currentA_.getMaxY(currentB_)
		:currentA_.getMinY(currentB_)
		;
	}

	@Override
	public double getPointAY() {
		return currentA_.getY();
	}
	@Override
	public double getPointBY() {
		return currentB_.getY();
	}


	@Override
	public double getWidth() {
		return currentA_.getPositiveWidth(currentB_);
	}
	@Override
	public double getHeight() {
		return currentA_.getPositiveHeight(currentB_);
	}
	
	/**
	 * Installs the internal move handler on the current node; in JavaFX this replaces any
	 * onMouseMoved handler set earlier, including one from setOnMouseMoved.
	 */
	public TwoPointAccess setMouseMotionListener(OMouseMotionListener ml) {
		parent_.checkRemoved();
		currentMotionListener_ = ml;
		parent_.processCurrentNode((node)->{
			node.setOnMouseMoved(this::handleMovedFX);
		});

		return this;
	}

	private final void handleMovedFX(MouseEvent me) {
		parent_.checkRemoved();
		OMouseMotionListener l = currentMotionListener_;

		if(l!=null) {
			me.getX();
			me.getY();

			// TODO: Convert out of WorldPane?
			l.mouseMoved(0, 0, new FXModifierConverter(me));

		}
		throw Debug.finishMeMarker();
	}

	/**
	 * A null handler means the event is dropped; node-local coordinates are converted, while scene
	 * coordinates are passed on as they are.
	 */
	private final void translateMoveOrDragFX(MouseEvent me, FXMouseEventHandler handler) {
		parent_.checkRemoved();
		if(handler != null) {
			double fxX = me.getX();
			double fxY = me.getY();

			double wvX = me.getSceneX();
			double wvY = me.getSceneY();

			final FXMouseEventDetails fxEvent = buildEvent(fxX, fxY, wvX, wvY);

			handler.eventHappened(fxEvent, me);
		}
	}

	private final FXMouseEventDetails buildEvent(double fxX, double fxY, double wvX, double wvY) {
		
		
		// The local coordinate is scaled by the stored factor before the pane maps it from raster
		// to input space.
		double x = basePane_.getInputXFromRasterX(fxX * fxToLocalWorldScaleStore_.getDX());
		double y = basePane_.getInputYFromRasterY(fxY * fxToLocalWorldScaleStore_.getDY());
		
		return new FXMouseEventDetails(x, y, x , y, wvX, wvY);
	}

	/**
	 * Uses the same conversion as mouse events but passes on no scene coordinates.
	 */
	private final void translateObjectDragFX(DragEvent me, FXDragEventHandler handler) {
		parent_.checkRemoved();
		if(handler != null) {
			double fxX = me.getX();
			double fxY = me.getY();

			double x = basePane_.getInputXFromRasterX(fxX * fxToLocalWorldScaleStore_.getDX());
			double y = basePane_.getInputYFromRasterY(fxY * fxToLocalWorldScaleStore_.getDY());

			// TODO: Also add getSceneX() and getSceneY()
			handler.eventHappened(x, y, me);
		}
	}

	/**
	 * Each setOnX replaces the node's earlier handler of that kind, and the handler given here is
	 * captured in the lambda.
	 */
	@Override
	public TwoPointAccess setOnMouseMoved(FXMouseEventHandler handler) {
		parent_.checkRemoved();
		parent_.processCurrentNode((node)->{
			node.setOnMouseMoved((me)->{
				translateMoveOrDragFX(me, handler);
			});
		});

		return this;
	}

	@Override
	public TwoPointAccess setOnMouseDragged(FXMouseEventHandler handler) {
		parent_.checkRemoved();
		parent_.processCurrentNode((node)->{
			node.setOnMouseDragged((me)->{
				translateMoveOrDragFX(me, handler);
			});
		});

		return this;
	}

	@Override
	public TwoPointAccess setOnMouseExited(FXMouseEventHandler handler) {
		parent_.checkRemoved();
		parent_.processCurrentNode((node)->{
			node.setOnMouseExited((me)->{
				translateMoveOrDragFX(me, handler);
			});
		});

		return this;
	}

	@Override
	public TwoPointAccess setOnMousePressed(FXMouseEventHandler handler) {
		parent_.checkRemoved();
		parent_.processCurrentNode((node)->{
			node.setOnMousePressed((me)->{
				translateMoveOrDragFX(me, handler);
			});
		});

		return this;
	}

	@Override
	public TwoPointAccess setOnMouseReleased(FXMouseEventHandler handler) {
		parent_.checkRemoved();
		parent_.processCurrentNode((node)->{
			node.setOnMouseReleased((me)->{
				translateMoveOrDragFX(me, handler);
			});
		});

		return this;
	}

	@Override
	public TwoPointAccess setOnMouseClicked(FXMouseEventHandler handler) {
		parent_.checkRemoved();
		parent_.processCurrentNode((node)->{
			node.setOnMouseClicked((me)->{
				translateMoveOrDragFX(me, handler);
			});
		});

		return this;
	}
	
	@Override
	public TwoPointAccess setOnDragDropped(FXDragEventHandler handler) {
		parent_.checkRemoved();
		parent_.processCurrentNode((node)->{
			node.setOnDragDropped((me)->{
				translateObjectDragFX(me, handler);
			});
		});

		return this;
	}
	
	@Override
	public TwoPointAccess setOnDragOver(FXDragEventHandler handler) {
		parent_.checkRemoved();
		parent_.processCurrentNode((node)->{
			node.setOnDragOver((me)->{
				translateObjectDragFX(me, handler);
			});
		});

		return this;
	}

	/**
	 * Built from the current endpoints, so it reflects the last set values even when no update has
	 * fired.
	 */
	@Override
	public FXWorldCanvasOperation formCanvasOperation() {
		return parent_.formCanvasOptionViaTwoPoint(currentA_, currentB_);
	}

	/**
	 * The A link is not dropped here, and listeners are fired with no exclusion.
	 */
	@Override
	public void setAPosition(OPoint<OWorld> point) {
		point.copyTo(currentA_);
		updateViewFX(null);
	}

	@Override
	public void getBPosition(OPoint<OWorld> store) {
		currentB_.copyTo(store);
	}

	@Override
	public void getAPosition(OPoint<OWorld> store) {
		currentA_.copyTo(store);
	}

	@Override
	public void setBPosition(OPoint<OWorld> point) {
		point.copyTo(currentB_);
		updateViewFX(null);
	}

	@Override
	public void setPositions(OPoint<OWorld> a, OPoint<OWorld> b) {
		// Both points are copied before a single update, so listeners get one event and the
		// rotation comes from the final pair.
		b.copyTo(currentB_);
		a.copyTo(currentA_);
		updateViewFX(null);
	}

	@Override
	public double getCenterX() {
		return (getPointAX() + getPointBX()) /2;
	}
	@Override
	public double getCenterY() {
		return (getPointAY() + getPointBY()) /2;
	}

	@Override
	public double getLength() {
		final double dx = getPointAX() - getPointBX();
		final double dy = getPointAY() - getPointBY();
		return Math.sqrt(dx*dx+dy*dy);
	}

	@Override
	public double getRotationAroundCenter() {
		// Not recomputed here; it is the angle from the last update in which A and B were at least
		// 0.01 apart.
		return lastValidRotation_;
	}

	@Override
	public TwoPointAccess setCenter(double x, double y, TwoPointListener listenerToExclude) {
		// A pure translation that keeps length and rotation; with A (3,5) and B (7,5) the center
		// is (5,5), and moving it to (8,5) gives A (6,5) and B (10,5). FreePoint links are kept.
		final double oldcx = (getPointAX() + getPointBX()) /2;
		final double oldcy = (getPointAY() + getPointBY()) /2;
		
		final double dx = x-oldcx;
		final double dy = y-oldcy;
		
		currentA_.add(dx, dy);
		currentB_.add(dx, dy);
		
		updateViewFX(listenerToExclude);
		return this;
	}

	@Override
	public TwoPointAccess setRotationAroundCenter(double rotationAroundCenter, TwoPointListener listenerToExclude) {

		// Keeps the length and midpoint, placing B at the given angle from the midpoint and A
		// opposite; if A and B coincide, both stay at the midpoint.
		final double length = getLength();
		
		currentA_.getMidPointIn(currentB_, workspace_);
		
		currentB_.setAngledFrom(workspace_, rotationAroundCenter, length/2);
		currentA_.setAngledFrom(workspace_, rotationAroundCenter+Math.PI, length/2);

		updateViewFX(listenerToExclude);
		return this;
	}

	@Override
	public TwoPointAccess setCenterBased(double cx, double cy, double rotationAroundCenter, double length, TwoPointListener listenerToExclude) {

		// The center is taken from the arguments, so the old positions play no part.
		workspace_.set(cx, cy);
		
		currentB_.setAngledFrom(workspace_, rotationAroundCenter, length/2);
		currentA_.setAngledFrom(workspace_, rotationAroundCenter+Math.PI, length/2);

		updateViewFX(listenerToExclude);
		return this;
	}

	@Override
	public TwoPointAccess setLength(double newDistance, TwoPointListener listenerToExclude) {
		// A (0,0), B (4,0) and a new distance of 10 give center (2,0) and direction (1,0), so A
		// (-3,0) and B (7,0); a negative distance swaps their sides.
		final double cx = (getPointAX() + getPointBX()) /2;
		final double cy = (getPointAY() + getPointBY()) /2;
		
		double dx = getPointBX() - getPointAX();
		double dy = getPointBY() - getPointAY();
		
		final double length = Math.sqrt(dx*dx+dy*dy);
		
		double nx;
		double ny;
		// With the points nearly coinciding, the direction falls back to the last valid rotation.
		if(length < 0.0001) {
			// prevent div by zero with infinitesimal distance or repeat same position and create NaN
			nx = Math.cos(lastValidRotation_);
			ny = Math.sin(lastValidRotation_);	
		} else {
			nx = dx/length;
			ny = dy/length;
		}
		
		final double halfDistance = newDistance/2;
		
		currentA_.set(cx-halfDistance*nx, cy-halfDistance*ny);
		currentB_.set(cx+halfDistance*nx, cy+halfDistance*ny);
		updateViewFX(listenerToExclude);
		return this;
	}

	@Override
	public TwoPointAccess setRectBounds(double objectX, double objectY, double originInObjectFromTopLeftX,
			double originInObjectFromTopLeftY, double width, double height, TwoPointListener listenerToExclude) {
		// With y up, objectY 10, origin offset 3 and height 4 give top 13 and bottom 9; in both
		// modes A is the bottom-left corner and B the top-right corner.
		final double realLeftX = objectX - originInObjectFromTopLeftX;
		
		clearExternalA();
		clearExternalB();
		
		
		
		final double topRealY; 
		final double bottomRealY;
		if(basePane_.isIncreasingYUp()) {
			topRealY = objectY + originInObjectFromTopLeftY;
			bottomRealY = topRealY - height;
		}else {
			topRealY = objectY - originInObjectFromTopLeftY;
			bottomRealY = topRealY + height;
		}
		
		currentA_.set(realLeftX, bottomRealY );
		currentB_.set(realLeftX+width, topRealY );
		
		
		updateViewFX(listenerToExclude);
		
		
		
		return this;
	}
	
}
