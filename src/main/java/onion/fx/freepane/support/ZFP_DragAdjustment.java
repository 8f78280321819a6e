/*
 * Moves an element by dragging, optionally locked to one axis. The world position at drag start is
 * fixed at construction, and each drag sets the position to that start plus the element's world
 * offset for the shift. Release applies the final shift and returns NO_ADJUSTMENT.
 */
package onion.fx.freepane.support;

import org.syrabex.solar.general.Debug;

public final class ZFP_DragAdjustment implements ZFP_AdjustmentType
{
	private final double initialWorldX_;

	private final double initialWorldY_;

	private final boolean allowDragX_;

	private final boolean allowDragY_;

	public ZFP_DragAdjustment(final double initialWorldX, final double initialWorldY, final boolean allowDragX, final boolean allowDragY)
	{
		this.initialWorldX_ = initialWorldX;
		this.initialWorldY_ = initialWorldY;
		this.allowDragX_ = allowDragX;
		this.allowDragY_ = allowDragY;
	}

	@Override
	public ZFP_AdjustmentType handleDrag(double dragStartX, double dragStartY, double shiftX, double shiftY,
			ZFP_AdjustmentUser element)
	{
		double worldShiftX;
		double worldShiftY;

		// Both offsets take both shift components, so either world axis may depend on the whole
		// shift.
		worldShiftX = element.getWorldXOffset(shiftX, shiftY);
		worldShiftY = element.getWorldYOffset(shiftX, shiftY);

		// A locked axis keeps its start value: start (100,50), offset (8,-3), allowDragY false
		// gives (108,50).
		element.setPositionFX(this.allowDragX_ ? this.initialWorldX_ + worldShiftX : this.initialWorldX_, this.allowDragY_ ? this.initialWorldY_
				+ worldShiftY : this.initialWorldY_);

		return this;
	}

	@Override
	public ZFP_AdjustmentType handleRelease(double dragStartX, double dragStartY, double shiftX, double shiftY,
			ZFP_AdjustmentUser element)
	{
		// Applies the release shift as one last drag step, so the final position matches the
		// release point.
		handleDrag(dragStartX, dragStartY, shiftX, shiftY, element);

		Debug.println("Released!");

		return NO_ADJUSTMENT;
	}
}
