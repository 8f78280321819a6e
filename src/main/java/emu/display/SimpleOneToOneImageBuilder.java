/*
 * The display size equals the frame size, and doConvert maps each index to its palette colour in
 * the same position.
 */
package emu.display;

/**
 * One output pixel per machine pixel, straight from the palette.
 */
public class SimpleOneToOneImageBuilder implements ImageBuilder {
	private final int width_;
	private final int height_;
	private final int[] palette_;

	public SimpleOneToOneImageBuilder(final VDUDetails vduDetails) {
		this(vduDetails.getPixelWidth(), vduDetails.getPixelHeight(), vduDetails.getPallete());
	}

	private SimpleOneToOneImageBuilder(final int width, final int height, final int[] palette) {
		width_ = width;
		height_ = height;
		palette_ = palette;
	}

	@Override
	public boolean isRequiresAdjusting(final int queryWidth, final int queryHeight) {
		// Any size change needs a new builder, since width_ and height_ are final.
		return queryWidth != width_ || queryHeight != height_;
	}

	@Override
	public ImageBuilder createAdjusted(final int newWidth, final int newHeight) {
		// The new builder shares the same palette array; only the size changes.
		return new SimpleOneToOneImageBuilder(newWidth, newHeight, palette_);
	}

	@Override
	public int getDisplayWidth() {
		return width_;
	}

	@Override
	public int getDisplayHeight() {
		return height_;
	}

	@Override
	public void doConvert(final int[] baseIndexes, final int[] target) {
		final int[] palette = palette_;
		final int size = width_ * height_;
		for (int i = 0; i < size; i++) {
			// Setting the top byte forces full alpha, so a palette given as plain RGB still draws
			// opaque. baseIndexes and target must each hold at least width * height values, and
			// every index must be inside the palette.
			target[i] = palette[baseIndexes[i]] | 0xFF000000;
		}
	}
}
