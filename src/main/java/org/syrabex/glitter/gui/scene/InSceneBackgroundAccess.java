/*
 * Gives scene users access to a scene's background image and tells them when its costume changes.
 * The constructor registers a listener on the scene's costume reference. Removal or change of that
 * reference fires one primary-image event through the kiosk, with this access as source. The image
 * itself is built on demand by the scene's handler peer, and accessNoLongerUsed detaches the
 * listener.
 */
package org.syrabex.glitter.gui.scene;

import org.syrabex.glitter.assets.PlacedImage;
import org.syrabex.glitter.walnut.event.event.BackgroundUseKiosk;
import org.syrabex.glitter.walnut.event.listeners.BackgroundUseEventSource;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;

public class InSceneBackgroundAccess implements BackgroundUseAccess , BackgroundUseEventSource
	{
	private final BackgroundUseKiosk            myKiosk_;
	private final PGSceneDetailsData            scene_;
	private final PGSceneDetailsData.CostumeRefReferenceListener meAsCostumeRefListener_;
	
	public InSceneBackgroundAccess(PGSceneDetailsData scene)
		{
		scene_ = scene;
		
		myKiosk_ = new BackgroundUseKiosk();
		
		//------------<Listener stuff>
		meAsCostumeRefListener_ = new PGSceneDetailsData.CostumeRefReferenceListener()
			{		
			@Override public void costumeRefReferenceRemoved()
				{
				fireCostumeChanged();			
				}
			
			@Override public void costumeRefReferenceChanged(PGCostumeInfoData newValue)
				{
				fireCostumeChanged();			
				}
			};
		
		//adds
		scene.addCostumeRefRefListener(meAsCostumeRefListener_,true);
		
		}

	//------------------------<Event source methods>
	@Override public BackgroundUseKiosk getKiosk()
		{
		return myKiosk_;
		}

	//------------------------<internal>
	private final void fireCostumeChanged()
		{
		myKiosk_.firePrimaryImageChanged(this);
		}
	
	//------------------------<use access>	
	@Override public PlacedImage requestBackgroundImageMaybeNull()
		{
		return scene_.getGlitterHandlerPeer().createCurrentPlacedImage();
		}
	@Override public void accessNoLongerUsed()
		{
		// Removes the same listener instance that the constructor registered; without this call
		// the scene keeps firing into this kiosk.
		scene_.removeCostumeRefRefListener(meAsCostumeRefListener_);		
		}	
	


	}
