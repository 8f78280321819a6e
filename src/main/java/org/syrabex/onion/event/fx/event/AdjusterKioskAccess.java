/*
 * Binds a kiosk, one listener to skip and a source, so a holder fires a settle event with no
 * arguments, and the kiosk's chain is read only at fire time.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.onion.event.fx.listeners.AdjusterListener;

public final class AdjusterKioskAccess
{
		private final AdjusterKiosk base_;
		private final AdjusterListener toExclude_;
		private final AdjusterEventSource normSource_;
		
		public AdjusterKioskAccess(AdjusterKiosk base, AdjusterListener toExclude, AdjusterEventSource normSource)
		{
				base_ = base;
				toExclude_ = toExclude;
				normSource_ = normSource;
		}
		
		public final void firePositionSettled()
		{
				base_.firePositionSettledWithExclude(toExclude_, normSource_);
		}
}
