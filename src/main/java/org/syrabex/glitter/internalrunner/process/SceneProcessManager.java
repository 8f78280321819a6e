/*
 * Holds the on-click listeners of a scene and fires them. addOnClicked wraps each yielding
 * statement in an ObjectGeneralEventHandlerX and adds it to one listener set. The handler is built
 * from the shared thread manager and pass updater plus the run style's frame-ending and
 * strong-thread flags. notifyIsClicked takes a fresh fire index from the source and asks that set
 * to request events for the given display frame.
 */
package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.internalrunner.EventFireIndexSource;
import org.syrabex.glitter.internalrunner.EventListenerSet;
import org.syrabex.glitter.internalrunner.IREventManager;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.glitter.internalrunner.thread.IRObjectPassUpdater;
import org.syrabex.glitter.internalrunner.thread.ObjectGeneralEventHandlerX;
import org.syrabex.glitter.internalrunner.thread.ObjectIRThreadHandlerX;
import org.syrabex.glitter.util.BooleanSource;

public final class SceneProcessManager   {
	
	/**
	 * Nothing in this class removes a listener from this set.
	 */
	private final EventListenerSet clickedHandlers_;
	
	private final GlobalIRThreadManager threadManager_;
	private final IRObjectPassUpdater passUpdater_;
	private final EventFireIndexSource fireIndexSource_;
	
	
	
	public SceneProcessManager(
			GlobalIRThreadManager threadManager, 
			IRObjectPassUpdater passUpdater, EventFireIndexSource fireIndexSource) {
		
		this.threadManager_ = threadManager;
		this.passUpdater_ = passUpdater;
		this.fireIndexSource_ = fireIndexSource; 
		
		this.clickedHandlers_ = new EventListenerSet();
	}



	public void addOnClicked(ProcessStatementXYielding eventStatement, BPEventRunStyle runStyle, 
			boolean isRestartable, BooleanSource isStillValid) {
		
		//obviously doesn't hook to anything, hence isStillValid 
		ObjectIRThreadHandlerX simpleHandler = new ObjectIRThreadHandlerX(eventStatement, passUpdater_, runStyle.isEndFrameOnDisplayUpdate(),
				runStyle.isStrongThread());
		
		IREventManager.EventListener l = new ObjectGeneralEventHandlerX(eventStatement, threadManager_, passUpdater_, isStillValid, isRestartable, runStyle.isEndFrameOnDisplayUpdate(),
					runStyle.isStrongThread());
		
		clickedHandlers_.addListener(l);
	}


	public void notifyIsClicked(int displayFrameIndex) {
		// The fire index is drawn once per click before the listeners are asked, and the display
		// frame index is passed through unchanged.
		long eventFireIndex = fireIndexSource_.getNextEventFireIndex();
		
		clickedHandlers_.requestEvents(eventFireIndex, displayFrameIndex, false);
	}
}
