/*
 * Base for AppProjectListener implementations that ignore per-field change notifications. Every
 * field callback here is a final empty method, covering flags, names, the starting scene
 * reference, pixel densities, sizes and target FPS. A subclass cannot override these and receives
 * nothing when those values change. The compile event is also final and fixed to a single answer,
 * leaving subclasses to supply whatever other interface methods remain.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUIDRef;

public abstract class AbstractAppProjectSimpleListener 
implements AppProjectListener {

	@Override
	public final void isAutoGenerateChanged(AppProjectData baseData, boolean newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void isAutoFlagChanged(AppProjectData baseData, boolean newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void isDarkModeChanged(AppProjectData baseData, boolean newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void projectNameChanged(AppProjectData baseData, String newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void projectAuthorChanged(AppProjectData baseData, String newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void startintSceneUIDChanged(AppProjectData baseData, ShellGUIDRef newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void primaryActionSetScriptChanged(AppProjectData baseData, String newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void causeErrorOnErrorVarChanged(AppProjectData baseData, boolean newData, Object eSourceMaybeNull) {
		//empty
	}

	/**
	 * Integer size and density changes arrive here with their new value and are dropped without
	 * any range check.
	 */
	@Override
	public final void newBackdropPixelDensityChanged(AppProjectData baseData, int newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void newCostumePixelDensityChanged(AppProjectData baseData, int newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void newCostumeMaxWidthChanged(AppProjectData baseData, int newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void newCostumeMaxHeightChanged(AppProjectData baseData, int newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void newBackgroundWidthChanged(AppProjectData baseData, int newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void newBackgroundHeightChanged(AppProjectData baseData, int newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void viewWidthChanged(AppProjectData baseData, int newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void viewHeightChanged(AppProjectData baseData, int newData, Object eSourceMaybeNull) {
		//empty
	}

	@Override
	public final void targetFPSChanged(AppProjectData baseData, int newData, Object eSourceMaybeNull) {
		//empty
	}

	/**
	 * Being final, this returns IS_KEEP for every compile event whatever the source, including a
	 * null source. No subclass can use this callback to ask for a different listener option.
	 */
	@Override
	public final ListenerOption actionsCompiledEvent(AppProjectData relatedBlock,
			ActionsCompiledSource eSourceMaybeNull) {
		return ListenerOption.IS_KEEP;
	}


	

	
}
