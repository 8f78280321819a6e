/*
 * Records the last point and the bounding box of the points reported through iterationFinished.
 * reset sets the count to zero so the next point restarts the box, but the old bounds and last
 * point remain readable until that call.
 */
package org.syrabex.gamecom.gui.imagecommon;

public final class OperationStateTracker {
	private int iterationCount_ = 0;
	private double lastX2_ = 0;
	private double lastY2_ = 0;
	private double minumumX_;
	private double minumumY_;
	private double maximumX_;
	private double maximumY_;
	
	public void reset() {
		iterationCount_ = 0;
	}
	
	public void iterationFinished(double x2, double y2) {
		// The first point sets both bounds; after that min never exceeds max, so one value cannot
		// both drop below min and rise above max, which is why else-if suffices.
		if (iterationCount_ == 0) {
			maximumX_ = x2;
			minumumX_ = x2;
			maximumY_ = y2;
			minumumY_ = y2;
		} else {
			if (x2 < minumumX_) {
				minumumX_ = x2;
			} else if (x2 > maximumX_) {
				maximumX_ = x2;
			}
			
			if (y2 < minumumY_) {
				minumumY_ = y2;
			} else if (y2 > maximumY_) {
				maximumY_ = y2;
			}
		}
		iterationCount_++;
		lastX2_ = x2;
		lastY2_ = y2;
	}
	
	public double getLastX2() {
		return lastX2_;
	}
	
	public double getLastY2() {
		return lastY2_;
	}
	
	public int getIteractionNumber() {
		return iterationCount_;
	}
	
	public double getMinimumX() {
		return minumumX_;
	}
	public double getMinimumY() {
		return minumumY_;
	}
	
	public double getMaximumX() {
		return maximumX_;
	}
	
	public double getMaximumY() {
		return maximumY_;
	}
	
	/**
	 * Counts whole pixels at both ends: x values 3 and 7 give 7 - 3 + 1 = 5.
	 */
	public double getInclusiveWidth() {
		return (maximumX_ - minumumX_) + 1;
	}
	
	public double getInclusiveHeight() {
		return (maximumY_ - minumumY_) + 1;
		
	}
	
}
