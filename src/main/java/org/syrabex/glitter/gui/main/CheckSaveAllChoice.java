/*
 * Acts on the three answers of the save-all prompt, using the main window's frame, hub and
 * recent-file bookkeeping. Every answer first clears the dialog. Cancel stops there, the
 * alternative runs the follow-up at once, and save starts the saves and runs the follow-up through
 * a shared counter.
 */
package org.syrabex.glitter.gui.main;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import onion.fx.FXConfirmationBox;

import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.ProjectInstanceI;

/**
 * Handles the dialog asking whether to save all open projects before continuing.
 */
class CheckSaveAllChoice implements FXConfirmationBox.MultiConfirmationUser {
	final GlitterMainWindow mainWindow;
	
	CheckSaveAllChoice(GlitterMainWindow mainWindow, ProjectInstanceI[] allProjects, Runnable onSave) {
		this.mainWindow = mainWindow;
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
		// Only unsaved projects are saved, in array order: a Glitter file in place, any other
		// through Save As. The saves run on the saver's thread; the follow-up runs once the last
		// has completed or failed, or at once when nothing needs saving.
		final AtomicInteger pending = new AtomicInteger(1);
		for (ProjectInstanceI project : allProjects_) {
			if (!project.isSaved()) {
				pending.incrementAndGet();
				mainWindow.hub_.doSaveWithCallbackFX(project, mainWindow.mainFrame_, new ApplicationHub.SaveCompletedAction() {
					public void saveCompletedFX(File usedFile) {
						mainWindow.fileSettled(usedFile);
						mainWindow.addFileToRecent(usedFile);
						saveEnded(pending);
					}

					public void saveFailedFX(String reason) {
						saveEnded(pending);
					}
				}, project.isLastAccessGlitterProject() ? project.getLastAccessFile() : null);
			}
		}
		Thread.dumpStack();
		saveEnded(pending);
	}

	private void saveEnded(AtomicInteger pending) {
		if (pending.decrementAndGet() == 0) {
			onSaveFunction_.run();
		}
	}
	
	/**
	 * This option skips saving and goes straight to the follow-up.
	 */
	public void altOptionActionFX() {
		mainWindow.mainFrame_.clearGeneralDialogFX();
		onSaveFunction_.run();
	}
}
