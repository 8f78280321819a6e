/*
 * Keeps running threads in a doubly linked queue of links, each tagged with the user UID it was
 * added under, and recycles removed links through a spare pool. addProcess appends a link at the
 * end and returns it as a ThreadConnection. The holder later calls queryRunning or stop with the
 * same UID, and stop unlinks the link and returns it to the pool.
 */
package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.internalrunner.process.thread.IRThread;
import org.syrabex.solar.general.SimpleVector;

public class IRThreadPool {
	private final SimpleVector<ThreadLink> sparePool_;
	
	private ThreadLink queueStart_;
	private ThreadLink queueEnd_;

	public IRThreadPool() {
		sparePool_ = new SimpleVector<ThreadLink>();
		queueStart_ = null;
		queueEnd_ = null;
	}
	public ThreadConnection addProcess(IRThread newThread, int userUID) {
		// A null from pop is treated as an empty spare pool, so a fresh link is made.
		ThreadLink tl = sparePool_.pop();
		if (tl == null) {
			tl = new ThreadLink();
		}
		
		tl.update(newThread, userUID, this.queueEnd_);
		queueEnd_ = tl;
		if (queueStart_ == null) {
			queueStart_ = queueEnd_;
		}
		return tl;
	}

	private final class ThreadLink implements ThreadConnection {
		private IRThread thread_;
		private int userUID_;

		private ThreadLink previous_;
		private ThreadLink next_;

		public ThreadLink() {
		}
		public void update(IRThread newThread, int userUID, ThreadLink previous) {
			thread_ = newThread;
			userUID_ = userUID;
			previous_ = previous;
			if (previous != null) {
				previous.next_ = this;
			}
			next_ = null;
		}

		@Override
		public void stop(final int stopUserUID) {
			// A link already stopped, or reused by another user, is left alone.
			if (userUID_ != stopUserUID) {
				return;
			}
			this.userUID_ = -1;
			this.thread_ = null;
			// Takes the link out of the queue and keeps it in the spare pool for addProcess.
			if (previous_ != null) {
				previous_.next_ = next_;
			} else {
				// With queue A then B, stopping A takes this branch, so B becomes the start and
				// then loses its back link below.
				queueStart_ = next_;
			}
			if (next_ != null) {
				next_.previous_ = previous_;
			} else {
				queueEnd_ = previous_;
			}
			sparePool_.addElement(this);
		}

		@Override
		public boolean queryRunning(int queryUserUID) {
			if (userUID_ == queryUserUID) {
				return true;
			}
			return false;
		}
	}
	
	public interface ThreadConnection {
		public boolean queryRunning(final int queryUserUID);
		
		public void stop(final int stopUserUID);
	}
}
