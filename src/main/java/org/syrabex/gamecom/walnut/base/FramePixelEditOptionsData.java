/*
 * Holds one node of a doubly linked list of pixel-edit option records and keeps two copies of each
 * of its seven settings: a working value that setters change and an output value that the writer
 * emits. Setters change the working value and notify property listeners, and commit copies every
 * working value into its output value and then notifies commit listeners. Insertion, moves and
 * deletion relink the neighbours and renumber each node's index in the parent, and index listeners
 * are told when an index changes. Listeners sit in a singly linked chain that drops weakly held
 * listeners once they are collected. Commits, activity changes and deletion run under the
 * environment's lock, while plain setters and link edits take no lock.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

/*! Tag Usage: tags used in a FramePixelEditOptions node:
 * Tag '*' (0,-)
 *  Attrib currentMode (String, "")
 *  Attrib modeSubType (String, "")
 *  Attrib isStructuredDraw (boolean, false)
 *  Attrib mainZoom (double, 0)
 *  Attrib pixelZoomLevel (int, 0)
 *  Attrib pixelZoomCenterX (int, 0)
 *  Attrib pixelZoomCenterY (int, 0)
 *
 */
public final class FramePixelEditOptionsData {
	/**
	 * Callback that is handed a record and returns a boolean result.
	 */
	public interface FramePixelEditOptionsReceiver {
		public boolean useData(FramePixelEditOptionsData data);
	}

	/**
	 * Told by this node after a node is inserted behind another or unlinked from the list; either
	 * call may be skipped when the node's parent is null.
	 */
	public interface FramePixelEditOptionsParent {
		public void nodeDeleted(FramePixelEditOptionsData deleted, FramePixelEditOptionsData previous, FramePixelEditOptionsData next);

		public void nodeAddedAfter(FramePixelEditOptionsData existing, FramePixelEditOptionsData added);
	}

	/**
	 * Neighbour links that make up the list; each node keeps both directions so it can unlink
	 * itself without walking from the head.
	 */
	private FramePixelEditOptionsData previous_;
	private FramePixelEditOptionsData next_;
	private final WalnutEnvironment environment_;
	/**
	 * Fixed at construction; nodes made through addAfter or delayedAddAfter always pass true.
	 */
	private final boolean isFresh_;
	/**
	 * Head of the chain of index listeners; it stays null until the first listener is added, and
	 * nodeRefIndexChanged does nothing while it is null.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_=null;
	/**
	 * Position of this node in its parent's list, counted from 0 at the head and renumbered by
	 * updateIndexesForward and the move methods.
	 */
	private int nodeRefIndexInParent_;
	//! parent might be null
	private FramePixelEditOptionsParent generalParent_;
	/**
	 * Inactive nodes are skipped by constructWriterIn and constructWriter, and are left out of
	 * getListLength unless includeInactive is set.
	 */
	private boolean active_=true;
	/**
	 * Taken from the environment once per node and never changed afterwards.
	 */
	private final int uid_;
	/**
	 * Newest listener of the chain; each entry points to the one added before it, and dispatch
	 * prunes entries whose listener has been collected.
	 */
	private ListenerList listenerList_ = null;
	/**
	 * Set by systemRemoveConnection so that a second removal throws instead of unlinking again.
	 */
	private boolean deleted_=false;
	/**
	 * Each setting comes as a pair: the Value field is the working copy that setters and getters
	 * use, and the OutputValue field is the committed copy that constructWriter writes.
	 */
	private String currentModeValue_ = "";
	private String currentModeOutputValue_ = "";
	private String modeSubTypeValue_ = "";
	private String modeSubTypeOutputValue_ = "";
	private boolean isStructuredDrawValue_ = false;
	private boolean isStructuredDrawOutputValue_ = false;
	private double mainZoomValue_ = 0d;
	private double mainZoomOutputValue_ = 0d;
	private int pixelZoomLevelValue_ = 0;
	private int pixelZoomLevelOutputValue_ = 0;
	private int pixelZoomCenterXValue_ = 0;
	private int pixelZoomCenterXOutputValue_ = 0;
	private int pixelZoomCenterYValue_ = 0;
	private int pixelZoomCenterYOutputValue_ = 0;
	/*! Constructor
	 *
	 */
	public FramePixelEditOptionsData(WalnutEnvironment environment,
			boolean isFresh,
			FramePixelEditOptionsParent generalParent,
			String currentMode,
			String modeSubType,
			boolean isStructuredDraw,
			double mainZoom,
			int pixelZoomLevel,
			int pixelZoomCenterX,
			int pixelZoomCenterY) {
		super();
		// Every construction takes a fresh UID from the environment, so a delayed node that is
		// never added still uses one.
		this.uid_=environment.allocateUID();
		environment_ = environment;
		generalParent_=generalParent;
		isFresh_=isFresh;
		nodeRefIndexInParent_=0;
		currentModeValue_ = currentMode;
		// Both copies start equal, so a new node writes its constructor values even before its
		// first commit.
		currentModeOutputValue_ = currentMode;
		modeSubTypeValue_ = modeSubType;
		modeSubTypeOutputValue_ = modeSubType;
		isStructuredDrawValue_ = isStructuredDraw;
		isStructuredDrawOutputValue_ = isStructuredDraw;
		mainZoomValue_ = mainZoom;
		mainZoomOutputValue_ = mainZoom;
		pixelZoomLevelValue_ = pixelZoomLevel;
		pixelZoomLevelOutputValue_ = pixelZoomLevel;
		pixelZoomCenterXValue_ = pixelZoomCenterX;
		pixelZoomCenterXOutputValue_ = pixelZoomCenterX;
		pixelZoomCenterYValue_ = pixelZoomCenterY;
		pixelZoomCenterYOutputValue_ = pixelZoomCenterY;
	}
	/*! getNext
	 *
	 */
	public final FramePixelEditOptionsData getNext() {
		return next_;
	}
	/*! getResidentUID
	 *
	 * Gets the UID allocated for objects that live on this node
	 */
	public final int getResidentUID() { return uid_;}
	/*! setActive
	 *
	 */
	public final void setActive(boolean active) {
		synchronized (environment_.getLockObject()) {
			active_=active;
		}
	}
	/*! isActive
	 *
	 */
	public final boolean isActive() {
		synchronized (environment_.getLockObject()) {
			return active_;
		}
	}
	/*! constructWriterIn
	 *
	 */
	public final void constructWriterIn(
			String myTag,
			ShellDirectWriterNode parent,
			boolean doPrevious) {
		// When doPrevious is set, the call recurses toward the head first, so children are written
		// in list order from head to this node.
		if (doPrevious&&(previous_!=null)) {
			previous_.constructWriterIn(myTag,parent,doPrevious);
			}
		// Each active node adds exactly one child tagged myTag; inactive nodes add nothing.
		if (active_) {
			final ShellDirectWriterNode node=parent.addChild(myTag);
			constructWriter(node);
			}
		}
	/*! constructWriter
	 *
	 */
	public final void constructWriter(ShellDirectWriterNode node) {
		// Writes the committed output values rather than the working ones, so edits that have not
		// been committed are not written; the node is ended only when it is active.
		if (active_) {
			node.setStringParameter(
					"currentMode",
					currentModeOutputValue_);
			node.setStringParameter(
					"modeSubType",
					modeSubTypeOutputValue_);
			node.setBooleanParameter(
					"isStructuredDraw",
					isStructuredDrawOutputValue_);
			node.setDoubleParameter(
					"mainZoom",
					mainZoomOutputValue_);
			node.setIntParameter(
					"pixelZoomLevel",
					pixelZoomLevelOutputValue_);
			node.setIntParameter(
					"pixelZoomCenterX",
					pixelZoomCenterXOutputValue_);
			node.setIntParameter(
					"pixelZoomCenterY",
					pixelZoomCenterYOutputValue_);
			node.endNode();
			}
		}
	/*! getListLength
	 *
	 */
	public final int getListLength(boolean includeInactive) {
		// Walks toward the head only, so the count covers this node and the nodes before it. For
		// example, with nodes A, B and C where B is inactive, C.getListLength(false) gives 2 and
		// C.getListLength(true) gives 3.
		if (previous_ != null) {
			return (includeInactive || active_) ?
					(previous_.getListLength(includeInactive) + 1) :
					previous_.getListLength(includeInactive);
		} else {
			return (includeInactive || active_) ? 1 : 0;
			}
	}
	/*! append
	 *
	 */
	public final void append(FramePixelEditOptionsData next) {
		// Links next directly after this node without relinking any node that was already after
		// this one.
		next.previous_=this;
		next_=next;
		// Renumbers next and every node after it, starting from this node's index plus one.
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	/*! updateIndexesForward
	 *
	 */
	private final void updateIndexesForward(int previousIndex) {
		// For example, for A(0), B(1), C(2) with X inserted after A, X becomes 1, B becomes 2 and
		// C becomes 3, and listeners fire only for nodes whose index actually changed.
		final int newIndex=previousIndex+1;
		if (newIndex!=nodeRefIndexInParent_) {
			nodeRefIndexInParent_=newIndex;
			nodeRefIndexChanged();
			}
		// The recursion always continues to the tail, even when this node's index did not change.
		if (next_!=null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
			}
	}
	/*! systemForceLinks
	 *
	 */
	public final void systemForceLinks(
			FramePixelEditOptionsData newPrevious,
			FramePixelEditOptionsData newNext,
			int refIndexInParent,
			FramePixelEditOptionsParent myNewParent) {
		// Overwrites links, index and parent as given, with no renumbering, no relinking of the
		// neighbours and no listener calls.
		nodeRefIndexInParent_=refIndexInParent;
		generalParent_=myNewParent;
		previous_=newPrevious;
		next_=newNext;
	}
	/*! doAddAfter
	 *
	 */
	private final void doAddAfter(
			final FramePixelEditOptionsData newItem,
			Object source) {
		// common: add after
		final FramePixelEditOptionsData oldNext=next_;
		// The new node is linked on both sides before this node's next_ is replaced, so the old
		// successor is never lost.
		newItem.previous_=this;
		newItem.next_=oldNext;
		// The old successor now points back to the new node; when this node was the tail there is
		// nothing to relink.
		if (oldNext!=null) {oldNext.previous_=newItem;}
		next_=newItem;
		// Renumbers the new node and everything after it, so the parent callback that follows sees
		// final indexes.
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		// after
		if (generalParent_!=null) {generalParent_.nodeAddedAfter(this,newItem);}
	}
	/*! delayedAddAfter
	 *
	 */
	public final DelayedAfterAdder delayedAddAfter(
			String currentMode,
			String modeSubType,
			boolean isStructuredDraw,
			double mainZoom,
			int pixelZoomLevel,
			int pixelZoomCenterX,
			int pixelZoomCenterY) {
		// Builds the node now, with this node's environment and parent, but leaves it unlinked
		// until DelayedAfterAdder.doAdd is called.
		final FramePixelEditOptionsData newItem=new FramePixelEditOptionsData(
				environment_,
				true,
				generalParent_,
				currentMode,
				modeSubType,
				isStructuredDraw,
				mainZoom,
				pixelZoomLevel,
				pixelZoomCenterX,
				pixelZoomCenterY);
		// The caller can read the new node from the adder before deciding to add it.
		return new DelayedAfterAdder(this,newItem);
	}
	/*! addAfter
	 *
	 */
	public final FramePixelEditOptionsData addAfter(
			String currentMode,
			String modeSubType,
			boolean isStructuredDraw,
			double mainZoom,
			int pixelZoomLevel,
			int pixelZoomCenterX,
			int pixelZoomCenterY,
			Object source) {
		// Creates and links the node in one step and returns it, so the caller can chain further
		// setters on it.
		final FramePixelEditOptionsData newItem=new FramePixelEditOptionsData(
				environment_,
				true,
				generalParent_,
				currentMode,
				modeSubType,
				isStructuredDraw,
				mainZoom,
				pixelZoomLevel,
				pixelZoomCenterX,
				pixelZoomCenterY);
		// doAddAfter also notifies the parent, if there is one, after the links and indexes are
		// set.
		doAddAfter(newItem,source);
		return newItem;
	}
	/*! moveTowardHead
	 *
	 */
	public final void moveTowardHead() {
		// The head cannot move further toward the head, so the call does nothing when there is no
		// previous node.
		if (previous_!=null) {
		final FramePixelEditOptionsData oldPrevious=previous_;
		// remove from list
		oldPrevious.next_ = next_;
		if (next_ != null) {next_.previous_=oldPrevious;}
		//... indexes will change
		// now move myself before previous_
		next_=oldPrevious;
		//  indexes for next_ and oldPrevious_
		--nodeRefIndexInParent_;
		// Swapping two adjacent nodes only swaps their two indexes. For example, with B at 1 and A
		// at 0, B becomes 0 and A becomes 1, and no other node needs renumbering.
		++oldPrevious.nodeRefIndexInParent_;
		//  continue with full linking...
		previous_=oldPrevious.previous_;
		// The old predecessor now sits right after this node, and the node before the pair is
		// relinked next.
		oldPrevious.previous_=this;
		if (previous_!=null) {previous_.next_=this;}
		//  fire index listeners
		this.nodeRefIndexChanged();
		// Both swapped nodes report their new index.
		oldPrevious.nodeRefIndexChanged();
		//.. done: no other indexes updated (including next_ which is the oldPrevious!)
		}
	}
	/*! nodeRefIndexChanged
	 *
	 */
	private final void nodeRefIndexChanged() {
		// Passes the current index to every index listener in the chain.
		if (nodeRefIndexInParentListenerList_!=null) {
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
			}
		}
	/*! moveTowardTail
	 *
	 */
	public final void moveTowardTail() {
		// The tail cannot move further toward the tail, so the call does nothing when there is no
		// next node.
		if (next_!=null) {
		final FramePixelEditOptionsData oldNext=next_;
		// remove from list
		oldNext.previous_ = previous_;
		if (previous_ != null) {previous_.next_=oldNext;}
		//... indexes will change
		// now move myself after next_
		//  indexes for previous_ and oldNext_
		previous_=oldNext;
		// Mirrors moveTowardHead: this node goes up by one and the old successor goes down by one.
		// For example, with B at 1 and C at 2, B becomes 2 and C becomes 1.
		++nodeRefIndexInParent_;
		--oldNext.nodeRefIndexInParent_;
		//  continue with full linking...
		next_=oldNext.next_;
		oldNext.next_=this;
		if (next_!=null) {next_.previous_=this;}
		//  fire index listeners
		this.nodeRefIndexChanged();
		oldNext.nodeRefIndexChanged();
		//.. done: no other indexes updated (including previous_ which is the oldNext!)
		}
	}
	/*! getNodeRefIndexInParent
	 *
	 */
	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
		}
	/*! addNodeRefIndexInParentListener
	 *
	 */
	public final void addNodeRefIndexInParentListener(
			NodeIndexInParentListener l) {
		// The new listener becomes the head of the chain, and the older entries hang behind it.
		nodeRefIndexInParentListenerList_=
				new NodeIndexInParentListenersListNode(
						l,
						nodeRefIndexInParentListenerList_);
		}
	/*! removeNodeRefIndexInParentListener
	 *
	 */
	public final void removeNodeRefIndexInParentListener(
			NodeIndexInParentListener l) {
		if (nodeRefIndexInParentListenerList_!=null) {
			// The listener list node returns the chain without l, which may be null when l was the
			// only entry.
			nodeRefIndexInParentListenerList_=nodeRefIndexInParentListenerList_.getRemoved(l);
			}
		}
	/*! appendEnd
	 *
	 */
	public final void appendEnd(
			FramePixelEditOptionsData newData) {
		// Recurses to the current tail and links newData there, then renumbers newData from the
		// tail's index.
		if (next_!=null) {
			next_.appendEnd(newData);
		} else {
			newData.previous_=this;
			next_=newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
			}
		}
	/*! prepend
	 *
	 */
	public final void prepend(
			FramePixelEditOptionsData previous) {
		// Links previous before this node, then renumbers this node and all after it from
		// previous's index plus one.
		previous.next_=this;
		previous_=previous;
		this.updateIndexesForward(previous.nodeRefIndexInParent_);
		}
	/*! getPrevious
	 *
	 */
	public final FramePixelEditOptionsData getPrevious() {
		return previous_;
		}
	/**
	 * Immutable head-first chain for property listeners: each entry refers to the entry added
	 * before it, and every dispatch method returns the chain that should replace it.
	 */
	private final static class ListenerList {
		//! listener_ may be weakly referenced
		private final ReferenceTool<FramePixelEditOptionsListener>
				listener_;
		/**
		 * Points to the entry that was added earlier, toward the oldest entry.
		 */
		private ListenerList previous_;
		public ListenerList(
				FramePixelEditOptionsListener listener,
				boolean isWeakReference,
				ListenerList previous) {
			super();
			listener_=new ReferenceTool<FramePixelEditOptionsListener>(listener,isWeakReference);
			previous_=previous;
			}
		/*! getWithRemoved
		 *
		 * ! returns the list without toRemove; collected listeners are dropped along the way
		 */
		private final ListenerList getWithRemoved(FramePixelEditOptionsListener toRemove) {
			// Collected listeners are left out of the returned chain as the search passes them.
			final FramePixelEditOptionsListener l=listener_.get();
			if (l==null) {
				if (previous_!=null) {
					return previous_.getWithRemoved(toRemove);
				} else {
					return null;
					}
			} else if (l==toRemove) {
				// Only the first match, which is the most recently added one, is removed; older
				// duplicates and entries further along are not visited.
				return previous_;
			} else {
				if (previous_!=null) {
					// Rebuilds the rest of the chain and keeps this entry as its head.
					previous_=previous_.getWithRemoved(toRemove);
					}
				return this; // still a listener
				}
			}
		/*! doCommit
		 *
		 * ! sourceMaybeNull is the object that caused the commit to happen (if known), or null to commit without an associated source
		 * ! might return a new listener (if garbage removed), or null (if no more listeners)
		 */
		private final ListenerList doCommit(
				FramePixelEditOptionsData parent,
				Object sourceMaybeNull) {
			// Older entries are handled first through recursion, so listeners are notified in the
			// order they were added, the oldest first.
			if (previous_!=null) {previous_=previous_.doCommit(parent,sourceMaybeNull);}
			final FramePixelEditOptionsListener l=listener_.get();
			if (l==null) {
				// skip self
				return previous_;
			} else {
				final ListenerOption option=l.framePixelEditOptionsCommitPerformed(parent,sourceMaybeNull);
				// A null option keeps the listener; an option whose isShouldKeep is false drops
				// this entry by returning the rest of the chain.
				if ((option==null)||option.isShouldKeep()) {
					return this;
				} else {
					// skip self
					return previous_;
					}
				}
			}
		/*! doSingleRefLost
		 *
		 * ! ref is the object to which the reference is established
		 * ! might return a new listener (if garbage removed), or null (if no more listeners)
		 */
		private final ListenerList doSingleRefLost(
				FramePixelEditOptionsData parent,
				Object ref) {
			// Same keep-or-drop rule as doCommit, applied to the listeners' response to a lost
			// reference.
			if (previous_!=null) {previous_=previous_.doSingleRefLost(parent,ref);}
			final FramePixelEditOptionsListener l=listener_.get();
			if (l==null) {
				// skip self
				return previous_;
			} else {
				final ListenerOption option=l.framePixelEditOptionsSingleRefLost(parent,ref);
				if ((option==null)||option.isShouldKeep()) {
					return this;
				} else {
					// skip self
					return previous_;
					}
				}
			}
		/*! doNodeDeleted
		 *
		 * ! source is an optional object that is the source of the associated data change
		 */
		private final void doNodeDeleted(
				FramePixelEditOptionsData parent,
				Object source) {
			// Notifies the oldest first, like the other dispatchers, but prunes nothing, because
			// fireNodeDeleted discards the whole chain afterwards.
			if (previous_!=null) {
				previous_.doNodeDeleted(parent,source);
				}
			// Collected listeners are skipped without a call.
			final FramePixelEditOptionsListener l=listener_.get();
			if (l!=null) {
				l.framePixelEditOptionsDeleted(parent,source);
				}
			}
		// properties
		/*! doCurrentModeChanged
		 *
		 */
		private final ListenerList doCurrentModeChanged(
				String value,
				FramePixelEditOptionsData parent,
				Object source) {
			// Property dispatch always keeps a live listener whatever it does; only collected
			// listeners are dropped. The six dispatchers below follow the same pattern.
			if (previous_!=null) {
				previous_=previous_.doCurrentModeChanged(value,parent,source);
				}
			final FramePixelEditOptionsListener l=listener_.get();
			if (l==null) {
				// skip self
				return previous_;
			} else {
				l.currentModeChanged(parent,value,source);
				return this;
				}
			}
		/*! doModeSubTypeChanged
		 *
		 */
		private final ListenerList doModeSubTypeChanged(
				String value,
				FramePixelEditOptionsData parent,
				Object source) {
			if (previous_!=null) {
				previous_=previous_.doModeSubTypeChanged(value,parent,source);
				}
			final FramePixelEditOptionsListener l=listener_.get();
			if (l==null) {
				// skip self
				return previous_;
			} else {
				l.modeSubTypeChanged(parent,value,source);
				return this;
				}
			}
		/*! doIsStructuredDrawChanged
		 *
		 */
		private final ListenerList doIsStructuredDrawChanged(
				boolean value,
				FramePixelEditOptionsData parent,
				Object source) {
			if (previous_!=null) {
				previous_=previous_.doIsStructuredDrawChanged(value,parent,source);
				}
			final FramePixelEditOptionsListener l=listener_.get();
			if (l==null) {
				// skip self
				return previous_;
			} else {
				l.isStructuredDrawChanged(parent,value,source);
				return this;
				}
			}
		/*! doMainZoomChanged
		 *
		 */
		private final ListenerList doMainZoomChanged(
				double value,
				FramePixelEditOptionsData parent,
				Object source) {
			if (previous_!=null) {
				previous_=previous_.doMainZoomChanged(value,parent,source);
				}
			final FramePixelEditOptionsListener l=listener_.get();
			if (l==null) {
				// skip self
				return previous_;
			} else {
				l.mainZoomChanged(parent,value,source);
				return this;
				}
			}
		/*! doPixelZoomLevelChanged
		 *
		 */
		private final ListenerList doPixelZoomLevelChanged(
				int value,
				FramePixelEditOptionsData parent,
				Object source) {
			if (previous_!=null) {
				previous_=previous_.doPixelZoomLevelChanged(value,parent,source);
				}
			final FramePixelEditOptionsListener l=listener_.get();
			if (l==null) {
				// skip self
				return previous_;
			} else {
				l.pixelZoomLevelChanged(parent,value,source);
				return this;
				}
			}
		/*! doPixelZoomCenterXChanged
		 *
		 */
		private final ListenerList doPixelZoomCenterXChanged(
				int value,
				FramePixelEditOptionsData parent,
				Object source) {
			if (previous_!=null) {
				previous_=previous_.doPixelZoomCenterXChanged(value,parent,source);
				}
			final FramePixelEditOptionsListener l=listener_.get();
			if (l==null) {
				// skip self
				return previous_;
			} else {
				l.pixelZoomCenterXChanged(parent,value,source);
				return this;
				}
			}
		/*! doPixelZoomCenterYChanged
		 *
		 */
		private final ListenerList doPixelZoomCenterYChanged(
				int value,
				FramePixelEditOptionsData parent,
				Object source) {
			if (previous_!=null) {
				previous_=previous_.doPixelZoomCenterYChanged(value,parent,source);
				}
			final FramePixelEditOptionsListener l=listener_.get();
			if (l==null) {
				// skip self
				return previous_;
			} else {
				l.pixelZoomCenterYChanged(parent,value,source);
				return this;
				}
			}
		}
	/*! addListener
	 *
	 */
	public final void addListener(
			FramePixelEditOptionsListener l,
			boolean isWeakReference) {
		// When isWeakReference is set, the reference tool may hold the listener weakly, and once
		// it is collected, the next dispatch drops its entry.
		listenerList_=new ListenerList(l,isWeakReference,listenerList_);
	}
	/*! removeListener
	 *
	 */
	public final void removeListener(FramePixelEditOptionsListener l) {
		// Removes only the most recently added entry for l, if there is one.
		if (listenerList_!=null) {listenerList_=listenerList_.getWithRemoved(l);}
	}
	/*! fireCommitPerformed
	 *
	 */
	private final void fireCommitPerformed() {
		// Stores the chain returned by dispatch, so listeners that asked to be dropped, or that
		// were collected, are gone after this call.
		if (listenerList_!=null) {listenerList_=listenerList_.doCommit(this,null);}
	}
	/*! fireCommitWithSourcePerformed
	 *
	 */
	private final void fireCommitWithSourcePerformed(Object source) {
		if (listenerList_!=null) {listenerList_=listenerList_.doCommit(this,source);}
	}
	/*! fireSingleRefLost
	 *
	 * ! ref is the object to which the reference is established
	 */
	private final void fireSingleRefLost(Object ref) {
		if (listenerList_!=null) {listenerList_=listenerList_.doSingleRefLost(this,ref);}
	}
	/*! fireNodeDeleted
	 *
	 */
	private final void fireNodeDeleted(Object source) {
		if (listenerList_!=null) {
			listenerList_.doNodeDeleted(this,source);
			// After deletion no listener stays attached, so later calls reach nobody.
			listenerList_=null;
			}
	}
	/*! indexIn
	 *
	 * ! returns -1 if query is not in array
	 */
	public static final int indexIn(FramePixelEditOptionsData query,FramePixelEditOptionsData array[]) {
		// Scans from the end by identity, so it returns the last position of query; it returns -1
		// for an empty array or when query is absent.
		for (int i=array.length-1;i>=0;--i) {
			if (array[i]==query) {
				return i;
				}
			}
		return -1;
		}
	/*! isFresh
	 *
	 */
	public final boolean isFresh() {
		return isFresh_;
		}
	/*! commit
	 *
	 */
	public final void commit() {
		// Runs under the environment lock, and the environment is told of the change only after
		// the commit listeners have run.
		synchronized (environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
			} // end sync
	}
	/*! commitNoLock
	 *
	 */
	public final void commitNoLock() {
		// For callers that already hold the environment lock; it skips notifyOfChange.
		commitBase();
		fireCommitPerformed();
	}
	/*! commitBase
	 *
	 * copies the current values into the output values
	 */
	private final void commitBase() {
		// Until this copy runs, constructWriter keeps writing the values from the last commit or
		// construction.
		currentModeOutputValue_ = currentModeValue_;
		modeSubTypeOutputValue_ = modeSubTypeValue_;
		isStructuredDrawOutputValue_ = isStructuredDrawValue_;
		mainZoomOutputValue_ = mainZoomValue_;
		pixelZoomLevelOutputValue_ = pixelZoomLevelValue_;
		pixelZoomCenterXOutputValue_ = pixelZoomCenterXValue_;
		pixelZoomCenterYOutputValue_ = pixelZoomCenterYValue_;
	}
	/*! commitWithSource
	 *
	 */
	public final void commitWithSource(Object source) {
		synchronized (environment_.getLockObject()) {
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
			} // end sync
	}
	/*! commitNoLockWithSource
	 *
	 */
	public final void commitNoLockWithSource(Object source) {
		commitBase();
		fireCommitWithSourcePerformed(source);
	}
	/*! rebuildParameters
	 *
	 */
	public final void rebuildParameters(
			ShellParameterSource parameters) {
		// Each parameter falls back to the current working value when the source does not supply
		// it, and both copies are set without firing any listener.
		fullyUpdateCurrentModeValue(
				parameters.requestStringValue(
						"currentMode",
						currentModeValue_));
		fullyUpdateModeSubTypeValue(
				parameters.requestStringValue(
						"modeSubType",
						modeSubTypeValue_));
		fullyUpdateIsStructuredDrawValue(
				parameters.requestBooleanValue(
						"isStructuredDraw",
						isStructuredDrawValue_));
		fullyUpdateMainZoomValue(
				parameters.requestDoubleValue(
						"mainZoom",
						mainZoomValue_));
		fullyUpdatePixelZoomLevelValue(
				parameters.requestIntValue(
						"pixelZoomLevel",
						pixelZoomLevelValue_));
		fullyUpdatePixelZoomCenterXValue(
				parameters.requestIntValue(
						"pixelZoomCenterX",
						pixelZoomCenterXValue_));
		fullyUpdatePixelZoomCenterYValue(
				parameters.requestIntValue(
						"pixelZoomCenterY",
						pixelZoomCenterYValue_));
	}
	/*! deleteThisNode
	 *
	 */
	public final void deleteThisNode(boolean deleteChildrenFirst) {
		systemRemoveConnection(true,deleteChildrenFirst);
		}
	/*! systemRemoveConnection
	 *
	 */
	public final void systemRemoveConnection(boolean notifyParent,boolean deleteChildrenFirst) {
		// The deleted flag is set before the lock is taken, and a second call throws before
		// touching any links.
		if (deleted_) {throw new RuntimeException("Deleted twice!");}
		deleted_=true;
synchronized (environment_.getLockObject()) {
		// The neighbours are saved first because systemRemoveDataMe clears this node's own links.
		final FramePixelEditOptionsData previous=previous_;
		final FramePixelEditOptionsData next=next_;
		if (previous!=null) {
			previous.next_=next;
			}
		if (next!=null) {
			next.previous_=previous;
			// Renumbers from the predecessor's index, or from -1 when this node was the head. For
			// example, when B is removed from A(0), B(1), C(2), C becomes 1, and when A is removed
			// instead, B becomes 0.
			next.updateIndexesForward((previous==null)?-1:previous.nodeRefIndexInParent_);
			}
		// Deletion listeners run after the neighbours are relinked, so they already see the list
		// without this node.
		systemRemoveDataMe();
		// The parent receives the old neighbours so it can update its own head or tail.
		if (notifyParent&&(generalParent_!=null)) {
			generalParent_.nodeDeleted(this,previous,next);
			}
} // sync
	}
	/*! systemRemoveDataMe
	 *
	 */
	private final void systemRemoveDataMe() {
		// Deletion listeners receive a null source here.
		fireNodeDeleted(null);
		previous_=null;
		next_=null;
	}
	/*! systemRemoveAll
	 *
	 */
	public final void systemRemoveAll() {
		// Recurses to the head first, so nodes are torn down from the head to this node; nodes
		// after this node are left untouched.
		if (previous_!=null) {previous_.systemRemoveAll();}
		systemRemoveDataMe();
	}
	/*! setAllValues
	 *
	 */
	public final FramePixelEditOptionsData setAllValues(
			String currentMode,
			String modeSubType,
			boolean isStructuredDraw,
			double mainZoom,
			int pixelZoomLevel,
			int pixelZoomCenterX,
			int pixelZoomCenterY) {
		// Each setting is stored, and its listeners are told, only when the != test finds a
		// difference from the working value; all changes fire with a null source.
		if (currentModeValue_!=currentMode) {
			currentModeValue_=currentMode;
			fireCurrentModeChanged(
					currentMode,
					null);
		}
		if (modeSubTypeValue_!=modeSubType) {
			modeSubTypeValue_=modeSubType;
			fireModeSubTypeChanged(
					modeSubType,
					null);
		}
		if (isStructuredDrawValue_!=isStructuredDraw) {
			isStructuredDrawValue_=isStructuredDraw;
			fireIsStructuredDrawChanged(
					isStructuredDraw,
					null);
		}
		if (mainZoomValue_!=mainZoom) {
			mainZoomValue_=mainZoom;
			fireMainZoomChanged(
					mainZoom,
					null);
		}
		if (pixelZoomLevelValue_!=pixelZoomLevel) {
			pixelZoomLevelValue_=pixelZoomLevel;
			firePixelZoomLevelChanged(
					pixelZoomLevel,
					null);
		}
		if (pixelZoomCenterXValue_!=pixelZoomCenterX) {
			pixelZoomCenterXValue_=pixelZoomCenterX;
			firePixelZoomCenterXChanged(
					pixelZoomCenterX,
					null);
		}
		if (pixelZoomCenterYValue_!=pixelZoomCenterY) {
			pixelZoomCenterYValue_=pixelZoomCenterY;
			firePixelZoomCenterYChanged(
					pixelZoomCenterY,
					null);
		}
		return this;
	}
	/*! formNodeBuilder
	 *
	 */
	public final NodeBuilder formNodeBuilder() {
		// The builder is tied to this node.
		return new NodeBuilder(this);
		}
	/*! NodeBuilder
	 *
	 */
	public final static class NodeBuilder
			implements ShellReaderNode {
		private final FramePixelEditOptionsData target_;
		/*! Constructor
		 *
		 */
		public NodeBuilder(
				FramePixelEditOptionsData target) {
			super();
			target_=target;
			}
		/*! newChild
		 *
		 */
		public final ShellReaderNode newChild(
				String name,
				ShellParameterSource parameters) {
			// Returns null for any child name and parameters.
			return null;
			}
	}

	/*! DelayedAfterAdder
	 *
	 */
	public final static class DelayedAfterAdder {
		/**
		 * Links the new node after toAddAfter only when doAdd runs.
		 */
		private final FramePixelEditOptionsData newItem_;
		private final FramePixelEditOptionsData toAddAfter_;
		/*! Constructor
		 *
		 */
		public DelayedAfterAdder(
				FramePixelEditOptionsData toAddAfter,
				FramePixelEditOptionsData newItem) {
			super();
			newItem_=newItem;
			toAddAfter_=toAddAfter;
		}
		/*! doAdd
		 *
		 */
		public final void doAdd(Object source) {
			// Calling doAdd more than once would link the same node again.
			toAddAfter_.doAddAfter(newItem_,source);
			}
		/*! getNewItem
		 *
		 */
		public final FramePixelEditOptionsData getNewItem() {
			return newItem_;
			}
		}
	/*! setCurrentModeValue
	 *
	 */
	public final FramePixelEditOptionsData setCurrentModeValue(String value) {
		// Only the working copy changes here; the output copy follows at the next commit. The same
		// holds for every setter below.
		currentModeValue_=value;
		fireCurrentModeChanged(value,null);
		return this;
	}
	/*! fullyUpdateCurrentModeValue
	 *
	 */
	private final FramePixelEditOptionsData fullyUpdateCurrentModeValue(String value) {
		// Sets both copies with no listener call and no commit; used only by rebuildParameters.
		// The same holds for the other fullyUpdate methods.
		currentModeValue_=value;
		currentModeOutputValue_ = value;
		return this;
	}
	/*! fireCurrentModeChanged
	 *
	 */
	private final void fireCurrentModeChanged(
			String value,
			Object source) {
		if (listenerList_!=null) {listenerList_=listenerList_.doCurrentModeChanged(value,this,source);}
	}
	/*! getCurrentModeValue
	 *
	 */
	public final String getCurrentModeValue() {return currentModeValue_;}
	/*! setCurrentModeValueWithSource
	 *
	 */
	public final FramePixelEditOptionsData setCurrentModeValueWithSource(String value,Object source) {
		currentModeValue_=value;
		fireCurrentModeChanged(value,source);
		return this;
		}
	/*! setModeSubTypeValue
	 *
	 */
	public final FramePixelEditOptionsData setModeSubTypeValue(String value) {
		modeSubTypeValue_=value;
		fireModeSubTypeChanged(value,null);
		return this;
	}
	/*! fullyUpdateModeSubTypeValue
	 *
	 */
	private final FramePixelEditOptionsData fullyUpdateModeSubTypeValue(String value) {
		modeSubTypeValue_=value;
		modeSubTypeOutputValue_ = value;
		return this;
	}
	/*! fireModeSubTypeChanged
	 *
	 */
	private final void fireModeSubTypeChanged(
			String value,
			Object source) {
		if (listenerList_!=null) {listenerList_=listenerList_.doModeSubTypeChanged(value,this,source);}
	}
	/*! getModeSubTypeValue
	 *
	 */
	public final String getModeSubTypeValue() {return modeSubTypeValue_;}
	/*! setModeSubTypeValueWithSource
	 *
	 */
	public final FramePixelEditOptionsData setModeSubTypeValueWithSource(String value,Object source) {
		modeSubTypeValue_=value;
		fireModeSubTypeChanged(value,source);
		return this;
		}
	/*! setIsStructuredDrawValue
	 *
	 */
	public final FramePixelEditOptionsData setIsStructuredDrawValue(boolean value) {
		isStructuredDrawValue_=value;
		fireIsStructuredDrawChanged(value,null);
		return this;
	}
	/*! fullyUpdateIsStructuredDrawValue
	 *
	 */
	private final FramePixelEditOptionsData fullyUpdateIsStructuredDrawValue(boolean value) {
		isStructuredDrawValue_=value;
		isStructuredDrawOutputValue_ = value;
		return this;
	}
	/*! fireIsStructuredDrawChanged
	 *
	 */
	private final void fireIsStructuredDrawChanged(
			boolean value,
			Object source) {
		if (listenerList_!=null) {listenerList_=listenerList_.doIsStructuredDrawChanged(value,this,source);}
	}
	/*! getIsStructuredDrawValue
	 *
	 */
	public final boolean getIsStructuredDrawValue() {return isStructuredDrawValue_;}
	/*! setIsStructuredDrawValueWithSource
	 *
	 */
	public final FramePixelEditOptionsData setIsStructuredDrawValueWithSource(boolean value,Object source) {
		isStructuredDrawValue_=value;
		fireIsStructuredDrawChanged(value,source);
		return this;
		}
	/*! setMainZoomValue
	 *
	 */
	public final FramePixelEditOptionsData setMainZoomValue(double value) {
		mainZoomValue_=value;
		fireMainZoomChanged(value,null);
		return this;
	}
	/*! fullyUpdateMainZoomValue
	 *
	 */
	private final FramePixelEditOptionsData fullyUpdateMainZoomValue(double value) {
		mainZoomValue_=value;
		mainZoomOutputValue_ = value;
		return this;
	}
	/*! fireMainZoomChanged
	 *
	 */
	private final void fireMainZoomChanged(
			double value,
			Object source) {
		if (listenerList_!=null) {listenerList_=listenerList_.doMainZoomChanged(value,this,source);}
	}
	/*! getMainZoomValue
	 *
	 */
	public final double getMainZoomValue() {return mainZoomValue_;}
	/*! setMainZoomValueWithSource
	 *
	 */
	public final FramePixelEditOptionsData setMainZoomValueWithSource(double value,Object source) {
		mainZoomValue_=value;
		fireMainZoomChanged(value,source);
		return this;
		}
	/*! setPixelZoomLevelValue
	 *
	 */
	public final FramePixelEditOptionsData setPixelZoomLevelValue(int value) {
		pixelZoomLevelValue_=value;
		firePixelZoomLevelChanged(value,null);
		return this;
	}
	/*! fullyUpdatePixelZoomLevelValue
	 *
	 */
	private final FramePixelEditOptionsData fullyUpdatePixelZoomLevelValue(int value) {
		pixelZoomLevelValue_=value;
		pixelZoomLevelOutputValue_ = value;
		return this;
	}
	/*! firePixelZoomLevelChanged
	 *
	 */
	private final void firePixelZoomLevelChanged(
			int value,
			Object source) {
		if (listenerList_!=null) {listenerList_=listenerList_.doPixelZoomLevelChanged(value,this,source);}
	}
	/*! getPixelZoomLevelValue
	 *
	 */
	public final int getPixelZoomLevelValue() {return pixelZoomLevelValue_;}
	/*! setPixelZoomLevelBounded
	 *
	 */
	public final FramePixelEditOptionsData setPixelZoomLevelBounded(
			int value,
			int lowerBound,
			int upperBoundInclusive) {
		// Clamps into the inclusive range before storing. For example, 12 with bounds 0 to 10
		// stores 10, and with bounds 5 to 3 a value of 4 is raised to 5 and then lowered to 3,
		// because the upper check runs last.
		if (value<lowerBound) {value=lowerBound;}
		if (value>upperBoundInclusive) {value=upperBoundInclusive;}
		return setPixelZoomLevelValue(value);
	}
	/*! getPixelZoomLevelBounded
	 *
	 */
	public final int getPixelZoomLevelBounded(
			int lowerBound,
			int upperBoundInclusive) {
		// Clamps the stored value without changing it, and the lower check runs first, so with
		// bounds 5 to 3 a stored 4 returns 5.
		if (pixelZoomLevelValue_<lowerBound) {return lowerBound;}
		if (pixelZoomLevelValue_>upperBoundInclusive) {return upperBoundInclusive;}
		return pixelZoomLevelValue_;
	}
	/*! setPixelZoomLevelValueWithSource
	 *
	 */
	public final FramePixelEditOptionsData setPixelZoomLevelValueWithSource(int value,Object source) {
		pixelZoomLevelValue_=value;
		firePixelZoomLevelChanged(value,source);
		return this;
		}
	/*! setPixelZoomCenterXValue
	 *
	 */
	public final FramePixelEditOptionsData setPixelZoomCenterXValue(int value) {
		pixelZoomCenterXValue_=value;
		firePixelZoomCenterXChanged(value,null);
		return this;
	}
	/*! fullyUpdatePixelZoomCenterXValue
	 *
	 */
	private final FramePixelEditOptionsData fullyUpdatePixelZoomCenterXValue(int value) {
		pixelZoomCenterXValue_=value;
		pixelZoomCenterXOutputValue_ = value;
		return this;
	}
	/*! firePixelZoomCenterXChanged
	 *
	 */
	private final void firePixelZoomCenterXChanged(
			int value,
			Object source) {
		if (listenerList_!=null) {listenerList_=listenerList_.doPixelZoomCenterXChanged(value,this,source);}
	}
	/*! getPixelZoomCenterXValue
	 *
	 */
	public final int getPixelZoomCenterXValue() {return pixelZoomCenterXValue_;}
	/*! setPixelZoomCenterXBounded
	 *
	 */
	public final FramePixelEditOptionsData setPixelZoomCenterXBounded(
			int value,
			int lowerBound,
			int upperBoundInclusive) {
		// Same clamping as the pixel zoom level setter: the upper bound wins when the bounds are
		// crossed.
		if (value<lowerBound) {value=lowerBound;}
		if (value>upperBoundInclusive) {value=upperBoundInclusive;}
		return setPixelZoomCenterXValue(value);
	}
	/*! getPixelZoomCenterXBounded
	 *
	 */
	public final int getPixelZoomCenterXBounded(
			int lowerBound,
			int upperBoundInclusive) {
		// Returns the clamped value and leaves the stored value unchanged.
		if (pixelZoomCenterXValue_<lowerBound) {return lowerBound;}
		if (pixelZoomCenterXValue_>upperBoundInclusive) {return upperBoundInclusive;}
		return pixelZoomCenterXValue_;
	}
	/*! setPixelZoomCenterXValueWithSource
	 *
	 */
	public final FramePixelEditOptionsData setPixelZoomCenterXValueWithSource(int value,Object source) {
		pixelZoomCenterXValue_=value;
		firePixelZoomCenterXChanged(value,source);
		return this;
		}
	/*! setPixelZoomCenterYValue
	 *
	 */
	public final FramePixelEditOptionsData setPixelZoomCenterYValue(int value) {
		pixelZoomCenterYValue_=value;
		firePixelZoomCenterYChanged(value,null);
		return this;
	}
	/*! fullyUpdatePixelZoomCenterYValue
	 *
	 */
	private final FramePixelEditOptionsData fullyUpdatePixelZoomCenterYValue(int value) {
		pixelZoomCenterYValue_=value;
		pixelZoomCenterYOutputValue_ = value;
		return this;
	}
	/*! firePixelZoomCenterYChanged
	 *
	 */
	private final void firePixelZoomCenterYChanged(
			int value,
			Object source) {
		if (listenerList_!=null) {listenerList_=listenerList_.doPixelZoomCenterYChanged(value,this,source);}
	}
	/*! getPixelZoomCenterYValue
	 *
	 */
	public final int getPixelZoomCenterYValue() {return pixelZoomCenterYValue_;}
	/*! setPixelZoomCenterYBounded
	 *
	 */
	public final FramePixelEditOptionsData setPixelZoomCenterYBounded(
			int value,
			int lowerBound,
			int upperBoundInclusive) {
		// Same clamping rule: the lower check runs first, then the upper check, which wins when
		// the bounds are crossed.
		if (value<lowerBound) {value=lowerBound;}
		if (value>upperBoundInclusive) {value=upperBoundInclusive;}
		return setPixelZoomCenterYValue(value);
	}
	/*! getPixelZoomCenterYBounded
	 *
	 */
	public final int getPixelZoomCenterYBounded(
			int lowerBound,
			int upperBoundInclusive) {
		// The lower check runs first, so the lower bound is returned when the bounds are crossed
		// and the value is below it.
		if (pixelZoomCenterYValue_<lowerBound) {return lowerBound;}
		if (pixelZoomCenterYValue_>upperBoundInclusive) {return upperBoundInclusive;}
		return pixelZoomCenterYValue_;
	}
	/*! setPixelZoomCenterYValueWithSource
	 *
	 */
	public final FramePixelEditOptionsData setPixelZoomCenterYValueWithSource(int value,Object source) {
		pixelZoomCenterYValue_=value;
		firePixelZoomCenterYChanged(value,source);
		return this;
		}
	}
