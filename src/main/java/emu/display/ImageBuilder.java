/*
 * Builders are replaced rather than resized. When the frame size changes, createAdjusted supplies
 * a new builder, and doConvert fills a target of getDisplayWidth by getDisplayHeight pixels.
 */
package emu.display;

/**
 * Turns a frame of palette indexes into ARGB pixels of the display size.
 */
public interface ImageBuilder {
	public boolean isRequiresAdjusting(final int queryWidth, final int queryHeight);

	public ImageBuilder createAdjusted(final int newWidth, final int newHeight);

	public int getDisplayWidth();

	public int getDisplayHeight();

	public void doConvert(final int[] baseIndexes, final int[] target);
}
