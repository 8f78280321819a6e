/*
 * Listens to one sprite placed in a scene and updates the owning SpriteInSceneHandler's
 * spriteButton_ when that sprite's name changes. Changes to position, layer, scale, angle,
 * visibility, draggability, active state and UID are all ignored. Every ListenerOption callback
 * returns IS_KEEP.
 */
package org.syrabex.glitter.gui.panels;

import onion.fx.support.FXUtil;

import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

class AppProjectTree$SpriteInSceneHandler$1 implements PGSceneSpriteDetailsListener {
	/**
	 * Owner whose spriteButton_ gets refreshed, fixed at construction.
	 */
	final AppProjectTree.SpriteInSceneHandler spriteInSceneHandler;
	
	AppProjectTree$SpriteInSceneHandler$1(AppProjectTree.SpriteInSceneHandler spriteInSceneHandler) {
		this.spriteInSceneHandler = spriteInSceneHandler;
	}
	
	/**
	 * Commit and reference-lost notices answer IS_KEEP, and deletion is not acted on.
	 */
	public ListenerOption pGSceneSpriteDetailsCommitPerformed(PGSceneSpriteDetailsData baseData, Object sourceMaybeNull) { return ListenerOption.IS_KEEP; }
	public ListenerOption pGSceneSpriteDetailsSingleRefLost(PGSceneSpriteDetailsData baseData, Object ref) { return ListenerOption.IS_KEEP; }
	public void pGSceneSpriteDetailsDeleted(PGSceneSpriteDetailsData baseData, Object source) {}

	
	/**
	 * newValue is unused, so the refresh is the same for any name.
	 */
	public void sceneSpriteNameChanged(PGSceneSpriteDetailsData baseData, String newValue, Object sourceMaybeNull) {
		// The method reference reads spriteButton_ now, not when the queued call runs. If
		// spriteInSceneHandler later swaps spriteButton_ for another object, this call still
		// reaches the one read here. A null spriteButton_ throws NullPointerException before
		// FXUtil.fxRun is reached.
		FXUtil.fxRun(spriteInSceneHandler.spriteButton_::valueUpdatedFX);
	}
	
	/**
	 * Geometry and display-flag changes have empty bodies and cause no refresh.
	 */
	public void spriteXChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {}
	public void spriteYChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {}
	public void layerIndexChanged(PGSceneSpriteDetailsData baseData, int newValue, Object sourceMaybeNull) {}
	public void scaleChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {}
	public void clockAngleChanged(PGSceneSpriteDetailsData baseData, double newValue, Object sourceMaybeNull) {}
	public void isVisibleChanged(PGSceneSpriteDetailsData baseData, boolean newValue, Object sourceMaybeNull) {}
	public void isDraggableChanged(PGSceneSpriteDetailsData baseData, boolean newValue, Object sourceMaybeNull) {}
	public void pGSceneSpriteDetailsActiveStateChanged(PGSceneSpriteDetailsData baseData, boolean newValue, Object source) {}

	public void uidChanged(PGSceneSpriteDetailsData baseData, ShellGUID newValue, Object sourceMaybeNull) {}
}
