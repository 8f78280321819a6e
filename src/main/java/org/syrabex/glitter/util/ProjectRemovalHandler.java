/*
 * Listens to an app project and runs one supplied action when the project is deleted. Every other
 * notification is ignored. The three callbacks that return a ListenerOption always answer IS_KEEP,
 * and every property-change callback has an empty body, so renames and size or density changes
 * never reach the action.
 */
package org.syrabex.glitter.util;

import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.AppProjectListener;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUIDRef;

public class ProjectRemovalHandler implements AppProjectListener {
	/**
	 * Run once per deletion notification; it must be non-null when deletion arrives, because it is
	 * called without a check.
	 */
	private final SimpleAction onDeleteAction_;

	public ProjectRemovalHandler(SimpleAction onDeleteAction) {
		this.onDeleteAction_ = onDeleteAction;
	}

	@Override
	public ListenerOption appProjectCommitPerformed(AppProjectData baseData, Object sourceMaybeNull) {
		// Commits are answered with IS_KEEP and cause no side effects.
		return ListenerOption.IS_KEEP;
	}

	@Override
	public ListenerOption appProjectSingleRefLost(AppProjectData baseData, Object ref) {
		return ListenerOption.IS_KEEP;
	}

	@Override
	public void appProjectDeleted(AppProjectData baseData, Object source) {
		onDeleteAction_.doAction();
	}

	@Override
	public ListenerOption actionsCompiledEvent(AppProjectData relatedBlock, ActionsCompiledSource source) {
		return ListenerOption.IS_KEEP;
	}

	/**
	 * From here on each callback has an empty body, so project setting changes leave the delete
	 * action untouched.
	 */
	@Override
	public void isAutoGenerateChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {}

	@Override
	public void isAutoFlagChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {}

	@Override
	public void isDarkModeChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {}

	@Override
	public void projectNameChanged(AppProjectData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public void projectAuthorChanged(AppProjectData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public void primaryActionSetScriptChanged(AppProjectData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public void causeErrorOnErrorVarChanged(AppProjectData baseData, boolean newValue, Object sourceMaybeNull) {}

	@Override
	public void startintSceneUIDChanged(AppProjectData baseData, ShellGUIDRef newValue, Object sourceMaybeNull) {}

	@Override
	public void newBackdropPixelDensityChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {}

	@Override
	public void newCostumePixelDensityChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {}

	@Override
	public void newCostumeMaxWidthChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {}

	@Override
	public void newCostumeMaxHeightChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {}

	@Override
	public void targetFPSChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {}

	@Override
	public void viewWidthChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
	}

	@Override
	public void viewHeightChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
	}

	@Override
	public void newBackgroundWidthChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
	}

	@Override
	public void newBackgroundHeightChanged(AppProjectData baseData, int newValue, Object sourceMaybeNull) {
	}
}
