/*
 * Builds a compile console inside a dialog of the calling window: a runner area whose card layout
 * shows compiling, failed, compiled or live-runner content, and a console, exporter and debug tab
 * set with build buttons and a status heading. All compile, generate, spawn and export work is
 * delegated to a ProjectHandlerI made for the app, C64 or MPU bundle. That handler reports back
 * through an inner CompilePaneParentI adapter, which appends console text and switches cards and
 * buttons. startCompileFX puts the pane in the compiling state, after which the handler calls
 * compileFinishedFX or compileFailedFX, and generation may follow on its own. Background tasks
 * share one current AlgorithmCallback guarded by a lock: creating a new one halts the previous
 * one, and stopping halts it and forgets it.
 */
package org.syrabex.glitter.gui.compile;

import javafx.application.Platform;
import javafx.scene.input.KeyCode;

import onion.base.OFileChooser;
import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXCardLayout;
import onion.fx.FXCheckBox;
import onion.fx.FXDialogUser;
import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXLabel;
import onion.fx.FXLineBox;
import onion.fx.FXLineBoxX;
import onion.fx.FXSplitPane2;
import onion.fx.FXStage;
import onion.fx.FXTab;
import onion.fx.FXTabPane;
import onion.fx.FXTextArea;
import onion.fx.SimpleActionFX;
import onion.fx.support.FXMessageListTool;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.blueprint.mpu.BPMPUProject;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.c64project.C64GlitterProjectBundle;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.internalrunner.DebugPanel;
import org.syrabex.glitter.internalrunner.error.RuntimeErrorPanel;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.mpuproject.MPUGlitterProjectBundle;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.walnut.event.event.GlitterSystemListenerList;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.exceptions.FailedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.Message;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

/**
 * The console for compiling, viewing errors, etc.
 *
 */
public class CompileMainPane implements GlitterSystemEventSource {
	private static final boolean SHOW_MESSAGES = true;
	
	private static final String BUILDING_HEADING_TEXT = "Building...";
	private static final String COMPILING_HEADING_TEXT = "Compiling...";
	private static final String BUILD_READY_HEADING_TEXT = "Build ready";
	static final String BUILD_ERRORS_HEADING_TEXT = "Errors found";
	static final String BUILD_HALTED_HEADING_TEXT = "Process halted";
	static final String BUILD_FAILED_HEADING_TEXT = "Process failed";
	private static final String SYSTEM_TYPE_TEXT = "System";
	private static final String USER_TYPE_TEXT = "User";

	/**
	 * Dialog hooks: a close request stops tasks and the runner, clears exporters and runner, moves
	 * the error list to the hub, tells the project handler the build is closed, and always returns
	 * true.
	 */
	private final FXDialogUser meAsDialogUser_;
	/**
	 * Handler for the project kind chosen by the constructor; the buttons that compile, generate,
	 * spawn, export or clone the console all end up calling it.
	 */
	private final ProjectHandlerI currentProject_;
	private GlitterSystemListenerList listeners_;
	private final FXLabel statusTitleLabel_;
	/**
	 * Console text list whose line cap comes from preferences; both the adapter and the logger
	 * append into it.
	 */
	private final FXMessageListTool infoText_;
	private final FXButton spawnButton_;
	private SimpleAction currentCompilier_;
	private final FXButton stopCompileButton_;
	private final FXStage callerWindowFrame_;
	/**
	 * Runner built by the handler inside paneRunnerCard_; the flag, pause/play, stop and debug
	 * buttons call it directly.
	 */
	private final RunnerPanelI paneRunner_;
	private FXCheckBox autoGenerateCheckbox_;
	private final SimpleLogger paneRunnerOutputLogger_;
	private final ThreadPool threads_;
	private final FXFlowLayout runnerControlsPane_;
	/**
	 * Four cards share one area and one is active at a time: the compiling card at start, the
	 * failed card after a failed compile, the compiled card after a finished compile without auto
	 * generate, and the runner card while generating.
	 */
	private final FXCardLayout runnerCardLayout_;
	private final FXCardLayout.CardElement paneRunnerCard_;
	private final FXCardLayout.CardElement buildFailedCard_;
	private final FXCardLayout.CardElement compiledCard_;
	private final FXCardLayout.CardElement compilingCard_;
	private final FXTab consoleTab_;
	private final FXTab exportsTab_;
	private final ExportPanelI exportsPanel_;
	private final FXButton exportAllButton_;
	private final FXCheckBox autoFlagCheckbox_;
	private final FXButton spawnInfoCopyButton_;
	private final ApplicationHub hub_;
	private final RuntimeErrorPanel errorPanel_;
	private final FXTab debugTab_;
	private final DebugPanel debugPanel_;
	
	private int errorCount_ = 0;
	private FXButton flagButton_;
	private FXButton generateButton_;
	private FXButton pausePlayButton_;
	/**
	 * Guards currentOperationCallbackOrNull_, which task creation and the stop buttons may reach
	 * from different threads.
	 */
	private final Object taskRunLock_ = new Object();
	/**
	 * Callback of the most recently created task, or null before the first task and after a stop;
	 * halting it is how this pane asks that task to end.
	 */
	private AlgorithmCallback.Simple currentOperationCallbackOrNull_ = null;

	/**
	 * Adapter handed to the handler, the export panel and the runner pane; most of its methods
	 * forward to this pane's own methods or fields.
	 */
	private CompilePaneParentI meAsCompilePaneParent_;

	/**
	 * Wraps a general app bundle in an AppProjectHandler; the C64 and MPU constructors below do
	 * the same with their own handler and user types.
	 */
	public CompileMainPane(
			GlitterProjectBundle currentProject,
			boolean debugMode,
			FXStage callerWindowFrame,
			AppPaneUserI user,
			ApplicationHub hub) throws FailedException {
		this(new AppProjectHandler(currentProject, user, hub), debugMode, callerWindowFrame, hub);
	}

	public CompileMainPane(
			C64GlitterProjectBundle currentProject,
			boolean debugMode,
			FXStage callerWindowFrame,
			C64PaneUserI user,
			ApplicationHub hub) throws FailedException {
		this(new C64ProjectHandler(currentProject, user, hub), debugMode, callerWindowFrame, hub);
	}

	public CompileMainPane(
			MPUGlitterProjectBundle currentProject,
			boolean debugMode,
			FXStage callerWindowFrame,
			MPUPaneUserI user,
			ApplicationHub hub) throws FailedException {
		this(new MPUProjectHandler(currentProject, user, hub), debugMode, callerWindowFrame, hub);
	}

	/**
	 * The anonymous adapter reads errorPanel_, debugPanel_, exportAllButton_ and paneRunnerCard_
	 * only when one of its methods runs, so those methods work only after the constructor has
	 * assigned those fields.
	 */
	public CompileMainPane(
			ProjectHandlerI currentProject,
			boolean debugMode,
			FXStage callerWindowFrame,
			ApplicationHub hub) throws FailedException {
		this.currentProject_ = currentProject;
		this.callerWindowFrame_ = callerWindowFrame;
		this.hub_ = hub;
		this.threads_ = hub.getThreads();
		meAsDialogUser_ = new FXDialogUser() {
			
			@Override
			public boolean dialogCloseRequest() {
				// Stopping comes first so no task keeps writing while the runner and exporters are
				// cleared; errors move to the hub before the project handler hears the build is
				// closed.
				doStopAndClearFX();
				doTransferErrorsFX();
				currentProject.buildClosedFX();
				return true;
			}
			
			@Override
			public void dialogCreatedFX() {
			}
		};
		
		paneRunnerOutputLogger_ = new SimpleLogger() {
			
			@Override
			
			public void log(String toLog) {
				CompileMainPane.this.appendMessage(toLog);
			}
			
			@Override
			
			public void logError(String message) {
				CompileMainPane.this.appendMessage("ERROR:" + message);
				
			}

			@Override
			
			public void logException(String message, Exception e) {
				// If the exception has no message, string concatenation puts "null" inside the
				// parentheses.
				CompileMainPane.this.appendMessage("EXCEPTION:" + message + "(" + e.getMessage() + ")");
			}
		};
		
		meAsCompilePaneParent_ = new CompilePaneParentI() {

			@Override
			public void appendMessage(String text) {
				CompileMainPane.this.appendMessage(text);
			}

			@Override
			public void setExportButtonsDisabledFX(boolean b) {
				exportAllButton_.setDisableFX(b);
			}

			@Override
			public ErrorTracker getAsErrorTracker() {
				return errorPanel_.getAsErrorTracker();
			}


			@Override
			public void compileFinishedFX(boolean autoGenerate) {
				doCompileFinishedFX(autoGenerate);
			}

			@Override
			public void compileFailedFX(String error) {
				doCompileFailedFX(error);
			}

			@Override
			public SimpleLogger getLogger() {
				return paneRunnerOutputLogger_;
			}

			@Override
			public OFileChooser requestFileChooser(String string) {
				return callerWindowFrame.requestFileChooser(string);
			}

			@Override
			public RuntimeErrorPanel getErrorPanel() {
				return errorPanel_;
			}

			@Override
			public DebugPanel getDebugPanel() {
				return debugPanel_;
			}

			public void makeRunnerPanelActiveFX() {
				paneRunnerCard_.setActiveCardFX();
			}

			@Override
			public void pauseStateChangedFX(boolean paused) {
				updatePauseButtonFX(paused);
			}

			@Override
			public AlgorithmCallback getNewTaskCallback() {
				return createNewTaskCallback();
			}

			// Every call makes a fresh callback, which halts whatever task was current, then runs
			// the work on the hub's thread pool; the completion action only prints a debug line.
			@Override
			public TaskInterface doTask(XRunnable xRunnable) {
				return hub.getThreads().doTaskGeneral(xRunnable, createNewTaskCallback(), () -> {
					Debug.println("Finished");
				});
			}
		};

		FXElement dialog = callerWindowFrame.requestGeneralDialog2FX(meAsDialogUser_, true);

		// The first side holds the runner area and the second the tabs, buttons and heading; the
		// divider position comes from preferences.
		FXSplitPane2 mainSplit = dialog.setAsSplitX(hub.getPrefs().getRunnerToCompileOptionsSplit());
		mainSplit.setIsIgnoreChildrenMinSize();
		FXLineBoxX mainLayout = mainSplit.createSecond()
		.setLineBoxX()
		.setAlwaysVerticalFX(5.0);
		FXTabPane generalTabs = mainLayout.newFillBothElement(1.0).setAsFXTabPane();
		{
			//-------------------------------------------
			//		Console
			//-------------------------------------------
			consoleTab_ = generalTabs.createFixedTab("Console");
			{
				FXSplitPane2 dataArea = consoleTab_.createElement().setAsSplitX(hub.getPrefs().getCompilePanelConsoleToErrorLogSplit());
				{
					FXLineBoxX subLayout = dataArea.createFirst().setLineBoxX().setAlwaysVerticalFX();
					{
						FXTextArea infoTextBase = subLayout.newFillBothElement(1.0).setTextArea(10, 10);
						infoTextBase.setEditable(false);
						// The action passed here switches to the console tab.
						infoText_ = new FXMessageListTool(
								infoTextBase,
								hub.getPrefs().getMaxLinesConsoleOutputValue(),
								false,
								new SimpleActionFX() {
									
									@Override
									public void doActionFX() {
										consoleTab_.setActiveTabFX();
									}
								});
						FXLineBox buttonArea = subLayout.newCenteredElement(0.0).setHBoxStandardInsets();
						{
							// Stop Compile halts only the current task callback and leaves the
							// runner alone; the toolbar stop button further down does both.
							stopCompileButton_ = buttonArea.neverGrow().newElement().setAsButton("Stop Compile", GameComConstants.STOP_ACTION_IMAGE_MARKER, this::stopCompileFX);
							spawnInfoCopyButton_ = buttonArea.neverGrow().newElement().setAsButton("Clone Console", this::spawnInfoCopyCompileFX).setToolTipFX("Copy log text to a new window");
						}
					}
				}
				{
					errorPanel_ = new RuntimeErrorPanel(dataArea.createSecond());
				}
			}
		}
		{
			//-------------------------------------------
			//		Export
			//-------------------------------------------
			exportsTab_ = generalTabs.createFixedTab("Exporters");
			{
				{
					// The exporter panel comes from the handler, which gets the shared logger and
					// the adapter so it can log and toggle the export button.
					exportsPanel_ = currentProject.createExportPanel(
							exportsTab_.createElement(),
							paneRunnerOutputLogger_,
							meAsCompilePaneParent_);
				}
			}
		}
		{
			debugTab_ = generalTabs.createFixedTab("Debug");
			debugPanel_ = new DebugPanel(debugTab_.createElement());
		}
		{
			FXLineBox buttonLayout = mainLayout.newCenteredElement(0.0).setHBoxStandardInsets();
			{
				autoGenerateCheckbox_ = buttonLayout.newElement().setAsCheckBox("Auto generate?");
				autoFlagCheckbox_ = buttonLayout.newElement().setAsCheckBox("Auto flag?");
				spawnButton_ = buttonLayout.newElement().setAsButton("Spawn", currentProject_::spawnCurrentFX)
						.setQuickControlMnemonic(KeyCode.S);
				exportAllButton_ = buttonLayout.newElement().setAsButton("Run Exporters", GameComConstants.EXPORT_IMAGE_MARKER, currentProject_::exportAllCurrentFX)
						.setQuickControlMnemonic(KeyCode.X);
				// Spawn and Run Exporters stay disabled until doCompileFinishedFX enables them.
				spawnButton_.setDisableFX(true);
				exportAllButton_.setDisableFX(true);
			}
		}
		statusTitleLabel_ = mainLayout.newCenteredElement(0.0).setAsLabel(COMPILING_HEADING_TEXT)
				.setAsHeading(2);
		{
			FXBorderPane runnerArea = mainSplit.createFirst().setBorderLayout();
			{
				runnerCardLayout_ = runnerArea.createCenterElement().setAsCardLayout();
				runnerCardLayout_.setMargins(15.0);
				{
					paneRunnerCard_ = runnerCardLayout_.addNewCard();
					buildFailedCard_ = runnerCardLayout_.addNewCard();
					compiledCard_ = runnerCardLayout_.addNewCard();
					// The compiling card is active first, matching the initial heading.
					compilingCard_ = runnerCardLayout_.addNewCard().setActiveCardFX();
					{
						final double messageBlockWidth = 400;
						final double messageBlockFontSize = 20;
						buildFailedCard_.getElement().setAsStyledText(messageBlockWidth)
						.setNormalFontSize(messageBlockFontSize )
						.heading("Compile failed")
						.normal("There are errors with the compilation. More details can be found in error list. Fix them and then recompile.\n\n(Remember F1 and F2 can be used to navigate through errors in editor)");
						compiledCard_.getElement().setAsStyledText(messageBlockWidth)
						.setNormalFontSize(messageBlockFontSize )
						.heading("Compile successful")
						.normal("Code has been compiled, and the meta commands have been executed. Click ")
						.bold("'Generate'")
						.normal(" to generate app. To do this automatically in the future, check the 'auto generate' box.");
						compilingCard_.getElement().setAsStyledText(messageBlockWidth)
						.setNormalFontSize(messageBlockFontSize )
						.heading("Compiling...")
						.normal("Compiling scripts and scenes, then executing meta commands. If compilation takes too long, code may be in infinte loop. Click the 'stop' button, and check code.");
					}
				}
				// The runner must exist before the buttons below, because each bound method
				// reference evaluates paneRunner_ when it is created and a null one would throw
				// NullPointerException.
				paneRunner_ = currentProject.createRunnerPane(paneRunnerCard_.getElement(), paneRunnerOutputLogger_,
						meAsCompilePaneParent_);
								{
									FXFlowLayout optionsPanel = runnerControlsPane_ = runnerArea.createSouthElement().setFlowLayoutLeftToRightStandardInsets().setIsHorizontalOrientation().setCenterElements();
									{
										generateButton_ = optionsPanel.newElement().setAsButton(GlitterConstants.BUILD_IMAGE_MARKER, this::generateCurrentFX)
												.setHint("(Re)generate")
												.setQuickControlMnemonic(KeyCode.R);
										flagButton_ = optionsPanel.newElement().setAsButton(GlitterConstants.FLAG_IMAGE_MARKER, paneRunner_::doGreenFlagFX)
												.setHint("Start flag scripts");
										pausePlayButton_ = optionsPanel.newElement().setAsButton(GlitterConstants.PAUSE_IMAGE_MARKER, paneRunner_::doPausePlayFX)
												.setHint("Pause/play script");
										optionsPanel.newElement().setAsButton(GameComConstants.STOP_ACTION_IMAGE_MARKER, this::doStopFX)
												.setHint("Stop current scripts");
										optionsPanel.newElement().setAsButton("Show debug", paneRunner_::showDebugFX);
										// Sets the starting icon from the runner's current paused
										// state.
										updatePauseButtonFX();
									}
								}
			}
		}
		// The stored state is applied before the listener is attached, so loading it cannot
		// trigger a generate.
		autoGenerateCheckbox_.setIsSelectedFX(currentProject.isAutoGenerateFX(), false);
		autoGenerateCheckbox_.setOnSelectionChanged(() -> {
			boolean autoGenerate = autoGenerateCheckbox_.isSelected();
			currentProject.setIsAutoGenerateFX(autoGenerate);
			// Turning the box on shows the runner and generates at once; turning it off only
			// stores the setting.
			if (autoGenerate) {
				// Open the runner if autogenerate is enabled
				paneRunnerCard_.setActiveCardFX();
				currentProject_.generateCurrentFX(meAsCompilePaneParent_);
			}
			
		});
		autoFlagCheckbox_.setIsSelectedFX(currentProject.isAutoFlagFX(), false);
		autoFlagCheckbox_.setOnSelectionChanged(() -> {
			boolean autoFlag = autoFlagCheckbox_.isSelected();
			currentProject.setIsAutoFlagFX(autoFlag);
			// In the same way, turning auto flag on starts the flag scripts at once.
			if (autoFlag) {
				paneRunner_.doGreenFlagFX();
			}
		});
		// Debug mode activates the debug panel and opens its tab; otherwise the console tab is
		// shown.
		if (debugMode) {
			debugPanel_.activateFX();
			debugTab_.setActiveTabFX();
		} else {
			consoleTab_.setActiveTabFX();
		}
		paneRunner_.requestFocusFX();
	}
	

	/**
	 * Halts the previous callback and installs a new one under the lock, then returns a local
	 * copy, so a stopCompileFX that nulls the field right afterwards cannot change what the caller
	 * gets. Example: task A gets callback a; creating one for task B halts a and hands out b; a
	 * stop then halts b and leaves the field null.
	 */
	public AlgorithmCallback createNewTaskCallback() {
		AlgorithmCallback.Simple currentOperationCallbackOrNull_Actual;
		synchronized(taskRunLock_) {
			if (this.currentOperationCallbackOrNull_ != null) {
				this.currentOperationCallbackOrNull_.setHalted();
			}
			this.currentOperationCallbackOrNull_ = new AlgorithmCallback.Simple();
			currentOperationCallbackOrNull_Actual = this.currentOperationCallbackOrNull_;
		}
		return currentOperationCallbackOrNull_Actual;
	}

	private final void doTransferErrorsFX() {
		errorPanel_.transferErrors(hub_);
	}
	
	/**
	 * Reads the runner's state for callers that do not already know it.
	 */
	private final void updatePauseButtonFX() {
		boolean isPaused = paneRunner_.isPausedFX();
		updatePauseButtonFX(isPaused);
	}
	
	/**
	 * Shows the play icon while paused and the pause icon while running, so the button offers the
	 * opposite action.
	 */
	private final void updatePauseButtonFX(boolean isPaused) {
		pausePlayButton_.setGraphicFX(isPaused
				? GlitterConstants.PLAY_IMAGE_MARKER
				: GlitterConstants.PAUSE_IMAGE_MARKER);
		
	}
	
	/**
	 * On the FX thread the tab switches at once; from any other thread the switch is queued with
	 * Platform.runLater.
	 */
	private final void showConsole() {
		if (Platform.isFxApplicationThread()) {
			consoleTab_.setActiveTabFX();
		} else {
			Platform.runLater(consoleTab_::setActiveTabFX);
		}
	}
	
	/**
	 * Enters the compiling state before asking the handler to compile, so the buttons are already
	 * locked when results arrive; the pool passed in goes to the handler, not threads_.
	 */
	public synchronized void startCompileFX(ThreadPool threads) {
		compilingCard_.setActiveCardFX();
		statusTitleLabel_.setText(COMPILING_HEADING_TEXT);
		spawnButton_.setDisableFX(true);
		exportAllButton_.setDisableFX(true);
		stopCompileButton_.setDisableFX(false);
		currentProject_.startCompileFX(threads, meAsCompilePaneParent_);
	}
	
	/**
	 * Enables spawn and export and disables Stop Compile. With auto generate, generation is queued
	 * with Platform.runLater to run after this method returns; otherwise the compiled card asks
	 * the user to generate.
	 */
	private void doCompileFinishedFX(boolean autoGenerate) {
		statusTitleLabel_.setText(BUILD_READY_HEADING_TEXT);
		
		spawnButton_.setDisableFX(false);
		exportAllButton_.setDisableFX(false);
		stopCompileButton_.setDisableFX(true);
		
		if (autoGenerate) {
			Platform.runLater(this::generateCurrentFX);
		} else {
			compiledCard_.setActiveCardFX();
		}
		
		paneRunner_.requestFocusFX();
		
	}

	/**
	 * Re-enables Stop Compile, which doCompileFinishedFX disabled, and shows the runner card
	 * before the handler generates into it.
	 */
	private final void generateCurrentFX() {
		stopCompileButton_.setDisableFX(false);
		paneRunnerCard_.setActiveCardFX();
		currentProject_.generateCurrentFX(meAsCompilePaneParent_);
	}
	
	/**
	 * The error text becomes the heading. Stop Compile is enabled again only by startCompileFX or
	 * generateCurrentFX, and spawn and export only by a later finished compile.
	 */
	private void doCompileFailedFX(String error) {
		statusTitleLabel_.setText(error);
		
		spawnButton_.setDisableFX(true);
		exportAllButton_.setDisableFX(true);
		stopCompileButton_.setDisableFX(true);
		buildFailedCard_.setActiveCardFX();
	}
	
	
	private final void appendWarning(Message m, String type) {
		if (!SHOW_MESSAGES) return;
		infoText_.appendTextNL("----"+type+" warning:\n\t" + m.getVerboseDescription());
	}

	private final void appendError(Message m, String type) {
		if (!SHOW_MESSAGES) return;
		errorCount_ ++;
		infoText_.appendTextNL("----"+type+" error:\n" + m.getVerboseDescription());
		showConsole();
	}
	
	private boolean isHadError() {
		if (errorCount_ > 0) return true;
		return false;
	}
	private int getErrorMarker() {
		return errorCount_;
	}
	private boolean isHadNewError(int errorMarker) {
		if (errorCount_ > errorMarker) return true;
		return false;
	}
	private final void appendMessage(String message) {
		infoText_.appendTextNL(message);
	}

	/**
	 * Halts the current compile or generate task, then stops the scripts in the runner.
	 */
	private final void doStopFX() {
		stopCompileFX();
		paneRunner_.doStopFX();
	}
	/**
	 * Runs on dialog close: stops everything, disengages the exporters and clears the runner.
	 */
	private final void doStopAndClearFX() {
		this.doStopFX();
		exportsPanel_.disengageFX();
		paneRunner_.clearCurrentFX();
	}

	/**
	 * Setting the field to null leaves the next createNewTaskCallback nothing to halt.
	 */
	private final void stopCompileFX() {
		synchronized(taskRunLock_) {
			// Before marking new one (which may be null if we are stopping)
			if (this.currentOperationCallbackOrNull_ != null) {
				this.currentOperationCallbackOrNull_.setHalted();
			}
			currentOperationCallbackOrNull_ = null;
		}
	}
	
	/**
	 * Passes the current console text to the handler, for the new window the button's tooltip
	 * describes.
	 */
	private final void spawnInfoCopyCompileFX() {
		String text = infoText_.getText();
		Debug.println("REQUESTING SPAWN:", text);
		currentProject_.spawnInfoFX(text);
	}
	
	/**
	 * Owner callbacks for the MPU constructor, handed to MPUProjectHandler; spawning a build also
	 * passes a maximum byte-array size, and spawning a blueprint passes a frame rate.
	 */
	public interface MPUPaneUserI {
		
		void compilationStarted(MPUGlitterProjectBundle currentProject);
		
		void requestSpawnFX(GMPUBuild build, int maxByteArraySize);
		
		void requestSpawnTextCopyFX(String window_label, String console_text);
		
		void compilationFinished(MPUGlitterProjectBundle currentProject,
				GMPUBuild compiledProgram);
		
		void compilationHalted(MPUGlitterProjectBundle currentProject);
		
		void compilationFailed(MPUGlitterProjectBundle currentProject, Exception ex);
		
		void buildErrorsFound(MPUGlitterProjectBundle currentProject);
		
		void buildClosedFX();
		
		void requestSpawnBPFX(BPMPUProject compiledProgramBlueprint, int framesPerSecond);
		
	};
	/**
	 * C64 counterpart with the same shape, using C64 bundle, build and blueprint types.
	 */
	public interface C64PaneUserI {
		
		void compilationStarted(C64GlitterProjectBundle currentProject);
		
		void requestSpawnFX(GC64Build build, int maxByteArraySize);
		void requestSpawnTextCopyFX(String window_label, String console_text);

		void compilationFinished(C64GlitterProjectBundle p,
				GC64Build compiledProgram);
		
		void compilationHalted(C64GlitterProjectBundle currentProject);
		
		void compilationFailed(C64GlitterProjectBundle currentProject, Exception ex);
		
		void buildErrorsFound(C64GlitterProjectBundle currentProject);
		
		void buildClosedFX();
		
		void requestSpawnBPFX(BPC64Project compiledProgramBlueprint, int framesPerSecond);
	}
	
	/**
	 * App counterpart; its spawn methods take no byte-array size or frame rate.
	 */
	public interface AppPaneUserI {
		
		void compilationStarted(GlitterProjectBundle currentProject);
		
		void requestSpawnFX(GAppBuild build);
		void requestSpawnTextCopyFX(String window_label, String console_text);

		void compilationFinished(GlitterProjectBundle currentProject,
				GAppBuild compiledProgram);
		
		void compilationHalted(GlitterProjectBundle currentProject);
		
		void compilationFailed(GlitterProjectBundle currentProject, Exception ex);
		
		void buildErrorsFound(GlitterProjectBundle currentProject);
		
		void buildClosedFX();
		
		void requestSpawnBPFX(BPProject compiledProgramBlueprint);
		
	};
}
