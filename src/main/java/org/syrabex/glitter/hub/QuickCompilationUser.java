/*
 * Receives the events of a quick compilation: its start, progress text, success for an app or C64
 * build, build errors, a halt and a failure. createDualUser lets two receivers observe the same
 * compilation by passing each event to both.
 */
package org.syrabex.glitter.hub;

import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.solar.thread.TaskInterface;

public interface QuickCompilationUser
{
	public void compilationInitialised(TaskInterface taskInterface);

	/**
	 * compileFailed carries a message string, while compilationFailed carries the exception caught
	 * during a build run.
	 */
	public void compileFailed(String errorMessage);

	public void compilationFailed(Exception e);

	public void appendMessage(String text);

	public void compilationStarted();

	public void compilationFinishedApp(AppProjectData project, GAppBuild result);

	public void compilationFinishedC64(C64ProjectData project, GC64Build result);

	public void compilationHalted();

	public void buildErrorsFound();

	/**
	 * Returns a forwarding receiver that calls user1 and then user2 with identical arguments for
	 * each event. If user1 throws, user2 is not called for that event. Neither argument is checked
	 * for null, so a null user only fails when an event arrives.
	 */
	public static QuickCompilationUser createDualUser(QuickCompilationUser user1, QuickCompilationUser user2)
	{
		return new QuickCompilationUser()
		{
			@Override
			public void compileFailed(String errorMessage)
			{
				user1.compileFailed(errorMessage);
				user2.compileFailed(errorMessage);
			}

			@Override
			public void compilationStarted()
			{
				user1.compilationStarted();
				user2.compilationStarted();
			}

			@Override
			public void compilationInitialised(TaskInterface taskInterface)
			{
				user1.compilationInitialised(taskInterface);
				user2.compilationInitialised(taskInterface);
			}

			@Override
			public void compilationHalted()
			{
				user1.compilationHalted();
				user2.compilationHalted();
			}

			@Override
			public void compilationFinishedApp(AppProjectData project, GAppBuild result)
			{
				user1.compilationFinishedApp(project, result);
				user2.compilationFinishedApp(project, result);
			}

			@Override
			public void compilationFailed(Exception e)
			{
				user1.compilationFailed(e);
				user2.compilationFailed(e);
			}

			@Override
			public void buildErrorsFound()
			{
				user1.buildErrorsFound();
				user2.buildErrorsFound();
			}

			@Override
			public void appendMessage(String text)
			{
				user1.appendMessage(text);
				user2.appendMessage(text);
			}

			@Override
			public void compilationFinishedC64(C64ProjectData project, GC64Build result)
			{
				user1.compilationFinishedC64(project, result);
				user2.compilationFinishedC64(project, result);
			}
		};
	}
}
