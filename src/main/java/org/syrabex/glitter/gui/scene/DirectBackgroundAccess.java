/*
 * Makes a project's stage background available through a BackgroundUseKiosk, firing a
 * primary-image-changed event when the stage's current-costume reference changes or when the
 * watched costume's data changes. The constructor registers a reference listener on the stage, and
 * its callbacks go to BackgroundUpdateHandler, which keeps a listener on the current costume.
 * Events fire with this access object as their source. The image itself is read on request, and
 * accessNoLongerUsed undoes both registrations.
 */
package org.syrabex.glitter.gui.scene;

import org.syrabex.glitter.assets.PlacedImage;
import org.syrabex.glitter.util.AbstractCostumeUpdateListener;
import org.syrabex.glitter.walnut.event.event.BackgroundUseKiosk;
import org.syrabex.glitter.walnut.event.listeners.BackgroundUseEventSource;
import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

public class DirectBackgroundAccess implements BackgroundUseAccess, BackgroundUseEventSource
{
	private final BackgroundUseKiosk myKiosk_;
	private final AppProjectData project_;
	private final PGStageData.CurrentCostumeReferenceListener meAsCostumeRefListener_;
	private final BackgroundUpdateHandler updateHandler_;

	public DirectBackgroundAccess(AppProjectData project)
	{
		project_ = project;
		myKiosk_ = new BackgroundUseKiosk();
		meAsCostumeRefListener_ = new PGStageData.CurrentCostumeReferenceListener()
		{
			@Override
			public void currentCostumeReferenceRemoved()
			{
				updateHandler_.removeCostume();
			}

			@Override
			public void currentCostumeReferenceChanged(PGCostumeInfoData newValue)
			{
				updateHandler_.newCostume(newValue);
			}
		};
		// The handler must exist before the reference listener is registered on the next line,
		// because that listener's callbacks use updateHandler_. The initial costume may be null.
		updateHandler_ = new BackgroundUpdateHandler(project.getStage().getCurrentCostumeQuiet(), myKiosk_, this);
		project.getStage().addCurrentCostumeRefListener(meAsCostumeRefListener_, true);
	}

	@Override
	public BackgroundUseKiosk getKiosk()
	{
		return myKiosk_;
	}

	/**
	 * Listen if model costume updates
	 */
	private final static class BackgroundUpdateHandler extends AbstractCostumeUpdateListener
	{
		private final BackgroundUseKiosk myKiosk_;
		private final BackgroundUseEventSource eventSource_;
		private PGCostumeInfoData currentCostume_;

		public BackgroundUpdateHandler(PGCostumeInfoData initialCostumeInfoData, BackgroundUseKiosk myKiosk, BackgroundUseEventSource eventSource)
		{
			myKiosk_ = myKiosk;
			eventSource_ = eventSource;
			// With no initial costume, nothing is subscribed until newCostume is called.
			if(initialCostumeInfoData != null)
			{
				initialCostumeInfoData.addListener(this, true);
				currentCostume_ = initialCostumeInfoData;
			}
		}

		@Override
		public void pGCostumeInfoDeleted(PGCostumeInfoData baseData, Object source)
		{

		}

		@Override
		public ListenerOption costumeDataChangedEvent(PGCostumeInfoData relatedBlock, FrameUpdaterEventSource source)
		{
			// Any data change in the watched costume fires an event, so users can fetch the image
			// again.
			fireCostumeChanged();
			return ListenerOption.IS_KEEP;
		}

		/**
		 * Removes the subscription but keeps the field, so a repeated call removes the listener
		 * from the same costume again.
		 */
		private final void clearCurrentRef()
		{
			if(currentCostume_ != null)
				currentCostume_.removeListener(this);
		}


		/**
		 * The old subscription is dropped first, so only one costume at a time has this listener.
		 * newValue must be non-null.
		 */
		private final void newCostume(PGCostumeInfoData newValue)
		{
			clearCurrentRef();
			currentCostume_ = newValue;
			newValue.addListener(this, true);

			fireCostumeChanged();
		}

		private final void removeCostume()
		{
			clearCurrentRef();
			// Still fires after a removal, so users fetch the image again; it may now be null.
			fireCostumeChanged();
		}

		private final void fireCostumeChanged()
		{
			myKiosk_.firePrimaryImageChanged(eventSource_);
		}


		@Override
		public void uidChanged(PGCostumeInfoData baseData, ShellGUID newValue, Object sourceMaybeNull){}
	}

	@Override
	public void accessNoLongerUsed()
	{
		// The reference listener comes off first, so no later callback can attach a costume
		// listener after the handler clears its own.
		project_.getStage().removeCurrentCostumeRefListener(meAsCostumeRefListener_);
		updateHandler_.clearCurrentRef();
	}

	@Override
	public PlacedImage requestBackgroundImageMaybeNull()
	{
		// Read fresh through the primary stage of the handler peer on each call; the result may be
		// null.
		return project_.getGlitterHandlerPeer().getPrimaryStage().getCurrentBackgroundPlacedImageMaybeNull();
	}

}
