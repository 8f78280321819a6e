/*
 * Watches a costume's info and asks the owning SpriteHandler to redraw its graphic when the
 * costume data changes. Name, centre, size and UID changes are ignored, and every ListenerOption
 * callback returns IS_KEEP.
 */
package org.syrabex.glitter.gui.panels;

import onion.fx.support.FXUtil;

import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

class AppProjectTree$SpriteHandler$1 implements PGCostumeInfoListener {
	final AppProjectTree.SpriteHandler spriteHandler;
	
	AppProjectTree$SpriteHandler$1(AppProjectTree.SpriteHandler spriteHandler) {
		this.spriteHandler = spriteHandler;
	}
	
	public ListenerOption pGCostumeInfoSingleRefLost(PGCostumeInfoData baseData, Object ref) { return ListenerOption.IS_KEEP; }
	public void pGCostumeInfoDeleted(PGCostumeInfoData baseData, Object source) {}
	public ListenerOption pGCostumeInfoCommitPerformed(PGCostumeInfoData baseData, Object sourceMaybeNull) { return ListenerOption.IS_KEEP; }
	public void costumeNameChanged(PGCostumeInfoData baseData, String newValue, Object sourceMaybeNull) {}
	public void costumeVariableNameChanged(PGCostumeInfoData baseData, String newValue, Object sourceMaybeNull) {}
	
	/**
	 * Neither relatedBlock nor source is read, so every data change, whatever its
	 * FrameUpdaterEventSource, leads to the same redraw.
	 */
	public ListenerOption costumeDataChangedEvent(PGCostumeInfoData relatedBlock, FrameUpdaterEventSource source) {
		// The redraw is handed to FXUtil.fxRun as a Runnable, and IS_KEEP is returned right after
		// that hand-off.
		FXUtil.fxRun(new Runnable() {
			public void run() {
				spriteHandler.updateGraphicFX();
			}
		});
		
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
