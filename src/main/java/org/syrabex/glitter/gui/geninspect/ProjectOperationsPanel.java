/*
 * Provides the five project buttons (save, compile/run, debug, quick compile, close) and routes
 * each one through project_, a ProjectHandlerI that wraps the selected app or C64 project or is
 * the inert NO_PROJECT. setSelectedProjectFX installs a handler and enables the layout. Hub close
 * events, doClearFX and projectRemoved reset project_ to NO_PROJECT and disable the layout.
 * Because project_ is never null, the button actions call it without checks, and the handler
 * decides which type-specific saver, compiler or hub call applies.
 */
package org.syrabex.glitter.gui.geninspect;

import java.io.File;

import onion.fx.FXElement;
import onion.fx.FXLineBox;

import org.syrabex.glitter.gui.general.ProjectManageConnectionI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.ProjectInstanceI;
import org.syrabex.glitter.util.ProjectRemovalHandler;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemAdapter;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class ProjectOperationsPanel implements GIPanelConnectionI, InspectorPanelI
{
	/**
	 * Starts as NO_PROJECT, so a click before any selection goes to the no-op handler instead of
	 * dereferencing null.
	 */
	private ProjectHandlerI		project_			= NO_PROJECT;
	private final ProjectRemovalHandler	removalListener_;
	private final ApplicationHub hub_;
	private final ProjectManageConnectionI	saver_;
	private final FXLineBox		layout_;
	private final GeneralInspectorPanel		parent_;
	
	public ProjectOperationsPanel(FXElement target, ApplicationHub hub, ProjectManageConnectionI saver, GeneralInspectorPanel parent)
	{
		hub_=hub;
		saver_=saver;
		parent_=parent;
		FXLineBox main=layout_=target.setVBoxStandardInsets();
		// Close events for app and C64 projects are compared against the current handler by
		// identity, and every callback returns IS_KEEP for each event.
		hub.addListener(new GlitterSystemAdapter(){
			@Override
			public void eventDefaultHandled(){
			}
			@Override
			public ListenerOption appProjectClosedFX(AppProjectData appProjectClosed, GlitterSystemEventSource source){
				checkAppProjectClosedFX(appProjectClosed);
				return ListenerOption.IS_KEEP;
			}
			@Override
			public ListenerOption c64ProjectClosedFX(C64ProjectData c64ProjectClosed, GlitterSystemEventSource source){
				checkC64ProjectClosedFX(c64ProjectClosed);
				return ListenerOption.IS_KEEP;
			}
			@Override
			public ListenerOption mpuProjectClosedFX(MPUProjectData mpuProjectClosed, GlitterSystemEventSource source){
				Thread.dumpStack();
				return ListenerOption.IS_KEEP;
			}
		}, false);
		
		// projectRemoved is given to the ProjectRemovalHandler as its callback; it clears the
		// selection the same way deselectedFX does.
		removalListener_=new ProjectRemovalHandler(this::projectRemoved);
		main.newElement().setButton("Save Project", (SimpleAction)this::doSaveFX);
		main.newElement().setButton("Compile/Run", (SimpleAction)()->doCompileFX(false));
		main.newElement().setButton("Debug", (SimpleAction)()->doCompileFX(true));
		main.newElement().setButton("Quick Compile", (SimpleAction)this::doQuickCompileFX);
		main.newElement().setButton("Close Project", (SimpleAction)this::doCloseFX);
	}
	
	private final void doSaveFX()
	{
		// The whole layout is disabled while a save runs, and both the failure and completion
		// callbacks re-enable it. A handler that reported neither outcome would leave the panel
		// disabled.
		layout_.setDisableFX(true);
		project_.doSaveFX(saver_, new ApplicationHub.SaveCompletedAction(){
			@Override
			public void saveFailedFX(String reason){
				layout_.setDisableFX(false);
			}
			@Override
			public void saveCompletedFX(File usedFile){
				layout_.setDisableFX(false);
			}
		});
	}
	
	private final void doCompileFX(boolean debugMode)
	{
		project_.doCompileFX(saver_, debugMode);
	}
	
	private final void doCloseFX()
	{
		project_.doCloseFX(hub_);
	}
	
	private final void projectRemoved()
	{
		project_=NO_PROJECT;
		layout_.setDisableFX(true);
	}
	
	private final void doQuickCompileFX()
	{
		project_.doQuickCompileFX(parent_);
	}
	
	/**
	 * Strategy for the selected project kind; each button method delegates to one of these calls,
	 * and the isMatches pair lets close events be matched without type checks.
	 */
	private static interface ProjectHandlerI
	{
		void doSaveFX(ProjectManageConnectionI saver, ApplicationHub.SaveCompletedAction saveCompletedAction);
		void disengageFX();
		void doCloseFX(ApplicationHub hub);
		void doQuickCompileFX(GeneralInspectorPanel parent);
		void doCompileFX(ProjectManageConnectionI saver, boolean debugMode);
		boolean isMatchesApp(AppProjectData data);
		boolean isMatchesC64(C64ProjectData data);
	}
	
	/**
	 * Inert handler used whenever nothing is selected. Its doSaveFX still reports a failure, so
	 * the layout that doSaveFX disabled is re-enabled.
	 */
	private final static ProjectHandlerI NO_PROJECT=new ProjectHandlerI()
	{
		@Override
		public void doSaveFX(ProjectManageConnectionI simpleSaver, ApplicationHub.SaveCompletedAction saveCompletedAction){
			saveCompletedAction.saveFailedFX( "No project" );
		}

		@Override
		public void doCompileFX(ProjectManageConnectionI saver, boolean debugMode){
		}
		
		@Override
		public void doQuickCompileFX(GeneralInspectorPanel parent){
		}
		
		@Override
		public boolean isMatchesApp(AppProjectData data){
			return false;
		}
		
		@Override
		public boolean isMatchesC64(C64ProjectData data){
			return false;
		}
		
		@Override
		public void doCloseFX(ApplicationHub hub){
		}
		
		@Override
		public void disengageFX(){
		}
	};
	/**
	 * Wraps one AppProjectData and sends each operation to the app-specific saver, compiler or hub
	 * lookup.
	 */
	private final static class AppProjectHandler implements ProjectHandlerI
	{
		private final AppProjectData data_;
		
		public AppProjectHandler(AppProjectData data){
			data_=data;
		}
		
		@Override
		public void doSaveFX( ProjectManageConnectionI simpleSaver, ApplicationHub.SaveCompletedAction saveCompletedAction ){
			simpleSaver.saveAppProject( data_, saveCompletedAction );
		}
		
		@Override
		public void doCompileFX( ProjectManageConnectionI saver, boolean debugMode ){
			saver.compileAppProjectFX(data_, debugMode);
		}
		
		@Override
		public void doQuickCompileFX(GeneralInspectorPanel parent){
			parent.doQuickComplieFX(data_);
		}

		@Override
		public boolean isMatchesApp(AppProjectData data){
			// Matches on reference identity only, so an equal but distinct data object does not
			// count as the selected project.
			if(data_==data)
			{
				return true;
			}
			return false;
		}

		@Override
		public boolean isMatchesC64(C64ProjectData data){
			return false;
		}

		@Override
		public void doCloseFX(ApplicationHub hub){
			// If the hub no longer holds an instance for this data, the lookup returns null and
			// nothing is closed.
			ProjectInstanceI instance=hub.getAppProjectOrNull(data_);
			if(instance!=null)
			{
				hub.closeProjectFX( instance );
			}
		}
		
		@Override
		public void disengageFX(){
		}
	}
	/**
	 * C64 counterpart of AppProjectHandler, calling the C64-specific save, compile and lookup
	 * methods.
	 */
	private final static class C64ProjectHandler implements ProjectHandlerI
	{
		private final C64ProjectData data_;
		
		public C64ProjectHandler(C64ProjectData data){
			data_=data;
		}
		
		@Override
		public void doSaveFX( ProjectManageConnectionI simpleSaver, ApplicationHub.SaveCompletedAction saveCompletedAction  ){
			simpleSaver.saveC64Project( data_, saveCompletedAction );
		}
		
		@Override
		public void doCompileFX(ProjectManageConnectionI saver, boolean debugMode){
			saver.compileC64ProjectFX(data_, debugMode);
		}

		@Override
		public void doQuickCompileFX(GeneralInspectorPanel parent){
			parent.doQuickComplieFX(data_);
		}

		@Override
		public boolean isMatchesApp(AppProjectData data){
			return false;
		}
		
		@Override
		public boolean isMatchesC64(C64ProjectData data){
			if(data_==data)
			{
				return true;
			}
			return false;
		}

		@Override
		public void doCloseFX(ApplicationHub hub){
			ProjectInstanceI instance=hub.getC64ProjectOrNull(data_);
			if(instance!=null)
			{
				hub.closeProjectFX( instance );
			}
		}

		@Override
		public void disengageFX(){
		}
    }
	
	/**
	 * The overload is chosen by the argument's static type, so app data always gets an
	 * AppProjectHandler; any previous handler is replaced without disengageFX being called.
	 */
	public void setSelectedProjectFX(AppProjectData data)
	{
		layout_.setDisableFX(false);
		project_=new AppProjectHandler(data);
	}

	public void setSelectedProjectFX(C64ProjectData data)
	{
		layout_.setDisableFX(false);
		project_=new C64ProjectHandler(data);
	}
	
	private final void checkAppProjectClosedFX(AppProjectData closingProject)
	{
		if(project_.isMatchesApp(closingProject))
		{
			deselectedFX();
		}
	}

	private final void checkC64ProjectClosedFX(C64ProjectData closingProject)
	{
		if(project_.isMatchesC64(closingProject))
		{
			deselectedFX();
		}
	}

	/**
	 * Unlike deselectedFX, this calls disengageFX on the outgoing handler before dropping it,
	 * although both concrete handlers leave it empty.
	 */
	@Override
	public void doClearFX()
	{
		project_.disengageFX();
		project_=NO_PROJECT;
		layout_.setDisableFX(true);
	}

	/**
	 * Used when the selected project closes; it skips disengageFX and just resets the handler and
	 * disables the buttons.
	 */
	private void deselectedFX()
	{
		project_=NO_PROJECT;
		layout_.setDisableFX(true);
	}
}
