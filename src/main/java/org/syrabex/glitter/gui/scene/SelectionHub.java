/*
 * Tracks the sprites selected in the scene editor and announces changes through a
 * SceneSelectionKiosk. selectedSprites_ holds the selection and is the monitor for each change to
 * it. While a sprite is selected the hub listens to it, so a deleted sprite drops out of the
 * selection. Each fire call passes along the requesting listener and source. The add, remove and
 * clear methods fire after releasing the lock, while the two single-selection setters fire inside
 * it.
 */
package org.syrabex.glitter.gui.scene;

import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.walnut.project.base.AbstractPGSpriteSimpleListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGSpriteListener;
import org.syrabex.glitter.walnut.project.event.SceneSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionListener;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Keeps track of currently selected sprite/sprites and things like that and fires events
 * aside from pure selection, it also calls stuff when things change such as rotating sprites
 * 
 */
public class SelectionHub implements SceneSelectionEventSource
{
	private final SimpleVector<PGSpriteData> selectedSprites_ = new SimpleVector<>(); // also used as the lock for selection changes
	private final PGSpriteListener meAsSpriteListener_;
	private final SceneSelectionKiosk kiosk_ = new SceneSelectionKiosk();
	/**
	 * Compared against in setSingleSceneSpriteSelectionFX to skip a repeated selection.
	 */
	private PGSceneSpriteDetailsData currentSceneSprite_;
	
	public SelectionHub()
	{
		meAsSpriteListener_ = new AbstractPGSpriteSimpleListener(){

			@Override
			public ListenerOption pGSpriteSingleRefLost(PGSpriteData baseData,
					Object ref) 
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void pGSpriteDeleted(PGSpriteData baseData, Object source)
			{
				// Drops the deleted sprite from the selection without firing any selection event.
				spriteRemoved(baseData);
			}

			@Override
			public ListenerOption pGSpriteCommitPerformed(
					PGSpriteData baseData, Object sourceMaybeNull) 
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void pGSpriteActiveStateChanged(PGSpriteData baseData,
					boolean newValue, Object source) 
			{
				// nothing
			}			
		};
	}

	/**
	 * Gives every selected sprite the same angle delta through the target manager.
	 */
	public void rotateCurrentSpritesFX(ObjectInSceneUseManager target, double clockAngleDelta)
	{		
		for(PGSpriteData sprite : selectedSprites_)
		{
			target.rotateSpriteFX(sprite, clockAngleDelta);
		}
	}

	public SceneSelectionKiosk getListenerKiosk() 
	{
		return kiosk_;
	}

	/**
	 * A sprite already present by reference returns at once with no event. Whether it became the
	 * only selection is decided inside the lock and fired after it: from empty, adding A fires
	 * single-selected, then adding B fires sprite-added.
	 */
	public void addSpriteToSelectionFX(PGSpriteData sprite, 
										SceneSelectionListener firerListener, 
										SceneSelectionEventSource source) 
	{
		boolean isSingle = false;
		synchronized(selectedSprites_)
		{
			if(selectedSprites_.containsByReference(sprite))
			{
				return;
			}
			
			sprite.addListener(meAsSpriteListener_, true);
			
			selectedSprites_.add(sprite);
			
		
			if(selectedSprites_.size() == 1)
			{
				isSingle = true;
			}
		}
		
		if(isSingle)
		{
			kiosk_.fireSingleSpriteSelectedFXWithExclude(sprite.getGlitterHandlerPeer().getRelatedProject(), sprite, firerListener, source);
		}
		else
		{
			kiosk_.fireSpriteAddedFXWithExclude(sprite.getGlitterHandlerPeer().getRelatedProject(), sprite, firerListener, source);
		}
	}

	/**
	 * Detaches the listener and removes by reference inside the lock, then fires sprite-removed
	 * outside it.
	 */
	public void removeSpriteToSelectionFX(PGSpriteData sprite, SceneSelectionListener firerListener, SceneSelectionEventSource source) 
	{
		synchronized(selectedSprites_)
		{
			sprite.removeListener(meAsSpriteListener_);
			selectedSprites_.removeElementByReference(sprite);
		}
		kiosk_.fireSpriteRemovedFXWithExclude(sprite.getGlitterHandlerPeer().getRelatedProject(), sprite, firerListener, source);
	}
	
	/**
	 * Fires only; the set of selected sprites is left unchanged.
	 */
	public void setStageSelectedFX(GlitterStage stage, SceneSelectionListener firerListener, SceneSelectionEventSource source)
	{
		kiosk_.fireStageSelectedFXWithExclude(stage.getRelatedProject(), stage, firerListener, source);
	}

	private void spriteRemoved(PGSpriteData sprite)
	{
		synchronized(selectedSprites_)
		{
			selectedSprites_.removeElementByReference(sprite);
		}	
	}
	
	/**
	 * Removes the hub's listener from each sprite before emptying the list, so no cleared sprite
	 * still reports to it.
	 */
	private final void doClearSelectionImpl()
	{
		// called in sync, so we don't have to sync again.
		for(PGSpriteData sprite : selectedSprites_)
		{
			sprite.removeListener(meAsSpriteListener_);
		}
		
		selectedSprites_.removeAllElements();			
	}

	/**
	 * Takes the project from the first sprite before clearing, since none remains afterwards. An
	 * empty selection fires nothing. The method also holds this object's monitor besides the
	 * list's.
	 */
	public synchronized void clearSelectionFX(SceneSelectionListener firerListener, SceneSelectionEventSource clearSource) 
	{
		boolean fireSpritesCleared = false;
		AppProjectData project = null;
		synchronized(selectedSprites_)
		{
			if(!selectedSprites_.isEmpty())
			{
				project = selectedSprites_.firstElement().getGlitterHandlerPeer().getRelatedProject();
				
				doClearSelectionImpl();
				fireSpritesCleared = true;
			}				
		}
		
		if(fireSpritesCleared)
		{
			assert project != null;
			kiosk_.fireSpritesClearedFXWithExclude(project, firerListener, clearSource);
		}
	}

	public void setSingleSceneSpriteSelectionFX(PGSceneSpriteDetailsData toSelect, SceneSelectionListener firerListener)
	{
		synchronized(selectedSprites_)
		{
			// Returns without firing when toSelect is already the current scene sprite; otherwise
			// it fires with a null source.
			if(currentSceneSprite_ == toSelect) return;
			
			kiosk_.fireSingleSceneSpriteSelectedFXWithExclude(toSelect.getGlitterHandlerPeer().getRelatedProject(), toSelect, firerListener, null);
		}		
	}

	/**
	 * for child controls to tell everybody else that this sprite is now the only one selected
	 * 
	 */
	public void setSingleSpriteSelectionFX(PGSpriteData toSelect, SceneSelectionListener firerListener)
	{
		synchronized(selectedSprites_)
		{
			boolean alreadySelected = false;
			// When toSelect is already the only selection, it returns with no event.
			if(selectedSprites_.size() == 1 && selectedSprites_.get(0) == toSelect) return;
			
			// Every other sprite is detached, and toSelect keeps its existing registration. With
			// [A, B] and toSelect B, A is detached, the list becomes [B], and B is not registered
			// again.
			for(PGSpriteData sprite : selectedSprites_)
			{
				if(sprite != toSelect)
				{
					sprite.removeListener(meAsSpriteListener_);
				}
				else
				{
					alreadySelected = true;
				}
			}
			
			selectedSprites_.removeAllElements();
			selectedSprites_.add(toSelect);			
			
			// If toSelect was already part of a larger selection, the others are dropped and
			// single-selected still fires.
			if(!alreadySelected)
			{
				toSelect.addListener(meAsSpriteListener_, true);
			}
			// Fires inside the lock with a null source, unlike the add and remove paths.
			kiosk_.fireSingleSpriteSelectedFXWithExclude(toSelect.getGlitterHandlerPeer().getRelatedProject(), toSelect, firerListener, null);
		}		
	}
}
