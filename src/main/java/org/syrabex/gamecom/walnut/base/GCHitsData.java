/*
 * Holds one node in a chain of sibling GCHitsData nodes, where each node owns three ordered child
 * lists of GCTestPointData, GCHitCircleData and GCHitRectData. Each child list is a doubly linked
 * list with head and tail pointers. Children change those pointers, and fire per-kind events,
 * through three parent adapters that this node hands to every child it creates. Sibling links and
 * a zero-based index are kept on the node, and every insert, removal or move renumbers forward
 * from the change. NodeBuilder fills the lists from a shell reader tree under the tags testPoints,
 * circles and rects, and constructWriter writes them back under the same tags, each list from head
 * to tail. Commit and delete listeners are added and removed through queues under the environment
 * lock; the queues are merged only when an event fires outside another event.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

/**
 * Some mutators take the environment lock: setActive, commit, removal and the removeAll and remove
 * child methods. Adding, moving, rearranging and child-listener registration do not take it.
 */
public final class GCHitsData
{
	/**
	 * Reader callback that turns each named element into a new child at the tail of the matching
	 * list, so children keep document order. The child's parameters are read before its own
	 * builder is returned for its nested elements.
	 */
	public static final class NodeBuilder
		implements ShellReaderNode
	{
		private final GCHitsData target_;

		public NodeBuilder(final GCHitsData target)
		{
			target_=target;
		}

		public final ShellReaderNode newChild(final String name,
											  final ShellParameterSource parameters)
		{
			// The tag names match the ones constructWriter emits, so a written tree reads back
			// into the same lists.
			if (name.equals("testPoints"))
			{
				final GCTestPointData newData=target_.addTestPoints();
				newData.rebuildParameters(parameters);
				return new GCTestPointData.NodeBuilder(newData);
			}
			if (name.equals("circles"))
			{
				final GCHitCircleData newCircle=target_.addCircles();
				newCircle.rebuildParameters(parameters);
				return new GCHitCircleData.NodeBuilder(newCircle);
			}
			if (name.equals("rects"))
			{
				final GCHitRectData newRect=target_.addRects();
				newRect.rebuildParameters(parameters);
				return new GCHitRectData.NodeBuilder(newRect);
			}
			// Any other tag adds nothing and gets null back.
			return null;
		}
	}

	/**
	 * Singly linked stack of commit and delete listeners, chained through previous_ with the
	 * newest entry at the head. ReferenceTool holds each listener strongly or weakly, and an entry
	 * whose listener was collected is dropped when a removal or dispatch walk reaches it.
	 */
	private static final class ListenerList
	{
		private final ReferenceTool<GCHitsListener> listener_;
		private ListenerList previous_;

		public ListenerList(final GCHitsListener listener,
							final boolean isWeakReference,
							final ListenerList previous)
		{
			listener_=new ReferenceTool<GCHitsListener>(listener,isWeakReference);
			previous_=previous;
		}

		/**
		 * Links list after the last entry of this chain, walking recursively, so this chain's
		 * entries stay in front.
		 */
		private final void attach(final ListenerList list)
		{
			if (previous_==null)
			{
				previous_=list;
			}
			else
			{
				previous_.attach(list);
			}
		}

		/**
		 * Returns the chain without the first entry whose listener is toRemove, also skipping
		 * cleared entries met on the way; entries after the match are left as they are. Example:
		 * X, cleared, Y, Z with toRemove Y becomes X, Z.
		 */
		private final ListenerList getWithRemoved(final GCHitsListener toRemove)
		{
			final GCHitsListener l=listener_.get();
			if (l==null)
			{
				if (previous_!=null)
					return previous_.getWithRemoved(toRemove);
				else
					return null;
			}
			else if (l==toRemove)
			{
				return previous_;
			}
			else
			{
				if (previous_!=null)
					previous_=previous_.getWithRemoved(toRemove);
				return this;
			}
		}

		/**
		 * Recurses to the tail before handling this entry, so the oldest listener hears first.
		 * Returns the chain to keep, which drops entries whose reference is cleared or whose
		 * option says not to keep. A null option keeps the listener.
		 */
		private final ListenerList doCommit(final GCHitsData parent,
											final Object sourceMaybeNull)
		{
			if (previous_!=null)
				previous_=previous_.doCommit(parent,sourceMaybeNull);
			final GCHitsListener l=listener_.get();
			if (l==null)
				return previous_;
			else
			{
				final ListenerOption option=l.gCHitsCommitPerformed(parent,sourceMaybeNull);
				if (option!=null && !option.isShouldKeep())
					return previous_;
				else
					return this;
			}
		}

		/**
		 * Same tail-first walk and pruning as doCommit, for the single-reference-lost event.
		 */
		private final ListenerList doSingleRefLost(final GCHitsData parent,
												   final Object ref)
		{
			if (previous_!=null)
				previous_=previous_.doSingleRefLost(parent,ref);
			final GCHitsListener l=listener_.get();
			if (l==null)
				return previous_;
			else
			{
				final ListenerOption option=l.gCHitsSingleRefLost(parent,ref);
				if (option!=null && !option.isShouldKeep())
					return previous_;
				else
					return this;
			}
		}

		/**
		 * Tells every live listener, oldest first, and prunes nothing, since fireNodeDeleted
		 * discards the whole chain afterwards.
		 */
		private final void doNodeDeleted(final GCHitsData parent,
										 final Object source)
		{
			if (previous_!=null)
				previous_.doNodeDeleted(parent,source);
			final GCHitsListener l=listener_.get();
			if (l!=null)
				l.gCHitsDeleted(parent,source);
		}
	}

	//TEST POINTS
	private static final class TestPointsParentImpl
		implements GCTestPointData.GCTestPointParent
	{
		/**
		 * Owning node whose test-point head and tail these callbacks edit.
		 */
		private final GCHitsData baseData_;

		public TestPointsParentImpl(final GCHitsData baseData)
		{
			baseData_=baseData;
		}

		/**
		 * If the removed child was the tail, its previous neighbour becomes the tail; if it was
		 * the head, its next one becomes the head. A sole child therefore leaves both null. The
		 * environment is flagged before removal listeners are told.
		 */
		public final void nodeDeleted(final GCTestPointData node,
									  final GCTestPointData previous,
									  final GCTestPointData next)
		{
			if (baseData_.testPointsMultiEnd_==node)
				baseData_.testPointsMultiEnd_=previous;
			if (baseData_.testPointsMultiStart_==node)
				baseData_.testPointsMultiStart_=next;
			baseData_.environment_.notifyOfChange();
			baseData_.fireTestPointsRemoved(node);
		}

		/**
		 * A null node means the new child is the first one, so it becomes the head. If node was
		 * the tail, the new child becomes the tail. Listeners hear of the insert before the
		 * environment is flagged, which is the reverse of the removal order.
		 */
		public final void nodeAddedAfter(final GCTestPointData node,
										 final GCTestPointData newNode)
		{
			if (baseData_.testPointsMultiEnd_==node)
				baseData_.testPointsMultiEnd_=newNode;
			if (node==null)
				baseData_.testPointsMultiStart_=newNode;
			baseData_.fireTestPointsAddedAfter(node,newNode);
			baseData_.environment_.notifyOfChange();
		}

		/**
		 * Inserting before the head makes the new child the head, and a null node makes it the
		 * tail.
		 */
		public final void nodeAddedBefore(final GCTestPointData node,
										  final GCTestPointData newNode)
		{
			if (baseData_.testPointsMultiStart_==node)
				baseData_.testPointsMultiStart_=newNode;
			if (node==null)
				baseData_.testPointsMultiEnd_=newNode;
			baseData_.fireTestPointsAddedBefore(node,newNode);
			baseData_.environment_.notifyOfChange();
		}
	}

	/**
	 * Two-step add: the child is built detached so the caller can set it up through getNewChild,
	 * then doAddChild appends it at the tail of the test-point list.
	 */
	public static final class TestPointsNodeAdder
	{
		private final GCTestPointData newChild_;
		private final GCHitsData parent_;
		private boolean added_=false;

		public TestPointsNodeAdder(final GCTestPointData newChild,
								   final GCHitsData parent)
		{
			newChild_=newChild;
			parent_=parent;
		}

		public final GCTestPointData getNewChild()
		{
			return newChild_;
		}

		/**
		 * The flag is set before the add, so a second call throws even if the first add threw part
		 * way.
		 */
		public final void doAddChild()
		{
			if (added_)
				throw new RuntimeException("Repeated adding!");
			else
				added_=true;
			parent_.doAddTestPointsImpl(newChild_);
		}
	}

	//CIRCLES
	private static final class CirclesParentImpl
		implements GCHitCircleData.GCHitCircleParent
	{
		/**
		 * Owning node whose circle head and tail these callbacks edit.
		 */
		private final GCHitsData baseData_;

		public CirclesParentImpl(final GCHitsData baseData)
		{
			baseData_=baseData;
		}

		/**
		 * Example: deleting the only circle passes previous and next as null, so circlesMultiEnd_
		 * and circlesMultiStart_ both become null.
		 */
		public final void nodeDeleted(final GCHitCircleData node,
									  final GCHitCircleData previous,
									  final GCHitCircleData next)
		{
			if (baseData_.circlesMultiEnd_==node)
				baseData_.circlesMultiEnd_=previous;
			if (baseData_.circlesMultiStart_==node)
				baseData_.circlesMultiStart_=next;
			baseData_.environment_.notifyOfChange();
			baseData_.fireCirclesRemoved(node);
		}

		/**
		 * Same head and tail upkeep as for test points: a null node makes the new circle the head.
		 */
		public final void nodeAddedAfter(final GCHitCircleData node,
										 final GCHitCircleData newNode)
		{
			if (baseData_.circlesMultiEnd_==node)
				baseData_.circlesMultiEnd_=newNode;
			if (node==null)
				baseData_.circlesMultiStart_=newNode;
			baseData_.fireCirclesAddedAfter(node,newNode);
			baseData_.environment_.notifyOfChange();
		}

		public final void nodeAddedBefore(final GCHitCircleData node,
										  final GCHitCircleData newNode)
		{
			if (baseData_.circlesMultiStart_==node)
				baseData_.circlesMultiStart_=newNode;
			if (node==null)
				baseData_.circlesMultiEnd_=newNode;
			baseData_.fireCirclesAddedBefore(node,newNode);
			baseData_.environment_.notifyOfChange();
		}
	}

	/**
	 * Same two-step add as TestPointsNodeAdder, appending a circle.
	 */
	public static final class CirclesNodeAdder
	{
		private final GCHitCircleData newChild_;
		private final GCHitsData parent_;
		private boolean added_=false;

		public CirclesNodeAdder(final GCHitCircleData newChild,
								final GCHitsData parent)
		{
			newChild_=newChild;
			parent_=parent;
		}

		public final GCHitCircleData getNewChild()
		{
			return newChild_;
		}

		/**
		 * A second call throws; the circle is appended only once.
		 */
		public final void doAddChild()
		{
			if (added_)
				throw new RuntimeException("Repeated adding!");
			else
				added_=true;
			parent_.doAddCirclesImpl(newChild_);
		}
	}
	//RECTS
	private static final class RectsParentImpl
		implements GCHitRectData.GCHitRectParent
	{
		/**
		 * Owning node whose rect head and tail these callbacks edit.
		 */
		private final GCHitsData baseData_;

		public RectsParentImpl(final GCHitsData baseData)
		{
			baseData_=baseData;
		}

		/**
		 * Example: with rects A, B, C, deleting C passes previous B and next null, so B becomes
		 * the tail and A stays the head.
		 */
		public final void nodeDeleted(final GCHitRectData node,
									  final GCHitRectData previous,
									  final GCHitRectData next)
		{
			if (baseData_.rectsMultiEnd_==node)
				baseData_.rectsMultiEnd_=previous;
			if (baseData_.rectsMultiStart_==node)
				baseData_.rectsMultiStart_=next;
			baseData_.environment_.notifyOfChange();
			baseData_.fireRectsRemoved(node);
		}

		public final void nodeAddedAfter(final GCHitRectData node,
										 final GCHitRectData newNode)
		{
			if (baseData_.rectsMultiEnd_==node)
				baseData_.rectsMultiEnd_=newNode;
			if (node==null)
				baseData_.rectsMultiStart_=newNode;
			baseData_.fireRectsAddedAfter(node,newNode);
			baseData_.environment_.notifyOfChange();
		}

		/**
		 * Inserting before rect A when A is the head makes the new rect the head.
		 */
		public final void nodeAddedBefore(final GCHitRectData node,
										  final GCHitRectData newNode)
		{
			if (baseData_.rectsMultiStart_==node)
				baseData_.rectsMultiStart_=newNode;
			if (node==null)
				baseData_.rectsMultiEnd_=newNode;
			baseData_.fireRectsAddedBefore(node,newNode);
			baseData_.environment_.notifyOfChange();
		}
	}

	/**
	 * Same two-step add as TestPointsNodeAdder, appending a rect.
	 */
	public static final class RectsNodeAdder
	{
		private final GCHitRectData newChild_;
		private final GCHitsData parent_;
		private boolean added_=false;

		public RectsNodeAdder(final GCHitRectData newChild,
							  final GCHitsData parent)
		{
			newChild_=newChild;
			parent_=parent;
		}

		public final GCHitRectData getNewChild()
		{
			return newChild_;
		}

		/**
		 * A second call throws; the rect is appended only once.
		 */
		public final void doAddChild()
		{
			if (added_)
				throw new RuntimeException("Repeated adding!");
			else
				added_=true;
			parent_.doAddRectsImpl(newChild_);
		}
	}
	/**
	 * Holds a sibling made by delayedAddAfter until doAdd splices it in. The position comes from
	 * the links at the time doAdd runs, so siblings added after toAddAfter_ in the meantime end up
	 * after the new item.
	 */
	public static final class DelayedAfterAdder
	{
		private final GCHitsData newItem_;
		private final GCHitsData toAddAfter_;

		public DelayedAfterAdder(final GCHitsData toAddAfter,
								 final GCHitsData newItem)
		{
			newItem_=newItem;
			toAddAfter_=toAddAfter;
		}

		public final void doAdd(final Object source)
		{
			toAddAfter_.doAddAfter(newItem_,source);
		}

		public final GCHitsData getNewItem()
		{
			return newItem_;
		}
	}

	/**
	 * Sibling links: the head has a null previous_ and the tail a null next_.
	 */
	private GCHitsData previous_;
	private GCHitsData next_;
	/**
	 * Supplies UIDs, the shared lock object and change notification for this node and every child
	 * it creates.
	 */
	private final WalnutEnvironment environment_;
	/**
	 * Every creation path in this class passes true; the value is only reported by isFresh.
	 */
	private final boolean isFresh_;
	/**
	 * Stack of index listeners, told whenever nodeRefIndexInParent_ changes through renumbering or
	 * a move.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_=null;
	/**
	 * Zero-based position among siblings. A removal renumbers from the previous node's index, or
	 * from -1 when there is none, so a new head gets 0.
	 */
	private int nodeRefIndexInParent_;
	/**
	 * Receives add and delete callbacks for this chain; systemForceLinks can replace it.
	 */
	private GCHitsParent generalParent_;
	/**
	 * Inactive nodes stay linked, but the writer skips them, and so do the counts when asked.
	 */
	private boolean active_=true;
	private final int uid_;
	/**
	 * Live listener chain used for dispatch.
	 */
	private ListenerList listenerList_=null;
	/**
	 * Pending adds, merged in front of listenerList_ at the next dispatch that isn't nested.
	 */
	private ListenerList listenerListQueue_=null;
	/**
	 * Pending removals, held weakly so that a pending removal does not keep a listener alive.
	 */
	private ListenerList listenerListRemoveQueue_=null;
	/**
	 * Depth of listener dispatch. While it is above zero, queued listener changes are not merged.
	 */
	private int inEventCount_=0;
	/**
	 * Makes a second systemRemoveConnection throw.
	 */
	private boolean deleted_=false;

	/**
	 * Each construction takes a new UID from the environment. The three parent adapters are made
	 * once here and given to every child this node creates, so child callbacks reach this node.
	 * All child lists start empty.
	 */
	public GCHitsData(final WalnutEnvironment environment,
					  final boolean isFresh,
					  final GCHitsParent generalParent)
	{
		uid_=environment.allocateUID();
		environment_=environment;
		generalParent_=generalParent;
		isFresh_=isFresh;
		nodeRefIndexInParent_=0;
		parentForTestPoints_=new TestPointsParentImpl(this);
		parentForCircles_=new CirclesParentImpl(this);
		parentForRects_=new RectsParentImpl(this);
		testPointsMultiEnd_=null;
		testPointsMultiStart_=null;
		testPointsListeners_=new SimpleVector<TestPointsInGCHitsListener>();
		circlesMultiEnd_=null;
		circlesMultiStart_=null;
		circlesListeners_=new SimpleVector<CirclesInGCHitsListener>();
		rectsMultiEnd_=null;
		rectsMultiStart_=null;
		rectsListeners_=new SimpleVector<RectsInGCHitsListener>();
	}

	public final void copyAllParametersFrom(final GCHitsData source)
	{
		setAllValues();
	}
	public final GCHitsData setAllValues()
	{

		return this;
	}

	public final boolean isParameterMatches(final GCHitsData other)
	{
		return true;
	}

	public final GCHitsData getNext()
	{
		return next_;
	}

	public final int getResidentUID()
	{
		return uid_;
	}

	/**
	 * Changes active_ under the environment lock; the writer and the count methods read active_
	 * directly, without the lock.
	 */
	public final void setActive(final boolean v)
	{
		synchronized (environment_.getLockObject())
		{
			active_=v;
		}
	}

	public final boolean isActive()
	{
		synchronized (environment_.getLockObject())
		{
			return active_;
		}
	}

	/**
	 * With doPrevious set, recurses to the head first, so a call on the tail writes every sibling
	 * from head to tail, each under myTag. Inactive nodes are skipped, but the walk goes on
	 * through them. Example: A, B(inactive), C called on C writes A, then C.
	 */
	public final void constructWriterIn(final String myTag,
										final ShellDirectWriterNode parent,
										final boolean doPrevious)
	{
		if (doPrevious && previous_!=null)
		{
			previous_.constructWriterIn(myTag,parent,doPrevious);
		}
		if (active_)
		{
			final ShellDirectWriterNode node=parent.addChild(myTag);
			constructWriter(node);
		}
	}

	/**
	 * Writes the lists in a fixed order: testPoints, circles, rects. Each list starts from its
	 * tail with doPrevious, so children come out from head to tail. An inactive node writes
	 * nothing and is not ended.
	 */
	public final void constructWriter(final ShellDirectWriterNode node)
	{
		if (active_)
		{
			if (testPointsMultiEnd_!=null)
			{
				testPointsMultiEnd_.constructWriterIn("testPoints",node,true);
			}
			if (circlesMultiEnd_!=null)
			{
				circlesMultiEnd_.constructWriterIn("circles",node,true);
			}
			if (rectsMultiEnd_!=null)
			{
				rectsMultiEnd_.constructWriterIn("rects",node,true);
			}
			// Closes this node's element after all its children.
			node.endNode();
		}
	}

	/**
	 * Counts this node and every node before it, but none after it, so only the tail gives the
	 * full chain length. Example: A, B(inactive), C called from C with includeInactive false: A
	 * gives 1, B passes 1 through, C returns 2.
	 */
	public final int getListLength(final boolean includeInactive)
	{
		if (previous_!=null)
		{
			if (!includeInactive && !active_)
			{
				return previous_.getListLength(includeInactive);
			}
			else
			{
				return previous_.getListLength(includeInactive)+1;
			}
		}
		else
		{
			if (!includeInactive && !active_)
			{
				return 0;
			}
			else
			{
				return 1;
			}
		}
	}

	/**
	 * Links next after this and renumbers from next onward, starting at this index plus one. The
	 * former next_ of this node, if any, is not relinked.
	 */
	public final void append(final GCHitsData next)
	{
		next.previous_=this;
		next_=next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Sets this index to previousIndex+1 and continues to the tail. Index listeners fire only
	 * where the index actually changes, but the walk always goes on. Example: called with 2 on
	 * nodes at 3, 3, 5, the first stays at 3 silently, the second moves to 4 with an event, and
	 * the third stays at 5.
	 */
	private final void updateIndexesForward(final int previousIndex)
	{
		final int newIndex=previousIndex+1;
		if (newIndex!=nodeRefIndexInParent_)
		{
			nodeRefIndexInParent_=newIndex;
			nodeRefIndexChanged();
		}
		if (next_!=null)
		{
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Overwrites links, index and parent in one step. It fires no index or parent event and does
	 * not touch the neighbours, so the caller must set every node of the chain consistently.
	 */
	public final void systemForceLinks(final GCHitsData newPrevious,
									   final GCHitsData newNext,
									   final int refIndexInParent,
									   final GCHitsParent myNewParent)
	{
		nodeRefIndexInParent_=refIndexInParent;
		generalParent_=myNewParent;
		previous_=newPrevious;
		next_=newNext;
	}

	/**
	 * Splices newItem between this and the old next, renumbers from newItem to the tail, then
	 * tells the parent. Example: this at 2 with a next at 3 puts newItem at 3 and the old next at
	 * 4.
	 */
	private final void doAddAfter(final GCHitsData newItem,
								  final Object source)
	{
		final GCHitsData oldNext=next_;
		newItem.previous_=this;
		newItem.next_=oldNext;
		if (oldNext!=null)
			oldNext.previous_=newItem;
		next_=newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this,newItem);
	}

	/**
	 * Splices newItem before this. newItem takes this node's index directly, with no event,
	 * because it has no listeners yet; this node and all following nodes then move up by one.
	 * Example: this at 3 puts newItem at 3, this at 4 and the next node at 5.
	 */
	private final void doAddBefore(final GCHitsData newItem,
								   final Object source)
	{
		final GCHitsData oldPrevious=previous_;
		newItem.next_=this;
		newItem.previous_=oldPrevious;
		if (oldPrevious!=null)
			oldPrevious.next_=newItem;
		previous_=newItem;
		newItem.nodeRefIndexInParent_=nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_); //Note: this runs forward till the end from this point in the list.
		generalParent_.nodeAddedBefore(this,newItem);
	}

	/**
	 * Builds the sibling now, with this node's environment and parent, but links it only when
	 * DelayedAfterAdder.doAdd runs.
	 */
	public final DelayedAfterAdder delayedAddAfter()
	{
		final GCHitsData newItem=new GCHitsData(environment_,true,generalParent_);
		return new DelayedAfterAdder(this,newItem);
	}
	/**
	 * Takes no lock and does not call notifyOfChange; the parent hears of the insert through
	 * nodeAddedAfter.
	 */
	public final GCHitsData addAfter(final Object source)
	{
		final GCHitsData newItem=new GCHitsData(environment_,true,generalParent_);
		doAddAfter(newItem,source);
		return newItem;
	}

	/**
	 * Takes no lock and does not call notifyOfChange; the parent hears of the insert through
	 * nodeAddedBefore.
	 */
	public final GCHitsData addBefore(final Object source)
	{
		final GCHitsData newItem=new GCHitsData(environment_,true,generalParent_);
		doAddBefore(newItem,source);
		return newItem;
	}

	/**
	 * Swaps this node with its previous sibling, relinking up to four nodes and shifting each of
	 * the two indexes by one, with an index event for both. At the head it does nothing. Example:
	 * P at 4 and this at 5 become this at 4 and P at 5. No parent callback is made.
	 */
	public final void moveTowardHead()
	{
		if (previous_!=null)
		{
			final GCHitsData oldPrevious=previous_;
			oldPrevious.next_=next_;
			if (next_!=null)
				next_.previous_=oldPrevious;
			next_=oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still names the old previous here, and it is reassigned just below, so
			// these two steps must stay in this order.
			previous_.nodeRefIndexInParent_++;
			previous_=oldPrevious.previous_;
			if (previous_!=null)
				previous_.next_=this;
			oldPrevious.previous_=this;
			nodeRefIndexChanged();
			// next_ is now the old previous, which has just moved up one place.
			next_.nodeRefIndexChanged();
		}
	}

	/**
	 * Reports the current index to every registered index listener, and does nothing when there
	 * are none.
	 */
	private final void nodeRefIndexChanged()
	{
		if (nodeRefIndexInParentListenerList_!=null)
		{
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}

	/**
	 * Swaps this node with its next sibling, the mirror of moveTowardHead; at the tail it does
	 * nothing. Example: this at 2 and N at 3 become N at 2 and this at 3.
	 */
	public final void moveTowardTail()
	{
		if (next_!=null)
		{
			final GCHitsData oldNext=next_;
			oldNext.previous_=previous_;
			if (previous_!=null)
				previous_.next_=oldNext;
			previous_=oldNext;
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			next_=oldNext.next_;
			if (next_!=null)
				next_.previous_=this;
			oldNext.next_=this;
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}

	public final int getNodeRefIndexInParent()
	{
		return nodeRefIndexInParent_;
	}

	/**
	 * Pushes l on the front of the index-listener stack; adding the same listener twice creates
	 * two entries.
	 */
	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener l)
	{
		nodeRefIndexInParentListenerList_=new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
	}

	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener l)
	{
		if (nodeRefIndexInParentListenerList_!=null)
		{
			nodeRefIndexInParentListenerList_=nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}

	/**
	 * Walks recursively to the tail and links newData there, numbering it one past the tail. The
	 * recursion depth grows with the number of following nodes.
	 */
	public final void appendEnd(final GCHitsData newData)
	{
		if (next_!=null)
		{
			next_.appendEnd(newData);
		}
		else
		{
			newData.previous_=this;
			next_=newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Links previous directly in front of this, then renumbers this and every following node from
	 * previous's index. previous keeps its own previous_, and this node's former previous is
	 * dropped. The child add methods call the same-named child method with the current tail to put
	 * a new child after it.
	 */
	public final void prepend(final GCHitsData previous)
	{
		previous.next_=this;
		previous_=previous;
		updateIndexesForward(previous.nodeRefIndexInParent_); //Note: this runs forward till the end from this point in the list.
	}

	/**
	 * Links next directly after this; this node takes next's old index without an event, then next
	 * and its followers move up by one. Example: postpending a head at 0 to a new node puts the
	 * new node at 0 and the old head at 1.
	 */
	public final void postpend(final GCHitsData next)
	{
		next.previous_=this;
		next_=next;
		final int index=next.nodeRefIndexInParent_;
		nodeRefIndexInParent_=index;
		next.updateIndexesForward(index);
	}

	public final GCHitsData getPrevious()
	{
		return previous_;
	}

	/**
	 * Compares referents, so an entry whose weak reference was cleared never matches a live
	 * listener.
	 */
	private final static boolean contains(final GCHitsListener l,
										  ListenerList list)
	{
		while (list!=null)
		{
			if (list.listener_.get()==l)
			{
				return true;
			}
			list=list.previous_;
		}
		return false;
	}

	/**
	 * Queues l for the next dispatch. If a removal of l is pending, that removal is cancelled and
	 * l is taken out of the live chain at once, so the later merge leaves exactly one entry for
	 * it.
	 */
	public final void addListener(final GCHitsListener l,
								  final boolean isWeakReference)
	{
		synchronized (environment_.getLockObject())
		{
			listenerListQueue_=new ListenerList(l,isWeakReference,listenerListQueue_);
			if (contains(l,listenerListRemoveQueue_))
			{
				listenerListRemoveQueue_=listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_!=null)
					listenerList_=listenerList_.getWithRemoved(l);
			}
		}
	}

	/**
	 * Queues the removal, held weakly, and drops any pending add of l. The live chain changes only
	 * when checkQueuedListeners runs at the start of a dispatch that is not nested, so a dispatch
	 * already running still reaches l.
	 */
	public final void removeListener(final GCHitsListener l)
	{
		synchronized (environment_.getLockObject())
		{
			listenerListRemoveQueue_=new ListenerList(l,true,listenerListRemoveQueue_);
			if (listenerListQueue_!=null)
				listenerListQueue_=listenerListQueue_.getWithRemoved(l);
		}
	}

	/**
	 * Applies removals first, then puts pending adds in front of the live chain, so the newest
	 * listeners sit at the head and doCommit tells them last. Removal stops early once the live
	 * chain is empty.
	 */
	private final void checkQueuedListeners()
	{
		if (listenerListRemoveQueue_!=null)
		{
			ListenerList end=listenerListRemoveQueue_;
			while (end!=null && listenerList_!=null)
			{
				final GCHitsListener l=end.listener_.get();
				listenerList_=listenerList_.getWithRemoved(l);
				end=end.previous_;
			}
			listenerListRemoveQueue_=null;
		}
		if (listenerListQueue_!=null)
		{
			if (listenerList_!=null)
			{
				listenerListQueue_.attach(listenerList_);
			}
			listenerList_=listenerListQueue_;
			listenerListQueue_=null;
		}
	}

	/**
	 * A nested call only logs and skips the merge, but still dispatches to the current chain. The
	 * chain returned replaces listenerList_, which drops listeners that asked to leave or were
	 * collected.
	 */
	private final void fireCommitPerformed()
	{
		if (inEventCount_>0)
		{
			Debug.println("Already in event when fire commit called");
		}
		else
		{
			checkQueuedListeners();
		}
		if (listenerList_!=null)
		{
			inEventCount_++;
			listenerList_=listenerList_.doCommit(this,null);
			inEventCount_--;
		}
	}

	/**
	 * Same queue handling and pruning as fireCommitPerformed, with source passed to each listener.
	 */
	private final void fireCommitWithSourcePerformed(final Object source)
	{
		if (inEventCount_>0)
		{
			Debug.println("Already in event when fire commit called");
		}
		else
		{
			checkQueuedListeners();
		}
		if (listenerList_!=null)
		{
			inEventCount_++;
			listenerList_=listenerList_.doCommit(this,source);
			inEventCount_--;
		}
	}

	/**
	 * Same queue handling; each listener receives ref and may ask to be dropped.
	 */
	private final void fireSingleRefLost(final Object ref)
	{
		if (inEventCount_>0)
		{
			Debug.println("Already in event when fire single ref lost event called");
		}
		else
		{
			checkQueuedListeners();
		}
		if (listenerList_!=null)
		{
			inEventCount_++;
			listenerList_=listenerList_.doSingleRefLost(this,ref);
			inEventCount_--;
		}
	}

	/**
	 * Tells every live listener, then clears the live chain so a deleted node keeps no listeners.
	 * Entries still in the queues are left there.
	 */
	private final void fireNodeDeleted(final Object source)
	{
		if (inEventCount_>0)
		{
			Debug.println("Already in event when fire node delete called");
		}
		else
		{
			checkQueuedListeners();
		}
		if (listenerList_!=null)
		{
			inEventCount_++;
			listenerList_.doNodeDeleted(this,source);
			listenerList_=null;
			inEventCount_--;
		}
	}

	/**
	 * Scans from the end and returns the last slot holding query by identity, or -1. Example:
	 * query in slots 1 and 3 gives 3.
	 */
	public static final int indexIn(final GCHitsData query,
									final GCHitsData[] array)
	{
		for (int i=array.length-1;i>=0;i--)
		{
			if (array[i]==query)
				return i;
		}
		return -1;
	}

	public final boolean isFresh()
	{
		return isFresh_;
	}

	/**
	 * Runs the commit listeners and then flags the change, both inside the environment lock.
	 */
	public final void commit()
	{
		synchronized (environment_.getLockObject())
		{
			commitNoLock();
			environment_.notifyOfChange();
		}
	}

	/**
	 * For callers that already hold the lock: it takes no lock and does not call notifyOfChange.
	 */
	public final void commitNoLock()
	{
		commitBase();
		fireCommitPerformed();
	}

	private final void commitBase()
	{

	}

	/**
	 * Same as commit, with source passed to each listener.
	 */
	public final void commitWithSource(final Object source)
	{
		synchronized (environment_.getLockObject())
		{
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}

	/**
	 * For callers that already hold the lock; source goes to each listener.
	 */
	public final void commitNoLockWithSource(final Object source)
	{
		commitBase();
		fireCommitWithSourcePerformed(source);
	}

	public final void rebuildParameters(final ShellParameterSource parameters)
	{
	}

	/**
	 * Unlinks the node and tells its parent; a second delete throws.
	 */
	public final void deleteThisNode(final boolean deleteChildrenFirst)
	{
		systemRemoveConnection(true,deleteChildrenFirst);
	}

	/**
	 * deleted_ is checked and set before the lock is taken. Under the lock the node is unlinked,
	 * its children and listeners are cleared, and finally the parent is told, if notifyParent is
	 * set and there is a parent.
	 */
	public final void systemRemoveConnection(final boolean notifyParent,
											 final boolean deleteChildrenFirst)
	{
		if (deleted_)
			throw new RuntimeException("Deleted twice!");
		else
			deleted_=true;
		synchronized (environment_.getLockObject())
		{
			final GCHitsData previous=previous_;
			final GCHitsData next=next_;
			if (previous!=null)
				previous.next_=next;
			if (next!=null)
			{
				next.previous_=previous;
				// Example: removing B from A at 0, B at 1, C at 2 renumbers C to 1. Without a
				// previous node the seed is -1, so the new head gets 0.
				next.updateIndexesForward((previous==null)?-1:(previous.nodeRefIndexInParent_));
			}
			// Each list is torn down from its tail with per-child parent callbacks off, so each
			// list fires only its all-removed event. After this, the lists are empty and
			// systemRemoveDataMe skips them.
			if (deleteChildrenFirst)
			{
				systemBaseRemoveAllTestPoints(deleteChildrenFirst);
				systemBaseRemoveAllCircles(deleteChildrenFirst);
				systemBaseRemoveAllRects(deleteChildrenFirst);
			}
			systemRemoveDataMe();
			if (notifyParent)
			{
				if (generalParent_!=null)
				{
					// The neighbours passed here were saved before systemRemoveDataMe cleared this
					// node's links.
					generalParent_.nodeDeleted(this,previous,next);
				}
			}
		}
	}

	/**
	 * Clears each non-empty child list through its tail's systemRemoveAll; this method itself
	 * fires no per-kind event. It then tells the delete listeners and drops the sibling links. It
	 * neither sets deleted_ nor calls the parent.
	 */
	private final void systemRemoveDataMe()
	{
		if (testPointsMultiEnd_!=null)
		{
			testPointsMultiEnd_.systemRemoveAll();
			testPointsMultiEnd_=null;
			testPointsMultiStart_=null;
		}
		if (circlesMultiEnd_!=null)
		{
			circlesMultiEnd_.systemRemoveAll();
			circlesMultiEnd_=null;
			circlesMultiStart_=null;
		}
		if (rectsMultiEnd_!=null)
		{
			rectsMultiEnd_.systemRemoveAll();
			rectsMultiEnd_=null;
			rectsMultiStart_=null;
		}
		fireNodeDeleted(null);
		previous_=null;
		next_=null;
	}

	/**
	 * Recurses to the head first, so nodes are cleared from head to tail up to this one; nodes
	 * after this one are untouched. Each cleared node fires its delete event, but deleted_ and the
	 * parent are left alone.
	 */
	public final void systemRemoveAll()
	{
		if (previous_!=null)
		{
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}

	/**
	 * Returns a reader callback that adds children to this node.
	 */
	public final NodeBuilder formNodeBuilder()
	{
		return new NodeBuilder(this);
	}

	/**
	 * Given to every test point created here, so that its callbacks update this node's head and
	 * tail.
	 */
	private final TestPointsParentImpl parentForTestPoints_;
	/**
	 * Tail and head of the test-point list; both are null when the list is empty.
	 */
	private GCTestPointData testPointsMultiEnd_;
	private GCTestPointData testPointsMultiStart_;
	/**
	 * Per-kind listeners told of test-point adds and removals.
	 */
	private final SimpleVector<TestPointsInGCHitsListener> testPointsListeners_;


	//TEST POINTS
	public final GCTestPointData getTestPointsByResidentUID(final int uid)
	{
		// Linear search from the head by UID; gives null when nothing matches or the list is
		// empty.
		GCTestPointData current=testPointsMultiStart_;
		while (current!=null)
		{
			if (current.getResidentUID()==uid)
				return current;
			current=current.getNext();
		}
		return null;
	}

	public final GCTestPointData getTestPointsFirst()
	{
		return testPointsMultiStart_;
	}

	public final GCTestPointData getTestPointsLast()
	{
		return testPointsMultiEnd_;
	}

	/**
	 * Position of child, counting only the included nodes before it; the child itself is found
	 * even when inactive. Example: A, B(inactive), C with includeInactive false gives both B and C
	 * index 1. Returns -1 if child is not in this list.
	 */
	public final int indexOfTestPoints(final GCTestPointData child,
									   final boolean includeInactive)
	{
		GCTestPointData current=testPointsMultiStart_;
		int currentIndex=0;
		while (current!=null)
		{
			if (current==child)
				return currentIndex;
			if (includeInactive || current.isActive())
				currentIndex++;
			current=current.getNext();
		}
		return -1;
	}

	/**
	 * The index counts every node, active or not, so it can differ from indexOfTestPoints with
	 * includeInactive false. An out-of-range or negative index gives null.
	 */
	public final GCTestPointData getTestPointsQuiet(final int requestIndex)
	{
		GCTestPointData current=testPointsMultiStart_;
		int currentIndex=0;
		while (current!=null)
		{
			if (currentIndex==requestIndex)
				return current;
			currentIndex++;
			current=current.getNext();
		}
		return null;
	}

	/**
	 * Visits children from head to tail until the receiver returns false.
	 */
	public final void iterateTestPoints(final GCTestPointData.GCTestPointReceiver receiver)
	{
		GCTestPointData current=testPointsMultiStart_;
		while (current!=null)
		{
			if (!receiver.useData(current))
				break;
			current=current.getNext();
		}
	}

	/**
	 * Walks from the tail, reading each previous before the child unlinks itself. Children are
	 * removed with parent callbacks off, so one all-removed event replaces per-child events. The
	 * count includes inactive children and is 0 for an empty list, which still fires the event.
	 */
	private final int systemBaseRemoveAllTestPoints(final boolean deleteChildrenFirst)
	{
		int count=0;
		GCTestPointData t=testPointsMultiEnd_;
		while (t!=null)
		{
			count++;
			final GCTestPointData previous=t.getPrevious();
			t.systemRemoveConnection(false,deleteChildrenFirst);
			t=previous;
		}
		testPointsMultiEnd_=null;
		testPointsMultiStart_=null;
		fireTestPointsAllRemoved();
		return count;
	}

	/**
	 * Appends at the tail; an empty list gets the child as both head and tail. No lock is taken
	 * and notifyOfChange is not called; only the added event fires.
	 */
	private final void doAddTestPointsImpl(final GCTestPointData newChild)
	{
		if (testPointsMultiEnd_!=null)
		{
			newChild.prepend(testPointsMultiEnd_);
		}
		testPointsMultiEnd_=newChild;
		if (testPointsMultiStart_==null)
		{
			testPointsMultiStart_=newChild;
		}
		fireTestPointsAdded(newChild);
	}
	/**
	 * The child is built now but joins the list only through TestPointsNodeAdder.doAddChild.
	 */
	public final TestPointsNodeAdder delayedAddTestPoints()
	{
		final GCTestPointData newChild=new GCTestPointData(environment_,true,parentForTestPoints_,0,0);
		return new TestPointsNodeAdder(newChild,this);
	}

	/**
	 * Counts from tail to head, with inactive children only when asked.
	 */
	public final int getTestPointsCount(final boolean includeInactive)
	{
		int count=0;
		GCTestPointData t=testPointsMultiEnd_;
		while (t!=null)
		{
			if (includeInactive || t.isActive())
				count++;
			t=t.getPrevious();
		}
		return count;
	}

	/**
	 * Fills the array from its last slot while walking from the tail, so the result is in
	 * head-to-tail order.
	 */
	public final GCTestPointData[] getTestPoints(final boolean includeInactive)
	{
		final int childCount=getTestPointsCount(includeInactive);
		final GCTestPointData[] result=new GCTestPointData[childCount];
		int currentIndex=childCount-1;
		GCTestPointData t=testPointsMultiEnd_;
		while (t!=null)
		{
			if (includeInactive || t.isActive())
			{
				result[currentIndex]=t;
				currentIndex--;
			}
			t=t.getPrevious();
		}
		return result;
	}

	/**
	 * newToOldLookup[i] gives the current position, inactive children included, of the child that
	 * moves to position i, so it must be a permutation of 0 to n-1. Example: children A, B, C with
	 * {2, 0, 1} become C, A, B at indexes 0, 1, 2. This method fires no child-list event and does
	 * not call notifyOfChange.
	 */
	public final void testPointsRearrange(final int[] newToOldLookup)
	{
		final GCTestPointData[] children=getTestPoints(true);
		final int length=children.length;
		if (length==0)
		{
			return;
		}
		GCTestPointData newListEnd=null;
		GCTestPointData newListStart=null;
		GCTestPointData previous=null;
		GCTestPointData current=null;
		GCTestPointData next=children[newToOldLookup[0]];
		newListStart=next;
		int currentIndex=0;
		int nextIndex=1;
		while (nextIndex<length)
		{
			previous=current;
			current=next;
			next=children[newToOldLookup[nextIndex]];
			current.systemForceLinks(previous,next,currentIndex,parentForTestPoints_);
			currentIndex++;
			nextIndex++;
		}
		// The last child gets no next. With one child the loop is skipped, and that child alone is
		// relinked at index 0.
		next.systemForceLinks(current,null,currentIndex,parentForTestPoints_);
		newListEnd=next;
		testPointsMultiStart_=newListStart;
		testPointsMultiEnd_=newListEnd;
	}

	/**
	 * Relinks exactly the given children, in array order, as the whole list, with indexes from 0.
	 * An empty array leaves the list empty. Children missing from the array are neither unlinked
	 * nor told, and no event fires.
	 */
	public final void setTestPointsTo(final GCTestPointData[] newOrder)
	{
		final int length=newOrder.length;
		GCTestPointData newListEnd=null;
		GCTestPointData newListStart=null;
		GCTestPointData previous=null;
		GCTestPointData current=null;
		GCTestPointData next=null;
		if (length>0)
		{
			next=newOrder[0];
			newListStart=next;
			int currentIndex=0;
			int nextIndex=1;
			while (nextIndex<length)
			{
				previous=current;
				current=next;
				next=newOrder[nextIndex];
				current.systemForceLinks(previous,next,currentIndex,parentForTestPoints_);
				currentIndex++;
				nextIndex++;
			}
			next.systemForceLinks(current,null,currentIndex,parentForTestPoints_);
			newListEnd=next;
		}
		testPointsMultiStart_=newListStart;
		testPointsMultiEnd_=newListEnd;
	}

	/**
	 * Appends a new child at the tail; NodeBuilder uses this for each testPoints element.
	 */
	public final GCTestPointData addTestPoints()
	{
		final GCTestPointData newChild=new GCTestPointData(environment_,true,parentForTestPoints_,0,0);
		doAddTestPointsImpl(newChild);
		return newChild;
	}

	/**
	 * Puts a new child at the head; listeners get the same added event as for an append, which
	 * carries no position.
	 */
	public final GCTestPointData insertFrontTestPoints()
	{
		final GCTestPointData newChild=new GCTestPointData(environment_,true,parentForTestPoints_,0,0);
		doAddTestPointsImpl_1(newChild);
		return newChild;
	}

	/**
	 * postpend gives the new child the old head's index and moves the rest up by one.
	 */
	private final void doAddTestPointsImpl_1(final GCTestPointData newChild)
	{
		if (testPointsMultiStart_!=null)
		{
			newChild.postpend(testPointsMultiStart_);
		}
		testPointsMultiStart_=newChild;
		if (testPointsMultiEnd_==null)
		{
			testPointsMultiEnd_=newChild;
		}
		fireTestPointsAdded(newChild);
		Debug.println("ERROR NEED PROPER EVENT");
	}

	/**
	 * Clears the list under the lock, flags the change, and returns how many children were
	 * removed.
	 */
	public final int removeAllTestPoints(final boolean deleteChildrenFirst)
	{
		synchronized (environment_.getLockObject())
		{
			final int count=systemBaseRemoveAllTestPoints(deleteChildrenFirst);
			environment_.notifyOfChange();
			return count;
		}
	}

	/**
	 * Searches from the tail by identity; on a match the child unlinks itself with parent
	 * notification turned on. Returns false if toRemove is not in this list.
	 */
	public final boolean removeTestPoints(final GCTestPointData toRemove,
										  final boolean deleteChildrenFirst)
	{
		synchronized (environment_.getLockObject())
		{
			GCTestPointData t=testPointsMultiEnd_;
			boolean success=false;
			while (t!=null)
			{
				final GCTestPointData previous=t.getPrevious();
				if (t==toRemove)
				{
					t.systemRemoveConnection(true,deleteChildrenFirst);
					return true;
				}
				t=previous;
			}
			return false;
		}
	}

	/**
	 * Each fire method calls listeners from the last registered to the first.
	 */
	private final void fireTestPointsRemoved(final GCTestPointData child)
	{
		for (int i=testPointsListeners_.size()-1;i>=0;i--)
		{
			final TestPointsInGCHitsListener l=testPointsListeners_.get(i);
			l.testPointsRemoved(child);
		}
	}

	private final void fireTestPointsAddedAfter(final GCTestPointData child,
												final GCTestPointData newNode)
	{
		for (int i=testPointsListeners_.size()-1;i>=0;i--)
		{
			final TestPointsInGCHitsListener l=testPointsListeners_.get(i);
			l.testPointsAddedAfter(child,newNode);
		}
	}

	private final void fireTestPointsAddedBefore(final GCTestPointData child,
												 final GCTestPointData newNode)
	{
		for (int i=testPointsListeners_.size()-1;i>=0;i--)
		{
			final TestPointsInGCHitsListener l=testPointsListeners_.get(i);
			l.testPointsAddedBefore(child,newNode);
		}
	}

	/**
	 * Registration takes no lock; the vector holds the listener until it is removed by reference.
	 */
	public final void addTestPointsListener(final TestPointsInGCHitsListener l)
	{
		testPointsListeners_.addElement(l);
	}

	public final void removeTestPointsListener(final TestPointsInGCHitsListener l)
	{
		testPointsListeners_.removeElementByReference(l);
	}

	private final void fireTestPointsAdded(final GCTestPointData child)
	{
		for (int i=testPointsListeners_.size()-1;i>=0;i--)
		{
			final TestPointsInGCHitsListener l=testPointsListeners_.get(i);
			l.testPointsAdded(child);
		}
	}

	private final void fireTestPointsAllRemoved()
	{
		for (int i=testPointsListeners_.size()-1;i>=0;i--)
		{
			final TestPointsInGCHitsListener l=testPointsListeners_.get(i);
			l.allTestPointsRemoved();
		}
	}
	/**
	 * Given to every circle created here, so that its callbacks update this node's head and tail.
	 */
	private final CirclesParentImpl parentForCircles_;
	/**
	 * Tail and head of the circle list; both are null when the list is empty.
	 */
	private GCHitCircleData circlesMultiEnd_;
	private GCHitCircleData circlesMultiStart_;
	private final SimpleVector<CirclesInGCHitsListener> circlesListeners_;


	//CIRCLES
	public final GCHitCircleData getCirclesByResidentUID(final int uid)
	{
		// Same head-to-tail UID search as for test points.
		GCHitCircleData current=circlesMultiStart_;
		while (current!=null)
		{
			if (current.getResidentUID()==uid)
				return current;
			current=current.getNext();
		}
		return null;
	}

	public final GCHitCircleData getCirclesFirst()
	{
		return circlesMultiStart_;
	}

	public final GCHitCircleData getCirclesLast()
	{
		return circlesMultiEnd_;
	}

	/**
	 * Example: circles A(inactive), B with includeInactive false gives A index 0 and B index 0.
	 */
	public final int indexOfCircles(final GCHitCircleData child,
									   final boolean includeInactive)
	{
		GCHitCircleData current=circlesMultiStart_;
		int currentIndex=0;
		while (current!=null)
		{
			if (current==child)
				return currentIndex;
			if (includeInactive || current.isActive())
				currentIndex++;
			current=current.getNext();
		}
		return -1;
	}

	/**
	 * Counts every circle, active or not; for example, index 1 on A(inactive), B returns B.
	 */
	public final GCHitCircleData getCirclesQuiet(final int requestIndex)
	{
		GCHitCircleData current=circlesMultiStart_;
		int currentIndex=0;
		while (current!=null)
		{
			if (currentIndex==requestIndex)
				return current;
			currentIndex++;
			current=current.getNext();
		}
		return null;
	}

	/**
	 * Visits circles from head to tail until the receiver returns false.
	 */
	public final void iterateCircles(final GCHitCircleData.GCHitCircleReceiver receiver)
	{
		GCHitCircleData current=circlesMultiStart_;
		while (current!=null)
		{
			if (!receiver.useData(current))
				break;
			current=current.getNext();
		}
	}

	/**
	 * Same tail-first teardown as for test points; one all-removed event fires even when the list
	 * is empty.
	 */
	private final int systemBaseRemoveAllCircles(final boolean deleteChildrenFirst)
	{
		int count=0;
		GCHitCircleData t=circlesMultiEnd_;
		while (t!=null)
		{
			count++;
			final GCHitCircleData previous=t.getPrevious();
			t.systemRemoveConnection(false,deleteChildrenFirst);
			t=previous;
		}
		circlesMultiEnd_=null;
		circlesMultiStart_=null;
		fireCirclesAllRemoved();
		return count;
	}

	/**
	 * Appends at the tail without lock or change flag; only the added event fires.
	 */
	private final void doAddCirclesImpl(final GCHitCircleData newChild)
	{
		if (circlesMultiEnd_!=null)
		{
			newChild.prepend(circlesMultiEnd_);
		}
		circlesMultiEnd_=newChild;
		if (circlesMultiStart_==null)
		{
			circlesMultiStart_=newChild;
		}
		fireCirclesAdded(newChild);
	}
	public final CirclesNodeAdder delayedAddCircles()
	{
		final GCHitCircleData newChild=new GCHitCircleData(environment_,true,parentForCircles_,0,0,0);
		return new CirclesNodeAdder(newChild,this);
	}

	public final int getCirclesCount(final boolean includeInactive)
	{
		int count=0;
		GCHitCircleData t=circlesMultiEnd_;
		while (t!=null)
		{
			if (includeInactive || t.isActive())
				count++;
			t=t.getPrevious();
		}
		return count;
	}

	/**
	 * Example: circles A, B(inactive), C with includeInactive false give a two-slot array [A, C];
	 * C is filled in first, into slot 1.
	 */
	public final GCHitCircleData[] getCircles(final boolean includeInactive)
	{
		final int childCount=getCirclesCount(includeInactive);
		final GCHitCircleData[] result=new GCHitCircleData[childCount];
		int currentIndex=childCount-1;
		GCHitCircleData t=circlesMultiEnd_;
		while (t!=null)
		{
			if (includeInactive || t.isActive())
			{
				result[currentIndex]=t;
				currentIndex--;
			}
			t=t.getPrevious();
		}
		return result;
	}

	/**
	 * Example: {1, 0} on circles A, B swaps them, putting B at 0 and A at 1. The lookup must be a
	 * permutation of 0 to n-1 over all circles, inactive included.
	 */
	public final void circlesRearrange(final int[] newToOldLookup)
	{
		final GCHitCircleData[] children=getCircles(true);
		final int length=children.length;
		if (length==0)
		{
			return;
		}
		GCHitCircleData newListEnd=null;
		GCHitCircleData newListStart=null;
		GCHitCircleData previous=null;
		GCHitCircleData current=null;
		GCHitCircleData next=children[newToOldLookup[0]];
		newListStart=next;
		int currentIndex=0;
		int nextIndex=1;
		while (nextIndex<length)
		{
			previous=current;
			current=next;
			next=children[newToOldLookup[nextIndex]];
			current.systemForceLinks(previous,next,currentIndex,parentForCircles_);
			currentIndex++;
			nextIndex++;
		}
		next.systemForceLinks(current,null,currentIndex,parentForCircles_);
		newListEnd=next;
		circlesMultiStart_=newListStart;
		circlesMultiEnd_=newListEnd;
	}

	/**
	 * Makes the given array the whole circle list, indexed from 0; circles left out are not
	 * touched.
	 */
	public final void setCirclesTo(final GCHitCircleData[] newOrder)
	{
		final int length=newOrder.length;
		GCHitCircleData newListEnd=null;
		GCHitCircleData newListStart=null;
		GCHitCircleData previous=null;
		GCHitCircleData current=null;
		GCHitCircleData next=null;
		if (length>0)
		{
			next=newOrder[0];
			newListStart=next;
			int currentIndex=0;
			int nextIndex=1;
			while (nextIndex<length)
			{
				previous=current;
				current=next;
				next=newOrder[nextIndex];
				current.systemForceLinks(previous,next,currentIndex,parentForCircles_);
				currentIndex++;
				nextIndex++;
			}
			next.systemForceLinks(current,null,currentIndex,parentForCircles_);
			newListEnd=next;
		}
		circlesMultiStart_=newListStart;
		circlesMultiEnd_=newListEnd;
	}

	public final GCHitCircleData addCircles()
	{
		final GCHitCircleData newChild=new GCHitCircleData(environment_,true,parentForCircles_,0,0,0);
		doAddCirclesImpl(newChild);
		return newChild;
	}

	/**
	 * Puts a new circle at the head, reported by the plain added event.
	 */
	public final GCHitCircleData insertFrontCircles()
	{
		final GCHitCircleData newChild=new GCHitCircleData(environment_,true,parentForCircles_,0,0,0);
		doAddCirclesImpl_1(newChild);
		return newChild;
	}

	private final void doAddCirclesImpl_1(final GCHitCircleData newChild)
	{
		if (circlesMultiStart_!=null)
		{
			newChild.postpend(circlesMultiStart_);
		}
		circlesMultiStart_=newChild;
		if (circlesMultiEnd_==null)
		{
			circlesMultiEnd_=newChild;
		}
		fireCirclesAdded(newChild);
		Debug.println("ERROR NEED PROPER EVENT");
	}

	/**
	 * Clears the circles under the lock, flags the change, and returns the count.
	 */
	public final int removeAllCircles(final boolean deleteChildrenFirst)
	{
		synchronized (environment_.getLockObject())
		{
			final int count=systemBaseRemoveAllCircles(deleteChildrenFirst);
			environment_.notifyOfChange();
			return count;
		}
	}

	/**
	 * Searches from the tail by identity; returns false if toRemove is not a circle in this list.
	 */
	public final boolean removeCircles(final GCHitCircleData toRemove,
									   final boolean deleteChildrenFirst)
	{
		synchronized (environment_.getLockObject())
		{
			GCHitCircleData t=circlesMultiEnd_;
			boolean success=false;
			while (t!=null)
			{
				final GCHitCircleData previous=t.getPrevious();
				if (t==toRemove)
				{
					t.systemRemoveConnection(true,deleteChildrenFirst);
					return true;
				}
				t=previous;
			}
			return false;
		}
	}

	private final void fireCirclesRemoved(final GCHitCircleData child)
	{
		for (int i=circlesListeners_.size()-1;i>=0;i--)
		{
			final CirclesInGCHitsListener l=circlesListeners_.get(i);
			l.circlesRemoved(child);
		}
	}

	private final void fireCirclesAddedAfter(final GCHitCircleData child,
											 final GCHitCircleData newNode)
	{
		for (int i=circlesListeners_.size()-1;i>=0;i--)
		{
			final CirclesInGCHitsListener l=circlesListeners_.get(i);
			l.circlesAddedAfter(child,newNode);
		}
	}

	private final void fireCirclesAddedBefore(final GCHitCircleData child,
											  final GCHitCircleData newNode)
	{
		for (int i=circlesListeners_.size()-1;i>=0;i--)
		{
			final CirclesInGCHitsListener l=circlesListeners_.get(i);
			l.circlesAddedBefore(child,newNode);
		}
	}

	/**
	 * Registration takes no lock; listeners are called from the last registered to the first.
	 */
	public final void addCirclesListener(final CirclesInGCHitsListener l)
	{
		circlesListeners_.addElement(l);
	}

	public final void removeCirclesListener(final CirclesInGCHitsListener l)
	{
		circlesListeners_.removeElementByReference(l);
	}

	private final void fireCirclesAdded(final GCHitCircleData child)
	{
		for (int i=circlesListeners_.size()-1;i>=0;i--)
		{
			final CirclesInGCHitsListener l=circlesListeners_.get(i);
			l.circlesAdded(child);
		}
	}

	private final void fireCirclesAllRemoved()
	{
		for (int i=circlesListeners_.size()-1;i>=0;i--)
		{
			final CirclesInGCHitsListener l=circlesListeners_.get(i);
			l.allCirclesRemoved();
		}
	}
	/**
	 * Given to every rect created here, so that its callbacks update this node's head and tail.
	 */
	private final RectsParentImpl parentForRects_;
	/**
	 * Tail and head of the rect list; both are null when the list is empty.
	 */
	private GCHitRectData rectsMultiEnd_;
	private GCHitRectData rectsMultiStart_;
	private final SimpleVector<RectsInGCHitsListener> rectsListeners_;


	//RECTS
	public final GCHitRectData getRectsByResidentUID(final int uid)
	{
		// Same head-to-tail UID search as for test points.
		GCHitRectData current=rectsMultiStart_;
		while (current!=null)
		{
			if (current.getResidentUID()==uid)
				return current;
			current=current.getNext();
		}
		return null;
	}

	public final GCHitRectData getRectsFirst()
	{
		return rectsMultiStart_;
	}

	public final GCHitRectData getRectsLast()
	{
		return rectsMultiEnd_;
	}

	/**
	 * Counts only included rects before child; returns -1 if child is not in this list.
	 */
	public final int indexOfRects(final GCHitRectData child,
									   final boolean includeInactive)
	{
		GCHitRectData current=rectsMultiStart_;
		int currentIndex=0;
		while (current!=null)
		{
			if (current==child)
				return currentIndex;
			if (includeInactive || current.isActive())
				currentIndex++;
			current=current.getNext();
		}
		return -1;
	}

	/**
	 * Counts every rect, active or not; a negative or too-large index gives null.
	 */
	public final GCHitRectData getRectsQuiet(final int requestIndex)
	{
		GCHitRectData current=rectsMultiStart_;
		int currentIndex=0;
		while (current!=null)
		{
			if (currentIndex==requestIndex)
				return current;
			currentIndex++;
			current=current.getNext();
		}
		return null;
	}

	public final void iterateRects(final GCHitRectData.GCHitRectReceiver receiver)
	{
		GCHitRectData current=rectsMultiStart_;
		while (current!=null)
		{
			if (!receiver.useData(current))
				break;
			current=current.getNext();
		}
	}

	/**
	 * Same tail-first teardown as for test points; the count includes inactive rects.
	 */
	private final int systemBaseRemoveAllRects(final boolean deleteChildrenFirst)
	{
		int count=0;
		GCHitRectData t=rectsMultiEnd_;
		while (t!=null)
		{
			count++;
			final GCHitRectData previous=t.getPrevious();
			t.systemRemoveConnection(false,deleteChildrenFirst);
			t=previous;
		}
		rectsMultiEnd_=null;
		rectsMultiStart_=null;
		fireRectsAllRemoved();
		return count;
	}

	/**
	 * Appends at the tail without lock or change flag; only the added event fires.
	 */
	private final void doAddRectsImpl(final GCHitRectData newChild)
	{
		if (rectsMultiEnd_!=null)
		{
			newChild.prepend(rectsMultiEnd_);
		}
		rectsMultiEnd_=newChild;
		if (rectsMultiStart_==null)
		{
			rectsMultiStart_=newChild;
		}
		fireRectsAdded(newChild);
	}
	public final RectsNodeAdder delayedAddRects()
	{
		final GCHitRectData newChild=new GCHitRectData(environment_,true,parentForRects_,0,0,0,0,false);
		return new RectsNodeAdder(newChild,this);
	}

	public final int getRectsCount(final boolean includeInactive)
	{
		int count=0;
		GCHitRectData t=rectsMultiEnd_;
		while (t!=null)
		{
			if (includeInactive || t.isActive())
				count++;
			t=t.getPrevious();
		}
		return count;
	}

	/**
	 * Result is in head-to-tail order, built by filling from the last slot while walking from the
	 * tail.
	 */
	public final GCHitRectData[] getRects(final boolean includeInactive)
	{
		final int childCount=getRectsCount(includeInactive);
		final GCHitRectData[] result=new GCHitRectData[childCount];
		int currentIndex=childCount-1;
		GCHitRectData t=rectsMultiEnd_;
		while (t!=null)
		{
			if (includeInactive || t.isActive())
			{
				result[currentIndex]=t;
				currentIndex--;
			}
			t=t.getPrevious();
		}
		return result;
	}

	/**
	 * Example: {2, 1, 0} on rects A, B, C reverses them to C, B, A at indexes 0, 1, 2. No event or
	 * change flag follows.
	 */
	public final void rectsRearrange(final int[] newToOldLookup)
	{
		final GCHitRectData[] children=getRects(true);
		final int length=children.length;
		if (length==0)
		{
			return;
		}
		GCHitRectData newListEnd=null;
		GCHitRectData newListStart=null;
		GCHitRectData previous=null;
		GCHitRectData current=null;
		GCHitRectData next=children[newToOldLookup[0]];
		newListStart=next;
		int currentIndex=0;
		int nextIndex=1;
		while (nextIndex<length)
		{
			previous=current;
			current=next;
			next=children[newToOldLookup[nextIndex]];
			current.systemForceLinks(previous,next,currentIndex,parentForRects_);
			currentIndex++;
			nextIndex++;
		}
		next.systemForceLinks(current,null,currentIndex,parentForRects_);
		newListEnd=next;
		rectsMultiStart_=newListStart;
		rectsMultiEnd_=newListEnd;
	}

	/**
	 * Example: passing [B] when the list holds A and B makes B the sole rect at index 0; A is left
	 * as it was.
	 */
	public final void setRectsTo(final GCHitRectData[] newOrder)
	{
		final int length=newOrder.length;
		GCHitRectData newListEnd=null;
		GCHitRectData newListStart=null;
		GCHitRectData previous=null;
		GCHitRectData current=null;
		GCHitRectData next=null;
		if (length>0)
		{
			next=newOrder[0];
			newListStart=next;
			int currentIndex=0;
			int nextIndex=1;
			while (nextIndex<length)
			{
				previous=current;
				current=next;
				next=newOrder[nextIndex];
				current.systemForceLinks(previous,next,currentIndex,parentForRects_);
				currentIndex++;
				nextIndex++;
			}
			next.systemForceLinks(current,null,currentIndex,parentForRects_);
			newListEnd=next;
		}
		rectsMultiStart_=newListStart;
		rectsMultiEnd_=newListEnd;
	}

	public final GCHitRectData addRects()
	{
		final GCHitRectData newChild=new GCHitRectData(environment_,true,parentForRects_,0,0,0,0,false);
		doAddRectsImpl(newChild);
		return newChild;
	}

	/**
	 * Puts a new rect at the head. Example: with rects at 0 and 1, the new one takes 0 and the
	 * others become 1 and 2.
	 */
	public final GCHitRectData insertFrontRects()
	{
		final GCHitRectData newChild=new GCHitRectData(environment_,true,parentForRects_,0,0,0,0,false);
		doAddRectsImpl_1(newChild);
		return newChild;
	}

	private final void doAddRectsImpl_1(final GCHitRectData newChild)
	{
		if (rectsMultiStart_!=null)
		{
			newChild.postpend(rectsMultiStart_);
		}
		rectsMultiStart_=newChild;
		if (rectsMultiEnd_==null)
		{
			rectsMultiEnd_=newChild;
		}
		fireRectsAdded(newChild);
		Debug.println("ERROR NEED PROPER EVENT");
	}

	/**
	 * Clears the rects under the lock, flags the change, and returns the count.
	 */
	public final int removeAllRects(final boolean deleteChildrenFirst)
	{
		synchronized (environment_.getLockObject())
		{
			final int count=systemBaseRemoveAllRects(deleteChildrenFirst);
			environment_.notifyOfChange();
			return count;
		}
	}

	/**
	 * Searches from the tail by identity; returns false if toRemove is not a rect in this list.
	 */
	public final boolean removeRects(final GCHitRectData toRemove,
									   final boolean deleteChildrenFirst)
	{
		synchronized (environment_.getLockObject())
		{
			GCHitRectData t=rectsMultiEnd_;
			boolean success=false;
			while (t!=null)
			{
				final GCHitRectData previous=t.getPrevious();
				if (t==toRemove)
				{
					t.systemRemoveConnection(true,deleteChildrenFirst);
					return true;
				}
				t=previous;
			}
			return false;
		}
	}

	private final void fireRectsRemoved(final GCHitRectData child)
	{
		for (int i=rectsListeners_.size()-1;i>=0;i--)
		{
			final RectsInGCHitsListener l=rectsListeners_.get(i);
			l.rectsRemoved(child);
		}
	}

	private final void fireRectsAddedAfter(final GCHitRectData child,
											 final GCHitRectData newNode)
	{
		for (int i=rectsListeners_.size()-1;i>=0;i--)
		{
			final RectsInGCHitsListener l=rectsListeners_.get(i);
			l.rectsAddedAfter(child,newNode);
		}
	}

	private final void fireRectsAddedBefore(final GCHitRectData child,
											  final GCHitRectData newNode)
	{
		for (int i=rectsListeners_.size()-1;i>=0;i--)
		{
			final RectsInGCHitsListener l=rectsListeners_.get(i);
			l.rectsAddedBefore(child,newNode);
		}
	}

	/**
	 * Registration takes no lock; listeners are called from the last registered to the first.
	 */
	public final void addRectsListener(final RectsInGCHitsListener l)
	{
		rectsListeners_.addElement(l);
	}

	public final void removeRectsListener(final RectsInGCHitsListener l)
	{
		rectsListeners_.removeElementByReference(l);
	}

	private final void fireRectsAdded(final GCHitRectData child)
	{
		for (int i=rectsListeners_.size()-1;i>=0;i--)
		{
			final RectsInGCHitsListener l=rectsListeners_.get(i);
			l.rectsAdded(child);
		}
	}

	private final void fireRectsAllRemoved()
	{
		for (int i=rectsListeners_.size()-1;i>=0;i--)
		{
			final RectsInGCHitsListener l=rectsListeners_.get(i);
			l.allRectsRemoved();
		}
	}

	/**
	 * Callbacks made by systemRemoveConnection and by the addAfter and addBefore paths, so that
	 * the owner of a chain can track its ends and react to inserts and removals.
	 */
	public static interface GCHitsParent
	{
		/**
		 * previous and next are the neighbours the node had just before it was unlinked.
		 */
		public void nodeDeleted(GCHitsData node,
								GCHitsData previous,
								GCHitsData next);
		public void nodeAddedAfter(GCHitsData node,
								   GCHitsData newNode);
		public void nodeAddedBefore(GCHitsData node,
									GCHitsData newNode);
	}

	/**
	 * Visitor for GCHitsData nodes; like the child receivers used by the iterate methods, it
	 * returns a boolean from useData.
	 */
	public static interface GCHitsReceiver
	{
		public boolean useData(GCHitsData data);
	}
}
