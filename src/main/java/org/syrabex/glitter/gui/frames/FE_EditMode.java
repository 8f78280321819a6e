/*
 * Contract for an editor mode panel: activation, enabling, clipboard, undo/redo, focus, draw and
 * collider modes, scale watching, and PNG/JPEG export to a file. Each export reports back through
 * ExportUserI.
 */
package org.syrabex.glitter.gui.frames;

import java.io.File;
import java.io.IOException;

import org.syrabex.gamecom.gui.imageedit2.BasicActionsControllerI;
import org.syrabex.solar.general.SimpleActionForDouble;

public interface FE_EditMode {

	void activateMode();

	void setDisableFX(boolean state);

	void requestCutObjectFX();
	
	void requestPasteObjectFX();
	
	void requestRedoFX(boolean alsoRebuildDrawOptions);
	
	void requestUndoFX(boolean alsoRebuildDrawOptions);
	
	void requestCopyObjectFX();
	
	void requestFocusFX();

	BasicActionsControllerI getActionsController();

	void setUnadjustedScalePercentWatcher(SimpleActionForDouble simpleActionForDouble);

	void requestGoToDrawModeFX();

	void requestEditCollidersModeFX();

	void requestExportPNGModeFX(File outputFile, ExportUserI user);
	void requestExportJPEGModeFX(File outputFile, ExportUserI user);
	
	/**
	 * Receives the export result: either success or the IOException that was raised.
	 */
	interface ExportUserI {		
		void exportSuccessful();
		void exportIOError(IOException e); 
	}
}
