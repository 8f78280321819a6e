/*
 * Keeps a chain of scene-selection listeners and forwards each event kind to them through
 * SceneSelectionListenerList, which walks the chain from the newest node to the oldest. listeners_
 * holds the newest node. addListener pushes a node on top of it, while removeListener and every
 * fire method replace it with the node the list code hands back. Fire methods go through
 * storeAfterFire so that a chain changed by a callback during the pass is not overwritten.
 * SceneSelectionKioskAccess objects from addListener or createAccess call the WithExclude fire
 * methods with a fixed listener to skip and a fixed source.
 */
package org.syrabex.glitter.walnut.project.event;

import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionListener;
import org.syrabex.solar.general.Debug;

public final class SceneSelectionKiosk {
	/**
	 * Newest node of the chain, or null when there are no listeners; older nodes are reached
	 * through getPrevious.
	 */
	private SceneSelectionListenerList listeners_;
	
	/**
	 * Drops the whole chain at once by forgetting its newest node; the nodes themselves are not
	 * unlinked from one another.
	 */
	public final void clearListeners() {
		listeners_ = null;
	}
	
	/**
	 * Checks by identity, walking from the newest node toward the oldest and stopping at the first
	 * match; an empty chain gives false.
	 */
	public final boolean containsListener(SceneSelectionListener listener) {
		SceneSelectionListenerList current = listeners_;
		while (current != null) {
			boolean isMatching = current.isMatching(listener);
			if (isMatching)
				return true;
			
			current = current.getPrevious();
		}
		
		return false;
	}

	/**
	 * Add a listener to the kiosk and also return a convenience object allowing
	 * easy firing of events types while excluding that listener.
	 */
	public final SceneSelectionKioskAccess addListener(SceneSelectionListener listener, boolean isWeakReference) {
		// A listener already in the chain is not added a second time, so it is still notified only
		// once per event; only a debug line is printed, and the caller still gets an access
		// object.
		if (containsListener(listener)) {
			Debug.println(new Object[]{"Kiosk already contains listener:", listener});
		} else
			listeners_ = new SceneSelectionListenerList(listener, isWeakReference, listeners_);
		
		// The returned access skips the listener just added and fires with a null source, so that
		// listener can announce changes without hearing its own events.
		return new SceneSelectionKioskAccess(this, listener, null);
	}
	
	/**
	 * The list code returns the new newest node, which differs from the old one when that node is
	 * the one removed or the chain empties; storing it keeps listeners_ on a linked node.
	 */
	public final void removeListener(SceneSelectionListener listener) {
		listeners_ = SceneSelectionListenerList.doGetRemoved(listeners_, listener);
	}

	/**
	 * Create access to the kiosk that fires events excluding the given listener
	 * and using the given source. This will not modify the listeners.
	 */
	public final SceneSelectionKioskAccess createAccess(/* Nullable. */ SceneSelectionListener toExclude, /* Nullable. */SceneSelectionEventSource normSource) {
		return new SceneSelectionKioskAccess(this, toExclude, normSource);
	}

	public final void fireSpriteAddedFXWithExclude(AppProjectData project, PGSpriteData sprite, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		// Each fire method must store the returned tail unless a callback changed it. The old tail
		// may have been unlinked during the pass, and keeping it would leave listeners_ on a detached
		// node.
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireSpriteAddedFXWithExclude(listeners_, project, sprite, callerListenerToExclude, source));
	}
	/**
	 * Passes no listener to exclude, so every live listener in the chain is called.
	 */
	public final void fireSpriteAddedFX(AppProjectData project, PGSpriteData sprite, /* Nullable. */SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireSpriteAddedFX(listeners_, project, sprite, source));
	}

	public final void fireSpriteRemovedFXWithExclude(AppProjectData project, PGSpriteData sprite, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireSpriteRemovedFXWithExclude(listeners_, project, sprite, callerListenerToExclude, source));
	}
	public final void fireSpriteRemovedFX(AppProjectData project, PGSpriteData sprite, /* Nullable. */SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireSpriteRemovedFX(listeners_, project, sprite, source));
	}

	public final void fireSingleSpriteSelectedFXWithExclude(AppProjectData project, PGSpriteData sprite, /* Nullable. */SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireSingleSpriteSelectedFXWithExclude(listeners_, project, sprite, callerListenerToExclude, source));
	}
	public final void fireSingleSpriteSelectedFX(AppProjectData project, PGSpriteData sprite, /* Nullable. */ SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireSingleSpriteSelectedFX(listeners_, project, sprite, source));
	}

	public final void fireSingleSceneSpriteSelectedFXWithExclude(AppProjectData project, PGSceneSpriteDetailsData sprite, /* Nullable. */SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireSingleSceneSpriteSelectedFXWithExclude(listeners_, project, sprite, callerListenerToExclude, source));
	}
	public final void fireSingleSceneSpriteSelectedFX(AppProjectData project, PGSceneSpriteDetailsData sprite, /* Nullable. */ SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireSingleSceneSpriteSelectedFX(listeners_, project, sprite, source));
	}

	public final void fireAllSceneSelectionClearedFXWithExclude(AppProjectData project, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireAllSceneSelectionClearedFXWithExclude(listeners_, project, callerListenerToExclude, source));
	}
	public final void fireAllSceneSelectionClearedFX(AppProjectData project, /* Nullable. */SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireAllSceneSelectionClearedFX(listeners_, project, source));
	}

	public final void fireSpritesClearedFXWithExclude(AppProjectData project, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireSpritesClearedFXWithExclude(listeners_, project, callerListenerToExclude, source));
	}
	public final void fireSpritesClearedFX(AppProjectData project, /* Nullable. */SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireSpritesClearedFX(listeners_, project, source));
	}

	public final void fireStageSelectedFXWithExclude(AppProjectData project, GlitterStage stage, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireStageSelectedFXWithExclude(listeners_, project, stage, callerListenerToExclude, source));
	}
	public final void fireStageSelectedFX(AppProjectData project, GlitterStage stage, /* Nullable. */SceneSelectionEventSource source) {
		storeAfterFire(listeners_, SceneSelectionListenerList.doFireStageSelectedFX(listeners_, project, stage, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(SceneSelectionListenerList start, SceneSelectionListenerList end) {
		// Java evaluates arguments left to right, so start is listeners_ as it was before the
		// pass. Example: chain A, B, C with C newest; C's callback adds D and returns a
		// do-not-keep option. C is unlinked, D now points back to B, and the pass returns B.
		// listeners_ is D, not C, so D stays as the newest node instead of being replaced by B.
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
