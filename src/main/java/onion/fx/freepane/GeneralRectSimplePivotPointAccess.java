/*
 * Keeps the position, rotation, scale and mirroring of a GeneralRect around a movable pivot point
 * and pushes the result to that rect and to an optional on-screen adjuster. Only the pivot (user
 * position) is stored; the rect's center is derived from it each time through the current
 * PivotPointInBaseHandler, using base size, scale, rotation and the pane's y-axis direction.
 * Setters change this state and fire SimplePivotListener events (the NoEvent variants stay
 * silent), but nothing is redrawn until updateObjectViewFX runs. That method computes the corner,
 * rotated quad and bounds, then hands them to the parent rect, the linked adjuster and any debug
 * spots. Mouse presses reach this class through getAsPositionAccess, and adjuster callbacks arrive
 * through an inner SimpleScalePivotAdjusterTarget.
 */
package onion.fx.freepane;

import javafx.scene.Node;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;

import onion.fx.FXWorldCanvasOperation;
import onion.fx.freepane.support.ExternalInteractionTargetI;
import onion.fx.freepane.support.SimpleScalePivotAdjusterTarget;
import onion.fx.freepane.support.ZFP_PivotAdjuster;
import onion.fx.freepane.support.ZFP_PivotCornerAdjuster;
import onion.general.OPoint;
import onion.general.OPolar;
import onion.general.OQuad;
import onion.general.OSpan;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.event.SimplePivotListenerList;
import org.syrabex.onion.event.fx.event.UserKiosk;
import org.syrabex.onion.event.fx.listeners.GeneralRectEventSource;
import org.syrabex.onion.event.fx.listeners.GeneralRectListener;
import org.syrabex.onion.event.fx.listeners.SimplePivotEventSource;
import org.syrabex.onion.event.fx.listeners.SimplePivotListener;
import org.syrabex.onion.event.fx.listeners.UserEventSource;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Acts for one GeneralRect, which it also stores back into through the UpdateStore interface; it
 * is also the event source it reports for itself.
 */
final class GeneralRectSimplePivotPointAccess  implements SimplePivotPointAccess,GeneralRect.UpdateStore, UserEventSource,SimplePivotEventSource{
  
  final private GeneralRect parent_;
  /**
   * Shared scratch point for the derived center; setupCenterPosition and setCentered overwrite it,
   * so a returned reference is valid only until the next such call.
   */
  final private OPoint<OWorld> currentCenterPositionWorkspace_;
  /**
   * The pivot in world coordinates, the one stored position from which the center is rebuilt on
   * demand.
   */
  final private OPoint<OWorld> currentUserPosition_;
  final private OPoint<OWorld> cornerWorkspace_;
  final private OPoint<OWorld> pivotWorkspace_;
  private double currentRotationInRadians_=0;
  /**
   * Null when no adjuster is linked; set by linkObjectAdjusterFX and cleared by unlink, disengage
   * or the adjuster's own unlinking callback.
   */
  private ZFP_PivotAdjuster objectAdjusterMaybeNull_;
  final private OSpan<OWorld> myWorldBounds_;
  final private OSpan<OView> myViewBounds_;
  final private OQuad<OWorld> rotatedStore_;
  final private FXFreePaneX base_;
  final private OPoint<OWorld> markPivot_;
  final private OVector<OWorld> markSize_;
  /**
   * Kept so that currentSize_ equals baseObjectSize_ times this value; every setter of size or
   * scale recomputes currentSize_.
   */
  private double currentScale_;
  final private OVector<OWorld> currentSize_;
  /**
   * Singly linked listener chain, newest first; null means no listeners.
   */
  private SimplePivotListenerList listeners_;
  /**
   * Unscaled width and height; starts at 10 by 10 so that setWidth and setHeight do not divide by
   * zero before a size is set.
   */
  final private OVector<OWorld> baseObjectSize_;
  private boolean autoLinkObjectAdjuster_=false;
  /**
   * Starts with the pivot at the center; the updateAs methods can swap in an offset handler, and
   * no shown path ever restores the centered one.
   */
  private PivotPointInBaseHandler currentPointInBase_=CENTERED_POINT;
  private FXFreePaneX.DebugSpot debugUserSpot_;
  private FXFreePaneX.DebugSpot debugCenterSpot_;
  final private GeneralRectListener meAsGeneralRectListener_;
  final private UserKiosk myBeacon_;
  final private SimpleScalePivotAdjusterTarget meAsPivotAdjusterTarget_;
  /**
   * Flip flags are only stored here and are applied when updateObjectViewFX passes them to the
   * parent rect.
   */
  private boolean isVerticalFlip_=false;
  private boolean isHorizontalFlip_=false;

  @Override
  public void setHorizontalFlipNoUpdate(boolean b) {
    isHorizontalFlip_=b;
  }

  @Override
  public void setVerticalFlipNoUpdate(boolean b) {
    isVerticalFlip_=b;
  }
  
  /**
   * Allocates the two spots lazily on first use and reuses them later; green marks the pivot,
   * yellow the derived center.
   */
  @Override
  public void showDebugFX(){
    if(debugUserSpot_==null){
      debugUserSpot_=base_.allocateDebugSpotFX(Color.GREEN,15,myBeacon_);
    }
    if(debugCenterSpot_==null){
      debugCenterSpot_=base_.allocateDebugSpotFX(Color.YELLOW,7,myBeacon_);
    }
    debugCenterSpot_.showDebugSpotAtWorldFX(setupCenterPosition()).setVisibleFX(true);
    debugUserSpot_.showDebugSpotAtWorldFX(currentUserPosition_).setVisibleFX(true);
  }
  /**
   * Only hides the spots and keeps them allocated, so a later showDebugFX reuses them.
   */
  @Override
  public void hideDebugFX(){
    if(debugUserSpot_!=null){
      debugUserSpot_.setVisibleFX(false);
    }
    if(debugCenterSpot_!=null){
      debugCenterSpot_.setVisibleFX(false);
    }
  }
  
  /**
   * Creates all reusable points, vectors and spans once so later updates mutate them rather than
   * allocating, then registers for the parent's deletion notice.
   */
  GeneralRectSimplePivotPointAccess(final GeneralRect parent, final FXFreePaneX base ) {
    parent_=parent;
    base_=base;
    myBeacon_=new UserKiosk();
    currentCenterPositionWorkspace_ =new OPoint<OWorld>();
    markPivot_=new OPoint<OWorld>();
    currentUserPosition_=new OPoint<OWorld>();
    baseObjectSize_=new OVector<OWorld>(10,10);
    cornerWorkspace_=new OPoint<OWorld>();
    pivotWorkspace_=new OPoint<OWorld>();
    currentSize_=new OVector<OWorld>();
    markSize_=new OVector<OWorld>();
    myWorldBounds_=new OSpan<OWorld>();
    myViewBounds_=new OSpan<OView>();
    rotatedStore_=new OQuad<OWorld>();
    currentScale_=1.0;
    // When the rect is deleted, users watching the beacon are told they lost this object, and
    // returning IS_REMOVE removes this listener.
    meAsGeneralRectListener_=new GeneralRectListener(){

      @Override
      public ListenerOption objectDeletedFX(GeneralRectEventSource source) {
        myBeacon_.fireUserLostFX(GeneralRectSimplePivotPointAccess.this);
        return ListenerOption.IS_REMOVE;
      }
      
    };
    // Callbacks used by a linked pivot adjuster; each one that changes geometry also calls
    // updateObjectViewFX so the view follows the drag at once.
    meAsPivotAdjusterTarget_=new SimpleScalePivotAdjusterTarget(){

      @Override
      public void setCenterLocationFX(OPoint<OWorld> center) {
        // The adjuster supplies a center, so the pivot is recomputed from it with the current
        // rotation and scale before listeners are told the new pivot.
        currentPointInBase_.setupUserPositionFromCenter(center,baseObjectSize_ , currentRotationInRadians_, currentScale_, base_.isIncreasingYUp(), currentUserPosition_);
        SimplePivotListenerList.doFirePositionChanged(listeners_, currentUserPosition_.getX(), currentUserPosition_.getY(), GeneralRectSimplePivotPointAccess.this);
        updateObjectViewFX();
      }

      @Override
      public double getCurrentRotationInRadians() {
        return GeneralRectSimplePivotPointAccess.this.getCurrentRotationInRadians();
      }

      @Override
      public void adjusterUnlinkingFX(ZFP_PivotAdjuster adjuster) {
        // The adjuster must be the one stored here; the field is cleared so later updates stop
        // sending it bounds.
        assert objectAdjusterMaybeNull_==adjuster;
        objectAdjusterMaybeNull_=null;
      }

      @Override
      public void setCurrentRotationInRadiansFX(double angle) {
        setRotation(angle, GeneralRectSimplePivotPointAccess.this);
        updateObjectViewFX();
      }

      @Override
      public void shiftCurrentRotationInDegrees(double shiftAngle, boolean lockToIntegerValue) {
        // With locking, the total angle is rounded to whole degrees, for example 0.5 rad (about
        // 28.65 degrees) shifted by 10 gives 38.65 and then 39 degrees.
        if(lockToIntegerValue){
          this.setCurrentRotationInRadiansFX(Math.toRadians(Math.round(Math.toDegrees(getCurrentRotationInRadians())+shiftAngle)));
        }else{
          this.setCurrentRotationInRadiansFX(Math.toRadians(Math.toDegrees(getCurrentRotationInRadians())+shiftAngle));
        }
      }

      @Override
      public void getCurrentCenter(OPoint<OWorld> store) {
        buildCenterPosition(store);
      }

      @Override
      public void getCurrentUser(OPoint<OWorld> store) {
        currentUserPosition_.copyTo(store);
      }

      @Override
      public void setScaleFX(double scale) {
        // Fires a scale event with the outer object as source before redrawing.
        GeneralRectSimplePivotPointAccess.this.setScaleFX(scale, GeneralRectSimplePivotPointAccess.this);
        updateObjectViewFX();
      }

      @Override
      public double getCurrentScale() {
        return GeneralRectSimplePivotPointAccess.this.getCurrentScale();
      }

      @Override
      public void adjusterUnlinkingFX(ZFP_PivotCornerAdjuster adjuster) {
        Thread.dumpStack();
      }

      @Override
      public void setLocationAndScale(OPoint<OWorld> center, double scale) {
        // Scale is applied first so that the pivot derived from the supplied center uses the new
        // scale; listeners get a scale event and then a position event.
        GeneralRectSimplePivotPointAccess.this.setScaleFX(scale, GeneralRectSimplePivotPointAccess.this);
        currentPointInBase_.setupUserPositionFromCenter(center,baseObjectSize_ , currentRotationInRadians_, currentScale_, base_.isIncreasingYUp(), currentUserPosition_);
        SimplePivotListenerList.doFirePositionChanged(listeners_, currentUserPosition_.getX(), currentUserPosition_.getY(), GeneralRectSimplePivotPointAccess.this);
        updateObjectViewFX();
      }
      
    };
    // The meaning of the two extra arguments lives in addRectListener; this registration is what
    // lets the deletion callback above run.
    parent.addRectListener(meAsGeneralRectListener_, true, null);
  }
  /**
   * Converts between the rect's center and its pivot; the updateAs methods return the handler to
   * use from then on, which may be this one updated in place or a new one.
   */
  private interface PivotPointInBaseHandler{
    void setupUserPositionFromCenter(OPoint<OWorld> centerPosition, OVector<OWorld> baseSize,double angle, double scale, boolean increasingYIsUp, OPoint<OWorld> userPosition);
    PivotPointInBaseHandler updateAsBottomLeftPointInBassPoint(double xFromLeft, double yFromBottom, OVector<OWorld> currentSize);
    void setupCenterPositionFromUser(OPoint<OWorld> centerPosition, OVector<OWorld> baseSize,double angle, double scale, boolean increasingYIsUp, OPoint<OWorld> userPosition);
    PivotPointInBaseHandler updateAsTopLeftPointInBassPoint(double xFromLeft, double yFromTop,OVector<OWorld> currentSize);
    void baseSizeUpdated(OVector<OWorld> dimensions);
  }
  
  /**
   * Each call returns a new handler with its own drag state, so a press, drags and a release must
   * all go to the same returned object.
   */
  PositionAccessI getAsPositionAccess(){
    return new PositionAccessI(){
      private ExternalInteractionTargetI externalDrag_;

      @Override
      public boolean beInformedClickedFX() {
        return false;
      }

      @Override
      public void beInformedPressedFX(Node n, MouseEvent me) {
        // Only the primary button acts. With no adjuster, listeners get a click with a null
        // source, and if auto-linking is on an adjuster is linked right away so the same press can
        // start a drag.
        if(me.getButton()==MouseButton.PRIMARY){
          ZFP_PivotAdjuster oa=objectAdjusterMaybeNull_;
          if(oa==null){
            SimplePivotListenerList.doFireClickedOn(listeners_, null);
            if(autoLinkObjectAdjuster_){
              linkObjectAdjusterFX();
              oa=objectAdjusterMaybeNull_;
              me.consume();
            }
          }
          if(oa!=null){
            // The drag starts from the pressed node's layout position; the event is consumed so it
            // does not also reach handlers behind the node.
            externalDrag_=oa.startExternalDrag(n.getLayoutX(),n.getLayoutY(),me );
            me.consume();
          }
        }
        
      }

      @Override
      public void beInformedDraggedFX(Node n, MouseEvent me) {
        if(externalDrag_!=null){
          externalDrag_.setDragged(me);
        }
      }

      @Override
      public void beInformedReleasedFX(Node n, MouseEvent me) {
        if(externalDrag_!=null){
          // Clearing the drag means stray drag events after release are ignored until the next
          // press.
          externalDrag_.setReleased(me);
          externalDrag_=null;
        }
      }
      
    };
  }
  /**
   * Pivot and center coincide, so both conversions are plain copies and the base size has no
   * effect.
   */
  final static private PivotPointInBaseHandler CENTERED_POINT=new PivotPointInBaseHandler(){

    @Override
    public void setupUserPositionFromCenter(OPoint<OWorld> centerPosition, OVector<OWorld> baseSize,double angle, double scale, boolean increasingYIsUp, OPoint<OWorld> userPosition) {
      centerPosition.copyTo(userPosition);
      
    }

    @Override
    public void setupCenterPositionFromUser(OPoint<OWorld> centerPosition, OVector<OWorld> baseSize,double angle, double scale, boolean increasingYIsUp, OPoint<OWorld> userPosition) {
      userPosition.copyTo(centerPosition);
    }
    @Override
    public PivotPointInBaseHandler updateAsTopLeftPointInBassPoint(double xFromLeft, double yFromTop, OVector<OWorld> currentSize) {
      // Setting any explicit origin replaces the centered handler with an offset handler that
      // measures y from the top.
      return new SpecifiedVectorPoint(xFromLeft,yFromTop,true,currentSize);
    }
    @Override
    public PivotPointInBaseHandler updateAsBottomLeftPointInBassPoint(double xFromLeft, double yFromTop, OVector<OWorld> currentSize) {
      return new SpecifiedVectorPoint(xFromLeft,yFromTop,false,currentSize);
    }
    @Override
    public void baseSizeUpdated(OVector<OWorld> dimensions) {
      // Nothing
    }
  };
  /**
   * Holds the pivot as an offset from the rect's center, stored in polar form so it can be rotated
   * and scaled when converting.
   */
  static final private class SpecifiedVectorPoint implements PivotPointInBaseHandler{
    private final OVector<OWorld> originPointInBase_;
    private final OPolar<OWorld> centerToHandleVector_;
    private final boolean yIsFromTop_;
    
    public SpecifiedVectorPoint(double xFromLeft, double yOffset, boolean yIsFromTop, OVector<OWorld> currentSize) {
      yIsFromTop_=yIsFromTop;
      originPointInBase_=new OVector<OWorld>();
      originPointInBase_.set(xFromLeft,yOffset);
      centerToHandleVector_=new OPolar<OWorld>();
      baseSizeUpdated(currentSize);
    }
    @Override
    public String toString(){
      return "Specified:"+centerToHandleVector_;
    }

    @Override
    public void setupUserPositionFromCenter(OPoint<OWorld> centerPosition, OVector<OWorld> baseSize, double angle, double scale, boolean increasingYIsUp, OPoint<OWorld> userPosition) {
      centerPosition.copyTo(userPosition);
      // Starts at the center and adds the offset rotated by angle and scaled; the flag passed says
      // whether the y convention of the origin matches the pane's y direction.
      centerToHandleVector_.addToRotatedScaled(userPosition, angle, scale,yIsFromTop_==increasingYIsUp);
    }

    @Override
    public void setupCenterPositionFromUser(OPoint<OWorld> centerPosition, OVector<OWorld> baseSize, double angle, double scale, boolean increasingYIsUp, OPoint<OWorld> userPosition) {
      userPosition.copyTo(centerPosition);
      // Reverse of the conversion above: subtracts the same rotated, scaled offset from the pivot
      // to get the center.
      centerToHandleVector_.subtractFromRotatedScale(centerPosition,angle,scale,yIsFromTop_==increasingYIsUp);
      
    }
    @Override
    final public void baseSizeUpdated(OVector<OWorld> dimensions) {
      // Offset from center to origin is the origin minus half the size, for example origin (10, 5)
      // in a 100 by 40 base gives (-40, -15).
      OVector<OWorld> centerToOriginVector=originPointInBase_.getMinus(dimensions.getScaled(0.5));
      centerToHandleVector_.setFromVector(centerToOriginVector);
    }
    @Override
    final public PivotPointInBaseHandler updateAsTopLeftPointInBassPoint(double xFromLeft, double yFromTop, OVector<OWorld> currentSize) {
      // Same y convention: update in place and recompute the offset; otherwise a new handler with
      // the other convention is returned.
      if(yIsFromTop_){
        originPointInBase_.set(xFromLeft, yFromTop);
        baseSizeUpdated(currentSize);
        return this;
      }
      return new SpecifiedVectorPoint(xFromLeft,yFromTop,true,currentSize);
    }
    @Override
    final public PivotPointInBaseHandler updateAsBottomLeftPointInBassPoint(double xFromLeft, double yFromBottom, OVector<OWorld> currentSize) {
      if(!yIsFromTop_){
        originPointInBase_.set(xFromLeft, yFromBottom);
        baseSizeUpdated(currentSize);
        return this;
      }
      return new SpecifiedVectorPoint(xFromLeft,yFromBottom,false,currentSize);
    }
  }
  /**
   * The offset is recomputed against the new size before the scaled size is refreshed; the pivot
   * stays put, so the derived center moves, and nothing is redrawn or fired.
   */
  @Override
  public SimplePivotPointAccess setBaseObjectSizeFX(double worldWidth, double worldHeight){
    baseObjectSize_.set(worldWidth,worldHeight);
    currentPointInBase_.baseSizeUpdated(baseObjectSize_ );
    currentSize_.copyFrom(baseObjectSize_ ).scaleBy(currentScale_);
    return this;
  }
  @Override
  public SimplePivotPointAccess addListener(SimplePivotListener l, boolean isWeakReference) {
    // Prepends a new list node whose tail is the previous chain.
    listeners_=new SimplePivotListenerList(l,isWeakReference,listeners_);
    return this;
  }

  @Override
  public SimplePivotPointAccess removeListener(SimplePivotListener l) {
    listeners_=SimplePivotListenerList.doGetRemoved(listeners_, l);
    return this;
  }

  @Override
  public SimplePivotPointAccess setVisibleFX(boolean isVisible) {
    if(objectAdjusterMaybeNull_!=null){
      objectAdjusterMaybeNull_.setVisibleFX(isVisible);
    }
    parent_.generalSetVisibleFX(isVisible);
    return this;
  }

  @Override
  public SimplePivotPointAccess setPositionAt(FreePoint originPoint, SimplePivotEventSource source) {
    Thread.dumpStack();
    return this;
  }
  /**
   * Moves only the pivot and fires a position event; the view is not redrawn here.
   */
  @Override
  public SimplePivotPointAccess setPositionAt(double originX, double originY, SimplePivotEventSource source) {
    currentUserPosition_.set(originX,originY);
    SimplePivotListenerList.doFirePositionChanged(listeners_,originX,originY,source);
    return this;
  }
  /**
   * Target must differ from currentUserPosition_, since the handler writes the target while
   * reading the pivot; aliasing them would corrupt the pivot, and a stack trace is printed if that
   * happens.
   */
  final private void buildCenterPosition(OPoint<OWorld> target){
    if(target==currentUserPosition_){
      Thread.dumpStack();
    }
    currentPointInBase_.setupCenterPositionFromUser(target, baseObjectSize_, currentRotationInRadians_, currentScale_, base_.isIncreasingYUp(),currentUserPosition_);
  }
  /**
   * Fills the shared center workspace from the pivot and returns that same object.
   */
  final private OPoint<OWorld> setupCenterPosition(){
    buildCenterPosition(currentCenterPositionWorkspace_);
    OPoint<OWorld> userTest=new OPoint<OWorld>();
    currentUserPosition_.getCopy();
    currentPointInBase_.setupUserPositionFromCenter(currentCenterPositionWorkspace_, baseObjectSize_, currentRotationInRadians_, currentScale_, base_.isIncreasingYUp(),userTest);
    return currentCenterPositionWorkspace_;
  }
  
  @Override
  public SimplePivotPointAccess setPositionAtNoEvent(FreePoint originPoint) {
    Thread.dumpStack();
    return this;
  }
  @Override
  public SimplePivotPointAccess setPositionAtNoEvent(double originX, double originY) {
    currentUserPosition_.set(originX,originY);
    return this;
  }
  /**
   * Sets the size first so the new offset is measured against it, then refreshes the scaled size;
   * the pivot is kept, so the center shifts.
   */
  @Override
  public SimplePivotPointAccess setOriginFromTopLeftAndBaseSize(double xFromLeft, double yFromTop, double worldWidth, double worldHeight) {
    baseObjectSize_.set(worldWidth, worldHeight);
    currentPointInBase_=currentPointInBase_.updateAsTopLeftPointInBassPoint(xFromLeft, yFromTop,baseObjectSize_);
    currentSize_.copyFrom(baseObjectSize_ ).scaleBy(currentScale_);
    Thread.dumpStack();
    return this;
  }
  @Override
  public SimplePivotPointAccess setOriginFromBottomLeftAndBaseSize(double xFromLeft, double yFromBottom, double worldWidth, double worldHeight) {
    baseObjectSize_.set(worldWidth, worldHeight);
    currentPointInBase_=currentPointInBase_.updateAsBottomLeftPointInBassPoint(xFromLeft, yFromBottom,baseObjectSize_);
    currentSize_.copyFrom(baseObjectSize_ ).scaleBy(currentScale_);
    return this;
  }

  @Override
  public SimplePivotPointAccess setOriginFromTopLeft(double xFromLeft, double yFromTop) {
    // Reuses the current base size; only the handler changes, so the center derived from the
    // unchanged pivot moves.
    currentPointInBase_=currentPointInBase_.updateAsTopLeftPointInBassPoint(xFromLeft, yFromTop,baseObjectSize_);
    return this;
  }
  
  final private void updateDebugsFX(){
    if(debugCenterSpot_!=null){
      debugCenterSpot_.showDebugSpotAtWorldFX(setupCenterPosition());
    }
    if(debugUserSpot_!=null){
      debugUserSpot_.showDebugSpotAtWorldFX(currentUserPosition_);
    }
    
  }

  /**
   * Takes a center and converts it to the pivot, the only stored position; the center itself is
   * left in the shared workspace.
   */
  @Override
  public SimplePivotPointAccess setCentered(double centerX, double centerY, SimplePivotEventSource source) {  
    currentCenterPositionWorkspace_.set(centerX,centerY);
    currentPointInBase_.setupUserPositionFromCenter(currentCenterPositionWorkspace_, this.baseObjectSize_, currentRotationInRadians_, currentScale_, base_.isIncreasingYUp(), currentUserPosition_);
    SimplePivotListenerList.doFirePositionChanged(listeners_, currentUserPosition_.getX(),currentUserPosition_.getY(), source);
    
    return this;
  }
  @Override
  public SimplePivotPointAccess setCenteredNoEventFX(double centerX, double centerY) {  
    currentCenterPositionWorkspace_.set(centerX,centerY);
    currentPointInBase_.setupUserPositionFromCenter(currentCenterPositionWorkspace_, this.baseObjectSize_, currentRotationInRadians_, currentScale_, base_.isIncreasingYUp(), currentUserPosition_);
    return this;
  }
  
  @Override
  public OPoint<OWorld> getCurrentPosition() {
    Debug.println("GET CURRENT POSITION:",currentUserPosition_);
    return currentUserPosition_.getCopy();
  }
  @Override
  public AdjustConnectionI linkObjectAdjusterFX() {
    final ZFP_PivotAdjuster oa=objectAdjusterMaybeNull_=parent_.parent_.requestSimpleScalePivotAdjuster().linkTarget(meAsPivotAdjusterTarget_,parent_.parent_);
    oa.setVisibleFX(true);
    updateObjectViewFX();
    return oa;
  }
  @Override
  public SimplePivotPointAccess unlinkObjectAdjusterFX() {
    // Calls unlinkElementFX on the linked adjuster, which is also told of the unlink through
    // adjusterUnlinkingFX; the field is cleared here too.
    if(objectAdjusterMaybeNull_!=null){
      objectAdjusterMaybeNull_.unlinkElementFX(meAsPivotAdjusterTarget_);
      objectAdjusterMaybeNull_=null;
    }
    return this;
  }

  @Override
  public void disengageFX() {
    if(objectAdjusterMaybeNull_!=null){
      objectAdjusterMaybeNull_.unlinkElementFX(meAsPivotAdjusterTarget_);
      objectAdjusterMaybeNull_=null;
    }
  }

  @Override
  final public void updateObjectViewFX() {
    myWorldBounds_.reset();
    myViewBounds_.reset();
    final OPoint<OWorld> cp=setupCenterPosition();
    cornerWorkspace_.copyFrom(cp).sub(currentSize_,0.5);
    rotatedStore_.setupCentered(cp,this.currentSize_,base_.isIncreasingYUp());
    rotatedStore_.rotateAround(cp, currentRotationInRadians_).notifySpan(myWorldBounds_ );
    
    parent_.setViaPivotFX(cornerWorkspace_, currentSize_,cp,currentUserPosition_,this.currentRotationInRadians_,myViewBounds_,isHorizontalFlip_,isVerticalFlip_,this);
    parent_.boundsChangedFX(myWorldBounds_.getMinX(),myWorldBounds_.getMinY(),myWorldBounds_.getWidth(),myWorldBounds_.getHeight());
    if(objectAdjusterMaybeNull_!=null){
      objectAdjusterMaybeNull_.setViewBoundsFX(myViewBounds_.getMinX(), myViewBounds_.getMinY(), myViewBounds_.getWidth(), myViewBounds_.getHeight(),cp,rotatedStore_);
    }
    
    updateDebugsFX();
  }

  @Override
  public SimplePivotPointAccess setScaleFX(double newScale, SimplePivotEventSource source) {
    setScaleNoEventFX(newScale);
    SimplePivotListenerList.doFireScaleChanged(listeners_, newScale, source);
    return this;
  }
  @Override
  public SimplePivotPointAccess setScaleNoEventFX(double newScale){
    currentScale_=newScale;
    final OPoint<OWorld> cp=setupCenterPosition();
    currentSize_.copyFrom(baseObjectSize_ ).scaleBy(currentScale_);
    currentPointInBase_.setupUserPositionFromCenter(cp, baseObjectSize_, currentRotationInRadians_, currentScale_, base_.isIncreasingYUp(), currentUserPosition_);
    return this;

  }
  @Override
  public SimplePivotPointAccess setRotation(double angleInRadians, SimplePivotEventSource source) {
    // The center is derived with the old rotation before the angle changes, so the rect turns
    // about its center and the pivot moves around it.
    final OPoint<OWorld> cp=setupCenterPosition();
    
    currentRotationInRadians_=angleInRadians;
    currentPointInBase_.setupUserPositionFromCenter(cp, baseObjectSize_, currentRotationInRadians_, currentScale_, this.base_.isIncreasingYUp(), currentUserPosition_);
    SimplePivotListenerList.doFireRotationChanged(listeners_, angleInRadians, source);
    return this;
  }
  @Override
  public SimplePivotPointAccess setRotationNoEventFX(double angleInRadians) {
    final OPoint<OWorld> cp=setupCenterPosition();
    currentRotationInRadians_=angleInRadians;
    currentPointInBase_.setupUserPositionFromCenter(cp, baseObjectSize_, currentRotationInRadians_, currentScale_, this.base_.isIncreasingYUp(), currentUserPosition_);
    return this;
  }
  @Override
  public SimplePivotPointAccess setRotationAroundOriginNoEventFX(double angleInRadians) {
    currentRotationInRadians_=angleInRadians;
    this.setupCenterPosition();
    
    return this;
  }

  @Override
  public SimplePivotPointAccess setWidth(double width, SimplePivotEventSource source) {
    // Scale is width over base width, for example 250 over a base of 100 gives 2.5; a zero base
    // width gives an infinite or NaN scale.
    double newScale=width/this.baseObjectSize_.getDX();
    return this.setScaleFX(newScale, source);
  }

  @Override
  public SimplePivotPointAccess setHeight(double height, SimplePivotEventSource source) {
    double newScale=height/this.baseObjectSize_.getDY();
    return this.setScaleFX(newScale, source);
  }
  /**
   * Leaves the unrotated top-left corner in cornerWorkspace_.
   */
  final private void setWorkspaceToTopLeft(){
    final OPoint<OWorld> cp=setupCenterPosition();
    cornerWorkspace_.copyFrom(cp).sub(currentSize_,0.5);
  }
  @Override
  public void refreshBounds() {
    final OPoint<OWorld> cp=setupCenterPosition();
    cornerWorkspace_.copyFrom(cp).sub(currentSize_,0.5);
    parent_.refreshPivotBoundsFX(cornerWorkspace_, currentSize_,cp,currentRotationInRadians_);
  }
  
  @Override
  public SimplePivotPointAccess setAutoLinkObjectAdjuster(boolean is) {
    autoLinkObjectAdjuster_=is;
    return this;
  }

  public double getCurrentRotationInRadians(){
    return currentRotationInRadians_;
  }


  @Override
  public SimplePivotPointAccess markPosition() {
    currentUserPosition_.copyTo(markPivot_);
    currentSize_.copyTo(markSize_);
    return this;
  }
  /**
   * Adds the rotated quad's corners to the world bounds, which the caller is expected to have
   * reset.
   */
  final private void setupRotatedStore(){
    final OPoint<OWorld> cp=setupCenterPosition();
    cornerWorkspace_.copyFrom(cp).sub(currentSize_,0.5);
    
    rotatedStore_.setupCentered(cp,currentSize_,base_.isIncreasingYUp());
    rotatedStore_.rotateAround(cp,currentRotationInRadians_).notifySpan(myWorldBounds_);
    
  }

  @Override
  public FXWorldCanvasOperation formCanvasOperation() {
    myWorldBounds_.reset();
    myViewBounds_.reset();
    setWorkspaceToTopLeft();
    setupRotatedStore();
    setupCenterPosition();
    
    throw Debug.finishMeMarker();
    
  }
  /**
   * Fires a scale event with this object as source and then redraws.
   */
  public void setScaleFX(double scale){
    setScaleFX(scale,this);
    updateObjectViewFX();
  }

  public double getCurrentScale() {
    return currentScale_;
  }

}
