/*
 * Reports twice the frame size in each direction. doConvert writes each source pixel into a 2x2
 * block, filling two output rows for every source row.
 */
package emu.display;

/**
 * Each machine pixel becomes a 2x2 block of output pixels.
 */
public class SimpleTwoTimesScaleImageBuilder implements ImageBuilder {
	private final int width_;
	private final int height_;
	private final int[] palette_;

	public SimpleTwoTimesScaleImageBuilder(final VDUDetails vduDetails) {
		this(vduDetails.getPixelWidth(), vduDetails.getPixelHeight(), vduDetails.getPallete());
	}

	private SimpleTwoTimesScaleImageBuilder(final int width, final int height, final int[] palette) {
		width_ = width;
		height_ = height;
		palette_ = palette;
	}

	@Override
	public boolean isRequiresAdjusting(final int queryWidth, final int queryHeight) {
		return queryWidth != width_ || queryHeight != height_;
	}

	@Override
	public ImageBuilder createAdjusted(final int newWidth, final int newHeight) {
		return new SimpleTwoTimesScaleImageBuilder(newWidth, newHeight, palette_);
	}

	@Override
	public int getDisplayWidth() {
		// Doubled here, so any caller sizing a target from the display size gets four times the
		// frame's pixel count.
		return width_ * 2;
	}

	@Override
	public int getDisplayHeight() {
		return height_ * 2;
	}

	@Override
	public void doConvert(final int[] baseIndexes, final int[] target) {
		final int[] palette = palette_;
		// One output row is twice the source width, so the target must hold 4 * width * height
		// values.
		final int lineSize = width_ * 2;
		int source = 0;
		int out = 0;
		for (int y = 0; y < height_; y++) {
			for (int x = 0; x < width_; x++) {
				final int colour = palette[baseIndexes[source++]] | 0xFF000000;
				target[out] = colour;
				target[out + 1] = colour;
				// The lower half of the block lies one output row further on.
				target[out + lineSize] = colour;
				target[out + lineSize + 1] = colour;
				out += 2;
			}
			// After a source row, out has moved one output row; skipping another passes the row
			// already filled by the lower halves. With width 3, row 0 writes indexes 0 to 5 and 6
			// to 11, then out goes from 6 to 12.
			out += lineSize;
		}
	}
}
