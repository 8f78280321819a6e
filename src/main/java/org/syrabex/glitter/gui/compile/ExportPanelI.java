/*
 * Export panel contract; CompileMainPane calls disengageFX when its dialog closes.
 */
package org.syrabex.glitter.gui.compile;

public interface ExportPanelI {

	void disengageFX();

	void compileFinishedFX(boolean autoGenerateFX);

	void compileStartedFX();

}
