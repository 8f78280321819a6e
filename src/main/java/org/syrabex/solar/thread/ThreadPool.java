package org.syrabex.solar.thread;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleVector;

/**
 *
 * A thread pool - creates threads as needed and keeps finished ones around for reuse...
 * Basically it is a collection of TaskRunner objects... and a task to run is allocated
 * to a free runner when one calls doTask
 *
 *
 */
public class ThreadPool
{
	private final SimpleVector<TaskRunner> unusedThreads_;
	private final SimpleVector<TaskRunner> runningThreads_;
	private final TaskRunner.StatusListener statusListener_;

	public ThreadPool()
	{
		this.unusedThreads_ = new SimpleVector<TaskRunner>();
		this.runningThreads_ = new SimpleVector<TaskRunner>();
		this.statusListener_ = new TaskRunner.StatusListener()
		{
			public void taskFinished(XRunnable task, TaskRunner runner, boolean wasAborted)
			{
				taskFinishedImpl(task, runner, wasAborted);
			}
		};

		// One spare runner thread is started when the pool is created.
		addNewSpareTaskRunner();
	}

	public synchronized void shutDownPool()
	{
		// A running task is only asked to stop; it halts at its next check.
		for(TaskRunner runner : runningThreads_)
			runner.closeRunner();
		runningThreads_.clear();
		for(TaskRunner unused : unusedThreads_)
			unused.closeRunner();
		unusedThreads_.clear();
	}

	public TaskInterface doTask(XRunnable toRun)
	{
		return doTaskGeneral(toRun, null, null);
	}

	public TaskInterface doTask(XRunnable toRun, SimpleAction initialFinishedActionMaybeNull)
	{
		return doTaskGeneral(toRun, null, initialFinishedActionMaybeNull);
	}

	public TaskInterface doTask(XRunnable toRun, AlgorithmCallback externalCallback)
	{
		return doTaskGeneral(toRun, externalCallback, null);
	}

	/**
	 * Do a task that will run a single call of the toRun.run method, passing
	 * externalCallback through (its methods are called whenever the task queries
	 * pleaseStop or newIteration).
	 *
	 * @param externalCallback
	 * @param initialFinishedActionMaybeNull - a 'finished' callback - will be called after the @parameter toRun has finished (or has been terminated)
	 * (can be null)
	 * @param toRun XRunnable
	 *
	 * @return  an interface to the running part - allows pleaseStop type queries
	 */
	public TaskInterface doTaskGeneral(XRunnable toRun, AlgorithmCallback externalCallback, SimpleAction initialFinishedActionMaybeNull)
	{
		// The pool lock is held only while picking a runner. setTask is called outside it.
		TaskRunner tr = allocateRunner();
		return tr.setTask(toRun, externalCallback, initialFinishedActionMaybeNull);
	}

	/**
	 * Ask every runner currently running the given task to stop.
	 *
	 * @param task
	 */
	public synchronized void stopTask(XRunnable task)
	{
		for(TaskRunner runner : runningThreads_)
			runner.pleaseStopIfMatchingTask(task);
	}

	private final synchronized void addNewSpareTaskRunner()
	{
		unusedThreads_.addElement(new TaskRunner(statusListener_));
	}

	private final synchronized TaskRunner allocateRunner()
	{
		TaskRunner tr;
		// There is no limit; a new thread is created whenever no spare runner exists.
		if (unusedThreads_.isEmpty())
			tr = new TaskRunner(statusListener_);
		else
			tr = unusedThreads_.removeLastElement();
		runningThreads_.add(tr);
		return tr;
	}

	/**
	 * Called on the runner's own thread from finishTask, while that thread holds the runner's
	 * lock.
	 */
	private final synchronized void taskFinishedImpl(XRunnable ran, TaskRunner runner, boolean wasAborted)
	{
		runningThreads_.removeElementByReference(runner);
		// The runner becomes spare again whether its task completed or was aborted.
		unusedThreads_.addElement(runner);
	}
}
