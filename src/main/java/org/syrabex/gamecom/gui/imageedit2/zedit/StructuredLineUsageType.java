/*
 * Shows an editable straight line on a structured GUI layer and keeps it in step with a line-edit
 * kiosk that other editors share. The user draws the line once: a press puts both end points at
 * the press position, dragging moves point B, and release marks the line valid and links the
 * object adjuster. presetFX reaches the same valid state from two given points. After that, kiosk
 * events from other sources move the two-point access, and changes of the access are fired back to
 * the kiosk with this object as source.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.effect.BlendMode;
import javafx.scene.effect.Effect;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.base.OModifiers;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.LineView;
import onion.fx.freepane.TwoPointAccess;
import onion.fx.support.FXStyle;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.event.LineEditKiosk;
import org.syrabex.gamecom.gui.imageedit2.GeneralShapeUser;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.connection.LineEditConnection;
import org.syrabex.gamecom.listeners.LineEditEventSource;
import org.syrabex.gamecom.listeners.LineEditListener;
import org.syrabex.onion.event.fx.listeners.TwoPointEventSource;
import org.syrabex.onion.event.fx.listeners.TwoPointListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

@Deprecated

public final class StructuredLineUsageType implements ZCurrentUsageType,ZUsageDragType,LineEditConnection,LineEditEventSource,TwoPointEventSource
	{
    //
    // data
    //
    
    private final LineView guiLine_;
    /**
     * All geometry is read and written through this access to the container of guiLine_; in this
     * class guiLine_ itself is used only for styling and for removal.
     */
    private final TwoPointAccess positionAccess_;

    /**
     * False until a press-drag-release or presetFX has placed the line; while false a press starts
     * a new line, and afterwards presses return NO_DRAG.
     */
    private boolean isValidLine_=false;
    
    /**
     * Kiosk that outside listeners reach through getListenerKiosk; this object also listens on it
     * itself through meAsEventListener_.
     */
    private final LineEditKiosk eventKiosk_;
    /**
     * Applies kiosk changes from other sources to the two-point access; events whose source is
     * this object are ignored, so its own broadcasts are not applied a second time.
     */
    private final LineEditListener meAsEventListener_;
    /**
     * Forwards changes of the two-point access to the kiosk, excluding meAsEventListener_ and
     * naming this object as source, so only the other kiosk listeners receive them.
     */
    private final TwoPointListener meAsTwoPointListener_;
    private final ImageOperationHandler parent_;

    private GeneralShapeUser user_;
    
    
    //
    // constructor
    //
    
    
    
    public StructuredLineUsageType(FPLayerX structuredGUILayer,ImageOperationHandler parent,GeneralShapeUser user)
    	{	
    	parent_=parent;
    	user_=user;
        // The two-point access below belongs to this element's container, and disengageFX removes
        // this same element from the layer again.
        guiLine_=structuredGUILayer.addElement().setAsGeneral().setAsLine();
        positionAccess_=guiLine_.getContainer().setAsTwoPointAccess();
        
        eventKiosk_=new LineEditKiosk();

        guiLine_.setLineCapToRoundedFX();
        
        // Hidden until a press or presetFX gives the line real end points.
        positionAccess_.setVisibleFX(false);
        
        meAsEventListener_=new LineEditListener()
            {
            @Override
            public ListenerOption requestedStampFX(LineEditEventSource source)
                {
                doPaintFX();
                return(ListenerOption.IS_KEEP);
                }

            @Override
            public ListenerOption valuesUpdateFX(double newX1,double newY1,double newX2,double newY2,double newCenterX,
                    double newCenterY,double newRotation,double newLength,LineEditEventSource source)
                {
                if (source!=StructuredLineUsageType.this)
                    positionAccess_.setCenterBased(newCenterX,newCenterY,newRotation,newLength,meAsTwoPointListener_);
                
                return(ListenerOption.IS_KEEP);
                }

            @Override
            public ListenerOption rotationChangedFX(double newAngle,LineEditEventSource source)
                {
                if (source!=StructuredLineUsageType.this)
                    {
                    // Kiosk angles are in degrees while the access works in radians; for example
                    // 90 becomes about 1.5708.
                    positionAccess_.setRotationAroundCenter(Math.toRadians(newAngle),meAsTwoPointListener_);
                    }
                
                return(ListenerOption.IS_KEEP);
                }

            @Override
            public ListenerOption centerChangedFX(double newCenterX,double newCenterY,LineEditEventSource source)
                {
                if (source!=StructuredLineUsageType.this)
                    {
                    positionAccess_.setCenter(newCenterX,newCenterY,meAsTwoPointListener_);
                    }
                
                return(ListenerOption.IS_KEEP);
                }

            @Override
            public ListenerOption lengthChangedFX(double newLength,LineEditEventSource source)
                {
                if (source!=StructuredLineUsageType.this)
                    {
                    positionAccess_.setLength(newLength,meAsTwoPointListener_);
                    }
                
                return(ListenerOption.IS_KEEP);
                }};  
        
        meAsTwoPointListener_=new TwoPointListener()
            {
            @Override
            public ListenerOption valuesChangedFX(double newX1,double newY1,double newX2,double newY2,double newCenterX,
                    double newCenterY,double newRotation,double newLength,TwoPointEventSource source)
                {
                if (source!=StructuredLineUsageType.this)
                    {
                    eventKiosk_.fireValuesUpdateFXWithExclude(newX1,newY1,newX2,newY2,newCenterX,newCenterY,newRotation,newLength,meAsEventListener_,StructuredLineUsageType.this);
                    }
                
                return(ListenerOption.IS_KEEP);
                }};
        
        // Registration waits until both listeners exist, because each anonymous listener reads the
        // other listener's field when an event arrives.
        eventKiosk_.addListener(meAsEventListener_,true);
        positionAccess_.getListenerKiosk().addListener(meAsTwoPointListener_,true);
        
        // Starts with the normal view styling rather than a preview.
        requestNormalViewFX();
    	}

    @Override
    public ZCurrentUsageType clearCurrentFX()
        {
        Thread.dumpStack();// this might be a programming error
        return(this);
        }

    @Override
    public ZCurrentUsageType stampCurrentFX()
        {
        Thread.dumpStack();// this might be a programming error
        return(this);
        }

    @Override
    public ZCurrentUsageType renewCurrentFX()
        {
        Thread.dumpStack();// this might be a programming error
        return(this);
        }
    
    /**
     * Places, shows and validates the line in one step, the same end state a press-drag-release
     * reaches; null is passed as the listener argument, as on the mouse path.
     */
    public void presetFX(OPoint<OWorld> start,OPoint<OWorld> end)
        {
        positionAccess_.setPoints(start,end,null);
        positionAccess_.setVisibleFX(true);
        isValidLine_=true;
        positionAccess_.linkObjectAdjusterFX();
        }
    
    /**
     * Only hides the line; isValidLine_ stays true, so a later press still returns NO_DRAG instead
     * of starting a new line.
     */
    public void hideLineFX()
        {
        positionAccess_.setVisibleFX(false);
        }
    
	
    @Override
	public void userOverFX(double x,double y)
		{
		}

    @Override
	public void userOutFX()
		{
		}

    
    @Override
	public ZUsageDragType userPressedFX(double x,double y,MouseEvent baseEvent)
		{
        // First press on an unplaced line: both points start at the press position, giving a
        // zero-length line that dragging stretches away from point A; this object is returned as
        // the drag type.
        if (isValidLine_==false)
            {
            positionAccess_.setPointA(x,y,null);
            positionAccess_.setPointB(x,y,null);
            positionAccess_.setVisibleFX(true);
            return(this);
            }
        
        return(ZEditConstants.NO_DRAG);
		}

    @Override
	public ZUsageDragType userDragStarted(double initialClickX,double initialClickY,MouseEvent baseEvent)
		{
        return(new ZUsageDragType()
            {
            @Override
            public void dtUserDraggedFX(double x,double y,OModifiers modifiers)
                {
                // offset from the initial click, not applied yet
                double deltaX=x-initialClickX;
                double deltaY=y-initialClickY;
                }

            @Override
            public void dtUserReleasedFX(double x,double y,OModifiers modifiers)
                {
                dtUserDraggedFX(x,y,modifiers);
                }

            @Override
            public void dtUserDraggedFX(double x,double y,MouseEvent baseEvent)
                {
                }

            @Override
            public void dtUserReleasedFX(double x,double y,MouseEvent baseEvent)
                {
                }});
		}
    
	
    /**
     * Each public drag or release variant moves point B through the private helper of the same
     * name and then consumes the modifiers or the mouse event.
     */
    @Override
	public void dtUserDraggedFX(double x,double y,OModifiers modifiers) 
		{
    	dtUserDraggedFX(x,y);
    	modifiers.consume();
		}

    @Override
	public void dtUserReleasedFX(double x,double y,OModifiers modifiers)
		{
    	dtUserReleasedFX(x,y);
    	modifiers.consume();
		}

    @Override
	public void dtUserDraggedFX(double x,double y,MouseEvent baseEvent) 
		{
    	dtUserDraggedFX(x,y);
    	baseEvent.consume();
		}

    @Override
	public void dtUserReleasedFX(double x,double y,MouseEvent baseEvent)
		{
    	dtUserReleasedFX(x,y);
    	baseEvent.consume();
		}
    
    /**
     * Only point B follows the pointer; point A stays where the press put it.
     */
    private void dtUserDraggedFX(double x,double y)
        {
        positionAccess_.setPointB(x,y,null);
        }

    /**
     * Point B gets its final position, then the line is marked valid and the adjuster is linked,
     * so later presses return NO_DRAG.
     */
    private void dtUserReleasedFX(double x,double y)
        {
        isValidLine_=true;
        positionAccess_.setPointB(x,y,null);
        positionAccess_.linkObjectAdjusterFX();
        }

 
    public void disengageFX()
        {
        guiLine_.getContainer().getElement().removeFromLayerFX();
        }

    
    /**
     * @return length of the line
     */
    
    public double getLengthFX()
        {
        return(positionAccess_.getLength());
        }

    /**
     * @return rotation in degrees
     */
    
    public double getRotationInDegreesFX()
        {
        // The access keeps rotation in radians; a rotation of Math.PI/2 is returned as 90.
        return(Math.toDegrees(positionAccess_.getRotationAroundCenter()));
        }


    /**
     * @return x of the center
     */
    
    public double getCenterXFX()
        {
        return(positionAccess_.getCenterX());
        }

    /**
     * @return y of the center
     */
    
    public double getCenterYFX()
        {
        return(positionAccess_.getCenterY());
        }
    
    
    
    @Override
	public void externalDragOperationFX(ZPixelEditor2 parent,FXStyle style)
		{
		}

    @Override
	public void externalDoOperationRequestFX(ZPixelEditor2 parent)
		{
		doPaintFX();
		}


    
	
    private final void doPaintFX()
		{
		
		}

	@Override
	public void requestOperationFX(Paint stroke,double strokeWidth,Effect effect)
		{
        Thread.dumpStack();
		}

	@Override
	public void requestOperationFX(FXStyle style)
		{
		}

	@Override
	public void requestPreviewFX(Paint stroke,double strokeWidth,Effect effect)
		{
		// Preview draws the requested stroke, effect and width with SRC_OVER, replacing the normal
		// styling until requestNormalViewFX is called.
		guiLine_.setStrokeFX(stroke);
        guiLine_.setEffectFX(effect);
        guiLine_.setBlendModeFX(BlendMode.SRC_OVER);
        guiLine_.setStrokeWidthFX(strokeWidth);
		}

	@Override
	public void requestNormalViewFX()
		{
        // A white line under EXCLUSION blending shows as the inverse of the pixels beneath, so it
        // stays visible on both light and dark areas.
        guiLine_.setStrokeFX(Color.WHITE);

        // Clearing the effect drops any effect left by an earlier preview.
        guiLine_.clearEffectFX();

        guiLine_.setBlendModeFX(BlendMode.EXCLUSION);

        guiLine_.setStrokeWidthFX(2.0);
		}

	@Override
	public LineEditKiosk getListenerKiosk()
		{
		// Other editors register here to receive the values updates fired when the two-point
		// access changes.
		return(eventKiosk_);
		}

    @Override
    public void setNewX1FX(double v)
        {
        // Each single-coordinate setter keeps the other coordinate of the same point: with point A
        // at (3,4), setNewX1FX(10) moves A to (10,4).
        positionAccess_.setPointA(v,positionAccess_.getPointAY(),meAsTwoPointListener_);
        }

    @Override
    public void setNewY1FX(double v)
        {
        positionAccess_.setPointA(positionAccess_.getPointAX(),v,meAsTwoPointListener_);
        }

    @Override
    public void setNewX2FX(double v)
        {
        positionAccess_.setPointB(v,positionAccess_.getPointBY(),meAsTwoPointListener_);
        }

    @Override
    public void setNewY2FX(double v)
        {
        positionAccess_.setPointB(positionAccess_.getPointBX(),v,meAsTwoPointListener_);
        }

    @Override
	public double getX1FX()
		{
		return(positionAccess_.getPointAX());
		}
    
    @Override
    public double getX2FX()
        {
        return(positionAccess_.getPointBX());
        }

    @Override
    public double getY1FX()
        {
        return(positionAccess_.getPointAY());
        }

    @Override
    public double getY2FX()
        {
        return(positionAccess_.getPointBY());
        }

	}
