/*
 * Captures the current stroke width and the primary and secondary paint strings from
 * PixelEditOptionsData at construction. The snapshot can later be compared with another one or
 * written back.
 */
package org.syrabex.gamecom.gui.imageedit2;

import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;

public class DrawingOptionsSnapshot {

	private final double lineWidth_;
	private final String secondary_;
	private final String primary_;
	
	public DrawingOptionsSnapshot(PixelEditOptionsData optionBase) {
		DrawEditOptionsData drawOp = optionBase.getCurrentDrawOptions();
		lineWidth_ = drawOp.getCurrentStrokeLineWidthValue();
		primary_ = drawOp.getCurrentPrimaryPaintValue();
		secondary_ = drawOp.getCurrentSecondaryPaintValue();
	}
	
	/**
	 * Widths are compared with == and paints with equals, so a null paint in this snapshot can
	 * throw NullPointerException. Example: width 2.0 on both sides with equal paint strings
	 * returns false.
	 */
	public boolean isDifferent(DrawingOptionsSnapshot other) {
		return !(lineWidth_ == other.lineWidth_ &&
				primary_.equals(other.primary_) &&
				secondary_.equals(other.secondary_));
	}
	
	public void updateOptions(PixelEditOptionsData target) {
		DrawEditOptionsData drawOp = target.getCurrentDrawOptions();
		drawOp.setCurrentStrokeLineWidthValue(lineWidth_);
		drawOp.setCurrentPrimaryPaintValue(primary_);
		drawOp.setCurrentSecondaryPaintValue(secondary_);
		// Commits once, after all three setters have run.
		target.commit();
	}
	
}
