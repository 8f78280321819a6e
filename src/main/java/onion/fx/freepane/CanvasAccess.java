/*
 * Wraps a JavaFX Canvas as an element of a free pane. The constructor gives the canvas a scale
 * transform and a rotation transform, then hands it to the given ElementAccess with a position
 * manager and an extra size manager. On each layout pass the position manager does four things: it
 * multiplies the canvas pixel size by scale_, turns that into a view size through the
 * ElementAccess, places the node through the alignment, and stretches it with the scale transform.
 * currentViewWidth_ and currentViewHeight_ are shared by that pass, updateScale, refreshBounds and
 * the size getters. The remaining methods size, snapshot and draw on the canvas, and the setters
 * and drawing calls return this for chaining.
 */
package onion.fx.freepane;

import javafx.scene.SnapshotParameters;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.WritableImage;
import javafx.scene.paint.Paint;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Scale;

import onion.fx.FXDirectCanvasOperation;
import onion.fx.freepane.support.ZFP_ExtraSizeManager;

import org.syrabex.solar.general.Debug;

public final class CanvasAccess
{
  private final ElementAccess baseAccess_;
  private final Canvas fxNode_;
  /**
   * Multiplies the canvas pixel size before it goes to ElementAccess; the default of 1 passes the
   * pixel size unchanged.
   */
  private double scale_=1;
  /**
   * View size from the last updatePosition or updateScale call, read back by refreshBounds and the
   * extra size manager.
   */
  private double currentViewWidth_, currentViewHeight_;
  /**
   * Taken from canvasCount_, which goes up by one for each CanvasAccess built; it appears only in
   * debug output.
   */
  private final int myId_;
  private final Scale scaleTransform_;
  private final Rotate rotationTransform_;
  private static int canvasCount_=0;
  CanvasAccess(ElementAccess baseAccess)
  {
    baseAccess_=baseAccess;
    fxNode_=new Canvas();
    myId_=canvasCount_++;
    scaleTransform_= new Scale();
    rotationTransform_=new Rotate();
    // snapshotFX removes the scale and puts it back at the front, so it stays before the rotation
    // in this list.
    fxNode_.getTransforms().addAll(scaleTransform_, rotationTransform_);
    // The pane places the canvas through this position manager, and the extra size manager below
    // reports its size.
    baseAccess.doSetComponentDirectFX(fxNode_, new ZFP_PositionManager()
    {
      @Override
      public void updatePosition(double viewX,
                                 double viewY,
                                 double viewRotationInRadians,
                                 ZFP_Alignment alignment, ZFP_ItemBoundsTracker itemBoundsTracker,
                                 FXFreePane parent)
      {
        // Example: a 200 by 100 canvas at scale_ 1.5 asks ElementAccess for the view width of 300;
        // if that returns 150, the scale set further down is 150/200 = 0.75.
        double widthCVW=fxNode_.getWidth();
        currentViewWidth_=baseAccess_.getViewWidth(widthCVW*scale_);

        double heightCVW=fxNode_.getHeight();
        currentViewHeight_=baseAccess_.getViewHeight(heightCVW*scale_);

        scaleTransform_.setPivotX(0d);//Keep 0 or else scaling moves the object.
        scaleTransform_.setPivotY(0d);

        //Rotate takes its angle in degrees.
        rotationTransform_.setAngle(Math.toDegrees(viewRotationInRadians));
        // The pivot is the view anchor point, so the canvas turns about where it is placed; for
        // example, pi/2 radians becomes 90 degrees.
        rotationTransform_.setPivotX(viewX);
        rotationTransform_.setPivotY(viewY);
        //Resets x and y... be careful about order.
        alignment.setNodePosition( fxNode_,
                                   viewX, viewY, currentViewWidth_,
                                   currentViewHeight_,
                                   parent);

        // The scale is set only after setNodePosition, so the node is stretched from its pixel
        // size to exactly the view size computed above. A zero canvas width makes this ratio
        // non-finite, since 0/0 is NaN.
        scaleTransform_.setX(currentViewWidth_/widthCVW);
        scaleTransform_.setY(currentViewHeight_/heightCVW);
        // Records the placed extents with the alignment, using the same view size as the node.
        alignment.addBounds(viewX, viewY, currentViewWidth_,
                            currentViewHeight_,
                            parent);
      }
      @Override
      public void setIsSelected(boolean selected){}
      @Override
      public double getWorldXXXFromCenter(double viewX, double viewY, ZFP_Alignment alignment, FXFreePane parent)
      {
        // The half extents come from the canvas pixel size times scale_. A 200x100 canvas at
        // scale 1 gives 100 and 50.
        return alignment.getWorldXFromCenter(viewX, viewY,
                                             getCurrentWorldWidth()*scale_/2, getCurrentWorldHeight()*scale_/2);
      }
      @Override
      public double getWorldYYYFromCenter(double viewX, double viewY, ZFP_Alignment alignment, FXFreePane parent)
      {
        return alignment.getWorldYFromCenter(viewX, viewY,
                                             getCurrentWorldWidth()*scale_/2, getCurrentWorldHeight()*scale_/2);
      }
      // This is the reverse of the two methods above: it goes from a given world base point to the
      // centre, using the same half extents of pixel size times scale_ over 2.
      @Override
      public double getWorldCenterXXXFromGivenWorldPosition(double worldX, double worldY, ZFP_Alignment alignment)
      {
        return alignment.getWorldCenterXXXFromBase(worldX, worldY,
                                            getCurrentWorldWidth()*scale_/2, getCurrentWorldHeight()*scale_/2);
      }
      @Override
      public double getWorldCenterYYYFromGivenWorldPosition(double worldX, double worldY, ZFP_Alignment alignment)
      {
        return alignment.getWorldCenterYYYFromBase(worldX, worldY,
                                            getCurrentWorldWidth()*scale_/2, getCurrentWorldHeight()*scale_/2);
      }
      // All four edge methods pass the same half extents and differ only in which alignment method
      // they call.
      @Override
      public double getWorldLeft(double worldXXX, double worldYYY, ZFP_Alignment alignment)
      {
        return alignment.getWorldLeft(worldXXX, worldYYY, getCurrentWorldWidth()*scale_/2, getCurrentWorldHeight()*scale_/2);
      }
      @Override
      public double getWorldTop(double worldXXX, double worldYYY, ZFP_Alignment alignment)
      {
        return alignment.getWorldTop(worldXXX, worldYYY, getCurrentWorldWidth()*scale_/2, getCurrentWorldHeight()*scale_/2);
      }
      @Override
      public double getWorldRight(double worldXXX, double worldYYY, ZFP_Alignment alignment)
      {
        return alignment.getWorldRight(worldXXX, worldYYY, getCurrentWorldWidth()*scale_/2, getCurrentWorldHeight()*scale_/2);
      }
      @Override
      public double getWorldBottom(double worldXXX, double worldYYY, ZFP_Alignment alignment)
      {
        return alignment.getWorldBottom(worldXXX, worldYYY, getCurrentWorldWidth()*scale_/2, getCurrentWorldHeight()*scale_/2);
      }

      // The parent's offset is divided by scale_, so with scale_ 2 a parent offset of 10 becomes 5
      // in canvas units.
      @Override
      public double getWorldXOffset(double nodeWorldX, double nodeWorldY, double offsetViewX, double offsetViewY, ElementAccess parent)
      {
        return parent.getWorldXOffset(offsetViewX, offsetViewY)/scale_;
      }
      @Override
      public double getWorldYOffset(double nodeWorldX, double nodeWorldY, double offsetViewX, double offsetViewY, ElementAccess parent)
      {
        return parent.getWorldYOffset(offsetViewX, offsetViewY)/scale_;
      }
      // Ignores h and reuses the view size cached by the last updatePosition, so bounds stay in
      // step with the node's current stretch.
      @Override
       public void refreshBounds(double viewX, double viewY, double h, ZFP_Alignment alignment, FXFreePane freePan){
         alignment.addBounds(viewX, viewY, currentViewWidth_, currentViewHeight_, freePan);
       }
      // Local world coordinates are the base view coordinates passed through unchanged, on both
      // axes.
      @Override
       public double getLocalWorldX(double baseViewX, double baseViewY, FXFreePane parent) {return baseViewX;}
      @Override
       public double getLocalWorldY(double baseViewX, double baseViewY, FXFreePane parent) {return baseViewY;}
      // Recomputed from the current canvas size rather than read from the cached
      // currentViewWidth_, so it reflects a setSizeFX made since the last layout pass.
      @Override
       public double getViewWidth(double viewX, double viewY, ZFP_Alignment alignment, FXFreePane parent) {
         double widthCVW = fxNode_.getWidth();
         return baseAccess_.getViewWidth(widthCVW * scale_);
       }
      @Override
       public double getViewHeight(double viewX, double viewY, ZFP_Alignment alignment, FXFreePane parent) {
         double heightCVW = fxNode_.getHeight();
         return baseAccess_.getViewHeight(heightCVW * scale_);
       }
      // The four view-edge methods pass straight to the alignment with the caller's view size.
      @Override
       public double getViewLeftX(double baseViewX, double baseViewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent){
         return alignment.getViewLeftX(baseViewX, baseViewY, viewWidth, viewHeight, parent);
       }
      @Override
       public double getViewTopY(double baseViewX, double baseViewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent){
         return alignment.getViewTopY(baseViewX, baseViewY, viewWidth, viewHeight, parent);
       }
      @Override
       public double getViewRightX(double baseViewX, double baseViewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent){
         return alignment.getViewRightX(baseViewX, baseViewY, viewWidth, viewHeight, parent);
       }
      @Override
       public double getViewBottomY(double baseViewX, double baseViewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent){
         return alignment.getViewBottomY(baseViewX, baseViewY, viewWidth, viewHeight, parent);
       }
         @Override
         public FXDirectCanvasOperation formCanvasOperation(double worldX, double worldY, ZFP_Alignment alignment)
         {throw Debug.finishMeMarker();}
    },
          new ZFP_ExtraSizeManager()
          {
            @Override
            public void setExtraWorldScale(double xScale, double yScale)
            {
              throw Debug.finishMeMarker();
            }
            // Reports the cached view size, not the canvas pixel size.
            @Override
            public double getWorldSizeX()
            {
              return currentViewWidth_;
            }
            @Override
            public double getWorldSizeY()
            {
              return currentViewHeight_;
            }
            @Override
            public void adjustLeft(double worldIncrease){doAdjustLeft(worldIncrease);}
            @Override
            public void adjustRight(double worldIncrease){doAdjustRight(worldIncrease);}
            @Override
            public void adjustTop(double worldIncrease){doAdjustTop(worldIncrease);}
            @Override
            public void adjustBottom(double worldIncrease){doAdjustBottom(worldIncrease);}
          });
  }
  private void doAdjustLeft(double worldIncrease){throw Debug.finishMeMarker();}
  private void doAdjustRight(double worldIncrease){throw Debug.finishMeMarker();}
  private void doAdjustTop(double worldIncrease){throw Debug.finishMeMarker();}
  private void doAdjustBottom(double worldIncrease){throw Debug.finishMeMarker();}
  /**
   * Resizing the returned canvas directly does not refresh the cached view size or the scale
   * transform.
   */
  public Canvas getBaseCanvas()
  {
    return fxNode_;
  }
  public ElementAccess getBaseAccess()
  {
    return baseAccess_;
  }
  /**
   * Repeats the size and scale steps of updatePosition without moving or rotating the node, so a
   * scale change shows before the next layout pass.
   */
  private final void updateScale()
  {
    currentViewWidth_=baseAccess_.getViewWidth(fxNode_.getWidth()*scale_);
    currentViewHeight_=baseAccess_.getViewHeight(fxNode_.getHeight()*scale_);
    scaleTransform_.setX(currentViewWidth_/fxNode_.getWidth());
    scaleTransform_.setY(currentViewHeight_/fxNode_.getHeight());
    Debug.println("CANVAS SCALE:",scale_);
  }
  /**
   * Stores the factor and re-stretches the node at once; it also changes the half extents used by
   * every world query above.
   */
  public CanvasAccess setScaleFX(double scale)
  {
    scale_=scale;
    updateScale();
    return this;
  }
  /**
   * Unscaled pixel width of the canvas; the position manager multiplies it by scale_ itself.
   */
  public double getCurrentWorldWidth()
  {
    return fxNode_.getWidth();
  }
  public double getCurrentWorldHeight()
  {
    return fxNode_.getHeight();
  }
  /**
   * Only resizes the canvas: the cached view size and the scale transform keep their old values
   * until setScaleFX or the next updatePosition.
   */
  public CanvasAccess setSizeFX(int displayImageWidth, int displayImageHeight)
  {
    Debug.println("Set size canvas:",displayImageWidth,"  ",displayImageHeight, "  "+myId_);
    fxNode_.setWidth(displayImageWidth);
    fxNode_.setHeight(displayImageHeight);
    return this;
  }
  /**
   * The scale goes back at index 0, keeping it ahead of the rotation as the constructor set it up.
   */
  public void snapshotFX(SnapshotParameters params, WritableImage image)
  {
    //The snapshot is taken without the scale transform.
    fxNode_.getTransforms().remove(scaleTransform_);
    fxNode_.snapshot(params, image);
    fxNode_.getTransforms().add(0, scaleTransform_);
  }
  /**
   * Writes the reciprocal of scale_ into the caller's Scale, so scale_ 2 gives 0.5 and scale_ 0
   * gives infinity.
   */
  public void setupInverseScaleTransform(Scale scaleStore)
  {
    scaleStore.setX(1d/scale_);
    scaleStore.setY(1d/scale_);
  }
  /**
   * Logs the context with the canvas width and id, then returns the canvas's context.
   */
  public GraphicsContext getGraphicsContext2D()
  {
    Debug.println("GET context:",fxNode_.getGraphicsContext2D(),"  Width:",fxNode_.getWidth(),"   ID:",myId_);
    return fxNode_.getGraphicsContext2D();
  }
  /**
   * Fill and stroke are state on the canvas context, so they stay in force for every later draw
   * that does not set its own.
   */
  public CanvasAccess setFillFX(Paint fill)
  {
    fxNode_.getGraphicsContext2D().setFill(fill);
    return this;
  }
  public CanvasAccess setStrokeFX(Paint stroke)
  {
    fxNode_.getGraphicsContext2D().setStroke(stroke);
    return this;
  }
  public CanvasAccess fillRectFX(double x, double y, double width, double height)
  {
    fxNode_.getGraphicsContext2D().fillRect(x,y,width,height);
    return this;
  }
  /**
   * Leaves the given fill set on the context after the rectangle is drawn.
   */
  public CanvasAccess fillRectFX(Paint fill, double x, double y, double width, double height)
  {
    GraphicsContext g=fxNode_.getGraphicsContext2D();
    g.setFill(fill);
    g.fillRect(x,y,width,height);
    return this;
  }
  /**
   * Fills before stroking, so the outline is drawn on top of the fill's edge; both paints stay set
   * afterwards.
   */
  public CanvasAccess drawRectFX(Paint fill, Paint stroke, double x, double y, double width, double height)
  {
    GraphicsContext g=fxNode_.getGraphicsContext2D();
    g.setFill(fill);
    g.setStroke(stroke);
    g.fillRect(x,y,width,height);
    g.strokeRect(x,y,width,height);
    return this;
  }
  /**
   * Uses whatever stroke paint the context currently holds.
   */
  public CanvasAccess strokeRectFX(double x, double y, double width, double height)
  {
    fxNode_.getGraphicsContext2D().strokeRect(x,y,width,height);
    return this;
  }
}
