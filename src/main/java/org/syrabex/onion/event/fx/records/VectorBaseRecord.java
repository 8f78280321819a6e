package org.syrabex.onion.event.fx.records;

import org.syrabex.walnutx.runtime.util.ReferenceTool;

/** Group class for VectorBase.  This holds the actual
 * values in the group but fires events to the
 * interested VectorBaseListeners.  Cooperates with
 * VectorBaseListener implementations and accepts and
 * returns VectorBaseReference handles to control the
 * interaction.
 *
 */
public final class VectorBaseRecord
    {
    /**
     * Head of a singly linked list of listener links, newest first. Each link's previous_ points
     * to the link added before it, and null means there are no listeners.
     */
    private ListenerLink listeners_ = null;
    private double dxValue_;
    private double dyValue_;

    public VectorBaseRecord( double dxValue
                           , double dyValue )
        {
        this.dxValue_ = dxValue;
        this.dyValue_ = dyValue;
        }

    /** Internal method to set internal variable base on matching.
     * This method does NOT fire events.
     *
     * @param dxValue the new dx value
     * @param dyValue the new dy value
     * @param toIgnore the listener NOT to fire an event to
     */
    private final void allSet( double dxValue
                             , double dyValue
                             , VectorBaseListener toIgnore )
        {
        this.dxValue_ = dxValue;
        this.dyValue_ = dyValue;
        }

    /** Set testing to test for matching before push.
     *
     * @param other the VectorBaseRecord holding other values
     * @return true iff both have same values internally
     */
    public final boolean matches( VectorBaseRecord other )
        {
        // These are plain != checks on doubles, so NaN never matches, not even itself, while 0.0
        // and -0.0 do match.
        if( this.dxValue_ != other.dxValue_ ) return false;
        if( this.dyValue_ != other.dyValue_ ) return false;
        return true;
        }

    /** Create back reference to public interface.
     * @param listener the VectorBaseListener to notify of changes
     * @param isWeakReference if weak, subscriber disappears without this
     * @return interface to the public values
     */
    public final VectorBaseReference createReference( VectorBaseListener listener, boolean isWeakReference )
        {
        ListenerLink myLink;
        // Prepends the new link, so events reach the newest subscriber first.
        this.listeners_ = myLink = new ListenerLink( this, listener, isWeakReference, this.listeners_ );
        // With a weak link the caller must keep this reference. Once the ReferenceTool yields
        // null, the link is skipped and unlinked on the next fire.
        return myLink.getRecordRef();
        }

    /** Public version of the set.  This one can also fire the event.
     * @param dxValue the dx property to change
     * @param dyValue the dy property to change
     * @param fireEvent if true attempt to send event
     */
    public final void generalSet( double dxValue
                                , double dyValue
                                , boolean fireEvent )
        {
        this.dxValue_ = dxValue;
        this.dyValue_ = dyValue;
        // A null toIgnore excludes nobody, so every live listener is told.
        if( fireEvent ) this.fireGeneralChanged( null );
        }

    /**
     * Notifies listeners newest first and, in the same pass, unlinks links that were closed or
     * whose reference is gone. next trails as the last kept link nearer the head, so a removal
     * either moves the head or patches next.previous_.
     */
    private final void fireGeneralChanged( VectorBaseListener toIgnore )
        {
        /* Write loop, delete dead references.
         */
        ListenerLink current;
        ListenerLink next = null;
        current = this.listeners_;
        while( current != null )
            {
            boolean isKeep = current.sendGeneralMessageX( toIgnore );
            if( ! isKeep )
                {
                // needs deleting
                if( next == null ) 
                    { this.listeners_ = current.previous_; }
                else 
                    { next.previous_ = current.previous_; }
                }
            else
                // kept
                next = current;
            // Still valid after an unlink, because the removed link keeps its own previous_ and
            // the walk continues.
            current = current.previous_;
            }
        }

    /** Generalized setting code.  Sets the values and fires
     * the event to all listeners except one.
     *
     * @param dxValue the new dx value
     * @param dyValue the new dy value
     * @param toIgnore the listener NOT to fire an event to
     */
    private final void generalSetBase( double dxValue
                                     , double dyValue
                                     , VectorBaseListener toIgnore )
        {
        this.dxValue_ = dxValue;
        this.dyValue_ = dyValue;
        this.fireGeneralChanged( toIgnore );
        }

    public final double getDx()
        {
        return this.dxValue_;
        }

    /**
     * Changes dx without firing any event, so listeners stay unaware until some later fire.
     */
    public final void forceDx( double newValue )
        {
        this.dxValue_ = newValue;
        }

    /**
     * Fires to every listener except toIgnore, which is the listener whose reference made the
     * change.
     */
    private final void setDx( double newValue, VectorBaseListener toIgnore )
        {
        this.dxValue_ = newValue;
        this.fireGeneralChanged( toIgnore );
        }

    public final double getDy()
        {
        return this.dyValue_;
        }

    public final void forceDy( double newValue )
        {
        this.dyValue_ = newValue;
        }

    private final void setDy( double newValue, VectorBaseListener toIgnore )
        {
        this.dyValue_ = newValue;
        this.fireGeneralChanged( toIgnore );
        }

    /** Private internal class for listener structure.
     */
    private static final class ListenerLink
        {
        private ListenerLink previous_;
        private final ReferenceTool<RecordRefImpl> recordRef_;
        private boolean toDelete_;

        public ListenerLink( VectorBaseRecord base
                           , VectorBaseListener listener
                           , boolean isWeakReference
                           , ListenerLink previous )
            {
            // The reference and its link point to each other, but the link holds the reference
            // only through ReferenceTool, weakly if requested.
            final RecordRefImpl recordRef = new RecordRefImpl( base, listener, this );
            this.recordRef_ = new ReferenceTool<RecordRefImpl>( recordRef, isWeakReference );
            this.previous_ = previous;
            this.toDelete_ = false;
            }

        public final RecordRefImpl getRecordRef()
            {
            return this.recordRef_.get();
            }

        /**
         * Removal is lazy. The link stays in the list, silent, until the next fire unlinks it.
         */
        private final void markToDelete()
            {
            this.toDelete_ = true;
            this.recordRef_.clear();
            }

        public final boolean sendGeneralMessageX( VectorBaseListener toIgnore )
            {
            if( this.toDelete_ ) return false;
            final RecordRefImpl ref = this.recordRef_.get();
            if( ref == null ) return false;
            final VectorBaseListener cl = ref.listener_;
            // Identity comparison, so the listener that made a change is not told of its own
            // change.
            if( cl != toIgnore ) cl.generalGroupChanged();
            return true;
            }

        } // end class ListenerLink


    /** Internal implementation for the reference object.
     */
    private static final class RecordRefImpl
        implements VectorBaseReference
        {
        /**
         * The listener excluded from events caused through this reference.
         */
        private final VectorBaseListener listener_;
        private final VectorBaseRecord base_;
        private final ListenerLink myLink_;

        public RecordRefImpl( VectorBaseRecord base
                            , VectorBaseListener listener
                            , ListenerLink myLink )
            { this.base_ = base
            ; this.myLink_ = myLink
            ; this.listener_ = listener
            ; return;
            }

        @Override
        public final VectorBaseRecord getBase() // inherit javadoc 
            { return this.base_; }

        @Override
        public final void closeRef() // inherit javadoc 
            { this.myLink_.markToDelete();
            }

        @Override
        public final void generalSet( double dxValue
                                    , double dyValue ) // inherit javadoc 
            { this.base_.generalSetBase( dxValue
                                       , dyValue
                                       , this.listener_ );
            }

        /**
         * Re-sets the current values unchanged, only to fire the event to all other listeners.
         */
        @Override
        public final void generalBump() // inherit javadoc 
            { this.base_.generalSetBase( this.base_.getDx()
                                       , this.base_.getDy()
                                       , this.listener_ );
            }

        @Override
        public final double getDx() // inherit javadoc 
            { return this.base_.getDx(); }

        @Override
        public final void setDx( double newValue ) // inherit javadoc 
            { this.base_.setDx( newValue, this.listener_ ); }

        @Override
        public final double getDy() // inherit javadoc 
            { return this.base_.getDy(); }

        @Override
        public final void setDy( double newValue ) // inherit javadoc 
            { this.base_.setDy( newValue, this.listener_ ); }

        } // end class RecordRefImpl

    } // end class VectorBaseRecord
