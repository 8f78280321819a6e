/*
 * Shape handler that places one AWT image inside a rectangle, either drawn directly on the canvas
 * or recorded as a structured image operation joined to the caller's set. The image is fixed at
 * construction and shared by both paths.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import java.awt.Image;

import onion.fx.FXStandardRectParameters;
import onion.fx.support.FXStyleSourceI;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;
import org.syrabex.solar.general.Debug;

public final class ZEImageShapeHandler implements ZEShapeHandlerI {
//-----------------------------------------------------------
    
    private final Image image_;

//-----------------------------------------------------------
    
    public ZEImageShapeHandler(Image image) {
        image_ = image;
    }
    
//-----------------------------------------------------------      

    @Override
    public ImageOperationI createOperation(FXStandardRectParameters rect, FXStyleSourceI style, boolean isPixelArt, OperationSet currentOperationSet) {
        // The style is passed to the recorded operation, while drawShape hands the canvas only the
        // rect, image and pixel-art flag.
        return StandardGOperations.createStructuredImage(rect, image_, style, isPixelArt, currentOperationSet);
    }

    @Override
    public void drawShape(BitmapCanvasManagerI canvas, FXStandardRectParameters rect, FXStyleSourceI style, boolean pixelArt) {
        // Logs the target rectangle before each draw.
        Debug.println("DOING DRAW IMAGE:", rect);
        canvas.generalAWTImage(rect, image_, pixelArt);
    }
}
