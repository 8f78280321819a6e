/*
 * Runs tasks at set times on a ThreadPool. A TaskStore keeps pending TimedTasks sorted by run
 * time, earliest first. One TaskProcessor, started on the pool by the constructor, sleeps in
 * processTasks until the head is due, then removes it and calls begin, which starts the task on
 * its own pool thread. Rescheduling and removal take the store's lock and wake the processor when
 * the head changes. A new task is not in the store until it is rescheduled, and it leaves the
 * store each time it runs, so repeating needs one reschedule per run.
 */
package org.syrabex.solar.thread;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleVector;

/**
 * Allow 'scheduled tasks' - ie tasks that can be scheduled to run at
 * a (possibly changing) time in the future - and possibly repeatedly.
 *
 *
 *
 */
public class TaskScheduler
{
	private final ThreadPool threadPool_;
	private final Object lock_ = new Object();
	private final TaskInterface processorInterface_;
	private final TaskProcessor processor_;
	private final TaskStore store_;

	public TaskScheduler()
	{
		this(new ThreadPool());
	}

	public TaskScheduler(ThreadPool threadPool)
	{
		threadPool_ = threadPool;
		store_ = new TaskStore(threadPool);
		processor_ = new TaskProcessor(store_);
		// The processor occupies one pool thread for as long as the scheduler runs.
		processorInterface_ = threadPool.doTask(processor_);
	}

	public ThreadPool getThreads()
	{
		return threadPool_;
	}

	public void shutdown()
	{
		// Stops the processor and also wakes it; the pool and runs already begun keep going.
		processorInterface_.stopTask();
		store_.ensureAwake();
	}

	public ScheduledTaskInterface createScheduledTask(XRunnable task)
	{
		// Starts with run time 0 and is not queued; it runs only after one of its reschedule
		// methods puts it in the store.
		return new TimedTask(store_, task, threadPool_);
	}

	private static final class TaskStore
	{
		private final SimpleVector<TimedTask> scheduledTasks_;
		private final ThreadPool threads_;

		public TaskStore(ThreadPool threads)
		{
			scheduledTasks_ = new SimpleVector<TimedTask>();
			threads_ = threads;
		}

		/**
		 * Find the insertion point in the store of a new task with the
		 * given scheduledRunTime.
		 *
		 * @param scheduledRunTime
		 * @return
		 */
		private final synchronized int getInsertionPoint(long scheduledRunTime)
		{
			// Linear scan for the first task later than the given time, so equal times go after
			// existing ones. Example: times [100, 200, 200, 300] with 200 give index 3, 50 gives
			// 0, and 400 gives 4.
			int currentNumberOfScheduledTasks = scheduledTasks_.size();
			int insertionPoint = currentNumberOfScheduledTasks;
			for(int i=0; i< currentNumberOfScheduledTasks; i++)
			{
				TimedTask tt = scheduledTasks_.elementAt(i);
				if (!tt.isScheduledRunTimeEarlier(scheduledRunTime))
				{
					insertionPoint = i;
					break;
				}
			}
			return insertionPoint;
		}

		public synchronized ScheduledTaskInterface doScheduleTask(XRunnable task, long scheduledRunTime)
		{
			TimedTask newTT = new TimedTask(this, task, scheduledRunTime, threads_);

			int insertionPoint = getInsertionPoint(scheduledRunTime);

			scheduledTasks_.insertElementAt(newTT,insertionPoint);

			// Only a new head can make the processor's current wait too long.
			if (insertionPoint==0)
				notifyAll();

			return newTT;
		}

		private final synchronized void rescheduleTask(TimedTask task, long newScheduledRunTime)
		{
			// Removes the task if present and reinserts it, so this also queues a task that was
			// not yet in the store.
			int oldIndex = scheduledTasks_.removeElementByReference(task);
			int newIndex = getInsertionPoint(newScheduledRunTime);

			scheduledTasks_.insertElementAt(task, newIndex);

			// Wakes the processor if the head changed: a task moved to the front may be due
			// sooner, and one moved off the front leaves a later head.
			if (newIndex == 0 || oldIndex == 0)
				notifyAll();

			// The insertion point came from the new time, so setting the task's own time after
			// insertion keeps the order right; the processor cannot read it until this lock is
			// released.
			task.setTimeRemaining(newScheduledRunTime);
		}

		public final synchronized void removeTask(TimedTask tt)
		{
			int oldIndex = scheduledTasks_.removeElementByReference(tt);

			if (oldIndex==0)
				notifyAll();
		}

		public synchronized void ensureAwake()
		{
			notifyAll();
		}

		/**
		 * Runs on the processor thread under the store's lock; each wait releases the lock so
		 * reschedules can go ahead. It leaves only when the callback throws a halt. Example: head
		 * due at 5000 and now 3000 gives wait(2000); if the head is moved to 6000 at 3500, the
		 * processor wakes and waits 2500.
		 */
		public synchronized void processTasks(AlgorithmCallback callback)
			throws AlgorithmHaltedException
		{
			long currentTimeMillis;

			currentTimeMillis = System.currentTimeMillis();

			while(true)
			{
				// An interrupt from stopTask breaks a wait, and this check or the inner one then
				// halts the loop.
				callback.newIteration();

				try
				{
					if (scheduledTasks_.isEmpty())
						wait();

					while(!scheduledTasks_.isEmpty())
					{
						callback.queryPleaseStop();

						// the time is re-read on every pass, as the waits above may have taken a while
						currentTimeMillis = System.currentTimeMillis();

						TimedTask tt = scheduledTasks_.firstElement();

						long timeRemaining = tt.getTimeRemaining(currentTimeMillis);
						if (timeRemaining<=0)
						{
							// A due task is removed before it starts, so a reschedule during its
							// run queues it again.
							scheduledTasks_.removeFirstElement();
							tt.begin();
							continue;
						}
						else
						{
							wait(timeRemaining);
						}
					}
				}
				catch (InterruptedException ie)
				{
					// just let the above loop recheck.
				}
			}
		}
	}

	private static final class TimedTask implements ScheduledTaskInterface
	{
		private final XRunnable task_;
		private long scheduledRunTime_;
		private final TaskStore parent_;
		private final ThreadPool threadPool_;
		/**
		 * Newest run; through next_ it links to earlier runs that had not finished when it began.
		 */
		private Runner currentRunner_;
		private SimpleAction finishedAction_;

		public TimedTask(TaskStore parent, XRunnable task, ThreadPool threadPool)
		{
			this(parent, task, 0, threadPool);
		}

		public TimedTask(TaskStore parent, XRunnable task, long scheduledRunTime, ThreadPool threadPool)
		{
			task_ = task;
			parent_ = parent;
			scheduledRunTime_ = scheduledRunTime;
			threadPool_ = threadPool;
		}

		public synchronized void begin()
		{
			// A new run starts even if an earlier run is still going. Each run is linked to the
			// earlier runs that are still going so stopAll reaches all of them.
			currentRunner_ = new Runner(pruneFinished(currentRunner_));
		}

		/**
		 * Drops finished runs from the chain, first from the head and then from the middle.
		 * Example: A(done), B, C(done), D becomes B, D.
		 */
		private Runner pruneFinished(Runner head)
		{
			while (head != null && head.done_)
				head = head.next_;
			for (Runner r = head; r != null; r = r.next_)
				while (r.next_ != null && r.next_.done_)
					r.next_ = r.next_.next_;
			return head;
		}

		/**
		 * Stop all the runners that are currently running.
		 */
		private final synchronized void stopRunner()
		{
			if (currentRunner_!=null)
			{
				currentRunner_.stopAll();
				// A later begin starts a new chain; runs already asked to stop are no longer
				// tracked.
				currentRunner_=null;
			}
		}

		private final long getTimeRemaining(long currentTime)
		{
			// Negative when overdue; example: run time 5000 at 5200 gives -200.
			return scheduledRunTime_ - currentTime;
		}

		private final boolean isScheduledRunTimeEarlier(long time)
		{
			if (scheduledRunTime_ <= time)
				return true;
			return false;
		}

		private final void setTimeRemaining(long newScheduledRunTime)
		{
			// Stores an absolute run time, not a duration.
			scheduledRunTime_ = newScheduledRunTime;
		}

		public ScheduledTaskInterface rescheduleAt(long newScheduledRunTime)
		{
			parent_.rescheduleTask(this, newScheduledRunTime);
			return this;
		}

		/**
		 * Takes a delay in milliseconds; example: 500 at time 10000 schedules 10500.
		 */
		public ScheduledTaskInterface rescheduleIn(long timeToNextUpdate)
		{
			rescheduleAt(System.currentTimeMillis()+timeToNextUpdate);
			return this;
		}

		private synchronized Runner getRunner()
		{
			return currentRunner_;
		}

		public boolean waitForTaskCompletion(long waitTime)
		{
			// Only the newest run is checked, not earlier runs still going. True if nothing has
			// run yet or after stopTask.
			Runner current = getRunner();
			if (current == null)
				return true;
			return current.subInterface_.waitForTaskCompletion(waitTime);
		}

		public ScheduledTaskInterface rescheduleASAP()
		{
			rescheduleAt(System.currentTimeMillis());
			return this;
		}

		public void stopTask()
		{
			// Drops any pending run first, then asks every run still going to stop, without
			// waiting.
			parent_.removeTask(this);
			stopRunner();
		}

		public String toString()
		{
			return "TT:"+task_+"("+scheduledRunTime_+")";
		}

		private final class Runner
		{
			private Runner next_;
			private final TaskInterface subInterface_;
			/**
			 * volatile because the pool thread writes it and begin reads it on the processor
			 * thread.
			 */
			private volatile boolean done_;
			public Runner(Runner next)
			{
				next_ = next;
				subInterface_ = threadPool_.doTask(new XRunnable()
				{
					public void run(AlgorithmCallback callback)
						throws AlgorithmHaltedException
					{
						try
						{
							task_.run(callback);
						}
						finally
						{
							// Set even when the task halts or throws, so pruneFinished can drop
							// this run.
							done_ = true;
						}
					}
				});
			}

			/**
			 * Stop this runner - will also stop all previous 'still-running' runners !
			 */
			public void stopAll()
			{
				for (Runner r = this; r != null; r = r.next_)
					r.subInterface_.stopTask();
			}
		}

		public void stopTaskAndWaitForCompletion()
			throws InterruptedException
		{
			parent_.removeTask(this);
			stopRunner();

			// waiting for completion is not implemented yet
			throw Debug.finishMeMarker();
		}

		public void stopTaskAndWaitForCompletionIgnoreInterrupted()
		{
			try
			{
				stopTaskAndWaitForCompletion();
			}
			catch (InterruptedException ie)
			{
				// we just expect it
			}
		}

		public TaskInterface setFinished(SimpleAction action)
		{
			finishedAction_ = action;
			throw Debug.finishMeMarker();
		}




	}

	/**
	 * Lets the store's loop run on a pool thread, with the callback giving stopTask a way to halt
	 * it.
	 */
	private final class TaskProcessor
		implements XRunnable
	{
		private final TaskStore store_;

		public TaskProcessor(TaskStore store)
		{
			store_ = store;
		}

		public void run(AlgorithmCallback callback)
			throws AlgorithmHaltedException
		{
			store_.processTasks(callback);
		}
	}


	/**
	 * Demo: exercises SimpleVector.shuffleObject, then schedules three tasks at 3, 5 and 8 seconds
	 * and, after 2 seconds, moves the first to 6 seconds. The prints should come in the order two,
	 * one, three.
	 */
	public static final void main(String[] args)
	{
		SimpleVector<Integer> sv = new SimpleVector<Integer>();
		sv.addElements(new Integer[]{0,1,2,3,4,5});
		System.out.println("SV1:"+sv);
		sv.shuffleObject(4, 2);
		System.out.println("SV2:"+sv);
		sv.shuffleObject(2, 4);
		System.out.println("SV3:"+sv);

		System.out.println("Test Scheduler test start");
		SimpleTask one = new SimpleTask("one");
		SimpleTask two = new SimpleTask("two");
		SimpleTask three = new SimpleTask("three");

		TaskScheduler ts = new TaskScheduler();

		long oneTime = System.currentTimeMillis() + 6000;
		long oneTimeInitial = System.currentTimeMillis() + 3000;
		long twoTime = System.currentTimeMillis() + 5000;
		long threeTime = System.currentTimeMillis() + 8000;

		System.out.println("One time:"+oneTime);
		System.out.println("One initial time:"+oneTimeInitial);
		System.out.println("Two time:"+twoTime);
		System.out.println("Three time:"+threeTime);

		ScheduledTaskInterface oneInterface = ts.createScheduledTask(one);
		oneInterface.rescheduleAt(oneTimeInitial);
		ts.createScheduledTask(two).rescheduleAt(twoTime);
		ts.createScheduledTask(three).rescheduleAt(threeTime);
		try
		{
			Thread.sleep(2000);
		}
		catch (InterruptedException ie)
		{
		}

		oneInterface.rescheduleAt(oneTime);

		try
		{
			Thread.sleep(15000);
		}
		catch (InterruptedException ie)
		{
		}
		System.out.println("Test Scheduler test finished");
		// Pool threads are ordinary non-daemon threads, so the process is ended explicitly.
		System.exit(0);
	}
}
