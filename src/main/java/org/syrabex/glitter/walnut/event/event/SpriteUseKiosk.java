package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseEventSource;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseListener;
import org.syrabex.solar.general.Debug;

/************************************************************************************************ 
* A SpriteUseListener kiosk. listeners are dispatched off of this guy, by the
* owner.<br>
* <br>
************************************************************************************************/

public final class SpriteUseKiosk {
	//----------------------------------------------------------------------------------------------+
	// data -                                                                                    --+-

	//Listeners:
	private SpriteUseListenerList listeners_;

	//----------------------------------------------------------------------------------------------+
	// methods - clear changeListeners ---------------------------------------------------------+-

	public final void clearListeners(){
		// Drops the whole list at once; access objects made earlier still point at this kiosk and
		// will now dispatch to no one.
		listeners_ = null;
	}//clearListeners

	//----------------------------------------------------------------------------------------------+
	// methods - navigate changeListeners -------------------------------------------------------+-

	public final boolean containsListener(SpriteUseListener listener){

		// listeners_ is the newest node, so the search runs from newest to oldest through
		// getPrevious().
		SpriteUseListenerList current = listeners_;
		while(current != null){
			if(current.isMatching(listener)){
				return true;
			}
			// A null listeners_ means the kiosk is empty and the loop never runs.
			current = current.getPrevious();
		}

		return false;
	}//containsListener

	//----------------------------------------------------------------------------------------------+
	// methods - create changeListeners ---------------------------------------------------------+-

	//Sets up a SpriteUseListener, with a private API kiosk access object:
	public final SpriteUseKioskAccess addListener(
			SpriteUseListener listener,
			boolean isWeakReference){

		//Store listener in kiosk list:
		if(containsListener(listener)){
			// A duplicate is only reported, not added twice; an access object is still returned
			// below.
			Debug.println(
					"Kiosk already contains listener:",
					listener);
		}
		else{
			// The new node becomes the list end, placed after the previous end.
			listeners_ = new SpriteUseListenerList(
					listener,
					isWeakReference,
					listeners_/*depends on containsListener(...)*/);
		}

		//Return special API:
		return new SpriteUseKioskAccess(this, listener, null/*not dispatching any events yet*/);
	}//addListener

	//----------------------------------------------------------------------------------------------+
	// methods - remove specific changeListeners, garbage collect dead ones ---------------------+-

	public final void removeListener(SpriteUseListener removeMe){
		//Remove removeMe, or garbage collect any obsolete weak reference nodes:
		listeners_ = SpriteUseListenerList.doGetRemoved(listeners_, removeMe);		
	}//removeListener(...)

	//----------------------------------------------------------------------------------------------+
	// methods - access -------------------------------------------------------------------------+-

	//Make and return a new access obj:
	public final SpriteUseKioskAccess createAccess(
			SpriteUseListener toExclude,
			SpriteUseEventSource normalSource){
		// toExclude is the listener that events fired through this access will skip; addListener
		// passes the added listener in the same position.
		return new SpriteUseKioskAccess(this, toExclude, normalSource);
	}//createAccess

	//----------------------------------------------------------------------------------------------+
	// methods - fire events --------------------------------------------------------------------+-

	//SpritePositionChanged firing methods: 
	public final void firePositionChangedWithExclude(
			double newX, double newY,
			SpriteUseListener callerListenerToExclude,
			SpriteUseEventSource source){

		// listeners_ is replaced by what the dispatch returns unless a callback changed it; not
		// storing it would leave the kiosk holding the old end. The same holds for every fire
		// method below.
		storeAfterFire(listeners_, SpriteUseListenerList.doFirePositionChangedWithExclude(
				listeners_,
				newX,
				newY,
				callerListenerToExclude,
				source));
	}//firePositionChangedWithExclude

	public final void firePositionChanged(
			double newX, double newY,
			SpriteUseEventSource source){

		// The plain variant is the exclude variant with no listener excluded.
		storeAfterFire(listeners_, SpriteUseListenerList.doFirePositionChanged(
				listeners_,
				newX,
				newY,
				source));
	}//firePositionChanged

	//SpriteDirectionChanged firing methods: 
	public final void fireDirectionChangedWithExclude(
			double newClockAngle,
			SpriteUseListener callerListenerToExclude,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireDirectionChangedWithExclude(
				listeners_,
				newClockAngle,
				callerListenerToExclude,
				source));
	}//fireDirectionChangedWithExclude

	public final void fireDirectionChanged(
			double newClockAngle,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireDirectionChanged(
				listeners_,
				newClockAngle,
				source));
	}//fireDirectionChanged

	//SpriteScaleChanged firing methods: 
	public final void fireScaleChangedWithExclude(
			double newScale,
			SpriteUseListener callerListenerToExclude,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireScaleChangedWithExclude(
				listeners_,
				newScale,
				callerListenerToExclude,
				source));
	}//fireScaleChangedWithExclude

	public final void fireScaleChanged(
			double newScale,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireScaleChanged(
				listeners_,
				newScale,
				source));
	}//fireScaleChanged

	//SpriteIsVisibleChanged firing methods: 
	public final void fireIsVisibleChangedWithExclude(
			boolean isVisible,
			SpriteUseListener callerListenerToExclude,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireIsVisibleChangedWithExclude(
				listeners_,
				isVisible,
				callerListenerToExclude,
				source));
	}//fireIsVisibleChangedWithExclude

	public final void fireIsVisibleChanged(
			boolean isVisible,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireIsVisibleChanged(
				listeners_,
				isVisible,
				source));
	}//fireIsVisibleChanged

	//SpriteRotateStyleChanged firing methods: 
	public final void fireRotateStyleChangedWithExclude(
			GRotateStyle rotateStyleTag,
			SpriteUseListener callerListenerToExclude,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireRotateStyleChangedWithExclude(
				listeners_,
				rotateStyleTag,
				callerListenerToExclude,
				source));
	}//fireRotateStyleChangedWithExclude

	public final void fireRotateStyleChanged(
			GRotateStyle rotateStyleTag,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireRotateStyleChanged(
				listeners_,
				rotateStyleTag,
				source));
	}//fireRotateStyleChanged

	//SpritePrimaryImageChanged firing methods: 
	public final void firePrimaryImageChangedWithExclude(
			SpriteUseListener callerListenerToExclude,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFirePrimaryImageChangedWithExclude(
				listeners_,
				callerListenerToExclude,
				source));
	}//firePrimaryImageChangedWithExclude

	public final void firePrimaryImageChanged(
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFirePrimaryImageChanged(
				listeners_,
				source));
	}//firePrimaryImageChanged

	//SpriteRemoved firing methods: 
	public final void fireSpriteRemovedWithExclude(
			SpriteUseListener callerListenerToExclude,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireSpriteRemovedWithExclude(
				listeners_,
				callerListenerToExclude,
				source));
	}//fireSpriteRemovedWithExclude

	public final void fireSpriteRemoved(
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireSpriteRemoved(
				listeners_,
				source));
	}//fireSpriteRemoved

	//SpriteActiveStageChangedFX firing methods: 
	public final void fireActiveStageChangedFXWithExclude(
			boolean isActive,
			SpriteUseListener callerListenerToExclude,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireActiveStageChangedFXWithExclude(
				listeners_,
				isActive,
				callerListenerToExclude,
				source));
	}//fireActiveStageChangedFXWithExclude

	public final void fireActiveStageChangedFX(
			boolean isActive,
			SpriteUseEventSource source){

		storeAfterFire(listeners_, SpriteUseListenerList.doFireActiveStageChangedFX(
				listeners_,
				isActive,
				source));
	}//fireActiveStageChangedFX

	//----------------------------------------------------------------------------------------------+

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(SpriteUseListenerList start, SpriteUseListenerList end) {
		if(listeners_ == start) {
			listeners_ = end;
		}
	}
}//SpriteUseKiosk
