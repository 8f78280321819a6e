/*
 * Shows one GCTestPointData point as a draggable 10 by 10 rectangle on a GUI layer and keeps the
 * point and the rectangle in step in both directions. Data commits made by anything other than
 * this object move the rectangle through updatePositionFX, and dragging the rectangle writes
 * rounded coordinates back into the data and commits them with this object as source. Each
 * direction compares the event source with this object, so an update never echoes back as a second
 * one. The active flag drives visibility, and disengageFX undoes what the constructor registered
 * and removes the element from its layer.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.ViewRect;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.walnut.base.AbstractGCTestPointSimpleListener;
import org.syrabex.gamecom.walnut.base.GCTestPointData;
import org.syrabex.gamecom.walnut.base.GCTestPointListener;
import org.syrabex.onion.event.fx.listeners.OPointEventSource;
import org.syrabex.onion.event.fx.listeners.OPointListener;
import org.syrabex.solar.general.SUtils;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class TestPoint implements ColliderHandler, OPointEventSource {
//--------------------------------------------------------------------------
    
    private final GCTestPointData baseData_;
    private final ColliderUsageType parent_;

//--------------------------------------------------------------------------
   
    private final ViewRect basePoint_;
      
//--------------------------------------------------------------------------
      
    private final GCTestPointListener meAsTestPointListener_;
    /**
     * Kept as a field, like the data listener above it, so disengageFX can remove the same
     * instances the constructor registered.
     */
    private final OPointListener meAsPivotListener_;
    
//--------------------------------------------------------------------------

    public TestPoint(GCTestPointData baseData, FPLayerX guiLayer, ColliderUsageType parent) {        
        baseData_ = baseData;
        parent_ = parent;
        meAsTestPointListener_ = new AbstractGCTestPointSimpleListener() {

            @Override
            public ListenerOption gCTestPointSingleRefLost(GCTestPointData baseData, Object ref) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void gCTestPointDeleted(GCTestPointData baseData, Object source) {
            }

            @Override
            public ListenerOption gCTestPointCommitPerformed(GCTestPointData baseData, Object sourceMaybeNull) {
                // A commit that this object made after a drag is skipped because the rectangle
                // already sits at that position; commits from any other source re-read the
                // offsets.
                if (sourceMaybeNull != TestPoint.this) {
                    updatePositionFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void gCTestPointActiveStateChanged(GCTestPointData baseData, boolean newValue, Object source) {
                // Visibility follows the point's active flag.
                basePoint_.setVisibleFX(newValue);
            }
        };
        meAsPivotListener_ = new OPointListener() {
            @Override
            public ListenerOption positionChanged(double newX, double newY, OPointEventSource source) {
                // updatePositionFX passes this object as the source when it moves the pivot, so
                // the pivot event it causes arrives here with source equal to this and is ignored,
                // which stops a data commit from turning into a drag commit.
                if (source != TestPoint.this) {
                    // The pivot reports double coordinates, so they go through SUtils.roundToInt
                    // before they are stored.
                    baseData.setAllValues(SUtils.roundToInt(newX), SUtils.roundToInt(newY));
                    // Committing with this as source lets the data listener above skip its own
                    // redundant repositioning.
                    baseData.commitWithSource(TestPoint.this);
                }
                return ListenerOption.IS_KEEP;
            }
        };
        // basePoint_ is assigned here because updatePositionFX and both listeners read it.
        ViewRect c = basePoint_ = guiLayer.addElement().setAsViewSizedRect();
        c.setFillFX(GameComConstants.TEST_POINT_DEFAULT_FILL);
        c.setStrokeFX(GameComConstants.TEST_POINT_DEFAULT_STROKE);
        c.setAsRectangle(10, 10);
        c.setDraggable(true);
        // Initial placement runs before the pivot listener is registered, so it cannot write back
        // into the data.
        updatePositionFX();
        baseData.addListener(meAsTestPointListener_, true);
        basePoint_.getPivotAccess().getKiosk().addListener(meAsPivotListener_, true);
        // Initial visibility is taken from the data here because the active-state listener only
        // reacts to later changes.
        c.setVisibleFX(baseData.isActive());
    }

//--------------------------------------------------------------------------  
    
    public void selectFX() {
        //currently ignore
    }

//--------------------------------------------------------------------------    

    ///BIT ODD DOING A FULL OVERWRITE HERE?
    ///BIT BIT ODD??
    private final void updatePositionFX() {
        basePoint_.getPivotAccess().set(baseData_.getOffsetXValue(), baseData_.getOffsetYValue(), this);
    }

//--------------------------------------------------------------------------  

    @Override
    public void disengageFX() {
        // Removes the data listener and then the pivot listener before dropping the element, so no
        // further events reach this object.
        baseData_.removeListener(meAsTestPointListener_);
        basePoint_.getPivotAccess().getKiosk().removeListener(meAsPivotListener_);
        basePoint_.getElement().removeFromLayerFX();
    }
}
