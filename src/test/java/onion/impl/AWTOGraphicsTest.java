/*
 * Draws through AWTOGraphics on the Graphics2D of a new BufferedImage and checks the pixels, to
 * show that a fill3DRect call leaves the set colour in force for the fill or text drawn after it.
 */
package onion.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import onion.base.OColour;

import org.junit.jupiter.api.Test;

/**
 * Drawing through the toolkit-neutral graphics onto an AWT image.
 */
class AWTOGraphicsTest {

	@Test
	void a3DRectDrawnAfterAnotherFillsWithTheSetColour() {
		BufferedImage image = new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB);
		AWTOGraphics g = new AWTOGraphics(image.createGraphics());
		g.setColour(new OColour(100, 100, 100));
		g.fill3DRect(0, 0, 20, 20, 2, false);
		g.fill3DRect(30, 0, 20, 20, 2, false);
		// 100 is 0x64 in each channel, read at the middle of the second square, which spans x 30
		// to 50.
		assertEquals(0x646464, image.getRGB(40, 10) & 0xFFFFFF);
	}

	@Test
	void textDrawnAfterA3DRectTakesTheSetColour() {
		BufferedImage image = new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB);
		AWTOGraphics g = new AWTOGraphics(image.createGraphics());
		g.setColour(OColour.WHITE);
		g.fill3DRect(0, 0, 20, 20, 2, false);
		g.drawStringFromTopLeft("M", 30, 0);
		int inked = 0;
		// The scan starts right of the first square, which ends at x 20; any lit pixel there must
		// be pure white, and at least one must be lit.
		for (int x = 25; x < 60; x++)
			for (int y = 0; y < 20; y++)
				if ((image.getRGB(x, y) & 0xFFFFFF) != 0) {
					assertEquals(0xFFFFFF, image.getRGB(x, y) & 0xFFFFFF);
					inked++;
				}
		assertTrue(inked > 0);
	}
}
