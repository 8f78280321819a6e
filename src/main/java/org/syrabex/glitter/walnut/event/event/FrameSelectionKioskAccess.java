/*
 * Binds a FrameSelectionKiosk to a listener to skip and a source, so both fires reach the kiosk's
 * exclude variants with only the event data supplied; when built by addListener, the bound source
 * is null and the skipped listener is the one just added.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.project.FrameData;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionListener;

// selectionChangedFX()
// selectionClearedFX()

public final class FrameSelectionKioskAccess
{
	private final FrameSelectionKiosk base_;
	private final FrameSelectionListener toExclude_;
	private final FrameSelectionEventSource normSource_;
	
	public FrameSelectionKioskAccess(FrameSelectionKiosk base, FrameSelectionListener toExclude, FrameSelectionEventSource normSource)
	{
		base_ = base;
		toExclude_ = toExclude;
		normSource_ = normSource;
	}
	
	public final void fireSelectionChangedFX(FrameData data)
	{
		base_.fireSelectionChangedFXWithExclude(data, toExclude_, normSource_);
	}
	
	public final void fireSelectionClearedFX()
	{
		base_.fireSelectionClearedFXWithExclude(toExclude_, normSource_);
	}
	
}
