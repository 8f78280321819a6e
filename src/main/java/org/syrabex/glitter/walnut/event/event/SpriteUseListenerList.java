/*
 * Keeps sprite-use listeners in a doubly linked chain of nodes, each holding one listener through
 * a ReferenceTool that may be weak. Callers hold the last node. New nodes are linked after a given
 * previous node, and every walk runs backward through previous_ links, so the newest listener
 * hears each event first. The static doFire methods walk the chain, let each node notify its
 * listener, and unlink nodes whose listener was cleared or asked not to be kept. They return the
 * new last node, which the caller must store in place of the old one.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseEventSource;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * iterator for the list, but it cannot be used as an iterator
 * directly because it could become broken
 */
public final class SpriteUseListenerList
{
	/**
	 * Wraps l in a ReferenceTool whose isWeakReference flag picks a weak or strong hold, then
	 * links this node after previous. Passing null starts a new chain of one node.
	 */
	public SpriteUseListenerList(
			SpriteUseListener        l              ,
			boolean                  isWeakReference,
			SpriteUseListenerList    previous       )
	{
		this.l_ = new ReferenceTool<SpriteUseListener>(l,isWeakReference);
		// Precondition: previous is the end of its chain, since its next_ is replaced rather than
		// spliced. The new node then becomes the end, with its own next_ left null.
		if ( previous != null ) previous.next_ = this;
		this.previous_ = previous;
	}

	/**
	 * Null-safe entry point. An empty chain stays empty; otherwise the call goes to getRemoved on
	 * the given end, and its result is the new end.
	 */
	public static final SpriteUseListenerList doGetRemoved(SpriteUseListenerList list, SpriteUseListener toRemove)
	{
		if ( list == null ) return null;

		return list.getRemoved(toRemove);
	}

	public final SpriteUseListenerList getPrevious()
	{
		return this.previous_;
	}

	/**
	 * Unlinks this node by joining its neighbours to each other, then clears both of its own links
	 * so a caller still holding it cannot walk back into the chain. The returned old previous is
	 * the new end when this node was the end, and null when it was the only node.
	 */
	public final SpriteUseListenerList remove()
	{
		if ( this.previous_ != null ) this.previous_.next_ = this.next_;
		if ( this.next_     != null ) this.next_.previous_ = this.previous_;

		// Saved first, because previous_ is set to null on the line below.
		SpriteUseListenerList oldPrevious = this.previous_;

		this.next_ = null; this.previous_ = null;
		return oldPrevious;
	}

	/**
	 * Walks backward from this node by recursion and compares by identity. Only this node and
	 * those before it are searched, and the call depth grows by one per node.
	 */
	public final boolean isListContains(SpriteUseListener query)
	{
		SpriteUseListener l = this.l_.get();
		if ( l              == query ) return true;

		if ( this.previous_ != null ) return this.previous_.isListContains(query);

		return false;
	}

	/**
	 * Identity check against this node alone; unlike isListContains it never looks at other nodes.
	 */
	public final boolean isMatching(SpriteUseListener query)
	{
		SpriteUseListener l = this.l_.get();
		if ( query          == l     ) return true;

		return false;
	}

	/**
	 * Returns the end of the chain after dropping the first node, counting back from this one,
	 * whose listener is toRemove; earlier duplicates stay. It recurses toward the head, and each
	 * node stores the result as its new previous_, so the links are rebuilt on the way back.
	 */
	public final SpriteUseListenerList getRemoved(SpriteUseListener toRemove)
	{
		SpriteUseListener l = this.l_.get();
		// A cleared reference cannot match toRemove. At the head, the node is discarded by
		// returning null to the node after it.
		if ( l == null )
		{
			if ( this.previous_ == null ) return null; // removes everything up

			// keep this node, but still remove the listener from the rest of the list
			this.previous_ = this.previous_.getRemoved(toRemove);
		}
		else
		{
			// The search stops at the first match, so nodes before it are not visited. Example:
			// for chain A, B, C with C as end, C.getRemoved(B) reaches B here. B sets A.next_ to C
			// and returns A, C stores A as its previous_, and C is returned.
			if ( l == toRemove )
			{
				if ( this.previous_ != null ) this.previous_.next_ = this.next_;
				return this.previous_;
			}

			if ( this.previous_ != null )
			{
				this.previous_ = this.previous_.getRemoved(toRemove);
			}
		}

		return this;
	}

	/**
	 * Same as the WithExclude form with no listener left out, so every live listener is notified.
	 */
	public static final SpriteUseListenerList doFirePositionChanged(SpriteUseListenerList listEnd, double newX, double newY, SpriteUseEventSource source)
	{
		return doFirePositionChangedWithExclude(listEnd,newX,newY,null,source);
	}

	/**
	 * Notifies from listEnd back to the head. Each node whose fire call returns false is unlinked,
	 * and the returned node is the new end, or null once every node has been removed.
	 */
	public static final SpriteUseListenerList doFirePositionChangedWithExclude(SpriteUseListenerList listEnd, double newX, double newY, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		for ( SpriteUseListenerList current = listEnd, previous; current != null; current = previous )
		{
			// Read before firing, because remove() clears current's links and the loop would
			// otherwise stop after the first removal.
			previous = current.getPrevious();
			boolean keep = current.firePositionChanged(newX,newY,callerListenerToExclude,source);
			if ( !keep )
			{
				// Only removing the end moves the end. listEnd becomes current's old previous,
				// which is also the next node visited, so further removals keep listEnd accurate.
				if ( current == listEnd ) listEnd = current.remove();
				else                            current.remove();
			}
		}

		return listEnd;
	}

	/**
	 * Returns whether the node stays. It is false for a cleared reference, true without any call
	 * for the excluded listener, and otherwise the listener's own answer.
	 */
	public final boolean firePositionChanged(double newX, double newY, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		SpriteUseListener l = this.l_.get();
		if ( l == null ) return false;
		if ( l == callerListenerToExclude ) return true;

		ListenerOption option = l.positionChanged(newX,newY,source);
		// A null ListenerOption means keep; only an option whose isShouldKeep() is false drops the
		// node.
		if ( (option != null) && (!option.isShouldKeep()) ) return false;

		return true;
	}

	public static final SpriteUseListenerList doFireDirectionChanged(SpriteUseListenerList listEnd, double newClockAngle, SpriteUseEventSource source)
	{
		return doFireDirectionChangedWithExclude(listEnd,newClockAngle,null,source);
	}

	/**
	 * Same walk as doFirePositionChangedWithExclude, carrying newClockAngle to each node
	 * unchanged.
	 */
	public static final SpriteUseListenerList doFireDirectionChangedWithExclude(SpriteUseListenerList listEnd, double newClockAngle, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		for ( SpriteUseListenerList current = listEnd, previous; current != null; current = previous )
		{
			previous = current.getPrevious();
			boolean keep = current.fireDirectionChanged(newClockAngle,callerListenerToExclude,source);
			if ( !keep )
			{
				if ( current == listEnd ) listEnd = current.remove();
				else                            current.remove();
			}
		}

		return listEnd;
	}

	/**
	 * The exclude test follows the null test, so a null exclude never skips a live listener.
	 */
	public final boolean fireDirectionChanged(double newClockAngle, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		SpriteUseListener l = this.l_.get();
		if ( l             == null               ) return false;
		if ( l             == callerListenerToExclude ) return true;

		ListenerOption option = l.directionChanged(newClockAngle,source);
		if ( (option != null) && (!option.isShouldKeep()) ) return false;

		return true;
	}

	public static final SpriteUseListenerList doFireScaleChanged(SpriteUseListenerList listEnd, double newScale, SpriteUseEventSource source)
	{
		return doFireScaleChangedWithExclude(listEnd,newScale,null,source);
	}

	/**
	 * Scale events use the same end-to-head order and the same rule for unlinking refused or
	 * cleared listeners.
	 */
	public static final SpriteUseListenerList doFireScaleChangedWithExclude(SpriteUseListenerList listEnd, double newScale, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		for ( SpriteUseListenerList current = listEnd, previous; current != null; current = previous )
		{
			previous = current.getPrevious();
			boolean keep = current.fireScaleChanged(newScale,callerListenerToExclude,source);
			if ( !keep )
			{
				if ( current == listEnd ) listEnd = current.remove();
				else                            current.remove();
			}
		}

		return listEnd;
	}

	public final boolean fireScaleChanged(double newScale, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		SpriteUseListener l = this.l_.get();
		if ( l             == null               ) return false;
		if ( l             == callerListenerToExclude ) return true;

		ListenerOption option = l.scaleChanged(newScale,source);
		if ( (option != null) && (!option.isShouldKeep()) ) return false;

		return true;
	}

	public static final SpriteUseListenerList doFireIsVisibleChanged(SpriteUseListenerList listEnd, boolean isVisible, SpriteUseEventSource source)
	{
		return doFireIsVisibleChangedWithExclude(listEnd,isVisible,null,source);
	}

	/**
	 * Visibility events follow the same walk. The returned end replaces the caller's stored end
	 * even when no node was removed.
	 */
	public static final SpriteUseListenerList doFireIsVisibleChangedWithExclude(SpriteUseListenerList listEnd, boolean isVisible, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		for ( SpriteUseListenerList current = listEnd, previous; current != null; current = previous )
		{
			previous = current.getPrevious();
			boolean keep = current.fireIsVisibleChanged(isVisible,callerListenerToExclude,source);
			if ( !keep )
			{
				if ( current == listEnd ) listEnd = current.remove();
				else                                 current.remove();
			}
		}

		return listEnd;
	}

	public final boolean fireIsVisibleChanged(boolean isVisible, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		SpriteUseListener l = this.l_.get();
		if ( l             == null               ) return false;
		if ( l             == callerListenerToExclude ) return true;

		ListenerOption option = l.isVisibleChanged(isVisible,source);
		if ( (option != null) && (!option.isShouldKeep()) ) return false;

		return true;
	}

	public static final SpriteUseListenerList doFireRotateStyleChanged(SpriteUseListenerList listEnd, GRotateStyle rotateStyleTag, SpriteUseEventSource source)
	{
		return doFireRotateStyleChangedWithExclude(listEnd,rotateStyleTag,null,source);
	}

	/**
	 * The rotateStyleTag is passed along as given, including null, with no checks in this class.
	 */
	public static final SpriteUseListenerList doFireRotateStyleChangedWithExclude(SpriteUseListenerList listEnd, GRotateStyle rotateStyleTag, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		for ( SpriteUseListenerList current = listEnd, previous; current != null; current = previous )
		{
			previous = current.getPrevious();
			boolean keep = current.fireRotateStyleChanged(rotateStyleTag,callerListenerToExclude,source);
			if ( !keep )
			{
				if ( current == listEnd ) listEnd = current.remove();
				else                                 current.remove();
			}
		}

		return listEnd;
	}

	public final boolean fireRotateStyleChanged(GRotateStyle rotateStyleTag, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		SpriteUseListener l = this.l_.get();
		if ( l             == null               ) return false;
		if ( l             == callerListenerToExclude ) return true;

		ListenerOption option = l.rotateStyleChanged(rotateStyleTag,source);
		if ( (option != null) && (!option.isShouldKeep()) ) return false;

		return true;
	}

	public static final SpriteUseListenerList doFirePrimaryImageChanged(SpriteUseListenerList listEnd, SpriteUseEventSource source)
	{
		return doFirePrimaryImageChangedWithExclude(listEnd,null,source);
	}

	/**
	 * Primary image events carry no value of their own, only the source, but nodes are kept or
	 * unlinked by the same rules.
	 */
	public static final SpriteUseListenerList doFirePrimaryImageChangedWithExclude(SpriteUseListenerList listEnd, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		for ( SpriteUseListenerList current = listEnd, previous; current != null; current = previous )
		{
			previous = current.getPrevious();
			boolean keep = current.firePrimaryImageChanged(callerListenerToExclude,source);
			if ( !keep )
			{
				if ( current == listEnd ) listEnd = current.remove();
				else                                 current.remove();
			}
		}

		return listEnd;
	}

	public final boolean firePrimaryImageChanged(SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		SpriteUseListener l = this.l_.get();
		if ( l             == null               ) return false;
		if ( l             == callerListenerToExclude ) return true;

		ListenerOption option = l.primaryImageChanged(source);
		if ( (option != null) && (!option.isShouldKeep()) ) return false;

		return true;
	}

	public static final SpriteUseListenerList doFireSpriteRemoved(SpriteUseListenerList listEnd, SpriteUseEventSource source)
	{
		return doFireSpriteRemovedWithExclude(listEnd,null,source);
	}

	/**
	 * A listener can leave the chain on sprite removal by answering with an option that says not
	 * to keep it. The caller must still store the returned end.
	 */
	public static final SpriteUseListenerList doFireSpriteRemovedWithExclude(SpriteUseListenerList listEnd, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		for ( SpriteUseListenerList current = listEnd, previous; current != null; current = previous )
		{
			previous = current.getPrevious();
			boolean keep = current.fireSpriteRemoved(callerListenerToExclude,source);
			if ( !keep )
			{
				if ( current == listEnd ) listEnd = current.remove();
				else                                 current.remove();
			}
		}

		return listEnd;
	}

	public final boolean fireSpriteRemoved(SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		SpriteUseListener l = this.l_.get();
		if ( l             == null               ) return false;
		if ( l             == callerListenerToExclude ) return true;

		ListenerOption option = l.spriteRemoved(source);
		if ( (option != null) && (!option.isShouldKeep()) ) return false;

		return true;
	}

	public static final SpriteUseListenerList doFireActiveStageChangedFX(SpriteUseListenerList listEnd, boolean isActive, SpriteUseEventSource source)
	{
		return doFireActiveStageChangedFXWithExclude(listEnd,isActive,null,source);
	}

	/**
	 * As in every walk here, an exception thrown by a listener propagates out of the loop, so
	 * nodes nearer the head are not notified and no later unlinking happens.
	 */
	public static final SpriteUseListenerList doFireActiveStageChangedFXWithExclude(SpriteUseListenerList listEnd, boolean isActive, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		for ( SpriteUseListenerList current = listEnd, previous; current != null; current = previous )
		{
			previous = current.getPrevious();
			boolean keep = current.fireActiveStageChangedFX(isActive,callerListenerToExclude,source);
			if ( !keep )
			{
				if ( current == listEnd ) listEnd = current.remove();
				else                                 current.remove();
			}
		}

		return listEnd;
	}

	public final boolean fireActiveStageChangedFX(boolean isActive, SpriteUseListener callerListenerToExclude, SpriteUseEventSource source)
	{
		SpriteUseListener l = this.l_.get();
		if ( l             == null               ) return false;
		if ( l             == callerListenerToExclude ) return true;

		ListenerOption option = l.activeStageChangedFX(isActive,source);
		if ( (option != null) && (!option.isShouldKeep()) ) return false;

		return true;
	}

	/**
	 * Holds the listener weakly or strongly, as chosen in the constructor. get() yielding null
	 * marks the node as cleared, and every fire call then drops it.
	 */
	private final ReferenceTool<SpriteUseListener> l_       ;
	/**
	 * Link toward the head; null on the first node. Every walk, search and removal follows this
	 * link.
	 */
	private       SpriteUseListenerList            previous_;
	/**
	 * Link toward the end, used only to keep neighbours joined when a node is unlinked; no walk
	 * ever follows it.
	 */
	private       SpriteUseListenerList            next_    ;
}
