/*
 * Binds a FrameSourceKiosk to a listener to skip, so each fire reaches the kiosk's exclude
 * variant. Only fireFramesAddedOrRemoved uses the bound normSource_. The two current-primary-frame
 * fires take a FrameUpdaterEventSource on each call, the type the kiosk expects for those events.
 * When built by addListener, the bound source is null and the skipped listener is the one just
 * added.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.FrameSourceEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceListener;
import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;

// framesAddedOrRemoved()
// currentPrimaryFrameImageChanged()
// currentPrimaryFrameDataChanged()

public final class FrameSourceKioskAccess
{
	private final FrameSourceKiosk base_;
	private final FrameSourceListener toExclude_;
	private final FrameSourceEventSource normSource_;
	
	public FrameSourceKioskAccess(FrameSourceKiosk base, FrameSourceListener toExclude, FrameSourceEventSource normSource)
	{
		base_ = base;
		toExclude_ = toExclude;
		normSource_ = normSource;
	}
	
	public final void fireFramesAddedOrRemoved()
	{
		base_.fireFramesAddedOrRemovedWithExclude(toExclude_, normSource_);
	}
	
	public final void fireCurrentPrimaryFrameImageChanged(FrameUpdaterEventSource source)
	{
		base_.fireCurrentPrimaryFrameImageChangedWithExclude(toExclude_, source);
	}
	
	public final void fireCurrentPrimaryFrameDataChanged(FrameUpdaterEventSource source)
	{
		base_.fireCurrentPrimaryFrameDataChangedWithExclude(toExclude_, source);
	}
}
