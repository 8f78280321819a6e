/*
 * Opens a test window for a compiled project and runs it there, with a row of option buttons above
 * a split between the running display and tabs for the message log, errors and debug info.
 * doRunInternalFX builds a logger that writes into the message tab, then the display stage, the
 * network and audio helpers and an IRBPBuilder that turns the project into a StageRunnerImpl. It
 * wraps that in a BPBasedSimpleRunnerThread and submits it to the thread pool. One-element arrays
 * let the pause callbacks reach the runner and pause button, which are created later in the
 * method. Closing the window stops the task and closes the network.
 */
package org.syrabex.glitter.internalrunner;

import javafx.application.Platform;

import onion.fx.FXButton;
import onion.fx.FXDelayedElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXLineBoxX;
import onion.fx.FXSplitPane2;
import onion.fx.FXStage;
import onion.fx.FXTab;
import onion.fx.FXTabPane;
import onion.fx.FXTextArea;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.general.DebugInfoTracker;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.internalrunner.blueprint.IRBPBuilder;
import org.syrabex.glitter.internalrunner.error.RuntimeErrorPanel;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.solar.general.SimpleActionForString;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;

/**
 * Opens a test window that runs lastBuild_ on a pool thread, with flag, pause/play, stop and debug
 * controls. Each window's pause and breakpoint callbacks and its pause/play button act on that
 * window's own runner.
 */
public class WindowRunnerBP
{
    /**
     * Source of every size, count, sound list and frame rate the window uses, and the project
     * handed to the builder; the same project is run each time doRunInternalFX is called.
     */
    private final BPProject                 lastBuild_;
    private final ThreadPool                threads_;
    private final SimpleLogger              debugLogger_;

    private final ApplicationHub hub_;

    /**
     * Only stores its arguments; nothing is built or shown until doRunInternalFX.
     */
    public WindowRunnerBP( BPProject lastBuild, ThreadPool threads, SimpleLogger debugLogger, ApplicationHub hub )
    {
        lastBuild_ = lastBuild;
        threads_ = threads;
        debugLogger_ = debugLogger;
        hub_ = hub;
    }

    /**
     * Pauses only a runner that exists and is not already paused, so repeated breakpoints schedule
     * no extra icon updates. Runner callbacks can arrive off the JavaFX thread, so the icon change
     * is posted with Platform.runLater. The lambda reads buttonRef[0] when it runs, and if the
     * button does not exist yet updatePauseButton does nothing.
     */
    private static void pauseRunner( BPBasedSimpleRunnerThread runner, FXButton[] buttonRef )
    {
        if (null!=runner && !runner.isPaused())
        {
            runner.setPaused(true);
            Platform.runLater(() -> updatePauseButton(runner, buttonRef[0]));
        }
    }

    /**
     * The icon shows the action a click would take: play while paused, pause while running. A null
     * runner or button leaves the icon unchanged.
     */
    private static void updatePauseButton( BPBasedSimpleRunnerThread runner, FXButton button )
    {
        if (runner != null && button != null)
        {
            button.setGraphicFX(runner.isPaused() ? GlitterConstants.PLAY_IMAGE_MARKER : GlitterConstants.PAUSE_IMAGE_MARKER);
        }
    }

    /**
     * Each call opens a separate window with its own runner, logger and network control;
     * synchronized stops two calls on one instance from interleaving their setup.
     */
    public synchronized void doRunInternalFX( FXStage mainFrame, DimensionsData testWindowDimensions, PrefsData prefsData )
    {
        FXStage   testStage = mainFrame.newWindow("Test",testWindowDimensions);
        FXLineBoxX layout = testStage.setAsLineBoxX().setAlwaysVerticalFX(5);

        FXFlowLayout  optionsPanel = layout.newCenteredElement(0).setFlowLayoutCenterStandardInsets();
        // The initial split between the display and the console tabs comes from the preferences
        // passed in.
        FXSplitPane2 mainSplit = layout.newFillBothElement(1).setAsSplitX(prefsData.getExternalRunnerDisplayToConsoleSplit());
        FXTabPane    extrasTab = mainSplit.createSecond().setAsFXTabPane();
        FXTextArea    outputTextArea = extrasTab.createFixedTab("Message log").createElement().setTextArea("");
        RuntimeErrorPanel errorPanel = new RuntimeErrorPanel(extrasTab.createFixedTab("Errors").createElement());
        FXTab        debugTab = extrasTab.createFixedTab("Debug");
        DebugPanel debugPanel = new DebugPanel(debugTab.createElement());

        // All runner output ends up in the message log, one entry per line. Errors get an
        // "[ERROR]" prefix, so logError("x") appends "[ERROR]x". logException writes only the
        // message and drops the exception.
        SimpleLogger outputLogger = new SimpleLogger()
        {
            @Override
            public void log(String toLog)
            {
                outputTextArea.appendText(  toLog + "\n");
            }

            @Override
            public void logError(String message)
            {
                log("[ERROR]" + message);
            }

            @Override
            public void logException(String message, Exception e)
            {
                log("[ERROR]" + message);
            }
        };

        DebugInfoTracker debugInfoPanel = debugPanel.getTrackerAccess();
        // The delayed element holds the stage display and is also given to the runner thread.
        FXDelayedElement delayed = mainSplit.createFirst().createDelayed();
        RunnerStage runner = new RunnerStage( delayed.getAccess().setAsStackPane().newElement(),
                                              lastBuild_.getNumberOfBaseSprites(),
                                              lastBuild_.getWindowWidth(),
                                              lastBuild_.getWindowHeight(),
                                              outputLogger,
                                              errorPanel,
                                      new RunnerExternalHandler()
                                      {
                                          @Override
                                          public void requestSayFX(RunnerSprite sprite, String text)
                                          {
                                              Thread.dumpStack();//TODO needed?
                                          }

                                          @Override
                                          public void requestThinkFX(RunnerSprite sprite, String text)
                                          {
                                              Thread.dumpStack();//TODO needed?
                                          }

                                          @Override
                                          public void requestClearSayThinkFX(RunnerSprite sprite)
                                          {
                                              Thread.dumpStack();//TODO needed?
                                          }

                                          @Override
                                          public void requestAskFX(RunnerSprite sprite, String text, SimpleActionForString responseUser)
                                          {
                                              Thread.dumpStack();//TODO needed?
                                          }
                                      }, debugInfoPanel );
        int numberOfMessages = lastBuild_.getNumberOfMessages();
        IRNetworkControl netControl = new IRNetworkControl(threads_,lastBuild_.getNumberOfNetVariables(),numberOfMessages,outputLogger);
        IRAudioManager audioManager = new IRAudioManager(lastBuild_.getAllSounds());
        // The engine choice is read from the hub's preferences, not from the prefsData argument.
        IRBPBuilder irBuilder = new IRBPBuilder(runner,lastBuild_,lastBuild_.getMaxThreadEstimate(),hub_.getPrefs().getUseLatestIREngineValue(),netControl,audioManager);
        testStage.show();
        // Anonymous classes and lambdas can only capture effectively final locals, so the runner
        // and button go in one-element arrays that are filled in after the callbacks are created.
        BPBasedSimpleRunnerThread[] runnerRef = new BPBasedSimpleRunnerThread[1];
        FXButton[] buttonRef = new FXButton[1];
        // Both a forced pause and a breakpoint pause the runner the same way; only the log prefix
        // differs, followed by the parse mark's simple text.
        StageRunnerThreadCallback threadCallback = new StageRunnerThreadCallback()
        {
            @Override
            public void codeRegistersPause( CompileObjectMark parseMark )
            {
                pauseRunner(runnerRef[0], buttonRef);
                outputLogger.log("Force pause:"+parseMark.toSimpleString());
            }

            @Override
            public void codeRegistersBreakpoint( CompileObjectMark parseMark )
            {
                pauseRunner(runnerRef[0], buttonRef);
                outputLogger.log("Force break:"+parseMark.toSimpleString());
            }
        };
        // The runner is stored before the task starts, so pause and breakpoint callbacks from the
        // running code can reach this runner.
        BPBasedSimpleRunnerThread runnerThread = runnerRef[0] = new BPBasedSimpleRunnerThread(runner,
                                                                                               irBuilder.buildFromFX(lastBuild_,debugLogger_,threadCallback),
                                                                                               lastBuild_.getFramesPerSecond(),
                                                                                               delayed,
                                                                                               debugLogger_
                                                                                               );
        // The returned task handle is kept so that closing the window can stop this run.
        TaskInterface runnerTask = threads_.doTask(runnerThread);
        testStage.setOnClosed(event -> { runnerTask.stopTask(); netControl.closeNet(); } );

        optionsPanel.newElement().setAsButton("Flag",GlitterConstants.FLAG_IMAGE_MARKER,runnerThread::doGreenFlagFX);
        // The button is stored in buttonRef as soon as it is created, so later pause callbacks can
        // update its icon. A click toggles the runner and then redraws the icon from the runner's
        // new state.
        buttonRef[0] = optionsPanel.newElement().setAsButton(GlitterConstants.PAUSE_IMAGE_MARKER,() -> { runnerThread.togglePaused(); updatePauseButton(runnerThread, buttonRef[0]); }).setHint("Pause/play script");
        optionsPanel.newElement().setAsButton("Stop",GameComConstants.STOP_ACTION_IMAGE_MARKER,runnerThread::doStopFX);
        optionsPanel.newElement().setAsButton("Show debug",runner::showDebugFX);
        // Brings the icon into line with the runner's current state, covering a pause that
        // happened before the button existed.
        updatePauseButton(runnerThread, buttonRef[0]);
    }
}
