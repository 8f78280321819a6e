/*
 * Undo-recording contract: callers save a region or the whole JPixelCanvas, then create an undo
 * entry paired with a redo operation. Redo operations run either against JCanvasToFXCanvas or
 * directly against JPixelCanvas. The pixel-swap variants take pixel arrays together with the
 * affected area's position and size. NULL_MANAGER accepts every call and records nothing.
 */
package org.syrabex.gamecom.gui.imageedit2;

import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

import org.syrabex.gamecom.images.canvas.JPixelCanvas;
import org.syrabex.gamecom.operations.GOperation;

public interface ImageUndoManagerI {

	/**
	 * Receives the start and size of the touched area, an extra buffer value, and the environment
	 * the redo operation targets.
	 */
	void finishOperationFX(
			GOperation<JCanvasToFXCanvas> redoOperation,
			JPixelCanvas jPixelCanvas,
			OPoint<OWorld> startIfCallOnStart, OVector<OWorld> size, double buffer,
			JCanvasToFXCanvas environment
		);
	
	void saveBetween(double x, double y, double w, double h,
			JPixelCanvas pixelCanvas);
	
	void saveAll(JPixelCanvas pixelCanvas);
	
	void doCreateUndoNewFX(JPixelCanvas pixelCanvas, GOperation<JCanvasToFXCanvas> redoOperation);
	void doCreateUndoFX(JPixelCanvas pixelCanvas, GOperation<JCanvasToFXCanvas> redoOperation);
	void doCreateDirectUndoFX(JPixelCanvas pixelCanvas, GOperation<JPixelCanvas> redoOperation);
	/**
	 * The single swap takes one lookup array, while the parallel variant takes separate location
	 * and replacement ARGB arrays. Both carry the area as x, y, width and height.
	 */
	void doCreateSinglePixelSwap(int[] locationNewPixelLookup, int areaX, int areaY, int areaWidth, int areaHeight, GOperation<JPixelCanvas> redoOperation);
	void doCreateSimpleOp(GOperation<JCanvasToFXCanvas> undoOperation, GOperation<JCanvasToFXCanvas> redoOperation);
	void doCreateParallelPixelSwap(int[] pixelLocations,
			int[] replacementARGB, int areaX, int areaY, int areaWidth, int areaHeight,
			GOperation<JPixelCanvas> redoOperation);

	/**
	 * Every method has an empty body, so this manager can be passed wherever an undo manager is
	 * required when nothing should be recorded.
	 */
	ImageUndoManagerI NULL_MANAGER = new ImageUndoManagerI() {
		@Override
		public void finishOperationFX(
				GOperation<JCanvasToFXCanvas> redoOperation,
				JPixelCanvas pixelCanvas,
				OPoint<OWorld> startIfCallOnStart, OVector<OWorld> size, double buffer,
				JCanvasToFXCanvas environment) {
			//No-op
		}
		
		@Override
		public void saveBetween(double x, double y, double w, double h, JPixelCanvas pixelCanvas) {
			//No-op
		}
		
		@Override
		public void saveAll(JPixelCanvas pixelCanvas) {
			//No-op
		}
		
		@Override
		public void doCreateUndoNewFX(JPixelCanvas pixelCanvas,
				GOperation<JCanvasToFXCanvas> redoOperation) {
			//No-op
		}
		
		@Override
		public void doCreateUndoFX(JPixelCanvas pixelCanvas,
				GOperation<JCanvasToFXCanvas> redoOperation) {
			//No-op
			
		}
		
		@Override
		public void doCreateDirectUndoFX(JPixelCanvas pixelCanvas,
				GOperation<JPixelCanvas> redoOperation) {
			//No-op
		}
		
		@Override
		public void doCreateSinglePixelSwap(int[] locationNewPixelLookup, 
				int areaX, int areaY, int areaWidth, int areaHeight,
				GOperation<JPixelCanvas> redoOperation) {
			//No-op
		}
		
		@Override
		public void doCreateSimpleOp(GOperation<JCanvasToFXCanvas> undoOperation,
				GOperation<JCanvasToFXCanvas> redoOperation) {
			//No-op
		}
		
		@Override
		public void doCreateParallelPixelSwap(int[] pixelLocations,
				int[] replacementARGB, int areaX, int areaY, int areaWidth,
				int areaHeight, GOperation<JPixelCanvas> redoOperation) {
			//No-op
		}
	};

}
