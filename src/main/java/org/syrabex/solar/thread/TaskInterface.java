package org.syrabex.solar.thread;

import org.syrabex.solar.general.SimpleAction;

/**
 * Get access to something running as a task - the ability to stop, wait for completion etc.
 */
public interface TaskInterface
{
	/**
	 * Ask the task to stop itself.   Will return immediately... does not mean the algorithm will stop
	 * immediately.
	 */
	public void stopTask();

	/**
	 * Wait until the task has finished... OR this thread has been interrupted (in which case, will throw
	 * InterruptedException).
	 *
	 * @throws InterruptedException
	 */
	public void stopTaskAndWaitForCompletion()
		throws InterruptedException;

	/**
	 * As stopTaskAndWaitForCompletion, but hides InterruptedException!
	 *
	 */
	public void stopTaskAndWaitForCompletionIgnoreInterrupted();

	/**
	 * Returns true if the task is no longer running when the wait ends. A waitTime of 0 waits
	 * until notified, as with Object.wait(0).
	 */
	@Deprecated
	public boolean waitForTaskCompletion(long waitTime);

	/**
	 * Set a callback that will be performed (ie the SimpleAction 'doAction' method called on the parameter)
	 * when the task finished for any reason.
	 *
	 * @param r
	 * @return The task interface (ie 'this' !)
	 */
	public TaskInterface setFinished(SimpleAction r);
}
