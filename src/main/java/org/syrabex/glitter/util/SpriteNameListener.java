/*
 * Runs an action when a sprite's base name changes, skipping changes whose source is one given
 * object, compared by identity. Variable-name changes and every other sprite change are ignored,
 * and the ListenerOption callbacks always return IS_KEEP. Deleting the sprite drops the references
 * to both the action and the ignored source.
 */
package org.syrabex.glitter.util;

import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGSpriteListener;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

// Sprite Listener used to notice different name changes and invoke an action in response
// Usually for updating GUIs

public final class SpriteNameListener implements PGSpriteListener {
	private SimpleAction nameChangedAction_;
	/**
	 * Compared with != rather than equals; null means no source is skipped.
	 */
	private Object sourceToIgnore_;

	public SpriteNameListener(SimpleAction nameChangedAction, Object sourceToIgnore) {
		this.nameChangedAction_ = nameChangedAction;
		this.sourceToIgnore_ = sourceToIgnore;
	}

	@Override
	public ListenerOption pGSpriteCommitPerformed(PGSpriteData baseData, Object sourceMaybeNull) {
		return ListenerOption.IS_KEEP;
	}

	@Override
	public ListenerOption pGSpriteSingleRefLost(PGSpriteData baseData, Object ref) {
		return ListenerOption.IS_KEEP;
	}

	@Override
	public void pGSpriteDeleted(PGSpriteData baseData, Object source) {
		// Clears both fields, so this listener no longer holds the action or the ignored source.
		sourceToIgnore_ = null;
		nameChangedAction_ = null;
	}

	@Override
	public void spriteBaseNameChanged(PGSpriteData baseData, String newValue, Object sourceMaybeNull) {
		// Example: built with editor E as the source to ignore, a rename reported with source E is
		// skipped, while one with source null or any other object runs the action once.
		if ((sourceToIgnore_ == null) || (sourceMaybeNull != sourceToIgnore_)) {
			nameChangedAction_.doAction();
		}
	}

	/**
	 * Variable-name changes, unlike base-name changes, leave the action unrun.
	 */
	@Override
	public void spriteVariableNameChanged(PGSpriteData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public void spriteXChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {}

	@Override
	public void spriteYChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {}

	@Override
	public void scaleChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {}

	@Override
	public void clockAngleChanged(PGSpriteData baseData, double newValue, Object sourceMaybeNull) {}

	@Override
	public void isVisibleChanged(PGSpriteData baseData, boolean newValue, Object sourceMaybeNull) {}

	@Override
	public void isDraggableChanged(PGSpriteData baseData, boolean newValue, Object sourceMaybeNull) {}

	@Override
	public void layerIndexChanged(PGSpriteData baseData, int newValue, Object sourceMaybeNull) {}

	@Override
	public void libraryIndexChanged(PGSpriteData baseData, int newValue, Object sourceMaybeNull) {}


	@Override
	public void pGSpriteActiveStateChanged(PGSpriteData baseData, boolean newValue, Object source) {}


	@Override
	public void spriteRotateStyleChanged(PGSpriteData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public void uidChanged(PGSpriteData baseData, ShellGUID newValue, Object sourceMaybeNull) {}

}
