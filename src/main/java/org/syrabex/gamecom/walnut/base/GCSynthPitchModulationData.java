/*
 * Holds one pitch-modulation node: four parameters kept as a working copy and an output copy, plus
 * lazily created pitch envelope, shape envelope and waveform child nodes. Sibling nodes form a
 * doubly linked list with zero-based indexes, kept in step by updateIndexesForward. Setters change
 * only the working copy and notify listeners. commit copies the working values to the output copy,
 * which constructWriter emits, and NodeBuilder rebuilds nodes from a reader. Listener additions
 * and removals are queued under the environment lock and merged only when no event is being
 * dispatched.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

/**
 * previous_ links toward the head of the sibling list and is null on the head node.
 */
public final class GCSynthPitchModulationData
 {private GCSynthPitchModulationData previous_;

	/**
	 * Links toward the tail. Every relinking method updates both this and the neighbour's
	 * previous_ so the chain stays symmetric.
	 */
	private GCSynthPitchModulationData next_;

	/**
	 * Fixed at construction; nodes that addAfter, addBefore and delayedAddAfter create here always
	 * pass true.
	 */
	private final boolean isFresh_;
	/**
	 * Chain of index listeners, null when empty; nodeRefIndexChanged reports to it, and
	 * updateIndexesForward calls that only when the index really changes.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;

	/**
	 * Zero-based position among siblings, normally the previous node's index plus one; the
	 * constructor starts it at 0.
	 */
	private int nodeRefIndexInParent_;
	private GCSynthPitchModulationParent generalParent_;
	/**
	 * Inactive nodes are skipped by the writer methods and, unless asked, by getListLength;
	 * setActive and isActive access it under the environment lock.
	 */
	private boolean active_ = true;
	private final int uid_;

	private final WalnutEnvironment environment_;

	/**
	 * listenerList_ is the live chain used for dispatch; listenerListQueue_ collects additions
	 * until checkQueuedListeners merges them.
	 */
	private ListenerList listenerList_ = null, listenerListQueue_ = null;
	/**
	 * Listeners waiting to be removed from the live chain at the next merge.
	 */
	private ListenerList listenerListRemoveQueue_ = null;

	/**
	 * Depth of event dispatch in progress; while above zero the queues are not merged, so the live
	 * chain is not rebuilt under a running dispatch.
	 */
	private int inEventCount_ = 0;
	/**
	 * Set by systemRemoveConnection; a second deletion throws.
	 */
	private boolean deleted_ = false;
	/**
	 * One adapter per child slot, handed to each child created lazily so the child can report its
	 * own deletion back here.
	 */
	private final PitchEnvelopeParentImpl parentForPitchEnvelope_;
	private GCSynthEnvelopeData pitchEnvelopeNode_;
	private final ShapeEnvelopeParentImpl parentForShapeEnvelope_;
	private GCSynthEnvelopeData shapeEnvelopeNode_;
	private final WaveformParentImpl parentForWaveform_;
	private GCWaveformData waveformNode_;


	// Parameter
	//

	private boolean isAdvancedValue_ = false, isAdvancedOutputValue_ = false;
	/**
	 * Each parameter is a pair: the working value that setters change, and the output value that
	 * only the constructor, commit and rebuildParameters change and that constructWriter writes.
	 */
	private double baseFrequencyValue_ = 20.0D, baseFrequencyOutputValue_ = 20.0D;
	private int swingValue_ = 100, swingOutputValue_ = 100;
	private boolean inUseValue_ = false, inUseOutputValue_ = false;
	// Constructor
	//

	public GCSynthPitchModulationData (
		final WalnutEnvironment environment,
		boolean isFresh,
		GCSynthPitchModulationParent generalParent,

		boolean isAdvanced,
		double baseFrequency,
		int swing,
		boolean inUse
		)
	 {uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		// The adapters hold this node, so a deleted child can null the matching field through its
		// parent callback.
		parentForPitchEnvelope_ = new PitchEnvelopeParentImpl (this);
		parentForShapeEnvelope_ = new ShapeEnvelopeParentImpl (this);
		parentForWaveform_ = new WaveformParentImpl (this);

		// Both copies start from the arguments, so a new node writes its constructor values even
		// before any commit.
		isAdvancedValue_ = isAdvanced;
		isAdvancedOutputValue_ = isAdvanced;

		baseFrequencyValue_ = baseFrequency;
		baseFrequencyOutputValue_ = baseFrequency;

		swingValue_ = swing;
		swingOutputValue_ = swing;

		inUseValue_ = inUse;
		inUseOutputValue_ = inUse;
	 }

	/**
	 * Copies the source's working values through setAllValues, so listeners hear only the fields
	 * that differ; output values stay untouched until commit.
	 */
	public final void copyAllParametersFrom (GCSynthPitchModulationData source)
	 {setAllValues (source.isAdvancedValue_, source.baseFrequencyValue_, source.swingValue_, source.inUseValue_);
	 }

	/**
	 * Each field is compared first and fires its change event with a null source only when it
	 * differs; for example, if only swing changes from 100 to 80, only fireSwingChanged runs.
	 * Returns this for chaining.
	 */
	public final GCSynthPitchModulationData setAllValues (
		boolean isAdvanced,
		double baseFrequency,
		int swing,
		boolean inUse
		)
	 {if ( isAdvancedValue_ != isAdvanced )
		 {isAdvancedValue_ = isAdvanced;
			fireIsAdvancedChanged (isAdvanced, null);
		 }

		if ( baseFrequencyValue_ != baseFrequency )
		 {baseFrequencyValue_ = baseFrequency;
			fireBaseFrequencyChanged (baseFrequency, null);
		 }

		if ( swingValue_ != swing )
		 {swingValue_ = swing;
			fireSwingChanged (swing, null);
		 }

		if ( inUseValue_ != inUse )
		 {inUseValue_ = inUse;
			fireInUseChanged (inUse, null);
		 }

		return this;
	 }

	/**
	 * Compares working values only; output values and child nodes play no part.
	 */
	public final boolean isParameterMatches (GCSynthPitchModulationData other)
	 {if ( other.isAdvancedValue_ != isAdvancedValue_ ) return false;

		if ( other.baseFrequencyValue_ != baseFrequencyValue_ ) return false;

		if ( other.swingValue_ != swingValue_ ) return false;

		if ( other.inUseValue_ != inUseValue_ ) return false;

		return true;
	 }

	public final GCSynthPitchModulationData getNext()
	 {return next_;
	 }

	public final int getResidentUID()
	 {return uid_;
	 }

	/**
	 * Guarded by the environment lock, the same lock that commit and the listener queues use.
	 */
	public final void setActive (boolean v)
	 {synchronized (environment_.getLockObject())
		 {active_ = v;
		 }
	 }

	public final boolean isActive()
	 {boolean active_;

		synchronized (environment_.getLockObject())
		 {active_ = this.active_;
		 }

		return active_;
	 }

	/**
	 * With doPrevious the recursion reaches the head first, so siblings are written in list order,
	 * from head to this node; inactive nodes add no child element.
	 */
	public final void constructWriterIn(String myTag,ShellDirectWriterNode parent,boolean doPrevious)
	 {if( doPrevious && previous_ != null ) previous_.constructWriterIn(myTag,parent,doPrevious);
		if( active_ )
		 {ShellDirectWriterNode node = parent.addChild(myTag);

			constructWriter(node);
		 }
	 }

	/**
	 * Writes the committed output values, not the working ones, then nests any existing children
	 * under their own tags before closing the node; for an inactive node nothing is written and
	 * endNode is not called.
	 */
	public final void constructWriter (ShellDirectWriterNode node)
	 {if( active_ )
		 { // Construct output
			//
			node.setBooleanParameter("isAdvanced", isAdvancedOutputValue_);
			node.setDoubleParameter("baseFrequency", baseFrequencyOutputValue_);
			node.setIntParameter("swing", swingOutputValue_);
			node.setBooleanParameter("inUse", inUseOutputValue_);

			if( pitchEnvelopeNode_ != null ) pitchEnvelopeNode_.constructWriterIn("pitchEnvelope",node, false);
			if( shapeEnvelopeNode_ != null ) shapeEnvelopeNode_.constructWriterIn("shapeEnvelope",node, false);
			if( waveformNode_ != null ) waveformNode_.constructWriterIn("waveform",node, false);
			node.endNode();
		 }

	 }


	/**
	 * Counts this node and its predecessors only, never successors. For example, with A active, B
	 * inactive and C active, calling on C gives 2 without inactive nodes and 3 with them.
	 */
	public final int getListLength (boolean includeInactive)
	 {if( previous_ != null )
		 {if( includeInactive || active_ ) return previous_.getListLength(includeInactive)+1;
			else return previous_.getListLength(includeInactive);
		 }
		else if( includeInactive || active_ ) return 1; else return 0;
	 }


	/**
	 * Links next directly after this and renumbers from it onward; any old next_ of this is
	 * dropped without being relinked.
	 */
	public final void append (GCSynthPitchModulationData next)
	 {next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	 }

	/**
	 * Recurses to the tail. For example, appending after a node at index 2 gives the new node 3
	 * and its successors 4, 5 and so on; listeners fire only for nodes whose index changed.
	 */
	private final void updateIndexesForward(int previousIndex)
	 {int newIndex = previousIndex+1;

		if( newIndex != nodeRefIndexInParent_ )
		 {nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		 }

		if( next_ != null )
		 {next_.updateIndexesForward(nodeRefIndexInParent_);
		 }
	 }

	/**
	 * Overwrites links, index and parent without touching neighbours or firing any listener, so
	 * the caller must keep both sides of the chain consistent.
	 */
	public final void systemForceLinks(GCSynthPitchModulationData newPrevious,GCSynthPitchModulationData newNext,int refIndexInParent,GCSynthPitchModulationParent myNewParent)
	 {nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	 }

	/**
	 * Splices newItem between this and the old next, renumbers from newItem onward, then tells the
	 * parent with this node as anchor.
	 */
	private final void doAddAfter(GCSynthPitchModulationData newItem,Object source)
	 {GCSynthPitchModulationData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if( oldNext != null ) oldNext.previous_ = newItem;
		next_ = newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this,newItem);
	 }

	/**
	 * newItem takes this node's index and this node is renumbered after it. For example, with this
	 * at 3, newItem becomes 3, this becomes 4, and later nodes shift by one.
	 */
	private final void doAddBefore(GCSynthPitchModulationData newItem,Object source)
	 {GCSynthPitchModulationData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if( oldPrevious != null ) oldPrevious.next_ = newItem;
		previous_ = newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this,newItem);
	 }

	/**
	 * The new item exists but is not linked until DelayedAfterAdder.doAdd, so the caller can use
	 * getNewItem before the list and the parent see it.
	 */
	public final DelayedAfterAdder delayedAddAfter(boolean isAdvanced,double baseFrequency,int swing,boolean inUse)
	 {GCSynthPitchModulationData newItem = new GCSynthPitchModulationData(environment_,true,generalParent_,isAdvanced,baseFrequency,swing,inUse);

		return new DelayedAfterAdder(this,newItem);
	 }

	public final GCSynthPitchModulationData addAfter(boolean isAdvanced,double baseFrequency,int swing,boolean inUse,Object source)
	 {GCSynthPitchModulationData newItem = new GCSynthPitchModulationData(environment_,true,generalParent_,isAdvanced,baseFrequency,swing,inUse);

		doAddAfter(newItem,source);

		return newItem;
	 }

	public final GCSynthPitchModulationData addBefore(boolean isAdvanced,double baseFrequency,int swing,boolean inUse,Object source)
	 {GCSynthPitchModulationData newItem = new GCSynthPitchModulationData(environment_,true,generalParent_,isAdvanced,baseFrequency,swing,inUse);

		doAddBefore(newItem,source);

		return newItem;
	 }

	/**
	 * Swaps this node with its previous one and exchanges their indexes. For example, B at 1 after
	 * A at 0 ends with B at 0 and A at 1, and only these two report index changes.
	 */
	public final void moveTowardHead()
	 {if( previous_ != null )
		 {GCSynthPitchModulationData oldPrevious = previous_;

			oldPrevious.next_ = next_;
			if( next_ != null ) next_.previous_ = oldPrevious;
			next_ = oldPrevious;
			nodeRefIndexInParent_ -= 1;
			// previous_ still refers to oldPrevious here; it is reassigned on the next line, so
			// this order matters.
			previous_.nodeRefIndexInParent_ += 1;
			previous_ = oldPrevious.previous_;
			if( previous_ != null ) previous_.next_ = this;
			oldPrevious.previous_ = this;
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		 }
	 }

	/**
	 * Reports the current index to every registered index listener; nothing happens when none are
	 * registered.
	 */
	private final void nodeRefIndexChanged()
	 {if( nodeRefIndexInParentListenerList_ != null )
		 {nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		 }
	 }

	/**
	 * Mirror of moveTowardHead: swaps with the next node, which gains one index while the node
	 * that moves back loses one.
	 */
	public final void moveTowardTail()
	 {if( next_ != null )
		 {GCSynthPitchModulationData oldNext = next_;

			oldNext.previous_ = previous_;
			if( previous_ != null ) previous_.next_ = oldNext;
			previous_ = oldNext;
			nodeRefIndexInParent_ += 1;
			oldNext.nodeRefIndexInParent_ -= 1;
			next_ = oldNext.next_;
			if( next_ != null ) next_.previous_ = this;
			oldNext.next_ = this;
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		 }
	 }

	public final int getNodeRefIndexInParent()
	 {return nodeRefIndexInParent_;
	 }

	/**
	 * Prepends to the chain; the same listener may be added more than once.
	 */
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
	 {nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
	 }

	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
	 {if( nodeRefIndexInParentListenerList_ != null )
		 {nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
		 }
	 }

	/**
	 * Walks to the tail recursively and links newData there, numbering it one past the old tail.
	 */
	public final void appendEnd(GCSynthPitchModulationData newData)
	 {if( next_ != null ) next_.appendEnd(newData);
		else
		 {newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		 }
	 }

	/**
	 * Links previous before this and renumbers this node and its successors from previous's index;
	 * previous's own previous_ is left as it was.
	 */
	public final void prepend(GCSynthPitchModulationData previous)
	 {previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	 }

	/**
	 * This node takes next's index and next is renumbered after it. For example, if next is at 2,
	 * this becomes 2 and next becomes 3.
	 */
	public final void postpend(GCSynthPitchModulationData next)
	 {next.previous_ = this;
		next_ = next;
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	 }

	public final GCSynthPitchModulationData getPrevious()
	 {return previous_;
	 }

	/**
	 * Compares listeners by identity along the previous_ chain; entries whose reference has been
	 * cleared never match.
	 */
	private static final boolean contains(GCSynthPitchModulationListener l,ListenerList list)
	 {while( list != null )
		 {if( list.listener_.get() == l ) return true;

			list = list.previous_;
		 }
		return false;
	 }

	/**
	 * Queues the addition; if the listener was waiting for removal, it is taken out of the removal
	 * queue and out of the live chain, so after the merge it is present only through this new
	 * entry.
	 */
	public final void addListener(GCSynthPitchModulationListener l,boolean isWeakReference)
	 {synchronized (environment_.getLockObject())
		 {listenerListQueue_ = new ListenerList(l,isWeakReference,listenerListQueue_);
			if( contains(l,listenerListRemoveQueue_) )
			 {listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if( listenerList_ != null )
				 {listenerList_ = listenerList_.getWithRemoved(l);
				 }
			 }
		 }
	 }

	/**
	 * Queues the removal and drops any pending addition of the same listener, so an add followed
	 * by a remove before a merge cancels out.
	 */
	public final void removeListener(GCSynthPitchModulationListener l)
	 {synchronized (environment_.getLockObject())
		 {listenerListRemoveQueue_ = new ListenerList(l,true,listenerListRemoveQueue_);
			if( listenerListQueue_ != null )
			 {listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			 }
		 }
	 }

	/**
	 * Removals are applied to the live chain first, then the queued additions are placed in front
	 * of it. Because dispatch recurses to previous_ before calling its own listener, listeners
	 * added earlier are called first.
	 */
	private final void checkQueuedListeners()
	 {if( listenerListRemoveQueue_ != null )
		 {ListenerList end = listenerListRemoveQueue_;

			while( end != null && listenerList_ != null )
			 {GCSynthPitchModulationListener l = end.listener_.get();

				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			 }

			listenerListRemoveQueue_ = null;
		 }

		if( listenerListQueue_ != null )
		 {if( listenerList_ != null ) listenerListQueue_.attach(listenerList_);
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		 }
	 }

	/**
	 * When called from inside another dispatch, the queues are left alone and a debug message is
	 * printed, but listeners are still notified.
	 */
	private final void fireCommitPerformed()
	 {if( inEventCount_ > 0 )
		 {Debug.println("Already in event when fire commit called");
		 }
		else checkQueuedListeners();

		if( listenerList_ != null )
		 {inEventCount_ += 1;
			// The returned chain omits listeners whose references were cleared or that asked not
			// to be kept.
			listenerList_ = listenerList_.doCommit(this,null);
			inEventCount_ -= 1;
		 }
	 }

	private final void fireCommitWithSourcePerformed(Object source)
	 {if( inEventCount_ > 0 )
		 {Debug.println("Already in event when fire commit called");
		 }
		else checkQueuedListeners();

		if( listenerList_ != null )
		 {inEventCount_ += 1;
			listenerList_ = listenerList_.doCommit(this,source);
			inEventCount_ -= 1;
		 }
	 }

	private final void fireSingleRefLost(Object ref)
	 {if( inEventCount_ > 0 )
		 {Debug.println("Already in event when fire single ref lost event called");
		 }
		else checkQueuedListeners();

		if( listenerList_ != null )
		 {inEventCount_ += 1;
			listenerList_ = listenerList_.doSingleRefLost(this,ref);
			inEventCount_ -= 1;
		 }
	 }

	/**
	 * Every remaining listener hears of the deletion, then the live chain is dropped so this node
	 * sends no further events.
	 */
	private final void fireNodeDeleted(Object source)
	 {if( inEventCount_ > 0 )
		 {Debug.println("Already in event when fire node delete called");
		 }
		else checkQueuedListeners();

		if( listenerList_ != null ) // Check again, maybe removed
		 {inEventCount_ += 1;
			listenerList_.doNodeDeleted(this,source);
			listenerList_ = null;
			inEventCount_ -= 1;
		 }
	 }

	/**
	 * Scans from the end by identity, so a duplicated entry yields its last index; returns -1 when
	 * absent or for an empty array.
	 */
	public static final int indexIn(GCSynthPitchModulationData query,GCSynthPitchModulationData[] array)
	 {for(int i = (array.length - 1);i >= 0;--i)
		 {if( array[i] == query ) return i;
		 }
		return -1;
	 }

	public final boolean isFresh()
	 {return isFresh_;
	 }

	/**
	 * Publishes the working values under the environment lock, then notifies the environment of
	 * the change while still holding it.
	 */
	public final void commit()
	 {synchronized (environment_.getLockObject())
		 {commitNoLock();
		  environment_.notifyOfChange();
		 }
	 }

	/**
	 * Takes no lock itself; this is the form for callers that already hold the environment lock.
	 */
	public final void commitNoLock()
	 {commitBase();
		fireCommitPerformed();
	 }

	private final void commitBase()
	 { // Commit our data to the output values
		//
		isAdvancedOutputValue_ = isAdvancedValue_;
		baseFrequencyOutputValue_ = baseFrequencyValue_;
		swingOutputValue_ = swingValue_;
		inUseOutputValue_ = inUseValue_;

	 }

	public final void commitWithSource(Object source)
	 {synchronized (environment_.getLockObject())
		 {commitNoLockWithSource(source);
		  environment_.notifyOfChange();
		 }
	 }

	public final void commitNoLockWithSource(Object source)
	 {commitBase();
		fireCommitWithSourcePerformed(source);
	 }

	/**
	 * Each value is read with the current working value as its default, and both copies are set
	 * without firing any event.
	 */
	public final void rebuildParameters(ShellParameterSource parameters)
	 { // Read parameters
	  //
	  fullyUpdateIsAdvancedValue(parameters.requestBooleanValue("isAdvanced", isAdvancedValue_));
	  fullyUpdateBaseFrequencyValue(parameters.requestDoubleValue("baseFrequency", baseFrequencyValue_));
	  fullyUpdateSwingValue(parameters.requestIntValue("swing", swingValue_));
	  fullyUpdateInUseValue(parameters.requestBooleanValue("inUse", inUseValue_));
	 }

	public final void deleteThisNode(boolean deleteChildrenFirst)
	 {systemRemoveConnection(true,deleteChildrenFirst);
	 }

	/**
	 * Unlinks this node and renumbers successors from the old previous node. deleted_ is set
	 * before the lock is taken, so a repeated call throws even if it is concurrent.
	 */
	public final void systemRemoveConnection(boolean notifyParent,boolean deleteChildrenFirst)
	 {if( deleted_ ) throw new RuntimeException("Deleted twice!");

		deleted_ = true;

		synchronized (environment_.getLockObject())
		 {GCSynthPitchModulationData previous = previous_, next = next_;

			if( previous != null ) previous.next_ = next;
			if( next != null )
			 {next.previous_ = previous;

				int startIndex;

				// With no previous node, starting from -1 gives the next node index 0, so removing
				// the head keeps numbering from zero.
				if( previous == null ) startIndex = -1;
				else startIndex = previous.nodeRefIndexInParent_;
				next.updateIndexesForward(startIndex);
			 }

			// Children are told not to notify their parent, because systemRemoveDataMe clears
			// these fields directly afterwards.
			if( deleteChildrenFirst )
			 { // Remove child nodes (only those that were ever created)
				//

				if( pitchEnvelopeNode_ != null ) pitchEnvelopeNode_.systemRemoveConnection(false,deleteChildrenFirst);
				if( shapeEnvelopeNode_ != null ) shapeEnvelopeNode_.systemRemoveConnection(false,deleteChildrenFirst);
				if( waveformNode_ != null ) waveformNode_.systemRemoveConnection(false,deleteChildrenFirst);

			 }

			// The parent is told only after this node is unlinked, and receives the former
			// neighbours.
			systemRemoveDataMe();

			if( notifyParent )
			 {if( generalParent_ != null ) generalParent_.nodeDeleted(this,previous,next);
			 }
		 }
	 }

	/**
	 * Tears down each child, fires the deletion event, and then clears both links; the neighbours
	 * have already been relinked by the caller.
	 */
	private final void systemRemoveDataMe()
	 {
		if( pitchEnvelopeNode_ != null ) pitchEnvelopeNode_.systemRemoveAll();
		pitchEnvelopeNode_ = null;
		if( shapeEnvelopeNode_ != null ) shapeEnvelopeNode_.systemRemoveAll();
		shapeEnvelopeNode_ = null;
		if( waveformNode_ != null ) waveformNode_.systemRemoveAll();
		waveformNode_ = null;

		fireNodeDeleted(null);

		previous_ = null;
		next_ = null;

	 }

	/**
	 * Recurses to the head first, so nodes are torn down from head to this node; it does not
	 * unlink from neighbours or notify the parent.
	 */
	public final void systemRemoveAll()
	 {if( previous_ != null ) previous_.systemRemoveAll();

		systemRemoveDataMe();
	 }

	public final NodeBuilder formNodeBuilder()
	 {return new NodeBuilder(this);
	 }

	public final boolean isPitchEnvelopeSet()
	 {if( pitchEnvelopeNode_ != null ) return true;

		return false;
	 }

	/**
	 * Deleting with notifyParent true reaches PitchEnvelopeParentImpl.nodeDeleted, which nulls the
	 * field so the next getPitchEnvelope builds a new child.
	 */
	public final void clearPitchEnvelope(boolean deleteChildrenFirst)
	 {if( pitchEnvelopeNode_ != null ) pitchEnvelopeNode_.systemRemoveConnection(true,deleteChildrenFirst);
	 }

	/**
	 * Created on first access, so calling the getter makes isPitchEnvelopeSet true from then on.
	 */
	public final GCSynthEnvelopeData getPitchEnvelope()
	 {if( pitchEnvelopeNode_ == null ) pitchEnvelopeNode_ = new GCSynthEnvelopeData(environment_,true,parentForPitchEnvelope_);

		return pitchEnvelopeNode_;
	 }
	public final boolean isShapeEnvelopeSet()
	 {if( shapeEnvelopeNode_ != null ) return true;

		return false;
	 }

	public final void clearShapeEnvelope(boolean deleteChildrenFirst)
	 {if( shapeEnvelopeNode_ != null ) shapeEnvelopeNode_.systemRemoveConnection(true,deleteChildrenFirst);
	 }

	public final GCSynthEnvelopeData getShapeEnvelope()
	 {if( shapeEnvelopeNode_ == null ) shapeEnvelopeNode_ = new GCSynthEnvelopeData(environment_,true,parentForShapeEnvelope_);

		return shapeEnvelopeNode_;
	 }
	public final boolean isWaveformSet()
	 {if( waveformNode_ != null ) return true;

		return false;
	 }

	public final void clearWaveform(boolean deleteChildrenFirst)
	 {if( waveformNode_ != null ) waveformNode_.systemRemoveConnection(true,deleteChildrenFirst);
	 }

	/**
	 * Created on first access with fixed constructor defaults.
	 */
	public final GCWaveformData getWaveform()
	 {if( waveformNode_ == null ) waveformNode_ = new GCWaveformData(environment_,true,parentForWaveform_,"sine",0,0.5D,0.01D);

		return waveformNode_;
	 }

	/**
	 * Same pattern as the commit events: merge the queues only when not nested, then dispatch and
	 * keep the chain without cleared references.
	 */
	private final void fireIsAdvancedChanged(boolean value,Object source)
	 {if( inEventCount_ > 0 )
		 {Debug.println(new Object[]{"Already in event when fire ","isAdvanced"," event called"});
		 }
		else checkQueuedListeners();

		if( listenerList_ != null )
		 {inEventCount_ += 1;
			listenerList_ = listenerList_.doIsAdvancedChanged(value,this,source);
			inEventCount_ -= 1;
		 }
	 }

	/**
	 * Fires even when the value is unchanged, unlike setIsAdvancedValueWithSource.
	 */
	public final GCSynthPitchModulationData setIsAdvancedValue(boolean value)
	 {isAdvancedValue_ = value;
		fireIsAdvancedChanged(value,null);

		return this;
	 }

	/**
	 * Used only by rebuildParameters; sets both copies and fires no event.
	 */
	private final GCSynthPitchModulationData fullyUpdateIsAdvancedValue(boolean value)
	 { // Set in our data
		//
		isAdvancedValue_ = value;

		// Update the output value
		//
		isAdvancedOutputValue_ = value;

		return this;
	 }

	public final boolean getIsAdvancedValue()
	 {return isAdvancedValue_;
	 }

	/**
	 * Fires only on an actual change, passing source through to listeners.
	 */
	public final GCSynthPitchModulationData setIsAdvancedValueWithSource(boolean value,Object source)
	 {if( value != isAdvancedValue_ )
		 {isAdvancedValue_ = value;

			fireIsAdvancedChanged(value,source);
		 }

		return this;
	 }

	private final void fireBaseFrequencyChanged(double value,Object source)
	 {if( inEventCount_ > 0 )
		 {Debug.println(new Object[]{"Already in event when fire ","baseFrequency"," event called"});
		 }
		else checkQueuedListeners();

		if( listenerList_ != null )
		 {inEventCount_ += 1;
			listenerList_ = listenerList_.doBaseFrequencyChanged(value,this,source);
			inEventCount_ -= 1;
		 }
	 }

	public final GCSynthPitchModulationData setBaseFrequencyValue(double value)
	 {baseFrequencyValue_ = value;
		fireBaseFrequencyChanged(value,null);

		return this;
	 }

	private final GCSynthPitchModulationData fullyUpdateBaseFrequencyValue(double value)
	 { // Set in our data
		//
		baseFrequencyValue_ = value;

		// Update the output value
		//
		baseFrequencyOutputValue_ = value;

		return this;
	 }

	public final double getBaseFrequencyValue()
	 {return baseFrequencyValue_;
	 }

	/**
	 * Fires even when the value is unchanged.
	 */
	public final GCSynthPitchModulationData setBaseFrequencyValueWithSource(double value,Object source)
	 {baseFrequencyValue_ = value;

		fireBaseFrequencyChanged(value,source);

		return this;
	 }

	private final void fireSwingChanged(int value,Object source)
	 {if( inEventCount_ > 0 )
		 {Debug.println(new Object[]{"Already in event when fire ","swing"," event called"});
		 }
		else checkQueuedListeners();

		if( listenerList_ != null )
		 {inEventCount_ += 1;
			listenerList_ = listenerList_.doSwingChanged(value,this,source);
			inEventCount_ -= 1;
		 }
	 }

	/**
	 * Fires only when the value differs.
	 */
	public final GCSynthPitchModulationData setSwingValue(int value)
	 {if( value != swingValue_ )
		 {swingValue_ = value;

			fireSwingChanged(value,null);
		 }

		return this;
	 }

	private final GCSynthPitchModulationData fullyUpdateSwingValue(int value)
	 { // Set in our data
		//
		swingValue_ = value;

		// Update the output value
		//
		swingOutputValue_ = value;

		return this;
	 }

	public final int getSwingValue()
	 {return swingValue_;
	 }

	/**
	 * Clamps before setting. For example, 150 with bounds 0 to 100 stores 100, and -5 stores 0.
	 */
	public final GCSynthPitchModulationData setSwingBounded(int value,int lowerBound,int upperBoundInclusive)
	 {if( value < lowerBound ) value = lowerBound;
		if( value > upperBoundInclusive ) value = upperBoundInclusive;

		return setSwingValue(value);
	 }

	/**
	 * Clamps only the returned value; the stored swing is unchanged. For example, a stored 150
	 * with bounds 0 to 100 reads as 100.
	 */
	public final int getSwingBounded(int lowerBound,int upperBoundInclusive)
	 {return swingValue_ >= lowerBound ? (swingValue_ <= upperBoundInclusive ? swingValue_ : upperBoundInclusive) : lowerBound;
	 }

	public final GCSynthPitchModulationData setSwingValueWithSource(int value,Object source)
	 {if( value != swingValue_ )
		 {swingValue_ = value;

			fireSwingChanged(value,source);
		 }

		return this;
	 }

	private final void fireInUseChanged(boolean value,Object source)
	 {if( inEventCount_ > 0 )
		 {Debug.println(new Object[]{"Already in event when fire ","inUse"," event called"});
		 }
		else checkQueuedListeners();

		if( listenerList_ != null )
		 {inEventCount_ += 1;
			listenerList_ = listenerList_.doInUseChanged(value,this,source);
			inEventCount_ -= 1;
		 }
	 }

	/**
	 * Fires even when the value is unchanged, unlike setInUseValueWithSource.
	 */
	public final GCSynthPitchModulationData setInUseValue(boolean value)
	 {inUseValue_ = value;
		fireInUseChanged(value,null);

		return this;
	 }

	private final GCSynthPitchModulationData fullyUpdateInUseValue(boolean value)
	 { // Set in our data
		//
		inUseValue_ = value;

		// Update the output value
		//
		inUseOutputValue_ = value;

		return this;
	 }

	public final boolean getInUseValue()
	 {return inUseValue_;
	 }

	public final GCSynthPitchModulationData setInUseValueWithSource(boolean value,Object source)
	 {if( value != inUseValue_ )
		 {inUseValue_ = value;

			fireInUseChanged(value,source);
		 }

		return this;
	 }

	/**
	 * Holds a created but unlinked node and its anchor; doAdd performs the same splice and parent
	 * notification as addAfter.
	 */
	public static final class DelayedAfterAdder
	 {private final GCSynthPitchModulationData newItem_, toAddAfter_;

		public DelayedAfterAdder (GCSynthPitchModulationData toAddAfter,GCSynthPitchModulationData newItem)
		 {newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		 }

		public final void doAdd(Object source)
		 {toAddAfter_.doAddAfter(newItem_,source);
		 }

		public final GCSynthPitchModulationData getNewItem()
		 {return newItem_;
		 }
	 }

	/**
	 * Callbacks for the owner of a sibling list. nodeDeleted receives the neighbours as they were
	 * just before unlinking.
	 */
	public interface GCSynthPitchModulationParent
	 {public void nodeDeleted(GCSynthPitchModulationData node,GCSynthPitchModulationData previous,GCSynthPitchModulationData next);

		public void nodeAddedAfter(GCSynthPitchModulationData node,GCSynthPitchModulationData newNode);

		public void nodeAddedBefore(GCSynthPitchModulationData node,GCSynthPitchModulationData newNode);
	 }

	/**
	 * Singly linked through previous_, with the newest entry at the head; each entry wraps its
	 * listener in a ReferenceTool that may hold it weakly.
	 */
	private static final class ListenerList
	 {private final ReferenceTool<GCSynthPitchModulationListener> listener_;
		private ListenerList previous_;

		public ListenerList (GCSynthPitchModulationListener listener,boolean isWeakReference,ListenerList previous)
		 {listener_ = new ReferenceTool<GCSynthPitchModulationListener> (listener,isWeakReference);
			previous_ = previous;
		 }

		/**
		 * Appends list after the last entry of this chain.
		 */
		private final void attach(ListenerList list)
		 {if( previous_ == null ) previous_ = list;
			else previous_.attach(list);
		 }

		/**
		 * Returns the chain without the first entry for toRemove, dropping along the way any
		 * entries whose reference was cleared.
		 */
		private final ListenerList getWithRemoved(GCSynthPitchModulationListener toRemove)
		 {GCSynthPitchModulationListener l = listener_.get();

			if( l == null )
			 {if( previous_ != null ) return previous_.getWithRemoved(toRemove);

				return null;
			 }
			else if( l == toRemove ) return previous_;
			else
			 {if( previous_ != null ) previous_ = previous_.getWithRemoved(toRemove);
				return this;
			 }
		 }

		/**
		 * Recurses first so older entries are called before newer ones; an entry stays when its
		 * callback returns null or an option that says keep.
		 */
		private final ListenerList doCommit(GCSynthPitchModulationData parent,Object sourceMaybeNull)
		 {if( previous_ != null ) previous_ = previous_.doCommit(parent,sourceMaybeNull);
			GCSynthPitchModulationListener l = listener_.get();
			ListenerOption option;

			if( l == null ) return previous_;
			else option = l.gCSynthPitchModulationCommitPerformed(parent,sourceMaybeNull);

			if( option == null || option.isShouldKeep() ) return this;
			else return previous_;
		 }

		private final ListenerList doSingleRefLost(GCSynthPitchModulationData parent,Object ref)
		 {if( previous_ != null ) previous_ = previous_.doSingleRefLost(parent,ref);
			GCSynthPitchModulationListener l = listener_.get();
			ListenerOption option;

			if( l == null ) return previous_;
			else
			 {option = l.gCSynthPitchModulationSingleRefLost(parent,ref);
			 }

			if( option == null || option.isShouldKeep() ) return this;
			else return previous_;
		 }

		/**
		 * Returns nothing because the caller discards the whole chain afterwards.
		 */
		private final void doNodeDeleted(GCSynthPitchModulationData parent,Object source)
		 {if( previous_ != null ) previous_.doNodeDeleted(parent,source);

			GCSynthPitchModulationListener l = listener_.get();

			if( l != null )
			 {l.gCSynthPitchModulationDeleted(parent,source);
			 }
		 }

		/**
		 * Change events never drop a live listener; only cleared references are removed.
		 */
		private final ListenerList doIsAdvancedChanged(boolean value,GCSynthPitchModulationData parent,Object source)
		 {if( previous_ != null ) previous_ = previous_.doIsAdvancedChanged(value,parent,source);
			GCSynthPitchModulationListener l = listener_.get();

			if( l == null ) return previous_;
			else l.isAdvancedChanged(parent,value,source);

			return this;
		 }

		private final ListenerList doBaseFrequencyChanged(double value,GCSynthPitchModulationData parent,Object source)
		 {if( previous_ != null ) previous_ = previous_.doBaseFrequencyChanged(value,parent,source);
			GCSynthPitchModulationListener l = listener_.get();

			if( l == null ) return previous_;
			else l.baseFrequencyChanged(parent,value,source);

			return this;
		 }

		private final ListenerList doSwingChanged(int value,GCSynthPitchModulationData parent,Object source)
		 {if( previous_ != null ) previous_ = previous_.doSwingChanged(value,parent,source);
			GCSynthPitchModulationListener l = listener_.get();

			if( l == null ) return previous_;
			else l.swingChanged(parent,value,source);

			return this;
		 }

		private final ListenerList doInUseChanged(boolean value,GCSynthPitchModulationData parent,Object source)
		 {if( previous_ != null ) previous_ = previous_.doInUseChanged(value,parent,source);
			GCSynthPitchModulationListener l = listener_.get();

			if( l == null ) return previous_;
			else l.inUseChanged(parent,value,source);

			return this;
		 }
	 }

	public interface GCSynthPitchModulationReceiver
	 {public boolean useData(GCSynthPitchModulationData data);
	 }

	/**
	 * Receives nested elements while reading; the node's own parameters are applied elsewhere
	 * through rebuildParameters.
	 */
	public static final class NodeBuilder implements ShellReaderNode
	 {private final GCSynthPitchModulationData target_;

		public NodeBuilder (GCSynthPitchModulationData target)
		 {target_ = target;
		 }

		/**
		 * For a known tag it creates the child if needed, applies its parameters and returns a
		 * builder for its contents; unknown tags yield null, and the repeated getter call returns
		 * the same lazily created child.
		 */
		public final ShellReaderNode newChild (String name, ShellParameterSource parameters)
		 {if (name.equals("pitchEnvelope"))
		   {target_.getPitchEnvelope().rebuildParameters(parameters);

			 return new GCSynthEnvelopeData.NodeBuilder(target_.getPitchEnvelope());
		   }
			else if (name.equals("shapeEnvelope"))
		   {target_.getShapeEnvelope().rebuildParameters(parameters);

			 return new GCSynthEnvelopeData.NodeBuilder(target_.getShapeEnvelope());
		   }
			else if (name.equals("waveform"))
		   {target_.getWaveform().rebuildParameters(parameters);

			 return new GCWaveformData.NodeBuilder(target_.getWaveform());
		   }
			return null;
		 }
	 }

	/**
	 * Parent adapter for the pitch envelope child; it ignores additions and only clears the slot
	 * on deletion.
	 */
	private static final class PitchEnvelopeParentImpl implements GCSynthEnvelopeData.GCSynthEnvelopeParent
	 {private final GCSynthPitchModulationData baseData_;

		public PitchEnvelopeParentImpl(GCSynthPitchModulationData baseData)
		 {baseData_ = baseData;
		 }

		/**
		 * Clearing the field lets a later getPitchEnvelope create a new child, and the environment
		 * is told of the change.
		 */
		public final void nodeDeleted(GCSynthEnvelopeData node,GCSynthEnvelopeData previous,GCSynthEnvelopeData next)
		 {baseData_.pitchEnvelopeNode_ = null;
			baseData_.environment_.notifyOfChange();
		 }

		public final void nodeAddedAfter(GCSynthEnvelopeData node,GCSynthEnvelopeData newNode)
		 { // Just ignore
		  //
		 }

		public final void nodeAddedBefore(GCSynthEnvelopeData node,GCSynthEnvelopeData newNode)
		 { // Just ignore
		  //
		 }
	 }

	private static final class ShapeEnvelopeParentImpl implements GCSynthEnvelopeData.GCSynthEnvelopeParent
	 {private final GCSynthPitchModulationData baseData_;

		public ShapeEnvelopeParentImpl(GCSynthPitchModulationData baseData)
		 {baseData_ = baseData;
		 }

		/**
		 * Clears the shape envelope slot so the next getter builds a new child, then notifies the
		 * environment.
		 */
		public final void nodeDeleted(GCSynthEnvelopeData node,GCSynthEnvelopeData previous,GCSynthEnvelopeData next)
		 {baseData_.shapeEnvelopeNode_ = null;
			baseData_.environment_.notifyOfChange();
		 }

		public final void nodeAddedAfter(GCSynthEnvelopeData node,GCSynthEnvelopeData newNode)
		 { // Just ignore
		  //
		 }

		public final void nodeAddedBefore(GCSynthEnvelopeData node,GCSynthEnvelopeData newNode)
		 { // Just ignore
		  //
		 }
	 }

	private static final class WaveformParentImpl implements GCWaveformData.GCWaveformParent
	 {private final GCSynthPitchModulationData baseData_;

		public WaveformParentImpl(GCSynthPitchModulationData baseData)
		 {baseData_ = baseData;
		 }

		/**
		 * Clears the waveform slot so getWaveform rebuilds it with defaults, then notifies the
		 * environment.
		 */
		public final void nodeDeleted(GCWaveformData node,GCWaveformData previous,GCWaveformData next)
		 {baseData_.waveformNode_ = null;
			baseData_.environment_.notifyOfChange();
		 }

		public final void nodeAddedAfter(GCWaveformData node,GCWaveformData newNode)
		 { // Just ignore
		  //
		 }

		public final void nodeAddedBefore(GCWaveformData node,GCWaveformData newNode)
		 { // Just ignore
		  //
		 }
	 }
 }
