/*
 * Draws a freehand polyline live while the user drags and turns it into a scribble operation on
 * release. Points are kept in pointsXY_ as flat x,y pairs; the press adds the first one and every
 * drag or release event goes through checkPoint, which appends only points that differ from the
 * last and redraws the whole line over the restored buffer of the current OperationSet. On release
 * the collected points, stroke width, primary paint and pixel-art flag go to StandardGOperations
 * to build the operation, which is handed to the parent handler. A press with shift held keeps the
 * existing points and OperationSet, so the new stroke extends the previous one.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

import onion.base.OModifiers;
import onion.fx.support.FXStyle;
import onion.general.OPaint;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.GeneralShapeUser;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.connection.FreeLineDrawConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.LineEditConnection;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.DoubleVector;

public final class QuickScribbleRTUsageType extends AbstractFreeDraw implements FreeLineDrawConnection , ZCurrentUsageType
	{
	/**
	 * Its four overrides drop the modifiers or mouse event; drags call checkPoint without
	 * finishing, releases with finishing.
	 */
	private final ZUsageDragType meAsDragHandler_;
	private final boolean isHasBeenDrawn_=false;
	private final ImageOperationHandler parent_;
	private final PixelEditOptionsData data_;
	private final BitmapCanvasManagerI canvas_;
	private OperationSet myOperationSet_;
	/**
	 * Holds coordinates interleaved as x0,y0,x1,y1,…, so the point count passed on is the array
	 * length divided by two; only a press without shift clears it.
	 */
	private final DoubleVector pointsXY_=new DoubleVector();

	public QuickScribbleRTUsageType(BitmapCanvasManagerI canvas,ImageOperationHandler parent,PixelEditOptionsData data)
		{	
		canvas_=canvas;
		parent_=parent;
		data_=data;
		myOperationSet_=new OperationSet("Quick line:base");
		meAsDragHandler_=new ZUsageDragType() {
			
			private void dtUserDraggedFX(double x, double y)
				{
				checkPoint(x,y,false);
				}

			private void dtUserReleasedFX(double x,double y)
				{
				checkPoint(x,y,true);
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
	/**
	 * Appends the point and redraws only when the list is empty or the point differs from the last
	 * one, so a stationary pointer adds nothing. When finishing, the operation is built whether or
	 * not the point was added. Example: with (0,0),(5,5) stored, a release at (5,5) adds nothing
	 * and still creates an operation from a 4-element array, i.e. 2 points.
	 */
	private final void checkPoint(double x,double y,boolean finish) {
		int currentSize=pointsXY_.size();
		if (currentSize==0 || (!pointsXY_.isLast2Equal(x,y))) {
			pointsXY_.add2(x,y);
			updateLineViewFX();
		}
		if (finish) {
			double[] pointsXY=pointsXY_.getAsArray();
			
			DrawEditOptionsData drawOps=data_.getCurrentDrawOptions();

 			ImageOperationI gop=StandardGOperations.createQuickScribble(pointsXY,pointsXY.length/2,getLineWidth(),getStroke(),GameComGraphicsUtil.getIsPixelArt(drawOps));
			parent_.addOperation(gop);
		}
	}

	/**
	 * Does nothing while no points are stored; otherwise it restores the buffer before stroking
	 * the full polyline, so each redraw replaces the previous preview instead of layering on it.
	 */
	private final void updateLineViewFX()
		{
		if (pointsXY_.isNotEmpty()) {
			double[] pointsXY=pointsXY_.getAsArray();
			
		canvas_.ensureImageBufferUptoDate(myOperationSet_);
		DrawEditOptionsData drawOps=data_.getCurrentDrawOptions();

		canvas_.strokePolyLine(pointsXY,pointsXY.length/2,GameComGraphicsUtil.getLineWidth(drawOps),GameComGraphicsUtil.getPrimary(drawOps),GameComGraphicsUtil.getIsPixelArt(drawOps));
			}
		}

	@Override
	public ZCurrentUsageType clearCurrentFX()
		{
		// Restoring the buffer removes the preview; the stored points stay in place.
		canvas_.ensureImageBufferUptoDate(myOperationSet_);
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

	@Override
	public boolean isHasDrawn() {
		return false;
	}

	private final double getLineWidth()
		{
		return data_.getCurrentDrawOptions().getCurrentStrokeLineWidthValue();
		}

	private final OPaint getStroke()
		{
		return GameComGraphicsUtil.getPrimary(data_.getCurrentDrawOptions()); 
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
	public void externalDoOperationRequestFX(ZPixelEditor2 parent)
		{
		}

	private void hideLineFX()
		{
		}

	@Override
	protected ZUsageDragType operationStarted(double x,double y,MouseEvent baseEvent)
		{
		// Holding shift continues the current scribble instead of starting a new one
		if (!baseEvent.isShiftDown()) {
			// A new set name with the press coordinates, e.g. "Quick line:3.0,4.0" for a press at
			// 3.0,4.0, starts a fresh stroke.
			myOperationSet_=new OperationSet("Quick line:"+x+","+y);
			pointsXY_.removeAllElements();
		}
		// The press point is added even when shift continues the stroke: with (0,0),(5,5) stored,
		// a shift-press at (9,9) gives three points and the preview joins (5,5) to (9,9).
		pointsXY_.add2(x,y);
		// With shift held the same set is kept, so the restore wipes the old preview and the
		// redraw shows old and new points as one line.
		canvas_.ensureImageBufferUptoDate(myOperationSet_);
		updateLineViewFX();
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
