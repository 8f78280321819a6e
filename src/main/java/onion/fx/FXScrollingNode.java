/*
 * Shows a content node through a clipped, scrollable window whose two scroll bars hold world
 * coordinates rather than zero-based bar positions. Each FX ScrollBar is wrapped in an
 * AdjustedScrollbar that maps world values onto the bar's own range. A bar change reaches
 * forceXValue or forceYValue, which widen the world range if needed and shift the content node by
 * the negative offset inside ScrollPaneViewport. The viewport reports its resizes back so each
 * bar's visible amount follows the pane size. Mouse handlers, context-menu handlers and offset
 * sources turn pane-local positions into world positions by adding the current bar values.
 */
package onion.fx;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.BoundingBox;
import javafx.geometry.Bounds;
import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.control.ScrollBar;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import onion.base.OCursor;
import onion.base.OMouseListener;
import onion.base.OMouseMotionListener;
import onion.fx.event.FXIntValueWatcher;
import onion.general.OBounded;

import org.syrabex.solar.general.Debug;

public class FXScrollingNode implements OBounded {

	/**
	 * Content node that is moved under the clip; getCursor also builds its cursor on this node.
	 */
	private final Node node_;

	// Forwards FX mouse events with view and world coordinates
	private static final class ToFXMouseEvent implements EventHandler<MouseEvent> {

		private final FXMouseEventHandler handler_;

		private final FXScrollingNode parent_;

		public ToFXMouseEvent(FXMouseEventHandler handler, FXScrollingNode parent) {
			handler_ = handler;
			parent_ = parent;
		}

		/**
		 * Passes local x/y unchanged, then scene x/y and local x/y each shifted by the current bar
		 * values, so a click at local (10, 5) with bars at (300, 50) also yields (310, 55).
		 */
		private final FXMouseEventDetails createFXDetails(MouseEvent event) {
			double topY = parent_.verticalBar_.getValue();
			double topX = parent_.horizontalBar_.getValue();
			return new FXMouseEventDetails(event.getX(), event.getY(), event.getSceneX() + topX,
					event.getSceneY() + topY, event.getX() + topX, event.getY() + topY);
		}

		@Override
		public void handle(MouseEvent e) {
			handler_.eventHappened(createFXDetails(e), e);
		}
	}

	private final boolean initialised_ = false;

	private final boolean rebuildOffscreen_ = true;

	private final AdjustedScrollbar verticalBar_;

	private final AdjustedScrollbar horizontalBar_;

	private final AnchorPane containerPanel_;

	private final ScrollPaneViewport scrollPane_;

	/**
	 * The bars are created before ScrollPaneViewport because its constructor immediately calls
	 * adjustVisibleWidth and adjustVisibleHeight on them.
	 */
	public FXScrollingNode(final Node node, final double width, final double height, FXElementTarget target) {
		node_ = node;

		ScrollBar vert = new ScrollBar();
		vert.setOrientation(Orientation.VERTICAL);
		// This lambda uses scrollPane_, which is still null here; the setValuesFX calls below keep
		// the FX value at its initial 0, so no change event reaches it before scrollPane_ is
		// assigned.
		verticalBar_ = new AdjustedScrollbar(vert, (int y) -> {
			forceYValue(y);
		});
		ScrollBar horiz = new ScrollBar();
		horiz.setOrientation(Orientation.HORIZONTAL);
		horizontalBar_ = new AdjustedScrollbar(horiz, (int x) -> {
			forceXValue(x);
		});
		// World starts as 0..width with the whole width visible, giving an FX bar range of 0..0
		// and a zero thumb until the viewport reports its real size.
		horizontalBar_.setValuesFX(0, width, width, 0);
		verticalBar_.setValuesFX(0, height, height, 0);

		AnchorPane ap = containerPanel_ = new AnchorPane();
		scrollPane_ = new ScrollPaneViewport(node, this);

		ap.getChildren().addAll(horiz, vert, scrollPane_.getPaneNode());
		doLayout();
		containerPanel_.boundsInParentProperty().addListener(new ChangeListener<Bounds>() {

			@Override
			public void changed(final ObservableValue<? extends Bounds> observable, final Bounds oldValue,
					final Bounds newValue) {
				doLayout();
			}
		});

		target.setComponentFX(ap);
		horiz.setPrefWidth(20);
		vert.setPrefHeight(20);
		double barSize = 20;

		// Content fills everything except a 20-pixel strip on the right and bottom; the horizontal
		// bar runs along the bottom and the vertical bar down the right, each stopping 20 short so
		// the corner square stays empty.
		AnchorPane.setBottomAnchor(horiz, 0.0);
		AnchorPane.setLeftAnchor(horiz, 0.0);
		AnchorPane.setRightAnchor(horiz, barSize);
		Node r = scrollPane_.getPaneNode();
		AnchorPane.setTopAnchor(r, 0.0);
		AnchorPane.setLeftAnchor(r, 0.0);
		AnchorPane.setRightAnchor(r, barSize);
		AnchorPane.setBottomAnchor(r, barSize);
		AnchorPane.setRightAnchor(vert, 0.0);
		AnchorPane.setTopAnchor(vert, 0.0);
		AnchorPane.setBottomAnchor(vert, barSize);
	}

	// Need this, so we can scroll to anything...
	static final class AdjustedScrollbar {

		/**
		 * Underlying FX bar, which always runs from 0 to maximum minus minimum minus visible
		 * amount.
		 */
		private final ScrollBar base_;

		private double minimumValue_;

		private double maximumValue_;

		private final onion.fx.event.FXIntValueWatcher valueWatcher_;

		/**
		 * World-coordinate position; setValueFX stores it unclamped, so it can lie outside
		 * minimum..maximum.
		 */
		private double currentValue_ = 0;

		private double visibleAmount_;

		public AdjustedScrollbar(ScrollBar base, onion.fx.event.FXIntValueWatcher valueWatcher) {
			base_ = base;

			valueWatcher_ = valueWatcher;

			base_.setMin(0);
			// Fires on any change of the FX value, including those made by setValueFX and
			// updateBaseFX, so programmatic scrolls also reach the watcher and move the viewport.
			base_.valueProperty().addListener(new ChangeListener<Number>() {

				@Override
				public void changed(final ObservableValue<? extends Number> observable, final Number oldValue,
						final Number newValue) {
					valueChangedByUserFX(newValue.doubleValue());
				}
			});

		}

		/**
		 * The FX maximum leaves room for the visible amount, so the bar's largest value puts the
		 * view's far edge on the world maximum.
		 */
		public void setVisibleAmount(double amount) {
			visibleAmount_ = amount;
			base_.setMax(maximumValue_ - minimumValue_ - amount);
			convertAndUpdateVisibleAmount();
		}

		/**
		 * Converts the zero-based FX value back to world units; the watcher gets it rounded by
		 * adding 0.5 and truncating, so FX 150.6 with minimum 100 becomes 251.
		 */
		final void valueChangedByUserFX(double actualValue) {
			currentValue_ = actualValue + minimumValue_;
			valueWatcher_.newIntValue((int) (currentValue_ + 0.5));
		}

		/**
		 * Does not clamp to the world range; the FX value is the world value minus the minimum.
		 */
		public final void setValueFX(double value) {
			currentValue_ = value;
			base_.setValue(value - minimumValue_);
		}

		public double getVisibleAmount() {
			return visibleAmount_;
		}

		public double getMin() {
			return minimumValue_;
		}

		public double getMax() {
			return maximumValue_;
		}

		public void setMinFX(double min) {
			this.minimumValue_ = min;
			updateBaseFX();
		}

		public void setMaxFX(double max) {
			this.maximumValue_ = max;
			updateBaseFX();
		}

		// For some reason the base ScrollBar works from min
		// setValue(100) with min (e.g.setBounds(0,200...) 000
		// would give you a thumb in the middle whereas setBounds(100,200...
		// would give
		// a thumb at 0. So the value for setValue() and the bar ends needs
		// to be transformed from these values
		// We also need to determine how big the visibleamount is
		// So setBounds(x,y...) and setValues(value...)
		// are caled in all cases. The former method effectlively changes
		// the exetents and maximum value we can set the thumb to, and the
		// setVisible determines the "size" of the thumb...
		private final void convertAndUpdateVisibleAmount() {
			// Scales the thumb so thumb-to-FX-range matches visible-to-world: world 0..1000 with
			// 200 visible gives FX max 800 and thumb 200*800/1000 = 160, and 160/800 equals
			// 200/1000.
			base_.setVisibleAmount(
					visibleAmount_ * (maximumValue_ - visibleAmount_ - minimumValue_) / (maximumValue_ - minimumValue_));
		}

		/**
		 * Recomputes the FX range, the FX value (held at 0 or above) and the thumb after any
		 * change of minimum or maximum.
		 */
		private final void updateBaseFX() {
			base_.setMax(maximumValue_ - minimumValue_ - visibleAmount_);
			base_.setValue(Math.max(currentValue_ - minimumValue_, 0));
			convertAndUpdateVisibleAmount();
		}

		/**
		 * Clamps the stored world value into the new range before the FX bar is rebuilt, so a
		 * value of 1200 in world 0..1000 becomes 1000.
		 */
		public void setMinMaxFX(double min, double max) {
			minimumValue_ = min;
			maximumValue_ = max;
			if (currentValue_ > maximumValue_) {
				currentValue_ = maximumValue_;
			}
			if (currentValue_ < minimumValue_) {
				currentValue_ = minimumValue_;
			}
			updateBaseFX();
		}

		/**
		 * The value and visible amount are stored first so setMinMaxFX clamps and maps the new
		 * value, not the old one.
		 */
		public void setValuesFX(double minimum, double maximum, double visible, double value) {
			currentValue_ = value;
			visibleAmount_ = visible;
			setMinMaxFX(minimum, maximum);
			base_.setVisibleAmount(visible * (maximum - visible - minimum) / (maximum - minimum));
		}

		// This is not limited by min/max,...
		public double getValue() {
			return currentValue_;
		}
	}

	private final void doLayout() {
	}

	public void setOnMouseMoved(FXMouseEventHandler handler) {
		scrollPane_.getPaneNode().setOnMouseMoved(new ToFXMouseEvent(handler, this));
	}

	public void setOnMousePressed(FXMouseEventHandler handler) {
		scrollPane_.getPaneNode().setOnMousePressed(new ToFXMouseEvent(handler, this));
	}

	public void setOnMouseReleased(FXMouseEventHandler handler) {
		scrollPane_.getPaneNode().setOnMouseReleased(new ToFXMouseEvent(handler, this));
	}

	public void setOnMouseClicked(FXMouseEventHandler handler) {
		scrollPane_.getPaneNode().setOnMouseClicked(new ToFXMouseEvent(handler, this));
	}

	public void setOnMouseDragged(FXMouseEventHandler handler) {
		scrollPane_.getPaneNode().setOnMouseDragged(new ToFXMouseEvent(handler, this));
	}

	public void setOnMouseExitedView(FXMouseEventHandler handler) {
		scrollPane_.getPaneNode().setOnMouseExited(new ToFXMouseEvent(handler, this));
	}

	public void setOnContextMenuRequest(FXContextMenuHandler handler) {
		scrollPane_.getPaneNode().setOnContextMenuRequested(new EventHandler<ContextMenuEvent>() {

			@Override
			public void handle(ContextMenuEvent event) {
				double viewX = horizontalBar_.getValue() + event.getX();
				double viewY = verticalBar_.getValue() + event.getY();
				handler.eventHappened(viewX, viewY, event.getScreenX(), event.getScreenY());
			}
		});
	}

	public OCursor getCursor() {
		return new FXCursor(node_);
	}

	public FXMouseOffsetSource createOffsetSource() {
		return new FXMouseOffsetSource() {

			@Override
			public double convertY(double positionY) {
				return positionY + verticalBar_.getValue();
			}

			@Override
			public double convertX(double positionX) {
				return positionX + horizontalBar_.getValue();
			}
		};
	}

	public void addOMouseMotionListener(final OMouseMotionListener l) {
		new FXMouseMotionListener(l, scrollPane_.getPaneNode(), createOffsetSource());
	}

	public void addOMouseListener(final OMouseListener l) {
		new FXMouseListener(l, scrollPane_.getPaneNode(), createOffsetSource());
	}

	/**
	 * Reads the positions before setMinMaxFX clamps them, so the checks below see where the view
	 * was before the world changed.
	 */
	public void setWorldBounds(double x, double y, double width, double height) {
		double currentX = horizontalBar_.getValue();
		double currentY = verticalBar_.getValue();
		double right = x + width;
		double bottom = y + height;
		verticalBar_.setMinMaxFX(y, bottom);
		horizontalBar_.setMinMaxFX(x, right);

		// The thumb's size will also update
		// Try and keep the view fixed if we can. Otherwise, just
		// choose a logical place that works...
		if (currentX < x) {
			horizontalBar_.setValueFX(x);
		} else if (currentX > right) {
			horizontalBar_.setValueFX(right - horizontalBar_.getVisibleAmount());
		}

		if (currentY < y) {
			verticalBar_.setValueFX(y);
		} else if (currentY > bottom) {
			verticalBar_.setValueFX(bottom - verticalBar_.getVisibleAmount());
		}
	}

	@Override
	public void ensureRectInBounds(double x, double y, double width, double height) {
		ensureHorizontalSpanInBounds(x, x + width);
		ensureVerticalSpanInBounds(y, y + height);
	}

	@Override
	public void ensureSpanInBounds(double minX, double maxX, double minY, double maxY) {
		ensureHorizontalSpanInBounds(minX, maxX);
		ensureVerticalSpanInBounds(minY, maxY);
	}

	/**
	 * Only ever widens the range; a span already inside leaves minimum and maximum unchanged.
	 */
	public void ensureHorizontalSpanInBounds(double minX, double maxX) {
		if (minX < horizontalBar_.getMin()) {
			horizontalBar_.setMinFX(minX);
		}
		if (maxX > horizontalBar_.getMax()) {
			horizontalBar_.setMaxFX(maxX);
		}
	}

	public void ensureVerticalSpanInBounds(double minY, double maxY) {
		if (minY < verticalBar_.getMin()) {
			verticalBar_.setMinFX(minY);
		}
		if (maxY > verticalBar_.getMax()) {
			verticalBar_.setMaxFX(maxY);
		}
	}

	public void ensureInBounds(double x, double y) {
		ensureXInBounds(x);
		ensureYInBounds(y);
	}

	/**
	 * Widens by one side only; an x inside the range changes nothing.
	 */
	public void ensureXInBounds(double x) {
		if (x < horizontalBar_.getMin()) {
			horizontalBar_.setMinFX(x);
		} else if (x > horizontalBar_.getMax()) {
			horizontalBar_.setMaxFX(x);
		}
	}

	public void ensureYInBounds(double y) {
		if (y < verticalBar_.getMin()) {
			verticalBar_.setMinFX(y);
		} else if (y > verticalBar_.getMax()) {
			verticalBar_.setMaxFX(y);
		}
	}

	/**
	 * World-coordinate rectangle: origin at the bar values, size equal to the viewport pane.
	 */
	public Bounds getViewportBounds() {
		return new BoundingBox(horizontalBar_.getValue(), verticalBar_.getValue(), scrollPane_.getViewWidth(),
				scrollPane_.getViewHeight());
	}

	/**
	 * Called by the horizontal bar's watcher; widening the range first lets a value beyond the
	 * current maximum stay reachable.
	 */
	private final void forceXValue(double value) {
		ensureXInBounds(value);
		scrollPane_.setViewPortPosition(value, verticalBar_.getValue());
	}

	private final void forceYValue(double value) {
		ensureYInBounds(value);
		scrollPane_.setViewPortPosition(horizontalBar_.getValue(), value);
	}

	public double getTop() {
		return verticalBar_.getValue();
	}

	public double getLeft() {
		return horizontalBar_.getValue();
	}

	/**
	 * Bar value plus half the pane size: top 100 and pane height 400 give 300.
	 */
	public double getViewMidY() {
		return verticalBar_.getValue() + scrollPane_.getViewHeight() / 2.;
	}

	public double getViewMidX() {
		return horizontalBar_.getValue() + scrollPane_.getViewWidth() / 2.;
	}

	public double getBottom() {
		return verticalBar_.getValue() + scrollPane_.getViewHeight();
	}

	public double getRight() {
		return horizontalBar_.getValue() + scrollPane_.getViewWidth();
	}

	public double getCurrentWorldWidth() {
		return 0;
	}

	public double getCurrentWorldHeight() {
		return 0;
	}

	// Not really related to whole "bounded" panel,
	// but it's convenient to have access to FX here for newNodes.
	// The popup can be bound to a particulat world location...
	public FXContextMenu createPopupMenuWorld() {
		// This pane IS the same size as the view. So, attach this rather than
		// the scrollpane...
		return FXContextMenu.createAttachedNode(containerPanel_);
	}

	/**
	 * Visible amount is capped at the world extent, so an 800-pixel pane on world 0..500 uses 500
	 * and the FX bar range becomes 0..0.
	 */
	final void adjustVisibleWidth(double width) {
		horizontalBar_.setVisibleAmount(Math.min(width, horizontalBar_.getMax() - horizontalBar_.getMin()));
	}

	final void adjustVisibleHeight(double height) {
		verticalBar_.setVisibleAmount(Math.min(height, verticalBar_.getMax() - verticalBar_.getMin()));
	}

	/**
	 * Only the upper-left corner is used; width and height are ignored.
	 */
	public void showArea(int x, int y, int width, int height) {
		// just aim for upper-left corner and hope height/width is ok...
		scrollTo(x, y);
	}

	/**
	 * Each setValueFX moves the FX bar, whose listener repositions the content through forceXValue
	 * or forceYValue.
	 */
	public void scrollTo(double x, double y) {
		// This may cause a change of viewport to our subcomponent position very very very quickly.
		horizontalBar_.setValueFX(x);
		verticalBar_.setValueFX(y);
	}

	/**
	 * Holds the content node and a background rectangle in a pane clipped to its own size, and
	 * reports each size change to the enclosing scrolling node.
	 */
	static final class ScrollPaneViewport {
		private final Pane viewPort_;

		private final Node base_;

		private final Rectangle clip_;

		private final Rectangle background_;
		
		private long lastTimeChanged_;

		final FXScrollingNode parent_;

		public ScrollPaneViewport(Node base, FXScrollingNode parent) {
			base_ = base;
			parent_ = parent;
			clip_ = new Rectangle();
			// Drawn first, so it lies behind the content and fills any part of the pane the
			// content does not cover.
			background_ = new Rectangle(400, 400, Color.CHOCOLATE);
			viewPort_ = new Pane(background_, base);

			// The clip's size is bound to the pane, so content shifted outside the pane is never
			// drawn over the scroll bars.
			viewPort_.setClip(clip_);

			// whenever the pane is resized, we make sure we keep the clipp
			// rectangle
			// setup to the new size

			clip_.widthProperty().bind(viewPort_.widthProperty());
			clip_.heightProperty().bind(viewPort_.heightProperty());
			background_.widthProperty().bind(viewPort_.widthProperty());
			background_.heightProperty().bind(viewPort_.heightProperty());

			// Each width or height change resizes the matching bar's thumb and range through
			// adjustVisibleWidth or adjustVisibleHeight.
			viewPort_.widthProperty().addListener(new ChangeListener<Number>() {

				@Override
				public void changed(final ObservableValue<? extends Number> observable, final Number oldValue,
						final Number newValue) {
					parent_.adjustVisibleWidth(newValue.doubleValue());
				}
			});
			viewPort_.heightProperty().addListener(new ChangeListener<Number>() {

				@Override
				public void changed(final ObservableValue<? extends Number> observable, final Number oldValue,
						final Number newValue) {
					parent_.adjustVisibleHeight(newValue.doubleValue());
				}
			});
			// Runs once at build time with the pane's current size, which may still be 0 before
			// the first layout pass.
			lastTimeChanged_ = System.currentTimeMillis();
			parent_.adjustVisibleWidth(viewPort_.getWidth());
			parent_.adjustVisibleHeight(viewPort_.getHeight());
		}

		public Node getPaneNode() {
			return viewPort_;
		}

		public double getViewWidth() {
			return viewPort_.getWidth();
		}

		public double getViewHeight() {
			return viewPort_.getHeight();
		}

		/**
		 * Places the content at the negative world offset, so scrolling to (300, 50) sets its
		 * layout to (-300, -50) and world point (300, 50) sits at the pane's top-left corner. On
		 * the FX thread this happens at once. From another thread the move is queued with
		 * runLater, and the queued move applies only if the clock then reads no earlier than the
		 * last recorded stamp; otherwise it is logged and dropped.
		 */
		public void setViewPortPosition(final double placeholderX, final double placeholderY) {
			lastTimeChanged_ = System.currentTimeMillis();
			if (Platform.isFxApplicationThread()) {
				base_.setLayoutX(-placeholderX);
				base_.setLayoutY(-placeholderY);
			} else {
				Platform.runLater(() -> {
					long newTime = System.currentTimeMillis();
					if (newTime >= lastTimeChanged_) {
						lastTimeChanged_ = newTime;
						base_.setLayoutX(-placeholderX);
						base_.setLayoutY(-placeholderY);
					} else {
						Debug.println("Skipp!");
					}
				});

			}
		}

	}
}
