/*
 * Keeps scene listeners as a linked chain of SceneUseListenerList nodes, held by its newest node,
 * and fires scene events to them. addListener and removeListener change the chain. Each fire
 * method hands the current end to a static do-fire method of SceneUseListenerList, which calls the
 * listeners newest first, unlinks the ones that ask to be dropped or whose listener reads as null,
 * and returns the possibly new end. storeAfterFire writes that end back only if no callback
 * replaced the field in the meantime.
 */
package org.syrabex.glitter.walnut.project.event;

import org.syrabex.glitter.sceneaccess.SpriteUseFactory;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.listeners.SceneUseEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneUseListener;
import org.syrabex.solar.general.Debug;

public final class SceneUseKiosk
{
	/**
	 * End (newest node) of the chain, or null when empty. Fire and remove calls may replace the
	 * end, so their return value must be stored back here, unless a callback changed the chain
	 * during the fire.
	 */
	private SceneUseListenerList listeners_ ;
	
	public final void clearListeners()
	{
		// Drops the whole chain at once, without unlinking the old nodes from each other; access
		// objects made earlier keep firing into whatever chain is current.
		listeners_=null;
	}
	
	/**
	 * Walks from the newest node back to the oldest through getPrevious, comparing by identity, so
	 * a distinct but equal listener does not match; a null query matches the first node whose
	 * listener reads as null.
	 */
	public final boolean containsListener(SceneUseListener li)
	{
		SceneUseListenerList current = listeners_;
		
		while(current != null )
		{
			if(current.isMatching(li))
			{
				return true;
			}
			
			current = current.getPrevious();
		}
		return false;	
	}
	
	public final SceneUseKioskAccess addListener(SceneUseListener l, boolean useWeakRef)
	{
		// A listener already in the chain is not added again, so the weak or strong choice it was
		// first added with stays; either way the caller gets an access object.
		if(containsListener(l))
		{
            Debug.println("Kiosk already contains listener:",l);
        }
		else
		{
			// The new node links itself after the old end and becomes the end, so after adding A
			// then B the chain is A <- B and B is called first on a fire.
			listeners_= new SceneUseListenerList ( l,  useWeakRef, listeners_)  ;
		}
		
		// The access excludes l itself and has no event source, so fires through it reach every
		// other listener but not the one just added.
		return new SceneUseKioskAccess(this,l, null);
	}
	
	public final void removeListener(SceneUseListener l)
	{
		// The result must be stored: if l sits in the end node, its predecessor comes back as the
		// new end, and an empty chain stays null.
		listeners_ = SceneUseListenerList.doGetRemoved(listeners_,l);
	}

    public final SceneUseKioskAccess createAccess(SceneUseListener toExclude, SceneUseEventSource normalSource)
    {
         return new SceneUseKioskAccess(this,toExclude, normalSource);
    }

    // fire DO variants ("Do" means statically) will fire a chain of listeners and
    // fix up the chain where appropriate.
    
    final public void fireDefaultSceneLoadedFXWithExclude(SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        // Java evaluates arguments left to right, so listeners_ is read as the start before the
        // do-fire call runs any callback.
        storeAfterFire(listeners_, SceneUseListenerList.doFireDefaultSceneLoadedFXWithExclude( listeners_, callerListenerToExclude, normalSource ));
    }

    final public void fireDefaultSceneLoadedFX(SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireDefaultSceneLoadedFX( listeners_ ,normalSource));
    }
    

    final public void fireGeneralSceneLoadedFXWithExclude(PGSceneDetailsData sceneData, SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireGeneralSceneLoadedFXWithExclude( listeners_, sceneData, callerListenerToExclude, normalSource));
    }

    final public void fireGeneralSceneLoadedFX(PGSceneDetailsData sceneData, SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireGeneralSceneLoadedFX( listeners_, sceneData, normalSource  ));
    }
    

    final public void fireSpriteAddedFXWithExclude(SpriteUseFactory sprite, SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireSpriteAddedFXWithExclude( listeners_, sprite, callerListenerToExclude, normalSource ));
    }

    final public void fireSpriteAddedFX(SpriteUseFactory sprite, SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireSpriteAddedFX( listeners_, sprite, normalSource  ));
    }

    final public void fireAllSpritesRemovedFXWithExclude(SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireAllSpritesRemovedFXWithExclude( listeners_, callerListenerToExclude, normalSource ));
    }

    final public void fireAllSpritesRemovedFX(SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireAllSpritesRemovedFX( listeners_, normalSource  ));
    }

    final public void fireBackgroundChangedFXWithExclude(PGCostumeInfoData pgCostumeInfoData, SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireBackgroundChangedFXWithExclude( listeners_, pgCostumeInfoData, callerListenerToExclude, normalSource ));
    }

    final public void fireBackgroundChangedFX(PGCostumeInfoData pgCostumeInfoData, SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireBackgroundChangedFX( listeners_, pgCostumeInfoData, normalSource  ));
    }

    final public void fireBackgroundClearedFXWithExclude(SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireBackgroundClearedFXWithExclude( listeners_, callerListenerToExclude, normalSource ));
    }

    final public void fireBackgroundClearedFX(SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireBackgroundClearedFX( listeners_ , normalSource ));
    }

    final public void fireNoSceneLoadedFXWithExclude(SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireNoSceneLoadedFXWithExclude( listeners_, callerListenerToExclude, normalSource ));
    }

    final public void fireNoSceneLoadedFX(SceneUseEventSource normalSource)
    {
        storeAfterFire(listeners_, SceneUseListenerList.doFireNoSceneLoadedFX( listeners_, normalSource ));
    }

    /**
     * The start is read before the fire runs; a chain changed from inside a callback is kept.
     */
    private void storeAfterFire(SceneUseListenerList start, SceneUseListenerList end)
    {
        // Example: chain A <- B <- C; C's callback adds D, so listeners_ becomes D, then C asks to
        // be dropped and its removal relinks D after B; listeners_ no longer equals C, so the
        // returned B is ignored and D stays the end.
        if(listeners_ == start)
        {
            listeners_ = end;
        }
    }
}
