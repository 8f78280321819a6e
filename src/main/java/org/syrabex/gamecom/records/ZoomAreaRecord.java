/*
 * Keeps one rectangle as integer center coordinates plus width and height, and tells registered
 * listeners when its position or size changes. Each createReference call puts a new ListenerLink
 * at the front of a singly linked chain, newest first, and returns that link's RecordRefImpl
 * handle. Writes made through a handle notify every other live listener but skip the handle's own
 * listener. The public set methods with fireEvent true notify every live listener, while the force
 * methods and the constructor notify none. Each notification pass walks the chain from listeners_
 * and unlinks links that were closed or whose handle ReferenceTool no longer returns.
 */
package org.syrabex.gamecom.records;

import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class ZoomAreaRecord
{
    /**
     * Head of the listener chain, which is the most recently created link; older links follow
     * through ListenerLink.previous_. It is null while no reference exists or after every link has
     * been unlinked.
     */
    private ListenerLink listeners_ = null;
    
    /**
     * Only stores the values. No listener can be registered yet, so nothing is fired.
     */
    public ZoomAreaRecord(int centerXValue, int centerYValue, int widthValue, int heightValue)
    {
        centerXValue_ = centerXValue;
        centerYValue_ = centerYValue;
        widthValue_ = widthValue;
        heightValue_ = heightValue;
    }
    
    /**
     * Reached through RecordRefImpl.allSet. All four values are written before a single allChanged
     * pass, so every listener that is called sees the complete new rectangle. The writing handle's
     * own listener is skipped.
     */
    private final void allSet(int centerXValue, int centerYValue, int widthValue, int heightValue, ZoomAreaListener toIgnore)
    {
        centerXValue_ = centerXValue;
        centerYValue_ = centerYValue;
        widthValue_ = widthValue;
        heightValue_ = heightValue;
        fireAllDataChanged(toIgnore);
    }
    
    /**
     * Compares only the four geometry values, not the listeners. other must be non-null, or a
     * NullPointerException is thrown.
     */
    public final boolean matches(ZoomAreaRecord other)
    {
        if (centerXValue_ != other.centerXValue_) { return false; }
        if (centerYValue_ != other.centerYValue_) { return false; }
        if (widthValue_ != other.widthValue_) { return false; }
        if (heightValue_ != other.heightValue_) { return false; }
        return true;
    }
    
    /**
     * The new link becomes the head, so it is notified first on the next pass. The flag is handed
     * to ReferenceTool, and the returned handle is what the caller later uses to write values and
     * to closeRef.
     */
    public final ZoomAreaReference createReference(ZoomAreaListener listener, boolean isWeakReference)
    {
        ListenerLink myLink = listeners_ = new ListenerLink(this, listener, isWeakReference, listeners_);
        return myLink.getRecordRef();
    }
    
    /**
     * Called from outside any handle, so toIgnore is null and every live listener gets
     * positionGroupChanged. With fireEvent false the values change silently, as with the force
     * methods.
     */
    public final void positionSet(int centerXValue, int centerYValue, boolean fireEvent)
    {
        centerXValue_ = centerXValue;
        centerYValue_ = centerYValue;
        if (fireEvent) { firePositionChanged(null); }
    }
    
    private final void firePositionChanged(ZoomAreaListener toIgnore)
    {
        // next trails as the last kept link nearer the head. When a dropped link has no kept link
        // before it, listeners_ itself moves past it; otherwise next.previous_ skips it. Example:
        // with chain A to B to C and B closed, A is kept (next = A), then A.previous_ is set to C
        // and the walk goes on to C.
        ListenerLink current = listeners_;
        ListenerLink next = null;
        while (current != null)
        {
            boolean isKeep = current.sendPositionMessageX(toIgnore);
            if (!isKeep)
            {
                if (next == null) { listeners_ = current.previous_; }
                else { next.previous_ = current.previous_; }
            }
            else { next = current; }
            // Unlinking never changes current.previous_, so the walk still reaches the rest of the
            // chain.
            current = current.previous_;
        }
    }
    
    /**
     * Shared target of RecordRefImpl.positionSet and positionBump. toIgnore keeps the writing
     * handle's own listener from hearing its own change.
     */
    private final void positionSetBase(int centerXValue, int centerYValue, ZoomAreaListener toIgnore)
    {
        centerXValue_ = centerXValue;
        centerYValue_ = centerYValue;
        firePositionChanged(toIgnore);
    }
    
    public final int getCenterX()
    {
        return centerXValue_;
    }
    
    /**
     * Changes the value with no notification; listeners learn of it only through a later fire. The
     * other force methods behave the same way.
     */
    public final void forceCenterX(int newValue)
    {
        centerXValue_ = newValue;
    }
    
    /**
     * Only a handle calls this. A single-axis change reaches listeners as the same
     * positionGroupChanged message as a full move.
     */
    private final void setCenterX(int newValue, ZoomAreaListener toIgnore)
    {
        centerXValue_ = newValue;
        firePositionChanged(toIgnore);
    }
    
    public final int getCenterY()
    {
        return centerYValue_;
    }
    
    public final void forceCenterY(int newValue)
    {
        centerYValue_ = newValue;
    }
    
    private final void setCenterY(int newValue, ZoomAreaListener toIgnore)
    {
        centerYValue_ = newValue;
        firePositionChanged(toIgnore);
    }
    
    /**
     * Size counterpart of positionSet: fireEvent true sends sizeGroupChanged to every live
     * listener, and false updates silently.
     */
    public final void sizeSet(int widthValue, int heightValue, boolean fireEvent)
    {
        widthValue_ = widthValue;
        heightValue_ = heightValue;
        if (fireEvent) { fireSizeChanged(null); }
    }
    
    private final void fireSizeChanged(ZoomAreaListener toIgnore)
    {
        // Same walk and unlinking as firePositionChanged, with sizeGroupChanged as the message.
        ListenerLink current = listeners_;
        ListenerLink next = null;
        while (current != null)
        {
            boolean isKeep = current.sendSizeMessageX(toIgnore);
            if (!isKeep)
            {
                if (next == null) { listeners_ = current.previous_; }
                else { next.previous_ = current.previous_; }
            }
            else { next = current; }
            current = current.previous_;
        }
    }
    
    /**
     * Shared target of RecordRefImpl.sizeSet and sizeBump.
     */
    private final void sizeSetBase(int widthValue, int heightValue, ZoomAreaListener toIgnore)
    {
        widthValue_ = widthValue;
        heightValue_ = heightValue;
        fireSizeChanged(toIgnore);
    }
    
    public final int getWidth()
    {
        return widthValue_;
    }
    
    public final void forceWidth(int newValue)
    {
        widthValue_ = newValue;
    }
    
    /**
     * setWidth and setHeight both raise the whole-size message, not a per-dimension one.
     */
    private final void setWidth(int newValue, ZoomAreaListener toIgnore)
    {
        widthValue_ = newValue;
        fireSizeChanged(toIgnore);
    }
    
    public final int getHeight()
    {
        return heightValue_;
    }
    
    public final void forceHeight(int newValue)
    {
        heightValue_ = newValue;
    }
    
    private final void setHeight(int newValue, ZoomAreaListener toIgnore)
    {
        heightValue_ = newValue;
        fireSizeChanged(toIgnore);
    }
    
    private final void fireAllDataChanged(ZoomAreaListener toIgnore)
    {
        // Same walk as firePositionChanged, but it sends allChanged instead.
        ListenerLink current = listeners_;
        ListenerLink next = null;
        while (current != null)
        {
            boolean isKeep = current.sendAllDataMessage(toIgnore);
            if (!isKeep)
            {
                if (next == null) { listeners_ = current.previous_; }
                else { next.previous_ = current.previous_; }
            }
            else { next = current; }
            current = current.previous_;
        }
    }
    
    /**
     * One node of the listener chain. It holds its handle through ReferenceTool rather than
     * directly. A node whose handle is closed or gone stays in the chain until the next fire pass
     * unlinks it.
     */
    private static final class ListenerLink
    {
        public ListenerLink(ZoomAreaRecord base, ZoomAreaListener listener, boolean isWeakReference, ListenerLink previous)
        {
            // The handle and the link point at each other so that closeRef can reach this link.
            // Only the ReferenceTool wrapper is kept here.
            RecordRefImpl recordRef = new RecordRefImpl(base, listener, this);
            recordRef_ = new ReferenceTool<RecordRefImpl>(recordRef, isWeakReference);
            previous_ = previous;
            toDelete_ = false;
        }
        
        public final RecordRefImpl getRecordRef()
        {
            return recordRef_.get();
        }
        
        /**
         * Does not unlink the link. The flag and the cleared reference make the next send call
         * return false, and the fire loop then removes the link.
         */
        private final void markToDelete()
        {
            toDelete_ = true;
            recordRef_.clear();
        }
        
        /**
         * Returns whether the link stays in the chain: false when it is closed or the handle is
         * gone. A link whose listener equals toIgnore is kept but not called. The three send
         * methods differ only in which listener method they call.
         */
        public final boolean sendPositionMessageX(ZoomAreaListener toIgnore)
        {
            if (toDelete_) { return false; }
            RecordRefImpl ref = recordRef_.get();
            if (ref == null) { return false; }
            ZoomAreaListener cl = ref.listener_;
            if (cl != toIgnore) { cl.positionGroupChanged(); }
            return true;
        }
        
        public final boolean sendSizeMessageX(ZoomAreaListener toIgnore)
        {
            if (toDelete_) { return false; }
            RecordRefImpl ref = recordRef_.get();
            if (ref == null) { return false; }
            ZoomAreaListener cl = ref.listener_;
            if (cl != toIgnore) { cl.sizeGroupChanged(); }
            return true;
        }
        
        public final boolean sendAllDataMessage(ZoomAreaListener toIgnore)
        {
            if (toDelete_) { return false; }
            RecordRefImpl ref = recordRef_.get();
            if (ref == null) { return false; }
            ZoomAreaListener cl = ref.listener_;
            if (cl != toIgnore) { cl.allChanged(); }
            return true;
        }
        
        /**
         * Next older link. The owning record rewrites it when it splices out dead links.
         */
        private ListenerLink previous_;
        
        private final ReferenceTool<RecordRefImpl> recordRef_;
        
        /**
         * Set by markToDelete and never reset.
         */
        private boolean toDelete_;
    }
    
    /**
     * The handle given to callers. Every write goes to the record with this handle's listener as
     * toIgnore, so a listener is not told about changes made through its own handle.
     */
    private static final class RecordRefImpl
        implements ZoomAreaReference
    {
        public RecordRefImpl(ZoomAreaRecord base, ZoomAreaListener listener, ListenerLink myLink)
        {
            base_ = base;
            myLink_ = myLink;
            listener_ = listener;
        }
        
        public final ZoomAreaRecord getBase()
        {
            return base_;
        }
        
        /**
         * The link is only flagged here. It leaves the chain during the record's next notification
         * pass of any kind.
         */
        public final void closeRef()
        {
            myLink_.markToDelete();
        }
        
        public final void positionSet(int centerXValue, int centerYValue)
        { base_.positionSetBase(centerXValue, centerYValue, listener_); }
        
        /**
         * Rewrites the current position unchanged, which only makes the other listeners receive
         * positionGroupChanged.
         */
        public final void positionBump()
        { base_.positionSetBase(base_.getCenterX(), base_.getCenterY(), listener_); }
        
        public final int getCenterX()
        { return base_.getCenterX(); }
        
        public final void setCenterX(int newValue)
        { base_.setCenterX(newValue, listener_); }
        
        public final int getCenterY()
        { return base_.getCenterY(); }
        
        public final void setCenterY(int newValue)
        { base_.setCenterY(newValue, listener_); }
        
        public final void sizeSet(int widthValue, int heightValue)
        { base_.sizeSetBase(widthValue, heightValue, listener_); }
        
        /**
         * Same as positionBump, but it sends the size message.
         */
        public final void sizeBump()
        { base_.sizeSetBase(base_.getWidth(), base_.getHeight(), listener_); }
        
        public final int getWidth()
        { return base_.getWidth(); }
        
        public final void setWidth(int newValue)
        { base_.setWidth(newValue, listener_); }
        
        public final int getHeight()
        { return base_.getHeight(); }
        
        public final void setHeight(int newValue)
        { base_.setHeight(newValue, listener_); }
        
        public final void allSet(int centerXValue, int centerYValue, int widthValue, int heightValue)
        { base_.allSet(centerXValue, centerYValue, widthValue, heightValue, listener_); }
        
        
        private final ZoomAreaListener listener_;
        
        private final ZoomAreaRecord base_;
        
        private final ListenerLink myLink_;
    }
    
    /**
     * Center x of the rectangle. The three fields below hold center y, width and height, and no
     * range is enforced on any of them.
     */
    private int centerXValue_;
    
    private int centerYValue_;
    
    private int widthValue_;
    
    private int heightValue_;
}
