/*
 * Compiles a C64 project bundle and turns the result into a blueprint for the runner and export
 * panels. startCompileFX hands a CompilationTask to a thread pool, and the task compiles off the
 * FX thread. It then posts compileFinishedFX or compileFailedFX back through Platform.runLater,
 * and a successful build is kept in lastBuild_. generateCurrentFX builds a blueprint from
 * lastBuild_ on a hub thread, stores it in builtBluePrint_ and starts the runner panel on the FX
 * thread. createExportPanel and createRunnerPane must run before exportAllCurrentFX or
 * generateCurrentFX, which use exportPanel_ and runnerPanel_ without a null check.
 */
package org.syrabex.glitter.gui.compile;

import javafx.application.Platform;

import onion.fx.FXElement;

import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.c64project.C64GlitterProjectBundle;
import org.syrabex.glitter.c64runner.C64PaneRunnerBP;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

public class C64ProjectHandler implements ProjectHandlerI {

    private final C64GlitterProjectBundle currentProject_;
    private final CompileMainPane.C64PaneUserI user_;
    private final ApplicationHub hub_;
    private C64PaneRunnerBP runnerPanel_;
    /**
     * The only task whose completion is accepted; it is null when no compile is pending.
     */
    private CompilationTask currentCompilier_;
    private TaskInterface currentCompilationTask_;
    /**
     * Null before the first successful compile and while a compile is in progress.
     */
    private GC64Build lastBuild_;
    private C64ExportsPanel exportPanel_;
    private BPC64Project builtBluePrint_;

    public C64ProjectHandler(final C64GlitterProjectBundle currentProject, final CompileMainPane.C64PaneUserI user, final ApplicationHub hub) {
        currentProject_ = currentProject;
        user_ = user;
        hub_ = hub;
    }

    @Override
    public ExportPanelI createExportPanel(final FXElement target, final SimpleLogger logger, final CompilePaneParentI parent) {
        // The anonymous user reads the fields at call time, so the panel sees whatever build and
        // blueprint are current when it asks, not those present when it was created.
        return exportPanel_ = new C64ExportsPanel(target, currentProject_.getBaseData(), logger, hub_, new C64ExportsPanel.C64ExportPanelUser() {
            
            @Override
            public BPC64Project getBuiltBluePrintOrNull() {
                return builtBluePrint_;
            }

            @Override
            public BPC64Project generateBlueprint(GC64Build build, AlgorithmCallback callback) throws AlgorithmHaltedException {
                Thread.dumpStack();
                return null;
            }

            @Override
            public void exportFinished() {
                Thread.dumpStack();
            }

            @Override
            public GC64Build getLastBuild() {
                return lastBuild_;
            }

            @Override
            public void exportStartingFX() {
            }

        });
    }

    @Override
    public RunnerPanelI createRunnerPane(final FXElement target, final SimpleLogger logger, final CompilePaneParentI parent) {
        // Kept so that doGeneralFX can start the runner with a new blueprint and give it focus.
        return runnerPanel_ = new C64PaneRunnerBP(target, new C64PaneRunnerBP.PaneRunnerUser() {
            @Override
            public void generateRequestedFX() {
                Debug.println("Generate requested");
                Thread.dumpStack();
            }

        }, hub_, logger);
    }

    @Override
    public void exportAllCurrentFX() {
        // This can be null if no compile has succeeded yet or one is running; the panel decides
        // how to handle that.
        GC64Build build = lastBuild_;
        exportPanel_.doExportAllFX(build);
    }

    @Override
    public void spawnCurrentFX() {
        Thread.dumpStack();
    }

    @Override
    public void startCompileFX(final ThreadPool threads, final CompilePaneParentI compiler) {
        lastBuild_ = null;          //  So that export panel can't export any stale builds.
        // A new task replaces the current one, so a completion from an earlier task still running
        // counts as mismatched and its build is not stored.
        currentCompilier_ = new CompilationTask(currentProject_, user_, this, compiler, hub_);
        currentCompilationTask_ = threads.doTask(currentCompilier_);
    }

    @Override
    public boolean isAutoGenerateFX() {
        return true;
    }

    @Override
    public void setIsAutoGenerateFX(final boolean autoGenerate) {
    }

    @Override
    public boolean isAutoFlagFX() {
        return true;
    }

    @Override
    public void setIsAutoFlagFX(final boolean autoFlag) {
    }

    @Override
    public void buildClosedFX() {
        user_.buildClosedFX();
    }

    @Override
    public void spawnInfoFX(final String text) {
    }

    /**
     * Blueprint generation runs on the hub's thread pool with a callback that can halt it. Only
     * the runner start is posted back to the FX thread. The focus request on the last line runs at
     * once, before generation finishes.
     */
    private final void doGeneralFX(final GC64Build build, final boolean autoGreenFlag, final CompilePaneParentI parent) {
        final SimpleLogger logger = parent.getLogger();
        XRunnable runnable = new XRunnable() {
            @Override
            public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
                parent.appendMessage("About to generate Blueprint ");
                final BPC64Project bluePrint = doGenerateBlueprint(build, callback, parent);
                // If generation throws AlgorithmHaltedException, this line is never reached and
                // the runner is not started.
                Platform.runLater(() -> runnerPanel_.startFX(bluePrint, logger, parent.getErrorPanel(), parent.getDebugPanel().getTrackerAccess(), autoGreenFlag));
            }
        };
        hub_.getThreads().doTask(runnable, parent.getNewTaskCallback());
        runnerPanel_.requestFocusFX();
    }

    private final BPC64Project doGenerateBlueprint(final GC64Build build, final AlgorithmCallback callback, final CompilePaneParentI parent) throws AlgorithmHaltedException {
        final SimpleLogger logger = parent.getLogger();
        parent.appendMessage("About to generate Blueprint ");
        final BPC64Project bluePrint = build.buildBluePrintProject(logger, logger, hub_.getPrefs(), callback);
        // Set from the worker thread; the export panel reads it through getBuiltBluePrintOrNull.
        builtBluePrint_ = bluePrint;
        parent.appendMessage("Blueprint built");
        return bluePrint;
    }

    @Override
    public final void generateCurrentFX(final CompilePaneParentI parent) {
        GC64Build build = lastBuild_;
        // Generation is skipped while no successful build exists, for example right after
        // startCompileFX has cleared lastBuild_.
        if (build != null) {
            doGeneralFX(build, isAutoFlagFX(), parent);
        }
    }

    private final void compileFailedFX(final CompilationTask compilationTask, final String error, final CompilePaneParentI compilerParent) {
        CompilationTask currentTask = currentCompilier_;
        // The failure goes to the pane even when the tasks don't match. Unlike the finish path,
        // currentCompilier_ is not cleared here.
        if (compilationTask != currentTask) {
            Debug.oddness("Mismatched compilation tasks with compilation pane");
        }
        compilerParent.compileFailedFX(error);
    }

    private void compileFinishedFX(final CompilationTask compilationTask, final GC64Build result, final CompilePaneParentI compiler) {
        CompilationTask currentTask = currentCompilier_;
        // Only the task that is current may set lastBuild_ and clear the current task. The pane
        // is still told that the compile finished.
        if (compilationTask != currentTask) {
            Debug.oddness("Mismatched compilation tasks with compilation pane");
        } else {
            lastBuild_ = result;
            currentCompilier_ = null;
            currentCompilationTask_ = null;
        }
        // isAutoGenerateFX returns true, so the pane is always told to auto-generate after a
        // finished compile, matched or not.
        compiler.compileFinishedFX(isAutoGenerateFX());
    }

    /**
     * Runs on a pool thread and passes itself as this in every callback, so the handler can
     * compare it with currentCompilier_ and ignore stale results.
     */
    private static final class CompilationTask implements XRunnable {

        private final C64GlitterProjectBundle currentProject_;
        private final C64ProjectHandler parent_;
        private final CompileMainPane.C64PaneUserI user_;
        private final CompilePaneParentI compiler_;
        private final ApplicationHub hub_;

        public CompilationTask(final C64GlitterProjectBundle currentProject,
                final CompileMainPane.C64PaneUserI user,
                final C64ProjectHandler parent,
                final CompilePaneParentI compiler,
                final ApplicationHub hub) {
            currentProject_ = currentProject;
            user_ = user;
            parent_ = parent;
            compiler_ = compiler;
            hub_ = hub;
        }

        private final void doError(final String errorMessage) {
            // Posted with runLater because compileFailedFX updates the pane, which must happen on
            // the FX thread.
            Platform.runLater(() -> parent_.compileFailedFX(this, errorMessage, compiler_));
        }

        @Override
        public void run(final AlgorithmCallback callback) throws AlgorithmHaltedException {
            appendMessage("Initialising...");
            user_.compilationStarted(currentProject_);
            try {
                appendMessage("=================\nCompiling");
                ErrorTracker et = compiler_.getAsErrorTracker();
                // Errors are recorded in the pane's tracker, and success is decided by
                // et.isHadError rather than by whether result is null.
                GC64Build result = currentProject_.doCompilationQuiet(et, callback);
                appendMessage("=================\nFinished");
                if (!et.isHadError()) {
                    // user_ is notified on the worker thread right after this is posted, so its
                    // callback may run before compileFinishedFX runs on the FX thread.
                    Platform.runLater(() -> parent_.compileFinishedFX(this, result, compiler_));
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

        /**
         * Messages go straight to the pane from the worker thread, without going through runLater.
         */
        private final void appendMessage(final String message) {
            compiler_.appendMessage(message);
        }

    }

}
