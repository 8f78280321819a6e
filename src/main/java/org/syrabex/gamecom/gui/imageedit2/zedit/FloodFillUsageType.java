/*
 * Flood-fill tool: each press or drag start fills the canvas at the pointer with the current
 * primary paint. It also records the same fill as an operation through the ImageOperationHandler.
 * It returns an empty drag type, so nothing more happens while dragging. The clear, stamp and
 * renew calls return the same instance, and clearCurrentFX first brings the canvas image buffer up
 * to date with this tool's own operation set.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

import onion.fx.support.FXStyle;
import onion.general.OPaint;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;

public final class FloodFillUsageType extends AbstractFreeDraw
	implements ZCurrentUsageType
{
	private final boolean isHasBeenDrawn_ = false; 
	
	private final ImageOperationHandler parent_;
	private final PixelEditOptionsData data_;
	private final BitmapCanvasManagerI canvas_;
	private final OperationSet myOperationSet_;
	public FloodFillUsageType(
			BitmapCanvasManagerI canvas,
			ImageOperationHandler parent, PixelEditOptionsData data)
	{
		canvas_ = canvas;
		parent_ = parent;
		data_ = data;
		myOperationSet_ = new OperationSet("Quick line:base");
	}

	@Override
	public ZCurrentUsageType clearCurrentFX()
	{
		canvas_.ensureImageBufferUptoDate(myOperationSet_);
		// Prints the current stack trace to standard error on each call.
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
	private final double getLineWidth()
	{
		return data_.getCurrentDrawOptions().getCurrentStrokeLineWidthValue();
	}
	private final OPaint getPrimary()
	{
		return GameComGraphicsUtil.getPrimary(data_.getCurrentDrawOptions());
	}
	
	@Override
	public void externalDragOperationFX(ZPixelEditor2 parent, FXStyle fxStyle)
	{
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
	protected ZUsageDragType operationStarted(double x, double y, MouseEvent baseEvent)
	{
		// fill on the canvas now, and record the same fill as an operation
		canvas_.floodFill(x, y, 
			getPrimary());
		// getPrimary is read again here, so the recorded operation takes its paint from the
		// current options, the same source as the fill just applied to the canvas.
		ImageOperationI gop = StandardGOperations.createFloodFill(
				x, 
				y, getPrimary());
		parent_.addOperation(gop);
		return ZUsageDragType.EMPTY;
	}

	@Override
	public void disengageFX()
	{
	}
}
