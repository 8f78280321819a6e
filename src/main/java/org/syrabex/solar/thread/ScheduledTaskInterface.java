/*
 * Handle for a timed task that can move its pending run to an absolute time, a delay from now, or
 * now.
 */
package org.syrabex.solar.thread;

public interface ScheduledTaskInterface extends TaskInterface
{
	public ScheduledTaskInterface rescheduleAt(long newScheduledRunTime);
	public ScheduledTaskInterface rescheduleIn(long newScheduledRunTime);
	public ScheduledTaskInterface rescheduleASAP();
}
