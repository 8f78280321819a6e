/*
 * Relays a scene's sprite add and remove events to the owning SceneHandler. A single removal and
 * the clear-all case are both wrapped in FXUtil.fxRun. All three add variants call
 * newSpriteAddedEvent directly on the notifying thread.
 */
package org.syrabex.glitter.gui.panels;

import onion.fx.support.FXUtil;

import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.SpritesInSceneInPGSceneDetailsListener;

class AppProjectTree$SceneHandler$2 implements SpritesInSceneInPGSceneDetailsListener {
	final AppProjectTree.SceneHandler sceneHandler;
	
	AppProjectTree$SceneHandler$2(AppProjectTree.SceneHandler sceneHandler) {
		this.sceneHandler = sceneHandler;
	}
	
	/**
	 * child is final so that the Runnable below can capture it.
	 */
	public void spritesInSceneRemoved(final PGSceneSpriteDetailsData child) {
		FXUtil.fxRun(new Runnable() {
			public void run() {
				sceneHandler.handleSpriteRemovedEventFX(child);
			}
		});
	}
	
	/**
	 * The position relative to baseNode is dropped: insert-after, insert-before and plain add all
	 * pass only the new node.
	 */
	public void spritesInSceneAddedAfter(PGSceneSpriteDetailsData baseNode, PGSceneSpriteDetailsData addedNode) {
		sceneHandler.newSpriteAddedEvent(addedNode);
	}
	
	public void spritesInSceneAddedBefore(PGSceneSpriteDetailsData baseNode, PGSceneSpriteDetailsData addedNode) {
		sceneHandler.newSpriteAddedEvent(addedNode);
	}
	
	public void spritesInSceneAdded(PGSceneSpriteDetailsData child) {
		sceneHandler.newSpriteAddedEvent(child);
	}
	
	public void allSpritesInSceneRemoved() {
		FXUtil.fxRun(new Runnable() {
			public void run() {
				sceneHandler.clearAllChildrenFX();
			}
		});
	}
}
