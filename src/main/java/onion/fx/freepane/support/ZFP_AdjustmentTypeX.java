/*
 * Variant of the drag-state interface that receives the FreePaneAccess plus start, current and
 * scene-delta coordinates instead of an adjustment user. Each call returns the state for the next
 * event, and NO_ADJUSTMENT ignores every event and returns itself.
 */
package onion.fx.freepane.support;

public interface ZFP_AdjustmentTypeX
{
	static final public ZFP_AdjustmentTypeX NO_ADJUSTMENT = new ZFP_AdjustmentTypeX()
	{
		@Override
		public ZFP_AdjustmentTypeX handleDragX(final FreePaneAccess basePane, final double dragStartX, final double dragStartY,
				final double dragCurrentX, final double dragCurrentY, final double sceneDeltaX,
				final double sceneDeltaY)
		{
			return this;
		}

		@Override
		public ZFP_AdjustmentTypeX handleReleaseX(FreePaneAccess basePane, double dragStartX, double dragStartY, double dragCurrentX,
				double dragCurrentY, double sceneDeltaX, double sceneDeltaY)
		{
			return this;
		}
	};

	/**
	 * Returning this keeps the same adjustment for later events; returning NO_ADJUSTMENT makes
	 * every later drag and release do nothing.
	 */
	ZFP_AdjustmentTypeX handleDragX(final FreePaneAccess basePane, final double dragStartX, final double dragStartY, final double dragCurrentX,
			final double dragCurrentY, final double sceneDeltaX, final double sceneDeltaY);

	ZFP_AdjustmentTypeX handleReleaseX(final FreePaneAccess basePane, final double dragStartX, final double dragStartY, final double dragCurrentX,
			final double dragCurrentY, final double sceneDeltaX, final double sceneDeltaY);
}
