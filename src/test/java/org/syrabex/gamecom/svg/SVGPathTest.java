package org.syrabex.gamecom.svg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import javafx.scene.image.Image;

import onion.fx.FXTestSupport;

import org.junit.jupiter.api.Test;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;

class SVGPathTest {
	private static final int RED = 0xFFFF0000;

	private static BufferedImage render(String pathData) throws IOException {
		return renderSVG("<path fill=\"#ff0000\" d=\"" + pathData + "\"/>");
	}

	private static BufferedImage renderSVG(String content) throws IOException {
		String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"20\" height=\"20\" viewBox=\"0 0 20 20\">"
				+ content + "</svg>";
		byte[] png = GameComGraphicsUtil.createPNGImageFromSVG(svg, new SVGPathLexParser(), false);
		return ImageIO.read(new ByteArrayInputStream(png));
	}

	private static Image renderFX(String content, String viewBox, int pixelResolution) throws Exception {
		String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"20\" height=\"20\" viewBox=\"" + viewBox + "\">"
				+ content + "</svg>";
		return FXTestSupport.onFX(() -> GameComGraphicsUtil.createFXImageFromSVG(svg, new SVGPathLexParser(), 1, pixelResolution,
				false, false).getImageDirectFX());
	}

	/** An SVG file loads into an image of its size, with its path filled. */
	@Test
	void svgLoadsIntoImage() throws IOException {
		BufferedImage image = render("M 2 2 L 18 2 L 18 18 L 2 18 Z");
		assertEquals(20, image.getWidth());
		assertEquals(20, image.getHeight());
		assertEquals(RED, image.getRGB(10, 10));
		assertEquals(0, image.getRGB(1, 1) >>> 24);
		assertEquals(0, image.getRGB(19, 19) >>> 24);
	}

	@Test
	void relativeCommandsMoveFromTheCurrentPoint() throws IOException {
		// The same square as above, from relative lines, horizontal and vertical moves.
		BufferedImage image = render("m 2 2 h 16 v 16 l -16 0 z");
		assertEquals(RED, image.getRGB(10, 10));
		assertEquals(RED, image.getRGB(3, 17));
		assertEquals(0, image.getRGB(1, 10) >>> 24);
		// A triangle with absolute H and V: only the half above the diagonal is filled.
		BufferedImage triangle = render("M2,2H18V18Z");
		assertEquals(RED, triangle.getRGB(15, 5));
		assertEquals(0, triangle.getRGB(5, 15) >>> 24);
	}

	@Test
	void aMoveAfterCloseStartsFromTheSubpathStart() throws IOException {
		// Two 6x6 squares: the second starts 8,8 from the first one's start, at (10, 10).
		BufferedImage image = render("M 2 2 h 6 v 6 h -6 z m 8 8 h 6 v 6 h -6 z");
		assertEquals(RED, image.getRGB(5, 5));
		assertEquals(RED, image.getRGB(13, 13));
	}

	@Test
	void rectIsFilled() throws IOException {
		BufferedImage image = renderSVG("<rect x=\"2\" y=\"2\" width=\"16\" height=\"16\" fill=\"#ff0000\"/>");
		assertEquals(RED, image.getRGB(10, 10));
		assertEquals(0, image.getRGB(1, 1) >>> 24);
	}

	@Test
	void fillNoneLeavesTheShapeUnfilled() throws IOException {
		// The group's red fill is overridden by the rect's own "none": only the blue outline shows.
		BufferedImage image = renderSVG("<g fill=\"#ff0000\"><rect x=\"2\" y=\"2\" width=\"16\" height=\"16\""
				+ " fill=\"none\" stroke=\"#0000ff\"/></g>");
		assertEquals(0, image.getRGB(10, 10) >>> 24);
		// With no stroke either, "none" is not the unpainted default that turns black.
		BufferedImage unpainted = renderSVG("<rect x=\"2\" y=\"2\" width=\"16\" height=\"16\" fill=\"none\"/>");
		assertEquals(0, unpainted.getRGB(10, 10) >>> 24);
	}

	@Test
	void viewBoxOriginIsTheTopLeftCornerAtResolutionTwo() throws Exception {
		// The square fills the top-left quarter of a viewBox that starts at (10, 10).
		Image image = renderFX("<path fill=\"#ff0000\" d=\"M 10 10 h 10 v 10 h -10 z\"/>", "10 10 20 20", 2);
		assertEquals(40, (int) image.getWidth());
		assertEquals(RED, image.getPixelReader().getArgb(10, 10));
		assertEquals(0, image.getPixelReader().getArgb(30, 30) >>> 24);
	}

	@Test
	void linearGradientSpansTheShapeThroughItsStops() throws Exception {
		// Bounding-box units and x2 by default: red at the left edge, the 0.5 stop's green in the
		// middle, blue at the right edge.
		Image image = renderFX("<defs><linearGradient id=\"g\"><stop offset=\"0\" stop-color=\"#ff0000\"/>"
				+ "<stop offset=\"0.5\" stop-color=\"#00ff00\"/><stop offset=\"1\" stop-color=\"#0000ff\"/></linearGradient></defs>"
				+ "<rect width=\"20\" height=\"20\" fill=\"url(#g)\"/>", "0 0 20 20", 1);
		assertTrue((image.getPixelReader().getArgb(0, 10) >> 16 & 0xff) > 200);
		assertTrue((image.getPixelReader().getArgb(10, 10) >> 8 & 0xff) > 200);
		assertTrue((image.getPixelReader().getArgb(19, 10) & 0xff) > 200);
	}

	@Test
	void radialGradientIsCentred() throws Exception {
		// The first stop's red lies at the centre.
		Image image = renderFX("<defs><radialGradient id=\"r\" gradientUnits=\"userSpaceOnUse\" cx=\"10\" cy=\"10\" r=\"10\">"
				+ "<stop offset=\"0\" stop-color=\"#ff0000\"/><stop offset=\"1\" stop-color=\"#0000ff\"/></radialGradient></defs>"
				+ "<rect width=\"20\" height=\"20\" fill=\"url(#r)\"/>", "0 0 20 20", 1);
		assertTrue((image.getPixelReader().getArgb(10, 10) >> 16 & 0xff) > 200);
	}

	@Test
	void arcsAndCurvesBendThePath() throws IOException {
		// Two half-circle arcs make a circle of radius 8 around (10, 10).
		BufferedImage circle = render("M 2 10 A 8 8 0 0 1 18 10 A 8 8 0 0 1 2 10 Z");
		assertEquals(RED, circle.getRGB(10, 10));
		assertEquals(RED, circle.getRGB(10, 4));
		assertEquals(RED, circle.getRGB(10, 16));
		assertEquals(0, circle.getRGB(3, 3) >>> 24);
		// A relative arc sweeping over the top: the top half only.
		BufferedImage half = render("M 2 10 a 8 8 0 0 1 16 0 Z");
		assertEquals(RED, half.getRGB(10, 5));
		assertEquals(0, half.getRGB(10, 15) >>> 24);
		// The other sweep, with radii too small to reach, grown to fit: the bottom half.
		BufferedImage low = render("M 2 10 A 4 4 0 0 0 18 10 Z");
		assertEquals(RED, low.getRGB(10, 15));
		assertEquals(0, low.getRGB(10, 5) >>> 24);
		// A quadratic curve bulging up from the baseline.
		BufferedImage curve = render("M 2 18 Q 10 -6 18 18 Z");
		assertEquals(RED, curve.getRGB(10, 12));
		assertEquals(0, curve.getRGB(3, 3) >>> 24);
		// A smooth quadratic reflects the previous control point: (6, 2) about (10, 10) is (14, 18).
		BufferedImage smooth = render("M 2 18 Q 6 2 10 10 T 18 18 Z");
		assertEquals(RED, smooth.getRGB(12, 16));
		assertEquals(0, smooth.getRGB(16, 12) >>> 24);
	}

	@Test
	void transformsApplyInOrder() {
		StringBuilder steps = new StringBuilder();
		SVGUtil.buildTransform("translate(5) scale(2,3) rotate(90 1 2)", new SVGTransformTarget() {
			@Override public void transform(double a, double b, double c, double d, double e, double f) { steps.append("m "); }
			@Override public void translate(double x, double y) { steps.append("t" + x + "," + y + " "); }
			@Override public void rotate(double angle) { steps.append("r" + angle + " "); }
			@Override public void scale(double x, double y) { steps.append("s" + x + "," + y + " "); }
		});
		assertEquals("t5.0,0.0 s2.0,3.0 t1.0,2.0 r90.0 t-1.0,-2.0 ", steps.toString());
	}
}
