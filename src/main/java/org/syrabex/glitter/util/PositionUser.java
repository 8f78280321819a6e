/*
 * Callback taking a position as a pair of double x, y coordinates.
 */
package org.syrabex.glitter.util;

public interface PositionUser {
	public void setPosition(double x, double y);
}
