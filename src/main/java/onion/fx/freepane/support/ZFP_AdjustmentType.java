/*
 * Models a drag adjustment as a state: handleDrag and handleRelease each return the state to use
 * for the next event. NO_ADJUSTMENT returns itself and does nothing, so events arriving after a
 * release has switched to it have no effect.
 */
package onion.fx.freepane.support;

public interface ZFP_AdjustmentType
{
	static final public ZFP_AdjustmentType NO_ADJUSTMENT = new ZFP_AdjustmentType()
	{
		@Override
		public ZFP_AdjustmentType handleDrag(double dragStartX, double dragStartY, double shiftX, double shiftY,
				ZFP_AdjustmentUser element)
		{
			//Nothing to do
			return this;
		}

		@Override
		public ZFP_AdjustmentType handleRelease(double dragStartX, double dragStartY, double shiftX, double shiftY,
				ZFP_AdjustmentUser element)
		{
			//Nothing to do
			return this;
		}
	};

	/**
	 * ZFP_DragAdjustment hands the shift values to the user's getWorldXOffset and getWorldYOffset
	 * rather than using them as world units directly.
	 */
	ZFP_AdjustmentType handleDrag(double dragStartX, double dragStartY, double shiftX, double shiftY, ZFP_AdjustmentUser user);

	ZFP_AdjustmentType handleRelease(double dragStartX, double dragStartY, double shiftX, double shiftY, ZFP_AdjustmentUser user);
}
