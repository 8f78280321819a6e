/*
 * Reacts to a placed sprite's costume reference being changed or removed. In both cases it has the
 * owning SpriteInSceneHandler re-check its costume with checkCostumeFX.
 */
package org.syrabex.glitter.gui.panels;

import javafx.application.Platform;

import onion.fx.support.FXUtil;

import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;

class AppProjectTree$SpriteInSceneHandler$2 implements PGSceneSpriteDetailsData.CostumeRefReferenceListener {
	final AppProjectTree.SpriteInSceneHandler spriteInSceneHandler;
	
	AppProjectTree$SpriteInSceneHandler$2(AppProjectTree.SpriteInSceneHandler spriteInSceneHandler) {
		this.spriteInSceneHandler = spriteInSceneHandler;
	}
	
	/**
	 * newValue is not passed on, since checkCostumeFX takes no argument. The check is handed to
	 * FXUtil.fxRun.
	 */
	public void costumeRefReferenceChanged(PGCostumeInfoData newValue) {
		FXUtil.fxRun(new Runnable() {
			public void run() {
				spriteInSceneHandler.checkCostumeFX();
			}
		});
	}
	
	public void costumeRefReferenceRemoved() {
		// Removal goes through Platform.runLater, which queues the check on the JavaFX Application
		// Thread. The change path above uses FXUtil.fxRun instead.
		Platform.runLater(new Runnable() {
			public void run() {
				spriteInSceneHandler.checkCostumeFX();
			}
		});
	}
}
