/*
 * Keeps item-selection listeners in a doubly linked chain of nodes and delivers each kind of
 * selection event to them; each node holds its listener through a ReferenceTool that is strong or
 * weak per node. Callers keep only the newest node, called the end, and the constructor appends a
 * new node after a given end. Every static doFire...WithExclude method walks from that end back
 * toward the head through getPrevious, and calls the matching instance fire method on each node to
 * learn whether to keep it. A node is dropped when its reference yields null or when its listener
 * returns a ListenerOption that says not to keep it; a null option keeps the node. Each static
 * method returns the possibly changed end, and the caller must store it in place of the old one;
 * the doForMpu methods reach only listeners that supply a BlockMpuXItemSelectionListener.
 */
package org.syrabex.glitter.walnut.project.event;

import org.syrabex.glitter.spritesheet.SpriteSheetData;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.C64StageData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.MPUStageData;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.glitter.walnut.project.listeners.BlockMpuXItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * Linked list of item selection listeners. Entries whose listener reference
 * has been cleared are removed from the list when an event is fired.
 */
public final class ItemSelectionListenerList {

	/**
	 * Reference to this node's listener, strong or weak as chosen at construction. Every fire
	 * method reads it once with get() and treats a null result as a listener that is gone, so the
	 * loop drops the node.
	 */
	private final ReferenceTool<ItemSelectionListener>	l_;
	/**
	 * Link toward the head, that is toward older nodes, and null on the head. Firing and searching
	 * both start from the end and follow this link.
	 */
	private ItemSelectionListenerList						previous_;
	/**
	 * Link toward the end, that is toward newer nodes, and null on the end. Only the unlinking
	 * code uses it, to join the neighbours when this node leaves.
	 */
	private ItemSelectionListenerList						next_;

	/**
	 * Creates a node and appends it after previous, which should be the caller's current end, or
	 * null to start a new list; the new node becomes the end to store. next_ stays null. Example:
	 * with end A, new ItemSelectionListenerList(b, true, A) sets A.next_ to the new node and the
	 * new node's previous_ to A.
	 */
	public ItemSelectionListenerList(final ItemSelectionListener l,
			final boolean isWeakReference,
			final ItemSelectionListenerList previous) {
		// isWeakReference goes straight to ReferenceTool. With a weak reference the listener can
		// disappear without any call here, and the fire methods then see get() return null and
		// drop the node.
		l_ = new ReferenceTool<>(l, isWeakReference);
		if(previous != null) {
			// The older node gets its forward link here, so remove() and getRemoved can later
			// reach this node from its predecessor when unlinking.
			previous.next_ = this;
		}
		previous_ = previous;
	}

	/**
	 * Null-safe entry point for removal. A null list, meaning an empty one, stays null; otherwise
	 * the result of getRemoved on the end comes back, and it is the new end to store.
	 */
	public static final ItemSelectionListenerList doGetRemoved(
			final ItemSelectionListenerList list,
			final ItemSelectionListener toRemove) {
		// With no nodes there is nothing to search, so the empty list comes back unchanged.
		if(list == null) {
			return null;
		}
		return list.getRemoved(toRemove);
	}

	/**
	 * The fire loops read this before a node is notified, so the walk can continue even when that
	 * node is then unlinked, which clears its own previous_.
	 */
	public final ItemSelectionListenerList getPrevious() {
		return previous_;
	}

	/**
	 * Unlinks this node by joining its neighbours directly, clears both of its own links and
	 * returns the old previous node. When this node was the end, the returned node is the new end;
	 * on a one-node list the result is null, meaning the list is now empty.
	 */
	public final ItemSelectionListenerList remove() {
		// Skipped on the head, where there is no older node to relink.
		if(previous_ != null) {
			previous_.next_ = next_;
		}
		// Skipped on the end, where next_ is null; the step above has then already given the
		// predecessor a null next_, which makes it the new end.
		if(next_ != null) {
			next_.previous_ = previous_;
		}
		// Saved before the links are cleared, because clearing previous_ would lose the value this
		// method returns.
		final ItemSelectionListenerList oldPrevious = previous_;
		// Clearing both links detaches the node fully, so code that still holds it cannot walk
		// from it back into the live chain.
		next_ = null;
		previous_ = null;
		return oldPrevious;
	}

	/**
	 * Searches from this node back to the head for a node whose current listener is the same
	 * object as query, by identity and not equals. A null query matches the first node whose
	 * reference yields null. The recursion makes one call per node it visits.
	 */
	public final boolean isListContains(final ItemSelectionListener query) {
		final ItemSelectionListener l = l_.get();
		if(l == query) {
			return true;
		} else if(previous_ != null) {
			// No match at this node, so the answer comes from the older part of the chain.
			return previous_.isListContains(query);
		}
		return false;
	}

	/**
	 * Identity test on this node alone, without looking at any other node. A null query matches
	 * only when this node's reference yields null.
	 */
	public final boolean isMatching(final ItemSelectionListener query) {
		final ItemSelectionListener l = l_.get();
		if(query == l) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Removes the first node, counting from this node back toward the head, whose listener is the
	 * same object as toRemove, and returns the node that should take this place afterward; called
	 * on the end, that is the new end. Each level stores what the older part returns into its
	 * previous_, which rebuilds the backward links. Example: with A<-B<-C and end C,
	 * C.getRemoved(B) sets A.next_ to C, stores A into C.previous_ and returns C. Only the first
	 * match goes; an older duplicate stays.
	 */
	public final ItemSelectionListenerList getRemoved(
			@SuppressWarnings("hiding")final ItemSelectionListener toRemove) {
		final ItemSelectionListener l = l_.get();
		// A node whose reference yields null cannot match toRemove. It is kept unless it is the
		// head.
		if(l == null) {
			if(previous_ == null) {
				// A head whose reference yields null drops itself: the caller stores null as its
				// previous_, so the chain now starts at the caller.
				return null;
			} else {
				// A cleared node inside the chain stays; the search goes on further back, and the
				// older part's result becomes this node's predecessor.
				previous_ = previous_.getRemoved(toRemove);
			}
		} else {
			// Identity comparison. A null toRemove can never match here, because l is non-null in
			// this branch.
			if(l == toRemove) {
				// Joins past this node, so the older neighbour's forward link skips it; this
				// node's own links are left as they were.
				if(previous_ != null) {
					previous_.next_ = next_;
				}
				// Returning the older neighbour makes the caller link straight to it. If this node
				// was the end, that neighbour becomes the new end, or null for a one-node list.
				return previous_;
			} else if(previous_ != null) {
				// No match here, so the search goes further back, and whatever the older part
				// returns becomes this node's predecessor.
				previous_ = previous_.getRemoved(toRemove);
			}
		}

		// This node stays, and returning it keeps it in its place in the caller's chain.
		return this;
	}

	/**
	 * Sends a sprite code selection at the given line and character to every live listener, with
	 * null as the exclude, and returns the end to store.
	 */
	public static final ItemSelectionListenerList doFireSpriteCodeSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			final int line,
			final int character,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSpriteCodeSelectedFXWithExclude(listEnd, project,
				sprite, line, character, null, source);
	}

	/**
	 * Walks from listEnd to the head, delivering the sprite code selection to every node except
	 * the one holding callerListenerToExclude, and unlinks each node that reports it should not
	 * stay. Example: in A<-B<-C, B's reference is cleared and A's listener returns a not-keep
	 * option; B.remove() joins A and C, then A.remove() leaves C as the head, and C is returned.
	 */
	public static final ItemSelectionListenerList
		doFireSpriteCodeSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			final int line,
			final int character,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		// The variable previous is filled inside the body, so the update clause moves to the node
		// that came before current when current was notified.
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			// Read before firing, because remove() clears current's links; reading getPrevious
			// afterward would end the walk at once.
			previous = current.getPrevious();
			// Exclusion is handled inside the node method, so this loop passes the exclude
			// argument along and acts only on the boolean it gets back.
			final boolean keep = current.fireSpriteCodeSelectedFX(
					project, sprite, line, character, callerListenerToExclude, source);
			// false means that the reference yielded null or that the listener asked to be
			// dropped.
			if(! keep) {
				// Only removing the end changes what the caller holds: its former predecessor
				// becomes the new end, or null when it was the only node.
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					// Removing an inner node only relinks its neighbours, and the end stays the
					// same.
					current.remove();
				}
			}
		}
		// Can be null when every node was removed.
		return listEnd;
	}

	/**
	 * Notifies this node's listener of a sprite code selection and reports whether the node should
	 * stay. It returns false only when the reference yields null or the listener's option says not
	 * to keep.
	 */
	public final boolean
			fireSpriteCodeSelectedFX(
				final AppProjectData project,
				final PGSpriteData sprite,
				final int line,
				final int character,
				final ItemSelectionListener callerListenerToExclude,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		// Checked before the exclusion test, so a cleared node is dropped even when the exclude
		// argument is null; null can therefore never stand for a live listener here.
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			// The excluded listener is skipped but kept, since it is still registered.
			return true;
		} else {
			// line and character are passed on unchanged; nothing here checks their range.
			final ListenerOption option = l.spriteCodeSelectedFX(
					project, sprite, line, character, source);
			// A listener that returns null counts as wanting to stay.
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the event that a sprite's code was selected at its last position, with no line or
	 * character, to every live listener with none excluded.
	 */
	public static final ItemSelectionListenerList
			doFireSpriteCodeSelectedLastPositionFX(
				final ItemSelectionListenerList listEnd,
				final AppProjectData project,
				final PGSpriteData sprite,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSpriteCodeSelectedLastPositionFXWithExclude(listEnd, project,
				sprite, null, source);
	}

	/**
	 * Same backward walk and removal as the sprite code loop, but calls
	 * fireSpriteCodeSelectedLastPositionFX on each node; the returned end replaces the caller's.
	 */
	public static final ItemSelectionListenerList
			doFireSpriteCodeSelectedLastPositionFXWithExclude(
				ItemSelectionListenerList listEnd,
				final AppProjectData project,
				final PGSpriteData sprite,
				final ItemSelectionListener callerListenerToExclude,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSpriteCodeSelectedLastPositionFX(
					project, sprite, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Handles one node for the last-position sprite code event: a cleared reference drops the
	 * node, the excluded listener is skipped and kept, and otherwise the listener's option
	 * decides.
	 */
	public final boolean
			fireSpriteCodeSelectedLastPositionFX(
					final AppProjectData project,
					final PGSpriteData sprite,
					final ItemSelectionListener callerListenerToExclude,
					@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.spriteCodeSelectedLastPositionFX(
					project, sprite, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the sprite data selection to every listener in the list; the exclude is null, so no
	 * live listener is skipped.
	 */
	public static final ItemSelectionListenerList doFireSpriteDataSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSpriteDataSelectedFXWithExclude(listEnd, project,
				sprite, null, source);
	}

	/**
	 * Walks from newest to oldest delivering the sprite data selection; a node is unlinked when
	 * its fire call returns false, and removing the end moves the end to its predecessor.
	 */
	public static final ItemSelectionListenerList doFireSpriteDataSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSpriteDataSelectedFX(
					project, sprite, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Delivers the sprite data selection to this node's listener; true keeps the node, and false
	 * asks the loop to unlink it.
	 */
	public final boolean fireSpriteDataSelectedFX(final AppProjectData project,
			final PGSpriteData sprite,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.spriteDataSelectedFX(
					project, sprite, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the sprite sheet tool selection, which carries only the SpriteSheetData and the source
	 * and no project.
	 */
	public static final ItemSelectionListenerList doFireSpriteSheetToolSelectedFX(
			final ItemSelectionListenerList listEnd,
			final SpriteSheetData sheet,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSpriteSheetToolSelectedFXWithExclude(listEnd, sheet, null, source);
	}

	/**
	 * Backward walk for the sprite sheet tool event. getPrevious is read before each notification,
	 * so unlinking the current node does not cut the walk short.
	 */
	public static final ItemSelectionListenerList
			doFireSpriteSheetToolSelectedFXWithExclude(
				ItemSelectionListenerList listEnd,
				final SpriteSheetData sheet,
				final ItemSelectionListener callerListenerToExclude,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSpriteSheetToolSelectedFX(
					sheet, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Passes the sheet and the source to spriteSheetToolSelectedFX; a null option, or one that
	 * says keep, leaves the node in place.
	 */
	public final boolean fireSpriteSheetToolSelectedFX(final SpriteSheetData sheet,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.spriteSheetToolSelectedFX(sheet, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the selection of a sprite's costume list to every live listener, skipping none.
	 */
	public static final ItemSelectionListenerList doFireSpriteCostumesSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSpriteCostumesSelectedFXWithExclude(listEnd, project, sprite, null, source);
	}

	/**
	 * Delivers the sprite costumes event from the end to the head and returns the end of the list
	 * that remains, or null when no node is left.
	 */
	public static final ItemSelectionListenerList doFireSpriteCostumesSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
								current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSpriteCostumesSelectedFX(project, sprite,
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Returns false when the listener is gone, and the loop then removes the node; the excluded
	 * caller is kept without being notified.
	 */
	public final boolean fireSpriteCostumesSelectedFX(
			final AppProjectData project,
			final PGSpriteData sprite,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.spriteCostumesSelectedFX(
					project, sprite, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the sprite costume tools selection to every live listener, with null as the exclude.
	 */
	public static final ItemSelectionListenerList doFireSpriteCostumeToolsSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSpriteCostumeToolsSelectedFXWithExclude(listEnd, project, sprite, null, source);
	}

	/**
	 * Same removal rules as the other loops: only a false result unlinks a node, and only removing
	 * the end changes the value returned.
	 */
	public static final ItemSelectionListenerList
			doFireSpriteCostumeToolsSelectedFXWithExclude(
				ItemSelectionListenerList listEnd,
				final AppProjectData project,
				final PGSpriteData sprite,
				final ItemSelectionListener callerListenerToExclude,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
												current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSpriteCostumeToolsSelectedFX(
					project, sprite, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls spriteCostumeToolsSelectedFX with the project, the sprite and the source, then turns
	 * the option into a keep or drop answer.
	 */
	public final boolean fireSpriteCostumeToolsSelectedFX(
			final AppProjectData project,
			final PGSpriteData sprite,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.spriteCostumeToolsSelectedFX(
					project, sprite, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the selection of a single costume of a sprite, passing the costume along with the
	 * project and the sprite.
	 */
	public static final ItemSelectionListenerList doFireSpriteCostumeSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			final PGCostumeInfoData costume,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSpriteCostumeSelectedFXWithExclude(listEnd, project, sprite, costume, null, source);
	}

	/**
	 * Walks backward delivering the costume selection. When the end is dropped, listEnd takes the
	 * end's predecessor, and the next node visited is that same node. Example: if both C and B in
	 * A<-B<-C drop, listEnd becomes B and then A.
	 */
	public static final ItemSelectionListenerList doFireSpriteCostumeSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			final PGCostumeInfoData costume,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSpriteCostumeSelectedFX(
					project, sprite, costume, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Notifies one listener of the costume selection, passing the costume object on as given.
	 */
	public final boolean fireSpriteCostumeSelectedFX(final AppProjectData project,
			final PGSpriteData sprite,
			final PGCostumeInfoData costume,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.spriteCostumeSelectedFX(
					project, sprite, costume, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the sprite layout selection to every live listener.
	 */
	public static final ItemSelectionListenerList doFireSpriteLayoutSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSpriteLayoutSelectedFXWithExclude(listEnd, project, sprite, null, source);
	}

	/**
	 * Backward delivery of the sprite layout event. Nodes whose fire call returns false are
	 * unlinked in the same pass, so the list is pruned while the event is delivered.
	 */
	public static final ItemSelectionListenerList doFireSpriteLayoutSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSpriteLayoutSelectedFX(project, sprite,
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Forwards the project, the sprite and the source to spriteLayoutSelectedFX and keeps the node
	 * unless the listener is gone or its option says not to keep.
	 */
	public final boolean fireSpriteLayoutSelectedFX(final AppProjectData project,
			final PGSpriteData sprite,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.spriteLayoutSelectedFX(
					project, sprite, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the selection of a sprite's general details to every live listener, with no exclusion.
	 */
	public static final ItemSelectionListenerList doFireSpriteGeneralSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSpriteData sprite,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSpriteGeneralSelectedFXWithExclude(listEnd, project, sprite, null, source);
	}

	/**
	 * Same walk as the other sprite loops, calling fireSpriteGeneralSelectedFX on each node and
	 * returning the end that may have changed.
	 */
	public static final ItemSelectionListenerList
			doFireSpriteGeneralSelectedFXWithExclude(
				ItemSelectionListenerList listEnd,
				final AppProjectData project,
				final PGSpriteData sprite,
				final ItemSelectionListener callerListenerToExclude,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSpriteGeneralSelectedFX(project, sprite,
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Handles one node for the sprite general event: false for a cleared reference, true for the
	 * excluded caller, and otherwise the listener's option decides.
	 */
	public final boolean fireSpriteGeneralSelectedFX(final AppProjectData project,
			final PGSpriteData sprite,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.spriteGeneralSelectedFX(
					project, sprite, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the sprite list selection, which carries only the project and the source.
	 */
	public static final ItemSelectionListenerList doFireSpriteListSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSpriteListSelectedFXWithExclude(listEnd, project, null, source);
	}

	/**
	 * Delivers the sprite list event from the end back to the head. Because the walk uses the
	 * predecessor saved beforehand, a node that removes itself does not stop the nodes behind it
	 * from being notified.
	 */
	public static final ItemSelectionListenerList doFireSpriteListSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSpriteListSelectedFX(project,
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls spriteListSelectedFX with the project and the source; a null option keeps the node.
	 */
	public final boolean fireSpriteListSelectedFX(final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.spriteListSelectedFX(
					project, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends a sound selection, passing the PGSoundData as sample, to every live listener.
	 */
	public static final ItemSelectionListenerList doFireSoundSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSoundData sample,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSoundSelectedFXWithExclude(listEnd, project, sample, null, source);
	}

	/**
	 * Walks backward delivering the sound selection, unlinks the nodes that should not stay and
	 * returns the end to store.
	 */
	public static final ItemSelectionListenerList doFireSoundSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSoundData sample,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSoundSelectedFX(
					project, sample, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Notifies one listener of the sound selection. A listener that returns a not-keep option is
	 * unlinked by the loop after this call.
	 */
	public final boolean fireSoundSelectedFX(final AppProjectData project,
			final PGSoundData sample,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.soundSelectedFX(
					project, sample, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends a synth selection to every live listener, with null as the exclude.
	 */
	public static final ItemSelectionListenerList doFireSynthSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSynthData synth,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSynthSelectedFXWithExclude(listEnd, project, synth, null, source);
	}

	/**
	 * Same removal scheme: dropping the end returns its predecessor, and dropping any other node
	 * leaves listEnd unchanged.
	 */
	public static final ItemSelectionListenerList doFireSynthSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSynthData synth,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSynthSelectedFX(
					project, synth, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Passes the project, the synth and the source to synthSelectedFX and turns the result into a
	 * keep flag.
	 */
	public final boolean fireSynthSelectedFX(final AppProjectData project,
			final PGSynthData synth,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.synthSelectedFX(
					project, synth, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the event that the list of all sounds was selected, with only the project and the
	 * source.
	 */
	public static final ItemSelectionListenerList doFireAllSoundsSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireAllSoundsSelectedFXWithExclude(listEnd, project, null, source);
	}

	/**
	 * Walks the list from the end, calling fireAllSoundsSelectedFX on each node and unlinking
	 * those that return false.
	 */
	public static final ItemSelectionListenerList doFireAllSoundsSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
			for(ItemSelectionListenerList current = listEnd, previous; current != null;
														current = previous) {
				previous = current.getPrevious();
				final boolean keep = current.fireAllSoundsSelectedFX(project,
						callerListenerToExclude, source);
				if(! keep) {
					if(current == listEnd) {
						listEnd = current.remove();
					} else {
						current.remove();
					}
				}
		}
		return listEnd;
	}

	/**
	 * Handles one node for the all-sounds event: a cleared reference or a not-keep option gives
	 * false, and the excluded caller gives true without being notified.
	 */
	public final boolean fireAllSoundsSelectedFX(final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.allSoundsSelectedFX(
					project, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the event that the list of all layout markers was selected, to every live listener.
	 */
	public static final ItemSelectionListenerList doFireAllLayoutMarkersSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireAllLayoutMarkersSelectedFXWithExclude(listEnd, project, null, source);
	}

	/**
	 * Backward walk for the all-layout-markers event. It returns null when every node has been
	 * removed, and the caller should then treat the list as empty.
	 */
	public static final ItemSelectionListenerList doFireAllLayoutMarkersSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
			for(ItemSelectionListenerList current = listEnd, previous; current != null;
														current = previous) {
				previous = current.getPrevious();
			final boolean keep = current.fireAllLayoutMarkersSelectedFX(
					project, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls allLayoutMarkersSelectedFX on this node's listener and keeps the node when the option
	 * is null or says keep.
	 */
	public final boolean fireAllLayoutMarkersSelectedFX(final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.allLayoutMarkersSelectedFX(
					project, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends a single layout marker selection to every live listener, with no exclusion.
	 */
	public static final ItemSelectionListenerList doFireLayoutMarkerSelected(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGLayoutMarkerData marker,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireLayoutMarkerSelectedWithExclude(listEnd,
				project, marker, null, source);
	}

	/**
	 * Delivers the layout marker selection from the end back to the head, with the same keep and
	 * unlink rules as the other loops.
	 */
	public static final ItemSelectionListenerList doFireLayoutMarkerSelectedWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGLayoutMarkerData marker,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireLayoutMarkerSelected(
					project, marker, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Notifies one listener through layoutMarkerSelected, passing the marker as given.
	 */
	public final boolean fireLayoutMarkerSelected(final AppProjectData project,
			final PGLayoutMarkerData marker,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.layoutMarkerSelected(
					project, marker, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends a stage selection to every live listener.
	 */
	public static final ItemSelectionListenerList doFireStageSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGStageData stage,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireStageSelectedFXWithExclude(listEnd,
				project, stage, null, source);
	}

	/**
	 * Walks backward delivering the stage selection. A node is unlinked only after its own
	 * notification, so a listener that asks to be dropped still receives this event.
	 */
	public static final ItemSelectionListenerList doFireStageSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGStageData stage,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireStageSelectedFX(
					project, stage, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Forwards the project, the stage and the source to stageSelectedFX; false is returned only
	 * for a cleared reference or a not-keep option.
	 */
	public final boolean fireStageSelectedFX(final AppProjectData project,
			final PGStageData stage,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.stageSelectedFX(
					project, stage, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the event that a stage's code was selected at its last position, without a line or
	 * character, to every live listener.
	 */
	public static final ItemSelectionListenerList
	doFireStageCodeSelectedLastPositionFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGStageData stage,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireStageCodeSelectedLastPositionFXWithExclude(listEnd, project, stage, null, source);
	}

	/**
	 * Backward walk calling fireStageCodeSelectedLastPositionFX on each node and returning the end
	 * that may have changed.
	 */
	public static final ItemSelectionListenerList
	doFireStageCodeSelectedLastPositionFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGStageData stage,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
								current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireStageCodeSelectedLastPositionFX(
					project, stage,callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Handles one node for the stage last-position code event: a cleared reference drops it, and
	 * the excluded caller is kept without a call.
	 */
	public final boolean
			fireStageCodeSelectedLastPositionFX(
					final AppProjectData project,
					final PGStageData stage,
					final ItemSelectionListener callerListenerToExclude,
					@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.stageCodeSelectedLastPositionFX(
					project, stage, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends a stage code selection at the given line and character to every live listener, with no
	 * exclusion.
	 */
	public static final ItemSelectionListenerList doFireStageCodeSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGStageData stage,
			final int line,
			final int character,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireStageCodeSelectedFXWithExclude(listEnd,
				project, stage, line, character, null, source);
	}

	/**
	 * Walks from listEnd to the head passing line and character on unchanged, and unlinks the
	 * nodes whose fire call returns false.
	 */
	public static final ItemSelectionListenerList
			doFireStageCodeSelectedFXWithExclude(
					ItemSelectionListenerList listEnd,
					final AppProjectData project,
					final PGStageData stage,
					final int line,
					final int character,
					final ItemSelectionListener callerListenerToExclude,
					@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireStageCodeSelectedFX(
					project, stage, line, character, callerListenerToExclude, source);
			if(!keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Notifies one listener of the stage code selection through stageCodeSelectedFX; a null option
	 * keeps the node.
	 */
	public final boolean fireStageCodeSelectedFX(final AppProjectData project,
			final PGStageData stage, final int line, final int character,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.stageCodeSelectedFX(
					project, stage, line, character, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the last-position code selection for a C64 stage, which takes a C64ProjectData and a
	 * C64StageData in place of the general project and stage types.
	 */
	public static final ItemSelectionListenerList
			doFireC64StageCodeSelectedLastPositionFX(
				final ItemSelectionListenerList listEnd,
				final C64ProjectData project,
				final C64StageData stage,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireC64StageCodeSelectedLastPositionFXWithExclude(listEnd, project,
				stage, null, source);
	}

	/**
	 * Same backward walk as the general stage loop, calling fireC64StageCodeSelectedLastPositionFX
	 * on each node.
	 */
	public static final ItemSelectionListenerList
			doFireC64StageCodeSelectedLastPositionFXWithExclude(
				ItemSelectionListenerList listEnd,
				final C64ProjectData project,
				final C64StageData stage,
				final ItemSelectionListener callerListenerToExclude,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireC64StageCodeSelectedLastPositionFX(
					project, stage, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls c64StageCodeSelectedLastPositionFX on this node's listener; false is returned only
	 * when the reference is cleared or the option says not to keep.
	 */
	public final boolean
			fireC64StageCodeSelectedLastPositionFX(
					final C64ProjectData project,
					final C64StageData stage,
					final ItemSelectionListener callerListenerToExclude,
					@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.c64StageCodeSelectedLastPositionFX(
					project, stage, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends a C64 stage code selection at the given line and character to every live listener.
	 */
	public static final ItemSelectionListenerList doFireC64StageCodeSelectedFX(
			final ItemSelectionListenerList listEnd,
			final C64ProjectData project,
			final C64StageData stage,
			final int line,
			final int character,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireC64StageCodeSelectedFXWithExclude(listEnd,
				project, stage, line, character, null, source);
	}

	/**
	 * Walks backward delivering the C64 stage code selection; dropping the end makes its
	 * predecessor the returned end.
	 */
	public static final ItemSelectionListenerList
			doFireC64StageCodeSelectedFXWithExclude(
					ItemSelectionListenerList listEnd,
					final C64ProjectData project,
					final C64StageData stage,
					final int line,
					final int character,
					final ItemSelectionListener callerListenerToExclude,
					@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
				current = previous) {
			previous = current.getPrevious();
		final boolean keep = current.fireC64StageCodeSelectedFX(
					project, stage, line, character, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Notifies one listener of the C64 stage code selection, passing line and character through
	 * unchanged.
	 */
	public final boolean fireC64StageCodeSelectedFX(final C64ProjectData project,
			final C64StageData stage, final int line, final int character,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			// Every listener reached here gets the C64 call directly, with no check for a
			// C64-specific part as the doForMpu methods make.
			final ListenerOption option = l.c64StageCodeSelectedFX(
					project, stage, line, character, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends a C64 stage selection to every live listener, with null as the exclude.
	 */
	public static final ItemSelectionListenerList doFireC64StageSelectedFX(
			final ItemSelectionListenerList listEnd,
			final C64ProjectData project,
			final C64StageData stage,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireC64StageSelectedFXWithExclude(listEnd, project, stage, null, source);
	}

	/**
	 * Backward walk calling fireC64StageSelectedFX on each node, with the usual rules for
	 * unlinking and for the end.
	 */
	public static final ItemSelectionListenerList doFireC64StageSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final C64ProjectData project,
			final C64StageData stage,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireC64StageSelectedFX(
					project, stage, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Forwards the C64 project, the stage and the source to c64StageSelectedFX and turns the
	 * option into a keep flag.
	 */
	public final boolean fireC64StageSelectedFX(final C64ProjectData project,
			final C64StageData stage,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.c64StageSelectedFX(project, stage, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the stage data selection to every live listener.
	 */
	public static final ItemSelectionListenerList doFireStageDataSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGStageData stage,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireStageDataSelectedFXWithExclude(listEnd,
				project, stage, null, source);
	}

	/**
	 * Delivers the stage data event from the end to the head and returns the end of the list that
	 * remains.
	 */
	public static final ItemSelectionListenerList doFireStageDataSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGStageData stage,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
												current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireStageDataSelectedFX(project, stage,
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Handles one node for the stage data event: a cleared reference gives false, the excluded
	 * caller gives true, and otherwise the listener's option decides.
	 */
	public final boolean fireStageDataSelectedFX(final AppProjectData project,
			final PGStageData stage,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.stageDataSelectedFX(
					project, stage, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the selection of a stage's costume list to every live listener.
	 */
	public static final ItemSelectionListenerList doFireStageCostumesSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGStageData stage,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireStageCostumesSelectedFXWithExclude(listEnd, project, stage, null, source);
	}

	/**
	 * Walks backward calling fireStageCostumesSelectedFX, and unlinks a node as soon as its call
	 * returns false.
	 */
	public static final ItemSelectionListenerList doFireStageCostumesSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGStageData stage,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
								current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireStageCostumesSelectedFX(project, stage,
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls stageCostumesSelectedFX with the project, the stage and the source; a null option
	 * keeps the node.
	 */
	public final boolean fireStageCostumesSelectedFX(
			final AppProjectData project,
			final PGStageData stage,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.stageCostumesSelectedFX(
					project, stage, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the selection of one costume of a stage; the stage travels in the parameter named
	 * sprite, together with the costume.
	 */
	public static final ItemSelectionListenerList doFireStageCostumeSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGStageData sprite,
			final PGCostumeInfoData costume,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireStageCostumeSelectedFXWithExclude(listEnd, project, sprite, costume, null, source);
	}

	/**
	 * Backward walk for the stage costume event, passing sprite, which holds a PGStageData, and
	 * costume on unchanged to each node.
	 */
	public static final ItemSelectionListenerList doFireStageCostumeSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGStageData sprite,
			final PGCostumeInfoData costume,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
											current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireStageCostumeSelectedFX(
					project, sprite, costume, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Notifies one listener through stageCostumeSelectedFX with the stage held in sprite and the
	 * costume; false is returned only for a cleared reference or a not-keep option.
	 */
	public final boolean fireStageCostumeSelectedFX(
			final AppProjectData project,
			final PGStageData sprite,
			final PGCostumeInfoData costume,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.stageCostumeSelectedFX(
					project, sprite, costume, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the scene list selection, which carries only the project and the source.
	 */
	public static final ItemSelectionListenerList doFireSceneListSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSceneListSelectedFXWithExclude(listEnd, project, null, source);
	}

	/**
	 * Walks the list from the end, calling fireSceneListSelectedFX on each node and returning the
	 * end that may have changed, null when no node remains.
	 */
	public static final ItemSelectionListenerList
			doFireSceneListSelectedFXWithExclude(
				ItemSelectionListenerList listEnd,
				final AppProjectData project,
				final ItemSelectionListener callerListenerToExclude,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSceneListSelectedFX(
					project, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls sceneListSelectedFX and keeps the node unless the listener is gone or its option says
	 * not to keep.
	 */
	public final boolean fireSceneListSelectedFX(final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.sceneListSelectedFX(project, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the selection of an action value used by a sprite in a scene. It carries the sprite
	 * details, the scene event, the action use and the value, and no project.
	 */
	public static final ItemSelectionListenerList
			doFireSceneSpriteActionValueSelected(
				final ItemSelectionListenerList listEnd,
				final PGSceneSpriteDetailsData sprite,
				final PGSceneEventData event,
				final PGActionUseData action,
				final PGActionValueData value,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSceneSpriteActionValueSelectedWithExclude(listEnd,
				sprite, event, action, value, null, source);
	}

	/**
	 * Walks backward passing all four scene objects to each node, and unlinks the nodes that
	 * return false.
	 */
	public static final ItemSelectionListenerList
			doFireSceneSpriteActionValueSelectedWithExclude(
				ItemSelectionListenerList listEnd,
				final PGSceneSpriteDetailsData sprite,
				final PGSceneEventData event,
				final PGActionUseData action,
				final PGActionValueData value,
				final ItemSelectionListener callerListenerToExclude,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSceneSpriteActionValueSelected(
					sprite, event, action, value, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Notifies one listener through sceneSpriteActionValueSelected with the sprite, the event, the
	 * action and the value as given.
	 */
	public final boolean fireSceneSpriteActionValueSelected(
			final PGSceneSpriteDetailsData sprite,
			final PGSceneEventData event,
			final PGActionUseData action,
			final PGActionValueData value,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.sceneSpriteActionValueSelected(
					sprite, event, action, value, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the selection of an action value used by the stage in a scene, carrying the scene
	 * details in place of sprite details and no project.
	 */
	public static final ItemSelectionListenerList
			doFireSceneStageActionValueSelected(
				final ItemSelectionListenerList listEnd,
				final PGSceneDetailsData scene,
				final PGSceneEventData event,
				final PGActionUseData action,
				final PGActionValueData value,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSceneStageActionValueSelectedWithExclude(listEnd,
				scene, event, action, value, null, source);
	}

	/**
	 * Same backward walk and removal as the sprite action value loop, but calls
	 * fireSceneStageActionValueSelected.
	 */
	public static final ItemSelectionListenerList
			doFireSceneStageActionValueSelectedWithExclude(
				ItemSelectionListenerList listEnd,
				final PGSceneDetailsData scene,
				final PGSceneEventData event,
				final PGActionUseData action,
				final PGActionValueData value,
				final ItemSelectionListener callerListenerToExclude,
				@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
											current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSceneStageActionValueSelected(
					scene, event, action, value, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Forwards the scene, the event, the action, the value and the source to
	 * sceneStageActionValueSelected; a null option keeps the node.
	 */
	public final boolean fireSceneStageActionValueSelected(
			final PGSceneDetailsData scene,
			final PGSceneEventData event,
			final PGActionUseData action,
			final PGActionValueData value,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.sceneStageActionValueSelected(
					scene, event, action, value, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends a scene selection to every live listener, with null as the exclude.
	 */
	public static final ItemSelectionListenerList doFireSceneSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSceneDetailsData scene,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSceneSelectedFXWithExclude(listEnd, project,
				scene, null, source);
	}

	/**
	 * Delivers the scene selection from the end back to the head, and unlinks the nodes whose fire
	 * call returns false.
	 */
	public static final ItemSelectionListenerList doFireSceneSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSceneDetailsData scene,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSceneSelectedFX(
					project, scene, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Handles one node for the scene selection: a cleared reference drops it, and the excluded
	 * caller is kept without a call.
	 */
	public final boolean fireSceneSelectedFX(final AppProjectData project,
			final PGSceneDetailsData scene,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.sceneSelectedFX(
					project, scene, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the indirect scene selection, which has the same arguments as the scene selection but
	 * goes to indirectSceneSelectedFX.
	 */
	public static final ItemSelectionListenerList doFireIndirectSceneSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSceneDetailsData scene,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireIndirectSceneSelectedFXWithExclude(listEnd, project, scene, null, source);
	}

	/**
	 * Backward walk for the indirect scene event, with the same rules for the end and for
	 * unlinking.
	 */
	public static final ItemSelectionListenerList doFireIndirectSceneSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSceneDetailsData scene,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
				current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireIndirectSceneSelectedFX(
					project, scene, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls indirectSceneSelectedFX on this node's listener and turns the option into a keep flag.
	 */
	public final boolean fireIndirectSceneSelectedFX(final AppProjectData project,
			final PGSceneDetailsData scene,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.indirectSceneSelectedFX(
					project, scene, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the selection of a sprite within a scene, carrying both the scene and the scene sprite
	 * details.
	 */
	public static final ItemSelectionListenerList doFireSceneSpriteSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final PGSceneDetailsData scene,
			final PGSceneSpriteDetailsData sprite,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireSceneSpriteSelectedFXWithExclude(listEnd,
				project, scene, sprite, null, source);
	}

	/**
	 * Walks backward delivering the scene sprite selection; dropping the end returns its
	 * predecessor as the new end.
	 */
	public static final ItemSelectionListenerList
			doFireSceneSpriteSelectedFXWithExclude(
					ItemSelectionListenerList listEnd,
					final AppProjectData project,
					final PGSceneDetailsData scene,
					final PGSceneSpriteDetailsData sprite,
					final ItemSelectionListener callerListenerToExclude,
					@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSceneSpriteSelectedFX(
					project, scene, sprite, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Notifies one listener through sceneSpriteSelectedFX with the project, the scene, the sprite
	 * and the source.
	 */
	public final boolean fireSceneSpriteSelectedFX(final AppProjectData project,
			final PGSceneDetailsData scene, final PGSceneSpriteDetailsData sprite,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.sceneSpriteSelectedFX(
					project, scene, sprite, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the default layout selection, which has only the project, to every live listener.
	 */
	public static final ItemSelectionListenerList doFireDefaultLayoutSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireDefaultLayoutSelectedFXWithExclude(listEnd, project, null, source);
	}

	/**
	 * Backward walk calling fireDefaultLayoutSelectedFX on each node and returning the end to
	 * store.
	 */
	public static final ItemSelectionListenerList doFireDefaultLayoutSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
									current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireDefaultLayoutSelectedFX(project,
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Keeps the node unless its reference is cleared or defaultLayoutSelectedFX returns an option
	 * that says not to keep.
	 */
	public final boolean fireDefaultLayoutSelectedFX(final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.defaultLayoutSelectedFX(project, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the event that the actions definition was selected at its last position, without a
	 * line or character.
	 */
	public static final ItemSelectionListenerList doFireActionsDefSelectedLastPositionFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireActionsDefSelectedLastPositionFXWithExclude(listEnd, project, null, source);
	}

	/**
	 * Walks from listEnd to the head calling fireActionsDefSelectedLastPositionFX on each node,
	 * and unlinks those that return false.
	 */
	public static final ItemSelectionListenerList doFireActionsDefSelectedLastPositionFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
										current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireActionsDefSelectedLastPositionFX(project,
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Handles one node for the last-position actions definition event: false for a cleared
	 * reference or a not-keep option, and true for the excluded caller.
	 */
	public final boolean fireActionsDefSelectedLastPositionFX(
			final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.actionsDefSelectedLastPositionFX(project, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends an actions definition selection at the given line and character to every live
	 * listener.
	 */
	public static final ItemSelectionListenerList doFireActionsDefSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final int line,
			final int character,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireActionsDefSelectedFXWithExclude(listEnd, project, line, character, null, source);
	}

	/**
	 * Backward walk passing line and character on unchanged to each node, with the usual rules for
	 * unlinking and for the end.
	 */
	public static final ItemSelectionListenerList doFireActionsDefSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final int line,
			final int character,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
								current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireActionsDefSelectedFX(project, line, character,
					callerListenerToExclude,source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls actionsDefSelectedFX with the project, line, character and source; a null option keeps
	 * the node.
	 */
	public final boolean fireActionsDefSelectedFX(
			final AppProjectData project,
			final int line,
			final int character,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.actionsDefSelectedFX(project, line, character, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the project selection for an AppProjectData to every live listener, with no exclusion.
	 */
	public static final ItemSelectionListenerList doFireProjectSelectedFX(
			final ItemSelectionListenerList listEnd,
			final AppProjectData project,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireProjectSelectedFXWithExclude(listEnd,
				project,null, source);
	}

	/**
	 * Delivers the project selection from the end to the head and returns the end of the list that
	 * remains.
	 */
	public static final ItemSelectionListenerList doFireProjectSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireProjectSelectedFX(project,
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Notifies one listener through projectSelectedFX and keeps the node unless the listener is
	 * gone or asks to be dropped.
	 */
	public final boolean fireProjectSelectedFX(
			final AppProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.projectSelectedFX(project, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the project selection for a C64ProjectData, which goes to c64ProjectSelectedFX.
	 */
	public static final ItemSelectionListenerList doFireC64ProjectSelectedFX(
			final ItemSelectionListenerList listEnd,
			final C64ProjectData project,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireC64ProjectSelectedFXWithExclude(listEnd,
				project,null, source);
	}

	/**
	 * Backward walk for the C64 project event. A node that removes itself is skipped from then on,
	 * while older nodes are still reached through the predecessor saved beforehand.
	 */
	public static final ItemSelectionListenerList doFireC64ProjectSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final C64ProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
												current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireC64ProjectSelectedFX(project,
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Handles one node for the C64 project selection, turning the listener's option into a keep
	 * flag.
	 */
	public final boolean fireC64ProjectSelectedFX(final C64ProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.c64ProjectSelectedFX(project, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the project selection for an MPUProjectData. It calls mpuProjectSelectedFX directly on
	 * each listener, not through the MPU-specific listener the doForMpu methods use.
	 */
	public static final ItemSelectionListenerList doFireMpuProjectSelectedFX(
			final ItemSelectionListenerList listEnd,
			final MPUProjectData project,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFireMpuProjectSelectedFXWithExclude(listEnd,
				project,null, source);
	}

	/**
	 * Walks backward calling fireMpuProjectSelectedFX on each node, and unlinks the nodes that
	 * return false.
	 */
	public static final ItemSelectionListenerList doFireMpuProjectSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final MPUProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireMpuProjectSelectedFX(project,
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Notifies one listener through mpuProjectSelectedFX; false is returned only for a cleared
	 * reference or a not-keep option.
	 */
	public final boolean fireMpuProjectSelectedFX(
			final MPUProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.mpuProjectSelectedFX(project, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the preferences selection, which carries only the source, to every live listener.
	 */
	public static final ItemSelectionListenerList doFirePrefsSelectedFX(
			final ItemSelectionListenerList listEnd,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doFirePrefsSelectedFXWithExclude(listEnd,null, source);
	}

	/**
	 * Backward walk for the preferences event, with the same rules for the end and for unlinking
	 * as the other loops.
	 */
	public static final ItemSelectionListenerList doFirePrefsSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.firePrefsSelectedFX(
					callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls prefsSelectedFX with just the source; a null option keeps the node.
	 */
	public final boolean firePrefsSelectedFX(
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final ListenerOption option = l.prefsSelectedFX(source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the last-position code selection for an MPU stage, reaching only listeners that return
	 * a BlockMpuXItemSelectionListener.
	 */
	public static final ItemSelectionListenerList
			doForMpuFireStageCodeSelectedLastPositionFX(
					final ItemSelectionListenerList listEnd,
					final MPUProjectData project,
					final MPUStageData stage,
					@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doForMpuFireStageCodeSelectedLastPositionFXWithExclude(listEnd, project, stage, null, source);
	}

	/**
	 * Walks backward calling fireStageCodeSelectedLastPositionFXForMpu on each node. Nodes without
	 * an MPU part always report keep, so only cleared references or an MPU part's not-keep option
	 * shorten the list.
	 */
	public static final ItemSelectionListenerList
			doForMpuFireStageCodeSelectedLastPositionFXWithExclude(
					ItemSelectionListenerList listEnd,
					final MPUProjectData project,
					final MPUStageData stage,
					final ItemSelectionListener callerListenerToExclude,
					@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireStageCodeSelectedLastPositionFXForMpu(
					project, stage, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Handles one node for the MPU last-position stage code event, through the listener's
	 * MPU-specific part when it has one.
	 */
	public final boolean
			fireStageCodeSelectedLastPositionFXForMpu(
					final MPUProjectData project,
					final MPUStageData stage,
					final ItemSelectionListener callerListenerToExclude,
					@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			// The event goes to the object returned here and not to the listener itself; a null
			// result means this listener has no MPU part.
			final BlockMpuXItemSelectionListener blockListener =
					l.getMpuListenerOrNull();
			// A listener without an MPU part is left in the list and not notified. Its node is
			// then dropped only once its reference yields null.
			if(blockListener == null) {
				return true;
			}
			final ListenerOption option =
					blockListener.stageCodeSelectedLastPositionFX(
					project, stage,source);
			// The MPU part's option decides whether the whole node stays; a null option keeps it.
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends an MPU stage code selection at the given line and character, reaching only listeners
	 * that have an MPU part.
	 */
	public static final ItemSelectionListenerList doForMpuFireStageCodeSelectedFX(
			final ItemSelectionListenerList listEnd,
			final MPUProjectData project,
			final MPUStageData stage,
			final int line,
			final int character,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doForMpuFireStageCodeSelectedFXWithExclude(listEnd,
				project, stage, line, character, null, source);
	}

	/**
	 * Backward walk passing line and character to fireStageCodeSelectedFXForMpu on each node, with
	 * the usual rules for the end.
	 */
	public static final ItemSelectionListenerList
			doForMpuFireStageCodeSelectedFXWithExclude(
					ItemSelectionListenerList listEnd,
					final MPUProjectData project,
					final MPUStageData stage,
					final int line,
					final int character,
					final ItemSelectionListener callerListenerToExclude,
					@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireStageCodeSelectedFXForMpu(
					project, stage, line, character, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Test if this object should keep on listening to the event.
	 */
	public final boolean
			fireStageCodeSelectedFXForMpu(final MPUProjectData project,
					final MPUStageData stage,
					final int line,
					final int character,
					final ItemSelectionListener callerListenerToExclude,
					@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		// A cleared reference gives false here as in every fire method, before the MPU part is
		// looked up.
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			// Listeners that return null have no MPU part and are skipped below.
			final BlockMpuXItemSelectionListener blockListener =
					l.getMpuListenerOrNull();
			// Kept without a call, so a listener with no MPU part stays registered for the other
			// event kinds.
			if(blockListener == null) {
				return true;
			}
			// line and character reach the MPU part unchanged.
			final ListenerOption option =
					blockListener.stageCodeSelectedFX(
					project, stage, line, character, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends an MPU stage selection to every listener that has an MPU part, with no exclusion.
	 */
	public static final ItemSelectionListenerList doForMpuFireStageSelectedFX(
			final ItemSelectionListenerList listEnd,
			final MPUProjectData project,
			final MPUStageData stage,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doForMpuFireStageSelectedFXWithExclude(listEnd,
				project, stage, null, source);
	}

	/**
	 * Walks backward calling fireStageSelectedFXForMpu on each node, and unlinks those that return
	 * false.
	 */
	public static final ItemSelectionListenerList doForMpuFireStageSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final MPUProjectData project,
			final MPUStageData stage,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
												current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireStageSelectedFXForMpu(
					project, stage, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Test if this object should keep on listening to the event.
	 */
	public final boolean fireStageSelectedFXForMpu(
			final MPUProjectData project,
			final MPUStageData stage,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		// Same order of checks as the other MPU methods: a cleared reference first, then the
		// excluded caller, then the MPU part.
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			final BlockMpuXItemSelectionListener blockListener =
					l.getMpuListenerOrNull();
			// No MPU part, so the node stays without being notified.
			if(blockListener == null) {
				return true;
			}
			// Only the MPU part receives the stage selection, and its option decides whether the
			// node stays.
			final ListenerOption option =
					blockListener.stageSelectedFX(
					project, stage, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the MPU design selection, with only the project and the source, to listeners that have
	 * an MPU part.
	 */
	public static final ItemSelectionListenerList doForMpuFireDesignSelectedFX(
			final ItemSelectionListenerList listEnd,
			final MPUProjectData project,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doForMpuFireDesignSelectedFXWithExclude(listEnd, project, null, source);
	}

	/**
	 * Backward walk calling fireDesignSelectedFXForMpu on each node and returning the end that may
	 * have changed.
	 */
	public static final ItemSelectionListenerList doForMpuFireDesignSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final MPUProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
													current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireDesignSelectedFXForMpu(
					project, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Handles one node for the MPU design event through its MPU part. A listener without one is
	 * kept, and a cleared reference is dropped.
	 */
	public final boolean fireDesignSelectedFXForMpu(
			final MPUProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			// Asked only after the exclusion test, so the excluded caller is never looked up or
			// notified.
			final BlockMpuXItemSelectionListener blockListener =
					l.getMpuListenerOrNull();
			if(blockListener == null) {
				return true;
			}
			final ListenerOption option =
					blockListener.designSelectedFX(
					project, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Sends the MPU targets selection, with only the project and the source, to listeners that
	 * have an MPU part.
	 */
	public static final ItemSelectionListenerList doForMpuFireTargetsSelectedFX(
			final ItemSelectionListenerList listEnd,
			final MPUProjectData project,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		return doForMpuFireTargetsSelectedFXWithExclude(listEnd, project, null, source);
	}

	/**
	 * Walks from listEnd to the head calling fireTargetsSelectedFXForMpu; dropping the end returns
	 * its predecessor, or null when no node remains.
	 */
	public static final ItemSelectionListenerList doForMpuFireTargetsSelectedFXWithExclude(
			ItemSelectionListenerList listEnd,
			final MPUProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		for(ItemSelectionListenerList current = listEnd, previous; current != null;
										current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireTargetsSelectedFXForMpu(
					project, callerListenerToExclude, source);
			if(! keep) {
				if(current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Handles one node for the MPU targets event: false only for a cleared reference or a not-keep
	 * option from the MPU part, and true otherwise.
	 */
	public final boolean fireTargetsSelectedFXForMpu(
			final MPUProjectData project,
			final ItemSelectionListener callerListenerToExclude,
			@SuppressWarnings("hiding") final ItemSelectionEventSource source) {
		final ItemSelectionListener l = l_.get();
		if(l == null) {
			return false;
		} else if(l == callerListenerToExclude) {
			return true;
		} else {
			// A null result means no MPU part; the node is kept and the event is not delivered to
			// it.
			final BlockMpuXItemSelectionListener blockListener =
					l.getMpuListenerOrNull();
			if(blockListener == null) {
				return true;
			}
			final ListenerOption option =
					blockListener.targetsSelectedFX(
					project, source);
			if(option == null || option.isShouldKeep()) {
				return true;
			} else {
				return false;
			}
		}
	}

}
