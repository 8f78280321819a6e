/*
 * Each node holds one listener, strongly or weakly through ReferenceTool, and links to an older
 * node through previous_ and a newer one through next_. Callers keep only the newest node and pass
 * it to the static doFire methods. These walk toward the oldest node, call one listener method per
 * node, unlink nodes that should go, and return the newest surviving node, which the caller must
 * store. The instance fire methods decide per node whether it stays: a null listener or a
 * do-not-keep option drops it, while the excluded listener is skipped but kept. Listeners are
 * therefore called newest first, the reverse of the order they were added.
 */
package org.syrabex.glitter.walnut.project.event;

import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * A doubly linked list node that holds one listener, by a strong or weak
 * reference. Nodes whose listener is gone or asks not to be kept are removed
 * while firing.
 *
 * @see SceneSelectionKiosk
 */
public final class SceneSelectionListenerList
{
	/**
	 * Holds the listener, weakly when asked; every fire method treats a null from get as a node to
	 * drop.
	 */
	private final ReferenceTool<SceneSelectionListener> l_;
	/**
	 * Older neighbour, toward the first listener added; null at the oldest node.
	 */
	private SceneSelectionListenerList previous_;
	/**
	 * Newer neighbour, null at the newest node; kept so remove can relink the node above.
	 */
	private SceneSelectionListenerList next_;

	/**
	 * Places this node above previous, making it the new newest node; the caller stores the new
	 * node as its end, as SceneSelectionKiosk.addListener does.
	 */
	public SceneSelectionListenerList(SceneSelectionListener l, boolean isWeakReference, SceneSelectionListenerList previous) {
		l_ = new ReferenceTool<>(l, isWeakReference);

		if (previous != null)
			previous.next_ = this;

		previous_ = previous;
	}

	/**
	 * Null-safe entry for getRemoved: an empty chain stays empty.
	 */
	public static final SceneSelectionListenerList doGetRemoved(SceneSelectionListenerList list, SceneSelectionListener toRemove) {
		if (list == null)
			return null;

		return list.getRemoved(toRemove);
	}

	public final SceneSelectionListenerList getPrevious() {
		return previous_;
	}

	/**
	 * Unlinks this node from both neighbours and returns the older one, which becomes the new end
	 * when this node was the newest. Example: A, B, C; B.remove() makes A and C point at each
	 * other and returns A.
	 */
	public final SceneSelectionListenerList remove() {
		if (previous_ != null)
			previous_.next_ = next_;
		if (next_ != null)
			next_.previous_ = previous_;

		SceneSelectionListenerList oldPrevious = previous_;

		next_ = null;
		previous_ = null;

		return oldPrevious;
	}

	/**
	 * Identity search toward older nodes by recursion, so stack depth grows with the chain length;
	 * a node whose get returns null matches a null query.
	 */
	public final boolean isListContains(SceneSelectionListener query) {
		SceneSelectionListener l = l_.get();

		if (l == query)
			return true;

		if (previous_ != null) {
			boolean contained = previous_.isListContains(query);
			return contained;
		}

		return false;
	}

	/**
	 * Compares by identity only, so two equal but distinct listener objects do not match.
	 */
	public final boolean isMatching(SceneSelectionListener query) {
		SceneSelectionListener l = l_.get();

		if (query == l)
			return true;

		return false;
	}

	/**
	 * Recursively rebuilds the older part of the chain and returns what should stand in this
	 * node's place, which the caller stores as its previous_ or as the new end.
	 */
	public final SceneSelectionListenerList getRemoved(SceneSelectionListener toRemove) {
		SceneSelectionListener l = l_.get();

		// A node whose get returns null is dropped only when it is the oldest; otherwise it stays
		// and the search continues below it.
		if (l == null) {
			if (previous_ == null)
				return null;

			previous_ = previous_.getRemoved(toRemove);
		} else {
			// On a match, the older neighbour's next_ is pointed at this node's newer one and the
			// older neighbour is returned in its place. The search stops here, so only the newest
			// match is removed.
			if (l == toRemove) {
				if (previous_ != null)
					previous_.next_ = next_;

				return previous_;
			}

			if (previous_ != null) {
				previous_ = previous_.getRemoved(toRemove);
			}
		}

		return this;
	}

	/**
	 * Without an excluded listener, every live node is called.
	 */
	public static final SceneSelectionListenerList doFireSpriteAddedFX(SceneSelectionListenerList listEnd, AppProjectData project, PGSpriteData sprite, SceneSelectionEventSource source) {
		return doFireSpriteAddedFXWithExclude(listEnd, project, sprite, null, source);
	}

	/**
	 * Only removing the current end moves listEnd, to the node below it. Example: A, B, C with C
	 * newest; C and B both return false: C.remove() gives B as end, then B.remove() gives A, and A
	 * is returned. Dropping only B leaves C as the end; dropping all three returns null.
	 */
	public static final SceneSelectionListenerList doFireSpriteAddedFXWithExclude(SceneSelectionListenerList listEnd, AppProjectData project, PGSpriteData sprite, /*  Nullable. */ SceneSelectionListener callerListenerToExclude, SceneSelectionEventSource source) {
		SceneSelectionListenerList current = listEnd;

		while (current != null) {
			// remove() clears the link, so take it first
			SceneSelectionListenerList previous = current.getPrevious();
			boolean keep = current.fireSpriteAddedFX(project, sprite, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd)
					listEnd = current.remove();
				else
					current.remove();
			}

			current = previous;
		}

		return listEnd;
	}

	/**
	 * Returns whether the node stays: false when the listener is null or answers with an option
	 * whose isShouldKeep is false; true when it is the excluded one, which is then not called, or
	 * when it answers null.
	 */
	public final boolean fireSpriteAddedFX(AppProjectData project, PGSpriteData sprite, SceneSelectionListener callerListenerToExclude, SceneSelectionEventSource source) {
		SceneSelectionListener l = l_.get();
		if (l == null)
			return false;

		if (l == callerListenerToExclude)
			return true;

		ListenerOption option = l.spriteAddedFX(project, sprite, source);

		if ((option != null) && (!option.isShouldKeep()))
			return false;

		return true;
	}

	public static final SceneSelectionListenerList doFireSpriteRemovedFX(SceneSelectionListenerList listEnd, AppProjectData project, PGSpriteData sprite, SceneSelectionEventSource source) {
		return doFireSpriteRemovedFXWithExclude(listEnd, project, sprite, null, source);
	}

	/**
	 * Same walk and end handling as doFireSpriteAddedFXWithExclude, calling spriteRemovedFX on
	 * each node.
	 */
	public static final SceneSelectionListenerList doFireSpriteRemovedFXWithExclude(SceneSelectionListenerList listEnd, AppProjectData project, PGSpriteData sprite, /*  Nullable. */ SceneSelectionListener callerListenerToExclude, SceneSelectionEventSource source) {
		SceneSelectionListenerList current = listEnd;

		while (current != null) {
			SceneSelectionListenerList previous = current.getPrevious();
			boolean keep = current.fireSpriteRemovedFX(project, sprite, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd)
					listEnd = current.remove();
				else
					current.remove();
			}

			current = previous;
		}

		return listEnd;
	}

	/**
	 * Same keep rules as fireSpriteAddedFX: a null listener or a do-not-keep option drops the
	 * node, and the excluded listener is skipped but kept.
	 */
	public final boolean fireSpriteRemovedFX(AppProjectData project, PGSpriteData sprite, SceneSelectionListener callerListenerToExclude, SceneSelectionEventSource source) {
		SceneSelectionListener l = l_.get();
		if (l == null)
			return false;

		if (l == callerListenerToExclude)
			return true;

		ListenerOption option = l.spriteRemovedFX(project, sprite, source);

		if ((option != null) && (!option.isShouldKeep()))
			return false;

		return true;
	}

	public static final SceneSelectionListenerList doFireSingleSpriteSelectedFX(SceneSelectionListenerList listEnd, AppProjectData project, PGSpriteData sprite, /*  Nullable. */ SceneSelectionEventSource source) {
		return doFireSingleSpriteSelectedFXWithExclude(listEnd, project, sprite, null, source);
	}

	/**
	 * All event kinds share this chain, so a node dropped during this pass stops receiving every
	 * kind of event, not just this one.
	 */
	public static final SceneSelectionListenerList doFireSingleSpriteSelectedFXWithExclude(SceneSelectionListenerList listEnd, AppProjectData project, PGSpriteData sprite, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		SceneSelectionListenerList current = listEnd;

		while (current != null) {
			SceneSelectionListenerList previous = current.getPrevious();
			boolean keep = current.fireSingleSpriteSelectedFX(project, sprite, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd)
					listEnd = current.remove();
				else
					current.remove();
			}

			current = previous;
		}

		return listEnd;
	}

	public final boolean fireSingleSpriteSelectedFX(AppProjectData project, PGSpriteData sprite, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		SceneSelectionListener l = l_.get();
		if (l == null)
			return false;

		if (l == callerListenerToExclude)
			return true;

		// A null option counts as keep, so listeners that return null stay registered.
		ListenerOption option = l.singleSpriteSelectedFX(project, sprite, source);

		if ((option != null) && (!option.isShouldKeep()))
			return false;

		return true;
	}

	public static final SceneSelectionListenerList doFireSingleSceneSpriteSelectedFX(SceneSelectionListenerList listEnd, AppProjectData project, PGSceneSpriteDetailsData sprite, /*  Nullable. */ SceneSelectionEventSource source) {
		return doFireSingleSceneSpriteSelectedFXWithExclude(listEnd, project, sprite, null, source);
	}

	public static final SceneSelectionListenerList doFireSingleSceneSpriteSelectedFXWithExclude(SceneSelectionListenerList listEnd, AppProjectData project, PGSceneSpriteDetailsData sprite, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		SceneSelectionListenerList current = listEnd;

		while (current != null) {
			SceneSelectionListenerList previous = current.getPrevious();
			boolean keep = current.fireSingleSceneSpriteSelectedFX(project, sprite, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd)
					listEnd = current.remove();
				else
					current.remove();
			}

			current = previous;
		}

		return listEnd;
	}

	public final boolean fireSingleSceneSpriteSelectedFX(AppProjectData project, PGSceneSpriteDetailsData sprite, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		SceneSelectionListener l = l_.get();
		if (l == null)
			return false;

		if (l == callerListenerToExclude)
			return true;

		ListenerOption option = l.singleSceneSpriteSelectedFX(project, sprite, source);

		if ((option != null) && (!option.isShouldKeep()))
			return false;

		return true;
	}

	public static final SceneSelectionListenerList doFireAllSceneSelectionClearedFX(SceneSelectionListenerList listEnd, AppProjectData project, /* Nullable. */SceneSelectionEventSource source) {
		return doFireAllSceneSelectionClearedFXWithExclude(listEnd, project, null, source);
	}

	/**
	 * The result is the new newest node; SceneSelectionKiosk stores it only when its chain was not
	 * changed during the pass.
	 */
	public static final SceneSelectionListenerList doFireAllSceneSelectionClearedFXWithExclude(SceneSelectionListenerList listEnd, AppProjectData project, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		SceneSelectionListenerList current = listEnd;

		while (current != null) {
			SceneSelectionListenerList previous = current.getPrevious();
			boolean keep = current.fireAllSceneSelectionClearedFX(project, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd)
					listEnd = current.remove();
				else
					current.remove();
			}

			current = previous;
		}

		return listEnd;
	}

	public final boolean fireAllSceneSelectionClearedFX(AppProjectData project, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		SceneSelectionListener l = l_.get();
		if (l == null)
			return false;

		if (l == callerListenerToExclude)
			return true;

		// Only project and source are passed, with no sprite or stage payload.
		ListenerOption option = l.allSceneSelectionClearedFX(project, source);

		if ((option != null) && (!option.isShouldKeep()))
			return false;

		return true;
	}

	public static final SceneSelectionListenerList doFireSpritesClearedFX(SceneSelectionListenerList listEnd, AppProjectData project, /* Nullable. */SceneSelectionEventSource source) {
		return doFireSpritesClearedFXWithExclude(listEnd, project, null, source);
	}

	public static final SceneSelectionListenerList doFireSpritesClearedFXWithExclude(SceneSelectionListenerList listEnd, AppProjectData project, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		SceneSelectionListenerList current = listEnd;

		while (current != null) {
			SceneSelectionListenerList previous = current.getPrevious();
			boolean keep = current.fireSpritesClearedFX(project, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd)
					listEnd = current.remove();
				else
					current.remove();
			}

			current = previous;
		}

		return listEnd;
	}

	public final boolean fireSpritesClearedFX(AppProjectData project, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		SceneSelectionListener l = l_.get();
		if (l == null)
			return false;

		if (l == callerListenerToExclude)
			return true;

		ListenerOption option = l.spritesClearedFX(project, source);

		if ((option != null) && (!option.isShouldKeep()))
			return false;

		return true;
	}

	public static final SceneSelectionListenerList doFireStageSelectedFX(SceneSelectionListenerList listEnd, AppProjectData project, GlitterStage stage, /*  Nullable. */ SceneSelectionEventSource source) {
		return doFireStageSelectedFXWithExclude(listEnd, project, stage, null, source);
	}

	/**
	 * Passes stage through unchanged to each listener; no null check on it is made here.
	 */
	public static final SceneSelectionListenerList doFireStageSelectedFXWithExclude(SceneSelectionListenerList listEnd, AppProjectData project, GlitterStage stage, /* Nullable. */ SceneSelectionListener callerListenerToExclude, /* Nullable. */SceneSelectionEventSource source) {
		SceneSelectionListenerList current = listEnd;

		while (current != null) {
			SceneSelectionListenerList previous = current.getPrevious();
			boolean keep = current.fireStageSelectedFX(project, stage, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd)
					listEnd = current.remove();
				else
					current.remove();
			}

			current = previous;
		}

		return listEnd;
	}

	/**
	 * The exclude test is by identity, so a null callerListenerToExclude never matches a live
	 * listener and skips nobody.
	 */
	public final boolean fireStageSelectedFX(AppProjectData project, GlitterStage stage, SceneSelectionListener callerListenerToExclude, SceneSelectionEventSource source) {
		SceneSelectionListener l = l_.get();
		if (l == null)
			return false;

		if (l == callerListenerToExclude)
			return true;

		ListenerOption option = l.stageSelectedFX(project, stage, source);

		if ((option != null) && (!option.isShouldKeep()))
			return false;

		return true;
	}
}
