/*
 * Binds a radio-button-group kiosk to one listener to skip and one event source, and forwards both
 * selection events through the kiosk's WithExclude methods. An access returned by addListener
 * skips the listener that was added, so that listener does not hear the events it fires itself.
 */
package org.syrabex.onion.event.fx.event;

import onion.fx.FXRadioButton;

import org.syrabex.onion.event.fx.listeners.FXRadioButtonGroupEventSource;
import org.syrabex.onion.event.fx.listeners.FXRadioButtonGroupListener;

public final class FXRadioButtonGroupKioskAccess {
	private final FXRadioButtonGroupKiosk base_;
	private final FXRadioButtonGroupListener toExclude_;
	private final FXRadioButtonGroupEventSource normSource_;
	
	public FXRadioButtonGroupKioskAccess(final FXRadioButtonGroupKiosk base, final FXRadioButtonGroupListener toExclude, final FXRadioButtonGroupEventSource normSource) {
		this.base_ = base;
		this.toExclude_ = toExclude;
		this.normSource_ = normSource;
	}
	
	public final void fireSelectionLost() {
		base_.fireSelectionLostWithExclude(toExclude_, normSource_);
	}
	
	public final void fireSelectionChanged(final FXRadioButton newButton) {
		base_.fireSelectionChangedWithExclude(newButton, toExclude_, normSource_);
	}
}
