/*
 * Provides an interactive JavaFX envelope graph: a pane where the user double-clicks to add
 * points, drags them, and edits them through a context menu. Positions are held normalised to
 * 0..1, with y pointing up. The outer class only forwards to EditorSupport, the pane, which owns a
 * Graph. Graph keeps a linked chain that alternates LineHandler segments and end points, running
 * from a FixedEndPoint at x 0 to one at x 1, with PointHandler nodes spliced in and removed.
 * Layout maps normalised values to pixels, drawing lines in one layer under circles in another.
 * User edits notify the shared EnvelopeEditorKiosk, so listeners can read the points back as flat
 * or split arrays.
 */
package org.syrabex.gamecom.gui.sfx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

import onion.fx.FXEditOperator;
import onion.fx.FXEditOperatorSource;
import onion.fx.FXElement;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.event.EnvelopeEditorKiosk;
import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.listeners.EnvelopeEditorEventSource;
import org.syrabex.solar.general.DoubleVector;

/**
 * Envelope editor full custom. Really a set of window wrappers around the real editor.
 */
public class EnvelopeEditor {
	/**
	 * Preferred and minimum pixel heights applied to the pane in EditorSupport's constructor.
	 */
	private static final int DEFAULT_PREF_HEIGHT = 100;
	private static final int DEFAULT_MIN_HEIGHT = 80;
	private final EditorSupport support_;
	/**
	 * Listener registry shared with EditorSupport, which fires points-updated events on it after
	 * user edits; getListeners returns this same instance.
	 */
	private final EnvelopeEditorKiosk listeners_ = new EnvelopeEditorKiosk();


	/**
	 * startY and endY are the normalised values of the fixed points at x 0 and x 1 that bound the
	 * envelope; the pane built here is handed to target to be shown.
	 */
	public EnvelopeEditor(FXElement target, double startY, double endY) {
		support_ = new EditorSupport(startY, endY, listeners_);
		target.setAsGeneralNode(support_);
	}
	
	public void setBackgroundColourFX(Color c) {
		support_.setBackgroundColourFX(c);
	}
	

	/**
	 * Also sets a line colour that FXUtil picks as readable against c, so lines stay visible on
	 * the new background.
	 */
	public void setBackgroundColourAdjustLineFX(Color c) {
		support_.setBackgroundColourFX(c);
		support_.setLineColourFX(FXUtil.getSuitableTextColor(c));
	}


	public void setLineColourFX(Color c) {
		support_.setLineColourFX(c);
	
	}


	/**
	 * Adds without notifying listeners; only the double-click path fires a points-updated event. A
	 * point whose x lies outside 0..1 is not added, as no segment contains it.
	 */
	public void addPointFX(double x, double y) {
		support_.addPointFX(x, y, false);
	}


	/**
	 * Convenience: add an ADSR start on the graph.
	 */
	public void addADSRBase() {
		// Four points between the fixed ends: rising to 1 at x 0.1, held to 0.3, falling to 0.5 at
		// x 0.5 and held to 0.8. Each lands in the segment containing its x, so on a graph that
		// already has points these interleave with them rather than replacing them.
		support_.addPointFX(0.1, 1.0, false);
		support_.addPointFX(0.3, 1.0, false);
		support_.addPointFX(0.5, 0.5, false);
		support_.addPointFX(0.8, 0.5, false);
	}


	/**
	 * Adds y 1 points at easeIn and 1 - easeIn, so 0.1 gives x 0.1 and 0.9. With easeIn above 0.5
	 * the second x is smaller, but insertion by segment still keeps the chain sorted by x.
	 */
	public void addFullOn(double easeIn) {
		support_.addPointFX(easeIn, 1.0, false);
		support_.addPointFX(1.0 - easeIn, 1.0, false);
	}


	/**
	 * With includeEnds false the two fixed end points are left out, giving only the added points.
	 */
	public EnvelopeFinal generateFinal(boolean includeEnds) {
		return support_.generateFinal(includeEnds);
	}


	public EnvelopeEditorKiosk getListeners() {
		return listeners_;
	}
	
	/**
	 * Generate pairs of XY values in the given vector. for xy values
	 */
	public void generateXYs(DoubleVector target, boolean includeEnds) {
		support_.generateXYs(target, includeEnds);
	}


	/**
	 * Generate pairs of XY values returned for xy values
	 */
	public double[] generateXYs(boolean includeEnds) {
		return support_.generateXYs(includeEnds);
	}


	public void removeAllPointsFX() {
		support_.removeAllPointsFX();
	}

	
	/**
	 * Immovable point at a normalised position, used for both ends of the chain. The end at x 1
	 * never gets a next line, so getNext returns null there, which is how the chain walks detect
	 * the end.
	 */
	private static final class FixedEndPoint implements LineEndHandlerI {
		private final double fixedX_;
		private final double fixedY_;
		private double lastLayoutActualX_;
		private double lastLayoutActualY_;
		private LineHandler nextLine_;
		private LineHandler previousLine_;

		public FixedEndPoint(double fixedX, double fixedY) {
			fixedX_ = fixedX;
			fixedY_ = fixedY;
		}

		@Override
		public double getCurrentX() {
			return fixedX_;
		}

		@Override
		public double getCurrentY() {
			return fixedY_;
		}

		@Override
		public LineEndHandlerI getNext() {
			return nextLine_ != null ? nextLine_.endPointOrNull_ : null;
		}

		@Override
		public double getLastLayoutActualX() {
			return lastLayoutActualX_;
		}

		@Override
		public double getLastLayoutActualY() {
			return lastLayoutActualY_;
		}

		@Override
		public LineHandler getNextLine() {
			return nextLine_;
		}

		@Override
		public void layoutPoint(double width, double height) {
			// Converts to pixels with y flipped: y 0 maps to the bottom edge (height) and y 1 to
			// the top (0).
			lastLayoutActualX_ = width * fixedX_;
			lastLayoutActualY_ = height - height * fixedY_;
		}

		@Override
		public void setNextLine(LineHandler lineHandler) {
			nextLine_ = lineHandler;
		}

		@Override
		public void setPreviousLine(LineHandler lineHandler) {
			previousLine_ = lineHandler;
		}
		
	}


	/**
	 * Owns the chain of segments starting at startLine_ and the two layers their shapes live in.
	 * Every walk starts at startLine_ and follows each end point's next line until it reaches an
	 * end point with no next line.
	 */
	static final class Graph {
		private final Pane lineLayer_;
		private final Pane pointLayer_;
		private final double startY_;
		private final double endY_;
		private LineHandler startLine_;
		private final ShapeCreator shapeCreator_;
		private final EditorSupport parent_;

		public Graph(double startY, double endY, Pane lineLayer, Pane pointLayer, ShapeCreator shapes, EditorSupport parent) {
			lineLayer_ = lineLayer;
			pointLayer_ = pointLayer;
			shapeCreator_ = shapes;
			startY_ = startY;
			endY_ = endY;
			parent_ = parent;
			// Unmanaged, so the pane's own layout does not size them; doLayout resizes them
			// itself.
			lineLayer.setManaged(false);
			pointLayer.setManaged(false);
			// Creating the line adds its shape to the line layer through the ShapeCreator and
			// links both fixed ends to it.
			startLine_ = new LineHandler(new FixedEndPoint(0, startY), new FixedEndPoint(1, endY), shapes);
		}
		
		/**
		 * The layers must be cleared before the new start line is built, because building it adds
		 * its shape to the line layer; in the reverse order that line would be wiped too. The old
		 * handlers are dropped along with the old chain.
		 */
		public void removeAllPointsFX() {
			lineLayer_.getChildren().clear();
			pointLayer_.getChildren().clear();
			startLine_ = new LineHandler(new FixedEndPoint(0, startY_), new FixedEndPoint(1, endY_), shapeCreator_);
		}


		/**
		 * Appends x,y pairs in chain order, which is ascending x. For a chain 0, 0.1, 0.3, 1 this
		 * adds four pairs with includeEnds and only those of 0.1 and 0.3 without; with no added
		 * points and includeEnds false, nothing is added.
		 */
		public void generateXYs(DoubleVector target, boolean includeEnds) {
			if (includeEnds) {
				LineEndHandlerI first = startLine_.startPointOrNull_;
				target.addElement(first.getCurrentX());
				target.addElement(first.getCurrentY());
			}
			// The walk starts at the first segment's end, so the fixed start point is added only
			// by the branch above.
			LineEndHandlerI current = startLine_.endPointOrNull_;
			while (current != null) {
				LineEndHandlerI next = current.getNext();
				// Only the final fixed end has no next point, so this drops it unless ends are
				// wanted.
				if (includeEnds || next != null) {
					target.addElement(current.getCurrentX());
					target.addElement(current.getCurrentY());
				}
				current = next;
			}
		}


		public double[] generateXYs(boolean includeEnds) {
			DoubleVector target = new DoubleVector();
			generateXYs(target, includeEnds);
			return target.getAsArray();
		}


		/**
		 * Same walk as generateXYs, but x and y go into separate arrays and the count is the
		 * number of points.
		 */
		public EnvelopeFinal generateFinal(boolean includeEnds) {
			DoubleVector xs = new DoubleVector();
			DoubleVector ys = new DoubleVector();
			if (includeEnds) {
				LineEndHandlerI first = startLine_.startPointOrNull_;
				xs.addElement(first.getCurrentX());
				ys.addElement(first.getCurrentY());
			}
			LineEndHandlerI current = startLine_.endPointOrNull_;
			while (current != null) {
				LineEndHandlerI next = current.getNext();
				if (includeEnds || next != null) {
					xs.addElement(current.getCurrentX());
					ys.addElement(current.getCurrentY());
				}
				current = next;
			}
			return new EnvelopeFinal(
					xs.getAsArray(),
					ys.getAsArray(),
					xs.size()
					);
		}


		/**
		 * Inserts into the first segment whose x range holds x, both bounds inclusive. With a
		 * point at 0.3, a new point at x 0.3 matches the segment ending at 0.3 first and goes
		 * before it. Nothing is positioned here; callers lay out afterwards.
		 */
		public void baseAddPointFX(double x,  double y) {
			LineHandler current = startLine_;
			while (current != null) {
				
				if(current.containsX(x)) {
					current.insertPoint(x, y, shapeCreator_, this);
				 	break;
				}
				current = current.getNextLineOrNull();
			}
		}

		public void requestLayout() {
			parent_.requestLayout();
		}


		public void dataChangedFX() {
			parent_.dataChangedFX();
		}


		/**
		 * Each point is laid out before any line reads its pixel position: the first fixed point
		 * once, then for each segment its end point and then the line. Swapping these steps would
		 * draw lines from stale positions.
		 */
		public void doLayout(double width, double height) {
			LineHandler current = startLine_;
			lineLayer_.resize(width, height);
			pointLayer_.resize(width, height);
			boolean first = true;
			
			while (current != null) {
				if (first) {
					current.layoutStartPoint(width, height);
					first = false;
				}
				current.layoutEndPoint(width, height);
				current.layoutLine(width, height);
				current = current.getNextLineOrNull();
			}
		}

		private void removePoint (Circle n) {
			pointLayer_.getChildren().remove(n);
		}


		private void removeLine(Line n) {
			lineLayer_.getChildren().remove(n);
		}


		public double getWidth() {
			return parent_.getWidth();
		}


		public double getHeight() {
			return parent_.getHeight();
		}


		/**
		 * Stores the colour for lines created later, then recolours each existing segment.
		 */
		public void setLineColourFX(Color c) {
			LineHandler current = startLine_;
			shapeCreator_.setCurrentLineColour(c);
			boolean first = true;
			
			while (current != null) {
				current.setLineColourFX(c);
				current = current.getNextLineOrNull();
			}
		}
		
	}
	
	
	/**
	 * The pane placed into the UI. Its children are the line layer then the point layer, so
	 * circles draw over lines and are picked first by the mouse.
	 */
	static final class EditorSupport extends Pane implements FXEditOperatorSource, EnvelopeEditorEventSource {
		private final EnvelopeEditorKiosk listeners_;
		private final Graph graph_;

		public EditorSupport(double startY, double endY, EnvelopeEditorKiosk listeners) {
			listeners_ = listeners;
			Pane lineLayer = new Pane();
			Pane pointLayer = new Pane();
			getChildren().setAll(lineLayer, pointLayer);
			// Circles get a radius of 10 pixels.
			ShapeCreator shapes = new ShapeCreator(
					lineLayer.getChildren(),
					pointLayer.getChildren(),
				10);
			graph_ = new Graph(startY, endY, lineLayer, pointLayer, shapes, this);
			setPrefHeight(DEFAULT_PREF_HEIGHT);
			setMinHeight(DEFAULT_MIN_HEIGHT);
			getStyleClass().add("env-pane");
			setOnMouseClicked(me -> handleClickedFX(me));
			// Mirrors the disabled state into a pseudo-class so stylesheets can style a disabled
			// pane.
			disabledProperty().addListener(new ChangeListener<Boolean>() {
				@Override
				public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
					pseudoClassStateChanged(GameComConstants.DISABLED_PSEUDO_CLASS, newValue);
				}
			});
			// The listener only reacts to later changes, so the current state is applied once
			// here.
			pseudoClassStateChanged(GameComConstants.DISABLED_PSEUDO_CLASS, disabledProperty().get());
		}

		public void removeAllPointsFX() {
			graph_.removeAllPointsFX();
			// Lays out at once so the new start line is positioned without waiting for a layout
			// pass.
			layoutChildren();
		}


		public void setBackgroundColourFX(Color c) {
			setBackground(FXUtil.createBackgroundFromPaint(c));
		}

		public void setLineColourFX(Color c) {
			graph_.setLineColourFX(c);
		}
		
		
		/**
		 * Maps a primary double-click to normalised coordinates with y flipped: on a 200 by 100
		 * pane, a click at (50, 25) gives x 0.25 and y 0.75. This is the one shown path that adds
		 * a point with fireEvent true.
		 */
		private final void handleClickedFX(MouseEvent me) {
			if (me.getClickCount() == 2 && me.getButton() == MouseButton.PRIMARY) {
				double width = getWidth();
				double targetX = me.getX() / width;
				double height = getHeight();
				double targetY = 1.0 - me.getY() / height;
				addPointFX(targetX, targetY, true);
				me.consume();
			}
		}
		
		
		/**
		 * Generate pairs of XY values in the given vector. for xy values
		 */
		public void generateXYs(DoubleVector target, boolean includeEnds) {
			graph_.generateXYs(target, includeEnds);
		}


		/**
		 * Generate pairs of XY values returned for xy values
		 */
		public double[] generateXYs(boolean includeEnds) {
			return graph_.generateXYs(includeEnds);
		}


		public EnvelopeFinal generateFinal(boolean includeEnds) {
			return graph_.generateFinal(includeEnds);
		}


		@Override
		public FXEditOperator getEditOperatorOrNull() {
			return null;
		}


		/**
		 * fireEvent decides whether listeners hear of the change; layout runs directly so the new
		 * circle and the split lines are positioned at once.
		 */
		public void addPointFX(double x, double y, boolean fireEvent) {
			graph_.baseAddPointFX(x, y);
			layoutChildren();
			if (fireEvent) {
				dataChangedFX();
			}
		}


		@Override
		protected void layoutChildren() {
			double width = getWidth();
			double height = getHeight();
			graph_.doLayout(width, height);
		}


		private void dataChangedFX() {
			listeners_.firePointsUpdatedFX(this);
		}
		
	}

	/**
	 * One segment of the chain. On construction it links its ends back to itself: the start gets
	 * this as next line and the end gets this as previous line. A null start or end is treated as
	 * x 0 or x 1 by containsX and as a bottom corner by layoutLine.
	 */
	static final class LineHandler {
		private final Line connectorLine_;
		private final LineEndHandlerI startPointOrNull_;
		/**
		 * Not final because inserting or deleting a point replaces this segment's end.
		 */
		private LineEndHandlerI endPointOrNull_;

		public LineHandler(LineEndHandlerI startPointOrNull, LineEndHandlerI endPointOrNull, ShapeCreator shapes) {
			connectorLine_ = shapes.newLine();
			startPointOrNull_ = startPointOrNull;
			endPointOrNull_ = endPointOrNull;
			if (startPointOrNull != null) {
				startPointOrNull.setNextLine(this);
			}
			if (endPointOrNull != null) {
				endPointOrNull.setPreviousLine(this);
			}
		}


		public void setLineColourFX(Color c) {

			connectorLine_.setStroke(c);
			connectorLine_.setFill(c);
		}


		/**
		 * Both bounds are inclusive, so during an insertion walk an x exactly on a shared end goes
		 * to the earlier segment.
		 */
		public boolean containsX(double x) {
			double start = startPointOrNull_ == null ? 0 : startPointOrNull_.getCurrentX();
			double end = endPointOrNull_ == null ? 1 : endPointOrNull_.getCurrentX();
			if ((x >= start 	) && (x <= end)) { return true;       }
			                    else             { return false; }
		}


		/**
		 * Splits this segment at the new point: the point becomes this segment's end and builds a
		 * new segment from itself to the old end, which is returned.
		 */
		public LineHandler insertPoint(double initialX, double initialY, ShapeCreator shapes, Graph parent) {
			endPointOrNull_= new PointHandler(this, endPointOrNull_, initialX, initialY, shapes, parent);
			return endPointOrNull_.getNextLine();
		}


		/**
		 * Uses the pixel positions stored by the end points' last layoutPoint, so those must be
		 * laid out first.
		 */
		public void layoutLine(double width, double height) {
			double startX, startY, endX, endY;
			if (startPointOrNull_ == null) {
				startX = 0;
				startY = height;
			} else {
				startX = startPointOrNull_.getLastLayoutActualX();
				startY = startPointOrNull_.getLastLayoutActualY();
			}
			if (endPointOrNull_ == null) {
				endX = width;
				endY = height;
			} else {
				endX = endPointOrNull_.getLastLayoutActualX();
				endY = endPointOrNull_.getLastLayoutActualY();
			}
			connectorLine_.setStartX(startX);
			connectorLine_.setStartY(startY);
			connectorLine_.setEndX(endX);
			connectorLine_.setEndY(endY);

		}


		/**
		 * Null once the walk passes the final fixed end, whose next line is never set.
		 */
		public LineHandler getNextLineOrNull() {
			return endPointOrNull_ ==  null ? null : endPointOrNull_.getNextLine();
		}


		public void layoutEndPoint(double width, double height) {
			if (endPointOrNull_ != null) { endPointOrNull_.layoutPoint(width, height); }
		}


		public void layoutStartPoint(double width, double height) {
			if (startPointOrNull_ != null) {startPointOrNull_.layoutPoint(width, height); }
		}


		/**
		 * Unlinks the point at this segment's end: this segment now reaches to next, the removed
		 * point's outgoing line is taken off the line layer, and next points back here. The caller
		 * removes the circle. next must not be null, as setPreviousLine is called on it.
		 */
		public void removeNextPoint(LineEndHandlerI pointBeingRemove, LineHandler oldNextLine, LineEndHandlerI next, Graph parent) {
			assert(endPointOrNull_ == pointBeingRemove);
			endPointOrNull_ = next;
			parent.removeLine(oldNextLine.connectorLine_);
			next.setPreviousLine(this);

		}
	}
	

	/**
	 * Makes line and circle shapes and adds them to the layer lists given at construction, so each
	 * shape is shown as soon as it is created.
	 */
	static final class ShapeCreator {

		private final double pointRadius_;
		private final ObservableList<Node> lineChildren_;
		private final ObservableList<Node> pointsChildren_;
		/**
		 * Null until a line colour is set; until then new lines keep their default and style-class
		 * look.
		 */
		private Color newLineColourOrNull_ = null;

		public ShapeCreator(ObservableList<Node> lineChildren, ObservableList<Node> pointsChildren, double pointRadius) {
			pointsChildren_ =  pointsChildren;
			pointRadius_ = pointRadius;
			lineChildren_ = lineChildren;
		}

		public void setCurrentLineColour(Color c) {
			newLineColourOrNull_ = c;
		}

		public Line newLine() {
			Line l = new Line();
			l.getStyleClass().add("env-line");
			l.setManaged(false);
			if (newLineColourOrNull_ != null) {
				l.setStroke(newLineColourOrNull_);
			}
			lineChildren_.add(l);
			// Add to parent.
			return l;
		}

		public Circle newPoint() {
			Circle c = new Circle();
			c.setFill(Color.WHITE);
			c.setStroke(Color.BLACK);
			c.getStyleClass().add("env-line");
			c.setManaged(false);
			c.setRadius(pointRadius_);
			pointsChildren_.add(c);
			// Add to parent.
			return c;
		}
		
	}
	
	/**
	 * A movable point between two segments, drawn as a circle. currentX_ and currentY_ are
	 * normalised, and the lastLayoutActual fields hold the pixel centre from the last layoutPoint.
	 * Press, drag and release move it within its neighbours, and a context menu offers delete and
	 * value presets.
	 */
	static final class PointHandler implements LineEndHandlerI{
		final  Circle pointCircle_;
		private LineHandler previousLine_;
		private LineHandler nextLine_;
		private double currentX_;
		private double currentY_;
		private double lastLayoutActualY_;
		private double lastLayoutActualX_;
		private final Graph parent_;
		/**
		 * Screen position and normalised point at drag start; each drag step is measured from
		 * these, so the point follows the mouse without accumulating error.
		 */
		private double initialDragScreenX_;
		private double initialDragScreenY_;
		private double dragPointY_;
		private double dragPointX_;
		/**
		 * Set by a primary press and cleared on primary release; while it is set, the context menu
		 * and its actions do nothing.
		 */
		boolean inDrag_ = false;



		public PointHandler(LineHandler previousLine, LineEndHandlerI nextPoint, double initialX, double initialY, ShapeCreator shapes, Graph parent) {
			parent_ = parent;
			pointCircle_ = shapes.newPoint();
			previousLine_ = previousLine;
			// The new segment from this point to nextPoint; its constructor also sets this point's
			// next line and makes nextPoint's previous line refer to it.
			nextLine_ = new LineHandler(this, nextPoint, shapes);
			currentX_ = initialX;
			currentY_ = initialY;
			setupListeners();
			pointCircle_.setOnContextMenuRequested(new EventHandler<ContextMenuEvent>() {
				@Override
				public void handle(ContextMenuEvent e) {
					if (!inDrag_) {
						// Built afresh on each request and shown 10 pixels off the circle's bottom
						// side.
						buildCMFX().show(pointCircle_, Side.BOTTOM, 10, 10);
					}
					
				}
			});
		}
		
		final ContextMenu buildCMFX() {
			ContextMenu cm = new ContextMenu();
			MenuItem deleteItem = new MenuItem("Delete");
			deleteItem.setOnAction(this::doDeleteFX);
			MenuItem centerBothItem = new MenuItem("Center");
			centerBothItem.setOnAction(this::doCenterBothFX);
			MenuItem centerYItem = new MenuItem("Center Value");
			centerYItem.setOnAction(this::doCenterYFX);
			MenuItem centerXItem = new MenuItem("Center Position");
			centerXItem.setOnAction(this::doCenterXFX);
			MenuItem neighbourMaxItem = new MenuItem("Set to neighbour max");
			neighbourMaxItem.setOnAction(this::doNeighbourMaxFX);
			MenuItem neighbourMinItem = new MenuItem("Set to neighbour min");
			neighbourMinItem.setOnAction(this::doNeighbourMinFX);
			MenuItem setZeroItem = new MenuItem("Set to min value");
			setZeroItem.setOnAction(e -> doSetYFX(0));
			MenuItem setHalfItem = new MenuItem("Set to middle value");
			setHalfItem.setOnAction(e -> doSetYFX(0.5));
			MenuItem setFullItem = new MenuItem("Set to max value");
			setFullItem.setOnAction(e -> doSetYFX(1));
			ObservableList<MenuItem> items = cm.getItems();
			items.add(deleteItem);
			items.add(new SeparatorMenuItem());
			items.add(setZeroItem);
			items.add(setHalfItem);
			items.add(setFullItem);
			items.add(new SeparatorMenuItem());
			items.add(centerBothItem);
			items.add(centerXItem);
			items.add(centerYItem);
			items.add(new SeparatorMenuItem());
			items.add(neighbourMaxItem);
			items.add(neighbourMinItem);
			return cm;
		}


		/**
		 * Removes the circle first, then relinks the chain so the previous segment reaches the
		 * next point. Listeners are told, and a layout pass is requested to redraw the widened
		 * segment.
		 */
		private final void doDeleteFX(ActionEvent ae) {
			if (!inDrag_) 
			{
				parent_.removePoint(pointCircle_);
				previousLine_.removeNextPoint(this, nextLine_, getNext(), parent_);
				parent_.dataChangedFX();
				parent_.requestLayout();
			}
		}
		
		/**
		 * Sets y to the average of the neighbours' y; with neighbours at 1.0 and 0.5 the point
		 * moves to 0.75. x is untouched.
		 */
		private final void doCenterYFX(ActionEvent e) {
			if (!inDrag_) 
			{
				LineEndHandlerI previous = getPrevious();
				LineEndHandlerI next = getNext();
				double centerY = (previous.getCurrentY() + next.getCurrentY()) / 2;
				this.currentY_ = centerY;
				reLayoutPointFX();
			}
		}

		/**
		 * Sets x to the midpoint of the neighbours' x, which keeps it between them and so keeps
		 * the chain in x order.
		 */
		private final void doCenterXFX(ActionEvent e) {
			if (!inDrag_) 
			{
				LineEndHandlerI previous = getPrevious();
				LineEndHandlerI next = getNext();
				double centerX = (previous.getCurrentX() + next.getCurrentX()) / 2;
				this.currentX_ = centerX;
				reLayoutPointFX();
			}
		}


		/**
		 * Sets y to the larger neighbour y; neighbours at 0.2 and 0.7 give 0.7.
		 */
		private final void doNeighbourMaxFX(ActionEvent e) {
			if (!inDrag_) 
			{
				LineEndHandlerI previous = getPrevious();
				LineEndHandlerI next = getNext();
				this.currentY_ = Math.max(previous.getCurrentY(), next.getCurrentY());
				reLayoutPointFX();
			}
		}

		/**
		 * Sets y to the smaller neighbour y; neighbours at 0.2 and 0.7 give 0.2.
		 */
		private final void doNeighbourMinFX(ActionEvent e) {
			if (!inDrag_) 
			{
				LineEndHandlerI previous = getPrevious();
				LineEndHandlerI next = getNext();
				this.currentY_ = Math.min(previous.getCurrentY(), next.getCurrentY());
				reLayoutPointFX();
			}
		}
		

		/**
		 * Sets y directly to the menu's 0, 0.5 or 1; x is untouched.
		 */
		private final void doSetYFX(double position) {
			if (!inDrag_) 
			{
				LineEndHandlerI previous = getPrevious();
				LineEndHandlerI next = getNext();
				this.currentY_ = position;
				reLayoutPointFX();
			}
		}

		/**
		 * Moves to the midpoint of both neighbours: previous (0.1, 1.0) and next (0.5, 0.5) give
		 * (0.3, 0.75).
		 */
		private final void doCenterBothFX(ActionEvent e) {
			if (!inDrag_) 
			{
				LineEndHandlerI previous = getPrevious();
				LineEndHandlerI next = getNext();
				double centerX = (previous.getCurrentX() + next.getCurrentX()) / 2;
				double centerY = (previous.getCurrentY() + next.getCurrentY()) / 2;
				this.currentX_ = centerX;
				this.currentY_ = centerY;
				reLayoutPointFX();
			}
		}

		@Override
		public LineEndHandlerI getNext() {
			return nextLine_.endPointOrNull_;
		}

		/**
		 * The point at the start of the segment before this one; the center and neighbour actions
		 * read it without a null check.
		 */
		public LineEndHandlerI getPrevious() {

			return previousLine_.startPointOrNull_;
		}

		private final void setupListeners() {
			pointCircle_.setOnMousePressed(this::pointPressedFX);
			pointCircle_.setOnMouseDragged(this::pointDraggedFX);
			pointCircle_.setOnMouseReleased(this::pointReleasedFX);
		}


		/**
		 * Applies the release position as a last drag step before clearing inDrag_, then tells
		 * listeners once per drag; the drag steps themselves send no events.
		 */
		private final void pointReleasedFX(MouseEvent me) {
			if (me.getButton() == MouseButton.PRIMARY) {
				if (inDrag_) {
					pointDraggedFX(me);
					inDrag_ = false;
					parent_.dataChangedFX();
				}
			}
		}


		/**
		 * Moves by the mouse offset from the press, scaled to the pane, with y negated because
		 * screen y grows downward. x is clamped to the neighbours' x (or to 0 and 1 when a
		 * neighbour is missing) and y to 0..1. On a 200-pixel-wide pane, dragging 50 pixels right
		 * from x 0.25 gives 0.5, or 0.4 if the next point is at 0.4.
		 */
		private final void pointDraggedFX(MouseEvent me) {
			if (me.isPrimaryButtonDown()) {
				if (inDrag_) {
					double dragX = me.getScreenX() - initialDragScreenX_;
					double dragY = me.getScreenY() - initialDragScreenY_;
					double width = parent_.getWidth();
					double height = parent_.getHeight();
					double normalisedDragX = dragX / width;
					double normalisedDragY = - dragY / height;
					currentX_ = dragPointX_ + normalisedDragX;
					LineEndHandlerI previousPoint = previousLine_.startPointOrNull_;
					if (previousPoint != null) {
						if (currentX_ < previousPoint.getCurrentX()) { 
							currentX_ = previousPoint.getCurrentX(); 
						}
					} else {
						if (currentX_ < 0) {
							currentX_ = 0;
						}
					}
					LineEndHandlerI nextPoint = nextLine_.endPointOrNull_;
					if (nextPoint != null) {
						if (currentX_ > nextPoint.getCurrentX()) {
							currentX_ = nextPoint.getCurrentX();
						}
					} else {
						if (currentX_ > 1) {
							currentX_ = 1;
						}
					}
					currentY_ = dragPointY_ + normalisedDragY;
					if (currentY_ < 0) {
						currentY_ = 0;
					}
					if (currentY_ > 1) {
						currentY_ = 1;
					}
					// Only this circle and its two adjoining lines are moved, not the whole graph.
					reLayoutPointInDrag(width, height);
					me.consume();
				}
			} 
		}


		/**
		 * Records the drag origin; any primary press starts a drag, even if no drag motion
		 * follows.
		 */
		private final void pointPressedFX(MouseEvent me) {
			if (me.getButton() ==  MouseButton.PRIMARY) {
				inDrag_ = true;
				initialDragScreenX_ = me.getScreenX();
				initialDragScreenY_ = me.getScreenY();
				dragPointX_ = currentX_;
				dragPointY_ = currentY_;
				me.consume();
			}
		}


		/**
		 * For menu actions: re-places the point and its lines at the pane's current size, then
		 * notifies listeners.
		 */
		private void reLayoutPointFX() {
			reLayoutPointInDrag(parent_.getWidth(), parent_.getHeight());
			parent_.dataChangedFX();
		}
		
		private void reLayoutPointInDrag(double width, double height) {
			layoutPoint(width, height);
			nextLine_.layoutLine(width, height);
			previousLine_.layoutLine(width, height);
		}


		@Override
		public void layoutPoint(double width, double height) {
			// Same pixel mapping as the fixed ends; the result is stored for the adjoining lines
			// to read.
			double actualX = lastLayoutActualX_ = width * currentX_;
			double actualY = lastLayoutActualY_ = height - height * currentY_;
			pointCircle_.setCenterX(actualX);
			pointCircle_.setCenterY(actualY);
		}


		@Override
		public double getCurrentX() {
			return currentX_;
		}


		@Override
		public void setNextLine(LineHandler lineHandler) {
			nextLine_ = lineHandler;
		}


		@Override
		public void setPreviousLine(LineHandler lineHandler) {
			previousLine_ = lineHandler;
		}

		@Override
		public LineHandler getNextLine() {
			return nextLine_;
		}


		@Override
		public double getLastLayoutActualX() {
			return lastLayoutActualX_;
		}


		@Override
		public double getLastLayoutActualY() {
			return lastLayoutActualY_;
		}


		@Override
		public double getCurrentY() {
			return currentY_;
		}


	}
	
	
	/**
	 * Common view of a chain node, implemented by both the fixed ends and the movable points, so
	 * segments and walks treat both alike. getNext is the point after this one, or null at the
	 * final end.
	 */
	interface LineEndHandlerI {

		double getCurrentX();


		double getCurrentY();


		LineEndHandlerI getNext();
 
		double getLastLayoutActualX();


		double getLastLayoutActualY();


		LineHandler getNextLine();


		void layoutPoint(double width, double height);


		void setNextLine(LineHandler lineHandler);


		void setPreviousLine(LineHandler lineHandler);

	}
	
	
}
