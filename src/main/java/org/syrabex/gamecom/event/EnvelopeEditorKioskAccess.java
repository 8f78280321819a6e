/*
 * Fixes a kiosk, a listener to skip and an event source, so callers can fire points-updated events
 * without repeating them; each fire goes through the kiosk's exclude path.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.EnvelopeEditorEventSource;
import org.syrabex.gamecom.listeners.EnvelopeEditorListener;

public final class EnvelopeEditorKioskAccess {
	
	private final EnvelopeEditorKiosk base_;
	private final EnvelopeEditorListener toExclude_;
	private final EnvelopeEditorEventSource normSource_;
	
	public EnvelopeEditorKioskAccess (
			EnvelopeEditorKiosk base,
			EnvelopeEditorListener toExclude,
			EnvelopeEditorEventSource normSource
			) {
		
		base_ = base;
		toExclude_ = toExclude;
		normSource_ = normSource;
	}
	public final void firePointsUpdatedFX() {
		base_.firePointsUpdatedFXWithExclude(toExclude_, normSource_);
	}
	
}
