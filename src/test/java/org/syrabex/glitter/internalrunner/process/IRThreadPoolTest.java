package org.syrabex.glitter.internalrunner.process;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.syrabex.glitter.internalrunner.process.IRThreadPool.ThreadConnection;

/** A stopped link is taken out of the queue and reused; its old user can no longer stop it. */
class IRThreadPoolTest {

	@Test
	void aStoppedLinkGoesToTheNextProcessAndItsOldUserCannotStopIt() {
		IRThreadPool pool = new IRThreadPool();
		ThreadConnection first = pool.addProcess(null, 1);
		first.stop(1);
		ThreadConnection second = pool.addProcess(null, 2);
		first.stop(1);
		assertSame(first, second);
		assertTrue(second.queryRunning(2));
	}
}
