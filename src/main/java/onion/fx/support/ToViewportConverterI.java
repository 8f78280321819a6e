package onion.fx.support;

import javafx.scene.shape.Rectangle;

import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

/**
 * All of the coordinate conversion and comparison is done here -- WORLD coordinates are MAJOR
 *
 */
public interface ToViewportConverterI {

    public void setRectangleBoundsCentered(Rectangle r, OPoint<OWorld> center, OVector<OWorld> size);
    
    public double getViewXXX(OPoint<OWorld> worldPoint);
    
    public double getViewYYY(OPoint<OWorld> worldPoint);
    
    public double getViewWidth(OVector<OWorld> worldVector);

    public double getViewHeight(OVector<OWorld> worldVector);

    /**
     * Fills the caller's objects instead of returning new ones, so callers can reuse stores.
     */
    public void getViewportRectInto(OPoint<OWorld> centerStore,OVector<OWorld> sizeStore);
    
    public double getViewportLeftWorldX();
    
    public double getViewportRightWorldX();

    public double getViewportTopWorldY();

    public double getViewportBottomWorldY();

    /**
     * Length-only overloads. ObscurableWindow rounds their results up to whole view units.
     */
    public double getViewWidth(double worldWidth);
    
    public double getViewHeight(double worldHeight);

    /**
     * Same calc as done by setRectangleBoundsCentered, but into topLeftStore instead of rectangle bounds
     * @param center
     * @param size
     * @param topLeftStore
     */
    public void getCenteredRectTopLeft(OPoint<OWorld> center, OVector<OWorld> size, OPoint<OWorld> topLeftStore);

    /**
     * 
     * @param center
     * @param size
     * @return world Y of bottom of rect when centered on center with (user-unit) width and height
     */
    public double getCenteredRectBottomWorldY(OPoint<OWorld> center, OVector<OWorld> size);

    public double getCenteredRectTopWorldY(OPoint<OWorld> center, OVector<OWorld> size);
    

    public double getCenteredRectLeftWorldX(OPoint<OWorld> center, OVector<OWorld> size);
    public double getCenteredRectRightWorldX(OPoint<OWorld> center, OVector<OWorld> size);

    /**
     * Go from world tops/sizes to relative drawing coordinates 
     * @param viewCenter 
     * @param viewSize the "base" thing that other thing draws inside on
     * @param otherCenter
     * @param otherSize the drawable area to draw within baseTopLeft
     * @param resultCenter
     * @param resultSize
     * @return - true if intersects. false means draw nothing
     */
    public boolean getWorldRectIntersection(OPoint<OWorld> viewCenter, OVector<OWorld> viewSize,
            OPoint<OWorld> otherCenter, OVector<OWorld> otherSize,OPoint<OWorld> resultCenter,OVector<OWorld> resultSize); 

    /**
     * ObscurableWindow passes the visible top-left first and the window's top-left second, and
     * reads true as the window starting before the visible area. It then takes the absolute gap,
     * so axis direction is settled here.
     */
    public boolean isToTheLeftWorld(OPoint<OWorld> visibleTopLeftStore, OPoint<OWorld> baseWindowTopLeftStore);
    public boolean isToTheTopWorld(OPoint<OWorld> visibleTopLeftStore, OPoint<OWorld> baseWindowTopLeftStore);
}
