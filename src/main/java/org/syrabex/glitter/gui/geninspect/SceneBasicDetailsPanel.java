/*
 * Edits one selected scene in two tabs: a basics tab with the display name, the class-name field
 * and the start background picker, and a tab holding the stage actions list. setSelectedSceneFX
 * attaches the two listeners and fills the fields, and doClearFX detaches them. Edits made here
 * are written back with this panel as the source, and the scene listener ignores name changes
 * carrying that source, so a field is not rewritten by its own edit. Listener callbacks reach the
 * controls only through Platform.runLater, so they may arrive on another thread.
 */
package org.syrabex.glitter.gui.geninspect;

import javafx.application.Platform;

import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXTab;
import onion.fx.FXTabPane;
import onion.fx.FXTextfield;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gui.actions.ActionsListControls;
import org.syrabex.glitter.gui.controls.RestrictedTextField;
import org.syrabex.glitter.gui.scene.SelectFrameControls;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

import shell.base.ShellGUID;

public class SceneBasicDetailsPanel implements InspectorPanelI
{
	/**
	 * Null whenever no scene is selected; the restricted-field callbacks and the validator check
	 * for that case.
	 */
	private PGSceneDetailsData 				currentSceneMaybeNull_				= null;
	private SelectFrameControls 			selectFrameControls_;
	private final FXTextfield 				objectNameTextfield_;
	private final RestrictedTextField 		variableTextfield_;
	private final PGSceneDetailsListener 	meAsSceneDetailsListener_;
	private final PGSceneDetailsData.CostumeRefReferenceListener	meAsCostumeRefListener_;
	private final FXTabPane 				mainLayout_;
	private final FXTab 					basicsTab_;
	private final FXTab 					actionsTab_;
	private final ActionsListControls		actionsList_;
	private AppProjectData					currentProjectMaybeNull_;

	public SceneBasicDetailsPanel(FXElement target, ApplicationHub hub)
	{
		FXTabPane tabs=mainLayout_=target.setAsFXTabPane();
		basicsTab_=tabs.createFixedTab("Scene");
		
		// Built once so both costume-reference callbacks post the same Runnable to the FX thread.
		final Runnable updateButtonImageFX=this::updateSelectButtonImageFX;
		meAsSceneDetailsListener_=new PGSceneDetailsListener(){
			@Override
			public ListenerOption pGSceneDetailsCommitPerformed( PGSceneDetailsData baseData, Object sourceMaybeNull ){
				return ListenerOption.IS_KEEP;
			}
			@Override
			public ListenerOption pGSceneDetailsSingleRefLost( PGSceneDetailsData baseData, Object ref ){
				return ListenerOption.IS_KEEP;
			}
			@Override
			public void pGSceneDetailsDeleted( PGSceneDetailsData baseData, Object source ){
				// The check runs inside the posted task because the selection may change before it
				// executes; the panel is disabled only if the deleted scene is still the current
				// one.
				Platform.runLater(()->{
					if(currentSceneMaybeNull_==baseData)
					{
						mainLayout_.setDisableFX( true );
					}
				});
			}
			@Override
			public void sceneNameChanged( PGSceneDetailsData baseData, String newValue, Object sourceMaybeNull ){
				// Skips echoes of this panel's own commits; changes from any other source are
				// copied into the field on the FX thread.
				if(sourceMaybeNull!=SceneBasicDetailsPanel.this)
				{
					Platform.runLater(()->
					{
						objectNameTextfield_.setText( newValue, false );
					});
				}
			}
			@Override
			public void sceneVariableNameChanged( PGSceneDetailsData baseData, String newValue, Object sourceMaybeNull ){
				if(sourceMaybeNull!=SceneBasicDetailsPanel.this)
				{
					Platform.runLater(()->
					{
						variableTextfield_.updateValueFX( newValue );
					});
				}
			}
			@Override
			public void uidChanged(PGSceneDetailsData baseData, ShellGUID newValue, Object sourceMaybeNull){
			}
			@Override
			public void pGSceneDetailsActiveStateChanged( PGSceneDetailsData baseData, boolean newValue, Object source ){
				Debug.println( "SCENE ACTIVE CHANGED" );
			}
			
		};
		meAsCostumeRefListener_=new PGSceneDetailsData.CostumeRefReferenceListener(){
			@Override
			public void costumeRefReferenceChanged(PGCostumeInfoData newValue){
				Platform.runLater(updateButtonImageFX);
			}
		    @Override
		    public void costumeRefReferenceRemoved(){
		    	Platform.runLater( updateButtonImageFX );
		    }
		};
		////// basics tabs
		FXLineBox basicsTabLayout=basicsTab_.createElement().setVBoxStandardInsets().fillHorizontal();
		FXLinkedItemsPanel basics=basicsTabLayout.newElement().setAsVerticalLinkedItems();
		objectNameTextfield_=basics.createElement("Scene name:").setTextfield(5)
				.setMinWidthFX(50.0)
				.setPromptText("display name")
				.setTextChangedAction(this::sceneNameChangedFX);
		
		// With no scene selected, updates are dropped and getCurrentValue reports an empty string;
		// validity is delegated to doIsValidVariable.
		variableTextfield_=new RestrictedTextField("Variable", "Scene class name", "Must use only alphabet...", basics.createElement("Scene class name:"), new RestrictedTextField.RestrictedTarget(){
			@Override
			public void updateCurrentValue(String value){
				PGSceneDetailsData currentScene = currentSceneMaybeNull_;
				if(currentScene!=null)
				{
					currentScene.setSceneVariableNameValueWithSource(value, SceneBasicDetailsPanel.this).commitWithSource( SceneBasicDetailsPanel.this );
				}
			}
			@Override
			public boolean isValueValid(String query){
				return doIsValidVariable(query);
			}
			@Override
			public String getCurrentValue(){
				PGSceneDetailsData currentScene = currentSceneMaybeNull_;
				if(currentScene!=null)
				{
					return currentScene.getSceneVariableNameValue();
				}
				return "";
			}
		});
		basicsTabLayout.newElement().setAsLabel("Stage View").setAsGeneralSubHeading();
		// The selection callbacks read the current scene's costume reference, commit a newly
		// chosen costume, and list costumes from the stage of the scene's related project.
		selectFrameControls_=new SelectFrameControls( "Start Background", basicsTabLayout.newElement(), new SelectFrameControls.SelectionUser(){
			@Override
			public void setCurrentCostume(PGCostumeInfoData costume){
				currentSceneMaybeNull_.setCostumeRef(costume);
				currentSceneMaybeNull_.commit();
			}
			@Override
			public PGCostumeInfoData getCurrentCostume(){
				return currentSceneMaybeNull_.getCostumeRefQuiet();
			}
			@Override
			public PGCostumeInfoData[] getAllAvailableCostumes(){
				return currentSceneMaybeNull_.getGlitterHandlerPeer().getRelatedProjectData().getStage().getCostumes().getCostumes( false );
			}
		} );
		
	    actionsTab_=tabs.createFixedTab("Stage Actions");
		FXLineBox actionsTabLayout=actionsTab_.createElement().createScrollingFitToWidth().getContents().setVBoxStandardInsets().fillHorizontal();
		actionsTabLayout.newElement().setAsLabel( "Stage actions" ).setAsGeneralSubHeading();
		actionsList_=new ActionsListControls(actionsTabLayout.newElement(), hub, target.getParentStage());
		// Starts disabled until setSelectedSceneFX supplies a scene.
		mainLayout_.setDisableFX( true );
    }
	
	public void rebuildEventsFX()
	{
		actionsList_.rebuildEventsFX();
	}
	
	/**
	 * A name must pass GlitterUtils.isVariableName and must not belong to another scene in the
	 * current project. For example, if scene A uses "Title", typing "Title" while B is selected
	 * finds A, which is not B, so it returns false. Typing it while A is selected returns true.
	 * With no project set, it always returns false.
	 */
	private final boolean doIsValidVariable(String varName)
	{
		if(!GlitterUtils.isVariableName( varName ))
		{
			return false;
		}
		AppProjectData pd=currentProjectMaybeNull_;
		if(pd!=null)
		{
			PGSceneDetailsData matchingScene = pd.getScenesBySceneVariableName(varName);
			if(matchingScene!=null && matchingScene!=currentSceneMaybeNull_)
			{
				return false;
			}
			return true;
		}
		return false;
	}
	private final void sceneNameChangedFX()
	{
		currentSceneMaybeNull_.setSceneNameValueWithSource(objectNameTextfield_.getText(), this).commitWithSource(this);
	}
	
	/**
	 * Reselecting the same scene returns at once, so listeners are not added twice. Otherwise the
	 * old scene is detached first. A null scene also clears the project and leaves the panel
	 * disabled.
	 */
	public void setSelectedSceneFX(PGSceneDetailsData scene, AppProjectData appProject)
	{
		if(currentSceneMaybeNull_==scene)
		{
			return;
		}
		doClearFX();
		if(scene==null)
		{
			currentProjectMaybeNull_=null;
			currentSceneMaybeNull_=null;
			mainLayout_.setDisableFX( true );
			return;
		}
		currentProjectMaybeNull_=appProject;
		currentSceneMaybeNull_=scene;
		// The actions list is pointed at the stage event set of the scene's related project before
		// the listeners and fields are set up.
		actionsList_.setCurrentEventSet(scene.getGlitterHandlerPeer().getRelatedProjectData(),
										 scene.getStageEventSet());
		scene.addListener( meAsSceneDetailsListener_, true );
		scene.addCostumeRefRefListener( meAsCostumeRefListener_, true );
		objectNameTextfield_.setText(scene.getSceneNameValue(), false);
		updateSelectButtonImageFX();
		variableTextfield_.updateValueFX( scene.getSceneVariableNameValue() );
		mainLayout_.setDisableFX( false );
	}
	
	/**
	 * Passes the current scene as is, which can be null after a clear.
	 */
	private final void updateSelectButtonImageFX()
	{
		selectFrameControls_.updateGraphicFromSceneCurrentFX( currentSceneMaybeNull_ );
	}
	
	@SuppressWarnings( "unused" )
	private final void updateDataFX()
	{
		PGSceneDetailsData scene = currentSceneMaybeNull_;
		if(scene!=null)
		{
			
			mainLayout_.setDisableFX( false );
		}
		else
		{
			mainLayout_.setDisableFX( true );
		}
	}

	@Override
	public void doClearFX()
	{
		// Detaches listeners and forgets the scene, so selecting it again re-attaches them. The
		// project field stays set until setSelectedSceneFX replaces or clears it.
		if(currentSceneMaybeNull_!=null)
		{
			currentSceneMaybeNull_.removeListener( meAsSceneDetailsListener_ );
			currentSceneMaybeNull_.removeCostumeRefRefListener(meAsCostumeRefListener_);
			currentSceneMaybeNull_=null;
			mainLayout_.setDisableFX( true );
		}
	}
}
