package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;

/**
 * One preferences node in a doubly linked list. It keeps its index within the parent, per-node
 * index listeners, and commit listeners whose adds and removes are queued.
 */
public final class PrefsData {

    /**
     * Callbacks the owning parent receives once the links around a node have changed.
     */
    public interface PrefsParent {
        public void nodeAddedAfter(PrefsData node, PrefsData added);
        public void nodeAddedBefore(PrefsData node, PrefsData added);
        public void nodeDeleted(PrefsData node, PrefsData removed, PrefsData next);
    }

    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    private int nodeRefIndexInParent_;
    private PrefsParent generalParent_;

    private PrefsData previous_;
    private PrefsData next_;

    /**
     * Overwrites links, index and parent without touching neighbours or firing any listener. The
     * caller keeps the neighbours consistent.
     */
    public final void systemForceLinks(PrefsData newPrevious, PrefsData newNext, int refIndexInParent, PrefsParent myNewParent) {
        nodeRefIndexInParent_ = refIndexInParent;
        generalParent_ = myNewParent;
        previous_ = newPrevious;
        next_ = newNext;
    }

    /**
     * The new item is fully linked between this node and the old next before the parent is told,
     * so nodeAddedAfter sees a consistent chain. Indexes from the new item onward are renumbered
     * starting from this node's index.
     */
    private final void doAddAfter(PrefsData newItem, Object source) {
        PrefsData oldNext = next_;
        newItem.previous_ = this;
        newItem.next_ = oldNext;
        if (oldNext != null) { oldNext.previous_ = newItem; }
        next_ = newItem;
        newItem.updateIndexesForward(nodeRefIndexInParent_);
        generalParent_.nodeAddedAfter(this, newItem);
    }

    /**
     * The new item takes this node's index, and this node renumbers forward from that same value
     * before the parent is told.
     */
    private final void doAddBefore(PrefsData newItem, Object source) {
        PrefsData oldPrevious = previous_;
        newItem.next_ = this;
        newItem.previous_ = oldPrevious;
        if (oldPrevious != null) { oldPrevious.next_ = newItem; }
        previous_ = newItem;
        newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
        updateIndexesForward(nodeRefIndexInParent_);
        generalParent_.nodeAddedBefore(this, newItem);
    }

    public final static class DelayedAfterAdder {
        private final PrefsData newItem_;
        private final PrefsData toAddAfter_;

        public DelayedAfterAdder(PrefsData toAddAfter, PrefsData newItem) {
            newItem_ = newItem;
            toAddAfter_ = toAddAfter;
        }

        public final void doAdd(Object source) {
            toAddAfter_.doAddAfter(newItem_, source);
        }

        public final PrefsData getNewItem() { return newItem_; }
    }

    /**
     * Builds the new item now but links it after this node only when doAdd is called. Arguments go
     * to the constructor in this exact order.
     */
    public final DelayedAfterAdder delayedAddAfter(
            String lastSpriteCostumeFileFolder,
			String lastBackgroundCostumeFileFolder,
			String legacyScratchMediaFolder,
			boolean s3ImportOrphans,
            boolean s3IsTurboWarpValue,
            boolean s3IsCompiledValue,
			boolean autoGenerateByDefault,
			boolean autoFlagByDefault,
			boolean darkMode,
			int maxBaseFrameRuntimeInMillis,
			int maxTurboBlockCycles,
            int maxLinesConsoleOutput,
			boolean defaultCreateJITAccessSVG,
			String defaultC64ExternalRunCommand,
			boolean defaultC64BasicRun,
			int defaultC64TargetAddress,
			boolean defaultC64RunExternal,
            boolean useLatestIREngine,
            boolean showTermsConditions,
            int defaultNewBackdropPixelDensity,
            int defaultNewCostumePixelDensity) {
        PrefsData newItem = new PrefsData(environment_, true, generalParent_,
                lastSpriteCostumeFileFolder,
                lastBackgroundCostumeFileFolder,
                legacyScratchMediaFolder,
                s3ImportOrphans,
                s3IsTurboWarpValue,
                s3IsCompiledValue,
                autoGenerateByDefault,
                autoFlagByDefault,
                darkMode,
                maxBaseFrameRuntimeInMillis,
                maxTurboBlockCycles,
                maxLinesConsoleOutput,
                defaultCreateJITAccessSVG,
                defaultC64ExternalRunCommand,
                defaultC64BasicRun,
                defaultC64TargetAddress,
                defaultC64RunExternal,
                useLatestIREngine,
                showTermsConditions,
                defaultNewBackdropPixelDensity,
                defaultNewCostumePixelDensity
        );
        return new DelayedAfterAdder(this,newItem);
    }

    public final PrefsData addAfter(
    		String lastSpriteCostumeFileFolder,
			String lastBackgroundCostumeFileFolder,
			String legacyScratchMediaFolder,
			boolean s3ImportOrphans,
            boolean s3IsTurboWarpValue,
            boolean s3IsCompiledValue,
			boolean autoGenerateByDefault,
    		boolean autoFlagByDefault,
    		boolean darkMode,
    		int maxBaseFrameRuntimeInMillis,
    		int maxTurboBlockCycles,
            int maxLinesConsoleOutput,
    		boolean defaultCreateJITAccessSVG,
    		String defaultC64ExternalRunCommand,
    		boolean defaultC64BasicRun,
    		int defaultC64TargetAddress,
    		boolean defaultC64RunExternal,
            boolean useLatestIREngine,
            boolean showTermsConditions,
            int defaultNewBackdropPixelDensity,
            int defaultNewCostumePixelDensity,
			Object source) {
        PrefsData newItem = new PrefsData(environment_, true, generalParent_,
        		lastSpriteCostumeFileFolder,
				lastBackgroundCostumeFileFolder,
				legacyScratchMediaFolder,
				s3ImportOrphans,
                s3IsTurboWarpValue,
                s3IsCompiledValue,
				autoGenerateByDefault,
                autoFlagByDefault,
                darkMode,
                maxBaseFrameRuntimeInMillis,
                maxTurboBlockCycles,
                maxLinesConsoleOutput,
                defaultCreateJITAccessSVG,
                defaultC64ExternalRunCommand,
                defaultC64BasicRun,
                defaultC64TargetAddress,
                defaultC64RunExternal,
                useLatestIREngine,
                showTermsConditions,
                defaultNewBackdropPixelDensity,
                defaultNewCostumePixelDensity
        );
        doAddAfter(newItem,source);
        return newItem;
    }

    public final PrefsData addBefore(
    		String lastSpriteCostumeFileFolder,
			String lastBackgroundCostumeFileFolder,
			String legacyScratchMediaFolder,
			boolean s3ImportOrphans,
            boolean s3IsTurboWarpValue,
            boolean s3IsCompiledValue,
			boolean autoGenerateByDefault,
			boolean autoFlagByDefault,
			boolean darkMode,
			int maxBaseFrameRuntimeInMillis,
			int maxTurboBlockCycles,
            int maxLinesConsoleOutput,
			boolean defaultCreateJITAccessSVG,
			String defaultC64ExternalRunCommand,
			boolean defaultC64BasicRun,
			int defaultC64TargetAddress,
			boolean defaultC64RunExternal,
            boolean useLatestIREngine,
            boolean showTermsConditions,
            int defaultNewBackdropPixelDensity,
            int defaultNewCostumePixelDensity,
			Object source) {
        PrefsData newItem = new PrefsData(environment_, true, generalParent_,
        		lastSpriteCostumeFileFolder,
				lastBackgroundCostumeFileFolder,
				legacyScratchMediaFolder,
				s3ImportOrphans,
                s3IsTurboWarpValue,
                s3IsCompiledValue,
				autoGenerateByDefault,
				autoFlagByDefault,
				darkMode,
                maxBaseFrameRuntimeInMillis,
                maxTurboBlockCycles,
                maxLinesConsoleOutput,
                defaultCreateJITAccessSVG,
                defaultC64ExternalRunCommand,
                defaultC64BasicRun,
                defaultC64TargetAddress,
                defaultC64RunExternal,
                useLatestIREngine,
                showTermsConditions,
                defaultNewBackdropPixelDensity,
                defaultNewCostumePixelDensity
        );
        doAddBefore(newItem,source);
        return newItem;
    }

    /**
     * Swaps this node with the one before it, and the two swap their indexes. For example, this
     * node at 3 and its previous at 2 become 2 and 3. Only this node, the old previous node and
     * the node after this one are relinked. Does nothing at the head.
     */
    public final void moveTowardHead() {
        if (previous_ != null) {
            PrefsData oldPrevious = previous_;

            oldPrevious.next_ = next_;
            if (next_ != null) {
                next_.previous_ = oldPrevious;
            }

            next_ = oldPrevious;
            nodeRefIndexInParent_--;
            // previous_ still refers to oldPrevious at this point. This increment must run before
            // previous_ is reassigned below, or the index of the wrong node is bumped.
            previous_.nodeRefIndexInParent_++;

            previous_ = oldPrevious.previous_;
            oldPrevious.previous_ = this;

            nodeRefIndexChanged();
            // next_ now holds the old previous node, so both moved nodes notify their index
            // listeners, and only after links and indexes are final.
            next_.nodeRefIndexChanged();
        }
    }

    /**
     * Does nothing when no index listener is registered.
     */
    private final void nodeRefIndexChanged() {
        if (nodeRefIndexInParentListenerList_ != null) {
            nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
        }
    }

    /**
     * Mirror of moveTowardHead: swaps this node with the one after it, exchanging indexes, then
     * notifies both. Does nothing at the tail.
     */
    public final void moveTowardTail() {
        if (next_ != null) {
            PrefsData oldNext = next_;

            oldNext.previous_ = previous_;
            if (previous_ != null) {
                previous_.next_ = oldNext;
            }

            previous_ = oldNext;
            nodeRefIndexInParent_++;
            oldNext.nodeRefIndexInParent_--;

            next_ = oldNext.next_;
            oldNext.next_ = this;

            nodeRefIndexChanged();
            oldNext.nodeRefIndexChanged();
        }
    }

    public final int getNodeRefIndexInParent() {
        return nodeRefIndexInParent_;
    }

    /**
     * The new listener is prepended, and no duplicate check is made here.
     */
    public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
        nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
    }

    public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
        if (nodeRefIndexInParentListenerList_ != null) {
            nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
        }
    }

    /**
     * Recurses once per following node to reach the tail. Unlike the add methods, it does not
     * notify generalParent_.
     */
    public final void appendEnd(PrefsData newData) {
        if (next_ != null) {
            next_.appendEnd(newData);
        } else {
            newData.previous_ = this;
            next_ = newData;
            newData.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

    /**
     * Sets only the two links between previous and this node. Whatever was before this node is no
     * longer referenced from it, and previous.previous_ is left untouched.
     */
    public final void prepend(PrefsData previous) {
        previous.next_ = this;
        previous_ = previous;
        updateIndexesForward(previous.nodeRefIndexInParent_);
    }

    /**
     * This node takes next's current index, and next renumbers forward from that value.
     */
    public final void postpend(PrefsData next) {
        next.previous_ = this;
        next_ = next;
        int index = next.nodeRefIndexInParent_;
        nodeRefIndexInParent_ = index;
        next.updateIndexesForward(index);
    }

    public final PrefsData getPrevious() {
        return previous_;
    }

    private ListenerList listenerList_ = null;
    private ListenerList listenerListQueue_ = null;
    private ListenerList listenerListRemoveQueue_ = null;

    /**
     * Matches by identity while walking previous_ links. An entry whose referent is gone never
     * matches a non-null l.
     */
    private static final boolean contains(PrefsListener l, ListenerList list) {
        ListenerList searchEnd = list;
        while (searchEnd != null) {
            if (searchEnd.listener_.get() == l) { return true; }
            searchEnd = searchEnd.previous_;
        }
        return false;
    }

    /**
     * Adds go to a pending queue rather than the live list, so a list being walked by an event is
     * never changed underneath it; they join at the next fire. If a removal of l is pending, it is
     * cancelled and any live entry for l is dropped, so l is registered once after the merge.
     */
    public final void addListener(PrefsListener l, boolean isWeakReference) {
        synchronized (environment_.getLockObject()) {
            listenerListQueue_ = new ListenerList(l,isWeakReference,listenerListQueue_);
            if (contains(l,listenerListRemoveQueue_)) {
                listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
                if (listenerList_ != null) {
                    listenerList_ = listenerList_.getWithRemoved(l);
                }
            }
        }
    }

    /**
     * Removal is queued too and applied at the next fire outside an event; until then l stays in
     * the live list. Any pending add of l is withdrawn.
     */
    public final void removeListener(PrefsListener l) {
        synchronized (environment_.getLockObject()) {
            listenerListRemoveQueue_ = new ListenerList(l,true,listenerListRemoveQueue_);
            if (listenerListQueue_ != null) {
                listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
            }
        }
    }
    private int inEventCount_ = 0;

    /**
     * Removals run first, so they act only on listeners already live. The pending queue then
     * becomes the head of the live list. The removal loop stops early once the live list is empty.
     */
    private final void checkQueuedListeners() {
        if (listenerListRemoveQueue_ != null) {
            ListenerList removeEnd = listenerListRemoveQueue_;
            while (removeEnd != null && listenerList_ != null) {
                PrefsListener l = removeEnd.listener_.get();
                listenerList_ = listenerList_.getWithRemoved(l);
                removeEnd = removeEnd.previous_;
            }
            listenerListRemoveQueue_ = null;
        }
        if (listenerListQueue_ != null) {
            if (listenerList_ != null) { listenerListQueue_.attach(listenerList_); }
            listenerList_ = listenerListQueue_;
            listenerListQueue_ = null;
        }
    }

    private final void fireCommitPerformed() {
        // When fired from inside another event, the queues are left unmerged so the list being
        // walked is not replaced. The event is still delivered to the current list.
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire commit called");
        } else {
            checkQueuedListeners();
        }

        if (listenerList_ != null) {
            inEventCount_++;
            // The list returned by doCommit replaces the live list.
            listenerList_ = listenerList_.doCommit(this,null);
            inEventCount_--;
        }
    }

    private final void fireCommitWithSourcePerformed(Object source) {
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire commit called");
        } else {
            checkQueuedListeners();
        }

        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCommit(this,source);
            inEventCount_--;
        }
    }

    private final void fireSingleRefLost(Object ref) {
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire single ref lost event called");
        } else {
            checkQueuedListeners();
        }

        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doSingleRefLost(this,ref);
            inEventCount_--;
        }
    }

    private final void fireNodeDeleted(Object source) {
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire node delete called");
        } else {
            checkQueuedListeners();
        }

        if (listenerList_ != null) {
            inEventCount_++;
            // After a deletion the live list is dropped, so no listener stays on this node.
            listenerList_.doNodeDeleted(this,source);
            listenerList_ = null;
            inEventCount_--;
        }
    }

    /**
     * Identity search from the end: returns the last position holding query, or -1 when it is
     * absent or the array is empty.
     */
    public final static int indexIn(PrefsData query, PrefsData[] array) {
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == query) { return i; }
        }
        return -1;
    }

    /**
     * Its lock object guards listener queue changes and commits.
     */
    private final WalnutEnvironment environment_;
	private final boolean isFresh_;

    // Working values and the committed copies that commitBase() publishes
    private String lastSpriteCostumeFileFolderValue_ = "";
    /**
     * Each pair starts equal, so the committed view matches the working view before the first
     * commit.
     */
    private String lastSpriteCostumeFileFolderOutputValue_ = "";
    private String lastBackgroundCostumeFileFolderValue_ = "";
    private String lastBackgroundCostumeFileFolderOutputValue_ = "";
    private String legacyScratchMediaFolderValue_ = "glittersystem";
    private String legacyScratchMediaFolderOutputValue_ = "glittersystem";
    private boolean s3ImportOrphansValue_ = false;
    private boolean s3ImportOrphansOutputValue_ = false;
    private boolean s3IsTurboWarpValueValue_ = false;
    private boolean s3IsTurboWarpValueOutputValue_ = false;
    private boolean s3IsCompiledValueValue_ = false;
    private boolean s3IsCompiledValueOutputValue_ = false;
    private boolean autoGenerateByDefaultValue_ = false;
    private boolean autoGenerateByDefaultOutputValue_ = false;
    private boolean autoFlagByDefaultValue_ = false;
    private boolean autoFlagByDefaultOutputValue_ = false;
    private boolean darkModeValue_ = false;
    private boolean darkModeOutputValue_ = false;
    private int maxBaseFrameRuntimeInMillisValue_ = 10;
    private int maxBaseFrameRuntimeInMillisOutputValue_ = 10;
    private int maxTurboBlockCyclesValue_ = 20000;
    private int maxTurboBlockCyclesOutputValue_ = 20000;
    private int maxLinesConsoleOutputValue_ = 100;
    private int maxLinesConsoleOutputOutputValue_ = 100;
    private boolean defaultCreateJITAccessSVGValue_ = true;
    private boolean defaultCreateJITAccessSVGOutputValue_ = true;
    private String defaultC64ExternalRunCommandValue_ = "x64";
    private String defaultC64ExternalRunCommandOutputValue_ = "x64";
    private boolean defaultC64BasicRunValue_ = true;
    private boolean defaultC64BasicRunOutputValue_ = true;
    private int defaultC64TargetAddressValue_ = 49152;
    private int defaultC64TargetAddressOutputValue_ = 49152;
    private boolean defaultC64RunExternalValue_ = false;
    private boolean defaultC64RunExternalOutputValue_ = false;
    private boolean useLatestIREngineValue_ = false;
    private boolean useLatestIREngineOutputValue_ = false;
    private boolean showTermsConditionsValue_ = true;
    private boolean showTermsConditionsOutputValue_ = true;
    private int defaultNewBackdropPixelDensityValue_ = 1;
    private int defaultNewBackdropPixelDensityOutputValue_ = 1;
    private int defaultNewCostumePixelDensityValue_ = 1;
    private int defaultNewCostumePixelDensityOutputValue_ = 1;

    public final boolean isFresh() { return isFresh_; }

    /**
     * The lock spans both steps, so notifyOfChange runs only after every commit listener has
     * returned.
     */
    public final void commit() {
        synchronized (environment_.getLockObject()) {
            commitNoLock();
            environment_.notifyOfChange();
        }
    }

    /**
     * Takes no lock itself; commit() is the locked form.
     */
    public final void commitNoLock() {
        commitBase();
        fireCommitPerformed();
    }

    /**
     * Every Value_ field must be copied here. A field left out keeps its initial committed value
     * forever.
     */
    private final void commitBase() {
		lastSpriteCostumeFileFolderOutputValue_ = lastSpriteCostumeFileFolderValue_;
		lastBackgroundCostumeFileFolderOutputValue_ = lastBackgroundCostumeFileFolderValue_;
		legacyScratchMediaFolderOutputValue_ = legacyScratchMediaFolderValue_;
		s3ImportOrphansOutputValue_ = s3ImportOrphansValue_;
        s3IsTurboWarpValueOutputValue_ = s3IsTurboWarpValueValue_;
        s3IsCompiledValueOutputValue_ = s3IsCompiledValueValue_;
		autoGenerateByDefaultOutputValue_ = autoGenerateByDefaultValue_;
		autoFlagByDefaultOutputValue_ = autoFlagByDefaultValue_;
		darkModeOutputValue_ = darkModeValue_;
		maxBaseFrameRuntimeInMillisOutputValue_ = maxBaseFrameRuntimeInMillisValue_;
		maxTurboBlockCyclesOutputValue_ = maxTurboBlockCyclesValue_;
        maxLinesConsoleOutputOutputValue_ = maxLinesConsoleOutputValue_;
		defaultCreateJITAccessSVGOutputValue_ = defaultCreateJITAccessSVGValue_;
		defaultC64ExternalRunCommandOutputValue_ = defaultC64ExternalRunCommandValue_;
		defaultC64BasicRunOutputValue_ = defaultC64BasicRunValue_;
		defaultC64TargetAddressOutputValue_ = defaultC64TargetAddressValue_;
		defaultC64RunExternalOutputValue_ = defaultC64RunExternalValue_;
        useLatestIREngineOutputValue_ = useLatestIREngineValue_;
        showTermsConditionsOutputValue_ = showTermsConditionsValue_;
		defaultNewBackdropPixelDensityOutputValue_ = defaultNewBackdropPixelDensityValue_;
		defaultNewCostumePixelDensityOutputValue_ = defaultNewCostumePixelDensityValue_;
    }

    public final void commitWithSource(Object source) {
        synchronized (environment_.getLockObject()) {
            commitNoLockWithSource(source);
            environment_.notifyOfChange();
        }
    }

    public final void commitNoLockWithSource(Object source) {
        commitBase();
        fireCommitWithSourcePerformed(source);
    }

}
