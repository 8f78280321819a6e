/*
 * Checks OQuad's corners: centred boxes are built from a centre and a size, sheared or angled,
 * rotated, and reported into an OSpan. The boolean given to each setup decides whether the top
 * edge lies at positive or negative y.
 */
package onion.general;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The corner geometry the free pane's adjusters and bounds rest on.
 */
class OQuadTest {

	@Test
	void aTurnedRectangleReportsItsTurnedBounds() {
		OPoint<OWorld> center = new OPoint<>(10.0, 20.0);
		OSpan<OWorld> span = new OSpan<>();
		span.reset();
		new OQuad<OWorld>().setupCentered(center, new OVector<>(4.0, 2.0), true)
				.rotateAround(center, Math.PI / 2)
				.notifySpan(span);
		// A 4 by 2 box centred on (10, 20) and turned a quarter turn is 2 wide and 4 high, so its
		// bounds start at 10 - 1 = 9 and 20 - 2 = 18.
		assertEquals(9.0, span.getMinX(), 1e-9);
		assertEquals(18.0, span.getMinY(), 1e-9);
		assertEquals(2.0, span.getWidth(), 1e-9);
		assertEquals(4.0, span.getHeight(), 1e-9);
	}

	@Test
	void theTopEdgeFollowsTheDirectionOfY() {
		OPoint<OWorld> center = new OPoint<>(0.0, 0.0);
		OQuad<OWorld> up = new OQuad<OWorld>().setupCentered(center, new OVector<>(4.0, 2.0), true);
		OQuad<OWorld> down = new OQuad<OWorld>().setupCentered(center, new OVector<>(4.0, 2.0), false);
		assertEquals(1.0, up.getTopLeft().getY(), 1e-9);
		assertEquals(-1.0, down.getTopLeft().getY(), 1e-9);
		OQuad<OWorld> sheared = new OQuad<OWorld>().setupCenteredWithShear(center, new OVector<>(4.0, 2.0), new OVector<>(0.5, 0.0), true);
		// The shear of 0.5 in x moves the top-left corner from -2 to -1.5 and the bottom-right
		// from 2 to 1.5, half a unit each towards the middle.
		assertEquals(-1.5, sheared.getTopLeft().getX(), 1e-9);
		assertEquals(1.5, sheared.getBottomRight().getX(), 1e-9);
	}

	@Test
	void theTopEdgeOfAnAngledQuadFollowsTheDirectionOfY() {
		OPoint<OWorld> center = new OPoint<>(0.0, 0.0);
		OQuad<OWorld> up = new OQuad<OWorld>().setupCenteredGeneralAngle(center, new OVector<>(4.0, 2.0), Math.PI / 2, true);
		OQuad<OWorld> down = new OQuad<OWorld>().setupCenteredGeneralAngle(center, new OVector<>(4.0, 2.0), Math.PI / 2, false);
		// Even with an angle of π/2 the top-left y is the half height, 1, and the flag sets its
		// sign.
		assertEquals(1.0, up.getTopLeft().getY(), 1e-9);
		assertEquals(-1.0, down.getTopLeft().getY(), 1e-9);
		assertEquals(1.0, down.getBottomRight().getY(), 1e-9);
	}
}
