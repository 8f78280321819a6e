/*
 * Converts between an item's anchor point and its drawn extent for two placements: CENTER treats
 * the given point as the item's middle, TOP_LEFT as its top-left corner. Positioning methods work
 * out the top-left start and move the JavaFX shape, image translate or node there. They then pass
 * the same rectangle to the pane's ensureRectInViewPortBounds and, for rectangles and images, to a
 * ZFP_ItemBoundsTracker. The view-edge getters take full view sizes, while the world getters take
 * half sizes, so callers must pass the right kind of size to each group.
 */
package onion.fx.freepane;

import javafx.scene.Node;
import javafx.scene.image.ImageView;
import javafx.scene.shape.Rectangle;
import javafx.scene.transform.Translate;

import onion.fx.FXDirectCanvasOperation;

import org.syrabex.solar.general.Debug;

/**
 * Each constant overrides every abstract method below, so callers switch placement only by
 * choosing a constant.
 */
enum ZFP_Alignment
{
  /**
   * Centered placement: the start corner is the given point minus half the size.
   */
  CENTER
  {
    @Override
    public FXDirectCanvasOperation formRectangleOperation(
      double centerX, 
      double centerY, 
      double w, 
      double h, 
      boolean isOval)
    {
      // For center (100, 50) with w 40 and h 20 the operation starts at (80, 40) and keeps the
      // size of 40 by 20.
      double startX = centerX - (w / 2d);
      double startY = centerY - (h / 2d);
      
      return new FXDirectCanvasOperation.RectangleOp(
        startX, 
        startY, 
        w, 
        h, 
        isOval);
    }
    
    // Adds half of w to x, while TOP_LEFT returns x unchanged for the same call.
    @Override
    public double getUserWorldXX(double x, double y, double w, double h)
    {
      return x + (w / 2d);
    }
    
    @Override
    public double getUserWorldYY(double x, double y, double w, double h)
    {
      return y + (h / 2d);
    }
    
    
    // The base point already is the center here, so it is returned as is; TOP_LEFT instead adds w.
    @Override
    public double getWorldCenterXXXFromBase(double x, double y, double w, double h)
    {
      return x;
    }
    
    @Override
    public double getWorldCenterYYYFromBase(double x, double y, double w, double h)
    {
      return y;
    }
    
    // Inverse of the base-to-center step: with a centered base, the center and the base coincide.
    @Override
    public double getWorldXFromCenter(
      double centerX, double centerY, double w, double h)
    {
      return centerX;
    }
    
    @Override
    public double getWorldYFromCenter(
      double centerX, double centerY, double w, double h)
    {
      return centerY;
    }
    
    // w and h are half sizes here, so center y 50 with h 10 gives bottom 60.
    @Override
    public double getWorldBottom(double x, double y, double w, double h)
    {
      return y + h;
    }
    
    // Same half-size rule: center x 100 with w 20 gives left 80 and right 120.
    @Override
    public double getWorldLeft(double x, double y, double w, double h)
    {
      return x - w;
    }
    
    @Override
    public double getWorldRight(double x, double y, double w, double h)
    {
      return x + w;
    }
    
    @Override
    public double getWorldTop(double x, double y, double w, double h)
    {
      return y - h;
    }
    
    // Unlike the world getters, these take full view sizes and halve them: center x 100 with width
    // 40 gives right 120 and left 80.
    @Override
    public double getViewRightX(
      double centerX,
      double centerY,
      double viewItemWidth,
      double viewItemHeight,
      FXFreePane frameManager)
    {
      return centerX + (viewItemWidth / 2d);
    }
    
    @Override
    public double getViewBottomY(
      double centerX,
      double centerY,
      double viewItemWidth,
      double viewItemHeight,
      FXFreePane frameManager)
    {
      return centerY + (viewItemHeight / 2d);
    }
    
    @Override
    public double getViewLeftX(
      double centerX,
      double centerY,
      double viewItemWidth,
      double viewItemHeight,
      FXFreePane frameManager)
    {
      return centerX - (viewItemWidth / 2d);
    }
    
    @Override
    public double getViewTopY(
      double centerX,
      double centerY,
      double viewItemWidth,
      double viewItemHeight,
      FXFreePane frameManager)
    {
      return centerY - (viewItemHeight / 2d);
    }
    
    // Only reports the centered rectangle to the pane; nothing is drawn or moved.
    @Override
    public void addBounds(
      double centerX,
      double centerY, 
      double w, 
      double h, 
      FXFreePane frameManager)
    {
      double startX = centerX - (w / 2d);
      double startY = centerY - (h / 2d);
      
      frameManager.ensureRectInViewPortBounds(
          startX, 
          startY, 
          w, 
          h);
    }
    
    // Moves the rectangle so its middle sits on the given point, then reports the same start
    // corner and size to the pane and the tracker.
    @Override
    public void setRectanglePosition(
      Rectangle r, 
      double centerX,
      double centerY,
      double w,
      double h,
      double fontRotation,
      ZFP_ItemBoundsTracker itemBoundsTracker,
      FXFreePane frameManager)
    {
      double startX = centerX - (w / 2d);
      r.setX(startX);
      double startY = centerY - (h / 2d);
      r.setY(startY);
      frameManager.ensureRectInViewPortBounds(
          startX, 
          startY, 
          w, 
          h);
      // The pivot is the center, so a rotation turns the rectangle about its middle.
      itemBoundsTracker.setViewBoundsGeneral(
        startX, 
        startY, 
        w, 
        h, 
        fontRotation, 
        centerX, 
        centerY);
    }
    
    // Positions through the image's Translate rather than the view's own x and y, so the start
    // corner is written into that transform.
    @Override
    public void setImageViewPosition(
      ImageView iv, 
      double centerX, 
      double centerY, 
      double imageWidth, 
      double imageHeight, 
      Translate imageTranslate, 
      ZFP_ItemBoundsTracker itemBoundsTracker,
      FXFreePane frameManager)
    {
      double startX = centerX - (imageWidth / 2d);
      double startY = centerY - (imageHeight / 2d);
      // Prints the computed start corner through the library's debug output on every call.
      Debug.println("CENTER IMAGE:", startX, "  ", startY);
      imageTranslate.setX(startX);
      imageTranslate.setY(startY);
      
      itemBoundsTracker.setViewBounds(
        startX, 
        startY, 
        imageWidth, 
        imageHeight);
      
      frameManager.ensureRectInViewPortBounds(
          startX, 
          startY, 
          imageWidth, 
          imageHeight);
    }
    
    @Override
    public void setNodePosition(
      Node n, 
      double centerX, 
      double centerY, 
      double w, 
      double h, 
      FXFreePane frameManager)
    {
      double startX = centerX - (w / 2d);
      double startY = centerY - (h / 2d);
      // relocate sets the layout position so that the node's layout bounds begin at the start
      // corner.
      n.relocate(startX, startY);
      frameManager.ensureRectInViewPortBounds(
          startX, 
          startY, 
          w, 
          h);
    }
  },
  
  //--------------------------------------------------------------
  
  TOP_LEFT
  {
    // Top-left placement: the given point is already the start corner, so the operation takes the
    // values unchanged.
    @Override
    public FXDirectCanvasOperation formRectangleOperation(
      double controlStartX, 
      double controlStartY, 
      double controlWidth, 
      double controlHeight, 
      boolean isOval)
    {
      return new FXDirectCanvasOperation.RectangleOp(
        controlStartX, 
        controlStartY, 
        controlWidth, 
        controlHeight, 
        isOval);
    }
    
    // A top-left base is the user point itself, with no offset.
    @Override
    public double getUserWorldXX(double x, double y, double w, double h)
    {
      return x;
    }
    
    @Override
    public double getUserWorldYY(double x, double y, double w, double h)
    {
      return y;
    }
    
    // With half sizes, corner x 80 and w 20 give center x 100; getWorldXFromCenter reverses this
    // to 80.
    @Override
    public double getWorldCenterXXXFromBase(double x, double y, double w, double h)
    {
      return x + w;
    }
    
    @Override
    public double getWorldCenterYYYFromBase(double x, double y, double w, double h)
    {
      return y + h;
    }
    
    
    @Override
    public double getWorldXFromCenter(
      double centerX, double centerY, double w, double h)
    {
      return centerX - w;
    }
    
    @Override
    public double getWorldYFromCenter(
      double centerX, double centerY, double w, double h)
    {
      return centerY - h;
    }
    
    // h is half the height, so top y 40 with h 10 gives bottom 60; getWorldRight likewise adds w
    // twice.
    @Override
    public double getWorldBottom(double x, double y, double w, double h)
    {
      return y + h + h;
    }
    
    @Override
    public double getWorldLeft(double x, double y, double w, double h)
    {
      return x;
    }
    
    @Override
    public double getWorldRight(double x, double y, double w, double h)
    {
      return x + w + w;
    }
    
    @Override
    public double getWorldTop(double x, double y, double w, double h)
    {
      return y;
    }
    
    // Full view sizes: start x 80 with width 40 gives right 120, while the left and top getters
    // return the start point itself.
    @Override
    public double getViewRightX(
      double centerX,
      double centerY,
      double viewItemWidth,
      double viewItemHeight,
      FXFreePane frameManager)
    {
      return centerX + viewItemWidth;
    }
    
    @Override
    public double getViewBottomY(
      double centerX,
      double centerY,
      double viewItemWidth,
      double viewItemHeight,
      FXFreePane frameManager)
    {
      return centerY + viewItemHeight;
    }
    
    
    @Override
    public double getViewLeftX(
      double centerX,
      double centerY,
      double viewItemWidth,
      double viewItemHeight,
      FXFreePane frameManager)
    {
      return centerX;
    }
    
    @Override
    public double getViewTopY(
      double centerX,
      double centerY,
      double viewItemWidth,
      double viewItemHeight,
      FXFreePane frameManager)
    {
      return centerY;
    }
    
    // The given rectangle is already the drawn one, so it is reported unchanged.
    @Override
    public void addBounds(
      double controlStartX, 
      double controlStartY, 
      double controlWidth, 
      double controlHeight, 
      FXFreePane frameManager)
    {
      frameManager.ensureRectInViewPortBounds(
          controlStartX, 
          controlStartY, 
          controlWidth, 
          controlHeight);
    }
    
    @Override
    public void setRectanglePosition(
      Rectangle r, 
      double startX,
      double startY,
      double w,
      double h,
      double fontRotation,
      ZFP_ItemBoundsTracker itemBoundsTracker,
      FXFreePane frameManager)
    {
      r.setX(startX);
      r.setY(startY);
      // Here the pivot is the top-left corner, so a rotation turns the rectangle about that corner
      // rather than its middle.
      itemBoundsTracker.setViewBoundsGeneral(
        startX, 
        startY, 
        w, 
        h, 
        fontRotation, 
        startX, 
        startY);
        
      frameManager.ensureRectInViewPortBounds(
          startX, 
          startY, 
          w, 
          h);
    }
    
    // Writes the corner into the image's Translate and reports the same bounds to the tracker and
    // the pane.
    @Override
    public void setImageViewPosition(ImageView iv,
      double startX, 
      double startY, 
      double imageWidth, 
      double imageHeight, 
      Translate imageTranslate, 
      ZFP_ItemBoundsTracker viewBounds,
      FXFreePane frameManager)
    {
      imageTranslate.setX(startX);
      imageTranslate.setY(startY);
      viewBounds.setViewBounds(
        startX, 
        startY,
        imageWidth,
        imageHeight);
        
      frameManager.ensureRectInViewPortBounds(
          startX, 
          startY,
          imageWidth,
          imageHeight);
    }
    
    @Override
    public void setNodePosition(
      Node n,
      double startX,
      double startY,
      double w,
      double h,
      FXFreePane frameManager)
    {
      // relocate places the node's layout bounds at the corner with no offset.
      n.relocate(startX, startY);
      
      frameManager.ensureRectInViewPortBounds(
          startX, 
          startY, 
          w, 
          h);
    }
    
  };
  
  //--------------------------------------------------------------
  
  public abstract double getViewLeftX(
    double centerX,
    double centerY,
    double viewItemWidth,
    double viewItemHeight,
    FXFreePane frameManager);
    
  /**
   * The view-edge getters take full item sizes in view units; centerX and centerY hold the anchor
   * point, which is the corner for TOP_LEFT.
   */
  public abstract double getViewRightX(
    double centerX,
    double centerY,
    double viewItemWidth,
    double viewItemHeight,
    FXFreePane frameManager);
    
  public abstract double getViewTopY(
    double centerX,
    double centerY,
    double viewItemWidth,
    double viewItemHeight,
    FXFreePane frameManager);
    
  public abstract double getViewBottomY(
    double centerX,
    double centerY,
    double viewItemWidth,
    double viewItemHeight,
    FXFreePane frameManager);
    
  // In the world methods below, w and h are half of the item's width and height
  public abstract double getWorldLeft(double centerX, double centerY, double w, double h);
  public abstract double getWorldRight(double centerX, double centerY, double w, double h);
  public abstract double getWorldTop(double centerX, double centerY, double w, double h);
  public abstract double getWorldBottom(double centerX, double centerY, double w, double h);
    
  /**
   * Returns the base x for a given center, the inverse of getWorldCenterXXXFromBase.
   */
  public abstract double getWorldXFromCenter(
    double centerX, double centerY, double w, double h);
    
  public abstract double getWorldYFromCenter(
    double centerX, double centerY, double w, double h);
    
  public abstract double getWorldCenterXXXFromBase(
    double startX, double startY, double w, double h);
    
  public abstract double getWorldCenterYYYFromBase(
    double startX, double startY, double w, double h);
    
  /**
   * Returns the user-facing x and y for a base point, adding half of w and h for CENTER and
   * nothing for TOP_LEFT.
   */
  public abstract double getUserWorldXX(
    double startX, double startY, double w, double h);
    
  public abstract double getUserWorldYY(
    double startX, double startY, double w, double h);
  
  /**
   * Builds a canvas step that draws a rectangle or an oval, with its top-left taken from the
   * anchor.
   */
  public abstract FXDirectCanvasOperation formRectangleOperation(
    double controlStartX, 
    double controlStartY, 
    double controlWidth, 
    double controlHeight, 
    boolean isOval);
    
  /**
   * Reports the item's drawn rectangle to the pane without moving anything.
   */
  public abstract void addBounds(
    double controlStartX, 
    double controlStartY, 
    double controlWidth, 
    double controlHeight, 
    FXFreePane frameManager);
  
  /**
   * Each setter moves its target and reports the rectangle to the pane; the rectangle and image
   * setters also update the tracker.
   */
  public abstract void setNodePosition(
    Node n,
    double startX,
    double startY,
    double w,
    double h,
    FXFreePane frameManager);
  
  public abstract void setImageViewPosition(
    ImageView iv,
    double startX, 
    double startY, 
    double imageWidth, 
    double imageHeight, 
    Translate imageTranslate, 
    ZFP_ItemBoundsTracker viewBounds,
    FXFreePane frameManager);
  
  public abstract void setRectanglePosition(
    Rectangle r, 
    double startX,
    double startY,
    double w,
    double h,
    double fontRotation,
    ZFP_ItemBoundsTracker itemBoundsTracker,
    FXFreePane frameManager);
  
}
