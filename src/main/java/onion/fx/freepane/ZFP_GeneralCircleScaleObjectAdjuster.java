/*
 * Overlays JavaFX handles for editing one linked GeneralCircle: a bounds rectangle around it, a
 * square corner handle that sets the radius, and a round marker at the centre that moves the
 * circle by mouse drag or arrow keys. linkTargetFX registers a bounds listener on the circle and
 * shows the handles. Each bounds change from the circle, and each view-mapping change reported by
 * the pane, re-runs worldBoundsChangedFX, which places every handle in view coordinates. The drag
 * handlers share the scene-space start point recorded on mouse press and turn scene deltas into
 * world deltas through the pane. Unlinking removes the listener, clears the target and hides the
 * handles.
 */
package onion.fx.freepane;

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
import onion.fx.freepane.support.ZFP_Utils;
import onion.fx.system.FXSpecs;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;
import onion.shape.PolygonPeer;

import org.syrabex.onion.event.fx.listeners.CircleBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.CircleBoundsListener;
import org.syrabex.onion.event.fx.listeners.FreePaneEventSource;
import org.syrabex.onion.event.fx.listeners.FreePaneListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

final class ZFP_GeneralCircleScaleObjectAdjuster  {
  
  /**
   * Reads and writes the two end points of a two-point shape in world coordinates; the getters are
   * declared void and take the point as an argument instead of returning one.
   */
  public interface TwoPointAdjusterTarget {
    public void setPositions(OPoint<OWorld> aPos, OPoint<OWorld> bPos);
    public void setAPosition(OPoint<OWorld> aPos);
    public void setBPosition(OPoint<OWorld> bPos);
    public void getAPosition(OPoint<OWorld> aPos);
    public void getBPosition(OPoint<OWorld> bPos);
  }
  
  /**
   * Each constant pairs a draggable corner of a PolygonPeer with the diagonally opposite fixed
   * corner; for example, TOP_LEFT drags the min-Y left point against the max-Y right point.
   */
  private enum ScaleType {
    TOP_LEFT {
      @Override
      public OPoint<OWorld> createFixed(PolygonPeer base) {
        return base.generateMaxYRight();
      }
      @Override
      public OPoint<OWorld> createDraggable(PolygonPeer base) {
        return base.generateMinYLeft();    
      } 
    }, TOP_RIGHT {
      @Override
      public OPoint<OWorld> createFixed(PolygonPeer base) {
        return base.generateMaxYLeft();
      }
      @Override
      public OPoint<OWorld> createDraggable(PolygonPeer base) {
        return base.generateMinYRight();    
      } 
    }, BOTTOM_LEFT {
      @Override
      public OPoint<OWorld> createFixed(PolygonPeer base) {
        return base.generateMinYRight();
      }
      @Override
      public OPoint<OWorld> createDraggable(PolygonPeer base) {
        return base.generateMaxYLeft();    
      } 
    }, BOTTOM_RIGHT {
      @Override
      public OPoint<OWorld> createFixed(PolygonPeer base) {
        return base.generateMinYLeft();
      }
      @Override
      public OPoint<OWorld> createDraggable(PolygonPeer base) {
        return base.generateMaxYRight();    
      } 
    };
    public abstract OPoint<OWorld> createFixed(PolygonPeer base);
    public abstract OPoint<OWorld> createDraggable(PolygonPeer base);
  }

  private GeneralCircle target_;
  
  /**
   * View-space gap between the circle's bounds and the drawn rectangle, also used to push the
   * corner handle outward.
   */
  private final       int                         padding_ = 15 ;  

  private final  double rotateCircleMargin_ = padding_ + 10;

  private final Rectangle boundsRectangle_;
  
  private final FXFreePaneX basePane_;
  
  private final Circle moveControl_;
  
  /**
   * Added to the overlay in this order, so later nodes draw on top and the move marker is
   * uppermost.
   */
  private final Node[] allNodes_;
  
  /**
   * Reused scratch point that holds the circle centre in world coordinates when the move marker is
   * placed.
   */
  private final OPoint<OWorld> rotateFixedWorld_;
  private final OPoint<OWorld> positionStore_;
  
  private double currentRotateGripAngle_;
  private double currentRotateWorldRadius_;
  
  private ElementAccessX relatedElement_;
  
  /**
   * Scene coordinates recorded on mouse press; both the resize and the move drag measure their
   * deltas from these, so a press on either handle overwrites them.
   */
  private double dragStartSceneX_;
  private double dragStartSceneY_;
  private double initialDragRotation_;
  
  private final OPoint<OView> rotateDragGripStartCenter_;
  
  private final Rectangle                           bottomRightDragControl_;
  
  private final FreePaneListener meAsFreePaneListener_;
  private final CircleBoundsListener meAsBoundsListener_; 
  public ZFP_GeneralCircleScaleObjectAdjuster(final ObservableList<Node> overlayChildren,
                                               final FXFreePaneX basePane,
                                               final FXStage parentStage,
                                               final FXSpecs specs) {
    
    rotateFixedWorld_ = new OPoint<OWorld>();
    rotateDragGripStartCenter_ = new OPoint<OView>();
    
    basePane_ = basePane;
    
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
    
    // Key events reach this handler only while the marker has focus, which moveControlClickedFX
    // requests.
    moveControl_.setOnKeyPressed(this::moveKeyPressedFX);

    bottomRightDragControl_ = ZFP_Utils.createControlRect(Color.CYAN, true);
        
    allNodes_ = new Node[] { 
                             boundsRectangle_,
                             bottomRightDragControl_,
                             moveControl_
    };
    
    overlayChildren.addAll(allNodes_);
    
    moveControl_.setOnMousePressed(this::moveControlPressedFX);
    moveControl_.setOnMouseClicked(this::moveControlClickedFX);
    moveControl_.setOnMouseDragged(this::moveControlDraggedFX);
    
    bottomRightDragControl_.setOnMousePressed(this::brPressedFX);
        
    final EventHandler<? super MouseEvent> cornerDrag = this::cornerDraggedFX;
    bottomRightDragControl_.setOnMouseDragged(cornerDrag);
    
    // Attached to the circle in linkTargetFX and detached in baseUnlinkFX; IS_KEEP keeps it
    // registered between bounds changes.
    meAsBoundsListener_ = new CircleBoundsListener() {
      @Override
      public ListenerOption boundsChangedFX(final double centerX, final double centerY, final double radius, final CircleBoundsEventSource source) {
        worldBoundsChangedFX();
        return ListenerOption.IS_KEEP;
      }
    };
    
    // Handles stay hidden until a target is linked.
    setVisibleFX(false);
    
    meAsFreePaneListener_ = new FreePaneListener() {
      @Override
      public ListenerOption viewMappingChangedFX(final FreePaneEventSource source) {
        doViewMappingChangedFX();
        return ListenerOption.IS_KEEP;
      }
    };
    
    
    // Registered once for the adjuster's whole life, so mapping changes can arrive with no target
    // linked; doViewMappingChangedFX guards against that.
    basePane.getListeners().addListener(meAsFreePaneListener_, true);
    
  }
  
  /**
   * Arrow keys shift the circle by the amount getPointMoveAmount derives from the event; UP passes
   * a positive Y and DOWN a negative Y whatever isIncreasingYUp says. Only arrow keys are
   * consumed, so other keys keep propagating.
   */
  private final void moveKeyPressedFX(final KeyEvent ke) {
    final GeneralCircle currentTarget = target_;
    if (currentTarget != null) {
      final int shift = OnionFXConstants.getPointMoveAmount(ke);
      switch (ke.getCode()) {
        case LEFT : currentTarget.shiftFX(-shift,0); ke.consume(); break;
        case UP   : currentTarget.shiftFX(0,shift); ke.consume(); break;
        case RIGHT: currentTarget.shiftFX(shift,0); ke.consume(); break;
        case DOWN : currentTarget.shiftFX(0,-shift); ke.consume(); break;
        default: break;
      }
    }

  }
  
  /**
   * Records the radius and scene position at press; cornerDraggedFX measures against both. Expects
   * a linked target.
   */
  private final void brPressedFX(final MouseEvent me) {
    if (me.getButton() == MouseButton.PRIMARY) {
      dragStartRadius_ = target_.getRadius();
      dragStartSceneX_ = me.getSceneX();
      dragStartSceneY_ = me.getSceneY();
      me.consume();        
    }
  }
  
  private double dragStartRadius_;
  private final OVector<OView> dragDistanceToFixed_ = new OVector<OView>() ;
  
  /**
   * Each drag event measures from the press point, not from the previous event, so the radius is
   * rebuilt from dragStartRadius_ every time. Example: start radius 10, world delta (4, -3) with Y
   * increasing upward gives xRadius 14 and yRadius 13, so the radius becomes 14.
   */
  private final void cornerDraggedFX(final MouseEvent me) {
    if (me.isPrimaryButtonDown()) {
      final double dragCurrentX = me.getSceneX();
      final double dragCurrentY = me.getSceneY();
      
      final double viewDeltaX = dragCurrentX - dragStartSceneX_;
      final double viewDeltaY = dragCurrentY - dragStartSceneY_;
      
      final double setRadX = dragDistanceToFixed_.getDX();
      final double setRadY = dragDistanceToFixed_.getDY();
            
      final int twicePadding = padding_ * 2;
      
      final double worldDeltaX = basePane_.getWorldDeltaX(viewDeltaX, viewDeltaY);
      final double worldDeltaY = basePane_.getWorldDeltaY(viewDeltaX, viewDeltaY);

      final double xRadius = worldDeltaX + dragStartRadius_;
      final double yRadius = basePane_.isIncreasingYUp() ? (dragStartRadius_ - worldDeltaY) : (worldDeltaY + dragStartRadius_);
      
      // the larger of the two drag directions sets the new radius
      final double minDelta = Math.max(xRadius, yRadius);
      
      target_.setRadiusFX(minDelta, null);
      
      me.consume();        

    }
  }
  
  /**
   * On a primary press, stores the view-space distance from the draggable point to the fixed point
   * in dragDistanceToFixed_.
   */
  private final void setupCornerPressedFX(final OPoint<OWorld> fixed,
                                          final OPoint<OWorld> draggable, 
                                          final MouseEvent me,
                                          final boolean isXDrag,
                                          final boolean isYDrag,
                                          final boolean fixRatio) {
    if (me.getButton() == MouseButton.PRIMARY) {
      basePane_.getViewDistanceTo(draggable, fixed, dragDistanceToFixed_);
      
      Thread.dumpStack();
      
      me.consume();        
    }
  }

  
  /**
   * Giving the marker keyboard focus is what lets moveKeyPressedFX receive arrow keys.
   */
  private final void moveControlClickedFX(final MouseEvent me) {
    
    if (me.getButton() == MouseButton.PRIMARY) {
      moveControl_.requestFocus();
      me.consume();
  
    }
  }

  private GeneralCircle.CircleOriginMover dragMover_;
  
  /**
   * The mover is created at press time with the pane's snap manager. Later drags shift it from
   * that initial position, so each shift is the total offset since the press. With no target, the
   * press is only logged.
   */
  private final void moveControlPressedFX(final MouseEvent me) {
    final GeneralCircle currentTarget = target_;
    if (currentTarget == null) {
      Debug.oddness("Odd, up pressed with no current element)");
    } else if (me.getButton() == MouseButton.PRIMARY) {
      dragStartSceneX_ = me.getSceneX();
      dragStartSceneY_ = me.getSceneY();
      dragMover_ = currentTarget.createMover(basePane_.getAsSnapManager());
      
    }
  }
  
  /**
   * Example: press at scene (100, 50) and drag to (130, 50) gives view delta (30, 0), which the
   * pane converts to a world delta before the mover applies it from the initial position. Relies
   * on moveControlPressedFX having set dragMover_.
   */
  private final void moveControlDraggedFX(final MouseEvent me) {
    if (me.getButton() == MouseButton.PRIMARY) {
      
      final double currentSceneX = me.getSceneX();
      final double currentSceneY = me.getSceneY();
      
      final double viewDeltaX = currentSceneX - dragStartSceneX_;
      final double viewDeltaY = currentSceneY - dragStartSceneY_;
      
      final double worldDeltaX = basePane_.getWorldDeltaX(viewDeltaX, viewDeltaY);
      final double worldDeltaY = basePane_.getWorldDeltaY(viewDeltaX, viewDeltaY);
      
      dragMover_.shiftFromInititialFX(worldDeltaX, worldDeltaY);
    }
  }
  
  public void setVisibleFX(final boolean newSetting) {
    
    for (final Node n: allNodes_) {
      n.setVisible(newSetting);
    }
  }
  
  /**
   * worldBoundsChangedFX dereferences target_ without a check, so it runs only while a target is
   * linked.
   */
  private final void doViewMappingChangedFX() {
    final GeneralCircle target = target_;
    
    if (target != null) {
      worldBoundsChangedFX();
    }
    
  }
  
  /**
   * The rectangle is centred on the circle centre, one world diameter across, plus the view
   * padding. The corner handle is a 12-unit view square anchored at the circle's right and bottom
   * extremes and pushed outward by the padding.
   */
  private final void worldBoundsChangedFX() {
    final double upY       = target_.getTopY();
    final double downY     = target_.getBottomY();
    final double leftX     = target_.getLeftX();
    final double rightX    = target_.getRightX();
    final double radius    = target_.getRadius();
    
    final double midX = target_.getCenterX();
    final double midY = target_.getCenterY();
    
    final double worldDiameter = 2.0 * radius;
    basePane_.setRectangleBoundsFromWorldCentered(boundsRectangle_, midX, midY, worldDiameter, worldDiameter, padding_);
    
    final double halfSize = 6.0;
    final double size = halfSize * 2.0;
    
    // Subtracting halfSize centres the square on the offset point; for example, with leftX <
    // rightX, rightOff = 15 - 6 = 9.
    final double leftOff = (leftX < rightX ? -padding_: padding_) - halfSize;
    final double rightOff = (leftX < rightX ? padding_: -padding_) - halfSize;

    final boolean minimumHigherY = basePane_.isHigherThanY(downY, upY);
    final boolean increasingYUp = basePane_.isIncreasingYUp();
    
    // The XOR flips the sign when exactly one of "bottom is higher than top in the pane" and "Y
    // increases upward" holds. It gives 15 - 6 = 9 in one case and -15 - 6 = -21 in the other.
    final double bottomOff = ((minimumHigherY ^ increasingYUp) ? padding_: -padding_) - halfSize;
    final double topOff    = ((minimumHigherY ^ increasingYUp) ? -padding_: padding_) - halfSize;
    
    // The move marker is translated to the view position of the circle centre.
    rotateFixedWorld_.set(midX, midY);
    
    basePane_.setRectangleBoundsFromWorldAndView(bottomRightDragControl_, rightX, downY, 0.0, 0.0, rightOff, bottomOff, size, size);
    basePane_.setViewTranslatePosition(rotateFixedWorld_, moveControl_);
  }
  
  /**
   * Unlinks any previous target first, so the old circle's listener is removed before the new one
   * is added. It then places and shows the handles and returns this for chaining.
   */
  public ZFP_GeneralCircleScaleObjectAdjuster linkTargetFX(final GeneralCircle target, final ElementAccessX relatedElement) {
    baseUnlinkFX();
    
    target_ = target;
    
    target.getCircleBoundsListenerKiosk().addListener(meAsBoundsListener_, true);
    
    doViewMappingChangedFX();
    
    this.relatedElement_ = relatedElement;
     
    setVisibleFX(true);

    return this;
  }
  
  /**
   * Matches by reference; the two overloads let callers unlink either by element or by circle.
   */
  void unlinkIfConnectedFX(final ElementAccessX concernedElement) {
    if (relatedElement_ == concernedElement) {
      baseUnlinkFX();
    }
  }
  
  void unlinkIfConnectedFX(final GeneralCircle target) {
    if (target_ == target) {
      baseUnlinkFX();
    }
  }
  
  /**
   * May be called with nothing linked; it then only clears the fields and hides the handles.
   */
  private final void baseUnlinkFX() {
    if (target_ != null) {
      target_.getCircleBoundsListenerKiosk().removeListener(meAsBoundsListener_);
    }
    target_ = null;
    relatedElement_ = null;
    setVisibleFX(false);
  }
  
  /**
   * Compares target_ with caller by reference, so it unlinks only when caller is the same object
   * as the linked circle. Any other caller, while a circle is linked, is logged and the link
   * stays.
   */
  public ZFP_GeneralCircleScaleObjectAdjuster unlinkElementFX(final ScaleRotateAdjusterTarget caller) {
    if (target_ == caller) {
      baseUnlinkFX();
    } else if (target_ != null){
      Debug.oddness("Not linked to caller!");
    }
    return this;
  }
  
}
