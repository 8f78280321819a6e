/*
 * Drives a running blueprint project at a fixed frame rate as a task. run schedules the delayed FX
 * element to be added, then loops. Each pass steps the root object unless paused, sleeps, and
 * checks for a stop request. Green flag, stop and pause calls come from the pane, and a reached
 * breakpoint sets the pause flag.
 */
package org.syrabex.glitter.internalrunner;

import javafx.application.Platform;

import onion.fx.FXDelayedElement;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.thread.XRunnable;

public final class BPBasedSimpleRunnerThread implements XRunnable
{
	private final RunnerStage runner_;
	private final int framesPerSecond_;
	private final FXDelayedElement delayedFX_;
	private final SimpleLogger outputLogger_;
	private final IRRootObject rootObject_;
	private boolean isPaused_ = false;

	public BPBasedSimpleRunnerThread(RunnerStage runner, IRRootObject rootObject, int framesPerSecond, FXDelayedElement delayedFX, SimpleLogger outputLogger)
	{
		runner_ = runner;
		rootObject_ = rootObject;

		framesPerSecond_ = framesPerSecond;
		delayedFX_ = delayedFX;

		outputLogger_ = outputLogger;
	}

	public void doGreenFlagFX()
	{
		rootObject_.receiveGreenFlag();
	}

	public void setPaused(boolean isPaused)
	{
		isPaused_ = isPaused;
	}

	public boolean togglePaused()
	{
		return isPaused_ = !isPaused_;
	}

	public boolean isPaused()
	{
		return isPaused_;
	}

	public void doStopFX()
	{
		rootObject_.receiveStopAll();
	}

	@Override
	public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
	{
		final IRRootObject rootObject = rootObject_;

		Platform.runLater(() -> delayedFX_.doAddFX());

		// Uses integer division: 30 fps gives a sleep of 33, a rate above 1000 gives 0, and 0
		// throws ArithmeticException. The time spent stepping is not subtracted.
		long sleepTime = 1000 / framesPerSecond_;

		int count = 0;

		// The loop has no exit condition, so it ends only through an exception, such as a halt
		// raised by the callback.
		while (true)
		{
			count++;

			if (!isPaused_)
			{
				try
				{
					rootObject.primaryTimestep(callback);
				}

				catch (ObjectBreakpointReachedException e)
				{
					isPaused_ = true;
				}
			}

			if (count % 100 == 0)
			{
				Debug.println("--HB:" + count);
			}

			try
			{
				Thread.sleep(sleepTime);
			}

			catch (InterruptedException e)
			{
			}

			// Gives the task a chance to be halted.

			callback.queryPleaseStop();
		}
	}
}
