package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.EnvelopeEditorEventSource;
import org.syrabex.gamecom.listeners.EnvelopeEditorListener;
import org.syrabex.solar.general.Debug;

/**
 * Holds the listener list by its newest node. Events walk from the newest to the oldest listener.
 */
public final class EnvelopeEditorKiosk {
	
	private EnvelopeEditorListenerList listeners_;
	
	public final void clearListeners() {
		listeners_ = null;
	}
	
	public final boolean containsListener(EnvelopeEditorListener listener) {
		// Matching is by identity. A collected weak listener never matches a non-null query.
		for (EnvelopeEditorListenerList current = listeners_; current != null; current = current.getPrevious()) {
			if (current.isMatching(listener)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @param listener Some object who implements EnvelopeEditorListener
	 * @param isWeakReference Whether the listener is held only by a weak reference.
	 * @return Access that fires events to all listeners except this one.
	 */
	public final EnvelopeEditorKioskAccess addListener(EnvelopeEditorListener listener, boolean isWeakReference) {
		// A duplicate add is only logged and is not linked twice. An access is still returned.
		if (containsListener(listener) == true) {
			Debug.println("Kiosk already contains listener:",listener);
		} else {
			listeners_ = new EnvelopeEditorListenerList(listener, isWeakReference, listeners_);
		}
		// The returned access skips the listener just added when it fires, and passes a null
		// source.
		return new EnvelopeEditorKioskAccess(this, listener, null);
	}
	
	public final void removeListener(EnvelopeEditorListener listener) {
		listeners_ = EnvelopeEditorListenerList.doGetRemoved(listeners_, listener);
	}
	
	public final EnvelopeEditorKioskAccess createAccess(
			EnvelopeEditorListener toExclude,
			EnvelopeEditorEventSource normalSource) {
		return new EnvelopeEditorKioskAccess(this, toExclude, normalSource);
	}
	
	public final void firePointsUpdatedFXWithExclude(EnvelopeEditorListener callerListenerToExclude, EnvelopeEditorEventSource source) {
		// Firing can drop the newest node, so the returned end must replace listeners_.
		storeAfterFire(listeners_, EnvelopeEditorListenerList.doFirePointsUpdatedFXWithExclude(listeners_, callerListenerToExclude, source));
	}
	public final void firePointsUpdatedFX(EnvelopeEditorEventSource source) {
		storeAfterFire(listeners_, EnvelopeEditorListenerList.doFirePointsUpdatedFX(listeners_, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(EnvelopeEditorListenerList start, EnvelopeEditorListenerList end) {
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
