/*
 * Draws world-space rectangles into a 40 by 40 AWT image through a context built on a
 * math-to-raster converter, then checks the pixels. drawImage stretches a 2 by 2 source, red
 * column left and blue right, onto a rectangle at the world origin with a given width, flip flag
 * and rotation. One test compares the flip flag with a negative width; the other fills a rectangle
 * of negative width.
 */
package onion.awt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import onion.fx.FXStandardRectParameters;
import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;
import onion.shape.WorldConverter;

import org.junit.jupiter.api.Test;

/**
 * Drawing world rectangles onto an AWT image through a y-up converter, as the pixel editor does.
 */
class AWTWorldGraphicsContextTest {

	/**
	 * These are plain 24-bit RGB values, and reads mask getRGB with 0xFFFFFF to drop its alpha
	 * byte.
	 */
	private static final int RED = 0xFF0000, BLUE = 0x0000FF;

	private static AWTWorldGraphicsContext createContext(BufferedImage target) {
		return new AWTWorldGraphicsContext(target, target.createGraphics(), new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB),
				WorldConverter.createMathToRasterStyle(20, 20, 1.0), 1, 40, 40);
	}

	/** Draws a 2x2 image (red left, blue right) 20 by 20 units at the middle of a 40x40 image. */
	private static BufferedImage drawImage(double width, boolean flipHorizontal, double rotationInRadians) {
		BufferedImage source = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		source.setRGB(0, 0, RED);
		source.setRGB(0, 1, RED);
		source.setRGB(1, 0, BLUE);
		source.setRGB(1, 1, BLUE);
		BufferedImage target = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		createContext(target).generalImage(new FXStandardRectParameters(new OPoint<OWorld>(0, 0), new OVector<OWorld>(width, 20),
				flipHorizontal, false, new OVector<OWorld>(0, 0), rotationInRadians), source, true);
		return target;
	}

	@Test
	void aFlipFlagMirrorsAnImageAsANegativeWidthDoes() {
		BufferedImage flipped = drawImage(20, true, 0);
		// Flipped, blue lands left of the centre column and red right of it, the reverse of the
		// source.
		assertEquals(BLUE, flipped.getRGB(15, 20) & 0xFFFFFF);
		assertEquals(RED, flipped.getRGB(25, 20) & 0xFFFFFF);
		// Whole pixel arrays are compared with a 0.5 radian turn, so the equivalence must hold
		// under rotation too.
		assertArrayEquals(drawImage(-20, false, 0.5).getRGB(0, 0, 40, 40, null, 0, 40),
				drawImage(20, true, 0.5).getRGB(0, 0, 40, 40, null, 0, 40));
	}

	@Test
	void aRectangleOfNegativeWidthIsFilled() {
		BufferedImage target = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		createContext(target).fillRect2(new FXStandardRectParameters(new OPoint<OWorld>(0, 0),
				new OVector<OWorld>(-20, 10), false, false, new OVector<OWorld>(0, 0), 0), false, OPaint.RED, true);
		assertEquals(RED, target.getRGB(20, 20) & 0xFFFFFF);
	}
}
