/*
 * Backs the runner panel for MPU projects. The constructor turns the target into a border layout
 * showing a placeholder label. startFX clears any running task, records the new build, puts a
 * delayed element in the centre and feeds the build's debug marks to the tracker. It then asks the
 * hub for the MPU compiler. With no compiler it only logs a failure; otherwise it hands over to
 * doMainStartFX, which calls doGreenFlagFX when autoGreenFlag is set.
 */
package org.syrabex.glitter.mpurunner;

import onion.fx.FXBorderPane;
import onion.fx.FXElement;

import org.syrabex.glitter.blueprint.mpu.BPMPUProject;
import org.syrabex.glitter.general.DebugInfoTracker;
import org.syrabex.glitter.general.RuntimeErrorTracker;
import org.syrabex.glitter.gui.compile.RunnerPanelI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.internalrunner.analytics.ObjectInfoI;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;

public class MPUPaneRunnerBP implements RunnerPanelI
	{	
	private final FXBorderPane mainArea_;
	
	/**
	 * Task for the current run; clearCurrentFX stops it and sets it back to null.
	 */
	private TaskInterface currentRunnerTaskInterface_;
	
	/**
	 * Build most recently passed to startFX; clearCurrentFX resets it to null.
	 */
	private BPMPUProject currentBuild_;

	/**
	 * Shared thread pool taken from the hub at construction.
	 */
	private final ThreadPool threads_;
	
	private SimpleLogger debugLogger_;
	
	private final PaneRunnerUser user_;
	
	private final ApplicationHub hub_;
	//================================================================================================================================	
	public MPUPaneRunnerBP(FXElement target, PaneRunnerUser user, ApplicationHub hub, SimpleLogger emuLogger)
		{
		user_ = user;
		hub_ = hub;
		
		ThreadPool threads = hub.getThreads();
		
		threads_ = threads;
		
		// Replaces the target's layout with a border pane; the centre holds the label until
		// startFX replaces it.
		mainArea_ = target.setBorderLayout();
		
		mainArea_.createCenterElement().setAsLabel("MPU RUNNER");
		}
	//--------------------------------------------------------------------------------------------------------------------------------	
	@Override
	public void requestFocusFX()
		{
		}
	//--------------------------------------------------------------------------------------------------------------------------------	
	private final void doSetPaused()
		{
		}
	//--------------------------------------------------------------------------------------------------------------------------------	
	private final void updatePauseButtonFX()
		{
		}
	//--------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void clearCurrentFX()
		{
		Debug.println("========== doing clear pane!");
		
		// The task is stopped and the centre cleared only when a task exists; otherwise the centre
		// keeps its content.
		if (currentRunnerTaskInterface_ != null)
			{
			currentRunnerTaskInterface_.stopTask();
			
			currentRunnerTaskInterface_ = null;
			
			currentBuild_ = null;
			
			mainArea_.clearCenterFX();
			}

		// Reset even when there is no task, so startFX always begins with no build recorded.
		currentBuild_ = null;
		}	
	//--------------------------------------------------------------------------------------------------------------------------------	
	private final void doMainStartFX(JProjectBuild compiler, BPMPUProject newBuild, SimpleLogger outputLogger, RuntimeErrorTracker errorLog, DebugInfoTracker debugTracker, boolean autoGreenFlag)
		{
		newBuild.getNumberOfMessages();
				
		// doGreenFlagFX is called only when autoGreenFlag is true.
		if (autoGreenFlag)
			{
			doGreenFlagFX();
			}
		}
	//--------------------------------------------------------------------------------------------------------------------------------	
	public void startFX(BPMPUProject newBuild, SimpleLogger outputLogger, RuntimeErrorTracker errorLog, DebugInfoTracker debugTracker, boolean autoGreenFlag)
		{		
		// Clearing first stops any earlier run before the new build is recorded.
		clearCurrentFX();
		
		currentBuild_ = newBuild;
		
		// The new centre element replaces the placeholder label set in the constructor.
		mainArea_.createCenterElement().createDelayed();
		
		// Debug marks are set up before the compiler check, so they are in place even when the
		// compiler is missing.
		debugTracker.setupFX(newBuild.getAllDebugMarks());
		
		JProjectBuild compiler = hub_.getMPUCompiler();

		// A null compiler is reported to the output logger and nothing starts, but currentBuild_
		// still holds the new build.
		if (compiler == null)
			{
			outputLogger.log("Compiler has failed to build");
			}
		else
			{
			doMainStartFX(compiler, newBuild, outputLogger, errorLog, debugTracker, autoGreenFlag);
			}

		// Runs in both branches, so null is printed when the compiler is missing.
		Debug.println("Built compiler:", compiler);		
		}
	//--------------------------------------------------------------------------------------------------------------------------------	
	private final ObjectInfoI[] buildRunStateInfo()
		{
		SimpleVector<ObjectInfoI> store = new SimpleVector<ObjectInfoI>();
		
		return store.copyInto(new ObjectInfoI[store.size()]); 	
		}
	//--------------------------------------------------------------------------------------------------------------------------------	
	@Override
	public void doGreenFlagFX()
		{		
		}
	//--------------------------------------------------------------------------------------------------------------------------------	
	@Override
	public void doStopFX()
		{
		}
	//--------------------------------------------------------------------------------------------------------------------------------	
	@Override
	public void showDebugFX()
		{
		}
	//--------------------------------------------------------------------------------------------------------------------------------	
	@Override
	public void doPausePlayFX()
		{
		}
	//--------------------------------------------------------------------------------------------------------------------------------
	@Override
	public boolean isPausedFX() { return false; }
	//================================================================================================================================	
	public interface PaneRunnerUser
		{
		public void generateRequestedFX();
		}
	}
