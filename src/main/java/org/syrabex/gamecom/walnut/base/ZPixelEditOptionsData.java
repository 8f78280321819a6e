/*
 * Holds one record of seven pixel-edit options (mode, sub-type, structured-draw flag, main zoom,
 * and pixel zoom level with its X/Y centre) as a node in a doubly linked list of siblings under a
 * ZPixelEditOptionsParent. Each property has a working value and an output value: setters change
 * only the working value and fire per-field listener events, commit copies working to output and
 * fires a commit event, and constructWriter serialises only output values. Structural edits
 * (append, prepend, addAfter, moves, delete) relink neighbours and renumber positions toward the
 * tail, firing index listeners for nodes whose position changed and telling the parent about adds
 * and deletes. Listeners are kept in a private chain of possibly weak references that is pruned as
 * events are dispatched. Lock-taking methods synchronise on the environment's shared lock object.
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

public final class ZPixelEditOptionsData
    {
    /**
     * Pairs an already built node with the node it should follow. Nothing is linked until doAdd
     * runs, so the caller can hold or inspect the new node through getNewItem before it joins the
     * list.
     */
    public final static class DelayedAfterAdder
        {
        private final ZPixelEditOptionsData newItem_;
        private final ZPixelEditOptionsData toAddAfter_;

        public DelayedAfterAdder(
            final ZPixelEditOptionsData toAddAfter,
            final ZPixelEditOptionsData newItem)
            {
            newItem_ = newItem;
            toAddAfter_ = toAddAfter;
            }

        /**
         * Splices the new node in right after toAddAfter_ through doAddAfter, which relinks,
         * renumbers and notifies the parent; source is forwarded along.
         */
        public final void doAdd(Object source)
            {
            toAddAfter_.doAddAfter(
                newItem_,
                source);
            }

        public final ZPixelEditOptionsData getNewItem()
            {
            return newItem_;
            }
        }

    /**
     * Reader-side builder for one node; newChild answers null for every child name and parameter
     * set, so this node takes no nested child elements.
     */
    public final static class NodeBuilder
        implements ShellReaderNode
        {
        private final ZPixelEditOptionsData target_;

        public NodeBuilder(
            final ZPixelEditOptionsData target)
            {
            target_ = target;
            }

        @Override
        public final ShellReaderNode newChild(
            final String name,
            final ShellParameterSource parameters)
            {
            return null;
            }
        }

    /**
     * Neighbour toward the head; null when this node is the head or has been removed.
     */
    private ZPixelEditOptionsData previous_; // Mutable!
    /**
     * Neighbour toward the tail; null when this node is the tail or has been removed.
     */
    private ZPixelEditOptionsData next_; // Mutable!
    private final WalnutEnvironment environment_;
    /**
     * True for nodes built by addAfter and delayedAddAfter; otherwise whatever the creator passed
     * in.
     */
    private final boolean isFresh_;
    /**
     * Head of the chain of position listeners, newest first; null when none are registered.
     */
    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null; // Mutable!
    /**
     * Zero-based position among siblings: the head is 0 and each next node is its previous node's
     * index plus one, as kept by updateIndexesForward; systemForceLinks can set it directly.
     */
    private int nodeRefIndexInParent_;
    private ZPixelEditOptionsParent generalParent_; // Mutable!
    /**
     * Inactive nodes stay linked, but constructWriter and constructWriterIn write nothing for them
     * and getListLength(false) does not count them.
     */
    private boolean active_ = true; // Mutable!
    private final int uid_;

    /**
     * Head of the value-listener chain, newest first; set to null once delete listeners have been
     * notified.
     */
    private ListenerList listenerList_ = null; // Mutable!
    /**
     * Set on the first systemRemoveConnection so that a second call throws.
     */
    private boolean deleted_ = false; // Mutable!

    // Internal Values
    private String currentModeValue_ = ""; // Mutable!
    /**
     * Each property comes as a pair: the plain Value is the working copy changed by setters and
     * read by getters, while the OutputValue is what constructWriter writes and only changes on
     * commit, rebuildParameters or construction.
     */
    private String currentModeOutputValue_ = ""; // Mutable!
    private String modeSubTypeValue_ = ""; // Mutable!
    private String modeSubTypeOutputValue_ = ""; // Mutable!
    private boolean isStructuredDrawValue_ = false; // Mutable!
    private boolean isStructuredDrawOutputValue_ = false; // Mutable!
    private double mainZoomValue_ = 0.0; // Mutable!
    private double mainZoomOutputValue_ = 0.0; // Mutable!
    private int pixelZoomLevelValue_ = 0; // Mutable!
    private int pixelZoomLevelOutputValue_ = 0; // Mutable!
    private int pixelZoomCenterXValue_ = 0; // Mutable!
    private int pixelZoomCenterXOutputValue_ = 0; // Mutable!
    private int pixelZoomCenterYValue_ = 0; // Mutable!
    private int pixelZoomCenterYOutputValue_ = 0; // Mutable!

    public interface ZPixelEditOptionsReceiver
        {
        public boolean useData(
            final ZPixelEditOptionsData input);
        }

    /**
     * Seeds both the working and output copy of every property with the same argument, so a new
     * node writes its initial values even before any commit.
     */
    public ZPixelEditOptionsData(
        final WalnutEnvironment environment,
        final boolean isFresh,
        final ZPixelEditOptionsParent generalParent,
        /* 1 */ final String currentMode,
        /* 2 */ final String modeSubType,
        /* 3 */ final boolean isStructuredDraw,
        /* 4 */ final double mainZoom,
        /* 5 */ final int pixelZoomLevel,
        /* 6 */ final int pixelZoomCenterX,
        /* 7 */ final int pixelZoomCenterY)
        {
        // A UID is taken from the environment for every node built, including one made by
        // delayedAddAfter that is never added.
        uid_ = environment.allocateUID();
        environment_ = environment;
        generalParent_ = generalParent;
        isFresh_ = isFresh;
        // Starts at position 0; linking calls such as append, addAfter or prepend renumber it.
        nodeRefIndexInParent_ = 0;

        // Set up initial values...
        currentModeValue_ = currentMode;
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

    public final ZPixelEditOptionsData getNext()
        {
        return next_;
        }

    public final int getResidentUID()
        {
        return uid_;
        }

    /**
     * Changes visibility under the environment lock; no listener or parent is told.
     */
    public final void setActive(
        final boolean v)
        {
        synchronized (environment_.getLockObject())
            {
            active_ = v;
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
     * With doPrevious set, recurses toward the head first, so siblings are written head to tail
     * and this node comes last. For A-B-C with B inactive, calling on C adds two myTag children, A
     * then C.
     */
    public final void constructWriterIn(
        final String myTag,
        final ShellDirectWriterNode parent,
        final boolean doPrevious)
        {
        if (doPrevious)
            {
            if (previous_ != null)
                {
                previous_.constructWriterIn(
                    myTag,
                    parent,
                    doPrevious);
                }
            }
        if (active_)
            {
            // A new child tagged myTag is created only for an active node; constructWriter then
            // fills and closes it.
            final ShellDirectWriterNode node = parent.addChild(myTag);
            constructWriter(node);
            }
        }

    /**
     * Writes the committed output values, not the working ones, so uncommitted setter changes do
     * not appear. For an inactive node nothing is written and endNode is not called.
     */
    public final void constructWriter(
        final ShellDirectWriterNode node)
        {
        if (active_)
            {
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
            // Closes the node after all seven parameters are written.
            node.endNode();
            }
        }

    /**
     * Counts this node and every node before it toward the head, never the ones after. For
     * A(active)-B(inactive)-C(active), C.getListLength(false) gives 2 and C.getListLength(true)
     * gives 3; B.getListLength(false) gives 1. Called on the tail it gives the whole list's size.
     */
    public final int getListLength(
        final boolean includeInactive)
        {
        if (previous_ != null)
            {
            if ((includeInactive == true) || (active_ == true))
                {
                return previous_.getListLength(includeInactive) + 1;
                }
            return previous_.getListLength(includeInactive);
            }
        if ((includeInactive == true) || (active_ == true))
            {
            return 1;
            }
        return 0;
        }

    /**
     * Sets next's back link and this node's forward link, then renumbers next and everything after
     * it, starting from this node's index plus one.
     */
    public final void append(final ZPixelEditOptionsData next)
        {
        next.previous_ = this;
        next_ = next;
        next.updateIndexesForward(nodeRefIndexInParent_);
        }

    /**
     * Sets this index to previousIndex + 1, fires index listeners only when that differs from the
     * old index, then carries on to the tail. From previousIndex 2 this node becomes 3 and its
     * next is passed 3 and becomes 4. Recursion depth equals the number of nodes from here to the
     * tail.
     */
    private final void updateIndexesForward(
        final int previousIndex)
        {
        final int newIndex = previousIndex + 1;
        if (newIndex != nodeRefIndexInParent_)
            {
            nodeRefIndexInParent_ = newIndex;
            nodeRefIndexChanged();
            }
        if (next_ != null)
            {
            next_.updateIndexesForward(nodeRefIndexInParent_);
            }
        }

    /**
     * Overwrites links, position and parent as given, without touching the neighbours' own links,
     * without renumbering and without firing index listeners; the caller must keep the whole list
     * consistent.
     */
    public final void systemForceLinks(
        final ZPixelEditOptionsData newPrevious,
        final ZPixelEditOptionsData newNext,
        final int refIndexInParent,
        final ZPixelEditOptionsParent myNewParent)
        {
        // Be careful with this...
        nodeRefIndexInParent_ = refIndexInParent;
        generalParent_ = myNewParent;
        previous_ = newPrevious;
        next_ = newNext;
        }

    /**
     * Splices newItem between this node and the old next, renumbers from newItem toward the tail,
     * and only then tells the parent, so the parent sees finished links and indexes.
     * generalParent_ is dereferenced here, so a node inserted into needs a parent.
     */
    private final void doAddAfter(
        final ZPixelEditOptionsData newItem,
        final Object source)
        {
        final ZPixelEditOptionsData oldNext = next_;
        newItem.previous_ = this;
        newItem.next_ = oldNext;
        if (oldNext != null)
            {
            oldNext.previous_ = newItem;
            }
        next_ = newItem;
        newItem.updateIndexesForward(nodeRefIndexInParent_);
        generalParent_.nodeAddedAfter(
            this,
            newItem);
        }

    /**
     * The new node shares this node's environment and parent and is marked fresh, but stays
     * unlinked until DelayedAfterAdder.doAdd is called.
     */
    public final DelayedAfterAdder delayedAddAfter(
        /* 1 */ final String currentMode,
        /* 2 */ final String modeSubType,
        /* 3 */ final boolean isStructuredDraw,
        /* 4 */ final double mainZoom,
        /* 5 */ final int pixelZoomLevel,
        /* 6 */ final int pixelZoomCenterX,
        /* 7 */ final int pixelZoomCenterY)
        {
        // Note that we build the new item immediately but delay connection...
        final ZPixelEditOptionsData newItem = new ZPixelEditOptionsData(
            environment_,
            true, // Is fresh...
            generalParent_,
            /* 1 */ currentMode,
            /* 2 */ modeSubType,
            /* 3 */ isStructuredDraw,
            /* 4 */ mainZoom,
            /* 5 */ pixelZoomLevel,
            /* 6 */ pixelZoomCenterX,
            /* 7 */ pixelZoomCenterY);
        return new DelayedAfterAdder(
            this,
            newItem);
        }

    /**
     * Builds and links the new node right away and returns it. For A(0)-B(1), A.addAfter gives
     * A(0)-N(1)-B(2): N's index goes from 0 to 1 and B's from 1 to 2, so both fire index events
     * before the parent's nodeAddedAfter.
     */
    public final ZPixelEditOptionsData addAfter(
        /* 1 */ final String currentMode,
        /* 2 */ final String modeSubType,
        /* 3 */ final boolean isStructuredDraw,
        /* 4 */ final double mainZoom,
        /* 5 */ final int pixelZoomLevel,
        /* 6 */ final int pixelZoomCenterX,
        /* 7 */ final int pixelZoomCenterY,
        final Object source)
        {
        final ZPixelEditOptionsData newItem = new ZPixelEditOptionsData(
            environment_,
            true, // Is fresh...
            generalParent_,
            /* 1 */ currentMode,
            /* 2 */ modeSubType,
            /* 3 */ isStructuredDraw,
            /* 4 */ mainZoom,
            /* 5 */ pixelZoomLevel,
            /* 6 */ pixelZoomCenterX,
            /* 7 */ pixelZoomCenterY);
        doAddAfter(newItem, source);
        return newItem;
        }

    /**
     * Swaps this node with its previous one and does nothing at the head. For A(0)-B(1)-C(2)-D(3),
     * C.moveTowardHead gives A(0)-C(1)-B(2)-D(3); only C and B fire index events.
     */
    public final void moveTowardHead()
        {
        if (previous_ != null)
            {
            final ZPixelEditOptionsData oldPrevious = previous_;
            oldPrevious.next_ = next_;
            if (next_ != null)
                {
                next_.previous_ = oldPrevious;
                }
            next_ = oldPrevious;
            --nodeRefIndexInParent_;
            // previous_ still refers to the old previous node at this point; the index adjustments
            // must happen before previous_ is reassigned on the next line.
            ++(previous_.nodeRefIndexInParent_);
            // This node takes over the old previous node's predecessor, which may be null if the
            // old previous was the head.
            previous_ = oldPrevious.previous_;
            oldPrevious.previous_ = this;
            if (previous_ != null)
                {
                previous_.next_ = this;
                }
            // Both index events fire only after all links and indexes are updated; next_ is now
            // the node that was previous.
            nodeRefIndexChanged();
            next_.nodeRefIndexChanged();
            }
        }

    /**
     * Passes the current index to every registered position listener.
     */
    private final void nodeRefIndexChanged()
        {
        if (nodeRefIndexInParentListenerList_ != null)
            {
            nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
            }
        }

    /**
     * Mirror of moveTowardHead: swaps this node with its next one and does nothing at the tail.
     * For A(0)-B(1)-C(2), A.moveTowardTail gives B(0)-A(1)-C(2), and A and B each fire an index
     * event.
     */
    public final void moveTowardTail()
        {
        if (next_ != null)
            {
            final ZPixelEditOptionsData oldNext = next_;
            oldNext.previous_ = previous_;
            if (previous_ != null)
                {
                previous_.next_ = oldNext;
                }
            previous_ = oldNext;
            ++nodeRefIndexInParent_;
            --(oldNext.nodeRefIndexInParent_);
            next_ = oldNext.next_;
            oldNext.next_ = this;
            if (next_ != null)
                {
                next_.previous_ = this;
                }
            nodeRefIndexChanged();
            oldNext.nodeRefIndexChanged();
            }
        }

    public final int getNodeRefIndexInParent()
        {
        return nodeRefIndexInParent_;
        }

    /**
     * Prepends a new chain node, so registering the same listener twice gives two entries.
     */
    public final void addNodeRefIndexInParentListener(
        final NodeIndexInParentListener l)
        {
        nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(
            l,
            nodeRefIndexInParentListenerList_);
        }

    /**
     * Replaces the chain head with whatever getRemoved gives back, which may be null once the last
     * entry is gone.
     */
    public final void removeNodeRefIndexInParentListener(
        final NodeIndexInParentListener l)
        {
        if (nodeRefIndexInParentListenerList_ != null)
            {
            nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
            }
        }

    /**
     * Walks recursively to the tail and links newData there, so recursion depth equals the list
     * length from this node. newData and anything already after it are then renumbered.
     */
    public final void appendEnd(final ZPixelEditOptionsData newData)
        {
        if (next_ != null)
            {
            next_.appendEnd(newData);
            }
        else
            {
            newData.previous_ = this;
            next_ = newData;
            newData.updateIndexesForward(nodeRefIndexInParent_);
            }
        }

    /**
     * Links previous in front of this node and renumbers this node and all after it from
     * previous's index plus one; previous's own index and its back link are left as they are.
     */
    public final void prepend(final ZPixelEditOptionsData previous)
        {
        previous.next_ = this;
        previous_ = previous;
        updateIndexesForward(previous.nodeRefIndexInParent_);
        }

    public final ZPixelEditOptionsData getPrevious()
        {
        return previous_;
        }

    /**
     * Prepends the listener; the weak flag is handed to ReferenceTool, and an entry whose get()
     * later gives null is treated as gone and dropped during dispatch.
     */
    public final void addListener(
        final ZPixelEditOptionsListener l,
        final boolean isWeakReference)
        {
        listenerList_ = new ListenerList(
            l,
            isWeakReference,
            listenerList_);
        }

    /**
     * Removes the newest matching entry; see ListenerList.getWithRemoved.
     */
    public final void removeListener(
        final ZPixelEditOptionsListener l)
        {
        if (listenerList_ != null)
            {
            listenerList_ = listenerList_.getWithRemoved(l);
            }
        }

    /**
     * The chain head is reassigned because doCommit may drop entries, including the current head.
     */
    private final void fireCommitPerformed()
        {
        if (listenerList_ != null)
            {
            listenerList_ = listenerList_.doCommit(
                this,
                null);
            }
        }

    /**
     * Same as fireCommitPerformed but passes the caller's source to each listener.
     */
    private final void fireCommitWithSourcePerformed(final Object source)
        {
        if (listenerList_ != null)
            {
            listenerList_ = listenerList_.doCommit(
                this,
                source);
            }
        }

    /**
     * Forwards ref to every listener and keeps whatever chain doSingleRefLost gives back.
     */
    private final void fireSingleRefLost(final Object ref)
        {
        if (listenerList_ != null)
            {
            listenerList_ = listenerList_.doSingleRefLost(
                this,
                ref);
            }
        }

    /**
     * Listeners are told once, then the chain is dropped so later fire calls on this node find
     * null and do nothing.
     */
    private final void fireNodeDeleted(final Object source)
        {
        if (listenerList_ != null)
            {
            listenerList_.doNodeDeleted(
                this,
                source);
            listenerList_ = null; // Done; stop holding on to items...
            }
        }

    /**
     * Scans from the last slot down and compares by reference, so it gives the highest index
     * holding this exact object, or -1. For [A, B, A] and query A the result is 2.
     */
    public final static int indexIn(
        final ZPixelEditOptionsData query,
        final ZPixelEditOptionsData[] array)
        {
        for (int i = array.length - 1; i >= 0; --i)
            {
            if (array[i] == query)
                {
                return i;
                }
            }
        return -1;
        }

    public final boolean isFresh()
        {
        return isFresh_;
        }

    /**
     * Under the environment lock, copies working to output values, fires commit listeners, then
     * tells the environment something changed.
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
     * Same copy and commit event without taking the lock and without calling notifyOfChange.
     */
    public final void commitNoLock()
        {
        commitBase();
        fireCommitPerformed();
        }

    /**
     * Copies all seven working values to their output copies at once; no per-field events fire
     * here.
     */
    private final void commitBase()
        {
        currentModeOutputValue_ = currentModeValue_;
        modeSubTypeOutputValue_ = modeSubTypeValue_;
        isStructuredDrawOutputValue_ = isStructuredDrawValue_;
        mainZoomOutputValue_ = mainZoomValue_;
        pixelZoomLevelOutputValue_ = pixelZoomLevelValue_;
        pixelZoomCenterXOutputValue_ = pixelZoomCenterXValue_;
        pixelZoomCenterYOutputValue_ = pixelZoomCenterYValue_;
        }

    /**
     * Like commit but hands source to the commit listeners.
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
     * Like commitNoLock but hands source to the commit listeners.
     */
    public final void commitNoLockWithSource(final Object source)
        {
        commitBase();
        fireCommitWithSourcePerformed(source);
        }

    /**
     * Reads each property from parameters, using the current working value as the default, and
     * writes the result to both working and output copies without firing any event. A key absent
     * from the source therefore still sets the output to the working value: an uncommitted
     * mainZoom of 2.0 over an output of 1.0 becomes 2.0 in both.
     */
    public final void rebuildParameters(
        final ShellParameterSource parameters)
        {
        fullyUpdateCurrentModeValue(parameters.requestStringValue(
            "currentMode",
            currentModeValue_));
        fullyUpdateModeSubTypeValue(parameters.requestStringValue(
            "modeSubType",
            modeSubTypeValue_));
        fullyUpdateIsStructuredDrawValue(parameters.requestBooleanValue(
            "isStructuredDraw",
            isStructuredDrawValue_));
        fullyUpdateMainZoomValue(parameters.requestDoubleValue(
            "mainZoom",
            mainZoomValue_));
        fullyUpdatePixelZoomLevelValue(parameters.requestIntValue(
            "pixelZoomLevel",
            pixelZoomLevelValue_));
        fullyUpdatePixelZoomCenterXValue(parameters.requestIntValue(
            "pixelZoomCenterX",
            pixelZoomCenterXValue_));
        fullyUpdatePixelZoomCenterYValue(parameters.requestIntValue(
            "pixelZoomCenterY",
            pixelZoomCenterYValue_));
        }

    /**
     * Removes this node from its list and always asks for the parent to be notified.
     */
    public final void deleteThisNode(
        final boolean deleteChildrenFirst)
        {
        systemRemoveConnection(
            true,
            deleteChildrenFirst);
        }

    /**
     * Unlinks this node, renumbers the nodes after it, fires delete listeners and clears its own
     * links, then tells the parent if asked and a parent is set. Children are not deleted here.
     */
    public final void systemRemoveConnection(
        final boolean notifyParent,
        final boolean deleteChildrenFirst)
        {
        if (deleted_)
            {
            throw new RuntimeException("Deleted twice!");
            }
        // The flag is set before unlinking, so any second call throws, even one made after an
        // earlier call failed partway.
        deleted_ = true;

        // Users of this class should delete all children
        // manually first - this one does NOT do that.
        synchronized (environment_.getLockObject())
            {
            // Neighbours are captured first because systemRemoveDataMe nulls this node's links,
            // and the parent callback still needs them.
            final ZPixelEditOptionsData previous = previous_;
            final ZPixelEditOptionsData next = next_;
            if (previous != null) { previous.next_ = next; }
            if (next != null)
                {
                next.previous_ = previous;
                int startIndex;
                // With no previous node the renumbering starts from -1, so the next node becomes
                // 0. For A(0)-B(1)-C(2), deleting B gives C index 1; deleting A gives B index 0.
                if (previous == null)
                    {
                    startIndex = -1;
                    }
                else { startIndex = previous.nodeRefIndexInParent_; }
                next.updateIndexesForward(startIndex);
                }
            systemRemoveDataMe();
            if ((notifyParent) && (generalParent_ != null))
                {
                generalParent_.nodeDeleted(
                    this,
                    previous,
                    next);
                }
            }
        }

    /**
     * Fires delete listeners, then nulls only this node's own links; neighbours keep whatever
     * links they hold.
     */
    private final void systemRemoveDataMe()
        {
        fireNodeDeleted(null);
        previous_ = null;
        next_ = null;
        }

    /**
     * Recurses toward the head first, so the head's delete listeners fire first and this node's
     * last. Nodes after this one are untouched; nothing is renumbered, the parent is not told, and
     * deleted_ is not set.
     */
    public final void systemRemoveAll()
        {
        if (previous_ != null)
            {
            previous_.systemRemoveAll();
            }
        systemRemoveDataMe();
        }

    /**
     * Updates each field and fires its event with a null source only when != sees a difference, in
     * declaration order; for the two strings that is reference identity, so equal text in another
     * String instance still fires. No commit happens.
     */
    public final ZPixelEditOptionsData setAllValues(
        /* 1 */ final String currentMode,
        /* 2 */ final String modeSubType,
        /* 3 */ final boolean isStructuredDraw,
        /* 4 */ final double mainZoom,
        /* 5 */ final int pixelZoomLevel,
        /* 6 */ final int pixelZoomCenterX,
        /* 7 */ final int pixelZoomCenterY)
        {
        if (currentModeValue_ != currentMode)
            {
            currentModeValue_ = currentMode;
            fireCurrentModeChanged(
                currentMode,
                null);
            }
        if (modeSubTypeValue_ != modeSubType)
            {
            modeSubTypeValue_ = modeSubType;
            fireModeSubTypeChanged(
                modeSubType,
                null);
            }
        if (isStructuredDrawValue_ != isStructuredDraw)
            {
            isStructuredDrawValue_ = isStructuredDraw;
            fireIsStructuredDrawChanged(
                isStructuredDraw,
                null);
            }
        if (mainZoomValue_ != mainZoom)
            {
            mainZoomValue_ = mainZoom;
            fireMainZoomChanged(
                mainZoom,
                null);
            }
        if (pixelZoomLevelValue_ != pixelZoomLevel)
            {
            pixelZoomLevelValue_ = pixelZoomLevel;
            firePixelZoomLevelChanged(
                pixelZoomLevel,
                null);
            }
        if (pixelZoomCenterXValue_ != pixelZoomCenterX)
            {
            pixelZoomCenterXValue_ = pixelZoomCenterX;
            firePixelZoomCenterXChanged(
                pixelZoomCenterX,
                null);
            }
            if (pixelZoomCenterYValue_ != pixelZoomCenterY)
            {
            pixelZoomCenterYValue_ = pixelZoomCenterY;
            firePixelZoomCenterYChanged(
                pixelZoomCenterY,
                null);
            }
        return this;
        }

    /**
     * Each call gives a new builder bound to this node.
     */
    public final NodeBuilder formNodeBuilder()
        {
        return new NodeBuilder(this);
        }

    /**
     * The chain head is reassigned because dispatch drops entries whose listener has been cleared.
     */
    private final void fireCurrentModeChanged(
        final String value,
        final Object source)
        {
        if (listenerList_ != null)
            {
            listenerList_ = listenerList_.doCurrentModeChanged(
            value,
            this,
            source);
            }
        }

    /**
     * Always fires, even when the value is unchanged; the output copy stays as is until the next
     * commit.
     */
    public final ZPixelEditOptionsData setCurrentModeValue(
        final String value)
        {
        currentModeValue_ = value;
        fireCurrentModeChanged(
            value,
            null);
        return this;
        }

    /**
     * Sets the working and output copy together with no event.
     */
    private final ZPixelEditOptionsData fullyUpdateCurrentModeValue(
        final String value)
        {
        currentModeValue_ = value;
        currentModeOutputValue_ = value;
        return this;
        }

    /**
     * Gives the working value, which may differ from what constructWriter would write until commit
     * runs.
     */
    public final String getCurrentModeValue()
        {
        return currentModeValue_;
        }

    /**
     * As setCurrentModeValue, but listeners receive source instead of null.
     */
    public final ZPixelEditOptionsData setCurrentModeValueWithSource(
        final String value,
        final Object source)
        {
        currentModeValue_ = value;
        fireCurrentModeChanged(
            value,
            source);
        return this;
        }

    private final void fireModeSubTypeChanged(
        final String value,
        final Object source)
        {
        if (listenerList_ != null)
            {
            listenerList_ = listenerList_.doModeSubTypeChanged(
            value,
            this,
            source);
            }
        }

    /**
     * Always fires, even when unchanged; the output copy waits for commit.
     */
    public final ZPixelEditOptionsData setModeSubTypeValue(
        final String value)
        {
        modeSubTypeValue_ = value;
        fireModeSubTypeChanged(
            value,
            null);
        return this;
        }

    /**
     * Sets both copies with no event.
     */
    private final ZPixelEditOptionsData fullyUpdateModeSubTypeValue(
        final String value)
        {
        modeSubTypeValue_ = value;
        modeSubTypeOutputValue_ = value;
        return this;
        }

    public final String getModeSubTypeValue()
        {
        return modeSubTypeValue_;
        }

    public final ZPixelEditOptionsData setModeSubTypeValueWithSource(
        final String value,
        final Object source)
        {
        modeSubTypeValue_ = value;
        fireModeSubTypeChanged(
            value,
            source);
        return this;
        }

    private final void fireIsStructuredDrawChanged(
        final boolean value,
        final Object source)
        {
        if (listenerList_ != null)
            {
            listenerList_ = listenerList_.doIsStructuredDrawChanged(
            value,
            this,
            source);
            }
        }

    /**
     * Always fires, even when unchanged; the output copy waits for commit.
     */
    public final ZPixelEditOptionsData setIsStructuredDrawValue(
        final boolean value)
        {
        isStructuredDrawValue_ = value;
        fireIsStructuredDrawChanged(
            value,
            null);
        return this;
        }

    /**
     * Sets both copies with no event.
     */
    private final ZPixelEditOptionsData fullyUpdateIsStructuredDrawValue(
        final boolean value)
        {
        isStructuredDrawValue_ = value;
        isStructuredDrawOutputValue_ = value;
        return this;
        }

    public final boolean getIsStructuredDrawValue()
        {
        return isStructuredDrawValue_;
        }

    public final ZPixelEditOptionsData setIsStructuredDrawValueWithSource(
        final boolean value,
        final Object source)
        {
        isStructuredDrawValue_ = value;
        fireIsStructuredDrawChanged(
            value,
            source);
        return this;
        }

    private final void fireMainZoomChanged(
        final double value,
        final Object source)
        {
        if (listenerList_ != null)
            {
            listenerList_ = listenerList_.doMainZoomChanged(
            value,
            this,
            source);
            }
        }

    /**
     * Always fires, even when unchanged; the output copy waits for commit.
     */
    public final ZPixelEditOptionsData setMainZoomValue(
        final double value)
        {
        mainZoomValue_ = value;
        fireMainZoomChanged(
            value,
            null);
        return this;
        }

    /**
     * Sets both copies with no event.
     */
    private final ZPixelEditOptionsData fullyUpdateMainZoomValue(
        final double value)
        {
        mainZoomValue_ = value;
        mainZoomOutputValue_ = value;
        return this;
        }

    public final double getMainZoomValue()
        {
        return mainZoomValue_;
        }

    public final ZPixelEditOptionsData setMainZoomValueWithSource(
        final double value,
        final Object source)
        {
        mainZoomValue_ = value;
        fireMainZoomChanged(
            value,
            source);
        return this;
        }

    private final void firePixelZoomLevelChanged(
        final int value,
        final Object source)
        {
        if (listenerList_ != null)
            {
            listenerList_ = listenerList_.doPixelZoomLevelChanged(
            value,
            this,
            source);
            }
        }

    /**
     * Always fires, even when unchanged; the output copy waits for commit.
     */
    public final ZPixelEditOptionsData setPixelZoomLevelValue(
        final int value)
        {
        pixelZoomLevelValue_ = value;
        firePixelZoomLevelChanged(
            value,
            null);
        return this;
        }

    private final ZPixelEditOptionsData fullyUpdatePixelZoomLevelValue(
        final int value)
        {
        pixelZoomLevelValue_ = value;
        pixelZoomLevelOutputValue_ = value;
        return this;
        }

    public final int getPixelZoomLevelValue()
        {
        return pixelZoomLevelValue_;
        }

    /**
     * Clamps to the lower bound first and then the upper, so when lowerBound exceeds
     * upperBoundInclusive the upper bound wins. With bounds 0..8, 12 gives 8 and -3 gives 0; with
     * bounds 10..8, 5 gives 8. The result goes through the normal setter, so an event fires.
     */
    public final ZPixelEditOptionsData setPixelZoomLevelBounded(
        final int value,
        final int lowerBound,
        final int upperBoundInclusive)
        {
        int toUse = value;
        if (toUse < lowerBound)
            {
            toUse = lowerBound;
            }
        if (toUse > upperBoundInclusive)
            {
            toUse = upperBoundInclusive;
            }
        return setPixelZoomLevelValue(toUse);
        }

    /**
     * Checks the lower bound first, so with crossed bounds the lower bound wins, the opposite of
     * the setter: a stored 9 with bounds 10..8 reads as 10, while setting 9 with those bounds
     * stores 8. The stored value is never changed.
     */
    public final int getPixelZoomLevelBounded(
        final int lowerBound,
        final int upperBoundInclusive)
        {
        if (pixelZoomLevelValue_ < lowerBound)
            {
            return lowerBound;
            }
        else
            {
            if (pixelZoomLevelValue_ > upperBoundInclusive)
                {
                return upperBoundInclusive;
                }
            return pixelZoomLevelValue_;
            }
        }

    public final ZPixelEditOptionsData setPixelZoomLevelValueWithSource(
        final int value,
        final Object source)
        {
        pixelZoomLevelValue_ = value;
        firePixelZoomLevelChanged(
            value,
            source);
        return this;
        }

    private final void firePixelZoomCenterXChanged(
        final int value,
        final Object source)
        {
        if (listenerList_ != null)
            {
            listenerList_ = listenerList_.doPixelZoomCenterXChanged(
            value,
            this,
            source);
            }
        }

    /**
     * Always fires, even when unchanged; the output copy waits for commit.
     */
    public final ZPixelEditOptionsData setPixelZoomCenterXValue(
        final int value)
        {
        pixelZoomCenterXValue_ = value;
        firePixelZoomCenterXChanged(
            value,
            null);
        return this;
        }

    private final ZPixelEditOptionsData fullyUpdatePixelZoomCenterXValue(
        final int value)
        {
        pixelZoomCenterXValue_ = value;
        pixelZoomCenterXOutputValue_ = value;
        return this;
        }

    public final int getPixelZoomCenterXValue()
        {
        return pixelZoomCenterXValue_;
        }

    /**
     * Same clamping order as setPixelZoomLevelBounded: the upper bound wins when the bounds cross.
     */
    public final ZPixelEditOptionsData setPixelZoomCenterXBounded(
        final int value,
        final int lowerBound,
        final int upperBoundInclusive)
        {
        int toUse = value;
        if (toUse < lowerBound)
            {
            toUse = lowerBound;
            }
        if (toUse > upperBoundInclusive)
            {
            toUse = upperBoundInclusive;
            }
        return setPixelZoomCenterXValue(toUse);
        }

    /**
     * Same as getPixelZoomLevelBounded: the lower bound wins when the bounds cross, and nothing is
     * stored.
     */
    public final int getPixelZoomCenterXBounded(
        final int lowerBound,
        final int upperBoundInclusive)
        {
        if (pixelZoomCenterXValue_ < lowerBound)
            {
            return lowerBound;
            }
        else
            {
            if (pixelZoomCenterXValue_ > upperBoundInclusive)
                {
                return upperBoundInclusive;
                }
            return pixelZoomCenterXValue_;
            }
        }

    public final ZPixelEditOptionsData setPixelZoomCenterXValueWithSource(
        final int value,
        final Object source)
        {
        pixelZoomCenterXValue_ = value;
        firePixelZoomCenterXChanged(
            value,
            source);
        return this;
        }

    private final void firePixelZoomCenterYChanged(
        final int value,
        final Object source)
        {
        if (listenerList_ != null)
            {
            listenerList_ = listenerList_.doPixelZoomCenterYChanged(
            value,
            this,
            source);
            }
        }

    /**
     * Always fires, even when unchanged; the output copy waits for commit.
     */
    public final ZPixelEditOptionsData setPixelZoomCenterYValue(
        final int value)
        {
        pixelZoomCenterYValue_ = value;
        firePixelZoomCenterYChanged(
            value,
            null);
        return this;
        }

    private final ZPixelEditOptionsData fullyUpdatePixelZoomCenterYValue(
        final int value)
        {
        pixelZoomCenterYValue_ = value;
        pixelZoomCenterYOutputValue_ = value;
        return this;
        }

    public final int getPixelZoomCenterYValue()
        {
        return pixelZoomCenterYValue_;
        }

    /**
     * Same clamping order as setPixelZoomLevelBounded: the upper bound wins when the bounds cross.
     */
    public final ZPixelEditOptionsData setPixelZoomCenterYBounded(
        final int value,
        final int lowerBound,
        final int upperBoundInclusive)
        {
        int toUse = value;
        if (toUse < lowerBound)
            {
            toUse = lowerBound;
            }
        if (toUse > upperBoundInclusive)
            {
            toUse = upperBoundInclusive;
            }
        return setPixelZoomCenterYValue(toUse);
        }

    /**
     * Same as getPixelZoomLevelBounded: the lower bound wins when the bounds cross, and nothing is
     * stored.
     */
    public final int getPixelZoomCenterYBounded(
        final int lowerBound,
        final int upperBoundInclusive)
        {
        if (pixelZoomCenterYValue_ < lowerBound)
            {
            return lowerBound;
            }
        else
            {
            if (pixelZoomCenterYValue_ > upperBoundInclusive)
                {
                return upperBoundInclusive;
                }
            return pixelZoomCenterYValue_;
            }
        }

    public final ZPixelEditOptionsData setPixelZoomCenterYValueWithSource(
        final int value,
        final Object source)
        {
        pixelZoomCenterYValue_ = value;
        firePixelZoomCenterYChanged(
            value,
            source);
        return this;
        }

    /**
     * nodeDeleted receives the neighbours the deleted node had before it was unlinked;
     * nodeAddedAfter is called once the new node is linked and renumbered.
     */
    public interface ZPixelEditOptionsParent
        {
        public void nodeDeleted(
            final ZPixelEditOptionsData deleted,
            final ZPixelEditOptionsData previous,
            final ZPixelEditOptionsData next);
        public void nodeAddedAfter(
            final ZPixelEditOptionsData after,
            final ZPixelEditOptionsData added);
        }

    /**
     * Singly linked chain where each entry points to the one registered before it. Dispatch
     * recurses to the oldest entry first, so listeners are called oldest to newest, and each step
     * gives back the chain to keep, skipping entries whose reference has been cleared.
     */
    private static final class ListenerList
        {
        private final ReferenceTool<ZPixelEditOptionsListener> listener_;
        private ListenerList previous_;

        public ListenerList(
            final ZPixelEditOptionsListener listener,
            final boolean isWeakReference,
            final ListenerList previous)
            {
            listener_ = new ReferenceTool<ZPixelEditOptionsListener>(
                    listener,
                    isWeakReference);
            previous_ = previous;
            }

        /**
         * Gives back the chain without the newest entry matching toRemove, and stops at that
         * match, so an older duplicate stays. Cleared entries met before the match are dropped
         * along the way.
         */
        private final ListenerList getWithRemoved(
            final ZPixelEditOptionsListener toRemove)
            {
            final ZPixelEditOptionsListener l = listener_.get();
            if (l == null)
                {
                if (previous_ != null)
                    {
                    return previous_.getWithRemoved(toRemove); // Oh well...
                    }
                return null; // None.
                }
            if (l == toRemove)
                {
                return previous_;
                }
            if (previous_ != null)
                {
                previous_ = previous_.getWithRemoved(toRemove); // Remove track of previous (should only be one, but oh well)...
                }
            return this;
            }

        /**
         * Keeps an entry when the listener gives back null or an option that asks to be kept, and
         * drops it when isShouldKeep is false. For a chain L3->L2->L1 where L2 asks to go, the
         * result is L3->L1 after L1, L2 and L3 are called in that order.
         */
        private final ListenerList doCommit(
            final ZPixelEditOptionsData parent,
            final Object sourceMaybeNull)
            {
            if (previous_ != null)
                {
                previous_ = previous_.doCommit(parent, sourceMaybeNull);
                }
            final ZPixelEditOptionsListener l = listener_.get();
            if (l == null)
                {
                return previous_;
                }
            final ListenerOption option = l.zPixelEditOptionsCommitPerformed(
                parent,
                sourceMaybeNull);
            if (option == null) { return this; }
            if (option.isShouldKeep() == false) { return previous_; }
            return this;
            }

        /**
         * Same keep-or-drop rule as doCommit, applied to the lost-reference event.
         */
        private final ListenerList doSingleRefLost(
            final ZPixelEditOptionsData parent,
            final Object ref)
            {
            if (previous_ != null)
                {
                previous_ = previous_.doSingleRefLost(parent, ref);
                }
            final ZPixelEditOptionsListener l = listener_.get();
            if (l == null)
                {
                return previous_;
                }
            final ListenerOption option = l.zPixelEditOptionsSingleRefLost(
                parent,
                ref);
            if (option == null) { return this; }
            if (option.isShouldKeep() == false) { return previous_; }
            return this;
            }

        /**
         * Prunes nothing, since the caller discards the whole chain afterwards; entries whose
         * reference has been cleared are skipped.
         */
        private final void doNodeDeleted(
            final ZPixelEditOptionsData parent,
            final Object source)
            {
            if (previous_ != null)
                {
                previous_.doNodeDeleted(
                    parent,
                    source);
                }
            final ZPixelEditOptionsListener l = listener_.get();
            if (l == null)
                {
                return;
                }
            l.zPixelEditOptionsDeleted(
                parent,
                source);
            }

        /**
         * Any result of the listener call is not used, so entries drop out only when their
         * reference has been cleared.
         */
        private final ListenerList doCurrentModeChanged(
            final String value,
            final ZPixelEditOptionsData parent,
            final Object source)
            {
            if (previous_ != null)
                {
                previous_ = previous_.doCurrentModeChanged(value, parent, source);
                }
            final ZPixelEditOptionsListener l = listener_.get();
            if (l == null)
                {
                return previous_;
                }
            l.currentModeChanged(
                parent,
                value,
                source);
            return this;
            }

        /**
         * Same dispatch and pruning as doCurrentModeChanged.
         */
        private final ListenerList doModeSubTypeChanged(
            final String value,
            final ZPixelEditOptionsData parent,
            final Object source)
            {
            if (previous_ != null)
                {
                previous_ = previous_.doModeSubTypeChanged(value, parent, source);
                }
            final ZPixelEditOptionsListener l = listener_.get();
            if (l == null)
                {
                return previous_;
                }
            l.modeSubTypeChanged(
                parent,
                value,
                source);
            return this;
            }

        /**
         * Same dispatch and pruning as doCurrentModeChanged.
         */
        private final ListenerList doIsStructuredDrawChanged(
            final boolean value,
            final ZPixelEditOptionsData parent,
            final Object source)
            {
            if (previous_ != null)
                {
                previous_ = previous_.doIsStructuredDrawChanged(value, parent, source);
                }
            final ZPixelEditOptionsListener l = listener_.get();
            if (l == null)
                {
                return previous_;
                }
            l.isStructuredDrawChanged(
                parent,
                value,
                source);
            return this;
            }

        /**
         * Same dispatch and pruning as doCurrentModeChanged.
         */
        private final ListenerList doMainZoomChanged(
            final double value,
            final ZPixelEditOptionsData parent,
            final Object source)
            {
            if (previous_ != null)
                {
                previous_ = previous_.doMainZoomChanged(value, parent, source);
                }
            final ZPixelEditOptionsListener l = listener_.get();
            if (l == null)
                {
                return previous_;
                }
            l.mainZoomChanged(
                parent,
                value,
                source);
            return this;
            }

        /**
         * Same dispatch and pruning as doCurrentModeChanged.
         */
        private final ListenerList doPixelZoomLevelChanged(
            final int value,
            final ZPixelEditOptionsData parent,
            final Object source)
            {
            if (previous_ != null)
                {
                previous_ = previous_.doPixelZoomLevelChanged(value, parent, source);
                }
            final ZPixelEditOptionsListener l = listener_.get();
            if (l == null)
                {
                return previous_;
                }
            l.pixelZoomLevelChanged(
                parent,
                value,
                source);
            return this;
            }

        /**
         * Same dispatch and pruning as doCurrentModeChanged.
         */
        private final ListenerList doPixelZoomCenterXChanged(
            final int value,
            final ZPixelEditOptionsData parent,
            final Object source)
            {
            if (previous_ != null)
                {
                previous_ = previous_.doPixelZoomCenterXChanged(value, parent, source);
                }
            final ZPixelEditOptionsListener l = listener_.get();
            if (l == null)
                {
                return previous_;
                }
            l.pixelZoomCenterXChanged(
                parent,
                value,
                source);
            return this;
            }

        /**
         * Same dispatch and pruning as doCurrentModeChanged.
         */
        private final ListenerList doPixelZoomCenterYChanged(
            final int value,
            final ZPixelEditOptionsData parent,
            final Object source)
            {
            if (previous_ != null)
                {
                previous_ = previous_.doPixelZoomCenterYChanged(value, parent, source);
                }
            final ZPixelEditOptionsListener l = listener_.get();
            if (l == null)
                {
                return previous_;
                }
            l.pixelZoomCenterYChanged(
                parent,
                value,
                source);
            return this;
            }
        }
    }
