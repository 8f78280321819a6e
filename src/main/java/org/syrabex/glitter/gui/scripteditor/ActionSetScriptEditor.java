/*
 * Edits a project's action-set script, compiles it on request and shows the compile log beneath
 * the editor. A project must be bound with setAppActionsFX first; while none is bound, compiling,
 * nudging and writing back do nothing. Each text edit nudges the project's global update index. A
 * listener registered with the hub writes the editor text back into the project when the hub asks
 * for a data update, and clears the editor when the bound project closes. Compiling uses one
 * shared lexer; an error-free result is stored as the project's action-set build and the log is
 * shown either way.
 */
package org.syrabex.glitter.gui.scripteditor;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXElement;
import onion.fx.FXTextArea;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.glitter.actions.GlitterActionSetBuild;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.trigger.ActionListCompile;
import org.syrabex.glitter.trigger.CompiledActionBlock;
import org.syrabex.glitter.walnut.event.listeners.GlitterProjectEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class ActionSetScriptEditor implements 
	GlitterProjectEventSource
	{
	/**
	 * Holds the script text; it is the source for both compiling and writing back to the project.
	 */
	private ScriptEditorBase editorBase_;
	/**
	 * Read-only area that shows only the log of the latest compile, replaced each time.
	 */
	private final FXTextArea compileOutputTextArea_;
	private final FXButton compileButton_;
	
	/**
	 * Registered once in the constructor; every callback returns IS_KEEP, so it stays registered.
	 */
	private final GlitterSystemListener meAsSystemListener_; 
	private final ApplicationHub hub_;

	/**
	 * Project whose script is being edited; null until setAppActionsFX binds one, and it guards
	 * every project access.
	 */
	private AppProjectData currentProject_;
	

//------------------------------------------------------------------------------------------------
	
	private final GJavaLexParser lexParser_;
	
	//------------------------------------------------------------------------------------------------
	
	public ActionSetScriptEditor(FXElement target, ApplicationHub hub)
		{
		hub_=hub;
		
		

		
		FXBorderPane mainLayout=target.setBorderLayout();
		
		//---
		
		
		editorBase_=new ScriptEditorBase(					
				mainLayout.createCenterElement(), 
					new ScriptEditorBase.ScriptEditorUser()
						{
						@Override
						public void textUpdatedFX()
							{
							// Each text change marks the project as updated via doNudge.
							doNudge();
							}}
					,hub.getPrefs().getTextEditorSplit(), hub);
					
		//---
		
		mainLayout.createNorthElement().setAsLabel("Action editor").setAsHeading(2);
		
		
		FXBorderPane bottomLayout=mainLayout.createSouthElement().setBorderLayout();
		
		compileOutputTextArea_=bottomLayout.createCenterElement().
				setTextArea(20,6);
			

		// The log is output only, so the user cannot edit it.
		compileOutputTextArea_.setEditable(false);
		
		
		compileButton_=
				bottomLayout.createEastElement()
					.setAsButton("Compile", GameComConstants.COMPILE_IMAGE_MARKER, 
							()->doCompileFX());
				
		
		lexParser_=new GJavaLexParser();
		
		//---
		
		meAsSystemListener_=
				new GlitterSystemListener()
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
					// Copies the editor text into the project, so a hub-wide update sees unsaved
					// edits.
					requestDataUpdateFX();
					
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
					// Identity check: closing any other project leaves this editor alone.
					if(closingProject==currentProject_)
						{
						// Only blanks and disables the editor through FXUtil.fxRun;
						// currentProject_ keeps its value.
						FXUtil.fxRun(()->clearProjectFX());
						}
					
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
				};		         
		
		// Without this registration neither write-back nor close handling would ever run.
		hub.addListener(meAsSystemListener_, false);
		}
	//----------------------------------------------------------------------------------------------

private final void doNudge()
	{
	// Reads the field once so the null check and the call use the same project.
	AppProjectData current=currentProject_;
	
	if(current!=null)
		{
		current.getGlitterHandlerPeer().nudgeGlobalUpdateIndex();
		}
	}
	
//------------------------------------------------------------------------------------------------

private final void doCompileFX()
	{
	if(currentProject_!=null)
		{
		String triggerListFile=editorBase_.getTextFX();
		
		// The script is compiled from the editor's current text, not from the copy stored in the
		// project.
		ActionListCompile compiler=new ActionListCompile(triggerListFile,"Project action list",currentProject_.getGlitterHandlerPeer());
		
		BasicErrorTracker errorTracker=new BasicErrorTracker();
		
		CompiledActionBlock[] build=compiler.requestBuildCompilingQuiet(
				lexParser_, 
				errorTracker);
		
		// A build with errors is not stored; this call leaves the project's existing action-set
		// build as it was.
		if(!errorTracker.isHadError())
			{
			// This editor is passed as the event source for the change.
			currentProject_.getGlitterHandlerPeer().setActionSetBuild(new GlitterActionSetBuild(build),this);
			}
			
		// Written whether or not the compile succeeded; the stamp is System.currentTimeMillis,
		// milliseconds since the epoch, followed by the tracker's full output.
		compileOutputTextArea_.setTextFX("Compile at "+System.currentTimeMillis()+
				"\n\n"+
				errorTracker.outputAllToString(), false);	
		}
	}
	
//------------------------------------------------------------------------------------------------

	private final void clearProjectFX()
		{
		// Empty text with disable set to true, so nothing can be typed until a project is bound.
		editorBase_.setEditingTextAndDisable("",true);
		}
	//------------------------------------------------------------------------------------------------
	
	public void setAppActionsFX(AppProjectData newProject)
		{
		// Binding the same project again does nothing, so edits in the editor are not replaced by
		// the project's stored script.
		if(newProject!=currentProject_)
			{
			currentProject_=newProject;
			
			if(newProject!=null)
				{
				String currentActionSetScript=newProject.getGlitterHandlerPeer().getActionSetScript();
				
				// Loads the project's stored script and enables editing.
				editorBase_.setEditingTextAndDisable(currentActionSetScript, false);
				}
			else
				{
				clearProjectFX();
				}
			}
		}
	//-------------------------------------------------------------------------------------------
	
	private void requestDataUpdateFX()
		{
		if(currentProject_!=null)
			{
			// Overwrites the stored script with the editor text; nothing happens while no project
			// is bound.
			currentProject_.getGlitterHandlerPeer().setActionSetScript(editorBase_.getTextFX());
			}
		}
	//---------------------------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------------------------

	public void requestFocusFX()
		{
		editorBase_.requestFocusFX();
		}

	//---------------------------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------------------------
	
	public void requestCompileFX()
		{
		// Same path as the Compile button, for callers outside this panel.
		doCompileFX();
		}
	//---------------------------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------------------------
	}
