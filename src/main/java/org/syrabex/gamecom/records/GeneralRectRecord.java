/*
 * Holds a rotated rectangle (centre, size, rotation) and notifies registered listeners when the
 * position, size, rotation or all values change. Each listener is registered through
 * createReference, which returns a handle that edits the record and skips notifying its own
 * listener. Listeners sit in a singly linked list whose head is the newest link. Each fire method
 * walks that list once, calls the matching group callback, and unlinks links that were closed or
 * whose handle is gone. The public positionSet, sizeSet and otherSet methods notify every
 * listener, but only when asked to. The force methods change a value and never notify.
 */
package org.syrabex.gamecom.records;

import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * Rectangle given by center, size and rotation, with listeners attached through references
 */
public final class GeneralRectRecord {

    /**
     * Head of the listener list, pointing to the most recently created link, or null when no
     * reference has ever been made. Each link's previous_ field leads to the next older one.
     */
    private ListenerLink listeners_=null;
    private double centerXValue_,centerYValue_,widthValue_,heightValue_,rotationValue_;

    /**
     * A new record has no listeners, so setting the fields here fires nothing.
     */
    public GeneralRectRecord(double centerXValue,double centerYValue,
                             double widthValue,double heightValue,
                             double rotationValue) {
        this.centerXValue_=centerXValue;this.centerYValue_=centerYValue;
        this.widthValue_=widthValue;this.heightValue_=heightValue;this.rotationValue_=rotationValue;
    }

    /**
     * Reached only through a reference. It replaces all five values and sends a single allChanged,
     * rather than three group events, to every listener except toIgnore.
     */
    private final void allSet(double centerXValue,double centerYValue,
                              double widthValue,double heightValue,
                              double rotationValue, GeneralRectListener toIgnore) {
        this.centerXValue_=centerXValue;this.centerYValue_ =centerYValue;
        this.widthValue_=widthValue;this.heightValue_=heightValue;this.rotationValue_=rotationValue;
        fireAllDataChanged(toIgnore);
    }

    /**
     * Uses plain double comparison, so a NaN field never matches, even against itself, while 0.0
     * and -0.0 are treated as equal.
     */
    public final boolean matches(GeneralRectRecord other) {
        if (centerXValue_!=other.centerXValue_)
            return false;
        if (centerYValue_!=other.centerYValue_)
            return false;
        if (widthValue_!=other.widthValue_)
            return false;
        if (heightValue_!=other.heightValue_)
            return false;
        if (rotationValue_!=other.rotationValue_)
            return false;
        return true;
    }

    /**
     *
     * @param listener listener to pass the callback
     * @param isWeakReference if the reference will be held weakly
     * @return the new ref
     */
    public final GeneralRectReference createReference(GeneralRectListener listener, boolean isWeakReference) {
        // Pushes a new link onto the head of the list. The link builds the handle, so the handle
        // and the link point at each other.
        ListenerLink myLink=listeners_=new ListenerLink(this, listener,isWeakReference, listeners_);
        RecordRefImpl ref=myLink.created_;
        // Drops the link's strong hold. From here the handle stays alive through the caller and
        // the ReferenceTool, so with a weak hold, discarding the handle lets the link be pruned.
        myLink.created_=null;
        return ref;
    }


    /**
     * Passing null as toIgnore means every listener, including one that belongs to a reference,
     * gets positionGroupChanged when fireEvent is true.
     */
    public final void positionSet(double centerXValue,double centerYValue, boolean fireEvent) {
        this.centerXValue_=centerXValue;this.centerYValue_ =centerYValue;
        if (fireEvent)
        firePositionChanged(null);
    }
    /**
     * Calls positionGroupChanged on each live listener except toIgnore, going from newest to
     * oldest, and prunes dead links in the same walk.
     */
    private final void firePositionChanged(GeneralRectListener toIgnore) {
        // check if any items have been GCd in the reference
        ListenerLink current=listeners_;
        // Tracks the last kept link, the one nearer the head. A dropped link is bypassed by
        // patching that link's previous_, or the head when none has been kept yet.
        ListenerLink next=null;
        while (current!=null) {
            // Returns false when the link was closed or its handle is gone. For example, with A
            // (head), B and C where B is gone: A is kept, so next becomes A; B is dropped, so
            // A.previous_ becomes C; C is kept.
            boolean isKeep=current.sendPositionMessageX(toIgnore);
            if (!isKeep) {// reference is gone, unlink it
                if (next==null) {
                    listeners_=current.previous_;
                } else {
                    next.previous_=current.previous_;
                }
            } else {
                next=current;
            }
            // Read after any unlinking. The dropped link's own previous_ is never changed, so the
            // walk still continues past it.
            current=current.previous_;
        }
    }

    // this only exists on the reference for now
    private final void positionSetBase(double centerXValue, double centerYValue, GeneralRectListener toIgnore) {
        // Fires with the reference's own listener as toIgnore, so the editor is not told about its
        // own change.
        this.centerXValue_=centerXValue;this.centerYValue_ =centerYValue;
        firePositionChanged(toIgnore);
    }

    public final double getCenterX() {
        return centerXValue_;
    }

    /**
     * Silent write. No listener is told, so a caller that needs views refreshed must fire
     * afterwards, for example through a reference bump or positionSet with fireEvent.
     */
    public final void forceCenterX(double newValue) {
        this.centerXValue_=newValue;
    }

    // this only exists on the reference for now
    private final void setCenterX(double newValue, GeneralRectListener toIgnore) {
        this.centerXValue_=newValue;
        firePositionChanged(toIgnore);
    }

    public final double getCenterY()  {
        return centerYValue_;
    }

    public final  void forceCenterY(double newValue) {
        this.centerYValue_=newValue;
    }

    // this only exists on the reference for now
    private final void setCenterY(double newValue, GeneralRectListener toIgnore) {
        this.centerYValue_=newValue;
        firePositionChanged(toIgnore);
    }

    /**
     * Passing null as toIgnore means every listener gets sizeGroupChanged when fireEvent is true.
     */
    public final void sizeSet(double widthValue,double heightValue, boolean fireEvent) {
        this.widthValue_=widthValue;this.heightValue_=heightValue;
        if (fireEvent)
        fireSizeChanged(null);
    }
    /**
     * Same walk and pruning as the position fire, but it calls sizeGroupChanged.
     */
    private final void fireSizeChanged(GeneralRectListener toIgnore) {
        ListenerLink current=listeners_;
        ListenerLink next=null;
        while (current!=null) {
            boolean isKeep=current.sendSizeMessageX(toIgnore);
            if (!isKeep) {// reference is gone, unlink it
                if (next==null) {
                    listeners_=current.previous_;
                } else {
                    next.previous_=current.previous_;
                }
            } else {
                next=current;
            }
            current=current.previous_;
        }
    }

    // this only exists on the reference for now
    private final void sizeSetBase(double widthValue, double heightValue, GeneralRectListener toIgnore) {
        this.widthValue_=widthValue;this.heightValue_=heightValue;
        fireSizeChanged(toIgnore);
    }


    public final double getWidth() {
        return widthValue_;
    }
    /**
     * Silent write, like forceCenterX.
     */
    public final void forceWidth(double newValue)  {
        this.widthValue_=newValue;
    }

    // this only exists on the reference for now
    private final void setWidth(double newValue, GeneralRectListener toIgnore) {
        this.widthValue_=newValue;
        fireSizeChanged(toIgnore);
    }

    public final double getHeight()  {
        return heightValue_;
    }

    public final  void forceHeight(double newValue) {
        this.heightValue_=newValue;
    }

    // this only exists on the reference for now
    private final void setHeight(double newValue, GeneralRectListener toIgnore) {
        this.heightValue_=newValue;
        fireSizeChanged(toIgnore);
    }


    /**
     * Only rotation belongs to the other group. Passing null as toIgnore means every listener is
     * told when fireEvent is true.
     */
    public final void otherSet(double rotationValue, boolean fireEvent) {
        this.rotationValue_=rotationValue;
        if (fireEvent)
        fireOtherChanged(null);
    }
    /**
     * Same walk and pruning as the position fire, but it calls otherGroupChanged.
     */
    private final void fireOtherChanged(GeneralRectListener toIgnore) {
        ListenerLink current=listeners_;
        ListenerLink next=null;
        while (current!=null) {
            boolean isKeep=current.sendOtherMessageX(toIgnore);
            if (!isKeep) {// reference is gone, unlink it
                if (next==null) {
                    listeners_=current.previous_;
                } else {
                    next.previous_=current.previous_;
                }
            } else {
                next=current;
            }
            current=current.previous_;
        }
    }

    // this only exists on the reference for now
    private final void otherSetBase(double rotationValue, GeneralRectListener toIgnore) {
        this.rotationValue_=rotationValue;
        fireOtherChanged(toIgnore);
    }

    public final double getRotation() {
        return rotationValue_;
    }

    /**
     * Silent write, like forceCenterX.
     */
    public final  void forceRotation(double newValue) {
        this.rotationValue_=newValue;
    }

    // this only exists on the reference for now
    private final void setRotation(double newValue, GeneralRectListener toIgnore) {
        this.rotationValue_=newValue;
        fireOtherChanged(toIgnore);
    }

    /**
     * Same walk and pruning as the group fires, but it calls allChanged. allSet is its only
     * caller.
     */
    private final void fireAllDataChanged(GeneralRectListener toIgnore) {
        ListenerLink current=listeners_;
        ListenerLink next=null;
        while (current!=null) {
            boolean isKeep=current.sendAllDataMessage(toIgnore);
            if (!isKeep) {// reference is gone, unlink it
                if (next==null) {
                    listeners_=current.previous_;
                } else {
                    next.previous_=current.previous_;
                }
            } else {
                next=current;
            }
            current=current.previous_;
        }
    }

    /**
     * Link in the list of listener references, holding its reference strongly or weakly
     */
    private final static class ListenerLink {
        /**
         * Holds the handle strongly or weakly depending on isWeakReference. A null from get is
         * treated as the handle having been collected.
         */
        private final ReferenceTool<RecordRefImpl> recordRef_;
        /**
         * Set by closeRef. The link stays in the list until the next fire of any group drops it.
         */
        private boolean toDelete_;
        /**
         * The next older link, or null at the tail. The fire methods rewrite it when unlinking.
         */
        private ListenerLink previous_;
        /**
         * Strong hold on the handle from construction until createReference hands it out.
         */
        private RecordRefImpl created_;

        /**
         * Creates the handle and inserts itself ahead of the given previous head. The caller must
         * then store this link as listeners_.
         */
        public ListenerLink(GeneralRectRecord base, GeneralRectListener listener, boolean isWeakReference, ListenerLink previous) {
            RecordRefImpl recordRef=new RecordRefImpl(base,listener,this);
            // created_ keeps a strong hold until createReference clears it, so a weak hold cannot
            // lose the handle before the caller has it.
            this.recordRef_=new ReferenceTool<>(recordRef,isWeakReference);
            this.created_=recordRef;
            this.previous_=previous;toDelete_=false;
        }

        /**
         * May return null once the handle has been collected or the link closed.
         */
        public final RecordRefImpl getRecordRef() {
            return recordRef_.get();
        }

        /**
         * Unhooks the listener so the link is removed on the next callback run thru the listeners
         */
        private final void markToDelete() {
            // Removal is lazy. Setting the flag makes the next fire return false and unlink this
            // link, whatever group is fired.
            toDelete_=true;
            // Releases the handle straight away, even though the link stays listed until the next
            // fire.
            recordRef_.clear();
        }

        /**
         *
         * @return if this is to be kept
         */
        public final boolean sendPositionMessageX(GeneralRectListener toIgnore) {
            // A closed link is dropped without its listener being called.
            if (toDelete_)
                return false;
            RecordRefImpl ref=recordRef_.get();
            if (ref==null) // reference has been collected
                return false;
            else {
                GeneralRectListener cl=ref.listener_;
                // Compared by identity. A reference passes its own listener here, so the reference
                // that made the change is skipped while others are told.
                if (cl!=toIgnore)
                cl.positionGroupChanged();
            }
            return true;
        }

        /**
         *
         * @return if this is to be kept
         */
        public final boolean sendSizeMessageX(GeneralRectListener toIgnore) {
            if (toDelete_)
                return false;
            RecordRefImpl ref=recordRef_.get();
            if (ref==null) // reference has been collected
                return false;
            else {
                GeneralRectListener cl=ref.listener_;
                if (cl!=toIgnore)
                    cl.sizeGroupChanged();
            }
            return true;
        }

        /**
         *
         * @return if this is to be kept
         */
        public final boolean sendOtherMessageX(GeneralRectListener toIgnore) {
            if (toDelete_)
                return false;
            RecordRefImpl ref=recordRef_.get();
            if (ref==null) // reference has been collected
                return false;
            else {
                GeneralRectListener cl=ref.listener_;
                if (cl!=toIgnore)
                    cl.otherGroupChanged();
            }
            return true;
        }

        /**
         *
         * @return if this is to be kept
         */
        public final boolean sendAllDataMessage(GeneralRectListener toIgnore) {
            if (toDelete_)
                return false;
            RecordRefImpl ref=recordRef_.get();
            if (ref==null) // reference has been collected
                return false;
            else {
                GeneralRectListener cl=ref.listener_;
                if (cl!=toIgnore)
                    cl.allChanged();
            }
            return true;
        }

    }

    /**
     * Reference that changes the record without notifying its own listener
     */
    private final static class RecordRefImpl implements GeneralRectReference {
        /**
         * The record this handle edits. Every read and write goes straight to it.
         */
        private final GeneralRectRecord base_;
        /**
         * Back-link used only by closeRef to mark this handle's entry for removal.
         */
        private final ListenerLink myLink_;
        /**
         * Passed as toIgnore on every write, so this handle's own listener never hears of changes
         * made through it.
         */
        private final GeneralRectListener listener_;

        public RecordRefImpl(GeneralRectRecord base, GeneralRectListener listener, ListenerLink myLink) {
        this.base_=base;this.myLink_=myLink;
        this.listener_=listener;
        }

        @Override
        public final GeneralRectRecord getBase() {
            return base_;
        }

        /**
         * Marks the link for removal
         */
        @Override
        public final void closeRef() {
            // The listener stops receiving callbacks at once, because the flag is checked before
            // the callback. The link is removed on the next fire.
            myLink_.markToDelete();
        }



        @Override
        public final void positionSet(double centerXValue,double centerYValue) {
            // Sets both coordinates and sends a single positionGroupChanged to the other
            // listeners.
            base_.positionSetBase(centerXValue,centerYValue,listener_);
        }

        /**
         * Doesn't change value, fires group change event
         */
        @Override
        public final void positionBump() {
            // Writes back the current centre unchanged, only to fire positionGroupChanged to every
            // listener but this one.
            base_.positionSetBase(base_.getCenterX(),base_.getCenterY(),listener_);
        }

        @Override
        public final double getCenterX() {
            return base_.getCenterX();
        }

        @Override
        public final void setCenterX(double newValue) {
            base_.setCenterX(newValue,listener_);
        }

        @Override
        public final double getCenterY() {
            return base_.getCenterY();
        }

        @Override
        public final void setCenterY(double newValue) {
            base_.setCenterY(newValue,listener_);
        }

        @Override
        public final void sizeSet(double widthValue,double heightValue)  {
            base_.sizeSetBase(widthValue,heightValue,listener_);
        }

        @Override
        public final void sizeBump() {
            // Writes back the current width and height unchanged, only to fire sizeGroupChanged to
            // the other listeners.
            base_.sizeSetBase(base_.getWidth(),base_.getHeight(),listener_);
        }

        @Override
        public final double getWidth() {
            return base_.getWidth();
        }

        @Override
        public final void setWidth(double newValue) {
            base_.setWidth(newValue,listener_);
        }

        @Override
        public final double getHeight() {
            return base_.getHeight();
        }

        @Override
        public final void setHeight(double newValue) {
            base_.setHeight(newValue,listener_);
        }

        @Override
        public final void otherSet(double rotationValue) {
            base_.otherSetBase(rotationValue,listener_);
        }

        @Override
        public final void otherBump() {
            // Writes back the current rotation unchanged, only to fire otherGroupChanged to the
            // other listeners.
            base_.otherSetBase(base_.getRotation(),listener_);
        }

        @Override
        public final double getRotation() {
            return base_.getRotation();
        }

        @Override
        public final void setRotation(double newValue) {
            base_.setRotation(newValue,listener_);
        }

        @Override
        public final void allSet(double centerXValue, double centerYValue,
                                  double widthValue, double heightValue,
                                  double rotationValue) {
            // Sends allChanged instead of the three separate group events.
            base_.allSet(centerXValue,centerYValue,widthValue,heightValue,rotationValue,listener_);
        }
    }
}
