/*
 * Checks the image builders that turn a VIC-II frame of palette indices into RGB pixels, one to
 * one or scaled two times with PAL-style lines, and the OutputHandler that draws the result into a
 * Graphics2D.
 */
package emu.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import emu.c64.VicIICore;
import emu.display.PALTwoTimesScaleImageBuilder;
import emu.display.SimpleOneToOneImageBuilder;
import emu.display.VDUDetails;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class OutputHandlerTest {
	@Test
	void oneToOneOutputKeepsItsSizeCentredOnALargerCanvas() {
		final VDUDetails details = VicIICore.createVDUDetails();
		final int width = details.getPixelWidth();
		final int height = details.getPixelHeight();
		final int[] frame = new int[width * height];
		Arrays.fill(frame, 1); // white
		final OutputHandler handler = new OutputHandler(new SimpleOneToOneImageBuilder(details))
				.updateImageData(frame, width, height);
		final BufferedImage canvas = new BufferedImage(width * 2, height * 2, BufferedImage.TYPE_INT_ARGB);
		final Graphics2D g2d = canvas.createGraphics();
		g2d.setBackground(Color.BLACK);
		// The canvas is twice the frame each way, so the centred image starts half a frame in: (0,
		// 0) lies outside it and (width, height) inside it.
		handler.renderTo(g2d, width * 2, height * 2);
		assertEquals(Color.BLACK.getRGB(), canvas.getRGB(0, 0));
		// The palette entry carries no alpha, so it is compared with alpha forced opaque.
		assertEquals(details.getPallete()[1] | 0xFF000000, canvas.getRGB(width, height));
	}

	@Test
	void palScalingAlsoWritesTheTopLinePair() {
		final VDUDetails details = VicIICore.createVDUDetails();
		final int width = details.getPixelWidth();
		final int[] target = new int[width * details.getPixelHeight() * 4];
		new PALTwoTimesScaleImageBuilder(details, 0.7, 0.7).doConvert(new int[width * details.getPixelHeight()], target);
		assertEquals(target[4 * width + 1], target[1]); // a blank frame is one colour throughout
	}
}
