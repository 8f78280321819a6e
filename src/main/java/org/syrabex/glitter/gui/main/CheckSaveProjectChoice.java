package org.syrabex.glitter.gui.main;

import onion.fx.FXConfirmationBox;

import org.syrabex.glitter.hub.ProjectInstanceI;

/**
 * Handles the save prompt for a single project, where cancel has its own action.
 */
class CheckSaveProjectChoice implements FXConfirmationBox.MultiConfirmationUser {
	final GlitterMainWindow mainWindow;
	
	CheckSaveProjectChoice(GlitterMainWindow mainWindow, Runnable cancelOption, ProjectInstanceI project, Runnable onSave) {
		this.mainWindow = mainWindow;
		cancelOption_ = cancelOption;
		project_ = project;
		onSaveFunction_ = onSave;
	}
	
	private final Runnable cancelOption_;
	private final ProjectInstanceI project_;
	private final Runnable onSaveFunction_;
	
	/**
	 * Cancel runs its own action instead of the follow-up.
	 */
	public void cancelActionFX() {
		mainWindow.mainFrame_.clearGeneralDialogFX();
		
		cancelOption_.run();
	}
	
	public void primaryOptionActionFX() {
		mainWindow.mainFrame_.clearGeneralDialogFX();
		
		// The follow-up does not run here. The callback runs it once the save completes or fails.
		// A Glitter file is saved in place, any other (an imported one) through Save As.
		mainWindow.hub_.doSaveWithCallbackFX(project_, mainWindow.mainFrame_, new CheckSaveProjectCompletedAction(this, onSaveFunction_), 
				project_.isLastAccessGlitterProject() ? project_.getLastAccessFile() : null);
	}
	
	/**
	 * This option discards the save and runs the follow-up at once.
	 */
	public void altOptionActionFX() {
		mainWindow.mainFrame_.clearGeneralDialogFX();
		onSaveFunction_.run();
	}
}
