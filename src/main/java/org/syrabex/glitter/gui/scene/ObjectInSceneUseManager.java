/*
 * Tracks which scene is in use and sends sprite queries, rotations and model-change events through
 * one swappable handler. The manager holds exactly one handler at a time. NULL_HANDLER means no
 * scene, DefaultHandler is bound to a project's stage and sprites, and GeneralSceneHandler is
 * bound to one scene's details. Each switch to a different handler first calls disengageFX on the
 * outgoing one, which drops its model listeners, then fires the matching loaded event on the
 * kiosk, skipping the caller's own listener. The handlers relay model changes to kiosk listeners,
 * posting most of them through Platform.runLater.
 */
package org.syrabex.glitter.gui.scene;

import javafx.application.Platform;

import org.syrabex.glitter.project.CostumeSetBundle;
import org.syrabex.glitter.sceneaccess.SpriteUseAccess;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.base.SpritesInAppProjectListener;
import org.syrabex.glitter.walnut.project.base.SpritesInSceneInPGSceneDetailsListener;
import org.syrabex.glitter.walnut.project.event.SceneUseKiosk;
import org.syrabex.glitter.walnut.project.listeners.SceneUseEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneUseListener;

public final class ObjectInSceneUseManager implements SceneUseEventSource {
	
	/**
	 * Starts as NULL_HANDLER, so calls made before any scene is set report every sprite as not in
	 * use and ignore rotations.
	 */
	private Handler currentHandler_ = NULL_HANDLER;
	
	/**
	 * Package-private so the nested handlers can fire through parent.listenerKiosk_.
	 */
	final SceneUseKiosk listenerKiosk_ = new SceneUseKiosk();
	
	public final SceneUseKiosk getListenerKiosk() {
		return listenerKiosk_;
	}

	/**
	 * Shared handler for the no-scene state; it registers no listeners, so disengaging it has
	 * nothing to undo.
	 */
	private static final Handler NULL_HANDLER = new Handler() {
		@Override
		public void doQuerySpriteUse(PGSpriteData baseData, SingleSpriteUseTarget target) {
			target.setNotCurrentlyInUse();
		}

		@Override
		public Handler createGoToDefault(AppProjectData newProject, ObjectInSceneUseManager parent) {
			disengageFX();
			return new DefaultHandler(newProject, parent);
		}

		@Override
		public boolean showingScene(PGSceneDetailsData sceneData) {
			return false;
		}

		@Override
		public void disengageFX() {
			
		}

		@Override
		public void rotateSpriteFX(PGSpriteData sprite_, double clockAngleDelta) {
			
		}
	};
	
	/**
	 * A DefaultHandler for the same project returns itself and keeps its listeners, while any
	 * other handler disengages and is replaced by a new DefaultHandler. The default-loaded event
	 * fires either way, excluding callerListenerToExclude.
	 */
	public void setDefaultSceneFX(AppProjectData currentProject, SceneUseListener callerListenerToExclude) {
		currentHandler_ = currentHandler_.createGoToDefault(currentProject, this);
		listenerKiosk_.fireDefaultSceneLoadedFXWithExclude(callerListenerToExclude, this);
	}
	
	public void requestDefaultSceneFX(AppProjectData currentProject) {
	}
	
	/**
	 * Switches only when the scene differs by identity from the one shown. Selecting the same
	 * scene again fires no event and leaves the existing listeners in place.
	 */
	public void setGeneralSceneFX(PGSceneDetailsData sceneData, SceneUseListener callerListenerToExclude) {
		if (!currentHandler_.showingScene(sceneData)) {
			currentHandler_.disengageFX();
			currentHandler_ = new GeneralSceneHandler(sceneData, this);
			listenerKiosk_.fireGeneralSceneLoadedFXWithExclude(sceneData, callerListenerToExclude, this);
		}
	}
	
	/**
	 * Fires the no-scene event even when the manager already holds NULL_HANDLER.
	 */
	public void setNoSceneFX(SceneUseListener callerListenerToExclude) {
		currentHandler_.disengageFX();
		currentHandler_ = NULL_HANDLER;
		listenerKiosk_.fireNoSceneLoadedFXWithExclude(callerListenerToExclude, this);
	}
	
	/**
	 * The effect depends on the handler: DefaultHandler rotates the base sprite data,
	 * GeneralSceneHandler rotates the scene's instance of the sprite, and NULL_HANDLER does
	 * nothing.
	 */
	public void rotateSpriteFX(PGSpriteData sprite_, double clockAngleDelta) {
		currentHandler_.rotateSpriteFX(sprite_, clockAngleDelta);
	}
	
    /**
     * Handler for one scene. Its constructor registers itself as a sprites listener and an
     * anonymous costume-ref listener on the scene details, and disengageFX removes both.
     */
    static final class GeneralSceneHandler implements Handler, SpritesInSceneInPGSceneDetailsListener {
	private final PGSceneDetailsData sceneDetails_;
	private final ObjectInSceneUseManager parent_;
	private final PGSceneDetailsData.CostumeRefReferenceListener meAsCostumeRefListener_;

	public GeneralSceneHandler(PGSceneDetailsData sceneDetails, ObjectInSceneUseManager parent) {
	    sceneDetails_ = sceneDetails;
	    parent_ = parent;
	    sceneDetails.addSpritesInSceneListener(this);
		// Kept in a field because disengageFX must pass the same instance to remove it.
		meAsCostumeRefListener_ = new PGSceneDetailsData.CostumeRefReferenceListener() {
		    @Override
		    public void costumeRefReferenceRemoved() {
			// Background events in this handler fire on the calling thread, unlike the sprite
			// events below, which are posted with Platform.runLater.
			parent.listenerKiosk_.fireBackgroundClearedFX(null);
		    }

		    @Override
		    public void costumeRefReferenceChanged(PGCostumeInfoData newValue) {
			parent.listenerKiosk_.fireBackgroundChangedFX(newValue, null);
		    }
		};
		sceneDetails.addCostumeRefRefListener(meAsCostumeRefListener_, true);
	}

	@Override
	public boolean showingScene(PGSceneDetailsData sceneData) {
	    // Identity comparison, so a distinct but equal scene object counts as a different scene.
	    if (sceneData == sceneDetails_) {
		return true;
	    }
	    return false;
	}

	@Override
	public Handler createGoToDefault(AppProjectData newProject, ObjectInSceneUseManager parent) {
	    disengageFX();
	    return new DefaultHandler(newProject, parent);
	}

		@Override
		public void rotateSpriteFX(PGSpriteData sprite, double clockAngleDelta) {
		    // Sprites not placed in this scene return null and are left unchanged. Example: an
		    // instance at angle 90 with delta 15 becomes 105; no wrapping is done here.
		    PGSceneSpriteDetailsData sceneSprite = sceneDetails_.getSpritesInSceneByBaseSprite(sprite);
		    if (sceneSprite != null) {
			sceneSprite.setClockAngleValue(sceneSprite.getClockAngleValue() + clockAngleDelta);
		    }
		}

		@Override
		public void doQuerySpriteUse(PGSpriteData baseData, SingleSpriteUseTarget target) {
		    PGSceneSpriteDetailsData spriteInSceneDetails = sceneDetails_.getSpritesInSceneByBaseSprite(baseData);
		    if (spriteInSceneDetails != null) {
			// The target gets access to the scene-level instance, together with that instance's
			// base sprite.
			target.setInUse(new InSceneGlitterSpriteAccess(spriteInSceneDetails), spriteInSceneDetails.getBaseSprite());
		    } else {
			target.setNotCurrentlyInUse();
		    }
		}

	@Override
	public void disengageFX() {
	    sceneDetails_.removeSpritesInSceneListener(this);
	    sceneDetails_.removeCostumeRefRefListener(meAsCostumeRefListener_);
	}

		@Override
		public void spritesInSceneAdded(PGSceneSpriteDetailsData child_) {
		    // Posted with Platform.runLater so kiosk listeners run on the JavaFX application
		    // thread, whichever thread changed the model.
		    Platform.runLater(() -> parent_.listenerKiosk_.fireSpriteAddedFX(InSceneGlitterSpriteAccess.createFactory(child_), null));
		}

	@Override
	public void spritesInSceneAddedAfter(PGSceneSpriteDetailsData baseNode_, PGSceneSpriteDetailsData addedNode_) {
	    Thread.dumpStack();

	}

	@Override
	public void spritesInSceneAddedBefore(PGSceneSpriteDetailsData baseNode_, PGSceneSpriteDetailsData addedNode_) {
	    Thread.dumpStack();

	}

		@Override
		public void spritesInSceneRemoved(PGSceneSpriteDetailsData child_) {
		}

		@Override
		public void allSpritesInSceneRemoved() {
			Platform.runLater(() -> parent_.listenerKiosk_.fireAllSpritesRemovedFX(null));
		}
    }
	
    /**
     * Handler for a project's default view. It listens to the project's sprite list and to the
     * stage's current costume, and it acts on base sprite data directly.
     */
    static final class DefaultHandler implements Handler, SpritesInAppProjectListener {
    	private final AppProjectData project_;
	private final ObjectInSceneUseManager parent_;
	private final PGStageData.CurrentCostumeReferenceListener meAsBackgroundCostumeListener_;
	private CostumeSetBundle currentStageCostumes_;

	public DefaultHandler(AppProjectData project, ObjectInSceneUseManager parent) {
	    project_ = project;
	    parent_ = parent;
	    // Held in a field so disengageFX can remove the same instance it registered.
	    meAsBackgroundCostumeListener_ = new PGStageData.CurrentCostumeReferenceListener() {
		@Override
		public void currentCostumeReferenceChanged(PGCostumeInfoData newValue) {
		    informBackgroundChanged(newValue);

		}

		@Override
		public void currentCostumeReferenceRemoved() {
		    informBackgroundCleared();
		}
	    };

	    project.addSpritesListener(this);
	    project.getStage().addCurrentCostumeRefListener(meAsBackgroundCostumeListener_, true);
	}

	@Override
	public boolean showingScene(PGSceneDetailsData sceneData) {
	    return false;
	}

	/**
	 * Posted to the JavaFX application thread before firing to kiosk listeners.
	 */
	final void informBackgroundChanged(PGCostumeInfoData newCostume) {
		Platform.runLater(() -> {
		    parent_.listenerKiosk_.fireBackgroundChangedFX(newCostume, null);
		});
	}
	
	final void informBackgroundCleared() {
		Platform.runLater(() -> {
		    parent_.listenerKiosk_.fireBackgroundClearedFX(null);
		});
	}

	@Override
	public void rotateSpriteFX(PGSpriteData sprite, double clockAngleDelta) {
	    // Changes the base sprite itself, so every view of that sprite sees the new angle.
	    // Example: 350 plus 20 gives 370, with no wrapping here.
	    sprite.setClockAngleValue(sprite.getClockAngleValue() + clockAngleDelta);
	}
	
	@Override
	public void doQuerySpriteUse(PGSpriteData baseData, SingleSpriteUseTarget target) {
		// In this mode every sprite counts as in use, with direct access to its base data.
		target.setInUse(new DirectGlitterSpriteAccess(baseData), baseData);
	}

	@Override
	public void disengageFX() {
	            // These two removals undo exactly the two registrations made in the constructor.
	            project_.removeSpritesListener(this);
	            project_.getStage().removeCurrentCostumeRefListener(meAsBackgroundCostumeListener_);
	}

	@Override
	public void spritesAdded(PGSpriteData child_) {
	    Platform.runLater(() -> parent_.listenerKiosk_.fireSpriteAddedFX(DirectGlitterSpriteAccess.createFactory(child_), null));
	}

	@Override
	public void spritesRemoved(PGSpriteData child_) {}

	@Override
	public void spritesAddedAfter(PGSpriteData baseNode_, PGSpriteData addedNode_) {
	    Thread.dumpStack();

	}

	@Override
	public void spritesAddedBefore(PGSpriteData baseNode_, PGSpriteData addedNode_) {
	    Thread.dumpStack();

	}

	@Override
	public void allSpritesRemoved() {
	    Platform.runLater(() -> parent_.listenerKiosk_.fireAllSpritesRemovedFX(null));
	}

	@Override
	public Handler createGoToDefault(AppProjectData newProject, ObjectInSceneUseManager parent) {
	            // Identity comparison; returning this skips disengaging, so the current listeners
	            // stay registered.
	            if (newProject == project_) {
	                return this;
	            }
	            disengageFX();
           return new DefaultHandler(newProject, parent);
	}
}

	/**
	 * One implementation per scene mode. createGoToDefault returns the handler that should replace
	 * the current one, and disengageFX must remove any model listeners the handler added.
	 */
	private interface Handler {
		void doQuerySpriteUse(PGSpriteData baseData, SingleSpriteUseTarget target);

		boolean showingScene(PGSceneDetailsData sceneData);
		
		Handler createGoToDefault(AppProjectData newProject, ObjectInSceneUseManager parent);

		void disengageFX();

		void rotateSpriteFX(PGSpriteData sprite, double clockAngleDelta);
	}
	
	public interface SceneUseTarget {
		void addSprite(SpriteUseAccess spriteAccess, PGSpriteData basedata);

		void setBackgroundUse(BackgroundUseAccess background);
		
		void setSceneSize(int stageWidth, int stageHeight);
	}
	
	/**
	 * Receives the answer of doQuerySpriteUse; each handler shown calls exactly one of these two
	 * methods per query.
	 */
	public  interface SingleSpriteUseTarget {
		void setInUse(SpriteUseAccess spriteAccess, PGSpriteData basedata);
		
		void setNotCurrentlyInUse();
	}
}
