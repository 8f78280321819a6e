/*
 * Checks OColour's conversion to AWT and JavaFX colours and its merge and scale arithmetic.
 */
package onion.base;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

/**
 * Colour conversions between the toolkit-neutral colour, AWT and JavaFX.
 */
class OColourTest {

	@Test
	void componentsConvertToAWTAndJavaFX() {
		OColour c = new OColour("#FF8000");
		assertEquals(new Color(255, 128, 0, 255), c.toAWTColor());
		javafx.scene.paint.Color fx = c.toFXColor();
		assertEquals(1.0, fx.getRed(), 1e-9);
		// 0x80 is 128, so green maps to 128/255 in JavaFX's 0 to 1 range.
		assertEquals(128 / 255.0, fx.getGreen(), 1e-6);
		assertEquals(1.0, fx.getOpacity(), 1e-9);
	}

	@Test
	void mergingAndScalingRoundToTheNearestComponent() {
		OColour merged = new OColour(0, 0, 0).getMerged(new OColour(200, 101, 0), 0.25);
		// A quarter of the way from black to (200, 101, 0) is (50, 25.25, 0), which rounds to (50,
		// 25, 0).
		assertEquals(new Color(50, 25, 0, 255), merged.toAWTColor());
		assertEquals(new Color(100, 50, 0, 255), new OColour(200, 100, 0).getScaled(0.5, false).toAWTColor());
		// With the flag set, alpha is scaled too: 255 × 0.5 = 127.5 rounds to 128.
		assertEquals(new Color(100, 50, 0, 128), new OColour(200, 100, 0).getScaled(0.5, true).toAWTColor());
	}
}
