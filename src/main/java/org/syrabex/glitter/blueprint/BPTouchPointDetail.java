/*
 * Immutable pair of x and y offsets measured from an origin, fixed at construction and read back
 * through two getters.
 */
package org.syrabex.glitter.blueprint;

public final class BPTouchPointDetail {
	private final double xOffsetFromOrigin_;
	private final double yOffsetFromOrigin_;
	public BPTouchPointDetail(double xOffsetFromOrigin, double yOffsetFromOrigin) {
		super();
		xOffsetFromOrigin_ = xOffsetFromOrigin;
		yOffsetFromOrigin_ = yOffsetFromOrigin;
	}
	public double getXOffsetFromOrigin() {
		return xOffsetFromOrigin_;
	}
	public double getYOffsetFromOrigin() {
		return yOffsetFromOrigin_;
	}
	
}
