/*
 * Keeps a details panel in step with whichever app project the user is working in. The panel has
 * two cards in the centre, one for layout markers and one for objects, and a background-selection
 * strip along the bottom. The constructor registers three listeners: one on the application hub,
 * one on the item-selection kiosk and one on the scene selection hub. Each of them passes the
 * event's project to updateProjectFX, which binds that project's stage and enables or disables the
 * whole layout. While a stage is bound, a costume-reference listener on it posts a refresh of the
 * select-frame button image to the JavaFX thread. The nested ProjectDetailsPanel does a similar
 * job in a vertical flow layout but is given the stage directly.
 */
package org.syrabex.glitter.gui.scene;

import javafx.application.Platform;

import onion.fx.FXBorderPane;
import onion.fx.FXCardLayout;
import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.support.FXUtil;

import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.base.PGStageListener;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.BlockMpuXItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionAdapter;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class DefaultProjectDetailsPanel implements SceneSelectionEventSource
{
	private final GlitterSystemListener meAsSystemListener_;
	/**
	 * Compared by identity when a project closes, so only closing the displayed project empties
	 * the panel.
	 */
	private AppProjectData currentProject_;
	/**
	 * The only stage that meAsCostumeRefListener_ is registered on; null while no project is
	 * shown.
	 */
	private PGStageData currentStageMaybeNull_ = null;
	private final ApplicationHub hub_;
	private final SelectionHub selectionHub_;
	private final DefaultObjectInspectorPanel inspectorPanel_;
	private final LayoutMarkerInspectorPanel layoutMarkerPanel_;
	private final PGStageData.CurrentCostumeReferenceListener meAsCostumeRefListener_;
	private final SelectFrameControls selectFrameControls_;
	private final FXBorderPane mainLayout_;
	private FXCardLayout.CardElement objectCard_;
	private SceneSelectionListener meAsSelectionListener_;
	private ItemSelectionAdapter meAsItemSelectionListener_;
	private FXCardLayout.CardElement layoutMarkerCard_;


	public DefaultProjectDetailsPanel(FXElement target, ApplicationHub hub, ObjectInSceneUseManager sceneUseManager, SelectionHub selectionHub, ItemSelectionKiosk selectionKiosk, final EditorEnvironmentI environment)
	{
		hub_ = hub;
		selectionHub_ = selectionHub;
		// The border layout holds the card layout in its centre and the select-frame controls in
		// its south region.
		final FXBorderPane mainLayout = mainLayout_ = target.setBorderLayout();
		final FXCardLayout cards = mainLayout.createCenterElement().setAsCardLayout();
		// The marker card is added first and the object card second; the listeners switch between
		// them with setActiveCardFX.
		final FXCardLayout.CardElement layoutMarkerCard = layoutMarkerCard_ = cards.addNewCard();
		layoutMarkerPanel_ = new LayoutMarkerInspectorPanel(layoutMarkerCard.getElement(), hub, selectionHub, sceneUseManager, environment);
		final FXCardLayout.CardElement objectCard = objectCard_ = cards.addNewCard();
		inspectorPanel_ = new DefaultObjectInspectorPanel(objectCard.getElement(), hub, selectionHub, sceneUseManager, environment);

		// These callbacks always act on the stage bound at the time of the call, not on the stage
		// bound when the controls were built.
		selectFrameControls_ = new SelectFrameControls("Start Background", mainLayout.createSouthElement(), new SelectFrameControls.SelectionUser()
		{

			@Override
			public void setCurrentCostume(PGCostumeInfoData costume)
			{
				final PGStageData currentStageData = getCurrentStageData();
				if(currentStageData != null)
				{
					currentStageData.setCurrentCostume(costume);
					// The new costume is committed right after it is set, so each pick from the
					// controls is stored at once.
					currentStageData.commit();
				}
				else
				{
					//Bug
					Thread.dumpStack();
				}
			}

			@Override
			public PGCostumeInfoData getCurrentCostume()
			{
				// This getter and the next one call the stage directly, so they need a stage to be
				// bound whenever the controls query them.
				return getCurrentStageData().getGlitterHandlerPeer().getCurrentBackgroundCheckedMaybeNull();
			}

			@Override
			public PGCostumeInfoData[] getAllAvailableCostumes()
			{
				return getCurrentStageData().getCostumes().getCostumes(false);
			}
		});

		// The method reference is made once and shared by both callbacks, so each of them posts
		// the same Runnable.
		final Runnable updateButtonImageFX = this::updateSelectButtonImageFX;

		meAsCostumeRefListener_ = new PGStageData.CurrentCostumeReferenceListener()
		{
			@Override
			public void currentCostumeReferenceChanged(PGCostumeInfoData newValue)
			{
				// The refresh is posted to the JavaFX application thread instead of running on the
				// thread that reports the change.
				Platform.runLater(updateButtonImageFX);
			}

			@Override
			public void currentCostumeReferenceRemoved()
			{
				Platform.runLater(updateButtonImageFX);
			}
		};

		// Only a project closing affects this panel; every other callback just returns IS_KEEP to
		// stay registered.
		meAsSystemListener_ = new GlitterSystemListener()
		{
			@Override
			public ListenerOption compileAppErrorsChanged(GlitterSystemEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption compileStarted(GlitterSystemEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64CompileFinished(GC64Build buildIfSuccessful, GlitterSystemEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption requestUpdateDataFX(GlitterSystemEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption appProjectAddedFX(AppProjectData newProject, GlitterSystemEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource source)
			{
				// If the displayed project closes, updateProjectFX(null) unbinds its stage and
				// disables the layout, run through FXUtil.fxRun.
				if(closingProject == currentProject_)
					FXUtil.fxRun(()->updateProjectFX(null));

				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64ProjectAddedFX(C64ProjectData newProject, GlitterSystemEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject, GlitterSystemEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject, GlitterSystemEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}
		};

		hub.addListener(meAsSystemListener_, true);

		// Every item selection rebinds the panel to the selected project, but only a marker
		// selection changes the visible card.
		meAsItemSelectionListener_ = new ItemSelectionAdapter()
		{
			@Override
			public BlockMpuXItemSelectionListener getMpuListenerOrNull()
			{
				return null;
			}

			@Override
			public ListenerOption layoutMarkerSelected(AppProjectData project, PGLayoutMarkerData marker, ItemSelectionEventSource source)
			{
				updateProjectFX(project);
				// The project is updated before the marker is shown, so the marker panel appears
				// inside an enabled layout.
				layoutMarkerPanel_.setSelectedMarkerFX(marker, project);
				layoutMarkerCard_.setActiveCardFX();
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteLayoutSelectedFX(AppProjectData project, PGSpriteData sprite, ItemSelectionEventSource source)
			{
				updateProjectFX(project);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption stageSelectedFX(AppProjectData project, PGStageData stage, ItemSelectionEventSource source)
			{
				updateProjectFX(project);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption defaultLayoutSelectedFX(AppProjectData project, ItemSelectionEventSource source)
			{
				updateProjectFX(project);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public void eventDefaultHandled()
			{

			}
		};
		selectionKiosk.addListener(meAsItemSelectionListener_, true);

		// Scene selections drive the object card: each handled event fills the object inspector,
		// rebinds the project and brings that card forward.
		meAsSelectionListener_ = new SceneSelectionListener()
		{
			@Override
			public ListenerOption spriteAddedFX(AppProjectData project, PGSpriteData sprite, SceneSelectionEventSource source)
			{
				inspectorPanel_.setSelectedSpriteFX(sprite);
				updateProjectFX(project);
				objectCard.setActiveCardFX();
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spriteRemovedFX(AppProjectData project, PGSpriteData sprite, SceneSelectionEventSource source)
			{
				// Prints a stack trace, then rebinds the project without changing what the
				// inspector shows.
				Thread.dumpStack();
				updateProjectFX(project);
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption spritesClearedFX(AppProjectData project, SceneSelectionEventSource source)
			{
				// When the selection is cleared, or the stage is selected as in the next callback,
				// the inspector shows its no-object view.
				inspectorPanel_.showNoObjectFX();
				updateProjectFX(project);
				objectCard.setActiveCardFX();
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption stageSelectedFX(AppProjectData project, GlitterStage stage, SceneSelectionEventSource source)
			{
				inspectorPanel_.showNoObjectFX();
				updateProjectFX(project);
				objectCard.setActiveCardFX();
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption singleSpriteSelectedFX(AppProjectData project, PGSpriteData sprite, SceneSelectionEventSource source)
			{
				inspectorPanel_.setSelectedSpriteFX(sprite);
				updateProjectFX(project);
				objectCard.setActiveCardFX();
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption singleSceneSpriteSelectedFX(AppProjectData project, PGSceneSpriteDetailsData sprite, SceneSelectionEventSource source)
			{
				// Scene-sprite selections and clearing the whole scene selection change nothing
				// here.
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption allSceneSelectionClearedFX(AppProjectData project, SceneSelectionEventSource source)
			{
				return ListenerOption.IS_KEEP;
			}
		};
		selectionHub.getListenerKiosk().addListener(meAsSelectionListener_, true);
	}

	private final PGStageData getCurrentStageData()
	{
		return currentStageMaybeNull_;
	}



	/**
	 * Removes the listener before dropping the reference, so the old stage no longer posts
	 * refreshes. It also clears the project but leaves the button image and the disabled state as
	 * they are.
	 */
	private final void clearSelectedStageFX()
	{
		if(currentStageMaybeNull_ != null)
			currentStageMaybeNull_.removeCurrentCostumeRefListener(meAsCostumeRefListener_);

		currentStageMaybeNull_ = null;
		currentProject_ = null;
	}

	private final void updateSelectButtonImageFX()
	{
		// May pass null when no stage is bound.
		selectFrameControls_.updateGraphicFromStageCurrentFX(currentStageMaybeNull_);
	}

	/**
	 * Returns early if the same stage is already bound, which keeps the costume listener from
	 * being registered twice. For example, selecting a sprite and then a marker in the same
	 * project calls this twice with one stage, and the second call does nothing. The stage must be
	 * non-null, because the listener is added to it.
	 */
	private void setSelectedStageFX(AppProjectData relatedProject, PGStageData stage)
	{
		if(currentStageMaybeNull_ == stage)
			return;

		clearSelectedStageFX();

		currentStageMaybeNull_ = stage;
		currentProject_ = relatedProject;

		stage.addCurrentCostumeRefListener(meAsCostumeRefListener_, true);

		updateSelectButtonImageFX();
	}

	/**
	 * Synchronized on this panel. A null project unbinds the stage and disables everything; any
	 * other project binds its stage and enables the layout.
	 */
	private final synchronized void updateProjectFX(AppProjectData newProject)
	{
		// Set before the branch; when setSelectedStageFX returns early for the same stage, this
		// value is the one that remains.
		currentProject_ = newProject;
		if(newProject == null)
		{
			clearSelectedStageFX();
			mainLayout_.setDisableFX(true);
		}
		else
		{
			setSelectedStageFX(newProject, newProject.getStage());
			mainLayout_.setDisableFX(false);
		}
	}

	/**
	 * Displays the base project details and 'select frame' controls for a stage.
	 * Acts as an observer of the selected stage.
	 */
	final static class ProjectDetailsPanel implements PGStageListener
	{
		/**
		 * A separate field from the outer panel's field of the same name. It is package-private,
		 * unlike the other fields.
		 */
		PGStageData currentStageMaybeNull_ = null;
		private final FXFlowLayout mainLayout_;
		private final PGStageData.CurrentCostumeReferenceListener meAsCostumeRefListener_;
		private SelectFrameControls selectFrameControls_;

		public ProjectDetailsPanel(FXElement target)
		{
			// Builds, top to bottom: a heading, a row of linked items, a background heading and
			// the select-frame controls.
			final FXFlowLayout mainLayout = mainLayout_ = target.setVerticalFlowLayoutCenterStandardInsets();
			mainLayout.newElement().setAsLabel("Base Project Details").setAsGeneralSubHeading();
			mainLayout.newElement().setAsHorizontalLinkedItems();
			mainLayout.newElement().setAsLabel("Background").setAsGeneralSubHeading();
			selectFrameControls_ = new SelectFrameControls("Start Background", mainLayout.newElement() , new SelectFrameControls.SelectionUser()
			{
				// None of these callbacks checks for null, so they rely on setSelectedStageFX
				// having been called first.
				@Override
				public void setCurrentCostume(PGCostumeInfoData costume)
				{
					currentStageMaybeNull_.setCurrentCostume(costume);
					currentStageMaybeNull_.commit();
				}

				@Override
				public PGCostumeInfoData getCurrentCostume()
				{
					return currentStageMaybeNull_.getGlitterHandlerPeer().getCurrentBackgroundCheckedMaybeNull();
				}

				@Override
				public PGCostumeInfoData[] getAllAvailableCostumes()
				{
					return currentStageMaybeNull_.getCostumes().getCostumes(false);
				}
			});

			final Runnable updateButtonImageFX = this::updateSelectButtonImageFX;

			meAsCostumeRefListener_ = new PGStageData.CurrentCostumeReferenceListener()
			{
				@Override
				public void currentCostumeReferenceChanged(PGCostumeInfoData newValue)
				{
					Platform.runLater(updateButtonImageFX);
				}

				@Override
				public void currentCostumeReferenceRemoved()
				{
					Platform.runLater(updateButtonImageFX);
				}
			};

			// Starts disabled until a stage is set.
			mainLayout_.setDisableFX(true);
		}

		/**
		 * Moves both the stage listener and the costume listener from the old stage to the new
		 * one, then refreshes the image and enables the layout.
		 */
		public void setSelectedStageFX(PGStageData stage)
		{
			if(currentStageMaybeNull_ == stage)
				return;

			if (currentStageMaybeNull_ != null)
			{
				currentStageMaybeNull_.removeListener(this);
				currentStageMaybeNull_.removeCurrentCostumeRefListener(meAsCostumeRefListener_);
			}
			currentStageMaybeNull_ = stage;

			stage.addListener(this, true);
			stage.addCurrentCostumeRefListener(meAsCostumeRefListener_, true);

			updateSelectButtonImageFX();

			mainLayout_.setDisableFX(false);
		}



		private final void updateSelectButtonImageFX()
		{
			selectFrameControls_.updateGraphicFromStageCurrentFX(currentStageMaybeNull_);
		}




		private final void updateDataFX()
		{
			// A local copy makes the null check and the refresh see the same stage.
			final PGStageData s = currentStageMaybeNull_;
			if(s != null)
			{
				selectFrameControls_.updateGraphicFromStageCurrentFX(s);
				mainLayout_.setDisableFX(false);
			}
			else
			{
				mainLayout_.setDisableFX(true);
			}
		}


		/**
		 * Runs the update at once when already on the JavaFX thread; otherwise it queues the
		 * update there.
		 */
		private final void requestUpdate()
		{
			if(Platform.isFxApplicationThread())
				updateDataFX();
			else
				Platform.runLater(this::updateDataFX);
		}

		/**
		 * Detaches both listeners and disables the layout. Any later setSelectedStageFX call binds
		 * a stage again, because the field is now null.
		 */
		public void unuseCurrentFX()
		{
			final PGStageData stage = currentStageMaybeNull_;
			if(stage != null)
			{
				stage.removeListener(this);
				stage.removeCurrentCostumeRefListener(meAsCostumeRefListener_);
			}
			mainLayout_.setDisableFX(true);
			currentStageMaybeNull_ = null;
		}

		/**
		 * The stage callbacks keep the registration without acting on the event.
		 */
		@Override
		public ListenerOption pGStageCommitPerformed(PGStageData baseData, Object sourceMaybeNull)
		{
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption pGStageSingleRefLost(PGStageData baseData, Object ref)
		{
			return ListenerOption.IS_KEEP;
		}

		@Override
		public void pGStageDeleted(PGStageData baseData, Object source) {}

		@Override
		public void stageNameChanged(PGStageData baseData, String newValue, Object sourceMaybeNull) {}
	}

}
