/*
 * Holds one synth track's settings (a label, a colour and a base frequency) as a node in a doubly
 * linked list of sibling tracks, plus up to six lazily created helper children: two envelopes,
 * pitch modulation, ring modulation, variable bias and waveform. Setters change working values and
 * notify listeners at once, while commit copies them into output values that constructWriter
 * serialises. List edits keep each node's zero-based position in step and report changes to index
 * listeners and to the GCSynthTrackParent callback. Listener additions and removals are queued and
 * merged before the next dispatch that is not nested in another event. Deletion unlinks the node,
 * tears down its children and fires a final deleted event.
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
import shell.json.util.JSONUtil;

/**
 * Each instance is one list node; there is no container object here, so the head and tail are
 * found by walking previous_ and next_.
 */
public final class GCSynthTrackData {
	
	/**
	 * The head has previous_ null and the tail has next_ null; index maintenance assumes indexes
	 * rise by one from head to tail.
	 */
	private GCSynthTrackData previous_;
	private GCSynthTrackData next_;
	
	private final WalnutEnvironment environment_;
	
	/**
	 * Fixed at construction; every node made by addAfter, addBefore or delayedAddAfter passes
	 * true.
	 */
	private final boolean isFresh_;
	/**
	 * Chain of index listeners, newest first; while it is null, nodeRefIndexChanged does nothing.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_=null;
	/**
	 * Position counted from the head: removing the head renumbers its successor from -1 + 1 = 0,
	 * and each later node is one more than its predecessor.
	 */
	private int nodeRefIndexInParent_;
	private GCSynthTrackParent generalParent_;
	
	/**
	 * Inactive nodes stay linked but are left out of constructWriter output and, when
	 * includeInactive is false, out of getListLength counts.
	 */
	private boolean active_ = true;
	
	/**
	 * Allocated once from the environment in the constructor and never changed.
	 */
	private final int uid_;
	
	/**
	 * These are the live list used for dispatch, a queue of pending additions and a queue of
	 * pending removals. checkQueuedListeners merges the queues into the live list only when no
	 * dispatch is under way.
	 */
	private ListenerList listenerList_=null;
	private ListenerList listenerListQueue_=null;
	private ListenerList listenerListRemoveQueue_=null;
	
	/**
	 * Nesting depth of listener dispatch; while it is above zero, fire methods skip the queue
	 * merge so the live list is not rebuilt during an ongoing walk.
	 */
	private int inEventCount_=0;
	
	/**
	 * Set by systemRemoveConnection; a second call throws.
	 */
	private boolean deleted_=false;
	
	/**
	 * Each helper slot has its own fixed parent adapter, created in the constructor, whose
	 * nodeDeleted clears the matching node field.
	 */
	private final PitchEnvelopeParentImpl parentForPitchEnvelope_;
	private GCSynthEnvelopeData pitchEnvelopeNode_;
	private final PitchModulationParentImpl parentForPitchModulation_;
	private GCSynthPitchModulationData pitchModulationNode_;
	private final RingModulationParentImpl parentForRingModulation_;
	private GCSynthRingModulationData ringModulationNode_;
	private final VolumeEnvelopeParentImpl parentForVolumeEnvelope_;
	private GCSynthEnvelopeData volumeEnvelopeNode_;
	private final VariableBiasParentImpl parentForVariableBias_;
	private GCVariableBiasData variableBiasNode_;
	private final WaveformParentImpl parentForWaveform_;
	private GCWaveformData waveformNode_;
	
	/**
	 * Working values, changed by setters with immediate events; the Output fields are the last
	 * committed snapshot and are what constructWriter writes. The constructor sets both of each
	 * pair from the same argument.
	 */
	private String labelValue_ = "";
	private String labelOutputValue_ = "";
	private String colourValue_ = "";
	private String colourOutputValue_ = "";
	private double baseFrequencyValue_ = 440.0;
	private double baseFrequencyOutputValue_ = 440.0;
	
	public GCSynthTrackData(WalnutEnvironment environment,boolean isFresh,GCSynthTrackParent generalParent, String label, String colour, double baseFrequency){
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_=0;
		parentForPitchEnvelope_ = new PitchEnvelopeParentImpl(this);
		parentForPitchModulation_ = new PitchModulationParentImpl(this);
		parentForRingModulation_ = new RingModulationParentImpl(this);
		parentForVolumeEnvelope_ = new VolumeEnvelopeParentImpl(this);
		parentForVariableBias_ = new VariableBiasParentImpl(this);
		parentForWaveform_ = new WaveformParentImpl(this);
		
		labelValue_ = label;
		labelOutputValue_ = label;
		colourValue_ = colour;
		colourOutputValue_ = colour;
		baseFrequencyValue_ = baseFrequency;
		baseFrequencyOutputValue_ = baseFrequency;
	}

	
	/**
	 * Goes through setAllValues, so only fields that differ fire events, each with a null source;
	 * output values stay unchanged until commit.
	 */
	public final void copyAllParametersFrom(GCSynthTrackData source){
		setAllValues(source.labelValue_
			,source.colourValue_
			,source.baseFrequencyValue_);
	}

	public final GCSynthTrackData setAllValues(String label, String colour, double baseFrequency){
		// isStringsMatchNullOk lets a null on either side be compared. The frequency is compared
		// with !=, so setting 440.0 over 440.0 fires nothing.
		if(!JSONUtil.isStringsMatchNullOk(labelValue_,label)) {
			labelValue_ = label;
			fireLabelChanged(label,null);
		}
		if(!JSONUtil.isStringsMatchNullOk(colourValue_,colour)) {
			colourValue_ = colour;
			fireColourChanged(colour,null);
		}
		if(baseFrequencyValue_!=baseFrequency) {
			baseFrequencyValue_ = baseFrequency;
			fireBaseFrequencyChanged(baseFrequency,null);
		}
		return this;
	}
	
	/**
	 * Compares working values, not committed output values; the string checks call equals on the
	 * other node's fields.
	 */
	public final boolean isParameterMatches(GCSynthTrackData other){
		if(!other.labelValue_.equals(labelValue_)) return false;
		if(!other.colourValue_.equals(colourValue_)) return false;
		if(other.baseFrequencyValue_!=baseFrequencyValue_) return false;
		return true;
	}
	
	public final GCSynthTrackData getNext() {
			return next_;
	}
	
	public final int getResidentUID() {
		return uid_;
	}
	
	
	/**
	 * Fires the active-changed event even when v equals the current value, and does so while
	 * holding the environment lock.
	 */
	public final void setActive(boolean v,Object source) {
		synchronized(environment_.getLockObject()){
			active_ = v;
			fireActiveChanged(v,source);
		}
	}
	
	public final boolean isActive() {
		synchronized(environment_.getLockObject()){
			return active_;
		}
	}

	
	/**
	 * With doPrevious true it recurses to the head first, so siblings are written in list order
	 * from the head up to this node, each active one as its own child named myTag. Helper children
	 * are written with doPrevious false, so each writes only itself.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent,boolean doPrevious) {
		if(doPrevious && previous_!=null) previous_.constructWriterIn(myTag, parent, doPrevious);
		if(active_) {
			ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}
	/**
	 * Writes output values, not working values, so uncommitted edits are absent. endNode runs
	 * after the helper children so that they nest inside this node.
	 */
	public final void constructWriter(ShellDirectWriterNode node) {
		if(!active_) return;
		node.setStringParameter("label",labelOutputValue_);
		node.setStringParameter("colour",colourOutputValue_);
		node.setDoubleParameter("baseFrequency",baseFrequencyOutputValue_);
		// write out the helper objects
		if(pitchEnvelopeNode_!=null) pitchEnvelopeNode_.constructWriterIn("pitchEnvelope",node,false);
		if(pitchModulationNode_!=null) pitchModulationNode_.constructWriterIn("pitchModulation",node,false);
		if(ringModulationNode_!=null) ringModulationNode_.constructWriterIn("ringModulation",node,false);
		if(volumeEnvelopeNode_!=null) volumeEnvelopeNode_.constructWriterIn("volumeEnvelope",node,false);
		if(variableBiasNode_!=null) variableBiasNode_.constructWriterIn("variableBias",node,false);
		if(waveformNode_!=null) waveformNode_.constructWriterIn("waveform",node,false);
		node.endNode();
	}
	

	/**
	 * Counts from this node back to the head, not the whole list. Example: A active, B inactive, C
	 * active. A gives 1, B gives A's 1, and C gives 1 + 1 = 2 with includeInactive false, or 3
	 * with it true.
	 */
	public final int getListLength(boolean includeInactive) {
		if(previous_!=null) {
			if(includeInactive || active_) return previous_.getListLength(includeInactive)+1;
			else return previous_.getListLength(includeInactive);
		}
		else {
			if(includeInactive || active_) return 1;
			else return 0;
		}
	}
	
	/**
	 * Links next directly after this and renumbers from next onward. Unlike doAddAfter, it does
	 * not splice in an existing successor of this node and does not tell the parent.
	 */
	public final void append(GCSynthTrackData next){
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	
	/**
	 * Sets this node to previousIndex + 1 and walks forward, firing index listeners only on nodes
	 * whose index actually changes. Example: appending after a node at 3 gives 4, and any later
	 * nodes become 5, 6 and so on.
	 */
	private final void updateIndexesForward(int previousIndex){
		int newIndex= previousIndex+1;
		if(newIndex!=nodeRefIndexInParent_) {
			nodeRefIndexInParent_=newIndex;
			nodeRefIndexChanged();
		}
		if(next_!=null) next_.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	/**
	 * Overwrites the links, index and parent directly. It touches no neighbours and fires no index
	 * listeners, so the caller must keep neighbour links and indexes consistent.
	 */
	public final void systemForceLinks(GCSynthTrackData newPrevious, GCSynthTrackData newNext,int refIndexInParent,GCSynthTrackParent myNewParent){
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}
	
	/**
	 * Splices newItem between this node and the old next, then renumbers from newItem. Example:
	 * this at 2 and old next at 3 give newItem 3 and old next 4. The parent is told last, after
	 * the links and indexes are settled.
	 */
	private final void doAddAfter(GCSynthTrackData newItem,Object source){
		GCSynthTrackData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if(oldNext!=null) oldNext.previous_ = newItem;
		next_=newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}

	/**
	 * newItem takes this node's index, and this node and its successors each move up by one.
	 * Example: this at 2 and next at 3 give newItem 2, this 3 and next 4. newItem's own index
	 * listeners are not fired because its index is assigned directly.
	 */
	private final void doAddBefore(GCSynthTrackData newItem,Object source){
		GCSynthTrackData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if(oldPrevious!=null) oldPrevious.next_ = newItem;
		previous_=newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	
	/**
	 * Builds the node now, so its UID is allocated at once, but links it into the list only when
	 * doAdd is called on the returned object.
	 */
	public final DelayedAfterAdder delayedAddAfter(String label, String colour, double baseFrequency){
		GCSynthTrackData newItem = new GCSynthTrackData(environment_,true,generalParent_, label, colour, baseFrequency);
		return new DelayedAfterAdder(this, newItem);
	}
	
	/**
	 * The new node starts with no listeners, so the parent's nodeAddedAfter call is the only
	 * notice of the insertion.
	 */
	public final GCSynthTrackData addAfter(String label, String colour, double baseFrequency,Object source){
		GCSynthTrackData newItem = new GCSynthTrackData(environment_,true,generalParent_, label, colour, baseFrequency);
		doAddAfter(newItem,source);
		return newItem;
	}
	public final GCSynthTrackData addBefore(String label, String colour, double baseFrequency,Object source){
		GCSynthTrackData newItem = new GCSynthTrackData(environment_,true,generalParent_, label, colour, baseFrequency);
		doAddBefore(newItem,source);
		return newItem;
	}
	
	/**
	 * Swaps this node with its predecessor. Example: A at 1 and B at 2; B.moveTowardHead() leaves
	 * B at 1 and A at 2, and both nodes' index listeners fire. At the head it does nothing, and
	 * the parent is never told.
	 */
	public final void moveTowardHead() {
		if(previous_!=null) {
			GCSynthTrackData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if(next_!=null) next_.previous_ = oldPrevious;
			next_ = oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still refers to oldPrevious here and is reassigned on the next line, so
			// this order matters.
			previous_.nodeRefIndexInParent_++;
			// Takes over the predecessor's own predecessor and points that node back at this one.
			previous_ = oldPrevious.previous_;
			if(previous_!=null) previous_.next_ = this;
			oldPrevious.previous_ = this;
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}
	
	private final void nodeRefIndexChanged(){
		if(nodeRefIndexInParentListenerList_!=null) nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
	}
	
	/**
	 * Mirrors moveTowardHead. It swaps with the successor, raises this node's index by one and
	 * lowers the successor's, and does nothing at the tail.
	 */
	public final void moveTowardTail() {
		if(next_!=null) {
			GCSynthTrackData oldNext = next_;
			oldNext.previous_ = previous_;
			if(previous_!=null) previous_.next_ = oldNext;
			previous_ = oldNext;
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			next_ = oldNext.next_;
			if(next_!=null) next_.previous_ = this;
			oldNext.next_ = this;
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}
	
	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
	}

	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l){
		// Pushes onto the front of the index listener chain.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
	}
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l){
		if(nodeRefIndexInParentListenerList_!=null) nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
	}

	
	/**
	 * Walks to the tail recursively and links newData there; newData's index becomes the tail's
	 * index plus one.
	 */
	public final void appendEnd(GCSynthTrackData newData) {
		if(next_!=null) next_.appendEnd(newData);
		else {
			newData.previous_ = this;
			next_=newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	
	/**
	 * Links previous in front of this node and renumbers this node and its successors from
	 * previous's index. previous's own index and predecessor link are left unchanged.
	 */
	public final void prepend(GCSynthTrackData previous) {
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	
	/**
	 * Links next after this node, gives this node next's current index, then renumbers next and
	 * its successors from it. Example: next at 5 gives this 5 and next 6. This node's previous_ is
	 * left alone, and its own index listeners are not fired.
	 */
	public final void postpend(GCSynthTrackData next) {
		next.previous_ = this;
		next_ = next;
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}
	
	public final GCSynthTrackData getPrevious() {
		return previous_;
	}
	
	/**
	 * Compares the referenced listener by identity; an entry whose weak reference has been cleared
	 * yields null and never matches a non-null l.
	 */
	private final static boolean contains(GCSynthTrackListener l, ListenerList list){
		while(list!=null) {
			if(list.listener_.get()==l) return true;
			list = list.previous_;
		}
		return false;
	}
	
	/**
	 * Queues the addition so that one made during a dispatch takes effect only at the next
	 * top-level event. If l is waiting for removal, that removal is cancelled and one live entry
	 * for l is dropped, so the queued entry replaces it.
	 */
	public final void addListener(GCSynthTrackListener l, boolean isWeakReference) {
		synchronized(environment_.getLockObject()){
			listenerListQueue_ = new ListenerList(l,isWeakReference, listenerListQueue_);
			if(contains(l, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if(listenerList_!=null) listenerList_ = listenerList_.getWithRemoved(l);
			}
		}
	}
	
	/**
	 * Records the removal, held weakly, and takes one pending addition of l out of the add queue;
	 * the live list changes only at the next merge.
	 */
	public final void removeListener(GCSynthTrackListener l) {
		synchronized(environment_.getLockObject()){
			listenerListRemoveQueue_ = new ListenerList(l,true, listenerListRemoveQueue_);
			if(listenerListQueue_!=null) listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
		}
	}
	
	/**
	 * Applies removals before additions. Each removal drops the first live match of its listener;
	 * a removal entry whose reference was cleared passes null, which matches nothing but still
	 * prunes cleared live entries. The add queue is then placed in front of the live list, newest
	 * first.
	 */
	private final void checkQueuedListeners(){
		if(listenerListRemoveQueue_!=null){
			ListenerList end = listenerListRemoveQueue_;
			while(end!=null && listenerList_!=null){
				GCSynthTrackListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_=null;
		}
		if(listenerListQueue_!=null){
			if(listenerList_!=null) listenerListQueue_.attach(listenerList_);
			listenerList_=listenerListQueue_;
			listenerListQueue_=null;
		}
	}
	
	/**
	 * During another dispatch it logs, skips the merge and still dispatches to the current live
	 * list. Listeners whose option says not to keep them are dropped, as are cleared references.
	 */
	private final void fireCommitPerformed() {
		if(inEventCount_>0) Debug.println("Already in event when fire commit called");
		else checkQueuedListeners();
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this,null);
			inEventCount_--;
		}
	}
	
	/**
	 * Same flow as fireCommitPerformed, but passes source through to each listener.
	 */
	private final void fireCommitWithSourcePerformed(Object source) {
		if(inEventCount_>0) Debug.println("Already in event when fire commit called");
		else checkQueuedListeners();
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this,source);
			inEventCount_--;
		}
	}
	
	/**
	 * Listeners may ask to be dropped here too, in the same way as on commit.
	 */
	private final void fireSingleRefLost( Object ref) {
		if(inEventCount_>0) Debug.println("Already in event when fire single ref lost event called");
		else checkQueuedListeners();
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_ = listenerList_.doSingleRefLost(this,ref);
			inEventCount_--;
		}
	}
	
	/**
	 * Unlike the other fire methods, this one discards the live list afterwards, so no later event
	 * reaches listeners registered before deletion.
	 */
	private final void fireNodeDeleted(Object source){
		if(inEventCount_>0) Debug.println("Already in event when fire node delete called");
		else checkQueuedListeners();
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_.doNodeDeleted(this,source);
			listenerList_ = null;
			inEventCount_--;
		}
	}
	
	
	/**
	 * Return the index of the item if it is found in the array (using the '==' operator), or return -1 if it cannot be found.
	 *
	 * @param query the item to find
	 * @param array the array to look in
	 *
	 * @return the index (the highest index, if there are multiples), or -1 if it is not found.
	 */ 
	public final static int indexIn(final GCSynthTrackData query, final GCSynthTrackData[] array){
		// Scans from the end, so the first hit is the highest index; because the test is ==, a
		// null query matches the last null slot.
		for(int i=array.length-1;i>=0;i--) if(array[i]==query) return i;
		return -1;
	}

	public final boolean isFresh(){
		return isFresh_;
	}
	/**
	 * Copies working values to output values, fires the commit event and notifies the environment,
	 * all under the environment lock. commitNoLock does the same without the lock or the
	 * environment notice, for callers that already hold the lock.
	 */
	public final void commit(){
		synchronized(environment_.getLockObject()){
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	public final void commitNoLock(){
		commitBase();
		fireCommitPerformed();
	}
	/**
	 * Only these three fields are published; helper children are not committed here.
	 */
	private final void commitBase(){
		labelOutputValue_ = labelValue_;
		colourOutputValue_ = colourValue_;
		baseFrequencyOutputValue_ = baseFrequencyValue_;
	}
	public final void commitWithSource(Object source){
		synchronized(environment_.getLockObject()){
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}
	public final void commitNoLockWithSource(Object source){
		commitBase();
		fireCommitWithSourcePerformed(source);
	}
	/**
	 * Sets working and output values together without events, keeping the current working value as
	 * the default when a parameter is absent.
	 */
	public final void rebuildParameters(ShellParameterSource parameters){
		fullyUpdateLabelValue(parameters.requestStringValue("label",labelValue_)) ;
		fullyUpdateColourValue(parameters.requestStringValue("colour",colourValue_)) ;
		fullyUpdateBaseFrequencyValue(parameters.requestDoubleValue("baseFrequency",baseFrequencyValue_)) ;
	}

	public final void deleteThisNode(boolean deleteChildrenFirst){
		systemRemoveConnection(true,deleteChildrenFirst);
	}
	/**
	 * Marks the node deleted, unlinks it from its neighbours and renumbers its successors. It then
	 * optionally removes helper children, strips the rest and fires the deleted event, and finally
	 * passes the old neighbours to the parent. When the head is removed, its successor restarts at
	 * index -1 + 1 = 0.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst){
		if(deleted_) throw new RuntimeException("Deleted twice!");
		deleted_=true;
		synchronized(environment_.getLockObject()){
			GCSynthTrackData previous = previous_;
			GCSynthTrackData next = next_;
			if(previous!=null) previous.next_ = next;
			if(next!=null){
				next.previous_ = previous;
				 next.updateIndexesForward(previous==null?-1:previous.nodeRefIndexInParent_);
			}
			if(deleteChildrenFirst) {
				// Each child is removed with notifyParent false; the fields themselves are nulled
				// by systemRemoveDataMe just after.
				if(pitchEnvelopeNode_!=null) pitchEnvelopeNode_.systemRemoveConnection(false, deleteChildrenFirst);
				if(pitchModulationNode_!=null) pitchModulationNode_.systemRemoveConnection(false, deleteChildrenFirst);
				if(ringModulationNode_!=null) ringModulationNode_.systemRemoveConnection(false, deleteChildrenFirst);
				if(volumeEnvelopeNode_!=null) volumeEnvelopeNode_.systemRemoveConnection(false, deleteChildrenFirst);
				if(variableBiasNode_!=null) variableBiasNode_.systemRemoveConnection(false, deleteChildrenFirst);
				if(waveformNode_!=null) waveformNode_.systemRemoveConnection(false, deleteChildrenFirst);
			}
			systemRemoveDataMe();
			if(notifyParent && generalParent_!=null) generalParent_.nodeDeleted(this, previous, next);
		}
	}
	/**
	 * Removes each helper child with systemRemoveAll and nulls its field. It then fires the
	 * deleted event while this node's own links still hold their old values, and only afterwards
	 * cuts both links.
	 */
	private final void systemRemoveDataMe(){
		if(pitchEnvelopeNode_!=null) pitchEnvelopeNode_.systemRemoveAll();
		pitchEnvelopeNode_ = null;
		if(pitchModulationNode_!=null) pitchModulationNode_.systemRemoveAll();
		pitchModulationNode_ = null;
		if(ringModulationNode_!=null) ringModulationNode_.systemRemoveAll();
		ringModulationNode_ = null;
		if(volumeEnvelopeNode_!=null) volumeEnvelopeNode_.systemRemoveAll();
		volumeEnvelopeNode_ = null;
		if(variableBiasNode_!=null) variableBiasNode_.systemRemoveAll();
		variableBiasNode_ = null;
		if(waveformNode_!=null) waveformNode_.systemRemoveAll();
		waveformNode_ = null;
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}
	/**
	 * Strips this node and every predecessor, head first, because the recursion reaches the head
	 * before any node is stripped. Neighbours are not relinked, indexes are not renumbered,
	 * deleted_ is not set and the parent is not told.
	 */
	public final void systemRemoveAll(){
		if(previous_!=null) previous_.systemRemoveAll();
		systemRemoveDataMe();
	}


	/**
	 * Returns a reader callback that fills this node's helper children from named child elements.
	 */
	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}
	public final boolean isPitchEnvelopeSet(){
		if(pitchEnvelopeNode_!=null) return true;
		else return false;
	}
	public final void clearPitchEnvelope(boolean deleteChildrenFirst){
		// Does nothing if unset. The field is not nulled here: only
		// PitchEnvelopeParentImpl.nodeDeleted, the parent given to the child when it was created,
		// resets it.
		if(pitchEnvelopeNode_!=null) pitchEnvelopeNode_.systemRemoveConnection(true, deleteChildrenFirst);
	}
	public final GCSynthEnvelopeData getPitchEnvelope(){
		// Lazily creates the child with default settings, so merely calling this makes
		// isPitchEnvelopeSet true and adds the child to the written output.
		if(pitchEnvelopeNode_==null) pitchEnvelopeNode_ = new GCSynthEnvelopeData(environment_,true,parentForPitchEnvelope_);
		return pitchEnvelopeNode_;
	}
	public final boolean isPitchModulationSet(){
		if(pitchModulationNode_!=null) return true;
		else return false;
	}
	public final void clearPitchModulation(boolean deleteChildrenFirst){
		if(pitchModulationNode_!=null) pitchModulationNode_.systemRemoveConnection(true, deleteChildrenFirst);
	}
	public final GCSynthPitchModulationData getPitchModulation(){
		// Created on first call with fixed default arguments, in the same way as the pitch
		// envelope.
		if(pitchModulationNode_==null) pitchModulationNode_ = new GCSynthPitchModulationData(environment_,true,parentForPitchModulation_,false ,20.0,100,false);
		return pitchModulationNode_;
	}
	public final boolean isRingModulationSet(){
		if(ringModulationNode_!=null) return true;
		else return false;
	}
	public final void clearRingModulation(boolean deleteChildrenFirst){
		if(ringModulationNode_!=null) ringModulationNode_.systemRemoveConnection(true, deleteChildrenFirst);
	}
	public final GCSynthRingModulationData getRingModulation(){
		if(ringModulationNode_==null) ringModulationNode_ = new GCSynthRingModulationData(environment_,true,parentForRingModulation_,false ,20.0,false);
		return ringModulationNode_;
	}
	public final boolean isVolumeEnvelopeSet(){
		if(volumeEnvelopeNode_!=null) return true;
		else return false;
	}
	public final void clearVolumeEnvelope(boolean deleteChildrenFirst){
		if(volumeEnvelopeNode_!=null) volumeEnvelopeNode_.systemRemoveConnection(true, deleteChildrenFirst);
	}
	public final GCSynthEnvelopeData getVolumeEnvelope(){
		// Separate from the pitch envelope field despite sharing the type; its parent adapter
		// clears only volumeEnvelopeNode_.
		if(volumeEnvelopeNode_==null) volumeEnvelopeNode_ = new GCSynthEnvelopeData(environment_,true,parentForVolumeEnvelope_);
		return volumeEnvelopeNode_;
	}
	public final boolean isVariableBiasSet(){
		if(variableBiasNode_!=null) return true;
		else return false;
	}
	public final void clearVariableBias(boolean deleteChildrenFirst){
		if(variableBiasNode_!=null) variableBiasNode_.systemRemoveConnection(true, deleteChildrenFirst);
	}
	public final GCVariableBiasData getVariableBias(){
		if(variableBiasNode_==null) variableBiasNode_ = new GCVariableBiasData(environment_,true,parentForVariableBias_,false );
		return variableBiasNode_;
	}
	public final boolean isWaveformSet(){
		if(waveformNode_!=null) return true;
		else return false;
	}
	public final void clearWaveform(boolean deleteChildrenFirst){
		if(waveformNode_!=null) waveformNode_.systemRemoveConnection(true, deleteChildrenFirst);
	}
	public final GCWaveformData getWaveform(){
		// Created on first call with the waveform name "sine" and fixed numeric defaults.
		if(waveformNode_==null) waveformNode_ = new GCWaveformData(environment_,true,parentForWaveform_,"sine" ,0,0.5,0.01);
		return waveformNode_;
	}
	/**
	 * Every property fire method follows this pattern: merge the queues unless nested, then walk
	 * the live list. Property listeners cannot ask to be dropped; only cleared references are
	 * pruned.
	 */
	private final void fireLabelChanged(String value, Object source) {
		if(inEventCount_>0) Debug.println(new Object[]{"Already in event when fire ","label"," event called"});
		else checkQueuedListeners();
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_ = listenerList_.doLabelChanged(value,this,source);
			inEventCount_--;
		}
	}
	public final GCSynthTrackData setLabelValue(String value) {
		// Fires only when the value differs (null-aware), with a null source; the output value is
		// untouched until commit.
		if(!JSONUtil.isStringsMatchNullOk(labelValue_,value)) {
			labelValue_ = value;
			fireLabelChanged(value,null);
		}
		return this;
	}
	/**
	 * Bypasses both the events and the commit step; only rebuildParameters calls it.
	 */
	private final GCSynthTrackData fullyUpdateLabelValue(String value) {
		labelValue_ = value;
		labelOutputValue_ = value;
		return this;
	}
	public final String getLabelValue() {
		return labelValue_;
	}
	public final GCSynthTrackData setLabelValueWithSource(String value, Object source) {
		// Same as setLabelValue, but listeners receive the given source.
		if(!JSONUtil.isStringsMatchNullOk(labelValue_,value)) {
			labelValue_ = value;
			fireLabelChanged(value,source);
		}
		return this;
	}
	private final void fireColourChanged(String value, Object source) {
		if(inEventCount_>0) Debug.println(new Object[]{"Already in event when fire ","colour"," event called"});
		else checkQueuedListeners();
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_ = listenerList_.doColourChanged(value,this,source);
			inEventCount_--;
		}
	}
	public final GCSynthTrackData setColourValue(String value) {
		if(!JSONUtil.isStringsMatchNullOk(colourValue_,value)) {
			colourValue_ = value;
			fireColourChanged(value,null);
		}
		return this;
	}
	private final GCSynthTrackData fullyUpdateColourValue(String value) {
		colourValue_ = value;
		colourOutputValue_ = value;
		return this;
	}
	public final String getColourValue() {
		return colourValue_;
	}
	public final GCSynthTrackData setColourValueWithSource(String value, Object source) {
		if(!JSONUtil.isStringsMatchNullOk(colourValue_,value)) {
			colourValue_ = value;
			fireColourChanged(value,source);
		}
		return this;
	}
	private final void fireBaseFrequencyChanged(double value, Object source) {
		if(inEventCount_>0) Debug.println(new Object[]{"Already in event when fire ","baseFrequency"," event called"});
		else checkQueuedListeners();
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_ = listenerList_.doBaseFrequencyChanged(value,this,source);
			inEventCount_--;
		}
	}
	/**
	 * Unlike the string setters, fires on every call, even when the value is unchanged.
	 */
	public final GCSynthTrackData setBaseFrequencyValue(double value) {
		baseFrequencyValue_ = value;
		fireBaseFrequencyChanged(value,null);
		return this;
	}
	private final GCSynthTrackData fullyUpdateBaseFrequencyValue(double value) {
		baseFrequencyValue_ = value;
		baseFrequencyOutputValue_ = value;
		return this;
	}
	public final double getBaseFrequencyValue() {
		return baseFrequencyValue_;
	}
	public final GCSynthTrackData setBaseFrequencyValueWithSource(double value, Object source) {
		baseFrequencyValue_ = value;
		fireBaseFrequencyChanged(value,source);
		return this;
	}
	private final void fireActiveChanged(boolean newValue, Object source){
		if(inEventCount_>0) Debug.println("Already in event when fire active called");
		else checkQueuedListeners();
		if(listenerList_!=null){
			inEventCount_++;
			listenerList_ = listenerList_.doActiveChanged(this,newValue,source);
			inEventCount_--;
		}
	}

	/**
	 * For each recognised child name, the element's parameters are applied to the helper child
	 * (which is created if absent), and that child's own builder is returned for deeper elements.
	 * Unknown names return null.
	 */
	public static final class NodeBuilder implements ShellReaderNode {
		private final GCSynthTrackData target_;
		public NodeBuilder(GCSynthTrackData target){
			target_ = target;
		}
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters){
			if(name.equals("pitchEnvelope")){
				target_.getPitchEnvelope().rebuildParameters(parameters);
				// The second getPitchEnvelope call returns the instance just filled, not a new
				// one.
				return new GCSynthEnvelopeData.NodeBuilder(target_.getPitchEnvelope());
			}
			if(name.equals("pitchModulation")){
				target_.getPitchModulation().rebuildParameters(parameters);
				return new GCSynthPitchModulationData.NodeBuilder(target_.getPitchModulation());
			}
			if(name.equals("ringModulation")){
				target_.getRingModulation().rebuildParameters(parameters);
				return new GCSynthRingModulationData.NodeBuilder(target_.getRingModulation());
			}
			if(name.equals("volumeEnvelope")){
				target_.getVolumeEnvelope().rebuildParameters(parameters);
				return new GCSynthEnvelopeData.NodeBuilder(target_.getVolumeEnvelope());
			}
			if(name.equals("variableBias")){
				target_.getVariableBias().rebuildParameters(parameters);
				return new GCVariableBiasData.NodeBuilder(target_.getVariableBias());
			}
			if(name.equals("waveform")){
				target_.getWaveform().rebuildParameters(parameters);
				return new GCWaveformData.NodeBuilder(target_.getWaveform());
			}
			return null;
		}
	}
	/**
	 * Pairs a pre-built node with the node it is to follow; the insertion, with its renumbering
	 * and parent notice, happens when doAdd runs.
	 */
	public static final class DelayedAfterAdder {
		private final GCSynthTrackData newItem_;
		private final GCSynthTrackData toAddAfter_;
		public DelayedAfterAdder(GCSynthTrackData toAddAfter, GCSynthTrackData newItem){
			newItem_=newItem;
			toAddAfter_=toAddAfter;
		}
		public final void doAdd(Object source){
			toAddAfter_.doAddAfter(newItem_,source);
		}
		public final GCSynthTrackData getNewItem(){
			return newItem_;
		}
	}
	/**
	 * A singly linked chain, newest entry first, linked through previous_. Each dispatch recurses
	 * to the oldest entry first, so listeners are called oldest to newest. Each level returns the
	 * chain to keep, and an entry whose reference was cleared returns its previous_ to drop
	 * itself.
	 */
	private static final class ListenerList {
		private final ReferenceTool<GCSynthTrackListener> listener_;
		private ListenerList previous_;
		public ListenerList(GCSynthTrackListener listener, boolean isWeakReference, ListenerList previous){
			listener_ = new ReferenceTool<GCSynthTrackListener>(listener,isWeakReference);
			previous_=previous;
		}
		/**
		 * Appends list after the last entry of this chain; this is used to place pending additions
		 * in front of the live list.
		 */
		private final void attach(ListenerList list){
			if(previous_==null) previous_=list;
			else previous_.attach(list);
		}
		/**
		 * Removes only the first entry matching toRemove, pruning cleared entries up to that
		 * point. Example: [cleared, L2, L1] with toRemove L1 skips the cleared head, keeps L2 and
		 * drops L1, giving [L2]. With [L1, cleared] the head matches at once, so [cleared] is
		 * returned unpruned.
		 */
		private final ListenerList getWithRemoved(GCSynthTrackListener toRemove){
			GCSynthTrackListener l = listener_.get();
			if(l==null){
				if(previous_!=null) return previous_.getWithRemoved(toRemove);
				else return null;
			}
			if(l==toRemove) return previous_;
			if(previous_!=null) previous_ = previous_.getWithRemoved(toRemove);
			return this;
		}
		
		@SuppressWarnings("unused")
		private final ListenerList doCommit(GCSynthTrackData parent,Object sourceMaybeNull){
			if(previous_!=null) previous_ = previous_.doCommit(parent,sourceMaybeNull);
			GCSynthTrackListener l = listener_.get();
			if(l==null) return previous_;
			ListenerOption option = l.gCSynthTrackCommitPerformed(parent,sourceMaybeNull);
			// A null option keeps the listener; otherwise isShouldKeep decides.
			if(option==null || option.isShouldKeep()) return this;
			return previous_;
		}

		@SuppressWarnings("unused")
		private final ListenerList doSingleRefLost(GCSynthTrackData parent, Object ref){
			if(previous_!=null) previous_ = previous_.doSingleRefLost(parent,ref);
			GCSynthTrackListener l = listener_.get();
			if(l==null) return previous_;
			ListenerOption option = l.gCSynthTrackSingleRefLost(parent,ref);
			if(option==null || option.isShouldKeep()) return this;
			return previous_;
		}
		
		private final void doNodeDeleted(GCSynthTrackData parent,Object source){
			// Returns nothing because the caller discards the whole list after deletion.
			if(previous_!=null) previous_.doNodeDeleted(parent,source);
			GCSynthTrackListener l = listener_.get();
			if(l==null) return;
			l.gCSynthTrackDeleted(parent,source);
		}

		@SuppressWarnings("unused")
		private final ListenerList doLabelChanged(String value, GCSynthTrackData parent, Object source){
			if(previous_!=null) previous_ = previous_.doLabelChanged(value,parent,source);
			GCSynthTrackListener l = listener_.get();
			if(l==null) return previous_;
			l.labelChanged(parent,value,source);
			return this;
		}
		@SuppressWarnings("unused")
		private final ListenerList doColourChanged(String value, GCSynthTrackData parent, Object source){
			if(previous_!=null) previous_ = previous_.doColourChanged(value,parent,source);
			GCSynthTrackListener l = listener_.get();
			if(l==null) return previous_;
			l.colourChanged(parent,value,source);
			return this;
		}
		@SuppressWarnings("unused")
		private final ListenerList doBaseFrequencyChanged(double value, GCSynthTrackData parent, Object source){
			if(previous_!=null) previous_ = previous_.doBaseFrequencyChanged(value,parent,source);
			GCSynthTrackListener l = listener_.get();
			if(l==null) return previous_;
			l.baseFrequencyChanged(parent,value,source);
			return this;
		}

		private final ListenerList doActiveChanged(GCSynthTrackData parent,boolean newValue, Object source){
			if(previous_!=null) previous_ = previous_.doActiveChanged(parent,newValue,source);
			GCSynthTrackListener l = listener_.get();
			if(l==null) return previous_;
			l.gCSynthTrackActiveStateChanged(parent,newValue,source);
			return this;
		}

	}
	/**
	 * A helper slot holds a single child, so only deletion matters. nodeDeleted clears the slot so
	 * the next getPitchEnvelope builds a fresh child and tells the environment; the add callbacks
	 * have nothing to update.
	 */
	private static final class PitchEnvelopeParentImpl implements GCSynthEnvelopeData.GCSynthEnvelopeParent {
		private final GCSynthTrackData baseData_;
		public PitchEnvelopeParentImpl(GCSynthTrackData baseData){
			baseData_ = baseData;
		}
		public final void nodeDeleted(GCSynthEnvelopeData node, GCSynthEnvelopeData previous, GCSynthEnvelopeData next) {
			baseData_.pitchEnvelopeNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
		public final void nodeAddedAfter(GCSynthEnvelopeData node, GCSynthEnvelopeData newNode) {
			// nothing to do		
		}
		public final void nodeAddedBefore(GCSynthEnvelopeData node, GCSynthEnvelopeData newNode) {
			// nothing to do		
		}
	}
	/**
	 * Same role as PitchEnvelopeParentImpl, but for the pitch modulation slot.
	 */
	private static final class PitchModulationParentImpl implements GCSynthPitchModulationData.GCSynthPitchModulationParent {
		private final GCSynthTrackData baseData_;
		public PitchModulationParentImpl(GCSynthTrackData baseData){
			baseData_ = baseData;
		}
		public final void nodeDeleted(GCSynthPitchModulationData node, GCSynthPitchModulationData previous, GCSynthPitchModulationData next) {
			baseData_.pitchModulationNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
		public final void nodeAddedAfter(GCSynthPitchModulationData node, GCSynthPitchModulationData newNode) {
			// nothing to do		
		}
		public final void nodeAddedBefore(GCSynthPitchModulationData node, GCSynthPitchModulationData newNode) {
			// nothing to do		
		}
	}
	/**
	 * Same role as PitchEnvelopeParentImpl, but for the ring modulation slot.
	 */
	private static final class RingModulationParentImpl implements GCSynthRingModulationData.GCSynthRingModulationParent {
		private final GCSynthTrackData baseData_;
		public RingModulationParentImpl(GCSynthTrackData baseData){
			baseData_ = baseData;
		}
		public final void nodeDeleted(GCSynthRingModulationData node, GCSynthRingModulationData previous, GCSynthRingModulationData next) {
			baseData_.ringModulationNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
		public final void nodeAddedAfter(GCSynthRingModulationData node, GCSynthRingModulationData newNode) {
			// nothing to do		
		}
		public final void nodeAddedBefore(GCSynthRingModulationData node, GCSynthRingModulationData newNode) {
			// nothing to do		
		}
	}
	/**
	 * Same role as PitchEnvelopeParentImpl, but for the volume envelope slot.
	 */
	private static final class VolumeEnvelopeParentImpl implements GCSynthEnvelopeData.GCSynthEnvelopeParent {
		private final GCSynthTrackData baseData_;
		public VolumeEnvelopeParentImpl(GCSynthTrackData baseData){
			baseData_ = baseData;
		}
		public final void nodeDeleted(GCSynthEnvelopeData node, GCSynthEnvelopeData previous, GCSynthEnvelopeData next) {
			baseData_.volumeEnvelopeNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
		public final void nodeAddedAfter(GCSynthEnvelopeData node, GCSynthEnvelopeData newNode) {
			// nothing to do		
		}
		public final void nodeAddedBefore(GCSynthEnvelopeData node, GCSynthEnvelopeData newNode) {
			// nothing to do		
		}
	}
	/**
	 * Same role as PitchEnvelopeParentImpl, but for the variable bias slot.
	 */
	private static final class VariableBiasParentImpl implements GCVariableBiasData.GCVariableBiasParent {
		private final GCSynthTrackData baseData_;
		public VariableBiasParentImpl(GCSynthTrackData baseData){
			baseData_ = baseData;
		}
		public final void nodeDeleted(GCVariableBiasData node, GCVariableBiasData previous, GCVariableBiasData next) {
			baseData_.variableBiasNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
		public final void nodeAddedAfter(GCVariableBiasData node, GCVariableBiasData newNode) {
			// nothing to do		
		}
		public final void nodeAddedBefore(GCVariableBiasData node, GCVariableBiasData newNode) {
			// nothing to do		
		}
	}
	/**
	 * Same role as PitchEnvelopeParentImpl, but for the waveform slot.
	 */
	private static final class WaveformParentImpl implements GCWaveformData.GCWaveformParent {
		private final GCSynthTrackData baseData_;
		public WaveformParentImpl(GCSynthTrackData baseData){
			baseData_ = baseData;
		}
		public final void nodeDeleted(GCWaveformData node, GCWaveformData previous, GCWaveformData next) {
			baseData_.waveformNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
		public final void nodeAddedAfter(GCWaveformData node, GCWaveformData newNode) {
			// nothing to do		
		}
		public final void nodeAddedBefore(GCWaveformData node, GCWaveformData newNode) {
			// nothing to do		
		}
	}
	
		public interface GCSynthTrackReceiver {
		boolean useData(GCSynthTrackData node);
	}
	/**
	 * Called by doAddAfter and doAddBefore after relinking, and by systemRemoveConnection with the
	 * removed node's former neighbours, either of which may be null.
	 */
	public interface GCSynthTrackParent {
		void nodeDeleted(GCSynthTrackData node, GCSynthTrackData previous, GCSynthTrackData next);
		void nodeAddedAfter(GCSynthTrackData node, GCSynthTrackData newNode);
		void nodeAddedBefore(GCSynthTrackData node, GCSynthTrackData newNode);
	}

}
