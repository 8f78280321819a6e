/*
 * Save callback for the single-project prompt: both outcomes end by running the follow-up, so the
 * prompt's caller goes on whether or not the file was written. The owner is used only to reach its
 * main window.
 */
package org.syrabex.glitter.gui.main;

import java.io.File;

import org.syrabex.glitter.hub.ApplicationHub;

class CheckSaveProjectCompletedAction implements ApplicationHub.SaveCompletedAction {
	final CheckSaveProjectChoice owner;
	
	CheckSaveProjectCompletedAction(CheckSaveProjectChoice owner, Runnable onSave) {
		this.owner = owner;
		onSaveFunction_ = onSave;
	}
	
	private final Runnable onSaveFunction_;
	
	/**
	 * The file is marked settled and added to the recent list before the follow-up runs.
	 */
	public void saveCompletedFX(File usedFile) {
		owner.mainWindow.fileSettled(usedFile);
		owner.mainWindow.addFileToRecent(usedFile);
		onSaveFunction_.run();
	}
	
	/**
	 * A failed save still runs the follow-up, so the flow continues either way.
	 */
	public void saveFailedFX(String reason) {
		Thread.dumpStack();
		onSaveFunction_.run();
	}
}
