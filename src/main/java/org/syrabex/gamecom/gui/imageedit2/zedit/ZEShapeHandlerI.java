/*
 * Contract that pairs building an undoable operation with drawing the same shape immediately, from
 * the same rect, style and pixel-art flag, so a caller can preview and record consistently.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import onion.fx.FXStandardRectParameters;
import onion.fx.support.FXStyleSourceI;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;

public interface ZEShapeHandlerI {
//-----------------------------------------------------------
    
    public ImageOperationI createOperation(FXStandardRectParameters rect, FXStyleSourceI style, boolean isPixelArt, OperationSet currentOperationSet);
    public void drawShape(BitmapCanvasManagerI canvas, FXStandardRectParameters rect, FXStyleSourceI style, boolean pixelArt);
}
