/*
 * Draws an overlay of a bounds rectangle and eight square handles (four corners, four edge
 * midpoints) around a linked scale target, and turns mouse drags and arrow keys on the handles
 * into resizing. linkTargetFX attaches a target, registers a bounds listener on it and shows the
 * overlay. That listener and the pane's view-mapping listener both lead to worldBoundsChangedFX,
 * which repositions every handle from the target's world extents. A press on a handle picks a
 * fixed and a draggable point of the target and builds point shifters, and later drag events feed
 * them the scene offset since the press, converted to world units.
 */
package onion.fx.freepane.support;

import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import onion.fx.FXStage;
import onion.fx.OnionFXConstants;
import onion.fx.freepane.ElementAccessX;
import onion.fx.freepane.ScaleRotateAdjusterTarget;
import onion.fx.system.FXSpecs;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.listeners.FreePaneEventSource;
import org.syrabex.onion.event.fx.listeners.FreePaneListener;
import org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.WorldBoundsListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class ZFP_GeneralResizeObjectAdjuster {

	/**
	 * Declares setters and getters for two world positions A and B; the getters return void and
	 * take a point argument.
	 */
	public interface TwoPointAdjusterTarget {

	  public abstract void setPositions(OPoint<OWorld> aPosition, OPoint<OWorld> bPosition);

	  public abstract void setAPosition(OPoint<OWorld> position);
	  public abstract void getBPosition(OPoint<OWorld> setPosition);
	  public abstract void getAPosition(OPoint<OWorld> setPosition);
	  public abstract void setBPosition(OPoint<OWorld> position);

	}

	/**
	 * Currently linked target, null while unlinked; the CornerParent below reads this field on
	 * every call, so the handlers follow later relinks.
	 */
	private ScaleTarget target_;

	public ZFP_GeneralResizeObjectAdjuster(ObservableList<Node> overlayChildren, FreePaneAccess basePane, FXStage parentStage, FXSpecs specs) {
		super();
		this.basePane_ = basePane;
		Thread.dumpStack();

		boundsRectangle_ = new Rectangle();
		positionStore_ = new OPoint<>();

		// With no fill only the outline is painted.
		boundsRectangle_.setFill(null);
		boundsRectangle_.setStroke(OnionFXConstants.GENERAL_BOUNDS_RECT_STROKE);

		final Rectangle tl, bl, tr, br, north, south, east, west;

		tl = topLeftDragControl_ = ZFP_Utils.createControlRect(Color.RED, true);
		bl = bottomLeftDragControl_ = ZFP_Utils.createControlRect(Color.GREEN, true);
		tr = topRightDragControl_ = ZFP_Utils.createControlRect(Color.BLUE, true);
		br = bottomRightDragControl_ = ZFP_Utils.createControlRect(Color.CYAN, true);

		north = northDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true);
		south = southDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true);
		east = westDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true); // local names swapped with the fields
		west = eastDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true);

		// The bounds rectangle comes first, so it is added to the overlay first and drawn beneath
		// the handles.
		allNodes_ = new Node[] {
			boundsRectangle_,
	    tr, tl, br, bl,
	    north, south, east, west	    
	  };
	  
		overlayChildren.addAll(allNodes_);

		// Each press handler records which points stay fixed and which axes move; the shared drag
		// handler then relies on that state.
		br.setOnMousePressed(this::brPressedFX);
		bl.setOnMousePressed(this::blPressedFX);
		tr.setOnMousePressed(this::trPressedFX);
		tl.setOnMousePressed(this::tlPressedFX);
		
		CornerParent cp = new CornerParent() { @Override public ScaleTarget getCurrentTarget() { return target_; } };
		// These handlers add click-to-select and arrow-key nudging; the last two booleans limit
		// the edge handles to one axis, vertical for north and south, horizontal for east and
		// west.
		brHandler_ = new CornerHandler(br, ScaleType.BOTTOM_RIGHT, false, true, true, basePane, cp);
		trHandler_ = new CornerHandler(tr, ScaleType.TOP_RIGHT, false, true, true, basePane, cp);
		blHandler_ = new CornerHandler(bl, ScaleType.BOTTOM_LEFT, false, true, true, basePane, cp);
		tlHandler_ = new CornerHandler(tl, ScaleType.TOP_LEFT, false, true, true, basePane, cp);
		
		northHandler_ = new CornerHandler(north, ScaleType.TOP_RIGHT, false, false, true, basePane, cp);
		southHandler_ = new CornerHandler(south, ScaleType.BOTTOM_RIGHT, false, false, true, basePane, cp);
		eastHandler_ = new CornerHandler(east, ScaleType.TOP_LEFT, false, true, false, basePane, cp);
		westHandler_ = new CornerHandler(west, ScaleType.TOP_RIGHT, false, true, false, basePane, cp);

		north.setOnMousePressed(this::northPressedFX);
		south.setOnMousePressed(this::southPressedFX);
		west.setOnMousePressed(this::westPressedFX);
		east.setOnMousePressed(this::eastPressedFX);

		// One handler serves all eight handles because the per-handle behaviour lives in the state
		// set at press time.
		final EventHandler<? super MouseEvent> cornerDrag = this::cornerDraggedFX;

		br.setOnMouseDragged(cornerDrag);
		tr.setOnMouseDragged(cornerDrag);
		bl.setOnMouseDragged(cornerDrag);
		tl.setOnMouseDragged(cornerDrag);

		north.setOnMouseDragged(cornerDrag);
		south.setOnMouseDragged(cornerDrag);
		west.setOnMouseDragged(cornerDrag);
		east.setOnMouseDragged(cornerDrag);		

		// Keeps the overlay aligned whenever the linked target reports new world bounds; it
		// answers IS_KEEP on every call.
		meAsBoundsListener_ = new WorldBoundsListener() {

			@Override
			public ListenerOption boundsChangedFX(double worldX, double worldY, double worldWidth, double worldHeight,
					WorldBoundsEventSource source) {
				ZFP_GeneralResizeObjectAdjuster.this.worldBoundsChangedFX(worldX, worldY, worldWidth, worldHeight);
				return ListenerOption.IS_KEEP;
			}
		};

		// Hidden until a target is linked.
		setVisibleFX(false);

		meAsFreePaneListener_ = new FreePaneListener() {

			@Override
			public ListenerOption viewMappingChangedFX(FreePaneEventSource source) {
				ZFP_GeneralResizeObjectAdjuster.this.doViewMappingChangedFX();
				return ListenerOption.IS_KEEP;
			}

		};

		// Registered once for the adjuster's lifetime; doViewMappingChangedFX ignores the call
		// while no target is linked.
		basePane.getListeners().addListener(meAsFreePaneListener_, true);
	  
	}
	
	/**
	 * Keyboard path for one handle: a click builds a scaler from the ScaleType's fixed and
	 * draggable points and focuses the handle, so later arrow keys reach it and move the draggable
	 * point.
	 */
	private static final class CornerHandler {

		private PointShifter currentScaler_, cogScaler_;

		private final boolean fixRatio_;
		/**
		 * Total key offset since the last click; the scaler is given this running sum, not the
		 * single step, e.g. two RIGHT presses with a step of 1 give calls with 1 and then 2.
		 */
		private double currentDeltaX_, currentDeltaY_;

		public CornerHandler(
				final Rectangle r, final ScaleType scaleType,
				final boolean fixRatio, boolean allowHorizontal, boolean allowVertical,
				final FreePaneAccess basePane, final CornerParent parent) {
			super();
			
			this.fixRatio_=fixRatio;
		  
			r.setOnMouseClicked(me -> {
				final ScaleTarget target = parent.getCurrentTarget();
				if (target != null) {
					currentScaler_ = target.generateScaler(scaleType.createFixed(target), scaleType.createDraggable(target));
					// Reset so a new selection starts from the target's current shape.
					currentDeltaX_=0; currentDeltaY_=0;
				}
				r.requestFocus();
				me.consume();
			});

			r.setOnKeyPressed(ke -> {
				int shift = OnionFXConstants.getPointMoveAmount(ke);
				switch (ke.getCode()) {
					case LEFT:
						if (allowHorizontal) { keyMoveFX(-shift, 0, ke); } break; 
					case UP:
						// Vertical steps go through the pane's getUpDelta/getDownDelta so the pane
						// decides the sign in its own y direction; the result is truncated to int.
						if (allowVertical) { keyMoveFX(0, (int)basePane.getUpDelta(shift), ke); } break; 
	
					case RIGHT:
						if (allowHorizontal) { keyMoveFX(shift, 0, ke); } break; 
					case DOWN:
						if (allowVertical) { keyMoveFX(0, (int)basePane.getDownDelta(shift), ke); } break; 
						default: break;
				}
				// Consumed for every key, handled or not.
				ke.consume();
			});					
		}
		
		private void keyMoveFX(int shiftX, int shiftY, KeyEvent me) {
			// Nothing happens until a click on this handle has built a scaler.
			if (currentScaler_ != null) {				
				currentDeltaX_+=shiftX; currentDeltaY_+=shiftY;
				// Holding Shift turns the ratio lock off; without Shift the handler's fixRatio_
				// decides.
				final boolean useGivenFixedRatio = !me.isShiftDown();
				currentScaler_.shiftDragByDeltaFX(currentDeltaX_, currentDeltaY_, useGivenFixedRatio && fixRatio_);
				me.consume();
			}
		}
	}
	
	/**
	 * Drag state written by setupCornerPressedFX: the two axis flags zero out the unused world
	 * delta, and fixRatio_ is the ratio default for the current drag.
	 */
	private boolean isXDrag_ = false, isYDrag_ = true, fixRatio_ = true;
	
	/**
	 * Deltas are measured from the press position, so each call passes the full offset since the
	 * press, not the step since the last event.
	 */
	private final void cornerDraggedFX(MouseEvent me) {
		if (me.isPrimaryButtonDown()) {
			
			double dragCurrentX = me.getSceneX();
			double dragCurrentY = me.getSceneY();

			double viewDeltaX = dragCurrentX - dragStartSceneX_;
			double viewDeltaY = dragCurrentY - dragStartSceneY_;

								  // Once the pointer passes the fixed point on an axis it sticks
								  // there for twice the padding before moving again. Example with
								  // padding 15: dx=100 makes 110 become 100 and 140 become 110;
								  // dx=-100 makes -110 become -100 and -140 become -110.
								  double dx = dragDistanceToFixed_.getDX();
									double dy = dragDistanceToFixed_.getDY();
										
									int paddingDouble = padding_*2;
										
									if (dx < 0) { if (viewDeltaX < dx) { viewDeltaX = viewDeltaX<dx-paddingDouble ? viewDeltaX+paddingDouble : dx; } }
									else { if (viewDeltaX > dx) { viewDeltaX = viewDeltaX>dx+paddingDouble ? viewDeltaX-paddingDouble : dx; } } 

									if (dy < 0) { if (viewDeltaY < dy) { viewDeltaY = viewDeltaY<dy-paddingDouble ? viewDeltaY+paddingDouble : dy; } }
									else { if (viewDeltaY > dy) { viewDeltaY = viewDeltaY>dy+paddingDouble ? viewDeltaY-paddingDouble : dy; } }

			// Each world component is computed from both view components, leaving the
			// view-to-world mapping to the pane.
			final double worldDeltaX = basePane_.getWorldDeltaX(viewDeltaX, viewDeltaY);
			final double worldDeltaY = basePane_.getWorldDeltaY(viewDeltaX, viewDeltaY);
			
			// Shift inverts the default, e.g. true with Shift gives false, false with Shift gives
			// true.
			boolean fixedRatioToUse = fixRatio_ ^ me.isShiftDown();
			// With Ctrl the scaler built around createCenterOfGravity is used instead of the one
			// anchored at the opposite handle.
			if (me.isControlDown()) {
				cogScaler_.shiftDragByDeltaFX(isXDrag_? worldDeltaX : 0, isYDrag_? worldDeltaY : 0, fixedRatioToUse);
			}
			else {
			  currentScaler_.shiftDragByDeltaFX(isXDrag_? worldDeltaX : 0, isYDrag_? worldDeltaY : 0, fixedRatioToUse);
			}
			
			me.consume();
			
		} 
	}
	
	/**
	 * Filled at each press from the pane's view distance between the draggable and fixed points,
	 * read by every following drag event.
	 */
	private final OVector<OView> dragDistanceToFixed_ = new OVector<>();
	// so that when dragged to the inside of X & Y we don't jump the corner ...

	private final void setupCornerPressedFX(OPoint<OWorld> fixed, OPoint<OWorld> draggable, MouseEvent me, boolean isXDrag, boolean isYDrag, boolean fixRatio) {
		// Presses with other buttons leave the previous drag state untouched.
		if (me.getButton() == MouseButton.PRIMARY) {
			basePane_.getViewDistanceTo(draggable, fixed, dragDistanceToFixed_);
			isXDrag_ = isXDrag; fixRatio_ = fixRatio; isYDrag_ = isYDrag;		
			// Both scalers are built now, so Ctrl can be pressed or released in the middle of a
			// drag.
			final PointShifter scaler = target_.generateScaler(fixed, draggable);
			cogScaler_ = target_.generateScaler(target_.createCenterOfGravity(), draggable);
			
			dragStartSceneX_ = me.getSceneX(); dragStartSceneY_ = me.getSceneY();
			currentScaler_=scaler;
			me.consume();
		}

  }

	private final void brPressedFX(MouseEvent me) {
		// Corners keep the opposite corner fixed, move on both axes and take the pane's default
		// ratio setting.
		setupCornerPressedFX(target_.generateMinYLeft(), target_.generateMaxYRight(), me, true, true, basePane_.isCornersFixedRatioByDefault());
	}

	private final void blPressedFX(MouseEvent me) {
		setupCornerPressedFX(target_.generateMinYRight(), target_.generateMaxYLeft(), me, true, true, basePane_.isCornersFixedRatioByDefault());
	}

	private final void trPressedFX(MouseEvent me) {
		setupCornerPressedFX(target_.generateMaxYLeft(), target_.generateMinYRight(), me, true, true, basePane_.isCornersFixedRatioByDefault());
	}

	private final void tlPressedFX(MouseEvent me) {
		setupCornerPressedFX(target_.generateMaxYRight(), target_.generateMinYLeft(), me, true, true, basePane_.isCornersFixedRatioByDefault());
	}

	private final void northPressedFX(MouseEvent me) {
		// Edge handles move on a single axis and start with the ratio unlocked, so Shift locks it
		// through the XOR in cornerDraggedFX.
		setupCornerPressedFX(target_.generateMaxYLeft(), target_.generateMinYRight(), me, false, true, false);
	}

	private final void southPressedFX(MouseEvent me) {
		setupCornerPressedFX(target_.generateMinYLeft(), target_.generateMaxYRight(), me, false, true, false);
	}

	private final void westPressedFX(MouseEvent me) {
		setupCornerPressedFX(target_.generateMaxYLeft(), target_.generateMinYRight(), me, true, false, false);
	}

	private final void eastPressedFX(MouseEvent me) {
		setupCornerPressedFX(target_.generateMinYRight(), target_.generateMaxYLeft(), me, true, false, false);
	}
	
  public void setVisibleFX(boolean visible) {
  	// Applies to the bounds rectangle and all eight handles.
  	for (Node n : allNodes_) { n.setVisible(visible); }  	
  }

  private final Rectangle boundsRectangle_;
  /**
   * Gap in view units between the bounds and the handles, also used for the dead zone while
   * dragging.
   */
  private final int padding_ = 15;
  
  private final FreePaneAccess basePane_;	
	private final Node[] allNodes_;

	private final OPoint<OWorld> positionStore_;

	/**
	 * Element passed to linkTargetFX, compared by identity in unlinkIfConnectedFX.
	 */
	private ElementAccessX relatedElement_;
	private WorldBoundsListener meAsBoundsListener_;
	private double dragStartSceneX_, dragStartSceneY_, initialDragRotation_;

	private final Rectangle topLeftDragControl_;
	private final Rectangle bottomLeftDragControl_;
	private final Rectangle topRightDragControl_;
	private final Rectangle bottomRightDragControl_;

	private final Rectangle northDragControl_, southDragControl_;
	private final Rectangle westDragControl_, eastDragControl_;

	private CornerHandler brHandler_, trHandler_, blHandler_, tlHandler_;
	private CornerHandler northHandler_, southHandler_, eastHandler_, westHandler_;

	private final FreePaneListener meAsFreePaneListener_;

	/**
	 * Scalers for the mouse path, replaced at every primary press; each CornerHandler keeps its
	 * own for the keyboard.
	 */
	private PointShifter currentScaler_, cogScaler_;

	/**
	 * Maps each corner to the diagonally opposite point as the fixed one and to its own point as
	 * the draggable one; only the keyboard path uses it.
	 */
	private enum ScaleType {
		
		TOP_LEFT() { 
				@Override public OPoint<OWorld> createFixed(final ScaleTarget base) {  return base.generateMaxYRight(); }
				@Override public OPoint<OWorld> createDraggable(final ScaleTarget base) { return base.generateMinYLeft(); }
		},
		
		TOP_RIGHT() { 
			@Override public OPoint<OWorld> createFixed(final ScaleTarget base) {  return base.generateMaxYLeft(); }
			@Override public OPoint<OWorld> createDraggable(final ScaleTarget base) { return base.generateMinYRight(); }
		},
		
		BOTTOM_LEFT() { 
			@Override public OPoint<OWorld> createFixed(final ScaleTarget base) {  return base.generateMinYRight(); }
			@Override public OPoint<OWorld> createDraggable(final ScaleTarget base) { return base.generateMaxYLeft(); }
		},
		
		BOTTOM_RIGHT() { 
			@Override public OPoint<OWorld> createFixed(final ScaleTarget base) {  return base.generateMinYLeft(); }
			@Override public OPoint<OWorld> createDraggable(final ScaleTarget base) { return base.generateMaxYRight(); }
		},
		
		;
		
		public abstract OPoint<OWorld> createFixed(final ScaleTarget base);
		public abstract OPoint<OWorld> createDraggable(final ScaleTarget base);
	}

	private interface CornerParent { ScaleTarget getCurrentTarget(); }


	private final void doViewMappingChangedFX() {
		// Read once into a local so the null check and the bound reads see the same target.
		final ScaleTarget target = target_;
		if (target != null) {
			worldBoundsChangedFX(
					target.getScaleAdjustedWorldLeft(),
					target.getScaleAdjustedWorldMinY(),
					target.getScaleAdjustedWorldWidth(),
					target.getScaleAdjustedWorldHeight());
		}
	}

	/**
	 * Precondition: target_ is non-null; the callers ensure this because the bounds listener is
	 * registered only while linked. The passed bounds place the rectangle, while handle positions
	 * come from target_'s own extents.
	 */
	private final void worldBoundsChangedFX(double worldX, double worldY, double worldWidth, double worldHeight) {
	
		// Handles are 12 view units square; each one is placed at a world point plus a view
		// offset.
		final double halfSize = 12.0 / 2;
		final double topMinY, bottomMaxY, leftX, rightX, midX, midY;
		
		basePane_.setRectangleBoundsFromWorld(boundsRectangle_, worldX, worldY, worldWidth, worldHeight, padding_);

		topMinY = target_.getMinimumY();
		bottomMaxY = target_.getMaximumY();

		leftX = target_.getLeftX(); rightX = target_.getRightX();
		midX = (leftX+rightX) / 2; midY = (topMinY+bottomMaxY) / 2;

		// The sign follows which side is really on the left. With leftX < rightX, leftOff is
		// -15-6=-21 and rightOff is 15-6=9, so both 12-wide handles sit 9 to 21 units outside the
		// bounds.
		final double leftOff = (leftX<rightX ? -padding_ : padding_) - halfSize, rightOff = (leftX<rightX ? padding_ : -padding_) - halfSize;
		// Asks the pane whether min Y is drawn above max Y, so top and bottom offsets follow the
		// pane's y direction.
		boolean minimumHigherY = basePane_.isHigherThanY(topMinY, bottomMaxY);
		final double bottomOff = ((minimumHigherY) ? padding_ : -padding_) - halfSize, topOff = ((minimumHigherY) ? -padding_ : padding_) - halfSize;

		final double size = halfSize * 2;
		
		basePane_.setRectangleBoundsFromWorldAndView(bottomRightDragControl_, rightX, bottomMaxY, 0, 0, rightOff, bottomOff, size, size);
		basePane_.setRectangleBoundsFromWorldAndView(bottomLeftDragControl_, leftX, bottomMaxY, 0, 0, leftOff, bottomOff, size, size);
		basePane_.setRectangleBoundsFromWorldAndView(topLeftDragControl_, leftX, topMinY, 0, 0, leftOff, topOff, size, size);
		basePane_.setRectangleBoundsFromWorldAndView(topRightDragControl_, rightX, topMinY, 0, 0, rightOff, topOff, size, size);

		// Edge handles use -halfSize along their edge to be centred on its midpoint.
		basePane_.setRectangleBoundsFromWorldAndView(northDragControl_, midX, topMinY, 0, 0, -halfSize, topOff, size, size);
		basePane_.setRectangleBoundsFromWorldAndView(southDragControl_, midX, bottomMaxY, 0, 0, -halfSize, bottomOff, size, size);
		basePane_.setRectangleBoundsFromWorldAndView(westDragControl_, leftX, midY, 0, 0, leftOff, -halfSize, size, size);
		basePane_.setRectangleBoundsFromWorldAndView(eastDragControl_, rightX, midY, 0, 0, rightOff, -halfSize, size, size);

	}

	public void linkTargetFX(ScaleTarget target, ElementAccessX relatedElement) {
		// Drops any earlier link first, so at most one target holds the bounds listener.
		baseUnlinkFX();
		target_ = target;
		target.getBoundsListenerKiosk().addListener(meAsBoundsListener_, true);
		// Positions the handles at once instead of waiting for the first bounds event.
		doViewMappingChangedFX();
		relatedElement_ = relatedElement;
		setVisibleFX(true);		
	}

	public void unlinkIfConnectedFX(ElementAccessX concernedElement) {
		// Identity comparison; with nothing linked a null argument also matches and only hides the
		// overlay.
		if (relatedElement_ == concernedElement) {
			baseUnlinkFX();
		}
	}

	/**
	 * Can be called with nothing linked; it then only clears the fields and hides the overlay.
	 */
	private final void baseUnlinkFX() {
		if (target_ != null) {
			target_.getBoundsListenerKiosk().removeListener(meAsBoundsListener_);
		}				
		target_ = null;
		relatedElement_ = null;
		setVisibleFX(false);
	}

	public void unlinkElementFX(ScaleRotateAdjusterTarget caller) {
		// Identity comparison; a different non-null link stays in place and is reported through
		// Debug.oddness.
		if (target_ == caller) {
			baseUnlinkFX();
		}
		else if (target_ != null) { Debug.oddness("Not linked to caller!"); }					
	}

}
