/*
 * Holds one sprite's values as a node in a doubly linked sibling list, with a working copy of each
 * value for setters and getters and an output copy that commit refreshes and the writer saves.
 * Setters notify listeners held in a ListenerList chain; listener additions and removals are
 * queued and merged into that chain only when an event starts outside another event. Each node
 * also owns a chain of GUI variable children, an optional script edit details child and an
 * optional costume set child (both created on first get), and a current costume reference kept as
 * a store index and resolved lazily through the environment. rebuildParameters and NodeBuilder
 * load a saved tree, constructWriterIn writes active nodes back out, and systemRemoveConnection
 * unlinks a node, optionally deletes its children and sends final deletion events.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.project.GlitterSprite;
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
 * Listener registration, active state, commit, removal and object index allocation take the
 * environment's lock object; the plain value setters, link methods and child list methods do not
 * take it themselves, so a caller that needs the lock around them must hold it.
 */
public final class PGSpriteData
{
    public interface PGSpriteReceiver
    {
        /**
         * return whether to keep going
         */
        public boolean useData(PGSpriteData data);
    }
    
    /**
     * Singly linked chain of listeners with the newest at the head, each entry reaching older ones
     * through previous_. The listener is held in a ReferenceTool with the isWeakReference flag,
     * get() may return null, and every walk below drops such cleared entries. Dispatch recurses
     * into previous_ before handling the entry itself, so the oldest listener is notified first
     * and the head last.
     */
    private final static class ListenerList
    {
        private final ReferenceTool<PGSpriteListener> listener_;
        private ListenerList previous_;
        public ListenerList(PGSpriteListener listener, boolean isWeakReference, ListenerList previous)
        {
            this.listener_ = new ReferenceTool<PGSpriteListener>(listener, isWeakReference);
            this.previous_ = previous;
        }
        /**
         * Hangs list after the last entry of this chain by recursing to its tail;
         * checkQueuedListeners uses it to put the queued additions in front of the existing chain.
         * Recursion depth equals the chain length.
         */
        private final void attach(ListenerList list)
        {
            if (this.previous_ == null)
            {
                this.previous_ = list;
            }
            else
            {
                this.previous_.attach(list);
            }
        }
        /**
         * Returns the chain with the first entry for toRemove unlinked, or null when nothing
         * remains. Cleared entries met before the match are dropped along the way; the walk stops
         * at the match, so a later duplicate of the same listener stays. Example: A -> B -> C,
         * removing B, returns A with A.previous_ now C. Passing null removes no live entry and
         * only prunes cleared ones.
         */
        private final ListenerList getWithRemoved(PGSpriteListener toRemove)
        {
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                if (this.previous_ != null)
                {
                    return this.previous_.getWithRemoved(toRemove);
                }
                else
                {
                    return null;
                }
            }
            if (l == toRemove)
            {
                return this.previous_;
            }
            else
            {
                if (this.previous_ != null)
                {
                    this.previous_ = this.previous_.getWithRemoved(toRemove);
                }
                return this;
            }
        }
        /**
         * Rebuilds the chain on the way back from the recursion: an entry is left out if its
         * listener has cleared or if the listener returns an option whose isShouldKeep() is false.
         * A null option keeps the listener. The returned head replaces listenerList_ in the
         * caller.
         */
        private final ListenerList doCommit(PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doCommit(parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            final ListenerOption option;
            option = l.pGSpriteCommitPerformed(parent, sourceMaybeNull);
            if (option != null && option.isShouldKeep() == false)
            {
                return this.previous_;
            }
            else
            {
                return this;
            }
        }
        /**
         * Same shape as doCommit: oldest listener first, and a listener leaves the chain when it
         * has cleared or its returned option says not to keep it.
         */
        private final ListenerList doSingleRefLost(PGSpriteData parent, Object ref)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doSingleRefLost(parent, ref);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            final ListenerOption option;
            option = l.pGSpriteSingleRefLost(parent, ref);
            if (option != null && option.isShouldKeep() == false)
            {
                return this.previous_;
            }
            else
            {
                return this;
            }
        }
        /**
         * Unlike the other dispatchers this one returns nothing and leaves the chain as it is,
         * because fireNodeDeleted throws the whole chain away right after this final event.
         */
        private final void doNodeDeleted(PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_.doNodeDeleted(parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return;
            }
            l.pGSpriteDeleted(parent, sourceMaybeNull);
        }
        
        
        /**
         * The property dispatchers from here down share one shape: recurse to the oldest listener
         * first, drop cleared entries, call the listener, and keep it registered, since no result
         * from the listener is read.
         */
        private final ListenerList doSpriteBaseNameChanged(String newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doSpriteBaseNameChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.spriteBaseNameChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        private final ListenerList doSpriteVariableNameChanged(String newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doSpriteVariableNameChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.spriteVariableNameChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        private final ListenerList doSpriteXChanged(double newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doSpriteXChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.spriteXChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        private final ListenerList doSpriteYChanged(double newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doSpriteYChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.spriteYChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        private final ListenerList doScaleChanged(double newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doScaleChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.scaleChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        private final ListenerList doClockAngleChanged(double newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doClockAngleChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.clockAngleChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        private final ListenerList doIsVisibleChanged(boolean newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doIsVisibleChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.isVisibleChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        private final ListenerList doIsDraggableChanged(boolean newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doIsDraggableChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.isDraggableChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        private final ListenerList doLayerIndexChanged(int newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doLayerIndexChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.layerIndexChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        private final ListenerList doLibraryIndexChanged(int newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doLibraryIndexChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.libraryIndexChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        private final ListenerList doSpriteRotateStyleChanged(String newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doSpriteRotateStyleChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.spriteRotateStyleChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        private final ListenerList doUidChanged(ShellGUID newValue, PGSpriteData parent, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doUidChanged(newValue, parent, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            {
                l.uidChanged(parent, newValue, sourceMaybeNull);
            }
            return this;
        }
        /**
         * Same shape as the property dispatchers, but the parent comes before the new value in the
         * argument list, matching pGSpriteActiveStateChanged.
         */
        private final ListenerList doActiveChanged(PGSpriteData parent, boolean newValue, Object sourceMaybeNull)
        {
            if (this.previous_ != null)
            {
                this.previous_ = this.previous_.doActiveChanged(parent, newValue, sourceMaybeNull);
            }
            final PGSpriteListener l = this.listener_.get();
            if (l == null)
            {
                return this.previous_;
            }
            l.pGSpriteActiveStateChanged(parent, newValue, sourceMaybeNull);
            return this;
        }
    }
    
    /**
     * Callback owner of a sibling list. doAddAfter and doAddBefore call it after splicing in a
     * node, and systemRemoveConnection calls nodeDeleted with the old neighbours when tellParent
     * is set.
     */
    public interface PGSpriteParent
    {
        public void nodeDeleted(PGSpriteData node, PGSpriteData previous, PGSpriteData next);
        public void nodeAddedAfter(PGSpriteData node, PGSpriteData newNode);
        public void nodeAddedBefore(PGSpriteData node, PGSpriteData newNode);
    }
    
    /**
     * Sibling links. List-wide walks such as getListLength, constructWriterIn with doPrevious,
     * systemRemoveAll and getGlitterHandlerPeers follow previous_, so they cover the whole list
     * only when started at the tail.
     */
    private PGSpriteData previous_;
    private PGSpriteData next_;
    private final WalnutEnvironment environment_;
    /**
     * Set once from the constructor; the add, insert and delayed-add methods here create nodes
     * with true.
     */
    private final boolean isFresh_;
    /**
     * Listeners told by nodeRefIndexChanged whenever nodeRefIndexInParent_ is changed by
     * renumbering or a move.
     */
    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    /**
     * Position in the sibling list counted from 0 at the head, kept by updateIndexesForward and
     * adjusted by one in the move methods.
     */
    private int nodeRefIndexInParent_;
    private PGSpriteParent generalParent_;
    
    /**
     * Inactive nodes stay linked but are left out by the writer and, unless includeInactive is
     * passed, by length counting and peer collection.
     */
    private boolean active_ = true;
    /**
     * Resident id from environment.allocateUID(), fixed for the node's life and separate from the
     * saved uidValue_.
     */
    private final int uid_;
    /**
     * Established listener chain walked by the fire methods; replaced by each dispatch with its
     * pruned result.
     */
    private ListenerList listenerList_ = null;
    /**
     * Pending additions and pending removals. addListener and removeListener write here, and
     * checkQueuedListeners merges both into listenerList_ before the next dispatch that starts
     * outside another event.
     */
    private ListenerList listenerListQueue_ = null;
    private ListenerList listenerListRemoveQueue_ = null;
    /**
     * Depth of dispatches in progress. When above zero a nested fire logs a debug line and skips
     * merging the queues, but it still dispatches to the current chain.
     */
    private int inEventCount_ = 0;
    /**
     * Set at the start of systemRemoveConnection so a second deletion throws instead of unlinking
     * twice.
     */
    private boolean deleted_ = false;

    /**
     * GUI variable children: guiVariablesMultiStart_ is the head and guiVariablesMultiEnd_ the
     * tail, both null when empty. parentForGuiVariables_ is the callback handed to each child, and
     * guiVariablesListeners_ receive added and removed notices.
     */
    private final GuiVariablesParentImpl parentForGuiVariables_;
    private PGGUIVariableData guiVariablesMultiEnd_;
    private PGGUIVariableData guiVariablesMultiStart_;
    private final SimpleVector<GuiVariablesInPGSpriteListener> guiVariablesListeners_;

    /**
     * Single optional children. Each is created on first get and set back to null by its parent
     * callback when the child reports its deletion.
     */
    private final ScriptEditDetailsParentImpl parentForScriptEditDetails_;
    private PGScriptEditDetailsData scriptEditDetailsNode_;

    private final CostumesParentImpl parentForCostumes_;
    private PGCostumeSetData costumesNode_;
    
    /**
     * Each property has a working value, changed by setters and passed to listeners, and an output
     * value that commitBase copies from it and constructWriter saves. Getters return the working
     * value, so they show edits that have not been committed.
     */
    private String spriteBaseNameValue_ = "";
    private String spriteBaseNameOutputValue_ = "";
    private String spriteVariableNameValue_ = "";
    private String spriteVariableNameOutputValue_ = "";
    private double spriteXValue_ = 0;
    private double spriteXOutputValue_ = 0;
    private double spriteYValue_ = 0;
    private double spriteYOutputValue_ = 0;
    private double scaleValue_ = 1;
    private double scaleOutputValue_ = 1;
    private double clockAngleValue_ = 0;
    private double clockAngleOutputValue_ = 0;
    private boolean isVisibleValue_ = true;
    private boolean isVisibleOutputValue_ = true;
    private boolean isDraggableValue_ = true;
    private boolean isDraggableOutputValue_ = true;
    private int layerIndexValue_ = 0;
    private int layerIndexOutputValue_ = 0;
    private int libraryIndexValue_ = 0;
    private int libraryIndexOutputValue_ = 0;
    private String spriteRotateStyleValue_ = "";
    private String spriteRotateStyleOutputValue_ = "";
    private ShellGUID uidValue_ = ShellGUID.getNotSet();
    private ShellGUID uidOutputValue_ = ShellGUID.getNotSet();
    

    /**
     * Current costume reference: currentCostumeNode_ is the resolved target or null,
     * currentCostumeNodeRefIndex_ its store index or -1, and currentCostumeOutputNodeRefIndex_ the
     * committed index that is written out. currentCostumeRefListener_ is registered on the target
     * so its deletion clears the reference.
     */
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData.CurrentCostumeTargetRefListener currentCostumeRefListener_;
    private int currentCostumeNodeRefIndex_;
    private int currentCostumeOutputNodeRefIndex_;
    private PGCostumeInfoData currentCostumeNode_;

    /**
     * Chain of listeners told when the current costume reference changes or is removed, newest at
     * the head; entries may be held weakly.
     */
    private CurrentCostumeListenerList currentCostumeListeners_;

    /**
     * Peer object carried with the data; this class only stores it, returns it and gathers it
     * across the list.
     */
    private GlitterSprite glitterHandlerPeer_;
    /**
     * Slot in the environment's object store, -1 until getMyObjectIndex allocates one or
     * rebuildParameters reads a saved _index. It is written as _index so references saved as
     * numbers can find this node again.
     */
    private int myObjectIndex_;
    
    
    /**
     * The working and output copy of every property start from the arguments, so a new node saves
     * these values even before its first commit. Links start null, the list index 0, the object
     * index -1 and the costume reference unset.
     */
    public PGSpriteData(WalnutEnvironment environment, boolean isFresh, PGSpriteParent generalParent, GlitterSprite glitterHandlerPeer, String spriteBaseName, String spriteVariableName, double spriteX, double spriteY, double scale, double clockAngle, boolean isVisible, boolean isDraggable, int layerIndex, int libraryIndex, String spriteRotateStyle, ShellGUID uid)
    {
        this.uid_ = environment.allocateUID();
        this.environment_ = environment;
        this.glitterHandlerPeer_ = glitterHandlerPeer;
        this.generalParent_ = generalParent;
        this.isFresh_ = isFresh;
        this.nodeRefIndexInParent_ = 0;
        // Each parent callback holds this node so the children can update its head, tail or
        // single-child field.
        this.parentForGuiVariables_ = new GuiVariablesParentImpl(this);
        this.parentForScriptEditDetails_ = new ScriptEditDetailsParentImpl(this);
        this.parentForCostumes_ = new CostumesParentImpl(this);
        this.myObjectIndex_ = -1;
        this.guiVariablesMultiEnd_ = null;
        this.guiVariablesMultiStart_ = null;
        this.guiVariablesListeners_ = new SimpleVector<GuiVariablesInPGSpriteListener>();

        this.currentCostumeRefListener_ = new CurrentCostumeTargetRefListener(this);
        this.currentCostumeNodeRefIndex_ = -1;
        this.currentCostumeOutputNodeRefIndex_ = -1;

        this.spriteBaseNameValue_ = spriteBaseName;
        this.spriteBaseNameOutputValue_ = spriteBaseName;
        this.spriteVariableNameValue_ = spriteVariableName;
        this.spriteVariableNameOutputValue_ = spriteVariableName;
        this.spriteXValue_ = spriteX;
        this.spriteXOutputValue_ = spriteX;
        this.spriteYValue_ = spriteY;
        this.spriteYOutputValue_ = spriteY;
        this.scaleValue_ = scale;
        this.scaleOutputValue_ = scale;
        this.clockAngleValue_ = clockAngle;
        this.clockAngleOutputValue_ = clockAngle;
        this.isVisibleValue_ = isVisible;
        this.isVisibleOutputValue_ = isVisible;
        this.isDraggableValue_ = isDraggable;
        this.isDraggableOutputValue_ = isDraggable;
        this.layerIndexValue_ = layerIndex;
        this.layerIndexOutputValue_ = layerIndex;
        this.libraryIndexValue_ = libraryIndex;
        this.libraryIndexOutputValue_ = libraryIndex;
        this.spriteRotateStyleValue_ = spriteRotateStyle;
        this.spriteRotateStyleOutputValue_ = spriteRotateStyle;
        this.uidValue_ = uid;
        this.uidOutputValue_ = uid;
    }

    /**
     * Copies the source's working values, not its output values, through setAllValues, so
     * listeners hear only about fields that differ and nothing is committed. Children, links,
     * active state and the costume reference are not copied.
     */
    public final void copyAllParametersFrom(PGSpriteData source)
    {
        this.setAllValues(source.spriteBaseNameValue_, source.spriteVariableNameValue_, source.spriteXValue_, source.spriteYValue_, source.scaleValue_, source.clockAngleValue_, source.isVisibleValue_, source.isDraggableValue_, source.layerIndexValue_, source.libraryIndexValue_, source.spriteRotateStyleValue_, source.uidValue_);
    }

    /**
     * Each field is assigned and its event fired only when it differs. Strings compare with
     * JSONUtil.isStringsMatchNullOk, numbers and booleans with !=, and uid by reference, so an
     * equal but distinct ShellGUID still fires; a NaN number also always counts as changed because
     * NaN != NaN. Every event carries a null source.
     */
    public final PGSpriteData setAllValues(String spriteBaseName, String spriteVariableName, double spriteX, double spriteY, double scale, double clockAngle, boolean isVisible, boolean isDraggable, int layerIndex, int libraryIndex, String spriteRotateStyle, ShellGUID uid)
    {
        if (JSONUtil.isStringsMatchNullOk(this.spriteBaseNameValue_, spriteBaseName) == false)
        {
            this.spriteBaseNameValue_ = spriteBaseName;
            this.fireSpriteBaseNameChanged(spriteBaseName, null);
        }
        if (JSONUtil.isStringsMatchNullOk(this.spriteVariableNameValue_, spriteVariableName) == false)
        {
            this.spriteVariableNameValue_ = spriteVariableName;
            this.fireSpriteVariableNameChanged(spriteVariableName, null);
        }
        if (this.spriteXValue_ != spriteX)
        {
            this.spriteXValue_ = spriteX;
            this.fireSpriteXChanged(spriteX, null);
        }
        if (this.spriteYValue_ != spriteY)
        {
            this.spriteYValue_ = spriteY;
            this.fireSpriteYChanged(spriteY, null);
        }
        if (this.scaleValue_ != scale)
        {
            this.scaleValue_ = scale;
            this.fireScaleChanged(scale, null);
        }
        if (this.clockAngleValue_ != clockAngle)
        {
            this.clockAngleValue_ = clockAngle;
            this.fireClockAngleChanged(clockAngle, null);
        }
        if (this.isVisibleValue_ != isVisible)
        {
            this.isVisibleValue_ = isVisible;
            this.fireIsVisibleChanged(isVisible, null);
        }
        if (this.isDraggableValue_ != isDraggable)
        {
            this.isDraggableValue_ = isDraggable;
            this.fireIsDraggableChanged(isDraggable, null);
        }
        if (this.layerIndexValue_ != layerIndex)
        {
            this.layerIndexValue_ = layerIndex;
            this.fireLayerIndexChanged(layerIndex, null);
        }
        if (this.libraryIndexValue_ != libraryIndex)
        {
            this.libraryIndexValue_ = libraryIndex;
            this.fireLibraryIndexChanged(libraryIndex, null);
        }
        if (JSONUtil.isStringsMatchNullOk(this.spriteRotateStyleValue_, spriteRotateStyle) == false)
        {
            this.spriteRotateStyleValue_ = spriteRotateStyle;
            this.fireSpriteRotateStyleChanged(spriteRotateStyle, null);
        }
        if (this.uidValue_ != uid)
        {
            this.uidValue_ = uid;
            this.fireUidChanged(uid, null);
        }
        return this;
    }

    /**
     * Compares working values only. The string fields of other must not be null, since equals is
     * called on them; uid uses isMatches here, whereas setAllValues compares uid by reference.
     */
    public final boolean isParameterMatches(PGSpriteData other)
    {
        if (other.spriteBaseNameValue_.equals(this.spriteBaseNameValue_) == false)
        {
            return false;
        }
        if (other.spriteVariableNameValue_.equals(this.spriteVariableNameValue_) == false)
        {
            return false;
        }
        if (other.spriteXValue_ != this.spriteXValue_)
        {
            return false;
        }
        if (other.spriteYValue_ != this.spriteYValue_)
        {
            return false;
        }
        if (other.scaleValue_ != this.scaleValue_)
        {
            return false;
        }
        if (other.clockAngleValue_ != this.clockAngleValue_)
        {
            return false;
        }
        if (other.isVisibleValue_ != this.isVisibleValue_)
        {
            return false;
        }
        if (other.isDraggableValue_ != this.isDraggableValue_)
        {
            return false;
        }
        if (other.layerIndexValue_ != this.layerIndexValue_)
        {
            return false;
        }
        if (other.libraryIndexValue_ != this.libraryIndexValue_)
        {
            return false;
        }
        if (other.spriteRotateStyleValue_.equals(this.spriteRotateStyleValue_) == false)
        {
            return false;
        }
        if (other.uidValue_.isMatches(this.uidValue_) == false)
        {
            return false;
        }
        return true;
    }

    public final PGSpriteData getNext()
    {
        return this.next_;
    }
    
    public final int getResidentUID()
    {
        return this.uid_;
    }

    /**
     * Stores the flag and fires the active event under the environment lock, even when v equals
     * the current state.
     */
    public final void setActive(boolean v, Object sourceMaybeNull)
    {
        synchronized (this.environment_.getLockObject())
        {
            this.active_ = v;
            this.fireActiveChanged(v, sourceMaybeNull);
        }
    }

    public final boolean isActive()
    {
        synchronized (this.environment_.getLockObject())
        {
            return this.active_;
        }
    }

    /**
     * With doPrevious the call recurses to the head first, so a call on the tail writes the
     * siblings head to tail, each as a child tagged myTag. An inactive node adds no child element,
     * and without doPrevious only this node is considered.
     */
    public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
    {
        if (doPrevious && this.previous_ != null)
        {
            this.previous_.constructWriterIn(myTag, parent, doPrevious);
        }
        if (this.active_)
        {
            final ShellDirectWriterNode node;
            node = parent.addChild(myTag);
            this.constructWriter(node);
        }
    }

    /**
     * Writes the output copies, so uncommitted edits are not saved. _index and currentCostume are
     * written as numbers (-1 when unset) so rebuildParameters can restore the store slot and the
     * reference. Children are written after the parameters and before endNode closes the element.
     */
    public final void constructWriter(ShellDirectWriterNode node)
    {
        if (this.active_)
        {
            node.setStringParameter("spriteBaseName", this.spriteBaseNameOutputValue_);
            node.setStringParameter("spriteVariableName", this.spriteVariableNameOutputValue_);
            node.setDoubleParameter("spriteX", this.spriteXOutputValue_);
            node.setDoubleParameter("spriteY", this.spriteYOutputValue_);
            node.setDoubleParameter("scale", this.scaleOutputValue_);
            node.setDoubleParameter("clockAngle", this.clockAngleOutputValue_);
            node.setBooleanParameter("isVisible", this.isVisibleOutputValue_);
            node.setBooleanParameter("isDraggable", this.isDraggableOutputValue_);
            node.setIntParameter("layerIndex", this.layerIndexOutputValue_);
            node.setIntParameter("libraryIndex", this.libraryIndexOutputValue_);
            node.setStringParameter("spriteRotateStyle", this.spriteRotateStyleOutputValue_);
            node.setStringParameter("uid", this.uidOutputValue_.toStringVersion());
            // Stays -1 unless getMyObjectIndex allocated a slot or a read set one.
            node.setIntParameter("_index", this.myObjectIndex_);
            node.setIntParameter("currentCostume", this.currentCostumeOutputNodeRefIndex_);
            if (this.guiVariablesMultiEnd_ != null)
            {
                this.guiVariablesMultiEnd_.constructWriterIn("guiVariables", node, true);
            }
            if (this.scriptEditDetailsNode_ != null)
            {
                this.scriptEditDetailsNode_.constructWriterIn("scriptEditDetails", node, false);
            }
            if (this.costumesNode_ != null)
            {
                this.costumesNode_.constructWriterIn("costumes", node, false);
            }
            node.endNode();
        }
    }

    /**
     * Counts this node and every node before it, so a call on the tail gives the list length.
     * Example: head active, middle inactive, tail active gives 3 with includeInactive and 2
     * without. Recursion depth equals the number of nodes counted.
     */
    public final int getListLength(boolean includeInactive)
    {
        if (this.previous_ != null)
        {
            if (includeInactive || this.active_)
            {
                return this.previous_.getListLength(includeInactive) + 1;
            }
            else
            {
                return this.previous_.getListLength(includeInactive);
            }
        }
        else
        {
            if (includeInactive || this.active_)
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }
    }

    /**
     * Links next directly after this node without relinking this node's old next_ or next's old
     * previous_, then renumbers next and everything after it from this node's index plus one.
     */
    public final void append(PGSpriteData next)
    {
        next.previous_ = this;
        this.next_ = next;
        next.updateIndexesForward(this.nodeRefIndexInParent_);
    }
    
    /**
     * Sets this node to previousIndex + 1 and continues to the tail. Listeners hear only of real
     * changes, but the walk always runs to the end. Example: a node inserted after index 2 gets 3,
     * the old third node becomes 4, and so on.
     */
    private final void updateIndexesForward(int previousIndex)
    {
        final int newIndex = previousIndex + 1;
        if (newIndex != this.nodeRefIndexInParent_)
        {
            this.nodeRefIndexInParent_ = newIndex;
            this.nodeRefIndexChanged();
        }
        if (this.next_ != null)
        {
            this.next_.updateIndexesForward(this.nodeRefIndexInParent_);
        }
    }
    
    /**
     * Overwrites links, index and parent without notifying anyone or checking the neighbours, so a
     * caller rebuilding a list must give every node consistent links and indexes.
     */
    public final void systemForceLinks(PGSpriteData newPrevious, PGSpriteData newNext, int refIndexInParent, PGSpriteParent myNewParent)
    {
        this.nodeRefIndexInParent_ = refIndexInParent;
        this.generalParent_ = myNewParent;
        this.previous_ = newPrevious;
        this.next_ = newNext;
    }
    
    /**
     * Splices newItem between this node and its old next, renumbers from newItem to the tail, then
     * calls the parent's nodeAddedAfter.
     */
    private final void doAddAfter(PGSpriteData newItem, Object sourceMaybe)
    {
        final PGSpriteData oldNext = this.next_;
        newItem.previous_ = this;
        newItem.next_ = oldNext;
        if (oldNext != null)
        {
            oldNext.previous_ = newItem;
        }
        this.next_ = newItem;
        newItem.updateIndexesForward(this.nodeRefIndexInParent_);
        this.generalParent_.nodeAddedAfter(this, newItem);
    }
    
    /**
     * The new node takes this node's index and this node plus everything after it shift up by one,
     * so positions stay contiguous. Example: this at 4 gives newItem 4 and this 5, its next 6. The
     * parent is then told through nodeAddedBefore.
     */
    private final void doAddBefore(PGSpriteData newItem, Object sourceMaybe)
    {
        final PGSpriteData oldPrevious = this.previous_;
        newItem.next_ = this;
        newItem.previous_ = oldPrevious;
        if (oldPrevious != null)
        {
            oldPrevious.next_ = newItem;
        }
        this.previous_ = newItem;
        newItem.nodeRefIndexInParent_ = this.nodeRefIndexInParent_; // note same as #this's
        this.updateIndexesForward(this.nodeRefIndexInParent_);
        this.generalParent_.nodeAddedBefore(this, newItem);
    }
    
    /**
     * Builds the node with this node's environment and parent but does not link it; the caller can
     * prepare the new item before DelayedAfterAdder.doAdd splices it in and notifies the parent.
     */
    public final org.syrabex.glitter.walnut.project.base.PGSpriteData.DelayedAfterAdder delayedAddAfter(GlitterSprite glitterHandlerPeer, String spriteBaseName, String spriteVariableName, double spriteX, double spriteY, double scale, double clockAngle, boolean isVisible, boolean isDraggable, int layerIndex, int libraryIndex, String spriteRotateStyle, ShellGUID uid)
    {
        final PGSpriteData newItem;
        newItem = new PGSpriteData(this.environment_, true, this.generalParent_, glitterHandlerPeer, spriteBaseName, spriteVariableName, spriteX, spriteY, scale, clockAngle, isVisible, isDraggable, layerIndex, libraryIndex, spriteRotateStyle, uid);
        return new DelayedAfterAdder(this, newItem);
    }
    
    /**
     * Creates a fresh node with the given values and splices it in after this one at once,
     * returning the new node.
     */
    public final PGSpriteData addAfter(GlitterSprite glitterHandlerPeer, String spriteBaseName, String spriteVariableName, double spriteX, double spriteY, double scale, double clockAngle, boolean isVisible, boolean isDraggable, int layerIndex, int libraryIndex, String spriteRotateStyle, ShellGUID uid, Object sourceMaybe)
    {
        final PGSpriteData newItem;
        newItem = new PGSpriteData(this.environment_, true, this.generalParent_, glitterHandlerPeer, spriteBaseName, spriteVariableName, spriteX, spriteY, scale, clockAngle, isVisible, isDraggable, layerIndex, libraryIndex, spriteRotateStyle, uid);
        this.doAddAfter(newItem, sourceMaybe);
        return newItem;
    }
    
    /**
     * Creates a fresh node and splices it in before this one, which shifts this node and the rest
     * up by one index.
     */
    public final PGSpriteData addBefore(GlitterSprite glitterHandlerPeer, String spriteBaseName, String spriteVariableName, double spriteX, double spriteY, double scale, double clockAngle, boolean isVisible, boolean isDraggable, int layerIndex, int libraryIndex, String spriteRotateStyle, ShellGUID uid, Object sourceMaybe)
    {
        final PGSpriteData newItem;
        newItem = new PGSpriteData(this.environment_, true, this.generalParent_, glitterHandlerPeer, spriteBaseName, spriteVariableName, spriteX, spriteY, scale, clockAngle, isVisible, isDraggable, layerIndex, libraryIndex, spriteRotateStyle, uid);
        this.doAddBefore(newItem, sourceMaybe);
        return newItem;
    }
    
    /**
     * move towards head one.
     */
    public final void moveTowardHead()
    {
        // Swaps this node with its previous neighbour and adjusts both indexes by one. Example:
        // A(0) B(1) C(2), with B.moveTowardHead() gives B(0) A(1) C(2). The parent callback is not
        // called.
        if(this.previous_ != null)
        {
            final PGSpriteData oldPrevious = this.previous_;
            oldPrevious.next_ = this.next_;
            if (this.next_ != null)
            {
                this.next_.previous_ = oldPrevious;
            }
            this.next_ = oldPrevious;
            --this.nodeRefIndexInParent_;
            // previous_ still refers to oldPrevious here, so this increments the old previous
            // node's index before previous_ is repointed below.
            this.previous_.nodeRefIndexInParent_++;
            this.previous_ = oldPrevious.previous_;
            if (this.previous_ != null)
            {
                this.previous_.next_ = this;
            }
            oldPrevious.previous_ = this;
            this.nodeRefIndexChanged();
            this.next_.nodeRefIndexChanged();
        }
    }

    /**
     * Passes the current index to every registered index listener; the null check covers a node
     * with none registered.
     */
    private final void nodeRefIndexChanged()
    {
        if (this.nodeRefIndexInParentListenerList_ != null)
        {
            this.nodeRefIndexInParentListenerList_.doIndexChanged(this.nodeRefIndexInParent_);
        }
    }

    /**
     * move towards tail one.
     */
    public final void moveTowardTail()
    {
        // Mirror of moveTowardHead: swaps with the next neighbour. Example: A(0) B(1) C(2), with
        // B.moveTowardTail() gives A(0) C(1) B(2). Both moved nodes report their new index, and
        // the parent callback is not called.
        if(this.next_ != null)
        {
            final PGSpriteData oldNext = this.next_;
            oldNext.previous_ = this.previous_;
            if (this.previous_ != null)
            {
                this.previous_.next_ = oldNext;
            }
            this.previous_ = oldNext;
            ++this.nodeRefIndexInParent_;
            oldNext.nodeRefIndexInParent_--;
            this.next_ = oldNext.next_;
            if (this.next_ != null)
            {
                this.next_.previous_ = this;
            }
            oldNext.next_ = this;
            this.nodeRefIndexChanged();
            oldNext.nodeRefIndexChanged();
        }
    }

    public final int getNodeRefIndexInParent()
    {
        return this.nodeRefIndexInParent_;
    }

    /**
     * Pushes l onto the front of the index listener chain; adding the same listener twice
     * registers it twice.
     */
    public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
    {
        this.nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, this.nodeRefIndexInParentListenerList_);
    }

    public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
    {
        if (this.nodeRefIndexInParentListenerList_ != null)
        {
            this.nodeRefIndexInParentListenerList_ = this.nodeRefIndexInParentListenerList_.getRemoved(l);
        }
    }
    
    /**
     * Recurses to the tail and links newData there, numbering newData and anything already chained
     * after it. Recursion depth is the distance to the tail.
     */
    public final void appendEnd(PGSpriteData newData)
    {
        if (this.next_ != null)
        {
            this.next_.appendEnd(newData);
        }
        else
        {
            newData.previous_ = this;
            this.next_ = newData;
            newData.updateIndexesForward(this.nodeRefIndexInParent_);
        }
    }

    /**
     * Links previous in front of this node and renumbers this node and the rest from previous's
     * index plus one. Example: previous at 7 makes this 8. previous's own index and its old next_
     * are left as they were.
     */
    public final void prepend(PGSpriteData previous)
    {
        previous.next_ = this;
        this.previous_ = previous;
        this.updateIndexesForward(previous.nodeRefIndexInParent_);
    }
    
    /**
     * Puts this node in front of next and gives it next's old index, then shifts next and the rest
     * up by one. Example: next at 0 becomes 1 and this node takes 0.
     */
    public final void postpend(PGSpriteData next)
    {
        next.previous_ = this;
        this.next_ = next;
        final int index = next.nodeRefIndexInParent_;
        this.nodeRefIndexInParent_ = index;
        next.updateIndexesForward(index);
    }

    public final PGSpriteData getPrevious()
    {
        return this.previous_;
    }
    
    /**
     * Identity search through a listener chain; a cleared entry matches only a null l.
     */
    private final static boolean contains(PGSpriteListener l, ListenerList list)
    {
        while (list != null)
        {
            if (list.listener_.get() == l)
            {
                return true;
            }
            list = list.previous_;
        }
        return false;
    }
    
    /**
     * Adds l to the queue rather than to listenerList_, so it takes part from the next merge on.
     * If a removal of l is pending, that removal is cancelled and any existing entry for l in
     * listenerList_ is dropped now, leaving the queued entry as its only registration. If l is
     * already registered with no removal pending, it ends up listed, and notified, twice.
     */
    public final void addListener(PGSpriteListener l, boolean isWeakReference)
    {
        synchronized (this.environment_.getLockObject())
        {
            this.listenerListQueue_ = new ListenerList(l, isWeakReference, this.listenerListQueue_);
            if (contains(l, this.listenerListRemoveQueue_))
            {
                this.listenerListRemoveQueue_ = this.listenerListRemoveQueue_.getWithRemoved(l);
                if (this.listenerList_ != null)
                {
                    this.listenerList_ = this.listenerList_.getWithRemoved(l);
                }
            }
        }
    }
    
    /**
     * Queues the removal, holding l weakly, and cancels a pending addition of l. The established
     * chain changes only at the next merge, so l can still get events fired before then.
     */
    public final void removeListener(PGSpriteListener l)
    {
        synchronized (this.environment_.getLockObject())
        {
            this.listenerListRemoveQueue_ = new ListenerList(l, true, this.listenerListRemoveQueue_);
            if (this.listenerListQueue_ != null)
            {
                this.listenerListQueue_ = this.listenerListQueue_.getWithRemoved(l);
            }
        }
    }
    
    /**
     * Applies queued removals first, then puts the queued additions in front of the existing
     * chain. Newly added listeners therefore sit at the head and, because dispatch recurses toward
     * the oldest first, are notified after the older ones. The removal loop stops early once the
     * chain is empty.
     */
    private final void checkQueuedListeners()
    {
        if (this.listenerListRemoveQueue_ != null)
        {
            ListenerList end = this.listenerListRemoveQueue_;
            while (end != null && this.listenerList_ != null)
            {
                final PGSpriteListener l = end.listener_.get();
                this.listenerList_ = this.listenerList_.getWithRemoved(l);
                end = end.previous_;
            }
            this.listenerListRemoveQueue_ = null;
        }
        if (this.listenerListQueue_ != null)
        {
            if (this.listenerList_ != null)
            {
                // attach walks the queue to its last entry, so the merge costs the length of the
                // queue.
                this.listenerListQueue_.attach(this.listenerList_);
            }
            this.listenerList_ = this.listenerListQueue_;
            this.listenerListQueue_ = null;
        }
    }

    /**
     * Merging is skipped while another dispatch runs, so the chain being walked is not rebuilt
     * under it; a nested fire still dispatches to the chain as it stands.
     */
    private final void fireCommitPerformed()
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire commit called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            // The dispatch returns the pruned chain, which replaces listenerList_.
            this.listenerList_ = this.listenerList_.doCommit(this, null);
            this.inEventCount_--;
        }
    }

    /**
     * Same as fireCommitPerformed, but passes ref as the source to each commit listener.
     */
    private final void fireCommitWithSourcePerformed(Object ref)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire commit called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doCommit(this, ref);
            this.inEventCount_--;
        }
    }
    
    /**
     * Sends the lost reference to listeners, any of which can ask to be dropped through its
     * returned option.
     */
    private final void fireSingleRefLost(Object ref)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire single ref lost event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doSingleRefLost(this, ref);
            this.inEventCount_--;
        }
    }
    
    /**
     * Delivers the final event to every live listener and then drops the whole chain, whatever the
     * listeners return.
     */
    private final void fireNodeDeleted(Object ref)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire node delete called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_.doNodeDeleted(this, ref);
            this.listenerList_ = null; // delete all listening straight away.
            this.inEventCount_--;
        }
    }
    
    /**
     * return index of a query node, in an array, or -1 if it is not in there.
     */
    public static final int indexIn(PGSpriteData query, PGSpriteData[] array)
    {
        // Scans from the end and compares by identity, so when query appears more than once the
        // last position is returned.
        for (int n = array.length - 1; n >= 0; n--)
        {
            if (array[n] == query)
            {
                return n;
            }
        }
        return -1;
    }

    public final boolean isFresh()
    {
        return this.isFresh_;
    }

    /**
     * Copies working values to the output copies, notifies commit listeners and then tells the
     * environment of the change, all under the lock; commitNoLock does the first two for a caller
     * already holding it.
     */
    public final void commit()
    {
        synchronized (this.environment_.getLockObject())
        {
            this.commitNoLock();
            this.environment_.notifyOfChange();
        }
    }
    
    public final void commitNoLock()
    {
        this.commitBase();
        this.fireCommitPerformed();
    }
    
    /**
     * Also copies the current costume index, so a reference set or cleared through the setters is
     * written out only after a commit. Children are not committed here.
     */
    private final void commitBase()
    {
        this.spriteBaseNameOutputValue_ = this.spriteBaseNameValue_;
        this.spriteVariableNameOutputValue_ = this.spriteVariableNameValue_;
        this.spriteXOutputValue_ = this.spriteXValue_;
        this.spriteYOutputValue_ = this.spriteYValue_;
        this.scaleOutputValue_ = this.scaleValue_;
        this.clockAngleOutputValue_ = this.clockAngleValue_;
        this.isVisibleOutputValue_ = this.isVisibleValue_;
        this.isDraggableOutputValue_ = this.isDraggableValue_;
        this.layerIndexOutputValue_ = this.layerIndexValue_;
        this.libraryIndexOutputValue_ = this.libraryIndexValue_;
        this.spriteRotateStyleOutputValue_ = this.spriteRotateStyleValue_;
        this.uidOutputValue_ = this.uidValue_;
        this.currentCostumeOutputNodeRefIndex_ = this.currentCostumeNodeRefIndex_;
    }

    /**
     * Same as commit, but passes ref to the commit listeners as the source.
     */
    public final void commitWithSource(Object ref)
    {
        synchronized (this.environment_.getLockObject())
        {
            this.commitNoLockWithSource(ref);
            this.environment_.notifyOfChange();
        }
    }

    public final void commitNoLockWithSource(Object ref)
    {
        this.commitBase();
        this.fireCommitWithSourcePerformed(ref);
    }
    
    /**
     * Reads saved values into both the working and output copies without firing events, using the
     * current working value as the default for any missing key. The uid string may be null when
     * the key is absent, and createFromString is given the current uid alongside it.
     */
    public final void rebuildParameters(ShellParameterSource parameters)
    {
        this.fullyUpdateSpriteBaseNameValue(parameters.requestStringValue("spriteBaseName", this.spriteBaseNameValue_));
        this.fullyUpdateSpriteVariableNameValue(parameters.requestStringValue("spriteVariableName", this.spriteVariableNameValue_));
        this.fullyUpdateSpriteXValue(parameters.requestDoubleValue("spriteX", this.spriteXValue_));
        this.fullyUpdateSpriteYValue(parameters.requestDoubleValue("spriteY", this.spriteYValue_));
        this.fullyUpdateScaleValue(parameters.requestDoubleValue("scale", this.scaleValue_));
        this.fullyUpdateClockAngleValue(parameters.requestDoubleValue("clockAngle", this.clockAngleValue_));
        this.fullyUpdateIsVisibleValue(parameters.requestBooleanValue("isVisible", this.isVisibleValue_));
        this.fullyUpdateIsDraggableValue(parameters.requestBooleanValue("isDraggable", this.isDraggableValue_));
        this.fullyUpdateLayerIndexValue(parameters.requestIntValue("layerIndex", this.layerIndexValue_));
        this.fullyUpdateLibraryIndexValue(parameters.requestIntValue("libraryIndex", this.libraryIndexValue_));
        this.fullyUpdateSpriteRotateStyleValue(parameters.requestStringValue("spriteRotateStyle", this.spriteRotateStyleValue_));
        this.fullyUpdateUidValue(ShellGUID.createFromString(parameters.requestStringValue("uid", null), this.uidValue_));
        {
            final int foundIndex;
            foundIndex = parameters.requestIntValue("_index", -1);
            // An absent or negative _index leaves the object index alone; a saved index registers
            // this node in the environment store at that slot so references saved as that number
            // resolve to it.
            if (foundIndex >= 0)
            {
                // A slot already given out by getMyObjectIndex cannot be replaced by the saved
                // one, so reading an index at that point throws.
                if (this.myObjectIndex_ >= 0)
                {
                    throw new RuntimeException("Reading set object index, after something has referenced this object");
                }
                this.myObjectIndex_ = foundIndex;
                this.environment_.setStoreObject(this, foundIndex);
            }
        }
        {
            // A saved currentCostume index replaces any resolved target: the listener on the old
            // target is removed and the node field cleared, so checkRefSetCurrentCostume resolves
            // the index on first access. An absent value, read as -1, keeps the working reference
            // but still sets the output index to -1.
            final int currentCostumeIndex = parameters.requestIntValue("currentCostume", -1);
            if (currentCostumeIndex >= 0)
            {
                this.clearReferenceListeningForCurrentCostume();
                this.currentCostumeNode_ = null;
                this.currentCostumeNodeRefIndex_ = currentCostumeIndex;
            }
            this.currentCostumeOutputNodeRefIndex_ = currentCostumeIndex;
        }
    }

    /**
     * Deletes this node and tells the parent afterwards.
     */
    public final void deleteThisNode(boolean deleteChildrenFirst)
    {
        this.systemRemoveConnection(true, deleteChildrenFirst);
    }

    /**
     * Marks the node deleted before taking the lock, so a second call throws. Under the lock it
     * frees the store slot, joins the neighbours and renumbers the nodes after it, optionally
     * deletes the children, clears this node's data and listeners, and finally calls the parent
     * with the old neighbours when tellParent is set.
     */
    public final void systemRemoveConnection(boolean tellParent, boolean deleteChildrenFirst)
    {
        if (this.deleted_)
        {
            throw new RuntimeException("Deleted twice!");
        }
        this.deleted_ = true;
        synchronized (this.environment_.getLockObject())
        {
            Debug.println("DOING REMOVE OBJECT!");
            if (this.myObjectIndex_ >= 0)
            {
                this.environment_.removeStoreObject(this.myObjectIndex_, this);
            }
            final PGSpriteData previous = this.previous_;
            final PGSpriteData next = this.next_;
            if (previous != null)
            {
                previous.next_ = next;
            }
            if (next != null)
            {
                next.previous_ = previous;
                // With no previous node the old next becomes the head at index 0, because
                // updateIndexesForward adds one to -1.
                next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
            }
            // Children are deleted with tellParent false; the GUI variable path clears its head
            // and tail itself and fires one all-removed event.
            if (deleteChildrenFirst)
            {
                this.systemBaseRemoveAllGuiVariables(deleteChildrenFirst);
                if (this.scriptEditDetailsNode_ != null)
                {
                    this.scriptEditDetailsNode_.systemRemoveConnection(false, deleteChildrenFirst);
                }
                if (this.costumesNode_ != null)
                {
                    this.costumesNode_.systemRemoveConnection(false, deleteChildrenFirst);
                }
            }
            this.systemRemoveDataMe();
            if (tellParent && this.generalParent_ != null)
            {
                this.generalParent_.nodeDeleted(this, previous, next);
            }
        }
    }
    
    /**
     * Drops the listener on the costume target, removes remaining children, tells reference
     * watchers, then sends the final deleted event and only afterwards clears this node's own
     * links.
     */
    private final void systemRemoveDataMe()
    {
        this.clearReferenceListeningForCurrentCostume();
        if (this.guiVariablesMultiEnd_ != null)
        {
            this.guiVariablesMultiEnd_.systemRemoveAll();
            this.guiVariablesMultiEnd_ = null;
            this.guiVariablesMultiStart_ = null;
        }
        if (this.scriptEditDetailsNode_ != null)
        {
            this.scriptEditDetailsNode_.systemRemoveAll();
        }
        this.scriptEditDetailsNode_ = null;
        if (this.costumesNode_ != null)
        {
            this.costumesNode_.systemRemoveAll();
        }
        this.costumesNode_ = null;
        this.fireNodeIsDeletedToReferences();
        this.fireNodeDeleted(null); // listeners are set to null on publishing final event here
        // previous_ and next_ are cleared last, so they still point at the old neighbours while
        // the deletion events run.
        this.previous_ = null;
        this.next_ = null;
    }

    /**
     * Clears the data of this node and of every node before it, head first through the recursion.
     * Neighbours are not relinked to each other, the parent is not told, and store slots are not
     * freed, so a call on the tail discards the whole list.
     */
    public final void systemRemoveAll()
    {
        if (this.previous_ != null)
        {
            this.previous_.systemRemoveAll();
        }
        this.systemRemoveDataMe();
    }
    
    /**
     * Returns a reader callback that loads saved child elements into this node.
     */
    public final NodeBuilder formNodeBuilder()
    {
        return new NodeBuilder(this);
    }

    /**
     * Linear scan from head to tail by resident id; null when no child matches.
     */
    public final PGGUIVariableData getGuiVariablesByResidentUID(int residentUID)
    {
        PGGUIVariableData scan = this.guiVariablesMultiStart_;
        while (scan != null)
        {
            if (scan.getResidentUID() == residentUID)
            {
                return scan;
            }
            scan = scan.getNext();
        }
        return null;
    }
    
    public final PGGUIVariableData getGuiVariablesFirst()
    {
        return this.guiVariablesMultiStart_;
    }
    
    public final PGGUIVariableData getGuiVariablesLast()
    {
        return this.guiVariablesMultiEnd_;
    }
    
    /**
     * Position of child among the children, counting only active ones unless includeInactive is
     * set. An inactive child still gets an index, equal to the number of counted children before
     * it. Example: active A, inactive B, active C gives C index 1 without includeInactive. Returns
     * -1 for a node that is not a child.
     */
    public final int indexOfGuiVariables(PGGUIVariableData child, boolean includeInactive)
    {
        PGGUIVariableData scan;
        int scanIndex;
        scan = this.guiVariablesMultiStart_;
        scanIndex = 0;
        while (scan != null)
        {
            if (scan == child)
            {
                return scanIndex;
            }
            if (includeInactive || scan.isActive())
            {
                ++scanIndex;
            }
            scan = scan.getNext();
        }
        return -1;
    }

    /**
     * Counts every child, inactive ones included, and returns null for an index that is negative
     * or past the end.
     */
    public final PGGUIVariableData getGuiVariablesQuiet(int index)
    {
        PGGUIVariableData scan;
        int scanIndex;
        scan = this.guiVariablesMultiStart_;
        scanIndex = 0;
        while (scan != null)
        {
            if (scanIndex == index)
            {
                return scan;
            }
            ++scanIndex;
            scan = scan.getNext();
        }
        return null;
    }
    
    /**
     * Visits children from head to tail and stops as soon as the receiver returns false.
     */
    public final void iterateGuiVariables(PGGUIVariableData.PGGUIVariableReceiver receiver)
    {
        PGGUIVariableData scan;
        scan = this.guiVariablesMultiStart_;
        while (scan != null)
        {
            if (receiver.useData(scan) == false)
            {
                break;
            }
            scan = scan.getNext();
        }
    }

    /**
     * Walks from the tail, reading previous before each child is removed because removal unlinks
     * it. Children are told not to call back, so head and tail are cleared here and a single
     * all-removed event is fired instead of per-child ones. Returns the number removed, inactive
     * children included.
     */
    private final int systemBaseRemoveAllGuiVariables(boolean deleteChildrenFirst)
    {
        PGGUIVariableData child;
        PGGUIVariableData previous;
        int count;
        count = 0;
        child = this.guiVariablesMultiEnd_;
        while (child != null)
        {
            ++count;
            previous = child.getPrevious();
            child.systemRemoveConnection(false, deleteChildrenFirst);
            child = previous;
        }
        this.guiVariablesMultiEnd_ = null;
        this.guiVariablesMultiStart_ = null;
        this.fireGuiVariablesAllRemoved();
        return count;
    }
    
    /**
     * Appends at the tail: prepend on the new child links the old tail in front of it. The first
     * child added also becomes the head, and the added event fires last.
     */
    private final void doAddGuiVariablesImpl(PGGUIVariableData newChild)
    {
        if (this.guiVariablesMultiEnd_ != null)
        {
            newChild.prepend(this.guiVariablesMultiEnd_);
        }
        this.guiVariablesMultiEnd_ = newChild;
        if (this.guiVariablesMultiStart_ == null)
        {
            this.guiVariablesMultiStart_ = newChild;
        }
        this.fireGuiVariablesAdded(newChild);
    }
    
    /**
     * Creates a child with empty values but links it only when the returned adder's doAddChild
     * runs, and that method refuses a second call.
     */
    public final GuiVariablesNodeAdder delayedAddGuiVariables()
    {
        PGGUIVariableData newChild;
        newChild = new PGGUIVariableData(this.environment_, true, this.parentForGuiVariables_, "", "", "", null);
        return new GuiVariablesNodeAdder(newChild, this);
    }
    
    /**
     * Counts from the tail back to the head, skipping inactive children unless includeInactive is
     * set.
     */
    public final int getGuiVariablesCount(boolean includeInactive)
    {
        int count;
        PGGUIVariableData child;
        count = 0;
        child = this.guiVariablesMultiEnd_;
        while (child != null)
        {
            if (includeInactive || child.isActive())
            {
                ++count;
            }
            child = child.getPrevious();
        }
        return count;
    }
    
    /**
     * Sizes the array from the count, then fills it from its last slot while walking from the
     * tail, so the result runs head to tail.
     */
    public final PGGUIVariableData[] getGuiVariables(boolean includeInactive)
    {
        PGGUIVariableData[] result;
        PGGUIVariableData child;
        int index;
        int length;
        length = this.getGuiVariablesCount(includeInactive);
        result = new PGGUIVariableData[length];
        child = this.guiVariablesMultiEnd_;
        index = length - 1;
        while (child != null)
        {
            if (includeInactive || child.isActive())
            {
                result[index] = child;
                --index;
            }
            child = child.getPrevious();
        }
        return result;
    }
    
    /**
     * newOrder[i] is the current position (head to tail, inactive included) of the child that goes
     * to position i; every child is relinked with systemForceLinks and renumbered from 0. Example:
     * children A B C with newOrder {2, 0, 1} gives C A B. newOrder needs one distinct entry per
     * child; no listener, parent or environment is told.
     */
    public final void guiVariablesRearrange(int[] newOrder)
    {
        final PGGUIVariableData[] children;
        children = this.getGuiVariables(true);
        PGGUIVariableData newListEnd;
        PGGUIVariableData newListStart;
        PGGUIVariableData previous;
        PGGUIVariableData current;
        PGGUIVariableData next;
        final int length;
        length = children.length;
        if (length == 0)
        {
            return;
        }
        newListEnd = null;
        newListStart = null;
        previous = null;
        current = null;
        next = children[newOrder[0]];
        newListStart = next;
        int index;
        index = 0;
        // The loop runs one step behind the picks: each step links current to the previous and the
        // next pick, so the last pick is linked as the tail after the loop.
        for (int scan = 1; scan < length ; scan++)
        {
            previous = current;
            current = next;
            next = children[newOrder[scan]];
            current.systemForceLinks(previous, next, index, this.parentForGuiVariables_);
            ++index;
        }
        // TAIL END
        next.systemForceLinks(current, null, index, this.parentForGuiVariables_);
        newListEnd = next;
        this.guiVariablesMultiStart_ = newListStart;
        this.guiVariablesMultiEnd_ = newListEnd;
    }
    /**
     * Replaces the child list with the array in its order, relinking and renumbering each entry
     * from 0; an empty array leaves no children. Nodes of the old list left out of the array are
     * not unlinked or deleted, and no events fire.
     */
    public final void setGuiVariablesTo(PGGUIVariableData[] children)
    {
        PGGUIVariableData newListEnd;
        PGGUIVariableData newListStart;
        final int length;
        length = children.length;
        newListEnd = null;
        newListStart = null;
        PGGUIVariableData previous;
        PGGUIVariableData current;
        PGGUIVariableData next;
        previous = null;
        current = null;
        int index;
        index = 0;
        if (length > 0)
        {
            next = children[0];
            newListStart = next;
            int scan;
            for (scan = 1; scan < length ; scan++)
            {
                previous = current;
                current = next;
                next = children[scan];
                current.systemForceLinks(previous, next, index, this.parentForGuiVariables_);
                ++index;
            }
            // TAIL END
            next.systemForceLinks(current, null, index, this.parentForGuiVariables_);
            newListEnd = next;
        }
        this.guiVariablesMultiStart_ = newListStart;
        this.guiVariablesMultiEnd_ = newListEnd;
    }
    
    /**
     * Creates a child with empty values, appends it at the tail at once and fires the added event.
     */
    public final org.syrabex.glitter.walnut.project.base.PGGUIVariableData addGuiVariables()
    {
        PGGUIVariableData newChild;
        newChild = new PGGUIVariableData(this.environment_, true, this.parentForGuiVariables_, "", "", "", null);
        this.doAddGuiVariablesImpl(newChild);
        return newChild;
    }
    
    /**
     * Creates a child with empty values and puts it in front of the current head.
     */
    public final org.syrabex.glitter.walnut.project.base.PGGUIVariableData insertFrontGuiVariables()
    {
        PGGUIVariableData newChild;
        newChild = new PGGUIVariableData(this.environment_, true, this.parentForGuiVariables_, "", "", "", null);
        this.doInsertFrontGuiVariablesImpl(newChild);
        return newChild;
    }
    
    /**
     * postpend on the new child links the old head behind it; an empty list makes the new child
     * both head and tail. The generic added event is fired, the same one used for appending.
     */
    private final void doInsertFrontGuiVariablesImpl(PGGUIVariableData newChild)
    {
        if (this.guiVariablesMultiStart_ != null)
        {
            newChild.postpend(this.guiVariablesMultiStart_);
        }
        this.guiVariablesMultiStart_ = newChild;
        if (this.guiVariablesMultiEnd_ == null)
        {
            this.guiVariablesMultiEnd_ = newChild;
        }
        this.fireGuiVariablesAdded(newChild);
        Debug.println("ERROR NEED PROPER EVENT");
    }
    
    /**
     * Removes every child under the lock and then tells the environment of the change.
     */
    public final int removeAllGuiVariables(boolean deleteChildrenFirst)
    {
        synchronized (this.environment_.getLockObject())
        {
            final int count;
            count = this.systemBaseRemoveAllGuiVariables(deleteChildrenFirst);
            this.environment_.notifyOfChange();
            return count;
        }
    }

    /**
     * Searches by identity from the tail and removes the match with tellParent true, so the child
     * reports back through its parent callback. Returns false when data is not found among the
     * children.
     */
    public final boolean removeGuiVariables(PGGUIVariableData data, boolean deleteChildrenFirst)
    {
        synchronized (this.environment_.getLockObject())
        {
            final boolean success;
            success = false;
            PGGUIVariableData child, previous;
            child = this.guiVariablesMultiEnd_;
            while (child != null)
            {
                previous = child.getPrevious();
                if (child == data)
                {
                    child.systemRemoveConnection(true, deleteChildrenFirst);
                    return true;
                }
                child = previous;
            }
            return false;
        }
    }
    
    /**
     * Each listener loop runs by index from the last registered to the first.
     */
    private final void fireGuiVariablesRemoved(PGGUIVariableData child)
    {
        for (int n = this.guiVariablesListeners_.size() - 1; n >= 0; n--)
        {
            final GuiVariablesInPGSpriteListener l;
            l = this.guiVariablesListeners_.get(n);
            l.guiVariablesRemoved(child, this);
        }
    }
    private final void fireGuiVariablesAddedAfter(PGGUIVariableData child, PGGUIVariableData newNode)
    {
        for (int n = this.guiVariablesListeners_.size() - 1; n >= 0; n--)
        {
            final GuiVariablesInPGSpriteListener l;
            l = this.guiVariablesListeners_.get(n);
            l.guiVariablesAddedAfter(child, newNode, this);
        }
    }
    private final void fireGuiVariablesAddedBefore(PGGUIVariableData child, PGGUIVariableData newNode)
    {
        for (int n = this.guiVariablesListeners_.size() - 1; n >= 0; n--)
        {
            final GuiVariablesInPGSpriteListener l;
            l = this.guiVariablesListeners_.get(n);
            l.guiVariablesAddedBefore(child, newNode, this);
        }
    }
    /**
     * Listeners are held strongly and added without a duplicate check.
     */
    public final void addGuiVariablesListener(GuiVariablesInPGSpriteListener l)
    {
        this.guiVariablesListeners_.addElement(l);
    }
    public final void removeGuiVariablesListener(GuiVariablesInPGSpriteListener l)
    {
        this.guiVariablesListeners_.removeElementByReference(l);
    }
    private final void fireGuiVariablesAdded(PGGUIVariableData child)
    {
        for (int n = this.guiVariablesListeners_.size() - 1; n >= 0; n--)
        {
            final GuiVariablesInPGSpriteListener l;
            l = this.guiVariablesListeners_.get(n);
            l.guiVariablesAdded(child, this);
        }
    }
    private final void fireGuiVariablesAllRemoved()
    {
        for (int n = this.guiVariablesListeners_.size() - 1; n >= 0; n--)
        {
            final GuiVariablesInPGSpriteListener l;
            l = this.guiVariablesListeners_.get(n);
            l.allGuiVariablesRemoved(this);
        }
    }

    /**
     * Exact name match scanning from the tail, so when several children share a name the one
     * nearest the tail is returned; null when none matches.
     */
    public final PGGUIVariableData getGuiVariablesByName(String name)
    {
        for (PGGUIVariableData child = this.guiVariablesMultiEnd_, previous ; child != null ; child = previous)
        {
            previous = child.getPrevious();
            boolean match;
            match = false;
            match = child.getNameValue().equals(name);
            if (match)
            {
                return child;
            }
        }
        return null;
    }

    /**
     * Substring match through indexOf, adding matches to target from tail to head and returning
     * how many were added; target keeps whatever it held before.
     */
    public final int searchGuiVariablesByName(String name, SimpleVector<PGGUIVariableData> target)
    {
        int count = 0;
        for (PGGUIVariableData child = this.guiVariablesMultiEnd_, previous, search = child; search != null ; search = previous)
        {
            previous = search.getPrevious();
            boolean match;
            match = false;
            match = search.getNameValue().indexOf(name) >= 0;
            if (match)
            {
                target.addElement(search);
                count++;
            }
        }
        return count;
    }

    /**
     * Reports whether the child exists without creating it, unlike getScriptEditDetails.
     */
    public final boolean isScriptEditDetailsSet()
    {
        if (this.scriptEditDetailsNode_ != null)
        {
            return true;
        }
        return false;
    }
    /**
     * Deletes through the child with tellParent true; the field is cleared when the child reports
     * its deletion to ScriptEditDetailsParentImpl.
     */
    public final void clearScriptEditDetails(boolean deleteChildrenFirst)
    {
        if (this.scriptEditDetailsNode_ != null)
        {
            this.scriptEditDetailsNode_.systemRemoveConnection(true, deleteChildrenFirst);
        }
    }
    /**
     * Creates the child with zero values on first call, without firing any event.
     */
    public final org.syrabex.glitter.walnut.project.base.PGScriptEditDetailsData getScriptEditDetails()
    {
        if (this.scriptEditDetailsNode_ == null)
        {
            this.scriptEditDetailsNode_ = new PGScriptEditDetailsData(this.environment_, true, this.parentForScriptEditDetails_, 0, 0, 0);
        }
        return this.scriptEditDetailsNode_;
    }
    
    /**
     * Reports whether the costume set exists without creating it, unlike getCostumes.
     */
    public final boolean isCostumesSet()
    {
        if (this.costumesNode_ != null)
        {
            return true;
        }
        return false;
    }
    /**
     * Deletes through the child with tellParent true; the field is cleared when the child reports
     * its deletion to CostumesParentImpl.
     */
    public final void clearCostumes(boolean deleteChildrenFirst)
    {
        if (this.costumesNode_ != null)
        {
            this.costumesNode_.systemRemoveConnection(true, deleteChildrenFirst);
        }
    }
    /**
     * Creates an empty costume set on first call, without firing any event.
     */
    public final org.syrabex.glitter.walnut.project.base.PGCostumeSetData getCostumes()
    {
        if (this.costumesNode_ == null)
        {
            this.costumesNode_ = new PGCostumeSetData(this.environment_, true, this.parentForCostumes_);
        }
        return this.costumesNode_;
    }
    
    /**
     * Every property fire method follows this pattern: merge queued listeners unless already
     * inside an event, then dispatch and keep the pruned chain.
     */
    private final void fireSpriteBaseNameChanged(String newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "spriteBaseName", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doSpriteBaseNameChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    /**
     * Fires only on a real change, comparing with null allowed, and passes a null source.
     */
    public final PGSpriteData setSpriteBaseNameValue(String v)
    {
        if (JSONUtil.isStringsMatchNullOk(this.spriteBaseNameValue_, v) == false)
        {
            this.spriteBaseNameValue_ = v;
            this.fireSpriteBaseNameChanged(v, null);
        }
        return this;
    }
    /**
     * Used by rebuildParameters: sets both copies and fires nothing, so loading does not notify
     * listeners.
     */
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateSpriteBaseNameValue(String v)
    {
        this.spriteBaseNameValue_ = v;
        this.spriteBaseNameOutputValue_ = v;
        return this;
    }
    public final String getSpriteBaseNameValue()
    {
        return this.spriteBaseNameValue_;
    }
    /**
     * Same change check as the plain setter, but passes sourceMaybeNull to listeners.
     */
    public final PGSpriteData setSpriteBaseNameValueWithSource(String v, Object sourceMaybeNull)
    {
        if (JSONUtil.isStringsMatchNullOk(this.spriteBaseNameValue_, v) == false)
        {
            this.spriteBaseNameValue_ = v;
            this.fireSpriteBaseNameChanged(v, sourceMaybeNull);
        }
        return this;
    }
    private final void fireSpriteVariableNameChanged(String newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "spriteVariableName", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doSpriteVariableNameChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    public final PGSpriteData setSpriteVariableNameValue(String v)
    {
        if (JSONUtil.isStringsMatchNullOk(this.spriteVariableNameValue_, v) == false)
        {
            this.spriteVariableNameValue_ = v;
            this.fireSpriteVariableNameChanged(v, null);
        }
        return this;
    }
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateSpriteVariableNameValue(String v)
    {
        this.spriteVariableNameValue_ = v;
        this.spriteVariableNameOutputValue_ = v;
        return this;
    }
    public final String getSpriteVariableNameValue()
    {
        return this.spriteVariableNameValue_;
    }
    public final PGSpriteData setSpriteVariableNameValueWithSource(String v, Object sourceMaybeNull)
    {
        if (JSONUtil.isStringsMatchNullOk(this.spriteVariableNameValue_, v) == false)
        {
            this.spriteVariableNameValue_ = v;
            this.fireSpriteVariableNameChanged(v, sourceMaybeNull);
        }
        return this;
    }
    private final void fireSpriteXChanged(double newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "spriteX", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doSpriteXChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    /**
     * Unlike the string and index setters, the coordinate, scale, angle and uid setters fire even
     * when v equals the current value.
     */
    public final PGSpriteData setSpriteXValue(double v)
    {
        this.spriteXValue_ = v;
        this.fireSpriteXChanged(v, null);
        return this;
    }
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateSpriteXValue(double v)
    {
        this.spriteXValue_ = v;
        this.spriteXOutputValue_ = v;
        return this;
    }
    public final double getSpriteXValue()
    {
        return this.spriteXValue_;
    }
    /**
     * Fires with the given source even when v is unchanged.
     */
    public final PGSpriteData setSpriteXValueWithSource(double v, Object sourceMaybeNull)
    {
        this.spriteXValue_ = v;
        this.fireSpriteXChanged(v, sourceMaybeNull);
        return this;
    }
    private final void fireSpriteYChanged(double newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "spriteY", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doSpriteYChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    public final PGSpriteData setSpriteYValue(double v)
    {
        this.spriteYValue_ = v;
        this.fireSpriteYChanged(v, null);
        return this;
    }
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateSpriteYValue(double v)
    {
        this.spriteYValue_ = v;
        this.spriteYOutputValue_ = v;
        return this;
    }
    public final double getSpriteYValue()
    {
        return this.spriteYValue_;
    }
    public final PGSpriteData setSpriteYValueWithSource(double v, Object sourceMaybeNull)
    {
        this.spriteYValue_ = v;
        this.fireSpriteYChanged(v, sourceMaybeNull);
        return this;
    }
    private final void fireScaleChanged(double newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "scale", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doScaleChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    public final PGSpriteData setScaleValue(double v)
    {
        this.scaleValue_ = v;
        this.fireScaleChanged(v, null);
        return this;
    }
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateScaleValue(double v)
    {
        this.scaleValue_ = v;
        this.scaleOutputValue_ = v;
        return this;
    }
    public final double getScaleValue()
    {
        return this.scaleValue_;
    }
    public final PGSpriteData setScaleValueWithSource(double v, Object sourceMaybeNull)
    {
        this.scaleValue_ = v;
        this.fireScaleChanged(v, sourceMaybeNull);
        return this;
    }
    private final void fireClockAngleChanged(double newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "clockAngle", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doClockAngleChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    public final PGSpriteData setClockAngleValue(double v)
    {
        this.clockAngleValue_ = v;
        this.fireClockAngleChanged(v, null);
        return this;
    }
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateClockAngleValue(double v)
    {
        this.clockAngleValue_ = v;
        this.clockAngleOutputValue_ = v;
        return this;
    }
    public final double getClockAngleValue()
    {
        return this.clockAngleValue_;
    }
    public final PGSpriteData setClockAngleValueWithSource(double v, Object sourceMaybeNull)
    {
        this.clockAngleValue_ = v;
        this.fireClockAngleChanged(v, sourceMaybeNull);
        return this;
    }
    private final void fireIsVisibleChanged(boolean newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "isVisible", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doIsVisibleChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    /**
     * This variant fires even when v is unchanged; the WithSource variant below fires only on a
     * change.
     */
    public final PGSpriteData setIsVisibleValue(boolean v)
    {
        this.isVisibleValue_ = v;
        this.fireIsVisibleChanged(v, null);
        return this;
    }
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateIsVisibleValue(boolean v)
    {
        this.isVisibleValue_ = v;
        this.isVisibleOutputValue_ = v;
        return this;
    }
    public final boolean getIsVisibleValue()
    {
        return this.isVisibleValue_;
    }
    public final PGSpriteData setIsVisibleValueWithSource(boolean v, Object sourceMaybeNull)
    {
        if (v != this.isVisibleValue_)
        {
            this.isVisibleValue_ = v;
            this.fireIsVisibleChanged(v, sourceMaybeNull);
        }
        return this;
    }
    private final void fireIsDraggableChanged(boolean newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "isDraggable", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doIsDraggableChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    /**
     * This variant fires even when v is unchanged; the WithSource variant below fires only on a
     * change.
     */
    public final PGSpriteData setIsDraggableValue(boolean v)
    {
        this.isDraggableValue_ = v;
        this.fireIsDraggableChanged(v, null);
        return this;
    }
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateIsDraggableValue(boolean v)
    {
        this.isDraggableValue_ = v;
        this.isDraggableOutputValue_ = v;
        return this;
    }
    public final boolean getIsDraggableValue()
    {
        return this.isDraggableValue_;
    }
    public final PGSpriteData setIsDraggableValueWithSource(boolean v, Object sourceMaybeNull)
    {
        if (v != this.isDraggableValue_)
        {
            this.isDraggableValue_ = v;
            this.fireIsDraggableChanged(v, sourceMaybeNull);
        }
        return this;
    }
    private final void fireLayerIndexChanged(int newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "layerIndex", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doLayerIndexChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    /**
     * Fires only when v differs from the stored index.
     */
    public final PGSpriteData setLayerIndexValue(int v)
    {
        if (v != this.layerIndexValue_)
        {
            this.layerIndexValue_ = v;
            this.fireLayerIndexChanged(v, null);
        }
        return this;
    }
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateLayerIndexValue(int v)
    {
        this.layerIndexValue_ = v;
        this.layerIndexOutputValue_ = v;
        return this;
    }
    public final int getLayerIndexValue()
    {
        return this.layerIndexValue_;
    }
    /**
     * Clamps into [lower, upper] and then sets. Example: with lower 0 and upper 5, 7 becomes 5 and
     * -2 becomes 0. If lower is above upper the upper check runs last, so the result is upper.
     */
    public final PGSpriteData setLayerIndexBounded(int v, int lower, int upper)
    {
        if (v < lower)
        {
            v = lower;
        }
        if (v > upper)
        {
            v = upper;
        }
        return this.setLayerIndexValue(v);
    }
    /**
     * Clamps a copy only; the stored index is unchanged. If lower is above upper, a value below
     * lower returns lower, because that check runs first.
     */
    public final int getLayerIndexBounded(int lower, int upper)
    {
        if (this.layerIndexValue_ < lower)
        {
            return lower;
        }
        if (this.layerIndexValue_ > upper)
        {
            return upper;
        }
        return this.layerIndexValue_;
    }
    public final PGSpriteData setLayerIndexValueWithSource(int v, Object sourceMaybeNull)
    {
        if (v != this.layerIndexValue_)
        {
            this.layerIndexValue_ = v;
            this.fireLayerIndexChanged(v, sourceMaybeNull);
        }
        return this;
    }
    private final void fireLibraryIndexChanged(int newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "libraryIndex", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doLibraryIndexChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    public final PGSpriteData setLibraryIndexValue(int v)
    {
        if (v != this.libraryIndexValue_)
        {
            this.libraryIndexValue_ = v;
            this.fireLibraryIndexChanged(v, null);
        }
        return this;
    }
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateLibraryIndexValue(int v)
    {
        this.libraryIndexValue_ = v;
        this.libraryIndexOutputValue_ = v;
        return this;
    }
    public final int getLibraryIndexValue()
    {
        return this.libraryIndexValue_;
    }
    /**
     * Clamps into [lower, upper] before setting; with lower above upper the result is upper, as
     * for the layer index.
     */
    public final PGSpriteData setLibraryIndexBounded(int v, int lower, int upper)
    {
        if (v < lower)
        {
            v = lower;
        }
        if (v > upper)
        {
            v = upper;
        }
        return this.setLibraryIndexValue(v);
    }
    /**
     * Returns a clamped copy of the stored index; with lower above upper, a value below lower
     * returns lower.
     */
    public final int getLibraryIndexBounded(int lower, int upper)
    {
        if (this.libraryIndexValue_ < lower)
        {
            return lower;
        }
        if (this.libraryIndexValue_ > upper)
        {
            return upper;
        }
        return this.libraryIndexValue_;
    }
    public final PGSpriteData setLibraryIndexValueWithSource(int v, Object sourceMaybeNull)
    {
        if (v != this.libraryIndexValue_)
        {
            this.libraryIndexValue_ = v;
            this.fireLibraryIndexChanged(v, sourceMaybeNull);
        }
        return this;
    }
    private final void fireSpriteRotateStyleChanged(String newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "spriteRotateStyle", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doSpriteRotateStyleChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    public final PGSpriteData setSpriteRotateStyleValue(String v)
    {
        if (JSONUtil.isStringsMatchNullOk(this.spriteRotateStyleValue_, v) == false)
        {
            this.spriteRotateStyleValue_ = v;
            this.fireSpriteRotateStyleChanged(v, null);
        }
        return this;
    }
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateSpriteRotateStyleValue(String v)
    {
        this.spriteRotateStyleValue_ = v;
        this.spriteRotateStyleOutputValue_ = v;
        return this;
    }
    public final String getSpriteRotateStyleValue()
    {
        return this.spriteRotateStyleValue_;
    }
    public final PGSpriteData setSpriteRotateStyleValueWithSource(String v, Object sourceMaybeNull)
    {
        if (JSONUtil.isStringsMatchNullOk(this.spriteRotateStyleValue_, v) == false)
        {
            this.spriteRotateStyleValue_ = v;
            this.fireSpriteRotateStyleChanged(v, sourceMaybeNull);
        }
        return this;
    }
    private final void fireUidChanged(ShellGUID newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire ", "uid", " event called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doUidChanged(newValue, this, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    /**
     * Assigns and fires even when v is the same object already stored.
     */
    public final PGSpriteData setUidValue(ShellGUID v)
    {
        this.uidValue_ = v;
        this.fireUidChanged(v, null);
        return this;
    }
    private final org.syrabex.glitter.walnut.project.base.PGSpriteData fullyUpdateUidValue(ShellGUID v)
    {
        this.uidValue_ = v;
        this.uidOutputValue_ = v;
        return this;
    }
    public final ShellGUID getUidValue()
    {
        return this.uidValue_;
    }
    public final PGSpriteData setUidValueWithSource(ShellGUID v, Object sourceMaybeNull)
    {
        this.uidValue_ = v;
        this.fireUidChanged(v, sourceMaybeNull);
        return this;
    }
    /**
     * Merges queued listeners unless inside an event, then dispatches the active state change.
     */
    private final void fireActiveChanged(boolean newValue, Object sourceMaybeNull)
    {
        if (this.inEventCount_ > 0)
        {
            Debug.println("Already in event when fire active called");
        }
        else
        {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null)
        {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doActiveChanged(this, newValue, sourceMaybeNull);
            this.inEventCount_--;
        }
    }
    
    /**
     * Holds a node that has been built but not linked; doAdd splices it in after toAddAfter_ and
     * notifies the parent.
     */
    public static final class DelayedAfterAdder
    {
        private final PGSpriteData newItem_;
        private final PGSpriteData toAddAfter_;
        public DelayedAfterAdder(PGSpriteData toAddAfter, PGSpriteData newItem)
        {
            this.newItem_ = newItem;
            this.toAddAfter_ = toAddAfter;
        }
        
        public final void doAdd(Object sourceMaybeNull)
        {
            this.toAddAfter_.doAddAfter(this.newItem_, sourceMaybeNull);
        }
        
        public final PGSpriteData getNewItem()
        {
            return this.newItem_;
        }
    }
    
    /**
     * Callbacks from GUI variable children that keep this node's head and tail pointers in step
     * with link changes the children make themselves, and pass the change on to listeners and the
     * environment.
     */
    private static final class GuiVariablesParentImpl implements PGGUIVariableData.PGGUIVariableParent
    {
        private final PGSpriteData baseData_;
        
        public GuiVariablesParentImpl(PGSpriteData baseData)
        {
            this.baseData_ = baseData;
        }
        
        /**
         * Moves the tail back to previous or the head on to next when the deleted child was at an
         * end; a lone child clears both.
         */
        public final void nodeDeleted(PGGUIVariableData node, PGGUIVariableData previous, PGGUIVariableData next)
        {
            if (this.baseData_.guiVariablesMultiEnd_ == node)
            {
                this.baseData_.guiVariablesMultiEnd_ = previous;
            }
            if (this.baseData_.guiVariablesMultiStart_ == node)
            {
                this.baseData_.guiVariablesMultiStart_ = next;
            }
            this.baseData_.environment_.notifyOfChange();
            this.baseData_.fireGuiVariablesRemoved(node);
        }
        /**
         * A node added after the tail becomes the tail. A null node means the list was empty: the
         * tail is then null too and matches, so newNode becomes both head and tail.
         */
        public final void nodeAddedAfter(PGGUIVariableData node, PGGUIVariableData newNode)
        {
            if (this.baseData_.guiVariablesMultiEnd_ == node)
            {
                this.baseData_.guiVariablesMultiEnd_ = newNode;
            }
            if (node == null)
            {
                this.baseData_.guiVariablesMultiStart_ = newNode;
            }
            this.baseData_.fireGuiVariablesAddedAfter(node, newNode);
            this.baseData_.environment_.notifyOfChange();
        }
        /**
         * A node added before the head becomes the head; a null node means an empty list, and
         * newNode becomes both head and tail.
         */
        public final void nodeAddedBefore(PGGUIVariableData node, PGGUIVariableData newNode)
        {
            if (this.baseData_.guiVariablesMultiStart_ == node)
            {
                this.baseData_.guiVariablesMultiStart_ = newNode;
            }
            if (node == null)
            {
                this.baseData_.guiVariablesMultiEnd_ = newNode;
            }
            this.baseData_.fireGuiVariablesAddedBefore(node, newNode);
            this.baseData_.environment_.notifyOfChange();
        }
    }
    
    public static final class GuiVariablesNodeAdder
    {
        private final PGGUIVariableData newChild_;
        private final PGSpriteData parent_;
        private boolean added_;
        public GuiVariablesNodeAdder(PGGUIVariableData newChild, PGSpriteData parent)
        {
            this.added_ = false;
            this.newChild_ = newChild;
            this.parent_ = parent;
        }
        
        public final PGGUIVariableData getNewChild()
        {
            return this.newChild_;
        }
        
        /**
         * added_ makes a second call throw instead of linking the same child twice.
         */
        public final void doAddChild()
        {
            if (this.added_)
            {
                throw new RuntimeException("Repeated adding!");
            }
            this.added_ = true;
            this.parent_.doAddGuiVariablesImpl(this.newChild_);
        }
    }
    
    /**
     * Reader callback for saved child elements: each guiVariables element appends a new child in
     * read order and loads its values, while scriptEditDetails and costumes create the single
     * child if needed and load into it. Unrecognised tags return null.
     */
    public static final class NodeBuilder implements ShellReaderNode
    {
        private final PGSpriteData target_;
        public NodeBuilder(PGSpriteData target)
        {
            this.target_ = target;
        }
        
        public final ShellReaderNode newChild(String tag, ShellParameterSource parameters)
        {
            if (tag.equals("guiVariables"))
            {
                org.syrabex.glitter.walnut.project.base.PGGUIVariableData newData;
                newData = this.target_.addGuiVariables();
                newData.rebuildParameters(parameters);
                return new org.syrabex.glitter.walnut.project.base.PGGUIVariableData.NodeBuilder(newData);
            }
            else if (tag.equals("scriptEditDetails"))
            {
                this.target_.getScriptEditDetails().rebuildParameters(parameters);
                return new org.syrabex.glitter.walnut.project.base.PGScriptEditDetailsData.NodeBuilder(this.target_.getScriptEditDetails());
            }
            else if (tag.equals("costumes"))
            {
                this.target_.getCostumes().rebuildParameters(parameters);
                return new org.syrabex.glitter.walnut.project.base.PGCostumeSetData.NodeBuilder(this.target_.getCostumes());
            }
            return null;
        }
    }
    
    /**
     * A single child can only be deleted, so nodeDeleted clears the field and tells the
     * environment, and the add callbacks do nothing.
     */
    private static final class ScriptEditDetailsParentImpl implements PGScriptEditDetailsData.PGScriptEditDetailsParent
    {
        private final PGSpriteData baseData_;
        
        public ScriptEditDetailsParentImpl(PGSpriteData baseData)
        {
            this.baseData_ = baseData;
        }
        
        public final void nodeDeleted(PGScriptEditDetailsData node, PGScriptEditDetailsData previous, PGScriptEditDetailsData next)
        {
            this.baseData_.scriptEditDetailsNode_ = null;
            this.baseData_.environment_.notifyOfChange();
        }
        public final void nodeAddedAfter(PGScriptEditDetailsData node, PGScriptEditDetailsData newNode)
        {
            // not possible
        }
        public final void nodeAddedBefore(PGScriptEditDetailsData node, PGScriptEditDetailsData newNode)
        {
            // not possible
        }
    }
    
    /**
     * Same single-child pattern for the costume set: deletion clears the field and tells the
     * environment.
     */
    private static final class CostumesParentImpl implements PGCostumeSetData.PGCostumeSetParent
    {
        private final PGSpriteData baseData_;
        
        public CostumesParentImpl(PGSpriteData baseData)
        {
            this.baseData_ = baseData;
        }
        
        public final void nodeDeleted(PGCostumeSetData node, PGCostumeSetData previous, PGCostumeSetData next)
        {
            this.baseData_.costumesNode_ = null;
            this.baseData_.environment_.notifyOfChange();
        }
        public final void nodeAddedAfter(PGCostumeSetData node, PGCostumeSetData newNode)
        {
            // not possible
        }
        public final void nodeAddedBefore(PGCostumeSetData node, PGCostumeSetData newNode)
        {
            // not possible
        }
    }
    
    /**
     * Registered on the current costume target; its deletion notice is passed back so the
     * reference is dropped only if it still points at that node.
     */
    private static final class CurrentCostumeTargetRefListener implements org.syrabex.glitter.walnut.project.base.PGCostumeInfoData.PGCostumeInfoReferenceListener
    {
        private final PGSpriteData parent_;
        public CurrentCostumeTargetRefListener(PGSpriteData parent)
        {
            this.parent_ = parent;
        }
        
        public final void nodeIsDeleted(PGCostumeInfoData node)
        {
            this.parent_.nodeDeletedReferenceIfCurrentCostume(node);
        }
    }

    /**
     * Stops listening to the resolved target but leaves the index and node fields for the caller
     * to reset.
     */
    private final void clearReferenceListeningForCurrentCostume()
    {
        if (this.currentCostumeNode_ != null)
        {
            this.currentCostumeNode_.removeReferenceListener(this.currentCostumeRefListener_);
        }
    }
    /**
     * Compares the resolved node by identity without resolving a pending index, so it gives false
     * while only the index is known.
     */
    public final boolean isCurrentCostumeMatch(PGCostumeInfoData match)
    {
        if (this.currentCostumeNode_ == match)
        {
            return true;
        }
        return false;
    }
    /**
     * Resolves a pending index first, so a reference read from a file counts as set once its
     * target is in the store.
     */
    public final boolean isCurrentCostumeSet()
    {
        this.checkRefSetCurrentCostume();
        if (this.currentCostumeNode_ != null)
        {
            return true;
        }
        return false;
    }
    /**
     * Lazy resolution: looks the index up in the environment store, listens to the target and
     * fires the changed event. If the slot is empty the reference is cleared, setting the index to
     * -1 so later calls stop looking. Example: index 12 with its object present resolves once,
     * after which the node field is set and the lookup is skipped.
     */
    private final void checkRefSetCurrentCostume()
    {
        if (this.currentCostumeNode_ == null && this.currentCostumeNodeRefIndex_ >= 0)
        {
            final PGCostumeInfoData childData;
            childData = (PGCostumeInfoData) this.environment_.getStoredObject(this.currentCostumeNodeRefIndex_);
            this.currentCostumeNode_ = childData;
            if (childData != null)
            {
                childData.addReferenceListener(this.currentCostumeRefListener_);
                this.fireCurrentCostumeRefChanged(childData);
            }
            else
            {
                this.clearCurrentCostume();
            }
        }
    }
    /**
     * Clears both indexes, the output one under the lock, so the next write records -1 even
     * without a commit. Costume reference listeners then get the removed event and the general
     * listeners a single-ref-lost event with the deleted node.
     */
    private final void nodeDeletedReferenceIfCurrentCostume(PGCostumeInfoData deleted)
    {
        if (this.currentCostumeNode_ == deleted)
        {
            this.currentCostumeNodeRefIndex_ = -1;
            this.currentCostumeNode_ = null;
            synchronized (this.environment_.getLockObject())
            {
                this.currentCostumeOutputNodeRefIndex_ = -1;
            }
            this.fireCurrentCostumeRefRemoved();
            this.fireSingleRefLost(deleted);
        }
    }
    /**
     * Resolves a pending index first and throws RefIsNullException when no target can be found.
     */
    public final PGCostumeInfoData getCurrentCostume() throws RefIsNullException
    {
        this.checkRefSetCurrentCostume();
        if (this.currentCostumeNode_ == null)
        {
            throw new RefIsNullException();
        }
        return this.currentCostumeNode_;
    }
    /**
     * Clears the working reference only; the output index keeps its value until a commit copies
     * -1.
     */
    public final void clearCurrentCostume()
    {
        this.clearReferenceListeningForCurrentCostume();
        this.currentCostumeNodeRefIndex_ = -1;
        this.currentCostumeNode_ = null;
        this.fireCurrentCostumeRefRemoved();
    }
    /**
     * Takes the target's object index so the reference can be saved as a number, and listens to
     * the target; the output index follows at commit. A null node clears the reference but fires
     * the changed event with null, not the removed event.
     */
    public final void setCurrentCostume(PGCostumeInfoData node)
    {
        this.clearReferenceListeningForCurrentCostume();
        this.currentCostumeNode_ = node;
        if (node != null)
        {
            this.currentCostumeNodeRefIndex_ = node.getMyObjectIndex();
            node.addReferenceListener(this.currentCostumeRefListener_);
        }
        else
        {
            this.currentCostumeNodeRefIndex_ = -1;
        }
        this.fireCurrentCostumeRefChanged(node);
    }
    /**
     * Pushes the listener onto the front of the chain, so fire methods reach it first.
     */
    public final void addCurrentCostumeRefListener(org.syrabex.glitter.walnut.project.base.PGSpriteData.CurrentCostumeReferenceListener listener, boolean isWeakReference)
    {
        this.currentCostumeListeners_ = new CurrentCostumeListenerList(listener, isWeakReference, this.currentCostumeListeners_);
    }
    /**
     * Walks from the head, keeping the entry nearer the head as next, and unlinks the first entry
     * whose listener matches by identity.
     */
    public final void removeCurrentCostumeRefListener(org.syrabex.glitter.walnut.project.base.PGSpriteData.CurrentCostumeReferenceListener listener)
    {
        CurrentCostumeListenerList current, previous, next;
        current = this.currentCostumeListeners_;
        next = null;
        while (current != null)
        {
            previous = current.previous_;
            if (current.getListener() == listener)
            {
                if (next != null)
                {
                    next.previous_ = previous;
                }
                else
                {
                    this.currentCostumeListeners_ = previous;
                }
                return;
            }
            next = current;
            current = previous;
        }
    }
    /**
     * Notifies from the head, newest first, unlinking entries whose listener has cleared by
     * pointing the nearer live entry past them. newEnd becomes the first live entry, which also
     * drops cleared entries at the head. Example: X(cleared) Y Z skips X, makes Y the head and
     * notifies Y then Z.
     */
    private final void fireCurrentCostumeRefChanged(PGCostumeInfoData v)
    {
        CurrentCostumeListenerList current, newEnd, next;
        newEnd = null;
        next = null;
        current = this.currentCostumeListeners_;
        while (current != null)
        {
            final CurrentCostumeReferenceListener listener;
            listener = current.getListener();
            if (listener == null)
            {
                current = current.previous_;
                if (next != null)
                {
                    next.previous_ = current;
                }
                continue;
            }
            if (newEnd == null)
            {
                newEnd = current;
            }
            listener.currentCostumeReferenceChanged(v);
            next = current;
            current = current.previous_;
        }
        this.currentCostumeListeners_ = newEnd;
    }
    /**
     * Same walk and pruning as fireCurrentCostumeRefChanged, sending the removed event instead.
     */
    private final void fireCurrentCostumeRefRemoved()
    {
        CurrentCostumeListenerList current, next, newEnd;
        newEnd = null;
        current = this.currentCostumeListeners_;
        next = null;
        while (current != null)
        {
            final CurrentCostumeReferenceListener listener;
            listener = current.getListener();
            if (listener == null)
            {
                current = current.previous_;
                if (next != null)
                {
                    next.previous_ = current;
                }
                continue;
            }
            if (newEnd == null)
            {
                newEnd = current;
            }
            listener.currentCostumeReferenceRemoved();
            next = current;
            current = current.previous_;
        }
        this.currentCostumeListeners_ = newEnd;
    }
    /**
     * Like getCurrentCostume but returns null instead of throwing when no target resolves.
     */
    public final org.syrabex.glitter.walnut.project.base.PGCostumeInfoData getCurrentCostumeQuiet()
    {
        this.checkRefSetCurrentCostume();
        return this.currentCostumeNode_;
    }

    public final void setGlitterHandlerPeer(GlitterSprite peer)
    {
        this.glitterHandlerPeer_ = peer;
    }
    
    public final GlitterSprite getPreviousGlitterHandlerPeer()
    {
        if (this.previous_ != null)
        {
            return this.previous_.glitterHandlerPeer_;
        }
        return null;
    }
    
    public final GlitterSprite getNextGlitterHandlerPeer()
    {
        if (this.next_ != null)
        {
            return this.next_.glitterHandlerPeer_;
        }
        return null;
    }
    
    public final GlitterSprite getGlitterHandlerPeer()
    {
        return this.glitterHandlerPeer_;
    }
    
    /**
     * Fills target from slot start downward while walking toward the head, so the slots end up in
     * head-to-tail order. When includeInactive is false an inactive node uses no slot, and start
     * must be the last slot of an array sized by getListLength.
     */
    public final void getGlitterHandlerPeers(GlitterSprite[] target, int start, boolean includeInactive)
    {
        int n;
        n = start;
        if (includeInactive || this.active_)
        {
            target[n] = this.glitterHandlerPeer_;
            --n;
        }
        if (this.previous_ != null)
        {
            this.previous_.getGlitterHandlerPeers(target, n, includeInactive);
        }
    }
    
    /**
     * list is treated as the tail. Example: three active nodes give length 3, and the walk fills
     * slots 2, 1 and 0 from the tail back to the head. A null list gives an empty array.
     */
    public final static GlitterSprite[] getAllGlitterHandlerPeers(PGSpriteData list, boolean includeInactive)
    {
        if (list == null)
        {
            return new GlitterSprite[0];
        }
        final int length;
        final GlitterSprite[] array;
        length = list.getListLength(includeInactive);
        array = new GlitterSprite[length];
        list.getGlitterHandlerPeers(array, length - 1, includeInactive);
        return array;
    }
    /**
     * Maps the array position by position, keeping the given order and active state ignored.
     */
    public final static GlitterSprite[] getAllGlitterHandlerPeersX(PGSpriteData[] list)
    {
        final int length;
        final GlitterSprite[] array;
        length = list.length;
        array = new GlitterSprite[length];
        for (int n = length - 1; n >= 0 ; n--)
        {
            final PGSpriteData data;
            data = list[n];
            array[n] = data.glitterHandlerPeer_;
        }
        return array;
    }

    /**
     * Strongly held chain of watchers told when the node is deleted, newest at the head; the
     * recursion notifies the oldest first.
     */
    private static final class ReferenceListenerList
    {
        private final PGSpriteReferenceListener listener_;
        private ReferenceListenerList previous_;
        public ReferenceListenerList(PGSpriteReferenceListener listener, ReferenceListenerList previous)
        {
            this.listener_ = listener;
            this.previous_ = previous;
        }
        public final void doNodeIsDeleted(PGSpriteData node)
        {
            if (this.previous_ != null)
            {
                this.previous_.doNodeIsDeleted(node);
            }
            this.listener_.nodeIsDeleted(node);
        }
        /**
         * Removes only the first entry for toRemove, comparing by identity.
         */
        public final ReferenceListenerList getRemoved(PGSpriteReferenceListener toRemove)
        {
            if (this.listener_ == toRemove)
            {
                return this.previous_;
            }
            else
            {
                if (this.previous_ != null)
                {
                    this.previous_ = this.previous_.getRemoved(toRemove);
                }
                return this;
            }
        }
    }
    /**
     * Pushes the watcher onto the front; adding it twice means it is told twice.
     */
    public final void addReferenceListener(org.syrabex.glitter.walnut.project.base.PGSpriteData.PGSpriteReferenceListener listener)
    {
        this.referenceListenerList_ = new ReferenceListenerList(listener, this.referenceListenerList_);
    }
    public final void removeReferenceListener(org.syrabex.glitter.walnut.project.base.PGSpriteData.PGSpriteReferenceListener listener)
    {
        if (this.referenceListenerList_ != null)
        {
            this.referenceListenerList_ = this.referenceListenerList_.getRemoved(listener);
        }
    }
    /**
     * Notifies once and then drops the chain, so each registration hears of the deletion at most
     * once.
     */
    private final void fireNodeIsDeletedToReferences()
    {
        if (this.referenceListenerList_ != null)
        {
            this.referenceListenerList_.doNodeIsDeleted(this);
        }
        this.referenceListenerList_ = null;
    }
    /**
     * Allocates a store slot on the first call and keeps it; the environment is told of a change
     * on every call, even when the slot already existed.
     */
    public final int getMyObjectIndex()
    {
        synchronized (this.environment_.getLockObject())
        {
            if (this.myObjectIndex_ < 0)
            {
                this.myObjectIndex_ = this.environment_.addStoreObject(this);
            }
            this.environment_.notifyOfChange();
            return this.myObjectIndex_;
        }
    }
    /**
     * Watchers told by fireNodeIsDeletedToReferences; although declared here, its initializer runs
     * before the constructor body like any field initializer.
     */
    private ReferenceListenerList referenceListenerList_ = null;

    /**
     * Listener entry for the costume reference chain; getListener can return null once a weakly
     * held listener is gone, and the fire methods unlink such entries.
     */
    private static final class CurrentCostumeListenerList
    {
        private final ReferenceTool<PGSpriteData.CurrentCostumeReferenceListener> l_;
        private CurrentCostumeListenerList previous_;
        public CurrentCostumeListenerList(CurrentCostumeReferenceListener l, boolean isWeakReference, CurrentCostumeListenerList previous)
        {
            this.l_ = new ReferenceTool<PGSpriteData.CurrentCostumeReferenceListener>(l, isWeakReference);
            this.previous_ = previous;
        }
        public final CurrentCostumeReferenceListener getListener()
        {
            return this.l_.get();
        }
    }
    
    /**
     * Told when a sprite node is deleted, through addReferenceListener.
     */
    public interface PGSpriteReferenceListener
    {
        public void nodeIsDeleted(PGSpriteData node);
    }
    /**
     * Told when the current costume reference is set, resolved, cleared or lost through deletion
     * of its target.
     */
    public interface CurrentCostumeReferenceListener
    {
        public void currentCostumeReferenceChanged(PGCostumeInfoData childInfo);
        public void currentCostumeReferenceRemoved();

    }
    /**
     * Sets the four values through the plain setters, so each of the four events fires with a null
     * source even when a value is unchanged.
     */
    public final void setGeometryParameters(double spriteX, double spriteY, double scale, double clockAngle)
    {
        this.setSpriteXValue(spriteX);
        this.setSpriteYValue(spriteY);
        this.setScaleValue(scale);
        this.setClockAngleValue(clockAngle);
    }
}
