/*
 * Runs one quick compilation of either an app bundle or a C64 bundle as a task and reports
 * progress and outcome to a QuickCompilationUser. Each public constructor wraps its bundle in a
 * TypeI strategy. run announces the start and hands control to that strategy. A halt becomes
 * compilationHalted, and any other exception becomes compilationFailed. Whether a finished build
 * counts as a success is decided afterwards by the shared ErrorTracker.
 */
package org.syrabex.glitter.hub;

import javafx.application.Platform;

import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.c64project.C64GlitterProjectBundle;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.thread.XRunnable;

public final class QuickCompilationTask implements XRunnable
{
	private final QuickCompilationUser user_;
	private final ErrorTracker errorTracker_;
	private final TypeI type_;

	public QuickCompilationTask(GlitterProjectBundle currentProject, QuickCompilationUser user, ErrorTracker errorTracker)
	{
		this(new TypeI()
		{
			@Override
			public void doBuild(QuickCompilationTask parent, AlgorithmCallback callback) throws AlgorithmHaltedException
			{
				parent.appendMessage("=================\nCompiling");

				GAppBuild result = currentProject.doCompilationQuiet(parent.errorTracker_, callback);

				parent.appendMessage("=================\nFinished");

				// The tracker is checked only after compilation returns. With no recorded errors
				// the user gets the project data and the build result; otherwise the user gets
				// only buildErrorsFound.
				if (!errorTracker.isHadError())
				{
					parent.user_.compilationFinishedApp(currentProject.getBaseData(), result);
				}
				else
				{
					parent.user_.buildErrorsFound();
				}
			}
		}, user, errorTracker);
	}

	public QuickCompilationTask(C64GlitterProjectBundle currentProject, QuickCompilationUser user, ErrorTracker errorTracker)
	{
		this(new TypeI()
		{
			@Override
			public void doBuild(QuickCompilationTask parent, AlgorithmCallback callback) throws AlgorithmHaltedException
			{
				parent.appendMessage("=================\nCompiling");

				GC64Build result = currentProject.doCompilationQuiet(parent.errorTracker_, callback);

				parent.appendMessage("=================\nFinished");

				// Same rule as the app branch, delivered through compilationFinishedC64.
				if (!errorTracker.isHadError())
				{
					parent.user_.compilationFinishedC64(currentProject.getBaseData(), result);
				}
				else
				{
					parent.user_.buildErrorsFound();
				}
			}
		}, user, errorTracker);
	}

	private QuickCompilationTask(TypeI type, QuickCompilationUser user, ErrorTracker errorTracker)
	{
		type_ = type;
		user_ = user;
		errorTracker_ = errorTracker;
	}

	private final void doError(final String errorMessage)
	{
		Platform.runLater(() -> user_.compileFailed(errorMessage));
	}

	/**
	 * User callbacks are invoked directly on whichever thread runs the task. They are not moved to
	 * the FX thread.
	 */
	@Override
	public void run(AlgorithmCallback callback) throws AlgorithmHaltedException
	{
		appendMessage("Initialising...");

		user_.compilationStarted();

		try
		{
			type_.doBuild(this, callback);
		}

		catch (AlgorithmHaltedException e)
		{
			// A halt raised through the callback is absorbed here, so run returns normally after
			// telling the user.
			user_.compilationHalted();
		}

		catch (Exception e)
		{
			e.printStackTrace();
			user_.compilationFailed(e);
		}
	}

	private final void appendMessage(String message)
	{
		user_.appendMessage(message);
	}

	private static interface TypeI
	{
		public void doBuild(QuickCompilationTask parent, AlgorithmCallback callback) throws AlgorithmHaltedException;
	}
}
