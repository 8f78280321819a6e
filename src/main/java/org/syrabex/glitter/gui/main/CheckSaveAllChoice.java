package org.syrabex.glitter.gui.main;

import onion.fx.FXConfirmationBox;

import org.syrabex.glitter.hub.ProjectInstanceI;

/**
 * Handles the dialog asking whether to save all open projects before continuing.
 */
class CheckSaveAllChoice implements FXConfirmationBox.MultiConfirmationUser {
	final GlitterMainWindow mainWindow;
	
	CheckSaveAllChoice(GlitterMainWindow paramMainWindow, ProjectInstanceI[] allProjects, Runnable onSave) {
		mainWindow = paramMainWindow;
		allProjects_ = allProjects;
		onSaveFunction_ = onSave;
	}
	
	private final ProjectInstanceI[] allProjects_;
	private final Runnable onSaveFunction_;
	
	/**
	 * Cancel only clears the dialog, and the follow-up action never runs.
	 */
	public void cancelActionFX() {
		mainWindow.mainFrame_.clearGeneralDialogFX();
	}
	
	public void primaryOptionActionFX() {
		mainWindow.mainFrame_.clearGeneralDialogFX();
		// Only unsaved projects are saved, one after another in array order. An empty array goes
		// straight to the follow-up.
		for (ProjectInstanceI project : allProjects_) {
			if (!project.isSaved()) {
				mainWindow.doSaveFX(project);
			}
		}
		Thread.dumpStack();
		// The follow-up runs whether or not anything was saved.
		onSaveFunction_.run();
	}
	
	/**
	 * This option skips saving and goes straight to the follow-up.
	 */
	public void altOptionActionFX() {
		mainWindow.mainFrame_.clearGeneralDialogFX();
		onSaveFunction_.run();
	}
}
