/*
 * A scrollable drawing surface: a Pane holding a Canvas and two ScrollBars that are placed by
 * hand. topX_ and topY_ hold the world coordinate shown at the canvas's top-left corner; bar value
 * changes update them and trigger a full redraw. Each repaint clips the requested world rectangle
 * to the viewport, fills it with the background, shifts the graphics context by the scroll offset
 * and asks the FXViewportRenderer to draw that rectangle. Mouse positions are turned into world
 * coordinates by adding the same offset. Drawing runs on the FX application thread and is posted
 * with Platform.runLater from other threads; layout reruns whenever the panel's bounds change.
 */
package onion.fx;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Dimension2D;
import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.ScrollBar;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.base.FXTopRulerComponent;
import onion.base.FXViewportRenderer;
import onion.base.OColour;
import onion.base.OCursor;
import onion.base.OMouseListener;
import onion.base.OMouseMotionListener;
import onion.base.ORendererFX;

import org.syrabex.solar.general.Debug;

public class FXScrollingCanvas {
	private static final class Redraw {
		private double topX_,topY_,worldLeft_,worldTop_,worldRight_,worldBottom_;
		private boolean valid_;
		public Redraw() {
			super();
			valid_ = false;
		}
		public Redraw(final double topX, final double topY, final double worldX, final double worldY, final double worldWidth, final double worldHeight) {
			super();
			reset(topX, topY, worldX, worldY, worldWidth, worldHeight);
		}
		public void reset(final double topX, final double topY, final double worldX, final double worldY, final double worldWidth, final double worldHeight) {
			topX_ = topX;
			topY_ = topY;
			worldLeft_ = worldX;
			worldTop_ = worldY;
			worldRight_ = worldX + worldWidth;
			worldBottom_ = worldY + worldHeight;
			valid_ = true;
		}
		public void reset(final double topX, final double topY) {
			topX_ = topX;
			topY_ = topY;
			worldLeft_ = topX;
			worldTop_ = topY_;
			worldRight_ = Double.MAX_VALUE;
			worldBottom_ = Double.MAX_VALUE;
			valid_ = true;
		}
		public void invalidate() {
			valid_ = false;
		}
		public boolean isValid() {
			return valid_;
		}
		public void update(final double topX, final double topY, final double worldX, final double worldY, final double worldWidth, final double worldHeight) {
			if(valid_) {
				topX_ = topX;
				topY_ = topY;
				if(worldX < worldLeft_) {
					worldLeft_ = worldX;
				}
				if(worldY < worldTop_) {
					worldTop_ = worldY;
				}
				final double updateWorldBottom = worldY + worldHeight;
				final double updateWorldRight = worldX + worldWidth;
				if(updateWorldBottom > worldBottom_) {
					worldBottom_ = updateWorldBottom;
				}
				if(updateWorldRight > worldRight_) {
					worldRight_ = updateWorldRight;
				}
			} else {
				reset(topX, topY, worldX, worldY, worldWidth, worldHeight);
			}
		}
		public void update(final double topX, final double topY) {
			if(valid_) {
				topX_ = topX;
				topY_ = topY;
				if(topX < worldLeft_) {
					worldLeft_ = topX;
				}
				if(topY < worldTop_) {
					worldTop_ = topY;
				}
			} else {
				reset(topX, topY);
			}
		}
		public void doRender(final GraphicsContext g, final FXViewportRenderer renderer, final double viewPortWidth, final double viewPortHeight, final double scrollableWidth, final double scrollableHeight) {
			if(valid_) {
				double displayRight = topX_ + viewPortWidth;
				double displayBottom = topY_ + viewPortHeight;
				if(worldRight_ < displayRight) {
					displayRight = worldRight_;
				}
				if(worldBottom_ < displayBottom) {
					displayBottom = worldBottom_;
				}
				final double displayLeft = worldLeft_ > topX_ ? worldLeft_ : topX_;
				final double displayTop = worldTop_ > topY_ ? worldTop_ : topY_;
				final double displayWidth = displayRight - displayLeft;
				final double displayHeight = displayBottom - displayTop;
				if(displayWidth > 0.0 && displayHeight > 0.0) {
					g.translate(-topX_, -topY_);
					renderer.renderTo(g, displayLeft, displayTop, displayWidth, displayHeight, scrollableWidth, scrollableHeight);
					g.translate(topX_, topY_);
				}
				valid_ = false;
			}
		}
	}
	private final FXViewportRenderer renderer_;
	@SuppressWarnings("unused")
	private final boolean initialised_ = false;
	private final ScrollBar verticalBar_, horizontalBar_;
	/**
	 * World coordinate at the canvas origin, and the canvas size, which doLayout sets to the panel
	 * size minus one bar thickness.
	 */
	private double topX_, topY_, currentCanvasWidth_, currentCanvasHeight_;
	/**
	 * Full world size, passed to the renderer on every call; requestDraw asks for this whole area.
	 */
	private final double scrollableWidth_, scrollableHeight_;
	private final Pane containerPanel_;
	private Paint background_ = Color.AQUA;
	private final Canvas canvas_;
	private FXTopRulerComponent topRuler_;
	/**
	 * Both bars are a fixed 15 pixels thick.
	 */
	private final int barWidth_ = 15;
	public FXScrollingCanvas(final ORendererFX renderer, final double width, final double height, final FXElementTarget target) {
		// Adapts an ORendererFX, which only receives the right and bottom edges of the view: a
		// view of (100, 50, 200, 150) becomes renderTo(g, 300, 200), and the world size is
		// dropped.
		this(new FXViewportRenderer() {
			@Override
			public void renderTo(final GraphicsContext g, final double viewX, final double viewY, final double viewWidth, final double viewHeight, final double worldWidth, final double worldHeight) {
				renderer.renderTo(g, viewX + viewWidth, viewY + viewHeight);
			}			
		}, width, height, target);
	}
	public FXScrollingCanvas(final FXViewportRenderer renderer, final double width, final double height, final FXElementTarget target) {
		renderer_ = renderer;
		scrollableWidth_ = width;
		scrollableHeight_ = height;
		final Pane panel = containerPanel_ = new Pane();
		verticalBar_ = new ScrollBar();
		verticalBar_.setOrientation(Orientation.VERTICAL);
		horizontalBar_ = new ScrollBar();
		horizontalBar_.setOrientation(Orientation.HORIZONTAL);
		canvas_ = new Canvas();
		// The canvas is added first, so the bars are drawn above it.
		panel.getChildren().addAll(canvas_, verticalBar_, horizontalBar_);
		topX_ = 0;
		topY_ = 0;
		target.setComponentFX(panel);
		// Bar ranges start at 0 to the world size until setWorldBoundsSide changes them.
		horizontalBar_.setMax(width);
		verticalBar_.setMax(height);
		horizontalBar_.valueProperty().addListener(new ChangeListener<Number>() {
			@Override
			public void changed(final ObservableValue<? extends Number> observable, final Number oldValue, final Number newValue) {
				// intValue drops fractions, so a bar value of 12.7 scrolls to 12.
				forceXValue(newValue.intValue());
			}
		});
		verticalBar_.valueProperty().addListener(new ChangeListener<Number>() {
			@Override
			public void changed(final ObservableValue<? extends Number> observable, final Number oldValue, final Number newValue) {
				forceYValue(newValue.intValue());
			}
		});
		// Layout runs once now and again whenever the panel's bounds in its parent change, which
		// covers resizing.
		doLayout();
		containerPanel_.boundsInParentProperty().addListener(new ChangeListener<Bounds>() {
			@Override
			public void changed(final ObservableValue<? extends Bounds> observable, final Bounds oldValue, final Bounds newValue) {
				doLayout();
			}
		});
	}
	public Node getFXNode() {
		return containerPanel_;
	}
	public void setTopRuler(final FXTopRulerComponent ruler) {
		topRuler_ = ruler;
		// Layout is posted to the FX thread rather than run during this call.
		Platform.runLater(() -> {
			doLayout();
		});
	}
	/**
	 * For a 400x300 panel the canvas is 385x285, the vertical bar sits at x 385 with height 285,
	 * the horizontal bar at y 285 with width 385, and the 15x15 bottom-right corner stays empty.
	 * Visible amounts equal the canvas size, so the thumbs show how much of the world fits. Ends
	 * with a full redraw.
	 */
	private final void doLayout() {
		final double panelWidth = containerPanel_.getWidth();
		final double panelHeight = containerPanel_.getHeight();
		final double verticalBarWidth = barWidth_;
		final double horizontalBarHeight = barWidth_;
		currentCanvasWidth_ = panelWidth - verticalBarWidth;
		currentCanvasHeight_ = panelHeight - horizontalBarHeight;
		verticalBar_.resizeRelocate(panelWidth - verticalBarWidth, 0.0, verticalBarWidth, panelHeight - horizontalBarHeight);
		horizontalBar_.resizeRelocate(0.0, panelHeight - horizontalBarHeight, panelWidth - verticalBarWidth, horizontalBarHeight);
		canvas_.setWidth(currentCanvasWidth_);
		canvas_.setHeight(currentCanvasHeight_);
		verticalBar_.setVisibleAmount(currentCanvasHeight_);
		horizontalBar_.setVisibleAmount(currentCanvasWidth_);
		canvas_.relocate(0.0, 0.0);
		requestDraw();
	}
	public FXScrollingCanvas setOnMousePressed(final FXMouseEventHandler handler) {
		canvas_.setOnMousePressed(new EventHandler<MouseEvent>() {
			@Override
			public void handle(final MouseEvent event) {
				handler.eventHappened(createFXDetails(event), event);
			}
		});
		return this;
	}
	private final FXMouseEventDetails createFXDetails(final MouseEvent event) {
		// Passes local canvas coordinates, scene coordinates shifted by the offset, and world
		// coordinates: a press at canvas (10, 20) with the top at (100, 50) gives world (110, 70).
		return new FXMouseEventDetails(event.getX(), event.getY(), event.getSceneX() + topX_, event.getSceneY() + topY_, event.getX() + topX_, event.getY() + topY_);
	}
	public FXScrollingCanvas setOnMouseReleased(final FXMouseEventHandler handler) {
		Debug.println("Setting on releasded:" + handler);
		canvas_.setOnMouseReleased(new EventHandler<MouseEvent>() {
			@Override
			public void handle(final MouseEvent event) {
				Debug.println("RELEASED!");
				handler.eventHappened(createFXDetails(event), event);
			}
		});
		return this;
	}
	public FXScrollingCanvas setOnMouseDragged(final FXMouseEventHandler handler) {
		canvas_.setOnMouseDragged(new EventHandler<MouseEvent>() {
			@Override
			public void handle(final MouseEvent event) {
				handler.eventHappened(createFXDetails(event), event);
			}
		});
		return this;
	}
	public OCursor getCursor() {
		return new FXCursor(canvas_);
	}
	/**
	 * Listeners added below use this same offset conversion.
	 */
	public FXMouseOffsetSource createOffsetSource() {
		return new FXMouseOffsetSource() {
			@Override
			public double convertY(final double base) {
				return base + topY_;
			}
			@Override
			public double convertX(final double base) {
				return base + topX_;
			}
		};
	}
	/**
	 * Clips the world rectangle to the viewport: with the top at (100, 50) and a 385x285 canvas
	 * the view spans x 100 to 485 and y 50 to 335; a request for (0, 0, 200, 100) gives right 200,
	 * bottom 100, left 100, top 50, so the area (100, 50, 100, 50) is filled and rendered. With no
	 * overlap the width or height is not positive and nothing is drawn.
	 */
	private final void doRequestRepaint(final double worldLeft, final double worldTop, final double width, final double height) {
		final Canvas c = canvas_;
		final GraphicsContext g = canvas_.getGraphicsContext2D();
		final double viewPortWidth = canvas_.getWidth();
		final double viewPortHeight = canvas_.getHeight();
		double displayRight = topX_ + viewPortWidth;
		double displayBottom = topY_ + viewPortHeight;
		final double worldRight = worldLeft + width;
		final double worldBottom = worldTop + height;
		if(worldRight < displayRight) {
			displayRight = worldRight;
		}
		if(worldBottom < displayBottom) {
			displayBottom = worldBottom;
		}
		final double displayLeft = worldLeft > topX_ ? worldLeft : topX_;
		final double displayTop = worldTop > topY_ ? worldTop : topY_;
		final double displayWidth = displayRight - displayLeft;
		final double displayHeight = displayBottom - displayTop;
		if(displayWidth > 0.0 && displayHeight > 0.0) {
			// The shift makes world x 100 land on canvas x 0; it is undone after rendering so the
			// next call starts from an unshifted context, and save and restore keep the fill paint
			// out of the renderer's state.
			g.translate(-topX_, -topY_);
			g.save();
			g.setFill(background_);
			g.fillRect(displayLeft, displayTop, displayWidth, displayHeight);
			g.restore();
			renderer_.renderTo(g, displayLeft, displayTop, displayWidth, displayHeight, scrollableWidth_, scrollableHeight_);
			g.translate(topX_, topY_);
		}
	}
	public void requestRepaint(final double x, final double y, final double width, final double height) {
		// Runs at once on the FX thread, otherwise posts the same repaint.
		if(Platform.isFxApplicationThread()) {
			doRequestRepaint(x, y, width, height);
		} else {
			Platform.runLater(() -> doRequestRepaint(x, y, width, height));
		}
	}
	public void addOMouseMotionListener(final OMouseMotionListener l) {
		@SuppressWarnings("unused")
		final FXMouseMotionListener fxl = new FXMouseMotionListener(l, canvas_, createOffsetSource());
	}
	public void addOMouseListener(final OMouseListener l) {
		@SuppressWarnings("unused")
		final FXMouseListener fxl = new FXMouseListener(l, canvas_, createOffsetSource());
	}
	/**
	 * The new background is used from the next repaint; no repaint is requested here.
	 */
	public void setBackgroundColour(final OColour colour) {
		background_ = colour.toFXColor();
	}
	public void setBackground(final Paint colour) {
		background_ = colour;
	}
	private final void forceXValue(final double x) {
		topX_ = x;
		requestDraw();
	}
	public double getTop() {
		return topY_;
	}
	public double getLeft() {
		return topX_;
	}
	public double getBottom() {
		// Visible right and bottom edges in world coordinates.
		return topY_ + currentCanvasHeight_;
	}
	public double getRight() {
		return topX_ + currentCanvasWidth_;
	}
	/**
	 * Returns the visible canvas size, not the scrollable world size.
	 */
	public double getCurrentWorldWidth() {
		return currentCanvasWidth_;
	}
	public double getCurrentWorldHeight() {
		return currentCanvasHeight_;
	}
	public FXContextMenu createPopupMenuWorld() {
		// The menu is attached to the whole panel, bars included.
		return FXContextMenu.createAttachedNode(containerPanel_);
	}
	private final void forceYValue(final int y) {
		topY_ = y;
		requestDraw();
	}
	public void showArea(final int x, final int y, final int width, final int height) {
		// Scrolls so that (x, y) becomes the top-left corner.
		scrollTo(x, y);
	}
	/**
	 * Parameters run left, right, top, bottom; only the bar ranges change and no redraw is
	 * requested.
	 */
	public void setWorldBoundsSide(final double left, final double right, final double top, final double bottom) {
		horizontalBar_.setMin(left);
		verticalBar_.setMin(top);
		horizontalBar_.setMax(right);
		verticalBar_.setMax(bottom);
	}
	public void setWorldBoundsSide(final Dimension2D dimensions) {
		horizontalBar_.setMin(0);
		verticalBar_.setMin(0);
		horizontalBar_.setMax(dimensions.getWidth());
		verticalBar_.setMax(dimensions.getHeight());
	}
	/**
	 * The offset is set first; a bar whose value changes then fires its listener, which sets the
	 * offset again from the whole-number value and redraws. If neither bar's value changes, no
	 * redraw follows.
	 */
	public void scrollTo(final double x, final double y) {
		topX_ = x;
		topY_ = y;
		horizontalBar_.setValue(x);
		verticalBar_.setValue(y);
	}
	public void requestDraw() {
		// Drawing must happen on the FX application thread
		if(!Platform.isFxApplicationThread()) {
			Platform.runLater(() -> { requestDraw(); });
		} else {
			// Asks for the whole world, which the clipping reduces to the visible part.
			doRequestRepaint(0.0, 0.0, scrollableWidth_, scrollableHeight_);
		}
	}
	@Deprecated
	public void requestWorldDraw(final double x, final double y, final double width, final double height) {
		// Same as requestRepaint.
		requestRepaint(x,y,width,height);
	}
}
