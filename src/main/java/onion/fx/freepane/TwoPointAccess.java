/*
 * Contract for objects whose geometry is two world-space points, A and B. Implementations set
 * those points directly or through center, length, rotation or rectangle bounds. They report
 * derived values such as width, height and edges, link a two-point adjuster and accept mouse and
 * drag handlers. Most setters take a TwoPointListener, which is passed along to the
 * implementation, and return the object for chaining. Listeners register through the kiosk
 * returned by getListenerKiosk.
 */
package onion.fx.freepane;

import onion.fx.FXDragEventHandler;
import onion.fx.FXMouseEventHandler;
import onion.fx.FXSimpleDragUser;
import onion.fx.FXWorldCanvasOperation;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.event.TwoPointKiosk;
import org.syrabex.onion.event.fx.listeners.TwoPointListener;

public interface TwoPointAccess
{
	public TwoPointAccess setPointA(FreePoint p);
	public TwoPointAccess setPointB(FreePoint p);
	
	public TwoPointAccess setPointA(double x,double y,TwoPointListener excludeListener);
	public TwoPointAccess setPointB(double x,double y,TwoPointListener excludeListener);
	
	public TwoPointAccess setPoints(double x1,double y1,double x2, double y2,TwoPointListener excludeListener);
	public TwoPointAccess setPoints(OPoint<OWorld> a,OPoint<OWorld> b,TwoPointListener excludeListener);

	public TwoPointAccess setPointA(OPoint<OWorld> a,TwoPointListener excludeListener);
	public TwoPointAccess setPointB(OPoint<OWorld> a,TwoPointListener excludeListener);
	/**
	 * Returns the connection made with the adjuster; the three-flag form lets the caller choose
	 * the line-start, line-end and refresh-on-move flags.
	 */
	public AdjustConnectionI linkObjectAdjusterFX();
	public AdjustConnectionI linkObjectAdjusterFX(boolean lineStart,boolean lineEnd,boolean refreshEndPointsOnMove);
	public void unlinkObjectAdjusterFX();
	
	public double getCenterX();
	public double getCenterY();
	public double getLength();
	public double getRotationAroundCenter();
	public TwoPointAccess setCenter(double x, double y,TwoPointListener excludeListener);
	public TwoPointAccess setRotationAroundCenter(double degrees,TwoPointListener excludeListener);
	public TwoPointAccess setCenterBased(double x, double y,double innerWidth, double innerHeight,TwoPointListener excludeListener);
	public TwoPointAccess setRectCenter(double x, double y,double outerWidth, double outerHeight,TwoPointListener excludeListener);
	public TwoPointAccess setLength(double length,TwoPointListener excludeListener);
	public void setPointAShiftB(double x,double y,TwoPointListener excludeListener);
	public double getLeftX();
	public double getRightX();
	public double getPointAX();
	public double getPointBX();
	public double getBottomY();
	public double getTopY();
	public double getPointAY();
	public double getPointBY();
	public double getWidth();
	public double getHeight();

	/**
	 * Places A at the given corner and B at A plus the size, using two separate calls with the
	 * same listener. Example: x 10, y 20, width 30 and height 40 give A (10,20) and B (40,60); a
	 * negative width puts B left of A.
	 */
	public default TwoPointAccess setRectBounds(double x,double y,double width,double height,TwoPointListener excludeListener)
	{
		this.setPointA(x, y, excludeListener);
		this.setPointB(x + width, y + height, excludeListener);
		return this; 
	}
	public TwoPointAccess setRectBounds(double px,double py,double width,double height,double qx, double qy,TwoPointListener excludeListener);
	
	public TwoPointKiosk getListenerKiosk();
	
	public TwoPointAccess setVisibleFX(boolean visible);
	public TwoPointAccess setOnDragOver(FXDragEventHandler eventHandler);
	public TwoPointAccess setOnDragDropped(FXDragEventHandler eventHandler);
	public TwoPointAccess setOnMouseMoved(FXMouseEventHandler eventHandler);
	public TwoPointAccess setOnMouseDragged(FXMouseEventHandler eventHandler);
	public TwoPointAccess setOnMouseExited(FXMouseEventHandler eventHandler);
	public TwoPointAccess setOnMousePressed(FXMouseEventHandler eventHandler);
	public TwoPointAccess setOnMouseReleased(FXMouseEventHandler eventHandler);
	public TwoPointAccess setOnMouseClicked(FXMouseEventHandler eventHandler);
	
	public TwoPointAccess setSizeFX(double width,double height,TwoPointListener excludeListener);
	public void disengageFX();
	public FXWorldCanvasOperation formCanvasOperation();
	public TwoPointAccess setDraggableFX(FXSimpleDragUser user);
	public void copyTo(TwoPointAccess target);//copy geometry
	public OPoint<OWorld> getFreshStart();
	public OPoint<OWorld> getFreshEnd();


}
