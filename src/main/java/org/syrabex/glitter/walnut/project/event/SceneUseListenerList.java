/*
 * One node of a doubly linked listener chain whose owner holds only the newest node; previous_
 * leads toward older nodes and next_ toward newer ones. The constructor appends a node after a
 * given end, getRemoved and doGetRemoved unlink one listener by identity, and remove unlinks the
 * node it is called on. For each scene event a static do-fire method walks from the given end back
 * to the oldest node, has each node call its listener, unlinks the nodes that answer false, and
 * returns the end that remains, which the caller must store. Each listener is held through a
 * ReferenceTool, weak or strong as chosen at construction.
 */
package org.syrabex.glitter.walnut.project.event;

import org.syrabex.glitter.sceneaccess.SpriteUseFactory;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.listeners.SceneUseEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneUseListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class SceneUseListenerList
{
	/**
	 * Read through get() on every use; a null result marks the node as dead, and fires then unlink
	 * it without calling anything.
	 */
	private final ReferenceTool<SceneUseListener> l_;
	/**
	 * Toward older nodes; null at the oldest node.
	 */
	private SceneUseListenerList previous_;
	/**
	 * Toward newer nodes; null at the end node held by the owner.
	 */
	private SceneUseListenerList next_;
	
	public SceneUseListenerList(SceneUseListener  l, boolean weak, SceneUseListenerList previous)
	{
		l_ = new ReferenceTool<SceneUseListener>( l, weak);
		// Linking both ways lets remove() unlink a node in the middle of the chain without walking
		// it; passing the current end as previous makes this node the new end.
		if(previous != null)
		{
			previous.next_=this;
		}
		previous_=previous;
	}
	
	public static final SceneUseListenerList doGetRemoved(SceneUseListenerList listEnd, SceneUseListener toRemove)
	{
		// An empty chain stays empty.
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.getRemoved(toRemove);
	}
	
	public final SceneUseListenerList getPrevious()
	{
		return previous_;
	}
	
	/**
	 * Joins this node's neighbours to each other and returns the old predecessor, which becomes
	 * the new end when this node was the end. Example: for A <- B <- C, B.remove() leaves A <- C
	 * and returns A. Both links of this node are cleared, so read getPrevious before calling.
	 */
	public final SceneUseListenerList remove()
	{
		if(previous_ != null )
		{
			previous_.next_ = next_;
		}
		
		
		if(next_ != null)
		{
			next_.previous_ = previous_;
		}
		
		// Saved because the links are cleared just below.
		SceneUseListenerList oldPrevious = previous_;
		
		next_=null;
		previous_=null;
		
		
		return oldPrevious;
	}
	
	/**
	 * Recursive form of the kiosk's containsListener: checks this node and then every older one by
	 * identity, to a stack depth equal to the number of nodes behind it.
	 */
	public final boolean isListContains(SceneUseListener query)
	{
		SceneUseListener l = l_.get();
		
		if(  l==query)
		{
			return true;
		}
		
		if(previous_ != null)
		{
			return previous_.isListContains(query);
		}
		return false;
	}

	/**
	 * Checks only this node, by identity; a null query matches a node whose listener reads as
	 * null.
	 */
	public final boolean isMatching(SceneUseListener query)
	{
		SceneUseListener l = l_.get();
		if (query==l)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Removes the newest node holding toRemove among this node and the older ones, and returns
	 * what takes this node's place: itself, its predecessor when it holds toRemove, or null. Each
	 * caller stores the result in its previous_, which repairs the backward link; the owner stores
	 * the outermost result as its end. Only the first match is removed, and recursion goes as deep
	 * as that match or the oldest node.
	 */
	public final SceneUseListenerList getRemoved(SceneUseListener toRemove)
	{
		SceneUseListener l = l_.get();
		// A dead node is dropped only when it is the oldest; otherwise it stays and the search
		// goes on behind it.
		if(l==null)
		{
			if(previous_== null)
			{
				// ...then the item we WANTED to remove doesn't exist,
				// but we remove this anyway
				return null;
			}
			
			previous_ = previous_.getRemoved(toRemove);
		}
		else
		{
			if( l== toRemove )
			{
				if(previous_ != null)
				{
					// Only the predecessor's forward link is fixed here; next_'s backward link is
					// set when the caller assigns the returned node to its previous_. Example:
					// removing B from A <- B <- C sets A.next_ to C and C.previous_ to A.
					previous_.next_= next_;
				}
				return previous_;
			}
			else
			{
				if(previous_ != null)
				{	
					previous_ = previous_.getRemoved(toRemove);	
				}
			}
		}
		return this;
	}

    /**
     * Same walk with no listener excluded.
     */
    public static final SceneUseListenerList doFireDefaultSceneLoadedFX(SceneUseListenerList listEnd, SceneUseEventSource normalSource)
    {
        return doFireDefaultSceneLoadedFXWithExclude(listEnd, null, normalSource  );
    }

    public static final SceneUseListenerList doFireDefaultSceneLoadedFXWithExclude(SceneUseListenerList listEnd, SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
    
        // Example: chain A <- B <- C where only C's listener returns an option saying not to keep:
        // C is called and unlinked, listEnd becomes B, then B and A are called and kept, and B is
        // returned. If every node is dropped, the result is null.
        SceneUseListenerList current = listEnd;
        while(current != null)
        {
            boolean keep = current.fireDefaultSceneLoadedFX(callerListenerToExclude,normalSource);
            // remove() clears the link, so take the next element first
            SceneUseListenerList previous = current.getPrevious();

            if(!keep)
            {                
                // Only dropping the end changes what the caller must hold; a dropped middle or
                // oldest node is unlinked in place.
                if( current == listEnd)
                {
                    listEnd = current.remove();
                }
                else
                {
                    current.remove();
                }
            }

            current=previous;
        }
        return listEnd;
    }

    /**
     * Returns whether the node stays: false for a dead node, true without a call for the excluded
     * listener, and otherwise true unless the listener returns an option whose isShouldKeep is
     * false; a null option keeps the node.
     */
    public final boolean fireDefaultSceneLoadedFX(SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        SceneUseListener l = l_.get();
        if(l==null)
        {
            return false;
        }
        else if (l== callerListenerToExclude)
        {
            return true;
        }
        ListenerOption option = l.defaultSceneLoadedFX(normalSource)  ;
        if(option!= null)
        {
            if(!option.isShouldKeep())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Same walk as the default-scene fire, passing sceneData to each listener.
     */
    public static final SceneUseListenerList doFireGeneralSceneLoadedFX(SceneUseListenerList listEnd,  PGSceneDetailsData sceneData, SceneUseEventSource normalSource)
    {
        return doFireGeneralSceneLoadedFXWithExclude(listEnd, sceneData, null,  normalSource );
    }

    public static final SceneUseListenerList doFireGeneralSceneLoadedFXWithExclude(SceneUseListenerList listEnd, PGSceneDetailsData sceneData, SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {

        SceneUseListenerList current = listEnd;
        while(current != null)
        {
            boolean keep = current.fireGeneralSceneLoadedFX(sceneData,callerListenerToExclude, normalSource);
            SceneUseListenerList previous = current.getPrevious();

            if(!keep)
            {
                if( current == listEnd)
                {
                    listEnd = current.remove();
                }
                else
                {
                    current.remove();
                }
            }

            current=previous;
        }
        return listEnd;
    }

    /**
     * Same keep rules as fireDefaultSceneLoadedFX; sceneData is passed through unchanged.
     */
    public final boolean fireGeneralSceneLoadedFX(PGSceneDetailsData sceneData, SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        SceneUseListener l = l_.get();
        if(l==null)
        {
            return false;
        }
        else if (l== callerListenerToExclude)
        {
            return true;
        }
        ListenerOption option = l.generalSceneLoadedFX(sceneData,normalSource)  ;
        if(option!= null)
        {
            if(!option.isShouldKeep())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Same walk, passing sprite to each listener.
     */
    public static final SceneUseListenerList doFireSpriteAddedFX(SceneUseListenerList listEnd, SpriteUseFactory sprite, SceneUseEventSource normalSource)
    {
        return doFireSpriteAddedFXWithExclude  (listEnd, sprite, null,  normalSource );
    }

    public static final SceneUseListenerList doFireSpriteAddedFXWithExclude(SceneUseListenerList listEnd, SpriteUseFactory sprite, SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {

        SceneUseListenerList current = listEnd;
        while(current != null)
        {
            boolean keep = current.fireSpriteAddedFX(sprite,callerListenerToExclude, normalSource);
            SceneUseListenerList previous = current.getPrevious();

            if(!keep)
            {
                if( current == listEnd)
                {
                    listEnd = current.remove();
                }
                else
                {
                    current.remove();
                }
            }

            current=previous;
        }
        return listEnd;
    }

    /**
     * Same keep rules; sprite is passed through unchanged.
     */
    public final boolean fireSpriteAddedFX(SpriteUseFactory sprite, SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        SceneUseListener l = l_.get();
        if(l==null)
        {
            return false;
        }
        else if (l== callerListenerToExclude)
        {
            return true;
        }
        ListenerOption option = l.spriteAddedFX(sprite,normalSource)  ;
        if(option!= null)
        {
            if(!option.isShouldKeep())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Same walk for the all-sprites-removed event, which carries only the source.
     */
    public static final SceneUseListenerList doFireAllSpritesRemovedFX(SceneUseListenerList listEnd, SceneUseEventSource normalSource)
    {
        return doFireAllSpritesRemovedFXWithExclude ( listEnd, null,  normalSource  );
    }

    public static final SceneUseListenerList doFireAllSpritesRemovedFXWithExclude(SceneUseListenerList listEnd, SceneUseListener callerListenerToExclude , SceneUseEventSource normalSource)
    {

        SceneUseListenerList current = listEnd;
        while(current != null)
        {
            boolean keep = current.fireAllSpritesRemovedFX(callerListenerToExclude, normalSource );
            SceneUseListenerList previous = current.getPrevious();

            if(!keep)
            {
                if( current == listEnd)
                {
                    listEnd = current.remove();
                }
                else
                {
                    current.remove();
                }
            }

            current=previous;
        }
        return listEnd;
    }

    public final boolean fireAllSpritesRemovedFX(SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        SceneUseListener l = l_.get();
        if(l==null)
        {
            return false;
        }
        else if (l== callerListenerToExclude)
        {
            return true;
        }
        ListenerOption option = l.allSpritesRemovedFX(normalSource)  ;
        if(option!= null)
        {
            if(!option.isShouldKeep())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Same walk, passing pgCostumeInfoData to each listener.
     */
    public static final SceneUseListenerList doFireBackgroundChangedFX(SceneUseListenerList listEnd, PGCostumeInfoData pgCostumeInfoData,  SceneUseEventSource normalSource)
    {
        return doFireBackgroundChangedFXWithExclude ( listEnd, pgCostumeInfoData, null,  normalSource );
    }

    public static final SceneUseListenerList doFireBackgroundChangedFXWithExclude(SceneUseListenerList listEnd, PGCostumeInfoData pgCostumeInfoData, SceneUseListener callerListenerToExclude , SceneUseEventSource normalSource)
    {

        SceneUseListenerList current = listEnd;
        while(current != null)
        {
            boolean keep = current.fireBackgroundChangedFX(pgCostumeInfoData, callerListenerToExclude, normalSource );
            SceneUseListenerList previous = current.getPrevious();

            if(!keep)
            {
                if( current == listEnd)
                {
                    listEnd = current.remove();
                }
                else
                {
                    current.remove();
                }
            }

            current=previous;
        }
        return listEnd;
    }

    /**
     * Same keep rules; pgCostumeInfoData is passed through unchanged.
     */
    public final boolean fireBackgroundChangedFX(PGCostumeInfoData pgCostumeInfoData, SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        SceneUseListener l = l_.get();
        if(l==null)
        {
            return false;
        }
        else if (l== callerListenerToExclude)
        {
            return true;
        }
        ListenerOption option = l.backgroundChangedFX(pgCostumeInfoData,normalSource)  ;
        if(option!= null)
        {
            if(!option.isShouldKeep())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Same walk for the background-cleared event, which carries only the source.
     */
    public static final SceneUseListenerList doFireBackgroundClearedFX(SceneUseListenerList listEnd, SceneUseEventSource normalSource)
    {
        return doFireBackgroundClearedFXWithExclude  ( listEnd, null,  normalSource );
    }

    public static final SceneUseListenerList doFireBackgroundClearedFXWithExclude(SceneUseListenerList listEnd, SceneUseListener callerListenerToExclude , SceneUseEventSource normalSource)
    {

        SceneUseListenerList current = listEnd;
        while(current != null)
        {
            boolean keep = current.fireBackgroundClearedFX( callerListenerToExclude, normalSource );
            SceneUseListenerList previous = current.getPrevious();

            if(!keep)
            {
                if( current == listEnd)
                {
                    listEnd = current.remove();
                }
                else
                {
                    current.remove();
                }
            }

            current=previous;
        }
        return listEnd;
    }

    public final boolean fireBackgroundClearedFX(SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        SceneUseListener l = l_.get();
        if(l==null)
        {
            return false;
        }
        else if (l== callerListenerToExclude)
        {
            return true;
        }
        ListenerOption option = l.backgroundClearedFX(normalSource)  ;
        if(option!= null)
        {
            if(!option.isShouldKeep())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Same walk for the no-scene-loaded event, which carries only the source.
     */
    public static final SceneUseListenerList doFireNoSceneLoadedFX(SceneUseListenerList listEnd, SceneUseEventSource normalSource)
    {
        return doFireNoSceneLoadedFXWithExclude ( listEnd, null,  normalSource );
    }

    public static final SceneUseListenerList doFireNoSceneLoadedFXWithExclude(SceneUseListenerList listEnd, SceneUseListener callerListenerToExclude , SceneUseEventSource normalSource)
    {

        SceneUseListenerList current = listEnd;
        while(current != null)
        {
            boolean keep = current.fireNoSceneLoadedFX( callerListenerToExclude, normalSource  );
            SceneUseListenerList previous = current.getPrevious();

            if(!keep)
            {
                if( current == listEnd)
                {
                    listEnd = current.remove();
                }
                else
                {
                    current.remove();
                }
            }

            current=previous;
        }
        return listEnd;
    }

    /**
     * Same keep rules: a dead node is dropped, the excluded listener is kept without a call, and a
     * null option keeps the node.
     */
    public final boolean fireNoSceneLoadedFX(SceneUseListener callerListenerToExclude, SceneUseEventSource normalSource)
    {
        SceneUseListener l = l_.get();
        if(l==null)
        {
            return false;
        }
        else if (l== callerListenerToExclude)
        {
            return true;
        }
        ListenerOption option = l.noSceneLoadedFX(normalSource)  ;
        if(option!= null)
        {
            if(!option.isShouldKeep())
            {
                return false;
            }
        }
        return true;
    }
}
