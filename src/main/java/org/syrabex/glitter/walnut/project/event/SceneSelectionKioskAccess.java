/*
 * Binds a kiosk to one listener to skip and one event source, so callers can fire any event kind
 * with only its payload; each method forwards to the kiosk's matching WithExclude fire method with
 * the stored values.
 */
package org.syrabex.glitter.walnut.project.event;

import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionListener;

/**
 * Fires events through a kiosk while excluding one listener and using a fixed
 * event source.
 * 
 * @see SceneSelectionKiosk
 */
public final class SceneSelectionKioskAccess
{
	private final SceneSelectionKiosk base_;
	/**
	 * Listener that each fire from this object skips; null skips none.
	 */
	private final SceneSelectionListener toExclude_;
	/**
	 * Source passed with every event; addListener leaves it null.
	 */
	private final SceneSelectionEventSource normSource_;
	
	/**
	 * Stores the three values as given without checks; a null base makes every fire method throw.
	 */
	public SceneSelectionKioskAccess(SceneSelectionKiosk base, SceneSelectionListener toExclude, SceneSelectionEventSource normSource) {
		base_ = base;
		toExclude_ = toExclude;
		normSource_ = normSource;
	}

	/**
	 * Goes through the kiosk rather than the list directly, so the kiosk's stored chain is updated
	 * after the pass.
	 */
	public final void fireSpriteAddedFX(AppProjectData project, PGSpriteData sprite) {
		base_.fireSpriteAddedFXWithExclude(project, sprite, toExclude_, normSource_);
	}

	public final void fireSpriteRemovedFX(AppProjectData project, PGSpriteData sprite) {
		base_.fireSpriteRemovedFXWithExclude(project, sprite, toExclude_, normSource_);
	}

	public final void fireSingleSpriteSelectedFX(AppProjectData project, PGSpriteData sprite) {
		base_.fireSingleSpriteSelectedFXWithExclude(project, sprite, toExclude_, normSource_);
	}

	public final void fireSingleSceneSpriteSelectedFX(AppProjectData project, PGSceneSpriteDetailsData sprite) {
		base_.fireSingleSceneSpriteSelectedFXWithExclude(project, sprite, toExclude_, normSource_);
	}

	public final void fireAllSceneSelectionClearedFX(AppProjectData project) {
		base_.fireAllSceneSelectionClearedFXWithExclude(project, toExclude_, normSource_);
	}

	public final void fireSpritesClearedFX(AppProjectData project) {
		base_.fireSpritesClearedFXWithExclude(project, toExclude_, normSource_);
	}

	public final void fireStageSelectedFX(AppProjectData project, GlitterStage stage) {
		base_.fireStageSelectedFXWithExclude(project, stage, toExclude_, normSource_);
	}
}
