/*
 * Checks the fill code on int ARGB arrays stored row by row. JPixelCanvas.floodFill recolours the
 * region connected to a pixel. PixelFiller collects one or more areas, tracks their bounds and
 * recolours them, and it can save and restore the pixels an outline fill changes. centerVertical
 * is checked on a one-column canvas.
 */
package org.syrabex.gamecom.images.canvas;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FloodFillTest {
	private static final int W = 0xFFFFFFFF;
	private static final int B = 0xFF000000;
	private static final int R = 0xFFFF0000;

	/** A 5x4 image split by a black wall in column 2. */
	private static int[] walledImage() {
		return new int[] {
			W, W, B, W, W,
			W, W, B, W, W,
			W, W, B, W, W,
			W, W, B, W, W,
		};
	}

	/** The pixel editor's fill: the area reached from a pixel takes the new colour, up to the wall. */
	@Test
	void canvasFillStopsAtWall() {
		int[] data = walledImage();
		// Starting at (0, 3), the bottom-left pixel, the fill reaches the two white columns left
		// of the wall and no further.
		new JPixelCanvas(5, 4, data).floodFill(0, 3, R, false);
		assertArrayEquals(new int[] {
			R, R, B, W, W,
			R, R, B, W, W,
			R, R, B, W, W,
			R, R, B, W, W,
		}, data);
	}

	@Test
	void fillBoundsCoverTheFilledArea() {
		PixelFiller filler = new PixelFiller(walledImage(), 5, 4);
		filler.addArea(4, 0);
		assertEquals(3, filler.getMinFloodedX());
		assertEquals(4, filler.getMaxFloodedX());
		assertEquals(0, filler.getMinFloodedY());
		assertEquals(3, filler.getMaxFloodedY());
		// The right area spans x 3 to 4 and y 0 to 3, so the width is 4 - 3 + 1 = 2 and the height
		// is 4.
		assertEquals(2, filler.getFloodedWidth());
		assertEquals(4, filler.getFloodedHeight());
		assertTrue(filler.isPointInFill(3, 3));
		assertFalse(filler.isPointInFill(2, 0));
		assertFalse(filler.isPointInFill(1, 0));

		// A second area (the wall) adds to the first, and the bounds widen to cover both.
		filler.addArea(2, 1);
		assertEquals(2, filler.getMinFloodedX());
		// 12 pixels are set: the 8 of the right area and the 4 of the wall.
		assertEquals(12, filler.setFilledToValue(R));
	}

	@Test
	void startOutsideImageFillsNothing() {
		int[] data = walledImage();
		PixelFiller filler = new PixelFiller(data, 5, 4);
		// x 5 is one past the last column and y -1 is above the first row, so neither call adds
		// pixels.
		filler.addArea(5, 0);
		filler.addArea(0, -1);
		// With nothing flooded the bounds stay inverted, so the width and height come out
		// negative.
		assertTrue(filler.getFloodedWidth() < 0);
		assertTrue(filler.getFloodedHeight() < 0);
		filler.setFilledToValue(R);
		assertArrayEquals(walledImage(), data);
	}

	/** Undoing an outline fill gives back the image, also at the corner pixel the border holds twice. */
	@Test
	void outlineFillUndoRestoresImage() {
		int[] data = walledImage();
		PixelFiller filler = new PixelFiller(data, 5, 4);
		filler.addArea(0, 0);
		// The saved pixels are restored with the flag true and must leave the array as it began.
		filler.restoreFromSaved(filler.saveFirstAndSetBorderedToValue(R), true);
		assertArrayEquals(walledImage(), data);
	}

	/** Content two rows high in a six-row canvas ends with two blank rows above and below. */
	@Test
	void centerVerticalCentresContent() {
		int[] data = { R, R, 0, 0, 0, 0 };
		JPixelCanvas canvas = new JPixelCanvas(1, 6, data);
		canvas.centerVertical();
		int[] result = new int[6];
		canvas.getPixelData(result);
		// The four blank rows split evenly, two above the content and two below.
		assertArrayEquals(new int[] { 0, 0, R, R, 0, 0 }, result);
	}
}
