/*
 * Manages a rotatable selection rectangle on an overlay layer and copies or cuts the image area it
 * covers to the system clipboard. The rectangle's pivot access and selectRectRecord_ are kept in
 * step by two listeners, one in each direction, so edits on screen or to the record show up in the
 * other. A press collapses the rectangle to the press point and returns this object as the drag
 * handler; drags stretch it from startPoint_ to the pointer with no rotation, and the release
 * links the on-screen adjuster. Copy and cut read centre, size and rotation from the pivot access,
 * ask the canvas for that area and put the image on the clipboard once it arrives; a cut also
 * records a clearing operation. disengageFX undoes the setup.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import java.util.HashMap;

import javafx.scene.effect.BlendMode;
import javafx.scene.image.WritableImage;
import javafx.scene.input.Clipboard;
import javafx.scene.input.DataFormat;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;

import onion.base.OModifiers;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.PivotPointAccess;
import onion.fx.freepane.RectangleView;
import onion.fx.support.FXStyle;
import onion.fx.support.FXUtil;
import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.FXAWTCanvasManager;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditorUser;
import org.syrabex.gamecom.gui.imageedit2.connection.CutCopyConnection;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;
import org.syrabex.gamecom.gui.tool.FXWritableImageUserI;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.records.GeneralRectListener;
import org.syrabex.gamecom.records.GeneralRectRecord;
import org.syrabex.gamecom.records.GeneralRectReference;
import org.syrabex.onion.event.fx.listeners.GeneralPivotEventSource;
import org.syrabex.onion.event.fx.listeners.GeneralPivotListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class SelectRectangleUsageType implements ZCurrentUsageType , ZUsageDragType , CutCopyConnection
	{
	private final RectangleView selectionRectangle_;
	private final OPoint<OWorld> startPoint_=new OPoint<OWorld>();
	private final OPoint<OWorld> endPoint_=new OPoint<OWorld>();
	private final PivotPointAccess selectionRectanglePositionAccess_;
	private final ImageOperationHandler parent_;
	/**
	 * Data copy of the selection, returned by getSelectRectRecord; changes made through
	 * selectRectReference_ reach the on-screen rectangle via meAsSelectRectListener_.
	 */
	private final GeneralRectRecord selectRectRecord_;
	private final GeneralPivotListener meAsPositionListener_;
	private final GeneralRectListener meAsSelectRectListener_;
	private final GeneralRectReference selectRectReference_;
	private final FXAWTCanvasManager canvasInterface_;
	
	public SelectRectangleUsageType(int imageWidth,int imageHeight,FPLayerX structuredGUILayer,FXAWTCanvasManager canvasInterface,ImageOperationHandler parent)
		{
		canvasInterface_=canvasInterface;
		parent_=parent;
		selectRectRecord_=new GeneralRectRecord(0,0,0,0,0);
		selectionRectangle_=structuredGUILayer.addElement().setAsGeneral().setAsRectangle();
		// A white dashed outline under difference blending inverts the pixels below, so it stays
		// visible on both light and dark areas.
		selectionRectangle_.setStrokeFX(Color.WHITE).setStrokeDashArrayFX(5.d,5.d).setBlendModeFX(BlendMode.DIFFERENCE);
		selectionRectangle_.setStrokeWidthFX(2).setFillFX(null);
		selectionRectanglePositionAccess_=selectionRectangle_.getContainer().setAsPivotPointAccess();
		// Both divisions by two are integer divisions before widening to double, e.g. imageWidth
		// 101 and imageHeight 60 give width 50 and height 30, so the corners below are (-25,15)
		// and (25,-15): a rectangle a quarter of the image's width and height, centred on the
		// origin.
		double width=imageWidth/2,height=imageHeight/2;
		startPoint_.set(-width/2,height/2);
		endPoint_.set(width/2,-height/2);
		selectionRectanglePositionAccess_.setBoundsFX(startPoint_,endPoint_,0,true);
		selectionRectanglePositionAccess_.linkObjectAdjusterFX(false);

		// Keeps the on-screen rectangle in step with the record
		meAsSelectRectListener_=new GeneralRectListener() {

			@Override
			public void positionGroupChanged()
				{
				dataChanged();
				}
			// Every change group rebuilds the bounds from the record's full centre, size and
			// rotation, so which group changed makes no difference.
			public void dataChanged() {
				GeneralRectRecord sr=selectRectRecord_;
				selectionRectanglePositionAccess_.setCenteredBoundsFX(sr.getCenterX(),sr.getCenterY(),sr.getWidth(),sr.getHeight(),sr.getRotation(),false);
			}
			
			@Override
			public void sizeGroupChanged()
				{
				dataChanged();
				}

			@Override
			public void otherGroupChanged()
				{
				dataChanged();
				}


			@Override
			public void allChanged()
				{
				dataChanged();
				}
			};
		
		selectRectReference_=selectRectRecord_.createReference(meAsSelectRectListener_,true);
		// Keeps the record in step with the on-screen rectangle
		meAsPositionListener_=new GeneralPivotListener() {

			@Override
			public ListenerOption valuesChanged(double newCenterX, double newCenterY, double newRotation, double newWidth,
					double newHeight, GeneralPivotEventSource source)
				{
				// Copies all five values at once, so the record never holds a mix of old and new
				// bounds.
				selectRectReference_.allSet(newCenterX,newCenterY,newWidth,newHeight,newRotation);
				return ListenerOption.IS_KEEP;
				}
			};
		selectionRectanglePositionAccess_.getListenerKiosk().addListener(meAsPositionListener_,true);
		// The record was created as all zeros; this copies the rectangle's initial bounds into it
		// once both listeners are in place.
		updateSelectRecordFX();
		}
	private final void updateSelectRecordFX()
		{
		selectRectReference_.allSet(this.selectionRectanglePositionAccess_.getCenterX(),this.selectionRectanglePositionAccess_.getCenterY(),this.selectionRectanglePositionAccess_.getWidth(),this.selectionRectanglePositionAccess_.getHeight(),this.selectionRectanglePositionAccess_.getRotation());		
		}
	
	@Override
	public GeneralRectRecord getSelectRectRecord()
		{
		return selectRectRecord_;
		}

	@Override
	public final void cutRequestedFX()
		{
		throw Debug.finishMeMarker();
		}
	@Override
	public final void copyRequestedFX()
		{
		throw Debug.finishMeMarker();
		}

	@Override
	public final void cutRequestedFX(FXAWTCanvasManager canvasInterface,ZPixelEditorUser user)
		{
		doClearCopyFX(canvasInterface,true);
		user.addPopupMessage("Cut image");
		}
	/**
	 * Centre, size and rotation are read once, before the request, so the clipboard details and
	 * any cut operation describe the same area. The image comes back through the callback, and the
	 * clipboard is filled inside FXUtil.fxRun because JavaFX's system Clipboard is used on the FX
	 * application thread; the payload is the image plus the details that buildImageCopyDetails
	 * adds from the centre and the canvas pixel density.
	 */
	private final void doClearCopyFX(FXAWTCanvasManager canvasInterface,boolean clearCut)
		{
		OPoint<OWorld> center=selectionRectanglePositionAccess_.getCenter();
		OVector<OWorld> size=selectionRectanglePositionAccess_.getSize();
		double rotation=selectionRectanglePositionAccess_.getRotation();
		
		canvasInterface.requestCopyArea(center,size,rotation,clearCut,new FXWritableImageUserI()
			{
			@Override
			public void imageAvailabe(WritableImage result)
				{
				Debug.println("Image available:",result);
				FXUtil.fxRun(()-> {
					Clipboard clipboard=Clipboard.getSystemClipboard();
					HashMap<DataFormat,Object> content=new HashMap<>();
					content.put(DataFormat.IMAGE,result);
					GameComGraphicsUtil.buildImageCopyDetails(content,"Select copy",center.getX(),center.getY(),canvasInterface_.getPixelDensity());
					clipboard.setContent(content);
					Debug.println("Done paste");

					});
				}
		});
		// Only a cut records an operation, and it is added right after the request without waiting
		// for the image to arrive; a copy leaves the image unchanged.
		if (clearCut) {
			ImageOperationI gop=StandardGOperations.createCutCopyRect(center,size,rotation,true);
			parent_.addOperation(gop);
			}
		}


	@Override
	public void copyRequestedFX(FXAWTCanvasManager canvasInterface,ZPixelEditorUser user)
		{
		doClearCopyFX(canvasInterface,false);
		user.addPopupMessage("Copy image");
		}

	/**
	 * Places the on-screen rectangle from a centre, a size whose DX and DY are width and height,
	 * and a rotation.
	 */
	public void preset(OPoint<OWorld> center,OVector<OWorld> size,double rotation) {
		selectionRectanglePositionAccess_.setCenteredBoundsFX(center.getX(),center.getY(),size.getDX(),size.getDY(),rotation,false);
	}
	@Override
	public ZCurrentUsageType clearCurrentFX()
		{
		return this;
		}

	@Override
	public ZCurrentUsageType stampCurrentFX()
		{
		return this;
		}

	@Override
	public ZCurrentUsageType renewCurrentFX()
		{
		return this;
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
		// Collapses the rectangle to zero size and zero rotation at the press point; setting both
		// points there makes the first drag measure from the press.
		this.selectionRectanglePositionAccess_.setBoundsFX(x,y,0,0,0,true);
		this.startPoint_.set(x,y);
		this.endPoint_.set(x,y);
		return this;
		}
	
	

	@Override
	public void dtUserDraggedFX(double x, double y, OModifiers modifiers) {
		dtUserDraggedFX(x,y);
	}


	@Override
	public void dtUserReleasedFX(double x, double y, OModifiers modifiers) {
		dtUserReleasedFX(x,y);
	}


	@Override
	public void dtUserDraggedFX(double x, double y, MouseEvent baseEvent) {
		dtUserDraggedFX(x,y);
		}


	@Override
	public void dtUserReleasedFX(double x, double y, MouseEvent baseEvent) {
		dtUserReleasedFX(x,y);
	}
	
	
	/**
	 * Each drag rebuilds the bounds from the fixed startPoint_ to the current pointer with
	 * rotation 0, so the selection stays axis-aligned while it is being drawn.
	 */
	private void dtUserDraggedFX(double x, double y) {
		endPoint_.set(x,y);
		selectionRectanglePositionAccess_.setBoundsFX(startPoint_,endPoint_,0,true);
	}

	
	private void dtUserReleasedFX(double x,double y)
		{
		endPoint_.set(x,y);	
		// Tidy up size and rotation
		selectionRectanglePositionAccess_.setBoundsFX(startPoint_,endPoint_,0,true);
		selectionRectanglePositionAccess_.linkObjectAdjusterFX();
		}
 
	
	/**
	 * Closes the record reference, detaches the position listener and takes the rectangle off its
	 * layer, undoing what the constructor attached.
	 */
	@Override
	public void disengageFX() 
		{
		selectRectReference_.closeRef();
		selectionRectanglePositionAccess_.getListenerKiosk().removeListener(meAsPositionListener_);
		selectionRectangle_.getContainer().getElement().removeFromLayerFX();
		}
	/**
	 * A drag start is handled exactly like a press, so either one begins a new selection.
	 */
	@Override
	public ZUsageDragType userDragStarted(double x,double y,MouseEvent baseEvent) {
		
		return userPressedFX(x,y,baseEvent);
		}
	
	/**
	 * External drag and operation requests are ignored by this usage type.
	 */
	@Override
	public void externalDragOperationFX(ZPixelEditor2 parent,FXStyle style) {}
	@Override
	public void externalDoOperationRequestFX(ZPixelEditor2 parent) {}
	}
