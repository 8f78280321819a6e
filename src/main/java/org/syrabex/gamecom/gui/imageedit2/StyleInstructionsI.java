/*
 * Lets an implementer handle styles as a few drawing calls: the default FXStyleTargetI methods
 * translate each style mode into one of the x methods, reordering the arguments as they go, so an
 * implementer writes only those calls.
 */
package org.syrabex.gamecom.gui.imageedit2;

import onion.fx.support.FXStyleTargetI;
import onion.general.OPaint;

/**
 * Receives a style as the drawing call it asks for. The style modes of FXStyleTargetI are passed
 * on to the matching call.
 */
public interface StyleInstructionsI extends FXStyleTargetI {
	void xFill(OPaint fill);
	void xOutlineFill(OPaint stroke, OPaint fill, double lineWidth);
	void xOutlineDraw(OPaint stroke, double lineWidth);
	void xFillThenOutline(OPaint stroke, OPaint fill, double lineWidth);
	void xClear();

	@Override
	default void setIsStrokeOnly(double lineWidth, OPaint stroke) {
		xOutlineDraw(stroke, lineWidth);
	}
	@Override
	default void setIsFillOnly(OPaint fill) {
		xFill(fill);
	}
	@Override
	default void setIsFillAndStroke(double lineWidth, OPaint stroke, OPaint fill) {
		xFillThenOutline(stroke, fill, lineWidth);
	}
	@Override
	default void setIsEraseFill() {
		xClear();
	}
}
