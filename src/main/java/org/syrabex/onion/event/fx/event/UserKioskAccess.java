package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.UserEventSource;
import org.syrabex.onion.event.fx.listeners.UserListener;

/**
 * An access interface for a user kiosk.
 * Use this to provide access to a user kiosk with "automatic" exclude and source settings.
 */
public final class UserKioskAccess {

	private final UserKiosk base_;
	/**
	 * Compared by identity; null excludes no one.
	 */
	private final UserListener toExclude_;
	/**
	 * Passed on unchanged, and null for accesses made by addListener.
	 */
	private final UserEventSource normSource_;
	
	/**
	 * Made for UserKiosk.
	 */
	public UserKioskAccess(final UserKiosk base, final UserListener toExclude, final UserEventSource normSource) {
		base_ = base;
		toExclude_ = toExclude;
		normSource_ = normSource;
	}
	
	/**
	 * Broadcast a userLostFX event to listeners, except the listener this access excludes.
	 */
	public final void fireUserLostFX() {
		// The kiosk keeps the pruned chain, so removals made here last.
		base_.fireUserLostFXWithExclude(toExclude_, normSource_);
	}
	
}
