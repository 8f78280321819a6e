/*
 * Hosts the preview runner for a blueprint project in a border pane, with the running stage in the
 * centre and a say/ask box in the south. startFX tears down any previous run, builds the stage,
 * network control, audio manager and stage runner from the project, and submits a
 * BPBasedSimpleRunnerThread to the pool. Pause, green flag and stop requests go to that thread.
 * Pauses and breakpoints raised by running code pause it and log details.
 */
package org.syrabex.glitter.internalrunner;

import onion.fx.FXBorderPane;
import onion.fx.FXDelayedElement;
import onion.fx.FXElement;
import onion.fx.support.FXUtil;

import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.general.DebugInfoTracker;
import org.syrabex.glitter.general.RuntimeErrorTracker;
import org.syrabex.glitter.gui.compile.RunnerPanelI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.internalrunner.analytics.ObjectInfoI;
import org.syrabex.glitter.internalrunner.blueprint.IRBPBuilder;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;

public class AppPaneRunnerBP implements RunnerPanelI
{
	private final FXBorderPane mainArea_;
	/**
	 * Non-null while a runner task is live. clearCurrentFX treats it as the signal to stop the
	 * task and drop the build, thread and stage runner.
	 */
	private TaskInterface currentRunnerTaskInterface_;
	private RunnerStage currentStageObject_;
	private final boolean optionsAdded_ = false;
	private BPBasedSimpleRunnerThread runnerThread_;
	private BPProject currentBuild_;
	private final ThreadPool threads_;
	private SimpleLogger debugLogger_;
	private final SayAskBox speechArea_;
	private IRNetworkControl currentNetControl_;
	private final PaneRunnerUser user_;
	private StageRunnerImpl currentStageRunner_;
	private IRAudioManager currentAudioManager_;
	private final ApplicationHub hub_;

	public AppPaneRunnerBP(FXElement target, PaneRunnerUser user, ThreadPool threads, ApplicationHub state)
	{
		user_ = user;
		threads_ = threads;
		hub_ = state;

		mainArea_ = target.setBorderLayout();

		mainArea_.createCenterElement().setAsLabel("Preview runner").setAsProminentHeading();

		speechArea_ = new SayAskBox(mainArea_.createSouthElement());
	}

	public void requestFocusFX()
	{
		RunnerStage runner = currentStageObject_;

		if (runner != null)
		{
			runner.delatedRequestFocus(100);
		}
		else
		{
			mainArea_.requestFocusFX();
		}
	}

	public final void doPausePlayFX()
	{
		BPBasedSimpleRunnerThread runner = runnerThread_;

		if (runner != null)
		{
			runner.togglePaused();

			user_.pauseStateChangedFX(runner.isPaused());
		}
	}

	/**
	 * Acts only when a runner exists and is not already paused, so the user sees a single change
	 * to true. The notice goes through FXUtil.fxRun because the stage runner's callbacks call
	 * this.
	 */
	private final void doSetPaused()
	{
		BPBasedSimpleRunnerThread runner = runnerThread_;

		if (runner != null && !runner.isPaused())
		{
			runner.setPaused(true);

			FXUtil.fxRun(() -> user_.pauseStateChangedFX(true));
		}
	}

	public boolean isPausedFX()
	{
		BPBasedSimpleRunnerThread runner = runnerThread_;

		if (runner != null)
		{
			boolean isPaused = runner.isPaused();

			return isPaused;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void clearCurrentFX()
	{
		// With nothing running, every branch is skipped and only currentBuild_ is reset.
		if (currentRunnerTaskInterface_ != null)
		{
			currentRunnerTaskInterface_.stopTask();
			currentRunnerTaskInterface_ = null;
			currentBuild_ = null;
			runnerThread_ = null;
			currentStageRunner_ = null;

			mainArea_.clearCenterFX();
		}

		if (currentNetControl_ != null)
		{
			currentNetControl_.closeNet();
			currentNetControl_ = null;
		}

		if (currentAudioManager_ != null)
		{
			currentAudioManager_.disengage();
			currentAudioManager_ = null;
		}

		currentBuild_ = null;
	}

	public void startFX(BPProject newBuild, SimpleLogger outputLogger, RuntimeErrorTracker errorLog, DebugInfoTracker debugTracker, boolean autoGreenFlag)
	{
		// Clearing first releases the old task, network control and audio manager before their
		// replacements are created.
		clearCurrentFX();

		currentBuild_ = newBuild;

		final int framesPerSecond = newBuild.getFramesPerSecond();

		final FXDelayedElement delayed = mainArea_.createCenterElement().createDelayed();

		debugTracker.setupFX(newBuild.getAllDebugMarks());

		currentStageObject_ = new RunnerStage(delayed.getAccess(), newBuild.getNumberOfBaseSprites(), newBuild.getWindowWidth(), newBuild.getWindowHeight(), outputLogger, errorLog, speechArea_, debugTracker);

		final int numberOfMessages = newBuild.getNumberOfMessages();

		IRNetworkControl netControl;

		currentNetControl_ = netControl = new IRNetworkControl(threads_, newBuild.getNumberOfNetVariables(), numberOfMessages, outputLogger);

		IRAudioManager audioManager;

		currentAudioManager_ = audioManager = new IRAudioManager(newBuild.getAllSounds());

		// The builder receives the stage, the project, a thread estimate, the preference for the
		// latest IR engine, and the fresh network and audio objects, so all of these must exist by
		// this point.
		final IRBPBuilder irBuilder = new IRBPBuilder(currentStageObject_, newBuild, newBuild.getMaxThreadEstimate(), hub_.getPrefs().getUseLatestIREngineValue(), netControl, audioManager);

		// Both callbacks pause the runner. A breakpoint also logs the text info of every object
		// that the stage runner reports.
		StageRunnerThreadCallback threadCallback = new StageRunnerThreadCallback()
		{
			@Override
			public void codeRegistersPause(CompileObjectMark parseMark)
			{
				doSetPaused();
				outputLogger.log("Force pause:" + parseMark.toSimpleString());
			}

			@Override
			public void codeRegistersBreakpoint(CompileObjectMark parseMark)
			{
				doSetPaused();
				outputLogger.log("Force break:" + parseMark.toSimpleString());

				ObjectInfoI[] infos = buildRunStateInfo();

				SimpleStringBufferBasedPrettyPrinter sb = new SimpleStringBufferBasedPrettyPrinter();

				for (ObjectInfoI vi : infos)
				{
					vi.appendTextInfo(sb);
				}

				outputLogger.log(sb.toString());
			}
		};

		StageRunnerImpl stageRunner;

		currentStageRunner_ = stageRunner = irBuilder.buildFromFX(currentBuild_, debugLogger_, threadCallback);

		// The stage runner is also the root object that the thread steps each frame at the
		// project's frame rate.
		runnerThread_ = new BPBasedSimpleRunnerThread(currentStageObject_, stageRunner, framesPerSecond, delayed, outputLogger);

		currentRunnerTaskInterface_ = threads_.doTask(runnerThread_);

		// The green flag is sent only after the thread is created and submitted, so runnerThread_
		// is already set.
		if (autoGreenFlag)
		{
			doGreenFlagFX();
		}
	}

	/**
	 * Gathers object info from the current stage runner into a growable vector, then copies it
	 * into an array of exactly that size. A stage runner must exist when this is called.
	 */
	private final ObjectInfoI[] buildRunStateInfo()
	{
		SimpleVector<ObjectInfoI> store = new SimpleVector<>();

		currentStageRunner_.getObjectInfo(store);

		return store.copyInto(new ObjectInfoI[store.size()]);
	}

	public void doGreenFlagFX()
	{
		if (runnerThread_ != null)
		{
			runnerThread_.doGreenFlagFX();

			currentStageObject_.delatedRequestFocus(100);
		}
		else
		{
			Debug.println("NO RUNNER AVAILABLE");
		}
	}

	public void doStopFX()
	{
		if (runnerThread_ != null)
		{
			runnerThread_.doStopFX();
		}
	}

	public void showDebugFX()
	{
		if (currentStageObject_ != null)
		{
			currentStageObject_.showDebugFX();
		}
	}

	/**
	 * pauseStateChangedFX reports both toggles from doPausePlayFX and pauses forced by running
	 * code.
	 */
	public interface PaneRunnerUser
	{
		public void generateRequestedFX();

		public void pauseStateChangedFX(boolean isPaused);
	}
}
