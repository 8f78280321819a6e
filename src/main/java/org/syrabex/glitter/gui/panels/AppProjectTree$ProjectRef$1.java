/*
 * Listens for changes on an AppProjectData and reacts to only one of them. When the project name
 * changes, it makes the owning ProjectRef's projectRoot_ refresh itself through valueUpdatedFX.
 * Every other callback has an empty body, and every callback that returns a ListenerOption returns
 * IS_KEEP. The only state it holds is the ProjectRef passed to the constructor.
 */
package org.syrabex.glitter.gui.panels;

import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.AppProjectListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUIDRef;

class AppProjectTree$ProjectRef$1 implements AppProjectListener {
	/**
	 * Owning tree entry, set once in the constructor and read only when the project name changes.
	 */
	final AppProjectTree.ProjectRef projectRef;
	
	AppProjectTree$ProjectRef$1(AppProjectTree.ProjectRef projectRef) {
		this.projectRef = projectRef;
	}
	
	/**
	 * Commit and single-reference-lost notices are not acted on, and both answer IS_KEEP.
	 */
	public ListenerOption appProjectCommitPerformed(AppProjectData baseData, Object sourceMaybeNull) { return ListenerOption.IS_KEEP; }
	public ListenerOption appProjectSingleRefLost(AppProjectData baseData, Object ref) { return ListenerOption.IS_KEEP; }
	public void appProjectDeleted(AppProjectData baseData, Object source) {}
	public void isAutoGenerateChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {}
	public void isAutoFlagChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {}
	public void isDarkModeChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {}

	/**
	 * Neither newValue nor sourceMaybeNull is read, so the same refresh runs whoever made the
	 * change and whatever the new name is.
	 */
	public void projectNameChanged(AppProjectData baseData, String newValue, Object sourceMaybeNull) {
		// Runs directly on whichever thread delivers the event, with no FXUtil.fxRun or
		// Platform.runLater hand-off like the scene and sprite listeners use.
		projectRef.projectRoot_.valueUpdatedFX();
	}

	public void projectAuthorChanged(AppProjectData baseData, String newValue, Object sourceMaybeNull) {}
	public void primaryActionSetScriptChanged(AppProjectData baseData, String newValue, Object sourceMaybeNull) {}
	public void causeErrorOnErrorVarChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {}
	public void startintSceneUIDChanged(AppProjectData baseData, ShellGUIDRef newValue, Object sourceMaybeNull) {}
	public void viewWidthChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {}
	public void viewHeightChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {}
	public void newBackdropPixelDensityChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {}
	public void newCostumePixelDensityChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {}

	/**
	 * Compilation events are not acted on and answer IS_KEEP.
	 */
	@Override
	public ListenerOption actionsCompiledEvent(AppProjectData relatedBlock, ActionsCompiledSource source) {
		return ListenerOption.IS_KEEP;
	}

	/**
	 * The costume size, frame-rate and background size callbacks below have empty bodies, so these
	 * settings never touch the tree.
	 */
	@Override
	public void newCostumeMaxWidthChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) { }
	 
	@Override
	public void newCostumeMaxHeightChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {}
	
	@Override
	public void targetFPSChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) { }
	
	@Override
	public void newBackgroundWidthChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) { }
	
	@Override
	public void newBackgroundHeightChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) { }
}
