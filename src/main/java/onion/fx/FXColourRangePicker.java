/*
 * Draws a one-dimensional colour gradient into a writable image and lets the user pick a fraction
 * from 0 to 1 along it by pressing or dragging, marking the spot with an outlined rectangle. The
 * constructor builds a Pane holding the image view with the marker above it, hands the pane to the
 * target, paints the gradient through rebuildDisplayFX and centres the marker at 0.5. Mouse events
 * turn the pointer position into a clamped fraction, move the marker through setValueFX and then
 * notify the optional watcher. setEndColours repaints into the same image and buffer, so the size
 * is fixed once the object is built.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.effect.DropShadow;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

import org.syrabex.onion.event.fx.listeners.FXHueSatEventSource;
import org.syrabex.solar.general.SimpleActionForDouble;

/**
 * Range selector for colours.
 */
public class FXColourRangePicker implements FXHueSatEventSource {
	/**
	 * Thickness of the marker along the travel axis; half of it (10 / 2 = 5 in integer arithmetic)
	 * is subtracted so the marker is centred on the chosen position.
	 */
	private static final int SELECTOR_SIZE = 10;
	private final FXSpecs specs_;
	private final FXStage parentStage_;
	private final Rectangle picker_;
	/**
	 * The ImageView shows this same image, so each rebuildDisplayFX pass appears without a new
	 * view being created.
	 */
	private WritableImage hueSatSquare_;
	/**
	 * Row-major scratch buffer of width * height ARGB pixels, refilled on every rebuild and then
	 * copied into the image.
	 */
	private final int[] argbBuffer_;
	private final int width_;
	private final int height_;
	private final boolean isHorizontal_;
	private int startColour_;
	private int endColour_;
	private double currentValue_;
	/**
	 * Stays null until setIncludeBackgroundFX is first called.
	 */
	private Rectangle backgroundRectangleMaybeNull_;
	private final Pane mainLayoutPane_;
	/**
	 * Null means mouse selections move the marker but notify nobody.
	 */
	private SimpleActionForDouble watcher_;

	public FXColourRangePicker(final int width, final int height, final boolean isHorizontal, final int startColour,
			final int endColour, final FXElementTarget target, final FXStage parentStage, final FXSpecs specs) {
		super();
		this.width_ = width;
		this.height_ = height;
		this.isHorizontal_ = isHorizontal;
		final Pane flow = mainLayoutPane_ = new Pane();
		// The target receives the pane before any children are added; children added later still
		// appear in it.
		target.setComponentFX(flow);
		this.picker_ = new Rectangle();
		final WritableImage wi = hueSatSquare_ = new WritableImage(width, height);
		wi.getPixelWriter();

		this.argbBuffer_ = new int[width * height];

		/*
		 * Colour Selector
		 */
		picker_.setWidth(isHorizontal ? SELECTOR_SIZE : width);
		// The marker spans the whole cross axis and is SELECTOR_SIZE thick along the travel axis.
		picker_.setHeight(isHorizontal ? height : SELECTOR_SIZE);
		// Presses that land on the marker pass through to the image view underneath, so clicking
		// the marker itself still selects.
		picker_.setMouseTransparent(true);

		/*
		 * Colour Gradient
		 */
		rebuildDisplayFX(startColour, endColour);
		final ImageView imageView = new ImageView(hueSatSquare_);

		// Unmanaged, so the pane does not lay out the marker and the x or y set by setValueFX
		// stays in place.
		picker_.setManaged(false);
		picker_.setFill(Color.TRANSPARENT);
		picker_.setStroke(Color.WHITE);
		picker_.setStrokeWidth(2.0);
		final DropShadow glow = new DropShadow();
		glow.setColor(Color.BLACK);
		glow.setRadius(3.0);
		glow.setSpread(0.2);
		picker_.setEffect(glow);
		imageView.setOnMousePressed(this::mousePressedFX);
		// Dragging reuses the press handler, so the value follows the pointer continuously.
		imageView.setOnMouseDragged(this::mousePressedFX);
		// Order matters: the image comes first and the marker is drawn on top of it.
		flow.getChildren().addAll(new Node[] { imageView, picker_ });
		this.parentStage_ = parentStage;
		this.specs_ = specs;
		// Starts in the middle; the watcher is not called here.
		setValueFX(.5);
	}

	/**
	 * Replaces any earlier watcher and returns this for chaining.
	 */
	public FXColourRangePicker setValueWatcher(final SimpleActionForDouble watcher) {
		this.watcher_ = watcher;
		return this;
	}

	/**
	 * Only the first call adds anything; the rectangle goes in at index 0 so it sits behind a
	 * partly transparent gradient.
	 */
	public FXColourRangePicker setIncludeBackgroundFX() {
		if (null == backgroundRectangleMaybeNull_) {
			final Rectangle bg = backgroundRectangleMaybeNull_ = new Rectangle();
			FXUtil.setBounds(bg, 0, 0, width_, height_);
			bg.setFill(FXUtil.createBackgroundImagePattern());
			mainLayoutPane_.getChildren().add(0, backgroundRectangleMaybeNull_);
		}
		return this;
	}

	/**
	 * Mutator: Sets the range colours.
	 *
	 * @param startColour the start colour of the range, at 0;
	 * @param endColour   the end colour of the range, at 1.
	 */
	public FXColourRangePicker setEndColours(Color startColour, Color endColour) {
		// Converts both colours to packed ARGB ints, then takes the same repaint path as the int
		// overload.
		rebuildDisplayFX(FXUtil.toARGB(startColour), FXUtil.toARGB(endColour));
		return this;
	}

	/**
	 * Mutator: Sets the range colours.
	 *
	 * @param startColour the start colour of the range, at 0;
	 * @param endColour   the end colour of the range, at 1.
	 */
	public FXColourRangePicker setEndColours(int startColour, int endColour) {
		rebuildDisplayFX(startColour, endColour);
		return this;
	}

	/**
	 * Mutator: Move the picker to the given location.
	 *
	 * @param newValue from [0..1]
	 */
	public final FXColourRangePicker setValueFX(final double newValue) {
		// No clamping or watcher call here; for example, width 200 and value 0.25 give x = 50 - 5
		// = 45, centring the 10-pixel marker on pixel 50.
		if (this.isHorizontal_) {
			picker_.setX(newValue * width_ - SELECTOR_SIZE / 2);
		} else {
			picker_.setY(newValue * height_ - SELECTOR_SIZE / 2);
		}
		this.currentValue_ = newValue;
		return this;
	}

	/**
	 * Accessor.
	 *
	 * @return value in the range 0..1
	 */
	public double getCurrentValue() {
		return currentValue_;
	}

	/**
	 * Select colour.
	 */
	private final void mousePressedFX(final MouseEvent me) {
		// Coordinates are local to the image view, so 0 is its left or top edge.
		final double x = me.getX();
		final double y = me.getY();
		double value;
		if (this.isHorizontal_) {
			value = (x) / width_;
		} else {
			value = (y) / height_;
		}
		// A drag outside the image is clamped, so width 200 and x = 250 give 1.25, which becomes
		// 1.0.
		if (value > 1.0) {
			value = 1.0;
		} else if (value < 0.0) {
			value = 0.0;
		}
		setValueFX(value);
		// The watcher gets the same clamped value the marker was just moved to.
		if (null != watcher_) {
			watcher_.doAction(value);
		}
	}

	/**
	 * Blends two ARGB ints channel by channel, weighting c2 by alpha. The alpha byte is shifted
	 * down into the red slot and masked before blending, then shifted back, which keeps the int's
	 * sign bit out of the arithmetic. Each other channel is blended in place and masked; for
	 * example, red 0xff0000 blended with 0 at 0.5 gives 0x7f8000, which masks to 0x7f0000.
	 */
	private static final int getInterp(final int c1, final int c2, final double alpha) {
		final double oneMinusAlpha = 1.0 - alpha;
		return (((((int) ((oneMinusAlpha) * (((c1 >> 8) & 0xff0000)) + (alpha) * (((c2 >> 8) & 0xff0000)))) & 0xff0000)
				<< 8)
				| ((int) (((oneMinusAlpha) * (c1 & 0xff0000) + (alpha) * (c2 & 0xff0000))) & 0xff0000)
				| ((int) ((oneMinusAlpha) * (c1 & 0x00ff00) + (alpha) * (c2 & 0x00ff00)) & 0x00ff00)
				| ((int) ((oneMinusAlpha) * (c1 & 0x0000ff) + (alpha) * (c2 & 0x0000ff)) & 0x0000ff));
	}

	/**
	 * Same per-channel blend for red, green and blue only; the result is forced fully opaque with
	 * 0xff000000.
	 */
	private static final int getInterpNoAlpha(final int c1, final int c2, final double alpha) {
		final double oneMinusAlpha = 1.0 - alpha;
		return (((((int) ((oneMinusAlpha) * (c1 & 0xff0000) + (alpha) * (c2 & 0xff0000))) & 0xff0000)
				| ((int) (((oneMinusAlpha) * (c1 & 0x00ff00) + (alpha) * (c2 & 0x00ff00))) & 0x00ff00)
				| ((int) ((oneMinusAlpha) * (c1 & 0x0000ff) + (alpha) * (c2 & 0x0000ff)) & 0x0000ff))) | 0xff000000;
	}

	/**
	 * Create a gradient from start to end. When both colours are fully opaque the
	 * alpha component is not interpolated.
	 */
	private final void rebuildDisplayFX(final int start, final int end) {
		// Arguments go in as (end, start, alpha), with alpha counting down from 1. The first pixel
		// is therefore pure start and the last is only mostly end. For example, width 4 gives
		// start weights 1, 0.75, 0.5 and 0.25.
		final PixelWriter pw = hueSatSquare_.getPixelWriter();
		final int[] argb = argbBuffer_;
		int cArrayIndex = 0;
		final int w = width_;
		final int h = height_;
		// When both colours are opaque, the cheaper blend is used and alpha stays 0xff.
		final boolean skipAlpha = (start & 0xff000000) == 0xff000000 && (end & 0xff000000) == 0xff000000;
		if (skipAlpha) {
			if (this.isHorizontal_) {
				// In horizontal mode every row holds the same left-to-right ramp, recomputed per
				// pixel.
				final double gap = width_;
				for (int row = h; row > 0; row--) {
					for (int column = w; column > 0; column--) {
						final double alpha = column / gap;
						argb[cArrayIndex++] = getInterpNoAlpha(end, start, alpha);
					}
				}
			} else {
				// In vertical mode, one colour is computed per row and copied across all of its
				// columns.
				final double gap = height_;
				for (int row = h; row > 0; row--) {
					final double alpha = row / gap;
					final int value = getInterpNoAlpha(end, start, alpha);
					for (int column = w; column > 0; column--) {
						argb[cArrayIndex++] = value;
					}
				}
			}
		} else {
			if (this.isHorizontal_) {
				final double gap = width_;
				for (int row = h; row > 0; row--) {
					for (int column = w; column > 0; column--) {
						final double alpha = column / gap;
						argb[cArrayIndex++] = getInterp(end, start, alpha);
					}
				}
			} else {
				final double gap = height_;
				for (int row = h; row > 0; row--) {
					final double alpha = row / gap;
					final int value = getInterp(end, start, alpha);
					for (int column = w; column > 0; column--) {
						argb[cArrayIndex++] = value;
					}
				}
			}
		}
		// Copies the whole buffer into the image with a scanline stride of w, matching the
		// row-major fill above.
		pw.setPixels(0, 0, w, h, PixelFormat.getIntArgbInstance(), argb, 0, w);
	}
}
