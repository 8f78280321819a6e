/*
 * Declares world-to-view and view-to-world conversion, snapping, and sizing of JavaFX shapes on
 * the pane, so support classes can work against any implementation. Scalar methods come in
 * per-axis pairs, and the point and vector forms take their input and output as arguments. The
 * world-from-view methods take both view coordinates for each axis, so one world axis may depend
 * on both view components.
 */
package onion.fx.freepane.support;

import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;

import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;
import onion.shape.WorldSnapManager;

import org.syrabex.onion.event.fx.event.FreePaneKiosk;

//Access to the free pane for classes that do not know the real FreePane
public interface FreePaneAccess
{
	/**
	 * ZFP_HighlightHandler.updateDisplayFX calls this and getViewYYY separately for each endpoint,
	 * so each view coordinate here is derived from one world coordinate alone.
	 */
	double getViewXXX(double worldX);

	double getViewYYY(double worldY);

	/**
	 * Converts a view-space drag delta into world space; both components are passed because the
	 * result for one world axis may use both.
	 */
	double getWorldDeltaX(double deltaViewX, double deltaViewY);

	double getWorldDeltaY(double deltaViewX, double deltaViewY);

	double getUpDelta(double keyShiftDistance);

	double getDownDelta(double keyShiftDistance);

	FreePaneKiosk getListeners();

	boolean isCornersFixedRatioByDefault();

	void getViewDistanceTo(OPoint<OWorld> worldStart, OPoint<OWorld> worldEnd, OVector<OView> viewVector);

	void setRectangleBoundsFromWorld(Rectangle rect, double worldLeft, double worldTop, double worldRight, double worldBottom, double padding);

	double getWorldX(double viewX, double viewY);

	double getWorldY(double viewX, double viewY);

	OPoint<OWorld> getWorld(OPoint<OView> viewPoint, double viewX, double viewY);

	void getViewPointTo(OPoint<OWorld> start, OPoint<OView> target);

	double getSnappedWorldX(double worldX);

	double getSnappedWorldAngle(double worldAngle);

	void adjustForSnap(OPoint<OWorld> worldResult);

	double getSnappedWorldY(double worldY);

	/**
	 * These combine getWorldX/getWorldY with the snapped variants in one call, taking the same
	 * pair of view coordinates.
	 */
	double getWorldXWithSnap(double viewX, double viewY);

	double getWorldYWithSnap(double viewX, double viewY);

	double getViewAngleInRadians(double targetAngle);

	boolean getNodePosition(Node node, OPoint<OWorld> target);

	WorldSnapManager getAsSnapManager();

	void setRectangleBoundsFromWorldAndView(Rectangle rectangle, double worldLeft, double worldTop, double worldRight, double worldBottom,
			double viewLeft, double viewTop, double viewRight, double viewBottom);

	void setCircleRadiusFromWorld(Circle circle, double worldRadiusX, double worldRadiusY);

	void setViewTranslatePosition(OPoint<OWorld> position, Node node);

	void getViewPointPlusPolarWithBaseAngle(OPoint<OWorld> basePoint, OPoint<OView> target, double distance, double radians);

	boolean isHigherThanY(double y1, double y2);

	void setViewPosition(OPoint<OWorld> worldPosition, Rectangle rectangle);

	void getWorldPositionFromMouse(MouseEvent event, OPoint<OWorld> mousePosition);

	void getViewDragged(OPoint<OWorld> _mousePlainWorld, double _viewDraggedX, double _viewDraggedY, OPoint<OWorld> worldDragged);
}
