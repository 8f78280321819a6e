/*
 * Binds a kiosk to a listener to skip and an event source, so holders can fire the set-to-app
 * event through the kiosk without passing either.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.GSExSpaceEventSource;
import org.syrabex.glitter.walnut.event.listeners.GSExSpaceListener;

public final class GSExSpaceKioskAccess
{
	private final GSExSpaceKiosk base_;
	private final GSExSpaceListener toExclude_;
	/**
	 * Null when the access came from addListener.
	 */
	private final GSExSpaceEventSource normSource_;

	public GSExSpaceKioskAccess(final GSExSpaceKiosk base, final GSExSpaceListener toExclude, final GSExSpaceEventSource normSource)
	{
		this.base_ = base;
		this.toExclude_ = toExclude;
		this.normSource_ = normSource;
	}

	public final void fireSetToApp()
	{
		this.base_.fireSetToAppWithExclude(this.toExclude_, this.normSource_);
	}

}
