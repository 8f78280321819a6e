/*
 * Binds a kiosk to a listener to skip and a source, so firePrimaryImageChanged takes no arguments
 * and forwards to the kiosk's exclude variant; an access built by addListener carries a null
 * source.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.BackgroundUseEventSource;
import org.syrabex.glitter.walnut.event.listeners.BackgroundUseListener;

// PrimaryImageChanged()

public final class BackgroundUseKioskAccess
{
	private final BackgroundUseKiosk base_;
	private final BackgroundUseListener toExclude_;
	private final BackgroundUseEventSource normSource_;
	
	public BackgroundUseKioskAccess(BackgroundUseKiosk base, BackgroundUseListener toExclude, BackgroundUseEventSource normSource)
	{
		base_ = base;
		toExclude_ = toExclude;
		normSource_ = normSource;
	}
	
	public final void firePrimaryImageChanged()
	{
		base_.firePrimaryImageChangedWithExclude(toExclude_, normSource_);
	}
}
