/*
 * Builds a free pane as the centre of a border pane on a new stage and drives it as a user would,
 * all inside onFX. Elements get bounds or points in world units, the stage is shown where layout
 * matters, and mouse events are fired straight at adjuster nodes in scene coordinates. Controls
 * are found by searching the scene for shapes and picking them by fill, style class, visibility or
 * position. Results are read back from the element's access object. createPane must run first in
 * each test, since the helpers search the stage it stores.
 */
package onion.fx.freepane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javafx.event.Event;
import javafx.geometry.Bounds;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.stage.Stage;

import onion.fx.FXStage;
import onion.fx.FXTestSupport;
import onion.shape.WorldSnapManager;

import org.junit.jupiter.api.Test;
import org.syrabex.onion.event.fx.listeners.FreePaneListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * The free pane as the test windows use it: elements placed in world units, the pivot adjuster,
 * snapping and selection.
 */
class FreePaneXTest {

	private Stage stage_;

	private FXFreePaneX createPane() {
		stage_ = new Stage();
		FXStage stage = FXTestSupport.createStage(stage_);
		return stage.setAsBorderPane().createCenterElement().setAsFreePaneX();
	}

	private List<Rectangle> rectangles(FXFreePaneX pane) {
		List<Rectangle> result = new ArrayList<>();
		FXTestSupport.collect(stage_.getScene().getRoot(), Rectangle.class, result);
		return result;
	}

	private List<Rectangle> visibleControls(FXFreePaneX pane) {
		List<Rectangle> result = new ArrayList<>();
		for (Rectangle r : rectangles(pane)) {
			// Only shown nodes with the corner-mover style class count as adjuster controls, so
			// hidden ones, such as those of a deleted element, drop out.
			if (r.isVisible() && r.getStyleClass().contains("corner-mover")) {
				result.add(r);
			}
		}
		return result;
	}

	@Test
	void twoPointRectangleIsShownBetweenItsPointsInMathSpace() throws Exception {
		Bounds b = FXTestSupport.onFX(() -> {
			FXFreePaneX pane = createPane();
			pane.setMathStyleWorldSpaceFX(200.0, 200.0, 1.0);
			RectangleView r = pane.addLayerFX().addElement().setAsGeneral().setAsRectangle();
			r.getContainer().setAsTwoPointAccess().setPoints(-140.0, 100.0, 90.0, -90.0, null);
			r.setFillFX(Color.GREEN);
			List<Shape> shapes = new ArrayList<>();
			FXTestSupport.collect(stage_.getScene().getRoot(), Shape.class, shapes);
			for (Shape n : shapes) {
				// The rectangle is found as the first shape with a green fill, and its bounds are
				// in its parent's coordinates.
				if (Color.GREEN.equals(n.getFill())) {
					return n.getBoundsInParent();
				}
			}
			return null;
		});
		// World y grows upward: the point with y 100 is the top edge, 100 above the origin row 200.
		// The bounds take in half the outline on each side.
		assertEquals(60.0, b.getMinX(), 1.0);
		assertEquals(100.0, b.getMinY(), 1.0);
		// Traced: min x 60 = 200 - 140, width 230 = 90 - (-140), height 190 = 100 - (-90).
		assertEquals(230.0, b.getWidth(), 1.0);
		assertEquals(190.0, b.getHeight(), 1.0);
	}

	@Test
	void pivotAdjusterResizesAgainstTheOppositeCornerAndGoesWithItsElement() throws Exception {
		double[] result = FXTestSupport.onFX(() -> {
			FXFreePaneX pane = createPane();
			GeneralRect gen = pane.addLayerFX().addElement().setAsGeneral();
			gen.setAsCanvas(300, 100);
			PivotPointAccess ppa = gen.setAsPivotPointAccess();
			ppa.setBoundsFX(0, 0, 300, 100, 0, false);
			ppa.linkObjectAdjusterFX();
			// Shown, the pane is laid out, which translates the content to put the view centre,
			// (100, 100) by default, in the middle: the drag must follow the pointer all the same.
			stage_.show();
			int shown = visibleControls(pane).size();

			// The bottom-right control is the one furthest right and down.
			Rectangle corner = null;
			for (Rectangle r : visibleControls(pane)) {
				// Scene y grows downward, so the largest x + y picks the bottom-right control.
				if (corner == null || r.getX() + r.getY() > corner.getX() + corner.getY()) {
					corner = r;
				}
			}
			Point2D start = corner.localToScene(corner.getX() + corner.getWidth() / 2, corner.getY() + corner.getHeight() / 2);
			fire(corner, MouseEvent.MOUSE_PRESSED, start.getX(), start.getY());
			// A drag of 50 right and 20 down, with the opposite corner held, should give 300 + 50
			// = 350 wide and 100 + 20 = 120 high.
			fire(corner, MouseEvent.MOUSE_DRAGGED, start.getX() + 50, start.getY() + 20);
			fire(corner, MouseEvent.MOUSE_RELEASED, start.getX() + 50, start.getY() + 20);
			double width = ppa.getWidth();
			double height = ppa.getHeight();

			// Deleting the element must also hide its adjuster, leaving no visible controls.
			gen.deleteNodeFX();
			return new double[] { shown, width, height, visibleControls(pane).size() };
		});
		assertEquals(8, (int) result[0]);
		assertEquals(350.0, result[1], 1e-6);
		assertEquals(120.0, result[2], 1e-6);
		assertEquals(0, (int) result[3]);
	}

	@Test
	void sideAndRotateControlsFollowThePointerInAShownPane() throws Exception {
		double[] result = FXTestSupport.onFX(() -> {
			FXFreePaneX pane = createPane();
			GeneralRect gen = pane.addLayerFX().addElement().setAsGeneral();
			gen.setAsCanvas(300, 100);
			PivotPointAccess ppa = gen.setAsPivotPointAccess();
			ppa.setBoundsFX(0, 0, 300, 100, 0, false);
			ppa.linkObjectAdjusterFX();
			stage_.show();

			// The bottom side's control, the lowest white one, goes 30 pixels down.
			Rectangle side = null;
			for (Rectangle r : visibleControls(pane)) {
				// Side controls are told from corners by their white fill, and the largest y is
				// the lowest on screen.
				if (Color.WHITE.equals(r.getFill()) && (side == null || r.getY() > side.getY())) {
					side = r;
				}
			}
			// Moving 30 pixels down grows the height from 100 to 130 and leaves the width at 300.
			drag(side, 0, 30);
			double height = ppa.getHeight();

			// The grip, straight above the centre, is swept a quarter turn clockwise about it.
			List<Circle> circles = new ArrayList<>();
			FXTestSupport.collect(stage_.getScene().getRoot(), Circle.class, circles);
			Circle grip = null;
			for (Circle c : circles) {
				if (c.isVisible() && Color.WHITE.equals(c.getFill())) {
					grip = c;
				}
			}
			// With height 130 the radius is 25 + 65 = 90, so the grip starts 90 above the centre;
			// moving it 90 right and 90 down puts it 90 right of the centre, a 90 degree turn.
			double radius = 25 + ppa.getHeight() / 2;
			drag(grip, radius, radius);
			return new double[] { height, ppa.getWidth(), Math.toDegrees(ppa.getRotation()) };
		});
		assertEquals(130.0, result[0], 1e-6);
		assertEquals(300.0, result[1], 1e-6);
		assertEquals(90.0, result[2], 1e-6);
	}

	@Test
	void theCanvasIsDrawnOnItsControlsAfterATurnAMoveAndASideDrag() throws Exception {
		double[] result = FXTestSupport.onFX(() -> {
			FXFreePaneX pane = createPane();
			GeneralRect gen = pane.addLayerFX().addElement().setAsGeneral();
			CanvasView canvas = gen.setAsCanvas(300, 100);
			PivotPointAccess ppa = gen.setAsPivotPointAccess();
			ppa.setBoundsFX(0, 0, 300, 100, Math.PI / 2, false);
			ppa.linkObjectAdjusterFX();
			stage_.show();
			// The canvas itself is dragged by (50, 30), so the checks below run on an element that
			// has been turned and moved.
			drag(canvas.getBaseCanvas(), 50, 30);

			// The lowest side control goes 30 pixels along its side, to the right.
			Rectangle side = null;
			for (Rectangle r : visibleControls(pane)) {
				if (Color.WHITE.equals(r.getFill()) && (side == null || r.getY() > side.getY())) {
					side = r;
				}
			}
			Point2D start = centre(side);
			drag(side, 30, 0);
			Point2D moved = centre(side).subtract(start);

			// Each corner of the drawn canvas lies on a corner control.
			double worst = 0;
			for (Point2D p : new Point2D[] { new Point2D(0, 0), new Point2D(300, 0), new Point2D(300, 100), new Point2D(0, 100) }) {
				// Each canvas corner, given in the canvas's own pixel coordinates, is mapped to
				// the scene, where the nearest control centre must coincide with it; worst keeps
				// the largest of the four misses.
				Point2D drawn = canvas.getBaseCanvas().localToScene(p);
				double nearest = Double.MAX_VALUE;
				for (Rectangle r : visibleControls(pane)) {
					nearest = Math.min(nearest, centre(r).distance(drawn));
				}
				worst = Math.max(worst, nearest);
			}
			return new double[] { moved.getX(), moved.getY(), worst };
		});
		assertEquals(30.0, result[0], 1e-6);
		assertEquals(0.0, result[1], 1e-6);
		assertEquals(0.0, result[2], 1e-6);
	}

	@Test
	void theTwoPointScaleHandleScalesTheLineAboutItsMiddle() throws Exception {
		double[] result = FXTestSupport.onFX(() -> {
			FXFreePaneX pane = createPane();
			GeneralRect gen = pane.addLayerFX().addElement().setAsGeneral();
			gen.setAsRectangle();
			// The line runs from (0, 0) to (100, 0), so its middle is (50, 0).
			TwoPointAccess line = gen.setAsTwoPointAccess().setPoints(0.0, 0.0, 100.0, 0.0, null);
			line.linkObjectAdjusterFX();
			stage_.show();
			Rectangle a = null, b = null, handle = null;
			for (Rectangle r : rectangles(pane)) {
				// The two end controls and the scale handle are told apart by fill: green for A,
				// red for B, grey for the handle.
				if (Color.GREEN.equals(r.getFill())) a = r;
				if (Color.RED.equals(r.getFill())) b = r;
				if (Color.GREY.equals(r.getFill())) handle = r;
			}
			// The handle goes twice as far from the middle of the line as it was.
			Point2D middle = centre(a).midpoint(centre(b));
			Point2D away = centre(handle).subtract(middle);
			// Moving the handle by its own offset from the middle doubles that offset, a scale of
			// 2 about (50, 0): A goes to 50 - 100 = -50 and B to 50 + 100 = 150.
			drag(handle, away.getX(), away.getY());
			return new double[] { line.getPointAX(), line.getPointAY(), line.getPointBX(), line.getPointBY() };
		});
		// The handle is turned a little, so its drawn centre is a hair off its own.
		assertEquals(-50.0, result[0], 0.1);
		assertEquals(0.0, result[1], 0.1);
		assertEquals(150.0, result[2], 0.1);
		assertEquals(0.0, result[3], 0.1);
	}

	@Test
	void aRectangleTurnedIntoAnOvalKeepsItsKeyHandler() throws Exception {
		int[] pressed = new int[1];
		FXTestSupport.onFX(() -> {
			FXFreePaneX pane = createPane();
			RectangleView r = pane.addLayerFX().addElement().setAsGeneral().setAsRectangle();
			// The key handler is set before the rectangle becomes an oval, and the event is fired
			// at the oval's node, so a count of one shows the handler was carried over.
			r.setOnKeyPressed(e -> pressed[0]++);
			r.setToOvalFX();
			Event.fireEvent(r.getFXNode(), new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.LEFT, false, false, false, false));
			return null;
		});
		assertEquals(1, pressed[0]);
	}

	@Test
	void aCanvasPutInAnImageViewIsShownAtItsNewSize() throws Exception {
		double[] result = FXTestSupport.onFX(() -> {
			FXFreePaneX pane = createPane();
			GeneralRect gen = pane.addLayerFX().addElement().setAsGeneral();
			ImageRectView view = gen.setAsImage();
			view.setImageFX(20, 10, 1, false);
			// The second call, at 40 by 10, returns the canvas under test; the two points then ask
			// for 80 by 20 world units, and the canvas must take on that size while staying
			// visible and fully opaque.
			Canvas canvas = view.setImageFX(40, 10, 1, false);
			gen.setAsTwoPointAccess().setPoints(0.0, 0.0, 80.0, 20.0, null);
			Bounds b = canvas.getBoundsInParent();
			return new double[] { canvas.isVisible() ? 1 : 0, canvas.getOpacity(), b.getWidth(), b.getHeight() };
		});
		assertEquals(1, (int) result[0]);
		assertEquals(1.0, result[1], 1e-6);
		assertEquals(80.0, result[2], 1e-6);
		assertEquals(20.0, result[3], 1e-6);
	}

	private static Point2D centre(Node n) {
		// Bounds are mapped from local to scene coordinates, so the centre takes in any transform
		// on the node and its parents.
		Bounds b = n.localToScene(n.getBoundsInLocal());
		return new Point2D(b.getCenterX(), b.getCenterY());
	}

	private static void drag(Node control, double dx, double dy) {
		Point2D start = centre(control);
		fire(control, MouseEvent.MOUSE_PRESSED, start.getX(), start.getY());
		fire(control, MouseEvent.MOUSE_DRAGGED, start.getX() + dx, start.getY() + dy);
		fire(control, MouseEvent.MOUSE_RELEASED, start.getX() + dx, start.getY() + dy);
	}

	private static void fire(Node target, javafx.event.EventType<MouseEvent> type, double sceneX, double sceneY) {
		Point2D screen = new Point2D(sceneX, sceneY);
		// Screen coordinates equal scene coordinates here; the primary button is down with a click
		// count of one and no modifiers, and the pick result is null. Event.fireEvent hands the
		// event straight to the node without hit testing.
		Event.fireEvent(target, new MouseEvent(type, sceneX, sceneY, screen.getX(), screen.getY(), MouseButton.PRIMARY, 1,
				false, false, false, false, true, false, false, false, false, false, null));
	}

	@Test
	void gridSnapRoundsToTheNearestLineUntilCleared() throws Exception {
		double[] result = FXTestSupport.onFX(() -> {
			FXFreePaneX pane = createPane();
			pane.setSnap(5.0, 0.0, 10.0, 20.0, 0.0, Math.PI / 4);
			WorldSnapManager snap = pane.getAsSnapManager();
			double x1 = snap.getSnapX(9.0, 0.0);
			double x2 = snap.getSnapX(11.0, 0.0);
			double y = snap.getSnapY(0.0, 31.0);
			// After clearSnap the same manager hands back its input unchanged, 11 for 11.
			pane.clearSnap();
			return new double[] { x1, x2, y, snap.getSnapX(11.0, 0.0) };
		});
		assertEquals(5.0, result[0]);
		assertEquals(15.0, result[1]);
		assertEquals(40.0, result[2]);
		assertEquals(11.0, result[3]);
	}

	@Test
	void selectingAnotherObjectClearsTheFormerSelection() throws Exception {
		int[] cleared = new int[2];
		FXTestSupport.onFX(() -> {
			FXFreePaneX pane = createPane();
			pane.setSelectedObjectFX(() -> cleared[0]++);
			// Selecting a second object must run the first object's clear callback once; the
			// second callback stays uncalled, since nothing replaces that selection.
			pane.setSelectedObjectFX(() -> cleared[1]++);
			return null;
		});
		assertEquals(1, cleared[0]);
		assertEquals(0, cleared[1]);
	}

	/** A newer pane listener that asks to be dropped leaves the older ones told of the view change. */
	@Test
	void olderListenersHearAViewChangeThatANewerOneDropsOutOf() throws Exception {
		int[] heard = new int[1];
		FreePaneListener older = source -> { heard[0]++; return null; };
		FreePaneListener newer = source -> ListenerOption.IS_REMOVE;
		int result = FXTestSupport.onFX(() -> {
			FXFreePaneX pane = createPane();
			pane.getListeners().addListener(older, false);
			pane.getListeners().addListener(newer, false);
			// Changing the rotation notifies the listeners; the newer one asks to be removed, and
			// the older one must still be called once.
			pane.setRotateFX(0.0);
			return heard[0];
		});
		assertEquals(1, result);
	}
}
