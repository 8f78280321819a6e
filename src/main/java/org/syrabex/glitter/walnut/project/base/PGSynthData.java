/*
 * Keeps one synth-sound settings record as a node in a doubly linked list, holding six parameters
 * as pairs of edit and committed output values, an optional synth child created on demand, and a
 * registry of change listeners. Setters change the edit values and tell listeners right away,
 * commit copies edit values into output values and fires a commit event, and the writer methods
 * emit only output values, in list order. Listener adds and removals made under the environment
 * lock are queued and folded into the live list at the start of the next event fired outside
 * another event. List edits keep each node's index in its parent numbered and tell index
 * listeners, and deletion unlinks the node, renumbers its successors and tells the parent.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.gamecom.walnut.base.GCSynthSoundData;
import org.syrabex.glitter.project.GlitterSynthNode;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

/**
 * Whole-list walks such as getListLength, constructWriterIn, systemRemoveAll and
 * getRelatedSoundNodePeers recurse through previous_, so they cover the whole list only when
 * called on the tail.
 */
public final class PGSynthData {

	/**
	 * Singly linked through previous_, with the newest entry at the head. Each dispatcher recurses
	 * to the tail before handling its own entry, so older entries hear events before newer ones.
	 * It returns the head to store back, with dead entries left out.
	 */
	private static final class ListenerList {

		private final ReferenceTool<PGSynthListener> listener_;
		private ListenerList previous_;

		public ListenerList(final PGSynthListener listener,
				final boolean isWeakReference, final ListenerList previous) {
			listener_ = new ReferenceTool<PGSynthListener>(listener,
					isWeakReference);
			previous_ = previous;
		}

		/**
		 * Walks to the tail and hangs list there; checkQueuedListeners uses this to put the whole
		 * live list behind newly queued entries.
		 */
		private final void attach(final ListenerList list) {
			if (previous_ == null) {
				previous_ = list;
			} else {
				previous_.attach(list);
			}
		}

		/**
		 * Drops only the first live entry for toRemove, plus any cleared entries met before it;
		 * entries after the match are left untouched. Example: A, cleared, B, C with toRemove B
		 * gives A, C, because the cleared entry hands back B's result, which is B's previous_ (C).
		 */
		private final ListenerList getWithRemoved(final PGSynthListener toRemove) {
			final PGSynthListener l = listener_.get();
			if (l == null) {
				if (previous_ != null) {
					return previous_.getWithRemoved(toRemove);
				} else {
					return null;
				}
			} else if (l == toRemove) {
				return previous_;
			} else {
				if (previous_ != null) {
					previous_ = previous_.getWithRemoved(toRemove);
				}
				return this;
			}
		}

		/**
		 * Drops an entry when its referent is gone or when its listener returns an option whose
		 * isShouldKeep is false; a null option keeps the entry.
		 */
		private final ListenerList doCommit(final PGSynthData parent,
				final Object sourceMaybeNull) {
			if (previous_ != null) {
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			}
			final PGSynthListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				final ListenerOption option = l.pGSynthCommitPerformed(parent,
						sourceMaybeNull);
				if (option != null && !option.isShouldKeep()) {
					return previous_;
				} else {
					return this;
				}
			}
		}

		/**
		 * Same keep rule as doCommit, applied to the single-ref-lost callback.
		 */
		private final ListenerList doSingleRefLost(final PGSynthData parent,
				final Object ref) {
			if (previous_ != null) {
				previous_ = previous_.doSingleRefLost(parent, ref);
			}
			final PGSynthListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				final ListenerOption option = l.pGSynthSingleRefLost(parent, ref);
				if (option != null && !option.isShouldKeep()) {
					return previous_;
				} else {
					return this;
				}
			}
		}

		/**
		 * Prunes nothing and returns nothing, because fireNodeDeleted discards the whole list
		 * right after this call.
		 */
		private final void doNodeDeleted(final PGSynthData parent,
				final Object source) {
			if (previous_ != null) {
				previous_.doNodeDeleted(parent, source);
			}
			final PGSynthListener l = listener_.get();
			if (l != null) {
				l.pGSynthDeleted(parent, source);
			}
		}

		/**
		 * This and the four following property dispatchers ignore the listener's answer, since
		 * those callbacks return nothing; only entries whose referent is gone are dropped.
		 */
		private final ListenerList doSoundNameChanged(final String value,
				final PGSynthData parent, final Object source) {
			if (previous_ != null) {
				previous_ = previous_.doSoundNameChanged(value, parent, source);
			}
			final PGSynthListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				l.soundNameChanged(parent, value, source);
				return this;
			}
		}

		private final ListenerList doSoundVariableNameChanged(
				final String value, final PGSynthData parent,
				final Object source) {
			if (previous_ != null) {
				previous_ = previous_.doSoundVariableNameChanged(value, parent,
						source);
			}
			final PGSynthListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				l.soundVariableNameChanged(parent, value, source);
				return this;
			}
		}

		private final ListenerList doSamplesPerSecondChanged(
				final int value, final PGSynthData parent,
				final Object source) {
			if (previous_ != null) {
				previous_ = previous_.doSamplesPerSecondChanged(value, parent,
						source);
			}
			final PGSynthListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				l.samplesPerSecondChanged(parent, value, source);
				return this;
			}
		}

		private final ListenerList doSampleLengthChanged(final double value,
				final PGSynthData parent, final Object source) {
			if (previous_ != null) {
				previous_ = previous_.doSampleLengthChanged(value, parent,
						source);
			}
			final PGSynthListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				l.sampleLengthChanged(parent, value, source);
				return this;
			}
		}

		private final ListenerList doIsNormaliseChanged(final boolean value,
				final PGSynthData parent, final Object source) {
			if (previous_ != null) {
				previous_ = previous_.doIsNormaliseChanged(value, parent,
						source);
			}
			final PGSynthListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				l.isNormaliseChanged(parent, value, source);
				return this;
			}
		}

		private final ListenerList doIs16BitChanged(final boolean value,
				final PGSynthData parent, final Object source) {
			if (previous_ != null) {
				previous_ = previous_.doIs16BitChanged(value, parent, source);
			}
			final PGSynthListener l = listener_.get();
			if (l == null) {
				return previous_;
			} else {
				l.is16BitChanged(parent, value, source);
				return this;
			}
		}

	}

	/**
	 * Splits creating a node from linking it: the new item gets its uid at construction, but it
	 * joins the list after toAddAfter_ only when doAdd runs.
	 */
	public static final class DelayedAfterAdder {

		private final PGSynthData newItem_;
		private final PGSynthData toAddAfter_;

		public DelayedAfterAdder(final PGSynthData toAddAfter,
				final PGSynthData newItem) {
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}

		/**
		 * Successors are renumbered and the parent's nodeAddedAfter fires here, not when the adder
		 * was made.
		 */
		public final void doAdd(final Object source) {
			toAddAfter_.doAddAfter(newItem_, source);
		}

		public final PGSynthData getNewItem() {
			return newItem_;
		}
	}

	/**
	 * Used while reading a stored tree; this node's own parameters are loaded through
	 * rebuildParameters, and this builder only handles child elements.
	 */
	public static final class NodeBuilder implements ShellReaderNode {

		private final PGSynthData target_;

		public NodeBuilder(final PGSynthData target) {
			target_ = target;
		}

		@Override
		public final ShellReaderNode newChild(final String name, final ShellParameterSource parameters) {
			// getSynth creates the child if there is none, its parameters are loaded, and a
			// builder for the synth's own children is returned; any other child name yields null,
			// with nothing created.
			if (name.equals("synth")) {
				target_.getSynth().rebuildParameters(parameters);
				return new GCSynthSoundData.NodeBuilder(target_.getSynth());
			}
			return null;
		}

	}

	/**
	 * A data node holds at most one synth child, so among the structural events only deletion
	 * matters: the reference is cleared and the environment is told of the change.
	 */
	private static final class SynthParentImpl implements GCSynthSoundData.GCSynthSoundParent {

		private final PGSynthData baseData_;

		public SynthParentImpl(final PGSynthData baseData) {
			baseData_ = baseData;
		}

		@Override
		public final void nodeDeleted(GCSynthSoundData node,
				GCSynthSoundData previous, GCSynthSoundData next) {
			baseData_.synthNode_ = null;
			baseData_.environment_.notifyOfChange();
		}

		@Override
		public final void nodeAddedAfter(GCSynthSoundData node,
				GCSynthSoundData newNode) {
		}

		@Override
		public final void nodeAddedBefore(GCSynthSoundData node,
				GCSynthSoundData newNode) {
		}

	}

	/**
	 * Callbacks to the owner of the list: doAddAfter and doAddBefore call the add methods, and
	 * systemRemoveConnection passes the deleted node's former neighbours.
	 */
	public static interface PGSynthParent {

		void nodeDeleted(final PGSynthData node, final PGSynthData previous,
				final PGSynthData next);

		void nodeAddedAfter(final PGSynthData node, final PGSynthData newNode);

		void nodeAddedBefore(final PGSynthData node, final PGSynthData newNode);

	}

	public static interface PGSynthReceiver {

		boolean useData(final PGSynthData data);

	}

	private PGSynthData previous_;
	private PGSynthData next_;
	private final WalnutEnvironment environment_;
	/**
	 * True for nodes made by addAfter, addBefore and delayedAddAfter; for other nodes it is
	 * whatever the constructor caller passes.
	 */
	private final boolean isFresh_;
	/**
	 * Head of the index listeners that nodeRefIndexChanged notifies; new listeners are pushed at
	 * the front.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Position in the parent list. The renumbering here gives the head 0 (systemRemoveConnection
	 * starts from -1) and each successor one more.
	 */
	private int nodeRefIndexInParent_;
	private PGSynthParent generalParent_;
	/**
	 * An inactive node stays linked and numbered but is skipped by the writers, by
	 * getListLength(false) and by peer collection.
	 */
	private boolean active_ = true;
	private final int uid_;
	/**
	 * Live listeners; only the fire methods and checkQueuedListeners replace it, except that
	 * addListener can drop a re-added listener's old entry.
	 */
	private ListenerList listenerList_ = null;
	/**
	 * Adds waiting for the next checkQueuedListeners; newest at the head.
	 */
	private ListenerList listenerListQueue_ = null;
	/**
	 * Removals waiting for the next checkQueuedListeners.
	 */
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Nesting depth of event delivery; while above zero, queued listener changes are not applied.
	 */
	private int inEventCount_ = 0;
	/**
	 * Set by the first systemRemoveConnection; a second call throws.
	 */
	private boolean deleted_ = false;
	private final SynthParentImpl parentForSynth_;
	/**
	 * Null until getSynth, and cleared again by SynthParentImpl.nodeDeleted and
	 * systemRemoveDataMe.
	 */
	private GCSynthSoundData synthNode_;

	/**
	 * Each parameter has an edit value, changed by setters, and an output value, changed only by
	 * the constructor, commitBase and the fullyUpdate methods; constructWriter writes only output
	 * values.
	 */
	private String soundNameValue_ = "";
	private String soundNameOutputValue_ = "";
	private String soundVariableNameValue_ = "";
	private String soundVariableNameOutputValue_ = "";
	private int samplesPerSecondValue_ = 48000;
	private int samplesPerSecondOutputValue_ = 48000;
	private double sampleLengthValue_ = 2;
	private double sampleLengthOutputValue_ = 2;
	private boolean isNormaliseValue_ = true;
	private boolean isNormaliseOutputValue_ = true;
	private boolean is16BitValue_ = true;
	private boolean is16BitOutputValue_ = true;

	private GlitterSynthNode relatedSoundNodePeer_;

	/**
	 * Both halves of every pair start equal, so a new node writes the given values without a
	 * commit; its index stays 0 until a list operation renumbers it.
	 */
	public PGSynthData(final WalnutEnvironment environment,
			final boolean isFresh, final PGSynthParent generalParent,
			final GlitterSynthNode relatedSoundNodePeer,
			final String soundName,
			final String soundVariableName,
			final int samplesPerSecond,
			final double sampleLength,
			final boolean isNormalise,
			final boolean is16Bit) {
		uid_ = environment.allocateUID();
		environment_ = environment;
		relatedSoundNodePeer_ = relatedSoundNodePeer;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		parentForSynth_ = new SynthParentImpl(this);
		soundNameValue_ = soundName;
		soundNameOutputValue_ = soundName;
		soundVariableNameValue_ = soundVariableName;
		soundVariableNameOutputValue_ = soundVariableName;
		samplesPerSecondValue_ = samplesPerSecond;
		samplesPerSecondOutputValue_ = samplesPerSecond;
		sampleLengthValue_ = sampleLength;
		sampleLengthOutputValue_ = sampleLength;
		isNormaliseValue_ = isNormalise;
		isNormaliseOutputValue_ = isNormalise;
		is16BitValue_ = is16Bit;
		is16BitOutputValue_ = is16Bit;
	}

	/**
	 * Warning; does NOT clear any children, only the parameter values are copied.
	 */
	public final void copyAllParametersFrom(final PGSynthData source) {
		// Goes through setAllValues, so only fields that differ fire change events, each with a
		// null source, and the output values wait for a commit.
		this.setAllValues(source.soundNameValue_,
			source.soundVariableNameValue_,
			source.samplesPerSecondValue_,
			source.sampleLengthValue_,
			source.isNormaliseValue_,
			source.is16BitValue_);
	}

	/**
	 * Each field is compared before it is stored, and only a differing field fires; events go out
	 * in the order soundName, soundVariableName, samplesPerSecond, sampleLength, isNormalise,
	 * is16Bit.
	 */
	public final PGSynthData setAllValues(
			final String soundName,
			final String soundVariableName,
			final int samplesPerSecond,
			final double sampleLength,
			final boolean isNormalise,
			final boolean is16Bit) {
		if (!JSONUtil.isStringsMatchNullOk(soundNameValue_, soundName)) {
			soundNameValue_ = soundName;
			fireSoundNameChanged(soundName, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(soundVariableNameValue_, soundVariableName)) {
			soundVariableNameValue_ = soundVariableName;
			fireSoundVariableNameChanged(soundVariableName, null);
		}
		if (samplesPerSecondValue_ != samplesPerSecond) {
			samplesPerSecondValue_ = samplesPerSecond;
			fireSamplesPerSecondChanged(samplesPerSecond, null);
		}
		if (sampleLengthValue_ != sampleLength) {
			sampleLengthValue_ = sampleLength;
			fireSampleLengthChanged(sampleLength, null);
		}
		if (isNormaliseValue_ != isNormalise) {
			isNormaliseValue_ = isNormalise;
			fireIsNormaliseChanged(isNormalise, null);
		}
		if (is16BitValue_ != is16Bit) {
			is16BitValue_ = is16Bit;
			fireIs16BitChanged(is16Bit, null);
		}
		return this;
	}

	/**
	 * Compares edit values, not committed ones; the strings are compared with other's values as
	 * receiver, so other's two name fields must be non-null.
	 */
	public final boolean isParameterMatches(final PGSynthData other) {
		if (!other.soundNameValue_.equals(this.soundNameValue_)) return false;
		if (!other.soundVariableNameValue_.equals(this.soundVariableNameValue_)) return false;
		if (other.samplesPerSecondValue_ != this.samplesPerSecondValue_) return false;
		if (other.sampleLengthValue_ != this.sampleLengthValue_) return false;
		if (other.isNormaliseValue_ != this.isNormaliseValue_) return false;
		if (other.is16BitValue_ != this.is16BitValue_) return false;
		return true;
	}

	public final PGSynthData getNext() {
		return next_;
	}

	public final int getResidentUID() {
		return uid_;
	}

	public final void setActive(final boolean v) {
		synchronized (environment_.getLockObject()) {
			active_ = v;
		}
	}

	public final boolean isActive() {
		synchronized (environment_.getLockObject()) {
			return active_;
		}
	}

	/**
	 * Predecessors are handled before this node, so a call on the tail with doPrevious true writes
	 * the list from head to tail, and each active node gets one child tagged myTag.
	 */
	public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious) {
		if (doPrevious && previous_ != null) {
			previous_.constructWriterIn(myTag, parent, doPrevious);
		}
		if (active_) {
			final ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}

	/**
	 * An inactive node writes nothing, not even endNode. An existing synth child is written under
	 * the tag "synth" with doPrevious false, so only that one synth node is emitted.
	 */
	public final void constructWriter(final ShellDirectWriterNode node) {
		if (active_) {
			node.setStringParameter("soundName", soundNameOutputValue_);
			node.setStringParameter("soundVariableName", soundVariableNameOutputValue_);
			node.setIntParameter("samplesPerSecond", samplesPerSecondOutputValue_);
			node.setDoubleParameter("sampleLength", sampleLengthOutputValue_);
			node.setBooleanParameter("isNormalise", isNormaliseOutputValue_);
			node.setBooleanParameter("is16Bit", is16BitOutputValue_);
			if (synthNode_ != null) {
				synthNode_.constructWriterIn("synth", node, false);
			}
		node.endNode();
		}
	}

	/**
	 * Counts this node and all its predecessors. Example: head active, middle inactive, tail
	 * active; on the tail, includeInactive false gives 1 + 0 + 1 = 2, and true gives 3.
	 */
	public final int getListLength(final boolean includeInactive) {
		if (previous_ != null) {
			if (includeInactive || active_) {
				return previous_.getListLength(includeInactive) + 1;
			} else {
				return previous_.getListLength(includeInactive);
			}
		} else if (includeInactive || active_) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Overwrites this node's next_ without relinking any old successor, then numbers next and
	 * everything after it from this node's index.
	 */
	public final void append(final PGSynthData next) {
		next.previous_ = this;
		this.next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Only a node whose index really changes notifies its listeners, but the walk always goes on
	 * to the tail. Example: called with 2 on a node at 2, it becomes 3, notifies, and passes 3 on.
	 */
	private final void updateIndexesForward(final int previousIndex) {
		final int newIndex = previousIndex + 1;
		if (newIndex != nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if (next_ != null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Raw overwrite: the neighbours' links are not touched, nothing is renumbered and no listener
	 * or parent is told, so callers must make both sides of every link agree.
	 */
	public final void systemForceLinks(
			final PGSynthData newPrevious,
			final PGSynthData newNext,
			final int refIndexInParent,
			final PGSynthParent myNewParent) {
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	/**
	 * The new item is numbered from this index and its successors are shifted by one before the
	 * parent hears of it, so the parent sees final indexes.
	 */
	private final void doAddAfter(final PGSynthData newItem, final Object source) {
		final PGSynthData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext != null) {
			oldNext.previous_ = newItem;
		}
		next_ = newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}

	/**
	 * The new item takes this node's index and this node and its successors move up by one.
	 * Example: this at 4 gives the new item 4 and this node 5, and a node at 5 becomes 6.
	 */
	private final void doAddBefore(final PGSynthData newItem, final Object source) {
		final PGSynthData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious != null) {
			oldPrevious.next_ = newItem;
		}
		previous_ = newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}

	/**
	 * Builds the node with this node's environment and parent and isFresh true, but links nothing;
	 * linking happens in DelayedAfterAdder.doAdd.
	 */
	public final DelayedAfterAdder delayedAddAfter(
			final GlitterSynthNode relatedSoundNodePeer,
			final String soundName,
			final String soundVariableName,
			final int samplesPerSecond,
			final double sampleLength,
			final boolean isNormalise,
			final boolean is16Bit) {
		final PGSynthData newItem = new PGSynthData(environment_, true, generalParent_,
			relatedSoundNodePeer, soundName, soundVariableName, samplesPerSecond, sampleLength, isNormalise, is16Bit);
		return new DelayedAfterAdder(this, newItem);
	}

	/**
	 * Creates the node and links it at once, renumbering successors and telling the parent.
	 */
	public final PGSynthData addAfter(
			final GlitterSynthNode relatedSoundNodePeer,
			final String soundName,
			final String soundVariableName,
			final int samplesPerSecond,
			final double sampleLength,
			final boolean isNormalise,
			final boolean is16Bit,
			final Object source) {
		final PGSynthData newItem = new PGSynthData(environment_, true, generalParent_,
			relatedSoundNodePeer, soundName, soundVariableName, samplesPerSecond, sampleLength, isNormalise, is16Bit);
		doAddAfter(newItem, source);
		return newItem;
	}

	/**
	 * Creates the node and links it just before this one, so this node and its successors each
	 * move up by one.
	 */
	public final PGSynthData addBefore(
			final GlitterSynthNode relatedSoundNodePeer,
			final String soundName,
			final String soundVariableName,
			final int samplesPerSecond,
			final double sampleLength,
			final boolean isNormalise,
			final boolean is16Bit,
			final Object source) {
		final PGSynthData newItem = new PGSynthData(environment_, true, generalParent_,
			relatedSoundNodePeer, soundName, soundVariableName, samplesPerSecond, sampleLength, isNormalise, is16Bit);
		doAddBefore(newItem, source);
		return newItem;
	}

	/**
	 * Swaps with the predecessor; the parent is not told, only the index listeners of the two
	 * swapped nodes. Example: A at 0 and B at 1; moving B gives B at 0 and A at 1.
	 */
	public final void moveTowardHead() {
		if (previous_ != null) {
			final PGSynthData oldPrevious = previous_;
			oldPrevious.next_ = this.next_;
			if (next_ != null) {
				next_.previous_ = oldPrevious;
			}
			this.next_ = oldPrevious;
			nodeRefIndexInParent_--;
			// Runs before previous_ is reassigned on the next line, so the node bumped here is
			// still the old predecessor.
			previous_.nodeRefIndexInParent_++;
			previous_ = oldPrevious.previous_;
			if (previous_ != null) {
				previous_.next_ = this;
			}
			oldPrevious.previous_ = this;
			nodeRefIndexChanged();
			// next_ now points to the old predecessor, which just moved up by one.
			next_.nodeRefIndexChanged();
		}
	}

	/**
	 * Passes the current index to every index listener; callers decide whether the index really
	 * changed.
	 */
	private final void nodeRefIndexChanged() {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}

	/**
	 * Mirror of moveTowardHead: swaps with the successor, with no parent notice. Example: A at 0
	 * and B at 1; moving A gives B at 0 and A at 1.
	 */
	public final void moveTowardTail() {
		if (next_ != null) {
			final PGSynthData oldNext = next_;
			oldNext.previous_ = this.previous_;
			if (previous_ != null) {
				previous_.next_ = oldNext;
			}
			this.previous_ = oldNext;
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			next_ = oldNext.next_;
			if (next_ != null) {
				next_.previous_ = this;
			}
			oldNext.next_ = this;
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}

	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
	}

	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener l) {
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(
			l, nodeRefIndexInParentListenerList_);
	}

	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener l) {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}

	/**
	 * Recurses to the tail and links newData there, numbering it one past the tail.
	 */
	public final void appendEnd(final PGSynthData newData) {
		if (next_ != null) {
			next_.appendEnd(newData);
		} else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Links previous in front and renumbers this node and its successors from previous's index;
	 * previous's own predecessor link and this node's old predecessor are left as they were.
	 */
	public final void prepend(final PGSynthData previous) {
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}

	/**
	 * This node takes next's current index, then next and its successors are shifted by one.
	 * Example: next at 0 gives this node 0 and next 1; this node's own index listeners are not
	 * notified.
	 */
	public final void postpend(final PGSynthData next) {
		next.previous_ = this;
		next_ = next;
		final int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}

	public final PGSynthData getPrevious() {
		return previous_;
	}

	/**
	 * Compares by identity; a cleared entry holds null, so it matches only when l is null.
	 */
	private static final boolean contains(final PGSynthListener l, ListenerList list) {
		while (list != null) {
			if (list.listener_.get() == l) {
				return true;
			}
			list = list.previous_;
		}
		return false;
	}

	/**
	 * The new listener gets no events until the next fire method applies the queue.
	 */
	public final void addListener(final PGSynthListener l,
			final boolean isWeakReference) {
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(l, isWeakReference,
					listenerListQueue_);
			// Re-adding a listener that is waiting for removal cancels that removal and also drops
			// its old live entry, so once the queue is applied it appears once, from the new
			// entry.
			if (contains(l, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_
						.getWithRemoved(l);
				if (listenerList_ != null) {
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
		}
	}

	/**
	 * The removal entry is made with isWeakReference true, and any add of the same listener still
	 * in the queue is dropped, so one waiting add is undone before it ever becomes live.
	 */
	public final void removeListener(final PGSynthListener l) {
		synchronized (environment_.getLockObject()) {
			listenerListRemoveQueue_ = new ListenerList(l, true,
					listenerListRemoveQueue_);
			if (listenerListQueue_ != null) {
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			}
		}
	}

	/**
	 * Removals are applied to the live list before the waiting adds are merged, and the adds go at
	 * the head, so they are notified after the existing listeners.
	 */
	private final void checkQueuedListeners() {
		if (listenerListRemoveQueue_ != null) {
			ListenerList end = listenerListRemoveQueue_;
			// Stops early once the live list is empty; the remaining removal entries are
			// discarded.
			while (end != null && listenerList_ != null) {
				final PGSynthListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		if (listenerListQueue_ != null) {
			if (listenerList_ != null) {
				listenerListQueue_.attach(listenerList_);
			}
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}

	/**
	 * Every fire method follows this pattern: apply the queues only when not nested, bump
	 * inEventCount_ around delivery and store the pruned list back. A nested fire still delivers,
	 * using the live list as it stands.
	 */
	private final void fireCommitPerformed() {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this, null);
			inEventCount_--;
		}
	}

	private final void fireCommitWithSourcePerformed(final Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this, source);
			inEventCount_--;
		}
	}

	private final void fireSingleRefLost(final Object ref) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire single ref lost event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doSingleRefLost(this, ref);
			inEventCount_--;
		}
	}

	/**
	 * Listeners are told first and then the whole list is dropped, so a deleted node keeps no
	 * listeners.
	 */
	private final void fireNodeDeleted(final Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_.doNodeDeleted(this, source);
			listenerList_ = null;
			inEventCount_--;
		}
	}

	/**
	 * Scans from the end by identity, so with duplicates the highest index wins; returns -1 when
	 * query is absent or the array is empty.
	 */
	public static final int indexIn(final PGSynthData query,
			final PGSynthData[] array) {
		for (int i = array.length - 1; i >= 0; --i) {
			if (array[i] == query) {
				return i;
			}
		}
		return -1;
	}

	public final boolean isFresh() {
		return isFresh_;
	}

	/**
	 * Order matters: output values are copied, then listeners see them through the commit event,
	 * then the environment is told, all under the lock.
	 */
	public final void commit() {
		synchronized (environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}

	/**
	 * WARNING: Does NOT do the key commit notification. So this should only be
	 * used if commit is being called from a further within the same extended
	 * sequence of locked operations.
	 */
	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
	}

	/**
	 * Copies all six edit values into the output values, with no comparison and no events.
	 */
	private final void commitBase() {
		soundNameOutputValue_ = soundNameValue_;
		soundVariableNameOutputValue_ = soundVariableNameValue_;
		samplesPerSecondOutputValue_ = samplesPerSecondValue_;
		sampleLengthOutputValue_ = sampleLengthValue_;
		isNormaliseOutputValue_ = isNormaliseValue_;
		is16BitOutputValue_ = is16BitValue_;
	}

	public final void commitWithSource(final Object source) {
		synchronized (environment_.getLockObject()) {
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}

	/**
	 * WARNING: Does NOT do the key commit notification. So this should only be
	 * used if commit is being called from a further within the same extended
	 * sequence of locked operations.
	 */
	public final void commitNoLockWithSource(final Object source) {
		commitBase();
		fireCommitWithSourcePerformed(source);
	}

	/**
	 * Each missing parameter defaults to the current edit value. Both halves of every pair are
	 * set, so the loaded values take effect for writing at once, and no listener is told.
	 */
	public final void rebuildParameters(final ShellParameterSource parameters) {
		fullyUpdateSoundNameValue(parameters.requestStringValue("soundName", soundNameValue_));
		fullyUpdateSoundVariableNameValue(parameters.requestStringValue("soundVariableName", soundVariableNameValue_));
		fullyUpdateSamplesPerSecondValue(parameters.requestIntValue("samplesPerSecond", samplesPerSecondValue_));
		fullyUpdateSampleLengthValue(parameters.requestDoubleValue("sampleLength", sampleLengthValue_));
		fullyUpdateIsNormaliseValue(parameters.requestBooleanValue("isNormalise", isNormaliseValue_));
		fullyUpdateIs16BitValue(parameters.requestBooleanValue("is16Bit", is16BitValue_));
	}

	public final void deleteThisNode(final boolean deleteChildrenFirst) {
		systemRemoveConnection(true, deleteChildrenFirst);
	}

	/**
	 * deleted_ is set before the lock is taken, so a second call throws even when it comes from
	 * another path.
	 */
	public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst) {
		if (deleted_) {
			throw new RuntimeException("Deleted twice!");
		}
		deleted_ = true;
		synchronized (environment_.getLockObject()) {
			final PGSynthData previous = previous_;
			final PGSynthData next = next_;
			if (previous != null) {
				previous.next_ = next;
			}
			if (next != null) {
				next.previous_ = previous;
				final int startIndex;
				// With no predecessor the successor is renumbered from -1, so it becomes the new
				// head at 0; otherwise it gets the predecessor's index plus one.
				if (previous == null) {
					startIndex = -1;
				} else {
					startIndex = previous.nodeRefIndexInParent_;
				}
				next.updateIndexesForward(startIndex);
			}
			// The synth child is created lazily, so it may not exist
			if (deleteChildrenFirst && synthNode_ != null) {
				synthNode_.systemRemoveConnection(false, deleteChildrenFirst);
			}
			systemRemoveDataMe();
			// The parent gets the former neighbours, which are already linked to each other by
			// this point.
			if (notifyParent && generalParent_ != null) {
				generalParent_.nodeDeleted(this, previous, next);
			}
		}
	}

	/**
	 * Caution; does NOT fix the "previous" and "next" links. Thus, not safe to
	 * call unless all data elements in the list inactive and deleted.
	 */
	private final void systemRemoveDataMe() {
		// Removes the synth child and everything linked before it through systemRemoveAll, then
		// fires the deleted event with a null source.
		if (synthNode_ != null) {
			synthNode_.systemRemoveAll();
			synthNode_ = null;
		}
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}

	/**
	 * Not designed to be called other than to delete everything.
	 */
	public final void systemRemoveAll() {
		if (previous_ != null) {
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}

	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}

	/**
	 * Only checks; unlike getSynth it never creates the child.
	 */
	public final boolean isSynthSet() {
		if (synthNode_ != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This method doesn't null synthNode_; within this class that happens in
	 * SynthParentImpl.nodeDeleted or systemRemoveDataMe.
	 */
	public final void clearSynth(final boolean deleteChildrenFirst) {
		if (synthNode_ != null) {
			synthNode_.systemRemoveConnection(true, deleteChildrenFirst);
		}
	}

	/**
	 * Creates the child on first use, with isFresh true and parentForSynth_ as its parent, so
	 * calling this for reading also creates it.
	 */
	public final GCSynthSoundData getSynth() {
		if (synthNode_ == null) {
			synthNode_ = new GCSynthSoundData(environment_, true, parentForSynth_);
		}
		return synthNode_;
	}

	private final void fireSoundNameChanged(final String value, final Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "soundName", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doSoundNameChanged(value, this, source);
			inEventCount_--;
		}
	}

	/**
	 * The string setters compare with JSONUtil.isStringsMatchNullOk and fire only on a difference;
	 * the WithSource variants pass source on to listeners instead of null.
	 */
	public final PGSynthData setSoundNameValue(final String value) {
		if (!JSONUtil.isStringsMatchNullOk(soundNameValue_, value)) {
			soundNameValue_ = value;
			fireSoundNameChanged(value, null);
		}
		return this;
	}

	/**
	 * Sets both the edit and the output value without events; only rebuildParameters uses the
	 * fullyUpdate methods.
	 */
	private final PGSynthData fullyUpdateSoundNameValue(final String value) {
		soundNameValue_ = value;
		soundNameOutputValue_ = value;
		return this;
	}

	public final String getSoundNameValue() {
		return soundNameValue_;
	}

	public final PGSynthData setSoundNameValueWithSource(final String value, final Object source) {
		if (!JSONUtil.isStringsMatchNullOk(soundNameValue_, value)) {
			soundNameValue_ = value;
			fireSoundNameChanged(value, source);
		}
		return this;
	}

	private final void fireSoundVariableNameChanged(final String value, final Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "soundVariableName", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doSoundVariableNameChanged(value, this, source);
			inEventCount_--;
		}
	}

	public final PGSynthData setSoundVariableNameValue(final String value) {
		if (!JSONUtil.isStringsMatchNullOk(soundVariableNameValue_, value)) {
			soundVariableNameValue_ = value;
			fireSoundVariableNameChanged(value, null);
		}
		return this;
	}

	private final PGSynthData fullyUpdateSoundVariableNameValue(final String value) {
		soundVariableNameValue_ = value;
		soundVariableNameOutputValue_ = value;
		return this;
	}

	public final String getSoundVariableNameValue() {
		return soundVariableNameValue_;
	}

	public final PGSynthData setSoundVariableNameValueWithSource(final String value, final Object source) {
		if (!JSONUtil.isStringsMatchNullOk(soundVariableNameValue_, value)) {
			soundVariableNameValue_ = value;
			fireSoundVariableNameChanged(value, source);
		}
		return this;
	}

	private final void fireSamplesPerSecondChanged(final int value, final Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "samplesPerSecond", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doSamplesPerSecondChanged(value, this, source);
			inEventCount_--;
		}
	}

	public final PGSynthData setSamplesPerSecondValue(final int value) {
		if (value != samplesPerSecondValue_) {
			samplesPerSecondValue_ = value;
			fireSamplesPerSecondChanged(value, null);
		}
		return this;
	}

	private final PGSynthData fullyUpdateSamplesPerSecondValue(final int value) {
		samplesPerSecondValue_ = value;
		samplesPerSecondOutputValue_ = value;
		return this;
	}

	public final int getSamplesPerSecondValue() {
		return samplesPerSecondValue_;
	}

	/**
	 * Clamps and then sets. Example: 100000 with bounds 8000 and 96000 becomes 96000. When the
	 * lower bound is above the upper one, the upper check runs last and wins: 7 with bounds 10 and
	 * 5 becomes 5.
	 */
	public final PGSynthData setSamplesPerSecondBounded(final int value, final int lowerBound, final int upperBoundInclusive) {
		int bValue = value;
		if (bValue < lowerBound) {
			bValue = lowerBound;
		}
		if (bValue > upperBoundInclusive) {
			bValue = upperBoundInclusive;
		}
		return setSamplesPerSecondValue(bValue);
	}

	/**
	 * Clamps only the returned value; the stored value is left unchanged.
	 */
	public final int getSamplesPerSecondBounded(final int lowerBound, final int upperBoundInclusive) {
		if (samplesPerSecondValue_ < lowerBound) {
			return lowerBound;
		}
		if (samplesPerSecondValue_ > upperBoundInclusive) {
			return upperBoundInclusive;
		}
		return samplesPerSecondValue_;
	}

	public final PGSynthData setSamplesPerSecondValueWithSource(final int value, final Object source) {
		if (value != samplesPerSecondValue_) {
			samplesPerSecondValue_ = value;
			fireSamplesPerSecondChanged(value, source);
		}
		return this;
	}

	private final void fireSampleLengthChanged(final double value, final Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "sampleLength", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doSampleLengthChanged(value, this, source);
			inEventCount_--;
		}
	}

	/**
	 * Unlike the samplesPerSecond setter, this one stores and fires even when the value is
	 * unchanged; setIsNormaliseValue and setIs16BitValue do the same, while their WithSource
	 * variants compare first.
	 */
	public final PGSynthData setSampleLengthValue(final double value) {
		sampleLengthValue_ = value;
		fireSampleLengthChanged(value, null);
		return this;
	}

	private final PGSynthData fullyUpdateSampleLengthValue(final double value) {
		sampleLengthValue_ = value;
		sampleLengthOutputValue_ = value;
		return this;
	}

	public final double getSampleLengthValue() {
		return sampleLengthValue_;
	}

	public final PGSynthData setSampleLengthValueWithSource(final double value, final Object source) {
		sampleLengthValue_ = value;
		fireSampleLengthChanged(value, source);
		return this;
	}

	private final void fireIsNormaliseChanged(final boolean value, final Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "isNormalise", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doIsNormaliseChanged(value, this, source);
			inEventCount_--;
		}
	}

	public final PGSynthData setIsNormaliseValue(final boolean value) {
		isNormaliseValue_ = value;
		fireIsNormaliseChanged(value, null);
		return this;
	}

	private final PGSynthData fullyUpdateIsNormaliseValue(final boolean value) {
		isNormaliseValue_ = value;
		isNormaliseOutputValue_ = value;
		return this;
	}

	public final boolean getIsNormaliseValue() {
		return isNormaliseValue_;
	}

	public final PGSynthData setIsNormaliseValueWithSource(final boolean value, final Object source) {
		if (value != isNormaliseValue_) {
			isNormaliseValue_ = value;
			fireIsNormaliseChanged(value, source);
		}
		return this;
	}

	private final void fireIs16BitChanged(final boolean value, final Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "is16Bit", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doIs16BitChanged(value, this, source);
			inEventCount_--;
		}
	}

	public final PGSynthData setIs16BitValue(final boolean value) {
		is16BitValue_ = value;
		fireIs16BitChanged(value, null);
		return this;
	}

	private final PGSynthData fullyUpdateIs16BitValue(final boolean value) {
		is16BitValue_ = value;
		is16BitOutputValue_ = value;
		return this;
	}

	public final boolean getIs16BitValue() {
		return is16BitValue_;
	}

	public final PGSynthData setIs16BitValueWithSource(final boolean value, final Object source) {
		if (value != is16BitValue_) {
			is16BitValue_ = value;
			fireIs16BitChanged(value, source);
		}
		return this;
	}

	public final void setRelatedSoundNodePeer(final GlitterSynthNode peer) {
		relatedSoundNodePeer_ = peer;
	}

	/**
	 * Reads the neighbour's peer, or null at the head; getNextRelatedSoundNodePeer does the same
	 * toward the tail.
	 */
	public final GlitterSynthNode getPreviousRelatedSoundNodePeer() {
		if (previous_ != null) {
			return previous_.relatedSoundNodePeer_;
		} else {
			return null;
		}
	}

	public final GlitterSynthNode getNextRelatedSoundNodePeer() {
		if (next_ != null) {
			return next_.relatedSoundNodePeer_;
		} else {
			return null;
		}
	}

	public final GlitterSynthNode getRelatedSoundNodePeer() {
		return relatedSoundNodePeer_;
	}

	/**
	 * Fills target from myIndex downward while walking toward the head; an inactive node is
	 * skipped when includeInactive is false and does not use up a slot.
	 */
	public final void getRelatedSoundNodePeers(final GlitterSynthNode[] target, int myIndex, final boolean includeInactive) {
		if (includeInactive || active_) {
			target[myIndex] = relatedSoundNodePeer_;
			myIndex--;
		}
		if (previous_ != null) {
			previous_.getRelatedSoundNodePeers(target, myIndex, includeInactive);
		}
	}

	/**
	 * listEnd should be the tail, or only it and its predecessors are collected. Example: three
	 * active nodes give length 3, so slots 2, 1 and 0 get the tail's, middle's and head's peers,
	 * in list order.
	 */
	public final static GlitterSynthNode[] getAllRelatedSoundNodePeers(final PGSynthData listEnd, final boolean includeInactive) {
		if (listEnd == null) {
			return new GlitterSynthNode[0];
		} else {
			final int length = listEnd.getListLength(includeInactive);
			final GlitterSynthNode[] result = new GlitterSynthNode[length];
			listEnd.getRelatedSoundNodePeers(result, length - 1, includeInactive);
			return result;
		}
	}

	/**
	 * Copies by position, with no list walk and no active check; every element of allNodes must be
	 * non-null.
	 */
	public final static GlitterSynthNode[] getAllRelatedSoundNodePeersX(final PGSynthData[] allNodes) {
		final int nodeCount = allNodes.length;
		final GlitterSynthNode[] result = new GlitterSynthNode[nodeCount];
		for (int i = nodeCount - 1; i >= 0; --i) {
			final PGSynthData node = allNodes[i];
			result[i] = node.relatedSoundNodePeer_;
		}
		return result;
	}

}
