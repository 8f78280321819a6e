/*
 * Read-only start state of a sprite: x and y position, clock-style heading, scale and visibility.
 */
package org.syrabex.glitter.blueprint;

public interface BPGeneralSpritePosition {
	double getInitialXPos();
	double getInitialYPos();
	double getInitialClockAngleDirection();
	double getInitialScale();
	boolean getInitialIsVisible();
}
