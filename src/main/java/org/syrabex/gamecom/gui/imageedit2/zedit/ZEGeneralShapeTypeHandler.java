/*
 * Shape handler for geometric shapes: it holds one FXShapeTypeSourceI and passes it to
 * StandardGOperations to build operations and to the canvas to draw, so one class serves any shape
 * type. RECT and OVAL are ready shared instances. Two routes exist: the interface methods work
 * from FXStandardRectParameters, while createQuickOperation and drawShapeSimple work from a start
 * and end point.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import onion.fx.FXStandardRectParameters;
import onion.fx.support.FXShapeTypeSourceI;
import onion.fx.support.FXStyleSourceI;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;

public final class ZEGeneralShapeTypeHandler implements ZEShapeHandlerI {
//-----------------------------------------------------------
    
    private final FXShapeTypeSourceI shape_;
    
//-----------------------------------------------------------
    
    public final static ZEGeneralShapeTypeHandler RECT = new ZEGeneralShapeTypeHandler(FXShapeTypeSourceI.RECT);
    /**
     * Shared instances; the handler has no mutable state, so they can be reused anywhere.
     */
    public final static ZEGeneralShapeTypeHandler OVAL = new ZEGeneralShapeTypeHandler(FXShapeTypeSourceI.OVAL);

//-----------------------------------------------------------
    
    public ZEGeneralShapeTypeHandler(FXShapeTypeSourceI shape) {
        shape_ = shape;
    }
    
//-----------------------------------------------------------      

    @Override
    public ImageOperationI createOperation(FXStandardRectParameters rect, FXStyleSourceI style, boolean isPixelArt, OperationSet currentOperationSet) {
        // The returned operation joins the caller's current set, so it is grouped with the other
        // operations in that set.
        return StandardGOperations.createStructuredRect(rect, shape_, style, isPixelArt, currentOperationSet);
    }
    
    public ImageOperationI createQuickOperation(OPoint<OWorld> start, OPoint<OWorld> end, FXStyleSourceI style, boolean isPixelArt) {
        // Unlike createOperation, no operation set is passed here.
        return StandardGOperations.createQuickShape(start, end, shape_, style, isPixelArt);
    }

    @Override
    public void drawShape(BitmapCanvasManagerI canvas, FXStandardRectParameters rect, FXStyleSourceI style, boolean pixelArt) {
        // Draws at once with the same shape, rect, style and flag that createOperation would
        // record.
        canvas.generalShape(rect, shape_, style, pixelArt);
    }
    
    public void drawShapeSimple(BitmapCanvasManagerI canvas, OPoint<OWorld> start, OPoint<OWorld> end, FXStyleSourceI style, boolean isPixelArt) {
        // The start and end point counterpart of drawShape, matching createQuickOperation.
        canvas.generalShapeSimple(start, end, shape_, style, isPixelArt);
    }
    
    public String getShapeName() {
        // The name comes from the wrapped shape type, not from this handler.
        return shape_.getShapeName();
    }
}
