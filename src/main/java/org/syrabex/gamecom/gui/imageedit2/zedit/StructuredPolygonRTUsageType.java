/*
 * Keeps a polygon from shared polygon data on screen as an outline with point and rotate/scale
 * adjusters, and renders it into a bitmap canvas while the user edits. When either adjuster
 * settles or the user changes the draw options, doSettled draws the polygon onto the canvas and
 * adds a structured-polygon operation, built from the current style and pixel-art flag, to the
 * parent handler within the current operation set. stampCurrentFX and renewCurrentFX start a fresh
 * operation set, and renew also resets the polygon. disengageFX removes the outline and every
 * listener registered in the constructor.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.effect.BlendMode;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;

import onion.base.OModifiers;
import onion.fx.FXStandardPolygonParameters;
import onion.fx.freepane.AdjustConnectionI;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.GeneralPoly;
import onion.fx.support.FXStyle;
import onion.fx.support.FXStyleSourceI;
import onion.general.OPoint;
import onion.general.OWorld;
import onion.shape.PolygonPeer;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.connection.PolygonEditConnection;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsListener;
import org.syrabex.gamecom.walnut.sources.DrawOperatorStarterEventSource;
import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.onion.event.fx.listeners.AdjusterListener;
import org.syrabex.onion.walnut.base.FXPolygonData;
import org.syrabex.onion.walnut.base.FXPolygonListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class StructuredPolygonRTUsageType implements ZCurrentUsageType,ZUsageDragType,PolygonEditConnection
	{
    //
    // data
    //

    private final ImageOperationHandler parent_;

    /**
     * Outline element built on the structured layer from polygonData; both adjuster connections
     * are linked to it.
     */
    private final GeneralPoly guiPoly_;
    /**
     * Peer obtained from polygonData; getPolygon hands it out through the polygon edit connection.
     */
    private final PolygonPeer polyPeer_;

    /**
     * Set once setViewToNormalFX has styled the outline; nothing in this class clears it, so that
     * styling runs only once.
     */
    private boolean inNormalView_=false;

    @SuppressWarnings("unused")
    private final boolean justDraggedOverride_=false;
    
    private final OPoint<OWorld> store_=new OPoint<>();

    @SuppressWarnings("unused")
    private final boolean showOnlyOutline_=true;
    
    /**
     * Operation set used for canvas updates and new operations; stampCurrentFX and renewCurrentFX
     * replace it, so later operations go into the new set.
     */
    private OperationSet myOperationSet_;

    private final BitmapCanvasManagerI canvas_;

    private final DrawEditOptionsData data_;

    /**
     * One listener instance registered on both adjuster connections, so settling either adjuster
     * ends in doSettled.
     */
    private final AdjusterListener meAsAdjustmentListener_;

    private final FXPolygonListener meAsPolyListener_;

    private final DrawEditOptionsListener meAsDataListener_;

    private final FXPolygonData polygonData_;

    private AdjustConnectionI pointsConnection_;

    private AdjustConnectionI rotateScaleConnection_;

    /**
     * Cleared by disengageFX; the listeners derive their return options from it, and updateView
     * prints a stack trace when called while it is false.
     */
    private boolean engaged_=true;

    
    public StructuredPolygonRTUsageType(FPLayerX structuredGUILayer,FXPolygonData polygonData,BitmapCanvasManagerI canvas,ImageOperationHandler parent,DrawEditOptionsData data,OperationSet myOperationSet,boolean doReset)
    	{
        polygonData_=polygonData;
    	canvas_=canvas;
        parent_=parent;
    	data_=data;
    	myOperationSet_=myOperationSet;
        
        polyPeer_=PolygonPeer.checkPeer(polygonData);
        // doReset is passed through as the reset flag; renewCurrentFX makes the same call with
        // reset forced to true.
        polyPeer_.ensureValid(100,100,doReset);
        
        meAsPolyListener_=new FXPolygonListener()
            {

            @Override
            public ListenerOption fXPolygonCommitPerformed(FXPolygonData baseData,Object sourceMaybeNull)
                {
                updateView();
                // The returned option follows engaged_, so the answer changes once disengageFX has
                // run; the same holds for the other listener returns below.
                return(ListenerOption.getSimple(engaged_));
                }

            @Override
            public void xScaleChanged(FXPolygonData baseData,double newValue,Object sourceMaybeNull)
                {
                }

            @Override
            public void yScaleChanged(FXPolygonData baseData,double newValue,Object sourceMaybeNull)
                {
                }

            @Override
            public void rotationInRadiansChanged(FXPolygonData baseData,double newValue,Object sourceMaybeNull)
                {
                }

            @Override
            public void originXChanged(FXPolygonData baseData,double newValue,Object sourceMaybeNull)
                {
                }

            @Override
            public void originYChanged(FXPolygonData baseData,double newValue,Object sourceMaybeNull)
                {
                }

            @Override
            public ListenerOption fXPolygonSingleRefLost(FXPolygonData baseData,Object ref)
                {
                return(ListenerOption.getSimple(engaged_));
                }

            @Override
            public void fXPolygonDeleted(FXPolygonData baseData,Object source)
                {
                }};
        
        meAsDataListener_=new DrawEditOptionsListener()
            {
            @Override
            public void currentModeChanged(DrawEditOptionsData baseData,String newValue,Object sourceMaybeNull)
                {
                // not interested
                }

            @Override
            public void currentPrimaryPaintChanged(DrawEditOptionsData baseData,String newValue,Object sourceMaybeNull)
                {
                // not interested
                }

            @Override
            public void currentSecondaryPaintChanged(DrawEditOptionsData baseData,String newValue,Object sourceMaybeNull)
                {
                // not interested
                }

            @Override
            public void currentStrokeLineWidthChanged(DrawEditOptionsData baseData,double newValue,Object sourceMaybeNull)
                {
                // not interested
                }

            @Override
            public ListenerOption drawEditOptionsCommitPerformed(DrawEditOptionsData baseData,Object sourceMaybeNull)
                {
                return(ListenerOption.getSimple(engaged_));
                }

            @Override
            public ListenerOption drawEditOptionsSingleRefLost(DrawEditOptionsData baseData,Object ref)
                {
                return(ListenerOption.getSimple(engaged_));
                }

            @Override
            public void drawEditOptionsDeleted(DrawEditOptionsData baseData,Object source)
                {
                }

            @Override
            public void isPixelArtChanged(DrawEditOptionsData baseData,boolean newValue,Object sourceMaybeNull)
                {
                // not interested
                
                }

            @Override
            public void fillTypeChanged(DrawEditOptionsData baseData,String newValue,Object sourceMaybeNull)
                {
                // not interested
                }

            @SuppressWarnings("deprecation")
            @Override
            public ListenerOption newOperationStartedEvent(DrawEditOptionsData relatedBlock,DrawOperatorStarterEventSource source)
                {
                return(ListenerOption.getSimple(engaged_));
                }

            @SuppressWarnings("deprecation")
            @Override
            public ListenerOption userChangedOptionsEvent(DrawEditOptionsData relatedBlock,DrawOperatorStarterEventSource  source)
                {
                // A user change of options redraws and records the polygon with the new style,
                // just as a settled adjuster does.
                doSettled();
                return(ListenerOption.getSimple(engaged_));
                }};
        
            // All four listener registrations made in this constructor are undone in disengageFX.
            data_.addListener(meAsDataListener_,true);
        
        polygonData.addListener(meAsPolyListener_,true);
        
        guiPoly_=structuredGUILayer.addElement().setAsGeneralPolygon(polygonData);

        meAsAdjustmentListener_=new AdjusterListener()
            {
            @Override
            public ListenerOption positionSettled(AdjusterEventSource source)
                {
                doSettled();
                return(ListenerOption.getSimple(engaged_));
                }};
        
        // Each adjuster keeps its own connection in a field so disengageFX can remove the listener
        // from both.
        pointsConnection_=guiPoly_.linkPointsAdjuster();
        pointsConnection_.getAdjustmentListeners().addListener(meAsAdjustmentListener_,true);
        
        rotateScaleConnection_=guiPoly_.linkRotateScaleAdjuster();
        rotateScaleConnection_.getAdjustmentListeners().addListener(meAsAdjustmentListener_,true);


        // Normal styling is applied before anything is drawn.
        setViewToNormalFX();
        
        // Without a reset the polygon keeps its existing points, so it is drawn onto the canvas at
        // once; after a reset nothing is drawn until the first settle or commit.
        if (doReset==false)
            {
            updateView();
            }
        }
    
    private FXStyleSourceI getCurrentStyle()
        {
        return(GameComGraphicsUtil.getStyle(data_));
        }
    
    
    @Override
	public ZCurrentUsageType clearCurrentFX()
		{
        // Brings the canvas buffer up to date with the current operation set before returning this
        // unchanged.
        canvas_.ensureImageBufferUptoDate(myOperationSet_);
        
        Thread.dumpStack();// this might be a programming error
        return(this);
		}

    @Override
	public ZCurrentUsageType stampCurrentFX()
		{
        // Starts a fresh operation set while the polygon and its view stay as they are.
        myOperationSet_=new OperationSet("SP stamp");
		return(this);
		}

    @Override
	public ZCurrentUsageType renewCurrentFX()
		{
        myOperationSet_=new OperationSet("SP renew");

        // Reset is forced here, unlike in the constructor, where doReset decides.
        polyPeer_.ensureValid(100,100,true);
		return(this);
		}


    /**
     * Draws first, then records: each call adds one more operation, built from parameters taken
     * from polygonData_, the current style, the pixel-art flag and the current operation set.
     */
    private final void doSettled()
        {
        updateView();
        
        boolean isPixelArt=GameComGraphicsUtil.getIsPixelArt(data_);
        
        FXStandardPolygonParameters pp=new FXStandardPolygonParameters(polygonData_);
        ImageOperationI gop=StandardGOperations.createStructuredPolygon(pp,getCurrentStyle(),isPixelArt,myOperationSet_);
        parent_.addOperation(gop);
        }

    
    public void updateView()
        {
        if (engaged_==false)
            {
            Thread.dumpStack();
            }
        
        // drawPoly gets half the array length as point count because x and y values alternate; an
        // array of 8 doubles draws 4 points.
        double rect[]=polygonData_.getRelatedPeerPeer().getPointsXYArray(null);
        
        FXStyleSourceI style=getCurrentStyle();

        // The buffer is brought up to date for the current operation set before the polygon is
        // drawn over it.
        canvas_.ensureImageBufferUptoDate(myOperationSet_);
        canvas_.drawPoly(rect,rect.length/2,style,isPixelArt());
        }
    
    private final boolean isPixelArt()
        {
        boolean rt=GameComGraphicsUtil.getIsPixelArt(data_);
        return(rt);
        }
    
    public void setIsPolylineFX()
        {
        guiPoly_.setToPolylineFX();
        }

    public boolean isPolyline()
        {
        return(guiPoly_.isPolyline());
        }

    public boolean isFullPolygon()
        {
        return(guiPoly_.isFullPolygon());
        }
    
    public void setIsPolygonFX()
        {
        guiPoly_.setToPolygonFX();
        }

    private final void setViewToNormalFX()
        {
        // Focus is read only at this moment: a focused outline gets red at width 3, otherwise
        // green at width 2, with no fill and EXCLUSION blending.
        if (inNormalView_==false)
            {
            boolean isFocused=guiPoly_.isFocusedFX();
            
            guiPoly_.setStrokeFX(isFocused?Color.RED:Color.GREEN);
            guiPoly_.setFillFX(null);

            guiPoly_.setBlendModeFX(BlendMode.EXCLUSION);
            guiPoly_.clearEffectFX();

            guiPoly_.setStrokeWidthFX(isFocused?3:2);
            
            inNormalView_=true;
            }
        }
    
    @Override
	public void dtUserDraggedFX(double x,double y,OModifiers modifiers)
    	{
    	}

    @Override
	public void dtUserReleasedFX(double x,double y,OModifiers modifiers)
	    {
	    }
    
    @Override
	public void dtUserDraggedFX(double x,double y,MouseEvent baseEvent)
    	{
    	}

    @Override
	public void dtUserReleasedFX(double x,double y,MouseEvent baseEvent)
	    {
	    }

	
    @Override
	public void userOverFX(double x,double y)
		{
		}
    
    @Override
	public ZUsageDragType userDragStarted(double x,double y,MouseEvent baseEvent)
		{
		return(ZEditConstants.NO_DRAG);
		}

    @Override
	public void userOutFX()
		{
		}

    @Override
	public ZUsageDragType userPressedFX(double x,double y,MouseEvent baseEvent)
		{
		return(ZEditConstants.NO_DRAG);
		}

    public void disengageFX()
        {
        // engaged_ is cleared first, so any listener call that still arrives during the removal
        // answers with the disengaged option.
        engaged_=false;
        guiPoly_.getParent().removeFromLayerFX();
        
        // The same adjustment listener was added to both connections and is removed from each.
        pointsConnection_.getAdjustmentListeners().removeListener(meAsAdjustmentListener_);
        rotateScaleConnection_.getAdjustmentListeners().removeListener(meAsAdjustmentListener_);
        data_.removeListener(meAsDataListener_);
        polygonData_.removeListener(meAsPolyListener_);
        }


    @Override
	public void requestOperationFX(FXStyle style)
		{
        
		}

    @Override
	public void setShowJustOutlineFX(boolean v)
		{
		}

    @Override
	public void requestNormalViewFX()
		{
        setViewToNormalFX();
		}

    @Override
	public void externalDragOperationFX(ZPixelEditor2 parent,FXStyle style)
		{
		}

    @Override
	public void externalDoOperationRequestFX(ZPixelEditor2 parent)
		{
		}

    @Override
    public PolygonPeer getPolygon()
        {
        return(polyPeer_);
        }
	}
