/*
 * Shows an overlay around one target with a bounds rectangle, four corner and four edge scale
 * handles, a central move control and a rotate ring with a grip, all placed from the target's
 * world points through the pane's view mapping. Mouse presses on a handle pick a fixed point and a
 * dragged point and build a scaler, then drags feed it the total scene offset since the press.
 * Arrow keys do the same in steps once a control has focus. The target must be linked with
 * linkTargetFX before any control is used, and every finished change fires positionSettled to the
 * kiosk listeners.
 */
package onion.fx.freepane.support;

import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;

import onion.fx.FXStage;
import onion.fx.OnionFXConstants;
import onion.fx.freepane.AdjustConnectionI;
import onion.fx.freepane.ElementAccessX;
import onion.fx.freepane.ScaleRotateAdjusterTarget;
import onion.fx.system.FXSpecs;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.event.AdjusterKiosk;
import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.onion.event.fx.listeners.FreePaneEventSource;
import org.syrabex.onion.event.fx.listeners.FreePaneListener;
import org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.WorldBoundsListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Connects to a ScaleRotateTarget and offers on-screen controls to move, scale and rotate its points.
 */
@SuppressWarnings("restriction")
public final class ZFP_GeneralScaleRotateObjectAdjuster implements AdjustConnectionI, AdjusterEventSource {

	/**
	 * An object containing the a and b points to be manipulated
	 *
	 */
	public static interface TwoPointAdjusterTarget {
				
		/**
		 * The getters return nothing and take a point argument instead of returning one.
		 */
		void setPositions(OPoint<OWorld> a, OPoint<OWorld> b);
		void setAPosition(OPoint<OWorld> a);
		void getBPosition(OPoint<OWorld> b);
		void getAPosition(OPoint<OWorld> a);
		void setBPosition(OPoint<OWorld> b);
		
	}
	
	/**
	 * This type defines the fixed and moving point so that a scaling can occur with the different corners
	 * and in a consistent manner.
	 */
	
	private enum ScaleType {
		/** Fixed bottom right with a draggable top left */
		TOP_LEFT {
			public OPoint<OWorld> createFixed(final ScaleRotateTarget base) {
				return base.generateMaxYRight();
			}
			public OPoint<OWorld> createDraggable(final ScaleRotateTarget base) {
				return base.generateMinYLeft();
			}
		},
		TOP_RIGHT {
			public OPoint<OWorld> createFixed(final ScaleRotateTarget base) {
				return base.generateMaxYLeft();
			}
			public OPoint<OWorld> createDraggable(final ScaleRotateTarget base) {
				return base.generateMinYRight();
			}
		},
		BOTTOM_LEFT {
			public OPoint<OWorld> createFixed(final ScaleRotateTarget base) {
				return base.generateMinYRight();
			}
			public OPoint<OWorld> createDraggable(final ScaleRotateTarget base) {
				return base.generateMaxYLeft();
			}
		},
		BOTTOM_RIGHT  {
			public OPoint<OWorld> createFixed(final ScaleRotateTarget base) {
				return base.generateMinYLeft();
			}
			public OPoint<OWorld> createDraggable(final ScaleRotateTarget base) {
				return base.generateMaxYRight();
			}
		};
		/**
		 * Each constant pairs opposite points of the target, so the fixed point is the one
		 * diagonal or edge from the dragged one; TOP_LEFT, for example, keeps the MaxY right point
		 * still while the MinY left point moves. The same pairs are used by the mouse press
		 * handlers further down.
		 */
		public abstract OPoint<OWorld> createFixed(final ScaleRotateTarget base);
		public abstract OPoint<OWorld> createDraggable(final ScaleRotateTarget base);
		
	}

	/**
	 * Holds the scaler used when a control rectangle is scaled with the keyboard,
	 * together with the accumulated key shift.
	 */
	private static final class CornerHandler {
		
		/**
		 * Set on each click of the control rectangle and null until then, so arrow keys pressed
		 * before a click do nothing.
		 */
		private PointShifter currentScaler_;
		private PointShifter cogScaler_;
		private final boolean fixRatio_;
		private final ZFP_GeneralScaleRotateObjectAdjuster parent_;

		/**
		 * Provides an object and pairs up control keys to cause a movement of already scaled points
		 * 
		 * @param r
		 * @param scaleType
		 * @param fixRatio
		 * @param allowHorizontal
		 * @param allowVertical
		 */
		public CornerHandler(final Rectangle r, final ScaleType scaleType, final boolean fixRatio, final boolean allowHorizontal, final boolean allowVertical, final ZFP_GeneralScaleRotateObjectAdjuster parent) {
			// Every handler built in the outer constructor passes false here, so the keyboard
			// scaling shown there never holds the ratio.
			fixRatio_   = fixRatio;
			parent_     = parent;
			
			// A click rebuilds the scaler from the target's current points and zeroes the
			// accumulated delta, so later key steps are measured from the shape as it stands at
			// this click.
			r.setOnMouseClicked(me -> {
				final ScaleRotateTarget target = parent.target_;
				if (target != null) {
					// The target field is read through the parent at click time, so a handler
					// keeps working when another target is linked later.
					currentScaler_ = target.generateScaler(scaleType.createFixed(target), scaleType.createDraggable(target));
					currentDeltaX_ = 0;
					currentDeltaY_ = 0;
				}
				r.requestFocus();
				me.consume();
			});
			
			final FreePaneAccess basePane = parent.basePane_;
			// The focus requested on click is what lets this rectangle receive these key events.
			r.setOnKeyPressed(ke -> {
				final int shift = OnionFXConstants.getPointMoveAmount(ke);
				switch (ke.getCode()) {
				case LEFT:
					if (allowHorizontal) {
						keyMoveFX(-shift, 0, ke);
					}
					break;
				case UP:
					if (allowVertical) {
						// Vertical steps come from the pane's getUpDelta or getDownDelta and are
						// truncated to int by the cast, while horizontal steps use the raw shift.
						keyMoveFX(0, (int)basePane.getUpDelta(shift), ke);
					}
					break;
				case RIGHT:
					if (allowHorizontal) {
						keyMoveFX(shift, 0, ke);
					}
					break;
				case DOWN:
					if (allowVertical) {
						keyMoveFX(0, (int)basePane.getDownDelta(shift), ke);
					}
					break;
				default:
					break;
				}
				// Every key is consumed, including keys that match no case and arrows blocked by
				// allowHorizontal or allowVertical.
				ke.consume();
			});
		}

		/**
		 * Running totals since the last click; the scaler is always given the full offset from its
		 * start, not the latest step.
		 */
		private double currentDeltaX_, currentDeltaY_;
		
		/**
		 * With shift 5 and two RIGHT presses after a click, the totals go 5 then 10 and the scaler
		 * is called with (5, 0) then (10, 0).
		 */
		private void keyMoveFX(final int shiftX, final int shiftY, final KeyEvent me) {
			if (currentScaler_ != null) {
				currentDeltaX_ += shiftX;
				currentDeltaY_ += shiftY;
				// Holding shift turns the fixed ratio off; without shift the ratio is fixed only
				// when the handler was built with fixRatio true.
				final boolean useGivenFixedRatio = !me.isShiftDown();
				currentScaler_.shiftDragByDeltaFX(currentDeltaX_, currentDeltaY_, useGivenFixedRatio && fixRatio_);
				parent_.positionSettled();
				me.consume();
			}
		}
		
	}
	
	/**
	 * Kept in a field so the same instance is registered with the pane for view mapping changes.
	 */
	private final FreePaneListener meAsFreePaneListener_;
	
	/**
	 * Gap in view units between the target bounds and the bounds rectangle, and the distance of
	 * each handle's center from the edge it sits on.
	 */
	private final int padding_ = 15;
	/**
	 * Extra room added outside the rotate ring's world radius, 15 + 10 = 25.
	 */
	private final double rotateCircleMargin_ = padding_ + 10;
	private final Rectangle boundsRectangle_;
	private final FreePaneAccess basePane_;
	
	private final Circle rotateCircle_, rotateGripCircle_; 
	private final Circle moveControl_;

	/**
	 * The grip's world position is the center of gravity moved by the grip angle and the world
	 * radius; the view center adds the margin along the same angle.
	 */
	private final OPoint<OWorld> currentRotateGripWorldCenter_ = new OPoint<>();
	
	private final OPoint<OView> currentRotateGripViewCenter_ = new OPoint<>();
	
	/**
	 * Order matters for drawing, since JavaFX paints later children over earlier ones, so the move
	 * control and rotate grip lie on top of the handles.
	 */
	private final Node allNodes_[];

	private final OPoint<OWorld> rotateFixedWorld_ = new OPoint<>();

	private final OPoint<OWorld> positionStore_;
	/**
	 * The grip angle is in radians and is the value doRotateFX gives the target as its rotation.
	 */
	private double  currentRotateGripAngle_, currentRotateWorldRadius_;
	
	private ElementAccessX relatedElement_;
	
	private WorldBoundsListener meAsBoundsListener_;

	/**
	 * Scene position of the last press, shared by the scale, move and rotate drags; each drag uses
	 * its difference from the current event.
	 */
	private double dragStartSceneX_, dragStartSceneY_;

	private double initialDragRotation_;

	/**
	 * View center of the grip captured at a rotate press, so a rotate drag moves the grip from
	 * there by the mouse offset.
	 */
	private final OPoint<OView> rotateDragGripStartCenter_ = new OPoint<>();
	private final Rectangle topLeftDragControl_, bottomLeftDragControl_, topRightDragControl_, bottomRightDragControl_;
	private final Rectangle northDragControl_, southDragControl_, westDragControl_, eastDragControl_; 

	/**
	 * These handlers attach their listeners in their constructors; the fields only keep
	 * references.
	 */
	private  CornerHandler brHandler_, trHandler_, blHandler_, tlHandler_;
	private  CornerHandler northHandler_, southHandler_, eastHandler_, westHandler_;
	
	/**
	 * Receives a position-settled event after key steps and after the release of a scale, move or
	 * rotate drag, but not on each drag step.
	 */
	private final AdjusterKiosk adjusterListeners_;

	/**
	 * Built on each primary press of a handle; currentScaler_ scales against the opposite point
	 * and cogScaler_ against the center of gravity.
	 */
	private PointShifter currentScaler_, cogScaler_;
	
	@Override
	public AdjusterKiosk getAdjustmentListeners() {
		return adjusterListeners_;
	}
	
	/**
	 * Called after a change is finished so listeners can react once rather than on every drag
	 * event.
	 */
	private final void positionSettled() {
		adjusterListeners_.firePositionSettled(this);
	}
	
	/**
	 * Create control surfaces, initially hidden
	 */
	public ZFP_GeneralScaleRotateObjectAdjuster(final ObservableList<Node> overlayChildren, final FreePaneAccess basePane, final FXStage parentStage, final FXSpecs specs) {
		// Builds all controls, adds them to the overlay, wires the handlers and listens for pane
		// view changes; the controls start hidden and no target is linked.
		basePane_ = basePane;
		adjusterListeners_ = new AdjusterKiosk();
		boundsRectangle_ = new Rectangle();
		positionStore_ = new OPoint<OWorld>();
		
		boundsRectangle_.setFill(null);
		boundsRectangle_.setStroke(OnionFXConstants.GENERAL_BOUNDS_RECT_STROKE);

		moveControl_ = new Circle();
		moveControl_.setStroke(OnionFXConstants.MOVE_MARKER_STROKE);
		moveControl_.setRadius(OnionFXConstants.MOVE_MARKER_RADIUS);
		moveControl_.setFill(OnionFXConstants.MOVE_MARKER_FILL);

		moveControl_.setCenterX(0); 
		moveControl_.setCenterY(0);
		moveControl_.setOnKeyPressed(this::moveKeyPressedFX);

		rotateCircle_ = new Circle(); 
		rotateCircle_.setFill(null); 
		rotateCircle_.setStroke(Color.GREENYELLOW);

		rotateGripCircle_ = new Circle();
		rotateGripCircle_.setRadius(OnionFXConstants.ROTATE_GRIP_RADIUS);
		rotateGripCircle_.setFill(Color.WHITE);
		rotateGripCircle_.setStroke(Color.BLACK);
		
		rotateGripCircle_.setOnKeyPressed(this::rotateKeyPressedFX);

		rotateGripCircle_.setCenterX(0); 
		
		// The corner handles get distinct colors and the edge handles share yellow.
		final Rectangle tl = topLeftDragControl_ = ZFP_Utils.createControlRect(Color.RED, true);
		final Rectangle bl = bottomLeftDragControl_ = ZFP_Utils.createControlRect(Color.GREEN, true);
		final Rectangle tr = topRightDragControl_ = ZFP_Utils.createControlRect(Color.BLUE, true);
		final Rectangle br = bottomRightDragControl_ = ZFP_Utils.createControlRect(Color.CYAN, true);
		
		final Rectangle north = northDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true);
		final Rectangle south = southDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true);
		// The local named east holds westDragControl_ and the local named west holds
		// eastDragControl_, and the wiring below uses the local names.
		final Rectangle east = westDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true);
		final Rectangle west  = eastDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true);

		// setVisibleFX and the overlay both use this array, so a node left out of it would be
		// neither added nor shown or hidden.
		allNodes_ = new Node[] {
			boundsRectangle_,
			tr, tl, 
			br, bl, 
			north, south, east, west,
			moveControl_,  
			rotateCircle_, 
			rotateGripCircle_,
		};
		overlayChildren.addAll(allNodes_);

		// The grip handles press, drag, release and click; the click only takes focus for the
		// arrow keys.
		rotateGripCircle_.setOnMousePressed(this::rotateDragPressedFX);
		rotateGripCircle_.setOnMouseDragged(this::rotateDraggedFX);
		rotateGripCircle_.setOnMouseReleased(this::rotateReleasedFX);
		rotateGripCircle_.setOnMouseClicked(this::rotateControlClickedFX);
		moveControl_.setOnMousePressed(this::moveControlPressedFX);
		moveControl_.setOnMouseClicked(this::moveControlClickedFX);
		moveControl_.setOnMouseDragged(this::moveControlDraggedFX);
		moveControl_.setOnMouseReleased(this::moveControlReleasedFX);
		
		br.setOnMousePressed(this::brPressedFX);
		bl.setOnMousePressed(this::blPressedFX);

		tr.setOnMousePressed(this::trPressedFX);
		tl.setOnMousePressed(this::tlPressedFX);
		
		// The keyboard pairs repeat the mouse press pairs, so the same corner scales the same way
		// with mouse or keys.
		brHandler_ = new CornerHandler(br, ScaleType.BOTTOM_RIGHT,   false, true,  true, this);
		trHandler_ = new CornerHandler(tr, ScaleType.TOP_RIGHT,      false, true,  true, this);
		blHandler_ = new CornerHandler(bl, ScaleType.BOTTOM_LEFT,    false, true,  true, this);
		tlHandler_ = new CornerHandler(tl, ScaleType.TOP_LEFT,       false, true,  true, this);
		
		// Edge handles allow only one axis on the keyboard: north and south move vertically, the
		// other two horizontally.
		northHandler_ = new CornerHandler(north, ScaleType.TOP_RIGHT,       false, false, true, this);
		southHandler_ = new CornerHandler(south, ScaleType.BOTTOM_RIGHT,    false, false, true, this);
		eastHandler_ = new CornerHandler(east, ScaleType.BOTTOM_LEFT,       false, true,  false, this);
		westHandler_ = new CornerHandler(west, ScaleType.TOP_RIGHT,       false, true, false, this);
		
		north.setOnMousePressed(this::northPressedFX);
		south.setOnMousePressed(this::southPressedFX);
		west.setOnMousePressed(this::westPressedFX);
		east.setOnMousePressed(this::eastPressedFX);

		// All eight handles share one drag and one release handler, which read the state stored by
		// whichever handle was pressed last.
		final EventHandler<? super MouseEvent> cornerDrag = this::cornerDraggedFX;
		final EventHandler<? super MouseEvent> cornerReleased = this::cornerReleasedFX;
		br.setOnMouseDragged(cornerDrag);
		tr.setOnMouseDragged(cornerDrag);
		bl.setOnMouseDragged(cornerDrag);
		tl.setOnMouseDragged(cornerDrag);
		north.setOnMouseDragged(cornerDrag);
		south.setOnMouseDragged(cornerDrag);
		west.setOnMouseDragged(cornerDrag);
		east.setOnMouseDragged(cornerDrag);
		
		br.setOnMouseReleased(cornerReleased);
		tr.setOnMouseReleased(cornerReleased);
		bl.setOnMouseReleased(cornerReleased);
		tl.setOnMouseReleased(cornerReleased);
		north.setOnMouseReleased(cornerReleased);
		south.setOnMouseReleased(cornerReleased);
		west.setOnMouseReleased(cornerReleased);
		east.setOnMouseReleased(cornerReleased);

		// Built here and only added to a target's kiosk in linkTargetFX, so bounds changes are
		// followed only while linked.
		meAsBoundsListener_ = new WorldBoundsListener() {
			@Override
			public ListenerOption boundsChangedFX(double worldX, double worldY, double worldWidth, double worldHeight,
					WorldBoundsEventSource source) {
				ZFP_GeneralScaleRotateObjectAdjuster.this.worldBoundsChangedFX(worldX, worldY, worldWidth, worldHeight);
				return ListenerOption.IS_KEEP;
			}
		};
		
		// Hidden until linkTargetFX shows the controls.
		setVisibleFX(false);

		// A change in the view mapping, such as pan or zoom, replaces every control from the
		// target's current world values.
		meAsFreePaneListener_ = new FreePaneListener() {
			@Override
			public ListenerOption viewMappingChangedFX(FreePaneEventSource source) {
				ZFP_GeneralScaleRotateObjectAdjuster.this.doViewMappingChangedFX();
				return ListenerOption.IS_KEEP;
			}
		};
		// Registered for the life of this object; no code in this class removes it.
		basePane.getListeners().addListener(meAsFreePaneListener_, true);
	}

	/**
	 * Shifts the target's points directly and fires a settled event per key; keys other than the
	 * arrows are not consumed.
	 */
	private final void moveKeyPressedFX(final KeyEvent ke) {
		final ScaleRotateTarget currentTarget = target_;
		if (currentTarget != null) {
			// The step size is read from the key event through getPointMoveAmount.
			final int shift  = OnionFXConstants.getPointMoveAmount(ke);
			switch (ke.getCode()) {
			case LEFT:
				currentTarget.shiftPoints(-shift, 0);
				positionSettled();
				ke.consume();
				break;
			case UP:
				// UP and DOWN take their vertical amount from the pane, while LEFT and RIGHT use
				// minus or plus the raw shift.
				currentTarget.shiftPoints(0, basePane_.getUpDelta(shift));
				positionSettled();
				ke.consume();
				break;
			case RIGHT:
				currentTarget.shiftPoints(shift, 0);
				positionSettled();
				ke.consume();
				break;
			case DOWN:
				currentTarget.shiftPoints(0, basePane_.getDownDelta(shift));
				positionSettled();
				ke.consume();
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Arrow keys on the focused grip rotate around the center of gravity in whole degrees.
	 */
	private final void rotateKeyPressedFX(final KeyEvent ke) {
		final ScaleRotateTarget currentTarget = this.target_;
		if (currentTarget != null) {
			OnionFXConstants.getPointMoveAmount(ke);
			// Rounds the current rotation to whole degrees, so 30.4 gives 30 and 30.6 gives 31.
			final int currentRotation = (int)(currentTarget.getRotationInDegrees() + 0.5);
			switch (ke.getCode()) {
			case LEFT:
				{
					currentTarget.setRotatedAroundCOGInDegreesFX(currentRotation - 1);
					positionSettled();
					ke.consume();
				}
				break;
			case UP:
				{
					// Integer division truncates; at 30 degrees UP gives (8/45)*45 = 0, and at 100
					// degrees it gives (78/45)*45 = 45.
					currentTarget.setRotatedAroundCOGInDegreesFX(((currentRotation - 22)/45)*45);
					positionSettled();
					ke.consume();
				}
				break;
			case RIGHT:
				{
					currentTarget.setRotatedAroundCOGInDegreesFX(currentRotation + 1);
					positionSettled();
					ke.consume();
				}
				break;
			case DOWN:
				{
					// At 30 degrees DOWN gives (52/45)*45 = 45, and at 100 degrees it gives
					// (122/45)*45 = 90.
					currentTarget.setRotatedAroundCOGInDegreesFX(((currentRotation + 22)/45)*45);
					positionSettled();
					ke.consume();
				}
				break;
			default:
				break;
			}
		}		
	}
	
	/**
	 * Applies the final drag position and fires a settled event only for the primary button.
	 */
	private final void cornerReleasedFX(final MouseEvent me) {
		if (cornerDraggedFX(me)) {
			positionSettled();
		}
	}
	
	/**
	 * Relies on a primary press on a handle having set the start point, the distance to the fixed
	 * point and both scalers.
	 */
	private final void doDragFX(final MouseEvent me) {
		final double dragCurrentX = me.getSceneX();
		final double dragCurrentY = me.getSceneY();

		// Offsets are taken from the press position, so each call gives the total drag so far.
		double viewDeltaX = dragCurrentX - this.dragStartSceneX_;
		double viewDeltaY = dragCurrentY - this.dragStartSceneY_;

		// View distance between the dragged and fixed points, measured at the press by
		// setupCornerPressedFX.
		final double dx = dragDistanceToFixed_.getDX();
		final double dy = dragDistanceToFixed_.getDY();

		// Once the drag passes the fixed point, hold it there until the control padding on both sides is crossed
		final int doublePadding = padding_ * 2;
		// With padding 15 the band is 30; for dx = 50 a drag of 60 is held at 50, and a drag of
		// 100 becomes 100 - 30 = 70, so the point jumps across the two paddings.
		if (dx < 0) {
			if (viewDeltaX < dx) {
				viewDeltaX = (viewDeltaX < dx - doublePadding) ? viewDeltaX + doublePadding : dx;
			}
		} else {
			if (viewDeltaX > dx) {
				viewDeltaX = (viewDeltaX > dx + doublePadding) ? viewDeltaX - doublePadding : dx;
			}
		}
		if (dy < 0) {
			if (viewDeltaY < dy) {
				viewDeltaY = (viewDeltaY < dy - doublePadding) ? viewDeltaY + doublePadding : dy;
			}
		} else {
			if (viewDeltaY > dy) {
				viewDeltaY = (viewDeltaY > dy + doublePadding) ? viewDeltaY - doublePadding : dy;
			}
		}

		// The pane turns the view offset into a world offset from both view components together.
		final double worldDeltaX = basePane_.getWorldDeltaX(viewDeltaX, viewDeltaY);
		final double worldDeltaY = basePane_.getWorldDeltaY(viewDeltaX, viewDeltaY);

		// Shift flips the ratio rule picked at the press, so a corner with a fixed ratio scales
		// freely while shift is held.
		final boolean fixedRatioToUse = fixRatio_ ^ me.isShiftDown();
		// With control held the scaler works against the center of gravity instead of the opposite
		// point; an axis that is off for this handle gets a zero offset.
		if (me.isControlDown()) {
			cogScaler_.shiftDragByDeltaFX(isXDrag_ ? worldDeltaX : 0, isYDrag_ ? worldDeltaY : 0, fixedRatioToUse);
		} else {
			currentScaler_.shiftDragByDeltaFX(isXDrag_ ? worldDeltaX : 0, isYDrag_ ? worldDeltaY : 0, fixedRatioToUse);
		}
		me.consume();
	}
	
	/**
	 * Returns whether the drag was applied, so the release handler knows whether to fire a settled
	 * event.
	 */
	private final boolean cornerDraggedFX(final MouseEvent me) {
		final MouseButton button = me.getButton();
		if (button == MouseButton.PRIMARY) {
			doDragFX(me);
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * These start values are replaced on every primary press before any drag reads them.
	 */
	private boolean isXDrag_ = false, isYDrag_ = true, fixRatio_ = true;
	/**
	 * Filled in place by the pane at each press and read by doDragFX for the stop band around the
	 * fixed point.
	 */
	private final OVector<OView> dragDistanceToFixed_ = new OVector<>();

	/**
	 * Stores everything a following drag needs; a press with another button changes nothing, and
	 * target_ must be non-null.
	 */
	private final void setupCornerPressedFX(final OPoint<OWorld> fixed, final OPoint<OWorld> draggable, final MouseEvent me, final boolean isXDrag, final boolean isYDrag, final boolean fixRatio) {
		if (me.getButton() == MouseButton.PRIMARY) {
			// Measured from the current view mapping, so a view change during a drag leaves this
			// distance as it was at the press.
			basePane_.getViewDistanceTo(draggable , fixed, dragDistanceToFixed_);
			this.isXDrag_ = isXDrag; this.fixRatio_ = fixRatio; this.isYDrag_ = isYDrag;
			// Both scalers use the draggable point from this press; only the fixed point differs.
			final PointShifter scaler = target_.generateScaler(fixed, draggable);
			// The center of gravity is taken at the press, so control-drag scaling uses the center
			// the shape had then.
			cogScaler_ = target_.generateScaler(target_.createCenterOfGravity(), draggable);
			this.dragStartSceneX_ = me.getSceneX();
			this.dragStartSceneY_ = me.getSceneY();
			currentScaler_ = scaler;
			me.consume();
		}
	}
	
	/**
	 * Each corner keeps its opposite corner fixed and reads its ratio rule from the pane's default
	 * for corners.
	 */
	private final void brPressedFX(final MouseEvent me) {
		setupCornerPressedFX(target_.generateMinYLeft(), target_.generateMaxYRight(), me, true, true, basePane_.isCornersFixedRatioByDefault());
	}
	
	private final void blPressedFX(final MouseEvent me) {
		setupCornerPressedFX(target_.generateMinYRight(), target_.generateMaxYLeft(), me, true, true, basePane_.isCornersFixedRatioByDefault());
	}
	
	private final void trPressedFX(final MouseEvent me) {
		setupCornerPressedFX(target_.generateMaxYLeft(), target_.generateMinYRight(), me, true, true,  basePane_.isCornersFixedRatioByDefault());
	}
	
	private final void tlPressedFX(final MouseEvent me) {
		setupCornerPressedFX(target_.generateMaxYRight(), target_.generateMinYLeft(), me, true, true,   basePane_.isCornersFixedRatioByDefault());
	}
	
	/**
	 * Edge handles enable one axis and never hold the ratio; north uses the same point pair as the
	 * top right corner but allows only vertical offsets.
	 */
	private final void northPressedFX(final MouseEvent me) {
		setupCornerPressedFX(target_.generateMaxYLeft(), target_.generateMinYRight(), me, false, true, false);
	}
	
	private final void southPressedFX(final MouseEvent me) {
		setupCornerPressedFX(target_.generateMinYLeft(), target_.generateMaxYRight(), me, false, true, false);
	}
	
	private final void westPressedFX(final MouseEvent me) {
		setupCornerPressedFX(target_.generateMaxYLeft(), target_.generateMinYRight(), me, true, false,  false);
	}
	
	private final void eastPressedFX(final MouseEvent me) {
		setupCornerPressedFX(target_.generateMinYRight(), target_.generateMaxYLeft(), me, true, false,   false);
	}
	
	/**
	 * A primary click only gives the move control focus for the arrow keys.
	 */
	private final void moveControlClickedFX(final MouseEvent me) {
		if (me.getButton() == MouseButton.PRIMARY) {
			moveControl_.requestFocus();
			me.consume();
		}
	}
	
	private final void rotateControlClickedFX(final MouseEvent me) {
		if (me.getButton() == MouseButton.PRIMARY) {
			rotateGripCircle_.requestFocus();
			me.consume();
		}
	}
	
	/**
	 * Created at each primary press on the move control and used by every later drag and release
	 * of that control.
	 */
	private OriginMover dragMover_;
	
	/**
	 * Records the press position and builds a mover that snaps through the pane's snap manager;
	 * other buttons leave the old mover in place.
	 */
	private final void moveControlPressedFX(final MouseEvent me) {
		final ScaleRotateTarget currentTarget = this.target_;
		if (currentTarget == null) {
			Debug.oddness("Odd, up pressed with no current element)");
		} else {
			if (me.getButton() == MouseButton.PRIMARY) {
				dragStartSceneX_ = me.getSceneX();
				dragStartSceneY_ = me.getSceneY();
				// Later drags give the mover the total offset from this press, not the change
				// since the last event.
				dragMover_ = currentTarget.createMover(basePane_.getAsSnapManager());
			}
		}		
	}
	
	/**
	 * Relies on a primary press on the move control having set the start position and the mover.
	 */
	private final void doMoveControlFX(final MouseEvent me) {
		final double currentSceneX = me.getSceneX();
		final double currentSceneY = me.getSceneY();

		// A drag of (20, -10) scene units is turned into a world offset by the pane and given
		// whole to the mover.
		final double viewDeltaX = currentSceneX - dragStartSceneX_; 
		final double viewDeltaY = currentSceneY - dragStartSceneY_;

		final double worldDeltaX = basePane_.getWorldDeltaX(viewDeltaX, viewDeltaY);
		final double worldDeltaY = basePane_.getWorldDeltaY(viewDeltaX, viewDeltaY); 
		
		// The mover gets the offset from the press each time, so repeated calls reposition rather
		// than add up.
		dragMover_.shiftFromInititialFX(worldDeltaX, worldDeltaY);
		me.consume();
	}
	
	private final void moveControlDraggedFX(final MouseEvent me) {
		if (me.getButton() == MouseButton.PRIMARY) {
			doMoveControlFX(me);
		}
	}
	
	/**
	 * The release applies the last position once more and then fires one settled event.
	 */
	private final void moveControlReleasedFX(final MouseEvent me) {
		if (me.getButton() == MouseButton.PRIMARY) {
			doMoveControlFX(me);
			positionSettled();
		}
	}
	
	/**
	 * Turns the grip's dragged view position into a world angle around the center of gravity and
	 * gives that angle to the target as its rotation.
	 */
	private final void doRotateFX(final MouseEvent me) {
		final ScaleRotateTarget currentTarget = this.target_;
		if (currentTarget == null) {
			Debug.oddness("Odd, up pressed with no current element");
		} else {		
			final double dragCurrentX = me.getSceneX();
			final double dragCurrentY = me.getSceneY();
			final double viewDeltaX = dragCurrentX - this.dragStartSceneX_;
			final double viewDeltaY = dragCurrentY - this.dragStartSceneY_;
			
			// Move the grip's view position by the drag, then take its angle around the center in world terms
			
			final double dragCurrentViewY = rotateDragGripStartCenter_.getY() + viewDeltaY;
			final double dragCurrentViewX = rotateDragGripStartCenter_.getX() + viewDeltaX;
			
			// Converting the point before taking the angle keeps the angle in world terms,
			// whatever the pane's view orientation.
			final double dragWorldX = basePane_.getWorldX(dragCurrentViewX, dragCurrentViewY);
			final double dragWorldY = basePane_.getWorldY(dragCurrentViewX, dragCurrentViewY);
			
			final double shiftFromCenterWorldX = dragWorldX - rotateFixedWorld_.getX();
			final double shiftFromCenterWorldY = dragWorldY - rotateFixedWorld_.getY();
			
			// A grip dragged to 10 world units straight along positive Y from the center gives
			// atan2(10, 0), which is pi/2.
			final double currentGuideAngle = Math.atan2(shiftFromCenterWorldY, shiftFromCenterWorldX);

			// The target's rotation becomes the grip's angle, and the grip is then redrawn on the
			// ring at that angle.
			currentTarget.setRotatedAroundInRadiansFX(rotateFixedWorld_, currentGuideAngle);
			setRotateGripAngle(currentGuideAngle);
		}
		me.consume();
	}
	
	private final void rotateDraggedFX(final MouseEvent me) {
		if (me.getButton() == MouseButton.PRIMARY) {
			doRotateFX(me);
		}
	}
	
	private final void rotateReleasedFX(final MouseEvent me) {
		if (me.getButton() == MouseButton.PRIMARY) {
			doRotateFX(me);
			positionSettled();
		}
	}
	
	/**
	 * Stores the press position, the current center of gravity and the grip's view center, which
	 * doRotateFX measures from.
	 */
	private final void rotateDragPressedFX(final MouseEvent me) {
		final ScaleRotateTarget currentTarget = this.target_;
		if (currentTarget == null) {
			Debug.oddness("Odd, up pressed with no current element");
		} else {
			dragStartSceneX_ = me.getSceneX();
			dragStartSceneY_ = me.getSceneY();
			// The center is fixed for the whole rotate drag, so turning the shape does not move
			// the pivot.
			currentTarget.getRealCenterOfGravityTo(rotateFixedWorld_);
			// Copied out because updateRotateGripFX rewrites currentRotateGripViewCenter_ on every
			// drag step.
			currentRotateGripViewCenter_.copyTo(rotateDragGripStartCenter_);
			initialDragRotation_ = currentRotateGripAngle_;
		}
	}
	
	/**
	 * Display everything or display nothing
	 * 
	 * @param visible
	 */
	public void setVisibleFX(final boolean visible) {
		// Covers every node in allNodes_, the bounds rectangle included.
		for (final Node n : allNodes_) {
			n.setVisible(visible);
		}
	}
	
	/**
	 * Sync the ways to pick up current scale/rotate.
	 */
	private final void doViewMappingChangedFX() {
		// Reads the target's bounds again, as a change in the view mapping can move every control
		// while the world values stay the same.
		final ScaleRotateTarget target = target_;
		if (target != null) {
			worldBoundsChangedFX(target.getScaleAdjustedWorldLeft(), target.getScaleAdjustedWorldMinY(), target.getScaleAdjustedWorldWidth(), target.getScaleAdjustedWorldHeight());
		}
	}
	
	/**
	 * Positions the bounds rectangle from the given world bounds and places the scale, move and
	 * rotate controls from the target's current points in the current view.
	 * 
	 * @param worldX
	 * @param worldY
	 * @param worldWidth
	 * @param worldHeight
	 */
	private final void worldBoundsChangedFX(final double worldX, final double worldY, final double worldWidth, final double worldHeight) {
		// Reads target_ without a null check; both callers run only while a target is linked.
		basePane_.setRectangleBoundsFromWorld(this.boundsRectangle_, worldX, worldY, worldWidth, worldHeight, padding_);
		// Handles are placed from the target's own points, not from the bounds passed in, which
		// only size the bounds rectangle.
		final double minimumY = target_.getMinimumY();
		final double maximumY = target_.getMaximumY();
		final double leftX = target_.getLeftX();
		final double rightX = target_.getRightX();
		final double midX = (leftX + rightX)/2.0;
		final double midY = (minimumY + maximumY)/2.0;
		
		final int CONTROL_AREA = 12;
		final int HALF_CONTROL_AREA = 6;
		// With padding 15 and half size 6, a normal left side gives -21 and a right side 9, so
		// each 12-wide handle is centered 15 outside its edge; a mirrored target swaps the two.
		final double leftOff = ((leftX < rightX) ? -padding_ : padding_) - HALF_CONTROL_AREA;
		final double rightOff = ((leftX < rightX) ? padding_ : -padding_) - HALF_CONTROL_AREA;
		// The pane decides which Y value lies higher in the view, so top and bottom offsets follow
		// the pane's vertical direction.
		final boolean minimumHigherY = basePane_.isHigherThanY(minimumY, maximumY);
		final double bottomOff = ((minimumHigherY) ? padding_ : -padding_) - HALF_CONTROL_AREA;
		final double topOff = ((minimumHigherY) ? -padding_ : padding_) - HALF_CONTROL_AREA;
		
		// Each handle is placed at a world point and then moved by view offsets, so its size and
		// gap stay fixed in view units at any zoom.
		basePane_.setRectangleBoundsFromWorldAndView(bottomRightDragControl_, rightX, maximumY, 0, 0, rightOff, bottomOff, CONTROL_AREA, CONTROL_AREA);
		basePane_.setRectangleBoundsFromWorldAndView(bottomLeftDragControl_, leftX, maximumY, 0, 0, leftOff, bottomOff, CONTROL_AREA, CONTROL_AREA);
		basePane_.setRectangleBoundsFromWorldAndView(topLeftDragControl_, leftX, minimumY, 0, 0, leftOff, topOff, CONTROL_AREA, CONTROL_AREA);
		basePane_.setRectangleBoundsFromWorldAndView(topRightDragControl_, rightX, minimumY, 0, 0, rightOff, topOff, CONTROL_AREA, CONTROL_AREA);

		// Edge handles center on the mid point by using minus half the size on the axis along
		// their edge.
		basePane_.setRectangleBoundsFromWorldAndView(northDragControl_, midX, minimumY, 0, 0, -HALF_CONTROL_AREA, topOff, CONTROL_AREA, CONTROL_AREA);
		basePane_.setRectangleBoundsFromWorldAndView(southDragControl_, midX, maximumY, 0, 0, -HALF_CONTROL_AREA, bottomOff, CONTROL_AREA, CONTROL_AREA);
		basePane_.setRectangleBoundsFromWorldAndView(westDragControl_, leftX, midY, 0, 0, leftOff, -HALF_CONTROL_AREA, CONTROL_AREA, CONTROL_AREA);
		basePane_.setRectangleBoundsFromWorldAndView(eastDragControl_, rightX, midY, 0, 0, rightOff, -HALF_CONTROL_AREA, CONTROL_AREA, CONTROL_AREA);
		
		// The center of gravity is read again here and shared by the move control, the rotate ring
		// and the grip.
		target_.getRealCenterOfGravityTo(rotateFixedWorld_);
		basePane_.setViewTranslatePosition(rotateFixedWorld_, this.moveControl_);
		basePane_.setViewTranslatePosition(rotateFixedWorld_, this.rotateCircle_);
		
		// The same radius feeds the ring size and the grip placement, so the grip stays on the
		// ring.
		final double worldRotateRadius = target_.getCenterOfGravityRadius();
		currentRotateWorldRadius_ = target_.getCenterOfGravityRadius();
		basePane_.setCircleRadiusFromWorld(rotateCircle_, worldRotateRadius, rotateCircleMargin_);
		
		updateRotateGripFX();
	}
	
	/**
	 * Used to place the rotate grip where the angle specified stipulates
	 */
	private final void updateRotateGripFX() {
		// Uses the stored angle, so a bounds or view change keeps the grip at its last angle while
		// the ring moves.
		final double angleToUse = currentRotateGripAngle_;
		// The world center is moved by the world radius, then the pane adds the view margin along
		// the same angle so the grip sits on the ring drawn with that margin.
		currentRotateGripWorldCenter_.copyFrom(rotateFixedWorld_).addPolar(angleToUse, currentRotateWorldRadius_);
		basePane_.getViewPointPlusPolarWithBaseAngle(currentRotateGripWorldCenter_, currentRotateGripViewCenter_, 
				angleToUse, rotateCircleMargin_);

		// The grip moves through its center, while the move control and ring move through
		// translate positions set by the pane.
		rotateGripCircle_.setCenterX(currentRotateGripViewCenter_.getX());
		rotateGripCircle_.setCenterY(currentRotateGripViewCenter_.getY());
	}
	
	/**
	 * Changes the angle and redraws the grip at once, so the stored angle and the drawn grip
	 * agree.
	 */
	private final void setRotateGripAngle(final double angleInRadians) {
		this.currentRotateGripAngle_ = angleInRadians;
		updateRotateGripFX();
	}
	
	
	/**
	 * Attaches to the given target, places the controls around it and shows them.
	 * 
	 * @param target
	 */
	public ZFP_GeneralScaleRotateObjectAdjuster linkTargetFX(final ScaleRotateTarget target, final ElementAccessX relatedElement) {
		
		// Drops any previous target first, so the listener is removed and at most one target is
		// followed at a time.
		baseUnlinkFX();
		
		// target_ must be set before the placement below, since doViewMappingChangedFX does
		// nothing while it is null.
		target_ = target;
		// From here on the target's bounds changes replace the controls through
		// worldBoundsChangedFX.
		target.getBoundsListenerKiosk().addListener(meAsBoundsListener_, true); 
		// The grip is drawn here at the previous angle and is corrected by the call that follows.
		doViewMappingChangedFX();
		
		this.relatedElement_ = relatedElement;
		
		// The grip starts at the target's rotation, which matches how doRotateFX sets the rotation
		// from the grip.
		setRotateGripAngle(target.getRotationInRadians());
		
		setVisibleFX(true);
		
		return this;
	}
	/**
	 * Null while nothing is linked; the key handlers and doViewMappingChangedFX check it, the
	 * scale press handlers do not.
	 */
	private ScaleRotateTarget target_;

	/**
	 * Compares by identity; called with null while nothing is linked, it matches and only hides
	 * the controls again.
	 */
	public void unlinkIfConnectedFX(final ElementAccessX concernedElement) {
		if (this.relatedElement_ == concernedElement) {
			baseUnlinkFX();
		}
	}
	
	/**
	 * Clears the target and element and hides the controls; calling it twice does no harm.
	 */
	private final void baseUnlinkFX() {
		if (target_ != null) {
			target_.getBoundsListenerKiosk().removeListener(this.meAsBoundsListener_);
		}
		// Cleared after the listener is removed, since the removal needs the old target.
		target_ = null;
		relatedElement_ = null;
		setVisibleFX(false);
	}
	
	/**
	 * Unlinks only when the caller is the very object linked; a different target stays linked and
	 * is logged, and nothing happens when none is linked.
	 */
	public ZFP_GeneralScaleRotateObjectAdjuster unlinkElementFX(final ScaleRotateAdjusterTarget caller) {
		if (target_ == caller) {
			baseUnlinkFX();
		} else if (target_ != null) {
			Debug.oddness("Not linked to caller!");
		}
		return this;
	}


}
