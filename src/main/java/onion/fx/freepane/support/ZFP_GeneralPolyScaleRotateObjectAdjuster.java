/*
 * Draws and drives an on-screen editing overlay for a single linked polygon: a bounds rectangle,
 * four corner and four edge scale handles, a move marker at the centre of gravity, and a rotate
 * circle with a draggable grip. Mouse presses record a start scene position and build scaler,
 * mover or pivot state, and the following drag events turn the scene delta since that press into
 * world units through the pane before applying it to the polygon. Whenever the polygon's bounds or
 * the pane's view mapping change, every handle is repositioned from the polygon's current world
 * extents. Arrow keys on a focused handle give the same move, rotate and scale actions in fixed
 * steps.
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
import onion.fx.freepane.ElementAccessX;
import onion.fx.freepane.ScaleRotateAdjusterTarget;
import onion.fx.system.FXSpecs;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;
import onion.shape.PolygonPeer;

import org.syrabex.onion.event.fx.listeners.FreePaneEventSource;
import org.syrabex.onion.event.fx.listeners.FreePaneListener;
import org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.WorldBoundsListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Holds no target until linkTargetFX; all overlay nodes stay hidden while unlinked, and
 * baseUnlinkFX hides them again and detaches from the polygon's bounds listeners.
 */
@Deprecated
public final class ZFP_GeneralPolyScaleRotateObjectAdjuster  {

  
  /**
   * Null whenever nothing is linked; most handlers copy it to a local and check for null before
   * using it.
   */
  private PolygonPeer target_;
  /**
   * View-space gap, in pixels, between the polygon bounds and the drawn rectangle; it also sets
   * how far handles sit outside the bounds and, doubled, the dead band used while scaling.
   */
  private final int padding_ = 15;
  /**
   * Added in view space to the world radius of the rotate circle, and used again when placing the
   * grip, so the grip follows the circle's enlarged outline.
   */
  private final double rotateCircleMargin_ = 25.0;

  private final Rectangle boundsRectangle_;
  private final FreePaneAccess basePane_;
  private final Circle rotateCircle_;
  private final Circle rotateGripCircle_;

  private final Circle moveControl_;
  
  /**
   * World position of the grip before the view margin is applied; recomputed by each
   * updateRotateGripFX call.
   */
  private final OPoint<OWorld> currentRotateGripWorldCenter_ = new OPoint<>();

  /**
   * View centre of the grip, written by updateRotateGripFX and copied at rotate press as the base
   * for pointer tracking.
   */
  private final OPoint<OView> currentRotateGripViewCenter_ = new OPoint<>();

  /**
   * Every overlay node, in the order they are added to the overlay; setVisibleFX walks this array
   * so no node is shown or hidden on its own.
   */
  private final Node allNodes_[];
  
  /**
   * Pivot for rotation and anchor for the move marker and rotate circle; filled with the polygon's
   * centre of gravity on each bounds update and again at each rotate press.
   */
  private final OPoint<OWorld> rotateFixedWorld_ = new OPoint<>();

  private final OPoint<OWorld> positionStore_;

  /**
   * Grip angle in radians; updateRotateGripFX reads it, so it must be set before the grip can be
   * drawn at the right spot.
   */
  private double currentRotateGripAngle_;
  
  /**
   * World radius of the rotate circle taken from the centre-of-gravity radius; the grip is placed
   * at this distance from the pivot.
   */
  private double currentRotateWorldRadius_;
  
  private ElementAccessX relatedElement_;

  private WorldBoundsListener meAsBoundsListener_;
  
  /**
   * Scene position at the last mouse press on any control; move, rotate and scale drags all
   * measure their deltas from it, so each press must reset it before its drag starts.
   */
  private double dragStartSceneX_;
  private double dragStartSceneY_;
  private double initialDragRotation_;
  
  /**
   * Snapshot of the grip's view centre at rotate press, so the pointer's grab offset inside the
   * grip does not bend the angle.
   */
  private final OPoint<OView> rotateDragGripStartCenter_ = new OPoint<>();
  
  private final Rectangle topLeftDragControl_;  
  private final Rectangle bottomLeftDragControl_;
  private final Rectangle topRightDragControl_;
  private final Rectangle bottomRightDragControl_;
  
  private final Rectangle northDragControl_;
  private final Rectangle southDragControl_;
  private final Rectangle westDragControl_;
  private final Rectangle eastDragControl_;
  
  /**
   * Kept only as references; each CornerHandler attaches its own click and key handlers to its
   * rectangle when constructed.
   */
  private CornerHandler brHandler_;
  private CornerHandler trHandler_;
  private CornerHandler blHandler_;
  private CornerHandler tlHandler_;
  private CornerHandler northHandler_;
  private CornerHandler southHandler_;
  private CornerHandler eastHandler_;
  private CornerHandler westHandler_;
  
  private final FreePaneListener meAsFreePaneListener_;
  
  /**
   * Scaler that keeps the opposite point fixed; used by mouse drags without Control.
   */
  private PolygonPeer.FixedPointScaler currentScaler_;
  /**
   * Scaler anchored at the centre of gravity, used instead while Control is held during a drag.
   */
  private PolygonPeer.FixedPointScaler cogScaler_;

  /**
   * These three flags are overwritten at every handle press and read by cornerDraggedFX; the
   * initial values only apply before the first press.
   */
  private boolean isXDrag_ = false;
  private boolean isYDrag_ = true;
  private boolean fixRatio_ = true;
  
  /**
   * View-space vector recorded at press between the dragged point and the fixed point;
   * cornerDraggedFX clamps the drag against it.
   */
  private final OVector<OView>  dragDistanceToFixed_ = new OVector<>();
  /**
   * Created at move-marker press; moveControlDraggedFX hands it the total offset since that press
   * rather than a step.
   */
  private PolygonPeer.PolygonOriginMover dragMover_;
  
  
  /**
   * Builds every overlay node, adds them to the given overlay list, wires mouse and key handlers,
   * hides the overlay and registers for the pane's view-mapping changes, but links no polygon.
   */
  public ZFP_GeneralPolyScaleRotateObjectAdjuster(ObservableList<Node> overlayChildren  
      , FreePaneAccess basePane
      , FXStage parentStage
      , FXSpecs specs ) {
    basePane_ = basePane;
    Rectangle tl;
    Rectangle bl;
    Rectangle tr;
    Rectangle br;

    
    boundsRectangle_ = new Rectangle();
    positionStore_ = new OPoint<>();
    boundsRectangle_.setFill(null);
    boundsRectangle_.setStroke(OnionFXConstants.GENERAL_BOUNDS_RECT_STROKE);
    moveControl_ = new Circle();
    
    moveControl_.setStroke(OnionFXConstants.MOVE_MARKER_STROKE);
    moveControl_.setRadius(OnionFXConstants.MOVE_MARKER_RADIUS);
    moveControl_.setFill(OnionFXConstants.MOVE_MARKER_FILL);
    moveControl_.setCenterX(0.0);
    moveControl_.setCenterY(0.0);
    
    // Arrow keys only reach this handler once a primary click has given the marker focus.
    moveControl_.setOnKeyPressed(this::moveKeyPressedFX);
    
    rotateCircle_ = new Circle();
    rotateCircle_.setFill(null);
    rotateCircle_.setStroke(Color.GREENYELLOW);
    
    rotateGripCircle_ = new Circle();
    rotateGripCircle_.setRadius(OnionFXConstants.ROTATE_GRIP_RADIUS);
    rotateGripCircle_.setFill(Color.WHITE);
    rotateGripCircle_.setStroke(Color.BLACK);
    
    rotateGripCircle_.setOnKeyPressed(this::rotateKeyPressedFX);
    
    rotateGripCircle_.setCenterX(0.0);

    tl = topLeftDragControl_ = ZFP_Utils.createControlRect(Color.RED, true);
    
    bl = bottomLeftDragControl_ = ZFP_Utils.createControlRect(Color.GREEN, true);
    
    tr = topRightDragControl_ = ZFP_Utils.createControlRect(Color.BLUE, true);
    
    br = bottomRightDragControl_  = ZFP_Utils.createControlRect(Color.CYAN, true);
    
    Rectangle north, south, east, west;
    
    north = northDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true);
    south = southDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true);
    east = westDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true);
    west = eastDragControl_ = ZFP_Utils.createControlRect(Color.YELLOW, true);
    
    // In JavaFX, later children paint over earlier ones, so the bounds rectangle comes first and
    // the grip last, keeping the handles on top.
    allNodes_ = new Node[] { boundsRectangle_
        , tr, tl, br, bl
        , north, south, east, west
        , moveControl_, rotateCircle_, rotateGripCircle_
        };
    
    
    overlayChildren.addAll(allNodes_);
   
    rotateGripCircle_.setOnMousePressed(this::rotateDragPressedFX);
    rotateGripCircle_.setOnMouseDragged(this::rotateDraggedFX);
    rotateGripCircle_.setOnMouseClicked(this::rotateControlClickedFX);
    
    moveControl_.setOnMousePressed(this::moveControlPressedFX);
    moveControl_.setOnMouseClicked(this::moveControlClickedFX);
    moveControl_.setOnMouseDragged(this::moveControlDraggedFX);
    
  
    br.setOnMousePressed(this::brPressedFX);
    bl.setOnMousePressed(this::blPressedFX);
    tr.setOnMousePressed(this::trPressedFX);
    tl.setOnMousePressed(this::tlPressedFX);
    
    // Keyboard scaling: each handler's click builds a scaler from its ScaleType and its arrow keys
    // scale in the allowed axes; all eight pass false for the ratio flag.
    brHandler_ = new CornerHandler(br, ScaleType.BOTTOM_RIGHT, false, true, true, this);
    trHandler_ = new CornerHandler(tr, ScaleType.TOP_RIGHT, false, true, true, this);
    blHandler_ = new CornerHandler(bl, ScaleType.BOTTOM_LEFT, false, true, true, this);
    tlHandler_ = new CornerHandler(tl, ScaleType.TOP_LEFT, false, true, true, this);
    northHandler_ = new CornerHandler(north, ScaleType.TOP_RIGHT, false, false, true, this);
    southHandler_ = new CornerHandler(south, ScaleType.BOTTOM_RIGHT, false, false, true, this);
    eastHandler_ = new CornerHandler(east, ScaleType.TOP_LEFT, false, true, false, this);
    westHandler_ = new CornerHandler(west, ScaleType.TOP_RIGHT, false, true, false, this);


    
     
    // Mouse scaling: these press handlers choose the fixed and dragged points and the allowed
    // axes; the shared drag handler below then applies the motion.
    north.setOnMousePressed(this::northPressedFX);
    south.setOnMousePressed(this::southPressedFX);
    west.setOnMousePressed(this::westPressedFX);
    east.setOnMousePressed(this::eastPressedFX);
        
    

    
    // drag and general
    final EventHandler<? super MouseEvent> cornerDrag = this::cornerDraggedFX;
    
    br.setOnMouseDragged(cornerDrag);
    tr.setOnMouseDragged(cornerDrag);
    bl.setOnMouseDragged(cornerDrag);
    tl.setOnMouseDragged(cornerDrag);

    north.setOnMouseDragged(cornerDrag);
    south.setOnMouseDragged(cornerDrag);
    west.setOnMouseDragged(cornerDrag);
    east.setOnMouseDragged(cornerDrag);
    

    // Created once and attached to each polygon in linkTargetFX; bounds changes move every handle
    // through worldBoundsChangedFX.
    meAsBoundsListener_ = new WorldBoundsListener() {
      @Override
      public ListenerOption boundsChangedFX(double worldX, double worldY, double worldWidth, double worldHeight,
          WorldBoundsEventSource source) {
        
        worldBoundsChangedFX(worldX, worldY, worldWidth, worldHeight);
        
        return ListenerOption.IS_KEEP;
      }
    };
    
    // Hidden until a target is linked, so no handle can be pressed while target_ is null.
    setVisibleFX(false);
    
    meAsFreePaneListener_ = new FreePaneListener() {
      
      @Override
      public ListenerOption viewMappingChangedFX(FreePaneEventSource source) {
        doViewMappingChangedFX();
        
        return ListenerOption.IS_KEEP;
      }
    };
    
    // The overlay follows pan and zoom through this listener by recomputing placement from the
    // linked polygon.
    basePane.getListeners().addListener(meAsFreePaneListener_, true);
    
    
    
    
  }
  

  
  /**
   * Moves every point of the polygon by the step OnionFXConstants derives from the key event;
   * other keys pass through unconsumed.
   */
  private final void moveKeyPressedFX(KeyEvent ke) {
    final PolygonPeer currentTarget = target_;
    
    if (currentTarget != null) {
      int shift = OnionFXConstants.getPointMoveAmount(ke);
      
      switch (ke.getCode()) {
      
        case LEFT:
          currentTarget.shiftPoints(-shift, 0.0);
          ke.consume();
          break;
          
        case UP:
          // The pane turns the step into a world y delta for up and down, so the direction follows
          // the pane's y axis orientation; the result is cast to int.
          currentTarget.shiftPoints(0.0, (int)basePane_.getUpDelta(shift));
          ke.consume();
          break; 
        case RIGHT:
          currentTarget.shiftPoints(shift, 0.0);
          ke.consume();
          break;
          
        case DOWN:
          currentTarget.shiftPoints(0.0, (int)basePane_.getDownDelta(shift));
          ke.consume();
          break;
          
        default:
          break;
      }
      
      
      
      
    }
 
  }
  
  /**
   * Left and right turn by one degree about the centre of gravity; up and down snap to a multiple
   * of 45 degrees.
   */
  private final void rotateKeyPressedFX(KeyEvent ke) {
    final PolygonPeer currentTarget = target_;
    
    if (currentTarget != null) {
      OnionFXConstants.getPointMoveAmount(ke);
 
      
      // Rounds to the nearest whole degree for positive angles, e.g. 30.6 becomes 31; the int cast
      // truncates toward zero, so -10.3 becomes -9.
      int currentRotation = (int)(currentTarget.getRotationInDegrees() + 0.5);
      
      switch (ke.getCode()) {
      
        case LEFT:
          currentTarget.setRotatedAroundCOGInDegreesFX(currentRotation - 1);
          ke.consume();
          break;
          
        // Java integer division truncates, so at 100 degrees up gives (78 / 45) * 45 = 45 and down
        // gives (122 / 45) * 45 = 90.
        case UP:
          // snap to a multiple of 45 degrees
          currentTarget.setRotatedAroundCOGInDegreesFX(((currentRotation - 22) / 45) * 45);
          ke.consume();
          break; 
        case RIGHT:
          currentTarget.setRotatedAroundCOGInDegreesFX(currentRotation + 1);
          ke.consume();
          break;
          
        case DOWN:
          currentTarget.setRotatedAroundCOGInDegreesFX(((currentRotation + 22) / 45) * 45);
          ke.consume();
          break;
          
        default:
          break;
      }
      
      
      
      
    }
    
    
  }
  
  
  
  /**
   * Uses the total scene delta since the press, not the per-event motion, so the scaler receives a
   * cumulative offset each time.
   */
  private final void cornerDraggedFX(MouseEvent me) {
    if (me.isPrimaryButtonDown()) {
      double dragCurrentX = me.getSceneX();
      double dragCurrentY = me.getSceneY();
      
      double viewDeltaX = dragCurrentX - dragStartSceneX_;
      double viewDeltaY = dragCurrentY - dragStartSceneY_;
      
      double dx = dragDistanceToFixed_.getDX();
      double dy = dragDistanceToFixed_.getDY();
      
      final int doublePadding = padding_ * 2; 
      
      // keep the dragged point from crossing over the fixed point
      if (dx < 0) {
        // A 30-pixel dead band (twice padding_) sits where the drag would pass the fixed point:
        // with dx -100, a delta of -110 is held at -100, while -150 becomes -120.
        if (viewDeltaX < dx) {
          viewDeltaX = viewDeltaX < dx - doublePadding  ? viewDeltaX + doublePadding : dx; 
        }
      } else {
        if (viewDeltaX > dx) {
          viewDeltaX = viewDeltaX > dx + doublePadding ? viewDeltaX - doublePadding : dx; 
        }
      }

      if (dy < 0) {
        if (viewDeltaY < dy) {
          viewDeltaY = viewDeltaY < dy - doublePadding  ? viewDeltaY + doublePadding : dy; 
        }
      } else {
        if (viewDeltaY > dy) {
          viewDeltaY = viewDeltaY > dy + doublePadding ? viewDeltaY - doublePadding : dy; 
        }
      }
      
  
      // The clamped view delta is turned into world units only after clamping, so the band is the
      // same size on screen at any zoom.
      double worldDeltaX = basePane_.getWorldDeltaX(viewDeltaX, viewDeltaY);
      double worldDeltaY = basePane_.getWorldDeltaY(viewDeltaX, viewDeltaY);
  
      // Shift flips the ratio default chosen at press: corners start from the pane's setting and
      // edges from false.
      boolean fixedRatioToUse = fixRatio_ ^ me.isShiftDown();
      
      // Control can change mid-drag because both scalers are built at press time.
      if (me.isControlDown()) {
        cogScaler_.shiftDragByDeltaFX( isXDrag_ ? worldDeltaX : 0.0, isYDrag_ ? worldDeltaY : 0.0, fixedRatioToUse);
      } else {
        currentScaler_.shiftDragByDeltaFX( isXDrag_ ? worldDeltaX : 0.0, isYDrag_ ? worldDeltaY : 0.0, fixedRatioToUse);
      }
      
      me.consume();
    }
  }
  
  /**
   * Acts only on the primary button; records everything the drag handler needs, so a drag without
   * a prior primary press reuses the previous press's state.
   */
  private final void setupCornerPressedFX(OPoint<OWorld> fixed, OPoint<OWorld> draggable, MouseEvent me, 
      boolean isXDrag, boolean isYDrag, boolean fixRatio) {
    
    if (me.getButton() == MouseButton.PRIMARY) {
      basePane_.getViewDistanceTo(draggable, fixed, dragDistanceToFixed_);

     
      isXDrag_ = isXDrag;
      fixRatio_ = fixRatio;
      isYDrag_ = isYDrag;
      // target_ is used without a null check here; the handles are only visible, and so only
      // pressable, while a target is linked.
      final PolygonPeer.FixedPointScaler scaler = target_.generateScaler(fixed, draggable);

      // A second scaler keeps the centre of gravity still while the same draggable point moves.
      cogScaler_ = target_.generateScaler(target_.createCenterOfGravity(), draggable);
      dragStartSceneX_ = me.getSceneX();
      dragStartSceneY_ = me.getSceneY();
      
      currentScaler_ = scaler;
      
      me.consume();
    }
  }
  
  /**
   * Each corner keeps the diagonally opposite corner fixed: bottom right holds the min-y left
   * point and drags the max-y right point.
   */
  private final void brPressedFX(MouseEvent me) {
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

  
  
  /**
   * Edge handles reuse corner point pairs but allow only one drag axis and start with the ratio
   * unfixed.
   */
  private final void northPressedFX(MouseEvent me) {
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
  
  
  
   
  
  /**
   * A primary click gives the marker keyboard focus so arrow keys move the polygon.
   */
  private final void moveControlClickedFX(MouseEvent me) {
    if (me.getButton() == MouseButton.PRIMARY) {
      moveControl_.requestFocus();
      me.consume();
    }
  }
  
  private final void rotateControlClickedFX(MouseEvent me) {
    if (me.getButton() == MouseButton.PRIMARY ) {
      rotateGripCircle_.requestFocus();
      me.consume();
    }
  }
  
  /**
   * Logs an oddness when unlinked; otherwise a primary press stores the start position and creates
   * a mover that snaps through the pane.
   */
  private final void moveControlPressedFX(MouseEvent me) {
    
    final PolygonPeer currentTarget = target_;
    
    if (currentTarget == null) {
      Debug.oddness("Odd, up pressed with no current element)");
    } else {
      
      if (me.getButton() == MouseButton.PRIMARY) {
        dragStartSceneX_ = me.getSceneX();
        dragStartSceneY_ = me.getSceneY();
        
        dragMover_ = currentTarget.createMover(basePane_.getAsSnapManager());
      }
    }
  }
  
  /**
   * Converts the total scene delta since press into world units, so each event repositions from
   * the start rather than adding up.
   */
  private final void moveControlDraggedFX(MouseEvent me) {
    if (me.getButton() == MouseButton.PRIMARY) {
      double currentSceneX = me.getSceneX();
      double currentSceneY = me.getSceneY();
      
      double viewDeltaX = currentSceneX - dragStartSceneX_;
      double viewDeltaY = currentSceneY - dragStartSceneY_;
      
      double worldDeltaX = basePane_.getWorldDeltaX(viewDeltaX, viewDeltaY);
      double worldDeltaY = basePane_.getWorldDeltaY(viewDeltaX, viewDeltaY);
      
      dragMover_.shiftFromInititialFX(worldDeltaX, worldDeltaY);
 
    }
    
  }
  
  /**
   * Turns the pointer position into an absolute angle about the pivot fixed at press, so the
   * polygon follows the pointer direction instead of accumulating increments.
   */
  private final void rotateDraggedFX(MouseEvent me) {
    
    final PolygonPeer currentTarget = target_;
    
    if (currentTarget == null) {
      Debug.oddness("Odd, up pressed with no current element");
    } else {

      // in scene terms
      double dragCurrentX = me.getSceneX();
      double dragCurrentY = me.getSceneY();
      
      double viewDeltaX = dragCurrentX - dragStartSceneX_;
      double viewDeltaY = dragCurrentY - dragStartSceneY_;
      
      // Pointer view position rebuilt as the grip's start centre plus the scene delta, so where
      // the grip was grabbed does not matter.
      double dragCurrentViewY = rotateDragGripStartCenter_.getY()  + viewDeltaY;
      double dragCurrentViewX = rotateDragGripStartCenter_.getX() + viewDeltaX;
      
      double dragWorldX = basePane_.getWorldX(dragCurrentViewX, dragCurrentViewY);
      double dragWorldY = basePane_.getWorldY(dragCurrentViewX, dragCurrentViewY);
   
      
      double shiftFromCenterWorldX = dragWorldX - rotateFixedWorld_.getX();
      double shiftFromCenterWorldY = dragWorldY - rotateFixedWorld_.getY();

      // atan2 of the world offset gives the angle in radians over the range -pi to pi; e.g. an
      // offset of (0, 1) gives pi/2.
      double currentGuideAngle = Math.atan2(shiftFromCenterWorldY, shiftFromCenterWorldX); 
      
      currentTarget.setRotatedAroundInRadiansFX(rotateFixedWorld_, currentGuideAngle);
      
      // Keeps the grip under the pointer by storing the same angle and redrawing it.
      setRotateGripAngle(currentGuideAngle);


    }
    
    
  }
  
  
  /**
   * Fixes the rotation pivot at the current centre of gravity and snapshots the grip centre;
   * rotateDraggedFX depends on both.
   */
  private final void rotateDragPressedFX(MouseEvent me) {
    
    final PolygonPeer currentTarget = target_;
    
    if (currentTarget == null) {
      Debug.oddness("Odd, up pressed with no current element");
    } else {
    
      dragStartSceneX_ = me.getSceneX();
      dragStartSceneY_ = me.getSceneY();
      currentTarget.getRealCenterOfGravityTo(rotateFixedWorld_);
      currentRotateGripViewCenter_.copyTo(rotateDragGripStartCenter_);
      initialDragRotation_ = currentRotateGripAngle_;

    }
  }
  
  /**
   * Applies one visibility to every overlay node in allNodes_.
   */
  public void setVisibleFX(boolean visible) {
    for (Node n : allNodes_) {
      n.setVisible(visible);
    }
  }
  
  
  /**
   * Re-runs placement from the polygon's scale-adjusted bounds after a view-mapping change; does
   * nothing while unlinked.
   */
  private final void doViewMappingChangedFX() {
    PolygonPeer target = target_;
    
    if (target != null) {
      worldBoundsChangedFX(target.getScaleAdjustedWorldLeft()
          , target.getScaleAdjustedWorldMinY()
          , target.getScaleAdjustedWorldWidth()
          , target.getScaleAdjustedWorldHeight());
    }

  }
  
  /**
   * Only the bounds rectangle uses the passed bounds; every handle is placed from target_'s
   * extremes, so a target must be linked.
   */
  private final void worldBoundsChangedFX(double worldX, double worldY, double worldWidth, double worldHeight) {
    basePane_.setRectangleBoundsFromWorld(boundsRectangle_, worldX, worldY, worldWidth, worldHeight, padding_);
    
    int xOff0;
    int xOff1;
    int yOff0;
    int yOff1;
    
   
    // The min and max y values may appear above or below each other on screen depending on the
    // pane's y orientation, checked below.
    double minimumY = target_.getMinimumY();
    double maximumY = target_.getMaximumY();
    
    double leftX = target_.getLeftX();
    double rightX = target_.getRightX();
    
    double midX = 0.5 * (leftX + rightX);
    double midY = 0.5 * (minimumY + maximumY);
    
    final double offCornerNormal = 12.0;
    final double halfOffCorner = 0.5 * offCornerNormal;
    
    
    // somewhat stone age
    
    xOff1 = (leftX < rightX ? padding_  : - padding_ ) - (int)halfOffCorner;
    // With padding 15 and half-size 6, xOff1 is 9 and xOff0 is -21 when left is less than right,
    // so each 12-pixel handle is centred 15 pixels outside its side.
    xOff0 = (leftX < rightX ? -padding_ : padding_  ) - (int)halfOffCorner;
    // Picks whether minimum y lies above maximum y in the view, so handles land outside the bounds
    // for either y orientation.
    boolean minimumHigherY = basePane_.isHigherThanY(minimumY, maximumY);
    yOff1 = (minimumHigherY  ? padding_  : - padding_ ) - (int)halfOffCorner;
    yOff0 = (minimumHigherY ? -padding_ : padding_  ) - (int)halfOffCorner;
    
    
    basePane_.setRectangleBoundsFromWorldAndView(bottomRightDragControl_ 
        , rightX, maximumY, 0.0, 0.0
        , xOff1, yOff1, offCornerNormal, offCornerNormal);
    
    basePane_.setRectangleBoundsFromWorldAndView(bottomLeftDragControl_
        , leftX, maximumY, 0.0, 0.0
        , xOff0, yOff1, offCornerNormal, offCornerNormal);
    
    basePane_.setRectangleBoundsFromWorldAndView(topLeftDragControl_
        , leftX, minimumY , 0.0, 0.0
        , xOff0, yOff0, offCornerNormal, offCornerNormal);
    
    basePane_.setRectangleBoundsFromWorldAndView(topRightDragControl_
        , rightX, minimumY , 0.0, 0.0
        , xOff1, yOff0, offCornerNormal, offCornerNormal);

   
    // Edge handles sit at the midpoint of their side and are centred along it by the
    // -halfOffCorner offset.
    basePane_.setRectangleBoundsFromWorldAndView(northDragControl_
        , midX, minimumY , 0.0, 0.0
        , -halfOffCorner, yOff0, offCornerNormal, offCornerNormal);
    
    basePane_.setRectangleBoundsFromWorldAndView(southDragControl_
        , midX, maximumY , 0.0, 0.0
        , -halfOffCorner, yOff1, offCornerNormal, offCornerNormal);
    
    basePane_.setRectangleBoundsFromWorldAndView(westDragControl_
        , leftX, midY , 0.0, 0.0
        , xOff0, -halfOffCorner, offCornerNormal, offCornerNormal);
    
    basePane_.setRectangleBoundsFromWorldAndView(eastDragControl_
        , rightX, midY , 0.0, 0.0
        , xOff1, -halfOffCorner, offCornerNormal, offCornerNormal);
    
    
    
    
    // set element position and all
    
    target_.getRealCenterOfGravityTo(rotateFixedWorld_);
    
    // The move marker and rotate circle are translated to the pivot just refreshed from the centre
    // of gravity.
    basePane_.setViewTranslatePosition(rotateFixedWorld_, moveControl_);
    
    basePane_.setViewTranslatePosition(rotateFixedWorld_, rotateCircle_);
    
    
    double worldRotateRadius = target_.getCenterOfGravityRadius();
    
    // Must be stored before updateRotateGripFX runs, as the grip position is derived from it.
    currentRotateWorldRadius_ = target_.getCenterOfGravityRadius();
    
    basePane_.setCircleRadiusFromWorld(rotateCircle_, worldRotateRadius, rotateCircleMargin_);
    updateRotateGripFX();
    

    
  }
  
  /**
   * Grip world point is the pivot plus a polar offset of currentRotateWorldRadius_ at the stored
   * angle; the view position then takes rotateCircleMargin_ along that angle.
   */
  private final void updateRotateGripFX() {
    
    double angleToUse = currentRotateGripAngle_;
    
    currentRotateGripWorldCenter_.copyFrom(rotateFixedWorld_).addPolar(angleToUse, currentRotateWorldRadius_);
    
    
    basePane_.getViewPointPlusPolarWithBaseAngle(currentRotateGripWorldCenter_, currentRotateGripViewCenter_,
        angleToUse, rotateCircleMargin_);
    
    
    rotateGripCircle_.setCenterX(currentRotateGripViewCenter_.getX());
    
    rotateGripCircle_.setCenterY(currentRotateGripViewCenter_.getY());

  }
  
  private final void setRotateGripAngle(double angleInRadians) {
    currentRotateGripAngle_ = angleInRadians;
    updateRotateGripFX();
  }
  
  /**
   * Unlinks any earlier target first, which removes the bounds listener from it, then attaches to
   * the new polygon and shows the overlay.
   */
  public ZFP_GeneralPolyScaleRotateObjectAdjuster linkTargetFX(PolygonPeer target, ElementAccessX relatedElement) {
    baseUnlinkFX();
    target_ = target;
    target.getBoundsListenerKiosk().addListener(meAsBoundsListener_, true);
    
    // Runs before setRotateGripAngle because it fills the pivot and radius that the grip placement
    // reads.
    doViewMappingChangedFX();
    relatedElement_ = relatedElement;
    // Starts the grip at the polygon's current rotation so it lines up before any drag.
    setRotateGripAngle(target.getRotationInRadians());
    setVisibleFX(true);
    return this;
  }
  
  /**
   * Compares by identity; a different or null element leaves the link unchanged.
   */
  public void unlinkIfConnectedFX(ElementAccessX concernedElement) {
    if (relatedElement_ == concernedElement) {
      baseUnlinkFX();
    }
  }
  
  private final void baseUnlinkFX() {
   
    
    if (target_ != null) {
      target_.getBoundsListenerKiosk().removeListener(meAsBoundsListener_);
    }
    target_ = null;
    relatedElement_ = null;

    
    setVisibleFX(false);

  }
  
  /**
   * Unlinks only when caller is the current target by identity; another linked target logs an
   * oddness and stays linked, and no target does nothing.
   */
  public ZFP_GeneralPolyScaleRotateObjectAdjuster unlinkElementFX(ScaleRotateAdjusterTarget caller) {
    if (target_ == caller) {
      baseUnlinkFX();
    } else if (target_ != null) {
      Debug.oddness("Not linked to caller!");
    }
    return this;
  }
 
  
  
  /**
   * Declares getters and setters for two world points; the adjuster itself calls none of them.
   */
  public interface TwoPointAdjusterTarget {
    
    public void setPositions( OPoint<OWorld> rotateCenter, OPoint<OWorld> shiftPoint);
    public void setAPosition( OPoint<OWorld> rotateCenter);
    public void getBPosition( OPoint<OWorld> shiftPoint);
    public void getAPosition( OPoint<OWorld> rotateCenter);
    public void setBPosition(OPoint<OWorld> shiftPoint);
  }
  
  /**
   * Maps each corner to a fixed point and the diagonally opposite draggable point, the same pairs
   * the mouse press handlers use.
   */
  private enum ScaleType {
    TOP_LEFT {
      @Override
      public OPoint<OWorld> createFixed(PolygonPeer base) { return base.generateMaxYRight(); }
      @Override
      public OPoint<OWorld> createDraggable( PolygonPeer base) { return  base.generateMinYLeft(); }
    },
    TOP_RIGHT {
      @Override
      public OPoint<OWorld> createFixed(PolygonPeer base) { return base.generateMaxYLeft(); }
      @Override
      public OPoint<OWorld> createDraggable( PolygonPeer base) { return base.generateMinYRight();  }
    },
    BOTTOM_LEFT {
      @Override
      public OPoint<OWorld> createFixed(PolygonPeer base) { return base.generateMinYRight(); }
      @Override
      public OPoint<OWorld> createDraggable( PolygonPeer base) { return base.generateMaxYLeft(); }
    },
    BOTTOM_RIGHT {
      @Override
      public OPoint<OWorld> createFixed(PolygonPeer base) { return base.generateMinYLeft(); }
      @Override
      public OPoint<OWorld> createDraggable( PolygonPeer base) { return base.generateMaxYRight(); }
    };
    
    public abstract OPoint<OWorld> createFixed(PolygonPeer base);
    
    public abstract OPoint<OWorld> createDraggable( PolygonPeer base);
  }
  
  
  /**
   * Adds keyboard scaling to one handle: a click builds a scaler and zeroes the offsets, then
   * arrow keys grow the offset step by step.
   */
  private static final class CornerHandler {
    
    private PolygonPeer.FixedPointScaler currentScaler_;
    private PolygonPeer.FixedPointScaler cogScaler_;
    
    private final boolean fixRatio_;
    
    private double currentDeltaX_;
    private double currentDeltaY_;
    

    
    public CornerHandler(Rectangle r, ScaleType scaleType, boolean fixRatio, boolean allowHorizontal, boolean allowVertical, ZFP_GeneralPolyScaleRotateObjectAdjuster parent) {
 
      fixRatio_ = fixRatio;
      
      // Rebuilding the scaler on each click resets the accumulated offset, so key scaling restarts
      // from the polygon's current shape.
      r.setOnMouseClicked(me-> {
        
        
        PolygonPeer target = parent.target_;
        
        if (target != null) {
          currentScaler_ = target.generateScaler(scaleType.createFixed(target), scaleType.createDraggable(target));
        
          currentDeltaX_ = 0.0;
          currentDeltaY_ = 0.0;
        }
        r.requestFocus();
        me.consume();
      });
      
      FreePaneAccess basePane = parent.basePane_;
      
      // Arrows outside the allowed axes do nothing, and every key press is consumed whether or not
      // it moved anything.
      r.setOnKeyPressed( ke -> {
        int shift = OnionFXConstants.getPointMoveAmount(ke);
        
        switch (ke.getCode()) {
        
          case LEFT:
            
            if (allowHorizontal) {
              keyMoveFX(-shift, 0, ke);
            }
            break;
            
          case UP:
            if (allowVertical) {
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
        
        
        
        ke.consume();
      });
      
    }
    
    /**
     * Ignored until a click has created a scaler; adds the step to the running totals and passes
     * those totals, not the step, to the scaler.
     */
    private void keyMoveFX(int shiftX, int shiftY, KeyEvent me) {
      if (currentScaler_ != null) {
        
        currentDeltaX_ += shiftX;
        currentDeltaY_ += shiftY;
        
        // Ratio is fixed only when fixRatio_ is set and Shift is up.
        boolean useGivenFixedRatio = !me.isShiftDown();
        
        currentScaler_.shiftDragByDeltaFX(currentDeltaX_, currentDeltaY_, useGivenFixedRatio && fixRatio_);
        me.consume();
      }
    }
    
  }


  
}
