/*
 * Callbacks a tool uses to record an image operation, obtain a WritableImage for a selected area,
 * and pass on a polygon.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.image.WritableImage;

import onion.fx.freepane.FXSelectOperation;
import onion.shape.PolygonPeer;

import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;

public interface ImageOperationHandler
{
	void addOperation(ImageOperationI gop);
	WritableImage requestAreaCutSelectFX(FXSelectOperation areaSelector);
	void setPolyToTriangle(PolygonPeer polygon);
}
