/*
 * Binds a split kiosk to one listener to skip and one event source, and forwards position, flip
 * and orientation changes through the kiosk's WithExclude methods. An access from addListener
 * skips the listener that was added, so it is not called back for changes it fires.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FXSplitEventSource;
import org.syrabex.onion.event.fx.listeners.FXSplitListener;

public final class FXSplitKioskAccess {
	private final FXSplitKiosk base_;
	private final FXSplitListener toExclude_;
	private final FXSplitEventSource normSource_;
	
	public FXSplitKioskAccess(final FXSplitKiosk base, final FXSplitListener toExclude, final FXSplitEventSource normSource) {
		this.base_ = base;
		this.toExclude_ = toExclude;
		this.normSource_ = normSource;
	}
	
	public final void firePositionChanged(final double newPosition) {
		base_.firePositionChangedWithExclude(newPosition, toExclude_, normSource_);
	}
	
	public final void fireFlipChanged(final boolean newFlip) {
		base_.fireFlipChangedWithExclude(newFlip, toExclude_, normSource_);
	}
	
	public final void fireOrientationChanged(final boolean isHorizontal) {
		base_.fireOrientationChangedWithExclude(isHorizontal, toExclude_, normSource_);
	}
}
