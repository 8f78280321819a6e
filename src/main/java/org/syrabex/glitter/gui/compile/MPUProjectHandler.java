/*
 * Connects the compile pane to an MPU project. It creates the export and runner panels, runs
 * compilation on a thread pool, keeps the last successful build, and generates a Blueprint from
 * that build to start in the runner. startCompileFX clears the last build and starts a
 * CompilationTask. The task reports back through Platform.runLater to compileFinishedFX or
 * compileFailedFX, which check that it is still the current task. generateCurrentFX needs a build
 * stored by a successful compile and a runner pane from createRunnerPane, because doGeneralFX uses
 * runnerPanel_. The auto-generate and auto-flag settings are fixed at true, and their setters
 * ignore their input.
 */
package org.syrabex.glitter.gui.compile;

import javafx.application.Platform;

import onion.fx.FXElement;

import org.syrabex.glitter.blueprint.mpu.BPMPUProject;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.mpuproject.MPUGlitterProjectBundle;
import org.syrabex.glitter.mpurunner.MPUPaneRunnerBP;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

public class MPUProjectHandler implements ProjectHandlerI {
    private final MPUGlitterProjectBundle currentProject_;
    private final CompileMainPane.MPUPaneUserI user_;
    private final ApplicationHub hub_;

    private MPUPaneRunnerBP  runnerPanel_;
    /**
     * Identifies the task whose result is accepted; the FX callbacks compare it by identity.
     */
    private CompilationTask currentCompilier_;
    private TaskInterface currentCompilationTask_;
    /**
     * Null from startCompileFX until a matching task finishes, so generateCurrentFX does nothing
     * in between.
     */
    private GMPUBuild lastBuild_;
    private MPUExportsPanel exportPanel_;
    /**
     * Written by doGenerateBlueprint on a pool thread.
     */
    private BPMPUProject builtBluePrint_;
    
    public MPUProjectHandler(MPUGlitterProjectBundle currentProject,CompileMainPane.MPUPaneUserI user,ApplicationHub hub) {
        currentProject_ = currentProject;
        user_ = user;
        hub_ = hub;
    }
    /**
     * The panel user here returns null from getLastBuild and getBuiltBluePrintOrNull. Pressing
     * Export in this panel therefore logs "No build available" and returns.
     */
    public ExportPanelI createExportPanel(FXElement target, SimpleLogger logger,final CompilePaneParentI parent) {
        exportPanel_ = new MPUExportsPanel(target,currentProject_.getBaseData(),logger,hub_.getThreads(),
                new MPUExportsPanel.MPUExportPanelUser() {
                    @Override
                    public void exportStartingFX() {}
                    @Override
                    public BPMPUProject getBuiltBluePrintOrNull() {Thread.dumpStack(); return null; }
                    @Override
                    public BPMPUProject generateBlueprint(GMPUBuild build,AlgorithmCallback callback) throws AlgorithmHaltedException {Thread.dumpStack(); return null; }
                    @Override
                    public void exportFinished() {  Thread.dumpStack();  }
                    @Override
                    public GMPUBuild getLastBuild() {Thread.dumpStack();  return null;}
        });
        return exportPanel_;
    }
    @Override 
    public RunnerPanelI createRunnerPane(FXElement target, SimpleLogger logger,final CompilePaneParentI parent){
        this.runnerPanel_ = new MPUPaneRunnerBP(target, new MPUPaneRunnerBP.PaneRunnerUser() {
            
            @Override
            public void generateRequestedFX() {Debug.println("Generate requested");Thread.dumpStack(); } 
            
        },hub_,logger);
        return runnerPanel_;
    }
    @Override
    public void exportAllCurrentFX() {Thread.dumpStack();}
    @Override
    public void spawnCurrentFX() {Thread.dumpStack(); }


    @Override
    public void startCompileFX(ThreadPool threads,CompilePaneParentI compiler) {
        // Clearing the build first stops generateCurrentFX from using a stale build while
        // compiling. Replacing the current task makes any late result from an earlier task count
        // as mismatched.
        lastBuild_=null;
        currentCompilier_=new CompilationTask(currentProject_,user_,this,compiler,hub_);
        currentCompilationTask_ = threads.doTask(currentCompilier_);
        
    }

    @Override
    public boolean isAutoGenerateFX() {return true;}
    @Override
    public void setIsAutoGenerateFX(boolean autoGenerate) {}
    @Override
    public boolean isAutoFlagFX() {return true;}
    @Override
    public void setIsAutoFlagFX(boolean autoFlag) {}
    @Override
    public void buildClosedFX() { user_.buildClosedFX(); }
    @Override
    public void spawnInfoFX(final String info) {}

    /**
     * Blueprint generation runs as a task from the parent. The runner is started with the result
     * on the JavaFX thread, while requestFocusFX runs at once, before generation ends.
     */
    private final void doGeneralFX(final GMPUBuild build, final boolean autoGreenFlag,final CompilePaneParentI parent) {
        final SimpleLogger logger = parent.getLogger();
        parent.doTask(new XRunnable(){
            @Override
            public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
                parent.appendMessage("About to generate Blueprint ");
                BPMPUProject bluePrint = doGenerateBlueprint(build,callback,parent);
                Platform.runLater(()->runnerPanel_.startFX(bluePrint, logger,parent.getErrorPanel(),parent.getDebugPanel().getTrackerAccess(),autoGreenFlag));         
            }});
        
        runnerPanel_.requestFocusFX();
    }
    private final BPMPUProject doGenerateBlueprint(GMPUBuild build,AlgorithmCallback callback, final CompilePaneParentI parent) throws AlgorithmHaltedException {
        final SimpleLogger logger = parent.getLogger();
            parent.appendMessage("About to generate Blueprint ");
        BPMPUProject bluePrint = build.buildBluePrintProject(logger,(logger),hub_.getPrefs(),callback);
        // Kept after generation in addition to being returned to the caller.
        builtBluePrint_=bluePrint;
            parent.appendMessage("Blueprint built");
        return bluePrint;
    }


    @Override
    public final void generateCurrentFX(final CompilePaneParentI parent) {
        final GMPUBuild build = lastBuild_;
        // isAutoFlagFX is always true, so the runner is started with the auto green flag set.
        if (build!=null)  doGeneralFX(build,isAutoFlagFX(),parent);
    }
    

 

    /**
     * Runs on a pool thread. Pane updates go through Platform.runLater, but the user notifications
     * are called directly on this thread.
     */
    private static final class CompilationTask implements XRunnable {
        private final MPUGlitterProjectBundle currentProject_;
        private final MPUProjectHandler parent_;
        private final CompileMainPane.MPUPaneUserI user_;
        private final CompilePaneParentI compiler_;
        private final ApplicationHub hub_;
        public CompilationTask(MPUGlitterProjectBundle currentProject,CompileMainPane.MPUPaneUserI user,MPUProjectHandler parent,CompilePaneParentI compiler,ApplicationHub hub) {
            this.currentProject_ = currentProject;
            this.user_ = user;
            this.parent_= parent;
            this.compiler_ = compiler;
            this.hub_=hub;
        } 
        private final void doError(String errorMessage) {
            Platform.runLater(()->parent_.compileFailedFX(this,errorMessage,compiler_));
        }
        @Override
        public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
            this.appendMessage("Initialising...");

            user_.compilationStarted(currentProject_);
            try {
                this.appendMessage("=================\nCompiling");
                ErrorTracker et = compiler_.getAsErrorTracker();
                GMPUBuild result = currentProject_.doCompilationQuiet(et,callback);
                this.appendMessage("=================\nFinished");

                // Success is judged by the pane's error tracker rather than by the returned build.
                // The build is passed on only when no error was recorded.
                if (!et.isHadError()) {              
                    Platform.runLater(()->parent_.compileFinishedFX(this,result,compiler_));
                    user_.compilationFinished(currentProject_, result);
                } else {
                    doError("Errors found");
                    user_.buildErrorsFound(currentProject_); 
                }
                
            } catch (AlgorithmHaltedException e) {
                doError("Process halted");
                 
                user_.compilationFailed(currentProject_, null);
            } catch (Exception e) {
                doError("Process failed");
                e.printStackTrace();
                user_.compilationFailed(currentProject_, e);
            }
        }
        private final void appendMessage(final String message) {  compiler_.appendMessage(message); }
    }

    private final void compileFailedFX(CompilationTask compilationTask,String error,
            final CompilePaneParentI compilerParent) {
        // A mismatch is only logged; the failure is still reported to the pane.
        if (compilationTask!=currentCompilier_) Debug.oddness("Mismatched compilation tasks with compilation pane"); 
        compilerParent.compileFailedFX(error);
        
    }
    private void compileFinishedFX(CompilationTask compilationTask,
            GMPUBuild result, CompilePaneParentI compiler) {
        // On a mismatch the result is not stored and the current task is kept, yet the pane is
        // still told the compile finished.
        if (compilationTask!=currentCompilier_) Debug.oddness("Mismatched compilation tasks with compilation pane"); 
            else {
                lastBuild_=result;
                // Cleared after the current task finishes, so a result arriving later from the
                // same task also counts as mismatched.
                currentCompilier_=null;
                currentCompilationTask_=null;
            }
        // isAutoGenerateFX is always true, so the pane is told to auto-generate after each finish.
        compiler.compileFinishedFX(isAutoGenerateFX());
    }

}
