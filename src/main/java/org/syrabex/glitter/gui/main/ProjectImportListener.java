/*
 * Receives the hub's project-loaded callbacks, one for each project kind, and turns each into a
 * selection of that project's primary stage through the parent window's selection kiosk. All three
 * post the selection with Platform.runLater instead of firing it inside the callback.
 */
package org.syrabex.glitter.gui.main;

import javafx.application.Platform;

import org.syrabex.glitter.c64project.C64GlitterProjectBundle;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpuproject.MPUGlitterProjectBundle;
import org.syrabex.glitter.project.GlitterProjectBundle;

/**
 * Selects the primary stage of a newly loaded project, whichever of the three project kinds it is.
 */
class ProjectImportListener implements ApplicationHub.ProjectImportUserI {
	/**
	 * Used only to reach its parent_ window, which owns the selection kiosk.
	 */
	final GlitterMainWindow.ProjectReader reader;
	
	ProjectImportListener(GlitterMainWindow.ProjectReader reader) {
		this.reader = reader;
	}
	
	public void appProjectLoaded(final GlitterProjectBundle newProject) {
		// Selection is posted with Platform.runLater, so it runs on the FX application thread
		// after this callback returns.
		Platform.runLater(() -> {
			// A plain app project is selected with null as the third argument.
			reader.parent_.selectionKiosk_.fireStageSelectedFX(newProject.getBaseData(), 
					newProject.getPrimaryStage().getBaseData(), null);
		});
	}
	
	public void c64ProjectLoaded(final C64GlitterProjectBundle newProject) {
		Platform.runLater(() -> {
			// C64 and MPU projects open their primary stage code with 0, 0 and the parent window
			// passed along.
			reader.parent_.selectionKiosk_.fireC64StageCodeSelectedFX(newProject.getBaseData(), 
					newProject.getPrimaryStage().getBaseData(), 0, 0, reader.parent_);
		});
	}
	
	/**
	 * MPU projects pass the same arguments as C64 projects, but through the kiosk's own MPU
	 * method.
	 */
	public void mpuProjectLoaded(final MPUGlitterProjectBundle newProject) {
		Platform.runLater(() -> {
			reader.parent_.selectionKiosk_.fireStageCodeSelectedFXForMpu(newProject.getBaseData(), 
					newProject.getPrimaryStage().getBaseData(), 0, 0, reader.parent_);
		});
	}
}
