/*
 * Keeps rectangle-edit listeners in a doubly linked chain of nodes, each holding one listener
 * strongly or weakly, and broadcasts edit notifications to them. The chain is addressed by its
 * last node: the constructor links a new node after a given previous node, and every static
 * doFire... method walks from that end back to the first node through previous_, asking each node
 * to deliver one kind of event. A node reports whether it should stay, and nodes whose listener
 * reference has emptied or whose listener answered that it should not be kept are unlinked during
 * the same walk. Every static method that can change the chain returns the possibly new last node,
 * which the caller must store in place of the one it passed in. Each doFire... method has a
 * WithExclude twin that skips one listener, and the plain form passes null so that no live
 * listener is skipped.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.RectangleEditEventSource;
import org.syrabex.gamecom.listeners.RectangleEditListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class RectangleEditListenerList {
	/**
	 * Holds this node's listener, strongly or weakly as chosen at construction; every fire and
	 * removal method reads it through get() and treats a null result as a listener that is gone.
	 */
	private final ReferenceTool<RectangleEditListener> l_;
	/**
	 * previous_ points toward older nodes and is the only link the walks follow; next_ exists so
	 * that remove and getRemoved can splice a node out of the middle and repair the forward link
	 * of its predecessor.
	 */
	private RectangleEditListenerList previous_, next_;

	/**
	 * Links the new node in after previous, which should be the current last node or null to start
	 * a new chain. previous.next_ is overwritten and this node's next_ starts null, so the new
	 * node becomes the last node the caller must keep.
	 */
	public RectangleEditListenerList(final RectangleEditListener l,
			final boolean isWeakReference,
			final RectangleEditListenerList previous) {
		l_ = new ReferenceTool<RectangleEditListener>(l, isWeakReference);
		// A null previous makes this node both the first and the last of a one-node chain.
		if (previous != null) {
			previous.next_ = this;
		}
		previous_ = previous;
	}

	/**
	 * Null-safe entry to getRemoved: an empty chain (null) stays empty. The result is the new last
	 * node, possibly null when the only node is dropped, and it replaces the caller's stored
	 * reference.
	 */
	public static final RectangleEditListenerList doGetRemoved(
			final RectangleEditListenerList list,
			final RectangleEditListener toRemove) {
		if (list == null) {
			return null;
		}
		return list.getRemoved(toRemove);
	}

	public final RectangleEditListenerList getPrevious() {
		return previous_;
	}

	/**
	 * Splices this node out by joining its neighbours in both directions, then returns the old
	 * previous node. When this node was the last one, that returned node is the new last node,
	 * which is how the fire loops update listEnd.
	 */
	public final RectangleEditListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;
		}
		if (next_ != null) {
			next_.previous_ = previous_;
		}
		// The old previous must be captured before the links are cleared; otherwise the return
		// value would always be null.
		final RectangleEditListenerList oldPrevious = previous_;
		// Clearing both links leaves the detached node with no references into the chain, so a
		// later remove on it does nothing to the remaining nodes.
		next_ = null;
		previous_ = null;
		return oldPrevious;
	}

	/**
	 * Recursive search from this node back to the first node, comparing by identity (==), not
	 * equals. Recursion depth equals the number of nodes at or before this one, and a match
	 * anywhere stops the search early.
	 */
	public final boolean isListContains(final RectangleEditListener query) {
		final RectangleEditListener l = l_.get();
		if (l == query) {
			return true;
		}
		if (previous_ != null) {
			return previous_.isListContains(query);
		}
		return false;
	}

	/**
	 * Identity check against this node's listener only; the rest of the chain is not examined.
	 */
	public final boolean isMatching(final RectangleEditListener query) {
		final RectangleEditListener l = l_.get();
		if (query == l) {
			return true;
		}
		return false;
	}

	/**
	 * Removes the listener matching toRemove nearest this node and returns what should replace
	 * this node in its caller's link. For example, in the chain A, B, C with C as the end, calling
	 * it on C for B's listener recurses into B. B matches, sets A.next_ to C and returns A, and C
	 * stores A as its previous_. C itself is returned as the unchanged end. Only the first match
	 * found walking backward is removed, and older duplicates stay.
	 */
	public final RectangleEditListenerList getRemoved(
			final RectangleEditListener toRemove) {
		final RectangleEditListener l = l_.get();
		// A listener that is gone never matches; a null toRemove therefore removes no live
		// listener.
		if (l == null) {
			// An emptied first node is dropped by returning null to its successor, which then has
			// no previous_.
			if (previous_ == null) {
				return null;
			}
			// An emptied node further along is kept, and the search continues past it. The
			// recursive result is stored so that a removal further back is linked in here.
			previous_ = previous_.getRemoved(toRemove);
		} else if (l == toRemove) {
			if (previous_ != null) {
				previous_.next_ = next_;
			}
			// Returning previous_ drops this node; when it was the last node, the predecessor
			// becomes the new end, or null if it was the only node.
			return previous_;
		} else if (previous_ != null) {
			previous_ = previous_.getRemoved(toRemove);
		}
		return this;
	}

	/**
	 * Broadcasts the values update to every listener; the null exclusion never matches, because
	 * emptied references are handled before the exclusion check.
	 */
	public static final RectangleEditListenerList doFireValuesUpdateFX(
			RectangleEditListenerList listEnd, final double newCenterX,
			final double newCenterY, final double newRotation,
			final double newWidth, final double newHeight,
			final RectangleEditEventSource source) {
		return doFireValuesUpdateFXWithExclude(listEnd, newCenterX,
				newCenterY, newRotation, newWidth, newHeight, null, source);
	}

	public static final RectangleEditListenerList doFireValuesUpdateFXWithExclude(
			RectangleEditListenerList listEnd, final double newCenterX,
			final double newCenterY, final double newRotation,
			final double newWidth, final double newHeight,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		// previous is read before firing because a node that asks to be dropped is unlinked by
		// remove, which clears its previous_. Reading it afterwards would end the walk early.
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireValuesUpdateFX(newCenterX,
					newCenterY, newRotation, newWidth, newHeight,
					callerListenerToExclude, source);
			// Example: in the chain A, B, C with end C, if C's listener is gone, C reports false.
			// Because C is listEnd, listEnd becomes C.remove(), which is B. The walk then
			// continues to B and A, and the method returns B.
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		// Null if the chain was empty or every node was dropped; callers must store this result.
		return listEnd;
	}

	/**
	 * Delivers one values update to this node's listener. It returns false only when the reference
	 * is gone or the listener's ListenerOption says not to keep; a null option counts as keep. The
	 * five values are forwarded in the order center X, center Y, rotation, width, height.
	 */
	public final boolean fireValuesUpdateFX(final double newCenterX,
			final double newCenterY, final double newRotation,
			final double newWidth, final double newHeight,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		// An emptied reference is reported as not kept, so the calling loop unlinks the node.
		if (l == null) {
			return false;
		}
		// The excluded listener is skipped but stays in the chain, and its node reports true
		// without being notified.
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.valuesUpdateFX(newCenterX, newCenterY,
				newRotation, newWidth, newHeight, source);
		// Dropping requires an explicit non-null option whose isShouldKeep is false.
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Width-only variant of the broadcast; it uses the same backward walk and removal rules, with
	 * no listener excluded.
	 */
	public static final RectangleEditListenerList doFireWidthChangedFX(
			RectangleEditListenerList listEnd, final double newWidth,
			final RectangleEditEventSource source) {
		return doFireWidthChangedFXWithExclude(listEnd, newWidth, null, source);
	}

	public static final RectangleEditListenerList doFireWidthChangedFXWithExclude(
			RectangleEditListenerList listEnd, final double newWidth,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireWidthChangedFX(newWidth,
					callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Forwards only newWidth and source to widthChangedFX; the keep and drop rules match those of
	 * the values update.
	 */
	public final boolean fireWidthChangedFX(final double newWidth,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.widthChangedFX(newWidth, source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Height-only broadcast without exclusion; the returned end replaces the caller's stored end.
	 */
	public static final RectangleEditListenerList doFireHeightChangedFX(
			RectangleEditListenerList listEnd, final double newHeight,
			final RectangleEditEventSource source) {
		return doFireHeightChangedFXWithExclude(listEnd, newHeight, null,
				source);
	}

	public static final RectangleEditListenerList doFireHeightChangedFXWithExclude(
			RectangleEditListenerList listEnd, final double newHeight,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireHeightChangedFX(newHeight,
					callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Forwards newHeight to heightChangedFX; a gone reference or an explicit not-keep option drops
	 * the node.
	 */
	public final boolean fireHeightChangedFX(final double newHeight,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.heightChangedFX(newHeight, source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Broadcasts width and height together as one event rather than as two separate width and
	 * height events.
	 */
	public static final RectangleEditListenerList doFireSizeChangedFX(
			RectangleEditListenerList listEnd, final double newWidth,
			final double newHeight, final RectangleEditEventSource source) {
		return doFireSizeChangedFXWithExclude(listEnd, newWidth, newHeight,
				null, source);
	}

	public static final RectangleEditListenerList doFireSizeChangedFXWithExclude(
			RectangleEditListenerList listEnd, final double newWidth,
			final double newHeight,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireSizeChangedFX(newWidth, newHeight,
					callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Passes both dimensions in one sizeChangedFX call, so the listener sees them together.
	 */
	public final boolean fireSizeChangedFX(final double newWidth,
			final double newHeight,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.sizeChangedFX(newWidth, newHeight,
				source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Center move broadcast; newX and newY go to each listener unchanged.
	 */
	public static final RectangleEditListenerList doFireCenterChangedFX(
			RectangleEditListenerList listEnd, final double newX,
			final double newY, final RectangleEditEventSource source) {
		return doFireCenterChangedFXWithExclude(listEnd, newX, newY, null, source);
	}

	public static final RectangleEditListenerList doFireCenterChangedFXWithExclude(
			RectangleEditListenerList listEnd, final double newX,
			final double newY,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireCenterChangedFX(newX, newY, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls centerChangedFX with the new coordinates; the excluded listener is skipped but kept.
	 */
	public final boolean fireCenterChangedFX(final double newX, final double newY,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.centerChangedFX(newX, newY, source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Rotation broadcast; newAngle is forwarded as given, with no conversion of units or range.
	 */
	public static final RectangleEditListenerList doFireRotationChangedFX(
			RectangleEditListenerList listEnd, final double newAngle,
			final RectangleEditEventSource source) {
		return doFireRotationChangedFXWithExclude(listEnd, newAngle, null, source);
	}

	public static final RectangleEditListenerList doFireRotationChangedFXWithExclude(
			RectangleEditListenerList listEnd, final double newAngle,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireRotationChangedFX(newAngle, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Forwards newAngle to rotationChangedFX and reports whether the node should stay.
	 */
	public final boolean fireRotationChangedFX(final double newAngle,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.rotationChangedFX(newAngle, source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Arc width broadcast; newValue is forwarded unchanged to every live listener.
	 */
	public static final RectangleEditListenerList doFireArcWidthChangedFX(
			RectangleEditListenerList listEnd, final double newValue,
			final RectangleEditEventSource source) {
		return doFireArcWidthChangedFXWithExclude(listEnd, newValue, null, source);
	}

	public static final RectangleEditListenerList doFireArcWidthChangedFXWithExclude(
			RectangleEditListenerList listEnd, final double newValue,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireArcWidthChangedFX(newValue, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Delivers arcWidthChangedFX, and drops the node only on a gone reference or an explicit
	 * not-keep answer.
	 */
	public final boolean fireArcWidthChangedFX(final double newValue,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.arcWidthChangedFX(newValue, source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Arc height broadcast, with the same end-to-start walk as the other broadcasts.
	 */
	public static final RectangleEditListenerList doFireArcHeightChangedFX(
			RectangleEditListenerList listEnd, final double newValue,
			final RectangleEditEventSource source) {
		return doFireArcHeightChangedFXWithExclude(listEnd, newValue, null, source);
	}

	public static final RectangleEditListenerList doFireArcHeightChangedFXWithExclude(
			RectangleEditListenerList listEnd, final double newValue,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireArcHeightChangedFX(newValue, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Delivers arcHeightChangedFX with newValue and source.
	 */
	public final boolean fireArcHeightChangedFX(final double newValue,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.arcHeightChangedFX(newValue, source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Shape-switch broadcast that carries no values, only the event source.
	 */
	public static final RectangleEditListenerList doFireChangedToOvalFX(
			RectangleEditListenerList listEnd, final RectangleEditEventSource source) {
		return doFireChangedToOvalFXWithExclude(listEnd, null, source);
	}

	public static final RectangleEditListenerList doFireChangedToOvalFXWithExclude(
			RectangleEditListenerList listEnd,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireChangedToOvalFX(callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls changedToOvalFX with the source alone.
	 */
	public final boolean fireChangedToOvalFX(final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.changedToOvalFX(source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Broadcast for the rounded-rectangle switch, without exclusion.
	 */
	public static final RectangleEditListenerList doFireChangedToRoundedRectangleFX(
			RectangleEditListenerList listEnd, final RectangleEditEventSource source) {
		return doFireChangedToRoundedRectangleFXWithExclude(listEnd, null, source);
	}

	public static final RectangleEditListenerList doFireChangedToRoundedRectangleFXWithExclude(
			RectangleEditListenerList listEnd,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireChangedToRoundedRectangleFX(callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls changedToRoundedRectangleFX with the source; a null option keeps the node.
	 */
	public final boolean fireChangedToRoundedRectangleFX(final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.changedToRoundedRectangleFX(source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Broadcast for the plain-rectangle switch, without exclusion.
	 */
	public static final RectangleEditListenerList doFireChangedToRectangleFX(
			RectangleEditListenerList listEnd, final RectangleEditEventSource source) {
		return doFireChangedToRectangleFXWithExclude(listEnd, null, source);
	}

	public static final RectangleEditListenerList doFireChangedToRectangleFXWithExclude(
			RectangleEditListenerList listEnd,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireChangedToRectangleFX(callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls changedToRectangleFX; the excluded listener is never notified.
	 */
	public final boolean fireChangedToRectangleFX(final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.changedToRectangleFX(source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Broadcast for the right-angle-triangle switch.
	 */
	public static final RectangleEditListenerList doFireChangedToRightAngleTriangleFX(
			RectangleEditListenerList listEnd, final RectangleEditEventSource source) {
		return doFireChangedToRightAngleTriangleFXWithExclude(listEnd, null, source);
	}

	public static final RectangleEditListenerList doFireChangedToRightAngleTriangleFXWithExclude(
			RectangleEditListenerList listEnd,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireChangedToRightAngleTriangleFX(callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls changedToRightAngleTriangleFX with the source.
	 */
	public final boolean fireChangedToRightAngleTriangleFX(final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.changedToRightAngleTriangleFX(source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Broadcast for the general-triangle switch.
	 */
	public static final RectangleEditListenerList doFireChangedToGeneralTriangleFX(
			RectangleEditListenerList listEnd, final RectangleEditEventSource source) {
		return doFireChangedToGeneralTriangleFXWithExclude(listEnd, null, source);
	}

	public static final RectangleEditListenerList doFireChangedToGeneralTriangleFXWithExclude(
			RectangleEditListenerList listEnd,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireChangedToGeneralTriangleFX(callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls changedToGeneralTriangleFX with the source.
	 */
	public final boolean fireChangedToGeneralTriangleFX(final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.changedToGeneralTriangleFX(source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Polygon switch broadcast; sides is passed through without any range check here.
	 */
	public static final RectangleEditListenerList doFireChangedToGeneralPolygonFX(
			RectangleEditListenerList listEnd, final int sides,
			final RectangleEditEventSource source) {
		return doFireChangedToGeneralPolygonFXWithExclude(listEnd, sides, null, source);
	}

	public static final RectangleEditListenerList doFireChangedToGeneralPolygonFXWithExclude(
			RectangleEditListenerList listEnd, final int sides,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireChangedToGeneralPolygonFX(sides, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Forwards sides unchanged to changedToGeneralPolygonFX.
	 */
	public final boolean fireChangedToGeneralPolygonFX(final int sides,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.changedToGeneralPolygonFX(sides, source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Star switch broadcast; sides and innerRatio are forwarded as given, without validation here.
	 */
	public static final RectangleEditListenerList doFireChangedToGeneralStarFX(
			RectangleEditListenerList listEnd, final int sides,
			final double innerRatio, final RectangleEditEventSource source) {
		return doFireChangedToGeneralStarFXWithExclude(listEnd, sides, innerRatio,
				null, source);
	}

	public static final RectangleEditListenerList doFireChangedToGeneralStarFXWithExclude(
			RectangleEditListenerList listEnd, final int sides,
			final double innerRatio,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireChangedToGeneralStarFX(sides,
					innerRatio, callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Forwards sides and innerRatio to changedToGeneralStarFX, in that order.
	 */
	public final boolean fireChangedToGeneralStarFX(final int sides, final double innerRatio,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.changedToGeneralStarFX(sides,
				innerRatio, source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

	/**
	 * Stamp request broadcast, carrying only the source.
	 */
	public static final RectangleEditListenerList doFireRequestedStampFX(
			RectangleEditListenerList listEnd,
			final RectangleEditEventSource source) {
		return doFireRequestedStampFXWithExclude(listEnd, null, source);
	}

	public static final RectangleEditListenerList doFireRequestedStampFXWithExclude(
			RectangleEditListenerList listEnd,
			final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		for (RectangleEditListenerList current = listEnd, previous; current != null; current = previous) {
			previous = current.getPrevious();
			final boolean keep = current.fireRequestedStampFX(callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
		}
		return listEnd;
	}

	/**
	 * Calls requestedStampFX, and like every per-node fire it reports false only for a gone
	 * reference or an explicit not-keep option.
	 */
	public final boolean fireRequestedStampFX(final RectangleEditListener callerListenerToExclude,
			final RectangleEditEventSource source) {
		final RectangleEditListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		final ListenerOption option = l.requestedStampFX(source);
		if ((option != null) && !option.isShouldKeep()) {
			return false;
		}
		return true;
	}

}
