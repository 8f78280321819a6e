/*
 * Carries a kiosk, one listener to skip and a source, so a holder only supplies the pane when
 * firing; the kiosk decides at that moment which listeners are still registered.
 */
package org.syrabex.onion.event.fx.event;

import onion.fx.freepane.FXFreePaneX;

import org.syrabex.onion.event.fx.listeners.FXFreePaneLayoutEventSource;
import org.syrabex.onion.event.fx.listeners.FXFreePaneLayoutListener;

public final class FXFreePaneLayoutKioskAccess
{
		private final FXFreePaneLayoutKiosk base_;
		private final FXFreePaneLayoutListener toExclude_;
		private final FXFreePaneLayoutEventSource normSource_;
		
		public FXFreePaneLayoutKioskAccess(FXFreePaneLayoutKiosk base, FXFreePaneLayoutListener toExclude, FXFreePaneLayoutEventSource normSource)
		{
				base_ = base;
				toExclude_ = toExclude;
				normSource_ = normSource;
		}
		
		public final void fireAboutToLayoutFX(FXFreePaneX pane)
		{
				base_.fireAboutToLayoutFXWithExclude(pane, toExclude_, normSource_);
		}
}
