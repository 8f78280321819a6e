/*
 * Callbacks from a rectangle-style shape editor. One full update carries position, size and
 * rotation together; the rest report single changes to size, centre, rotation or corner arcs.
 * Another group switches the shape kind.
 */
package org.syrabex.gamecom.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface RectangleEditListener
{
	/**
	 * Full update with x, y, width, height and rotation in one call; the centre and arcs are not
	 * included.
	 */
	public ListenerOption valuesUpdateFX(
		double x, double y, double width, double height,
		double rotation, RectangleEditEventSource source);
	public ListenerOption widthChangedFX(
		double width, RectangleEditEventSource source);
	public ListenerOption heightChangedFX(
		double height, RectangleEditEventSource source);
	public ListenerOption sizeChangedFX(
		double width, double height, RectangleEditEventSource source);
	public ListenerOption centerChangedFX(
		double centerX, double centerY, RectangleEditEventSource source);
	public ListenerOption rotationChangedFX(
		double rotation, RectangleEditEventSource source);
	/**
	 * Arc width and height arrive separately, one value per call.
	 */
	public ListenerOption arcWidthChangedFX(
		double arcWidth, RectangleEditEventSource source);
	public ListenerOption arcHeightChangedFX(
		double arcHeight, RectangleEditEventSource source);
	/**
	 * Shape switch callbacks carry no geometry except the polygon side count and the star's point
	 * count and inner ratio.
	 */
	public ListenerOption changedToOvalFX(
		RectangleEditEventSource source);
	public ListenerOption changedToRoundedRectangleFX(
		RectangleEditEventSource source);
	public ListenerOption changedToRectangleFX(
		RectangleEditEventSource source);
	public ListenerOption changedToRightAngleTriangleFX(
		RectangleEditEventSource source);
	public ListenerOption changedToGeneralTriangleFX(
		RectangleEditEventSource source);
	public ListenerOption changedToGeneralPolygonFX(
		int sides, RectangleEditEventSource source);
	public ListenerOption changedToGeneralStarFX(
		int points, double innerRatio, RectangleEditEventSource source);
	/**
	 * A stamp request carries only the source, no shape values.
	 */
	public ListenerOption requestedStampFX(
		RectangleEditEventSource source);
}
