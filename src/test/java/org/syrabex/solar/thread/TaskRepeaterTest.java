/*
 * Checks that a TaskRepeater takes a second request after its first run and runs its task again;
 * the task releases a semaphore permit on each run.
 */
package org.syrabex.solar.thread;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class TaskRepeaterTest {

	@Test
	void laterRequestAfterARunSchedulesTheNextRun() throws Exception {
		ThreadPool pool = new ThreadPool();
		TaskScheduler scheduler = new TaskScheduler(pool);
		Semaphore runs = new Semaphore(0);
		TaskRepeater repeater = new TaskRepeater(scheduler, callback -> runs.release());
		try {
			repeater.requestRepeat(System.currentTimeMillis(), false);
			// Waits up to five seconds for the first run, so a run that never comes fails the test
			// instead of hanging it.
			assertTrue(runs.tryAcquire(5, TimeUnit.SECONDS));
			repeater.requestRepeat(System.currentTimeMillis() + 10, false);
			assertTrue(runs.tryAcquire(5, TimeUnit.SECONDS), "the second periodic run never came");
		} finally {
			// The scheduler is shut down before the pool it was given.
			scheduler.shutdown();
			pool.shutDownPool();
		}
	}
}
