/*
 * Remembers a kiosk, one listener to leave out and a source, so a caller announces new bounds
 * without passing them; when addListener builds it, the excluded listener is the one just
 * registered and the source is null.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.CircleBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.CircleBoundsListener;

public final class CircleBoundsKioskAccess
{
		private final CircleBoundsKiosk base_;
		private final CircleBoundsListener toExclude_;
		private final CircleBoundsEventSource normSource_;
		
		public CircleBoundsKioskAccess(CircleBoundsKiosk base, CircleBoundsListener toExclude, CircleBoundsEventSource normSource)
		{
				base_ = base;
				toExclude_ = toExclude;
				normSource_ = normSource;
		}
		
		public final void fireBoundsChangedFX(double centerX, double centerY, double radius)
		{
				base_.fireBoundsChangedFXWithExclude(centerX, centerY, radius, toExclude_, normSource_);
		}
}
