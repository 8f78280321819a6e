/*
 * Binds a kiosk to one listener to skip and one source, so a holder can fire hue/saturation
 * changes without passing them each time.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FXHueSatEventSource;
import org.syrabex.onion.event.fx.listeners.FXHueSatListener;

public final class FXHueSatKioskAccess {
	private final FXHueSatKiosk base_;
	private final FXHueSatListener toExclude_;
	private final FXHueSatEventSource normSource_;
	
	public FXHueSatKioskAccess(final FXHueSatKiosk base, final FXHueSatListener toExclude, final FXHueSatEventSource normSource) {
		this.base_ = base;
		this.toExclude_ = toExclude;
		this.normSource_ = normSource;
	}
	
	public final void fireHueSatchanged(final double newHue, final double newSat) {
		base_.fireHueSatchangedWithExclude(newHue, newSat, toExclude_, normSource_);
	}
}
