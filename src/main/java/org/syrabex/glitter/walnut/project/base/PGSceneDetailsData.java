/*
 * Holds one scene node of an editable tree: its name, variable name and uid, an optional stage
 * event set child, an ordered chain of sprite children and a costume reference. The node is also
 * one link in a doubly linked list of sibling scenes. Each parameter has a working value changed
 * by setters and an output value updated only by commit, by reading saved data or by construction,
 * and the writer emits output values. Value changes reach listeners through a queued chain whose
 * pending edits are merged before each dispatch, while child and link changes go back through
 * parent callback objects. Nodes that others point to get an object index in the shared
 * environment store, which is how the costume reference is saved and later resolved lazily.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.project.GlitterScene;
import org.syrabex.glitter.project.GlitterSpriteInScene;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.RefIsNullException;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellGUID;
import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

/**
 * Each instance is both a list cell, with previous_/next_ links and an index that should equal its
 * position, and the owner of two child collections. The nested parent implementations let children
 * report deletion and insertion back, so the first and last sprite pointers stay right.
 */
public final class PGSceneDetailsData {
	/**
	 * Sibling links: the head has no previous and the tail no next. Several methods walk previous_
	 * from the tail, so callers hold the tail as the list handle.
	 */
	private PGSceneDetailsData previous_, next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	/**
	 * Listeners told of the new index when nodeRefIndexInParent_ changes through
	 * updateIndexesForward or a move. systemForceLinks sets the index without telling them.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Zero-based position in the sibling list, kept in step by updateIndexesForward after each
	 * link; a new node starts at 0.
	 */
	private int nodeRefIndexInParent_;
	private PGSceneDetailsParent generalParent_;
	/**
	 * Inactive nodes stay linked but are skipped by the writer, by getListLength(false) and by
	 * getGlitterHandlerPeers(false).
	 */
	private boolean active_ = true;
	private final int uid_;
	/**
	 * Live listener chain with the newest entry first, linked through previous_; dispatch recurses
	 * to the oldest entry before calling newer ones.
	 */
	private ListenerList listenerList_ = null;
	/**
	 * Additions waiting to be merged into listenerList_ by checkQueuedListeners, which runs only
	 * when no event is being dispatched.
	 */
	private ListenerList listenerListQueue_ = null;
	/**
	 * Removals waiting for the same merge; these entries hold the listener weakly.
	 */
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Depth of dispatch in progress. While it is above zero the queues are left alone, so the
	 * chain being walked is not rebuilt under it.
	 */
	private int inEventCount_ = 0;
	/**
	 * Set by systemRemoveConnection, which throws if it finds it already set.
	 */
	private boolean deleted_ = false;
	private final StageEventSetParentImpl parentForStageEventSet_;
	private PGSceneEventSetData stageEventSetNode_;
	private final SpritesInSceneParentImpl parentForSpritesInScene_;
	/**
	 * First and last of the sprite child chain: both null when the chain is empty and the same
	 * node when it holds one child.
	 */
	private PGSceneSpriteDetailsData spritesInSceneMultiEnd_, spritesInSceneMultiStart_;
	private final SimpleVector<SpritesInSceneInPGSceneDetailsListener> spritesInSceneListeners_;
	/**
	 * Working value changed by the setters; sceneNameOutputValue_ holds the committed copy that
	 * the writer emits. The variable name and uid pairs below work the same way.
	 */
	private String sceneNameValue_ = "";
	private String sceneNameOutputValue_ = "";
	private String sceneVariableNameValue_ = "";
	private String sceneVariableNameOutputValue_ = "";
	private ShellGUID uidValue_ = ShellGUID.getNotSet();
	private ShellGUID uidOutputValue_ = ShellGUID.getNotSet();
	private final CostumeRefTargetRefListener costumeRefRefListener_;
	/**
	 * Object index of the costume target in the environment store, -1 when there is none. It lets
	 * the reference be saved and resolved later.
	 */
	private int costumeRefNodeRefIndex_;
	/**
	 * Committed copy of costumeRefNodeRefIndex_, written under the key costumeRef.
	 */
	private int costumeRefOutputNodeRefIndex_;
	/**
	 * Resolved costume target. It may stay null while costumeRefNodeRefIndex_ is set, until
	 * checkRefSetCostumeRef looks it up.
	 */
	private PGCostumeInfoData costumeRefNode_;
	private CostumeRefListenerList costumeRefListeners_;
	private GlitterScene glitterHandlerPeer_;
	/**
	 * Slot in the environment store, -1 until getMyObjectIndex registers this node or
	 * rebuildParameters reads _index.
	 */
	private int myObjectIndex_;
	/**
	 * Listeners told once when this node is deleted, then dropped.
	 */
	private ReferenceListenerList referenceListenerList_ = null;
	/**
	 * Working and output values start equal, so a fresh node writes its initial parameters even
	 * before any commit. The resident UID comes from the environment and is separate from the uid
	 * parameter.
	 */
	public PGSceneDetailsData(WalnutEnvironment environment, boolean isFresh, PGSceneDetailsParent generalParent, GlitterScene glitterHandlerPeer, String sceneName, String sceneVariableName, ShellGUID uid) {
		uid_=environment.allocateUID();
		environment_=environment;
		glitterHandlerPeer_=glitterHandlerPeer;
		generalParent_=generalParent;
		isFresh_=isFresh;
		nodeRefIndexInParent_=0;
		parentForSpritesInScene_=new SpritesInSceneParentImpl(this);
		parentForStageEventSet_=new StageEventSetParentImpl(this);
		// ^^^ Did not define stage event set (can be set later.)
		// Did not a define default sprites in scene. (drop-through)
		myObjectIndex_=-1;
		spritesInSceneMultiEnd_=null;
		spritesInSceneMultiStart_=null;
		spritesInSceneListeners_=new SimpleVector<SpritesInSceneInPGSceneDetailsListener>();
		costumeRefRefListener_=new CostumeRefTargetRefListener(this);
		costumeRefNodeRefIndex_=-1;
		costumeRefOutputNodeRefIndex_=-1;
		sceneNameValue_=sceneName;
		sceneNameOutputValue_=sceneName;
		sceneVariableNameValue_=sceneVariableName;
		sceneVariableNameOutputValue_=sceneVariableName;
		uidValue_=uid;
		uidOutputValue_=uid;
	}
	/**
	 * Copies only the working values, through setAllValues, so listeners get change events but
	 * output values wait for the next commit. Children, sibling links and the costume reference
	 * are not copied.
	 */
	public final void copyAllParametersFrom(PGSceneDetailsData source) {
		setAllValues(source.sceneNameValue_,source.sceneVariableNameValue_,source.uidValue_);
	}
	public final PGSceneDetailsData setAllValues(String sceneName,String sceneVariableName,ShellGUID uid ) {
		// Names are compared with a null-tolerant match, so only a real change is stored and
		// fired.
		if(!JSONUtil.isStringsMatchNullOk(sceneNameValue_,sceneName)) {
			sceneNameValue_=sceneName;
			fireSceneNameChanged(sceneName,null);
		}
		if(!JSONUtil.isStringsMatchNullOk(sceneVariableNameValue_,sceneVariableName)) {
			sceneVariableNameValue_=sceneVariableName;
			fireSceneVariableNameChanged(sceneVariableName,null);
		}
		// The uid is compared by reference here, so an equal but separate ShellGUID object still
		// counts as a change and fires. isParameterMatches uses isMatches instead.
		if(uidValue_!=uid) {
			uidValue_=uid;
			fireUidChanged(uid,null);
		}
		return this;
	}
	/**
	 * Compares working values, not output values; the names use equals called on the other node's
	 * values.
	 */
	public final boolean isParameterMatches(PGSceneDetailsData other) {
		if(!other.sceneNameValue_.equals(sceneNameValue_)) {
			return false;
		}
		if(!other.sceneVariableNameValue_.equals(sceneVariableNameValue_)) {
			return false;
		}
		if(!other.uidValue_.isMatches(uidValue_)) {
			return false;
		}
		return true;
	}
	public final PGSceneDetailsData getNext() {
		return next_;
	}
	public final int getResidentUID() {
		return uid_;
	}
	/**
	 * Fires even when v equals the current state. The change reaches the writer at once, with no
	 * commit needed.
	 */
	public final void setActive(boolean v,Object source) {
		synchronized(environment_.getLockObject()) {
			active_=v;
			fireActiveChanged(v,source);
		}
	}
	public final boolean isActive() {
		// The local shadows the field: the read happens under the lock and the copy is returned
		// after the lock is released.
		boolean active_;
		synchronized(environment_.getLockObject()) {
			active_=this.active_;
		}
		return active_;
	}
	/**
	 * With doPrevious true this recurses to the head first, so siblings are written in list order
	 * from the head up to the node called on, and inactive ones are skipped. Example: for A, B
	 * (inactive), C, calling on C writes A and then C.
	 */
	public final void constructWriterIn(String myTag,ShellDirectWriterNode parent,boolean doPrevious) {
		if(doPrevious&&(previous_!=null)) {
			previous_.constructWriterIn(myTag,parent,doPrevious);
		}
		if(active_) {
			ShellDirectWriterNode node=parent.addChild(myTag);
			constructWriter(node);
		}
	}
	/**
	 * Writes output values only, so uncommitted edits are absent. _index is -1 when nothing has
	 * asked for an object index, and costumeRef is -1 when no reference is committed. Nothing at
	 * all, including endNode, is written for an inactive node.
	 */
	public final void constructWriter(ShellDirectWriterNode node) {
		if(active_) {
			node.setStringParameter("sceneName",sceneNameOutputValue_);
			node.setStringParameter("sceneVariableName",sceneVariableNameOutputValue_);
			node.setStringParameter("uid",uidOutputValue_.toStringVersion());
			node.setIntParameter("_index",myObjectIndex_);
			node.setIntParameter("costumeRef",costumeRefOutputNodeRefIndex_);
			if(stageEventSetNode_!=null) {
				stageEventSetNode_.constructWriterIn("stageEventSet",node,false);
			}
			if(spritesInSceneMultiEnd_!=null) {
				// Calling the last sprite with doPrevious true emits the whole sprite chain in
				// list order.
				spritesInSceneMultiEnd_.constructWriterIn("spritesInScene",node,true);
			}
			node.endNode();
		}
	}
	/**
	 * Counts from this node back to the head, so call it on the tail for the whole list. Example:
	 * with A active, B inactive and C active, C.getListLength(false) is A's 1 plus 0 for B plus 1
	 * for C, giving 2; with true it gives 3.
	 */
	public final int getListLength(boolean includeInactive) {
		if(previous_!=null) {
			if((includeInactive)||(active_)) {
				return previous_.getListLength(includeInactive)+1;
			} else {
				return previous_.getListLength(includeInactive);
			}
		} else {
			if((includeInactive)||(active_)) {
				return 1;
			} else {
				return 0;
			}
		}
	}
	/**
	 * Links next straight after this node without fixing next's old neighbours or this node's old
	 * next, and without telling the parent, so it suits building a list at its end. next and every
	 * node after it are renumbered from this node's index.
	 */
	public final void append(PGSceneDetailsData next) {
		next.previous_=this;
		next_=next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	/**
	 * Sets this node to previousIndex+1, fires index listeners only if that changed, then carries
	 * on to the tail. Example: after a head at 0, nodes numbered 5 and 6 become 1 and 2 and each
	 * fires its listeners once; a node already right fires nothing but still passes the walk on.
	 */
	private final void updateIndexesForward(int previousIndex) {
		int newIndex=previousIndex+1;
		if(newIndex!=nodeRefIndexInParent_) {
			nodeRefIndexInParent_=newIndex;
			nodeRefIndexChanged();
		}
		if(next_!=null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	/**
	 * Overwrites links, index and parent without touching the neighbours and without any listener
	 * call. The rearrange methods use it to rebuild a whole chain at once.
	 */
	public final void systemForceLinks(PGSceneDetailsData newPrevious,PGSceneDetailsData newNext,int refIndexInParent,PGSceneDetailsParent myNewParent) {
		nodeRefIndexInParent_=refIndexInParent;
		generalParent_=myNewParent;
		previous_=newPrevious;
		next_=newNext;
	}
	/**
	 * Splices newItem between this node and its old next, renumbers from newItem onward, then
	 * tells the parent so it can move its end pointer. The source argument is not used here.
	 */
	private final void doAddAfter(PGSceneDetailsData newItem,Object source) {
		PGSceneDetailsData oldNext=next_;
		newItem.previous_=this;
		newItem.next_=oldNext;
		if(oldNext!=null) {
			oldNext.previous_=newItem;
		}
		next_=newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this,newItem);
	}
	/**
	 * newItem takes this node's index and this node is renumbered forward from it, so this node
	 * and all after it shift up by one. Example: inserting before a node at 2 gives the new node 2
	 * and this node 3. The parent is told last, so it can move its start pointer.
	 */
	private final void doAddBefore(PGSceneDetailsData newItem,Object source) {
		PGSceneDetailsData oldPrevious=previous_;
		newItem.next_=this;
		newItem.previous_=oldPrevious;
		if(oldPrevious!=null) {
			oldPrevious.next_=newItem;
		}
		previous_=newItem;
		newItem.nodeRefIndexInParent_=nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this,newItem);
	}
	/**
	 * Builds the new sibling now but links nothing until DelayedAfterAdder.doAdd runs, so the
	 * caller can set it up first. The new node shares this node's parent and is marked fresh.
	 */
	public final DelayedAfterAdder delayedAddAfter(GlitterScene glitterHandlerPeer,String sceneName,String sceneVariableName,ShellGUID uid ) {
		PGSceneDetailsData newItem=new PGSceneDetailsData(environment_,true,generalParent_,glitterHandlerPeer,sceneName,sceneVariableName,uid);
		return new DelayedAfterAdder(this,newItem);
	}
	public final PGSceneDetailsData addAfter(GlitterScene glitterHandlerPeer,String sceneName,String sceneVariableName,ShellGUID uid ,Object source) {
		PGSceneDetailsData newItem=new PGSceneDetailsData(environment_,true,generalParent_,glitterHandlerPeer,sceneName,sceneVariableName,uid);
		doAddAfter(newItem,source);
		return newItem;
	}
	public final PGSceneDetailsData addBefore(GlitterScene glitterHandlerPeer,String sceneName,String sceneVariableName,ShellGUID uid ,Object source) {
		PGSceneDetailsData newItem=new PGSceneDetailsData(environment_,true,generalParent_,glitterHandlerPeer,sceneName,sceneVariableName,uid);
		doAddBefore(newItem,source);
		return newItem;
	}
	/**
	 * Swaps this node with its previous sibling, fixing the links around the pair and exchanging
	 * their indexes. Example: X(0), Y(1), Z(2) with Y moved gives Y(0), X(1), Z(2). Nothing
	 * happens at the head, and the parent is not called.
	 */
	public final void moveTowardHead() {
		if(previous_!=null) {
			PGSceneDetailsData oldPrevious=previous_;
			oldPrevious.next_=next_;
			if(next_!=null) {
				next_.previous_=oldPrevious;
			}
			next_=oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still points at oldPrevious here; it is moved on the next line.
			previous_.nodeRefIndexInParent_++;
			previous_=oldPrevious.previous_;
			if(previous_!=null) {
				previous_.next_=this;
			}
			oldPrevious.previous_=this;
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}
	private final void nodeRefIndexChanged() {
		if(nodeRefIndexInParentListenerList_!=null) {
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}
	/**
	 * Mirror of moveTowardHead: swaps with the next sibling and exchanges indexes. Nothing happens
	 * at the tail, and the parent is not called.
	 */
	public final void moveTowardTail() {
		if(next_!=null) {
			PGSceneDetailsData oldNext=next_;
			oldNext.previous_=previous_;
			if(previous_!=null) {
				previous_.next_=oldNext;
			}
			previous_=oldNext;
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			next_=oldNext.next_;
			if(next_!=null) {
				next_.previous_=this;
			}
			oldNext.next_=this;
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}
	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
	}
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		// Pushes onto the front of the helper chain; adding the same listener twice creates two
		// entries.
		nodeRefIndexInParentListenerList_=new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
	}
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		if(nodeRefIndexInParentListenerList_!=null) {
			nodeRefIndexInParentListenerList_=nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}
	/**
	 * Walks to the tail and links newData there, numbering it after the old tail. No parent call
	 * is made.
	 */
	public final void appendEnd(PGSceneDetailsData newData) {
		if(next_!=null) {
			next_.appendEnd(newData);
		} else {
			newData.previous_=this;
			next_=newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	/**
	 * Links previous in front of this node and renumbers this node and those after it from
	 * previous's index. It does not touch previous's old next or this node's old previous;
	 * doAddSpritesInSceneImpl uses it to append, calling newChild.prepend(oldEnd).
	 */
	public final void prepend(PGSceneDetailsData previous) {
		previous.next_=this;
		previous_=previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	/**
	 * Puts this node in front of next, taking next's current index, then renumbers next and those
	 * after it. Example: a chain at 0 and 1 with a new front node gives the new node 0 and the old
	 * ones 1 and 2.
	 */
	public final void postpend(PGSceneDetailsData next) {
		next.previous_=this;
		next_=next;
		int index=next.nodeRefIndexInParent_;
		nodeRefIndexInParent_=index;
		next.updateIndexesForward(index);
	}
	public final PGSceneDetailsData getPrevious() {
		return previous_;
	}
	// ___LISTENER BEGIN___
	private static final boolean contains(PGSceneDetailsListener l,ListenerList list) {
		// Linear scan by identity of the referenced listener; an entry whose weak reference was
		// cleared never matches.
		while(list!=null) {
			if(list.listener_.get()==l) {
				return true;
			}
			list=list.previous_;
		}
		return false;
	}
	/**
	 * Adds to the pending queue rather than the live chain, so a listener added during dispatch is
	 * not called until a later event. If the same listener is waiting for removal, that removal is
	 * cancelled and a live entry is dropped, so the queued entry becomes its entry after the
	 * merge.
	 */
	public final void addListener(PGSceneDetailsListener l,boolean isWeakReference) {
		synchronized(environment_.getLockObject()) {
			listenerListQueue_=new ListenerList(l,isWeakReference,listenerListQueue_);
			if(contains(l,listenerListRemoveQueue_)) {
				listenerListRemoveQueue_=listenerListRemoveQueue_.getWithRemoved(l);
				if(listenerList_!=null) {
					listenerList_=listenerList_.getWithRemoved(l);
				}
			}
		}
	}
	/**
	 * Queues the removal and drops any pending addition, so an add followed by a remove before the
	 * merge leaves nothing. The live entry stays until the next merge.
	 */
	public final void removeListener(PGSceneDetailsListener l) {
		synchronized(environment_.getLockObject()) {
			listenerListRemoveQueue_=new ListenerList(l,true,listenerListRemoveQueue_);
			if(listenerListQueue_!=null) {
				listenerListQueue_=listenerListQueue_.getWithRemoved(l);
			}
		}
	}
	/**
	 * Applies removals first, then puts the queued additions ahead of the live chain by hanging
	 * the live chain behind the queue's oldest entry. Because dispatch runs from oldest to newest,
	 * merged additions are called after existing listeners. The removal loop stops early once the
	 * live chain is empty.
	 */
	private final void checkQueuedListeners() {
		if(listenerListRemoveQueue_!=null) {
			ListenerList end=listenerListRemoveQueue_;
			while((end!=null)&&(listenerList_!=null)) {
				PGSceneDetailsListener l=end.listener_.get();
				listenerList_=listenerList_.getWithRemoved(l);
				end=end.previous_;
			}
			listenerListRemoveQueue_=null;
		}
		if(listenerListQueue_!=null) {
			// Link previous one in...
			if(listenerList_!=null) {
				listenerListQueue_.attach(listenerList_);
			}
			listenerList_=listenerListQueue_;
			listenerListQueue_=null;
		}
	}
	/**
	 * If a dispatch is already running, the merge is skipped and a debug line printed, but this
	 * event is still sent to the current chain. The chain is replaced by the result, so listeners
	 * whose reference was cleared, or whose option says not to keep them, drop out.
	 */
	private final void fireCommitPerformed() {
		if(inEventCount_>0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doCommit(this,null);
			inEventCount_--;
		}
	}
	/**
	 * Same as fireCommitPerformed, but hands sourceToIgnore to each listener's commit call.
	 */
	private final void fireCommitWithSourcePerformed(Object sourceToIgnore) {
		if(inEventCount_>0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doCommit(this,sourceToIgnore);
			inEventCount_--;
		}
	}
	/**
	 * Reports the lost reference target to listeners; each may ask to be dropped through its
	 * returned option.
	 */
	private final void fireSingleRefLost(Object refLost) {
		if(inEventCount_>0) {
			Debug.println("Already in event when fire single ref lost event called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doSingleRefLost(this,refLost);
			inEventCount_--;
		}
	}
	/**
	 * Every listener is told, then the whole chain is discarded, since a deleted node raises no
	 * further events.
	 */
	private final void fireNodeDeleted(Object source) {
		if(inEventCount_>0) {
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_.doNodeDeleted(this,source);
			listenerList_=null;
			inEventCount_--;
		}
	}
	// ___LISTENER END___
	public static final int indexIn(PGSceneDetailsData query,PGSceneDetailsData[] array) {
		// Do like this to avoid PGSceneDetailsData.equals() from being called if they implement .equals()
		int i;
		// Scans from the end, so if query appears more than once the highest index is returned; -1
		// when it is absent or the array is empty.
		for(i=array.length-1;(i>=0);i--) {
			if(array[i]==query) {
				return i;
			}
		}
		return -1;
	}
	/**
	 * Nodes built by this class's addAfter, addBefore and delayedAddAfter pass true; other
	 * creators pass their own flag.
	 */
	public final boolean isFresh() {
		return isFresh_;
	}
	/**
	 * Publishes working values to output values, tells listeners, then notifies the environment,
	 * all under the environment lock.
	 */
	public final void commit() {
		synchronized(environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	/**
	 * For callers that already hold the lock; notifyOfChange is left to them.
	 */
	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
	}
	/**
	 * Copies each working value, including the costume index, to the value the writer uses. The
	 * stage event set and sprite children are not committed here.
	 */
	private final void commitBase() {
		sceneNameOutputValue_=sceneNameValue_;
		sceneVariableNameOutputValue_=sceneVariableNameValue_;
		uidOutputValue_=uidValue_;
		costumeRefOutputNodeRefIndex_=costumeRefNodeRefIndex_;
	}
	public final void commitWithSource(Object sourceToIgnore) {
		synchronized(environment_.getLockObject()) {
			commitNoLockWithSource(sourceToIgnore);
			environment_.notifyOfChange();
		}
	}
	public final void commitNoLockWithSource(Object sourceToIgnore) {
		commitBase();
		fireCommitWithSourcePerformed(sourceToIgnore);
	}
	/**
	 * Reads saved parameters into both working and output values, so no commit is needed after
	 * loading. A missing name or variable name keeps the current value.
	 */
	public final void rebuildParameters(ShellParameterSource parameters) {
		fullyUpdateSceneNameValue(parameters.requestStringValue("sceneName",sceneNameValue_));
		fullyUpdateSceneVariableNameValue(parameters.requestStringValue("sceneVariableName",sceneVariableNameValue_));
		fullyUpdateUidValue(ShellGUID.createFromString(parameters.requestStringValue("uid",null),uidValue_));
		// -1 means the saved node carried no object index. A saved one claims that slot in the
		// environment, so references saved as indexes resolve to this node.
		int foundIndex=parameters.requestIntValue("_index",-1);
		if(foundIndex>=0) {
			if(myObjectIndex_>=0) {
				// TODO: Could actually give problem deleted error here
				throw new RuntimeException("Reading set object index, after something has referenced this object");
			}
			myObjectIndex_=foundIndex;
			environment_.setStoreObject(this,foundIndex);
		}
		// A saved costume reference is held only as an index and resolved on first access by
		// checkRefSetCostumeRef.
		int costumeRefIndex=parameters.requestIntValue("costumeRef",-1);
		if(costumeRefIndex>=0) {
			clearReferenceListeningForCostumeRef();
			costumeRefNode_=null;
			costumeRefNodeRefIndex_=costumeRefIndex;
		}
		// Runs whether or not a reference was saved, so with none the committed index becomes -1
		// while the working index keeps its old value.
		costumeRefOutputNodeRefIndex_=costumeRefIndex;
	}
	public final void deleteThisNode(boolean deleteChildrenFirst) {
		systemRemoveConnection(true,deleteChildrenFirst);
	}
	/**
	 * Throws on a second call. Under the lock it frees the store slot, unlinks this node and
	 * renumbers the rest, optionally deletes children first, clears its own data, then tells the
	 * parent about the old neighbours. Example: deleting the head of A(0), B(1), C(2) renumbers
	 * from -1, giving B 0 and C 1.
	 */
	public final void systemRemoveConnection(boolean notifyParent,boolean deleteChildrenFirst) {
		if(deleted_) {
			throw new RuntimeException("Deleted twice!");
		}
		deleted_=true;
		synchronized(environment_.getLockObject()) {
			Debug.println("DOING REMOVE OBJECT!");
			if(myObjectIndex_>=0) {
				environment_.removeStoreObject(myObjectIndex_,this);
			}
			PGSceneDetailsData previous=previous_;
			PGSceneDetailsData next=next_;
			if(previous!=null) {
				previous.next_=next;
			}
			if(next!=null) {
				next.previous_=previous;
				int startIndex;
				if(previous==null) {
					startIndex=-1;
				} else {
					startIndex=previous.nodeRefIndexInParent_;
				}
				next.updateIndexesForward(startIndex);
			}
			// With deleteChildrenFirst each child goes through its own full removal; otherwise
			// systemRemoveDataMe still clears the children with systemRemoveAll.
			if(deleteChildrenFirst) {
				if(stageEventSetNode_!=null) {
					stageEventSetNode_.systemRemoveConnection(false,deleteChildrenFirst);
				}
				systemBaseRemoveAllSpritesInScene(deleteChildrenFirst);
			}
			systemRemoveDataMe();
			if((notifyParent)&&(generalParent_!=null)) {
				generalParent_.nodeDeleted(this,previous,next);
			}
		}
	}
	/**
	 * Drops the costume listener and clears both child collections. It then fires deletion to
	 * reference listeners and to ordinary listeners before cutting the sibling links.
	 */
	private final void systemRemoveDataMe() {
		// Delete itself...
		clearReferenceListeningForCostumeRef();
		if(spritesInSceneMultiEnd_!=null) {
			spritesInSceneMultiEnd_.systemRemoveAll();
			spritesInSceneMultiEnd_=null;
			spritesInSceneMultiStart_=null;
		}
		if(stageEventSetNode_!=null) {
			stageEventSetNode_.systemRemoveAll();
		}
		stageEventSetNode_=null;
		fireNodeIsDeletedToReferences();
		fireNodeDeleted(null);
		previous_=null;
		next_=null;
	}
	/**
	 * Recurses toward the head first, so siblings are cleared in list order from the head up to
	 * this node. It neither notifies the parent nor frees store slots.
	 */
	public final void systemRemoveAll() {
		if(previous_!=null) {
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}
	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}
	public final boolean isStageEventSetSet() {
		if(stageEventSetNode_!=null) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * The removal reaches StageEventSetParentImpl.nodeDeleted, which nulls the field.
	 */
	public final void clearStageEventSet(boolean deleteChildrenFirst) {
		if(stageEventSetNode_!=null) {
			stageEventSetNode_.systemRemoveConnection(true,deleteChildrenFirst);
		}
	}
	/**
	 * Creates an empty fresh stage event set on first access, so calling this makes
	 * isStageEventSetSet return true.
	 */
	public final PGSceneEventSetData getStageEventSet() {
		if(stageEventSetNode_==null) {
			stageEventSetNode_=new PGSceneEventSetData(environment_,true,parentForStageEventSet_);
		}
		return stageEventSetNode_;
	}
	/**
	 * Matches the per-instance resident UID from the environment, not the uid parameter; returns
	 * null when no sprite has it.
	 */
	public final PGSceneSpriteDetailsData getSpritesInSceneByResidentUID(int uid) {
		PGSceneSpriteDetailsData current=spritesInSceneMultiStart_;
		while(current!=null) {
			if(current.getResidentUID()==uid) {
				return current;
			}
			current=current.getNext();
		}
		return null;
	}
	public final PGSceneSpriteDetailsData getSpritesInSceneFirst() {
		return spritesInSceneMultiStart_;
	}
	public final PGSceneSpriteDetailsData getSpritesInSceneLast() {
		return spritesInSceneMultiEnd_;
	}
	/**
	 * Counts only active sprites ahead of the child unless includeInactive is set, which matches
	 * the positions in getSpritesInScene's array. The child itself is found whether or not it is
	 * active; -1 when absent.
	 */
	public final int indexOfSpritesInScene(PGSceneSpriteDetailsData child,boolean includeInactive) {
		PGSceneSpriteDetailsData current=spritesInSceneMultiStart_;
		int currentIndex=0;
		while(current!=null) {
			if(current==child) {
				return currentIndex;
			}
			if((includeInactive)||(current.isActive())) {
				currentIndex++;
			}
			current=current.getNext();
		}
		return -1;
	}
	/**
	 * Counts every sprite, active or not; returns null when requestIndex is negative or past the
	 * end.
	 */
	public final PGSceneSpriteDetailsData getSpritesInSceneQuiet(int requestIndex) {
		PGSceneSpriteDetailsData current=spritesInSceneMultiStart_;
		int currentIndex=0;
		while(current!=null) {
			if(currentIndex==requestIndex) {
				return current;
			}
			currentIndex++;
			current=current.getNext();
		}
		return null;
	}
	// NOTE: DO NOT MODIFY THIS LIST.
	public final void iterateSpritesInScene(PGSceneSpriteDetailsData.PGSceneSpriteDetailsReceiver receiver) {
		PGSceneSpriteDetailsData current=spritesInSceneMultiStart_;
		while(current!=null) {
			if(!receiver.useData(current)) {
				return;
			}
			current=current.getNext();
		}
	}
	/**
	 * Removes from the last sprite backwards, reading each previous link before the removal clears
	 * it. Parent notification is off for each child, so the ends are cleared here and one
	 * all-removed event replaces per-child removal events. Returns how many sprites there were,
	 * active or not.
	 */
	private final int systemBaseRemoveAllSpritesInScene(boolean deleteChildrenFirst) {
		PGSceneSpriteDetailsData child=spritesInSceneMultiEnd_;
		int count=0;
		while(child!=null) {
			count++;
			PGSceneSpriteDetailsData previous=child.getPrevious();
			child.systemRemoveConnection(false,deleteChildrenFirst);
			child=previous;
		}
		spritesInSceneMultiEnd_=null;
		spritesInSceneMultiStart_=null;
		fireSpritesInSceneAllRemoved();
		return count;
	}
	/**
	 * Appends at the end: prepend links the old last sprite in front of the new one and numbers it
	 * next. Parent callbacks are not used, so the ends are moved here. Example: with sprites at 0
	 * and 1 the new one gets 2.
	 */
	private final void doAddSpritesInSceneImpl(PGSceneSpriteDetailsData newChild) {
		if(spritesInSceneMultiEnd_!=null) {
			newChild.prepend(spritesInSceneMultiEnd_);
		}
		spritesInSceneMultiEnd_=newChild;
		if(spritesInSceneMultiStart_==null) {
			spritesInSceneMultiStart_=newChild;
		}
		fireSpritesInSceneAdded(newChild);
	}
	/**
	 * The new sprite gets default parameters and is linked only when
	 * SpritesInSceneNodeAdder.doAddChild runs.
	 */
	public final SpritesInSceneNodeAdder delayedAddSpritesInScene(GlitterSpriteInScene glitterHandlerPeer) {
		PGSceneSpriteDetailsData newChild=new PGSceneSpriteDetailsData(environment_,true,parentForSpritesInScene_,glitterHandlerPeer,"",0d,0d,0,1.0d,0d,true,true,null);
		return new SpritesInSceneNodeAdder(newChild,this);
	}
	public final int getSpritesInSceneCount(boolean includeInactive) {
		PGSceneSpriteDetailsData child=spritesInSceneMultiEnd_;
		int count=0;
		while(child!=null) {
			if((includeInactive)||(child.isActive())) {
				count++;
			}
			child=child.getPrevious();
		}
		return count;
	}
	/**
	 * Fills the array from its end while walking back from the last sprite, so the result is in
	 * list order. Example: sprites a, b (inactive), c with includeInactive false give length 2 and
	 * [a, c].
	 */
	public final PGSceneSpriteDetailsData[] getSpritesInScene(boolean includeInactive) {
		int childCount=getSpritesInSceneCount(includeInactive);
		PGSceneSpriteDetailsData[] result=new PGSceneSpriteDetailsData[childCount];
		PGSceneSpriteDetailsData child=spritesInSceneMultiEnd_;
		int currentIndex=childCount-1;
		while(child!=null) {
			if((includeInactive)||(child.isActive())) {
				result[currentIndex]=child;
				currentIndex--;
			}
			child=child.getPrevious();
		}
		return result;
	}
	/**
	 * newToOldLookup[i] names which current child, by position in getSpritesInScene(true), goes to
	 * slot i, so it needs one entry per child. Example: children [a, b, c] with lookup [2, 0, 1]
	 * give c(0), a(1), b(2). Links are forced with no index listeners, sprite events or
	 * notifyOfChange.
	 */
	public final void spritesInSceneRearrange(int[] newToOldLookup) {
		PGSceneSpriteDetailsData[] children=getSpritesInScene(true);
		int length=children.length;
		if(length==0) {
			return;
		}
		PGSceneSpriteDetailsData newListEnd=null;
		PGSceneSpriteDetailsData newListStart=null;
		PGSceneSpriteDetailsData previous=null;
		PGSceneSpriteDetailsData current=null;
		// The loop runs one step behind: next is the node being placed and current the one whose
		// links are set once its successor is known. The last node is linked after the loop.
		PGSceneSpriteDetailsData next=children[newToOldLookup[0]];
		newListStart=next;
		int currentIndex=0;
		for(int nextIndex=1;nextIndex<length;nextIndex++) {
			previous=current;
			current=next;
			next=children[newToOldLookup[nextIndex]];
			current.systemForceLinks(previous,next,currentIndex,parentForSpritesInScene_);
			currentIndex++;
		}
		next.systemForceLinks(current,null,currentIndex,parentForSpritesInScene_);
		newListEnd=next;
		spritesInSceneMultiStart_=newListStart;
		spritesInSceneMultiEnd_=newListEnd;
	}
	/**
	 * Rebuilds the chain from an explicit order; an empty array leaves both ends null. Nodes left
	 * out of newOrder keep their old links.
	 */
	public final void setSpritesInSceneTo(PGSceneSpriteDetailsData[] newOrder) {
		int length=newOrder.length;
		PGSceneSpriteDetailsData newListEnd=null;
		PGSceneSpriteDetailsData newListStart=null;
		PGSceneSpriteDetailsData previous=null;
		PGSceneSpriteDetailsData current=null;
		if(length>0) {
			PGSceneSpriteDetailsData next=newOrder[0];
			newListStart=next;
			int currentIndex=0;
			for(int nextIndex=1;nextIndex<length;nextIndex++) {
				previous=current;
				current=next;
				next=newOrder[nextIndex];
				current.systemForceLinks(previous,next,currentIndex,parentForSpritesInScene_);
				currentIndex++;
			}
			next.systemForceLinks(current,null,currentIndex,parentForSpritesInScene_);
			newListEnd=next;
		}
		spritesInSceneMultiStart_=newListStart;
		spritesInSceneMultiEnd_=newListEnd;
	}
	public final PGSceneSpriteDetailsData addSpritesInScene(GlitterSpriteInScene glitterHandlerPeer) {
		PGSceneSpriteDetailsData newChild=new PGSceneSpriteDetailsData(environment_,true,parentForSpritesInScene_,glitterHandlerPeer,"",0d,0d,0,1.0d,0d,true,true,null);
		doAddSpritesInSceneImpl(newChild);
		return newChild;
	}
	/**
	 * Puts a new sprite ahead of all others through postpend, which renumbers the existing ones up
	 * by one, and fires the ordinary added event.
	 */
	public final PGSceneSpriteDetailsData insertFrontSpritesInScene(GlitterSpriteInScene glitterHandlerPeer) {
		PGSceneSpriteDetailsData newChild=new PGSceneSpriteDetailsData(environment_,true,parentForSpritesInScene_,glitterHandlerPeer,"",0d,0d,0,1.0d,0d,true,true,null);
		doAddSpritesInSceneImpl_1(newChild);
		return newChild;
	}
	private final void doAddSpritesInSceneImpl_1(PGSceneSpriteDetailsData newChild) {
		if(spritesInSceneMultiStart_!=null) {
			newChild.postpend(spritesInSceneMultiStart_);
		}
		spritesInSceneMultiStart_=newChild;
		if(spritesInSceneMultiEnd_==null) {
			spritesInSceneMultiEnd_=newChild;
		}
		fireSpritesInSceneAdded(newChild);
		Debug.println("ERROR NEED PROPER EVENT");
	}
	/**
	 * Locked wrapper that also notifies the environment after the removal.
	 */
	public final int removeAllSpritesInScene(boolean deleteChildrenFirst) {
		synchronized(environment_.getLockObject()) {
			int count=systemBaseRemoveAllSpritesInScene(deleteChildrenFirst);
			environment_.notifyOfChange();
			return count;
		}
	}
	/**
	 * Searches by identity from the last sprite. The removal goes through the parent callbacks,
	 * which move the ends, notify the environment and fire the removed event.
	 */
	public final boolean removeSpritesInScene(PGSceneSpriteDetailsData toRemove,boolean deleteChildrenFirst) {
		synchronized(environment_.getLockObject()) {
			boolean success=false;
			PGSceneSpriteDetailsData current=spritesInSceneMultiEnd_;
			while(current!=null) {
				PGSceneSpriteDetailsData previous=current.getPrevious();
				if(current==toRemove) {
					current.systemRemoveConnection(true,deleteChildrenFirst);
					return true;
				}
				current=previous;
			}
			return false;
		}
	}
	/**
	 * The sprite fire methods call listeners from the most recently added back to the first.
	 */
	private final void fireSpritesInSceneRemoved(PGSceneSpriteDetailsData child) {
		int i;
		for(i=spritesInSceneListeners_.size()-1;i>=0;i--) {
			SpritesInSceneInPGSceneDetailsListener l=spritesInSceneListeners_.get(i);
			l.spritesInSceneRemoved(child);
		}
	}
	private final void fireSpritesInSceneAddedAfter(PGSceneSpriteDetailsData child,PGSceneSpriteDetailsData newNode) {
		int i;
		for(i=spritesInSceneListeners_.size()-1;i>=0;i--) {
			SpritesInSceneInPGSceneDetailsListener l=spritesInSceneListeners_.get(i);
			l.spritesInSceneAddedAfter(child,newNode);
		}
	}
	private final void fireSpritesInSceneAddedBefore(PGSceneSpriteDetailsData child,PGSceneSpriteDetailsData newNode) {
		int i;
		for(i=spritesInSceneListeners_.size()-1;i>=0;i--) {
			SpritesInSceneInPGSceneDetailsListener l=spritesInSceneListeners_.get(i);
			l.spritesInSceneAddedBefore(child,newNode);
		}
	}
	/**
	 * Sprite listeners are kept in a plain vector, with no queue or weak option, and are removed
	 * by reference.
	 */
	public final void addSpritesInSceneListener(SpritesInSceneInPGSceneDetailsListener l) {
		spritesInSceneListeners_.addElement(l);
	}
	public final void removeSpritesInSceneListener(SpritesInSceneInPGSceneDetailsListener l) {
		spritesInSceneListeners_.removeElementByReference(l);
	}
	private final void fireSpritesInSceneAdded(PGSceneSpriteDetailsData child) {
		int i;
		for(i=spritesInSceneListeners_.size()-1;i>=0;i--) {
			SpritesInSceneInPGSceneDetailsListener l=spritesInSceneListeners_.get(i);
			l.spritesInSceneAdded(child);
		}
	}
	private final void fireSpritesInSceneAllRemoved() {
		int i;
		for(i=spritesInSceneListeners_.size()-1;i>=0;i--) {
			SpritesInSceneInPGSceneDetailsListener l=spritesInSceneListeners_.get(i);
			l.allSpritesInSceneRemoved();
		}
	}
	/**
	 * Appends each sprite whose base sprite matches, walking from the last, so result gets them in
	 * reverse list order; returns how many were added.
	 */
	public final int searchSpritesInSceneByBaseSprite(PGSpriteData pattern,SimpleVector<PGSceneSpriteDetailsData> result) {
		PGSceneSpriteDetailsData child=spritesInSceneMultiEnd_;
		int count=0;
		while(child!=null) {
			boolean match=child.isBaseSpriteMatch(pattern);
			if(match) {
				result.addElement(child);
				count++;
			}
			child=child.getPrevious();
		}
		return count;
	}
	/**
	 * Returns the match nearest the end of the list, or null if none matches.
	 */
	public final PGSceneSpriteDetailsData getSpritesInSceneByBaseSprite(PGSpriteData pattern) {
		PGSceneSpriteDetailsData child=spritesInSceneMultiEnd_;
		while(child!=null) {
			boolean match=child.isBaseSpriteMatch(pattern);
			if(match) {
				return child;
			}
			child=child.getPrevious();
		}
		return null;
	}
	/**
	 * Same queue-and-dispatch pattern as the other fire methods. Plain value-change listeners
	 * cannot ask to be dropped; only cleared weak references are pruned.
	 */
	private final void fireSceneNameChanged(String value,Object source) {
		if(inEventCount_>0) {
			Debug.println(new Object[] {"Already in event when fire ","sceneName"," event called"});
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doSceneNameChanged(value,this,source);
			inEventCount_--;
		}
	}
	public final PGSceneDetailsData setSceneNameValue(String value) {
		if(!JSONUtil.isStringsMatchNullOk(sceneNameValue_,value)) {
			sceneNameValue_=value;
			fireSceneNameChanged(value,null);
		}
		return this;
	}
	/**
	 * Sets the working and output values together without events; rebuildParameters uses it while
	 * reading saved data.
	 */
	private final PGSceneDetailsData fullyUpdateSceneNameValue(String value) {
		sceneNameValue_=value;
		sceneNameOutputValue_=value;
		return this;
	}
	public final String getSceneNameValue() {
		return sceneNameValue_;
	}
	public final PGSceneDetailsData setSceneNameValueWithSource(String value,Object sourceToIgnore) {
		if(!JSONUtil.isStringsMatchNullOk(sceneNameValue_,value)) {
			sceneNameValue_=value;
			fireSceneNameChanged(value,sourceToIgnore);
		}
		return this;
	}
	private final void fireSceneVariableNameChanged(String value,Object source) {
		if(inEventCount_>0) {
			Debug.println(new Object[] {"Already in event when fire ","sceneVariableName"," event called"});
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doSceneVariableNameChanged(value,this,source);
			inEventCount_--;
		}
	}
	public final PGSceneDetailsData setSceneVariableNameValue(String value) {
		if(!JSONUtil.isStringsMatchNullOk(sceneVariableNameValue_,value)) {
			sceneVariableNameValue_=value;
			fireSceneVariableNameChanged(value,null);
		}
		return this;
	}
	private final PGSceneDetailsData fullyUpdateSceneVariableNameValue(String value) {
		sceneVariableNameValue_=value;
		sceneVariableNameOutputValue_=value;
		return this;
	}
	public final String getSceneVariableNameValue() {
		return sceneVariableNameValue_;
	}
	public final PGSceneDetailsData setSceneVariableNameValueWithSource(String value,Object sourceToIgnore) {
		if(!JSONUtil.isStringsMatchNullOk(sceneVariableNameValue_,value)) {
			sceneVariableNameValue_=value;
			fireSceneVariableNameChanged(value,sourceToIgnore);
		}
		return this;
	}
	private final void fireUidChanged(ShellGUID value,Object source) {
		if(inEventCount_>0) {
			Debug.println(new Object[] {"Already in event when fire ","uid"," event called"});
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doUidChanged(value,this,source);
			inEventCount_--;
		}
	}
	/**
	 * Unlike the name setters, this fires on every call, even for the same uid.
	 */
	public final PGSceneDetailsData setUidValue(ShellGUID value) {
		uidValue_=value;
		fireUidChanged(value,null);
		return this;
	}
	private final PGSceneDetailsData fullyUpdateUidValue(ShellGUID value) {
		uidValue_=value;
		uidOutputValue_=value;
		return this;
	}
	public final ShellGUID getUidValue() {
		return uidValue_;
	}
	public final PGSceneDetailsData setUidValueWithSource(ShellGUID value,Object sourceToIgnore) {
		uidValue_=value;
		fireUidChanged(value,sourceToIgnore);
		return this;
	}
	private final void fireActiveChanged(boolean newValue,Object source) {
		if(inEventCount_>0) {
			Debug.println("Already in event when fire active called");
		} else {
			checkQueuedListeners();
		}
		if(listenerList_!=null) {
			inEventCount_++;
			listenerList_=listenerList_.doActiveChanged(this,newValue,source);
			inEventCount_--;
		}
	}
	/**
	 * Only stops listening; the node and index fields are left for the caller to clear.
	 */
	private final void clearReferenceListeningForCostumeRef() {
		if(costumeRefNode_!=null) {
			costumeRefNode_.removeReferenceListener(costumeRefRefListener_);
		}
	}
	
	/**
	 * Compares the resolved node by identity without resolving first, so an index not yet looked
	 * up gives false for a non-null query.
	 */
	public final boolean isCostumeRefMatch(PGCostumeInfoData query) {
		if(costumeRefNode_==query) {
			return true;
		}
		return false;
	}
	/**
	 * Resolves a pending index first; returns true only when a target node exists.
	 */
	public final boolean isCostumeRefSet() {
		checkRefSetCostumeRef();
		if(costumeRefNode_!=null) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Lazy lookup: with no node but a stored index, fetches the object from the environment store,
	 * listens for its deletion and fires a change. If the slot holds nothing, the reference is
	 * cleared to -1 and a removed event fires.
	 */
	private final void checkRefSetCostumeRef() {
		if(costumeRefNode_==null) {
			if(costumeRefNodeRefIndex_>=0) {
				PGCostumeInfoData childData=(PGCostumeInfoData)environment_.getStoredObject(costumeRefNodeRefIndex_);
				costumeRefNode_=childData;
				if(childData!=null) {
					childData.addReferenceListener(costumeRefRefListener_);
					fireCostumeRefRefChanged(childData);
				} else {
					clearCostumeRef();
				}
			}
		}
	}
	/**
	 * Called when a costume node reports deletion; nodes other than the current target are
	 * ignored. The output index is cleared too, so the next write no longer names the deleted
	 * node, and listeners get both the removed event and a single lost reference.
	 */
	private final void nodeDeletedReferenceIfCostumeRef(PGCostumeInfoData deleted) {
		if(costumeRefNode_==deleted) {
			costumeRefNodeRefIndex_=-1;
			costumeRefNode_=null;
			synchronized(environment_.getLockObject()) {
				costumeRefOutputNodeRefIndex_=-1;
			}
			fireCostumeRefRefRemoved();
			fireSingleRefLost(deleted);
		}
	}
	/**
	 * Throws RefIsNullException instead of returning null; getCostumeRefQuiet returns null
	 * instead.
	 */
	public final PGCostumeInfoData getCostumeRef() throws RefIsNullException {
		checkRefSetCostumeRef();
		if(costumeRefNode_==null) {
			throw new RefIsNullException();
		}
		return costumeRefNode_;
	}
	/**
	 * Changes only the working index; the committed index stays until commit.
	 */
	public final void clearCostumeRef() {
		clearReferenceListeningForCostumeRef();
		costumeRefNodeRefIndex_=-1;
		costumeRefNode_=null;
		fireCostumeRefRefRemoved();
	}
	/**
	 * Asking for the child's object index registers it in the store if needed, so the reference
	 * can be saved. Passing null clears the reference but still fires a changed event with null.
	 */
	public final void setCostumeRef(PGCostumeInfoData child) {
		clearReferenceListeningForCostumeRef();
		costumeRefNode_=child;
		costumeRefNodeRefIndex_=-1;
		if(child!=null) {
			costumeRefNodeRefIndex_=child.getMyObjectIndex();
			child.addReferenceListener(costumeRefRefListener_);
		}
		fireCostumeRefRefChanged(child);
	}
	public final void addCostumeRefRefListener(CostumeRefReferenceListener l,boolean isWeakReference) {
		costumeRefListeners_=new CostumeRefListenerList(l,isWeakReference,costumeRefListeners_);
	}
	/**
	 * Walks from the newest entry, keeping next as the entry nearer the front, so an inner entry
	 * is unlinked by pointing next past it. Only the first match is removed.
	 */
	public final void removeCostumeRefRefListener(CostumeRefReferenceListener l) {
		CostumeRefListenerList current=costumeRefListeners_;
		CostumeRefListenerList next=null;
		while(current!=null) {
			CostumeRefListenerList previous=current.previous_;
			if(current.getListener()==l) {
				// remove me
				if(next!=null) {
					next.previous_=previous;
				} else {
					costumeRefListeners_=previous;
				}
				return;
			}
			next=current;
			current=previous;
		}
	}
	/**
	 * Calls live listeners from newest to oldest and unlinks entries whose getListener returns
	 * null. newEnd becomes the first live entry, so cleared entries at the front are dropped too.
	 */
	private final void fireCostumeRefRefChanged(PGCostumeInfoData newValue) {
		CostumeRefListenerList current=costumeRefListeners_;
		CostumeRefListenerList newEnd=null;
		CostumeRefListenerList next=null;
		while(current!=null) {
			CostumeRefReferenceListener l=current.getListener();
			if(l==null) { // remove me
				current=current.previous_;
				if(next!=null) {
					next.previous_=current;
				}
				continue;
			}
			if(newEnd==null) {
				newEnd=current;
			}
			l.costumeRefReferenceChanged(newValue);
			next=current;
			current=current.previous_;
		}
		costumeRefListeners_=newEnd;
	}
	/**
	 * Same walk and pruning as fireCostumeRefRefChanged, with the removed call.
	 */
	private final void fireCostumeRefRefRemoved() {
		CostumeRefListenerList current=costumeRefListeners_;
		CostumeRefListenerList newEnd=null;
		CostumeRefListenerList next=null;
		while(current!=null) {
			CostumeRefReferenceListener l=current.getListener();
			if(l==null) { // remove me
				current=current.previous_;
				if(next!=null) {
					next.previous_=current;
				}
				continue;
			}
			if(newEnd==null) {
				newEnd=current;
			}
			l.costumeRefReferenceRemoved();
			next=current;
			current=current.previous_;
		}
		costumeRefListeners_=newEnd;
	}
	/**
	 * Resolves a stored index first but returns null instead of throwing.
	 */
	public final PGCostumeInfoData getCostumeRefQuiet() {
		checkRefSetCostumeRef();
		return costumeRefNode_;
	}
	public final void setGlitterHandlerPeer(GlitterScene peer) {
		glitterHandlerPeer_=peer;
	}
	/**
	 * Peer of the adjacent sibling, or null at that end of the list; inactive siblings are not
	 * skipped.
	 */
	public final GlitterScene getPreviousGlitterHandlerPeer() {
		if(previous_!=null) {
			return previous_.glitterHandlerPeer_;
		}
		return null;
	}
	public final GlitterScene getNextGlitterHandlerPeer() {
		if(next_!=null) {
			return next_.glitterHandlerPeer_;
		}
		return null;
	}
	public final GlitterScene getGlitterHandlerPeer() {
		return glitterHandlerPeer_;
	}
	/**
	 * Fills target from myIndex downwards while walking toward the head, so slot order matches
	 * list order; target needs room for every counted node.
	 */
	public final void getGlitterHandlerPeers(GlitterScene[] target,int myIndex,boolean includeInactive) {
		if((includeInactive)||(active_)) {
			target[myIndex]=glitterHandlerPeer_;
			myIndex--;
		}
		if(previous_!=null) {
			previous_.getGlitterHandlerPeers(target,myIndex,includeInactive);
		}
	}
	/**
	 * Call with the tail, since the length counts from there to the head. Example: A, B
	 * (inactive), C with false gives [peer A, peer C], with C filling slot 1 and A slot 0.
	 */
	public static final GlitterScene[] getAllGlitterHandlerPeers(PGSceneDetailsData listEnd,boolean includeInactive) {
		if(listEnd==null) {
			return new GlitterScene[0];
		}
		int length=listEnd.getListLength(includeInactive);
		GlitterScene[] result=new GlitterScene[length];
		listEnd.getGlitterHandlerPeers(result,length-1,includeInactive);
		return result;
	}
	/**
	 * Keeps every node, active or not, in the given array order.
	 */
	public static final GlitterScene[] getAllGlitterHandlerPeersX(PGSceneDetailsData[] allNodes) {
		int i;
		int nodeCount=allNodes.length;
		GlitterScene[] result=new GlitterScene[nodeCount];
		for(i=nodeCount-1;i>=0;i--) {
			PGSceneDetailsData node=allNodes[i];
			result[i]=node.glitterHandlerPeer_;
		}
		return result;
	}
	/**
	 * The newest listener goes in front; all of them are told once, at deletion.
	 */
	public final void addReferenceListener(PGSceneDetailsReferenceListener l) {
		referenceListenerList_=new ReferenceListenerList(l,referenceListenerList_);
	}
	public final void removeReferenceListener(PGSceneDetailsReferenceListener l) {
		if(referenceListenerList_!=null) {
			referenceListenerList_=referenceListenerList_.getRemoved(l);
		}
	}
	private final void fireNodeIsDeletedToReferences() {
		if(referenceListenerList_!=null) {
			// Listeners are called oldest first.
			referenceListenerList_.doNodeIsDeleted(this);
		}
		referenceListenerList_=null; // Don't need any more
	}
	/**
	 * Registers this node in the environment store on the first call and reuses that slot
	 * afterwards; notifyOfChange runs on every call, even when the slot already existed.
	 */
	public final int getMyObjectIndex() {
		synchronized(environment_.getLockObject()) {
			if(myObjectIndex_<0) {
				myObjectIndex_=environment_.addStoreObject(this);
			}
			environment_.notifyOfChange();
			return myObjectIndex_;
		}
	}

/**
 * Reads saved children: a stageEventSet child refills the single event set, creating it if needed,
 * and each spritesInScene child appends a new sprite with no peer. The returned builder reads the
 * child's own children; any other name returns null.
 */
public static final class NodeBuilder implements ShellReaderNode {
	private final PGSceneDetailsData target_;
	public NodeBuilder(PGSceneDetailsData target) {
		target_=target;
	}
	public final ShellReaderNode newChild(String name,ShellParameterSource parameters) {
		if(name.equals("stageEventSet")) {
			// The first getStageEventSet call creates the set if missing, so the builder below
			// wraps the same instance.
			target_.getStageEventSet().rebuildParameters(parameters);
			return new PGSceneEventSetData.NodeBuilder(target_.getStageEventSet());
		}
		if(name.equals("spritesInScene")) {
			PGSceneSpriteDetailsData newData=target_.addSpritesInScene(null);
			newData.rebuildParameters(parameters);
			return new PGSceneSpriteDetailsData.NodeBuilder(newData);
		}
		return null;
	}
}
/**
 * Parent for the single stage event set: a deletion just empties the field and notifies the
 * environment.
 */
private final static class StageEventSetParentImpl implements PGSceneEventSetData.PGSceneEventSetParent {
	private final PGSceneDetailsData baseData_;
	public StageEventSetParentImpl(PGSceneDetailsData baseData) {
		baseData_=baseData;
	}
	public final void nodeDeleted(PGSceneEventSetData node,PGSceneEventSetData previous,PGSceneEventSetData next) {
		baseData_.stageEventSetNode_=null;
		baseData_.environment_.notifyOfChange();
	}
	public final void nodeAddedAfter(PGSceneEventSetData node,PGSceneEventSetData newNode) {
		// Should never happen
	}
	public final void nodeAddedBefore(PGSceneEventSetData node,PGSceneEventSetData newNode) {
		// Should never happen
	}
}
/**
 * Parent for the sprite chain: keeps the first and last pointers right after a sprite adds a
 * sibling or removes itself.
 */
private final static class SpritesInSceneParentImpl implements PGSceneSpriteDetailsData.PGSceneSpriteDetailsParent {
	private final PGSceneDetailsData baseData_;
	public SpritesInSceneParentImpl(PGSceneDetailsData baseData) {
		baseData_=baseData;
	}
	/**
	 * When the removed sprite was at either end, its old neighbour on the inner side becomes the
	 * new end or start.
	 */
	public final void nodeDeleted(PGSceneSpriteDetailsData node,PGSceneSpriteDetailsData previous,PGSceneSpriteDetailsData next) {
		if(baseData_.spritesInSceneMultiEnd_==node) {
			baseData_.spritesInSceneMultiEnd_=previous;
		}
		if(baseData_.spritesInSceneMultiStart_==node) {
			baseData_.spritesInSceneMultiStart_=next;
		}
		baseData_.environment_.notifyOfChange();
		baseData_.fireSpritesInSceneRemoved(node);
	}
	public final void nodeAddedAfter(PGSceneSpriteDetailsData node,PGSceneSpriteDetailsData newNode) {
		if(baseData_.spritesInSceneMultiEnd_==node) {
			baseData_.spritesInSceneMultiEnd_=newNode;
		}
		// A null node means there was nothing to add after, so the new sprite also becomes the
		// first.
		if(node==null) {
			baseData_.spritesInSceneMultiStart_=newNode;
		}
		baseData_.fireSpritesInSceneAddedAfter(node,newNode);
		baseData_.environment_.notifyOfChange();
	}
	public final void nodeAddedBefore(PGSceneSpriteDetailsData node,PGSceneSpriteDetailsData newNode) {
		if(baseData_.spritesInSceneMultiStart_==node) {
			baseData_.spritesInSceneMultiStart_=newNode;
		}
		if(node==null) {
			baseData_.spritesInSceneMultiEnd_=newNode;
		}
		baseData_.fireSpritesInSceneAddedBefore(node,newNode);
		baseData_.environment_.notifyOfChange();
	}
}
/**
 * Holds a sprite built by delayedAddSpritesInScene until doAddChild links it at the end; a second
 * doAddChild throws.
 */
public static final class SpritesInSceneNodeAdder {
	private final PGSceneSpriteDetailsData newChild_;
	private final PGSceneDetailsData parent_;
	private boolean added_=false;
	public SpritesInSceneNodeAdder(PGSceneSpriteDetailsData newChild,PGSceneDetailsData parent) {
		newChild_=newChild;
		parent_=parent;
	}
	public final PGSceneSpriteDetailsData getNewChild() {
		return newChild_;
	}
	public final void doAddChild() {
		if(added_) {
			throw new RuntimeException("Repeated adding!");
		}
		added_=true;
		parent_.doAddSpritesInSceneImpl(newChild_);
	}
}
/**
 * Holds a sibling built by delayedAddAfter until doAdd splices it in after toAddAfter_ and tells
 * the parent.
 */
public static final class DelayedAfterAdder {
	private final PGSceneDetailsData newItem_;
	private final PGSceneDetailsData toAddAfter_;
	public DelayedAfterAdder(PGSceneDetailsData toAddAfter,PGSceneDetailsData newItem) {
		newItem_=newItem;
		toAddAfter_=toAddAfter;
	}
	public final void doAdd(Object source) {
		toAddAfter_.doAddAfter(newItem_,source);
	}
	public final PGSceneDetailsData getNewItem() {
		return newItem_;
	}
}
/**
 * One entry of the costume reference listener chain. The fire methods treat a null from
 * getListener as a collected entry and unlink it.
 */
private final static class CostumeRefListenerList {
	private final ReferenceTool<CostumeRefReferenceListener> l_;
	private CostumeRefListenerList previous_;
	public CostumeRefListenerList(CostumeRefReferenceListener l,boolean isWeakReference,CostumeRefListenerList previous) {
		l_=new ReferenceTool<CostumeRefReferenceListener>(l,isWeakReference);
		previous_=previous;
	}
	public final CostumeRefReferenceListener getListener() {
		return l_.get();
	}
}
/**
 * Registered on the current costume target, so the target's deletion clears this node's reference.
 */
private final static class CostumeRefTargetRefListener implements PGCostumeInfoData.PGCostumeInfoReferenceListener {
	private final PGSceneDetailsData parent_;
	public CostumeRefTargetRefListener(PGSceneDetailsData parent) {
		parent_=parent;
	}
	public final void nodeIsDeleted(PGCostumeInfoData deleted) {
		parent_.nodeDeletedReferenceIfCostumeRef(deleted);
	}
}
/**
 * Strongly held deletion listeners, newest first.
 */
private final static class ReferenceListenerList {
	private final PGSceneDetailsReferenceListener listener_;
	private ReferenceListenerList previous_;
	public ReferenceListenerList(PGSceneDetailsReferenceListener listener,ReferenceListenerList previous) {
		listener_=listener;
		previous_=previous;
	}
	/**
	 * Recurses to the oldest entry before calling its own listener, so listeners are called in the
	 * order they were added.
	 */
	public final void doNodeIsDeleted(PGSceneDetailsData deleted) {
		if(previous_!=null) {
			previous_.doNodeIsDeleted(deleted);
		}
		listener_.nodeIsDeleted(deleted);
	}
	/**
	 * Removes only the first entry from the front that holds this exact listener, and returns the
	 * new front.
	 */
	public final ReferenceListenerList getRemoved(PGSceneDetailsReferenceListener toRemove) {
		if(listener_==toRemove) {
			return previous_;
		}
		if(previous_!=null) {
			previous_=previous_.getRemoved(toRemove);
		}
		return this;
	}
}
public interface PGSceneDetailsReceiver {
	public boolean useData(PGSceneDetailsData data);
}
/**
 * Entry of the main listener chain, newest first through previous_. Each do method handles the
 * older entries first, then calls its own listener, and returns the entry that should take its
 * place: previous_ when the listener is gone or asks to be dropped, otherwise itself.
 */
private final static class ListenerList {
	private final ReferenceTool<PGSceneDetailsListener> listener_;
	private ListenerList previous_;
	public ListenerList(PGSceneDetailsListener listener,boolean isWeakReference,ListenerList previous) {
		listener_=new ReferenceTool<PGSceneDetailsListener>(listener,isWeakReference);
		previous_=previous;
	}
	/**
	 * Walks to the oldest entry of this chain and hangs list behind it.
	 */
	private final void attach(ListenerList list) {
		if(previous_==null) {
			previous_=list;
		} else {
			previous_.attach(list);
		}
	}
	/**
	 * Drops cleared entries met before the first live match, and the match itself; entries past
	 * the match are kept, so only one copy of a listener added twice is removed.
	 */
	private final ListenerList getWithRemoved(PGSceneDetailsListener toRemove) {
		PGSceneDetailsListener l=listener_.get();
		if(l==null) {
			if(previous_!=null) {
				return previous_.getWithRemoved(toRemove);
			} else {
				return null;
			}
		} else {
			if(l==toRemove) {
				return previous_;
			} else {
				if(previous_!=null) {
					previous_=previous_.getWithRemoved(toRemove);
				}
				return this;
			}
		}
	}
	/**
	 * A null option keeps the listener; one whose isShouldKeep is false drops it from the returned
	 * chain.
	 */
	private final ListenerList doCommit(PGSceneDetailsData parent,Object sourceMaybeNull) {
		if(previous_!=null) {
			previous_=previous_.doCommit(parent,sourceMaybeNull);
		}
		PGSceneDetailsListener l=listener_.get();
		if(l==null) {
			return previous_;
		} else {
			ListenerOption option=l.pGSceneDetailsCommitPerformed(parent,sourceMaybeNull);
			if((option==null)||(option.isShouldKeep())) {
				return this;
			} else {
				return previous_;
			}
		}
	}
	private final ListenerList doSingleRefLost(PGSceneDetailsData parent,Object refLost) {
		if(previous_!=null) {
			previous_=previous_.doSingleRefLost(parent,refLost);
		}
		PGSceneDetailsListener l=listener_.get();
		if(l==null) {
			return previous_;
		} else {
			ListenerOption option=l.pGSceneDetailsSingleRefLost(parent,refLost);
			if((option==null)||(option.isShouldKeep())) {
				return this;
			} else {
				return previous_;
			}
		}
	}
	/**
	 * Returns nothing, since fireNodeDeleted discards the whole chain afterwards.
	 */
	private final void doNodeDeleted(PGSceneDetailsData parent,Object source) {
		if(previous_!=null) {
			previous_.doNodeDeleted(parent,source);
		}
		PGSceneDetailsListener l=listener_.get();
		if(l!=null) {
			l.pGSceneDetailsDeleted(parent,source);
		}
	}
	private final ListenerList doSceneNameChanged(String value,PGSceneDetailsData parent,Object source) {
		if(previous_!=null) {
			previous_=previous_.doSceneNameChanged(value,parent,source);
		}
		PGSceneDetailsListener l=listener_.get();
		if(l==null) {
			return previous_;
		} else {
			l.sceneNameChanged(parent,value,source);
			return this;
		}
	}
	private final ListenerList doSceneVariableNameChanged(String value,PGSceneDetailsData parent,Object source) {
		if(previous_!=null) {
			previous_=previous_.doSceneVariableNameChanged(value,parent,source);
		}
		PGSceneDetailsListener l=listener_.get();
		if(l==null) {
			return previous_;
		} else {
			l.sceneVariableNameChanged(parent,value,source);
			return this;
		}
	}
	private final ListenerList doUidChanged(ShellGUID value,PGSceneDetailsData parent,Object source) {
		if(previous_!=null) {
			previous_=previous_.doUidChanged(value,parent,source);
		}
		PGSceneDetailsListener l=listener_.get();
		if(l==null) {
			return previous_;
		} else {
			l.uidChanged(parent,value,source);
			return this;
		}
	}
	private final ListenerList doActiveChanged(PGSceneDetailsData parent,boolean newValue,Object source) {
		if(previous_!=null) {
			previous_=previous_.doActiveChanged(parent,newValue,source);
		}
		PGSceneDetailsListener l=listener_.get();
		if(l==null) {
			return previous_;
		} else {
			l.pGSceneDetailsActiveStateChanged(parent,newValue,source);
			return this;
		}
	}
}
public interface CostumeRefReferenceListener {
	public void costumeRefReferenceChanged(PGCostumeInfoData newValue);
	public void costumeRefReferenceRemoved();
}
/**
 * Callbacks through which a scene reports to whatever holds its list; on deletion, previous and
 * next are the scene's neighbours before it was unlinked.
 */
public interface PGSceneDetailsParent {
	public void nodeDeleted(PGSceneDetailsData node,PGSceneDetailsData previous,PGSceneDetailsData next);
	public void nodeAddedAfter(PGSceneDetailsData node,PGSceneDetailsData newNode);
	public void nodeAddedBefore(PGSceneDetailsData node,PGSceneDetailsData newNode);
}
public interface PGSceneDetailsReferenceListener {
	public void nodeIsDeleted(PGSceneDetailsData deleted);
}
}
