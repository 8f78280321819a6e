/*
 * Owns one worker thread that waits for a task, runs it once, reports the end, then waits for the
 * next. setTask hands over a task and wakes the thread, and run loops through waitForTask and
 * doTask until closeRunner sets the closed flag. Each task gets a new index. The handles and
 * callbacks carry that index, so stop requests from an older task do nothing once a newer one has
 * started. finishTask clears the slot, tells the status listener and then runs the handle's
 * finished action.
 */
package org.syrabex.solar.thread;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.SimpleAction;

/**
 *
 * An object that implements Runnable and runs within a single thread, and allows a task
 * to be set and stopped, and a status listener allows notifying of task completion.
 *
 *
 */
public class TaskRunner implements Runnable
{
	private XRunnable task_ = null;
	private boolean pleaseStop_ = false;
	private boolean closed_ = false;
	private final Thread thread_;
	private int iterationCount_;
	private final StatusListener statusListener_;
	private AlgorithmCallback externalCallback_ = null;
	/**
	 * Incremented by each setTask; stop checks and stop requests compare against it.
	 */
	private long taskIndex_ = 0;
	private TaskInterfaceImpl currentTaskInterface_;

	public TaskRunner(StatusListener statusListener)
	{
		// The thread starts at once and blocks in waitForTask until a task is set.
		this.thread_ = new Thread(this);
		this.thread_.start();
		statusListener_ = statusListener;
	}

	/**
	 * Set the task... every TaskRunner can do one task at once...
	 *
	 * @param task
	 * @param externalCallback
	 *
	 */
	public synchronized TaskInterface setTask(XRunnable task, AlgorithmCallback externalCallback, SimpleAction initialFinishedActionMaybeNull)
	{
		if (closed_)
			throw new RuntimeException("Assertion error : setTask() called on closed runner!");

		// One task at a time; finishTask empties the slot when the task ends.
		if (task_ != null)
			throw new RuntimeException("Assertion error : setTask() called when there is a task still running!");

		task_ = task;
		externalCallback_ = externalCallback;
		pleaseStop_ = false;

		taskIndex_++;

		// Wakes the runner thread blocked in waitForTask.
		notify();

		return currentTaskInterface_ = new TaskInterfaceImpl(this, taskIndex_, initialFinishedActionMaybeNull);
	}

	private static final class TaskInterfaceImpl implements TaskInterface
	{
		private final TaskRunner parent_;
		private final long myTaskIndex_;
		private SimpleAction finishedActionMaybeNull_;
		private boolean finished_ = false;

		public TaskInterfaceImpl(TaskRunner parent, long taskIndex, SimpleAction initialFinishedActionMaybeNull)
		{
			parent_ = parent;
			myTaskIndex_ = taskIndex;
			finishedActionMaybeNull_ = initialFinishedActionMaybeNull;

		}




		public void stopTask()
		{
			parent_.stopTask(myTaskIndex_);
		}

		public void stopTaskAndWaitForCompletion()
			throws InterruptedException
		{
			parent_.stopTaskAndWaitForCompletion(myTaskIndex_);
		}

		public void stopTaskAndWaitForCompletionIgnoreInterrupted()
		{
			try
			{
				parent_.stopTaskAndWaitForCompletion(myTaskIndex_);
			}
			catch(InterruptedException ie)
			{
				// ignore it!
			}
		}

		public boolean waitForTaskCompletion(long waitTime)
		{
			return parent_.waitForTaskCompletion(waitTime, myTaskIndex_);
		}

		/**
		 * If the task has already finished, the action runs at once on the caller's thread;
		 * otherwise it replaces any earlier action.
		 */
		public synchronized TaskInterface setFinished(SimpleAction action)
		{
			if (finished_)
				action.doAction();
			else
				finishedActionMaybeNull_ = action;
			return this;
		}

		/**
		 * Runs on the runner thread from finishTask; the action is cleared before it is called, so
		 * it runs at most once.
		 */
		private synchronized void doFinished(XRunnable run)
		{
			finished_ = true;
			SimpleAction finishedActionMaybeNull = finishedActionMaybeNull_;
			if (finishedActionMaybeNull != null)
			{
				finishedActionMaybeNull_ = null;
				finishedActionMaybeNull.doAction();
			}
		}




	}

	public interface StatusListener
	{
		/**
		 *
		 * @param wasAborted - if it was intentionally aborted (true), or if it completed naturally (false)
		 */
		public void taskFinished(XRunnable ran, TaskRunner runner, boolean wasAborted);
	}

	private final void doTask()
	{
		iterationCount_ = 0;
		boolean halted = false;
		try
		{
			// Captured so these callbacks keep this task's index; once another setTask raises it,
			// they do nothing.
			final long myTaskIndex = taskIndex_;
			task_.run(new AlgorithmCallback()
			{
				public void queryPleaseStop()
					throws AlgorithmHaltedException
				{
					doQueryPleaseStop(myTaskIndex);
				}

				public void newIteration()
					throws AlgorithmHaltedException
				{
					doNewIteration(myTaskIndex);
				}
			});
		}
		catch(AlgorithmHaltedException ae)
		{
			// Only AlgorithmHaltedException counts as an abort; other exceptions still pass
			// through finally and then reach run's catch.
			halted = true;
		}
		finally
		{
			finishTask(halted);
		}
	}

	/**
	 * The slot is emptied before the listener is told, so a listener that hands this runner out
	 * again can have setTask accepted. notifyAll comes last and wakes threads waiting for
	 * completion.
	 */
	private final synchronized void finishTask(boolean wasAborted)
	{
		XRunnable run = task_;
		TaskInterfaceImpl currentTaskInterface = currentTaskInterface_;
		currentTaskInterface_ = null;
		task_ = null;
		statusListener_.taskFinished(run, this, wasAborted);
		currentTaskInterface.doFinished(run);
		notifyAll();
	}

	/**
	 * True if the requester's task is already over, the runner is closed, or the task ended within
	 * waitTime; false if it is still running. An interrupt just ends the wait early.
	 */
	private synchronized boolean waitForTaskCompletion(long waitTime, long requesterTaskIndex)
	{
		if (taskIndex_ != requesterTaskIndex || closed_ || task_==null)
			return true;

		try
		{
			wait(waitTime);
		}
		catch(InterruptedException ie)
		{
			// nothing
		}

		if (closed_ || task_==null)
			return true;
		else
			return false;
	}

	/**
	 * The external callback is asked first and may itself throw to halt; then the stop flag is
	 * checked.
	 */
	private final void doQueryPleaseStop(long requesterTaskIndex)
		throws AlgorithmHaltedException
	{
		if (taskIndex_ == requesterTaskIndex)
		{
			if (externalCallback_!=null)
				externalCallback_.queryPleaseStop();
			if (pleaseStop_)
				AlgorithmHaltedException.halt();
		}
	}

	/**
	 * The interrupt lets a task blocked in wait or sleep wake up and reach its next stop check.
	 */
	private final void pleaseStop()
	{
		pleaseStop_ = true;
		thread_.interrupt();
	}

	protected final synchronized boolean isClosed()
	{
		return closed_;
	}

	public final synchronized void pleaseStopIfMatchingTask(XRunnable task)
	{
		// Compared by reference.
		if (task==task_)
			pleaseStop();
	}

	public synchronized String toString()
	{
		return "TaskRunner("+task_+")";
	}


	/**
	 * Counts the iteration, then makes the same stop check as queryPleaseStop.
	 */
	public final void doNewIteration(long requesterTaskIndex)
		throws AlgorithmHaltedException
	{
		if (requesterTaskIndex == taskIndex_)
		{
			if (externalCallback_!=null)
				externalCallback_.newIteration();
			iterationCount_++;
			doQueryPleaseStop(requesterTaskIndex);
		}
	}

	private final void stopTask(long requesterTaskIndex)
	{
		if (taskIndex_ == requesterTaskIndex)
			pleaseStop();
	}

	private synchronized void stopTaskAndWaitForCompletion(long requesterTaskIndex)
		throws InterruptedException
	{

		if (taskIndex_ == requesterTaskIndex)
		{
			pleaseStop();
			// wait releases the runner's lock so finishTask can run and call notifyAll.
			if (task_!=null)
				wait();
		}
	}

	/**
	 * Stop this runner - will mean the task will abort as soon as the task queries pleaseStop or newIteration.
	 * Will also cause status listener method taskFinished to be called and then this runner's thread should exit.
	 */
	public final synchronized void closeRunner()
	{
		closed_ = true;
		// notify wakes an idle thread so it sees closed_ and exits; pleaseStop covers a thread
		// that is running a task.
		notify();
		pleaseStop();
	}

	/**
	 * Interrupts, including those from pleaseStop, are absorbed and the condition rechecked;
	 * returns false only when closed.
	 */
	private final synchronized boolean waitForTask()
	{
		while(!closed_ && task_==null)
			try
			{
				wait();
			}
			catch(InterruptedException ie)
			{
				// nothing
			}

		return !closed_;
	}

	public void run()
	{
		while(true)
		{
			if (!waitForTask())
				return;

			try
			{
				doTask();
			}
			catch(Throwable t)
			{
				// finishTask has already run in doTask's finally, so after printing, the thread
				// goes back to waiting.
				t.printStackTrace(System.err);
			}
		}
	}


}
