/*
 * Holds one sample entry, a sample name and a sample variable name, as a node in a doubly linked
 * list. Each node tracks its zero-based position from the head and notifies index listeners when
 * that position changes. Each value is kept twice: setters change the editable copy and fire
 * change events, while commit copies the editable values into the output copy that constructWriter
 * emits, then notifies commit listeners and the environment. Nodes report insertions and deletions
 * to a PGSampleParent. Listener chains are singly linked and rebuilt on each notification, so lost
 * or declined listeners drop out.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.project.GlitterSoundNode;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class PGSampleData {
    
    /**
     * Neighbour links: a null previous_ marks the head and a null next_ the tail. List length,
     * writer construction and peer collection all recurse through previous_ from the node they are
     * called on.
     */
    private PGSampleData previous_;
    private PGSampleData next_;
    private final WalnutEnvironment environment_;
    /**
     * True for nodes created by addAfter and delayedAddAfter; other callers choose the value
     * through the constructor.
     */
    private final boolean isFresh_;
    
    
    /**
     * Chain of index listeners, newest first; it stays null until one is added.
     */
    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    /**
     * Zero-based position counted from the head; it is 0 at construction and is renumbered by
     * updateIndexesForward whenever links change.
     */
    private int nodeRefIndexInParent_;
    
    /**
     * Shared with nodes created by addAfter and delayedAddAfter, replaced by systemForceLinks, and
     * kept after deletion.
     */
    private PGSampleParent generalParent_;
    
    /**
     * Inactive nodes are skipped by constructWriter and, unless includeInactive is passed, by
     * getListLength and peer collection.
     */
    private boolean active_ = true;
    
    /**
     * Allocated from the environment at construction, so a node built by delayedAddAfter already
     * has its UID before it is linked.
     */
    private final int uid_;
    
    private ListenerList listenerList_ = null;
    /**
     * Set by the first systemRemoveConnection; a second call throws.
     */
    private boolean deleted_ = false;
    /**
     * Editable values change through the setters. The matching Output fields are what
     * constructWriter emits, and they change only on commit, rebuildParameters or construction.
     */
    private String sampleNameValue_ = "";
    private String sampleNameOutputValue_ = "";
    private String sampleVariableNameValue_ = "";
    private String sampleVariableNameOutputValue_ = "";
    /**
     * Only stored by setRelatedSampleNodePeer; the getters read it from this node or from a
     * neighbour.
     */
    private GlitterSoundNode relatedSampleNodePeer_;
    
    /**
     * Receiver of structural changes. nodeDeleted gets the neighbours the node had just before it
     * was unlinked, and either may be null at an end of the list.
     */
    public interface PGSampleParent {
        public void nodeDeleted( PGSampleData concerned, PGSampleData previous, PGSampleData next );
        public void nodeAddedAfter( PGSampleData after, PGSampleData added );
    
    }
    
    /**
     * Both the editable and the output copy start with the given values, so a new node writes its
     * initial values without a commit.
     */
    public PGSampleData( final WalnutEnvironment environment, final boolean isFresh, final PGSampleParent generalParent, final String sampleName, final String sampleVariableName ) {
        this.uid_ = environment.allocateUID();
        this.environment_ = environment;
        this.generalParent_ = generalParent;
        this.isFresh_ = isFresh;
        
        this.nodeRefIndexInParent_ = 0;
        
        this.sampleNameValue_ = sampleName; this.sampleNameOutputValue_ = sampleName;
        this.sampleVariableNameValue_ = sampleVariableName; this.sampleVariableNameOutputValue_ = sampleVariableName;
    }
    
    /**
     * Copies only the source's editable values, not its output values, so they reach the writer
     * after this node is committed.
     */
    public final void copyAllParametersFrom( final PGSampleData source ) {
        this.setAllValues( source.sampleNameValue_, source.sampleVariableNameValue_ );
    }
    
    public final PGSampleData setAllValues( final String sampleName, final String sampleVariableName ) {
        // set all this node's parameter values, firing change events for those that differ.
        if ( !( this.sampleNameValue_ == sampleName ) ) { this.sampleNameValue_ = sampleName; this.fireSampleNameChanged( sampleName, null ); }
        if ( !( this.sampleVariableNameValue_ == sampleVariableName ) ) { this.sampleVariableNameValue_ = sampleVariableName; this.fireSampleVariableNameChanged( sampleVariableName, null ); }
        
        return this;
    }

    /**
     * Compares editable, uncommitted values only; output values play no part.
     */
    public final boolean isParameterMatches( final PGSampleData other ) {
        // check that parameters match those of another PGSampleData node.
        if ( !( other.sampleNameValue_.equals( this.sampleNameValue_ ) ) ) { return false; }
        if ( !( other.sampleVariableNameValue_.equals( this.sampleVariableNameValue_ ) ) ) { return false; }
        return true;
    }
    
    public final PGSampleData getNext() {
        return this.next_;
    }
    
    public final int getResidentUID() {
        return this.uid_;
    }
    
    public final void setActive(final boolean v) {
        synchronized ( this.environment_.getLockObject() ) {
            this.active_ = v;
        }
    }

    public final boolean isActive() {
        synchronized ( this.environment_.getLockObject() ) {
            return this.active_;
        }
    }
    
    /**
     * With doPrevious, recursion reaches the head before anything is written, so a call on the
     * tail adds one child per active node in head-to-tail order. An inactive node adds no child.
     */
    public final void constructWriterIn( final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious ) {
        if ( doPrevious && (this.previous_ != null) ) { this.previous_.constructWriterIn( myTag, parent, doPrevious ); }
        if ( this.active_ ) {
            final ShellDirectWriterNode node = parent.addChild( myTag );
            this.constructWriter( node );
        }
    }
    
    /**
     * Writes the committed output values, not the editable ones. For an inactive node nothing is
     * written, not even endNode.
     */
    public final void constructWriter( final ShellDirectWriterNode node ) {
        if ( this.active_ ) {
            /// write parameters.
            node.setStringParameter( "sampleName", this.sampleNameOutputValue_ );
            node.setStringParameter( "sampleVariableName", this.sampleVariableNameOutputValue_ );
            
            node.endNode();
        }
    }

    /**
     * Counts this node and all nodes before it, so only a call on the tail gives the full length.
     * Example: a (active) -> b (inactive) -> c (active), called on c with includeInactive false: a
     * returns 1, b passes that on unchanged, and c adds 1, giving 2.
     */
    public final int getListLength( final boolean includeInactive ) {
        if ( this.previous_ != null ) {
            if ( includeInactive || ( this.active_ ) ) {
                return this.previous_.getListLength( includeInactive ) + 1;
            } else {
                return this.previous_.getListLength( includeInactive );
            }
        } else {
            if ( includeInactive || ( this.active_ ) ) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    
    /**
     * Links next after this node, then renumbers next and every node after it, starting from this
     * node's index plus one.
     */
    public final void append( final PGSampleData next ) {
        next.previous_ = this;
        this.next_ = next;
        next.updateIndexesForward( this.nodeRefIndexInParent_ );
    }
    
    
    
    
    /**
     * Sets this node's index to previousIndex + 1 and continues to the tail, firing index
     * listeners only for nodes whose index actually changes. Example: inserting after a node at
     * index 2 gives the new node 3, moves the old index-3 node to 4, and so on to the tail.
     */
    private final void updateIndexesForward( final int previousIndex ) {
        final int newIndex = ( previousIndex + 1 );
        if ( newIndex != this.nodeRefIndexInParent_ ) {
            this.nodeRefIndexInParent_ = newIndex;
            this.nodeRefIndexChanged();
        }
        
        if (this.next_ != null) { this.next_.updateIndexesForward( this.nodeRefIndexInParent_ ); }
    }

    /**
     * Overwrites this node's own links, index and parent without renumbering, firing index
     * listeners or touching the neighbours. The caller has to make the neighbours' links and the
     * indexes agree.
     */
    public final void systemForceLinks( final PGSampleData newPrevious, final PGSampleData newNext, final int refIndexInParent, final PGSampleParent myNewParent ) {
        // for moving nodes to another parent.
        this.nodeRefIndexInParent_ = refIndexInParent;
        this.generalParent_ = myNewParent;
        
        this.previous_ = newPrevious; this.next_ = newNext;
    }

    /**
     * The old next is pointed back at newItem before this.next_ changes, so both directions stay
     * consistent. Renumbering runs before the parent is told, so the parent sees the final
     * indexes.
     */
    private final void doAddAfter( final PGSampleData newItem, final Object source ) {
        final PGSampleData oldNext = this.next_;
        newItem.previous_ = this; newItem.next_ = oldNext;
        if ( oldNext != null ) { oldNext.previous_ = newItem; }
        this.next_ = newItem;
        
        newItem.updateIndexesForward( this.nodeRefIndexInParent_ );
        
        this.generalParent_.nodeAddedAfter( this, newItem );
    }
    
    /**
     * Builds the node now, with a UID and the same parent, but leaves it unlinked until
     * DelayedAfterAdder.doAdd, so the caller can prepare it through getNewItem first.
     */
    public final DelayedAfterAdder delayedAddAfter( final String sampleName, final String sampleVariableName ) {
        final PGSampleData newItem = new PGSampleData( this.environment_, true, this.generalParent_, sampleName, sampleVariableName );
        return new DelayedAfterAdder( this, newItem );
    }
    
    /**
     * Returns the inserted node, which is marked fresh and shares this node's environment and
     * parent.
     */
    public final PGSampleData addAfter( final String sampleName, final String sampleVariableName, final Object source ) {
        // add a new item to the list, after this item.
        final PGSampleData newItem = new PGSampleData( this.environment_, true, this.generalParent_, sampleName, sampleVariableName );
        
        this.doAddAfter( newItem, source );

        return newItem;
    }

    /**
     * Only the two swapped nodes get new indexes, one down and one up, and only they fire index
     * listeners; the parent is not notified. Example: with s0 at 0 and s1 at 1, a call on s1
     * leaves s1 at 0 and s0 at 1. At the head the call does nothing.
     */
    public final void moveTowardHead() {
        // change positions with the previous item...
        //  ( s0 -> s1 -> s2 ) becomes ( s1 -> s0 -> s2 )
        if ( this.previous_ != null ) {
            final PGSampleData oldPrevious = this.previous_;
            oldPrevious.next_ = this.next_; if ( this.next_ != null ) { this.next_.previous_ = oldPrevious; }
            this.next_ = oldPrevious;
            this.nodeRefIndexInParent_ = ( this.nodeRefIndexInParent_ - 1 );
            
            // this.previous_ still refers to oldPrevious here, so this raises oldPrevious's index
            // before that link is reassigned on the next line.
            this.previous_.nodeRefIndexInParent_ = ( this.previous_.nodeRefIndexInParent_ + 1 );
            this.previous_ = oldPrevious.previous_;
            if ( this.previous_ != null ) { this.previous_.next_ = this; }
            oldPrevious.previous_ = this;

            this.nodeRefIndexChanged();
            // After the swap, this.next_ is the former previous node.
            this.next_.nodeRefIndexChanged();
            
            return;
        }
    }

    private final void nodeRefIndexChanged() {
        if ( this.nodeRefIndexInParentListenerList_ != null ) { this.nodeRefIndexInParentListenerList_.doIndexChanged( this.nodeRefIndexInParent_ ); }
    }
    
    /**
     * Mirror of moveTowardHead: this node's index rises by one and the old next's falls by one. At
     * the tail the call does nothing.
     */
    public final void moveTowardTail() {
        // change positions with the next item...
        //  ( s0 -> s1 -> s2 ) becomes ( s0 -> s2 -> s1 )
        if ( this.next_ != null ) {
            final PGSampleData oldNext = this.next_;
            oldNext.previous_ = this.previous_; if ( this.previous_ != null ) { this.previous_.next_ = oldNext; }
            this.previous_ = oldNext;
            this.nodeRefIndexInParent_ = ( this.nodeRefIndexInParent_ + 1 );

            oldNext.nodeRefIndexInParent_ = ( oldNext.nodeRefIndexInParent_ - 1 );
            this.next_ = oldNext.next_;
            if ( this.next_ != null ) { this.next_.previous_ = this; }
            oldNext.next_ = this;

            this.nodeRefIndexChanged();
            oldNext.nodeRefIndexChanged();
            
            return;
        }
    }



    
    
    public final int getNodeRefIndexInParent() {
        return this.nodeRefIndexInParent_;
    }
    
    /**
     * Pushes the listener onto the front of the chain without checking for duplicates.
     */
    public final void addNodeRefIndexInParentListener( final NodeIndexInParentListener l ) {
        this.nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode( l, this.nodeRefIndexInParentListenerList_ );
    }
    
    public final void removeNodeRefIndexInParentListener( final NodeIndexInParentListener l ) {
        if (this.nodeRefIndexInParentListenerList_ != null)  { this.nodeRefIndexInParentListenerList_ = this.nodeRefIndexInParentListenerList_.getRemoved( l ); }
    }
    
    
    /**
     * Recurses along next_ to the tail, using one stack frame per remaining node, then links
     * newData there and numbers it from the tail's index.
     */
    public final void appendEnd( final PGSampleData newData ) {
        // note newData is supposed to be completely standalone.
        if ( this.next_ != null ) {
            this.next_.appendEnd( newData );
        } else {
            newData.previous_ = this;
            this.next_ = newData;
            newData.updateIndexesForward( this.nodeRefIndexInParent_ );
        }
    }
    
    
    
    
    /**
     * Links only previous and this node, then renumbers this node and everything after it from
     * previous's index.
     */
    public final void prepend( final PGSampleData previous ) {
        previous.next_ = this; this.previous_ = previous;
        this.updateIndexesForward( previous.nodeRefIndexInParent_ );
    }
    
    public final PGSampleData getPrevious() {
        return this.previous_;
    }
    
    
    
    /**
     * Pushes a new entry onto the front of the chain. With isWeakReference the listener is held
     * through ReferenceTool, and an entry whose get() yields null is dropped at the next walk of
     * the chain.
     */
    public final void addListener( final PGSampleListener l, final boolean isWeakReference ) {
        this.listenerList_ = new ListenerList( l, isWeakReference, this.listenerList_ );
    }
    
    /**
     * Removes at most one entry, the newest one holding l; see getWithRemoved.
     */
    public final void removeListener( final PGSampleListener l ) {
        if ( this.listenerList_ != null ) {
            this.listenerList_ = this.listenerList_.getWithRemoved( l );
        }
    }
    
    private final void fireCommitPerformed() {
        if ( this.listenerList_ != null ) { this.listenerList_ = this.listenerList_.doCommit( this, null ); }
    }
    
    private final void fireCommitWithSourcePerformed( final Object source ) {
        if ( this.listenerList_ != null ) { this.listenerList_ = this.listenerList_.doCommit( this, source ); }
    }
    
    private final void fireSingleRefLost( final Object ref ) {
        if ( this.listenerList_ != null ) { this.listenerList_ = this.listenerList_.doSingleRefLost( this, ref ); }
    }

    /**
     * Listeners receive pGSampleDeleted once and the whole chain is then discarded, so no later
     * event reaches them.
     */
    private final void fireNodeDeleted( final Object source ) {
        if ( this.listenerList_ != null ) { this.listenerList_.doNodeDeleted( this, source ); this.listenerList_ = null; }
    }

    /**
     * Singly linked chain of listeners, newest at the head, with older entries reached through
     * previous_. Each walk recurses to the oldest entry first, so listeners are called in the
     * order they were added. Each walk returns the head of the pruned chain for the caller to
     * store.
     */
    private static final class ListenerList {
        private final ReferenceTool<PGSampleListener> listener_;
        private ListenerList previous_;
        
        public ListenerList( final PGSampleListener listener, final boolean isWeakReference, final ListenerList previous ) {
            this.listener_ = new ReferenceTool<PGSampleListener>( listener, isWeakReference );
            this.previous_ = previous;
        }
        
        /**
         * Stops at the first entry, searching from the head, that holds toRemove and returns what
         * lies behind it, so a listener added twice needs two calls. Entries passed on the way
         * whose referent is gone are dropped too.
         */
        private final ListenerList getWithRemoved( final PGSampleListener toRemove ) {
            final PGSampleListener l = this.listener_.get();
            if ( l == null ) {
                if ( this.previous_ != null ) { return this.previous_.getWithRemoved( toRemove ); } else { return null; }
            }
            if ( l == toRemove ) {
                return this.previous_;
            } else {
                if ( this.previous_ != null ) { this.previous_ = this.previous_.getWithRemoved( toRemove ); }
                return this;
            }
        }
        
        /**
         * An entry stays when its listener returns null or an option whose isShouldKeep is true.
         * It is dropped when the option says otherwise or its referent is gone. Example: chain C
         * -> B -> A where B returns a non-keep option: A is called first, then B, which is
         * unlinked so C's previous_ becomes A, then C.
         */
        private final ListenerList doCommit( final PGSampleData parent, final Object sourceMaybeNull ) {
            if ( this.previous_ != null ) { this.previous_ = this.previous_.doCommit( parent, sourceMaybeNull ); }
            final PGSampleListener l = this.listener_.get();
            if ( l == null ) {
                return this.previous_;
            } else {
                final ListenerOption option = l.pGSampleCommitPerformed( parent, sourceMaybeNull );
                if ( ( option == null ) || ( option.isShouldKeep() ) ) {
                    return this;
                } else {
                    return this.previous_;
                }
            }
        }
        
        private final ListenerList doSingleRefLost( final PGSampleData parent, final Object ref ) {
            if ( this.previous_ != null ) { this.previous_ = this.previous_.doSingleRefLost( parent, ref ); }
            final PGSampleListener l = this.listener_.get();
            if ( l == null ) {
                return this.previous_;
            } else {
                final ListenerOption option = l.pGSampleSingleRefLost( parent, ref );
                if ( ( option == null ) || ( option.isShouldKeep() ) ) {
                    return this;
                } else {
                    return this.previous_;
                }
            }
        }
        
        /**
         * Calls every live listener, oldest first, without pruning, since fireNodeDeleted discards
         * the whole chain afterwards.
         */
        private final void doNodeDeleted( final PGSampleData parent, final Object source ) {
            if ( this.previous_ != null ) { this.previous_.doNodeDeleted( parent, source ); }
            final PGSampleListener l = this.listener_.get();
            if ( l != null ) { l.pGSampleDeleted( parent, source ); }
        }

        /**
         * Value-change walks prune only entries whose referent is gone, because these callbacks
         * return nothing.
         */
        private final ListenerList doSampleNameChanged( final String value, final PGSampleData parent, final Object source ) {
            if ( this.previous_ != null ) { this.previous_ = this.previous_.doSampleNameChanged( value, parent, source ); }
            
            final PGSampleListener l = this.listener_.get();
            if ( l == null ) {
                return this.previous_;
            } else {
                l.sampleNameChanged( parent, value, source );
                return this;
            }
        }
        
        private final ListenerList doSampleVariableNameChanged( final String value, final PGSampleData parent, final Object source ) {
            if ( this.previous_ != null ) { this.previous_ = this.previous_.doSampleVariableNameChanged( value, parent, source ); }
            
            final PGSampleListener l = this.listener_.get();
            if ( l == null ) {
                return this.previous_;
            } else {
                l.sampleVariableNameChanged( parent, value, source );
                return this;
            }
        }

        
        
    }
    
    /**
     * Compares by identity, scanning from the last element down, and returns -1 when query is
     * absent or the array is empty.
     */
    public static final int indexIn( final PGSampleData query, final PGSampleData[] array ) {
        int i = ( array.length - 1 );
        while ( i >= 0 ) {
            if ( array[ i ] == query ) { return i; } else { i = ( i - 1 ); }
        }        
        return -1;
    }
    
    public final boolean isFresh() {
        return this.isFresh_;
    }

    
    /**
     * Holds the environment lock across the copy, the listener calls and notifyOfChange.
     * commitNoLock is for callers that already hold that lock.
     */
    public final void commit() {
        synchronized ( this.environment_.getLockObject() ) {
            this.commitNoLock();
            this.environment_.notifyOfChange();
        }
    }
    
    public final void commitNoLock() {
        this.commitBase();
        this.fireCommitPerformed();
    }
    
    /**
     * Publishes the editable values to the fields constructWriter reads.
     */
    private final void commitBase() {
        this.sampleNameOutputValue_ = this.sampleNameValue_;
        this.sampleVariableNameOutputValue_ = this.sampleVariableNameValue_;
    }

    
    public final void commitWithSource( final Object source ) {
        synchronized ( this.environment_.getLockObject() ) {
            this.commitNoLockWithSource( source );
            this.environment_.notifyOfChange();
        }
    }
    
    public final void commitNoLockWithSource( final Object source ) {
        this.commitBase();
        this.fireCommitWithSourcePerformed( source );
    }

    
    /**
     * Reads each value with the current editable value as its default and sets both copies. No
     * change or commit events fire, yet the values are written out without a commit.
     */
    public final void rebuildParameters( final ShellParameterSource parameters ) {
        this.fullyUpdateSampleNameValue( parameters.requestStringValue( "sampleName", this.sampleNameValue_ ) );
        this.fullyUpdateSampleVariableNameValue( parameters.requestStringValue( "sampleVariableName", this.sampleVariableNameValue_ ) );
    }
    
    public final void deleteThisNode( final boolean deleteChildrenFirst ) {
        this.systemRemoveConnection( true, deleteChildrenFirst );
    }

    
    /**
     * Points the neighbours at each other and renumbers from the old previous node's index, or
     * from -1 when this node was the head, so the new head becomes 0. This node's listeners are
     * then told and dropped, and the parent is told last, with the old neighbours.
     */
    public final void systemRemoveConnection( final boolean notifyParent, final boolean deleteChildrenFirst ) {
        if ( this.deleted_ ) { throw new RuntimeException( "Deleted twice!" ); }
        this.deleted_ = true;
        
        synchronized ( this.environment_.getLockObject() ) {
            final PGSampleData previous = this.previous_;
            final PGSampleData next = this.next_;
            if ( previous != null ) { previous.next_ = next; }
            if ( next != null ) { next.previous_ = previous; next.updateIndexesForward( ( previous == null ) ? -1 : previous.nodeRefIndexInParent_ ); }

            this.systemRemoveDataMe();

            if ( notifyParent ) {
                if ( this.generalParent_ != null ) { this.generalParent_.nodeDeleted( this, previous, next ); }
            }
        }
    }

    /**
     * Listeners are notified before the links are cleared, so they can still read this node's
     * neighbours.
     */
    private final void systemRemoveDataMe() {
        // note parent pointer is kept.
        this.fireNodeDeleted( null );

        this.previous_ = null; this.next_ = null;
    }

    /**
     * Recurses to the head first, so nodes are cleared in head-to-tail order up to this node. The
     * parent is not notified and deleted_ is left unchanged.
     */
    public final void systemRemoveAll() {
        if ( this.previous_ != null ) { this.previous_.systemRemoveAll(); }
        this.systemRemoveDataMe();
    }
    
    
    public final NodeBuilder formNodeBuilder() {
        return new NodeBuilder( this );
    }
    
    private final void fireSampleNameChanged( final String value, final Object source ) {
        if ( this.listenerList_ != null ) { this.listenerList_ = this.listenerList_.doSampleNameChanged( value, this, source ); }
    }
    
    /**
     * Changes only the editable value, so the writer sees it after commit. Listeners get a null
     * source.
     */
    public final PGSampleData setSampleNameValue( final String value ) {
        this.sampleNameValue_ = value;
        this.fireSampleNameChanged( value, null );
        return this;
    }
    
    /**
     * Sets both copies without firing any event; rebuildParameters relies on this.
     */
    private final PGSampleData fullyUpdateSampleNameValue( final String value ) {
        this.sampleNameValue_ = value;  this.sampleNameOutputValue_ = value;
        return this;
    }
    
    public final String getSampleNameValue() {
        return this.sampleNameValue_;
    }
    
    /**
     * Works like setSampleNameValue but passes source on to the listeners.
     */
    public final PGSampleData setSampleNameValueWithSource( final String value, final Object source ) {
        this.sampleNameValue_ = value;
        this.fireSampleNameChanged( value, source );
        return this;
    }
    
    private final void fireSampleVariableNameChanged( final String value, final Object source ) {
        if ( this.listenerList_ != null ) { this.listenerList_ = this.listenerList_.doSampleVariableNameChanged( value, this, source ); }
    }
    
    public final PGSampleData setSampleVariableNameValue( final String value ) {
        this.sampleVariableNameValue_ = value;
        this.fireSampleVariableNameChanged( value, null );
        return this;
    }
    
    private final PGSampleData fullyUpdateSampleVariableNameValue( final String value ) {
        this.sampleVariableNameValue_ = value;  this.sampleVariableNameOutputValue_ = value;
        return this;
    }
    
    public final String getSampleVariableNameValue() {
        return this.sampleVariableNameValue_;
    }
    
    public final PGSampleData setSampleVariableNameValueWithSource( final String value, final Object source ) {
        this.sampleVariableNameValue_ = value;
        this.fireSampleVariableNameChanged( value, source );
        return this;
    }
    
    public final void setRelatedSampleNodePeer( final GlitterSoundNode peer ) {
        this.relatedSampleNodePeer_ = peer;
    }
    
    public final GlitterSoundNode getPreviousRelatedSampleNodePeer() {
        if ( this.previous_ != null ) { return this.previous_.relatedSampleNodePeer_; } else { return null; }
    }
    
    public final GlitterSoundNode getNextRelatedSampleNodePeer() {
        if ( this.next_ != null ) { return this.next_.relatedSampleNodePeer_; } else { return null; }
    }
    
    public final GlitterSoundNode getRelatedSampleNodePeer() {
        return this.relatedSampleNodePeer_;
    }
    
    /**
     * Fills target from myIndex downward while walking toward the head, skipping inactive nodes
     * unless includeInactive is set. The index drops only when a slot is filled: in the
     * getListLength example, c fills slot 1, b is skipped, and a fills slot 0.
     */
    public final void getRelatedSampleNodePeers( final GlitterSoundNode[] target, int myIndex, final boolean includeInactive ) {
        if ( includeInactive || this.active_ ) {
            target[ myIndex ] = this.relatedSampleNodePeer_;
            myIndex = ( myIndex - 1 );
        }
        
        if ( this.previous_ != null ) { this.previous_.getRelatedSampleNodePeers( target, myIndex, includeInactive ); }
    }
    
    /**
     * Sizes the result with getListLength from the same end node, so slots 0 to length-1 are
     * filled in head-to-tail order. A null end gives an empty array.
     */
    public static final GlitterSoundNode[] getAllRelatedSampleNodePeers( final PGSampleData listEnd, final boolean includeInactive ) {
        if ( listEnd == null ) { return new GlitterSoundNode[ 0 ]; }
        final int length = listEnd.getListLength( includeInactive );
        
        final GlitterSoundNode[] result = new GlitterSoundNode[ length ];
        listEnd.getRelatedSampleNodePeers( result, ( length - 1 ), includeInactive );
        return result;
    }
    
    /**
     * Keeps the array's own order and includes every node, whatever its active flag.
     */
    public static final GlitterSoundNode[] getAllRelatedSampleNodePeersX( final PGSampleData[] allNodes ) {
        final int nodeCount = allNodes.length;
        
        final GlitterSoundNode[] result = new GlitterSoundNode[ nodeCount ];
        for ( int i = ( nodeCount - 1 ) ; i >= 0 ; i = ( i - 1 ) ) {
            PGSampleData node;
            node = allNodes[ i ];
            result[ i ] = node.relatedSampleNodePeer_;
        }
        
        return result;
    }
    
    /**
     * Holds a prepared node and its anchor until doAdd links the node in.
     */
    public static final class DelayedAfterAdder {
        
        private final PGSampleData newItem_;
        private final PGSampleData toAddAfter_;
        
        public DelayedAfterAdder( final PGSampleData toAddAfter, final PGSampleData newItem ) {
            this.newItem_ = newItem;
            this.toAddAfter_ = toAddAfter;
        }
        
        /**
         * Inserts at the anchor's position as it is at the time of this call, not when the adder
         * was made.
         */
        public final void doAdd( final Object source ) {
            this.toAddAfter_.doAddAfter( this.newItem_, source );
        }
        
        public final PGSampleData getNewItem() {
            return this.newItem_;
        }
        
    }
    
    public static final class NodeBuilder implements ShellReaderNode {
        
        private final PGSampleData target_;

        public NodeBuilder( final PGSampleData target ) {
            this.target_ = target;
        }
        
        public final ShellReaderNode newChild( final String name, final ShellParameterSource parameters ) {
            return null;
        }
        
    }
    
    public static interface PGSampleReceiver {
        
        public boolean useData( final PGSampleData sampleData );
        
    }
    
}
