/*
 * Fans line edit events out to listeners held in a LineEditListenerList chain. Five events each
 * have a plain fire and a WithExclude fire: full values update, center changed, rotation changed,
 * length changed, and a stamp request with no values. Each fire passes the chain start to the
 * matching static fire and stores the start it returns through storeAfterFire. Adding prepends,
 * removing stores the start returned by doGetRemoved. LineEditKioskAccess objects made here carry
 * a fixed excluded listener and event source.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.LineEditEventSource;
import org.syrabex.gamecom.listeners.LineEditListener;
import org.syrabex.solar.general.Debug;

/**
 * Kiosk for line edit listeners, kept as a chain whose newest entry is listeners_. Each fire call
 * stores whatever chain the list returns, unless a callback changed the chain meanwhile.
 */
public final class LineEditKiosk {
//------------------------------------------------------------------------------
	private LineEditListenerList listeners_;
//------------------------------------------------------------------------------
	public LineEditKiosk() {
	}
//------------------------------------------------------------------------------
	public final void clearListeners() {
		// Drops the whole chain at once; accesses made earlier still fire into this kiosk and
		// reach only listeners added later.
		listeners_ = null;
	}
//------------------------------------------------------------------------------
	public final boolean containsListener(LineEditListener listener) {
		// Walks newest to oldest through getPrevious.
		for (LineEditListenerList l = listeners_; l != null; l = l.getPrevious()) {
			// isMatching compares by identity, so a distinct but equal listener object is not
			// found.
			if (l.isMatching(listener) == true) {
				return true;
			}
		}
		// Also reached for an empty chain, since the loop does not run when listeners_ is null.
		return false;
	}
//------------------------------------------------------------------------------
	public final LineEditKioskAccess addListener(LineEditListener listener, boolean isWeakReference) {
		if (containsListener(listener) == true) {
			// A duplicate is only reported, keeping each listener in the chain at most once;
			// removeListener stops at the first match, so this matters.
			Debug.println("Kiosk already contains listener:", listener);
		} else {
			// The new entry becomes the start and is therefore called first on every later fire.
			listeners_ = new LineEditListenerList(listener, isWeakReference, listeners_);
		}
		// Returned even for a duplicate; fires through it skip this listener and carry a null
		// event source.
		return new LineEditKioskAccess(this, listener, null);
	}
//------------------------------------------------------------------------------
	public final void removeListener(LineEditListener listener) {
		// An empty chain stays null; otherwise the start after unlinking the first matching entry
		// is stored.
		listeners_ = LineEditListenerList.doGetRemoved(listeners_, listener);
	}
//------------------------------------------------------------------------------
	public final LineEditKioskAccess createAccess(LineEditListener toExclude, LineEditEventSource normalSource) {
		// Unlike addListener, the excluded listener need not be registered, and a non-null event
		// source can be supplied.
		return new LineEditKioskAccess(this, toExclude, normalSource);
	}
//------------------------------------------------------------------------------
	public final void fireValuesUpdateFXWithExclude(double newX1, double newY1, double newX2, double newY2, double newCenterX, double newCenterY, double newRotation, double newLength, LineEditListener callerListenerToExclude, LineEditEventSource eventSource) {
		// All eight values go to each listener's single callback in one event, in the order given.
		storeAfterFire(listeners_, LineEditListenerList.doFireValuesUpdateFXWithExclude(listeners_, newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, callerListenerToExclude, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireValuesUpdateFX(double newX1, double newY1, double newX2, double newY2, double newCenterX, double newCenterY, double newRotation, double newLength, LineEditEventSource eventSource) {
		// Null exclusion, so every live listener is called.
		storeAfterFire(listeners_, LineEditListenerList.doFireValuesUpdateFX(listeners_, newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireCenterChangedFXWithExclude(double newCenterX, double newCenterY, LineEditListener callerListenerToExclude, LineEditEventSource eventSource) {
		// Only the two center coordinates are sent.
		storeAfterFire(listeners_, LineEditListenerList.doFireCenterChangedFXWithExclude(listeners_, newCenterX, newCenterY, callerListenerToExclude, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireCenterChangedFX(double newCenterX, double newCenterY, LineEditEventSource eventSource) {
		storeAfterFire(listeners_, LineEditListenerList.doFireCenterChangedFX(listeners_, newCenterX, newCenterY, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireRotationChangedFXWithExclude(double newAngle, LineEditListener callerListenerToExclude, LineEditEventSource eventSource) {
		// newAngle is forwarded unchanged; no range is enforced here.
		storeAfterFire(listeners_, LineEditListenerList.doFireRotationChangedFXWithExclude(listeners_, newAngle, callerListenerToExclude, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireRotationChangedFX(double newAngle, LineEditEventSource eventSource) {
		storeAfterFire(listeners_, LineEditListenerList.doFireRotationChangedFX(listeners_, newAngle, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireLengthChangedFXWithExclude(double newLength, LineEditListener callerListenerToExclude, LineEditEventSource eventSource) {
		// newLength is forwarded unchanged; a zero or negative length is not rejected here.
		storeAfterFire(listeners_, LineEditListenerList.doFireLengthChangedFXWithExclude(listeners_, newLength, callerListenerToExclude, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireLengthChangedFX(double newLength, LineEditEventSource eventSource) {
		storeAfterFire(listeners_, LineEditListenerList.doFireLengthChangedFX(listeners_, newLength, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireRequestedStampFXWithExclude(LineEditListener callerListenerToExclude, LineEditEventSource eventSource) {
		// Carries no values; listeners receive only the event source.
		storeAfterFire(listeners_, LineEditListenerList.doFireRequestedStampFXWithExclude(listeners_, callerListenerToExclude, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireRequestedStampFX(LineEditEventSource eventSource) {
		// Same as the exclude variant with no listener skipped.
		storeAfterFire(listeners_, LineEditListenerList.doFireRequestedStampFX(listeners_, eventSource));
	}
//------------------------------------------------------------------------------

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(LineEditListenerList start, LineEditListenerList end) {
		// Example: the chain is B, A and a callback adds C, so listeners_ is C while start is
		// still B; the returned start is not stored, so C stays registered.
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
