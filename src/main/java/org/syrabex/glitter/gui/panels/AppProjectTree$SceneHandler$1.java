/*
 * Watches a scene's details and refreshes the owning SceneHandler when the scene's name changes.
 * All other scene notifications are ignored, and the ListenerOption callbacks return IS_KEEP.
 */
package org.syrabex.glitter.gui.panels;

import onion.fx.support.FXUtil;

import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

class AppProjectTree$SceneHandler$1 implements PGSceneDetailsListener {
	final AppProjectTree.SceneHandler sceneHandler;
	
	AppProjectTree$SceneHandler$1(AppProjectTree.SceneHandler sceneHandler) {
		this.sceneHandler = sceneHandler;
	}
	
	public void sceneVariableNameChanged(PGSceneDetailsData baseData, String newValue, Object sourceMaybeNull) {}
	
	/**
	 * newValue is not read because updateFX takes no argument. The refresh is not called on the
	 * notifying thread but handed to FXUtil.fxRun as a Runnable.
	 */
	public void sceneNameChanged(PGSceneDetailsData baseData, String newValue, Object sourceMaybeNull) {
		FXUtil.fxRun(new Runnable() {
			public void run() {
				sceneHandler.updateFX();
			}
		});
	}
	
	/**
	 * Reference-lost and commit notices answer IS_KEEP without acting.
	 */
	public ListenerOption pGSceneDetailsSingleRefLost(PGSceneDetailsData baseData, Object ref) { return ListenerOption.IS_KEEP; }
	public void pGSceneDetailsDeleted(PGSceneDetailsData baseData, Object source) {}
	public ListenerOption pGSceneDetailsCommitPerformed(PGSceneDetailsData baseData, Object sourceMaybeNull) { return ListenerOption.IS_KEEP; }
	public void pGSceneDetailsActiveStateChanged(PGSceneDetailsData baseData, boolean newValue, Object source) {}
	public void uidChanged(PGSceneDetailsData baseData, ShellGUID newValue, Object sourceMaybeNull) {}
}
