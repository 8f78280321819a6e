/*
 * Keeps a growable list of event listeners and asks each one for events on every fire. Listeners
 * that report they are finished are dropped. It also answers whether any remaining listener is
 * still running a given fire index. Only slots below listenerCount_ hold listeners; the rest are
 * null.
 */
package org.syrabex.glitter.internalrunner;

import org.syrabex.solar.general.Debug;

public final class EventListenerSet {
	private IREventManager.EventListener[] listeners_ = new IREventManager.EventListener[1];
	private int listenerCount_ = 0;

	public void requestEvents(long eventFireIndex, int displayFrameIndex, boolean showDebug) {
		// Next slot for surviving listeners. Survivors shift down in their original order and
		// vacated slots are nulled, so one pass compacts the array.
		int pullbackIndex = 0;

		if (showDebug) {
			Debug.println("LISTENER COUNT:", listenerCount_);
		}

		for (int i=0;i<listenerCount_;i++) {
			IREventManager.EventListener l = listeners_[i];
			boolean stillValid = l.requestEvents(eventFireIndex,displayFrameIndex);
			if (stillValid) {
				if (pullbackIndex != i) {
					listeners_[pullbackIndex] = l;
					listeners_[i] = null;
				}
				pullbackIndex += 1;
			} else {
				listeners_[i] = null;
			}
		}
		listenerCount_ = pullbackIndex;
		if (showDebug) {
			Debug.println("POST LISTENER COUNT:", listenerCount_);
		}
	}

	public void addListener(IREventManager.EventListener l) {
		if (listenerCount_ == listeners_.length) {
			// Capacity grows as 2n+1: 1, 3, 7, 15.
			IREventManager.EventListener[] newListeners = new IREventManager.EventListener[listenerCount_*2+1];
			System.arraycopy(listeners_,0,newListeners,0,listeners_.length);
			listeners_ = newListeners;
		}
		listeners_[listenerCount_++] = l;
	}

	public boolean isStillRunning(long queryEventFireIndex) {
		for (int i=0;i<listenerCount_;i++) {
			IREventManager.EventListener l = listeners_[i];
			// Returns true as soon as one listener reports running; an empty set returns false.
			if (l.isStillRunning(queryEventFireIndex)) {
				return true;
			}
		}
		return false;
	}
}
