/*
 * Coordinates compiling, running and exporting one app project for a compile pane. startCompileFX
 * hands a CompilationTask to a thread pool, and the task posts success or failure back to the
 * JavaFX thread, where the handler keeps the build only if it came from the latest task. The kept
 * build feeds two consumers: the runner pane, which generates a blueprint on a background task
 * before starting it on the FX thread, and the exports panel, which reads the last build and
 * cached blueprint through callbacks. createExportPanel must run before any compilation ends,
 * because both the finish path and the fail path call into exportsPanel_.
 */
package org.syrabex.glitter.gui.compile;

import java.io.File;
import java.io.IOException;

import javafx.application.Platform;

import onion.base.OFileChooser;
import onion.fx.FXElement;

import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.internalrunner.AppPaneRunnerBP;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

public final class AppProjectHandler implements ProjectHandlerI{
	
	/**
	 * Runs on a pool thread. The user_ callbacks are called directly on that thread, while
	 * completion is reported to the handler and pane through Platform.runLater.
	 */
	private static final class CompilationTask implements XRunnable{
		private final GlitterProjectBundle currentProject_;
		private final AppProjectHandler parent_;
		private final CompileMainPane.AppPaneUserI user_;
		private final CompilePaneParentI compiler_;
		private final ApplicationHub hub_;
		
		public CompilationTask(GlitterProjectBundle currentProject,CompileMainPane.AppPaneUserI user,AppProjectHandler parent,
				CompilePaneParentI compiler,ApplicationHub hub){
			currentProject_=currentProject;
			user_=user;
			parent_=parent;
			compiler_=compiler;
			hub_=hub;
		}
		/**
		 * Failure is posted to the FX thread so that the handler and pane state are only touched
		 * there.
		 */
		private final void doError(String errorMessage){
			Platform.runLater(()->parent_.compileFailedFX(CompilationTask.this, errorMessage, compiler_));
		}
		@Override
		public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
			appendMessage("Initialising...");
			user_.compilationStarted(currentProject_);
			
			try{
				appendMessage(("=================\nCompiling"));
				
				final ErrorTracker et=compiler_.getAsErrorTracker();
				// Compile errors are collected in the tracker rather than thrown, so success is
				// decided by the check below.
				final GAppBuild result=currentProject_.doCompilationQuiet(et,callback);
				appendMessage("=================\nFinished");

				// A result counts only when the tracker saw no error; otherwise it is dropped and
				// only a message is posted.
				if(!et.isHadError()){
					Platform.runLater(()->parent_.compileFinishedFX(CompilationTask.this,result,compiler_));
					user_.compilationFinished(currentProject_,result);
				}else{
					doError("Errors found");
					user_.buildErrorsFound(currentProject_);
				}
			}catch(AlgorithmHaltedException e){
				doError("Process halted");
				user_.compilationFailed(currentProject_, null);
			} catch (Exception e) {
				doError("Process failed");
				e.printStackTrace();
				user_.compilationFailed(currentProject_, e);
			}
		}
		private final void appendMessage(String message){
			compiler_.appendMessage(message);
		}
	}
	private final GlitterProjectBundle currentProject_;
	private GAppBuild lastBuild_;
	private BPProject builtBluePrint_;
	private final CompileMainPane.AppPaneUserI user_;
	private AppExportsPanel exportsPanel_;
	/**
	 * Identifies the most recently started task, so results from older tasks can be told apart by
	 * identity.
	 */
	private CompilationTask currentCompilier_;
	private TaskInterface currentCompilationTask_;
	private AppPaneRunnerBP paneRunner_;
	
	private final ApplicationHub hub_;
	public AppProjectHandler(GlitterProjectBundle currentProject,CompileMainPane.AppPaneUserI user,ApplicationHub hub){
		currentProject_=currentProject;
		user_=user;
		hub_=hub;
	}
	
	

	@Override
	public void startCompileFX(ThreadPool threads,CompilePaneParentI compiler) {
		// Until a new build succeeds, generate, spawn and Scratch 2 export see no build and do
		// nothing.
		lastBuild_=null;
		currentCompilier_=new CompilationTask(currentProject_, user_, this,compiler,hub_);
		// Earlier tasks are not stopped here; if one finishes late, its result fails the identity
		// check in compileFinishedFX.
		currentCompilationTask_=threads.doTask(currentCompilier_);
	}
	/**
	 * Unlike the success path, this keeps currentCompilier_ set and only logs an oddness for a
	 * stale task.
	 */
	private final void compileFailedFX(CompilationTask compilationTask,String error,CompilePaneParentI compilerParent) {
		final CompilationTask currentTask=currentCompilier_;
		exportsPanel_.compileFinishedFX(false);
		
		if(compilationTask!=currentTask)Debug.oddness("Mismatched compilation tasks with compilation pane");
		compilerParent.compileFailedFX(error);
	}
	
	
	/**
	 * Reached on the FX thread through runLater. The exports panel is told of success even when
	 * the task is stale, but lastBuild_ changes only for the current one.
	 */
	public void compileFinishedFX(CompilationTask compilationTask,GAppBuild result,CompilePaneParentI compiler) {
		exportsPanel_.compileFinishedFX(true);
		
		final CompilationTask currentTask=currentCompilier_;
		// Only keep the result if it comes from the most recently started compilation
		if(compilationTask!=currentTask)
			Debug.oddness("Mismatched compilation tasks with compilation pane");
		else {
			lastBuild_=result;
			currentCompilier_=null;
			currentCompilationTask_=null;
		}
		// Lets the pane decide whether to generate straight away after a build.
		compiler.compileFinishedFX(isAutoGenerateFX());
	}
	/**
	 * Called from background tasks, both doGeneralFX and the export callback. It caches the
	 * blueprint so that getBuiltBluePrintOrNull can reuse it.
	 */
	private final BPProject doGenerateBlueprint(final GAppBuild build,final AlgorithmCallback callback,final CompilePaneParentI parent) throws AlgorithmHaltedException{
		final SimpleLogger logger=parent.getLogger();
		parent.appendMessage("About to generate Blueprint ");
		final BPProject bluePrint=build.buildBluePrintProject(logger,logger,hub_.getPrefs(),callback);
		builtBluePrint_=bluePrint;
		parent.appendMessage("Blueprint built");
		return bluePrint;
	}

	@Override
	public RunnerPanelI createRunnerPane(FXElement target,SimpleLogger logger, final CompilePaneParentI parent) {
		// Kept in paneRunner_ because doGeneralFX starts and focuses it later. Generate requests
		// from the runner loop back to generateCurrentFX.
		return paneRunner_=new AppPaneRunnerBP(target,new AppPaneRunnerBP.PaneRunnerUser(){
			@Override
			public void generateRequestedFX() {
				generateCurrentFX(parent);
			}
			@Override
			public void pauseStateChangedFX(boolean paused) {
				parent.pauseStateChangedFX(paused);
			}
		},hub_.getThreads(),hub_);
	}
	
	@Override
	public ExportPanelI createExportPanel(FXElement target, SimpleLogger logger, final CompilePaneParentI parent) {
		// The callbacks read the fields when they are called, so the panel always sees the current
		// lastBuild_ and builtBluePrint_.
		exportsPanel_=new AppExportsPanel(target,currentProject_.getBaseData(),logger,hub_,new AppExportsPanel.ExportPanelUser(){

			@Override
			public BPProject getBuiltBluePrintOrNull() {
				return builtBluePrint_;
			}
			@Override
			public BPProject generateBlueprint(GAppBuild build,
					AlgorithmCallback callback)
					throws AlgorithmHaltedException {
				return doGenerateBlueprint(build, callback, parent);
			}
			@Override
			public void exportFinished() {
				// Export may end off the FX thread, so re-enabling the buttons is posted with
				// runLater.
				Platform.runLater(()->{
					parent.setExportButtonsDisabledFX(false);
				});
			}
			@Override
			public GAppBuild getLastBuild() {
				return lastBuild_;
			}

			@Override
			public void exportStartingFX() {
				parent.setExportButtonsDisabledFX(true);
			}
		});
		
		return exportsPanel_;
	}
	@Override
	public boolean isAutoGenerateFX(){
		return currentProject_.getBaseData().getIsAutoGenerateValue();
	}
	@Override
	public void setIsAutoGenerateFX(boolean autoGenerate){
		currentProject_.getBaseData().setIsAutoGenerateValue(autoGenerate).commit();
	}
	@Override
	public boolean isAutoFlagFX(){
		return currentProject_.isAutoFlag();
	}
	@Override
	public void setIsAutoFlagFX(boolean autoFlag){
		currentProject_.getBaseData().setIsAutoFlagValue(autoFlag).commit();
	}

	@Override
	public void buildClosedFX() {
		user_.buildClosedFX();
	}

	@Override
	public void spawnInfoFX(String text) {
		user_.requestSpawnTextCopyFX("Output for "+currentProject_.getBaseData().getProjectNameValue(), text);
	}
	
	/**
	 * Returns null when the dialog gives no file. A name without the extension gets it appended:
	 * "game" becomes "game.sb2", while "game.sb2" stays unchanged.
	 */
	private File requestS2ExportFileQuiet(CompilePaneParentI parent){
		final OFileChooser fc=parent.requestFileChooser("Export Scratch 2.0");
		fc.setCurrentDirectory(hub_.getPrefs().getFolderPrefs().getS2ExportFolderValue());
		fc.setSelectFilesOnly();
		File file=fc.showSaveDialog();
		if(file!=null){
			final String fileName=file.getName();
			if(!fileName.endsWith(".sb2"))file=new File(file.getParentFile(),fileName+".sb2");
		}
		return file;
	}
	
	
	private File requestHTMLExportFolderQuiet(CompilePaneParentI parent){
		final OFileChooser fc=parent.requestFileChooser("Export HTML5");
		fc.setCurrentDirectory(hub_.getPrefs().getFolderPrefs().getHtmlExportFolderValue());
		fc.setSelectDirectoriesOnly();
		
		return fc.showSaveDialog();
	}
	
	
	
	/**
	 * Does nothing without a successful build. The export runs on the calling thread with a no-op
	 * callback, and a halt is only printed.
	 */
	private final void scratch2ExportFX(CompilePaneParentI parent){
		final GAppBuild lastBuild=lastBuild_;
		if(lastBuild!=null){
			final File file=requestS2ExportFileQuiet(parent);
			if(file!=null){
				try {
					parent.appendMessage("Exporting Scratch 2 ("+file.getName()+")");
					lastBuild.doExportScratch2(file, parent.getLogger(), hub_.getPrefs(),AlgorithmCallback.NULL_CALLBACK);
					parent.appendMessage("Exported ("+file.getName()+")");
				} catch (AlgorithmHaltedException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
					parent.appendMessage("IO problem:"+e.getMessage());
				}
			}else{
				parent.appendMessage("No file selected");
			}
		}
	}
	
	/**
	 * Blueprint generation runs as a parent task, and the runner is started on the FX thread once
	 * it is ready. Focus is requested immediately, before generation finishes.
	 */
	private final void doGeneralFX(final GAppBuild build,final boolean autoGreenFlag,final CompilePaneParentI parent){
		final SimpleLogger logger=parent.getLogger();
		
		parent.doTask(new XRunnable(){
			@Override
			public void run(AlgorithmCallback callback)throws AlgorithmHaltedException {
				parent.appendMessage("About to generate Blueprint ");
				final BPProject bluePrint=doGenerateBlueprint(build,callback,parent);
				Platform.runLater(()->
					paneRunner_.startFX(bluePrint,logger,parent.getErrorPanel(),parent.getDebugPanel().getTrackerAccess(),autoGreenFlag)
				);
			}
		});
		paneRunner_.requestFocusFX();
	}
	@Override
	public final void generateCurrentFX(final CompilePaneParentI parent) {
		final GAppBuild build=lastBuild_;
		// Does nothing until a compilation has succeeded.
		if(build!=null){
			doGeneralFX(build,isAutoFlagFX(),parent);
		}
	}

	@Override
	public final void exportAllCurrentFX() {
		final GAppBuild build=lastBuild_;
		// Unlike its neighbours, this method does not check for null; lastBuild_ goes to the
		// exports panel as it is.
		exportsPanel_.doExportAllFX(build);
	}

	@Override
	public final void spawnCurrentFX() {
		final GAppBuild build=lastBuild_;
		if(build!=null){
			user_.requestSpawnFX(build);
		}
	}
	
}
