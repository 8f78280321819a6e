/*
 * Watches a costume's info for a sprite placed in a scene and redraws the owning
 * SpriteInSceneHandler's graphic when the costume data changes. All other costume notifications
 * are ignored, and every ListenerOption callback returns IS_KEEP.
 */
package org.syrabex.glitter.gui.panels;

import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

class AppProjectTree$SpriteInSceneHandler$3 implements PGCostumeInfoListener {
	final AppProjectTree.SpriteInSceneHandler spriteInSceneHandler;
	
	AppProjectTree$SpriteInSceneHandler$3(AppProjectTree.SpriteInSceneHandler spriteInSceneHandler) {
		this.spriteInSceneHandler = spriteInSceneHandler;
	}
	
	/**
	 * Reference-lost and commit notices answer IS_KEEP, and deletion and name changes are not
	 * acted on.
	 */
	public ListenerOption pGCostumeInfoSingleRefLost(PGCostumeInfoData baseData, Object ref) { return ListenerOption.IS_KEEP; }
	public void pGCostumeInfoDeleted(PGCostumeInfoData baseData, Object source) {}
	public ListenerOption pGCostumeInfoCommitPerformed(PGCostumeInfoData baseData, Object sourceMaybeNull) { return ListenerOption.IS_KEEP; }
	public void costumeNameChanged(PGCostumeInfoData baseData, String newValue, Object sourceMaybeNull) {}
	public void costumeVariableNameChanged(PGCostumeInfoData baseData, String newValue, Object sourceMaybeNull) {}
	
	/**
	 * Both parameters are unused, so any data change leads to the same redraw.
	 */
	public ListenerOption costumeDataChangedEvent(PGCostumeInfoData relatedBlock, FrameUpdaterEventSource source) {
		// Called directly on the notifying thread. The SpriteHandler costume listener instead
		// wraps its matching updateGraphicFX call in FXUtil.fxRun.
		spriteInSceneHandler.updateGraphicFX();
		
		return ListenerOption.IS_KEEP;
	}
	
	/**
	 * Centre, UID and maximum-size changes do nothing here.
	 */
	public void centerYInImageChanged(PGCostumeInfoData baseData, double newValue, Object sourceMaybeNull) {}
	public void centerXInImageChanged(PGCostumeInfoData baseData, double newValue, Object sourceMaybeNull) {}
	public void uidChanged(PGCostumeInfoData baseData, ShellGUID newValue, Object sourceMaybeNull) {}
	public void maximumWidthChanged(PGCostumeInfoData baseData, int newValue, Object sourceMaybeNull) {}
	public void maximumHeightChanged(PGCostumeInfoData baseData, int newValue, Object sourceMaybeNull) {}
}
