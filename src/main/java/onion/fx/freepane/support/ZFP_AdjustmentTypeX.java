package onion.fx.freepane.support;

/**
 * Like ZFP_AdjustmentType but given the pane instead of a user; each call returns the next state.
 */
public interface ZFP_AdjustmentTypeX
{
	static final public ZFP_AdjustmentTypeX NO_ADJUSTMENT = new ZFP_AdjustmentTypeX()
	{
		// The parameter names differ from the interface; values arrive by position as start screen
		// X and Y, then screen X and Y, then the deltas.
		@Override
		public ZFP_AdjustmentTypeX handleDragX(final FreePaneAccess basePane, final double screenX, final double screenY,
				final double xButReallyScene, final double yButReallyScene, final double zetaFlexerScreenDeltaXZQButReallyScene,
				final double zetaFlexerScreenDeltaYZQButReallyScene)
		{
			return this;
		}

		@Override
		public ZFP_AdjustmentTypeX handleReleaseX(FreePaneAccess basePane, double screenX, double screenY, double xButReallyScene,
				double yButReallyScene, double zetaFlexerScreenDeltaXZQButReallyScene, double zetaFlexerScreenDeltaYZQButReallyScene)
		{
			return this;
		}
	};

	ZFP_AdjustmentTypeX handleDragX(final FreePaneAccess basePane, final double startScreenX, final double startScreenY, final double screenX,
			final double screenY, final double zetaFlexerScreenDeltaX, final double zetaFlexerScreenDeltaY);

	ZFP_AdjustmentTypeX handleReleaseX(final FreePaneAccess basePane, final double startScreenX, final double startScreenY, final double screenX,
			final double screenY, final double zetaFlexerScreenDeltaX, final double zetaFlexerScreenDeltaY);
}
