/*
 * Builds an older stage panel: a top bar with a name field and a compile button, above a card
 * layout that holds a single scene editor card. Sprite and stage selections are forwarded straight
 * to that editor. The compile button asks the hub to compile the primary project. A system
 * listener registered with the hub disables the button when a compile starts and enables it again
 * when an app compile finishes. Each change is posted through Platform.runLater onto the JavaFX
 * thread.
 */
package org.syrabex.glitter.old;

import javafx.application.Platform;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXCardLayout;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXStage;
import onion.fx.FXTextfield;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.gui.scene.SelectionHub;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

@Deprecated
public class StageViewAndEditPanelOld
	{	
	private final FXTextfield nameTextfield_;
	
	/**
	 * Receives every sprite and stage selection passed to this panel.
	 */
	private final SceneEditorOld editor_;
	
	/**
	 * Registered with the hub at the end of the constructor and kept in this field.
	 */
	private final GlitterSystemListener meAsSystemListener_;
	
	private final FXCardLayout.CardElement editorCard_;
	
	private final ApplicationHub hub_;
	
	private final FXButton compileButton_;
	
	private final FXStage mainFrame_;
	
	/**
	 * Stored apart from the selectionHub handed to the editor, although both are SelectionHub
	 * values.
	 */
	private final SelectionHub user_;
	
	//--------------------------------------------------------------------------------------------------------------------------------
	public StageViewAndEditPanelOld(FXElement target, SelectionHub selectionHub, ApplicationHub hub, FXStage mainFrame, SelectionHub user)
		{
		hub_ = hub;
		mainFrame_ = mainFrame;
		user_ = user;
		
		FXBorderPane mainLayout = target.setBorderLayout();
		
		FXLineBox topBar = mainLayout.createNorthElement().setHBoxStandardInsets();
		
		topBar.neverGrow();
		
		nameTextfield_ = topBar.alwaysGrow().newElement().setTextfield(20);
		// Pressing the button runs doCompFX.
		compileButton_ = topBar.newElement().setAsButton("Comp", GameComConstants.COMPILE_IMAGE_MARKER, this::doCompFX);
		
		// Only one card is added, so the editor card is the one made active at the end of the
		// constructor.
		FXCardLayout centerCards = mainLayout.createCenterElement().setAsCardLayout();
		
		editorCard_ = centerCards.addNewCard();
		
		editor_ = new SceneEditorOld(editorCard_.getElement(), selectionHub, hub);
		
		// Disables the compile button while a compile is running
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
				// Posted to the JavaFX application thread with Platform.runLater instead of
				// changing the button on the caller's thread.
				Platform.runLater(() -> { compileButton_.setDisableFX(true); });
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
			public ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource source)
				{
				// The button is re-enabled only on this event; c64CompileFinished and
				// mpuCompileFinished leave it as it is.
				Platform.runLater(() -> { compileButton_.setDisableFX(false); });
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
				return null;
				}
			
			@Override
			public ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource source)
				{
				return null;
				}
	
			@Override
			public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject, GlitterSystemEventSource source)
				{
				return null;
				}
					
			@Override
			public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource source)
				{
				return null;
				}

			@Override
			public ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource source)
				{
				return null;
				}
			};
			
		hub.addListener(meAsSystemListener_, true);
		
		editorCard_.setActiveCardFX();
		}
	//--------------------------------------------------------------------------------------------------------------------------------
	private final void updateProject(AppProjectData newProject)
		{
		GlitterStage stage = newProject.getGlitterHandlerPeer().getPrimaryStage();		
		}
	//--------------------------------------------------------------------------------------------------------------------------------
	private final void doCompFX()
		{
		// Run by the compile button; asks the hub to compile the primary project, passing
		// mainFrame_ and false.
		hub_.requestCompilePrimaryFX(mainFrame_, false);
		}
	//--------------------------------------------------------------------------------------------------------------------------------
	public void setSelectectSpriteFX(GlitterSprite sprite, boolean alertUser)
		{		
		// The sprite and alertUser are passed on unchanged.
		editor_.setSelectedSpriteFX(sprite, alertUser);
		}	
	//--------------------------------------------------------------------------------------------------------------------------------
	public void setSelectedStageFX(GlitterStage stage, boolean alertUser)
		{		
		editor_.setSelectedStageFX(stage, alertUser);
		}
	//--------------------------------------------------------------------------------------------------------------------------------	
	}
