/*
 * Keeps a rectangle in world coordinates, 100 by 100 until set, and works out which part of it
 * lies inside a viewport given by a ToViewportConverterI. recalculateVisible stores the
 * intersection, its size in view pixels and the offset of its top-left corner within the
 * rectangle. doRenderTo and the visible getters only read those stored results, so
 * recalculateVisible must run first and again whenever the viewport or rectangle moves. The Store
 * fields are scratch objects reused on each recalculation.
 */
package onion.fx.support;

import javafx.scene.canvas.GraphicsContext;

import onion.fx.freepane.FXCanvasWindowDisplaySource;
import onion.general.OPoint;
import onion.general.OSpan;
import onion.general.OVector;
import onion.general.OWorld;

/**
 * Working on a user unit rectangle that adapts to the world-view's weird intersections and view
 * NOTE that many values originate in OWorld and OView spaces
 */
public class ObscurableWindow {
    private final OPoint<OWorld> currentCenter_;
    private final OVector<OWorld> currentSize_;
	private final OVector<OWorld> worldVisibleSize_;
	private final OPoint<OWorld> worldVisibleCenter_;
	private final OPoint<OWorld> worldVisibleLocalCenter_;
	private int viewVisibleWidth_;
	private int viewVisibleHeight_;
	private boolean visible_;
	private double localWorldXStart_;
	private double localWorldYStart_;
    private final OPoint<OWorld> viewportCenterStore_ = new OPoint<>();
    private final OVector<OWorld> viewportSizeStore_ = new OVector<>();
    private final OPoint<OWorld> visibleTopLeftStore_ = new OPoint<>();
    private final OPoint<OWorld> baseWindowTopLeftStore_ = new OPoint<>();
	public ObscurableWindow() {
	    currentCenter_ = new OPoint<OWorld>();
	    currentSize_ = new OVector<OWorld>();
	    currentSize_.set(100, 100);
		worldVisibleSize_ = new OVector<OWorld>(); 
		worldVisibleCenter_ = new OPoint<OWorld>();
		worldVisibleLocalCenter_ = new OPoint<OWorld>();		
	}

    public ObscurableWindow setWorldCenter(double x,double y) {
        currentCenter_.set(x,y);
        return this;
    }
    
    public ObscurableWindow setWorldSize(double width,double height) {
        currentSize_.set(width, height);
        return this;
    }
	/**
	 * Hands the display source the window-local start, the visible world size, the zoom and the
	 * visible pixel size from the last recalculateVisible.
	 */
	public void doRenderTo(GraphicsContext g, FXCanvasWindowDisplaySource user, double zoomLevel) {
		user.renderTo(g, localWorldXStart_, localWorldYStart_, worldVisibleSize_.getDX(), worldVisibleSize_.getDY(), zoomLevel,viewVisibleWidth_,viewVisibleHeight_);
	}

	public void recalculateVisible(ToViewportConverterI parent) {
	    parent.getViewportRectInto(viewportCenterStore_,viewportSizeStore_);
		visible_ = FXUtil.getRectIntersection(viewportCenterStore_, viewportSizeStore_,
		                currentCenter_,currentSize_,
				        worldVisibleCenter_,worldVisibleSize_);	
		double worldWidthVisible = worldVisibleSize_.getDX();
		double worldHeightVisible = worldVisibleSize_.getDY();
		// Rounded up so a partly covered pixel is included: 12.3 view units become 13.
		viewVisibleWidth_ = (int) Math.ceil(parent.getViewWidth(worldWidthVisible));
	    viewVisibleHeight_ = (int) Math.ceil(parent.getViewHeight(worldHeightVisible));
	    
	    worldVisibleCenter_.subTo(currentCenter_, worldVisibleLocalCenter_);
        parent.getCenteredRectTopLeft(worldVisibleCenter_,worldVisibleSize_,visibleTopLeftStore_);
        parent.getCenteredRectTopLeft(currentCenter_ ,currentSize_,baseWindowTopLeftStore_);
				
		boolean baseToTheLeft = parent.isToTheLeftWorld(visibleTopLeftStore_,baseWindowTopLeftStore_);			
		// When the window starts outside the visible area, the offset is the distance between the
		// two top-left corners. A window whose left edge is at world x 10, cut by the viewport at
		// 40, is drawn from 30 units into its own space; otherwise drawing starts at 0.
		localWorldXStart_ = baseToTheLeft?Math.abs(visibleTopLeftStore_.getX() -baseWindowTopLeftStore_.getX()):0.0;
		boolean baseToTheTop = parent.isToTheTopWorld(visibleTopLeftStore_,baseWindowTopLeftStore_);			
		localWorldYStart_ = baseToTheTop?Math.abs(visibleTopLeftStore_.getY() -baseWindowTopLeftStore_.getY()):0.0;
	}

	
	public boolean isVisible() {
		return visible_;
	}
	
	public double getWorldHeightVisible() {
		return worldVisibleSize_.getDY();
	}

	public double getWorldWidthVisible() {
		return worldVisibleSize_.getDX();
	}

	public int getViewHeightVisible() {
		return viewVisibleHeight_;
	}

	public int getViewWidthVisible() {
		return viewVisibleWidth_;
	}

	/**
	 * Returns the stored vector itself, not a copy, so its values change on the next
	 * recalculateVisible.
	 */
	public OVector<OWorld> getWorldVisibleAccess() {
		return worldVisibleSize_;
	}
	public void getWorldVisible(OPoint<OWorld> centerStore,OVector<OWorld> sizeStore) {
	    worldVisibleCenter_.copyTo(centerStore);
	    worldVisibleSize_.copyTo(sizeStore);
	}

	public double getLocalWorldYStart() {
		return localWorldYStart_;
	}

	public double getLocalWorldXStart() {
		return localWorldXStart_;
	}

    public void addBoundsTo(OSpan<OWorld> worldBounds) {        
        final OPoint<OWorld> currentCenter = currentCenter_; 
        final double centerX = currentCenter.getX();        
        final double centerY = currentCenter.getY();         
        final OVector<OWorld> currentSize = currentSize_;
        final double halfWidth = currentSize.getDX()/2.0;        
        final double halfHeight = currentSize.getDY()/2.0;
        // Passes the rectangle's edges as center plus or minus half the size: center (50,20) with
        // size (100,40) gives x from 0 to 100 and y from 0 to 40.
        worldBounds.ensureSpanInBounds(centerX-halfWidth, centerX+halfWidth,centerY-halfHeight,centerY+halfHeight);
    }

    public OVector<OWorld> getSize() {
        return currentSize_;
    }

    /**
     * The center and size getters return the stored objects themselves, so changing them moves the
     * window without calling the setters.
     */
    public OPoint<OWorld> getCenterAccess() {
        return currentCenter_;        
    }

    public OPoint<OWorld> getVisibleWorldCenterAccess() {
        return worldVisibleCenter_;
    }
}
