/*
 * Draws a two-point shape live while the user drags, then records it as an operation on release. A
 * press reaches operationStarted, which puts start_ and end_ at the press point, opens a fresh
 * OperationSet and returns the inner drag handler. Drags move end_ and redraw the preview; the
 * release builds the quick operation from copies of both points and hands it to the parent
 * handler. Each preview restores the canvas buffer for the current OperationSet and draws the
 * shape on top, while previousEnd_ and previousSet_ remember the last preview so repeated
 * positions are skipped. The shape handler passed in does the drawing, so this drag logic serves
 * whatever shape it draws.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

import onion.base.OModifiers;
import onion.fx.support.FXStyle;
import onion.fx.support.FXStyleSourceI;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.GeneralShapeUser;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.connection.FreeLineDrawConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.LineEditConnection;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.solar.general.Debug;

public final class QuickRectangleDrawRTUsageType extends AbstractFreeDraw implements FreeLineDrawConnection , ZCurrentUsageType
	{
	/**
	 * Handed back from every operationStarted; its four overrides drop the modifiers or mouse
	 * event and forward to the two private methods, so a drag only moves end_ and redraws, while a
	 * release also finishes the shape.
	 */
	private final ZUsageDragType meAsDragHandler_;
	private boolean isHasBeenDrawn_=false;
	private final ImageOperationHandler parent_;
	private final PixelEditOptionsData data_;
	private final BitmapCanvasManagerI canvas_;
	private final OPoint<OWorld> start_;
	private final OPoint<OWorld> end_;
	/**
	 * End point of the last drawn preview, meaningful only while previousSet_ is true; it is a
	 * separate point, filled by copyTo, so later moves of end_ leave it unchanged.
	 */
	private final OPoint<OWorld> previousEnd_;
	private boolean previousSet_=false;
	private final boolean isInDraw_=false;
	/**
	 * Names the buffer state the preview is drawn over; each press replaces it, so restoring the
	 * buffer wipes only the current drag's preview.
	 */
	private OperationSet myOperationSet_;
	private final ZEGeneralShapeTypeHandler shape_;

	public QuickRectangleDrawRTUsageType(ZEGeneralShapeTypeHandler shape,BitmapCanvasManagerI canvas,ImageOperationHandler parent,PixelEditOptionsData data)
		{	
		shape_=shape;
		this.canvas_=canvas;
		parent_=parent;
		this.data_=data;
		this.start_=new OPoint<>();
		this.end_=new OPoint<>();
		this.previousEnd_=new OPoint<>();
		myOperationSet_=new OperationSet("Quick rect");
		meAsDragHandler_=new ZUsageDragType() {
			
			private void dtUserDraggedFX(double x, double y)
				{
				end_.set(x,y);
				updateLineViewFX();
				}

			private void dtUserReleasedFX(double x, double y)
				{
				end_.set(x,y);
				finishLineFX();
				}

			@Override
			public void dtUserDraggedFX(double x,double y,OModifiers modifiers) {
				dtUserDraggedFX(x,y);
				}


			@Override
			public void dtUserReleasedFX(double x,double y,OModifiers modifiers) {
				dtUserReleasedFX(x,y);
			}

			@Override
			public void dtUserDraggedFX(double x,double y,MouseEvent baseEvent) {
				dtUserDraggedFX(x,y);
				}


			@Override
			public void dtUserReleasedFX(double x,double y,MouseEvent baseEvent) {
				dtUserReleasedFX(x,y);
			}

				
			};
		}

	@Override
	public ZCurrentUsageType clearCurrentFX()
		{
		// Restoring the buffer for the current set removes any preview, and clearing both flags
		// makes the next preview skip the old-area check.
		canvas_.ensureImageBufferUptoDate(myOperationSet_);
		previousSet_=false;
		isHasBeenDrawn_=false;
		Thread.dumpStack();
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

	/**
	 * Skips all work when the pointer has not moved since the last preview; otherwise it marks the
	 * old preview area, start_ to previousEnd_ widened by the stroke width, as out of sync,
	 * restores the buffer and draws the shape anew. Example: drags to (20,15) and then to (20,15)
	 * again draw once, since the second call returns at the match check.
	 */
	private final void updateLineViewFX()
		{
		if (previousSet_)
			{
			
			if (end_.matches(previousEnd_))
				return;
			else
				{
				canvas_.markAreaOutOfSyncFX(start_,previousEnd_,getLineWidth());
				}
				
			}
		canvas_.ensureImageBufferUptoDate(myOperationSet_);
		DrawEditOptionsData drawOps=data_.getCurrentDrawOptions();

		FXStyleSourceI style=GameComGraphicsUtil.getStyle(drawOps);
		shape_.drawShapeSimple(canvas_,start_,end_,style,GameComGraphicsUtil.getIsPixelArt(drawOps));
		end_.copyTo(previousEnd_);
		previousSet_=true;
		}

	@Override
	public boolean isHasDrawn() {
		return isHasBeenDrawn_;
	}

	private final double getLineWidth()
		{
		return data_.getCurrentDrawOptions().getCurrentStrokeLineWidthValue();
		}

	private final void finishLineFX()
		{
		
		DrawEditOptionsData drawOps=data_.getCurrentDrawOptions();
		// The operation takes copies of start_ and end_ because both fields are reused by the next
		// press.
		ImageOperationI gop=shape_.createQuickOperation(start_.getCopy(),end_.getCopy(),GameComGraphicsUtil.getStyle(drawOps),GameComGraphicsUtil.getIsPixelArt(drawOps));
		updateLineViewFX();
		parent_.addOperation(gop);
		hideLineFX();
		// Clearing previousSet_ means the next drag does not compare against, or mark, the
		// finished shape's area.
		previousSet_=false;
		isHasBeenDrawn_=true;
		}

	@Override
	public void redrawFX(FXStyle style) {
		Thread.dumpStack();
	}

	@Override
	public void externalDragOperationFX(ZPixelEditor2 parent, FXStyle style) {
		Thread.dumpStack();
	}

	@Override
	public void externalDoOperationRequestFX(ZPixelEditor2 parent) {
		Thread.dumpStack();
	}

	private void hideLineFX()
		{
		}

	@Override
	protected ZUsageDragType operationStarted(double x,double y,MouseEvent baseEvent)
		{
		// Both points start at the press point, so the first preview is a zero-size shape until
		// the pointer moves.
		this.start_.set(x,y);
		this.end_.set(x,y);
		// The set name carries the press coordinates, e.g. a press at 3.0,4.0 gives "Quick
		// oval/rect:3.0,4.0".
		myOperationSet_=new OperationSet("Quick oval/rect:"+x+","+y);
		canvas_.ensureImageBufferUptoDate(myOperationSet_);
		return meAsDragHandler_;
		}
	
	@Override
	public LineEditConnection convertToStructured(GeneralShapeUser user)
		{
		disengageFX();
		Thread.dumpStack();
		throw Debug.finishMeMarker();
		}

	@Override
	public void disengageFX() {
		}
	}
