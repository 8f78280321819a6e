/*
 * Keeps one set of drawing options (mode, two paints, stroke width, a pixel-art flag and a fill
 * type) as a node in a doubly linked list whose nodes track their own position index. Each option
 * is held twice: setters change the working copy and tell registered listeners at once, while
 * commit copies every working value into the output copy, fires a commit event and, in the locked
 * variants, tells the environment; the writer methods emit only output copies. Listener
 * registration is buffered in add and remove queues that are merged into the live chain before an
 * event is dispatched, unless a dispatch is already under way. Inserting through the add methods
 * and deleting splice neighbours, renumber later nodes and report to a parent callback, while
 * append, prepend and the move methods only relink and renumber.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.walnut.sources.DrawOperatorStarterEventSource;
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

public final class DrawEditOptionsData {
    /**
     * Neighbour links: a node with no previous is the head and one with no next is the tail. Most
     * list methods walk these recursively, so their cost grows with the distance to the end they
     * reach.
     */
    private DrawEditOptionsData previous_;
    private DrawEditOptionsData next_;

    /**
     * Supplies the uid and the shared lock object. The activity flag, commit, listener
     * registration, deletion and the two external events synchronize on that lock; the setters,
     * moves and insert methods do not take it themselves.
     */
    private final WalnutEnvironment environment_;
    /**
     * Fixed at construction; nodes made by addAfter, addBefore and delayedAddAfter are always
     * marked fresh.
     */
    private final boolean isFresh_;

    /**
     * Head of a chain of listeners told of this node's new index by nodeRefIndexChanged; null
     * means nobody is listening.
     */
    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    /**
     * Zero-based position in the list, kept consistent by updateIndexesForward: in a list A, B, C
     * the values are 0, 1, 2, and inserting after A numbers the new node 1, B 2 and C 3.
     */
    private int nodeRefIndexInParent_;

    private DrawEditOptionsParent generalParent_;
    /**
     * Inactive nodes stay linked but are skipped by the writer methods and, when asked, by
     * getListLength.
     */
    private boolean active_ = true;
    private final int uid_;
    /**
     * listenerList_ is the live chain that events walk; listenerListQueue_ holds additions and
     * listenerListRemoveQueue_ removals made since the last merge, so most registration changes
     * wait for checkQueuedListeners instead of editing the chain being walked.
     */
    private ListenerList listenerList_ = null;
    private ListenerList listenerListQueue_ = null;
    private ListenerList listenerListRemoveQueue_ = null;
    /**
     * Depth of event dispatch in progress. While above zero, a fire method prints a notice and
     * skips merging the queues, but still dispatches to the live chain.
     */
    private int inEventCount_ = 0;
    /**
     * Set on the first systemRemoveConnection so that a second call throws instead of unlinking
     * and notifying again.
     */
    private boolean deleted_ = false;

    /**
     * Each option comes as a working value, changed by the setters and reported to listeners, and
     * an output value, written only by the constructor, commit and rebuildParameters and read by
     * the writer. The literals here are always replaced by the constructor.
     */
    private String currentModeValue_ = "generaldraw";
    private String currentModeOutputValue_ = "generaldraw";
    private String currentPrimaryPaintValue_ = "red";
    private String currentPrimaryPaintOutputValue_ = "red";
    private String currentSecondaryPaintValue_ = "yellow";
    private String currentSecondaryPaintOutputValue_ = "yellow";
    private double currentStrokeLineWidthValue_ = 1.0;
    private double currentStrokeLineWidthOutputValue_ = 1.0;
    private boolean isPixelArtValue_ = true;
    private boolean isPixelArtOutputValue_ = true;
    private String fillTypeValue_ = "outline";
    private String fillTypeOutputValue_ = "outline";

    public DrawEditOptionsData(
        WalnutEnvironment in_Environment
        , boolean in_IsFresh
        , DrawEditOptionsParent in_GeneralParent
        , String in_CurrentMode
        , String in_CurrentPrimaryPaint
        , String in_CurrentSecondaryPaint
        , double in_CurrentStrokeLineWidth
        , boolean in_IsPixelArt
        , String in_FillType
    ) {
        // The uid is taken from the environment first. Working and output copies start equal, no
        // listener exists yet so nothing is fired, and the node starts at index 0 with no links
        // until a list method places it.
        uid_ = in_Environment.allocateUID();
        environment_ = in_Environment;
        generalParent_ = in_GeneralParent;
        isFresh_ = in_IsFresh;
        nodeRefIndexInParent_ = 0;
        currentModeValue_ = in_CurrentMode;
        currentModeOutputValue_ = in_CurrentMode;
        currentPrimaryPaintValue_ = in_CurrentPrimaryPaint;
        currentPrimaryPaintOutputValue_ = in_CurrentPrimaryPaint;
        currentSecondaryPaintValue_ = in_CurrentSecondaryPaint;
        currentSecondaryPaintOutputValue_ = in_CurrentSecondaryPaint;
        currentStrokeLineWidthValue_ = in_CurrentStrokeLineWidth;
        currentStrokeLineWidthOutputValue_ = in_CurrentStrokeLineWidth;
        isPixelArtValue_ = in_IsPixelArt;
        isPixelArtOutputValue_ = in_IsPixelArt;
        fillTypeValue_ = in_FillType;
        fillTypeOutputValue_ = in_FillType;
    }

    public final void copyAllParametersFrom(DrawEditOptionsData source) {
        // Copies only the source's working values, not its output values, and goes through
        // setAllValues, so this node's listeners hear only about fields that differ; nothing is
        // committed.
        setAllValues(
            source.currentModeValue_,
            source.currentPrimaryPaintValue_,
            source.currentSecondaryPaintValue_,
            source.currentStrokeLineWidthValue_,
            source.isPixelArtValue_,
            source.fillTypeValue_
        );
    }

    public final DrawEditOptionsData setAllValues(
        String in_CurrentMode
        , String in_CurrentPrimaryPaint
        , String in_CurrentSecondaryPaint
        , double in_CurrentStrokeLineWidth
        , boolean in_IsPixelArt
        , String in_FillType
    ) {
        // Each field is compared and, only if it differs, stored and reported with a null source,
        // one event per changed field in the fixed order mode, primary paint, secondary paint,
        // width, pixel art, fill type.
        if (!JSONUtil.isStringsMatchNullOk(currentModeValue_, in_CurrentMode)) {
            currentModeValue_ = in_CurrentMode;
            fireCurrentModeChanged(in_CurrentMode, null);
        }
        if (!JSONUtil.isStringsMatchNullOk(currentPrimaryPaintValue_, in_CurrentPrimaryPaint)) {
            currentPrimaryPaintValue_ = in_CurrentPrimaryPaint;
            fireCurrentPrimaryPaintChanged(in_CurrentPrimaryPaint, null);
        }
        if (!JSONUtil.isStringsMatchNullOk(currentSecondaryPaintValue_, in_CurrentSecondaryPaint)) {
            currentSecondaryPaintValue_ = in_CurrentSecondaryPaint;
            fireCurrentSecondaryPaintChanged(in_CurrentSecondaryPaint, null);
        }
        // Width uses !=, so a NaN stored or passed always counts as a change and fires an event.
        if (currentStrokeLineWidthValue_ != in_CurrentStrokeLineWidth) {
            currentStrokeLineWidthValue_ = in_CurrentStrokeLineWidth;
            fireCurrentStrokeLineWidthChanged(in_CurrentStrokeLineWidth, null);
        }
        if (isPixelArtValue_ != in_IsPixelArt) {
            isPixelArtValue_ = in_IsPixelArt;
            fireIsPixelArtChanged(in_IsPixelArt, null);
        }
        if (!JSONUtil.isStringsMatchNullOk(fillTypeValue_, in_FillType)) {
            fillTypeValue_ = in_FillType;
            fireFillTypeChanged(in_FillType, null);
        }
        return this;
    }

    /**
     * String fields are compared as in the null-tolerant checks in the setters, so two nulls
     * match. Widths compare with ==, so a NaN width never matches.
     */
    public final boolean isParameterMatches(DrawEditOptionsData toMatch) {
        if (!JSONUtil.isStringsMatchNullOk(toMatch.currentModeValue_, currentModeValue_)) {
            return false;
        }
        if (!JSONUtil.isStringsMatchNullOk(toMatch.currentPrimaryPaintValue_, currentPrimaryPaintValue_)) {
            return false;
        }
        if (!JSONUtil.isStringsMatchNullOk(toMatch.currentSecondaryPaintValue_, currentSecondaryPaintValue_)) {
            return false;
        }
        if (!(toMatch.currentStrokeLineWidthValue_ == currentStrokeLineWidthValue_)) {
            return false;
        }
        if (!(toMatch.isPixelArtValue_ == isPixelArtValue_)) {
            return false;
        }
        if (!JSONUtil.isStringsMatchNullOk(toMatch.fillTypeValue_, fillTypeValue_)) {
            return false;
        }
        return true;
    }

    public final DrawEditOptionsData getNext() {
        return next_;
    }

    public final int getResidentUID() {
        return uid_;
    }

    public final void setActive(boolean active) {
        // Reads and writes of the flag go through the environment lock, but constructWriterIn,
        // constructWriter and getListLength read active_ without it.
        synchronized (environment_.getLockObject()) {
            active_ = active;
        }
    }

    public final boolean isActive() {
        synchronized (environment_.getLockObject()) {
            return active_;
        }
    }

    public final void constructWriterIn(
        String in_Tag, ShellDirectWriterNode parent, boolean doPrevious
    ) {
        // Recursing toward the head before writing this node makes the children appear in
        // head-to-tail order, ending with this node. With doPrevious false only this node is
        // written.
        if (doPrevious && (previous_ != null)) {
            previous_.constructWriterIn(in_Tag, parent, doPrevious);
        }
        // An inactive node adds no child at all, not even an empty one.
        if (active_) {
            ShellDirectWriterNode node = parent.addChild(in_Tag);
            constructWriter(node);
        }
    }

    public final void constructWriter(ShellDirectWriterNode parent) {
        if (active_) {
            // Only output values are written, so edits made through the setters since the last
            // commit do not appear.
            parent.setStringParameter("currentMode", currentModeOutputValue_);
            parent.setStringParameter("currentPrimaryPaint", currentPrimaryPaintOutputValue_);
            parent.setStringParameter("currentSecondaryPaint", currentSecondaryPaintOutputValue_);
            parent.setDoubleParameter("currentStrokeLineWidth", currentStrokeLineWidthOutputValue_);
            parent.setBooleanParameter("isPixelArt", isPixelArtOutputValue_);
            parent.setStringParameter("fillType", fillTypeOutputValue_);
            // The node passed in is ended here, after all six parameters, which is why
            // constructWriterIn can hand each child it adds straight to this method.
            parent.endNode();
        }
    }

    public final int getListLength(boolean includeInactive) {
        // Counts this node and every node before it, not the nodes after it, so only the tail
        // gives the full length. Example: active head A, inactive B, active C; with
        // includeInactive false, B returns A's 1 without adding itself, and C returns 1 + 1 = 2.
        if (previous_ != null) {
            if ((!includeInactive) && (!active_)) {
                return previous_.getListLength(includeInactive);
            } else {
                return previous_.getListLength(includeInactive) + 1;
            }
        } else {
            if ((!includeInactive) && (!active_)) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    public final void append(DrawEditOptionsData in_Next) {
        // Links in_Next right after this node and renumbers it and whatever already follows it
        // from this index plus one. This node's former next is not relinked, and the parent is not
        // told.
        in_Next.previous_ = this;
        next_ = in_Next;
        in_Next.updateIndexesForward(nodeRefIndexInParent_);
    }

    private final void updateIndexesForward(int previous) {
        // Sets this node's index to previous + 1 and recurses toward the tail, so every later node
        // ends up numbered one more than its predecessor; the recursion depth equals the number of
        // nodes from here to the tail.
        int valueToSet;
        valueToSet = previous + 1;
        // Index listeners fire only for nodes whose number actually moves, so re-running over an
        // already consistent tail is silent.
        if (valueToSet != nodeRefIndexInParent_) {
            nodeRefIndexInParent_ = valueToSet;
            nodeRefIndexChanged();
        }
        // The walk continues even past an unchanged index, so it always reaches the tail.
        if (next_ != null) {
            next_.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

    public final void systemForceLinks(
        DrawEditOptionsData myPrevious, DrawEditOptionsData myNext,
        int myIndex, DrawEditOptionsParent newParent
    ) {
        // Overwrites links, index and parent with no check, no renumbering of neighbours and no
        // events; the caller must supply values consistent with the rest of the list.
        nodeRefIndexInParent_ = myIndex;
        generalParent_ = newParent;
        previous_ = myPrevious;
        next_ = myNext;
    }

    private final void doAddAfter(DrawEditOptionsData newItem, Object sourceMaybeNull) {
        // Splices newItem between this node and its old next in both directions, then renumbers
        // from newItem onward. Example: this node at 2 with its next at 3; newItem becomes 3 and
        // the old next 4.
        DrawEditOptionsData oldNext = next_;
        newItem.previous_ = this;
        newItem.next_ = oldNext;
        if (oldNext != null) {
            oldNext.previous_ = newItem;
        }
        next_ = newItem;
        newItem.updateIndexesForward(nodeRefIndexInParent_);
        // The parent is told last, once links and indexes agree; generalParent_ must be non-null
        // here.
        generalParent_.nodeAddedAfter(this, newItem);
    }

    private final void doAddBefore(DrawEditOptionsData newItem, Object sourceMaybeNull) {
        // Splices newItem in front of this node. newItem takes this node's index directly, without
        // an index event, and renumbering from that value moves this node and everything after it
        // up by one: this node at 4 gives newItem 4, this node 5 and its next 6.
        DrawEditOptionsData oldPrevious = previous_;
        newItem.next_ = this;
        newItem.previous_ = oldPrevious;
        if (oldPrevious != null) {
            oldPrevious.next_ = newItem;
        }
        previous_ = newItem;
        newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
        updateIndexesForward(nodeRefIndexInParent_);
        // The parent hears of the insert only after links and indexes are updated; generalParent_
        // must be non-null.
        generalParent_.nodeAddedBefore(this, newItem);
    }

    public final DelayedAfterAdder delayedAddAfter(
        String in_CurrentMode
        , String in_CurrentPrimaryPaint
        , String in_CurrentSecondaryPaint
        , double in_CurrentStrokeLineWidth
        , boolean in_IsPixelArt
        , String in_FillType
    ) {
        // Builds the fresh node now, sharing this node's environment and parent, but links
        // nothing; listeners can be attached through getNewItem before doAdd splices it in after
        // this node.
        DrawEditOptionsData newItem = new DrawEditOptionsData(
            environment_
            , true
            , generalParent_
            , in_CurrentMode
            , in_CurrentPrimaryPaint
            , in_CurrentSecondaryPaint
            , in_CurrentStrokeLineWidth
            , in_IsPixelArt
            , in_FillType
        );
        return new DelayedAfterAdder(this, newItem);
    }

    public final DrawEditOptionsData addAfter(
        String in_CurrentMode
        , String in_CurrentPrimaryPaint
        , String in_CurrentSecondaryPaint
        , double in_CurrentStrokeLineWidth
        , boolean in_IsPixelArt
        , String in_FillType
        , Object sourceMaybeNull
    ) {
        // Same new node as delayedAddAfter, spliced in at once; the node returned is the inserted
        // one, not this one.
        DrawEditOptionsData newItem = new DrawEditOptionsData(
            environment_
            , true
            , generalParent_
            , in_CurrentMode
            , in_CurrentPrimaryPaint
            , in_CurrentSecondaryPaint
            , in_CurrentStrokeLineWidth
            , in_IsPixelArt
            , in_FillType
        );
        doAddAfter(newItem, sourceMaybeNull);
        return newItem;
    }

    public final DrawEditOptionsData addBefore(
        String in_CurrentMode
        , String in_CurrentPrimaryPaint
        , String in_CurrentSecondaryPaint
        , double in_CurrentStrokeLineWidth
        , boolean in_IsPixelArt
        , String in_FillType
        , Object sourceMaybeNull
    ) {
        DrawEditOptionsData newItem = new DrawEditOptionsData(
            environment_
            , true
            , generalParent_
            , in_CurrentMode
            , in_CurrentPrimaryPaint
            , in_CurrentSecondaryPaint
            , in_CurrentStrokeLineWidth
            , in_IsPixelArt
            , in_FillType
        );
        // The returned node now sits where this node was, while this node has moved one place
        // toward the tail.
        doAddBefore(newItem, sourceMaybeNull);
        return newItem;
    }

    public final void moveTowardHead() {
        DrawEditOptionsData move;
        // Swaps this node with its previous neighbour by rewiring up to four links; at the head
        // nothing happens. Example: P at 3 and this node at 4 become this node at 3 and P at 4.
        if (previous_ != null) {
            move = previous_;
            move.next_ = next_;
            if (next_ != null) {
                next_.previous_ = move;
            }
            next_ = move;
            nodeRefIndexInParent_--;
            // previous_ still points at the neighbour being moved, so this raises that neighbour's
            // index; previous_ is reassigned only on the next line.
            previous_.nodeRefIndexInParent_++;
            previous_ = move.previous_;
            if (previous_ != null) {
                previous_.next_ = this;
            }
            move.previous_ = this;
            // Both swapped nodes report their new index and no other node's number changes; next_
            // is by now the former previous neighbour.
            nodeRefIndexChanged();
            next_.nodeRefIndexChanged();
        }
    }

    private final void nodeRefIndexChanged() {
        // Passes the current index to the listener chain if one exists; callers invoke it only
        // after changing the value.
        if (nodeRefIndexInParentListenerList_ != null) {
            nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
        }
    }

    public final void moveTowardTail() {
        DrawEditOptionsData move;
        // Mirror of moveTowardHead: swaps with the next neighbour, so this node at 4 and N at 5
        // become N at 4 and this node at 5; at the tail nothing happens.
        if (next_ != null) {
            move = next_;
            move.previous_ = previous_;
            if (previous_ != null) {
                previous_.next_ = move;
            }
            previous_ = move;
            nodeRefIndexInParent_++;
            move.nodeRefIndexInParent_--;
            next_ = move.next_;
            if (next_ != null) {
                next_.previous_ = this;
            }
            move.next_ = this;
            nodeRefIndexChanged();
            move.nodeRefIndexChanged();
        }
    }

    public final int getNodeRefIndexInParent() {
        return nodeRefIndexInParent_;
    }

    public final void addNodeRefIndexInParentListener(NodeIndexInParentListener listener) {
        // Each call pushes a new head onto the chain, so registering the same listener twice gives
        // two entries.
        nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(
            listener, nodeRefIndexInParentListenerList_
        );
    }

    public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener listener) {
        if (nodeRefIndexInParentListenerList_ != null) {
            nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_
                .getRemoved(listener);
        }
    }

    public final void appendEnd(DrawEditOptionsData in_Next) {
        // Walks to the tail recursively and links in_Next there, renumbering it and anything
        // already after it; the parent is not told.
        if (next_ != null) {
            next_.appendEnd(in_Next);
        } else {
            in_Next.previous_ = this;
            next_ = in_Next;
            in_Next.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

    public final void prepend(DrawEditOptionsData in_Previous) {
        // Links in_Previous before this node and renumbers this node and everything after it from
        // in_Previous's index; the parent is not told.
        in_Previous.next_ = this;
        previous_ = in_Previous;
        updateIndexesForward(in_Previous.nodeRefIndexInParent_);
    }

    public final void postpend(DrawEditOptionsData in_Next) {
        in_Next.previous_ = this;
        next_ = in_Next;
        // This node copies in_Next's index and in_Next is then renumbered one higher: in_Next at 5
        // leaves this node at 5 and in_Next at 6, with no index event for this node.
        nodeRefIndexInParent_ = in_Next.nodeRefIndexInParent_;
        in_Next.updateIndexesForward(nodeRefIndexInParent_);
    }

    public final DrawEditOptionsData getPrevious() {
        return previous_;
    }

    private final static boolean contains(
        DrawEditOptionsListener listener, ListenerList checkList
    ) {
        // Walks the whole chain comparing by identity; an entry whose reference was cleared yields
        // null and never matches a non-null listener.
        while (checkList != null) {
            if (checkList.listener_.get() == listener) {
                return true;
            }
            checkList = checkList.previous_;
        }
        return false;
    }

    public final void addListener(DrawEditOptionsListener listener, boolean isWeakReference) {
        synchronized (environment_.getLockObject()) {
            // A new entry always goes onto the pending queue, even when the listener is already
            // live, so events do not reach it until the next merge.
            listenerListQueue_ = new ListenerList(
                listener, isWeakReference, listenerListQueue_
            );
            // When the same listener is waiting to be removed, that removal is cancelled and its
            // live entry is dropped at once, leaving the queued entry as its registration after
            // the merge.
            if (contains(listener, listenerListRemoveQueue_)) {
                listenerListRemoveQueue_ = listenerListRemoveQueue_
                    .getWithRemoved(listener);
                if (listenerList_ != null) {
                    listenerList_ = listenerList_.getWithRemoved(listener);
                }
            }
        }
    }

    public final void removeListener(DrawEditOptionsListener listener) {
        synchronized (environment_.getLockObject()) {
            // The removal entry is built with the weak-reference flag set; a still-queued addition
            // of the listener is dropped at once, while its live entry goes at the next merge.
            listenerListRemoveQueue_ = new ListenerList(
                listener, true, listenerListRemoveQueue_
            );
            if (listenerListQueue_ != null) {
                listenerListQueue_ = listenerListQueue_.getWithRemoved(listener);
            }
        }
    }

    private final void checkQueuedListeners() {
        // Applies pending removals before pending additions, so a removal never strikes an entry
        // that arrives in the same merge. Callers run this only when no dispatch is in progress.
        if (listenerListRemoveQueue_ != null) {
            ListenerList checking = listenerListRemoveQueue_;
            DrawEditOptionsListener listener;
            // A removal whose reference is already cleared passes null, which removes no live
            // listener and only prunes cleared entries; the loop stops early once the live chain
            // is empty.
            while ((checking != null) && (listenerList_ != null)) {
                listener = checking.listener_.get();
                listenerList_ = listenerList_.getWithRemoved(listener);
                checking = checking.previous_;
            }
            listenerListRemoveQueue_ = null;
        }
        if (listenerListQueue_ != null) {
            // attach hangs the live chain behind the last queued entry, so the newest registration
            // sits at the head; dispatch recurses to the far end first, so listeners are called
            // oldest first.
            if (listenerList_ != null) {
                listenerListQueue_.attach(listenerList_);
            }
            listenerList_ = listenerListQueue_;
            listenerListQueue_ = null;
        }
    }

    private final void fireCommitPerformed() {
        // A nested call only prints a notice; the live chain is still walked, and its pruned
        // result replaces listenerList_.
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire commit called");
        } else {
            checkQueuedListeners();
        }
        // doCommit returns the chain minus entries whose listener is gone or asked not to be kept,
        // and that result becomes the live chain.
        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCommit(this, null);
            inEventCount_--;
        }
    }

    /**
     * Same as fireCommitPerformed except that the caller's source object reaches each listener.
     */
    private final void fireCommitWithSourcePerformed(Object sourceMaybeNull) {
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire commit called");
        } else {
            checkQueuedListeners();
        }
        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCommit(this, sourceMaybeNull);
            inEventCount_--;
        }
    }

    /**
     * Listeners receive the lost reference and may ask to be dropped, as with commits.
     */
    private final void fireSingleRefLost(Object ref) {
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

    private final void fireNodeDeleted(Object source) {
        if (inEventCount_ > 0) {
            Debug.println("Already in event when fire node delete called");
        } else {
            checkQueuedListeners();
        }
        if (listenerList_ != null) {
            inEventCount_++;
            // Every listener still reachable is called and none can stay: the chain is discarded
            // afterwards whatever the callbacks do. Unless nested, queued additions were merged
            // just before and so hear of the deletion too.
            listenerList_.doNodeDeleted(this, source);
            listenerList_ = null;
            inEventCount_--;
        }
    }

    public final static int indexIn(
        DrawEditOptionsData query, DrawEditOptionsData[] list
    ) {
        // Searches from the end by identity, so the last matching slot wins and equals is never
        // consulted; an empty array or no match gives -1.
        for (int xa = (list.length - 1); xa >= 0; xa--) {
            if (list[xa] == query) {
                return xa;
            }
        }
        return -1;
    }

    public final boolean isFresh() {
        return isFresh_;
    }

    public final void commit() {
        // Holds the environment lock across the copy, the commit event and notifyOfChange, so the
        // environment is told only after every listener has run.
        synchronized (environment_.getLockObject()) {
            commitNoLock();
            environment_.notifyOfChange();
        }
    }

    public final void commitNoLock() {
        // Takes no lock and does not call notifyOfChange; commit adds both.
        commitBase();
        fireCommitPerformed();
    }

    private final void commitBase() {
        // Publishes every working value at once, including ones unchanged since the last commit.
        currentModeOutputValue_ = currentModeValue_;
        currentPrimaryPaintOutputValue_ = currentPrimaryPaintValue_;
        currentSecondaryPaintOutputValue_ = currentSecondaryPaintValue_;
        currentStrokeLineWidthOutputValue_ = currentStrokeLineWidthValue_;
        isPixelArtOutputValue_ = isPixelArtValue_;
        fillTypeOutputValue_ = fillTypeValue_;
    }

    public final void commitWithSource(Object sourceMaybeNull) {
        // Locked like commit; the source object reaches each listener's commit callback.
        synchronized (environment_.getLockObject()) {
            commitNoLockWithSource(sourceMaybeNull);
            environment_.notifyOfChange();
        }
    }

    public final void commitNoLockWithSource(Object sourceMaybeNull) {
        commitBase();
        fireCommitWithSourcePerformed(sourceMaybeNull);
    }

    public final void rebuildParameters(ShellParameterSource parameters) {
        // Each value is requested with its key and the current working value, and the answer goes
        // into both the working and output copy through the fullyUpdate methods, which fire no
        // events and need no commit to reach the writer.
        fullyUpdateCurrentModeValue(
            parameters.requestStringValue("currentMode", currentModeValue_)
        );
        fullyUpdateCurrentPrimaryPaintValue(
            parameters.requestStringValue("currentPrimaryPaint", currentPrimaryPaintValue_)
        );
        fullyUpdateCurrentSecondaryPaintValue(
            parameters.requestStringValue("currentSecondaryPaint", currentSecondaryPaintValue_)
        );
        fullyUpdateCurrentStrokeLineWidthValue(
            parameters.requestDoubleValue("currentStrokeLineWidth", currentStrokeLineWidthValue_)
        );
        fullyUpdateIsPixelArtValue(
            parameters.requestBooleanValue("isPixelArt", isPixelArtValue_)
        );
        fullyUpdateFillTypeValue(
            parameters.requestStringValue("fillType", fillTypeValue_)
        );
    }

    public final void deleteThisNode(boolean lastRef) {
        // Always reports the deletion to the parent.
        systemRemoveConnection(true, lastRef);
    }

    public final void systemRemoveConnection(boolean toParent, boolean lastRef) {
        // A node can be removed only once; the second call throws before touching any links.
        if (deleted_) {
            throw new RuntimeException("Deleted twice!");
        }
        deleted_ = true;
        synchronized (environment_.getLockObject()) {
            DrawEditOptionsData previous = previous_;
            DrawEditOptionsData next = next_;
            if (previous != null) {
                previous.next_ = next;
            }
            if (next != null) {
                next.previous_ = previous;
                // Successors are renumbered from the removed node's predecessor, or from -1 when
                // the removed node was the head, so the new head becomes 0. Example: removing
                // index 2 turns the old index 3 into 2 and index 4 into 3.
                next.updateIndexesForward(
                    previous == null ? -1 : previous.nodeRefIndexInParent_
                );
            }
            // Listeners are told after the neighbours are relinked but while this node still holds
            // its own links, which are cleared only afterwards.
            systemRemoveDataMe();
            // toParent false unlinks without a parent callback; the parent receives the former
            // neighbours, either of which may be null at an end.
            if (toParent && (generalParent_ != null)) {
                generalParent_.nodeDeleted(this, previous, next);
            }
        }
    }

    private final void systemRemoveDataMe() {
        fireNodeDeleted(null);
        previous_ = null;
        next_ = null;
    }

    public final void systemRemoveAll() {
        // Recurses to the head first, so nodes are cleared from the head up to this one; nodes
        // after this one are not visited, and neither the deleted flag nor the parent is touched.
        if (previous_ != null) {
            previous_.systemRemoveAll();
        }
        systemRemoveDataMe();
    }

    public final NodeBuilder formNodeBuilder() {
        return new NodeBuilder(this);
    }

    private final void fireCurrentModeChanged(
        String value, Object sourceMaybeNull
    ) {
        // Property events follow one pattern: merge queued listeners unless nested, then walk the
        // live chain; listeners cannot ask to be dropped here, and only entries whose reference
        // was cleared are pruned.
        if (inEventCount_ > 0) {
            Debug.println(
                "Already in event when fire ",
                "currentMode",
                " event called"
            );
        } else {
            checkQueuedListeners();
        }
        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCurrentModeChanged(
                value, this, sourceMaybeNull
            );
            inEventCount_--;
        }
    }

    public final DrawEditOptionsData setCurrentModeValue(String value) {
        // Fires only when the value differs, with a null source; the output copy is untouched
        // until commit.
        if (!JSONUtil.isStringsMatchNullOk(currentModeValue_, value)) {
            currentModeValue_ = value;
            fireCurrentModeChanged(value, null);
        }
        return this;
    }

    private final DrawEditOptionsData fullyUpdateCurrentModeValue(String value) {
        // Sets working and output together without any event; within this class only
        // rebuildParameters calls it.
        currentModeValue_ = value;
        currentModeOutputValue_ = value;
        return this;
    }

    public final String getCurrentModeValue() {
        return currentModeValue_;
    }

    public final DrawEditOptionsData setCurrentModeValueWithSource(
        String value, Object sourceMaybeNull
    ) {
        // As setCurrentModeValue, but listeners receive sourceMaybeNull.
        if (!JSONUtil.isStringsMatchNullOk(currentModeValue_, value)) {
            currentModeValue_ = value;
            fireCurrentModeChanged(value, sourceMaybeNull);
        }
        return this;
    }

    private final void fireCurrentPrimaryPaintChanged(
        String value, Object sourceMaybeNull
    ) {
        if (inEventCount_ > 0) {
            Debug.println(
                "Already in event when fire ",
                "currentPrimaryPaint",
                " event called"
            );
        } else {
            checkQueuedListeners();
        }
        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCurrentPrimaryPaintChanged(
                value, this, sourceMaybeNull
            );
            inEventCount_--;
        }
    }

    public final DrawEditOptionsData setCurrentPrimaryPaintValue(String value) {
        if (!JSONUtil.isStringsMatchNullOk(currentPrimaryPaintValue_, value)) {
            currentPrimaryPaintValue_ = value;
            fireCurrentPrimaryPaintChanged(value, null);
        }
        return this;
    }

    private final DrawEditOptionsData fullyUpdateCurrentPrimaryPaintValue(String value) {
        currentPrimaryPaintValue_ = value;
        currentPrimaryPaintOutputValue_ = value;
        return this;
    }

    public final String getCurrentPrimaryPaintValue() {
        return currentPrimaryPaintValue_;
    }

    public final DrawEditOptionsData setCurrentPrimaryPaintValueWithSource(
        String value, Object sourceMaybeNull
    ) {
        if (!JSONUtil.isStringsMatchNullOk(currentPrimaryPaintValue_, value)) {
            currentPrimaryPaintValue_ = value;
            fireCurrentPrimaryPaintChanged(value, sourceMaybeNull);
        }
        return this;
    }

    private final void fireCurrentSecondaryPaintChanged(
        String value, Object sourceMaybeNull
    ) {
        if (inEventCount_ > 0) {
            Debug.println(
                "Already in event when fire ",
                "currentSecondaryPaint",
                " event called"
            );
        } else {
            checkQueuedListeners();
        }
        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCurrentSecondaryPaintChanged(
                value, this, sourceMaybeNull
            );
            inEventCount_--;
        }
    }

    public final DrawEditOptionsData setCurrentSecondaryPaintValue(String value) {
        if (!JSONUtil.isStringsMatchNullOk(currentSecondaryPaintValue_, value)) {
            currentSecondaryPaintValue_ = value;
            fireCurrentSecondaryPaintChanged(value, null);
        }
        return this;
    }

    private final DrawEditOptionsData fullyUpdateCurrentSecondaryPaintValue(String value) {
        currentSecondaryPaintValue_ = value;
        currentSecondaryPaintOutputValue_ = value;
        return this;
    }

    public final String getCurrentSecondaryPaintValue() {
        return currentSecondaryPaintValue_;
    }

    public final DrawEditOptionsData setCurrentSecondaryPaintValueWithSource(
        String value, Object sourceMaybeNull
    ) {
        if (!JSONUtil.isStringsMatchNullOk(currentSecondaryPaintValue_, value)) {
            currentSecondaryPaintValue_ = value;
            fireCurrentSecondaryPaintChanged(value, sourceMaybeNull);
        }
        return this;
    }

    private final void fireCurrentStrokeLineWidthChanged(
        double value, Object sourceMaybeNull
    ) {
        if (inEventCount_ > 0) {
            Debug.println(
                "Already in event when fire ",
                "currentStrokeLineWidth",
                " event called"
            );
        } else {
            checkQueuedListeners();
        }
        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCurrentStrokeLineWidthChanged(
                value, this, sourceMaybeNull
            );
            inEventCount_--;
        }
    }

    public final DrawEditOptionsData setCurrentStrokeLineWidthValue(double value) {
        // Unlike the string setters and setAllValues, this stores and fires on every call, even
        // when the width is unchanged.
        currentStrokeLineWidthValue_ = value;
        fireCurrentStrokeLineWidthChanged(value, null);
        return this;
    }

    private final DrawEditOptionsData fullyUpdateCurrentStrokeLineWidthValue(double value) {
        currentStrokeLineWidthValue_ = value;
        currentStrokeLineWidthOutputValue_ = value;
        return this;
    }

    public final double getCurrentStrokeLineWidthValue() {
        return currentStrokeLineWidthValue_;
    }

    public final DrawEditOptionsData setCurrentStrokeLineWidthValueWithSource(
        double value, Object sourceMaybeNull
    ) {
        // Also fires on every call, passing the caller's source on.
        currentStrokeLineWidthValue_ = value;
        fireCurrentStrokeLineWidthChanged(value, sourceMaybeNull);
        return this;
    }

    private final void fireIsPixelArtChanged(
        boolean value, Object sourceMaybeNull
    ) {
        if (inEventCount_ > 0) {
            Debug.println(
                "Already in event when fire ",
                "isPixelArt",
                " event called"
            );
        } else {
            checkQueuedListeners();
        }
        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doIsPixelArtChanged(
                value, this, sourceMaybeNull
            );
            inEventCount_--;
        }
    }

    public final DrawEditOptionsData setIsPixelArtValue(boolean value) {
        // Fires on every call, even for an unchanged flag, while setIsPixelArtValueWithSource and
        // setAllValues fire only on a real change.
        isPixelArtValue_ = value;
        fireIsPixelArtChanged(value, null);
        return this;
    }

    private final DrawEditOptionsData fullyUpdateIsPixelArtValue(boolean value) {
        isPixelArtValue_ = value;
        isPixelArtOutputValue_ = value;
        return this;
    }

    public final boolean getIsPixelArtValue() {
        return isPixelArtValue_;
    }

    public final DrawEditOptionsData setIsPixelArtValueWithSource(
        boolean value, Object sourceMaybeNull
    ) {
        if (!(value == isPixelArtValue_)) {
            isPixelArtValue_ = value;
            fireIsPixelArtChanged(value, sourceMaybeNull);
        }
        return this;
    }

    private final void fireFillTypeChanged(
        String value, Object sourceMaybeNull
    ) {
        if (inEventCount_ > 0) {
            Debug.println(
                "Already in event when fire ",
                "fillType",
                " event called"
            );
        } else {
            checkQueuedListeners();
        }
        if (listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doFillTypeChanged(
                value, this, sourceMaybeNull
            );
            inEventCount_--;
        }
    }

    public final DrawEditOptionsData setFillTypeValue(String value) {
        if (!JSONUtil.isStringsMatchNullOk(fillTypeValue_, value)) {
            fillTypeValue_ = value;
            fireFillTypeChanged(value, null);
        }
        return this;
    }

    private final DrawEditOptionsData fullyUpdateFillTypeValue(String value) {
        fillTypeValue_ = value;
        fillTypeOutputValue_ = value;
        return this;
    }

    public final String getFillTypeValue() {
        return fillTypeValue_;
    }

    public final DrawEditOptionsData setFillTypeValueWithSource(
        String value, Object sourceMaybeNull
    ) {
        if (!JSONUtil.isStringsMatchNullOk(fillTypeValue_, value)) {
            fillTypeValue_ = value;
            fireFillTypeChanged(value, sourceMaybeNull);
        }
        return this;
    }

    public final void fireNewOperationStartedExternalEvent(
        DrawOperatorStarterEventSource reference
    ) {
        synchronized (environment_.getLockObject()) {
            // External events take the environment lock themselves, unlike the property fire
            // methods, which take none.
            if (inEventCount_ > 0) {
                Debug.println(
                    "Already in event when fire external event:",
                    "NewOperationStarted"
                );
            } else {
                checkQueuedListeners();
            }
            if (listenerList_ != null) {
                inEventCount_++;
                // Each listener answers with a ListenerOption; a null answer or one that says keep
                // leaves it registered, otherwise it is dropped from the live chain.
                listenerList_ = listenerList_.doNewOperationStartedExternal(
                    this, reference
                );
                inEventCount_--;
            }
        }
    }

    public final void fireUserChangedOptionsExternalEvent(
        DrawOperatorStarterEventSource reference
    ) {
        synchronized (environment_.getLockObject()) {
            if (inEventCount_ > 0) {
                Debug.println(
                    "Already in event when fire external event:",
                    "UserChangedOptions"
                );
            } else {
                checkQueuedListeners();
            }
            if (listenerList_ != null) {
                inEventCount_++;
                // Same dispatch and drop rule as the new-operation event, with the same reference
                // passed to each listener.
                listenerList_ = listenerList_.doUserChangedOptionsExternal(
                    this, reference
                );
                inEventCount_--;
            }
        }
    }

    /**
     * Owner of the list, told after a node is deleted or inserted through the add methods, never
     * by append, appendEnd, prepend, postpend or the moves.
     */
    public static interface DrawEditOptionsParent {
        /**
         * previous and next are the deleted node's former neighbours, already linked to each
         * other; either is null at an end.
         */
        public void nodeDeleted(
            DrawEditOptionsData deleted,
            DrawEditOptionsData previous,
            DrawEditOptionsData next
        );
        /**
         * before is the node the insert was made on, and added now sits directly after it.
         */
        public void nodeAddedAfter(
            DrawEditOptionsData before,
            DrawEditOptionsData added
        );
        /**
         * after is the node addBefore was called on; added now sits directly before it and holds
         * its old index.
         */
        public void nodeAddedBefore(
            DrawEditOptionsData after,
            DrawEditOptionsData added
        );
    }

    public static interface DrawEditOptionsReceiver {
        public boolean useData(DrawEditOptionsData toUse);
    }

    /**
     * Pairs a node built but not yet linked with the node it is to follow.
     */
    public static final class DelayedAfterAdder {
        private final DrawEditOptionsData newItem_;
        private final DrawEditOptionsData toAddAfter_;
        public DelayedAfterAdder(
            DrawEditOptionsData toAddAfter, DrawEditOptionsData newItem
        ) {
            newItem_ = newItem;
            toAddAfter_ = toAddAfter;
        }
        public final void doAdd(Object source) {
            // The splice uses the list as it stands when doAdd runs, not when the adder was made,
            // and the parent is told then.
            toAddAfter_.doAddAfter(newItem_, source);
        }
        public final DrawEditOptionsData getNewItem() {
            return newItem_;
        }
    }

    /**
     * Singly linked chain of listener entries through previous_, newest at the head. Every walk
     * recurses to the far end first and rebuilds the chain on the way back, so the oldest entry is
     * handled first and each entry returns what should replace it.
     */
    private static final class ListenerList {
        private final ReferenceTool<DrawEditOptionsListener> listener_;
        private ListenerList previous_;

        public ListenerList(
            DrawEditOptionsListener listener
            , boolean isWeakReference
            , ListenerList previous
        ) {
            // Whether the entry holds its listener strongly or weakly is chosen per registration;
            // an entry whose get returns null is treated as gone and pruned by walks that rebuild
            // the chain.
            listener_ = new ReferenceTool<DrawEditOptionsListener>(
                listener,
                isWeakReference
            );
            previous_ = previous;
        }

        private final void attach(ListenerList attachTo) {
            if (previous_ == null) {
                previous_ = attachTo;
            } else {
                previous_.attach(attachTo);
            }
        }

        private final ListenerList getWithRemoved(
            DrawEditOptionsListener removeListener
        ) {
            // Returns the chain without the first entry, counted from the head, whose listener is
            // removeListener, pruning cleared entries met on the way; entries past that match are
            // left untouched, so one registration is removed per call.
            DrawEditOptionsListener listener = listener_.get();
            if (listener == null) {
                if (previous_ != null) {
                    return previous_.getWithRemoved(removeListener);
                } else {
                    return null;
                }
            } else if (listener == removeListener) {
                return previous_;
            } else {
                if (previous_ != null) {
                    previous_ = previous_.getWithRemoved(removeListener);
                }
                return this;
            }
        }

        private final ListenerList doCommit(
            DrawEditOptionsData changed, Object sourceMaybeNull
        ) {
            // Older entries are handled first and their rebuilt chain is reattached before this
            // entry decides whether to stay.
            if (previous_ != null) {
                previous_ = previous_.doCommit(changed, sourceMaybeNull);
            }
            DrawEditOptionsListener listener = listener_.get();
            if (listener == null) {
                return previous_;
            } else {
                ListenerOption option = listener.drawEditOptionsCommitPerformed(changed,sourceMaybeNull);
                // A null option keeps the listener; only an option whose isShouldKeep is false
                // drops it.
                if ((option == null) || option.isShouldKeep()) {
                    return this;
                } else {
                    return previous_;
                }
            }
        }

        private final ListenerList doSingleRefLost(
            DrawEditOptionsData changed, Object ref
        ) {
            if (previous_ != null) {
                previous_ = previous_.doSingleRefLost(changed, ref);
            }
            DrawEditOptionsListener listener = listener_.get();
            if (listener == null) {
                return previous_;
            } else {
                ListenerOption option = listener.drawEditOptionsSingleRefLost(
                    changed, ref
                );
                if ((option == null) || option.isShouldKeep()) {
                    return this;
                } else {
                    return previous_;
                }
            }
        }

        private final void doNodeDeleted(
            DrawEditOptionsData deleted, Object sourceMaybeNull
        ) {
            // Calls every live listener oldest first and returns nothing, so nothing is pruned;
            // fireNodeDeleted discards the whole chain afterwards.
            if (previous_ != null) {
                previous_.doNodeDeleted(deleted, sourceMaybeNull);
            }
            DrawEditOptionsListener listener = listener_.get();
            if (listener != null) {
                listener.drawEditOptionsDeleted(deleted, sourceMaybeNull);
            }
        }

        private final ListenerList doCurrentModeChanged(
            String value, DrawEditOptionsData source, Object sourceMaybeNull
        ) {
            if (previous_ != null) {
                previous_ = previous_.doCurrentModeChanged(
                    value, source, sourceMaybeNull
                );
            }
            // Change callbacks return nothing, so an entry leaves the chain here only when its
            // reference has been cleared.
            DrawEditOptionsListener listener = listener_.get();
            if (listener == null) {
                return previous_;
            } else {
                // Listeners receive the node first and the value second, the reverse of this
                // method's parameter order.
                listener.currentModeChanged(
                    source, value, sourceMaybeNull
                );
                return this;
            }
        }

        private final ListenerList doCurrentPrimaryPaintChanged(
            String value, DrawEditOptionsData source, Object sourceMaybeNull
        ) {
            if (previous_ != null) {
                previous_ = previous_.doCurrentPrimaryPaintChanged(
                    value, source, sourceMaybeNull
                );
            }
            DrawEditOptionsListener listener = listener_.get();
            if (listener == null) {
                return previous_;
            } else {
                listener.currentPrimaryPaintChanged(
                    source, value, sourceMaybeNull
                );
                return this;
            }
        }

        private final ListenerList doCurrentSecondaryPaintChanged(
            String value, DrawEditOptionsData source, Object sourceMaybeNull
        ) {
            if (previous_ != null) {
                previous_ = previous_.doCurrentSecondaryPaintChanged(
                    value, source, sourceMaybeNull
                );
            }
            DrawEditOptionsListener listener = listener_.get();
            if (listener == null) {
                return previous_;
            } else {
                listener.currentSecondaryPaintChanged(
                    source, value, sourceMaybeNull
                );
                return this;
            }
        }

        private final ListenerList doCurrentStrokeLineWidthChanged(
            double value, DrawEditOptionsData source, Object sourceMaybeNull
        ) {
            if (previous_ != null) {
                previous_ = previous_.doCurrentStrokeLineWidthChanged(
                    value, source, sourceMaybeNull
                );
            }
            DrawEditOptionsListener listener = listener_.get();
            if (listener == null) {
                return previous_;
            } else {
                listener.currentStrokeLineWidthChanged(
                    source, value, sourceMaybeNull
                );
                return this;
            }
        }

        private final ListenerList doIsPixelArtChanged(
            boolean value, DrawEditOptionsData source, Object sourceMaybeNull
        ) {
            if (previous_ != null) {
                previous_ = previous_.doIsPixelArtChanged(
                    value, source, sourceMaybeNull
                );
            }
            DrawEditOptionsListener listener = listener_.get();
            if (listener == null) {
                return previous_;
            } else {
                listener.isPixelArtChanged(
                    source, value, sourceMaybeNull
                );
                return this;
            }
        }

        private final ListenerList doFillTypeChanged(
            String value, DrawEditOptionsData source, Object sourceMaybeNull
        ) {
            if (previous_ != null) {
                previous_ = previous_.doFillTypeChanged(
                    value, source, sourceMaybeNull
                );
            }
            DrawEditOptionsListener listener = listener_.get();
            if (listener == null) {
                return previous_;
            } else {
                listener.fillTypeChanged(
                    source, value, sourceMaybeNull
                );
                return this;
            }
        }

        public final ListenerList doNewOperationStartedExternal(
            DrawEditOptionsData source,
            DrawOperatorStarterEventSource reference
        ) {
            if (previous_ != null) {
                previous_ = previous_.doNewOperationStartedExternal(
                    source, reference
                );
            }
            DrawEditOptionsListener listener = listener_.get();
            if (listener == null) {
                return previous_;
            } else {
                ListenerOption option = listener.newOperationStartedEvent(
                    source, reference
                );
                if ((option == null) || option.isShouldKeep()) {
                    return this;
                } else {
                    return previous_;
                }
            }
        }

        public final ListenerList doUserChangedOptionsExternal(
            DrawEditOptionsData source, DrawOperatorStarterEventSource reference
        ) {
            if (previous_ != null) {
                previous_ = previous_.doUserChangedOptionsExternal(
                    source, reference
                );
            }
            DrawEditOptionsListener listener = listener_.get();
            if (listener == null) {
                return previous_;
            } else {
                ListenerOption option = listener.userChangedOptionsEvent(
                    source, reference
                );
                if ((option == null) || option.isShouldKeep()) {
                    return this;
                } else {
                    return previous_;
                }
            }
        }
    }

    /**
     * Reader-side builder bound to one target node, made by formNodeBuilder.
     */
    public static final class NodeBuilder implements ShellReaderNode {
        private final DrawEditOptionsData target_;

        public NodeBuilder(DrawEditOptionsData target) {
            target_ = target;
        }

        public final ShellReaderNode newChild(
            String nodeName, ShellParameterSource parameters
        ) {
            // Every child name yields null and the given parameters are left unread, so no child
            // is built under this node.
            return null;
        }

    }
}
