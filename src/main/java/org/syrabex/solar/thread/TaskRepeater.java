package org.syrabex.solar.thread;

/**
 * This class is used internally in various places - it makes an obviously common task (if periodic updates are
 * needed) easy; it simply allows a class to update the task without worrying about if an update is currently
 * scheduled in some way.
 *
 *
 */
public class TaskRepeater
{
	private final ScheduledTaskInterface repeaterInterface_;
	private long specifiedRunningTime_;

	public TaskRepeater(TaskScheduler schedular, XRunnable task)
	{
		repeaterInterface_ = schedular.createScheduledTask(callback ->
		{
			synchronized (this)
			{
				specifiedRunningTime_ = -1;
			}
			task.run(callback);
		});
		// -1 means no run is waiting (none requested yet, or the last one has begun), so the next
		// request always schedules. This works only if requested times are non-negative.
		specifiedRunningTime_ = -1;
	}

	/**
	 * Schedule a task for running at a particular time... but don't run it twice!
	 *
	 * @param requestedRunTime
	 * @param conservativeScheduling - true to only move the scheduled time later, false to only move it earlier.
	 */
	public synchronized void requestRepeat(long requestedRunTime, boolean conservativeScheduling)
	{
		// only reschedule if nothing is scheduled yet or the new time is preferred.
		if (specifiedRunningTime_<0
			 ||
			 (
				(conservativeScheduling && specifiedRunningTime_ < requestedRunTime)
				||
				(!conservativeScheduling && specifiedRunningTime_ > requestedRunTime)
			 ))
		{
			// The stored time is cleared when the run begins. Example: stored 1000, a conservative
			// request of 1500 moves it to 1500, while a request of 800 is ignored.
			specifiedRunningTime_ = requestedRunTime;
			repeaterInterface_.rescheduleAt(specifiedRunningTime_);
		}
	}
}
