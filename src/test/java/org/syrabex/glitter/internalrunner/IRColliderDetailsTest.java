/*
 * Checks the collision geometry of IRColliderDetails with one shared costume: a single hit circle
 * of radius 10, offset 5 along x. A helper places the details into a fresh tracker at a given
 * position, scale and angle, passing the angle as its sine and cosine. The tests then compare
 * trackers with each other or with single points.
 */
package org.syrabex.glitter.internalrunner;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.syrabex.glitter.blueprint.BPCircleHitDetail;
import org.syrabex.glitter.blueprint.BPCollisions;
import org.syrabex.glitter.blueprint.BPTouchPointDetail;

/**
 * The collision rules behind "touching": a costume's hit circles and touch points are placed at the
 * sprite's position, scale and angle, and circles touch only when they overlap.
 */
class IRColliderDetailsTest {

	private static final IRColliderDetails CIRCLE = IRColliderDetails.createFrom(new BPCollisions(
			new BPTouchPointDetail[0], new BPCircleHitDetail[] { new BPCircleHitDetail(5, 0, 10) }));

	private static IRColliderDetails.IRCollisionTracker at(IRColliderDetails details, double x, double y, double scale,
			double angleRadians) {
		final IRColliderDetails.IRCollisionTracker tracker = new IRColliderDetails.IRCollisionTracker();
		details.informTrackerWithReset(x, y, scale, Math.sin(angleRadians), Math.cos(angleRadians), tracker);
		return tracker;
	}

	@Test
	void circlesTouchOnlyWhenTheyOverlapAtTheirScale() {
		final IRColliderDetails.IRCollisionTracker a = at(CIRCLE, 0, 0, 1, 0);
		// Worked example: the circle centres sit at x 5 and x 24, which is 19 apart, less than the
		// sum of the radii, 20.
		assertTrue(a.isTouchingOther(at(CIRCLE, 19, 0, 1, 0)));
		// Centres 20 apart with radii 10 and 10 only meet.
		assertFalse(a.isTouchingOther(at(CIRCLE, 20, 0, 1, 0)));
		// At scale 2 the offset is 10 and the radius 20.
		assertTrue(a.isTouchingOther(at(CIRCLE, 20, 0, 2, 0)));
		assertFalse(a.isTouchingOther(at(CIRCLE, 0, 40, 1, 0)));
	}

	@Test
	void offsetsTurnWithTheSprite() {
		final IRColliderDetails.IRCollisionTracker turned = at(CIRCLE, 0, 0, 1, Math.PI / 2);
		// A quarter turn moves the offset from (5, 0) to (0, 5). Point (0, 14) is 9 from that
		// centre. Point (14, 0) is about 14.9 away. Point (0, 15) is exactly 10 away, which only
		// meets the circle.
		assertTrue(turned.isTouchingPoint(0, 14));
		assertFalse(turned.isTouchingPoint(14, 0));
		assertFalse(turned.isTouchingPoint(0, 15));

		final IRColliderDetails point = IRColliderDetails.createFrom(new BPCollisions(
				new BPTouchPointDetail[] { new BPTouchPointDetail(0, 30) }, new BPCircleHitDetail[0]));
		// The touch point is at (0, 30). The circle of a sprite at (-5, 25) is centred at (0, 25),
		// 5 away, so they touch. At (-5, 0) the circle centre is (0, 0), 30 away, so they do not.
		assertTrue(at(point, 0, 0, 1, 0).isTouchingOther(at(CIRCLE, -5, 25, 1, 0)));
		assertFalse(at(point, 0, 0, 1, 0).isTouchingOther(at(CIRCLE, -5, 0, 1, 0)));
	}
}
