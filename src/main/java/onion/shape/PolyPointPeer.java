/*
 * Keeps one polygon vertex's stored base coordinates, held in an FXPolyPointData, in step with a
 * cached world position, converting between the two through the owning PolygonPeer. A world-space
 * write is turned into base values by the parent, committed to the data with this peer as source,
 * optionally broadcast to the kiosk's other listeners, and then reported to the parent. The world
 * point is recomputed from the stored base values by rebuildResult. The peer registers its own
 * listener on its kiosk, so positions pushed by other sources are applied without being broadcast
 * again.
 */
package onion.shape;

import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.onion.event.fx.event.PolyPointKiosk;
import org.syrabex.onion.event.fx.listeners.PolyPointEventSource;
import org.syrabex.onion.event.fx.listeners.PolyPointListener;
import org.syrabex.onion.walnut.base.FXPolyPointData;
import org.syrabex.onion.walnut.base.FXPolygonData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class PolyPointPeer implements PolyPointEventSource {

    /**
     * Cached world position; it is refreshed only through rebuildResult, not directly when a new
     * world position is set.
     */
    private final OPoint<OWorld> resultPoint_ = new OPoint<OWorld>();
    
    private final PolyPointKiosk listenerKiosk_ = new PolyPointKiosk();
    private final PolyPointListener meAsPolyPointListener_;

    private final PolygonPeer parent_;

    private final FXPolyPointData pointData_;

    /**
     * Scratch point that receives world-to-base conversions, reused on every write instead of
     * allocating.
     */
    private final OPoint<OWorld> basePointStore_ = new OPoint<OWorld>();
    private final FXPolygonData parentData_;

    public PolyPointPeer(final FXPolyPointData pointData, final FXPolygonData parentData, final PolygonPeer parent) {

        meAsPolyPointListener_ = createPointListener(this);

        listenerKiosk_.addListener(meAsPolyPointListener_, true);

        // Links the data back to this peer so checkPeer finds it instead of building a second peer
        // for the same data.
        pointData.setRelatedPointPeer(this);
        
        pointData_ = pointData;
        parentData_ = parentData;
        
        parent_ = parent;
        
        double initialBaseX = pointData.getBaseXValue(); 
        double initialBaseY = pointData.getBaseYValue();

        if ( pointData_ == null ) {
            Thread.dumpStack();
        }
        
        // Needs parent_ already assigned, since the parent converts base values into the world
        // point.
        rebuildResult(initialBaseX, initialBaseY);
    } 

    /**
     * Builds a new data item rather than wrapping an existing one; unlike the other constructor it
     * does not compute resultPoint_.
     */
    public PolyPointPeer(double initialBaseX, double initialBaseY, final FXPolygonData parentData, final FXPolyPointData toAddAfterMaybeNull, final PolygonPeer parent) {
        
        this.parentData_ = parentData;
        
        this.parent_ = parent;
        
        meAsPolyPointListener_ = createPointListener(this);
        listenerKiosk_.addListener(meAsPolyPointListener_, true);
        
        // With a predecessor, the new item is inserted after it; pointData_ is taken from the
        // adder before doAdd runs, so the peer knows its item before it is attached.
        if ( toAddAfterMaybeNull != null ) {
            FXPolyPointData.DelayedAfterAdder adder = toAddAfterMaybeNull.delayedAddAfter(this, initialBaseX, initialBaseY);
            this.pointData_ = adder.getNewItem();

            adder.doAdd(this);           
        } else {        
		    // Without a predecessor, the item is appended to the polygon's points, with both
		    // values set and committed before doAddChild attaches it.
		    FXPolygonData.PointsNodeAdder adder = parentData.delayedAddPoints(this);
		    this.pointData_ = adder.getNewChild();
		    
		    this.pointData_.setAllValues(initialBaseX, initialBaseY).commit();
		    adder.doAddChild();
        }

        if ( pointData_ == null ) {
            Thread.dumpStack();
        }
    }

    /**
     * positionChanged applies positions from other sources with fireEvent false, so no event is
     * sent back out; both callbacks return IS_KEEP, so the listener stays registered.
     */
    private final static PolyPointListener createPointListener( final PolyPointPeer peerBase ) {
        return new PolyPointListener() {
            @Override
            public ListenerOption positionChanged( double newX, double newY, PolyPointEventSource source) {
                // Ignore changes that this peer fired itself
                if ( source != peerBase ) {
                    peerBase.setWorldPosition( newX, newY, false );
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption pointDeleted(PolyPointEventSource source) {
                return ListenerOption.IS_KEEP;
            }
            
        };
    }
    

    /**
     * Repeated calls for the same data return the same peer, because the constructor stores itself
     * on the data.
     */
    public final static PolyPointPeer checkPeer(final FXPolyPointData child, final FXPolygonData parentData, PolygonPeer parent) {
        PolyPointPeer peer = child.getRelatedPointPeer();
        if ( peer == null ) {
            peer = new PolyPointPeer(child, parentData, parent);
        }

        return peer;
    }

    public PolyPointKiosk getKiosk() {
        return listenerKiosk_;
    }

    /**
     * Both base coordinates are written and then committed once with this peer as source; the
     * parent is notified whether or not the event fires.
     */
    private void setWorldPosition( double resultWorldX, double resultWorldY, boolean fireEvent ) {
        parent_.getBaseFromReal( resultWorldX, resultWorldY, basePointStore_ );
    

        this.pointData_.setBaseXValueWithSource( basePointStore_.getX(), this );
        this.pointData_.setBaseYValueWithSource( basePointStore_.getY(), this );
        this.pointData_.commitWithSource(this);
        
        if ( fireEvent ) {
            // Excludes this peer's own listener, so it does not receive its own change.
            listenerKiosk_.firePositionChangedWithExclude( resultWorldX, resultWorldY, meAsPolyPointListener_, this );
        }
        parent_.notifyPointChangedRealFX(this);
    }
    /**
     * Relative to the cached world point: result (10,4) with delta (2,-1) becomes (12,3).
     */
    private void shiftWorldPosition( double deltaResultWorldX, double deltaResultWorldY, boolean fireEvent ) {
        this.setWorldPosition( this.resultPoint_.getX() + deltaResultWorldX, this.resultPoint_.getY() + deltaResultWorldY, fireEvent );
    }
    
    /**
     * Keeps this X and takes aps's Y: this (3,5) and aps (8,2) give (3,2).
     */
    public final void alignVerticalFX( PolyPointPeer aps ) {
        this.setResultWorldPosition(this.getResultWorldX(), aps.getResultWorldY() );
    }
    /**
     * Takes aps's X and keeps this Y.
     */
    public final void alignHorizontalFX( PolyPointPeer aps ) {
        this.setResultWorldPosition(aps.getResultWorldX(), this.getResultWorldY() );
    } 
    /**
     * Moves to the midpoint: (0,0) and (4,6) give (2,3).
     */
    public final void centerBetweeFX( PolyPointPeer aps1, PolyPointPeer aps2 ) {
        this.setResultWorldPosition( 
                (aps1.getResultWorldX() + aps2.getResultWorldX())/2, 
                (aps1.getResultWorldY() + aps2.getResultWorldY())/2 
                );
    } 
    
    
	/**
	 * Holds the world position fixed and rewrites the base values to match; fires no kiosk event
	 * and does not notify the parent.
	 */
	public final void parentRequestsBaseRecalculate() {
		parent_.getBaseFromReal(this.resultPoint_.getX(), this.resultPoint_.getY(), basePointStore_ );
		
        this.pointData_.setBaseXValueWithSource( basePointStore_.getX(), this );
        this.pointData_.setBaseYValueWithSource( basePointStore_.getY(), this );
        this.pointData_.commitWithSource(this);
	}   
    

	/**
	 * Refreshes the world point from stored base values, then widens the min and max stores and
	 * adds the point into centerOfGravityCount.
	 */
	final void rebuildResultFromData( 
		final OPoint<OWorld> minPointStore, 
		final OPoint<OWorld> maxPointStore,
		final double polygonPivotX, final double polygonPivotY, final OPoint<OWorld> centerOfGravityCount ) {
        double baseX = this.pointData_.getBaseXValue();
        double baseY = this.pointData_.getBaseYValue();
        rebuildResult( baseX, baseY );
        
        minPointStore.setAsMin( this.resultPoint_ );
        maxPointStore.setAsMax( this.resultPoint_ );
        
        centerOfGravityCount.add( this.resultPoint_);
	}

	private final void rebuildResult( double baseX, double baseY ) {
        parent_.getRealPositionTo( resultPoint_, baseX, baseY );        
	}

    public double getBaseX() {
        return this.pointData_.getBaseXValue();
    }

    public double getBaseY() {
        return this.pointData_.getBaseYValue();
    }

    public void setResultWorldPosition( double worldX, double worldY ) {
        this.setWorldPosition(worldX, worldY, true);
    }
    public void shiftResultWorldPosition( double deltaWorldX, double deltaWorldY ) {
        this.shiftWorldPosition(deltaWorldX, deltaWorldY, true);
    }
    
    public double getResultWorldX() {
        return this.resultPoint_.getX();
    }

    public double getResultWorldY() {
        return this.resultPoint_.getY();
    }
    
    public void getResultWorldInto( OPoint<OWorld> storage ) {
        storage.set(this.resultPoint_.getX(), this.resultPoint_.getY() );
    }

	/**
	 * Writes view x and y at index and index+1 and returns the next free slot, e.g. index 4 fills
	 * 4 and 5 and returns 6; storage needs two slots per vertex.
	 */
	int fillOutPoints(int index, Double[] storage, WorldViewConverter basePane) {
		storage[index] = basePane.getViewX( resultPoint_ );
		storage[index+1] = basePane.getViewY( resultPoint_ );
		return index + 2;
	}

	int fillOutPointsD(int index, double[] storage, WorldViewConverter basePane) {
		storage[index] = basePane.getViewX( resultPoint_ );
		storage[index+1] = basePane.getViewY( resultPoint_ );
		return index + 2;
	}    
    
    /**
     * Same layout as the view fillers but copies raw world coordinates with no conversion.
     */
    int fillOutPointsWorld(int index, double[] storage ) {
        storage[index] = this.resultPoint_.getX();
        storage[index+1] = this.resultPoint_.getY();
        return index + 2;
    }

    /**
     * Squared distance skips the square root, so callers compare it against a squared radius.
     */
    public double getRealDistanceSquaredTo( OPoint<OWorld> query) {
        return this.resultPoint_.distanceSquaredTo(query);
    }
}
