package org.syrabex.gamecom.gui.imageedit2;

import org.syrabex.gamecom.images.canvas.GeneralJPixelOperation;

public interface BitmapManager {
	
	void restoreToOperationStartFX(boolean needToTransfer);
	
	/**
	 * Finalised operations take an undo manager; ImageUndoManagerI.NULL_MANAGER records nothing.
	 */
	void doFinalisedOperationFX(GeneralJPixelOperation operation, double x, double y, double externalZoomX, double externalZoomY, ImageUndoManagerI undoManager);
	
	//Used for overall-pixel-previews, any FX preview will be writen into the actual FX canvas
	int doOperationOverPreviewFX(GeneralJPixelOperation operation, double x, double y, double externalZoomX, double externalZoomY);
	
	//Special operation for rapidly updating previews such as scribble
	void doOperationContinuousUpdateFX(GeneralJPixelOperation operation, double x, double y, double externalZoomX, double externalZoomY); 
	
}
